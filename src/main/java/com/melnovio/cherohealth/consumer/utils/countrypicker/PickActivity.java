/*
 * initData builds the list once from a string array resource: each entry becomes a Country wrapped
 * in a CountryItem with an upper-cased sort key, the items are sorted by that key, and a letter
 * header String is inserted into rows whenever the group letter changes. That single rows list
 * drives PickAdapter, which tells headers from countries by the element's class. Tapping a country
 * row calls pick, which puts the country's JSON in the result and closes the screen.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 国家/地区区号选择。列表按名称的拼音排序并按首字母分组；点中一项后以 RESULT_OK 返回，
 * 结果放在 "country" 里（Country.toJson 的 JSON）。取消（返回键）不带结果。
 */
public class PickActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rv_pick)
    RecyclerView rvPick;

    /**
     * Letter rows and country rows, in display order.
     */
    private final List<Object> rows = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_pick;
    }

    @Override
    protected void initData() {
        super.initData();
        // Items are collected first and sorted, so headers can then be added in one pass.
        List<CountryItem> items = new ArrayList<>();
        // Each entry is "code:name", e.g. "86:China".
        for (String entry : getResources().getStringArray(R.array.entry_country_codes)) {
            // Only the first ':' splits, so a name may itself contain ':'; e.g. "44:United
            // Kingdom" splits at index 2, giving code 44.
            int split = entry.indexOf(':');
            // Skips entries with no ':' (index -1) or with an empty code before it (index 0).
            if (split <= 0) {
                continue;
            }
            try {
                // A non-numeric code throws NumberFormatException, which the catch below turns
                // into a skipped entry.
                int code = Integer.parseInt(entry.substring(0, split).trim());
                items.add(new CountryItem(new Country(code, entry.substring(split + 1).trim())));
            } catch (NumberFormatException e) {
                // A malformed entry is left out.
            }
        }
        // String.compareTo orders by character code, so keys starting with a digit sort before
        // those starting with 'A'.
        Collections.sort(items, new Comparator<CountryItem>() {
            @Override
            public int compare(CountryItem a, CountryItem b) {
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        // letter starts as null, so the first item always gets a header.
        String letter = null;
        for (CountryItem item : items) {
            String first = item.getLetter();
            // A header is added only when an item's letter differs from the previous item's.
            if (!first.equals(letter)) {
                letter = first;
                rows.add(letter);
            }
            rows.add(item);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        rvPick.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads rows directly and nothing here notifies it of changes, so it shows
        // what rows holds when it binds.
        rvPick.setAdapter(new PickAdapter());
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    private void pick(Country country) {
        Intent data = new Intent();
        // The JSON is read back with Country.fromJson by whoever started this screen.
        data.putExtra("country", country.toJson());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A country with the sort key of its name.
     */
    private static class CountryItem implements PyEntity {
        final Country country;
        private final String pinyin;

        CountryItem(Country country) {
            this.country = country;
            String py = PinyinUtil.getPingYin(country.name);
            // Falls back to the raw name when getPingYin gives null or empty text; upper-casing
            // with Locale.US keeps the key and the A-Z test below independent of the phone's
            // language.
            this.pinyin = (py == null || py.length() == 0 ? country.name : py).toUpperCase(Locale.US);
        }

        @Override
        public String getPinyin() {
            return pinyin;
        }

        /**
         * The group letter: the first letter of the sort key, "#" when it does not start with
         * one.
         */
        String getLetter() {
            // Only ASCII A-Z count as letters; a key starting with "1" or "Å" goes under "#".
            if (pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z') {
                return pinyin.substring(0, 1);
            }
            return "#";
        }
    }

    private static class CountryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        CountryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_country_name);
            code = itemView.findViewById(R.id.tv_country_code);
        }
    }

    private class PickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_LETTER = 0;
        private static final int TYPE_COUNTRY = 1;

        @Override
        public int getItemViewType(int position) {
            // A String element is a header row; any other element is a CountryItem.
            return rows.get(position) instanceof String ? TYPE_LETTER : TYPE_COUNTRY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_LETTER) {
                // Inflating with the parent but without attaching applies the parent's layout
                // params, while the RecyclerView adds the view itself.
                return new LetterHolder(inflater.inflate(R.layout.item_pick_letter, parent, false));
            }
            return new CountryHolder(inflater.inflate(R.layout.item_pick_country, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // The holder was created for this position's view type, so the casts below match the
            // row's class.
            if (holder instanceof LetterHolder) {
                ((LetterHolder) holder).textView.setText((String) row);
                return;
            }
            // The click listener is set again on each bind, so a recycled holder never keeps the
            // country of an earlier row.
            final Country country = ((CountryItem) row).country;
            CountryHolder countryHolder = (CountryHolder) holder;
            countryHolder.name.setText(country.name);
            // The code is shown with a plus sign, e.g. 86 becomes "+86".
            countryHolder.code.setText("+" + country.code);
            countryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(country);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count includes the header rows.
            return rows.size();
        }
    }
}

/* Stand-in for Android-PickerView 3.x (not served): only what this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Option picker dialog with one wheel, or two linked wheels where the second shows the list that
 * belongs to the first wheel's choice. Submit hands the chosen indexes to the
 * OnOptionsSelectListener (the third index is always 0).
 */
public class OptionsPickerView<T> extends BasePicker {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;
    private int option1;
    private int option2;
    private Wheel wheel1;
    private Wheel wheel2;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        this.listener = builder.listener;
        this.option1 = builder.option1;
        this.option2 = builder.option2;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items;
        refreshWheels();
    }

    @Override
    void addWheels(LinearLayout row) {
        wheel1 = addWheel(row);
        wheel1.setOnChanged(new Runnable() {
            @Override
            public void run() {
                option1 = wheel1.getCurrentItem();
                refreshWheels();
            }
        });
        if (options2Items != null) {
            wheel2 = addWheel(row);
            wheel2.setOnChanged(new Runnable() {
                @Override
                public void run() {
                    option2 = wheel2.getCurrentItem();
                }
            });
        }
        refreshWheels();
    }

    /** Clamps the chosen indexes into the lists and gives the wheels their texts. */
    private void refreshWheels() {
        option1 = clamp(option1, options1Items.size());
        List<T> second = secondList();
        option2 = second == null ? 0 : clamp(option2, second.size());
        if (wheel1 != null) {
            wheel1.setItems(texts(options1Items), 0);
            wheel1.setCurrentItem(option1);
        }
        if (wheel2 != null && second != null) {
            wheel2.setItems(texts(second), 0);
            wheel2.setCurrentItem(option2);
        }
    }

    private List<T> secondList() {
        if (options2Items == null || option1 >= options2Items.size()) {
            return null;
        }
        return options2Items.get(option1);
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            // Each item is shown by its toString text here, unlike Android-PickerView, which shows
            // getPickerViewText for items that implement IPickerViewData.
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            // The view argument is always null in this stub, unlike Android-PickerView, which
            // passes the view that was clicked to submit.
            listener.onOptionsSelect(option1, option2, 0, null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();
        private int option1;
        private int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int size) {
            style.subCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentTextSize(int size) {
            style.contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        /** The indexes the two wheels open on. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}

/*
 * Shows DoctorMemberBean entries as single-choice group rows with an avatar, nickname and check
 * mark, and passes taps to a RecycleClick.ShortClick listener. The caller's list is used directly.
 * setModelSel moves the one selected flag, and getName and getUseId read a row's nickname and user
 * id by position; none of them notifies the adapter. A tap gives the listener a position, which
 * can be handed to setModelSel before notifying, so that onBindViewHolder redraws the marks.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.List;

public class DoctorSelectGroupAdapter extends RecyclerView.Adapter<DoctorSelectGroupAdapter.InterpretationHolder> {

    private List<DoctorMemberBean> list;
    private RecycleClick.ShortClick shortClick;
    private Context mContext;


    /**
     * This constructor leaves list null. Call setDataList before the adapter is attached, because
     * getItemCount reads list.size().
     */
    public DoctorSelectGroupAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public DoctorSelectGroupAdapter(Context mContext, List<DoctorMemberBean> mList) {
        this.mContext = mContext;
        this.list = mList;
    }

    /**
     * Clears the old list in place, unless it is mList itself, before switching to mList, so other
     * holders of that reference see it empty. No notify is sent.
     */
    public void setDataList(List<DoctorMemberBean> mList) {
        if (list != null && list != mList && list.size() > 0)
            list.clear();

        list = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull InterpretationHolder holder, int position) {
        if (position >= list.size())
            return;
        if (list.size() < 1)
            return;

        DoctorMemberBean bean = list.get(position);

        // Picks the placeholder by gender: 1 male, 0 female, anything else the generic head.
        if (bean.getGender() == 1) {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_man_head);
        } else if (bean.getGender() == 0) {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_girl_head);
        } else {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.user_info_head_default);
        }

        holder.user_name.setText(bean.getNickname());

        if (bean.isSel())
            holder.servers_sel.setVisibility(View.VISIBLE);
        else {
            holder.servers_sel.setVisibility(View.GONE);
        }

        // Overrides the holder's own listener. The click reports the position from this bind and
        // reads the adapter's current shortClick.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shortClick != null)
                    shortClick.onItemClick(v, position);
            }
        });

    }

    @NonNull
    @Override
    public InterpretationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_doctor_select_group_layout, parent, false);
        return new InterpretationHolder(view, shortClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    /**
     * Returns an empty string for a position at or past the end. For example, position 3 in a
     * two-item list gives "".
     */
    public String getName(int position) {
        if (position < list.size())
            return list.get(position).getNickname();
        else
            return "";
    }

    /**
     * Follows the same bounds rule as getName but returns the member's userInfoId.
     */
    public String getUseId(int position) {
        if (position < list.size())
            return list.get(position).getUserInfoId();
        else
            return "";
    }


    /**
     * Keeps at most one member selected by clearing every flag, then setting the one at position.
     * An out-of-range position changes nothing and leaves the previous selection in place. For
     * example, with three members and position 1 the flags become false, true, false.
     */
    public void setModelSel(int position) {
        if (position < list.size()) {
            for (DoctorMemberBean bean : list) {
                bean.setSel(false);
            }
            list.get(position).setSel(true);
        }
    }


    public class InterpretationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView head;
        public TextView user_name;
        public ImageView servers_sel;

        public LinearLayout layout;
        private RecycleClick.ShortClick shortClick;

        /**
         * The shortClick passed here stays fixed for this holder's life. A listener set later only
         * reaches clicks through the listener that onBindViewHolder installs.
         */
        public InterpretationHolder(View itemView, RecycleClick.ShortClick shortClick) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.my_doctor_select_group_left_head);
            user_name = (TextView) itemView.findViewById(R.id.my_doctor_select_group_right_title);
            servers_sel = (ImageView) itemView.findViewById(R.id.my_doctor_select_group_right_sel);
            layout = (LinearLayout) itemView.findViewById(R.id.my_doctor_select_group_page_all_total);

            layout.setOnClickListener(this);
            this.shortClick = shortClick;

        }

        @Override
        public void onClick(View v) {
            if (shortClick != null)
                shortClick.onItemClick(v, getPosition());
        }
    }
}

/*
 * Feeds a list of DoctorMemberBean rows to a spinner-style widget through BaseAdapter. getView
 * builds the collapsed row, with a circular avatar, the nickname and a visible sub view.
 * getDropDownView builds each open-list row, which also shows or hides a selection mark from
 * isSel(). Both methods reuse the recycled convertView and the ViewHolder stored in its tag, so id
 * lookups happen once per inflated view. setList must run before the widget asks for a count,
 * because mList starts null and getCount reads its size directly.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.SpinnerClick;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.List;

public class SpinnerDataAdapter extends BaseAdapter {
    private Context mContext;
    private List<DoctorMemberBean> mList;
    private SpinnerClick.ShortClick shortClick ;

    public SpinnerDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Empties the previously held list in place, only when it has items, and then keeps the
     * caller's list by reference, so later edits to that list are read by the next getCount or
     * getView call.
     */
    public void setList(List<DoctorMemberBean> list) {
        if (null != mList && mList.size() > 0){
            mList.clear();
        }
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList calls: the row at
        // index 2 gets id 2 whichever member sits there.
        return position;
    }

    public void setOnItemClickListener(SpinnerClick.ShortClick shortClick){
        this.shortClick = shortClick;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated and its child views looked up only when none is offered for reuse; a
        // recycled view already carries its ViewHolder in the tag read below.
        if (null == convertView){
            ViewHolder mholder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_doctor_spinner_member_item, null);
            mholder.head = convertView.findViewById(R.id.my_doctor_spinner_member_item_left_head);
            mholder.name = convertView.findViewById(R.id.my_doctor_spinner_member_item_right_title);
            mholder.sub_name = convertView.findViewById(R.id.my_doctor_spinner_member_item_right_arrow_down);
            convertView.setTag(mholder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Binding is skipped when position is at or past the list's size, and the view is returned
        // as it was.
        if (position < mList.size() && mList.size() > 0) {
            DoctorMemberBean bean = mList.get(position);
            // Gender picks the default head image handed to GlideUtils.LoadCircleImage with the
            // avatar: 1 selects the man head, 0 the girl head, and any other value the generic
            // user head.
            if (bean.getGender() == 1) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_man_head);
            } else if (bean.getGender() == 0) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_girl_head);
            } else {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.user_info_head_default);
            }
            holder.name.setText(bean.getNickname());
            holder.sub_name.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView){
            ViewHolder mholder = new ViewHolder();
            // The open list uses its own layout, with a selection mark in place of the collapsed
            // row's sub view; the holder is kept in the tag as in getView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_doctor_spinner_member_layout, null);
            mholder.head = convertView.findViewById(R.id.my_doctor_spinner_member_left_head);
            mholder.name = convertView.findViewById(R.id.my_doctor_spinner_member_right_title);
            mholder.sel = convertView.findViewById(R.id.my_doctor_spinner_member_right_sel);
            mholder.layout = convertView.findViewById(R.id.my_doctor_spinner_member_page_all_total);
            convertView.setTag(mholder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(position < mList.size()) {
            DoctorMemberBean bean = mList.get(position);
            if (bean.getGender() == 1) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_man_head);
            } else if (bean.getGender() == 0) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_girl_head);
            } else {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.user_info_head_default);
            }
            holder.name.setText(bean.getNickname());
            // Both branches set visibility, so a recycled row that showed the mark for an earlier
            // member hides it when the new member is not selected.
            if (bean.isSel()) {
                holder.sel.setVisibility(View.VISIBLE);
            } else {
                holder.sel.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Shared by both layouts: head and name are filled in either one, sub_name only in the
     * collapsed row, sel and layout only in the drop-down row.
     */
    public class ViewHolder {
        public ImageView head;
        public TextView name;
        public TextView sub_name;
        public LinearLayout layout;
        public ImageView sel;
    }
}

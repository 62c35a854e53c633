/*
 * Lists family circle entries (RoleCircleBean) with avatar, display name, last message, unread
 * badge and update time, and reports taps by position. Row 0 gets its own divider and the fixed
 * title 我. Other rows take their title from a nickname stored through DBOperate for the selected
 * role and fall back to the bean's nickname. A click listener is attached only if one was set
 * before the row was bound.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.RoleCircleBean;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.CircleMessageView;

import java.util.List;

public class FamilyLoveAdapter extends RecyclerView.Adapter<FamilyLoveAdapter.KingShipViewHolder> {

    private Context context;
    private List<RoleCircleBean> mData;
    /**
     * Queried on every bind of a row other than row 0 to look up a locally saved nickname.
     */
    private DBOperate dbOperate = new DBOperate();
    private OnItemClickListener onItemClickListener;

    public FamilyLoveAdapter(Context context, List<RoleCircleBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public KingShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_family_love, parent, false);
        return new KingShipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KingShipViewHolder holder, final int position) {
        // Rows past the end of mData are left unchanged.
        if (position >= mData.size())
            return;

        if (mData.size() < 1)
            return;

        // Row 0 shows the line10 divider and hides line1; every other row does the opposite.
        if (position != 0) {
            holder.line10.setVisibility(View.GONE);
            holder.line1.setVisibility(View.VISIBLE);
        } else {
            holder.line10.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.GONE);
        }

        // The listener is read at bind time, so a listener set later has no effect on a row until
        // that row is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

        // This nickname is always overwritten by the title logic below, where position 0 sets a
        // fixed label and the other rows choose their own text.
        if (mData.get(position).getNickname() != null) {
            holder.mTvTitle.setText(mData.get(position).getNickname().toString());
        }

        RoleCircleBean bean = mData.get(position);
        GlideUtils.LoadCircleImage(context, bean.getAvatar(), holder.mIvImage, R.mipmap.user_info_head_default);

        if (position == 0) {
            holder.mTvTitle.setText("我");
        } else {
            // The lookup is keyed by the selected role's userInfoId and this entry's roleId. A
            // non-empty result wins over the bean's nickname, and an empty title is set when
            // neither has text.
            String fixName = dbOperate.getNickName(MyApplication.getInstance().getSelectRole().getUserInfoId(), bean.getRoleId());
            if (!TextUtils.isEmpty(fixName)) {
                holder.mTvTitle.setText(fixName);
            } else if (!TextUtils.isEmpty(bean.getNickname())) {
                holder.mTvTitle.setText(bean.getNickname());
            } else {
                holder.mTvTitle.setText("");
            }
        }

        holder.mTvSmallTitle.setText(mData.get(position).getMessage() != null ? mData.get(position).getMessage() : "");

        // A zero count hides the badge but keeps its space. Any other count is handed to
        // CircleMessageView.setAccount.
        if (mData.get(position).getUnreadCount() == 0) {
            holder.mTvMessageCount.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvMessageCount.setAccount(mData.get(position).getUnreadCount());
        }

        holder.mTvTime.setText(TimeUtil.getTime(bean.getUpdateTime()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class KingShipViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvImage;
        private CircleMessageView mTvMessageCount;
        private TextView mTvTitle;
        private TextView mTvSmallTitle;
        private TextView mTvTime;

        private View line1;
        private View line10;

        public KingShipViewHolder(View itemView) {
            super(itemView);

            mIvImage = itemView.findViewById(R.id.family_love_sercie_img);
            mTvMessageCount = itemView.findViewById(R.id.family_love_message_count);
            mTvTitle = itemView.findViewById(R.id.item_family_love_name);
            mTvSmallTitle = itemView.findViewById(R.id.item_family_love_message);
            mTvTime = itemView.findViewById(R.id.item_family_love_time);

            line1 = itemView.findViewById(R.id.item_family_love_line1);
            line10 = itemView.findViewById(R.id.item_family_love_line4);
        }
    }

    public FamilyLoveAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(FamilyLoveAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.db.table.ReportTable;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

/**
 * Chat rows: each one is a report the current role sent to the other role, with the time it was
 * sent, the report's file name and its type. It keeps the caller's list, which ChatActivity refills
 * in place.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {

    private Context mContext;
    private List<ReportTable> mList;

    public ChatAdapter(Context context, List<ReportTable> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat, parent, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        ReportTable table = mList.get(position);
        holder.tvTime.setText(formatTime(table.getCreateTime()));
        holder.tvFileName.setText(TextUtils.isEmpty(table.getFileName()) ? "" : table.getFileName());
        holder.tvFileType.setText(TextUtils.isEmpty(table.getFileType()) ? "" : table.getFileType());
    }

    /**
     * createTime is stored as epoch milliseconds in decimal; anything else is shown as it is.
     */
    private String formatTime(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        try {
            return TimeUtil.stampToDate(Long.parseLong(createTime), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return createTime;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvFileName;
        TextView tvFileType;

        ChatHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_chat_time);
            tvFileName = view.findViewById(R.id.tv_chat_file_name);
            tvFileType = view.findViewById(R.id.tv_chat_file_type);
        }
    }
}

/*
 * Binds device records to rows of a quick-adapter list: the library calls convert for each bound
 * row with its ChDeviceInfo. The method picks an icon and display name from the type and subType
 * codes, then writes the id, firmware, model and hardware strings. Null items are skipped without
 * touching the row.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.cherosdk.ChDeviceInfo;

import java.util.List;

public class DeviceManagerAdapter extends BaseQuickAdapter<ChDeviceInfo, BaseViewHolder> {
    public DeviceManagerAdapter(int layoutResId, List<ChDeviceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChDeviceInfo item) {
        if (item == null) {
            return;
        }

        // type 1: temperature patch, type 2: ECG patch
        if (item.type == 1) {
            // subType 252 selects its own temperature picture and name; any other subType gets the
            // generic temperature ones.
            if (item.subType == 252) {
                helper.setImageResource(R.id.iv_patch_icon, R.mipmap.pic_tiwen_goodbaby);
                helper.setText(R.id.tv_patch_name, mContext.getString(R.string.patch_name_goodbaby_temp));
            } else {
                helper.setImageResource(R.id.iv_patch_icon, R.mipmap.pic_tiwen);
                helper.setText(R.id.tv_patch_name, mContext.getString(R.string.patch_name_temp));
            }
        } else if (item.type == 2) {
            // Within type 2, subType 253 and subType 4 each get their own picture and name; for
            // example, type 2 with subType 4 shows pic_xindian_dream_sleep. Any other value falls
            // back to the generic ECG ones. A type other than 1 or 2 sets no icon or name here.
            if (item.subType == 253) {
                helper.setImageResource(R.id.iv_patch_icon, R.mipmap.ic_device_ecg_xnhk);
                helper.setText(R.id.tv_patch_name, mContext.getString(R.string.device_ecg_xnhk_name));
            } else if (item.subType == 4) {
                helper.setImageResource(R.id.iv_patch_icon, R.mipmap.pic_xindian_dream_sleep);
                helper.setText(R.id.tv_patch_name, mContext.getString(R.string.patch_name_dream_sleep));
            } else {
                helper.setImageResource(R.id.iv_patch_icon, R.mipmap.pic_xindian);
                helper.setText(R.id.tv_patch_name, mContext.getString(R.string.patch_name_ecg));
            }
        }

        helper.setText(R.id.device_manage_id, item.pid);
        // An empty or null fwVersion clears the view, so a recycled row shows no stale text.
        if (!TextUtils.isEmpty(item.fwVersion)) {
            helper.setText(R.id.tv_firmware_version, item.fwVersion);
        } else {
            helper.setText(R.id.tv_firmware_version, "");
        }
        helper.setText(R.id.device_manage_version, item.modelNum);
        helper.setText(R.id.tv_hardware_version, item.hwVersion);
    }
}

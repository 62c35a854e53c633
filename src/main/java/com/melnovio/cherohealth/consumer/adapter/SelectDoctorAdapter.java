/*
 * Binds permission items to rows, each with a title and a status image that shows selected only
 * when the item's status is "1", and turns taps on that image into status changes. A tap maps the
 * item's code to one of six types. The three report types flip the status at once. The three
 * continuous types may first ask through a MonitorSwitchDialog, depending on the detail flag,
 * static flags in MyDoctorActivity and CrMonitorWebsocketController, and
 * TypeChooseEvent.monitorType. Each change writes the new status into the shared item objects,
 * updates the image directly and then tells the registered ShortClick the position. Title styling
 * is fixed when each holder is created, so setIsDetail should come before the list is first laid
 * out.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.bean.PrivilegeNameBean;
import com.melnovio.cherohealth.consumer.dialog.MonitorSwitchDialog;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorWebsocketController;

import java.util.List;

/**
 * Keeps no copy of the data: it reads and edits the PrivilegeNameBean objects in list directly, so
 * status changes made by taps are seen by anyone else holding that list.
 */
public class SelectDoctorAdapter extends RecyclerView.Adapter<SelectDoctorAdapter.InterpretationHolder> {

    /**
     * Must not be null, since getItemCount and onBindViewHolder call size() on it without a check.
     */
    private List<PrivilegeNameBean> list;
    private Context mContext;
    /**
     * Bind-time tap handlers read this field when tapped, but each holder copies it only once, at
     * creation.
     */
    private RecycleClick.ShortClick shortClick;
    /**
     * Decides whether continuous-monitor toggles confirm through a dialog, and which title style
     * new holders get.
     */
    private boolean isDetail = false;

    /**
     * mContext is later used for string lookups, for building dialogs and for holder title colors.
     */
    public SelectDoctorAdapter(Context mContext, List<PrivilegeNameBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Empties the current list in place unless it is the one passed in, then keeps a reference to
     * the new one without copying it.
     * Nothing here notifies the adapter, so the caller has to refresh the view.
     */
    public void setDataList(List<PrivilegeNameBean> list) {
        // The identity check stops the list from wiping itself when the same list is passed back.
        // Clearing also empties the old list for anyone else who holds it.
        if (this.list != null && this.list != list && this.list.size() > 0) {
            this.list.clear();
        }
        this.list = list;
    }

    /**
     * 是否处于我的详情界面
     */
    public void setIsDetail(boolean isDetail) {
        // Tap handling sees the new value at once, but titles keep the style their holder got when
        // it was created.
        this.isDetail = isDetail;
    }

    @Override
    public SelectDoctorAdapter.InterpretationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take RecyclerView layout params
        // while the RecyclerView attaches the row itself.
        View callFriendHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_doctor_select_report_layout, parent, false);
        // isDetail and shortClick are passed with their current values, and a holder keeps them
        // through every recycle.
        return new SelectDoctorAdapter.InterpretationHolder(callFriendHolder, shortClick, isDetail);
    }

    @Override
    public void onBindViewHolder(SelectDoctorAdapter.InterpretationHolder holder, final int position) {
        // An out-of-range position is skipped, for example after the list shrinks without a
        // notify, and the row keeps whatever it showed before.
        if (position >= list.size() || list.size() < 1) {
            return;
        }

        final PrivilegeNameBean data = list.get(position);

        holder.title.setText(data.getPrivilegeName());

        // TextUtils.equals accepts null, so a null status simply shows as unselected.
        if (TextUtils.equals(data.getPrivilegeargStatus(), "1")) {
            holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
        } else {
            holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
        }

        // Each bind replaces the listener, so a recycled holder acts on the item it now shows. The
        // position used is the one given to this bind.
        holder.status_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at tap time, so the code is taken from whatever list
                // holds at that position then.
                String privilegearCode = list.get(position).getPrivilegearCode();
                int type = -1;
                // An unknown code leaves type at -1, which matches no case below, so the tap does
                // nothing.
                switch (privilegearCode) {
                    case "PERM_electrocardio":
                        //心电报告
                        type = 0;
                        break;
                    case "PERM_temperature":
                        //体温报告
                        type = 1;
                        break;
                    case "PERM_sleep":
                        //睡眠报告
                        type = 2;
                        break;
                    case "PERM_temp_care":
                        //持续体温
                        type = 3;
                        break;
                    case "PERM_sleep_care":
                        //持续睡眠
                        type = 4;
                        break;
                    case "PERM_elec_care":
                        //持续心电
                        type = 5;
                        break;
                }
                // Cases 0 to 2 flip with no prompt. Cases 3 to 5 share one pattern and differ only
                // in the MyDoctorActivity flag, the monitorType name and the string resources.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        // Only "0" counts as unselected here, and any other status goes to the
                        // else branch and becomes "0". For example, status "1" gives the no_select
                        // image, status "0" and a listener call.
                        if (list.get(position).getPrivilegeargStatus().equals("0")) {
                            //切换到选中状态
                            holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                            list.get(position).setPrivilegeargStatus("1");
                            // The listener is called after the status is written, so it can read
                            // the new value from the item at this position.
                            if (shortClick != null) {
                                shortClick.onItemClick(v, position);
                            }
                        } else {
                            //切换到未选中状态
                            holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                            list.get(position).setPrivilegeargStatus("0");

                            if (shortClick != null) {
                                shortClick.onItemClick(v, position);
                            }
                        }
                        break;
                    case 3:
                        //持续体温报告状态切换时，弹框提示一次
                        if (list.get(position).getPrivilegeargStatus().equals("0")) {

                            // A prompt appears only in the detail view with
                            // MyDoctorActivity.isTempMonitor set. Otherwise the status is switched
                            // on at once.
                            if (MyDoctorActivity.isTempMonitor && isDetail) {
                                //曾经开启过
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, mContext.getString(R.string.monitor_popup_content_1_temp), true);
                                // The first listener confirms: it selects, notifies and dismisses.
                                // The second cancels: it keeps the old status but still notifies,
                                // so a listener must read the item's status rather than assume it
                                // changed.
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                        list.get(position).setPrivilegeargStatus("1");
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Nothing is written on this path, so the image and the
                                        // item stay "0".
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                // This switch-on path has no prompt and uses the same
                                // write-then-notify order as the confirm button.
                                list.get(position).setPrivilegeargStatus("1");
                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        } else {
                            // In the detail view, switching off always asks first, whatever
                            // MyDoctorActivity.isTempMonitor holds.
                            if (isDetail) {
                                String content;
                                // The second message is chosen only while
                                // CrMonitorWebsocketController.isSendData is set and
                                // TypeChooseEvent.monitorType is "TEMP". Any other mix, for
                                // example isSendData set with "SLEEP", uses the third.
                                if (CrMonitorWebsocketController.isSendData && TypeChooseEvent.monitorType.equals("TEMP")) {
                                    content = mContext.getString(R.string.monitor_popup_content_2_temp);
                                } else {
                                    content = mContext.getString(R.string.monitor_popup_content_3_temp);
                                }
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, content, true);
                                // Confirm here writes "0" and shows no_select. Cancel keeps "1"
                                // but still notifies the listener.
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到未选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                        list.get(position).setPrivilegeargStatus("0");

                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到未选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                // Outside the detail view, switching off is immediate with no
                                // prompt.
                                list.get(position).setPrivilegeargStatus("0");

                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        }

                        break;
                    // Same flow as case 3, keyed on MyDoctorActivity.isSleepMonitor and the sleep
                    // string resources.
                    case 4:
                        //持续睡眠报告状态切换时，弹框提示一次
                        if (list.get(position).getPrivilegeargStatus().equals("0")) {

                            if (MyDoctorActivity.isSleepMonitor && isDetail) {
                                //曾经开启过
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, mContext.getString(R.string.monitor_popup_content_1_sleep), true);
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                        list.get(position).setPrivilegeargStatus("1");
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                list.get(position).setPrivilegeargStatus("1");
                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        } else {
                            if (isDetail) {
                                String content;
                                // The sleep second message needs isSendData together with a
                                // monitorType of "SLEEP".
                                if (CrMonitorWebsocketController.isSendData && TypeChooseEvent.monitorType.equals("SLEEP")) {
                                    content = mContext.getString(R.string.monitor_popup_content_2_sleep);
                                } else {
                                    content = mContext.getString(R.string.monitor_popup_content_3_sleep);
                                }
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, content, true);
                                // As for temperature, only confirm clears the status, and both
                                // buttons notify.
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到未选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                        list.get(position).setPrivilegeargStatus("0");

                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到未选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                list.get(position).setPrivilegeargStatus("0");

                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        }
                        break;
                    // Same flow as case 3, keyed on MyDoctorActivity.isEcgMonitor and the ECG
                    // string resources.
                    case 5:
                        //持续心电报告状态切换时，弹框提示一次
                        if (list.get(position).getPrivilegeargStatus().equals("0")) {

                            if (MyDoctorActivity.isEcgMonitor && isDetail) {
                                //曾经开启过
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, mContext.getString(R.string.monitor_popup_content_1_ecg), true);
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                        list.get(position).setPrivilegeargStatus("1");
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_select);
                                list.get(position).setPrivilegeargStatus("1");
                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        } else {
                            if (isDetail) {
                                String content;
                                // The ECG second message needs isSendData together with a
                                // monitorType of "ECG".
                                if (CrMonitorWebsocketController.isSendData && TypeChooseEvent.monitorType.equals("ECG")) {
                                    content = mContext.getString(R.string.monitor_popup_content_2_ecg);
                                } else {
                                    content = mContext.getString(R.string.monitor_popup_content_3_ecg);
                                }
                                MonitorSwitchDialog dialog = new MonitorSwitchDialog(mContext, content, true);
                                // Confirm writes "0" before notifying. Cancel notifies with the
                                // status still "1".
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //切换到未选中状态
                                        holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                        list.get(position).setPrivilegeargStatus("0");

                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shortClick != null) {
                                            shortClick.onItemClick(v, position);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                //切换到未选中状态
                                holder.status_sel.setBackgroundResource(R.mipmap.my_doctor_permissions_no_select);
                                list.get(position).setPrivilegeargStatus("0");

                                if (shortClick != null) {
                                    shortClick.onItemClick(v, position);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every entry is one row, with no extra header or footer rows.
        return list.size();
    }

    /**
     * Set this before rows are created. Holders built earlier keep the listener they were made
     * with, though bind-time tap handlers read the field when tapped.
     */
    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    /**
     * An inner, non-static class, so its constructor can reach mContext for color lookups.
     */
    public class InterpretationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public ImageView status_sel;
        private RecycleClick.ShortClick shortClick;

        public InterpretationHolder(View itemView, RecycleClick.ShortClick shortClick, boolean isDetail) {
            super(itemView);
            title = itemView.findViewById(R.id.my_doctor_select_report_group_right_title);
            status_sel = itemView.findViewById(R.id.my_doctor_select_report_group_right_sel);
            this.shortClick = shortClick;
            // The detail view uses color_333333 at 15sp, and other views use color666666 at 14sp.
            // This is decided once here, not on each bind.
            if (isDetail) {
                title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.color666666));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position to the listener captured at creation. The status image
            // has its own listener, set in onBindViewHolder.
            if (shortClick != null) {
                shortClick.onItemClick(v, getPosition());
            }
        }
    }
}

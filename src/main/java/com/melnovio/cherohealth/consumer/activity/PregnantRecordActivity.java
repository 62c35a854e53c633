/*
 * Shows and edits one day's record as groups of tappable labels, a multi-choice medicine group, a
 * weight dialog and a note screen, then saves the record and passes it to the ovulation SDK.
 * getIntentData copies the user id, timestamp, date, height and cycle values from the launching
 * intent. initData asks the presenter for the stored record, and getRecordByDate copies that
 * record into int code fields and highlights the matching labels. As the user toggles labels,
 * onViewClicked keeps those codes, a per-label selected flag and a per-section tag icon in step,
 * and it also expands or collapses the sections. On confirm it rebuilds the medicine string,
 * requires a network connection, saves through PregnantRecordManager, calls uploadRelease, reads
 * the stored row back, maps the codes into an SDK RELATED_INFO and records it; MyAsyncTask then
 * shows loading, waits one second, posts two EventBus events and closes the screen.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.business.PregnantRecordManager;
import com.melnovio.cherohealth.consumer.business.PregnantRecordUploadThread;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.intefaceview.RecordView;
import com.melnovio.cherohealth.consumer.present.RecordPresenter;
import com.melnovio.cherohealth.consumer.utils.AnimateUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.WeightDialog;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP view for the day record: RecordPresenter does the loading, and this class implements
 * RecordView so that results come back through its callback methods. Members used here but not
 * declared here, such as mPresenter, header, showLoading, dismissLoading, showMessage and
 * hideKeyboard, come from MvpActivity or its ancestors.
 */
public class PregnantRecordActivity extends MvpActivity<RecordPresenter> implements RecordView {


    @BindView(R.id.ll_menstrual)
    LinearLayout ll_menstrual;
    @BindView(R.id.iv_menstrual_switch)
    ImageView iv_menstrual_switch;
    /**
     * Each single-choice group is a row of labels numbered from 1 in layout order: three labels
     * for most groups and eight for mood. That number is the position changeTextviewState
     * highlights. For most groups it equals the stored code, but sleep and mood store a different
     * code for some positions.
     */
    @BindView(R.id.tv_menstrual_color1)
    TextView tv_menstrual_color1;
    @BindView(R.id.tv_menstrual_color2)
    TextView tv_menstrual_color2;
    @BindView(R.id.tv_menstrual_color3)
    TextView tv_menstrual_color3;
    @BindView(R.id.tv_menstrual_amount1)
    TextView tv_menstrual_amount1;
    @BindView(R.id.tv_menstrual_amount2)
    TextView tv_menstrual_amount2;
    @BindView(R.id.tv_menstrual_amount3)
    TextView tv_menstrual_amount3;
    @BindView(R.id.tv_menstrual_dysmenorrhea1)
    TextView tv_menstrual_dysmenorrhea1;
    @BindView(R.id.tv_menstrual_dysmenorrhea2)
    TextView tv_menstrual_dysmenorrhea2;
    @BindView(R.id.tv_menstrual_dysmenorrhea3)
    TextView tv_menstrual_dysmenorrhea3;
    @BindView(R.id.tv_menstrual_blood1)
    TextView tv_menstrual_blood1;
    @BindView(R.id.tv_menstrual_blood2)
    TextView tv_menstrual_blood2;
    @BindView(R.id.tv_menstrual_blood3)
    TextView tv_menstrual_blood3;
    /**
     * Tapping this label runs the save path in onViewClicked.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Section tag for the menstrual group. It shows tag_circle while any of color, flow, pain or
     * blood is non-zero, and a click turns it to tag_gray_circle only when that click leaves all
     * four at zero.
     */
    @BindView(R.id.iv_menstrual_details)
    ImageView iv_menstrual_details;
    /**
     * Collapsible body of the menstrual section, opened and closed through rl_menstrual_details
     * with animation (isBottom true).
     */
    @BindView(R.id.ll_menstrual_details)
    LinearLayout ll_menstrual_details;
    /**
     * Tracks whether a header click last expanded ll_menstrual_details. It is never read back from
     * the view, so it starts false and the first header click always expands; the other ...Expand
     * flags below work the same way for their own sections.
     */
    private boolean isMenstrualDetailsExpand = false;
    @BindView(R.id.tv_cervical_character1)
    TextView tv_cervical_character1;
    @BindView(R.id.tv_cervical_character2)
    TextView tv_cervical_character2;
    @BindView(R.id.tv_cervical_character3)
    TextView tv_cervical_character3;
    @BindView(R.id.tv_cervical_amount1)
    TextView tv_cervical_amount1;
    @BindView(R.id.tv_cervical_amount2)
    TextView tv_cervical_amount2;
    @BindView(R.id.tv_cervical_amount3)
    TextView tv_cervical_amount3;
    /**
     * One tag serves the whole cervical mucus section and is driven by both pregnantFluidType and
     * pregnantFluidAmount.
     */
    @BindView(R.id.iv_cervical_mucus)
    ImageView iv_cervical_mucus;
    @BindView(R.id.ll_cervical_mucus)
    LinearLayout ll_cervical_mucus;
    private boolean isCervicalMucusExpand = false;
    @BindView(R.id.tv_her_record1)
    TextView tv_her_record1;
    @BindView(R.id.tv_her_record2)
    TextView tv_her_record2;
    @BindView(R.id.tv_her_record3)
    TextView tv_her_record3;
    @BindView(R.id.iv_her_record)
    ImageView iv_her_record;
    @BindView(R.id.ll_her_record)
    LinearLayout ll_her_record;
    private boolean isHerRecordExpand = false;
    @BindView(R.id.tv_oviposit1)
    TextView tv_oviposit1;
    @BindView(R.id.tv_oviposit2)
    TextView tv_oviposit2;
    @BindView(R.id.tv_oviposit3)
    TextView tv_oviposit3;
    @BindView(R.id.iv_oviposit_paper)
    ImageView iv_oviposit_paper;
    @BindView(R.id.ll_oviposit_paper)
    LinearLayout ll_oviposit_paper;
    private boolean isOvipositPaperExpand = false;
    @BindView(R.id.tv_sleep1)
    TextView tv_sleep1;
    @BindView(R.id.tv_sleep2)
    TextView tv_sleep2;
    @BindView(R.id.tv_sleep3)
    TextView tv_sleep3;
    @BindView(R.id.iv_sleep)
    ImageView iv_sleep;
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;
    private boolean isSleepExpand = false;
    @BindView(R.id.tv_movement1)
    TextView tv_movement1;
    @BindView(R.id.tv_movement2)
    TextView tv_movement2;
    @BindView(R.id.tv_movement3)
    TextView tv_movement3;
    @BindView(R.id.iv_movement)
    ImageView iv_movement;
    @BindView(R.id.ll_movement)
    LinearLayout ll_movement;
    private boolean isMovementExpand = false;
    @BindView(R.id.tv_mood1)
    TextView tv_mood1;
    @BindView(R.id.tv_mood2)
    TextView tv_mood2;
    @BindView(R.id.tv_mood3)
    TextView tv_mood3;
    @BindView(R.id.tv_mood4)
    TextView tv_mood4;
    @BindView(R.id.tv_mood5)
    TextView tv_mood5;
    @BindView(R.id.tv_mood6)
    TextView tv_mood6;
    @BindView(R.id.tv_mood7)
    TextView tv_mood7;
    @BindView(R.id.tv_mood8)
    TextView tv_mood8;
    @BindView(R.id.iv_mood)
    ImageView iv_mood;
    @BindView(R.id.ll_mood)
    LinearLayout ll_mood;
    private boolean isMoodExpand = false;
    /**
     * Medicine labels are multi-select. Each one toggles its own dailyMedicine1..6 flag and is
     * styled directly rather than through changeTextviewState, so selecting one never clears
     * another.
     */
    @BindView(R.id.tv_medicine1)
    TextView tv_medicine1;
    @BindView(R.id.tv_medicine2)
    TextView tv_medicine2;
    @BindView(R.id.tv_medicine3)
    TextView tv_medicine3;
    @BindView(R.id.tv_medicine4)
    TextView tv_medicine4;
    @BindView(R.id.tv_medicine5)
    TextView tv_medicine5;
    @BindView(R.id.tv_medicine6)
    TextView tv_medicine6;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    /**
     * Medicine tag: after each medicine click it is gray exactly when none of the six flags is
     * set.
     */
    @BindView(R.id.iv_medicine)
    ImageView iv_medicine;
    private boolean isMedicineExpand = false;
    @BindView(R.id.tv_drinking1)
    TextView tv_drinking1;
    @BindView(R.id.tv_drinking2)
    TextView tv_drinking2;
    @BindView(R.id.tv_drinking3)
    TextView tv_drinking3;
    @BindView(R.id.iv_drinking)
    ImageView iv_drinking;
    @BindView(R.id.ll_drinking)
    LinearLayout ll_drinking;
    /**
     * Note tag, lit when remarks is non-empty; it is set on load and again after the note screen
     * returns.
     */
    @BindView(R.id.iv_note)
    ImageView iv_note;
    /**
     * Weight tag, lit when a weight was loaded or accepted from the dialog.
     */
    @BindView(R.id.iv_weight)
    ImageView iv_weight;
    /**
     * Shows the weight followed by kg. It is written on load and when a dialog value passes its
     * range check.
     */
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * The img_ arrows beside each section header are rotated 90 degrees by AnimateUtils, up on
     * expand and down on collapse, in step with the section's expand flag.
     */
    @BindView(R.id.img_her_record)
    ImageView img_her_record;
    @BindView(R.id.img_oviposit_paper)
    ImageView img_oviposit_paper;
    @BindView(R.id.img_menstrual_details)
    ImageView img_menstrual_details;
    @BindView(R.id.img_sleep)
    ImageView img_sleep;
    @BindView(R.id.img_cervical_mucus)
    ImageView img_cervical_mucus;
    @BindView(R.id.img_movement)
    ImageView img_movement;
    @BindView(R.id.img_mood)
    ImageView img_mood;
    @BindView(R.id.img_medicine)
    ImageView img_medicine;
    @BindView(R.id.img_drinking)
    ImageView img_drinking;
    /**
     * Same role as the other expand flags, for the drinking section, which opens without
     * animation.
     */
    private boolean isdrinkingExpand = false;

    //修改用户的当天记录的
    private PregnantRecordBean mPregnantRecordBean;
    /**
     * Id of the user whose record is edited. It is taken from the intent and passed unchanged to
     * the presenter, saveRecordToDb, the database lookup and the SDK call.
     */
    private String userInfoId;
    /**
     * Day key read from the intent extra timestamp, or 0 when the extra is absent. It is used both
     * to load the record and as an argument to saveRecordToDb.
     */
    private long timestamp;
    /**
     * Day string from the intent. saveRecordToDb and selectByUserInfoIdAndDate both receive it, so
     * the read-back on confirm looks up the same user and date that the save was given.
     */
    private String date;
    /**
     * Free-text note. It starts as an empty string and is replaced by the loaded record's remarks
     * or by the note screen's result, either of which may be empty.
     */
    private String remarks = "";
    /**
     * Menstrual codes: 0 means nothing is selected and 1 to 3 give the selected label's position.
     * These codes go only to saveRecordToDb; the SDK call on confirm does not receive them.
     */
    private int periodColor = 0;
    private int periodFlow = 0;
    private int periodPain = 0;
    private int periodBlood = 0;
    private int pregnantFluidType = 0; //分泌物类型: 1.干燥 2.粘稠 3.蛋清样
    private int pregnantFluidAmount = 0;//分泌物量: 1.较少 2.正常 3.较多
    /**
     * Code from the her_record group, 0 when unset. On confirm, 0 and 1 both become ROOM_NONE for
     * the SDK.
     */
    private int pregnantBed = 0;
    /**
     * Code from the oviposit group; on confirm, 0 and 1 both map to OVULATION_INVALID.
     */
    private int pregnantPaper = 0;
    /**
     * Code from the drinking group, 0 to 3, mapped one-to-one onto DRINK_LEVEL values on confirm.
     */
    private int dailyWine = 0;
    /**
     * Sleep code stored in reverse of the label order: the first label stores 3, the middle label
     * stores 2 and the third label stores 1.
     */
    private int dailySleep = 0;
    /**
     * Mood code 0 to 8. Labels 1, 2, 7 and 8 store their own position, but labels 3, 4, 5 and 6
     * store 4, 5, 6 and 3.
     */
    private int dailyEmotion = 0;
    private int dailySports = 0;//运动量
    private String dailyMedicine = "";//用药
    /**
     * A value of 0 means no weight is recorded. getRecordByDate and the weight dialog's OK handler
     * are the only places that assign this field.
     */
    private float dailyWeight = 0;//体重
    /**
     * BMI rounded to two decimals. It is computed only when a weight is loaded or accepted;
     * otherwise it stays 0, and 0 is what gets saved.
     */
    private float dailyWeightBmi = 0;//体重BMI
    /**
     * One flag per medicine label. On load the comma-separated dailyMedicine string is parsed into
     * these flags, and on confirm the string is rebuilt from them.
     */
    private boolean dailyMedicine1 = false;
    private boolean dailyMedicine2 = false;
    private boolean dailyMedicine3 = false;
    private boolean dailyMedicine4 = false;
    private boolean dailyMedicine5 = false;
    private boolean dailyMedicine6 = false;
    /**
     * Selected flags for the single-choice labels, each named after its label plus a repeated
     * digit. The click handlers use them to choose between select and clear, and each select
     * branch clears the rest of its group, so at most one flag per group is true after a click.
     */
    private boolean tv_menstrual_color11 = false;
    private boolean tv_menstrual_color22 = false;
    private boolean tv_menstrual_color33 = false;
    private boolean tv_menstrual_amount11 = false;
    private boolean tv_menstrual_amount22 = false;
    private boolean tv_menstrual_amount33 = false;
    private boolean tv_menstrual_dysmenorrhea11 = false;
    private boolean tv_menstrual_dysmenorrhea22 = false;
    private boolean tv_menstrual_dysmenorrhea33 = false;
    private boolean tv_menstrual_blood11 = false;
    private boolean tv_menstrual_blood22 = false;
    private boolean tv_menstrual_blood33 = false;
    private boolean tv_cervical_character11 = false;
    private boolean tv_cervical_character22 = false;
    private boolean tv_cervical_character33 = false;
    private boolean tv_cervical_amount11 = false;
    private boolean tv_cervical_amount22 = false;
    private boolean tv_cervical_amount33 = false;
    private boolean tv_her_record11 = false;
    private boolean tv_her_record22 = false;
    private boolean tv_her_record33 = false;
    private boolean tv_oviposit11 = false;
    private boolean tv_oviposit22 = false;
    private boolean tv_oviposit33 = false;
    private boolean tv_sleep11 = false;
    private boolean tv_sleep22 = false;
    private boolean tv_sleep33 = false;
    private boolean tv_mood11 = false;
    private boolean tv_mood22 = false;
    private boolean tv_mood33 = false;
    private boolean tv_mood44 = false;
    private boolean tv_mood55 = false;
    private boolean tv_mood66 = false;
    private boolean tv_mood77 = false;
    private boolean tv_mood88 = false;
    private boolean tv_movement11 = false;
    private boolean tv_movement22 = false;
    private boolean tv_movement33 = false;
    private boolean tv_drinking11 = false;
    private boolean tv_drinking22 = false;
    private boolean tv_drinking33 = false;

    /**
     * String posted to the EventBus default bus as an event once saving finishes; subscribers
     * receive the String itself.
     */
    public static final String OVULATION_RECORD = "OVULATION_RECORD";
    /**
     * Intent extra cycleStatus, which defaults to 1 rather than 0, passed through to
     * saveRecordToDb.
     */
    private int cycleStatus;
    private int mathMonth;  //计算述月份
    /**
     * Intent extra currentPeriod. Any non-zero value hides the menstrual section in initView, and
     * the value is also passed to saveRecordToDb.
     */
    private int currentPeriod;  //当前周期
    /**
     * Created in initView and given its listeners in initListener, so initView has to run first.
     */
    private WeightDialog weightDialog;
    /**
     * Raw text last read from the weight dialog, kept even when it failed the range check. It
     * starts null and is used only to prefill the dialog.
     */
    private String weight;
    /**
     * Height from the intent, default 0. Both BMI calculations divide by its square in metres.
     */
    private int height;
    /**
     * dayNum and periodMark come from the intent and are only forwarded to saveRecordToDb.
     */
    private int dayNum;
    private int periodMark;
    /**
     * The two menses flags come from the intent unchanged and are copied into RELATED_INFO on
     * confirm; nothing on this screen changes them.
     */
    boolean mensesBeginFlag = false; //有效经期开始   true:经期开始
    boolean mensesEndFlag = false; //有效经期结束   true:经期结束

    /**
     * RecordView callback that applies a loaded record. A null record leaves every field at its
     * default, so confirm then saves zero codes and empty strings. Otherwise it copies each code,
     * lights the labels for codes 1 to 3 (1 to 8 for mood) and the tags of non-empty sections, and
     * recomputes BMI from the intent height.
     */
    @Override
    public void getRecordByDate(PregnantRecordBean pregnantRecordBean) {
        mPregnantRecordBean = pregnantRecordBean;
        if (null != mPregnantRecordBean) {
            periodColor = mPregnantRecordBean.getPeriodColor();
            periodFlow = mPregnantRecordBean.getPeriodFlow();
            periodPain = mPregnantRecordBean.getPeriodPain();
            periodBlood = mPregnantRecordBean.getPeriodBlood();
            pregnantFluidType = mPregnantRecordBean.getPregnantFluidType();
            pregnantFluidAmount = mPregnantRecordBean.getPregnantFluidAmount();
            pregnantBed = mPregnantRecordBean.getPregnantBed();
            pregnantPaper = mPregnantRecordBean.getPregnantPaper();
            dailyWine = mPregnantRecordBean.getDailyWine();
            dailySleep = mPregnantRecordBean.getDailySleep();
            dailyEmotion = mPregnantRecordBean.getDailyEmotion();
            dailySports = mPregnantRecordBean.getDailySports();
            dailyMedicine = mPregnantRecordBean.getDailyMedicine();
            dailyWeight = mPregnantRecordBean.getDailyWeight();
            remarks = mPregnantRecordBean.getRemarks();
            // Medicine flags come from substring checks on the stored string; for example, 2,5
            // sets flags 2 and 5. Confirm writes only the digits 1 to 6, each at most once, which
            // is why a plain contains check is enough.
            dailyMedicine1 = mPregnantRecordBean.getDailyMedicine().contains("1");
            dailyMedicine2 = mPregnantRecordBean.getDailyMedicine().contains("2");
            dailyMedicine3 = mPregnantRecordBean.getDailyMedicine().contains("3");
            dailyMedicine4 = mPregnantRecordBean.getDailyMedicine().contains("4");
            dailyMedicine5 = mPregnantRecordBean.getDailyMedicine().contains("5");
            dailyMedicine6 = mPregnantRecordBean.getDailyMedicine().contains("6");
            // Each medicine label is styled on its own: shape_label_bg with white text when
            // selected, and shape_label_no_bg with the radioText color when not.
            if (!dailyMedicine1) {
                tv_medicine1.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine1.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine1.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine1.setTextColor(getResources().getColor(R.color.white));
            }
            if (!dailyMedicine2) {
                tv_medicine2.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine2.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine2.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine2.setTextColor(getResources().getColor(R.color.white));
            }
            if (!dailyMedicine3) {
                tv_medicine3.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine3.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine3.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine3.setTextColor(getResources().getColor(R.color.white));
            }
            if (!dailyMedicine4) {
                tv_medicine4.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine4.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine4.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine4.setTextColor(getResources().getColor(R.color.white));
            }
            if (!dailyMedicine5) {
                tv_medicine5.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine5.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine5.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine5.setTextColor(getResources().getColor(R.color.white));
            }
            if (!dailyMedicine6) {
                tv_medicine6.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                tv_medicine6.setTextColor(getResources().getColor(R.color.radioText));
            } else {
                tv_medicine6.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                tv_medicine6.setTextColor(getResources().getColor(R.color.white));
            }
            // The medicine tag is set here from the six flags and is set again further down from
            // the raw string; both read the same stored value.
            if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
            } else {
                iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            // A code outside 1 to 3, including 0, matches no case, so the labels keep their layout
            // styling and no flag in the group is set here.
            switch (periodColor) {
                case 1:
                    changeTextviewState(1, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    tv_menstrual_color11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    tv_menstrual_color22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    tv_menstrual_color33 = true;
                    break;
            }
            switch (periodFlow) {
                case 1:
                    changeTextviewState(1, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    tv_menstrual_amount11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    tv_menstrual_amount22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    tv_menstrual_amount33 = true;
                    break;
            }
            switch (periodPain) {
                case 1:
                    changeTextviewState(1, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    tv_menstrual_dysmenorrhea11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    tv_menstrual_dysmenorrhea22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    tv_menstrual_dysmenorrhea33 = true;
                    break;
            }
            switch (periodBlood) {
                case 1:
                    changeTextviewState(1, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    tv_menstrual_blood11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    tv_menstrual_blood22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    tv_menstrual_blood33 = true;
                    break;
            }
            // Fluid type and amount codes equal label positions; on confirm they feed the SDK
            // mucus status and amount.
            switch (pregnantFluidType) {
                case 1:
                    changeTextviewState(1, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    tv_cervical_character11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    tv_cervical_character22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    tv_cervical_character33 = true;
                    break;
            }
            switch (pregnantFluidAmount) {
                case 1:
                    changeTextviewState(1, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    tv_cervical_amount11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    tv_cervical_amount22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    tv_cervical_amount33 = true;
                    break;
            }
            switch (pregnantBed) {
                case 1:
                    changeTextviewState(1, tv_her_record1, tv_her_record2, tv_her_record3);
                    tv_her_record11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_her_record1, tv_her_record2, tv_her_record3);
                    tv_her_record22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_her_record1, tv_her_record2, tv_her_record3);
                    tv_her_record33 = true;
                    break;
            }

            switch (pregnantPaper) {
                case 1:
                    changeTextviewState(1, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    tv_oviposit11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    tv_oviposit22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    tv_oviposit33 = true;
                    break;
            }

            // Drinking codes equal label positions 1 to 3.
            switch (dailyWine) {
                case 1:
                    changeTextviewState(1, tv_drinking1, tv_drinking2, tv_drinking3);
                    tv_drinking11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_drinking1, tv_drinking2, tv_drinking3);
                    tv_drinking22 = true;
                    break;
                case 3:
                    changeTextviewState(3, tv_drinking1, tv_drinking2, tv_drinking3);
                    tv_drinking33 = true;
                    break;
            }

            // 睡眠值与按钮顺序相反: 1 对应第三个按钮, 3 对应第一个按钮
            switch (dailySleep) {
                // Code 1 highlights the third label and sets that label's flag, matching the click
                // handler that stores 1 for the third label.
                case 1:
                    changeTextviewState(3, tv_sleep1, tv_sleep2, tv_sleep3);
                    tv_sleep33 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_sleep1, tv_sleep2, tv_sleep3);
                    tv_sleep22 = true;
                    break;
                case 3:
                    changeTextviewState(1, tv_sleep1, tv_sleep2, tv_sleep3);
                    tv_sleep11 = true;
                    break;
            }
            // 情绪值 3~6 与按钮位置不一致, 标记跟随被选中的按钮
            switch (dailyEmotion) {
                case 1:
                    changeTextviewState(1, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood11 = true;
                    break;
                case 2:
                    changeTextviewState(2, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood22 = true;
                    break;
                // Code 3 belongs to the sixth label, so label 6 is highlighted and tv_mood66 is
                // set; codes 4, 5 and 6 likewise land on labels 3, 4 and 5.
                case 3:
                    changeTextviewState(6, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood66 = true;
                    break;
                case 4:
                    changeTextviewState(3, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood33 = true;
                    break;
                case 5:
                    changeTextviewState(4, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood44 = true;
                    break;
                case 6:
                    changeTextviewState(5, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood55 = true;
                    break;
                case 7:
                    changeTextviewState(7, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood77 = true;
                    break;
                case 8:
                    changeTextviewState(8, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    tv_mood88 = true;
                    break;
            }

            switch (dailySports) {
                case 1:  //运动情况:1.不爱动
                    changeTextviewState(1, tv_movement1, tv_movement2, tv_movement3);
                    tv_movement11 = true;
                    break;
                case 2:  //动一点
                    changeTextviewState(2, tv_movement1, tv_movement2, tv_movement3);
                    tv_movement22 = true;
                    break;
                case 3:  //适当运动
                    changeTextviewState(3, tv_movement1, tv_movement2, tv_movement3);
                    tv_movement33 = true;
                    break;
            }

            // From here on tags are only lit, never grayed; a section whose codes are all 0 keeps
            // the look the layout gives it.
            if (periodColor != 0 || periodFlow != 0 || periodPain != 0 || periodBlood != 0) {
                iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (pregnantFluidType != 0 || pregnantFluidAmount != 0) {
                iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (pregnantBed != 0) {
                iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (pregnantPaper != 0) {
                iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (dailySleep != 0) {
                iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (dailyEmotion != 0) {
                iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (dailySports != 0) {
                iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            // Lights the medicine tag whenever the stored string is non-empty.
            if (!TextUtils.isEmpty(dailyMedicine)) {
                iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            if (dailyWine != 0) {
                iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }
            // A weight of 0 means no weight was recorded. BMI is recomputed from the intent
            // height, in centimetres, and rounded to two decimals with round(x * 100) / 100. For
            // example, 60 kg and 165 cm give 60 / 2.7225 = 22.0386, then 2203.86, then 2204, then
            // 22.04, the same precision as the dialog path.
            if (dailyWeight != 0) {
                iv_weight.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                // dailyWeight is a float, so 55.5 shows as 55.5kg and a whole 60 shows as 60.0kg.
                tv_weight.setText(dailyWeight + "kg");
                // With height 0 the quotient becomes infinite, and Math.round clamps it to
                // Integer.MAX_VALUE, so the BMI comes out near 2.147E7.
                float heightM = (float) height / 100;
                double heightSquared = Math.pow(heightM, 2);
                dailyWeightBmi = Math.round((float) ((double) dailyWeight / heightSquared) * 100) / 100f;
            }
            // TextUtils.isEmpty treats null like an empty string, so a record without remarks
            // leaves the note tag unlit.
            if (!TextUtils.isEmpty(remarks)) {
                iv_note.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            }

        }
    }

    /**
     * Empty: this screen reacts only to the single-day record, and the RecordView interface
     * requires the other callbacks.
     */
    @Override
    public void getSign(CYSignBean cySignBean) {

    }

    @Override
    public void showData(List<Integer> list, int sensorType) {

    }

    @Override
    public void getListRecordByDate(List<PregnantRecordBean> listPregnantRecordBean) {
    }

    @Override
    public void getListTemp(List<TemperatureBean> temperatureBeanList) {

    }


    @Override
    protected int initContentView() {
        return R.layout.activity_prenant_record;
    }

    /**
     * The presenter created here is the one initData reaches through mPresenter.
     */
    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }


    /**
     * Builds the weight dialog and decides whether the menstrual section is shown.
     */
    @Override
    protected void initView() {
        super.initView();
        // The dialog has to exist before initListener attaches its OK and dismiss listeners.
        weightDialog = new WeightDialog(this);

        // This reads currentPeriod, so it relies on getIntentData having already run; otherwise
        // the field is still 0 and the section shows. For example, currentPeriod 2 hides
        // ll_menstrual, while 0 shows it.
        if (currentPeriod != 0) {
            ll_menstrual.setVisibility(View.GONE);
        } else {
            ll_menstrual.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies launch parameters into fields. Missing extras give null for the two strings, 1 for
     * cycleStatus, and 0 or false for the rest.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        userInfoId = getIntent().getStringExtra("userInfoId");
        timestamp = getIntent().getLongExtra("timestamp", 0);
        height = getIntent().getIntExtra("height", 0);
        mensesBeginFlag = getIntent().getBooleanExtra("mensesBeginFlag", false);
        mensesEndFlag = getIntent().getBooleanExtra("mensesEndFlag", false);
        mathMonth = getIntent().getIntExtra("mathMonth", 0);
        date = getIntent().getStringExtra("date");
        cycleStatus = getIntent().getIntExtra("cycleStatus", 1);
        currentPeriod = getIntent().getIntExtra("currentPeriod", 0);
        dayNum = getIntent().getIntExtra("dayNum", 0);
        periodMark = getIntent().getIntExtra("periodMark", 0);
    }

    /**
     * Requests the stored record for this user and day; getRecordByDate is where the result is
     * applied.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter.getRecordByDate(header, userInfoId, timestamp);
    }

    /**
     * One handler serves every label, section header, back, note, weight and confirm view listed
     * here; a view that is not in this list never reaches onViewClicked.
     */
    @OnClick({R.id.tv_confirm, R.id.back, R.id.tv_menstrual_blood1, R.id.tv_menstrual_blood2, R.id.tv_menstrual_blood3,
            R.id.tv_menstrual_dysmenorrhea1, R.id.tv_menstrual_dysmenorrhea2, R.id.tv_menstrual_dysmenorrhea3,
            R.id.tv_menstrual_amount1, R.id.tv_menstrual_amount2, R.id.tv_menstrual_amount3, R.id.tv_menstrual_color1,
            R.id.tv_menstrual_color2, R.id.tv_menstrual_color3, R.id.tv_cervical_character1, R.id.tv_drinking2,
            R.id.tv_cervical_character2, R.id.tv_cervical_character3, R.id.tv_cervical_amount1, R.id.tv_drinking3,
            R.id.tv_cervical_amount2, R.id.tv_cervical_amount3, R.id.tv_drinking1, R.id.tv_her_record1,
            R.id.tv_her_record2, R.id.tv_her_record3, R.id.tv_oviposit1, R.id.tv_oviposit2, R.id.tv_sleep1,
            R.id.tv_oviposit3, R.id.tv_sleep2, R.id.tv_sleep3, R.id.tv_movement1, R.id.tv_medicine1, R.id.tv_medicine2,
            R.id.tv_movement2, R.id.tv_medicine3, R.id.tv_medicine4, R.id.tv_movement3, R.id.tv_medicine5,
            R.id.tv_medicine6, R.id.tv_mood1, R.id.tv_mood2,
            R.id.tv_mood3, R.id.tv_mood4, R.id.tv_mood5, R.id.tv_mood6, R.id.tv_mood7, R.id.tv_mood8, R.id.rl_cervical_mucus,
            R.id.rl_sleep, R.id.rl_medicine, R.id.rl_her_record, R.id.rl_oviposit_paper, R.id.rl_drinking,
            R.id.rl_menstrual_details, R.id.rl_mood, R.id.rl_movement, R.id.rl_note, R.id.rl_weight})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without saving, so selections made on this screen are dropped.
            case R.id.back:
                finish();
                break;
            // Each section header flips its expand flag, then collapses or expands the body and
            // rotates its arrow. Sections passed isBottom true animate through AnimateUtils, while
            // the others switch visibility at once.
            case R.id.rl_menstrual_details:
                if (isMenstrualDetailsExpand) {
                    //展开，收起它
                    isMenstrualDetailsExpand = false;
                    collapse(ll_menstrual_details, true);
                    AnimateUtils.rotateDownImg(img_menstrual_details, 90);
                } else {
                    //收起状态，去展开它
                    isMenstrualDetailsExpand = true;
                    expland(ll_menstrual_details, true);
                    AnimateUtils.rotateUpImg(img_menstrual_details, 90);
                }
                break;
            case R.id.rl_cervical_mucus:
                if (isCervicalMucusExpand) {
                    //展开，收起它
                    isCervicalMucusExpand = false;
                    collapse(ll_cervical_mucus, true);
                    AnimateUtils.rotateDownImg(img_cervical_mucus, 90);
                } else {
                    //收起状态，去展开它
                    isCervicalMucusExpand = true;
                    expland(ll_cervical_mucus, true);
                    AnimateUtils.rotateUpImg(img_cervical_mucus, 90);
                }
                break;
            case R.id.rl_her_record:
                if (isHerRecordExpand) {
                    //展开，收起它
                    isHerRecordExpand = false;
                    // With isBottom false the body is hidden instantly with GONE rather than
                    // animated.
                    collapse(ll_her_record, false);
                    AnimateUtils.rotateDownImg(img_her_record, 90);
                } else {
                    //收起状态，去展开它
                    isHerRecordExpand = true;
                    expland(ll_her_record, false);
                    AnimateUtils.rotateUpImg(img_her_record, 90);
                }
                break;
            case R.id.rl_oviposit_paper:
                if (isOvipositPaperExpand) {
                    //展开，收起它
                    isOvipositPaperExpand = false;
                    collapse(ll_oviposit_paper, false);
                    AnimateUtils.rotateDownImg(img_oviposit_paper, 90);
                } else {
                    //收起状态，去展开它
                    isOvipositPaperExpand = true;
                    expland(ll_oviposit_paper, false);
                    AnimateUtils.rotateUpImg(img_oviposit_paper, 90);
                }
                break;
            case R.id.rl_sleep:
                if (isSleepExpand) {
                    //展开，收起它
                    isSleepExpand = false;
                    collapse(ll_sleep, false);
                    AnimateUtils.rotateDownImg(img_sleep, 90);
                } else {
                    //收起状态，去展开它
                    isSleepExpand = true;
                    expland(ll_sleep, false);
                    AnimateUtils.rotateUpImg(img_sleep, 90);
                }
                break;
            case R.id.rl_movement:
                if (isMovementExpand) {
                    //展开，收起它
                    isMovementExpand = false;
                    collapse(ll_movement, false);
                    AnimateUtils.rotateDownImg(img_movement, 90);
                } else {
                    //收起状态，去展开它
                    isMovementExpand = true;
                    expland(ll_movement, false);
                    AnimateUtils.rotateUpImg(img_movement, 90);
                }
                break;
            case R.id.rl_mood:
                if (isMoodExpand) {
                    //展开，收起它
                    isMoodExpand = false;
                    collapse(ll_mood, true);
                    AnimateUtils.rotateDownImg(img_mood, 90);
                } else {
                    //收起状态，去展开它
                    isMoodExpand = true;
                    expland(ll_mood, true);
                    AnimateUtils.rotateUpImg(img_mood, 90);
                }
                break;
            case R.id.rl_medicine:
                if (isMedicineExpand) {
                    //展开，收起它
                    isMedicineExpand = false;
                    collapse(ll_medicine, true);
                    AnimateUtils.rotateDownImg(img_medicine, 90);
                } else {
                    //收起状态，去展开它
                    isMedicineExpand = true;
                    expland(ll_medicine, true);
                    AnimateUtils.rotateUpImg(img_medicine, 90);
                }
                break;
            case R.id.rl_drinking:
                if (isdrinkingExpand) {
                    //展开，收起它
                    isdrinkingExpand = false;
                    collapse(ll_drinking, false);
                    AnimateUtils.rotateDownImg(img_drinking, 90);
                } else {
                    //收起状态，去展开它
                    isdrinkingExpand = true;
                    expland(ll_drinking, false);
                    AnimateUtils.rotateUpImg(img_drinking, 90);
                }
                break;
            // Opens the note screen with the current remarks; its result is applied in
            // onActivityResult under request code 1.
            case R.id.rl_note:
                Intent intent = new Intent();
                intent.putExtra("remarks", remarks);
                intent.setClass(this, PregnancyNoteActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_weight:
                // Prefills the dialog with the last text typed into it, not with the loaded
                // dailyWeight, so on a fresh screen weight is still null here.
                weightDialog.setText(weight);
                weightDialog.show();
                break;
            // Save path, where the order matters. The medicine string is rebuilt before both the
            // save and the drug bitmask read it. The network check comes before any write, so an
            // offline tap changes nothing and keeps the screen open.
            case R.id.tv_confirm:
                //用药
                dailyMedicine = "";
                // The string is rebuilt from the six flags in ascending order. For example, flags
                // 2 and 5 give ,2,5, and the leading comma is removed below to leave 2,5; flags 1
                // and 3 give 1,3 directly.
                if (dailyMedicine1) {
                    dailyMedicine += "1";
                }
                if (dailyMedicine2) {
                    dailyMedicine += ",2";
                }
                if (dailyMedicine3) {
                    dailyMedicine += ",3";
                }
                if (dailyMedicine4) {
                    dailyMedicine += ",4";
                }
                if (dailyMedicine5) {
                    dailyMedicine += ",5";
                }
                if (dailyMedicine6) {
                    dailyMedicine += ",6";
                }
                // A leading comma appears whenever medicine 1 is off but another is on; when none
                // is selected, the string stays empty.
                if (dailyMedicine.startsWith(",")) {
                    dailyMedicine = dailyMedicine.substring(1, dailyMedicine.length());
                }
                // Shows alert_net_error and returns before saving, so nothing is written or sent
                // to the SDK while offline.
                if (!NetUtil.isNetConnect()) {
                    Toast.makeText(this, getString(R.string.alert_net_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every code is passed as it stands, so 0 values and an empty medicine string or
                // empty remarks are saved as such.
                PregnantRecordManager.getInstance().saveRecordToDb(userInfoId, date, periodMark, periodColor, periodFlow,
                        periodPain, periodBlood, pregnantFluidType, pregnantFluidAmount, pregnantBed, pregnantPaper,
                        dailyWine, dailySleep, dailyEmotion, dailySports, dailyMedicine, dailyWeight, dailyWeightBmi, remarks, timestamp,
                        cycleStatus, currentPeriod, dayNum);
                // Called right after the save, on the upload thread's singleton.
                PregnantRecordUploadThread.getInstance().uploadRelease();
                // Reads back the rows for this user and date; only the first one is used below,
                // for its temperature fields.
                List<PregnantRecordDatabase> listPregnantRecordDB = PregnantRecordDatabase.selectByUserInfoIdAndDate(userInfoId, date);
                // RELATED_INFO is an inner class of libOvulationDefine, so it is created through
                // the wrapper's glibOvulationDefine instance with the qualified new syntax.
                libOvulationDefine.RELATED_INFO relatedInfo = libOvulationPredictWrapper.glibOvulationDefine.new RELATED_INFO();
                // Each switch maps a code to an SDK enum, and a code with no case leaves the field
                // as the new RELATED_INFO set it. Mucus type: 0 is invalid, 1 is dry, 2 is
                // MUCUS_THICH and 3 is MUCUS_WIRE.
                switch (pregnantFluidType) {
                    case 0:
                        relatedInfo.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_INVALID;
                        break;
                    case 1:
                        relatedInfo.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_DRY;
                        break;
                    case 2:
                        relatedInfo.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_THICH;
                        break;
                    case 3:
                        relatedInfo.mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_WIRE;
                        break;
                }
                // Amount codes 0 to 3 map in order to NONE, LESS, NORMAL and MUCH.
                switch (pregnantFluidAmount) {
                    case 0:
                        relatedInfo.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NONE;
                        break;
                    case 1:
                        relatedInfo.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_LESS;
                        break;
                    case 2:
                        relatedInfo.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NORMAL;
                        break;
                    case 3:
                        relatedInfo.mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_MUCH;
                        break;
                }

                // Codes 0 and 1 both become ROOM_NONE; only 2 and 3 reach the SDK as distinct
                // values.
                switch (pregnantBed) {
                    case 0:
                        relatedInfo.room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;
                        break;
                    case 1:
                        relatedInfo.room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;
                        break;
                    case 2:
                        relatedInfo.room = libOvulationDefine.ROOM_RECORD.ROOM_DRUG;

                        break;
                    case 3:
                        relatedInfo.room = libOvulationDefine.ROOM_RECORD.ROOM_RUBBER;

                        break;
                }

                // Codes 0 and 1 both give OVULATION_INVALID; 2 is sent as POSITIVE and 3 as
                // NEGATIVE.
                switch (pregnantPaper) {
                    case 0:
                        relatedInfo.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 1:
                        relatedInfo.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 2:
                        relatedInfo.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_POSITIVE;

                        break;
                    case 3:
                        relatedInfo.paper = libOvulationDefine.OVULATION_PAPER.OVULATION_NEGATIVE;
                        break;
                }

                // Because sleep is stored reversed, the first label (code 3) reaches the SDK as
                // SLEEP_GOOD and the third label (code 1) as SLEEP_BAD. An unset sleep, 0, is sent
                // as SLEEP_GENERAL, the same as code 2.
                switch (dailySleep) {
                    case 0:
                        relatedInfo.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;
                        break;
                    case 1:
                        relatedInfo.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_BAD;
                        break;
                    case 2:
                        relatedInfo.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;

                        break;
                    case 3:
                        relatedInfo.sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GOOD;
                        break;
                }

                // This maps stored codes, not label positions: the sixth label stores 3 and so
                // becomes MOOD_ANXIOUS. Unset (0) and code 1 both become MOOD_CALM.
                switch (dailyEmotion) {
                    case 0:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;
                        break;
                    case 1:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;
                        break;
                    case 2:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_HAPPY;
                        break;
                    case 3:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_ANXIOUS;
                        break;
                    case 4:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_SAD;

                        break;
                    case 5:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_DEPRESSED;

                        break;
                    case 6:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_FRET;

                        break;
                    case 7:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_ANGER;

                        break;

                    case 8:
                        relatedInfo.mood = libOvulationDefine.MOOD_STATUS.MOOD_OTHER;
                        break;

                }

                // Codes 0 and 1 both give EXERCISE_NONE; 2 is LITTLE and 3 is LARGE.
                switch (dailySports) {
                    case 0:
                        relatedInfo.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;
                        break;
                    case 1:
                        relatedInfo.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;
                        break;
                    case 2:
                        relatedInfo.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LITTLE;

                        break;
                    case 3:
                        relatedInfo.exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LARGE;
                        break;
                }

                // Codes 0 to 3 map in order to NONE, LITTLE, TIPSY and DRUNK.
                switch (dailyWine) {
                    case 0:
                        relatedInfo.drink = libOvulationDefine.DRINK_LEVEL.DRINK_NONE;
                        break;
                    case 1:
                        relatedInfo.drink = libOvulationDefine.DRINK_LEVEL.DRINK_LITTLE;
                        break;
                    case 2:
                        relatedInfo.drink = libOvulationDefine.DRINK_LEVEL.DRINK_TIPSY;

                        break;
                    case 3:
                        relatedInfo.drink = libOvulationDefine.DRINK_LEVEL.DRINK_DRUNK;
                        break;
                }

                // 每种药对应一个二进制位
                int drugInt = 0;
                if (dailyMedicine.contains("1")) {
                    drugInt += 1;
                }
                if (dailyMedicine.contains("2")) {
                    drugInt += 2;
                }
                if (dailyMedicine.contains("3")) {
                    drugInt += 4;
                }
                if (dailyMedicine.contains("4")) {
                    drugInt += 8;
                }
                if (dailyMedicine.contains("5")) {
                    drugInt += 16;
                }
                if (dailyMedicine.contains("6")) {
                    drugInt += 32;
                }
                relatedInfo.drug = drugInt;
                // Temperature data comes from the first stored row, not from this screen, and
                // get(0) needs the lookup above to return at least one row.
                relatedInfo.tempTimeStamp = listPregnantRecordDB.get(0).getTemp();
                // Keeps two decimals of the stored value divided by 100. For example, a stored
                // 3652 becomes 36.52, times 100 gives 3652.0, which rounds to 3652, and 3652 / 100
                // gives 36.52 as a float.
                relatedInfo.bbtSetVal =  (float) (Math.round((float)listPregnantRecordDB.get(0).getBodyTemp()/100.0f*100))/100;
                // A stored value of 0 marks the temperature as not set, so bbtSetFlag is false and
                // bbtSetVal is 0.
                if (listPregnantRecordDB.get(0).getBodyTemp() == 0){
                    relatedInfo.bbtSetFlag = false;
                }else {
                    relatedInfo.bbtSetFlag = true;
                }
                // The menses flags pass straight through from the intent.
                relatedInfo.mensesBeginFlag = mensesBeginFlag;
                relatedInfo.mensesEndFlag = mensesEndFlag;
                // Sends the assembled info for this user to the ovulation SDK singleton.
                OvSdkManager.getInstance().recordRelatedInfo(userInfoId, relatedInfo);
                // Closes the screen through MyAsyncTask, which shows loading, waits, posts the
                // refresh events and finishes.
                MyAsyncTask myAsyncTask = new MyAsyncTask();
                myAsyncTask.execute();
                break;
            // All label handlers share one pattern. Tapping the selected label clears it, setting
            // the code to 0 and the label to gray. Tapping another label sets the code to that
            // label's value, highlights it alone and clears the group's other flags. Each handler
            // also resets the section tag.
            case R.id.tv_menstrual_color1:
                if (tv_menstrual_color11) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_color1);
                    // The shared menstrual tag turns gray only when flow, pain and blood hold no
                    // value either.
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodFlow != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    // Clearing color resets all three color flags, not only the tapped one.
                    periodColor = 0;
                    tv_menstrual_color11 = false;
                    tv_menstrual_color22 = false;
                    tv_menstrual_color33 = false;
                } else {
                    changeTextviewState(1, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodColor = 1;
                    tv_menstrual_color11 = true;
                    tv_menstrual_color22 = false;
                    tv_menstrual_color33 = false;
                }
                break;
            case R.id.tv_menstrual_color2:
                if (tv_menstrual_color22) {
                    changeTextviewState(tv_menstrual_color2);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodFlow != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodColor = 0;
                    tv_menstrual_color11 = false;
                    tv_menstrual_color22 = false;
                    tv_menstrual_color33 = false;
                } else {
                    changeTextviewState(2, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodColor = 2;
                    tv_menstrual_color22 = true;
                    tv_menstrual_color11 = false;
                    tv_menstrual_color33 = false;

                }
                break;
            case R.id.tv_menstrual_color3:
                if (tv_menstrual_color33) {
                    changeTextviewState(tv_menstrual_color3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodFlow != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodColor = 0;
                    tv_menstrual_color11 = false;
                    tv_menstrual_color22 = false;
                    tv_menstrual_color33 = false;
                } else {
                    changeTextviewState(3, tv_menstrual_color1, tv_menstrual_color2, tv_menstrual_color3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodColor = 3;
                    tv_menstrual_color33 = true;
                    tv_menstrual_color11 = false;
                    tv_menstrual_color22 = false;
                }

                break;
            // The tag check leaves flow out because flow is the value being cleared; flow is set
            // to 0 only after the check.
            case R.id.tv_menstrual_amount1:
                if (tv_menstrual_amount11) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_amount1);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodFlow = 0;
                    tv_menstrual_amount11 = false;
                } else {
                    changeTextviewState(1, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodFlow = 1;
                    tv_menstrual_amount11 = true;
                    tv_menstrual_amount22 = false;
                    tv_menstrual_amount33 = false;
                }
                break;
            case R.id.tv_menstrual_amount2:
                if (tv_menstrual_amount22) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_amount2);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodFlow = 0;
                    tv_menstrual_amount22 = false;
                } else {
                    changeTextviewState(2, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodFlow = 2;
                    tv_menstrual_amount11 = false;
                    tv_menstrual_amount22 = true;
                    tv_menstrual_amount33 = false;
                }
                break;
            case R.id.tv_menstrual_amount3:
                if (tv_menstrual_amount33) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_amount3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodPain != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodFlow = 0;
                    tv_menstrual_amount33 = false;
                } else {
                    changeTextviewState(3, tv_menstrual_amount1, tv_menstrual_amount2, tv_menstrual_amount3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodFlow = 3;
                    tv_menstrual_amount11 = false;
                    tv_menstrual_amount22 = false;
                    tv_menstrual_amount33 = true;
                }
                break;
            case R.id.tv_menstrual_dysmenorrhea1:
                if (tv_menstrual_dysmenorrhea11) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_dysmenorrhea1);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodPain = 0;
                    tv_menstrual_dysmenorrhea11 = false;
                } else {
                    changeTextviewState(1, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodPain = 1;
                    tv_menstrual_dysmenorrhea11 = true;
                    tv_menstrual_dysmenorrhea22 = false;
                    tv_menstrual_dysmenorrhea33 = false;
                }
                break;
            case R.id.tv_menstrual_dysmenorrhea2:
                if (tv_menstrual_dysmenorrhea22) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_dysmenorrhea2);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodPain = 0;
                    tv_menstrual_dysmenorrhea22 = false;
                } else {
                    changeTextviewState(2, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodPain = 2;
                    tv_menstrual_dysmenorrhea11 = false;
                    tv_menstrual_dysmenorrhea22 = true;
                    tv_menstrual_dysmenorrhea33 = false;
                }


                break;
            case R.id.tv_menstrual_dysmenorrhea3:
                if (tv_menstrual_dysmenorrhea33) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_dysmenorrhea3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodBlood != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodPain = 0;
                    tv_menstrual_dysmenorrhea33 = false;
                } else {
                    changeTextviewState(3, tv_menstrual_dysmenorrhea1, tv_menstrual_dysmenorrhea2, tv_menstrual_dysmenorrhea3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodPain = 3;
                    tv_menstrual_dysmenorrhea11 = false;
                    tv_menstrual_dysmenorrhea22 = false;
                    tv_menstrual_dysmenorrhea33 = true;
                }

                break;
            // Blood uses the same rule, with color, flow and pain as the other three values.
            case R.id.tv_menstrual_blood1:
                if (tv_menstrual_blood11) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_blood1);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodPain != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodBlood = 0;
                    tv_menstrual_blood11 = false;
                } else {
                    changeTextviewState(1, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodBlood = 1;
                    tv_menstrual_blood11 = true;
                    tv_menstrual_blood22 = false;
                    tv_menstrual_blood33 = false;
                }
                break;
            case R.id.tv_menstrual_blood2:
                if (tv_menstrual_blood22) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_blood2);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodPain != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodBlood = 0;
                    tv_menstrual_blood22 = false;
                } else {
                    changeTextviewState(2, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodBlood = 2;
                    tv_menstrual_blood11 = false;
                    tv_menstrual_blood22 = true;
                    tv_menstrual_blood33 = false;
                }
                break;
            case R.id.tv_menstrual_blood3:
                if (tv_menstrual_blood33) {
                    //改为灰色
                    changeTextviewState(tv_menstrual_blood3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(periodColor != 0 || periodFlow != 0 || periodPain != 0 ? R.drawable.tag_circle : R.drawable.tag_gray_circle));
                    periodBlood = 0;
                    tv_menstrual_blood33 = false;
                } else {
                    changeTextviewState(3, tv_menstrual_blood1, tv_menstrual_blood2, tv_menstrual_blood3);
                    iv_menstrual_details.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    periodBlood = 3;
                    tv_menstrual_blood11 = false;
                    tv_menstrual_blood22 = false;
                    tv_menstrual_blood33 = true;
                }
                break;
            // Cervical labels light the shared mucus tag on select and gray it on clear.
            case R.id.tv_cervical_character1:
                if (tv_cervical_character11) {
                    //改为灰色
                    changeTextviewState(tv_cervical_character1);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidType = 0;
                    tv_cervical_character11 = false;
                } else {
                    changeTextviewState(1, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidType = 1;
                    tv_cervical_character11 = true;
                    tv_cervical_character22 = false;
                    tv_cervical_character33 = false;
                }
                break;
            case R.id.tv_cervical_character2:
                if (tv_cervical_character22) {
                    changeTextviewState(tv_cervical_character2);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidType = 0;
                    tv_cervical_character22 = false;
                } else {
                    changeTextviewState(2, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidType = 2;
                    tv_cervical_character11 = false;
                    tv_cervical_character22 = true;
                    tv_cervical_character33 = false;
                }
                break;
            case R.id.tv_cervical_character3:
                if (tv_cervical_character33) {
                    //改为灰色
                    changeTextviewState(tv_cervical_character3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidType = 0;
                    tv_cervical_character33 = false;
                } else {
                    changeTextviewState(3, tv_cervical_character1, tv_cervical_character2, tv_cervical_character3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidType = 3;
                    tv_cervical_character11 = false;
                    tv_cervical_character22 = false;
                    tv_cervical_character33 = true;
                }
                break;
            case R.id.tv_cervical_amount1:
                if (tv_cervical_amount11) {
                    //改为灰色
                    changeTextviewState(tv_cervical_amount1);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidAmount = 0;
                    tv_cervical_amount11 = false;
                } else {
                    changeTextviewState(1, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidAmount = 1;
                    tv_cervical_amount11 = true;
                    tv_cervical_amount22 = false;
                    tv_cervical_amount33 = false;
                }
                break;
            case R.id.tv_cervical_amount2:
                if (tv_cervical_amount22) {
                    changeTextviewState(tv_cervical_amount2);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidAmount = 0;
                    tv_cervical_amount22 = false;
                } else {
                    changeTextviewState(2, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidAmount = 2;
                    tv_cervical_amount11 = false;
                    tv_cervical_amount22 = true;
                    tv_cervical_amount33 = false;
                }
                break;
            case R.id.tv_cervical_amount3:
                if (tv_cervical_amount33) {
                    //改为灰色
                    changeTextviewState(tv_cervical_amount3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantFluidAmount = 0;
                    tv_cervical_amount33 = false;
                } else {
                    changeTextviewState(3, tv_cervical_amount1, tv_cervical_amount2, tv_cervical_amount3);
                    iv_cervical_mucus.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantFluidAmount = 3;
                    tv_cervical_amount11 = false;
                    tv_cervical_amount22 = false;
                    tv_cervical_amount33 = true;
                }
                break;
            // her_record codes equal label positions 1 to 3.
            case R.id.tv_her_record1:
                if (tv_her_record11) {
                    //改为灰色
                    changeTextviewState(tv_her_record1);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantBed = 0;
                    tv_her_record11 = false;
                } else {
                    changeTextviewState(1, tv_her_record1, tv_her_record2, tv_her_record3);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantBed = 1;
                    tv_her_record11 = true;
                    tv_her_record22 = false;
                    tv_her_record33 = false;
                }
                break;
            case R.id.tv_her_record2:
                if (tv_her_record22) {
                    changeTextviewState(tv_her_record2);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantBed = 0;
                    tv_her_record22 = false;
                } else {
                    changeTextviewState(2, tv_her_record1, tv_her_record2, tv_her_record3);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantBed = 2;
                    tv_her_record11 = false;
                    tv_her_record22 = true;
                    tv_her_record33 = false;
                }
                break;
            case R.id.tv_her_record3:
                if (tv_her_record33) {
                    //改为灰色
                    changeTextviewState(tv_her_record3);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantBed = 0;
                    tv_her_record33 = false;
                } else {
                    changeTextviewState(3, tv_her_record1, tv_her_record2, tv_her_record3);
                    iv_her_record.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantBed = 3;
                    tv_her_record11 = false;
                    tv_her_record22 = false;
                    tv_her_record33 = true;
                }
                break;
            // oviposit codes equal label positions 1 to 3.
            case R.id.tv_oviposit1:
                if (tv_oviposit11) {
                    //改为灰色
                    changeTextviewState(tv_oviposit1);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantPaper = 0;
                    tv_oviposit11 = false;
                } else {
                    changeTextviewState(1, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantPaper = 1;
                    tv_oviposit11 = true;
                    tv_oviposit22 = false;
                    tv_oviposit33 = false;
                }
                break;
            case R.id.tv_oviposit2:
                if (tv_oviposit22) {
                    //改为灰色
                    changeTextviewState(tv_oviposit2);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantPaper = 0;
                    tv_oviposit22 = false;
                } else {
                    changeTextviewState(2, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantPaper = 2;
                    tv_oviposit11 = false;
                    tv_oviposit33 = false;
                    tv_oviposit22 = true;
                }
                break;
            case R.id.tv_oviposit3:
                if (tv_oviposit33) {
                    changeTextviewState(tv_oviposit3);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    pregnantPaper = 0;
                    tv_oviposit33 = false;
                } else {
                    changeTextviewState(3, tv_oviposit1, tv_oviposit2, tv_oviposit3);
                    iv_oviposit_paper.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    pregnantPaper = 3;
                    tv_oviposit11 = false;
                    tv_oviposit22 = false;
                    tv_oviposit33 = true;
                }
                break;
            // First sleep label: selecting it stores 3, not 1, matching the reversed mapping on
            // load.
            case R.id.tv_sleep1:
                if (tv_sleep11) {
                    //改为灰色
                    changeTextviewState(tv_sleep1);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySleep = 0;
                    tv_sleep11 = false;
                } else {
                    changeTextviewState(1, tv_sleep1, tv_sleep2, tv_sleep3);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailySleep = 3;
                    tv_sleep11 = true;
                    tv_sleep22 = false;
                    tv_sleep33 = false;
                }
                break;
            case R.id.tv_sleep2://质量:一般
                if (tv_sleep22) {
                    changeTextviewState(tv_sleep2);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySleep = 0;
                    tv_sleep22 = false;
                } else {
                    changeTextviewState(2, tv_sleep1, tv_sleep2, tv_sleep3);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailySleep = 2;
                    tv_sleep11 = false;
                    tv_sleep33 = false;
                    tv_sleep22 = true;
                }
                break;
            case R.id.tv_sleep3:
                if (tv_sleep33) {
                    //改为灰色
                    changeTextviewState(tv_sleep3);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySleep = 0;
                    tv_sleep33 = false;
                } else {
                    changeTextviewState(3, tv_sleep1, tv_sleep2, tv_sleep3);
                    iv_sleep.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    // The third sleep label stores 1.
                    dailySleep = 1;
                    tv_sleep11 = false;
                    tv_sleep22 = false;
                    tv_sleep33 = true;
                }
                break;
            case R.id.tv_movement1:
                if (tv_movement11) {
                    //改为灰色
                    changeTextviewState(tv_movement1);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySports = 0;
                    tv_movement11 = false;
                } else {
                    changeTextviewState(1, tv_movement1, tv_movement2, tv_movement3);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailySports = 1;
                    tv_movement11 = true;
                    tv_movement22 = false;
                    tv_movement33 = false;
                }
                break;
            case R.id.tv_movement2:
                if (tv_movement22) {
                    changeTextviewState(tv_movement2);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySports = 0;
                    tv_movement22 = false;
                } else {
                    changeTextviewState(2, tv_movement1, tv_movement2, tv_movement3);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailySports = 2;
                    tv_movement22 = true;
                    tv_movement11 = false;
                    tv_movement33 = false;
                }
                break;
            case R.id.tv_movement3:
                if (tv_movement33) {
                    //改为灰色
                    changeTextviewState(tv_movement3);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailySports = 0;
                    tv_movement33 = false;
                } else {
                    changeTextviewState(3, tv_movement1, tv_movement2, tv_movement3);
                    iv_movement.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailySports = 3;
                    tv_movement33 = true;
                    tv_movement22 = false;
                    tv_movement11 = false;
                }
                break;
            // When selecting, mood handlers clear all seven other flags, since the group has eight
            // labels.
            case R.id.tv_mood1:
                if (tv_mood11) {
                    //改为灰色
                    changeTextviewState(tv_mood1);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood11 = false;
                } else {
                    changeTextviewState(1, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyEmotion = 1;
                    tv_mood11 = true;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood2:
                if (tv_mood22) {
                    changeTextviewState(tv_mood2);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood22 = false;
                } else {
                    changeTextviewState(2, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyEmotion = 2;
                    tv_mood22 = true;
                    tv_mood11 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood3:
                if (tv_mood33) {
                    //改为灰色
                    changeTextviewState(tv_mood3);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood33 = false;
                } else {
                    changeTextviewState(3, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    // Label 3 stores code 4.
                    dailyEmotion = 4;
                    tv_mood33 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood4:
                if (tv_mood44) {
                    //改为灰色
                    changeTextviewState(tv_mood4);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood44 = false;
                } else {
                    changeTextviewState(4, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    // Label 4 stores code 5.
                    dailyEmotion = 5;
                    tv_mood44 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood5:
                if (tv_mood55) {
                    changeTextviewState(tv_mood5);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood55 = false;
                } else {
                    changeTextviewState(5, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    // Label 5 stores code 6.
                    dailyEmotion = 6;
                    tv_mood55 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood6:
                if (tv_mood66) {
                    changeTextviewState(tv_mood6);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood66 = false;
                } else {
                    changeTextviewState(6, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    // Label 6 stores code 3, which the SDK mapping turns into MOOD_ANXIOUS.
                    dailyEmotion = 3;
                    tv_mood66 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood77 = false;
                    tv_mood88 = false;
                }
                break;

            case R.id.tv_mood7:
                if (tv_mood77) {
                    changeTextviewState(tv_mood7);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood77 = false;
                } else {
                    changeTextviewState(7, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyEmotion = 7;
                    tv_mood77 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood88 = false;
                }
                break;
            case R.id.tv_mood8:
                if (tv_mood88) {
                    changeTextviewState(tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyEmotion = 0;
                    tv_mood88 = false;
                } else {
                    changeTextviewState(8, tv_mood1, tv_mood2, tv_mood3, tv_mood4, tv_mood5, tv_mood6, tv_mood7, tv_mood8);
                    iv_mood.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyEmotion = 8;
                    tv_mood88 = true;
                    tv_mood11 = false;
                    tv_mood22 = false;
                    tv_mood33 = false;
                    tv_mood44 = false;
                    tv_mood55 = false;
                    tv_mood66 = false;
                    tv_mood77 = false;
                }
                break;
            // Medicine labels toggle independently: the flag flips, the label is restyled to
            // match, and then the tag is recomputed from all six flags.
            case R.id.tv_medicine1:
                if (dailyMedicine1) {
                    //改为灰色
                    tv_medicine1.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine1.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine1 = false;
                } else {
                    tv_medicine1.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine1.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine1 = true;
                }
                // The tag goes gray only when all six flags are off; for example, clearing
                // medicine 1 while medicine 4 is on keeps tag_circle.
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            case R.id.tv_medicine2:
                if (dailyMedicine2) {
                    tv_medicine2.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine2.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine2 = false;
                } else {
                    tv_medicine2.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine2.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine2 = true;
                }
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            case R.id.tv_medicine3:
                if (dailyMedicine3) {
                    //改为灰色
                    tv_medicine3.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine3.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine3 = false;
                } else {
                    tv_medicine3.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine3.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine3 = true;
                }
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            case R.id.tv_medicine4:
                if (dailyMedicine4) {
                    tv_medicine4.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine4.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine4 = false;
                } else {
                    tv_medicine4.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine4.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine4 = true;
                }
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            case R.id.tv_medicine5:
                if (dailyMedicine5) {
                    //改为灰色
                    tv_medicine5.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine5.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine5 = false;
                } else {
                    tv_medicine5.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine5.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine5 = true;
                }
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            case R.id.tv_medicine6:
                if (dailyMedicine6) {
                    tv_medicine6.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                    tv_medicine6.setTextColor(getResources().getColor(R.color.radioText));
                    dailyMedicine6 = false;
                } else {
                    tv_medicine6.setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                    tv_medicine6.setTextColor(getResources().getColor(R.color.white));
                    dailyMedicine6 = true;
                }
                if (!dailyMedicine1 && !dailyMedicine2 && !dailyMedicine3 && !dailyMedicine4 && !dailyMedicine5 && !dailyMedicine6) {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                } else {
                    iv_medicine.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                }
                break;
            // Drinking codes equal label positions 1 to 3.
            case R.id.tv_drinking1:
                if (tv_drinking11) {
                    //改为灰色
                    changeTextviewState(tv_drinking1);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyWine = 0;
                    tv_drinking11 = false;
                } else {
                    changeTextviewState(1, tv_drinking1, tv_drinking2, tv_drinking3);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyWine = 1;
                    tv_drinking11 = true;
                    tv_drinking22 = false;
                    tv_drinking33 = false;
                }
                break;
            case R.id.tv_drinking2:
                if (tv_drinking22) {
                    //改为灰色
                    changeTextviewState(tv_drinking2);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyWine = 0;
                    tv_drinking22 = false;
                } else {
                    changeTextviewState(2, tv_drinking1, tv_drinking2, tv_drinking3);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyWine = 2;
                    tv_drinking22 = true;
                    tv_drinking11 = false;
                    tv_drinking33 = false;
                }
                break;
            case R.id.tv_drinking3:
                if (tv_drinking33) {
                    //改为灰色
                    changeTextviewState(tv_drinking3);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
                    dailyWine = 0;
                    tv_drinking33 = false;
                } else {
                    changeTextviewState(3, tv_drinking1, tv_drinking2, tv_drinking3);
                    iv_drinking.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    dailyWine = 3;
                    tv_drinking33 = true;
                    tv_drinking11 = false;
                    tv_drinking22 = false;
                }
                break;
        }
    }

    /**
     * Takes the note screen's result when it returns RESULT_NOTE for request 1; any other result
     * code leaves remarks as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == PregnancyNoteActivity.RESULT_NOTE) {
            // The returned text replaces remarks even when it is empty, and the tag follows it,
            // turning gray for empty text.
            remarks = data.getExtras().getString("result");
            if (!TextUtils.isEmpty(remarks)) {
                iv_note.setBackground(getResources().getDrawable(R.drawable.tag_circle));
            } else {
                iv_note.setBackground(getResources().getDrawable(R.drawable.tag_gray_circle));
            }
        }
    }

    /**
     * Wires the weight dialog, which needs weightDialog created by initView.
     */
    @Override
    protected void initListener() {
        super.initListener();
        weightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is kept in weight before validation, so a rejected entry still
                // prefills the next opening.
                weight = weightDialog.getText();
                float number = CommonUtils.parseFloat(weight);
                // Accepts 20 to 150 inclusive: 19.9 shows mine_weight_range and keeps the dialog
                // open, while 20 and 150 pass.
                if (!(number >= 20.0F && number <= 150.0F)) {//约定范围
                    showMessage(getString(R.string.mine_weight_range));
                } else {
                    tv_weight.setText(TextUtils.isEmpty(weight) ? "" : weight + "kg");
                    dailyWeight = number;
                    // Computes BMI with BigDecimal. Height in cm over 100 at scale 2 is exact for
                    // whole centimetres; weight is then divided by its square, HALF_UP at two
                    // decimals. For example, 60 kg and 165 cm give 1.65 and 2.7225, and 60 /
                    // 2.7225 = 22.0386 is stored as 22.04.
                    BigDecimal weightKg = new BigDecimal(dailyWeight);
                    // With height 0 the divisor below is zero, and BigDecimal.divide throws
                    // ArithmeticException.
                    BigDecimal heightM = new BigDecimal(height).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal bmi = weightKg.divide((heightM.multiply(heightM)), 2, BigDecimal.ROUND_HALF_UP);
                    dailyWeightBmi = bmi.floatValue();
                    // Hides the keyboard from the dialog's input and sets the weight tag, then
                    // dismisses the dialog, which also triggers the dismiss listener below.
                    hideKeyboard(weightDialog.etWeight);
                    iv_weight.setBackground(getResources().getDrawable(R.drawable.tag_circle));
                    weightDialog.dismiss();

                }

            }
        });

        // Runs on every dismissal, whether or not OK was accepted, and hides the keyboard using
        // tv_weight as the anchor view.
        weightDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard(tv_weight);
            }
        });
    }

    /**
     * Highlights the label at position index (1-based) and grays every other label passed. For
     * example, index 1 with three labels makes the first white on shape_label_bg and the second
     * and third radioText on shape_label_no_bg. An index above the number of labels grays them
     * all, and an index outside 1 to 8 changes nothing.
     */
    private void changeTextviewState(int index, TextView... textViews) {
        switch (index) {
            case 1:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 0) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 2:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 1) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 2) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 4:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 3) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 5:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 4) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 6:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 5) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 7:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 6) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 8:
                for (int i = 0; i < textViews.length; i++) {
                    if (i != 7) {
                        //改为灰色
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.radioText));
                    } else {
                        textViews[i].setBackground(getResources().getDrawable(R.drawable.shape_label_bg));
                        textViews[i].setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
        }
    }

    /**
     * Grays one label; used when a selected label is tapped again.
     */
    private void changeTextviewState(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.shape_label_no_bg));
        textView.setTextColor(getResources().getColor(R.color.radioText));
    }

    /**
     * 把view收起来
     *
     * @param view
     */
    private void collapse(View view, boolean isBottom) {
        // isBottom true hands the view to AnimateUtils.collapse; false hides it immediately with
        // GONE and requests a new layout.
        if (isBottom) {
            AnimateUtils.collapse(view);
        } else {
            view.setVisibility(View.GONE);
            view.requestLayout();

        }
    }

    /**
     * 把view打开来
     *
     * @param view
     */
    private void expland(View view, boolean isBottom) {
        // isBottom true animates through AnimateUtils.expand; false measures the view, makes it
        // visible and sets its height to WRAP_CONTENT so it takes the height of its content.
        if (isBottom) {
            AnimateUtils.expand(view);
        } else {
            view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setVisibility(View.VISIBLE);
            view.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
        }
    }

    /**
     * Ends the save flow outside the click handler: onPreExecute and onPostExecute run on the main
     * thread, and doInBackground runs on a worker thread.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Float> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator is shown before the wait starts.
            showLoading();
        }

        @Override
        protected Float doInBackground(Void... params) {
            try {
                // Fixed one-second pause before notifying; an interrupt only prints the trace and
                // then continues to the posts.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Posts a RefreshRecordEvent and then the OVULATION_RECORD string to the default bus,
            // in that order.
            EventBus.getDefault().post(new RefreshRecordEvent());
            EventBus.getDefault().post(OVULATION_RECORD);
            // Finishes the activity from the background method, before onPostExecute hides the
            // loading indicator.
            finish();
            return 1.0f;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Float result) {
            super.onPostExecute(result);
            // Dismisses the loading indicator shown in onPreExecute.
            dismissLoading();
        }
    }
}

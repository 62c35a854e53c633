/*
 * Wires PregnantRecordActivity's layout to the activity. Each required view is found by resource
 * id and stored in the activity's matching field, and sixty views get a click listener that sends
 * every click to the activity's single onViewClicked(View). All lookups run at once in the
 * constructor, so they only succeed once the activity's content view holds these ids. unbind()
 * reverses the wiring: it nulls every activity field it filled, then detaches each listener it
 * recorded, and it may run only once. The ll_, iv_, img_ and tv_weight views get a field but no
 * listener, while the rl_ rows get a listener but no activity field.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds the returned object can release the bindings
 * through unbind(). The binding owns only the listener registrations and its own View references;
 * the views themselves stay in the window's hierarchy.
 */
public class PregnantRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). Null here is the marker that bindings are
     * already cleared, so a second unbind() throws instead of touching null View fields.
     */
    private PregnantRecordActivity target;
    // Views with click listeners, kept so unbind() can detach them
    private View backView;
    private View tvConfirmView;
    /**
     * Menstrual option fields come in groups of three per category (colour, amount, dysmenorrhea,
     * blood). Each group is kept in the same order as the constructor binds it and unbind()
     * releases it.
     */
    private View tvMenstrualColor1View;
    private View tvMenstrualColor2View;
    private View tvMenstrualColor3View;
    private View tvMenstrualAmount1View;
    private View tvMenstrualAmount2View;
    private View tvMenstrualAmount3View;
    private View tvMenstrualDysmenorrhea1View;
    private View tvMenstrualDysmenorrhea2View;
    private View tvMenstrualDysmenorrhea3View;
    private View tvMenstrualBlood1View;
    private View tvMenstrualBlood2View;
    private View tvMenstrualBlood3View;
    /**
     * The two cervical groups have three views each. Like every field in this block, each is
     * assigned exactly once in the constructor and is non-null until unbind() clears it.
     */
    private View tvCervicalCharacter1View;
    private View tvCervicalCharacter2View;
    private View tvCervicalCharacter3View;
    private View tvCervicalAmount1View;
    private View tvCervicalAmount2View;
    private View tvCervicalAmount3View;
    /**
     * The her_record and oviposit groups hold three option views each, bound and released the same
     * way as the menstrual groups.
     */
    private View tvHerRecord1View;
    private View tvHerRecord2View;
    private View tvHerRecord3View;
    private View tvOviposit1View;
    private View tvOviposit2View;
    private View tvOviposit3View;
    private View tvSleep1View;
    private View tvSleep2View;
    private View tvSleep3View;
    /**
     * The mood group is the largest, with eight views, tv_mood1 through tv_mood8. Adding or
     * removing a mood option means changing this list, the constructor block and the unbind()
     * block together.
     */
    private View tvMood1View;
    private View tvMood2View;
    private View tvMood3View;
    private View tvMood4View;
    private View tvMood5View;
    private View tvMood6View;
    private View tvMood7View;
    private View tvMood8View;
    private View tvMovement1View;
    private View tvMovement2View;
    private View tvMovement3View;
    /**
     * The medicine group has six views and the drinking group three. The counts must match the
     * tv_medicine and tv_drinking ids present in the layout, or a lookup throws.
     */
    private View tvMedicine1View;
    private View tvMedicine2View;
    private View tvMedicine3View;
    private View tvMedicine4View;
    private View tvMedicine5View;
    private View tvMedicine6View;
    private View tvDrinking1View;
    private View tvDrinking2View;
    private View tvDrinking3View;
    /**
     * The rl_ row views are never stored in the activity, so these fields are the only reference
     * unbind() has for detaching their listeners.
     */
    private View rlMenstrualDetailsView;
    private View rlCervicalMucusView;
    private View rlHerRecordView;
    private View rlOvipositPaperView;
    private View rlSleepView;
    private View rlMoodView;
    private View rlMovementView;
    private View rlWeightView;
    private View rlMedicineView;
    private View rlDrinkingView;
    private View rlNoteView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window, including the content set by setContentView. Calling this before that content exists
     * makes the first lookup, R.id.back, throw.
     */
    public PregnantRecordActivity_ViewBinding(PregnantRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view as the search scope; every id below must exist under source. The steps
     * run top to bottom, and a missing id or wrong type throws out of the constructor. Fields
     * assigned before that point stay set, and no Unbinder is returned to release them.
     */
    public PregnantRecordActivity_ViewBinding(PregnantRecordActivity target, View source) {
        this.target = target;

        // One local variable is reused for every lookup. Its value is copied into the matching
        // ...View field before the listener is attached, so the reference outlives this
        // constructor for unbind().
        View view;
        // The description string plays no part in the lookup. findRequiredView only puts it into
        // the exception message when the id is absent, naming the field and the method that depend
        // on the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws with the field
        // description on a mismatch. The layout's back element must therefore be a RelativeLayout
        // or a subclass of it.
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // After one click, DebouncingOnClickListener disables every debouncing listener until a
        // runnable posted on the clicked view runs. A second tap on any bound view before then is
        // ignored, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter target, not the field. Clicks would
                // still reach the activity after unbind() nulls this.target, which is why unbind()
                // also removes each listener.
                target.onViewClicked(v);
            }
        });
        // tv_confirm goes through the same find, cast, store and listen steps as back. Both call
        // the same onViewClicked, so the activity can only tell them apart by the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. The ll_
        // containers must be LinearLayouts in the layout, and because no View field records them,
        // unbind() only nulls their activity fields.
        target.ll_menstrual = Utils.findRequiredViewAsType(source, R.id.ll_menstrual, "field 'll_menstrual'", LinearLayout.class);
        target.ll_menstrual_details = Utils.findRequiredViewAsType(source, R.id.ll_menstrual_details, "field 'll_menstrual_details'", LinearLayout.class);
        target.ll_cervical_mucus = Utils.findRequiredViewAsType(source, R.id.ll_cervical_mucus, "field 'll_cervical_mucus'", LinearLayout.class);
        target.ll_her_record = Utils.findRequiredViewAsType(source, R.id.ll_her_record, "field 'll_her_record'", LinearLayout.class);
        target.ll_oviposit_paper = Utils.findRequiredViewAsType(source, R.id.ll_oviposit_paper, "field 'll_oviposit_paper'", LinearLayout.class);
        target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
        target.ll_mood = Utils.findRequiredViewAsType(source, R.id.ll_mood, "field 'll_mood'", LinearLayout.class);
        target.ll_movement = Utils.findRequiredViewAsType(source, R.id.ll_movement, "field 'll_movement'", LinearLayout.class);
        target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
        target.ll_drinking = Utils.findRequiredViewAsType(source, R.id.ll_drinking, "field 'll_drinking'", LinearLayout.class);
        // Sections get an iv_ and an img_ ImageView for display only. Each must be an ImageView in
        // the layout, and a missing one aborts the constructor like any other required view.
        target.iv_menstrual_details = Utils.findRequiredViewAsType(source, R.id.iv_menstrual_details, "field 'iv_menstrual_details'", ImageView.class);
        target.img_menstrual_details = Utils.findRequiredViewAsType(source, R.id.img_menstrual_details, "field 'img_menstrual_details'", ImageView.class);
        target.iv_cervical_mucus = Utils.findRequiredViewAsType(source, R.id.iv_cervical_mucus, "field 'iv_cervical_mucus'", ImageView.class);
        target.img_cervical_mucus = Utils.findRequiredViewAsType(source, R.id.img_cervical_mucus, "field 'img_cervical_mucus'", ImageView.class);
        target.iv_her_record = Utils.findRequiredViewAsType(source, R.id.iv_her_record, "field 'iv_her_record'", ImageView.class);
        target.img_her_record = Utils.findRequiredViewAsType(source, R.id.img_her_record, "field 'img_her_record'", ImageView.class);
        target.iv_oviposit_paper = Utils.findRequiredViewAsType(source, R.id.iv_oviposit_paper, "field 'iv_oviposit_paper'", ImageView.class);
        target.img_oviposit_paper = Utils.findRequiredViewAsType(source, R.id.img_oviposit_paper, "field 'img_oviposit_paper'", ImageView.class);
        target.iv_sleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'iv_sleep'", ImageView.class);
        target.img_sleep = Utils.findRequiredViewAsType(source, R.id.img_sleep, "field 'img_sleep'", ImageView.class);
        target.iv_mood = Utils.findRequiredViewAsType(source, R.id.iv_mood, "field 'iv_mood'", ImageView.class);
        target.img_mood = Utils.findRequiredViewAsType(source, R.id.img_mood, "field 'img_mood'", ImageView.class);
        target.iv_movement = Utils.findRequiredViewAsType(source, R.id.iv_movement, "field 'iv_movement'", ImageView.class);
        target.img_movement = Utils.findRequiredViewAsType(source, R.id.img_movement, "field 'img_movement'", ImageView.class);
        // The weight section gets only an iv_ image with no img_ partner, unlike the sections
        // bound above it.
        target.iv_weight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'iv_weight'", ImageView.class);
        target.iv_medicine = Utils.findRequiredViewAsType(source, R.id.iv_medicine, "field 'iv_medicine'", ImageView.class);
        target.img_medicine = Utils.findRequiredViewAsType(source, R.id.img_medicine, "field 'img_medicine'", ImageView.class);
        target.iv_drinking = Utils.findRequiredViewAsType(source, R.id.iv_drinking, "field 'iv_drinking'", ImageView.class);
        target.img_drinking = Utils.findRequiredViewAsType(source, R.id.img_drinking, "field 'img_drinking'", ImageView.class);
        // The note section likewise gets only iv_note. Its click comes from rl_note further down,
        // not from any view bound here.
        target.iv_note = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'iv_note'", ImageView.class);
        // tv_weight is a display-only TextView. Clicks for the weight section come from the
        // rl_weight row, which is bound later with a listener but no field.
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        // Starts the menstrual colour group: three TextViews, each stored in the activity,
        // recorded in its own View field and given its own debouncing listener. All three report
        // to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_menstrual_color1, "field 'tv_menstrual_color1' and method 'onViewClicked'");
        target.tv_menstrual_color1 = Utils.castView(view, R.id.tv_menstrual_color1, "field 'tv_menstrual_color1'", TextView.class);
        tvMenstrualColor1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_color2, "field 'tv_menstrual_color2' and method 'onViewClicked'");
        target.tv_menstrual_color2 = Utils.castView(view, R.id.tv_menstrual_color2, "field 'tv_menstrual_color2'", TextView.class);
        tvMenstrualColor2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_color3, "field 'tv_menstrual_color3' and method 'onViewClicked'");
        target.tv_menstrual_color3 = Utils.castView(view, R.id.tv_menstrual_color3, "field 'tv_menstrual_color3'", TextView.class);
        tvMenstrualColor3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The menstrual amount group has three options wired exactly like the colour group. The
        // clicked view is the only thing that distinguishes them in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_menstrual_amount1, "field 'tv_menstrual_amount1' and method 'onViewClicked'");
        target.tv_menstrual_amount1 = Utils.castView(view, R.id.tv_menstrual_amount1, "field 'tv_menstrual_amount1'", TextView.class);
        tvMenstrualAmount1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_amount2, "field 'tv_menstrual_amount2' and method 'onViewClicked'");
        target.tv_menstrual_amount2 = Utils.castView(view, R.id.tv_menstrual_amount2, "field 'tv_menstrual_amount2'", TextView.class);
        tvMenstrualAmount2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_amount3, "field 'tv_menstrual_amount3' and method 'onViewClicked'");
        target.tv_menstrual_amount3 = Utils.castView(view, R.id.tv_menstrual_amount3, "field 'tv_menstrual_amount3'", TextView.class);
        tvMenstrualAmount3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The dysmenorrhea group has three options. Each id must exist and be a TextView, or
        // castView throws and the views after it in this constructor are left unbound.
        view = Utils.findRequiredView(source, R.id.tv_menstrual_dysmenorrhea1, "field 'tv_menstrual_dysmenorrhea1' and method 'onViewClicked'");
        target.tv_menstrual_dysmenorrhea1 = Utils.castView(view, R.id.tv_menstrual_dysmenorrhea1, "field 'tv_menstrual_dysmenorrhea1'", TextView.class);
        tvMenstrualDysmenorrhea1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_dysmenorrhea2, "field 'tv_menstrual_dysmenorrhea2' and method 'onViewClicked'");
        target.tv_menstrual_dysmenorrhea2 = Utils.castView(view, R.id.tv_menstrual_dysmenorrhea2, "field 'tv_menstrual_dysmenorrhea2'", TextView.class);
        tvMenstrualDysmenorrhea2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_dysmenorrhea3, "field 'tv_menstrual_dysmenorrhea3' and method 'onViewClicked'");
        target.tv_menstrual_dysmenorrhea3 = Utils.castView(view, R.id.tv_menstrual_dysmenorrhea3, "field 'tv_menstrual_dysmenorrhea3'", TextView.class);
        tvMenstrualDysmenorrhea3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The menstrual blood group has three options. It is the last menstrual group; the
        // cervical groups follow in the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_menstrual_blood1, "field 'tv_menstrual_blood1' and method 'onViewClicked'");
        target.tv_menstrual_blood1 = Utils.castView(view, R.id.tv_menstrual_blood1, "field 'tv_menstrual_blood1'", TextView.class);
        tvMenstrualBlood1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_blood2, "field 'tv_menstrual_blood2' and method 'onViewClicked'");
        target.tv_menstrual_blood2 = Utils.castView(view, R.id.tv_menstrual_blood2, "field 'tv_menstrual_blood2'", TextView.class);
        tvMenstrualBlood2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_blood3, "field 'tv_menstrual_blood3' and method 'onViewClicked'");
        target.tv_menstrual_blood3 = Utils.castView(view, R.id.tv_menstrual_blood3, "field 'tv_menstrual_blood3'", TextView.class);
        tvMenstrualBlood3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cervical character group has three options. Each view gets a separate listener
        // instance, though every instance makes the same call.
        view = Utils.findRequiredView(source, R.id.tv_cervical_character1, "field 'tv_cervical_character1' and method 'onViewClicked'");
        target.tv_cervical_character1 = Utils.castView(view, R.id.tv_cervical_character1, "field 'tv_cervical_character1'", TextView.class);
        tvCervicalCharacter1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cervical_character2, "field 'tv_cervical_character2' and method 'onViewClicked'");
        target.tv_cervical_character2 = Utils.castView(view, R.id.tv_cervical_character2, "field 'tv_cervical_character2'", TextView.class);
        tvCervicalCharacter2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cervical_character3, "field 'tv_cervical_character3' and method 'onViewClicked'");
        target.tv_cervical_character3 = Utils.castView(view, R.id.tv_cervical_character3, "field 'tv_cervical_character3'", TextView.class);
        tvCervicalCharacter3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cervical amount group has three options, recorded in tvCervicalAmount1View through
        // tvCervicalAmount3View for unbind().
        view = Utils.findRequiredView(source, R.id.tv_cervical_amount1, "field 'tv_cervical_amount1' and method 'onViewClicked'");
        target.tv_cervical_amount1 = Utils.castView(view, R.id.tv_cervical_amount1, "field 'tv_cervical_amount1'", TextView.class);
        tvCervicalAmount1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cervical_amount2, "field 'tv_cervical_amount2' and method 'onViewClicked'");
        target.tv_cervical_amount2 = Utils.castView(view, R.id.tv_cervical_amount2, "field 'tv_cervical_amount2'", TextView.class);
        tvCervicalAmount2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cervical_amount3, "field 'tv_cervical_amount3' and method 'onViewClicked'");
        target.tv_cervical_amount3 = Utils.castView(view, R.id.tv_cervical_amount3, "field 'tv_cervical_amount3'", TextView.class);
        tvCervicalAmount3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The her_record group has three options bound the same way; their field names are used as
        // they appear in the layout ids.
        view = Utils.findRequiredView(source, R.id.tv_her_record1, "field 'tv_her_record1' and method 'onViewClicked'");
        target.tv_her_record1 = Utils.castView(view, R.id.tv_her_record1, "field 'tv_her_record1'", TextView.class);
        tvHerRecord1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_her_record2, "field 'tv_her_record2' and method 'onViewClicked'");
        target.tv_her_record2 = Utils.castView(view, R.id.tv_her_record2, "field 'tv_her_record2'", TextView.class);
        tvHerRecord2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_her_record3, "field 'tv_her_record3' and method 'onViewClicked'");
        target.tv_her_record3 = Utils.castView(view, R.id.tv_her_record3, "field 'tv_her_record3'", TextView.class);
        tvHerRecord3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The oviposit group has three options. The rl_oviposit_paper row that also reports clicks
        // for this section is bound separately near the end.
        view = Utils.findRequiredView(source, R.id.tv_oviposit1, "field 'tv_oviposit1' and method 'onViewClicked'");
        target.tv_oviposit1 = Utils.castView(view, R.id.tv_oviposit1, "field 'tv_oviposit1'", TextView.class);
        tvOviposit1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oviposit2, "field 'tv_oviposit2' and method 'onViewClicked'");
        target.tv_oviposit2 = Utils.castView(view, R.id.tv_oviposit2, "field 'tv_oviposit2'", TextView.class);
        tvOviposit2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oviposit3, "field 'tv_oviposit3' and method 'onViewClicked'");
        target.tv_oviposit3 = Utils.castView(view, R.id.tv_oviposit3, "field 'tv_oviposit3'", TextView.class);
        tvOviposit3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sleep group has three options, each reporting to onViewClicked under its own id.
        view = Utils.findRequiredView(source, R.id.tv_sleep1, "field 'tv_sleep1' and method 'onViewClicked'");
        target.tv_sleep1 = Utils.castView(view, R.id.tv_sleep1, "field 'tv_sleep1'", TextView.class);
        tvSleep1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleep2, "field 'tv_sleep2' and method 'onViewClicked'");
        target.tv_sleep2 = Utils.castView(view, R.id.tv_sleep2, "field 'tv_sleep2'", TextView.class);
        tvSleep2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleep3, "field 'tv_sleep3' and method 'onViewClicked'");
        target.tv_sleep3 = Utils.castView(view, R.id.tv_sleep3, "field 'tv_sleep3'", TextView.class);
        tvSleep3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Starts the eight-view mood group, bound one id at a time in numeric order from tv_mood1.
        view = Utils.findRequiredView(source, R.id.tv_mood1, "field 'tv_mood1' and method 'onViewClicked'");
        target.tv_mood1 = Utils.castView(view, R.id.tv_mood1, "field 'tv_mood1'", TextView.class);
        tvMood1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood2, "field 'tv_mood2' and method 'onViewClicked'");
        target.tv_mood2 = Utils.castView(view, R.id.tv_mood2, "field 'tv_mood2'", TextView.class);
        tvMood2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood3, "field 'tv_mood3' and method 'onViewClicked'");
        target.tv_mood3 = Utils.castView(view, R.id.tv_mood3, "field 'tv_mood3'", TextView.class);
        tvMood3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood4, "field 'tv_mood4' and method 'onViewClicked'");
        target.tv_mood4 = Utils.castView(view, R.id.tv_mood4, "field 'tv_mood4'", TextView.class);
        tvMood4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood5, "field 'tv_mood5' and method 'onViewClicked'");
        target.tv_mood5 = Utils.castView(view, R.id.tv_mood5, "field 'tv_mood5'", TextView.class);
        tvMood5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood6, "field 'tv_mood6' and method 'onViewClicked'");
        target.tv_mood6 = Utils.castView(view, R.id.tv_mood6, "field 'tv_mood6'", TextView.class);
        tvMood6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mood7, "field 'tv_mood7' and method 'onViewClicked'");
        target.tv_mood7 = Utils.castView(view, R.id.tv_mood7, "field 'tv_mood7'", TextView.class);
        tvMood7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_mood8 closes the mood group. Every mood view, like all others here, shares the same
        // global debounce, so taps across different moods within one debounce window also count as
        // one.
        view = Utils.findRequiredView(source, R.id.tv_mood8, "field 'tv_mood8' and method 'onViewClicked'");
        target.tv_mood8 = Utils.castView(view, R.id.tv_mood8, "field 'tv_mood8'", TextView.class);
        tvMood8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The movement group has three options wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_movement1, "field 'tv_movement1' and method 'onViewClicked'");
        target.tv_movement1 = Utils.castView(view, R.id.tv_movement1, "field 'tv_movement1'", TextView.class);
        tvMovement1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_movement2, "field 'tv_movement2' and method 'onViewClicked'");
        target.tv_movement2 = Utils.castView(view, R.id.tv_movement2, "field 'tv_movement2'", TextView.class);
        tvMovement2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_movement3, "field 'tv_movement3' and method 'onViewClicked'");
        target.tv_movement3 = Utils.castView(view, R.id.tv_movement3, "field 'tv_movement3'", TextView.class);
        tvMovement3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Starts the six-view medicine group, bound in order from tv_medicine1 to tv_medicine6.
        view = Utils.findRequiredView(source, R.id.tv_medicine1, "field 'tv_medicine1' and method 'onViewClicked'");
        target.tv_medicine1 = Utils.castView(view, R.id.tv_medicine1, "field 'tv_medicine1'", TextView.class);
        tvMedicine1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medicine2, "field 'tv_medicine2' and method 'onViewClicked'");
        target.tv_medicine2 = Utils.castView(view, R.id.tv_medicine2, "field 'tv_medicine2'", TextView.class);
        tvMedicine2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medicine3, "field 'tv_medicine3' and method 'onViewClicked'");
        target.tv_medicine3 = Utils.castView(view, R.id.tv_medicine3, "field 'tv_medicine3'", TextView.class);
        tvMedicine3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medicine4, "field 'tv_medicine4' and method 'onViewClicked'");
        target.tv_medicine4 = Utils.castView(view, R.id.tv_medicine4, "field 'tv_medicine4'", TextView.class);
        tvMedicine4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medicine5, "field 'tv_medicine5' and method 'onViewClicked'");
        target.tv_medicine5 = Utils.castView(view, R.id.tv_medicine5, "field 'tv_medicine5'", TextView.class);
        tvMedicine5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medicine6, "field 'tv_medicine6' and method 'onViewClicked'");
        target.tv_medicine6 = Utils.castView(view, R.id.tv_medicine6, "field 'tv_medicine6'", TextView.class);
        tvMedicine6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drinking group has three options and is the last of the option groups. After it come
        // the switch image and the rl_ section rows.
        view = Utils.findRequiredView(source, R.id.tv_drinking1, "field 'tv_drinking1' and method 'onViewClicked'");
        target.tv_drinking1 = Utils.castView(view, R.id.tv_drinking1, "field 'tv_drinking1'", TextView.class);
        tvDrinking1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drinking2, "field 'tv_drinking2' and method 'onViewClicked'");
        target.tv_drinking2 = Utils.castView(view, R.id.tv_drinking2, "field 'tv_drinking2'", TextView.class);
        tvDrinking2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drinking3, "field 'tv_drinking3' and method 'onViewClicked'");
        target.tv_drinking3 = Utils.castView(view, R.id.tv_drinking3, "field 'tv_drinking3'", TextView.class);
        tvDrinking3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_menstrual_switch is display-only and has no listener here. Any toggling of it would
        // happen in the activity, driven by clicks on other views.
        target.iv_menstrual_switch = Utils.findRequiredViewAsType(source, R.id.iv_menstrual_switch, "field 'iv_menstrual_switch'", ImageView.class);
        // From here each rl_ row is looked up only for its click. Its description names just the
        // method, and the view goes into a binding field, never into the activity.
        view = Utils.findRequiredView(source, R.id.rl_menstrual_details, "method 'onViewClicked'");
        rlMenstrualDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cervical mucus row, like every rl_ row, hands the row view itself to onViewClicked,
        // so its id differs from those of the option TextViews.
        view = Utils.findRequiredView(source, R.id.rl_cervical_mucus, "method 'onViewClicked'");
        rlCervicalMucusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_her_record, "method 'onViewClicked'");
        rlHerRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_oviposit_paper, "method 'onViewClicked'");
        rlOvipositPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sleep, "method 'onViewClicked'");
        rlSleepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mood, "method 'onViewClicked'");
        rlMoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_movement, "method 'onViewClicked'");
        rlMovementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The weight row is the clickable part of the weight section; tv_weight and iv_weight
        // above are display views only.
        view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
        rlWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_medicine, "method 'onViewClicked'");
        rlMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_drinking, "method 'onViewClicked'");
        rlDrinkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_note is the last view bound. Once this listener is attached the constructor returns,
        // and all sixty View fields are non-null.
        view = Utils.findRequiredView(source, R.id.rl_note, "method 'onViewClicked'");
        rlNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the clearing starts, while the activity's
        // fields are still reachable through the local.
        PregnantRecordActivity target = this.target;
        // A second unbind() throws here because this.target is already null. That guard also keeps
        // the View fields below from being dereferenced after they have been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first makes the double-call check hold even if an exception is thrown
        // partway through the clearing.
        this.target = null;

        // Clears every activity field the constructor assigned, so the activity stops holding
        // these views. Activity code that reads them after unbind() gets null.
        target.back = null;
        target.tv_confirm = null;
        target.ll_menstrual = null;
        target.ll_menstrual_details = null;
        target.ll_cervical_mucus = null;
        target.ll_her_record = null;
        target.ll_oviposit_paper = null;
        target.ll_sleep = null;
        target.ll_mood = null;
        target.ll_movement = null;
        target.ll_medicine = null;
        target.ll_drinking = null;
        target.iv_menstrual_details = null;
        target.img_menstrual_details = null;
        target.iv_cervical_mucus = null;
        target.img_cervical_mucus = null;
        target.iv_her_record = null;
        target.img_her_record = null;
        target.iv_oviposit_paper = null;
        target.img_oviposit_paper = null;
        target.iv_sleep = null;
        target.img_sleep = null;
        target.iv_mood = null;
        target.img_mood = null;
        target.iv_movement = null;
        target.img_movement = null;
        target.iv_weight = null;
        target.iv_medicine = null;
        target.img_medicine = null;
        target.iv_drinking = null;
        target.img_drinking = null;
        target.iv_note = null;
        target.tv_weight = null;
        target.tv_menstrual_color1 = null;
        target.tv_menstrual_color2 = null;
        target.tv_menstrual_color3 = null;
        target.tv_menstrual_amount1 = null;
        target.tv_menstrual_amount2 = null;
        target.tv_menstrual_amount3 = null;
        target.tv_menstrual_dysmenorrhea1 = null;
        target.tv_menstrual_dysmenorrhea2 = null;
        target.tv_menstrual_dysmenorrhea3 = null;
        target.tv_menstrual_blood1 = null;
        target.tv_menstrual_blood2 = null;
        target.tv_menstrual_blood3 = null;
        target.tv_cervical_character1 = null;
        target.tv_cervical_character2 = null;
        target.tv_cervical_character3 = null;
        target.tv_cervical_amount1 = null;
        target.tv_cervical_amount2 = null;
        target.tv_cervical_amount3 = null;
        target.tv_her_record1 = null;
        target.tv_her_record2 = null;
        target.tv_her_record3 = null;
        target.tv_oviposit1 = null;
        target.tv_oviposit2 = null;
        target.tv_oviposit3 = null;
        target.tv_sleep1 = null;
        target.tv_sleep2 = null;
        target.tv_sleep3 = null;
        target.tv_mood1 = null;
        target.tv_mood2 = null;
        target.tv_mood3 = null;
        target.tv_mood4 = null;
        target.tv_mood5 = null;
        target.tv_mood6 = null;
        target.tv_mood7 = null;
        target.tv_mood8 = null;
        target.tv_movement1 = null;
        target.tv_movement2 = null;
        target.tv_movement3 = null;
        target.tv_medicine1 = null;
        target.tv_medicine2 = null;
        target.tv_medicine3 = null;
        target.tv_medicine4 = null;
        target.tv_medicine5 = null;
        target.tv_medicine6 = null;
        target.tv_drinking1 = null;
        target.tv_drinking2 = null;
        target.tv_drinking3 = null;
        // The last activity field cleared is iv_menstrual_switch. The rl_ rows need no entry here
        // because the activity never received them.
        target.iv_menstrual_switch = null;

        // Listener removal runs after the fields are cleared. It uses the binding's own View
        // references, which stay non-null because the constructor set them all and this method
        // runs at most once.
        View view;
        view = backView;
        // With the listener removed, a tap on back no longer reaches onViewClicked, even though
        // the anonymous listener had captured the activity.
        view.setOnClickListener(null);
        // Dropping the reference lets the binding release the view. Each following triple does the
        // same: read the field, detach the listener, null the field.
        backView = null;
        view = tvConfirmView;
        view.setOnClickListener(null);
        tvConfirmView = null;
        view = tvMenstrualColor1View;
        view.setOnClickListener(null);
        tvMenstrualColor1View = null;
        view = tvMenstrualColor2View;
        view.setOnClickListener(null);
        tvMenstrualColor2View = null;
        view = tvMenstrualColor3View;
        view.setOnClickListener(null);
        tvMenstrualColor3View = null;
        view = tvMenstrualAmount1View;
        view.setOnClickListener(null);
        tvMenstrualAmount1View = null;
        view = tvMenstrualAmount2View;
        view.setOnClickListener(null);
        tvMenstrualAmount2View = null;
        view = tvMenstrualAmount3View;
        view.setOnClickListener(null);
        tvMenstrualAmount3View = null;
        view = tvMenstrualDysmenorrhea1View;
        view.setOnClickListener(null);
        tvMenstrualDysmenorrhea1View = null;
        view = tvMenstrualDysmenorrhea2View;
        view.setOnClickListener(null);
        tvMenstrualDysmenorrhea2View = null;
        view = tvMenstrualDysmenorrhea3View;
        view.setOnClickListener(null);
        tvMenstrualDysmenorrhea3View = null;
        view = tvMenstrualBlood1View;
        view.setOnClickListener(null);
        tvMenstrualBlood1View = null;
        view = tvMenstrualBlood2View;
        view.setOnClickListener(null);
        tvMenstrualBlood2View = null;
        view = tvMenstrualBlood3View;
        view.setOnClickListener(null);
        tvMenstrualBlood3View = null;
        view = tvCervicalCharacter1View;
        view.setOnClickListener(null);
        tvCervicalCharacter1View = null;
        view = tvCervicalCharacter2View;
        view.setOnClickListener(null);
        tvCervicalCharacter2View = null;
        view = tvCervicalCharacter3View;
        view.setOnClickListener(null);
        tvCervicalCharacter3View = null;
        view = tvCervicalAmount1View;
        view.setOnClickListener(null);
        tvCervicalAmount1View = null;
        view = tvCervicalAmount2View;
        view.setOnClickListener(null);
        tvCervicalAmount2View = null;
        view = tvCervicalAmount3View;
        view.setOnClickListener(null);
        tvCervicalAmount3View = null;
        view = tvHerRecord1View;
        view.setOnClickListener(null);
        tvHerRecord1View = null;
        view = tvHerRecord2View;
        view.setOnClickListener(null);
        tvHerRecord2View = null;
        view = tvHerRecord3View;
        view.setOnClickListener(null);
        tvHerRecord3View = null;
        view = tvOviposit1View;
        view.setOnClickListener(null);
        tvOviposit1View = null;
        view = tvOviposit2View;
        view.setOnClickListener(null);
        tvOviposit2View = null;
        view = tvOviposit3View;
        view.setOnClickListener(null);
        tvOviposit3View = null;
        view = tvSleep1View;
        view.setOnClickListener(null);
        tvSleep1View = null;
        view = tvSleep2View;
        view.setOnClickListener(null);
        tvSleep2View = null;
        view = tvSleep3View;
        view.setOnClickListener(null);
        tvSleep3View = null;
        // The mood views are detached in numeric order, matching their declaration and binding
        // order.
        view = tvMood1View;
        view.setOnClickListener(null);
        tvMood1View = null;
        view = tvMood2View;
        view.setOnClickListener(null);
        tvMood2View = null;
        view = tvMood3View;
        view.setOnClickListener(null);
        tvMood3View = null;
        view = tvMood4View;
        view.setOnClickListener(null);
        tvMood4View = null;
        view = tvMood5View;
        view.setOnClickListener(null);
        tvMood5View = null;
        view = tvMood6View;
        view.setOnClickListener(null);
        tvMood6View = null;
        view = tvMood7View;
        view.setOnClickListener(null);
        tvMood7View = null;
        view = tvMood8View;
        view.setOnClickListener(null);
        tvMood8View = null;
        view = tvMovement1View;
        view.setOnClickListener(null);
        tvMovement1View = null;
        view = tvMovement2View;
        view.setOnClickListener(null);
        tvMovement2View = null;
        view = tvMovement3View;
        view.setOnClickListener(null);
        tvMovement3View = null;
        view = tvMedicine1View;
        view.setOnClickListener(null);
        tvMedicine1View = null;
        view = tvMedicine2View;
        view.setOnClickListener(null);
        tvMedicine2View = null;
        view = tvMedicine3View;
        view.setOnClickListener(null);
        tvMedicine3View = null;
        view = tvMedicine4View;
        view.setOnClickListener(null);
        tvMedicine4View = null;
        view = tvMedicine5View;
        view.setOnClickListener(null);
        tvMedicine5View = null;
        view = tvMedicine6View;
        view.setOnClickListener(null);
        tvMedicine6View = null;
        view = tvDrinking1View;
        view.setOnClickListener(null);
        tvDrinking1View = null;
        view = tvDrinking2View;
        view.setOnClickListener(null);
        tvDrinking2View = null;
        view = tvDrinking3View;
        view.setOnClickListener(null);
        tvDrinking3View = null;
        // The rl_ rows are reachable only through these fields, so this is the only place their
        // listeners are removed.
        view = rlMenstrualDetailsView;
        view.setOnClickListener(null);
        rlMenstrualDetailsView = null;
        view = rlCervicalMucusView;
        view.setOnClickListener(null);
        rlCervicalMucusView = null;
        view = rlHerRecordView;
        view.setOnClickListener(null);
        rlHerRecordView = null;
        view = rlOvipositPaperView;
        view.setOnClickListener(null);
        rlOvipositPaperView = null;
        view = rlSleepView;
        view.setOnClickListener(null);
        rlSleepView = null;
        view = rlMoodView;
        view.setOnClickListener(null);
        rlMoodView = null;
        view = rlMovementView;
        view.setOnClickListener(null);
        rlMovementView = null;
        // The weight row is detached like the others; tv_weight was already nulled in the activity
        // above.
        view = rlWeightView;
        view.setOnClickListener(null);
        rlWeightView = null;
        view = rlMedicineView;
        view.setOnClickListener(null);
        rlMedicineView = null;
        view = rlDrinkingView;
        view.setOnClickListener(null);
        rlDrinkingView = null;
        // rl_note is the last listener detached. After this, every View field is null and
        // this.target is null, so the binding holds no views.
        view = rlNoteView;
        view.setOnClickListener(null);
        rlNoteView = null;
    }
}

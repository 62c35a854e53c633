/*
 * RecyclerView holder whose item view must itself be a TextView; the constructor casts it and
 * throws ClassCastException otherwise.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public LetterHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}

/*
 * Fragment whose view is inflated from fragment_ecg with no parent given, so the layout_*
 * attributes on the layout's root are not applied from a container.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.R;

public class EcgFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecg, null);
        return view;
    }
}

/*
 * Fragment with no logic that inflates fragment_temp with no parent view and returns it as its
 * view.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.R;

public class TempFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp,null);
        return view;
    }
}

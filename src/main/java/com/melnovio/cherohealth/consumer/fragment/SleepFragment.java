/*
 * Shows the fixed fragment_sleep layout, inflated with a null parent, so the root's layout
 * parameters are not applied against the container.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.R;

public class SleepFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_sleep, null);
  }
}

/*
 * Binds the fragment's ListView from the inflated root view and clears it again on unbind. unbind
 * nulls the target first, so a second call throws IllegalStateException instead of running twice.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaInformationFragment_ViewBinding implements Unbinder {
  private MediaInformationFragment target;

  public MediaInformationFragment_ViewBinding(MediaInformationFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.sleep_media_information_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MediaInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}

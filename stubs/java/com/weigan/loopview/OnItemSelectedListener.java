/* Stand-in for the LoopView wheel library (com.weigan:loopview, not served): only what this app calls. */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    /** index: position in the list given to LoopView.setItems. */
    void onItemSelected(int index);
}

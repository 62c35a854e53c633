/* Stand-in for the Banner 1.x carousel (com.youth.banner, not served): only what this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}

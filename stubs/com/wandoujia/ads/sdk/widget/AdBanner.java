// Plain stand-in for the ad SDK, which can't be had here: the banner is a flipper whose flipping is the auto-scroll.
package com.wandoujia.ads.sdk.widget;

import android.view.View;
import android.widget.ViewFlipper;

public class AdBanner {
    private final ViewFlipper view;

    public AdBanner(ViewFlipper view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void startAutoScroll() {
        view.startFlipping();
    }

    public void stopAutoScroll() {
        view.stopFlipping();
    }
}

// Plain stand-in for the ad SDK, which can't be had here: the interstitial is a dialog.
package com.wandoujia.ads.sdk;

import android.app.Activity;
import android.app.Dialog;

public class InterstitialAd {
    private final Activity activity;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adId) {
        this.activity = activity;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (Ads.started) {
            listener.onAdReady();
        } else {
            listener.onLoadFailure();
        }
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(Ads.placeholder(activity));
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
        listener.onAdPresent();
    }
}

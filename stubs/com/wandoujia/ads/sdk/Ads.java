// Plain stand-in for the ad SDK, which can't be had here: ads load only once init has run.
package com.wandoujia.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wandoujia.ads.sdk.loader.Fetcher;
import com.wandoujia.ads.sdk.widget.AdBanner;

import java.util.HashMap;
import java.util.Map;

public class Ads {
    static boolean started;
    private static final Map<String, Integer> ready = new HashMap<>();

    public static void init(Context context, String appId, String secretKey) {
        started = true;
    }

    public static void preLoad(Context context, Fetcher.AdFormat format, String category, String adId, AdListener listener) {
        if (!started) {
            listener.onLoadFailure();
            return;
        }
        ready.merge(category, 1, Integer::sum);
        listener.onAdReady();
    }

    public static int getUpdateAdCount(String category) {
        return ready.getOrDefault(category, 0);
    }

    public static AdBanner showBannerAd(Activity activity, ViewGroup container, String adId) {
        ViewFlipper flipper = new ViewFlipper(activity);
        flipper.addView(placeholder(activity));
        container.addView(flipper);
        return new AdBanner(flipper);
    }

    // One solid colour with the word "AD".
    static TextView placeholder(Context context) {
        TextView text = new TextView(context);
        text.setText("AD");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.BLUE);
        return text;
    }
}

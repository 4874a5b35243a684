/*
 * Wraps an ads SDK for one Activity. A lazily created shared instance initializes the SDK once
 * with the app id and secret key. It then offers an interstitial ad that shows itself once loaded,
 * and a bottom-centered banner laid over the activity's content. getInstance must run before any
 * other method, because every method uses the stored Activity. showBanner must run before onStart,
 * onStop or closeBanner, which use the banner and layout it creates.
 */
package mirevo;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.wandoujia.ads.sdk.AdListener;
import com.wandoujia.ads.sdk.Ads;
import com.wandoujia.ads.sdk.InterstitialAd;
import com.wandoujia.ads.sdk.loader.Fetcher;
import com.wandoujia.ads.sdk.widget.AdBanner;

public class Wandoujia {
    /**
     * APP and GAME are the category values passed to the SDK; CATEGORY selects GAME.
     */
    public static final String APP = "APP";
    public static final String GAME = "GAME";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String CATEGORY = Wandoujia.GAME;
    public static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private static Wandoujia _instance;
    private Wandoujia() {
    }
    
    /**
     * Lazily creates one shared instance and binds it to each call's context. Not synchronized, so
     * concurrent first calls could each build and init an instance.
     */
    public static Wandoujia getInstance(Context ctx) {
        if(_instance == null){
            _instance = new Wandoujia();
            _instance.init(ctx);
        }
        // Every call rebinds to the passed context, so ads attach to the most recently passed
        // Activity; a context that is not an Activity makes this cast throw.
        _instance.context = (Activity)ctx;
        return _instance;
    }
    
    private Activity context;
    private void init(Context ctx){
        context = (Activity)ctx;    // 初始化context
        // An init failure is only printed, so the instance is still returned and later ad calls go
        // ahead without a successful init.
        try {
            Ads.init(context, APP_ID, SECRET_KEY);   // 唯一标识appId,和密钥
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void showInterstitialAd(){
        // Preloads an interstitial for CATEGORY; its listener only logs, and reports readiness
        // only when the SDK counts more than zero updated ads for that category.
        Ads.preLoad(context,
                Fetcher.AdFormat.interstitial,
                CATEGORY,
                INTERSTITIAL_AD_ID,
                new AdListener() {
                    @Override
                    public void onAdReady() {
                        if (Ads.getUpdateAdCount(CATEGORY) > 0) {
                            System.out.println("Adready");
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        // 广告出现回调
                        System.out.println("onAdPresent");
                    }

                    @Override
                    public void onAdDismiss() {
                        // 广告消失回调
                        System.out.println("onAdDismiss");
                    }
                    
                    @Override
                    public void onLoadFailure() {
                        // 广告加载失败回调
                        System.out.println("onLoadFailure");
                    }
                }
           );
           
        // A second, separate InterstitialAd is loaded and shows itself as soon as onAdReady fires,
        // so one call both preloads and displays an ad.
        final InterstitialAd interstitialAd = new InterstitialAd(context, INTERSTITIAL_AD_ID);    // 第二个参数为插屏广告位id
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdReady() {
                // 广告准备完成回调
                interstitialAd.show();
            }

            @Override
            public void onAdPresent() {
                // 广告出现回调
            }

            @Override
            public void onAdDismiss() {
                // 广告消失回调
            }
            
            @Override
            public void onLoadFailure() {
                // 广告加载失败回调
            }
        });
        interstitialAd.load();   // 开始加载广告
    }
    
    private AdBanner adBanner;
    private View adBannerView;
    private FrameLayout layout;
    public void showBanner(int banner_height){
        float density = context.getResources().getDisplayMetrics().density;
        
        // add banner ad
        if(adBannerView != null && layout.indexOfChild(adBannerView)>=0)
            layout.removeView(adBannerView);
        layout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                (int)(banner_height*density + 0.5));
        params.bottomMargin = 0;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        
        // The SDK puts the banner into layout; the layout is then added to the activity content
        // with params anchoring it bottom-center at the computed height.
        adBanner = Ads.showBannerAd(context, layout, BANNER_AD_ID);
        adBannerView = adBanner.getView();
        context.addContentView(layout, params);

        System.out.println("Wandoujia showBanner");
    }
    
    public void onStop(){
        // Pauses banner rotation; onStart resumes it.
        adBanner.stopAutoScroll();
    }
    public void onStart(){
        adBanner.startAutoScroll();
    }
    
    public void closeBanner(){
        // Only removes the banner view; a later showBanner builds a new layout and banner.
        if(adBannerView != null && layout.indexOfChild(adBannerView)>=0)
            layout.removeView(adBannerView);
    }
}

/*
 * Robolectric tests of `Wandoujia` against the stubbed ad SDK, each starting from a reset
 * singleton and SDK flag. They check several things. A second activity gets the same instance, and
 * later ads land there. Each interstitial call preloads once under `CATEGORY` and shows a new
 * dialog. Repeated banners leave one bottom-centred banner whose height is scaled by density.
 * `onStop` and `onStart` toggle auto-scroll. `closeBanner` removes the banner and is harmless
 * before one exists.
 */
package mirevo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.wandoujia.ads.sdk.Ads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WandoujiaTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own activity, already taken
     * through create, start and resume by `setup`.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Wandoujia wandoujia;

    // Static state outlives a test: each gets a new instance on a new SDK.
    @Before
    public void start() throws Exception {
        // The field is static, so `set(null, null)` clears it and `getInstance` must build a new
        // object.
        var instance = Wandoujia.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Without this reset, `preLoad` and `load` would succeed even if `Wandoujia` never called
        // `Ads.init`. `started` is package-private in another package, so reflection is needed.
        var started = Ads.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        wandoujia = Wandoujia.getInstance(activity);
    }

    /**
     * `index` follows the order in which containers were added under the content view.
     */
    private ViewGroup frame(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void getInstanceStartsSdkOnceAndBindsToLatestActivity() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(wandoujia, Wandoujia.getInstance(other));
        wandoujia.showInterstitialAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        wandoujia.showBanner(50);
        // The banner goes into the newer activity's content view, not the one from `start`.
        assertEquals(1, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void interstitialPreloadsUnderCategoryAndEachCallShowsANewOne() {
        // The stub's static `ready` map is never cleared between tests, so the count is checked
        // relative to its value before the call.
        int before = Ads.getUpdateAdCount(Wandoujia.CATEGORY);
        wandoujia.showInterstitialAd();
        assertEquals(before + 1, Ads.getUpdateAdCount(Wandoujia.CATEGORY));
        assertEquals(0, Ads.getUpdateAdCount(Wandoujia.APP));
        var first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        wandoujia.showInterstitialAd();
        // Each call must create its own dialog rather than reshow the first.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void showBannerTwiceLeavesOneBottomBannerInPixels() {
        // At `xhdpi` the density is 2, so `showBanner(50)` should give the 100 px height checked
        // below.
        wandoujia.showBanner(50);
        wandoujia.showBanner(50);
        // The second call empties the first container and adds a new one at index 1.
        assertEquals(0, frame(0).getChildCount());
        assertEquals(1, frame(1).getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame(1).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(100, params.height);
    }

    @Test
    public void onStopAndOnStartStopAndRestartAutoScroll() {
        wandoujia.showBanner(50);
        ViewFlipper banner = (ViewFlipper) frame(0).getChildAt(0);
        // Auto-scroll is started first, so the later `isFlipping` checks show that `onStop` and
        // `onStart` actually changed it.
        wandoujia.onStart();
        wandoujia.onStop();
        assertFalse(banner.isFlipping());
        wandoujia.onStart();
        assertTrue(banner.isFlipping());
    }

    @Test
    public void closeBannerRemovesBannerAndDoesNothingBeforeOne() {
        // Closing before any banner exists must not throw.
        wandoujia.closeBanner();
        wandoujia.showBanner(50);
        wandoujia.closeBanner();
        assertEquals(0, frame(0).getChildCount());
    }
}

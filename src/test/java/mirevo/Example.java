/*
 * Drives a `Wandoujia` object from a Robolectric activity's lifecycle. `onCreate` gets the
 * instance, then shows a banner and an interstitial. `onStart` and `onStop` forward to it, and
 * `onDestroy` closes the banner. `run` takes the activity through create, start, stop and start,
 * prints the banner container's state and the latest dialog, then stops and destroys it.
 */
package mirevo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The library's example, not a test: a game's Activity using Wandoujia.
@RunWith(RobolectricTestRunner.class)
public class Example {
    public static class GameActivity extends Activity {
        private Wandoujia wandoujia;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            wandoujia = Wandoujia.getInstance(this);
            wandoujia.showBanner(50);
            wandoujia.showInterstitialAd();
        }

        @Override
        protected void onStart() {
            super.onStart();
            wandoujia.onStart();
        }

        @Override
        protected void onStop() {
            wandoujia.onStop();
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            wandoujia.closeBanner();
            super.onDestroy();
        }
    }

    @Test
    public void run() {
        // The stop and start cycle runs the forwarded `onStop` and `onStart`, so the printed state
        // comes after a restart.
        var game = Robolectric.buildActivity(GameActivity.class).create().start().stop().start();
        // Child 0 of the content view is the first container `Wandoujia` added, which holds the
        // single banner shown in `onCreate`.
        ViewGroup frame = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("banners: " + frame.getChildCount() + ", banner height: " + frame.getLayoutParams().height
                + " px, interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
        // `destroy` reaches `onDestroy`, which calls `closeBanner`.
        game.stop().destroy();
    }
}

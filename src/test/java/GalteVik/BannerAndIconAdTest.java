package GalteVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxStandIn;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAndIconAdTest extends AdsTestBase {

    /** Starts, then gives the banner this run's own id (the banner view is kept process-wide). */
    private void startWithOwnBanner() {
        start();
        BannerAdManager.getInstance().reload();
        // The reload's own load gets LOAD_DELAY_MS to finish, so a later show finds a loaded
        // banner rather than starting a load.
        pass(MaxStandIn.LOAD_DELAY_MS);
    }

    /**
     * Returns the first MaxAdView among the activity container's children, or null when there is
     * none. Hiding takes the view out of the container, so null here means the banner is hidden.
     */
    private View banner() {
        ViewGroup container = activity.getContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof MaxAdView) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aBannerShowsAtTheBottomOfTheContainerAndHides() {
        startWithOwnBanner();
        ads.showBannerAd(0);
        // One refresh plus one load passes, so the display callback has reached the game before
        // the checks below.
        pass(MaxStandIn.REFRESH_MS + MaxStandIn.LOAD_DELAY_MS);
        View banner = banner();
        assertTrue(game.contains("onBannerAdDisplayed "));
        // The banner is laid out across the whole display width.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        ads.hideBannerAd();
        assertNull(banner());
        ads.showBannerAd(0);
        // Showing again after a hide puts back the same view object, not a newly built one.
        assertEquals(banner, banner());
        ads.hideBannerAd();
    }

    @Test
    public void aReloadLoadsANewBannerAndOneWhoseLoadFailedIsLoadedAnewBeforeItIsShown() {
        // Wrapped in a reload, so the failed load below hits this run's banner id.
        startWithOwnBanner();
        ads.showBannerAd(0);
        View first = banner();
        ads.hideBannerAd();
        MaxStandIn.failNextLoads(bannerId, 1);
        BannerAdManager.getInstance().reload();
        pass(MaxStandIn.LOAD_DELAY_MS);
        ads.showBannerAd(0);
        // The reload's load failed, so this show attaches nothing and starts a fresh load instead;
        // only after LOAD_DELAY_MS does a second show find a banner.
        assertNull(banner());
        pass(MaxStandIn.LOAD_DELAY_MS);
        ads.showBannerAd(0);
        assertNotSame(first, banner());
        ads.hideBannerAd();
    }

    @Test
    public void iconAdsLoadShowWhereTheGameSaysAndHide() {
        start();
        ads.okSpinLoadIconAd("icon1");
        // The load call alone does not make the icon ready; readiness comes after
        // MediationMiscSdk.LOAD_DELAY_MS.
        assertFalse(ads.okSpinIsIconReady("icon1"));
        pass(MediationMiscSdk.LOAD_DELAY_MS);
        assertTrue(ads.okSpinIsIconReady("icon1"));
        // the game passes width, height, left, top; the module takes x, y, width, height
        String shown = printed(() -> ads.okSpinShowIconAd("icon1", 80, 60, 10, 20));
        assertTrue(shown, shown.contains("okSpinShowIconAd icon1 10,20 80x60"));
        // The other two icon modules take the same game order and print the same 10,20 position
        // and 80x60 size.
        assertTrue(printed(() -> ads.adFlyShowIconAd("icon2", 80, 60, 10, 20, true)).contains(" 10,20 80x60"));
        assertTrue(printed(() -> ads.flatAdsShowIconAd("icon3", 80, 60, 10, 20)).contains(" 10,20 80x60"));
        // MediationMiscSdk keys shown icons as module:id, for example okspin:icon1.
        assertTrue(MediationMiscSdk.shownIcons().contains("okspin:icon1"));
        ads.okSpinHideIconAd("icon1");
        ads.adFlyHideIconAd("icon2");
        ads.flatAdsHideIconAd("icon3");
        assertFalse(MediationMiscSdk.shownIcons().contains("okspin:icon1"));
        assertFalse(MediationMiscSdk.shownIcons().contains("adfly:icon2"));
        assertTrue(ads.okSpinIsInteractiveReady("icon4"));
    }
}

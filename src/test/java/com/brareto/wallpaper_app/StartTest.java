package com.brareto.wallpaper_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.brareto.Waits;
import com.brareto.wallpaper_app.common.CommonKVOwner;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity;
import com.brareto.wallpaper_app.main.ui.dialog.PrivacyDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher activity, privacy agreed through the dialog's own button, then Home with the Make tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAgreesPrivacyAndOpensHomeWithExampleDrafts() throws Exception {
        Activity shown = Launcher.start();

        assertTrue(shown.getClass().getName(), shown instanceof HomeActivity);
        assertTrue(CommonKVOwner.INSTANCE.isAgreePrivacy());
        assertNotNull("app/appConfig/ is loaded on the way", CommonKVOwner.INSTANCE.getAppInitConfig());
        // The Make tab lists the backend's example drafts (app/slcgList/).
        RecyclerView exp = shown.findViewById(R.id.rvDraftExp);
        Waits.until("example drafts", 5, 0, false, 100, () -> exp.getAdapter().getItemCount() >= 2);
        assertEquals(2, exp.getAdapter().getItemCount());
    }

    /** The privacy gate's other path: disagreeing still leads on to Home, and nothing counts as agreed. */
    @Test
    public void disagreeingPrivacyStillOpensHome() throws Exception {
        standin.BackendStandIn.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog")).getBinding().tvLeftBtn.performClick();
        Launcher.awaitNextActivity(splash);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CommonKVOwner.INSTANCE.isAgreePrivacy());
    }

    /** A rotation while the privacy dialog is open recreates it; agreeing on the one on screen still leads on to Home and closes it. */
    @Test
    public void privacyDialogRecreatedByRotationStillLeadsHome() throws Exception {
        standin.BackendStandIn.start();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SplashActivity splash = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        Launcher.acceptPrivacy(splash);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog"));
    }

    /** hasSplashAd on (config slot 0): the start asks the ad SDK first, and a splash it does not fill leads straight on to Home. */
    @Test
    public void unfilledSplashAdStillOpensHome() throws Exception {
        standin.BackendStandIn server = standin.BackendStandIn.start();
        standin.BackendStandIn.Endpoint config = server.on("/api/app/appConfig/", ex -> {
            com.google.gson.JsonObject answer = server.store().object("appConfig");
            answer.addProperty("isADV", "1,0,0,0,0,0,0,0");
            ex.ok(answer);
        });
        try {
            Activity shown = Launcher.start();
            assertTrue(CommonKVOwner.INSTANCE.hasSplashAd());
            assertTrue(shown.getClass().getName(), shown instanceof HomeActivity);
        } finally {
            server.on("/api/app/appConfig/", config);
        }
    }
}

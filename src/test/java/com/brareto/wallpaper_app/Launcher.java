package com.brareto.wallpaper_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.brareto.Waits;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric creates App from the manifest and launches the manifest's launcher activity as Android
 * would (with the backend stand-in up), follows the activities it starts, prints the screen's view tree with its texts and, with Robolectric's
 * native graphics (x86), writes a screenshot. Not matched by surefire's default includes; run it with
 * {@code mvn -q test -Dtest=Launcher}. StartTest takes the same path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        Activity shown = start();
        System.out.println(describe(shown));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            File out = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
            screenshot(shown, out);
            System.out.println("=== screenshot: " + out);
        }
    }

    /** Launches the launcher activity and follows the activities it starts; returns the one on screen. */
    public static Activity start() throws Exception {
        standin.BackendStandIn.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(ctx, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        acceptPrivacy(activity);
        awaitNextActivity(activity);
        return follow(activity);
    }

    /**
     * On the first start the launcher shows the privacy dialog; this taps its agree button and waits (up to 20 s)
     * until the start has opened the next activity (it loads the app's config from the backend first).
     */
    public static void acceptPrivacy(Activity activity) throws Exception {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            View agree = f.getView() == null ? null : f.getView().findViewById(com.brareto.wallpaper_app.main.R.id.tvRightBtn);
            if (f instanceof DialogFragment && agree != null) {
                agree.performClick();
                awaitNextActivity(activity);
                return;
            }
        }
    }

    /** Runs the main looper until {@code activity} has started another activity, at most 20 s. */
    public static void awaitNextActivity(Activity activity) throws InterruptedException {
        Waits.until("next activity", 20, 0, false, 100, () -> shadowOf(activity).peekNextStartedActivity() != null);
        ShadowLooper.idleMainLooper();
    }

    /** Follows the activities started from {@code activity} (at most ten hops); returns the last one. */
    public static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 10; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The view tree of the activity's window and of a dialog showing over it, with ids and texts. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        sb.append("=== ").append(activity.getClass().getName())
            .append(" (").append(root.getWidth()).append('x').append(root.getHeight()).append(" px) ===\n");
        dump(root, 0, sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("=== dialog ").append(dialog.getClass().getName()).append(" ===\n");
            dump(dialog.getWindow().getDecorView(), 0, sb);
        }
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private static void screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}

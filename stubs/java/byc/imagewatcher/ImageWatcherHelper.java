/* Stand-in for ImageWatcher (byc.imagewatcher), which no registry serves: puts an ImageWatcher over the
 * activity's content to show a list of images, and takes it away again on back. */
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int statusBarOffset;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Room (in pixels) kept free at the top for a translucent status bar. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarOffset) {
        this.statusBarOffset = statusBarOffset;
        return this;
    }

    /** Shows the images over the activity, starting at position. */
    public void show(List<Uri> uris, int position) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity, loader);
            watcher.setPadding(0, statusBarOffset, 0, 0);
        }
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(uris, position);
    }

    /** Closes the images if they are showing; true when it did (the back press is used up). */
    public boolean handleBackPressed() {
        return watcher != null && watcher.dismiss();
    }
}

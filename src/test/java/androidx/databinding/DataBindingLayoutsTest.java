package androidx.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every built *BindingImpl maps the layout of its name: the root tag, the binding_N tags and the ids that its
 * mapBindings slots expect are in the XML, so each view field of the Binding is filled. (The layouts are written in
 * the processed form that the data binding compiler would make from the source layouts.)
 */
@Config(application = Application.class) // layouts need no start of the app
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private static final String[] MODULES = {"com.brareto.wallpaper", "com.brareto.wallpaper_app",
        "com.brareto.wallpaper_app.account", "com.brareto.wallpaper_app.aidraw", "com.brareto.wallpaper_app.chat",
        "com.brareto.wallpaper_app.common", "com.brareto.wallpaper_app.erase", "com.brareto.wallpaper_app.export",
        "com.brareto.wallpaper_app.main", "com.brareto.wallpaper_app.pay", "com.brareto.wallpaper_app.webview",
        "com.brareto.simple_music_selector", "com.brareto.engine.avu", "com.zhihu.matisse"};

    @Test
    public void everyBuiltBindingImplFindsItsViews() throws Exception {
        // the app's theme, as the activities and dialogs that inflate these layouts have it
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.brareto.wallpaper_app.R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field layout : com.brareto.wallpaper_app.R.layout.class.getFields()) {
            Class<?> impl = implOf(layout.getName());
            if (impl == null || includes(impl)) {
                continue;
            }
            checked++;
            try {
                View root = LayoutInflater.from(context).inflate(layout.getInt(null), null, false);
                Object binding = impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                for (Field f : impl.getSuperclass().getFields()) {
                    boolean view = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (view && f.get(binding) == null) {
                        failures.add(layout.getName() + ": " + f.getName() + " not found");
                    }
                }
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(layout.getName() + ": " + cause);
            }
        }
        assertTrue("no binding built", checked > 0);
        assertTrue(failures.toString(), failures.isEmpty());
    }

    /** An included layout is bound through DataBindingUtil's mapper; the included layout is checked on its own. */
    private static boolean includes(Class<?> impl) throws ReflectiveOperationException {
        Field f;
        try {
            f = impl.getDeclaredField("sIncludes");
        } catch (NoSuchFieldException e) {
            return false; // a hand-written binding without the generated tables
        }
        f.setAccessible(true);
        return f.get(null) != null;
    }

    private static Class<?> implOf(String layout) {
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        for (String module : MODULES) {
            try {
                return Class.forName(module + ".databinding." + name + "BindingImpl");
            } catch (ClassNotFoundException ignored) {
                // the layout belongs to another module, or its binding is not built
            }
        }
        return null;
    }
}

/* Stand-in for Matisse's MatisseActivity (com.zhihu.matisse fork, not served): the picker screen that
 * SelectionCreator.forResult opens; it hosts MatisseFragment, which sets the result. */
package com.zhihu.matisse.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.internal.entity.SelectionSpec;

public class MatisseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = SelectionSpec.getInstance().themeId;
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new MatisseFragment()).commit();
        }
    }
}

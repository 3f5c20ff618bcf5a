/*
 * Sets one layout as the screen, inflates a second layout without attaching it, and reads two
 * drawables and two dimensions whose values are dropped, so each of these resources is referenced
 * from code.
 */
package com.briterex.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.example.lint.library.R;

/**
 * lint 检测资源冗余
 */

public class TestLintActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.library_activity_test_lint);

        // With attachToRoot false, the decor view only supplies layout parameters, and the
        // inflated view is never added to the window.
        getLayoutInflater().inflate(R.layout.test_library_activity_test_lint, (ViewGroup) getWindow().getDecorView(), false);
        getResources().getDrawable(R.drawable.test_library_drawable_test);

        getResources().getDrawable(R.drawable.library_drawable_test);

        getResources().getDimension(R.dimen.library_16);

        getResources().getDimension(R.dimen.test_library_16);
    }
}

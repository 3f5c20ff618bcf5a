// Stand-in for the removed kotlin-android-extensions synthetic views: the fragment lookup they share.
package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    /** The view with this id under the fragment's view, or null while the fragment has no view. */
    public static <T extends View> T inFragment(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}

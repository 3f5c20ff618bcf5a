/* Stand-in for PictureSelector (com.wildma.pictureselector, not served): opens PictureSelectActivity, which returns the picked image as a PictureBean. */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";
    static final String EXTRA_CROP = "crop";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Lets the user pick an image; the result comes to the activity's onActivityResult under requestCode. Cropping is not done here, so the bean says not cut. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(EXTRA_CROP, cropEnabled);
        activity.startActivityForResult(intent, requestCode);
    }
}

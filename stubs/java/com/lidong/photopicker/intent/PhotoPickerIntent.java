// Stand-in for the com.lidong.photopicker library (intent.PhotoPickerIntent), written for this project from its
// callers' use (ReleaseActivity.getPhoto): the Intent that starts PhotoPickerActivity with its settings.
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /** MULTI is the only mode this picker has. */
    public void setSelectModel(SelectModel model) {
    }

    /** Whether the first grid cell takes a new photo with the camera. */
    public void setShowCarema(boolean show) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show);
    }

    /** How many pictures may be picked this time. */
    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    /** Pictures already chosen: shown ticked, not picked again, not returned again. */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, paths);
    }
}

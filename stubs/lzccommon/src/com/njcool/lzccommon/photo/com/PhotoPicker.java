/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the photo picker's
 * entry point. It opens PhotoPickerActivity, which hands the chosen picture back to the caller's
 * onActivityResult under REQUEST_CODE with its path in the extra CAMEAR_PATH; when several may be
 * picked (no crop, no camera at once), it hands back the whole selection under PICK_CODE in the
 * extra SELECTED_PHOTOS. Written from its callers.
 */
package com.njcool.lzccommon.photo.com;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {

    /** The request the picked picture comes back under. */
    public static final int REQUEST_CODE = 101;
    /** The extra that holds the picked picture's path, as the callers spell it. */
    public static final String EXTRA_PATH = "CAMEAR_PATH";
    /** The request the picked pictures come back under when several may be picked. */
    public static final int PICK_CODE = 233;
    /** The extra that holds them then: the pictures given by setSelected and those picked. */
    public static final String EXTRA_SELECTED = "SELECTED_PHOTOS";

    static final String EXTRA_OPEN_CAMERA = "openCamera";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_CROP_X = "cropX";
    static final String EXTRA_CROP_Y = "cropY";
    static final String EXTRA_COUNT = "count";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent options = new Intent();

        /** Takes a new photo with the camera at once instead of showing the pictures. */
        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            options.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        /** Whether the picture is cut to the setCropXY proportions before it is handed back. */
        public PhotoPickerBuilder setCrop(boolean crop) {
            options.putExtra(EXTRA_CROP, crop);
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            options.putExtra(EXTRA_CROP_X, x);
            options.putExtra(EXTRA_CROP_Y, y);
            return this;
        }

        /** How many pictures may be picked; a crop hands back one picture in any case. */
        public PhotoPickerBuilder setPhotoCount(int count) {
            options.putExtra(EXTRA_COUNT, count);
            return this;
        }

        /** This picker shows no preview: a tap on a picture picks it. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        /** The camera is always this picker's first item. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** The pictures already picked: they start selected (what is no file is left out). */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            options.putStringArrayListExtra(EXTRA_SELECTED, selected);
            return this;
        }

        public void start(Activity activity) {
            boolean one = options.getBooleanExtra(EXTRA_OPEN_CAMERA, false) || options.getBooleanExtra(EXTRA_CROP, false);
            activity.startActivityForResult(new Intent(options).setClass(activity, PhotoPickerActivity.class), one ? REQUEST_CODE : PICK_CODE);
        }
    }
}

/*
 * Callback interface whose single method receives the clicked ImageView.
 */
package com.dueeeke.videoplayer.listener;

import android.widget.ImageView;

public interface OnBacklickListener {
    void onClick(ImageView imageView);
}

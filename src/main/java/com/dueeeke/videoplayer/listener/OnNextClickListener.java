/*
 * Callback interface whose single method is handed the clicked ImageView.
 */
package com.dueeeke.videoplayer.listener;

import android.widget.ImageView;

public interface OnNextClickListener {
    void onClick(ImageView imageView);
}

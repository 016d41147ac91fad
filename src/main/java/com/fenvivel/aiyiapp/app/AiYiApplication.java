package com.fenvivel.aiyiapp.app;

import android.app.Application;

/**
 * The application named in the manifest.
 */
public class AiYiApplication extends Application {
}

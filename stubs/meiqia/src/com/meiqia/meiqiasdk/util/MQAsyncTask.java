/*
 * Stand-in for the Meiqia customer-service SDK (not served): a background task that tells its
 * callback when it is done or cancelled. Written from the app's calls.
 */
package com.meiqia.meiqiasdk.util;

import android.os.AsyncTask;

public abstract class MQAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

    public interface Callback<Result> {
        void onPostExecute(Result result);

        void onTaskCancelled();
    }

    private final Callback<Result> callback;

    public MQAsyncTask(Callback<Result> callback) {
        this.callback = callback;
    }

    public void cancelTask() {
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        callback.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        callback.onTaskCancelled();
    }
}

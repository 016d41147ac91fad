/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the static helpers
 * that the app calls. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.njcool.lzccommon.R;
import com.njcool.lzccommon.common.CoolCommonPop;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CoolPublicMethod {

    private static ProgressDialog progressDialog;

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the focused view. */
    public static void hintKbTwo(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the one progress dialog of the app, with the message. */
    public static void showpProgressDialog(String msg, Context context) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /** The progress dialog, which the user can't cancel (while something is published). */
    public static void showpProgressDialog2(String msg, Context context) {
        showpProgressDialog(msg, context);
        progressDialog.setCancelable(false);
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException windowGone) {
                // the screen that showed it has gone
            }
        }
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** a / b, rounded half up to scale decimals. */
    public static double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** The amount with two decimals, e.g. "12.50". */
    public static String getMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount written as text (as the answers carry it), with two decimals. */
    public static String getMoney(String money) {
        return getMoney(Double.parseDouble(money));
    }

    /** Milliseconds since 1970 as "yyyy-MM-dd HH:mm:ss"; text that is no number stays as it is. */
    public static String timeStamp2Date(String millis) {
        if (millis == null || !millis.matches("\\d+")) {
            return millis;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /** Puts the text on the clipboard. */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast(context, "已复制");
    }

    /** Runs the pages' JavaScript and storage, fits them to the view and opens links in it. */
    public static void setWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /** Shows the text in the view, the characters from start to end in the style. */
    public static void setIdentify(Context context, String text, TextView textView, int start, int end, @StyleRes int style) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new TextAppearanceSpan(context, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setViewVisibleOrGone(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Asks whether to call the number; yes opens the dialler with it. */
    public static void ShowPhoneDialog(final Activity activity, final String phone, View anchor) {
        CoolCommonPop pop = new CoolCommonPop();
        pop.ShowPop(activity, anchor, Gravity.CENTER, activity.getString(R.string.cool_call), phone);
        pop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** Hands the new version's download address to the browser. */
    public static void downLoadApp(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ownPackage) {
            throw new IllegalStateException(ownPackage);
        }
    }
}

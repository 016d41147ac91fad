/*
 * Shows a confirmation dialog with an image and two buttons. The image address is the base string
 * from DataPreProcess followed by the trimmed image path read from preferences under
 * Constant.Imgurl. onCreate inflates the layout and then wires the views in iniview. Each button
 * dismisses the dialog and then calls one QuerenListener method, so setQuerenListen has to be
 * called before a button can be tapped.
 */
package com.fenvivel.aiyiapp.qrcode.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.Utils.SpUtils;
import com.fenvivel.aiyiapp.qrcode.constanst.Constant;
import com.bumptech.glide.Glide;

public class Dialog_queren extends Dialog implements View.OnClickListener {

    private ImageView queren_iv1;
    private TextView queren_btn1, queren_btn2, queren_tv1;
    private QuerenListener listener;
    /**
     * Kept so iniview can read preferences and give Glide a context after the dialog is created.
     */
    private Context context;

    public Dialog_queren(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren);
        iniview();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void iniview() {
        queren_iv1 = (ImageView) findViewById(R.id.queren_iv1);
        queren_btn1 = (TextView) findViewById(R.id.queren_btn1);
        queren_btn2 = (TextView) findViewById(R.id.queren_btn2);
        queren_tv1 = (TextView) findViewById(R.id.queren_tv1);

        String imgurl = SpUtils.getString(context, Constant.Imgurl);
        if (!TextUtils.isEmpty(imgurl)) {

        }
        DataPreProcess dataPreProcess=new DataPreProcess();
        // Glide loads the image asynchronously into queren_iv1, so the dialog can show before the
        // image arrives.
        Glide.with(context).load(dataPreProcess.getBase() + imgurl.trim()).into(queren_iv1);
        queren_btn1.setOnClickListener(this);
        queren_btn2.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before calling back, so the dialog is already closing when the
        // listener reacts.
        if (v.getId() == R.id.queren_btn1) {
            dismiss();
            listener.successJb();
        } else if (v.getId() == R.id.queren_btn2) {
            dismiss();
            listener.failJb();
        }
    }

    /**
     * successJb answers the first button (queren_btn1) and failJb answers the second
     * (queren_btn2).
     */
    public interface QuerenListener {
        public void successJb();

        public void failJb();
    }

    public void setQuerenListen(QuerenListener listen) {
        this.listener = listen;
    }

}

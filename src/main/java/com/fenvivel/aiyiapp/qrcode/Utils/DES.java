package com.fenvivel.aiyiapp.qrcode.Utils;

import com.RenviRia.DataPreProcess;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DES {
    public static String encryptDES(String encryptString, String encryptKey, String iv) throws Exception {
        byte[] v = iv.getBytes();
        IvParameterSpec zeroIv = new IvParameterSpec(v);
        SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance(new DataPreProcess().getPa());
        cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
        byte[] encryptedData = cipher.doFinal(encryptString.getBytes());
        return Base64.encode(encryptedData);
    }


}

/*
 * Public static String keys, each equal to its field name with a ZZ prefix; for example,
 * Advert_Url holds ZZAdvert_Url.
 */
package com.fenvivel.aiyiapp.qrcode.constanst;

/**
 * 扫描结果保存的参数
 *
 */
public class Constant {
    /**
     * None of these fields is final, so any code can reassign a key at run time, and every later
     * reader sees the new value.
     */
    public static String UUID="ZZUUID";
    
    public static String ID="ZZID";

    public static String Name="ZZName";

    public static String Icon="ZZIcon";

    public static String Color1="ZZColor1";

    public static String Color2="ZZColor2";

    public static String Color3="ZZColor3";

    public static String Color4="ZZColor4";

    public static String Color5="ZZColor5";

    public static String Color6="ZZColor6";

    public static String Color7="ZZColor7";

    public static String Color8="ZZColor8";

    public static String Color9="ZZColor9";

    public static String ColorA="ZZColorA";

    public static String ColorB="ZZColorB";

    public static String ColorC="ZZColorC";

    public static String ColorD="ZZColorD";

    public static String ColorE="ZZColorE";

    public static String ColorF="ZZColorF";

    public static String ColorG="ZZColorG";

    public static String ColorH="ZZColorH";

    public static String ColorI="ZZColorI";

    public static String ColorZ="ZZColorZ";

    public static String Imgurl="ZZImgurl";

    public static String Advert_Url="ZZAdvert_Url";

    public static String Advert_Link="ZZAdvert_Link";

    public static String Innerhtml="ZZInnerhtml";

    public static String Time="ZZTime";

    public static String APPID="ZZAPPID";
    
    public static String PackageName="ZZPackageName";

}

package com.fenvivel.aiyiapp.qrcode.bean;

import java.util.List;

/**
 * The app check's answer, as Gson reads it: result "1" with the app's colours (appcolor) and its
 * contents (appcont), or another result with the server's msg.
 */
public class AAResource {

    private String result;
    private String msg;
    private AppcolorBean appcolor;
    private AppcontBean appcont;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public AppcolorBean getAppcolor() {
        return appcolor;
    }

    public AppcontBean getAppcont() {
        return appcont;
    }

    /** The app's id and colours. */
    public static class AppcolorBean {
        private String id;
        private String appid;
        private String color1;
        private String color2;
        private String color3;
        private String color4;
        private String color5;
        private String color6;
        private String color7;
        private String color8;
        private String color9;
        private String colorA;
        private String colorB;
        private String colorC;
        private String colorD;
        private String colorE;
        private String colorF;
        private String colorG;
        private String colorH;
        private String colorI;
        private String colorZ;

        public String getId() {
            return id;
        }

        public String getAppid() {
            return appid;
        }

        public String getColor1() {
            return color1;
        }

        public String getColor2() {
            return color2;
        }

        public String getColor3() {
            return color3;
        }

        public String getColor4() {
            return color4;
        }

        public String getColor5() {
            return color5;
        }

        public String getColor6() {
            return color6;
        }

        public String getColor7() {
            return color7;
        }

        public String getColor8() {
            return color8;
        }

        public String getColor9() {
            return color9;
        }

        public String getColorA() {
            return colorA;
        }

        public String getColorB() {
            return colorB;
        }

        public String getColorC() {
            return colorC;
        }

        public String getColorD() {
            return colorD;
        }

        public String getColorE() {
            return colorE;
        }

        public String getColorF() {
            return colorF;
        }

        public String getColorG() {
            return colorG;
        }

        public String getColorH() {
            return colorH;
        }

        public String getColorI() {
            return colorI;
        }

        public String getColorZ() {
            return colorZ;
        }
    }

    /** The app's icon, example image address, name, html text and advert lists. */
    public static class AppcontBean {
        private String icon;
        private String imgurl;
        private String name;
        private String innerhtml;
        private List<String> advert_url;
        private List<String> advert_link;

        public String getIcon() {
            return icon;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getInnerhtml() {
            return innerhtml;
        }

        public List<String> getAdvert_url() {
            return advert_url;
        }

        public List<String> getAdvert_link() {
            return advert_link;
        }
    }
}

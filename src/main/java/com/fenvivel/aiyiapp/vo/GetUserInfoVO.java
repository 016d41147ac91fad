package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's profile from mine/getUserInfo.app: identity, IM login, counters, seller and
 * broker flags, real-name verification, password flags, balance and the editable personal details.
 * It is cached as JSON under "user" and passed between screens as the Serializable "user" extra.
 */
public class GetUserInfoVO implements Serializable {

    private String customerId;
    private String customerNickName;
    private String customerImg;
    private String infoMobile;
    private String chatName;
    private String chatPwd;
    private String infoPointSum;
    private String collectNum;
    private String attenNum;
    private String fansNum;
    private String isSeller;
    private int promotioner;
    private String label;
    private String homePageUrl;
    private String isProof;
    private String infoRealName;
    private String infoCardId;
    private String infoEmail;
    private String infoCardImg1;
    private String infoCardImg2;
    private String existPwd;
    private String existPayPassword;
    private double balanceSum;
    private String brandId;
    private String gender;
    private String coverImg;
    private String slogan;
    private ArrayList<String> funs;
    private DescInfoBean descInfo;
    private String vocation;
    private String vocationId;
    private WorkInfoBean workInfo;
    private EduInfoBean eduInfo;
    private AddressBean address;

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }

    public String getCustomerNickName() {
        return customerNickName == null ? "" : customerNickName;
    }

    public String getCustomerImg() {
        return customerImg == null ? "" : customerImg;
    }

    public String getInfoMobile() {
        return infoMobile == null ? "" : infoMobile;
    }

    public String getChatName() {
        return chatName == null ? "" : chatName;
    }

    public String getChatPwd() {
        return chatPwd == null ? "" : chatPwd;
    }

    public String getInfoPointSum() {
        return infoPointSum == null ? "" : infoPointSum;
    }

    public String getCollectNum() {
        return collectNum == null ? "" : collectNum;
    }

    public String getAttenNum() {
        return attenNum == null ? "" : attenNum;
    }

    public String getFansNum() {
        return fansNum == null ? "" : fansNum;
    }

    public String getIsSeller() {
        return isSeller == null ? "" : isSeller;
    }

    public int getPromotioner() {
        return promotioner;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getHomePageUrl() {
        return homePageUrl == null ? "" : homePageUrl;
    }

    public String getIsProof() {
        return isProof == null ? "" : isProof;
    }

    public String getInfoRealName() {
        return infoRealName == null ? "" : infoRealName;
    }

    public String getInfoCardId() {
        return infoCardId == null ? "" : infoCardId;
    }

    public String getInfoEmail() {
        return infoEmail == null ? "" : infoEmail;
    }

    public String getInfoCardImg1() {
        return infoCardImg1 == null ? "" : infoCardImg1;
    }

    public String getInfoCardImg2() {
        return infoCardImg2 == null ? "" : infoCardImg2;
    }

    public String getExistPwd() {
        return existPwd == null ? "" : existPwd;
    }

    public String getExistPayPassword() {
        return existPayPassword == null ? "" : existPayPassword;
    }

    public double getBalanceSum() {
        return balanceSum;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getCoverImg() {
        return coverImg == null ? "" : coverImg;
    }

    public String getSlogan() {
        return slogan == null ? "" : slogan;
    }

    public ArrayList<String> getFuns() {
        return funs;
    }

    public DescInfoBean getDescInfo() {
        return descInfo;
    }

    public String getVocation() {
        return vocation == null ? "" : vocation;
    }

    public String getVocationId() {
        return vocationId == null ? "" : vocationId;
    }

    public WorkInfoBean getWorkInfo() {
        return workInfo;
    }

    public EduInfoBean getEduInfo() {
        return eduInfo;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Self-description: a title and its text.
     */
    public static class DescInfoBean implements Serializable {

        private String descTitle;
        private String desc;

        public String getDescTitle() {
            return descTitle == null ? "" : descTitle;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }
    }

    /**
     * Work: company and post.
     */
    public static class WorkInfoBean implements Serializable {

        private String company;
        private String post;

        public String getCompany() {
            return company == null ? "" : company;
        }

        public String getPost() {
            return post == null ? "" : post;
        }
    }

    /**
     * Education: university, college and diploma.
     */
    public static class EduInfoBean implements Serializable {

        private String university;
        private String college;
        private String diploma;

        public String getUniversity() {
            return university == null ? "" : university;
        }

        public String getCollege() {
            return college == null ? "" : college;
        }

        public String getDiploma() {
            return diploma == null ? "" : diploma;
        }
    }

    /**
     * Home district: province, city and county ids, with their names.
     */
    public static class AddressBean implements Serializable {

        private String province;
        private String city;
        private String county;
        private String provinceName;
        private String cityName;
        private String countyName;

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getCounty() {
            return county == null ? "" : county;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountyName() {
            return countyName == null ? "" : countyName;
        }
    }
}

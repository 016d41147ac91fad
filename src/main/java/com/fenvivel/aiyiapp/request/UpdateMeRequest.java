package com.fenvivel.aiyiapp.request;

/**
 * The profile sent to mine/updateMe.app: the fields that are set are stored, the ones left null
 * are not sent.
 */
@SuppressWarnings("all")
public class UpdateMeRequest extends UidRequest {
    /**
     * 头像
     */
    private String customerImg;
    /**
     * 昵称
     */
    private String customerNickName;
    /**
     * 性别 1 男 2 女
     */
    private String gender;
    /**
     * 封面
     */
    private String coverImg;
    /**
     * 专属签名
     */
    private String slogan;
    /**
     * 标签，最多五个
     */
    private FunsBean funs;
    /**
     * 简介
     */
    private DescInfoBean descInfo;
    /**
     * 行业id
     */
    private String vocation;
    /**
     * 工作
     */
    private WorkInfoBean workInfo;
    /**
     * 教育
     */
    private EduInfoBean eduInfo;
    /**
     * 地区
     */
    private AddressBean address;

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setFuns(FunsBean funs) {
        this.funs = funs;
    }

    public DescInfoBean getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(DescInfoBean descInfo) {
        this.descInfo = descInfo;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public WorkInfoBean getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(WorkInfoBean workInfo) {
        this.workInfo = workInfo;
    }

    public EduInfoBean getEduInfo() {
        return eduInfo;
    }

    public void setEduInfo(EduInfoBean eduInfo) {
        this.eduInfo = eduInfo;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * 标签 fun1 到 fun5
     */
    public static class FunsBean {
        private String fun1;
        private String fun2;
        private String fun3;
        private String fun4;
        private String fun5;

        public void setFun1(String fun1) {
            this.fun1 = fun1;
        }

        public void setFun2(String fun2) {
            this.fun2 = fun2;
        }

        public void setFun3(String fun3) {
            this.fun3 = fun3;
        }

        public void setFun4(String fun4) {
            this.fun4 = fun4;
        }

        public void setFun5(String fun5) {
            this.fun5 = fun5;
        }
    }

    /**
     * 简介：标题与内容
     */
    public static class DescInfoBean {
        private String descTitle;
        private String desc;

        public String getDescTitle() {
            return descTitle;
        }

        public void setDescTitle(String descTitle) {
            this.descTitle = descTitle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 工作：公司与职位
     */
    public static class WorkInfoBean {
        private String company;
        private String post;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }
    }

    /**
     * 教育：学校、专业与学历
     */
    public static class EduInfoBean {
        private String university;
        private String college;
        private String diploma;

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public String getCollege() {
            return college;
        }

        public void setCollege(String college) {
            this.college = college;
        }

        public String getDiploma() {
            return diploma;
        }

        public void setDiploma(String diploma) {
            this.diploma = diploma;
        }
    }

    /**
     * 地区：省、市、区的id
     */
    public static class AddressBean {
        private String province;
        private String city;
        private String county;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }
    }
}

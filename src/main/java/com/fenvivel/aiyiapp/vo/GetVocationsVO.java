package com.fenvivel.aiyiapp.vo;

import com.njcool.lzccommon.network.http.mode.BaseResulty;

import java.util.List;

/**
 * The careers from mine/getVocations.app, read as the whole answer: result code and message, and
 * the career groups, each with its careers' names and ids.
 */
public class GetVocationsVO extends BaseResulty<List<GetVocationsVO.DataBean>> {

    /**
     * One group of careers under its name.
     */
    public static class DataBean {

        private String menus;
        private List<VocationsBean> vocations;

        public String getMenus() {
            return menus == null ? "" : menus;
        }

        public List<VocationsBean> getVocations() {
            return vocations;
        }
    }

    /**
     * One career: its name, and the id that mine/updateMe.app takes as "vocation".
     */
    public static class VocationsBean {

        private String id;
        private String vocationName;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getVocationName() {
            return vocationName == null ? "" : vocationName;
        }
    }
}

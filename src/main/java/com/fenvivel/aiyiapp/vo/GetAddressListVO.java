package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's delivery addresses.
 */
public class GetAddressListVO {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One delivery address. isDefault is "1" for the default address.
     */
    public static class DataListBean implements Serializable {

        private String addressId;
        private String addressName;
        private String addressMobile;
        private String addressProvince;
        private String addressCity;
        private String addressCounty;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String addressDetail;
        private String isDefault;

        public String getAddressId() {
            return addressId == null ? "" : addressId;
        }

        public String getAddressName() {
            return addressName == null ? "" : addressName;
        }

        public String getAddressMobile() {
            return addressMobile == null ? "" : addressMobile;
        }

        public String getAddressProvince() {
            return addressProvince == null ? "" : addressProvince;
        }

        public void setAddressProvince(String addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getAddressCity() {
            return addressCity == null ? "" : addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressCounty() {
            return addressCounty == null ? "" : addressCounty;
        }

        public void setAddressCounty(String addressCounty) {
            this.addressCounty = addressCounty;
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

        public String getAddressDetail() {
            return addressDetail == null ? "" : addressDetail;
        }

        public String getIsDefault() {
            return isDefault == null ? "" : isDefault;
        }
    }
}

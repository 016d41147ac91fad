package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Province, city and county tree for the region picker.
 */
public class PlaceUtilVO {

    private List<OProvinceListBean> oProvinceList;

    public List<OProvinceListBean> getOProvinceList() {
        return oProvinceList;
    }

    /**
     * One province with its cities.
     */
    public static class OProvinceListBean {

        private String provinceId;
        private String provinceName;
        private List<CityBean> city;

        public String getProvinceId() {
            return provinceId == null ? "" : provinceId;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * One city with its counties.
         */
        public static class CityBean {

            private String cityId;
            private String cityName;
            private List<OCountyListBean> oCountyList;

            public String getCityId() {
                return cityId == null ? "" : cityId;
            }

            public String getCityName() {
                return cityName == null ? "" : cityName;
            }

            public List<OCountyListBean> getOCountyList() {
                return oCountyList;
            }

            /**
             * One county.
             */
            public static class OCountyListBean {

                private String countyId;
                private String countyName;

                public String getCountyId() {
                    return countyId == null ? "" : countyId;
                }

                public String getCountyName() {
                    return countyName == null ? "" : countyName;
                }
            }
        }
    }
}

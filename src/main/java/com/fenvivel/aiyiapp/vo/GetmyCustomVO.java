package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of brands offering custom products, with the paging info.
 */
public class GetmyCustomVO {

    private List<BrandListBean> brandList;
    private PageBeanBean pageBean;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One brand with its custom product. It travels as a Serializable extra.
     */
    public static class BrandListBean implements Serializable {

        private String brandId;
        private String brandName;
        private String brandLogo;
        private String brandSlogan;
        private OCustomProductBean oCustomProduct;

        public String getBrandId() {
            return brandId == null ? "" : brandId;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public String getBrandLogo() {
            return brandLogo == null ? "" : brandLogo;
        }

        public String getBrandSlogan() {
            return brandSlogan == null ? "" : brandSlogan;
        }

        public OCustomProductBean getoCustomProduct() {
            return oCustomProduct;
        }

        /**
         * The custom product: name, price and image urls.
         */
        public static class OCustomProductBean implements Serializable {

            private String productId;
            private String name;
            private String price;
            private List<String> img;

            public String getProductId() {
                return productId == null ? "" : productId;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }

    /**
     * Paging info of the list.
     */
    public static class PageBeanBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}

package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The goods an order is confirmed for, handed to ConfirmOrderActivity as JSON.
 */
public class ProductBean {

    private List<PBean> list;

    public List<PBean> getList() {
        return list;
    }

    public void setList(List<PBean> list) {
        this.list = list;
    }

    /**
     * One goods line: its picture, title, subtitle, price, count, goods id and cart row.
     */
    public static class PBean {
        private String img_url;
        private String title;
        private String subtitle;
        private double price;
        private int nums;
        private String productId;
        private String shoppingCartIds;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getShoppingCartIds() {
            return shoppingCartIds;
        }

        public void setShoppingCartIds(String shoppingCartIds) {
            this.shoppingCartIds = shoppingCartIds;
        }
    }
}

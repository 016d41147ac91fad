/*
 * Holds one order's details as a mutable bean: money amounts, shipping and invoice text, times,
 * and a list of line items, each of which can carry a nested goods record. Nothing is computed
 * here; every field is written by its setter and read by its getter, and setters store the
 * reference they are given. Every getter declared to return String maps a null field to "",
 * numeric getters return 0 when unset, and the line-item list getter returns null until a list is
 * set. The outer class and both nested classes implement Serializable, so an instance with its
 * list and goods records can go through Java serialization as long as the stored List itself is
 * serializable.
 */
package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

public class GetOrderInfoVO implements Serializable{

    /**
     * orderId, customerId and payId are int primitives, so an unset id reads as 0 and the getter
     * cannot tell "never set" from an explicit 0.
     */
    private int orderId;
    private String orderCode;
    /**
     * Money amounts (orderPrice, orderPrePrice, orderOldPrice, and expressPrice and backPrice
     * below) are kept as Strings and never parsed here; arithmetic has to parse them first, and an
     * unset amount reads back as "", which Double.parseDouble rejects with NumberFormatException.
     */
    private String orderPrice;
    private String orderPrePrice;
    private String orderOldPrice;
    /**
     * orderStatus, orderCargoStatus and status are three separate String fields; none is derived
     * from another, so each must be set on its own.
     */
    private String orderStatus;
    private int customerId;
    /**
     * payTime is a long that reads 0 when unset, while sendExpressTime and getGoodsTime are
     * Strings; nothing here converts between the numeric and text forms.
     */
    private long payTime;
    private String sendExpressTime;
    private String getGoodsTime;
    /**
     * The shipping address is split over province, city, county, address and postcode fields with
     * person, phone and mobile alongside; none is validated or joined here, so building a full
     * address falls to the caller, and each missing part reads as "".
     */
    private String shippingProvince;
    private String shippingCity;
    private String shippingCounty;
    private String shippingAddress;
    private String shippingPerson;
    private String shippingPhone;
    private String shippingMobile;
    /**
     * Invoice title, content and type are independent Strings with no check that they are set
     * together; a caller can see a title with an empty type.
     */
    private String invoiceTitle;
    private String invoiceContent;
    private String invoiceType;
    private String customerRemark;
    private int payId;
    /**
     * orderIntegral and couponNo are stored as text exactly as set, with no numeric or format
     * check.
     */
    private String orderIntegral;
    private String couponNo;
    private String expressPrice;
    private String orderCargoStatus;
    private String shippingPostcode;
    private String backPrice;
    /**
     * businessId is a String here, unlike the int ids above, so comparing it with an int id needs
     * a conversion.
     */
    private String businessId;
    private String storeName;
    private String dealerType;
    private String orderOldCode;
    /**
     * createTime (long) and createTime1 (String) are independent; setting one leaves the other
     * unchanged, so they can disagree.
     */
    private long createTime;
    private String createTime1;
    private String orderExpressType;
    /**
     * goodsNum is set separately from oOrderGoodsList; nothing keeps it equal to the list size or
     * to the sum of item quantities.
     */
    private int goodsNum;
    private String status;
    /**
     * The one reference field in the outer class whose getter does no null mapping; it stays null
     * until setOOrderGoodsList is called.
     */
    private List<OOrderGoodsListBean> oOrderGoodsList;



    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Same pattern as every String getter: after setOrderCode(null) this returns "", after
     * setOrderCode("A1") it returns "A1". The setter does not normalise, so the field itself can
     * still hold null.
     */
    public String getOrderCode() {
        return orderCode==null?"":orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPrice() {
        return orderPrice==null?"":orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPrePrice() {
        return orderPrePrice==null?"":orderPrePrice;
    }

    public void setOrderPrePrice(String orderPrePrice) {
        this.orderPrePrice = orderPrePrice;
    }

    public String getOrderOldPrice() {
        return orderOldPrice==null?"":orderOldPrice;
    }

    public void setOrderOldPrice(String orderOldPrice) {
        this.orderOldPrice = orderOldPrice;
    }

    public String getOrderStatus() {
        return orderStatus==null?"":orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the raw long; 0 means either never set or explicitly set to 0.
     */
    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getSendExpressTime() {
        return sendExpressTime==null?"":sendExpressTime;
    }

    public void setSendExpressTime(String sendExpressTime) {
        this.sendExpressTime = sendExpressTime;
    }

    public String getGetGoodsTime() {
        return getGoodsTime==null?"":getGoodsTime;
    }

    public void setGetGoodsTime(String getGoodsTime) {
        this.getGoodsTime = getGoodsTime;
    }

    public String getShippingProvince() {
        return shippingProvince==null?"":shippingProvince;
    }

    public void setShippingProvince(String shippingProvince) {
        this.shippingProvince = shippingProvince;
    }

    public String getShippingCity() {
        return shippingCity==null?"":shippingCity;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public String getShippingCounty() {
        return shippingCounty==null?"":shippingCounty;
    }

    public void setShippingCounty(String shippingCounty) {
        this.shippingCounty = shippingCounty;
    }

    public String getShippingAddress() {
        return shippingAddress==null?"":shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingPerson() {
        return shippingPerson==null?"":shippingPerson;
    }

    public void setShippingPerson(String shippingPerson) {
        this.shippingPerson = shippingPerson;
    }

    public String getShippingPhone() {
        return shippingPhone==null?"":shippingPhone;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public String getShippingMobile() {
        return shippingMobile==null?"":shippingMobile;
    }

    public void setShippingMobile(String shippingMobile) {
        this.shippingMobile = shippingMobile;
    }

    public String getInvoiceTitle() {
        return invoiceTitle==null?"":invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent==null?"":invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceType() {
        return invoiceType==null?"":invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCustomerRemark() {
        return customerRemark==null?"":customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getOrderIntegral() {
        return orderIntegral==null?"":orderIntegral;
    }

    public void setOrderIntegral(String orderIntegral) {
        this.orderIntegral = orderIntegral;
    }

    public String getCouponNo() {
        return couponNo==null?"":couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getExpressPrice() {
        return expressPrice==null?"":expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getOrderCargoStatus() {
        return orderCargoStatus==null?"":orderCargoStatus;
    }

    public void setOrderCargoStatus(String orderCargoStatus) {
        this.orderCargoStatus = orderCargoStatus;
    }

    public String getShippingPostcode() {
        return shippingPostcode==null?"":shippingPostcode;
    }

    public void setShippingPostcode(String shippingPostcode) {
        this.shippingPostcode = shippingPostcode;
    }

    public String getBackPrice() {
        return backPrice==null?"":backPrice;
    }

    public void setBackPrice(String backPrice) {
        this.backPrice = backPrice;
    }

    public String getBusinessId() {
        return businessId==null?"":businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDealerType() {
        return dealerType==null?"":dealerType;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public String getOrderOldCode() {
        return orderOldCode==null?"":orderOldCode;
    }

    public void setOrderOldCode(String orderOldCode) {
        this.orderOldCode = orderOldCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime1() {
        return createTime1==null?"":createTime1;
    }

    public void setCreateTime1(String createTime1) {
        this.createTime1 = createTime1;
    }

    public String getOrderExpressType() {
        return orderExpressType==null?"":orderExpressType;
    }

    public void setOrderExpressType(String orderExpressType) {
        this.orderExpressType = orderExpressType;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order; returns null if no list was set.
     */
    public List<OOrderGoodsListBean> getOOrderGoodsList() {
        return oOrderGoodsList;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show through this object.
     */
    public void setOOrderGoodsList(List<OOrderGoodsListBean> oOrderGoodsList) {
        this.oOrderGoodsList = oOrderGoodsList;
    }

    /**
     * One line item: quantity, prices and name as Strings, an int orderGoodsId, a String orderId
     * and an optional nested goods record.
     */
    public static class OOrderGoodsListBean implements Serializable{
        /**
         * This goodsInfoNum belongs to the line item and is separate from the same-named field in
         * OGoodsBean; setting one does not change the other.
         */
        private String goodsInfoNum;
        private String goodsInfoSumPrice;
        private String goodsInfoPrice;
        private String goodsInfoName;
        private String goodsId;
        private String goodsCouponPrice;
        private String goodsInfoOldPrice;
        private OGoodsBean oGoods;
        private int orderGoodsId;
        /**
         * orderId here is a String, unlike the int orderId of the enclosing order; nothing links
         * the two values.
         */
        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsInfoNum() {
            return goodsInfoNum==null?"":goodsInfoNum;
        }

        public void setGoodsInfoNum(String goodsInfoNum) {
            this.goodsInfoNum = goodsInfoNum;
        }

        public String getGoodsInfoSumPrice() {
            return goodsInfoSumPrice==null?"":goodsInfoSumPrice;
        }

        public void setGoodsInfoSumPrice(String goodsInfoSumPrice) {
            this.goodsInfoSumPrice = goodsInfoSumPrice;
        }

        public String getGoodsInfoPrice() {
            return goodsInfoPrice==null?"":goodsInfoPrice;
        }

        public void setGoodsInfoPrice(String goodsInfoPrice) {
            this.goodsInfoPrice = goodsInfoPrice;
        }

        public String getGoodsInfoName() {
            return goodsInfoName==null?"":goodsInfoName;
        }

        public void setGoodsInfoName(String goodsInfoName) {
            this.goodsInfoName = goodsInfoName;
        }

        public String getGoodsId() {
            return goodsId==null?"":goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsCouponPrice() {
            return goodsCouponPrice==null?"":goodsCouponPrice;
        }

        public void setGoodsCouponPrice(String goodsCouponPrice) {
            this.goodsCouponPrice = goodsCouponPrice;
        }

        public String getGoodsInfoOldPrice() {
            return goodsInfoOldPrice==null?"":goodsInfoOldPrice;
        }

        public void setGoodsInfoOldPrice(String goodsInfoOldPrice) {
            this.goodsInfoOldPrice = goodsInfoOldPrice;
        }

        /**
         * getoGoods/setoGoods and getOGoods/setOGoods below read and write the same oGoods field,
         * so a value set through either spelling is seen by both getters; both return null when no
         * goods record was set.
         */
        public OGoodsBean getoGoods() {
            return oGoods;
        }

        public void setoGoods(OGoodsBean oGoods) {
            this.oGoods = oGoods;
        }

        public int getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(int orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }

        /**
         * Returns the String field typed as Object and without the null-to-empty mapping of the
         * other getters, so it yields null when unset and callers must cast to use it as a String.
         */
        public Object getOrderId() {
            return orderId;
        }

        public OGoodsBean getOGoods() {
            return oGoods;
        }

        public void setOGoods(OGoodsBean oGoods) {
            this.oGoods = oGoods;
        }

        /**
         * Goods record inside a line item: ids and counters as int, reading 0 when unset, and text
         * and prices as Strings with the same null-to-empty reading.
         */
        public static class OGoodsBean implements Serializable{

            /**
             * goodsId here is an int while the line item's goodsId is a String; the two are not
             * kept in sync.
             */
            private int goodsId;
            private int catId;
            private String typeId;
            private String goodsName;
            private String goodsSubTitle;
            private String goodsImg;
            private String goodsInfoNum;
            private int brandId;
            private int followNum;
            /**
             * goodsPrice and goodsInfoPreferPrice are stored as given and are never parsed or
             * compared with each other here.
             */
            private String goodsPrice;
            private String goodsInfoPreferPrice;


            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getCatId() {
                return catId;
            }

            public void setCatId(int catId) {
                this.catId = catId;
            }

            public String getTypeId() {
                return typeId==null?"":typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getGoodsName() {
                return goodsName==null?"":goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSubTitle() {
                return goodsSubTitle==null?"":goodsSubTitle;
            }

            public void setGoodsSubTitle(String goodsSubTitle) {
                this.goodsSubTitle = goodsSubTitle;
            }

            public String getGoodsImg() {
                return goodsImg==null?"":goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsInfoNum() {
                return goodsInfoNum==null?"":goodsInfoNum;
            }

            public void setGoodsInfoNum(String goodsInfoNum) {
                this.goodsInfoNum = goodsInfoNum;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public int getFollowNum() {
                return followNum;
            }

            public void setFollowNum(int followNum) {
                this.followNum = followNum;
            }

            public String getGoodsPrice() {
                return goodsPrice==null?"":goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsInfoPreferPrice() {
                return goodsInfoPreferPrice==null?"":goodsInfoPreferPrice;
            }

            public void setGoodsInfoPreferPrice(String goodsInfoPreferPrice) {
                this.goodsInfoPreferPrice = goodsInfoPreferPrice;
            }
        }
    }
}

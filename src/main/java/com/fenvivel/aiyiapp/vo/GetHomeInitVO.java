package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Home screen header: banners, categories, topics, artists and the search hint.
 */
public class GetHomeInitVO {

    private List<CarouselListBean> carouselList;
    private List<CategoryListBean> categoryList;
    private List<ActivityListBean> activityList;
    private List<MasterListBean> masterList;
    private String searchText;

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public List<MasterListBean> getMasterList() {
        return masterList;
    }

    public String getSearchText() {
        return searchText == null ? "" : searchText;
    }

    /**
     * One banner.
     */
    public static class CarouselListBean {

        private String id;
        private String image;
        private String url;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    /**
     * One goods category.
     */
    public static class CategoryListBean {

        private String cateId;
        private String cateName;
        private String cateImage;

        public String getCateId() {
            return cateId == null ? "" : cateId;
        }

        public String getCateName() {
            return cateName == null ? "" : cateName;
        }

        public String getCateImage() {
            return cateImage == null ? "" : cateImage;
        }
    }

    /**
     * One topic.
     */
    public static class ActivityListBean {

        private String id;
        private String image;
        private String url;
        private String type;
        private String cateId;
        private String keywords;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getCateId() {
            return cateId == null ? "" : cateId;
        }

        public String getKeywords() {
            return keywords == null ? "" : keywords;
        }
    }

    /**
     * One artist with some of their goods.
     */
    public static class MasterListBean {

        private String id;
        private String name;
        private String nickName;
        private String image;
        private List<GoodslistBean> goodslist;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        /**
         * One goods item of an artist.
         */
        public static class GoodslistBean {

            private String goodsId;
            private String goodsImg;

            public String getGoodsId() {
                return goodsId == null ? "" : goodsId;
            }

            public String getGoodsImg() {
                return goodsImg == null ? "" : goodsImg;
            }
        }
    }
}

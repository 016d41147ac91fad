package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of artists (brands); count is the number of rows in this page. The three artist-list
 * answers share it, each under its own class so that EventBus tells their subscribers apart.
 */
public abstract class ArtistListVO {

    private List<DataListBean> dataList;
    private int count;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getCount() {
        return count;
    }

    /**
     * One artist (brand). isCollection is 1 when the user follows it.
     */
    public static class DataListBean {

        private String brandId;
        private String brandName;
        private String brandNickname;
        private String brandSlogan;
        private String brandLogo;
        private String brandCoverImage;
        private int isCollection;
        private int collectionNum;

        public String getBrandId() {
            return brandId == null ? "" : brandId;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public String getBrandNickname() {
            return brandNickname == null ? "" : brandNickname;
        }

        public String getBrandSlogan() {
            return brandSlogan == null ? "" : brandSlogan;
        }

        public String getBrandLogo() {
            return brandLogo == null ? "" : brandLogo;
        }

        public String getBrandCoverImage() {
            return brandCoverImage == null ? "" : brandCoverImage;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        /** Follows an artist not followed, or the reverse, moving the follower count by one. */
        public void flipCollection() {
            if (isCollection == 1) {
                isCollection = 0;
                collectionNum--;
            } else {
                isCollection = 1;
                collectionNum++;
            }
        }
    }
}

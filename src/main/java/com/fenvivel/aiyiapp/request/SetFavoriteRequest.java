package com.fenvivel.aiyiapp.request;

/**
 * Favourites or unfavourites an article. status "0" adds, "1" removes.
 */
@SuppressWarnings("all")
public class SetFavoriteRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 文章id
     */
    private String articleId;
    /**
     * 0-收藏 1-取消收藏
     */
    private String status;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package com.fenvivel.aiyiapp.request;

/**
 * Likes an exhibition (type "1") or takes the like back (type "0") (exhibit/like.app).
 */
@SuppressWarnings("all")
public class ExhibitionLikeRequest extends GetExhibitionInfoRequest {
    /**
     * 1 点赞 0 取消
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}

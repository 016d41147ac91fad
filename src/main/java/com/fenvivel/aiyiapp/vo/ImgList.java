/*
 * Describes one goods image: String ids, four String file names for different versions of the
 * image, and an int sort key. Each setter stores its argument and each getter returns it
 * unchanged, so unset names read as null.
 */
package com.fenvivel.aiyiapp.vo;

public class ImgList {
    private String goodsImgId;
    /**
     * goodsInfoId is a String here, unlike the int goodsInfoId in the list beans, so matching an
     * image to a goods row needs a conversion.
     */
    private String goodsInfoId;
    private String imageInName;
    private String imageThumName;
    private String imageBigName;
    private String imageArtworkName;
    /**
     * Only stored, never used for ordering in this class; it reads 0 when unset, so an unset image
     * ties with any image given sort 0.
     */
    private int goodsImgSort;


    public void setGoodsImgId(String goodsImgId){
        this.goodsImgId = goodsImgId;
    }
    public String getGoodsImgId(){
        return this.goodsImgId;
    }
    public void setGoodsInfoId(String goodsInfoId){
        this.goodsInfoId = goodsInfoId;
    }
    public String getGoodsInfoId(){
        return this.goodsInfoId;
    }
    public void setImageInName(String imageInName){
        this.imageInName = imageInName;
    }
    public String getImageInName(){
        return this.imageInName;
    }
    public void setImageThumName(String imageThumName){
        this.imageThumName = imageThumName;
    }
    public String getImageThumName(){
        return this.imageThumName;
    }
    public void setImageBigName(String imageBigName){
        this.imageBigName = imageBigName;
    }
    public String getImageBigName(){
        return this.imageBigName;
    }
    public void setImageArtworkName(String imageArtworkName){
        this.imageArtworkName = imageArtworkName;
    }
    public String getImageArtworkName(){
        return this.imageArtworkName;
    }
    public void setGoodsImgSort(int goodsImgSort){
        this.goodsImgSort = goodsImgSort;
    }
    public int getGoodsImgSort(){
        return this.goodsImgSort;
    }
}

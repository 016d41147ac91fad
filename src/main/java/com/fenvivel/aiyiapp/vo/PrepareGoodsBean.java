package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;

/**
 * The artwork filled in on the first publishing step, handed to the second as "goods": author,
 * name, material, sizes (length, width, height, diameter), year and category.
 */
public class PrepareGoodsBean implements Serializable {

    private String customerId;
    /**
     * 内容类型：0动态，1作品，5视频
     */
    private int messageType;
    private String worksName;
    private String author;
    private String material;
    private String worksLong;
    private String worksWidth;
    private String worksHeight;
    private String worksDia;
    private String producedYear;
    private String category;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getWorksLong() {
        return worksLong;
    }

    public void setWorksLong(String worksLong) {
        this.worksLong = worksLong;
    }

    public String getWorksWidth() {
        return worksWidth;
    }

    public void setWorksWidth(String worksWidth) {
        this.worksWidth = worksWidth;
    }

    public String getWorksHeight() {
        return worksHeight;
    }

    public void setWorksHeight(String worksHeight) {
        this.worksHeight = worksHeight;
    }

    public String getWorksDia() {
        return worksDia;
    }

    public void setWorksDia(String worksDia) {
        this.worksDia = worksDia;
    }

    public String getProducedYear() {
        return producedYear;
    }

    public void setProducedYear(String producedYear) {
        this.producedYear = producedYear;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of an exhibition's photos (exhibit/imgs.app): their addresses.
 */
public class GetExhibitionImgsVO {

    private List<String> imgs;
    private GetExhibitionInfoVO.PageBean pageBean;

    public List<String> getImgs() {
        return imgs;
    }

    public GetExhibitionInfoVO.PageBean getPageBean() {
        return pageBean;
    }
}

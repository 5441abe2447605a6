package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

/**
 * Plain data holder for a keyword position; the page number may be null, both coordinates are
 * kept as strings.
 */
@Data
public class EsignKeyWordVO {

    /**页码*/
    private Integer pageNo;
    /**页面位置最左侧的坐标*/
    private String posx;
    /**页面位置最上侧的坐标*/
    private String posy;
    /**关键字*/
    private String keyWord;

    public EsignKeyWordVO(Integer pageNo, String posx, String posy) {
        this.pageNo = pageNo;
        this.posx = posx;
        this.posy = posy;
    }

}

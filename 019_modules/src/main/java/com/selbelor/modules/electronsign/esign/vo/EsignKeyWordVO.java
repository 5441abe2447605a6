package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

/**
 * Plain data holder for a keyword position; the page number is an int while both coordinates are
 * kept as strings.
 */
@Data
public class EsignKeyWordVO {

    /**页码*/
    private int pageNo;
    /**页面位置最左侧的坐标*/
    private String posx;
    /**页面位置最上侧的坐标*/
    private String posy;

    public EsignKeyWordVO(int pageNo, String posx, String posy) {
        this.pageNo = pageNo;
        this.posx = posx;
        this.posy = posy;
    }

}

/*
 * Holds a page number and x and y position strings, all supplied together through one constructor.
 */
package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

@Data
public class EsignKeyWordVO {
    private int pageNo;

    private String posx;


    private String posy;

    public EsignKeyWordVO(int pageNo,String posx,String posy){
        this.pageNo = pageNo;
        this.posx = posx;
        this.posy = posy;
    }


}

/*
 * Holds a page number with float x and y coordinates on that page.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import lombok.Data;

@Data
public class KeyWordVo {
    private int page;
    private float positionX;
    private float positionY;

}

/*
 * Locates a signature by zero-based page and lower-left coordinates, which for keyword placement
 * instead index the match.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import lombok.Data;

@Data
public class KeyWordVo {
    /**
     * 第几页 0为首页
     */
    private int page;
    /**
     * 相对于左下角的横坐标（当Tag为文本关键字定位时，和positionY一同代表要查找的第几个关键字，如0，1，2）
     */
    private float positionX;
    /**
     * 相对于左下角的纵坐标
     */
    private float positionY;
}

/*
 * Holds one field's id, name, type and key, plus where it is placed: the mode, the page number,
 * the X and Y positions as strings, and a keyword; Lombok @Data generates its accessors.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import lombok.Data;

/**
 * 字段坐标
 */
@Data
public class FadadaFieldObjectVO {

    private String fieldId;
    private String fieldName;
    private String fieldType;
    private String fieldKey;
    private String positionMode;
    private Integer positionPageNo;
    private String positionX;
    private String positionY;
    private String positionKeyword;
}

/*
 * Carries one preview column for a material in a purchase BOM: the material code and description,
 * plus a field name, title and sort order. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.selbelor.modules.extend.api.material.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PurchaseBomItemPreViewDTO implements Serializable {

    /** 物料编码 */
    private String materialNumber;

    /** 物料描述 */
    private String materialDesc;

    /**
     * 字段
     */
    private String columnName;
    /**
     * 标题
     */
    private String columnTitle;
    /**
     * 字段排序
     */
    private Integer columnOrder;

    /**
     * Declared explicitly because adding the five-argument constructor removes Java's implicit
     * no-argument one.
     */
    public PurchaseBomItemPreViewDTO() {

    }

    /**
     * Assigns all five fields in declaration order. columnOrder is a boxed Integer, so it may be
     * null.
     */
    public PurchaseBomItemPreViewDTO(String materialNumber, String materialDesc, String columnName, String columnTitle, Integer columnOrder) {
        this.materialNumber = materialNumber;
        this.materialDesc = materialDesc;
        this.columnName = columnName;
        this.columnTitle = columnTitle;
        this.columnOrder = columnOrder;
    }
}

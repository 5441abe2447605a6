/*
 * Serializable holder for six string values, with accessors, equals, hashCode and toString
 * generated by Lombok's @Data.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierMajorVo implements Serializable {
    private String elsAccount;
    private String base;
    private String level1;
    private String level2;
    private String level3;
    private String majorStatus;

}

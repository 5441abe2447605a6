/*
 * Holds one factory code and name together with a category code and name; @Data generates
 * accessors, equals, hashCode and toString over all four fields.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PurchaseOrgItemVO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 工厂描述
     */
    private String factoryName;
    /**
     * 众采类目编码
     */
	private String cateCode;
    /**
     * 众采类目
     */
    private String cateName;
}

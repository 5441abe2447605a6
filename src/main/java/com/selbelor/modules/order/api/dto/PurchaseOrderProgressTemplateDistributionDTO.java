package com.selbelor.modules.order.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * An order progress template assigned to a material category and supplier: the template's head
 * id, number and name go onto the order lines made for them.
 */
@Data
public class PurchaseOrderProgressTemplateDistributionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    /** 进度模板头ID */
    private String headId;

    private String progressTemplateNumber;

    private String progressTemplateName;

    /** 物料分类 */
    private String cateCode;

    /**
     * Supplier account; cateCode, toElsAccount and orderType are the arguments of
     * selectOrderProgressTemplateList.
     */
    private String toElsAccount;

    private String orderType;
}

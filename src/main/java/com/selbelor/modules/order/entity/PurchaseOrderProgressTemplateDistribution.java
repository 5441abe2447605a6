package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The assignment of an order progress template (headId, number, name) to a material category, supplier and order type (purchase_order_progress_template_distribution).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_progress_template_distribution")
@Accessors(chain = true)
public class PurchaseOrderProgressTemplateDistribution extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the assigned progress template. progressTemplateNumber and progressTemplateName repeat
     * that template's number and name on this row.
     */
    private String headId;

    private String progressTemplateNumber;

    private String progressTemplateName;

    private String cateCode;

    private String toElsAccount;

    private String orderType;
}

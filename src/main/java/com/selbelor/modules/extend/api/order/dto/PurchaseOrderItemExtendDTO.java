/*
 * Adds contract, purchasing organization, delivery status, applying department and item category
 * fields to the inherited purchase order item DTO.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Setters return this for chaining; equals and hashCode skip inherited fields, so items that
 * differ only in superclass fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PurchaseOrderItemExtendDTO extends PurchaseOrderItemDTO {

    private static final long serialVersionUID = 1L;

    /**合同编号*/
    private String contractNumber;

    /**合同名称*/
    private String contractName;

    /**采购组织*/
    private String purchaseOrg;

    /**发货状态*/
    private String deliveryStatus;

    /**申请部门名称*/
    private String applyDept;

    /**物品类别编码*/
    private String zkCateCode;

    /**物品类别名称*/
    private String zkCateName;
}

package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A delivery (receipt) note of a supplier to the purchaser (purchase_delivery_head), with the business unit
 * and material categories of what it delivers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_delivery_head")
@Accessors(chain = true)
public class PurchaseDeliveryHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String deliveryNumber;

    private String deliveryStatus;

    private String documentId;

    /**
     * The supplier's account. supplierCode and supplierName describe the same supplier.
     */
    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    private Date arriveDate;

    /**
     * Business unit, then the material category at three levels: category, middle and small.
     */
    private String businessUnit;

    private String materialCategory;

    private String materialMiddleCategory;

    private String materialSmallCategory;
}

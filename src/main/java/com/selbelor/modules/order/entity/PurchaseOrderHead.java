package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A purchase order head (purchase_order_head).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_head")
@Accessors(chain = true)
public class PurchaseOrderHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * SaleOrderHead extends this class, so every field added here is also mapped as a column of
     * sale_order_head.
     */
    private String templateNumber;

    private String templateName;

    private String templateVersion;

    private String templateAccount;

    private String busAccount;

    /**
     * In SaleOrderHead this same field holds the id of the purchase order the copy belongs to.
     */
    private String relationId;

    private String orderNumber;

    /**
     * In SaleOrderHead this same field holds the purchaser's account, not the supplier's.
     */
    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    private String orderType;

    private String orderDesc;

    private Date orderDate;

    private String orderVersion;

    private String orderStatus;

    private String sendStatus;

    private String deliveryStatus;

    private String auditStatus;

    private String flowId;

    /**
     * The column is is_urgency_order but the field drops the "is"; wrapper conditions by column
     * name must use the column name.
     */
    @TableField("is_urgency_order")
    private String urgencyOrder;

    private String company;

    private String companyName;

    private String purchaseOrg;

    private String purchaseOrgName;

    private String purchaseGroup;

    private String purchaseGroupName;

    private String factory;

    private String factoryName;

    private String paymentClause;

    private String paymentWay;

    private String currency;

    /**
     * As with urgencyOrder, the column is_freeze maps to the field freeze. The order line's freeze
     * is an Integer, not this String.
     */
    @TableField("is_freeze")
    private String freeze;

    private BigDecimal totalTaxAmount;

    private BigDecimal totalNetAmount;

    private String projectNumber;

    private String projectName;

    private String contractNumber;

    private String contractName;

    private String deliveryAddress;

    private String receiveContact;

    private String receivePhone;

    private String purchasePrincipal;

    private String supplierPrincipal;

    private String purchaseRemark;

    private String supplierRemark;

    private String isSend;

    private String isAudit;

    private String isBom;

    private String sourceType;

    private Date sendTime;

    private Date confirmTime;

    private String isTeamwork;

    private String isOrderCost;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    private String extendField;

    private String esignStartStatus;

    private String esignFinalStatus;

    private String signType;

    private String chargeCurrency;

    private String documentId;

    private String documentParentId;

    private String businessUnit;

    private String materialCategory;

    private String materialMiddleCategory;

    private String materialSmallCategory;
}

package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购收退货凭证行 (purchase_voucher_item): a receipt line ("+") or a return line ("-") of a voucher,
 * with what reconciliation and confirmation have taken of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_voucher_item")
@Accessors(chain = true)
public class PurchaseVoucherItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String headId;

    private String voucherNumber;

    private String itemNumber;

    private String voucherStatus;

    private String deliveryNumber;

    private String deliveryItemNumber;

    private String deliveryId;

    private String deliveryItemId;

    private String deliverySourceId;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    private Date voucherDate;

    private Date receiveDate;

    private String moveType;

    /**
     * "+" for a receipt line, "-" for a return line. The quality detail report counts only "+"
     * lines.
     */
    private String loanDirection;

    private String orderNumber;

    private String orderItemNumber;

    private String orderId;

    private String orderItemId;

    private String factory;

    private String factoryName;

    private String purchaseOrg;

    private String purchaseOrgName;

    private String purchaseGroup;

    private String purchaseGroupName;

    private String company;

    private String companyName;

    private String storageLocation;

    private String storageLocationName;

    private String qualityNumber;

    private String qualityNumberId;

    private String qualityItemId;

    private String refunds;

    private String refundsNumber;

    private String refundsNumberId;

    private String refundsNumberItemId;

    private String materialId;

    private String materialNumber;

    private String materialDesc;

    private String materialSpec;

    private BigDecimal quantity;

    private String quantityUnit;

    private BigDecimal price;

    private BigDecimal netPrice;

    private String taxCode;

    private String taxRate;

    private String currency;

    private BigDecimal voucherQuantity;

    private BigDecimal taxAmount;

    private String transactionCurreny;

    private BigDecimal transactionAmount;

    private String sourceType;

    private String writeBackStatus;

    private Date writeBackDate;

    private String otherVoucherNumber;

    private String otherVoucherItemNumber;

    private String batchNumber;

    private String refVoucherNumber;

    private String refVoucherItemNumber;

    private String refVoucherId;

    private String refVoucherItemId;

    private String refVoucherYear;

    /**
     * "1" all quantity reconciled, "2" part of it, "0" or null none. Reconciliation reads skip
     * only "1". Confirmation reads take only "0" or null.
     */
    private String reconciliation;

    private String reconciliationNumber;

    private Date postDate;

    private String checkType;

    private String checkQuality;

    /**
     * Set to "1" once the quality detail report has taken the line. Null or any other value leaves
     * the line pending.
     */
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

    private String purchaseUnit;

    private String documentId;

    private String documenItemtId;

    private String documentParentId;

    /**
     * confirmStatus and confirmNumber are written together, for every line of a voucher at once.
     */
    private String confirmStatus;

    private String confirmNumber;

    private String cateName;

    private String cateCode;

    private String materialName;

    private String toCompany;

    private String deductNumber;

    private String adjustment;

    private BigDecimal adjustmentTaxAmount;

    private BigDecimal adjustmentNetAmount;

    private BigDecimal adjustmentPrice;

    private BigDecimal adjustmentNetPrice;

    private String contractNumber;

    private String contractName;

    private String purchaseDepartment;

    /**
     * Named explicitly because the default camel-case mapping of "receiptERPNo" would split every
     * capital into receipt_e_r_p_no. The three fields below need the same.
     */
    @TableField("receipt_erp_no")
    private String receiptERPNo;

    @TableField("receipt_erp_item_no")
    private String receiptERPItemNo;

    @TableField("storage_erp_no")
    private String storageERPNo;

    @TableField("storage_erp_item_no")
    private String storageERPItemNo;

    private String adjustmentTaxCode;

    private String adjustmentTaxRate;

    private String batch;

    private String location;

    private String priceUnit;

    private BigDecimal reconciliationQuantity;

    private BigDecimal canReconciliationQuantity;

    private BigDecimal reconciledAmount;

    private BigDecimal unreconciledAmount;
}

/*
 * Holds one purchase voucher line as a plain data holder with no logic of its own. It groups the
 * voucher's identifiers with links to the delivery, order, quality, refund and reference
 * documents, plus material, quantity, price, write-back and reconciliation data. Lombok generates
 * every accessor along with equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseVoucherItemExtendDTO extends BaseDTO {

    /**
     * A fixed value lets serialized instances still deserialize after compatible changes to the
     * fields.
     */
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
    /**
     * These are mutable java.util.Date objects, and Lombok's getters return the stored instance
     * itself, so a caller who changes a returned date also changes this DTO.
     */
    private Date voucherDate;
    private Date receiveDate;
    private String moveType;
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
    /**
     * BigDecimal keeps quantities, prices and amounts as exact decimals, so a price such as 0.10
     * is stored without the rounding a double would add.
     */
    private BigDecimal quantity;
    private String quantityUnit;
    private BigDecimal price;
    private BigDecimal netPrice;
    private String taxCode;
    private String taxRate;
    private String currency;
    private BigDecimal voucherQuantity;
    private BigDecimal reconciliationQuantity;
    private BigDecimal taxAmount;
    private String transactionCurreny;
    private BigDecimal transactionAmount;
    private String sourceType;
    private String writeBackStatus;
    private Date writeBackDate;
    private String otherVoucherNumber;
    private String otherVoucherItemNumber;
    private String otherVoucherId;
    private String otherVoucherItemId;
    private String batchNumber;
    private String refVoucherNumber;
    private String refVoucherItemNumber;
    private String refVoucherId;
    private String refVoucherItemId;
    private String refVoucherYear;
    private String reconciliation;
    private String reconciliationNumber;
    private Date postDate;
    private Date beginDate;
    private Date endDate;
    private String checkType;
    private String checkQuality;
    /**
     * The free String slots fbk1 through fbk20 each get their own generated getter and setter.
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
    /**采购单位*/
    private String purchaseUnit;
    /**
     * Accessor names follow the field names exactly, for example getDocumenItemtId and
     * setDocumenItemtId, so callers and property-based mappers must use those names.
     */
    private String documentId;
    private String documenItemtId;
    private String documentParentId;
    /**确认状态*/
    private String confirmStatus;
    /**确认单号*/
    private String confirmNumber;
    /**类型名称*/
    private String cateName;
    /**物料名称*/
    private String materialName;
    /**接收公司*/
    private String toCompany;

}

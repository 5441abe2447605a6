/*
 * Holds one line of a purchase refund (return) delivery document as a plain data carrier,
 * extending BaseDTO. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * from the fields below, so adding or renaming a field changes all of them, including equality
 * between two items. The class computes nothing: quantities, prices, tax amounts and the
 * cumulative and current refund quantities are only stored, so keeping them consistent falls to
 * whoever fills the object. The fields tie the line to its refund header (headId), the delivery
 * and purchase order lines, supplier vouchers, material, logistics contacts and source records.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 退货单行项目
 */
@Data
public class PurchaseRefundsDeliveryItemDTO extends BaseDTO{
    /**
     * Java serialization compares this value when reading a stored instance of the class, and a
     * mismatch raises InvalidClassException. Keeping it fixed at 1 lets serialized items still be
     * read after fields are added. Change it only when older serialized forms should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @Description: 关联ID
     */
    private String relationId;
    
    /**
     * @Description: 退货单ID
     */
    private String headId;
    /** 送货单号 */
    private String deliveryNumber;
    
    /** 送货单行号 */
    private String deliveryItemNumber;
    
    /** 退货单号 */
    private String refundsDeliveryNumber;
    
    /** ELS行项次号 */
    private String itemNumber;
    
    /** 采购单位 */
    private String purchaseUnit;
    
    /** 行状态 */
    private String itemStatus;
    
    /** 采购凭证号 */
    private String orderNumber;
    
    /** 采购凭证行号 */
    private String orderItemNumber;
    
    /** 采购凭证标识 */
    private String orderId;
    
    /** 采购凭证行标识 */
    private String orderItemId;
    
    /** 工厂 */
    private String factory;
    
    /** 库存地点 */
    private String storageLocation;
    
    /** 供应商送货凭证号 */
    private String voucherNumber;
    
    /** 供应商送货行号 */
    private String voucherItemNumber;
    
    /** 送货单标识 */
    private String voucherId;
    
    /** 送货单行标识 */
    private String voucherItemId;
    
    /** 物料编号 */
    private String materialNumber;
    
    /** 物料描述/名称 */
    private String materialDesc;
    
    /** 物料规格 */
    private String materialSpec;
    
    /** 物料组 */
    private String materialGroup;
    
    /** 物料组描述/名称 */
    private String materialGroupName;
    
    /** 物料名称 */
    private String materialName;
    
    /** 品类编码 */
    private String cateCode;
    
    /** 品类名称 */
    private String cateName;
    
    /** 数量 */
    private BigDecimal quantity;
    
    /** 允许超交数量 */
    private BigDecimal overTolerance;
    
    /** 单价 */
    private BigDecimal price;
    
    /** 净价 */
    private BigDecimal netPrice;
    
    /** 税码 */
    private String taxCode;
    
    /** 税率 */
    private String taxRate;
    
    /** 币别 */
    private String currency;
    
    /** 含税金额 */
    private BigDecimal taxAmount;
    
    /** 不含税金额 */
    private BigDecimal netAmount;
    
    /** 已收货数量 */
    private BigDecimal receiveQuantity;
    
    /** 退货数量 */
    private BigDecimal refundsQuantity;
    
    /** 累计退货数量 */
    private BigDecimal refundsQuantityAlready;
    
    /** 本次退货数量 */
    private BigDecimal refundsQuantityNow;
    
    /** 送货单批次号 */
    private String batchNumber;
    
    /** 生产日期 */
    private Date productionDate;
    
    /** 退货日期 */
    private Date refundsDate;
    
    /** 退货方式 */
    private String refundsDeliveryWay;
    
    /** 承运商 */
    private String logisticsCompany;
    
    /** 运单号 */
    private String trackingNumber;
    
    /** 退货地址 */
    private String refundsAddress;
    
    /** 联系人 */
    private String refundsPrincipal;
    
    /** 联系人电话 */
    private String refundsPrincipalPhone;
    
    /** 联系人邮件 */
    private String refundsPrincipalMail;
    
    /** 退货原因 */
    private String refundsReason;
    
    /** 退回原因 */
    private String returnReason;
    
    /** 来源类型 */
    private String sourceType;
    
    /** 来源类型id */
    private String sourceTypeId;
    
    /** 来源编号 */
    private String sourceNumber;
    
    /** 来源行号 */
    private String sourceItemNumber;
    
    /** 来源ID */
    private String sourceId;
    
    /** 来源行ID */
    private String sourceItemId;
    
    /** 采购方备注 */
    private String purchaseRemark;
    
    /** 供应商备注 */
    private String supplierRemark;
    
    /** 单据头id */
    private String documentId;
    
    /** 单据行id */
    private String documentItemId;
    
    /** 单据父id */
    private String documentParentId;
    
    /** 物料id */
    private String materialId;
    
    /** 物料处理方式 */
    private String materialHandle;
    
    /** 符合性标识 */
    private String conformityMark;
    
    /** 含税金额 */
    private BigDecimal taxMoney;
    
    /** 不含税金额 */
    private BigDecimal noTaxMoney;
    
    /** 不含税单价 */
    private BigDecimal noTaxPrice;
    
    /** 退货库存地点 */
    private String materialStockLocation;
}

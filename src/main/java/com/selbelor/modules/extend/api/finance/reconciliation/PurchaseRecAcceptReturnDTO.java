/*
 * Holds one line of a purchase reconciliation as a plain data carrier with no logic of its own:
 * identifiers that link it to a header, order, voucher, delivery and invoice, plus quantities,
 * prices, tax and currency values and twenty spare string fields. Numeric amounts are BigDecimal
 * and times are Date, and nothing here checks their ranges, scale or consistency. For example,
 * totalAmount is not recomputed from quantity and price, so callers must keep them in step.
 * Callers fill an instance through the generated setters and read it back through the getters. No
 * state is shared between instances, and no call order is required.
 */
package com.selbelor.modules.extend.api.finance.reconciliation;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates a getter and a setter for each instance field, plus equals, hashCode, toString
 * and a no-argument constructor. Because of chained accessors, each setter returns this, so an
 * instance can be built in one expression, as in new
 * PurchaseRecAcceptReturnDTO().setHeadId(h).setQuantity(q). The generated equals compares every
 * instance field, and BigDecimal.equals also compares scale. So two rows whose quantity is 1.0 in
 * one and 1.00 in the other are not equal, and they may also hash differently in a set or map key.
 * An unset field stays null, and the generated methods accept null without failing.
 */
@Data
@Accessors(chain = true)
public class PurchaseRecAcceptReturnDTO {

    /**
     * Being static, this field gets no Lombok accessor and takes no part in the generated equals,
     * hashCode or toString.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 表头id
     */
    private String headId;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 对方ELS账号
     */
    private String toElsAccount;

    /**
     * 对账单号
     */
    private String reconciliationNumber;

    /**
     * 行项目
     */
    private String itemNumber;

    /**
     * 行项目类型
     */
    private String itemType;

    /**
     * 入库凭证
     */
    private String voucherNumber;

    /**
     * 凭证行项目
     */
    private String voucherItemNumber;

    /**
     * 移动类型
     */
    private String mobileType;

    /**
     * 借贷标志
     */
    private String directionBorrowing;

    /**
     * 业务ID
     */
    private String businessId;

    /**
     * 入库数量
     */
    private BigDecimal voucherQuantity;

    /**
     * 采购订单
     */
    private String orderNumber;

    /**
     * 采购订单行号
     */
    private String orderItemNumber;

    /**
     * 物料ID
     */
    private String materialId;

    /**
     * 采购物料编码
     */
    private String materialNumber;

    /**
     * 采购物料描述
     */
    private String materialDesc;

    /**
     * 采购物料规格
     */
    private String materialSpec;

    /**
     * 销售物料编码
     */
    private String saleMaterialNumber;

    /**
     * 销售物料描述
     */
    private String saleMaterialDesc;

    /**
     * 销售物料规格
     */
    private String saleMaterialSpec;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 单位
     */
    private String unitQuantity;

    /**
     * 价格单位
     */
    private Integer priceUnit;

    /**
     * 含税单价
     */
    private BigDecimal price;

    /**
     * 无税单价
     */
    private BigDecimal noTaxUnitPrice;

    /**
     * 总含税价
     */
    private BigDecimal totalAmount;

    /**
     * 无税金额
     */
    private BigDecimal totalNonTaxAmount;

    /**
     * 参考凭证年度
     */
    private String refVoucherYear;

    /**
     * 参考凭证
     */
    private String refVoucherNumber;

    /**
     * 参考凭证项目
     */
    private String refVoucherItemNumber;

    /**
     * 交货单号
     */
    private String deliveryNumber;

    /**
     * 交货项目
     */
    private String deliveryItemNumber;

    /**
     * 会计年度
     */
    private String accountingYear;

    /**
     * 过账日期
     */
    private Date postingTime;

    /**
     * 付款方式
     */
    private String payWay;

    /**
     * 凭证时间
     */
    private Date voucherTime;

    /**
     * 发票行项目ID
     */
    private String invoiceItemId;

    /**
     * 发票行项目号
     */
    private String invoiceItemNumber;

    /**
     * 是否已开票
     */
    private String invoiced;

    /**
     * 发票ID
     */
    private String invoiceId;

    /**
     * 库存地点
     */
    private String storageLocation;

    /**
     * 库存地点名称
     */
    private String storageLocationName;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税额
     */
    private BigDecimal taxAmount;

    /**
     * 工厂
     */
    private String purchaseFactory;

    /**
     * 币种
     */
    private String currency;

    /**
     * 采购备注
     */
    private String purchaseRemark;

    /**
     * 销售备注
     */
    private String saleRemark;

    /**
     * 扩展字段
     */
    private String extendfields;

    /**
     * 备用字段1
     */
    private String fbk1;

    /**
     * 备用字段2
     */
    private String fbk2;

    /**
     * 备用字段3
     */
    private String fbk3;

    /**
     * 备用字段4
     */
    private String fbk4;

    /**
     * 备用字段5
     */
    private String fbk5;

    /**
     * 备用字段6
     */
    private String fbk6;

    /**
     * 备用字段7
     */
    private String fbk7;

    /**
     * 备用字段8
     */
    private String fbk8;

    /**
     * 备用字段9
     */
    private String fbk9;

    /**
     * 备用字段10
     */
    private String fbk10;

    /**
     * 备用字段11
     */
    private String fbk11;

    /**
     * 备用字段12
     */
    private String fbk12;

    /**
     * 备用字段13
     */
    private String fbk13;

    /**
     * 备用字段14
     */
    private String fbk14;

    /**
     * 备用字段15
     */
    private String fbk15;

    /**
     * 备用字段16
     */
    private String fbk16;

    /**
     * 备用字段17
     */
    private String fbk17;

    /**
     * 备用字段18
     */
    private String fbk18;

    /**
     * 备用字段19
     */
    private String fbk19;

    /**
     * 备用字段20
     */
    private String fbk20;

}

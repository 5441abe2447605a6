/*
 * Carries one purchase voucher line item and its extended fields as a serializable bean with no
 * behavior of its own. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, and callSuper = false limits equality to the fields declared here, all of which must
 * match. The BigDecimal amounts compare with BigDecimal.equals, so a quantity of 1.0 and one of
 * 1.00 make two otherwise identical items unequal. The four Date fields are written to JSON as
 * yyyy-MM-dd in GMT+8 by Jackson and bound from yyyy-MM-dd text by Spring, so the time of day is
 * not carried.
 */
package com.selbelor.modules.order.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购凭证子表及扩展字段
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseVoucherItemNewExtendDTO implements Serializable {
    /**
     * Java serialization compares this value with the one stored in a serialized stream and throws
     * InvalidClassException on a mismatch. Keeping it at 1L lets instances written before a field
     * was added or removed still be read, with new fields left at null and dropped fields ignored,
     * while raising it makes every earlier stream unreadable. Being static, it is left out of
     * Lombok's equals, hashCode and toString and out of the Jackson output.
     */
    private static final long serialVersionUID = 1L;


    /**
     * id
     */
    private String id;
    /**
     * documentId
     */
    private Object documentId;
    /**
     * documentItemId
     */
    private Object documentItemId;
    /**
     * documentParentId
     */
    private Object documentParentId;
    /**
     * 分拆过账参考ID
     */
    private String headId;
    /**
     * 凭证编号
     */
    private String voucherNumber;
    /**
     * 行项目号
     */
    private String itemNumber;
    /**
     * 凭证状态
     */
    private String voucherStatus;
    /**
     * 送货单号
     */
    private String deliveryNumber;
    /**
     * 送货项目号
     */
    private String deliveryItemNumber;
    /**
     * DeliveryId主键(直接存保存成功的数据id)
     */
    private String deliveryId;
    /**
     * DeliverySourceId(来源数据库ID)
     */
    private String deliverySourceId;
    /**
     * DeliveryItemId主键(直接存保存成功的数据id)
     */
    private String deliveryItemId;
    /**
     * 接收公司的ELS账号
     */
    private String toElsAccount;
    /**
     * 供应商编号
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 凭证日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date voucherDate;
    /**
     * 过账日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date receiveDate;
    /**
     * 移动类型
     */
    private String moveType;
    /**
     * 借贷标识
     */
    private String loanDirection;
    /**
     * 采购订单号
     */
    private String orderNumber;
    /**
     * 采购订单行项目号
     */
    private String orderItemNumber;
    /**
     * 订单Id
     */
    private String orderId;
    /**
     * 订单ItemId
     */
    private String orderItemId;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 工厂描述
     */
    private String factoryName;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组织描述
     */
    private String purchaseOrgName;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组描述
     */
    private String purchaseGroupName;
    /**
     * 公司代码
     */
    private String company;
    /**
     * 公司代码描述
     */
    private String companyName;
    /**
     * 储存地点
     */
    private String storageLocation;
    /**
     * 储存地点描述
     */
    private String storageLocationName;
    /**
     * 质检凭证
     */
    private String qualityNumber;
    /**
     * 质检凭证Id
     */
    private String qualityNumberId;
    /**
     * 质检凭证ItemId
     */
    private String qualityItemId;
    /**
     * 发票抵消标识
     */
    private String refunds;
    /**
     * 发票凭证
     */
    private String refundsNumber;
    /**
     * 发票凭证Id
     */
    private String refundsNumberId;
    /**
     * 发票凭证行ItemId
     */
    private String refundsNumberItemId;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料编号
     */
    private String materialNumber;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料规格
     */
    private String materialSpec;
    /**
     * 物料组
     */
    private String materialGroup;
    /**
     * 组件物料编号
     */
    private String cateCode;
    /**
     * 组件物料描述
     */
    private String cateName;
    /**
     * 数量
     */
    private BigDecimal quantity;
    /**
     * 外部数量单位
     */
    private String quantityUnit;
    /**
     * 含税单价
     */
    private BigDecimal price;
    /**
     * 未税单价
     */
    private BigDecimal netPrice;
    /**
     * 税码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 公司代码货币
     */
    private String currency;
    /**
     * 税额
     */
    private BigDecimal taxAmount;
    /**
     * 交易货币
     */
    private String transactionCurreny;
    /**
     * 交易货币金额
     */
    private BigDecimal transactionAmount;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 校验类型
     */
    private String checkType;
    /**
     * 检验程序
     */
    private String checkQuality;
    /**
     * 回写状态
     */
    private String writeBackStatus;
    /**
     * 回写日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date writeBackDate;
    /**
     * 批号
     */
    private String batchNumber;
    /**
     * 凭证数量
     */
    private BigDecimal voucherQuantity;
    /**
     * 关联凭证
     */
    private String otherVoucherNumber;
    /**
     * 关联凭证行项目
     */
    private String otherVoucherItemNumber;
    /**
     * 关联凭证Id
     */
    private String otherVoucherId;
    /**
     * 关联凭证ItemId
     */
    private String otherVoucherItemId;
    /**
     * 参考凭证
     */
    private String refVoucherNumber;
    /**
     * 参考凭证行项目
     */
    private String refVoucherItemNumber;
    /**
     * 参考凭证Id
     */
    private String refVoucherId;
    /**
     * 参考凭证ItemId
     */
    private String refVoucherItemId;
    /**
     * 参考凭证年度
     */
    private String refVoucherYear;
    /**
     * 对账标识
     */
    private String reconciliation;
    /**
     * 对账号
     */
    private String reconciliationNumber;
    /**
     * 确认状态
     */
    private String confirmStatus;
    /**
     * 确认号
     */
    private String confirmNumber;
    /**
     * 记账时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date postDate;
    /**
     * Creator ID
     */
    private String createById;
    /**
     * MaterialGroupName
     */
    private String materialGroupName;
    /**
     * Updater ID
     */
    private String updateById;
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
    /**
     * 扩展字段
     */
    private String extendField;
    /**
     * 收费货币
     */
    private String chargeCurrency;
    /**
     * 兑换比
     */
    private String exchange;
    /**
     * 来源ID
     */
    private String sourceId;
    /**
     * 单据来源系统
     */
    private String sourceSystem;
    /**
     * 返回成功/失败
     */
    private String returnState;
    /**
     * 返回消息 errorCode:errMsg
     */
    private String interfaceMsg;
    /**
     * 订单单位
     */
    private String purchaseUnit;
    /**
     * 物料id
     */
    private String materialId;
    /**
     * 收货方
     */
    private String toCompany;
    /**
     * version
     */
    private String  version;
    /**
     * 会计年度
     */
    private String accountingYear;
    /**
     * 会计期间
     */
    private String accountingMonth;

    /**
     * Declared with no format annotation, so Jackson reads and writes it as a plain string named
     * baseUnit, Spring binds it from a request parameter of that name, and Lombok gives it
     * getBaseUnit and setBaseUnit like the other fields. It is held apart from quantityUnit and
     * purchaseUnit, and nothing in this class converts between them or checks that they agree. As
     * the last field declared, it is printed last by toString.
     */
    private String baseUnit;

}

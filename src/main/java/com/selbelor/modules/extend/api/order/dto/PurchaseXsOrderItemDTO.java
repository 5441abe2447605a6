/*
 * Carries one line of a purchase order between layers: the product, its quantities, prices and
 * tax, shipping and payment state, supplier, and source references. Lombok generates all
 * accessors, so the class holds data only and computes nothing; for instance, totalPrice is never
 * derived here from unitPrice and quantity. headId links the line to its order head. Each field's
 * FieldDescribe annotation attaches a Chinese display name, for use by whatever code reads that
 * annotation.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseXsOrderItemDTO extends BaseDTO {
    /** 订单号id */
    private String headId;
    /** 订单号 */
    @FieldDescribe(name = "订单号")
    private String orderNumber;
    /** 订单行号 */
    @FieldDescribe(name = "订单行号")
    private String itemNumber;
    /** 预算分类 */
    @FieldDescribe(name = "预算分类")
    private String ysfl;
    /** 供应商商品编码 */
    @FieldDescribe(name = "供应商商品编码")
    private String spbm;
    /** 商品编码 */
    @FieldDescribe(name = "商品编码")
    private String productCode;
    /** 商品名称 */
    @FieldDescribe(name = "商品名称")
    private String productName;
    /** 商品描述 */
    @FieldDescribe(name = "商品描述")
    private String description;
    /** 商品图片 */
    @FieldDescribe(name = "商品图片")
    private String productImg;
    /** 商品单位 */
    @FieldDescribe(name = "商品单位")
    private String unit;
    /** 商品数量 */
    @FieldDescribe(name = "商品数量")
    private BigDecimal quantity;
    /** 商品属性 */
    @FieldDescribe(name = "商品属性")
    private String productAttributes;
    /** 商品用途 */
    @FieldDescribe(name = "商品用途")
    private String productUsage;
    /** 是否套餐商品 */
    @FieldDescribe(name = "是否套餐商品")
    private String meal;
    /** 物料编码 */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /** 订单明细状态 */
    @FieldDescribe(name = "订单明细状态")
    private String itemStatus;
    /** 取货方式 */
    @FieldDescribe(name = "取货方式")
    private String qhWay;
    /** 发货状态 */
    @FieldDescribe(name = "发货状态")
    private String shipmentStatus;
    /** 支付方式 */
    @FieldDescribe(name = "支付方式")
    private String paymentType;
    /** 支付状态 */
    @FieldDescribe(name = "支付状态")
    private String payStatus;
    /** 单价 */
    @FieldDescribe(name = "单价")
    private BigDecimal unitPrice;
    /** 税码 */
    @FieldDescribe(name = "税码")
    private String taxCode;
    /** 税率 */
    @FieldDescribe(name = "税率")
    private BigDecimal taxRate;
    /** 采购价 */
    @FieldDescribe(name = "采购价")
    private BigDecimal purchasePrice;
    /** 要求交期 */
    @FieldDescribe(name = "要求交期")
    private Date requiredDate;
    /** 来源单号 */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    /** 来源行号 */
    @FieldDescribe(name = "来源行号")
    private String sourceItemNumber;
    /** 供应商编码 */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    /** 供应商名称 */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /** 商品原价格 */
    @FieldDescribe(name = "商品原价格")
    private BigDecimal originalPrice;
    /** 总价 */
    @FieldDescribe(name = "总价")
    private BigDecimal totalPrice;
    /** 拆分发货标记 */
    @FieldDescribe(name = "拆分发货标记")
    private String splitShipmentTag;
    /** 预计发货日期 */
    @FieldDescribe(name = "预计发货日期")
    private Date predictShippedDate;
    /** 发货数量 */
    @FieldDescribe(name = "发货数量")
    private BigDecimal shipQty;
    /** 签收数量 */
    @FieldDescribe(name = "签收数量")
    private BigDecimal signQty;
    /** 已退货数量 */
    @FieldDescribe(name = "已退货数量")
    private BigDecimal returnQty;
    /** 中止发货数量 */
    @FieldDescribe(name = "中止发货数量")
    private String zzQty;
    /** 客户备注 */
    @FieldDescribe(name = "客户备注")
    private String cusRemark;
    /** 备注 */
    @FieldDescribe(name = "备注")
    private String remark;
    /** 自营出库库位 */
    @FieldDescribe(name = "自营出库库位")
    private String selfStorageLocation;
    /** 审批单号 */
    @FieldDescribe(name = "审批单号")
    private String xpdh;
}

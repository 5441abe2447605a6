/*
 * Carries one sales order header, with the order's line items, between layers as a plain data
 * object with no logic of its own. It holds the identity, type and status fields, three BigDecimal
 * amounts, and the customer, delivery address, invoice and payment details; the flag-like and
 * status fields are free-form strings, so their allowed values are set by callers, not here.
 * Lombok generates every accessor, equals, hashCode and toString at compile time. The line items
 * sit in itemList, which has no initializer, so it stays null until a caller sets it, and readers
 * should handle null as well as empty.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * Equality and hash code compare only the fields declared in this class and ignore anything
 * inherited from BaseDTO, so two headers that differ only in base fields are equal and hash alike.
 * Chained accessors make each setter return this rather than void, so a header can be built in one
 * expression such as new PurchaseXsOrderHeadVODTO().setCode(c).setStatus(s).setItemList(items).
 * Callers that rely on setters returning void will see a different signature.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@ToString
public class PurchaseXsOrderHeadVODTO extends BaseDTO {

    @FieldDescribe(name = "订单号")
    private String code;

    /**
     * 是否总订单
     */
    @FieldDescribe(name = "是否总订单")
    private String platformOrder;

    /**
     * 订单类型
     */
    @FieldDescribe(name = "订单类型")
    private String orderType;

    /**
     * 属性类型
     */
    @FieldDescribe(name = "属性类型")
    private String propType;

    /**
     * 项目编号
     */
    @FieldDescribe(name = "项目编号")
    private String projectCode;

    /**
     * 项目名称
     */
    @FieldDescribe(name = "项目名称")
    private String projectName;

    /**
     * 货主
     */
    @FieldDescribe(name = "货主")
    private String company;

    /**
     * 货主名称
     */
    @FieldDescribe(name = "货主名称")
    private String companyName;

    /**
     * 是否授信
     */
    @FieldDescribe(name = "是否授信")
    private String creditExtension;

    /**
     * 销售订单来源
     */
    @FieldDescribe(name = "销售订单来源")
    private String orderSource;

    /**
     * 订单状态
     */
    @FieldDescribe(name = "订单状态")
    private String status;

    /**
     * 发货状态
     */
    @FieldDescribe(name = "发货状态")
    private String deliveryStatus;

    /**
     * 订单总金额
     */
    @FieldDescribe(name = "订单总金额")
    private BigDecimal totalPrice;

    /**
     * 商品总金额
     */
    @FieldDescribe(name = "商品总金额")
    private BigDecimal subTotalPrice;

    /**
     * 运费总金额
     */
    @FieldDescribe(name = "运费总金额")
    private BigDecimal deliveryCost;

    /**
     * 币种
     */
    @FieldDescribe(name = "是否授信")
    private String currency;

    /**
     * 客户备注
     */
    @FieldDescribe(name = "客户备注")
    private String memo;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * 来源单号
     */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**
     * 销售负责人
     */
    @FieldDescribe(name = "销售负责人")
    private String salePrincipal;

    /**
     * 跟单负责人
     */
    @FieldDescribe(name = "跟单负责人")
    private String gdPrincipal;

    /**
     * 承运商
     */
    @FieldDescribe(name = "承运商")
    private String carriercode;

    /**
     * 商城汇总人
     */
    @FieldDescribe(name = "商城汇总人")
    private String hzr;

    /**
     * 组织代码
     */
    @FieldDescribe(name = "组织代码")
    private String zzdm;

    /**
     * 客户编码
     */
    @FieldDescribe(name = "客户编码")
    private String customerCode;

    /**
     * 客户名称
     */
    @FieldDescribe(name = "客户名称")
    private String customerName;

    /**
     * 国家
     */
    @FieldDescribe(name = "国家")
    private String country;
    /**
     * 省份
     */
    @FieldDescribe(name = "省份")
    private String province;
    /**
     * 城市
     */
    @FieldDescribe(name = "城市")
    private String city;

    /**
     * 街道
     */
    @FieldDescribe(name = "街道")
    private String street;
    /**
     * 交货地址
     */
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;
    /**
     * 收货联系人
     */
    @FieldDescribe(name = "收货联系人")
    private String consignee;
    /**
     * 收货联系人电话
     */
    @FieldDescribe(name = "收货联系人电话")
    private String telephone;
    /**
     * 收货地址备注
     */
    @FieldDescribe(name = "收货地址备注")
    private String addressRemake;

    /**
     * 发票抬头
     */
    @FieldDescribe(name = "发票抬头")
    private Integer selectedInvoiceTitle;

    /**
     * 发票类型
     */
    @FieldDescribe(name = "发票类型")
    private String invoiceType;
    /**
     * 开票公司名称
     */
    @FieldDescribe(name = "开票公司名称")
    private String invoiceCompanyName;
    /**
     * 纳税人识别号
     */
    @FieldDescribe(name = "纳税人识别号")
    private String identifyNumber;
    /**
     * 开票手机号
     */
    @FieldDescribe(name = "开票手机号")
    private String invoiceMobilePhone;
    /**
     * 开户行名称
     */
    @FieldDescribe(name = "开户行名称")
    private String bankName;
    /**
     * 开户行账号
     */
    @FieldDescribe(name = "开户行账号")
    private String bankAccount;
    /**
     * 开票邮箱地址
     */
    @FieldDescribe(name = "开票邮箱地址")
    private String invoiceEmail;
    /**
     * 开票电话
     */
    @FieldDescribe(name = "开票电话")
    private String invoicePhone;
    /**
     * 开票地址
     */
    @FieldDescribe(name = "开票地址")
    private String invoiceAddress;

    /**
     * 是否开票
     */
    @FieldDescribe(name = "是否开票")
    private String invoice;

    /**
     * 支付方式
     */
    @FieldDescribe(name = "支付方式")
    private String paymentType;

    /**
     * 支付状态
     */
    @FieldDescribe(name = "支付状态")
    private String payStatus;

    /**
     * 行明细
     */
    private List<PurchaseXsOrderItemDTO> itemList;


}

/*
 * Carries one order header as a plain data object with no logic of its own: order identifiers and
 * status, amounts, owner and customer details, delivery contact, and invoice and payment settings.
 * Each field has a FieldDescribe label, and Lombok generates the accessors, so values go in and
 * out only through the generated getters and setters.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@SuppressWarnings("serial")
@Accessors(chain = true)
public class PurchaseXsOrderHeadDTO extends BaseDTO {

	@FieldDescribe(name = "订单号")
	private String code;
	@FieldDescribe(name = "是否总订单")
	private String platformOrder;
	@FieldDescribe(name = "订单类型")
	private String orderType;
	@FieldDescribe(name = "属性类型")
	private String propType;
	@FieldDescribe(name = "项目编号")
	private String projectCode;
	@FieldDescribe(name = "项目名称")
	private String projectName;
	@FieldDescribe(name = "货主")
	private String company;
	@FieldDescribe(name = "货主名称")
	private String companyName;
	@FieldDescribe(name = "是否授信")
	private String creditExtension;
	@FieldDescribe(name = "销售订单来源")
	private String orderSource;
	@FieldDescribe(name = "订单状态")
	private String status;
	@FieldDescribe(name = "发货状态")
	private String deliveryStatus;
	/**
	 * The generated equals compares BigDecimal values with equals, which counts scale, so headers
	 * holding 10.0 and 10.00 are unequal; use compareTo to compare amounts by value.
	 */
	@FieldDescribe(name = "订单总金额")
	private BigDecimal totalPrice;
	@FieldDescribe(name = "商品总金额")
	private BigDecimal subTotalPrice;
	@FieldDescribe(name = "运费总金额")
	private BigDecimal deliveryCost;
	@FieldDescribe(name = "是否授信")
	private String currency;

	@FieldDescribe(name = "客户备注")
	private String memo;
	@FieldDescribe(name = "备注")
	private String remark;
	@FieldDescribe(name = "来源类型")
	private String sourceType;
	@FieldDescribe(name = "来源单号")
	private String sourceNumber;
	@FieldDescribe(name = "销售负责人")
	private String salePrincipal;
	@FieldDescribe(name = "跟单负责人")
	private String gdPrincipal;
	@FieldDescribe(name = "承运商")
	private String carriercode;
	@FieldDescribe(name = "商城汇总人")
	private String hzr;


	/*客户信息*/
	@FieldDescribe(name = "组织代码")
	private String zzdm;
	@FieldDescribe(name = "客户编码")
	private String customerCode;
	@FieldDescribe(name = "客户名称")
	private String customerName;
	@FieldDescribe(name = "国家")
	private String country;
	@FieldDescribe(name = "省份")
	private String province;
	@FieldDescribe(name = "城市")
	private String city;
	@FieldDescribe(name = "街道")
	private String street;

	/*客户地址信息*/
	@FieldDescribe(name = "交货地址")
	private String deliveryAddress;
	@FieldDescribe(name = "收货联系人")
	private String consignee;
	@FieldDescribe(name = "收货联系人电话")
	private String telephone;
	@FieldDescribe(name = "收货地址备注")
	private String addressRemake;
	/**
	 * Unlike the other invoice fields this is a boxed Integer, so it may be null, and unboxing it
	 * to int would then throw NullPointerException.
	 */
	@FieldDescribe(name = "发票抬头")
	private Integer selectedInvoiceTitle;
	@FieldDescribe(name = "发票类型")
	private String invoiceType;
	@FieldDescribe(name = "开票公司名称")
	private String invoiceCompanyName;
	@FieldDescribe(name = "纳税人识别号")
	private String identifyNumber;
	@FieldDescribe(name = "开票手机号")
	private String invoiceMobilePhone;
	@FieldDescribe(name = "开户行名称")
	private String bankName;
	@FieldDescribe(name = "开户行账号")
	private String bankAccount;
	@FieldDescribe(name = "开票邮箱地址")
	private String invoiceEmail;
	@FieldDescribe(name = "开票电话")
	private String invoicePhone;
	@FieldDescribe(name = "开票地址")
	private String invoiceAddress;
	@FieldDescribe(name = "是否开票")
	private String invoice;
	@FieldDescribe(name = "支付方式")
	private String paymentType;
	@FieldDescribe(name = "支付状态")
	private String payStatus;
}

/*
 * Carries the header of one delivery note between layers: template, buyer and supplier identity,
 * organisation units, dates, transport and driver details, remarks, twenty free-form extension
 * strings and source-interface fields. Lombok's @Data generates getters, toString, equals and
 * hashCode, and, with chain = true, setters that return this instance so calls can be chained. The
 * setters for fbk1 to fbk20 are written by hand because they override methods declared above in
 * the BaseDTO hierarchy, and Lombok then skips generating those names. The object holds no logic
 * or shared state, and its fields can be set in any order.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 送货单
* @Description: 送货单
 */
@Data
@Accessors(chain = true)
public class PurchaseDeliveryHeadExtendDTO extends BaseDTO {

	/**
	 * Fixed so that Java serialization does not compute an id from the class's shape; adding or
	 * removing fields here does not by itself change the id, so older serialized forms stay
	 * readable as far as field matching allows.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 主数据ID
	 */
	private String relationId;
	
	/**
	 * 业务账户
	 */
	private String busAccount;
	
	/**
	 * 模板名称
	 */
	private String templateName;
	
	/**
	 * 模板编码
	 */
	private String templateNumber;
	
	/**
	 * 模板版本
	 */
	private Integer templateVersion;
	
	/**
	 * 模板业务账户
	 */
	private String templateAccount;
	
	/**
	 * 送货单号
	 */
	private String deliveryNumber;
	
	/**
	 * 是否允许多次收货
	 */
	private String multipleReceipt;
	
	/**
	 * 采购商ELS账号
	 */
	private String toElsAccount;
	
	/**
	 * 采购商名称
	 */
	private String purchaseName;
	
	/**
	 * 供应商代码
	 */
	private String supplierCode;
	
	/**
	 * 供应商名称
	 */
	private String supplierName;
	
	/**
	 * 送货类别
	 */
	private String deliveryType;
	
	/**
	 * 送货描述
	 */
	private String deliveryDesc;
	
	/**
	 * 送货时间
	 */
	private Date deliveryTime;
	
	/**
	 * 计划到货日期
	 */
	private Date planArriveDate;
	
	/**
	 * 实际到货日期
	 */
	private Date arriveDate;
	
	/**
	 * 到货人
	 */
	private String arrivePerson;
	
	/**
	 * 收货时间
	 */
	private Date receiveTime;
	
	/**
	 * 送货状态
	 */
	private String deliveryStatus;
	
	/**
	 * 参与量
	 */
	private Integer participateQuantity;
	
	/**
	 * 采购组别
	 */
	private String purchaseGroup;
	
	/**
	 * 采购组别名称
	 */
	private String purchaseGroupName;
	
	/**
	 * 采购组织
	 */
	private String purchaseOrg;
	
	/**
	 * 采购组织名称
	 */
	private String purchaseOrgName;
	
	/**
	 * 公司
	 */
	private String company;
	
	/**
	 * 公司名称
	 */
	private String companyName;
	
	/**
	 * 工厂
	 */
	private String factory;
	
	/**
	 * 工厂名称
	 */
	private String factoryName;
	
	/**
	 * 库位
	 */
	private String storageLocation;
	
	/**
	 * 库位名称
	 */
	private String storageLocationName;
	
	/**
	 * 配送方式
	 */
	private String deliveryWay;
	
	/**
	 * 物流公司
	 */
	private String logisticsCompany;
	
	/**
	 * 快递单号
	 */
	private String trackingNumber;
	
	/**
	 * 车牌号码
	 */
	private String carNumber;
	
	/**
	 * 车牌号码颜色
	 */
	private String licensePlateNumberColor;
	
	/**
	 * 驾驶员名称
	 */
	private String driverName;
	
	/**
	 * 驾驶员身份证号
	 */
	private String driverIdNumber;
	
	/**
	 * 驾驶员手机号码
	 */
	private String driverPhone;
	
	/**
	 * 送货地址
	 */
	private String deliveryAddress;
	
	/**
	 * 收货联系人
	 */
	private String receiveContact;
	
	/**
	 * 收货联系人手机
	 */
	private String receivePhone;
	
	/**
	 * 采购负责人
	 */
	private String purchasePrincipal;
	
	/**
	 * 供应商负责人
	 */
	private String supplierPrincipal;
	
	/**
	 * 采购备注
	 */
	private String purchaseRemark;
	
	/**
	 * 供应商备注
	 */
	private String supplierRemark;
	
	/**
	 * 扩展字段1
	 */
	private String fbk1;

	/**
	 * Overrides the inherited setter so that a caller holding only a BaseDTO reference still
	 * stores into this class's fbk1 field, which the Lombok-generated getFbk1 reads. The return
	 * type narrows to this class, so chained calls keep access to the delivery-specific setters;
	 * for example, dto.setFbk1("x").setDeliveryNumber("n") compiles only because of that narrowed
	 * type.
	 */
	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk1(String fbk1) {
		// Null is stored as given; no trimming or validation happens here.
		this.fbk1=fbk1;
		// Returning this matches the chained style that @Accessors(chain = true) gives the
		// generated setters.
		return this;
		}

	/**
	 * 扩展字段2
	 */
	private String fbk2;

	/**
	 * Same pattern as setFbk1: overrides the inherited setter and returns this class for chaining.
	 */
	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk2(String fbk2) {
		this.fbk2=fbk2;
		return this;
		}

	/**
	 * 扩展字段3
	 */
	private String fbk3;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk3(String fbk3) {
		this.fbk3=fbk3;
		return this;
		}

	/**
	 * 扩展字段4
	 */
	private String fbk4;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk4(String fbk4) {
		this.fbk4=fbk4;
		return this;
		}

	/**
	 * 扩展字段5
	 */
	private String fbk5;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk5(String fbk5) {
		this.fbk5=fbk5;
		return this;
		}

	/**
	 * 扩展字段6
	 */
	private String fbk6;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk6(String fbk6) {
		this.fbk6=fbk6;
		return this;
		}

	/**
	 * 扩展字段7
	 */
	private String fbk7;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk7(String fbk7) {
		this.fbk7=fbk7;
		return this;
		}

	/**
	 * 扩展字段8
	 */
	private String fbk8;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk8(String fbk8) {
		this.fbk8=fbk8;
		return this;
		}

	/**
	 * 扩展字段9
	 */
	private String fbk9;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk9(String fbk9) {
		this.fbk9=fbk9;
		return this;
		}

	/**
	 * 扩展字段10
	 */
	private String fbk10;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk10(String fbk10) {
		this.fbk10=fbk10;
		return this;
		}

	/**
	 * 扩展字段11
	 */
	private String fbk11;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk11(String fbk11) {
		this.fbk11=fbk11;
		return this;
		}

	/**
	 * 扩展字段12
	 */
	private String fbk12;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk12(String fbk12) {
		this.fbk12=fbk12;
		return this;
		}

	/**
	 * 扩展字段13
	 */
	private String fbk13;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk13(String fbk13) {
		this.fbk13=fbk13;
		return this;
		}

	/**
	 * 扩展字段14
	 */
	private String fbk14;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk14(String fbk14) {
		this.fbk14=fbk14;
		return this;
		}

	/**
	 * 扩展字段15
	 */
	private String fbk15;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk15(String fbk15) {
		this.fbk15=fbk15;
		return this;
		}

	/**
	 * 扩展字段16
	 */
	private String fbk16;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk16(String fbk16) {
		this.fbk16=fbk16;
		return this;
		}

	/**
	 * 扩展字段17
	 */
	private String fbk17;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk17(String fbk17) {
		this.fbk17=fbk17;
		return this;
		}

	/**
	 * 扩展字段18
	 */
	private String fbk18;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk18(String fbk18) {
		this.fbk18=fbk18;
		return this;
		}

	/**
	 * 扩展字段19
	 */
	private String fbk19;

	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk19(String fbk19) {
		this.fbk19=fbk19;
		return this;
		}

	/**
	 * 扩展字段20
	 */
	private String fbk20;

	/**
	 * Last of the twenty hand-written extension setters; a new fbk field needs its own override
	 * only if the parent type declares a matching setter, otherwise Lombok generates one.
	 */
	@Override
	public PurchaseDeliveryHeadExtendDTO setFbk20(String fbk20) {
		this.fbk20=fbk20;
		// Returning this typed as the subclass lets a chain started on any fbk setter continue to
		// the other fields.
		return this;
		}

	/**
	 * 业务对象扩展
	 */
	private String extendField;
	
	/**
	 * 来源单据号
	 */
	private String sourceId;
	
	/**
	 * 来源单据类型
	 */
	private String sourceType;
	
	/**
	 * 来源系统
	 */
	private String sourceSystem;
	
	/**
	 * 返回状态
	 */
	private String returnState;
	
	/**
	 * 错误信息
	 */
	private String interfaceMsg;
	
	/**
	 * 上游单据号
	 */
	private String documentId;
	
	/**
	 * 父级单据号
	 */
	private String documentParentId;
	
	/**
	 * 报工工厂
	 */
	private String toCompany;
	
	/**
	 * 质检方式
	 */
	private String checkQualityMethod;
	
	/**
	 * 质检日期
	 */
	private Date checkQualityDate;
	
	/**
	 * 采购单号
	 */
	private String orderCode;

}

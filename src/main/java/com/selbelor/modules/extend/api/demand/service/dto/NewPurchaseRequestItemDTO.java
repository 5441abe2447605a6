/*
 * Carries one line of a purchase request between service layers as a data holder with no logic of
 * its own: links to its header, document and source plan lines, material attributes, organisation
 * and applicant data, prices, quantities already turned into downstream documents, delivery
 * details and twenty spare text slots fbk1 to fbk20. Lombok generates every getter and most
 * setters, but the fbk setters are written out because they override setters declared in BaseDTO's
 * hierarchy. Money values are mixed in type: unitPrice, wlygUnitPrice and taxRate are strings
 * while budgetPrice, netPrice, price and subtotalAmount are BigDecimal, so arithmetic across them
 * needs explicit parsing. extendFields, outsourceList and allocationList are typed Object, so
 * readers must cast to whatever the producer stored.
 */
package com.selbelor.modules.extend.api.demand.service.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With chain = true every generated setter returns this instead of void, so calls can be chained
 * as in new NewPurchaseRequestItemDTO().setHeadId(h).setQuantity(q). callSuper = false makes
 * equals and hashCode compare only the fields declared here and ignore any BaseDTO state, so two
 * lines differing only in inherited values count as equal. Object fields are compared with their
 * own equals, and BigDecimal.equals checks scale, so a quantity of 1.0 and one of 1.00 make two
 * otherwise identical lines unequal. Because setFbk1 to setFbk20 are written by hand, Lombok skips
 * generating those twenty setters.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class NewPurchaseRequestItemDTO extends BaseDTO {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 采购请求头id
	 */
	private String headId;
	/**
	 * 采购请求单据id
	 */
	private String documentId;
	/**
	 * 采购请求行id
	 */
	private String documenItemtId;
	/**
	 * 父级id
	 */
	private String documentParentId;
	/**
	 * 采购请求单号
	 */
	private String requestNumber;
	/**
	 * 采购请求单据行号
	 */
	private String itemNumber;
	/**
	 * 请求类型
	 */
	private String requestType;
	/**
	 * 采购类型
	 */
	private String purchaseType;
	/**
	 * 行状态
	 */
	private String itemStatus;
	/**
	 * 策略对象
	 */
	private String tacticsObject;
	/**
	 * 策略主体
	 */
	private String tacticsEntity;
	/**
	 * 物料id
	 */
	private String materialId;
	/**
	 * 物料编码
	 */
	private String materialNumber;
	/**
	 * 物料描述
	 */
	private String materialDesc;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 品类层级编码
	 */
	private String cateLevelCode;
	/**
	 * 物料规格
	 */
	private String materialSpec;
	/**
	 * 物料类型
	 */
	private String materialType;
	/**
	 * 物料类型名称
	 */
	private String materialTypeName;
	/**
	 * 品牌
	 */
	private String brand;
	/**
	 * 物料组
	 */
	private String materialGroup;
	/**
	 * 物料品类
	 */
	private String cateCode;
	/**
	 * 物料品类名称
	 */
	private String cateName;
	/**
	 * 工厂
	 */
	private String factory;
	/**
	 * 毛重
	 */
	private String grossWeight;
	/**
	 * 净重
	 */
	private String netWeight;
	/**
	 * 采购单位
	 */
	private String purchaseUnit;
	/**
	 * 物料型号
	 */
	private String materialModel;
	/**
	 * 物料图号
	 */
	private String picture;
	/**
	 * 物料长度
	 */
	private BigDecimal materialLength;
	/**
	 * 物料宽度
	 */
	private BigDecimal materialWide;
	/**
	 * 物料高度
	 */
	private BigDecimal materialHigh;
	/**
	 * 最小订单数量
	 */
	private BigDecimal minOrderQuantity;
	/**
	 * 最小包装数量
	 */
	private BigDecimal minPackQuantity;
	/**
	 * 物料对温度的要求
	 */
	private String temperatureCondition;
	/**
	 * 存储条件
	 */
	private String storageCondition;
	/**
	 * 采购组织
	 */
	private String purchaseOrg;
	/**
	 * 采购组
	 */
	private String purchaseGroup;
	/**
	 * 公司
	 */
	private String company;
	/**
	 * 申请部门
	 */
	private String applyDept;
	/**
	 * 申请人
	 */
	private String applicant;
	/**
	 * 采购负责人
	 */
	private String purchasePrincipal;
	/**
	 * 角色
	 */
	private String role;
	/**
	 * 负责组
	 */
	private String responsibleGroup;
	/**
	 * 责任人
	 */
	private String audit;
	/**
	 * 申请日期
	 */
	private Date applyDate;
	/**
	 * 基本单位
	 */
	private String baseUnit;
	/**
	 * 缺货容错值
	 */
	private BigDecimal lackTolerance;
	/**
	 * 超收容错值
	 */
	private BigDecimal overTolerance;
	/**
	 * 材质
	 */
	private String texture;
	/**
	 * 检验质量
	 */
	private String checkQuality;
	/**
	 * 检验预算
	 */
	private String checkBudget;
	/**
	 * 检验方式
	 */
	private String checkWay;
	/**
	 * 目录号
	 */
	private String catalogNumber;
	/**
	 * 信息记录号
	 */
	private String priceRecordNumber;
	/**
	 * 数量
	 */
	private BigDecimal quantity;
	/**
	 * 货币
	 */
	private String currency;
	/**
	 * 预算价
	 */
	private BigDecimal budgetPrice;
	/**
	 * 单价
	 */
	private String unitPrice;
	/**
	 * 小计金额
	 */
	private BigDecimal subtotalAmount;
	/**
	 * 需要接收时间
	 */
	private Date receivedTime;
	/**
	 * 接收地点
	 */
	private String receivedAddress;
	/**
	 * 收货人
	 */
	private String receivedUser;
	/**
	 * 电话号码
	 */
	private String receivedPhone;
	/**
	 * 交货日期
	 */
	private Date deliveryDate;
	/**
	 * 稅前价格
	 */
	private BigDecimal netPrice;
	/**
	 * 含税总价
	 */
	private BigDecimal price;
	/**
	 * 税码
	 */
	private String taxCode;
	/**
	 * 税率
	 */
	private String taxRate;
	/**
	 * 关联资产编码
	 */
	private String assetsNumber;
	/**
	 * 框架协议
	 */
	private String frameAgreement;
	/**
	 * 合同
	 */
	private String contract;
	/**
	 * 已转订单数量
	 */
	private BigDecimal toOrderQuantity;
	/**
	 * 已转电子招标数量
	 */
	private BigDecimal toEbiddingQuantity;
	/**
	 * 已转寻源询价数量
	 */
	private BigDecimal toEnquiryQuantity;
	/**
	 * 已转招投标数量
	 */
	private BigDecimal toBiddingQuantity;
	/**
	 * 已转合同数量
	 */
	private BigDecimal toContractQuantity;
	/**
	 * 库位
	 */
	private String storageLocation;
	/**
	 * 期望供应商ELS
	 */
	private String expectSupplierEls;
	/**
	 * 期望供应商名称
	 */
	private String expectSupplierName;
	/**
	 * 计划需求单据号
	 */
	private String sourceNumber;
	/**
	 * 计划单行号
	 */
	private String sourceItemNumber;
	/**
	 * 计划单id
	 */
	private String sourceId;
	/**
	 * 计划单行id
	 */
	private String sourceItemId;
	/**
	 * 需求来源
	 */
	private String sourceType;
	/**
	 * 驳回说明
	 */
	private String backRemark;
	/**
	 * 是否更改
	 */
	private String changeFlg;
	/**
	 * 项目号
	 */
	private String projectNumber;
	/**
	 * 项目名称
	 */
	private String projectName;
	/**
	 * Wbs编码
	 */
	private String wbsNumber;
	/**
	 * 成本中心
	 */
	private String costCenter;
	/**
	 * 行审批状态
	 */
	private String auditStatus;
	/**
	 * 行审批流id
	 */
	private String flowId;
	/**
	 * 是否移液枪或者包装
	 */
	private String pipetteRecord;
	/**
	 * 关闭备注
	 */
	private String closeRemark;
	/**
	 * 备注说明
	 */
	private String remark;
	/**
	 * 扩展字段
	 */
	private Object extendFields;
	/**
	 * 备用字段
	 */
	private String fbk1;
	/**
	 * 备用字段
	 */
	private String fbk2;
	/**
	 * 备用字段
	 */
	private String fbk3;
	/**
	 * 备用字段
	 */
	private String fbk4;
	/**
	 * 科目
	 */
	private String fbk5;
	/**
	 * 控制码
	 */
	private String fbk6;
	/**
	 * 批次号
	 */
	private String fbk7;
	/**
	 * 批次类型
	 */
	private String fbk8;
	/**
	 * 维保编码
	 */
	private String fbk9;
	/**
	 * 相关类型一
	 */
	private String fbk10;
	/**
	 * 相关单号一
	 */
	private String fbk11;
	/**
	 * 相关类型二
	 */
	private String fbk12;
	/**
	 * 相关单号二
	 */
	private String fbk13;
	/**
	 * 相关类型三
	 */
	private String fbk14;
	/**
	 * 相关单号三
	 */
	private String fbk15;
	/**
	 * 反馈备用6
	 */
	private String fbk16;
	/**
	 * 反馈备用7
	 */
	private String fbk17;
	/**
	 * 反馈备用8
	 */
	private String fbk18;
	/**
	 * 反馈备用9
	 */
	private String fbk19;
	/**
	 * 反馈备用10
	 */
	private String fbk20;
	/**
	 * 库存单位
	 */
	private String repertoryUnit;
	/**
	 * 库存数量
	 */
	private BigDecimal repertoryQuantity;
	/**
	 * ERP接口处理状态
	 */
	private String interfaceStatus;
	/**
	 * ERP接口处理结果
	 */
	private String interfaceMessage;
	/**
	 * 编目
	 */
	private String catalog;
	/**
	 * 估算价 去税
	 */
	private BigDecimal estimatedPrice;
	/**
	 * 物料原币单价 (含税)
	 */
	private String wlygUnitPrice;
	/**
	 * 自制/外协
	 */
	private String allocationClassif;

	/**
	 * 项目类型
	 */
	private String projectClassif;
	/**
	 * 外协件列表
	 */

	private Object outsourceList;
	/**
	 * 调拨申请单列表
	 */

	private Object allocationList;

	/**
	 * The supertype declares this setter, and overriding it narrows the return type to this class,
	 * so a chain that passes through setFbk1 can still reach setters declared only here. Without
	 * the override the inherited method would run, and this class's fbk1 field, which the
	 * generated getFbk1 reads, would not change.
	 */
	@Override
	public NewPurchaseRequestItemDTO setFbk1(String fbk1) {
		// Writes the field declared in this class, not any inherited one, so getFbk1 here returns
		// the value just set.
		this.fbk1 = fbk1;
		// Returning this is what keeps the call chainable, matching the behaviour chain = true
		// gives the generated setters.
		return this;
	}

	/**
	 * Same override pattern as setFbk1: stores into this class's fbk2 and returns this for
	 * chaining.
	 */
	@Override
	public NewPurchaseRequestItemDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	/**
	 * The slot is still a plain string; no format is checked when it is set.
	 */
	@Override
	public NewPurchaseRequestItemDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	/**
	 * From here to setFbk20 each setter follows the same assign-and-return-this shape, with no
	 * validation or null handling, so null is stored as given.
	 */
	@Override
	public NewPurchaseRequestItemDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public NewPurchaseRequestItemDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * Last of the twenty overrides. A new spare field added to this class needs a hand-written
	 * override like these only if the supertype also declares its setter; otherwise Lombok's
	 * generated setter already returns this class.
	 */
	@Override
	public NewPurchaseRequestItemDTO setFbk20(String fbk20) {
		// Assignment only; the supertype's own setFbk20 is not called, so any state it keeps for
		// this slot stays untouched.
		this.fbk20 = fbk20;
		return this;
	}
}

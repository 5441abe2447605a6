/*
 * Holds one purchase order header together with its item lines as a single serializable payload.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over every field, and
 * @Accessors(chain = true) makes each setter return this, so a header can be filled in one chained
 * expression. Each @FieldDescribe attaches a name label to a field. Status and flag fields are
 * plain Strings, so the code lists written in their labels are not enforced here.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
@Data
@Accessors(chain = true)
public class PurchaseOrderHeadSingleDTO extends BaseDTO {
	
	/**
	 * Fixed at 1L, so previously serialized instances still deserialize after fields change;
	 * altering it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name = "模板编号")
	private String templateNumber;

	@FieldDescribe(name = "模板名称")
	private String templateName;

	@FieldDescribe(name = "模板版本")
	private String templateVersion;

	@FieldDescribe(name = "模板账号")
	private String templateAccount;

	@FieldDescribe(name = "业务账号")
	private String busAccount;

	@FieldDescribe(name = "关联id")
	private String relationId;

	@FieldDescribe(name = "订单号")
	private String orderNumber;

	/**
	 * Its label gives this as the supplier id, distinct from supplierCode below, which holds the
	 * supplier's ERP code.
	 */
	@FieldDescribe(name = "供应商id")
	private String toElsAccount;

	@FieldDescribe(name = "供应商ERP编码")
	private String supplierCode;

	/**供应商名称*/
	@FieldDescribe(name = "供应商名称")
	private String supplierName;

	/**采购商名称*/
	@FieldDescribe(name = "采购商名称")
	private String purchaseName;

	/**订单类型*/
	@FieldDescribe(name = "订单类型")
	private String orderType;

	/**订单描述*/
	@FieldDescribe(name = "订单描述")
	private String orderDesc;

	/**订单日期*/
	@FieldDescribe(name = "订单日期")
	private Date orderDate;

	private String documentId;

	private String documentParentId;

	/**订单版本*/
	@FieldDescribe(name = "订单版本")
	private String orderVersion;

	/**订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认*/
	@FieldDescribe(name = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认")
	private String orderStatus;

	/**发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布*/
	@FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
	private String sendStatus;

	/**交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货*/
	@FieldDescribe(name = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货")
	private String deliveryStatus;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	private String auditStatus;

	/**流程id*/
	@FieldDescribe(name = "流程id")
	private String flowId;

	/**紧急订单标识：0：不紧急、1：紧急*/
	@FieldDescribe(name = "紧急订单标识：0：不紧急、1：紧急")
	private String urgencyOrder;
	
	/**公司代码*/
	@FieldDescribe(name = "公司代码")
	private String company;

	/**
	 * Paired with the code in company; both are independent Strings, and nothing here keeps the
	 * name matching the code.
	 */
	@FieldDescribe(name = "公司名称")
	private String companyName;

	/**采购组织*/
	@FieldDescribe(name = "采购组织")
	private String purchaseOrg;

	/**
	 * Paired with purchaseOrg in the same way, with no consistency check between code and name.
	 */
	@FieldDescribe(name = "采购组织名称")
	private String purchaseOrgName;

	/**采购组*/
	@FieldDescribe(name = "采购组")
	private String purchaseGroup;

	/**
	 * Paired with purchaseGroup; each is set separately.
	 */
	@FieldDescribe(name = "采购组名称")
	private String purchaseGroupName;

	/**工厂代码*/
	@FieldDescribe(name = "工厂代码")
	private String factory;
	/**
	 * Paired with factory; each is set separately.
	 */
	@FieldDescribe(name = "工厂名称")
	private String factoryName;

	/**付款条件*/
	@FieldDescribe(name = "付款条件")
	private String paymentClause;

	/**付款方式*/
	@FieldDescribe(name = "付款方式")
	private String paymentWay;

	/**币别*/
	@FieldDescribe(name = "币别")
	private String currency;

	/**是否冻结/暂挂*/
	@FieldDescribe(name = "是否冻结/暂挂")
	private String freeze;

	/**含税总金额*/
	@FieldDescribe(name = "含税总金额")
	private BigDecimal totalTaxAmount;

	/**未税总金额*/
	@FieldDescribe(name = "未税总金额")
	private BigDecimal totalNetAmount;

	/**项目编号*/
	@FieldDescribe(name = "项目编号")
	private String projectNumber;
	
	/**项目名称*/
	@FieldDescribe(name = "项目名称")
	private String projectName;
	
	/**合同编号*/
	@FieldDescribe(name = "合同编号")
	private String contractNumber;
	
	/**合同名称*/
	@FieldDescribe(name = "合同名称")
	private String contractName;
	
	/**交货地址*/
	@FieldDescribe(name = "交货地址")
	private String deliveryAddress;
	
	/**收货联系人*/
	@FieldDescribe(name = "收货联系人")
	private String receiveContact;
	
	/**收货联系人电话*/
	@FieldDescribe(name = "收货联系人电话")
	private String receivePhone;

	/**需方负责人*/
	@FieldDescribe(name = "需方负责人")
	private String purchasePrincipal;
	
	/**供方负责人*/
	@FieldDescribe(name = "供方负责人")
	private String supplierPrincipal;
	
	/**需方备注*/
	@FieldDescribe(name = "需方备注")
	private String purchaseRemark;
	
	/**供方备注*/
	@FieldDescribe(name = "供方备注")
	private String supplierRemark;

	/**
	 * This and the is* flags below are Strings rather than booleans, so this class places no limit
	 * on their values.
	 */
	@FieldDescribe(name = "是否自动发送")
	private String isSend;

	/**
	 * The labels from here down repeat the field names instead of giving descriptive text.
	 */
	@FieldDescribe(name = "isAudit")
	private String isAudit;

	@FieldDescribe(name = "isBom")
	private String isBom;

	@FieldDescribe(name = "sourceType")
	private String sourceType;

	/**
	 * Lombok's getter and setter pass this Date by reference, so a caller that mutates the
	 * instance also changes this DTO; the same holds for confirmTime.
	 */
	@FieldDescribe(name = "sendTime")
	private Date sendTime;

	@FieldDescribe(name = "confirmTime")
	private Date confirmTime;

	@FieldDescribe(name = "isTeamwork")
	private String isTeamwork;

	@FieldDescribe(name = "isOrderCost")
	private String isOrderCost;

	private String signType;
	
	/**
	 * Twenty unlabeled String slots with no typing or validation here.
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

  	private List<PurchaseOrderItemDTO> purchaseOrderItemList;
	private String isEsign;
	private String esignStartStatus;
	private String esignFinalStatus;

	/**来源系统未付款金额*/
	private BigDecimal sourceUnPaidAmount;
	/**付款已核销金额*/
	private BigDecimal sourcePaidAmount;
	/**付款流水金额*/
	private BigDecimal sourcePaymentAmount;
	/**付款已结清金额*/
	private BigDecimal sourceClosingAmount;

	/** 接口状态 */
	private String interfaceStatus;
	/** 接口状态信息  */
	private String interfaceMessage;
	/** OEM创建标识 */
	private String createOem;

	/**客户指定采购料号*/
	private String mustMaterialNumber;

	/**
	 * Lombok's equals compares BigDecimal fields with BigDecimal.equals, which checks scale: 1.0
	 * and 1.00 are unequal, so otherwise identical headers can differ on this or any other amount
	 * field.
	 */
	private BigDecimal prePayAcc;
}

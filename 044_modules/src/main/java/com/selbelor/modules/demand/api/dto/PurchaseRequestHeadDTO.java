package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 请购单头信息封装dto
 */
@Data
public class PurchaseRequestHeadDTO  extends BaseDTO {

	/**
	 * The version ID is fixed, so serialized forms stay compatible when fields are added or
	 * removed. Changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板号 */
	private java.lang.String templateNumber;
	/** 模板名称 */
	private java.lang.String templateName;
	/** 模板版本号 */
	private java.lang.String templateVersion;
	/** 模板账号 */
	private java.lang.String templateAccount;
	/** 请购单号 */
	private java.lang.String requestNumber;
	/** 请购类型 */
	private java.lang.String requestType;
	/** 请购类型名称 */
	private java.lang.String requestTypeName;
	/** 请购状态 */
	private java.lang.String requestStatus;
	/** 来源类型 */
	private java.lang.String sourceType;
	/** 币种 */
	private java.lang.String curreny;
	/** 采购类型 */
	private java.lang.String purchaseType;
	/** 采购类型名称 */
	private java.lang.String purchaseTypeName;
	/** 采购组 */
	private java.lang.String purchaseGroup;
	/** 采购组织 */
	private java.lang.String purchaseOrg;
	/** 工厂 */
	private java.lang.String factory;
	/** 工厂名称 */
	private java.lang.String factoryName;
	/** 公司简称 */
	private java.lang.String company;
	/** 申请日期 */
	private java.util.Date applyDate;
	/** 申请部门 */
	private java.lang.String applyDept;
	/** 申请部门名称 */
	private java.lang.String applyDeptName;
	/** 申请人 */
	private java.lang.String applicant;
	/** 主题 */
	private java.lang.String subject;
	/** 采购负责人 */
	private java.lang.String purchasePrincipal;
	/** 付款状态 */
	private java.lang.String paymentStatus;
	/** 是否计划 */
	private java.lang.String planed;
	/** 是否核准 */
	private java.lang.String audited;
	/** 采购途径 */
	private java.lang.String purchaseMethod;
	/** 总金额 */
	private java.math.BigDecimal totalAmount;
	/** 时间戳 */
	private java.util.Date interfaceTime;
	/** 审核状态 */
	private java.lang.String auditStatus;
	/** 流程实例id */
	private java.lang.String flowId;
	//模板版本
	private java.lang.String tempVersion;
	/** 备注 */
	private java.lang.String remark;
	//扩展字段
	private Object extendFields;
	/** 预留字段 */
	private java.lang.String fbk1;
	/** 预留字段 */
	private java.lang.String fbk2;
	/** 预留字段 */
	private java.lang.String fbk3;
	/** 预留字段 */
	private java.lang.String fbk4;
	/** 预留字段 */
	private java.lang.String fbk5;
	/** 预留字段 */
	private java.lang.String fbk6;
	/** 预留字段 */
	private java.lang.String fbk7;
	/** 预留字段 */
	private java.lang.String fbk8;
	/** 预留字段 */
	private java.lang.String fbk9;
	/** 预留字段 */
	private java.lang.String fbk10;
	/** 预留字段 */
	private java.lang.String fbk11;
	/** 预留字段 */
	private java.lang.String fbk12;
	/** 预留字段 */
	private java.lang.String fbk13;
	/** 预留字段 */
	private java.lang.String fbk14;
	/** 预留字段 */
	private java.lang.String fbk15;
	/** 预留字段 */
	private java.lang.String fbk16;
	/** 预留字段 */
	private java.lang.String fbk17;
	/** 预留字段 */
	private java.lang.String fbk18;
	/** 预留字段 */
	private java.lang.String fbk19;
	/** 预留字段 */
	private java.lang.String fbk20;
	/** 接口下发状态 */
	private String interfaceStatus;
	/** 接口下发信息 */
	private String interfaceMessage;
	List<PurchaseRequestItemDTO> purchaseRequestItemDTOList;

}

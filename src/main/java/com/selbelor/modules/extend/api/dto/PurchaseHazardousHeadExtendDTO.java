/*
 * Holds one hazardous-substance detail row, extending BaseDTO, that brings together template,
 * supplier, finished-product, strategy, workflow audit and report fields. Lombok @Data generates
 * getters, setters, equals, hashCode and toString for every instance field, so adding a field
 * changes equality. Three fields carry a @Dict dictionary code for their values. materialDesc is
 * typed Object, so its accessors take and return Object rather than String.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.Date;

/**
 * @Description: 有害物质明细消息类
 */
@Data
public class PurchaseHazardousHeadExtendDTO extends BaseDTO {

	/**
	 * Because it is static, Lombok generates no accessor for it and it stays out of equals and
	 * hashCode.
	 */
	private static final long serialVersionUID = 1L;
	/** 模板编号 */
	private String templateNumber;

	private String templateName;

	private String templateVersion;

	private String templateAccount;

	/** 业务账套 */
	private String busAccount;
	/** 有害物质编码 */
	private String hazardousNumber;

	/** 物料关联供短账户关系Id */
	private String relationId;

	private String toElsAccount;

	/** 供应商编码 */
	private String supplierCode;

	/** 供应商名称 */
	private String supplierName;

	/** 明细供应商状态 */
	private String hazardousStatus;

	/** 成品料号 */
	private String materialNumber;
	/** 成品描述*/
	private Object materialDesc;
	/** 成品规格 */
	private String materialSpec;

	/** 成品HSF */
	private String materialHsf;

	/** 成品采购组织 */
	private String purchaseOrg;

	/** 成品采购组 */
	private String purchasePrincipal;

	/** 有害物质策略编号 */
	private String hazardousStrategyNumber;

	/** 有害物质执行策略 */
	private String strategyId;

	/** 是否需要审核 */
	private String audit;

	/** 工作流名称 */
	private String workFlowType;

	/** 工作流ID */
	private String flowId;

	/** 审核状态 */
	private String auditStatus;
	
	/** 有害物质明细ID */
	private String itemId;

	/** 明细有害物质状态 */
	@Dict(dicCode = "hazardousItemStatus")
	private String hazardousItemStatus;
	/** 明细审核状态 SRM_AUDIT_STATUS*/
	@Dict(dicCode = "srmAuditStatus")
	private String itemAuditStatus;

	/** 报告名称 */
	private String reportName;
	/** 报告编号 */
	private String reportNumber;

	/** 报告生效日期 */
	private Date effectiveTime;

	/** 报告过期日期 */
	private Date expireTime;

	/** 是否必须存在 */
	@Dict(dicCode = "yn")
	private String required;
}

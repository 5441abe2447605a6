package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * 采购合约
 */
@Data
public class PurchaseContractPromiseDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;
	/**主表id*/
	private String headId;
	/**关联单据id*/
	private String relationId;
	/**业务账号*/
	private String busAccount;
	/**模板ID*/
	private String templateId;
	/**模板编号*/
	private String templateNumber;
	/**模板名称*/
	private String templateName;
	/**模板版本*/
	private String templateVersion;
	/**模板所有者*/
	private String templateAccount;
	/**创建人*/
	private String createAccount;
	/**平台账号*/
	private String toElsAccount;
	/**公司*/
	private String company;
	/**单据编号*/
	private String promiseNumber;
	/**合约编号*/
	private String contractNumber;
	/**合同名称*/
	private String contractName;
	/**合约说明*/
	private String contractDesc;
	/**合约状态*/
	private String promiseStatus;
	/**对账状态*/
	private String reconciliationStatus;
	/**对账单号*/
	private String reconciliationNumber;
	/**采购组织*/
	private String purchaseOrg;
	/**是否生效*/
	private String audited;
	/**审批状态*/
	private String auditStatus;
	/**工作流类型*/
	private String workFlowType;
	/**审批实例编码*/
	private String flowId;
	/**供应商确认*/
	private String supplierConfirm;
	/**阶段*/
	private String stage;
	/**目标类型*/
	private String targetType;
	/**合约金额*/
	private BigDecimal contractAmount;
	/**合约履行金额*/
	private BigDecimal amount;
	/**履行比例*/
	private String performanceRatio;
	/**币种*/
	private String curreny;
	/**税码*/
	private String taxCode;
	/**履行事项*/
	private String performanceMatters;
	/**计划完成日期*/
	private Date planFinishDate;
	/**实际完成日期*/
	private Date realityFinishDate;
	/**退款备注*/
	private String refundRemark;
	/**来源类型*/
	private String sourceType;
	/**源头单号*/
	private String sourceNumber;
	/**源头明细号*/
	private String sourceItemNumber;
	/**源头ID*/
	private String sourceId;
	/**源头行ID*/
	private String sourceItemId;
	/**扩展字段*/
	private String extendField;
	/**生效日期*/
	private Date beginDate;
	/**失效日期*/
	private Date endDate;
	/**税率*/
	private String taxRate;
	/**物料号*/
	private String materialNumber;
	/**物料描述*/
	private String materialDesc;
	/**物料规格*/
	private String materialSpec;
	/**物料组*/
	private String materialGroup;
	/**物料单价*/
	private BigDecimal price;
	/**物料数量*/
	private BigDecimal quantity;
	/**含税总额*/
	private BigDecimal totalTaxAmount;
	/**收款方*/
	private String payeeName;
	/**履约方*/
	private String performingPartyName;
	/**开票方*/
	private String invoicedName;
	/**供货方*/
	private String supplierName;
	/**合约项目明细金额*/
	private BigDecimal promiseItemAmount;
	/**合约条款号*/
	private String promiseNumberItem;

	/**
	 * Hand-written getter that replaces the Lombok one, so the stored amount field is returned
	 * only for a target type other than money or quantity, and only when both promiseItemAmount
	 * and price are set.
	 */
	public BigDecimal getAmount() {
		// Money targets return the item amount as is, even when it or price is null, so this
		// branch can return null.
		if (ContractTargetTypeEnum.MONEY.getValue().equals(targetType)) {
			return promiseItemAmount;
		} else if (Objects.nonNull(promiseItemAmount) && Objects.nonNull(price)) {
			if (ContractTargetTypeEnum.QUANTITY.getValue().equals(targetType)) {
				// Quantity targets treat promiseItemAmount as a quantity and price it, e.g. 5 ×
				// 12.50 = 62.50, with no rounding or scale applied.
				return promiseItemAmount.multiply(price);
			} else {
				// Any other target type, including a null one, returns the stored amount
				// unchanged.
				return amount;
			}
		} else {
			// Non-money types with a null item amount or price yield zero rather than null, even
			// if amount is set.
			return BigDecimal.ZERO;
		}
	}

}

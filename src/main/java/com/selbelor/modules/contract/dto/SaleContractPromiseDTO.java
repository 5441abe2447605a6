/*
 * Holds one sale contract promise record together with its detail-line fields, and Lombok's @Data
 * generates its getters, setters, equality and toString. The only hand-written logic is getAmount,
 * which replaces the generated getter and derives the result from targetType, promiseItemAmount,
 * price and the stored amount field.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SaleContractPromiseDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String headId;

	private String relationId;

	private String busAccount;

	private String templateId;

	private String templateNumber;

	private String templateName;

	private String templateVersion;

	private String templateAccount;

	private String createAccount;

	private String toElsAccount;

	private String company;

	private String promiseNumber;

	private String contractNumber;

	private String contractName;

	private String contractDesc;

	private String promiseStatus;

	private String reconciliationStatus;

	private String reconciliationNumber;

	private String purchaseOrg;

	private String audited;

	private String auditStatus;

	private String workFlowType;

	private String flowId;

	private String supplierConfirm;

	private String stage;

	/**
	 * getAmount compares this with the enum values by string equality; null or unmatched values go
	 * to the zero or stored-amount branches.
	 */
	private String targetType;

	private BigDecimal contractAmount;

	/**
	 * getAmount returns this only when targetType is neither money nor quantity and both
	 * promiseItemAmount and price are non-null.
	 */
	private BigDecimal amount;

	private String performanceRatio;

	private String performanceMatters;

	private Date planFinishDate;

	private Date realityFinishDate;

	private String refundRemark;

	private String sourceType;

	private String sourceNumber;

	private String sourceItemNumber;

	private String sourceId;

	private String sourceItemId;

	private String extendField;

	/**合同生效时间*/
	private Date beginDate;

	/**合同失效时间*/
	private Date endDate;

	/**
	 * 税码
	 */
	private String taxCode;

	/**
	 * 适用税率
	 */
	private String taxRate;

	/**
	 * 物料编码
	 */
	private String materialNumber;

	/**
	 * 物料名称
	 */
	private String materialDesc;

	/**
	 * 规格型号
	 */
	private String materialSpec;

	/**
	 * 物料品类
	 */
	private String materialGroup;

	/**
	 * 含税单价
	 */
	private BigDecimal price;

	/**
	 * 数量
	 */
	private BigDecimal quantity;

	/**
	 * 含税金额
	 */
	private BigDecimal totalTaxAmount;

	/** 费用承担方名称*/
	private String payeeName;

	/** 主体名称*/
	private String performingPartyName;

	private String invoicedName;

	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 对应类型承诺金额-明细行
	 */
	private BigDecimal promiseItemAmount;

	/**币种*/
	private String curreny;

	/**承诺书编号*/
	private String promiseNumberItem;

	/**
	 * 金额类型直接取明细行金额，数量类型按明细行数量乘单价，其余类型取已存的承诺金额
	 */
	public BigDecimal getAmount() {
		// Money targets are checked before the null guard, so a null promiseItemAmount is returned
		// as null.
		if (ContractTargetTypeEnum.MONEY.getValue().equals(this.targetType)){
			return this.promiseItemAmount;
		}else if(this.promiseItemAmount==null||this.price==null){
			// Any non-money target with either value missing yields zero, including types that
			// would otherwise return the stored amount.
			return BigDecimal.ZERO;
		}else if(ContractTargetTypeEnum.QUANTITY.getValue().equals(this.targetType)){
			// Quantity targets multiply promiseItemAmount by price, e.g. 5 and 2.5 give 12.5,
			// whose scale is the sum of the operands' scales.
			return promiseItemAmount.multiply(price);
		}else { return amount;}
	}

}

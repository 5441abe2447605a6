/*
 * Holds one row of the bid-winning candidate table, which links a supplier's account and name to a
 * subpackage, a tender project and an evaluation record, along with its evaluation score, quote,
 * evaluated price and candidate status. MyBatis-Plus maps each field to the column named in its
 * TableField, except invalid, whose exist = false keeps it out of inserts, updates and selects.
 * Lombok's Data generates the accessors, and Accessors(chain = true) makes every setter return
 * this, so calls can be chained as in new
 * PurchaseTenderProjectBidWinningCandidate().setSupplierName(n).setQuote(q). Fields marked Excel
 * go into spreadsheet export; evaInfoId, evaPrice, checkType, processType and currentStep have no
 * Excel mark. checkType, processType and currentStep hold coded strings tied through Dict to the
 * tenderCheckType, processType and resultTenderEvaluationPeriod dictionaries.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 中标候选人表
 */
@TableName("purchase_tender_project_bid_winning_candidate")
@ApiModel(value = "purchase_tender_project_bid_winning_candidate对象", description = "中标候选人表")
@Data
@Accessors(chain = true)
public class PurchaseTenderProjectBidWinningCandidate extends BaseEntity {

	/**
	 * Fixing the serial version at 1L means a Java-serialized copy still reads back after fields
	 * are added or removed, as long as the change is serialization-compatible; a changed field
	 * type still fails at read time. Lombok's Data builds equals and hashCode by default without
	 * calling the superclass, so two candidates with the same fields here but different inherited
	 * BaseEntity values compare equal. candidateStatus stores codes as text, so it is compared as
	 * "0", "1" or "2" (new, selected, confirmed), never as a number, while the score and price
	 * fields use BigDecimal to keep exact decimal values.
	 */
	private static final long serialVersionUID = 1L;


	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField("supplier_account")
	@ApiModelProperty(value = "供应商账号", position = 2)
	@SrmLength(max = 50)
	private String supplierAccount;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 3)
	@SrmLength(max = 100)
	private String supplierName;

	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
	@TableField("subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 5)
	@SrmLength(max = 50)
	private String subpackageId;

	/**项目ID*/
	@Excel(name = "项目ID", width = 15)
	@TableField("tender_project_id")
	@ApiModelProperty(value = "项目ID", position = 6)
	@SrmLength(max = 50)
	private String tenderProjectId;

	/**采购评标信息Id*/
	@TableField("eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;

	/**评标分数*/
	@Excel(name = "评标分数", width = 15)
	@TableField("total_score")
	@ApiModelProperty(value = "评标分数", position = 5)
	@SrmLength(max = 12)
	private java.math.BigDecimal totalScore;

	/**投标报价*/
	@Excel(name = "投标报价", width = 15)
	@TableField("quote")
	@ApiModelProperty(value = "投标报价", position = 6)
	@SrmLength(max = 12)
	private java.math.BigDecimal quote;

	/**供应商投标评标价*/
	@ApiModelProperty(value = "供应商投标评标价", position = 19)
	@TableField("eva_price")
	@SrmLength(max = 12)
	private java.math.BigDecimal evaPrice;

	/**候选人状态 0-新建，1-选中，2-确认*/
	@Excel(name = "候选人状态 0-新建，1-选中，2-确认", width = 15)
	@TableField("candidate_status")
	@ApiModelProperty(value = "候选人状态 0-新建，1-选中，2-确认", position = 5)
	@SrmLength(max = 100)
	private String candidateStatus;

	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
	@TableField("check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;

	/**招标程序 0-一步法 1-二步法*/
	@ApiModelProperty(value = "招标程序 0-一步法 1-二步法", position = 15)
	@TableField("process_type")
	@Dict(dicCode = "processType")
	@SrmLength(max = 100)
	private String processType;

	/**招标程序步骤：0-第一步、1-第二步*/
	@TableField("current_step")
	@ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
	@SrmLength(max = 100)
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	private String currentStep;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk10;

	/**作废*/
	@Excel(name = "作废", width = 15)
	@TableField(exist = false)
	@ApiModelProperty(value = "作废", position = 16)
	@SrmLength(max = 100)
	private String invalid;

}

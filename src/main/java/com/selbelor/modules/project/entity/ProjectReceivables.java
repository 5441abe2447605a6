/*
 * A persistence and transfer model for one row of the bp_project_receivables table, covering a
 * project's planned, invoiced and actually received payments. MyBatis-Plus maps each field through
 * its @TableField column name, the custom @Excel annotations give the column titles and widths for
 * spreadsheet export, and the Swagger annotations order the fields in API docs by position.
 * Lombok's @Data supplies getters, toString and equality, while the hand-written setters return
 * this so values can be set in one chained expression. Equality and hash code compare only the
 * fields declared here, because callSuper is false.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_project_receivables
 */
@TableName("bp_project_receivables")
@ApiModel(value="bp_project_receivables对象", description="项目收款")
@ReadConfig(ReadConfigType.ITEM)
@Data
@EqualsAndHashCode(callSuper = false)
public class ProjectReceivables extends BaseEntity {
	/**
	 * Fixed serialization version, so serialized instances stay readable as long as the field
	 * layout is kept compatible.
	 */
	private static final long serialVersionUID = 1L;
    
	/**项目基本信息id*/
    @TableField("project_id")
	@ApiModelProperty(value = "项目基本信息id",position = 2)
	private String projectId;
    
	/**项目名称*/
	@Excel(name = "项目名称", width = 15)
    @TableField("project_name")
	@ApiModelProperty(value = "项目名称",position = 3)
	private String projectName;
    
	/**合同付款时程*/
	@Excel(name = "合同付款时程", width = 15)
    @TableField("contract_pay_time_history")
	@ApiModelProperty(value = "合同付款时程",position = 4)
	private String contractPayTimeHistory;
    
	/**付款时程*/
	@Excel(name = "付款时程", width = 15)
    @TableField("pay_time_history")
	@ApiModelProperty(value = "付款时程",position = 5)
	private String payTimeHistory;
    
	/**付款描述*/
	@Excel(name = "付款描述", width = 15)
    @TableField("pay_remark")
	@ApiModelProperty(value = "付款描述",position = 6)
	private String payRemark;
    
	/**付款比例*/
	@Excel(name = "付款比例", width = 15)
    @TableField("pay_rate")
	@ApiModelProperty(value = "付款比例",position = 7)
	private BigDecimal payRate;

	/**
	 * 计划收款时间
	 */
	@Excel(name = "计划收款时间", width = 15,format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("plan_receivables_time")
	@ApiModelProperty(value = "计划收款时间",position = 8)
	private Date planReceivablesTime;
    
	/**计划收款金额*/
	@Excel(name = "计划收款金额", width = 15)
    @TableField("plan_receivables_amount")
	@ApiModelProperty(value = "计划收款金额",position = 9)
	private BigDecimal planReceivablesAmount;
    
	/**开发票时间*/
	@Excel(name = "开发票时间", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("draw_bill_time")
	@ApiModelProperty(value = "开发票时间",position = 10)
	private String drawBillTime;
    
	/**开发票金额*/
	@Excel(name = "开发票金额", width = 15)
    @TableField("draw_bill_amount")
	@ApiModelProperty(value = "开发票金额",position = 11)
	private BigDecimal drawBillAmount;
    
	/**实际收款时间*/
	@Excel(name = "实际收款时间", width = 15,format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("actual_receivables_time")
	@ApiModelProperty(value = "实际收款时间",position = 12)
	private String actualReceivablesTime;
    
	/**实际收款金额*/
	@Excel(name = "实际收款金额", width = 15)
    @TableField("actual_receivables_amount")
	@ApiModelProperty(value = "实际收款金额",position = 13)
	private BigDecimal actualReceivablesAmount;
    
	/**累计收款金额*/
	@Excel(name = "累计收款金额", width = 15)
    @TableField("accumulative_receivables_amount")
	@ApiModelProperty(value = "累计收款金额",position = 14)
	private BigDecimal accumulativeReceivablesAmount;
    
	/**排序*/
	@Excel(name = "排序", width = 15)
    @TableField("sort_index")
	@ApiModelProperty(value = "排序",position = 15)
	private Integer sortIndex;
    
	/**税率*/
	@Excel(name = "税率", width = 15)
    @TableField("tax")
	@ApiModelProperty(value = "税率",position = 16)
	private BigDecimal tax;
    
	/**备注*/
	@Excel(name = "备注", width = 15)
    @TableField("remark")
	@ApiModelProperty(value = "备注",position = 17)
	private String remark;
    
	/**发票号码*/
	@Excel(name = "发票号码", width = 15)
    @TableField("bill_no")
	@ApiModelProperty(value = "发票号码",position = 18)
	private String billNo;
    
	/**状态（有效、无效）*/
	@Excel(name = "状态（有效、无效）", width = 15)
    @TableField("status")
	@ApiModelProperty(value = "状态（有效、无效）",position = 19)
	private String status;
    
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 20)
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 21)
	private String updateById;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 22)
	private String fbk1;
    
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 23)
	private String fbk2;
    
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 24)
	private String fbk3;
    
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 25)
	private String fbk4;
    
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 26)
	private String fbk5;
    
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 27)
	private String fbk6;
    
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 28)
	private String fbk7;
    
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 29)
	private String fbk8;
    
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 30)
	private String fbk9;
    
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 31)
	private String fbk10;

	public ProjectReceivables setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	public ProjectReceivables setProjectName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	public ProjectReceivables setContractPayTimeHistory(String contractPayTimeHistory) {
		this.contractPayTimeHistory = contractPayTimeHistory;
		return this;
	}

	public ProjectReceivables setPayTimeHistory(String payTimeHistory) {
		this.payTimeHistory = payTimeHistory;
		return this;
	}

	public ProjectReceivables setPayRemark(String payRemark) {
		this.payRemark = payRemark;
		return this;
	}

	/**
	 * The rate is stored exactly as given; nothing here checks its range or scale, so whether 30
	 * percent arrives as 30 or as 0.30 is up to the caller.
	 */
	public ProjectReceivables setPayRate(BigDecimal payRate) {
		this.payRate = payRate;
		return this;
	}
	/**
	 * Jackson reads annotations on setters during deserialization, so a JSON value in yyyy-MM-dd
	 * form is parsed into a Date at midnight in GMT+8 rather than the server's default zone. The
	 * same annotation on the field controls output, so a value written out and read back keeps the
	 * same calendar day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public ProjectReceivables setPlanReceivablesTime(Date planReceivablesTime) {
		this.planReceivablesTime = planReceivablesTime;
		return this;
	}

	public ProjectReceivables setPlanReceivablesAmount(BigDecimal planReceivablesAmount) {
		this.planReceivablesAmount = planReceivablesAmount;
		return this;
	}
	/**
	 * The invoice time is kept as a String, so the text from the request is stored as is and this
	 * class never checks it against the yyyy-MM-dd pattern.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public ProjectReceivables setDrawBillTime(String drawBillTime) {
		this.drawBillTime = drawBillTime;
		return this;
	}

	public ProjectReceivables setDrawBillAmount(BigDecimal drawBillAmount) {
		this.drawBillAmount = drawBillAmount;
		return this;
	}
	/**
	 * Like the invoice time, the actual receipt time is a String that is stored as given, with no
	 * parsing or validation in this class.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public ProjectReceivables setActualReceivablesTime(String actualReceivablesTime) {
		this.actualReceivablesTime = actualReceivablesTime;
		return this;
	}

	public ProjectReceivables setActualReceivablesAmount(BigDecimal actualReceivablesAmount) {
		this.actualReceivablesAmount = actualReceivablesAmount;
		return this;
	}

	/**
	 * The cumulative amount is not computed here from the actual receipt amounts; whatever value
	 * the caller supplies is stored and exported unchanged.
	 */
	public ProjectReceivables setAccumulativeReceivablesAmount(BigDecimal accumulativeReceivablesAmount) {
		this.accumulativeReceivablesAmount = accumulativeReceivablesAmount;
		return this;
	}

	/**
	 * The boxed Integer may be null, which MyBatis-Plus typically leaves out of updates under its
	 * default field strategy, so passing null does not clear an existing sort order on an update.
	 */
	public ProjectReceivables setSortIndex(Integer sortIndex) {
		this.sortIndex = sortIndex;
		return this;
	}

	public ProjectReceivables setTax(BigDecimal tax) {
		this.tax = tax;
		return this;
	}

	public ProjectReceivables setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	public ProjectReceivables setBillNo(String billNo) {
		this.billNo = billNo;
		return this;
	}

	/**
	 * Status is free text; this class does not limit it to the valid and invalid values named in
	 * the field description.
	 */
	public ProjectReceivables setStatus(String status) {
		this.status = status;
		return this;
	}

	/**
	 * Overrides the base entity's setter and narrows the return type to this class, so a chain
	 * that starts here keeps access to the receivables setters. It writes the create_by_id field
	 * declared in this class.
	 */
	@Override
	public ProjectReceivables setCreateById(String createById) {
		this.createById = createById;
		return this;
	}
	/**
	 * Same pattern as setCreateById, writing this class's update_by_id field and returning this
	 * for chaining.
	 */
	@Override
	public ProjectReceivables setUpdateById(String updateById) {
		this.updateById = updateById;
		return this;
	}

	/**
	 * Each of fbk1 to fbk10 is an extra string column mapped to the column of the same name and
	 * exported under that raw name as its header.
	 */
	public ProjectReceivables setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public ProjectReceivables setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public ProjectReceivables setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public ProjectReceivables setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public ProjectReceivables setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public ProjectReceivables setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public ProjectReceivables setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public ProjectReceivables setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public ProjectReceivables setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	/**
	 * The last of the ten extra-column setters. Like the others it only assigns the value and
	 * returns this.
	 */
	public ProjectReceivables setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
}

/*
 * Carries the purchase-side trial conclusion: sample, qualified and defective quantities with a
 * qualified rate, dictionary-coded result fields, a free-text description, a work order number,
 * and start and end dates. It is nested in PurchaseTrialProductionHeadVO under @Valid, so its
 * field annotations take part in that object's validation. @SrmLength sets maximum lengths, @Dict
 * names the dictionary for coded values, and the date annotations fix the text format both ways.
 * The accessors only store and return values.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方试制结论
 */
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseTrialProductionHeadRecordVO extends BaseDTO {

	/**采样数量*/
    @ApiModelProperty(value = "采样数量", position = 26)
	@SrmLength(max = 12, scopeTitle = "采样数量", scopeI18key = "i18n_field_sampleQuantity")
	private BigDecimal sampleQuantity;
	/**合格数量*/
	@ApiModelProperty(value = "合格数量", position = 27)
	@SrmLength(max = 12)
	private BigDecimal qualifiedQuantity;
	/**不良数量*/
	@ApiModelProperty(value = "不良数量", position = 28)
	@SrmLength(max = 12)
	private BigDecimal defectiveQuantity;
	/**合格率*/
	@ApiModelProperty(value = "合格率", position = 29)
	@SrmLength(max = 12)
	private BigDecimal qualifiedRate;
	/**检测结果*/
	@ApiModelProperty(value = "检测结果", position = 30)
	@Dict(dicCode = "sampleDeduce")
	@SrmLength(max = 100)
	private String qualified;
	/**试制决策结论*/
	@ApiModelProperty(value = "试制决策结论", position = 31)
	@Dict(dicCode = "sampleCheckResult")
	@SrmLength(max = 100)
	private String trialResult;

	/**结果审批策略*/
	@ApiModelProperty(value = "结果审批策略", position = 32)
	@SrmLength(max = 50)
	@Dict(dicCode = "yn")
	private String resultAudit;
	/**试制结果描述*/
	@ApiModelProperty(value = "试制结果描述", position = 49)
	@SrmLength(max = 1000)
	private String trialResultDesc;
	/**试制工单*/
	@ApiModelProperty(value = "试制工单", position = 42)
	@SrmLength(max = 100, scopeTitle = "试制工单", scopeI18key = "i18n_field_KRRt_40d0b6d1")
	private String trialResultNumber;
	/**试制开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "试制开始日期", position = 43)
    private Date trialStartDate;
	/**试制结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "试制结束日期", position = 44)
    private Date trialEndDate;

	public void setSampleQuantity(final BigDecimal sampleQuantity) {
		this.sampleQuantity = sampleQuantity;
	}

	public void setQualifiedQuantity(final BigDecimal qualifiedQuantity) {
		this.qualifiedQuantity = qualifiedQuantity;
	}

	public void setDefectiveQuantity(final BigDecimal defectiveQuantity) {
		this.defectiveQuantity = defectiveQuantity;
	}

	/**
	 * The rate is stored as given; nothing here derives it from the qualified and sample
	 * quantities.
	 */
	public void setQualifiedRate(final BigDecimal qualifiedRate) {
		this.qualifiedRate = qualifiedRate;
	}

	/**
	 * Holds a code from the "sampleDeduce" dictionary, not display text.
	 */
	public void setQualified(final String qualified) {
		this.qualified = qualified;
	}

	public void setTrialResult(final String trialResult) {
		this.trialResult = trialResult;
	}

	/**
	 * Holds a code from the "yn" dictionary, limited to 50 characters.
	 */
	public void setResultAudit(final String resultAudit) {
		this.resultAudit = resultAudit;
	}

	public void setTrialResultDesc(final String trialResultDesc) {
		this.trialResultDesc = trialResultDesc;
	}

	public void setTrialResultNumber(final String trialResultNumber) {
		this.trialResultNumber = trialResultNumber;
	}

	/**
	 * The dates use "yyyy-MM-dd HH:mm:ss" in GMT+8 for JSON and the same pattern for form binding,
	 * so a value like "2000-01-01 08:00:00" round-trips in both.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public void setTrialStartDate(final Date trialStartDate) {
		this.trialStartDate = trialStartDate;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public void setTrialEndDate(final Date trialEndDate) {
		this.trialEndDate = trialEndDate;
	}

	public BigDecimal getSampleQuantity() {
		return this.sampleQuantity;
	}

	public BigDecimal getQualifiedQuantity() {
		return this.qualifiedQuantity;
	}

	public BigDecimal getDefectiveQuantity() {
		return this.defectiveQuantity;
	}

	/**
	 * Returns the stored rate unchanged, or null if it was never set.
	 */
	public BigDecimal getQualifiedRate() {
		return this.qualifiedRate;
	}

	public String getQualified() {
		return this.qualified;
	}

	public String getTrialResult() {
		return this.trialResult;
	}

	public String getResultAudit() {
		return this.resultAudit;
	}

	public String getTrialResultDesc() {
		return this.trialResultDesc;
	}

	public String getTrialResultNumber() {
		return this.trialResultNumber;
	}

	public Date getTrialStartDate() {
		return this.trialStartDate;
	}

	public Date getTrialEndDate() {
		return this.trialEndDate;
	}

	/**
	 * Builds the text from super.toString() followed by every field, read through its getter.
	 */
	@Override
	public String toString() {
		return "PurchaseTrialProductionHeadRecordVO(super=" + super.toString() + ", sampleQuantity=" + this.getSampleQuantity() + ", qualifiedQuantity=" + this.getQualifiedQuantity() + ", defectiveQuantity=" + this.getDefectiveQuantity() + ", qualifiedRate=" + this.getQualifiedRate() + ", qualified=" + this.getQualified() + ", trialResult=" + this.getTrialResult() + ", resultAudit=" + this.getResultAudit() + ", trialResultDesc=" + this.getTrialResultDesc() + ", trialResultNumber=" + this.getTrialResultNumber() + ", trialStartDate=" + this.getTrialStartDate() + ", trialEndDate=" + this.getTrialEndDate() + ")";
	}
}

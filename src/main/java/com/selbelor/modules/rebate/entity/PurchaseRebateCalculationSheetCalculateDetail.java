/*
 * Holds one calculated detail row of a purchase rebate calculation sheet. MyBatis-Plus maps it
 * onto the table named in @TableName, and each stored field is bound to its column through
 * @TableField. Lombok's @Data generates the accessors, and @Accessors(chain = true) makes each
 * setter return this so calls can be chained. The two string fields marked exist = false are not
 * stored in the table. Their getters are written by hand, so Lombok skips them, and each call
 * turns the completion rate or the total completion rate into percentage text. Setting those
 * string fields does not change what their getters return.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_calculation_sheet_calculate_detail
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@Accessors(chain = true)
@TableName("purchase_rebate_calculation_sheet_calculate_detail")
@ApiModel(value = "purchase_rebate_calculation_sheet_calculate_detail对象", description = "采购返利计算单计算明细表")
public class PurchaseRebateCalculationSheetCalculateDetail extends BaseEntity{

    private static final long serialVersionUID = 1L;
    
	/**head_id*/
	@ApiModelProperty(value = "head_id",position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
	private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号",position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;

    /** 行号 */
    @ApiModelProperty(value = "行号" ,position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
	/**规则编号*/
	@Excel(name = "规则编号", width = 15)
    @TableField(value ="rule_number")
	@ApiModelProperty(value = "规则编号",position = 7)
	@SrmLength(max = 100)
	private String ruleNumber;

    /** 计算项目(1.返利门槛 2.基本返利 3.追加返利) */
    @ApiModelProperty(value = "计算项目(1.返利门槛 2.基本返利 3.追加返利)",position = 6)
    @TableField(value = "calculate_project")
    @Dict(dicCode = "srmCalculateProject")
    @SrmLength(max = 100)
    private String calculateProject;

	/**返利商品[计算商品]*/
    @ApiModelProperty(value = "返利商品[计算商品]",position = 7)
    @TableField(value ="rebate_product")
	private String rebateProduct;

    /** 完成率 */
    @ApiModelProperty(value = "完成率",position = 8)
    @TableField(value = "completion_rate")
    @SrmLength(max = 12)
    private BigDecimal completionRate;

    /** 完成率字符串 */
    @TableField(exist = false)
    private String completionRateStr;

    /** 总完成率 */
    @ApiModelProperty(value = "总完成率",position = 9)
    @TableField(value = "total_completion_rate")
    @SrmLength(max = 12)
    private BigDecimal totalCompletionRate;

    /** 总完成率字符串 */
    @TableField(exist = false)
    private String totalCompletionRateStr;

    /** 返利数量 */
    @ApiModelProperty(value = "返利数量",position = 10)
    @TableField(value = "rebate_quantity")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;

    /** 返利金额 */
    @ApiModelProperty(value = "返利金额",position = 11)
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    /** 明细 */
    @ApiModelProperty(value = "明细",position = 6)
    @TableField(value = "detail")
    private String detail;

    /** extendfields */
    @ApiModelProperty(value = "extendfields",position = 7)
    @TableField(value = "extendfields")
    private String extendfields;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1",position = 8)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2",position = 9)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3",position = 10)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4",position = 11)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5",position = 12)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @ApiModelProperty(value = "fbk6",position = 13)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @ApiModelProperty(value = "fbk7",position = 14)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @ApiModelProperty(value = "fbk8",position = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @ApiModelProperty(value = "fbk9",position = 16)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @ApiModelProperty(value = "fbk10",position = 17)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 计算周期 */
    @TableField(value = "caculation_cycle")
    @SrmLength(max = 100)
    @Dict(dicCode = "caculationCycle")
    private String caculationCycle;

    /** 截止日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
    private Date endDate;

    /** 材料名称 */
    @TableField(value = "material_name")
    private String materialName;

    /** 材料规格 */
    @TableField(value = "material_spec")
    private String materialSpec;

    /** 生产厂商 */
    @TableField(value = "manufacturor")
    private String manufacturor;

    /** 计算金额 */
    @TableField(value = "caculated_amount")
    @SrmLength(max = 12)
    private BigDecimal caculatedAmount;

    /** 返利考核指标 */
    @TableField(value = "rebate_index")
    private String rebateIndex;

    /** 返利考核标准 */
    @TableField(value = "rebate_standard")
    private String rebateStandard;

    /** 目标值 */
    @TableField(value = "rebate_target")
    private String rebateTarget;

    /** 返利数量 */
    @TableField(value = "rebate_qunatity")
    private String rebateQunatity;

    /** 实际达成率 */
    @TableField(value = "actual_compliance_rate")
    private String actualComplianceRate;

    /** 是否达成目标 */
    @TableField(value = "is_target")
    @Dict(dicCode = "yn")
    private String isTarget;
	
	
	/**
	 * Builds the display text from completionRate on each call and never reads the
	 * completionRateStr field, so the text always follows the current rate. A null rate or a zero
	 * rate gives an empty string, not "0%".
	 */
	public String getCompletionRateStr() {
		// Uses compareTo rather than equals so that zeros of any scale, such as 0 and 0.00, all
		// count as zero. BigDecimal.equals would treat those two values as different.
		if (completionRate != null && BigDecimal.ZERO.compareTo(completionRate) != 0) {
			// The percent format multiplies the value by 100 and follows the JVM default locale,
			// so separators and the placement of the percent sign can vary by locale. A stored
			// rate of 1 prints as 100%.
			NumberFormat percentFormat = NumberFormat.getPercentInstance();
			// Limits the output to two decimals, using the format's default half-even rounding. No
			// minimum is set, so trailing zeros are dropped: 0.123456 becomes 12.35% and 0.5
			// becomes 50%.
			percentFormat.setMaximumFractionDigits(2);
			// Negative rates pass the zero check and are formatted with a minus sign, so -0.05
			// becomes -5%.
			return percentFormat.format(completionRate);
		}
		// Returns an empty string, never null, so a row with no rate shows a blank value when it
		// is displayed or serialized.
		return "";
	}
	
	/**
	 * Applies the same rule as getCompletionRateStr to totalCompletionRate. A null value or a zero
	 * of any scale gives an empty string; any other value gives a locale percentage with at most
	 * two decimals, so 1.2 becomes 120%.
	 */
	public String getTotalCompletionRateStr() {
		// Checks for null before compareTo, since calling compareTo with a null argument would
		// throw a NullPointerException.
		if (totalCompletionRate != null && BigDecimal.ZERO.compareTo(totalCompletionRate) != 0) {
			NumberFormat percentFormat = NumberFormat.getPercentInstance();
			percentFormat.setMaximumFractionDigits(2);
			// Creates a new formatter on each call instead of sharing one between calls.
			return percentFormat.format(totalCompletionRate);
		}
		// Gives the same empty result as the completion rate getter, so both derived columns look
		// alike when no value is set.
		return "";
	}
	
}

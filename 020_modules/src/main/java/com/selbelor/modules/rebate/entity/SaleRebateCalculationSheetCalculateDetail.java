/*
 * MyBatis-Plus entity for one row of the sales rebate calculation sheet's calculate-detail table,
 * linked to its parent sheet by headId and to a source row by relationId. Plain columns are read
 * and written as-is. The two rate fields are stored as BigDecimal fractions, and each has a
 * companion string that is not persisted and is rebuilt as a percentage by its getter whenever it
 * is read.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.text.NumberFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_rebate_calculation_sheet_calculate_detail
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_rebate_calculation_sheet_calculate_detail")
@Tag(name="sale_rebate_calculation_sheet_calculate_detail对象", description="销售返利计算单计算明细表")
public class SaleRebateCalculationSheetCalculateDetail extends BaseEntity {
	
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**head_id*/
	@Schema(description = "head_id")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**关联id*/
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**采购方els账号*/
	@Schema(description = "采购方els账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**业务账号(采购账号)*/
	@Schema(description = "业务账号(采购账号)")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**行号*/
	@Schema(description = "行号")
	@TableField(value = "item_number")
	@SrmLength(max = 100)
	private String itemNumber;

   /**规则编号*/
    @Excel(name = "规则编号", width = 15)
    @TableField("rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
	private String ruleNumber;


	/**返利商品*/
	@Schema(description = "返利商品[计算商品]")
	@TableField("rebate_product")
	private String rebateProduct;


	/**
	 * Stored as a code string; the schema text lists 1 for the rebate threshold, 2 for basic
	 * rebate and 3 for additional rebate.
	 */
	@Schema(description = "计算项目(1.返利门槛 2.基本返利 3.追加返利)")
	@TableField("calculate_project")
	@SrmLength(max = 100)
	private String calculateProject;

	/**总完成率*/
	@Schema(description = "总完成率")
	@TableField("total_completion_rate")
	@SrmLength(max = 12)
	private BigDecimal totalCompletionRate;
	/**
	 * Not a database column. The explicit getter below overrides the one Lombok would generate, so
	 * any value set through the setter is ignored on read.
	 */
	@TableField(exist = false)
	private String totalCompletionRateStr;

/**完成率*/
	@Schema(description = "完成率")
	@TableField("completion_rate")
	@SrmLength(max = 12)
	private BigDecimal completionRate;
	/**
	 * Not a database column; it is derived from completionRate in the same way that
	 * totalCompletionRateStr is derived from totalCompletionRate.
	 */
	@TableField(exist = false)
	private String completionRateStr;
	/**返利数量*/
	@Schema(description = "返利数量")
	@TableField("rebate_quantity")
	@SrmLength(max = 12)
	private BigDecimal rebateQuantity;
	/**返利金额*/
	@Schema(description = "返利金额")
	@TableField("rebate_amount")
	@SrmLength(max = 12)
	private BigDecimal rebateAmount;
	/**明细*/
	@Schema(description = "明细")
	@TableField("detail")
	private String detail;
	/**extendfields*/
	@Schema(description = "extendfields")
	@TableField(value = "extendfields")
	private String extendfields;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Formats the stored fraction for display, for example for API responses or export. 0.8567
	 * becomes "85.67%" and 1.5 becomes "150%" in a locale such as en-US.
	 */
	public String getTotalCompletionRateStr() {
		// Both null and zero give an empty string instead of "0%". compareTo is used so that zero
		// at any scale, such as 0.00, also matches.
		if(totalCompletionRate == null || BigDecimal.ZERO.compareTo(totalCompletionRate) == 0){
			return "";
		}
		// Percent formatting multiplies by 100 and uses the JVM default locale's symbols and
		// grouping. A new formatter is built on each call because NumberFormat is not thread-safe.
		NumberFormat percent = NumberFormat.getPercentInstance();
		// Extra digits are rounded with DecimalFormat's default HALF_EVEN mode: 0.123456 gives
		// 12.3456, which shows as "12.35%".
		percent.setMaximumFractionDigits(2); //最大小数位数
		return percent.format(this.totalCompletionRate);
	}
	/**
	 * Same formatting as getTotalCompletionRateStr, applied to completionRate.
	 */
	public String getCompletionRateStr() {
		// Null or zero, at any scale, yields an empty string.
		if(completionRate == null || BigDecimal.ZERO.compareTo(completionRate) == 0){
			return "";
		}
		// Uses the default locale; a fresh instance is built per call, as above.
		NumberFormat percent = NumberFormat.getPercentInstance();
		// At most two decimals after scaling, so 0.5 gives "50%" and 0.00005 gives "0.01%".
		percent.setMaximumFractionDigits(2); //最大小数位数
		return percent.format(this.completionRate);
	}
}

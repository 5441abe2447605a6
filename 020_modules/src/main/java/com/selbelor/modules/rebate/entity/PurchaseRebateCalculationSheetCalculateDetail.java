/*
 * Maps one calculation-detail row of a purchase rebate calculation sheet to its table through
 * MyBatis-Plus, with each stored field bound to the column named in its @TableField. Lombok @Data
 * supplies the accessors. Equality compares only the fields declared here, not those inherited
 * from BaseEntity. The two percentage strings are not columns: their hand-written getters replace
 * the Lombok ones and derive text from the matching BigDecimal rate on every read, so a value set
 * into either string field is never returned.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: purchase_rebate_calculation_sheet_calculate_detail
 */
@Data
@TableName("purchase_rebate_calculation_sheet_calculate_detail")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_rebate_calculation_sheet_calculate_detail对象", description = "采购返利计算单计算明细表")
public class PurchaseRebateCalculationSheetCalculateDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * head_id
     */
    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    
    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    
    /**
     * 供应商ELS号
     */
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    
    /**
     * 行号
     */
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    
    /**
     * 规则编号
     */
    @Excel(name = "规则编号",width = 15)
    @TableField(value = "rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String ruleNumber;
    
    /**
     * 计算项目(1.返利门槛 2.基本返利 3.追加返利)
     */
    @Schema(description = "计算项目(1.返利门槛 2.基本返利 3.追加返利)")
    @TableField(value = "calculate_project")
    @Dict("srmCalculateProject")
    @SrmLength(max = 100)
    private String calculateProject;
    
    /**
     * 返利商品[计算商品]
     */
    @Schema(description = "返利商品[计算商品]")
    @TableField(value = "rebate_product")
    private String rebateProduct;
    
    /**
     * 完成率
     */
    @Schema(description = "完成率")
    @TableField(value = "completion_rate")
    @SrmLength(max = 12)
    private BigDecimal completionRate;
    
    /**
     * Not a column. getCompletionRateStr computes the text from completionRate, so anything stored
     * here through the setter is ignored when read.
     */
    @TableField(exist = false)
    private String completionRateStr;
    
    /**
     * 总完成率
     */
    @Schema(description = "总完成率")
    @TableField(value = "total_completion_rate")
    @SrmLength(max = 12)
    private BigDecimal totalCompletionRate;
    
    /**
     * Not a column. Like completionRateStr, its getter rebuilds the text from totalCompletionRate
     * and never returns the stored value.
     */
    @TableField(exist = false)
    private String totalCompletionRateStr;
    
    /**
     * 返利数量
     */
    @Schema(description = "返利数量")
    @TableField(value = "rebate_quantity")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;
    
    /**
     * 返利金额
     */
    @Schema(description = "返利金额")
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;
    
    /**
     * 明细
     */
    @Schema(description = "明细")
    @TableField(value = "detail")
    private String detail;
    
    /**
     * extendfields
     */
    @Schema(description = "extendfields")
    @TableField(value = "extendfields")
    private String extendfields;
    
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
    /**
     * Returns completionRate as percent text in the JVM default locale, or an empty string when
     * the rate is null or numerically zero. The percent format multiplies by 100 and keeps at most
     * two fraction digits, so 0.8567 becomes 85.67% and 1.5 becomes 150%. A zero rate therefore
     * gives the same empty text as a missing one.
     */
    public String getCompletionRateStr() {
        // compareTo is used rather than equals, so zero at any scale, such as 0.00, is treated as
        // zero.
        if (completionRate == null || BigDecimal.ZERO.compareTo(completionRate) == 0) {
            return "";
        }
        // The default-locale percent format decides symbol placement and separators, so the text
        // can differ between servers.
        NumberFormat nf = NumberFormat.getPercentInstance();
        // Digits beyond the second are rounded rather than cut off.
        nf.setMaximumFractionDigits(2);
        return nf.format(this.completionRate);
    }

    /**
     * Applies the same rule to totalCompletionRate: empty text for null or zero, otherwise, for
     * example, 0.25 gives 25%.
     */
    public String getTotalCompletionRateStr() {
        if (totalCompletionRate == null || BigDecimal.ZERO.compareTo(totalCompletionRate) == 0) {
            return "";
        }
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(this.totalCompletionRate);
    }

}

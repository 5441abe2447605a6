/*
 * MyBatis-Plus maps this entity to table els_quantity_tolerance_setting's sibling
 * els_time_tolerance_setting, one row per supplier and account group, holding how far early
 * (preTimeTolerance) or late (afterTimeTolerance) something may be, measured in the
 * dictionary-coded timeUnit. fbk1 and fbk2 are dates that JSON writes and reads as yyyy-MM-dd in
 * GMT+8 and that request parameters bind with the same pattern. fbk3 to fbk6 are free strings.
 * Lombok @Data supplies the accessors and toString, but the hand-written equals and hashCode
 * replace its generated pair so that numbers and dates compare by value.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Objects;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_time_tolerance_setting
 */
@Data
@TableName("els_time_tolerance_setting")
@Tag(name = "els_time_tolerance_setting对象", description = "绩效报表明细时间容差设置")
public class ElsTimeToleranceSetting extends BaseHeadEntity {
    /**
     * This is the fixed serialization version id, kept stable so that serialized instances stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String supplierCode;
    /**
     * 账户组
     */
    @Schema(description = "账户组")
    @TableField(value = "account_group")
    @Dict("srmAccountGroup")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private java.lang.String accountGroup;
    /**
     * 提前差
     */
    @Schema(description = "提前差")
    @TableField(value = "pre_time_tolerance")
    @SrmLength(max = 12, scopeTitle = "提前差", scopeI18key = "i18n_field_preTimeTolerance")
    private java.math.BigDecimal preTimeTolerance;
    /**
     * 延迟差
     */
    @Schema(description = "延迟差")
    @TableField(value = "after_time_tolerance")
    @SrmLength(max = 12, scopeTitle = "延迟差", scopeI18key = "i18n_field_afterTimeTolerance")
    private java.math.BigDecimal afterTimeTolerance;
    /**
     * 时间判定单位
     */
    @Schema(description = "时间判定单位")
    @TableField(value = "timeunit")
    @Dict("srmTimeUnit")
    @SrmLength(max = 100, scopeTitle = "时间判定单位", scopeI18key = "i18n_field_timeUnit")
    private java.lang.String timeUnit;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "fbk1")
    private java.util.Date fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "fbk2")
    private java.util.Date fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * Only the thirteen fields declared here are compared, never BaseHeadEntity's, so two rows
     * with different inherited ids but the same settings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // Returning early for the same reference skips the field-by-field comparison.
        if (this == o) return true;
        // The pattern binds that only when o is this type or a subtype, and instanceof is false
        // for null, so equals(null) returns false.
        if (!(o instanceof ElsTimeToleranceSetting that)) return false;
        // BigDecimal and Date fields go through sameValue rather than equals. For example,
        // preTimeTolerance 2.0 against 2.00 gives compareTo 0 and so matches, whereas
        // BigDecimal.equals would reject it because the scale differs.
        return Objects.equals(toElsAccount, that.toElsAccount) && Objects.equals(supplierName, that.supplierName) && Objects.equals(supplierCode, that.supplierCode) && Objects.equals(accountGroup, that.accountGroup) && sameValue(preTimeTolerance, that.preTimeTolerance) && sameValue(afterTimeTolerance, that.afterTimeTolerance) && Objects.equals(timeUnit, that.timeUnit) && sameValue(fbk1, that.fbk1) && sameValue(fbk2, that.fbk2) && Objects.equals(fbk3, that.fbk3) && Objects.equals(fbk4, that.fbk4) && Objects.equals(fbk5, that.fbk5) && Objects.equals(fbk6, that.fbk6);
    }

    /**
     * Null-safe comparison by compareTo, so that e.g. 1.0 and 1.00 count as equal.
     */
    private static <T extends Comparable<? super T>> boolean sameValue(T a, T b) {
        // Tracing the cases: both null gives true, exactly one null gives false, and otherwise
        // compareTo decides. For Date that means equal millisecond times.
        return a == null ? b == null : b != null && a.compareTo(b) == 0;
    }

    /**
     * The dates are hashed directly, which agrees with sameValue because Date.hashCode derives
     * from the same millisecond value that compareTo uses.
     */
    @Override
    public int hashCode() {
        // Like equals, this leaves out inherited fields, and it hashes the BigDecimal values by
        // numeric value.
        return Objects.hash(toElsAccount, supplierName, supplierCode, accountGroup, hashValue(preTimeTolerance), hashValue(afterTimeTolerance), timeUnit, fbk1, fbk2, fbk3, fbk4, fbk5, fbk6);
    }

    /**
     * The equal-by-compareTo values are normalized to one representation, because
     * BigDecimal.hashCode depends on scale. For example, 2.0 and 2.00 both strip to 2 and hash
     * alike. Null passes through so that Objects.hash treats it as a null element.
     */
    private static java.math.BigDecimal hashValue(java.math.BigDecimal value) {
        return value == null ? null : value.stripTrailingZeros();
    }
}

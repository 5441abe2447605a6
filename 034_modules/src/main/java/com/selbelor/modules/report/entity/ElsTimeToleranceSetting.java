/*
 * Holds one time tolerance row per supplier, mapped by MyBatis-Plus to els_time_tolerance_setting,
 * with supplier identifiers, account group, early and late tolerances, a dictionary-coded time
 * unit, two date columns and four string columns. Because equals and hashCode are written here,
 * Lombok does not generate them. equals compares the BigDecimal and Date fields through sameValue,
 * and hashCode normalises the BigDecimals through hashValue, so objects that are equal also hash
 * alike.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@TableName("els_time_tolerance_setting")
@ApiModel(value="els_time_tolerance_setting对象", description="绩效报表明细时间容差设置")
public class ElsTimeToleranceSetting extends BaseHeadEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "供应商账号", position = 2)
	@TableField("to_els_account")
	@KeyWord
	@SrmLength(max = 50)
	private String toElsAccount;

	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField("supplier_name")
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;

	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@TableField("supplier_code")
	@KeyWord
	@SrmLength(max = 50)
	private String supplierCode;

	@ApiModelProperty(value = "账户组", position = 5)
	@TableField("account_group")
	@Dict(dicCode = "srmAccountGroup")
	@SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
	private String accountGroup;
	
	@ApiModelProperty(value = "提前差", position = 6)
	@TableField("pre_time_tolerance")
	@SrmLength(max = 12, scopeTitle = "提前差", scopeI18key = "i18n_field_preTimeTolerance")
	private BigDecimal preTimeTolerance;
	
	@ApiModelProperty(value = "延迟差", position = 7)
	@TableField("after_time_tolerance")
	@SrmLength(max = 12, scopeTitle = "延迟差", scopeI18key = "i18n_field_afterTimeTolerance")
	private BigDecimal afterTimeTolerance;

	@ApiModelProperty(value = "时间判定单位", position = 8)
	@TableField("timeunit")
	@Dict(dicCode = "srmTimeUnit")
	@SrmLength(max = 100, scopeTitle = "时间判定单位", scopeI18key = "i18n_field_timeUnit")
	private String timeUnit;
	
	/**
	 * fbk1 and fbk2 are dates that JSON reads and writes as yyyy-MM-dd in GMT+8 and form
	 * parameters bind with the same pattern, so any time of day is dropped on output.
	 */
	@ApiModelProperty(value = "fbk1", position = 9)
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("fbk1")
	private Date fbk1;

	@ApiModelProperty(value = "fbk2", position = 10)
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("fbk2")
	private Date fbk2;

	@ApiModelProperty(value = "fbk3", position = 11)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 12)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 13)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 14)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * Compares the thirteen fields declared here and ignores inherited ones, so rows with
	 * different inherited values but the same settings are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof also rejects null, so equals(null) returns false without a separate check.
		if (!(o instanceof ElsTimeToleranceSetting)) {
			return false;
		}
		ElsTimeToleranceSetting that = (ElsTimeToleranceSetting) o;
		// Strings use Objects.equals, while BigDecimals and Dates go through sameValue, so a
		// preTimeTolerance of 2.5 matches 2.50 even though BigDecimal.equals would reject the pair
		// for its differing scales.
		return Objects.equals(toElsAccount, that.toElsAccount) && Objects.equals(supplierName, that.supplierName) && Objects.equals(supplierCode, that.supplierCode) && Objects.equals(accountGroup, that.accountGroup) && sameValue(preTimeTolerance, that.preTimeTolerance) && sameValue(afterTimeTolerance, that.afterTimeTolerance) && Objects.equals(timeUnit, that.timeUnit) && sameValue(fbk1, that.fbk1) && sameValue(fbk2, that.fbk2) && Objects.equals(fbk3, that.fbk3) && Objects.equals(fbk4, that.fbk4) && Objects.equals(
				fbk5, that.fbk5) && Objects.equals(fbk6, that.fbk6);
	}

	/**
	 * Null-safe comparison by value (compareTo), so e.g. 1.0 and 1.00 count as equal.
	 */
	private static <T extends Comparable<? super T>> boolean sameValue(T left, T right) {
		// Both null gives true and exactly one null gives false; otherwise compareTo decides, and
		// testing right first keeps null from reaching compareTo.
		return left == null ? right == null : right != null && left.compareTo(right) == 0;
	}

	/**
	 * Dates are hashed as they are, since Date.hashCode depends only on the millisecond value that
	 * compareTo compares.
	 */
	@Override
	public int hashCode() {
		// Like equals, this hash leaves out inherited fields and hashes the BigDecimal values
		// by numeric value.
		return Objects.hash(toElsAccount, supplierName, supplierCode, accountGroup, hashValue(preTimeTolerance), hashValue(afterTimeTolerance), timeUnit, fbk1, fbk2, fbk3, fbk4, fbk5, fbk6);
	}

	/**
	 * Gives every value equal under compareTo one form: 2.50 and 2.5 both become 2.5 (unscaled 25,
	 * scale 1) and hash the same, while null stays null, which Objects.hash accepts.
	 */
	private static BigDecimal hashValue(BigDecimal value) {
		return value == null ? null : value.stripTrailingZeros();
	}
}

/*
 * Holds one tax code record: a code, its name, a rate stored as BigDecimal, a remark, five spare
 * text columns, source tracking, and the outcome of pushing the record to another system.
 * MyBatis-Plus maps the class to table els_tax_code, and each field to the column named in its
 * @TableField. Lombok @Data generates the accessors, equals, hashCode and toString, but callSuper
 * = false leaves the fields inherited from BaseEntity out of equals and hashCode. Two instances
 * that differ only in those inherited fields therefore compare equal, which matters when they are
 * kept in sets or used as map keys. Each @SrmLength gives a maximum length, a display title and an
 * i18n key; the spare fields pass an empty key. The status codes 0 to 3 are kept in a String
 * field, so code must compare them as text, for example "1" rather than the number 1.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_tax_code对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_tax_code")
@Tag(name = "els_tax_code对象", description = "税率税码")
public class ElsTax extends BaseEntity {

	/**
	 * Java serialization compares this value when it reads an object back, so a different value
	 * makes older serialized instances fail to load with InvalidClassException. Keeping 1L after
	 * adding a field lets older data still load, with the new field left at null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 税码
	 */
	@Schema(description = "税码")
	@TableField(value = "tax_code")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**
	 * 税码名称
	 */
	@Schema(description = "税码名称")
	@TableField(value = "tax_name")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "税码名称",scopeI18key = "i18n_field_taxName")
	private String taxName;
	/**
	 * 税率（%）
	 */
	@Schema(description = "税率（%）")
	@TableField(value = "tax_rate")
	@SrmLength(max = 12,scopeTitle = "税率（%）",scopeI18key = "i18n_field_taxRate")
	private BigDecimal taxRate;
	/**
	 * 备注
	 */
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private String remark;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "")
	private String fbk1;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "")
	private String fbk2;
	/**
	 * 备用字段3
	 */
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "")
	private String fbk3;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "备用字段4",scopeI18key = "")
	private String fbk4;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "")
	private String fbk5;
	/**
	 * 来源id
	 */
	@TableField("source_id")
	@Schema(description = "来源id")
	@SrmLength(max = 100,scopeTitle = "来源id",scopeI18key = "i18n_alert_wjWW_309f3a26")
	private String sourceId;

	/**
	 * 来源类型
	 */
	@TableField("source_type")
	@Schema(description = "来源类型")
	@Dict("dataSource")
	@SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
	private String sourceType;

	/**
	 * 来源系统
	 */
	@TableField("source_system")
	@Schema(description = "来源系统")
	@Dict("srmSourceSystemType")
	@SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
	private String sourceSystem;
	
	/**
	 * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
	 */
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@Dict("returnState")
	@SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
	private String returnState;
	
	/**
	 * 接口返回信息
	 */
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
	@SrmLength(max = 100, scopeTitle = "接口返回信息", scopeI18key = "i18n_field_interfaceMsg")
	private String interfaceMsg;
}

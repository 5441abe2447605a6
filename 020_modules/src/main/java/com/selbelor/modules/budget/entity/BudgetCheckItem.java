/*
 * Maps one row of the budget_check_item table to a MyBatis-Plus entity, with each string field
 * bound to the column named in its TableField annotation. Lombok's Data annotation generates the
 * getters, setters, equals, hashCode and toString, so the class holds no hand-written logic. Each
 * field carries an SrmLength limit for validation, with a display title and an i18n key for the
 * message. headId allows at most 50 characters and every other field allows 100. The Schema and
 * Tag annotations only describe the fields in the generated API docs and do not affect
 * persistence. Adding a column means adding a field with its own TableField, SrmLength and Schema
 * annotations in the same pattern.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: budget_check_item
 */
@Data
@TableName("budget_check_item")
@Tag(name = "budget_check_item对象", description = "预算校验行表")
public class BudgetCheckItem extends BaseEntity {

	/**
	 * Fixing the version at 1L keeps Java serialization from deriving an identifier from the class
	 * shape, so adding or removing fields does not by itself break reading older serialized
	 * copies. Changing this value makes previously serialized instances fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key="i18n_title_templateNumber")
	private java.lang.String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key="i18n_field_templateName")
	private java.lang.String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key="i18n_field_templateVersion")
	private java.lang.String templateVersion;
	/**头id*/
	@Schema(description = "头id")
	@TableField(value = "head_id")
	@SrmLength(max = 50,scopeTitle = "头id",scopeI18key="i18n_field_eWW_14ee54f")
	private java.lang.String headId;
	/**字段类型*/
	@Schema(description = "字段类型")
	@TableField(value = "field_type")
	@SrmLength(max = 100,scopeTitle = "字段类型",scopeI18key="i18n_field_JOAc_2b290e2e")
	private java.lang.String fieldType;
	/**采购申请字段*/
	@Schema(description = "采购申请字段")
	@TableField(value = "purchase_request_field")
	@SrmLength(max = 100,scopeTitle = "采购申请字段",scopeI18key="i18n_title_purchaseRequisitionField")
	private java.lang.String purchaseRequestField;
	/**预算管理字段*/
	@Schema(description = "预算管理字段")
	@TableField(value = "budget_manage_field")
	@SrmLength(max = 100,scopeTitle = "预算管理字段",scopeI18key="i18n_title_budgetManagementField")
	private java.lang.String budgetManageField;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key="i18n_field_WWWW_2fdae2")
	private java.lang.String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key="i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key="i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key="i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key="i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key="i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key="i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key="i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key="i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key="i18n_field_WWWWW_5cb818e")
	private java.lang.String fbk10;
}

/*
 * Holds one budget detail row for MyBatis-Plus, mapped to the budget_detail table, with each field
 * bound to its column by @TableField. Lombok's @Data generates the getters, setters, toString,
 * equals and hashCode; by Lombok's default, equals and hashCode here compare only the fields
 * declared in this class, not those inherited from BaseEntity. The @Schema descriptions feed the
 * OpenAPI documentation. Each @SrmLength sets a maximum length and gives the title and i18n key
 * used to name the field when that limit is checked. The row links a budget (budgetId) to a source
 * record (type plus typeId) and a detail line, carrying the template identity, budget method,
 * amount and tax flag. Ten free string columns, fbk1 to fbk10, each up to 100 characters, are kept
 * alongside.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: budget_detail对象
 */
@Data
@TableName("budget_detail")
@Tag(name = "budget_detail对象", description = "预算明细表")
public class BudgetDetail extends BaseEntity {

	/**
	 * When Java serialization reads back a stored instance, it compares this number with the one
	 * in the stream. Keeping it fixed at 1L means an object written before fields were added or
	 * removed still loads, with any missing fields left at their defaults. Changing it makes every
	 * previously serialized instance fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField("template_number")
    @SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField("template_name")
    @SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField("template_version")
    @SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;
	/**预算id*/
	@Schema(description = "预算id")
	@TableField("budget_id")
    @SrmLength(max = 50,scopeTitle = "预算id",scopeI18key = "i18n_field_UdWW_472467ee")
	private String budgetId;
	/**类型（0：采购申请；1：订单）*/
	@Schema(description = "类型（0：采购申请；1：订单）")
	@TableField("type")
    @SrmLength(max = 100,scopeTitle = "类型",scopeI18key = "i18n_field_transferType")
	private String type;
	/**类型id*/
	@Schema(description = "类型id")
	@TableField("type_id")
    @SrmLength(max = 50,scopeTitle = "类型id",scopeI18key = "i18n_field_AcWW_39de9b8b")
	private String typeId;
	/**明细行*/
	@Schema(description = "明细行")
	@TableField("detail_line")
    @SrmLength(max = 100,scopeTitle = "明细行",scopeI18key = "i18n_title_detailLine")
	private String detailLine;
	/**预算方式*/
	@Schema(description = "预算方式")
	@TableField("budget_method")
    @SrmLength(max = 100,scopeTitle = "预算方式",scopeI18key = "i18n_field_budgetMethod")
	private String budgetMethod;
	/**金额（占用金额、实际使用金额）*/
	@Schema(description = "金额（占用金额、实际使用金额）")
	@TableField("amount")
    @SrmLength(max = 12,scopeTitle = "金额",scopeI18key = "i18n_title_amountMoney")
	private BigDecimal amount;
	/**是否含税：0:否、1：是*/
	@Schema(description = "是否含税：0:否、1：是")
	@TableField("is_include_tax")
    @SrmLength(max = 100,scopeTitle = "是否含税",scopeI18key = "i18n_field_includeTax")
	private String includeTax;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
}

/*
 * Holds one budget detail row as a MyBatis-Plus entity mapped to the budget_detail table, with
 * each field bound to its column by @TableField. Lombok generates the getters, setters, toString,
 * equals and hashCode, and its chained accessors make each setter return this, so calls like
 * setBudgetId(a).setAmount(b) can be strung together. Because equals and hashCode are generated
 * with callSuper false, they compare only the fields declared here and ignore everything inherited
 * from BaseEntity. Each field also carries an SrmLength limit with a display title and i18n key,
 * and Swagger metadata that orders the fields in the API model.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: budget_detail对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("budget_detail")
@ApiModel(value = "budget_detail对象", description = "预算明细表")
@Accessors(chain = true)
public class BudgetDetail extends BaseEntity {
    /**
     * Java serialization compares this value with the one recorded in a serialized stream. Keeping
     * it fixed at 1L lets instances written earlier still be read back after compatible field
     * changes. Changing it makes those older streams fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 2)
	@TableField("template_number")
	@SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key ="i18n_title_templateNumber")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
	@TableField("template_name")
	@SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key ="i18n_field_templateName")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 4)
	@TableField("template_version")
	@SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key ="i18n_field_templateVersion")
    private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key ="i18n_field_templateAccount")
    private String templateAccount;
    /**预算id*/
    @ApiModelProperty(value = "预算id",position = 5)
	@TableField("budget_id")
	@SrmLength(max = 50,scopeTitle = "预算id",scopeI18key ="i18n_field_UdWW_472467ee")
    private String budgetId;
    /**类型（0：采购申请；1：订单）*/
    @ApiModelProperty(value = "类型（0：采购申请；1：订单）",position = 6)
	@TableField("type")
	@SrmLength(max = 100,scopeTitle = "类型",scopeI18key ="i18n_field_transferType")
    private String type;
    /**类型id*/
    @ApiModelProperty(value = "类型id",position = 7)
	@TableField("type_id")
	@SrmLength(max = 50,scopeTitle = "类型id",scopeI18key ="i18n_field_AcWW_39de9b8b")
    private String typeId;
    /**明细行*/
    @ApiModelProperty(value = "明细行",position = 8)
	@TableField("detail_line")
	@SrmLength(max = 100,scopeTitle = "明细行",scopeI18key ="i18n_title_detailLine")
    private String detailLine;
    /**预算方式*/
    @ApiModelProperty(value = "预算方式",position = 9)
	@TableField("budget_method")
	@SrmLength(max = 100,scopeTitle = "预算方式",scopeI18key ="i18n_field_budgetMethod")
    private String budgetMethod;
    /**金额（占用金额、实际使用金额）*/
    @ApiModelProperty(value = "金额（占用金额、实际使用金额）",position = 10)
	@TableField("amount")
	@SrmLength(max = 12,scopeTitle = "金额",scopeI18key ="i18n_title_amountMoney")
    private BigDecimal amount;
    /**是否含税：0:否、1：是*/
    @ApiModelProperty(value = "是否含税：0:否、1：是",position = 11)
	@TableField("is_include_tax")
	@SrmLength(max = 100,scopeTitle = "是否含税",scopeI18key ="i18n_field_includeTax")
    private String includeTax;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 12)
	@TableField("fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key ="i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 13)
	@TableField("fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key ="i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 14)
	@TableField("fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key ="i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 15)
	@TableField("fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key ="i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 16)
	@TableField("fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key ="i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 17)
	@TableField("fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key ="i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 18)
	@TableField("fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key ="i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 19)
	@TableField("fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key ="i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 20)
	@TableField("fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key ="i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 21)
	@TableField("fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key ="i18n_field_WWWWW_5cb818e")
    private String fbk10;
}

/*
 * Maps one row of table els_reconciliation_config through MyBatis-Plus, with each field bound to
 * the column named in its @TableField. Lombok generates accessors whose setters return this, so
 * calls can be chained, and equals/hashCode compare only the fields declared here, not those of
 * BaseEntity. The @Dict annotations either name a dictionary code or give a lookup on
 * purchase_organization_info whose condition inserts the field's own value through ${...}. The
 * three dates are written to JSON as yyyy-MM-dd in GMT+8 and parsed from request parameters with
 * the same pattern, so any time of day is dropped on output.
 */
package com.selbelor.modules.reconciliationConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 对账配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_reconciliation_config")
@ApiModel(value="els_reconciliation_config对象", description="对账配置")
public class ReconciliationConfig extends BaseEntity {
	/**
	 * Fixed at 1, so Java serialization compares against this constant rather than an identifier
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**启用状态*/
	@ApiModelProperty(value = "启用状态", position = 2)
	@TableField(value="enable_status")
	@Dict(dicCode = "yn")
	private java.lang.String enableStatus;

	/**公司代码*/
	@ApiModelProperty(value = "公司代码", position = 3)
	@TableField(value="company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String company;

	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 4)
	@TableField(value="purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String purchaseOrg;

	/**数据库字段名：begin_date*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "对账开始日期", position = 5)
	@TableField(value="begin_date")
	private java.util.Date beginDate;

	/**数据库字段名：end_date*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "对账结束日期", position = 6)
	@TableField(value="end_date")
	private java.util.Date endDate;

	/**数据库字段名：automatic_reconciliation_time*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "自动生成时间", position = 7)
	@TableField(value="automatic_reconciliation_time")
	private java.util.Date automaticReconciliationTime;

	/**对账类型*/
	@ApiModelProperty(value = "对账类型", position = 8)
	@TableField(value="fbk1")
	@Dict(dicCode = "purchaseReconciliationType")
	private java.lang.String fbk1;

	/**数据库字段名：fbk2*/
	@ApiModelProperty(value = "fbk2", position = 9)
	@TableField(value="fbk2")
	private java.lang.String fbk2;

	/**数据库字段名：fbk3*/
	@ApiModelProperty(value = "fbk3", position = 10)
	@TableField(value="fbk3")
	private java.lang.String fbk3;

	/**数据库字段名：fbk4*/
	@ApiModelProperty(value = "fbk4", position = 11)
	@TableField(value="fbk4")
	private java.lang.String fbk4;

	/**数据库字段名：fbk5*/
	@ApiModelProperty(value = "fbk5", position = 12)
	@TableField(value="fbk5")
	private java.lang.String fbk5;

	/**数据库字段名：fbk6*/
	@ApiModelProperty(value = "fbk6", position = 13)
	@TableField(value="fbk6")
	private java.lang.String fbk6;

	/**数据库字段名：fbk7*/
	@ApiModelProperty(value = "fbk7", position = 14)
	@TableField(value="fbk7")
	private java.lang.String fbk7;

	/**数据库字段名：fbk8*/
	@ApiModelProperty(value = "fbk8", position = 15)
	@TableField(value="fbk8")
	private java.lang.String fbk8;

	/**数据库字段名：fbk9*/
	@ApiModelProperty(value = "fbk9", position = 16)
	@TableField(value="fbk9")
	private java.lang.String fbk9;

	/**数据库字段名：fbk10*/
	@ApiModelProperty(value = "fbk10", position = 17)
	@TableField(value="fbk10")
	private java.lang.String fbk10;

	/**
	 * Swagger positions here (2, 3, 4, 6) repeat the values used by enableStatus, company and
	 * purchaseOrg; position only orders the API model listing and has no effect on storage.
	 */
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	private java.lang.String templateNumber;

	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	private java.lang.String templateName;

	/**
	 * Boxed Integer, so an unset version stays null instead of defaulting to 0.
	 */
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private java.lang.Integer templateVersion;

	/**
	 * Plain string column with no dictionary translation.
	 */
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	private java.lang.String templateAccount;

	/**
	 * Translated with the same lookup pattern as company and purchaseOrg, but restricted to
	 * org_category_code 'purchaseGroup'; the display text joins code and name, so org_code G01
	 * with org_name Steel yields G01_Steel.
	 */
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 24)
	@Dict(
			dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)"
	)
	private java.lang.String purchaseGroup;

	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 25)
	private java.lang.String purchaseGroupName;
}

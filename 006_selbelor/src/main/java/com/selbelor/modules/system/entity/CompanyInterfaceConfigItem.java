/*
 * Maps one row of the els_company_interface_config_item table: a line under a header record linked
 * through headId that ties an SRM internal interface code to an interface platform code for a
 * company code, with an optional custom extension bean and custom parameter text. Column names
 * come from each TableField annotation, and SrmLength declares each field's maximum length, 100
 * for most, 50 for headId and 1000 for customParam. The five fbk fields are spare columns.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here.
 * TableName binds the class to its MyBatis-Plus table, and Tag only labels it in the generated API
 * documentation.
 */
@Data
@Tag(name = "els_company_interface_config_item对象", description = "企业接口配置行")
@TableName("els_company_interface_config_item")
public class CompanyInterfaceConfigItem extends BaseEntity {

	/**
	 * Fixed version id checked by Java serialization; changing it makes earlier serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    
	/**头id*/
	@Schema(description = "头id")
	@TableField(value = "head_id")
	@SrmLength(max = 50, scopeI18key = "", scopeTitle = "头id")
	private String headId;
	/**SRM内部接口编码*/
	@Schema(description = "SRM内部接口编码")
	@TableField(value = "srm_interface_code")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWCxyVAo_85a366da", scopeTitle = "SRM内部接口编码")
	private String srmInterfaceCode;
	/**接口平台接口编码*/
	@Schema(description = "接口平台接口编码")
	@TableField(value = "interface_code")
	@SrmLength(max = 100, scopeI18key = "i18n_field_yVUEyVAo_8f0bd4c4", scopeTitle = "接口平台接口编码")
	private String interfaceCode;
	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField(value = "company")
	@SrmLength(max = 100, scopeI18key = "i18n_field_company", scopeTitle = "公司代码")
	private String company;
	/**自定义扩展Bean*/
	@Schema(description = "自定义扩展Bean")
	@TableField(value = "custom_bean")
	@SrmLength(max = 100, scopeI18key = "i18n_field_JIIVXWWWW_c9f35775", scopeTitle = "自定义扩展Bean")
	private String customBean;
	/**自定义参数*/
	@Schema(description = "自定义参数")
	@TableField(value = "custom_param")
	@SrmLength(max = 1000, scopeI18key = "i18n_field_JIIsW_518dad07", scopeTitle = "自定义参数")
	private String customParam;
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段1")
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段2")
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段3")
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段4")
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段5")
	private String fbk5;

}

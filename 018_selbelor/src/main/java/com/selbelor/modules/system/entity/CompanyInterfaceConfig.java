/*
 * Maps one row of els_company_interface_config through MyBatis-Plus, pairing an internal SRM
 * interface code with the code used on the interface platform, plus an optional custom bean name,
 * a custom parameter and five spare text columns. Lombok's @Data generates the accessors, equals,
 * hashCode and toString. Each column carries an @SrmLength limit: interfaceId is capped at 50
 * characters and every other field at 100.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_company_interface_config对象
 */
@Data
@TableName("els_company_interface_config")
@Tag(name="els_company_interface_config对象", description="企业接口配置")
public class CompanyInterfaceConfig extends BaseEntity {
	/**
	 * Fixed serialization version id for this entity; changing it breaks compatibility with
	 * instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**接口id*/
	@Schema(description = "接口id")
	@TableField("interface_id")
	@SrmLength(max = 50,scopeTitle = "接口id",scopeI18key = "")
	private String interfaceId;

	/**SRM内部接口编码*/
	@Schema(description = "SRM内部接口编码")
	@TableField("srm_interface_code")
	@SrmLength(max = 100,scopeTitle = "SRM内部接口编码" ,scopeI18key = "i18n_field_WWWCxyVAo_85a366da")
	@KeyWord
	private String srmInterfaceCode;

	/**接口平台接口编码*/
	@Schema(description = "接口平台接口编码")
	@TableField("interface_code")
	@SrmLength(max = 100,scopeTitle = "接口平台接口编码",scopeI18key = "i18n_field_yVUEyVAo_8f0bd4c4")
	@KeyWord
	private String interfaceCode;

	/**自定义扩展Bean*/
	@Schema(description = "自定义扩展Bean")
	@TableField("custom_bean")
	@SrmLength(max = 100,scopeTitle = "自定义扩展Bean",scopeI18key = "i18n_field_JIIVXWWWW_c9f35775")
	private String customBean;

	/**自定义参数*/
	@Schema(description = "自定义参数")
	@TableField("custom_param")
	@SrmLength(max = 100,scopeTitle = "自定义参数",scopeI18key = "i18n_field_JIIsW_518dad07")
	private String customParam;

	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField("fbk1")
	@SrmLength(max = 100,scopeTitle = "备用字段1",scopeI18key = "")
	private String fbk1;

	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField("fbk2")
	@SrmLength(max = 100,scopeTitle = "备用字段2",scopeI18key = "")
	private String fbk2;
	
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField("fbk3")
	@SrmLength(max = 100,scopeTitle = "备用字段3",scopeI18key = "")
	private String fbk3;

	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField("fbk4")
	@SrmLength(max = 100,scopeTitle = "备用字段4",scopeI18key = "")
	private String fbk4;

	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField("fbk5")
	@SrmLength(max = 100,scopeTitle = "备用字段5",scopeI18key = "")
	private String fbk5;

	@TableField("interface_name")
	@SrmLength(max = 100,scopeTitle = "接口名称",scopeI18key = "i18n_field_interfaceName")
	@KeyWord
	private String interfaceName;

}

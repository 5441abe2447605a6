/*
 * Maps each row of table els_connector_config_field to one configuration field, identified by
 * system code and system version, with a field name, a field code and a required flag. Lombok
 * generates the accessors, and equals and hashCode compare only the fields declared here and
 * ignore those inherited from BaseEntity. SrmLength caps each string at 100 characters, except the
 * required flag at 1. The flag's Java name, required, differs from its column, is_required, so the
 * TableField mapping must stay.
 */
package com.selbelor.modules.third.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_connector_config_field对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_connector_config_field")
@Tag(name="els_connector_config_field对象", description="平台连接器表")
public class ConnectorConfigField extends BaseEntity {
    /**
     * Changing this value makes Java serialization reject objects serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

	/**系统编号*/
	@Schema(description = "系统编号")
	@TableField(value = "system_code")
	@KeyWord
	@SrmLength(max=100, scopeTitle="系统编号", scopeI18key="i18n_field_HeAy_3abc17e5")
    private String systemCode;
	/**系统版本*/
	@Schema(description = "系统版本")
	@TableField(value = "system_version")
	@SrmLength(max=100, scopeTitle="系统版本", scopeI18key="i18n_field_Herv_3aba9e28")
    private String systemVersion;
	/**字段名称*/
	@Schema(description = "字段名称")
	@TableField(value = "field_name")
	@KeyWord
	@SrmLength(max=100, scopeTitle="字段名称", scopeI18key="i18n_field_fieldName")
    private String fieldName;
	/**字段编码*/
	@Schema(description = "字段编码")
	@TableField(value = "field_code")
	@KeyWord
	@SrmLength(max=100, scopeTitle="字段编码", scopeI18key="i18n_field_fieldCode")
    private String fieldCode;
	/**是否必须*/
	@Schema(description = "是否必须")
	@TableField(value = "is_required")
	@Dict("yn")
	@SrmLength(max=1, scopeTitle="是否必须", scopeI18key="")
    private String required;
}

/*
 * Holds one row of the els_ipaas_config table as a MyBatis-Plus entity that describes an external
 * interface. It has a display name, a code stored in srm_interface_code, a second code stored in
 * interface_code, an interface type and five spare text columns. Lombok's @Data supplies the
 * accessors. Because callSuper is false, equals and hashCode ignore every field inherited from
 * BaseEntity. interfaceType is tied through @Dict to the ipaasServiceType dictionary code, and
 * interfaceName carries @BusinessNumber. Every string field declares a maximum length of 100
 * through @SrmLength, so the two code fields share the same limit as the name.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_ipaas_config对象
 */
@Data
@TableName("els_ipaas_config")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_ipaas_config对象", description = "ipaas接口配置")
public class ElsIpaasConfig extends BaseEntity {

	/**
	 * Fixed serialization version. Keep it unchanged while serialized instances may exist, because
	 * Java rejects, with InvalidClassException, a stream whose recorded value differs from this
	 * one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 接口名称
	 */
	@Schema(description = "接口名称")
	@TableField(value = "interface_name")
	@SrmLength(max = 100, scopeTitle = "接口名称", scopeI18key = "i18n_field_interfaceName")
	@BusinessNumber
	private String interfaceName;
	/**
	 * SRM编码
	 */
	@Schema(description = "SRM编码")
	@TableField(value = "srm_interface_code")
	@SrmLength(max = 100, scopeTitle = "SRM编码", scopeI18key = "i18n_field_WWWAo_4c7e1f9")
	private String srmInterfaceCode;
	/**
	 * ipass编码
	 */
	@Schema(description = "ipass编码")
	@TableField(value = "interface_code")
	@SrmLength(max = 100, scopeTitle = "ipass编码", scopeI18key = "i18n_field_WWWWWAo_7729cd25")
	private String interfaceCode;
	/**
	 * 接口类型（天眼查，电子签章，OCR等）
	 */
	@Schema(description = "接口类型（天眼查，电子签章，OCR等）")
	@TableField(value = "interface_type")
	@Dict("ipaasServiceType")
	@SrmLength(max = 100, scopeTitle = "类型", scopeI18key = "i18n_field_transferType")
	private String interfaceType;
	/**
	 * 备用字段1
	 */
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
	private String fbk1;
	/**
	 * 备用字段2
	 */
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
	private String fbk2;
	/**
	 * 备用字段3
	 */
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
	private String fbk3;
	/**
	 * 备用字段4
	 */
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
	private String fbk4;
	/**
	 * 备用字段5
	 */
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
	private String fbk5;

}

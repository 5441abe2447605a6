/*
 * Maps rows of els_enhance_config to a MyBatis-Plus entity holding string fields for business
 * type, enhancement point code and name, enhancement bean, remark and fbk1 to fbk5, plus a
 * companyId that is not a column. It has no logic of its own; Lombok supplies the accessors, and
 * per-field annotations declare the column, dictionary and length limits.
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
 * Lombok generates accessors, toString, equals and hashCode; callSuper = false makes equals and
 * hashCode compare only the fields declared here, so records differing only in inherited
 * BaseEntity fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_enhance_config对象", description="增强配置")
@TableName("els_enhance_config")
public class EnhanceConfig extends BaseEntity {
    
    /**
     * Fixing the serialVersionUID keeps it from changing when fields are added or removed, should
     * instances be serialized.
     */
    private static final long serialVersionUID =  1L;

	/**业务类型*/
	@Schema(description = "业务类型")
    @TableField(value = "business_type")
	@Dict("srmBusinessType")
	@SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_businessType")
	@BusinessNumber
	private java.lang.String businessType;
	/**增强扩展点*/
	@Schema(description = "增强扩展点")
    @TableField(value = "enhance_point")
	@SrmLength(max = 100, scopeTitle = "增强扩展点", scopeI18key = "i18n_field_aWVXC_d8d8351")
	private java.lang.String enhancePoint;
	/**增强扩展点名称*/
	@Schema(description = "增强扩展点名称")
    @TableField(value = "enhance_point_name")
	@SrmLength(max = 100, scopeTitle = "增强扩展点名称", scopeI18key = "i18n_field_aWVXCRL_e0449a94")
	private java.lang.String enhancePointName;
	/**增强实现bean*/
	@Schema(description = "增强实现bean")
    @TableField(value = "enhance_bean")
	private java.lang.String enhanceBean;
	/**备注*/
	@Schema(description = "备注")
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
	private java.lang.String remark;
	/**fbk1*/
	@Schema(description = "fbk1")
    @TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
	private java.lang.String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
	private java.lang.String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
	private java.lang.String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
	private java.lang.String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
	private java.lang.String fbk5;
	/**
	 * exist = false makes MyBatis-Plus leave this field out of generated SQL, so it lives only on
	 * the object, though it still takes part in equals and hashCode.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String companyId;
}

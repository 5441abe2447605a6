/*
 * MyBatis-Plus entity for table gp_system_reach, built the same way as GpSystemControl, with
 * @TableField column bindings, Lombok accessors and @Schema API descriptions. It has the same
 * template columns, casno, casName, casClassCode, casClassName, threshold and remark, and adds
 * five generic string columns, fbk1 to fbk5, each limited to 100 characters by @SrmLength. Only
 * casno and casName are marked @KeyWord here, while GpSystemControl also marks remark. As in that
 * class, callSuper = false means the generated equals and hashCode ignore the fields inherited
 * from BaseEntity, so equality depends only on the columns declared below.
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: gp_system_reach
 */
@Data
@TableName("gp_system_reach")
@Tag(name = "gp_system_reach对象", description = "MCDreach清单")
@EqualsAndHashCode(callSuper = false)
public class GpSystemReach extends BaseEntity {
	/**
	 * Fixed serialization version, kept at 1 like GpSystemControl. If instances are serialized,
	 * changing it makes data written under the old value fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 字段名casno
     */
    @Schema(description = "物质类别")
    @TableField("casno")
    @KeyWord
    @SrmLength(max = 100)
	private java.lang.String casno;
    /**
     * 字段名remark
     */
    @Schema(description = "特殊说明")
    @TableField("remark")
    @SrmLength(max = 1000)
	private java.lang.String remark;
  	/** 
 	 * fbk1
 	 */
 	@TableField("fbk1")
    @SrmLength(max = 100)
	@Schema(description = "备用字段1")
	private java.lang.String fbk1;
  	/** 
 	 * fbk2
 	 */
 	@TableField("fbk2")
    @SrmLength(max = 100)
	@Schema(description = "备用字段2")
	private java.lang.String fbk2;
  	/** 
 	 * fbk3
 	 */
 	@TableField("fbk3")
    @SrmLength(max = 100)
	@Schema(description = "备用字段3")
	private java.lang.String fbk3;
  	/** 
 	 * fbk4
 	 */
 	@TableField("fbk4")
    @SrmLength(max = 100)
	@Schema(description = "备用字段4")
	private java.lang.String fbk4;
  	/** 
 	 * fbk5
 	 */
 	@TableField("fbk5")
    @SrmLength(max = 100)
	@Schema(description = "备用字段5")
	private java.lang.String fbk5;
  	/** 
 	 * template_name
 	 */
 	@TableField("template_name")
    @SrmLength(max = 100)
	@Schema(description = "模板名称")
	private java.lang.String templateName;
  	/** 
 	 * template_number
 	 */
 	@TableField("template_number")
    @SrmLength(max = 100)
	@Schema(description = "模板编号")
	private java.lang.String templateNumber;
	/**
	 * template_version
	 */
	@TableField("template_version")
    @Schema(description = "版本")
    private Integer templateVersion;
  	/** 
 	 * template_account
 	 */
 	@TableField("template_account")
    @SrmLength(max = 100)
	@Schema(description = "模板账号")
	private java.lang.String templateAccount;
    /**
     * cas_name
     */
    @TableField("cas_name")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String casName;
    /**
     * cas_class_code
     */
    @TableField("cas_class_code")
    @SrmLength(max = 100)
    private java.lang.String casClassCode;
    /**
     * cas_class_name
     */
    @TableField("cas_class_name")
    @SrmLength(max = 100)
    private java.lang.String casClassName;
    /**
     * threshold
     */
    @Schema(description = "Threshold")
    @TableField("threshold")
    private BigDecimal threshold;

}

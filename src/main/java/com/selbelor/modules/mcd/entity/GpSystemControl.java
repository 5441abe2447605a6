/*
 * MyBatis-Plus entity for table gp_system_control: each field is bound to its column by
 * @TableField, Lombok @Data generates the accessors, and @Schema describes the fields for the
 * OpenAPI docs. String fields carry @SrmLength limits, up to 1000 for remark and 50 for groupid,
 * and casno, casName and remark are marked @KeyWord. The equals and hashCode methods that Lombok
 * generates compare only the fields declared here and skip those of BaseEntity, so two rows with
 * the same template and CAS data compare equal even if their inherited fields differ.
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
 * @Description: gp_system_control
 */
@Data
@TableName("gp_system_control")
@Tag(name = "gp_system_control对象", description = "GP系统管控清单")
@EqualsAndHashCode(callSuper = false)
public class GpSystemControl extends BaseEntity {
    /**
     * Fixed serialization version: if instances are serialized, changing this value makes data
     * written under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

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
     * 字段名groupid
     */
    @Schema(description = "分组id")
    @TableField("groupid")
    @SrmLength(max = 50)
    private java.lang.String groupid;
    /**
     * 字段名casno
     */
    @Schema(description = "CAS NO")
    @TableField("casno")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String casno;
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
    /**
     * 字段名remark
     */
    @Schema(description = "特殊说明")
    @TableField("remark")
    @KeyWord
    @SrmLength(max = 1000)
    private java.lang.String remark;


}

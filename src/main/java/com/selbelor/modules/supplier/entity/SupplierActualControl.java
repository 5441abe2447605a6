/*
 * Maps one row of the supplier_actual_control table to a Java object through MyBatis-Plus, binding
 * each field to its column by an explicit @TableField name. Lombok generates the accessors, a
 * no-argument constructor and equals/hashCode. Because callSuper is false, two instances compare
 * equal on the fields declared here alone and ignore whatever BaseEntity holds. The @SrmLength
 * caps mark which string fields have their length checked, and the Swagger annotations shape only
 * the published API schema.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 疑似实际控制人
 */
@TableName("supplier_actual_control")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Tag(name = "supplier_actual_control对象", description = "疑似实际控制人")
public class SupplierActualControl extends BaseEntity {

    /**
     * Fixed serial version keeps serialized forms compatible while the field layout stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the owning enterprise information record and is capped at 50 characters.
     */
    @TableField("head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;

    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    @TableField("actual_controller")
    @Schema(description = "控制人path")
    private String actualController;

    @TableField("path_map")
    @Schema(description = "图谱信息")
    private String pathMap;

    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**
     * The four template fields are capped at 100, 100, 100 and 50 characters respectively.
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * Each of fbk1 through fbk10 maps to its same-named column with a 100-character cap.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}

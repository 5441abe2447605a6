/*
 * Describes one cost-composition field as a row of els_cost_field_table, mapped column by column
 * through MyBatis-Plus, with the tenant's elsAccount inherited from BaseEntity; the importer and
 * exporter filter on that value. The field name, description and note are capped by @SrmLength at
 * 100, 1000 and 100 characters, and the first two are also tagged @KeyWord. The ten fbk columns
 * and extendField are each capped at 100. Lombok generates the accessors, and because equals and
 * hashCode skip the superclass, two instances with the same declared values compare equal even
 * when inherited fields such as elsAccount differ.
 */
package com.selbelor.modules.enquiry.cost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_cost_field_table
 */
@Data
@TableName("els_cost_field_table")
@Tag(name = "els_cost_field_table对象", description = "成本组成字段表")
@EqualsAndHashCode(callSuper = false)
public class CostField extends BaseEntity {

    /**
     * Pinned serialization version; without it Java derives one from the class shape, which
     * changes whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /**字段名称*/
    @Schema(description = "字段名称")
    @TableField("field_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "字段名称",scopeI18key = "i18n_field_fieldName")
    private String fieldName;
    /**字段描述*/
    @Schema(description = "字段描述")
    @TableField("field_label")
    @KeyWord
    @SrmLength(max = 1000, scopeTitle = "字段描述",scopeI18key = "i18n_title_fieldDescription")
    private String fieldLabel;
    /**说明*/
    @Schema(description = "说明")
    @TableField("explanation")
    @SrmLength(max = 100, scopeTitle = "说明",scopeI18key = "i18n_title_explain")
    private String explanation;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;
}

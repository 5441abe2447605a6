/*
 * Maps one row of the integrated_params_head table through MyBatis-Plus, holding the configuration
 * of a single field: its code, type, label, label translation key, data format or dictionary,
 * display colours and icon, plus five spare text columns. Each annotated field binds to the named
 * column, and @SrmLength caps its length. @Excel marks the columns that appear in spreadsheet
 * export. @KeyWord marks only fieldName and fieldLabel.
 */
package com.selbelor.modules.integrated.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for the fields declared here. Because
 * callSuper is not set, equals and hashCode ignore the fields inherited from BaseEntity, so two
 * heads that differ only in those fields compare equal.
 */
@Data
@TableName("integrated_params_head")
@Tag(name="integrated_params_head对象", description="属性配置头")
public class IntegratedParamsHead extends BaseEntity {

    /**
     * Keeps the serialized version fixed. Changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**单据联查ID*/
    @Excel(name = "单据联查ID", width = 15)
    @TableField(value = "integrated_id")
    @Schema(description = "单据联查ID")
    private String integratedId;

    @TableField(value = "integrated_nodes_id")
    @Schema(description = "单据联查ID")
    @SrmLength(max = 50)
    private String integratedNodesId;
    /**字段编码*/
    @Excel(name = "字段编码", width = 15)
    @TableField(value = "field_name")
    @Schema(description = "字段编码")
    @SrmLength(max = 100)
    @KeyWord
    private String fieldName;
    /**字段类型*/
    @Excel(name = "字段类型", width = 15)
    @TableField(value = "field_type")
    @Schema(description = "字段类型")
    @SrmLength(max = 100)
    private String fieldType;
    /**字段名称*/
    @Excel(name = "字段名称", width = 15)
    @TableField(value = "field_label")
    @Schema(description = "字段名称")
    @KeyWord
    @SrmLength(max = 100)
    private String fieldLabel;
    /**字段名称国际化*/
    @Excel(name = "字段名称国际化", width = 15)
    @TableField(value = "field_label_i18n_key")
    @Schema(description = "字段名称国际化")
    @SrmLength(max = 100)
    private String fieldLabelI18nKey;
    /**数据格式/数据字典*/
    @Excel(name = "数据格式/数据字典", width = 15)
    @TableField(value = "data_format")
    @Schema(description = "数据格式/数据字典")
    @SrmLength(max = 100)
    private String dataFormat;
    /**背景色*/
    @TableField(value = "background_color")
    @Schema(description = "背景色")
    @SrmLength(max = 100, scopeTitle = "背景色", scopeI18key = "")
    private String backgroundColor;
    /**颜色*/
    @TableField(value = "color")
    @Schema(description = "颜色")
    @SrmLength(max = 100, scopeTitle = "颜色", scopeI18key = "")
    private String color;
    /**图标*/
    @TableField(value = "icon")
    @Schema(description = "图标")
    @SrmLength(max = 100, scopeTitle = "图标", scopeI18key = "")
    private String icon;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}

/*
 * Holds one row of the integrated_params_item table as a MyBatis-Plus entity, each field bound to
 * the column named in its @TableField, with Lombok @Data supplying getters, setters, equals,
 * hashCode and toString, so the class has no logic of its own. A row describes one field within a
 * group: its code, type, label, label i18n key and data format, plus a background colour, colour
 * and icon. integratedId and integratedNodesId tie the row back to its parent records. Every field
 * except integratedId carries @SrmLength: max 50 for integratedNodesId and 100 for the rest.
 * integratedNodesId, backgroundColor, color and icon have no @Excel entry, and only fieldName and
 * fieldLabel are marked @KeyWord.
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
 * @Description: integrated_params_item对象
 */
@Data
@Tag(name="integrated_params_item对象", description="属性配置行")
@TableName("integrated_params_item")
public class IntegratedParamsItem extends BaseEntity {

    /**
     * Fixed at 1L so that Java serialization treats instances written before and after compatible
     * field changes as the same class version. Changing the value makes previously serialized
     * objects fail to deserialize with an InvalidClassException. It only has an effect when the
     * class is Serializable through its supertype.
     */
    private static final long serialVersionUID = 1L;

    /**单据联查ID*/
    @Excel(name = "单据联查ID", width = 15)
    @TableField("integrated_id")
    @Schema(description = "单据联查ID")
    private String integratedId;
    /**单据联查ID*/
    @TableField("integrated_nodes_id")
    @Schema(description = "单据联查ID")
    @SrmLength(max = 50)
    private String integratedNodesId;
    /**分组实体名称*/
    @Excel(name = "分组实体名称", width = 15)
    @TableField("group_code")
    @Schema(description = "分组实体名称")
    @SrmLength(max = 100)
    private String groupCode;
    /**字段编码*/
    @Excel(name = "字段编码", width = 15)
    @TableField("field_name")
    @Schema(description = "字段编码")
    @KeyWord
    @SrmLength(max = 100)
    private String fieldName;
    /**字段类型*/
    @Excel(name = "字段类型", width = 15)
    @TableField("field_type")
    @Schema(description = "字段类型")
    @SrmLength(max = 100)
    private String fieldType;
    /**字段名称*/
    @Excel(name = "字段名称", width = 15)
    @TableField("field_label")
    @Schema(description = "字段名称")
    @KeyWord
    @SrmLength(max = 100)
    private String fieldLabel;
    /**字段名称国际化*/
    @Excel(name = "字段名称国际化", width = 15)
    @TableField("field_label_i18n_key")
    @Schema(description = "字段名称国际化")
    @SrmLength(max = 100)
    private String fieldLabelI18nKey;
    /**数据格式/数据字典*/
    @Excel(name = "数据格式/数据字典", width = 15)
    @TableField("data_format")
    @Schema(description = "数据格式/数据字典")
    @SrmLength(max = 100)
    private String dataFormat;
    /**背景色*/
    @TableField("background_color")
    @Schema(description = "背景色")
    @SrmLength(max = 100,scopeTitle = "背景色",scopeI18key = "")
    private String backgroundColor;
    /**颜色*/
    @TableField("color")
    @Schema(description = "颜色")
    @SrmLength(max = 100,scopeTitle = "颜色",scopeI18key = "")
    private String color;
    /**图标*/
    @TableField("icon")
    @Schema(description = "图标")
    @SrmLength(max = 100,scopeTitle = "图标",scopeI18key = "")
    private String icon;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
}

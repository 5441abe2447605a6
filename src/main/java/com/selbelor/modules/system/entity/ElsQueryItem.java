/*
 * Maps one row of the table els_query_item, a single condition line of an advanced query. headId
 * ties the line to its head record, and itemNumber numbers the line within that head. fieldCode
 * names the field being tested, fieldType gives its type, logicSymbol holds the operator,
 * fieldValue holds the comparison value, and dictCode names an optional dictionary. Every column,
 * including the numbering and the value, is stored as a String, with its length capped by
 * @SrmLength (50 for headId, 100 for the others). The spare columns fbk1 to fbk5 have no meaning
 * fixed here.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores inherited BaseEntity fields. Two lines under the same headId with the same
 * itemNumber, field, operator, value and spare fields are therefore equal and share a hash code,
 * so a HashSet holding both keeps only one. Because itemNumber is text, comparing it as a string
 * puts "10" before "2".
 */
@Data
@TableName("els_query_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_query_item对象", description = "高级查询行")
public class ElsQueryItem extends BaseEntity {
    /**
     * Serialization version stays fixed at 1; changing it breaks reading back instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "")
    private String headId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "")
    private String itemNumber;
    /**
     * 字段名
     */
    @TableField(value = "field_code")
    @Schema(description = "字段名")
    @SrmLength(max = 100, scopeTitle = "字段名", scopeI18key = "i18n_field_columnName")
    private String fieldCode;
    /**
     * 字段类型
     */
    @TableField(value = "field_type")
    @Schema(description = "字段类型")
    @SrmLength(max = 100, scopeTitle = "字段类型", scopeI18key = "i18n_field_fieldType")
    private String fieldType;
    /**
     * 逻辑符
     */
    @TableField(value = "logic_symbol")
    @Schema(description = "逻辑符")
    @SrmLength(max = 100, scopeTitle = "逻辑符", scopeI18key = "i18n_field_WtB_22f4b30")
    private String logicSymbol;
    /**
     * 字段值
     */
    @TableField(value = "field_value")
    @Schema(description = "字段值")
    @SrmLength(max = 100, scopeTitle = "字段值", scopeI18key = "i18n_title_fieldValue")
    private String fieldValue;
    /**
     * 字典编码
     */
    @TableField(value = "dict_code")
    @Schema(description = "字典编码")
    @SrmLength(max = 100, scopeTitle = "字典编码", scopeI18key = "i18n_field_dictCode")
    private String dictCode;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;
}

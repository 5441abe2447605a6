/*
 * Maps one row of table els_column_define, which holds the stored settings for a single column of
 * a named table layout. Together, tableCode and columnCode place the column, and the other fields
 * set how it looks and behaves: its label and i18n key, group, flags, alignment, fixing, type,
 * format, dictionary code, width, order and render hooks. Each persisted field is bound to its
 * column through @TableField, and the id comes from MyBatis-Plus ASSIGN_ID. The tenant and audit
 * fields carry FieldFill marks so that MyBatis-Plus can fill them on insert, or on insert and
 * update. Lombok generates the accessors, toString, equals and hashCode.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's equals and hashCode use every non-static field, including id, the audit fields and the
 * non-persisted selections, so two objects describing the same column are unequal if, for example,
 * their updateTime values differ. Most yes/no flags are single-character Strings under the yn
 * dictionary, but sort is an Integer with its own length bound of 4, so it must be read and set as
 * a number.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
@TableName("els_column_define")
@Tag(name = "els_column_define对象", description = "系统自定义列")
public class ColumnDefine implements Serializable {

    /**
     * A fixed value stops Java serialization from deriving the version from the class structure,
     * so serialized instances stay readable after fields are added, as long as the remaining types
     * still match.
     */
    private static final long serialVersionUID = 1L;

    /**租户 ID*/
    @Schema(description = "租户ID")
    @TableField(value = "els_account", fill = FieldFill.INSERT)
    @SrmLength(max = 50, scopeTitle = "租户ID", scopeI18key = "")
    private String elsAccount;

    /**id*/
    @TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "id")
    @SrmLength(max = 50, scopeTitle = "id", scopeI18key = "")
    private String id;

    /**列编码*/
    @Schema(description = "列编码")
    @TableField(value = "column_code")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "列编码", scopeI18key = "i18n_title__columnCoding")
    private String columnCode;

    /**表格编码*/
    @Schema(description = "表格编码")
    @TableField(value = "table_code")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "表格编码", scopeI18key = "i18n_field_tableCode")
    private String tableCode;

    /**列名称*/
    @Schema(description = "列名称")
    @TableField(value = "column_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "列名称", scopeI18key = "i18n_title__columnName")
    private String columnName;

    /**列名称列名称国际化key*/
    @Schema(description = "列名称列名称国际化key")
    @TableField(value = "column_name_i18n_key")
    @SrmLength(max = 100, scopeTitle = "列名称国际化key", scopeI18key = "i18n_field_columnNameI18nKey")
    private String columnNameI18nKey;

    /**列标签*/
    @Schema(description = "列标签")
    @TableField(value = "column_label")
    @SrmLength(max = 100, scopeTitle = "列标签", scopeI18key = "i18n_field_columnLabel")
    private String columnLabel;

    /**列分组*/
    @Schema(description = "列分组")
    @TableField(value = "column_group")
    @Dict("srmColumnGroup")
    @SrmLength(max = 100, scopeTitle = "列分组", scopeI18key = "i18n_dict_AzV_13e95d5")
    private String columnGroup;

    /** 是否隐藏 */
    @Schema(description = "是否隐藏")
    @TableField(value = "is_hidden")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否隐藏", scopeI18key = "i18n_field_hidden")
    private String hidden;

    /**是否千分位*/
    @Schema(description = "是否千分位")
    @TableField(value = "is_thousands")
    @Dict("srmDataFormatType")
    @SrmLength(max = 1, scopeTitle = "是否千分位", scopeI18key = "")
    private String thousands;

    /**对齐方式*/
    @Schema(description = "对齐方式")
    @TableField(value = "align_type")
    @Dict("alignType")
    @SrmLength(max = 100, scopeTitle = "对齐方式", scopeI18key = "i18n_field_alignType")
    private String alignType;

    /**冻结方式*/
    @Schema(description = "固定方式")
    @TableField(value = "fix_type")
    @Dict("fixType")
    @SrmLength(max = 100, scopeTitle = "冻结方式", scopeI18key = "i18n_field_OyCK_270fd6ee")
    private String fixType;

    /**是否可排序*/
    @Schema(description = "是否可排序")
    @TableField(value = "is_sort")
    @Dict("yn")
    @SrmLength(max = 4, scopeTitle = "是否可排序", scopeI18key = "")
    private Integer sort;

    /**是否可编辑*/
    @Schema(description = "是否可编辑")
    @TableField(value = "is_edit")
    @SrmLength(max = 1, scopeTitle = "是否可编辑", scopeI18key = "")
    private String edit;

    /**是否超链接*/
    @Schema(description = "是否超链接")
    @TableField(value = "is_link")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否超链接", scopeI18key = "i18n_field_KQBKy_c859d775")
    private String link;

    /**是否必填*/
    @Schema(description = "是否必填")
    @TableField(value = "is_required")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否必填", scopeI18key = "i18n_field_required")
    private String required;

    /**字段类型*/
    @Schema(description = "字段类型")
    @TableField(value = "field_type")
    @Dict("columnDataType")
    @SrmLength(max = 100, scopeTitle = "字段类型", scopeI18key = "i18n_field_fieldType")
    private String fieldType;

    /**数据格式*/
    @Schema(description = "数据格式")
    @TableField(value = "data_format")
    @SrmLength(max = 100, scopeTitle = "数据格式", scopeI18key = "i18n_field_dataFormat")
    private String dataFormat;

    /**字典编码*/
    @Schema(description = "字典编码")
    @TableField(value = "dict_code")
    @SrmLength(max = 1000, scopeTitle = "字典编码", scopeI18key = "i18n_field_dictCode")
    private String dictCode;

    /**筛选器*/
    @Schema(description = "筛选器")
    @TableField(value = "column_filter")
    @SrmLength(max = 100, scopeTitle = "筛选器", scopeI18key = "i18n_title_columnFilter")
    private String columnFilter;

    /**列宽*/
    @Schema(description = "列宽")
    @TableField(value = "column_width")
    @SrmLength(max = 50, scopeTitle = "列宽", scopeI18key = "i18n_field_columnWidth")
    private String columnWidth;

    /**顺序*/
    @Schema(description = "顺序")
    @TableField(value = "sort_order")
    @SrmLength(max = 12, scopeTitle = "顺序", scopeI18key = "i18n_field_sortOrder")
    private BigDecimal sortOrder;

    /**scopedSlots*/
    @Schema(description = "scopedSlots")
    @TableField(value = "scoped_slots")
    private String scopedSlots;

    /**自定义渲染*/
    @Schema(description = "自定义渲染")
    @TableField(value = "custom_render")
    private String customRender;

    /**创建人*/
    @Schema(description = "创建人", hidden = true)
    @TableField(value = "create_by", fill = FieldFill.INSERT)
    private String createBy;

    /**创建人Id*/
    @Schema(description = "创建人Id", hidden = true)
    @TableField(value = "create_by_id", fill = FieldFill.INSERT)
    private String createById;

    /**创建时间*/
    @Schema(description = "创建时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;

    /**更新人*/
    @Schema(description = "更新人", hidden = true)
    @TableField(value = "update_by", fill = FieldFill.INSERT_UPDATE)
    private String updateBy;

    /**更新人ID*/
    @Schema(description = "更新人ID", hidden = true)
    @TableField(value = "update_by_id", fill = FieldFill.INSERT_UPDATE)
    private String updateById;

    /**修改时间*/
    @Schema(description = "修改时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    /**
     * 扩展
     */
    @TableField(value = "extend_link")
    @Schema(description = "扩展")
    private String extendLink;

    @TableField(value = "field_colors")
    @Schema(description = " 颜色属性")
    private String fieldColors;

    /**
     * Persisted unchanged in the column named options, with no length bound or dictionary here,
     * unlike dictCode, which names a dictionary and is limited to 1000 characters.
     */
    @TableField(value = "options")
    @Schema(description = "选项值")
    private String options;

    /**
     * exist = false leaves this field out of the SQL that MyBatis-Plus builds, so it is never read
     * or written with the row and stays null on loaded entities until something sets it. Schema
     * hidden keeps it out of the API docs, but it still takes part in equals, hashCode and
     * toString.
     */
    @TableField(exist = false)
    @Schema(hidden = true)
    private List<String> selections;

}

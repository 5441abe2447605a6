/*
 * Maps one row of the els_template_config_head table to a Java object, where each row describes
 * one field of a business template form. The stored settings cover the field's name, type, label
 * and placeholder with their i18n keys, default value, sort order, format, dictionary code, and
 * per-side view and edit flags. The rest cover required, regex, alert, callback, init, bind and
 * validator settings, mobile and audit flags, and twenty spare columns. MyBatis-Plus reads the
 * @TableName and @TableField annotations to build SQL, Lombok generates the no-argument
 * constructor and all accessors, and @Schema feeds the OpenAPI description. The class holds no
 * logic and no shared state, so field order and call order do not matter.
 */
package com.selbelor.modules.template.entity;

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
 * @Description: 业务模板配置头信息表
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_template_config_head")
@Tag(name = "els_template_config_head对象", description = "业务模板配置头信息表")
public class TemplateConfigHead extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50, scopeTitle="头id",scopeI18key="i18n_field_eWW_14ee56f")
    private String headId;

    /**
     * 分组编码
     */
    @TableField(value = "group_code")
    @Schema(description = "分组编码")
    @SrmLength(max = 100, scopeTitle="分组编码",scopeI18key="i18n_title_blockEncoding")
    private String groupCode;

    /**
     * 字段名
     */
    @TableField(value = "field_name")
    @Schema(description = "字段名")
    @SrmLength(max = 100, scopeTitle="字段名",scopeI18key="i18n_field_fieldName")
    private String fieldName;

    /**
     * 字段类型
     */
    @TableField(value = "field_type")
    @Schema(description = "字段类型")
    @SrmLength(max = 100, scopeTitle="字段类型",scopeI18key="i18n_field_fieldType")
    private String fieldType;

    /**
     * 字段名称
     */
    @TableField(value = "field_label")
    @Schema(description = "字段名称")
    @SrmLength(max = 100, scopeTitle="字段名称",scopeI18key="i18n_field_fieldName")
    private String fieldLabel;
    /**
     * 字段名称I18nKey
     */
    @TableField(value = "field_label_i18n_key")
    @Schema(description = "字段名称I18nKey")
    @SrmLength(max = 100, scopeTitle="字段名称I18nKey",scopeI18key="i18n_field_JORLWWWWWWW_893a60e0")
    private String fieldLabelI18nKey;
    /**
     * 占位符
     */
    @TableField(value = "placeholder")
    @Schema(description = "占位符")
    @SrmLength(max = 100, scopeTitle="占位符",scopeI18key="i18n_field_XLB_14310d9")
    private String placeholder;
    /**
     * 占位符I18nKey
     */
    @TableField(value = "placeholder_i18n_key")
    @Schema(description = "占位符I18nKey")
    @SrmLength(max = 100, scopeTitle="占位符I18nKey",scopeI18key="i18n_field_XLBWWWWWWW_2a96a048")
    private String placeholderI18nKey;

    /**
     * 默认值
     */
    @TableField(value = "default_value")
    @Schema(description = "默认值")
    @SrmLength(max = 100, scopeTitle="默认值",scopeI18key="i18nKey")
    private String defaultValue;

    /**
     * 序号
     */
    @TableField(value = "sort_order")
    @Schema(description = "序号")
    @SrmLength(max = 11, scopeTitle="序号",scopeI18key="i18n_alert_seq")
    private Integer sortOrder;

    /**
     * 数据格式
     */
    @TableField(value = "data_format")
    @Schema(description = "数据格式")
    @SrmLength(max = 100, scopeTitle="数据格式",scopeI18key="i18n_field_dataFormat")
    private String dataFormat;

    /**
     * 数据字典类型code
     */
    @TableField(value = "dict_code")
    @Schema(description = "数据字典编码")
    @SrmLength(max = 300, scopeTitle="数据字典编码",scopeI18key="i18n_title_dataDictionaryEncoding")
    private String dictCode;

    /**
     * 采购可查看,1:是；0:否
     */
    @TableField(value = "is_purchase_show")
    @Schema(description = "采购可查看,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="采购可查看",scopeI18key="i18n_field_nRqmA_47b93def")
    private String purchaseShow;
    /**
     * 采购可编辑,1:是；0:否
     */
    @TableField(value = "is_purchase_edit")
    @Schema(description = "采购可编辑,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="采购可编辑",scopeI18key="i18n_field_nRqAt_47bc2564")
    private String purchaseEdit;
    /**
     * 销售可查看,1:是；0:否
     */
    @TableField(value = "is_sale_show")
    @Schema(description = "销售可查看,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="销售可查看",scopeI18key="i18n_field_XlqmA_5baea907")
    private String saleShow;
    /**
     * 销售可编辑,1:是；0:否
     */
    @TableField(value = "is_sale_edit")
    @Schema(description = "销售可编辑,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="销售可编辑",scopeI18key="i18n_field_XlqAt_5bb1907c")
    private String saleEdit;
    /**
     * 是否系统配置,1:是；0:否
     */
    @TableField(value = "is_sys")
    @Schema(description = "是否系统配置,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="是否系统配置",scopeI18key="i18n_title_isSystemConfiguration")
    private String sys;
    /**
     * 是否显示,1:是；0:否
     */
    @TableField(value = "is_showed")
    @Schema(description = "是否显示,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="是否显示",scopeI18key="")
    private String showed;
    /**
     * 是否置灰,1:是；0:否
     */
    @TableField(value = "is_disabled")
    @Schema(description = "是否置灰,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="是否置灰",scopeI18key="")
    private String disabled;
    /**
     * 绑定函数
     */
    @TableField(value = "callback")
    @Schema(description = "绑定函数")
    private String callback;
    /**
     * 是否必填,1:是；0:否
     */
    @TableField(value = "is_required")
    @Schema(description = "是否必填,1:是；0:否")
    @SrmLength(max = 1, scopeTitle="是否必填",scopeI18key="i18n_field_required")
    private String required;
    /**
     * 帮助说明
     */
    @TableField(value = "help_text")
    @Schema(description = "帮助说明")
    private String helpText;
    /**
     * 正则表达式
     */
    @TableField(value = "regex")
    @Schema(description = "正则表达式")
    @SrmLength(max = 100, scopeTitle="正则表达式",scopeI18key="i18n_field_iFBfK_10a9a2a3")
    private String regex;
    /**
     * 提示语
     */
    @TableField(value = "alert_msg")
    @Schema(description = "提示语")
    @SrmLength(max = 300, scopeTitle="提示语",scopeI18key="i18n_field_DKU_185e9c3")
    private String alertMsg;
    /**
     * 提示语I18nKey
     */
    @TableField(value = "alert_msg_i18n_key")
    @Schema(description = "提示语I18nKey")
    @SrmLength(max = 300, scopeTitle="提示语I18nKey",scopeI18key="i18n_field_DKUWWWWWWW_adc3cc1e")
    private String alertMsgI18nKey;
    /**
     * 初始化函数
     */
    @TableField(value = "init_function")
    @Schema(description = "初始化函数")
    private String initFunction;
    /**
     * 绑定函数
     */
    @TableField(value = "bind_function")
    @Schema(description = "绑定函数")
    private String bindFunction;
    /**
     * 验证方法
     */
    @TableField(value = "field_validator")
    @Schema(description = "验证方法")
    private String fieldValidator;
    /**
     * 移动端可见
     */
    @TableField(value = "is_mobile")
    @Schema(description = "是否移动端字段")
    @SrmLength(max = 100, scopeTitle="",scopeI18key="i18n_field_KQIOOJO_e825e1c9")
    private String mobile;
    /**
     * 审批流可见
     */
    @TableField(value = "is_audited")
    @Schema(description = "是否审批字段")
    @SrmLength(max = 100, scopeTitle="",scopeI18key="i18n_field_KQUzJO_2b75088d")
    private String audited;
    /**
     * 扩展
     */
    @TableField(value = "extend")
    @Schema(description = "扩展")
    private String extend;
    /**
     * 预留字段
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle="fbk1",scopeI18key="")
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle="fbk2",scopeI18key="")
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle="fbk3",scopeI18key="")
    private String fbk3;

    /**
     * Lombok derives getFbk4 and setFbk4 from the field name, so renaming the field also renames
     * those accessors for every caller.
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle="fbk4",scopeI18key="")
    private String fbk4;

    /**
     * Java initializes an unset spare column to null, and callers must handle that case.
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle="fbk5",scopeI18key="")
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle="fbk6",scopeI18key="")
    private String fbk6;

    /**
     * This field takes part in equals and hashCode like every other declared field, so two heads
     * that differ only here are not equal.
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle="fbk7",scopeI18key="")
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle="fbk8",scopeI18key="")
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle="fbk9",scopeI18key="")
    private String fbk9;

    /**
     * The maximum of 100 matches the other spare columns; a wider column needs a new max value
     * here.
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle="fbk10",scopeI18key="")
    private String fbk10;

    /**
     * Its type is String like every spare column, so numbers or dates stored here must be
     * converted by the code that reads them.
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle="fbk11",scopeI18key="")
    private String fbk11;

    /**
     * Lombok's toString includes this value, so anything stored in a spare column appears wherever
     * the whole entity is logged.
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle="fbk12",scopeI18key="")
    private String fbk12;

    /**
     * Nothing in this class gives the column a meaning, so each use is decided wherever getFbk13
     * and setFbk13 are called.
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle="fbk13",scopeI18key="")
    private String fbk13;

    /**
     * The mapping follows the same rules as fbk1 to fbk13, so changes there apply here too.
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle="fbk14",scopeI18key="")
    private String fbk14;

    /**
     * The spare range continues past this field to fbk20, after the single-line comment on fbk16.
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle="fbk15",scopeI18key="")
    private String fbk15;
    /**预留字段*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle="fbk16",scopeI18key="")
    private String fbk16;

    /**
     * Like fbk16 above it, the mapping is by the annotation value, and the field has no default.
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle="fbk17",scopeI18key="")
    private String fbk17;

    /**
     * The declaration order of fields does not affect column mapping, because each column name is
     * given explicitly.
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle="fbk18",scopeI18key="")
    private String fbk18;

    /**
     * Removing a spare field drops it from the SQL that MyBatis-Plus builds from these
     * annotations, but it leaves the table column in place.
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle="fbk19",scopeI18key="")
    private String fbk19;

    /**
     * This is the last of the numbered spare columns; extendField below is a separate column with
     * its own i18n key.
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle="fbk20",scopeI18key="")
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100, scopeTitle="扩展字段",scopeI18key="i18n_field_extendField")
    private String extendField;
}

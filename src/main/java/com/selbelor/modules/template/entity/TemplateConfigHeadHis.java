/*
 * Maps one row of the els_template_config_head_his table through MyBatis-Plus, binding each field
 * by @TableField to its snake_case column, while flag columns such as is_purchase_show appear
 * without the is_ prefix (purchaseShow). The 1:是；0:否 flags are one-character strings, so callers
 * compare them against "1" and "0" rather than booleans. @SrmLength sets each column's length cap,
 * and callback, helpText, initFunction, bindFunction, fieldValidator and extend carry none. Lombok
 * @Data generates the accessors, and its equals and hashCode compare only the fields declared
 * here, not those inherited from BaseEntity. @Schema and @Tag describe the entity in the OpenAPI
 * docs.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description 业务模板配置头信息历史
 */
@Data
@TableName("els_template_config_head_his")
@Tag(name = "els_template_config_head_his对象", description = "业务模板配置头信息历史")
public class TemplateConfigHeadHis extends BaseEntity {

    /**
     * Pinned to 1L so the Java serialization version id stays the same when fields are added or
     * removed. Without an explicit value the JVM derives one from the class shape, so any field
     * change would make earlier serialized copies fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max =  50)
    private String headId;
    /**
     * 分组编码
     */
    @TableField(value = "group_code")
    @Schema(description = "分组编码")
    @SrmLength(max =  100)
    private String groupCode;
    /**
     * 字段名
     */
    @TableField(value = "field_name")
    @Schema(description = "字段名")
    @SrmLength(max =  100)
    private String fieldName;
    /**
     * 字段类型
     */
    @TableField(value = "field_type")
    @Schema(description = "字段类型")
    @SrmLength(max =  100)
    private String fieldType;
    /**
     * 字段名称
     */
    @TableField(value = "field_label")
    @Schema(description = "字段名称")
    @SrmLength(max =  100)
    private String fieldLabel;
    /**
     * 字段名称I18nKey
     */
    @TableField(value = "field_label_i18n_key")
    @Schema(description = "字段名称I18nKey")
    @SrmLength(max =  100)
    private String fieldLabelI18nKey;
    /**
     * 占位符
     */
    @TableField(value = "placeholder")
    @Schema(description = "占位符")
    @SrmLength(max =  100)
    private String placeholder;
    /**
     * 占位符I18nKey
     */
    @TableField(value = "placeholder_i18n_key")
    @Schema(description = "占位符I18nKey")
    @SrmLength(max =  100)
    private String placeholderI18nKey;
    /**
     * 默认值
     */
    @TableField(value = "default_value")
    @Schema(description = "默认值")
    @SrmLength(max =  100)
    private String defaultValue;
    /**
     * 序号
     */
    @TableField(value = "sort_order")
    @Schema(description = "序号")
    @SrmLength(max =  11)
    private Integer sortOrder;
    /**
     * 数据格式
     */
    @TableField(value = "data_format")
    @Schema(description = "数据格式")
    @SrmLength(max =  100)
    private String dataFormat;
    /**
     * 数据字典编码
     */
    @TableField(value = "dict_code")
    @Schema(description = "数据字典编码")
    @SrmLength(max =  300)
    private String dictCode;
    /**
     * 采购可查看,1:是；0:否
     */
    @TableField(value = "is_purchase_show")
    @Schema(description = "采购可查看,1:是；0:否")
    @SrmLength(max =  1)
    private String purchaseShow;
    /**
     * 采购可编辑,1:是；0:否
     */
    @TableField(value = "is_purchase_edit")
    @Schema(description = "采购可编辑,1:是；0:否")
    @SrmLength(max =  1)
    private String purchaseEdit;
    /**
     * 销售可查看,1:是；0:否
     */
    @TableField(value = "is_sale_show")
    @Schema(description = "销售可查看,1:是；0:否")
    @SrmLength(max =  1)
    private String saleShow;
    /**
     * 销售可编辑,1:是；0:否
     */
    @TableField(value = "is_sale_edit")
    @Schema(description = "销售可编辑,1:是；0:否")
    @SrmLength(max =  1)
    private String saleEdit;
    /**
     * 是否系统配置,1:是；0:否
     */
    @TableField(value = "is_sys")
    @Schema(description = "是否系统配置,1:是；0:否")
    @SrmLength(max =  1)
    private String sys;
    /**
     * 是否显示,1:是；0:否
     */
    @TableField(value = "is_showed")
    @Schema(description = "是否显示,1:是；0:否")
    @SrmLength(max =  1,scopeTitle = "是否显示",scopeI18key = "")
    private String showed;
    /**
     * 是否置灰,1:是；0:否
     */
    @TableField(value = "is_disabled")
    @Schema(description = "是否置灰,1:是；0:否")
    @SrmLength(max =  1,scopeTitle = "是否置灰",scopeI18key = "")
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
    @SrmLength(max =  1)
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
    @SrmLength(max =  100)
    private String regex;
    /**
     * 提示语
     */
    @TableField(value = "alert_msg")
    @Schema(description = "提示语")
    @SrmLength(max =  300)
    private String alertMsg;
    /**
     * 提示语I18nKey
     */
    @TableField(value = "alert_msg_i18n_key")
    @Schema(description = "提示语I18nKey")
    @SrmLength(max =  300)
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
     * 是否移动端字段
     */
    @TableField(value = "is_mobile")
    @Schema(description = "是否移动端字段")
    @SrmLength(max =  100)
    private String mobile;
    /**
     * 是否审批字段
     */
    @TableField(value = "is_audited")
    @Schema(description = "是否审批字段")
    @SrmLength(max =  100)
    private String audited;
    /**
     * 扩展
     */
    @TableField(value = "extend")
    @Schema(description = "扩展")
    private String extend;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max =  100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max =  100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max =  100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max =  100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max =  100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max =  100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max =  100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max =  100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max =  100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max =  100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max =  100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max =  100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max =  100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max =  100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max =  100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max =  100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max =  100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max =  100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max =  100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max =  100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max =  100)
    private String extendField;

}

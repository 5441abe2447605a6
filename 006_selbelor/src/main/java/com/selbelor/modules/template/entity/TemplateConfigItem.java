/*
 * Maps one row of table els_template_config_item through MyBatis-Plus. Each instance describes a
 * single field of a business template: its column name, type, label and label i18n key, width,
 * alignment, default value, dictionary code, formula, regex and alert message. It also carries
 * purchase-side and sale-side view and edit switches. Rows hang off a header record through
 * headId. The switch fields are Strings whose own comments give 1 for yes and 0 for no, not
 * booleans. Lombok @Data writes the accessors, and compute is marked exist = false, so
 * MyBatis-Plus neither reads nor writes it and it is carried only on the Java object.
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
 * @Description: els_template_config_item对象
 */
@Data
@TableName("els_template_config_item")
@Tag(name = "els_template_config_item对象", description = "业务模板配置行信息表")
public class TemplateConfigItem extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * 头id
	 */
	@TableField("head_id")
	@Schema(description = "头id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee56f")
	private String headId;

	/**
	 * 分组编码
	 */
	@TableField("group_code")
	@Schema(description = "分组编码")
    @SrmLength(max = 100, scopeTitle = "分组编码", scopeI18key = "i18n_title_blockEncoding")
	private String groupCode;

	/**
	 * 字段名
	 */
	@TableField("field_name")
	@Schema(description = "字段名")
    @SrmLength(max = 100, scopeTitle = "字段名", scopeI18key = "i18n_field_columnName")
	private String fieldName;

	/**
	 * 字段类型
	 */
	@TableField("field_type")
	@Schema(description = "字段类型")
    @SrmLength(max = 100, scopeTitle = "字段类型", scopeI18key = "i18n_field_fieldType")
	private String fieldType;

	/**
	 * 字段名称
	 */
	@TableField("field_label")
	@Schema(description = "字段名称")
    @SrmLength(max = 100, scopeTitle = "字段名称", scopeI18key = "i18n_field_fieldName")
	private String fieldLabel;

	/**
	 * 字段名称I18nKey
	 */
	@TableField("field_label_i18n_key")
	@Schema(description = "字段名称I18nKey")
    @SrmLength(max = 100, scopeTitle = "字段名称I18nKey", scopeI18key = "i18n_title_fieldNameI18nKey")
	private String fieldLabelI18nKey;

	/**
	 * 宽度
	 */
	@TableField("column_width")
	@Schema(description = "宽度")
    @SrmLength(max = 50, scopeTitle = "宽度", scopeI18key = "i18n_title_width")
	private String columnWidth;

	/**
	 * 对齐方式
	 */
	@TableField("column_align")
	@Schema(description = "对齐方式")
    @SrmLength(max = 100, scopeTitle = "对齐方式", scopeI18key = "i18n_field_alignType")
	private String columnAlign;

	/**
	 * 默认值
	 */
	@TableField("default_value")
	@Schema(description = "默认值")
    @SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "i18nKey")
	private String defaultValue;

	/**
	 * 序号
	 */
	@TableField("sort_order")
	@Schema(description = "序号")
    @SrmLength(max = 11, scopeTitle = "序号", scopeI18key = "i18n_alert_seq")
	private Integer sortOrder;

	/**
	 * 数据格式
	 */
	@TableField("data_format")
	@Schema(description = "数据格式")
    @SrmLength(max = 100, scopeTitle = "数据格式", scopeI18key = "i18n_field_dataFormat")
	private String dataFormat;

	/**
	 * 数据字典编码
	 */
	@TableField("dict_code")
	@Schema(description = "数据字典编码")
	@SrmLength(max = 300, scopeTitle = "数据字典编码", scopeI18key = "i18n_title_dataDictionaryEncoding")
	private String dictCode;

	/**
	 * 采购可查看,1:是；0:否
	 */
	@TableField("is_purchase_show")
	@Schema(description = "采购可查看,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "采购可查看", scopeI18key = "i18n_title_purchaseCanBeViewed")
	private String purchaseShow;

	/**
	 * 采购可编辑,1:是；0:否
	 */
	@TableField("is_purchase_edit")
	@Schema(description = "采购可编辑,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "采购可编辑", scopeI18key = "i18n_title_purchaseEditable")
	private String purchaseEdit;

	/**
	 * 销售可查看,1:是；0:否
	 */
	@TableField("is_sale_show")
	@Schema(description = "销售可查看,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "销售可查看", scopeI18key = "i18n_title_saleShow")
	private String saleShow;

	/**
	 * 销售可编辑,1:是；0:否
	 */
	@TableField("is_sale_edit")
	@Schema(description = "销售可编辑,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "销售可编辑", scopeI18key = "i18n_title_saleEdit")
	private String saleEdit;

	/**
	 * 是否审批字段
	 */
	@TableField("is_audited")
	@Schema(description = "是否审批字段")
    @SrmLength(max = 100, scopeTitle = "是否审批字段", scopeI18key = "i18n_field_KQUzJO_2b75088d")
	private String audited;

	/**
	 * 是否系统配置,1:是；0:否
	 */
	@TableField("is_sys")
	@Schema(description = "是否系统配置,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "是否系统配置", scopeI18key = "i18n_title_isSystemConfiguration")
	private String sys;

	/**
	 * 是否必填,1:是；0:否
	 */
	@TableField("is_required")
	@Schema(description = "是否必填,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "是否必填", scopeI18key = "i18n_field_required")
	private String required;

	/**
	 * 是否显示,1:是；0:否
	 */
	@TableField("is_showed")
	@Schema(description = "是否显示,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "是否显示", scopeI18key = "")
	private String showed;

	/**
	 * 是否置灰,1:是；0:否
	 */
	@TableField("is_disabled")
	@Schema(description = "是否置灰,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "是否置灰", scopeI18key = "")
	private String disabled;

	/**
	 * 绑定函数
	 */
	@TableField("callback")
	@Schema(description = "绑定函数")
	private String callback;

	/**
	 * 是否计算，不对应数据库列
	 */
	@TableField(exist = false)
    @SrmLength(max = 100)
	private String compute;

	/**
	 * 计算公式
	 */
	@TableField("formula")
	@Schema(description = "计算公式")
    @SrmLength(max = 1000, scopeTitle = "计算公式", scopeI18key = "i18n_field_formula")
	private String formula;

	/**
	 * 是否汇总,1:是；0:否
	 */
	@TableField("is_sum")
	@Schema(description = "是否汇总,1:是；0:否")
    @SrmLength(max = 1, scopeTitle = "是否汇总", scopeI18key = "i18n_title_isSummary")
	private String sum;

	/**
	 * 帮助说明
	 */
	@TableField("help_text")
	@Schema(description = "帮助说明")
	private String helpText;

	/**
	 * 正则表达式
	 */
	@TableField("regex")
	@Schema(description = "正则表达式")
    @SrmLength(max = 100, scopeTitle = "正则表达式", scopeI18key = "i18n_title_regex")
	private String regex;

	/**
	 * 提示语
	 */
	@TableField("alert_msg")
	@Schema(description = "提示语")
    @SrmLength(max = 300, scopeTitle = "提示语", scopeI18key = "i18n_markedWords")
	private String alertMsg;

	/**
	 * 提示语I18nKey
	 */
	@TableField("alert_msg_i18n_key")
	@Schema(description = "提示语I18nKey")
	@SrmLength(max = 300, scopeTitle = "提示语I18nKey", scopeI18key = "i18n_title_cluesI18nKey")
	private String alertMsgI18nKey;

	/**
	 * 初始化函数
	 */
	@TableField("init_function")
	@Schema(description = "初始化函数")
	private String initFunction;

	/**
	 * 绑定函数
	 */
	@TableField("bind_function")
	@Schema(description = "绑定函数")
	private String bindFunction;

	/**
	 * 验证方法
	 */
	@TableField("field_validator")
	@Schema(description = "验证方法")
	private String fieldValidator;

	/**
	 * 是否移动端字段
	 */
	@TableField("is_mobile")
	@Schema(description = "是否移动端字段")
    @SrmLength(max = 100, scopeTitle = "是否移动端字段", scopeI18key = "i18n_field_KQIOOJO_e825e1c9")
	private String mobile;

	/**
	 * 扩展
	 */
	@TableField("extend")
	@Schema(description = "扩展")
	private String extend;

	/**
	 * fbk1
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField("fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField("fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField("fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField("fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField("fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField("fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField("fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField("fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField("fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
	private String fbk10;

	/**
	 * fbk11
	 */
	@TableField("fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "")
	private String fbk11;

	/**
	 * fbk12
	 */
	@TableField("fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "")
	private String fbk12;

	/**
	 * fbk13
	 */
	@TableField("fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "")
	private String fbk13;

	/**
	 * fbk14
	 */
	@TableField("fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "")
	private String fbk14;

	/**
	 * fbk15
	 */
	@TableField("fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "")
	private String fbk15;

	/**
	 * fbk16
	 */
	@TableField("fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "")
	private String fbk16;

	/**
	 * fbk17
	 */
	@TableField("fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "")
	private String fbk17;

	/**
	 * fbk18
	 */
	@TableField("fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "")
	private String fbk18;

	/**
	 * fbk19
	 */
	@TableField("fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "")
	private String fbk19;

	/**
	 * fbk20
	 */
	@TableField("fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "")
	private String fbk20;

	/**
	 * 扩展字段
	 */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
	private String extendField;
	@TableField("fix_type")
    @SrmLength(max = 100, scopeTitle = "固定方式", scopeI18key = "i18n_field_fixType")
	private String fixType;
	@TableField("fold")
	@SrmLength(max=100, scopeTitle = "折叠布局", scopeI18key = "i18n_field_NsxF_2e1810e5")
	private String fold;
}

/*
 * Maps one row of the els_template_config_item table to a MyBatis-Plus entity. Each row describes
 * one field of a business template and links to its header through headId. A row holds the field's
 * name, type and label with i18n keys, its column width and alignment, default value, sort order,
 * data format and dictionary code. Flags for purchase and sale visibility and editing, required,
 * system, extension, summing, mobile and audited are stored as strings, described as 1 for yes and
 * 0 for no. Formula, regex, validator and init or bind function text are kept for use elsewhere,
 * along with the columns fbk1 to fbk20.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_template_config_item")
@ApiModel(value = "els_template_config_item对象", description = "业务模板配置行信息表")
public class TemplateConfigItem extends BaseEntity {

	/**
	 * The version is fixed so that serialized instances stay readable after compatible changes to
	 * the class. Changing this number makes previously serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 头id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	private String headId;
    /**
     * 分组编码
     */
    @TableField(value = "group_code")
    @ApiModelProperty(value = "分组编码", position = 3)
    private String groupCode;
	/**
	 * 字段名
	 */
	@TableField(value = "field_name")
	@ApiModelProperty(value = "字段名", position = 3)
	private String fieldName;

	/**
	 * 字段类型
	 */
	@TableField(value = "field_type")
	@ApiModelProperty(value = "字段类型", position = 4)
	private String fieldType;

	/**
	 * 字段名称
	 */
	@TableField(value = "field_label")
	@ApiModelProperty(value = "字段名称", position = 5)
	private String fieldLabel;

	/**
	 * 字段名称I18nKey
	 */
	@TableField(value = "field_label_i18n_key")
	@ApiModelProperty(value = "字段名称I18nKey", position = 6)
	private String fieldLabelI18nKey;

	/**
	 * 宽度
	 */
	@TableField(value = "column_width")
	@ApiModelProperty(value = "宽度", position = 7)
	private String columnWidth;

	/**
	 * 对齐方式
	 */
	@TableField(value = "column_align")
	@ApiModelProperty(value = "对齐方式", position = 8)
	private String columnAlign;

	/**
	 * 默认值
	 */
	@TableField(value = "default_value")
	@ApiModelProperty(value = "默认值", position = 9)
	private String defaultValue;

	/**
	 * 序号
	 */
	@TableField(value = "sort_order")
	@ApiModelProperty(value = "序号", position = 10)
	private Integer sortOrder;

	/**
	 * 数据格式
	 */
	@TableField(value = "data_format")
	@ApiModelProperty(value = "数据格式", position = 11)
	private String dataFormat;

	/**
	 * 数据字典编码
	 */
	@TableField(value = "dict_code")
	@ApiModelProperty(value = "数据字典编码", position = 12)
	private String dictCode;

	/**
	 * 采购可查看
	 */
	@TableField(value = "is_purchase_show")
	@ApiModelProperty(value = "采购可查看,1:是；0:否", position = 13)
	private String purchaseShow;

	/**
	 * 采购可编辑
	 */
	@TableField(value = "is_purchase_edit")
	@ApiModelProperty(value = "采购可编辑,1:是；0:否", position = 14)
	private String purchaseEdit;

	/**
	 * 销售可查看
	 */
	@TableField(value = "is_sale_show")
	@ApiModelProperty(value = "销售可查看,1:是；0:否", position = 15)
	private String saleShow;

	/**
	 * 销售可编辑
	 */
	@TableField(value = "is_sale_edit")
	@ApiModelProperty(value = "销售可编辑,1:是；0:否", position = 16)
	private String saleEdit;

	/**
	 * 是否系统配置
	 */
	@TableField(value = "is_sys")
	@ApiModelProperty(value = "是否系统配置,1:是；0:否", position = 17)
	private String sys;

	/**
	 * 是否必填
	 */
	@TableField(value = "is_required")
	@ApiModelProperty(value = "是否必填,1:是；0:否", position = 18)
	private String required;

	/**
	 * 是否扩展字段
	 */
	@TableField(value = "is_extend_field")
	@ApiModelProperty(value = "是否扩展字段，1:是；0:否", position = 19)
	private String extendField;

	/**
	 * 是否可计算
	 */
	@TableField(exist = false)
	private String compute;

	/**
	 * 计算公式
	 */
	@TableField(value = "formula")
	@ApiModelProperty(value = "计算公式", position = 18)
	private String formula;

	/**
	 * 是否汇总
	 */
	@TableField(value = "is_sum")
	@ApiModelProperty(value = "是否汇总,1:是；0:否", position = 18)
	private String sum;

	/**
	 * 帮助说明
	 */
	@TableField(value = "help_text")
	@ApiModelProperty(value = "帮助说明", position = 20)
	private String helpText;

	/**
	 * 渲染
	 */
	@TableField(value = "renderer")
	@ApiModelProperty(value = "渲染", position = 19)
	private String renderer;

	/**
	 * 正则表达式
	 */
	@TableField(value = "regex")
	@ApiModelProperty(value = "正则表达式", position = 19)
	private String regex;

	/**
	 * 提示语
	 */
	@TableField(value = "alert_msg")
	@ApiModelProperty(value = "提示语", position = 20)
	private String alertMsg;

    /**
     * 提示语I18nKey
     */
    @TableField(value = "alert_msg_i18n_key")
    @ApiModelProperty(value = "提示语I18nKey", position = 21)
    private String alertMsgI18nKey;

    /**
     * 初始化函数
     */
    @TableField(value = "init_function")
    @ApiModelProperty(value = "初始化函数", position = 23)
    private String initFunction;

    /**
     * 绑定函数
     */
    @TableField(value = "bind_function")
    @ApiModelProperty(value = "绑定函数", position = 22)
    private String bindFunction;

    /**
     * 验证方法
     */
    @TableField(value = "field_validator")
    @ApiModelProperty(value = "验证方法", position = 22)
    private String fieldValidator;

	/**
	 * 是否移动端字段
	 */
	@TableField(value = "is_mobile")
	@ApiModelProperty(value = "是否移动端字段", position = 22)
	private String mobile;

	/**
	 * 扩展
	 */
	@TableField(value = "extend")
	@ApiModelProperty(value = "扩展", position = 23)
	private String extend;

    /**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 24)
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 25)
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 26)
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 27)
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 28)
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 29)
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 30)
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 31)
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 32)
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 33)
	private String fbk10;

    /**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 34)
	private String fbk11;

	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 35)
	private String fbk12;

	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 36)
	private String fbk13;

	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 37)
	private String fbk14;

	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 38)
	private String fbk15;

	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 39)
	private String fbk16;

	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 40)
	private String fbk17;

	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 41)
	private String fbk18;

    /**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 42)
	private String fbk19;

	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 43)
	private String fbk20;

    /**
     * 是否审批字段
     */
    @TableField(value = "is_audited")
    private String audited;
}

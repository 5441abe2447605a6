package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 业务模板配置头信息表
 */
@TableName("els_template_config_head")
@ApiModel(value = "els_template_config_head对象", description = "业务模板配置头信息表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class TemplateConfigHead extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id",position = 2)
    private java.lang.String headId;
	/**分组编码*/
	@Excel(name = "分组编码", width = 15)
	@TableField("group_code")
	@ApiModelProperty(value = "分组编码",position = 3)
    private java.lang.String groupCode;
	/**字段名*/
	@Excel(name = "字段名", width = 15)
	@TableField("field_name")
	@ApiModelProperty(value = "字段名",position = 4)
    private java.lang.String fieldName;
	/**字段类型*/
	@Excel(name = "字段类型", width = 15)
	@TableField("field_type")
	@ApiModelProperty(value = "字段类型",position = 5)
    private java.lang.String fieldType;
	/**字段名称*/
	@Excel(name = "字段名称", width = 15)
	@TableField("field_label")
	@ApiModelProperty(value = "字段名称",position = 6)
    private java.lang.String fieldLabel;
	/**字段名称I18nKey*/
	@Excel(name = "字段名称I18nKey", width = 15)
	@TableField("field_label_i18n_key")
	@ApiModelProperty(value = "字段名称I18nKey",position = 7)
    private java.lang.String fieldLabelI18nKey;
	/**占位符*/
	@Excel(name = "占位符", width = 15)
	@TableField("placeholder")
	@ApiModelProperty(value = "占位符",position = 8)
    private java.lang.String placeholder;
	/**占位符I18nKey*/
	@Excel(name = "占位符I18nKey", width = 15)
	@TableField("placeholder_i18n_key")
	@ApiModelProperty(value = "占位符I18nKey",position = 9)
    private java.lang.String placeholderI18nKey;
	/**默认值*/
	@Excel(name = "默认值", width = 15)
	@TableField("default_value")
	@ApiModelProperty(value = "默认值",position = 10)
    private java.lang.String defaultValue;
	/**序号*/
	@Excel(name = "序号", width = 15)
	@TableField("sort_order")
	@ApiModelProperty(value = "序号",position = 11)
    private java.lang.Integer sortOrder;
	/**数据格式*/
	@Excel(name = "数据格式", width = 15)
	@TableField("data_format")
	@ApiModelProperty(value = "数据格式",position = 12)
    private java.lang.String dataFormat;
	/**数据字典编码*/
	@Excel(name = "数据字典编码", width = 15)
	@TableField("dict_code")
	@ApiModelProperty(value = "数据字典编码",position = 13)
    private java.lang.String dictCode;
	/**采购可查看,1:是；0:否*/
	@Excel(name = "采购可查看,1:是；0:否", width = 15)
	@TableField("is_purchase_show")
	@ApiModelProperty(value = "采购可查看,1:是；0:否",position = 14)
    private java.lang.String purchaseShow;
	/**采购可编辑,1:是；0:否*/
	@Excel(name = "采购可编辑,1:是；0:否", width = 15)
	@TableField("is_purchase_edit")
	@ApiModelProperty(value = "采购可编辑,1:是；0:否",position = 15)
    private java.lang.String purchaseEdit;
	/**销售可查看,1:是；0:否*/
	@Excel(name = "销售可查看,1:是；0:否", width = 15)
	@TableField("is_sale_show")
	@ApiModelProperty(value = "销售可查看,1:是；0:否",position = 16)
    private java.lang.String saleShow;
	/**销售可编辑,1:是；0:否*/
	@Excel(name = "销售可编辑,1:是；0:否", width = 15)
	@TableField("is_sale_edit")
	@ApiModelProperty(value = "销售可编辑,1:是；0:否",position = 17)
    private java.lang.String saleEdit;
	/**是否系统配置,1:是；0:否*/
	@Excel(name = "是否系统配置,1:是；0:否", width = 15)
	@TableField("is_sys")
	@ApiModelProperty(value = "是否系统配置,1:是；0:否",position = 18)
    private java.lang.String sys;
	/**是否必填,1:是；0:否*/
	@Excel(name = "是否必填,1:是；0:否", width = 15)
	@TableField("is_required")
	@ApiModelProperty(value = "是否必填,1:是；0:否",position = 19)
    private java.lang.String required;
	/**帮助说明*/
	@Excel(name = "帮助说明", width = 15)
	@TableField("help_text")
	@ApiModelProperty(value = "帮助说明",position = 20)
    private java.lang.String helpText;
	/**正则表达式*/
	@Excel(name = "正则表达式", width = 15)
	@TableField("regex")
	@ApiModelProperty(value = "正则表达式",position = 20)
    private java.lang.String regex;
	/**提示语*/
	@Excel(name = "提示语", width = 15)
	@TableField("alert_msg")
	@ApiModelProperty(value = "提示语",position = 21)
    private java.lang.String alertMsg;
	/**提示语I18nKey*/
	@Excel(name = "提示语I18nKey", width = 15)
	@TableField("alert_msg_i18n_key")
	@ApiModelProperty(value = "提示语I18nKey",position = 22)
    private java.lang.String alertMsgI18nKey;
	/**绑定函数*/
	@Excel(name = "绑定函数", width = 15)
	@TableField("bind_function")
	@ApiModelProperty(value = "绑定函数",position = 23)
    private java.lang.String bindFunction;
	/**扩展*/
	@Excel(name = "扩展", width = 15)
	@TableField("extend")
	@ApiModelProperty(value = "扩展",position = 24)
    private java.lang.String extend;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 25)
    private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 26)
    private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 27)
    private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 28)
    private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 29)
    private java.lang.String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 30)
    private java.lang.String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 31)
    private java.lang.String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 32)
    private java.lang.String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 33)
    private java.lang.String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 34)
    private java.lang.String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 35)
    private java.lang.String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 36)
    private java.lang.String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 37)
    private java.lang.String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 38)
    private java.lang.String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 39)
    private java.lang.String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 40)
    private java.lang.String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 41)
    private java.lang.String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 42)
    private java.lang.String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 43)
    private java.lang.String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 44)
    private java.lang.String fbk20;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 45)
    private java.lang.String extendField;

}

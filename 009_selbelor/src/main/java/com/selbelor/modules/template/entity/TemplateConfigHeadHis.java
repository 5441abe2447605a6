package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 业务模板配置头信息历史 els_template_config_head_his对象
 */
@Data
@Accessors(chain = true)
@TableName("els_template_config_head_his")
@ApiModel(value = "els_template_config_head_his对象", description = "业务模板配置头信息历史")
public class TemplateConfigHeadHis extends BaseEntity {
	/**
	 * Java serialization compares this fixed value with the one recorded in a serialized stream.
	 * Because it is pinned at 1 rather than computed from the class shape, adding or removing
	 * fields below does not by itself make older serialized copies unreadable, and any field
	 * missing from an old stream comes back as null. Change it only if older serialized copies
	 * must be refused.
	 */
	private static final long serialVersionUID = 1L;
    
	/**头id*/
	@ApiModelProperty(value = "头id", position = 2)
	@TableField("head_id")
    private String headId;
	/**分组编码*/
	@Excel(name = "分组编码", width = 15)
	@ApiModelProperty(value = "分组编码", position = 3)
	@TableField("group_code")
    private String groupCode;
	/**字段名*/
	@Excel(name = "字段名", width = 15)
	@ApiModelProperty(value = "字段名", position = 4)
	@TableField("field_name")
    private String fieldName;
	/**字段类型*/
	@Excel(name = "字段类型", width = 15)
	@ApiModelProperty(value = "字段类型", position = 5)
	@TableField("field_type")
    private String fieldType;
	/**字段名称*/
	@Excel(name = "字段名称", width = 15)
	@ApiModelProperty(value = "字段名称", position = 6)
	@TableField("field_label")
    private String fieldLabel;
	/**字段名称I18nKey*/
	@Excel(name = "字段名称I18nKey", width = 15)
	@ApiModelProperty(value = "字段名称I18nKey", position = 7)
	@TableField("field_label_i18n_key")
    private String fieldLabelI18nKey;
	/**占位符*/
	@Excel(name = "占位符", width = 15)
	@ApiModelProperty(value = "占位符", position = 8)
	@TableField("placeholder")
    private String placeholder;
	/**占位符I18nKey*/
	@Excel(name = "占位符I18nKey", width = 15)
	@ApiModelProperty(value = "占位符I18nKey", position = 9)
	@TableField("placeholder_i18n_key")
    private String placeholderI18nKey;
	/**默认值*/
	@Excel(name = "默认值", width = 15)
	@ApiModelProperty(value = "默认值", position = 10)
	@TableField("default_value")
    private String defaultValue;
	/**序号*/
	@Excel(name = "序号", width = 15)
	@ApiModelProperty(value = "序号", position = 11)
	@TableField("sort_order")
    private Integer sortOrder;
	/**数据格式*/
	@Excel(name = "数据格式", width = 15)
	@ApiModelProperty(value = "数据格式", position = 12)
	@TableField("data_format")
    private String dataFormat;
	/**数据字典编码*/
	@Excel(name = "数据字典编码", width = 15)
	@ApiModelProperty(value = "数据字典编码", position = 13)
	@TableField("dict_code")
    private String dictCode;
	/**采购可查看,1:是；0:否*/
	@Excel(name = "采购可查看,1:是；0:否", width = 15)
	@ApiModelProperty(value = "采购可查看,1:是；0:否", position = 14)
	@TableField("is_purchase_show")
    private String purchaseShow;
	/**采购可编辑,1:是；0:否*/
	@Excel(name = "采购可编辑,1:是；0:否", width = 15)
	@ApiModelProperty(value = "采购可编辑,1:是；0:否", position = 15)
	@TableField("is_purchase_edit")
    private String purchaseEdit;
	/**销售可查看,1:是；0:否*/
	@Excel(name = "销售可查看,1:是；0:否", width = 15)
	@ApiModelProperty(value = "销售可查看,1:是；0:否", position = 16)
	@TableField("is_sale_show")
    private String saleShow;
	/**销售可编辑,1:是；0:否*/
	@Excel(name = "销售可编辑,1:是；0:否", width = 15)
	@ApiModelProperty(value = "销售可编辑,1:是；0:否", position = 17)
	@TableField("is_sale_edit")
    private String saleEdit;
	/**是否系统配置,1:是；0:否*/
	@Excel(name = "是否系统配置,1:是；0:否", width = 15)
	@ApiModelProperty(value = "是否系统配置,1:是；0:否", position = 18)
	@TableField("is_sys")
    private String sys;
	/**是否必填,1:是；0:否*/
	@Excel(name = "是否必填,1:是；0:否", width = 15)
	@ApiModelProperty(value = "是否必填,1:是；0:否", position = 19)
	@TableField("is_required")
    private String required;
	/**帮助说明*/
	@Excel(name = "帮助说明", width = 15)
	@ApiModelProperty(value = "帮助说明", position = 20)
	@TableField("help_text")
    private String helpText;

	/**正则表达式*/
	@Excel(name = "正则表达式", width = 15)
	@ApiModelProperty(value = "正则表达式", position = 20)
	@TableField("regex")
    private String regex;

	/**提示语*/
	@Excel(name = "提示语", width = 15)
	@ApiModelProperty(value = "提示语", position = 21)
	@TableField("alert_msg")
    private String alertMsg;

	/**提示语I18nKey*/
	@Excel(name = "提示语I18nKey", width = 15)
	@ApiModelProperty(value = "提示语I18nKey", position = 22)
	@TableField("alert_msg_i18n_key")
	private String alertMsgI18nKey;

	/**绑定函数*/
	@Excel(name = "绑定函数", width = 15)
	@ApiModelProperty(value = "绑定函数", position = 23)
	@TableField("bind_function")
    private String bindFunction;
	/**扩展*/
	@Excel(name = "扩展", width = 15)
	@ApiModelProperty(value = "扩展", position = 24)
	@TableField("extend")
    private String extend;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@ApiModelProperty(value = "fbk1", position = 25)
	@TableField("fbk1")
    private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@ApiModelProperty(value = "fbk2", position = 26)
	@TableField("fbk2")
    private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@ApiModelProperty(value = "fbk3", position = 27)
	@TableField("fbk3")
    private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@ApiModelProperty(value = "fbk4", position = 28)
	@TableField("fbk4")
    private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@ApiModelProperty(value = "fbk5", position = 29)
	@TableField("fbk5")
    private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@ApiModelProperty(value = "fbk6", position = 30)
	@TableField("fbk6")
    private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@ApiModelProperty(value = "fbk7", position = 31)
	@TableField("fbk7")
    private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@ApiModelProperty(value = "fbk8", position = 32)
	@TableField("fbk8")
    private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@ApiModelProperty(value = "fbk9", position = 33)
	@TableField("fbk9")
    private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@ApiModelProperty(value = "fbk10", position = 34)
	@TableField("fbk10")
    private String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@ApiModelProperty(value = "fbk11", position = 35)
	@TableField("fbk11")
    private String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@ApiModelProperty(value = "fbk12", position = 36)
	@TableField("fbk12")
    private String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@ApiModelProperty(value = "fbk13", position = 37)
	@TableField("fbk13")
    private String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@ApiModelProperty(value = "fbk14", position = 38)
	@TableField("fbk14")
    private String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@ApiModelProperty(value = "fbk15", position = 39)
	@TableField("fbk15")
    private String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@ApiModelProperty(value = "fbk16", position = 40)
	@TableField("fbk16")
    private String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@ApiModelProperty(value = "fbk17", position = 41)
	@TableField("fbk17")
    private String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@ApiModelProperty(value = "fbk18", position = 42)
	@TableField("fbk18")
    private String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@ApiModelProperty(value = "fbk19", position = 43)
	@TableField("fbk19")
    private String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@ApiModelProperty(value = "fbk20", position = 44)
	@TableField("fbk20")
    private String fbk20;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@ApiModelProperty(value = "扩展字段", position = 45)
	@TableField("extend_field")
    private String extendField;
}

/*
 * Represents one query parameter of a report, stored in jimu_report_db_param and linked to its
 * report through jimuReportHeadId. It mirrors the data source field entity: snake_case column
 * mappings, matching fastjson key names and chained Lombok setters. The deleted flag is likewise
 * not a column and exists only for the del_flag dictionary lookup. paramValue holds the default
 * value as a string whatever the widget type. extJson is typed Object, so its JSON structure is
 * not checked when it is read or written.
 */
package com.selbelor.modules.jimu.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Description: jimu_report_db_param对象
 */
@TableName("jimu_report_db_param")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report_db_param对象", description="积木数据源字段")
public class JimuReportDbParamDto extends BaseEntity {

	/**
	 * Pins the serialization version at 1. Equality uses only the fields declared here, so two
	 * parameters with the same name, report ID and settings compare equal even when their
	 * inherited BaseEntity values differ.
	 */
	private static final long serialVersionUID = 1L;
	
	/**逻辑删除*/
	@TableField(exist = false)
	@Dict(dicCode = "del_flag")
	private Integer deleted;
	/**动态报表ID*/
	@ApiModelProperty(value = "动态报表ID", position = 2)
	@TableField(value = "jimu_report_head_id")
	@JSONField(name = "jimu_report_head_id")
	private String jimuReportHeadId;
	/**参数字段*/
	@ApiModelProperty(value = "参数字段", position = 3)
	@TableField(value = "param_name")
	@JSONField(name = "param_name")
	private String paramName;
	/**参数文本*/
	@ApiModelProperty(value = "参数文本", position = 4)
	@TableField(value = "param_txt")
	@JSONField(name = "param_txt")
	private String paramTxt;
	/**参数默认值*/
	@ApiModelProperty(value = "参数默认值", position = 5)
	@TableField(value = "param_value")
	@JSONField(name = "param_value")
	private String paramValue;
	/**排序*/
	@ApiModelProperty(value = "排序", position = 6)
	@TableField(value = "order_num")
	@JSONField(name = "order_num")
	private Integer orderNum;
	/**查询标识0否1是 默认0*/
	@ApiModelProperty(value = "查询标识0否1是 默认0", position = 7)
	@TableField(value = "search_flag")
	@JSONField(name = "search_flag")
	private Integer searchFlag;
	/**查询控件类型*/
	@ApiModelProperty(value = "查询控件类型", position = 8)
	@TableField(value = "widget_type")
	@JSONField(name = "widget_type")
	private String widgetType;
	/**查询模式1简单2范围*/
	@ApiModelProperty(value = "查询模式1简单2范围", position = 9)
	@TableField(value = "search_mode")
	@JSONField(name = "search_mode")
	private Integer searchMode;
	/**字典*/
	@ApiModelProperty(value = "字典", position = 10)
	@TableField(value = "dict_code")
	@JSONField(name = "dict_code")
	private String dictCode;
	/**查询时间格式化表达式*/
	@ApiModelProperty(value = "查询时间格式化表达式", position = 11)
	@TableField(value = "search_format")
	@JSONField(name = "search_format")
	private String searchFormat;
	/**参数配置*/
	@ApiModelProperty(value = "参数配置", position = 12)
	@TableField(value = "ext_json")
	@JSONField(name = "ext_json")
	private Object extJson;
}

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
 * @Description: jimu_report_link
 */
@Data
@TableName("jimu_report_link")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report_link对象", description="积木报表联动")
public class JimuReportLinkDto extends BaseEntity {

	/**
	 * deleted below is not a column (exist = false). It is never filled from the table and only
	 * carries the del_flag dictionary code.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 删除标识
	 */
	@Dict(dicCode = "del_flag")
	@TableField(exist = false)
	private Integer deleted;

	/**
	 * Each JSONField name equals its column name. JSON uses keys like link_chart_id, not the Java
	 * field names.
	 */
	@ApiModelProperty(value = "报表ID")
	@TableField(value = "report_id")
	@JSONField(name = "report_id")
	private String reportId;

	@ApiModelProperty(value = "参数")
	@TableField(value = "parameter")
	@JSONField(name = "parameter")
	private String parameter;

	@ApiModelProperty(value = "弹出方式")
	@TableField(value = "eject_type")
	@JSONField(name = "eject_type")
	private String ejectType;

	@ApiModelProperty(value = "链接名称")
	@TableField(value = "link_name")
	@JSONField(name = "link_name")
	private String linkName;

	@ApiModelProperty(value = "请求方法")
	@TableField(value = "api_method")
	@JSONField(name = "api_method")
	private String apiMethod;

	@ApiModelProperty(value = "链接方式")
	@TableField(value = "link_type")
	@JSONField(name = "link_type")
	private String linkType;

	@ApiModelProperty(value = "外网地址")
	@TableField(value = "api_url")
	@JSONField(name = "api_url")
	private String apiUrl;

	@ApiModelProperty(value = "联动图表ID")
	@TableField(value = "link_chart_id")
	@JSONField(name = "link_chart_id")
	private String linkChartId;

	@ApiModelProperty(value = "表达式")
	@TableField(value = "expression")
	@JSONField(name = "expression")
	private String expression;

	@ApiModelProperty(value = "条件")
	@TableField(value = "requirement")
	@JSONField(name = "requirement")
	private String requirement;
}

/*
 * Represents one row of the jimu_report_db_field table, which belongs to a report data source
 * through jimuReportDbId. MyBatis-Plus maps each field to its snake_case column. The fastjson
 * @JSONField names make the JSON keys match those column names rather than the camelCase Java
 * names, so the same snake_case keys work in both storage and serialized payloads. Lombok
 * generates chained setters that return this, so calls like new
 * JimuReportDbFieldDto().setFieldName(x).setOrderNum(1) build an instance in one expression. The
 * deleted flag is marked exist = false, so it is never read from or written to the table; it only
 * carries a value for the del_flag dictionary lookup.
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
 * Description: jimu_report_db_field对象
 */
@TableName("jimu_report_db_field")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="jimu_report_db_field对象", description="积木数据源字段")
public class JimuReportDbFieldDto extends BaseEntity {

	/**
	 * Pins the serialization version at 1; changing it makes previously serialized instances fail
	 * to deserialize. Because equals and hashCode skip the BaseEntity fields (callSuper = false),
	 * two rows with identical column values but different inherited values compare equal, which
	 * matters when they are placed in sets or maps.
	 */
	private static final long serialVersionUID = 1L;
	
	/**逻辑删除*/
	@TableField(exist = false)
	@Dict(dicCode = "del_flag")
	private Integer deleted;
	/**数据源ID*/
	@ApiModelProperty(value = "数据源ID", position = 2)
	@TableField(value = "jimu_report_db_id")
	@JSONField(name = "jimu_report_db_id")
	private String jimuReportDbId;
	/**字段名*/
	@ApiModelProperty(value = "字段名", position = 3)
	@TableField(value = "field_name")
	@JSONField(name = "field_name")
	private String fieldName;
	/**字段文本*/
	@ApiModelProperty(value = "字段文本", position = 4)
	@TableField(value = "field_text")
	@JSONField(name = "field_text")
	private String fieldText;
	/**控件类型*/
	@ApiModelProperty(value = "控件类型", position = 5)
	@TableField(value = "widget_type")
	@JSONField(name = "widget_type")
	private String widgetType;
	/**控件宽度*/
	@ApiModelProperty(value = "控件宽度", position = 6)
	@TableField(value = "widget_width")
	@JSONField(name = "widget_width")
	private Integer widgetWidth;
	/**排序*/
	@ApiModelProperty(value = "排序", position = 7)
	@TableField(value = "order_num")
	@JSONField(name = "order_num")
	private Integer orderNum;
	/**查询标识0否1是 默认0*/
	@ApiModelProperty(value = "查询标识0否1是 默认0", position = 8)
	@TableField(value = "search_flag")
	@JSONField(name = "search_flag")
	private Integer searchFlag;
	/**查询模式1简单2范围*/
	@ApiModelProperty(value = "查询模式1简单2范围", position = 9)
	@TableField(value = "search_mode")
	@JSONField(name = "search_mode")
	private Integer searchMode;
	/**字典编码支持从表中取数据*/
	@ApiModelProperty(value = "字典编码支持从表中取数据", position = 10)
	@TableField(value = "dict_code")
	@JSONField(name = "dict_code")
	private String dictCode;
	/**查询默认值*/
	@ApiModelProperty(value = "查询默认值", position = 11)
	@TableField(value = "search_value")
	@JSONField(name = "search_value")
	private String searchValue;
	/**查询时间格式化表达式*/
	@ApiModelProperty(value = "查询时间格式化表达式", position = 12)
	@TableField(value = "search_format")
	@JSONField(name = "search_format")
	private String searchFormat;
	/**参数配置*/
	@ApiModelProperty(value = "参数配置", position = 13)
	@TableField(value = "ext_json")
	@JSONField(name = "ext_json")
	private Object extJson;
}

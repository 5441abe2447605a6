/*
 * Maps one row of the els_log_statistics table, recording a count for a business module in a given
 * month plus five spare columns. Each field also carries an Excel annotation with a label and
 * width 15. Every field is a String, totalCount included, so sums or numeric ordering need parsing
 * first: compared as text, "10" sorts before "9". Lombok setters chain by returning this, and
 * equals ignores inherited BaseEntity fields.
 */
package com.selbelor.modules.system.entity;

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
 * @Description: 模块使用统计
 */
@Data
@TableName("els_log_statistics")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_log_statistics对象", description="模块使用统计")
public class ElsLogStatistics extends BaseEntity {

	/**
	 * Used only under Java serialization. Leave it at 1L unless older serialized forms should be
	 * rejected, since a different value makes deserializing them throw InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模块名称*/
	@Excel(name = "模块名称", width = 15)
	@ApiModelProperty(value = "模块名称", position = 2)
	@TableField("bus_module")
	private String busModule;
	/**月份*/
	@Excel(name = "月份", width = 15)
	@ApiModelProperty(value = "月份", position = 3)
	@TableField("log_month")
	private String logMonth;
	/**统计次数*/
	@Excel(name = "统计次数", width = 15)
	@ApiModelProperty(value = "统计次数", position = 4)
	@TableField("total_count")
	private String totalCount;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
	@ApiModelProperty(value = "备用字段1", position = 5)
	@TableField("fbk1")
	private String fbk1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
	@ApiModelProperty(value = "备用字段2", position = 6)
	@TableField("fbk2")
	private String fbk2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
	@ApiModelProperty(value = "备用字段3", position = 7)
	@TableField("fbk3")
	private String fbk3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
	@ApiModelProperty(value = "备用字段4", position = 8)
	@TableField("fbk4")
	private String fbk4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
	@ApiModelProperty(value = "备用字段5", position = 9)
	@TableField("fbk5")
	private String fbk5;

}

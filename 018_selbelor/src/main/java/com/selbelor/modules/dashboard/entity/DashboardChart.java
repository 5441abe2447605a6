/*
 * Maps one row of els_dashboard_chart, which places a chart on a dashboard with a width, a height
 * and X/Y coordinates. chartId is marked for dictionary translation to chart_name from
 * els_chart_config. Lombok generates the other accessors as chained setters that return this. The
 * two hand-written setters fix the JSON keys for the coordinate fields.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: els_dashboard_chart对象
*/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_dashboard_chart")
@ApiModel(value="els_dashboard_chart对象", description="看板图表")
public class DashboardChart extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**id*/
	@TableField(value = "dashboard_id")
	@ApiModelProperty(value = "id",position = 2)
    private String dashboardId;
	/**id*/
	@TableField(value = "chart_id")
	@ApiModelProperty(value = "id",position = 3)
	@Dict(dictTable = "els_chart_config", dicCode = "id", dicText = "chart_name")
    private String chartId;
	/**宽*/
	@TableField(value = "chart_width")
	@ApiModelProperty(value = "宽",position = 4)
	private BigDecimal chartWidth;
	/**高*/
	@TableField(value = "chart_height")
	@ApiModelProperty(value = "高",position = 5)
	private BigDecimal chartHeight;
	/**X坐标*/
	@TableField(value = "x_coord")
	@ApiModelProperty(value = "X坐标",position = 6)
	@JsonProperty("xCoord")
	private Integer xCoord;
	/**Y坐标*/
	@TableField(value = "y_coord")
	@ApiModelProperty(value = "Y坐标",position = 7)
	@JsonProperty("yCoord")
	private Integer yCoord;

	@JsonProperty("xCoord")
	public DashboardChart setXCoord(final Integer xCoord) {
		this.xCoord = xCoord;
		return this;
	}

	/**
	 * Same as setXCoord, for the JSON key "yCoord".
	 */
	@JsonProperty("yCoord")
	public DashboardChart setYCoord(final Integer yCoord) {
		this.yCoord = yCoord;
		return this;
	}
}

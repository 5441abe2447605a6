/*
 * Carries one chart placed on a dashboard: its size and position in the layout, plus the chart's
 * own code, type, configuration and styling. The explicit JSON names keep xCoord and yCoord
 * spelled that way. Without them, Jackson would derive the names from the Lombok getters as xcoord
 * and ycoord.
 */
package com.selbelor.modules.dashboard.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 仪表盘图表
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "DashboardChartVO对象", description = "看板图表VO")
@ToString
@EqualsAndHashCode
public class DashboardChartVO extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**看板ID*/
	private String dashboardId;

	/**图表ID*/
	private String chartId;
	/**图表宽度*/
	private BigDecimal chartWidth;
	/**图表高度*/
	private BigDecimal chartHeight;
	/**图表左边距*/
	@JsonProperty("xCoord")
	private Integer xCoord;
	/**图表上边距*/
	@JsonProperty("yCoord")
	private Integer yCoord;
	/**图表编码*/
	private String chartCode;
	/**图表名称*/
	private String chartName;
	/**数据id*/
	private String dataId;
	/**图表标题*/
	private String chartLabel;
	/**图表类型*/
	private String chartType;
	/**图表子类型*/
	private String chartSubType;
	/**图表配置*/
	private String chartExt;
	/**图表图标*/
	private String chartIcon;
	/**背景色*/
	private String backgroundColor;

}

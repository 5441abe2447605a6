/*
 * Maps a row of els_dashboard_chart that places one chart on one dashboard: dashboardId and
 * chartId link the two, while width, height and x/y coordinates give the chart's size and
 * position. The @Dict on chartId names the table els_chart_config, matches on its id column and
 * takes chart_name as the text. Lombok's equals and hashCode ignore BaseEntity fields, and setters
 * chain.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 看板图表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_dashboard_chart")
@ApiModel(value = "els_dashboard_chart对象", description = "看板图表")
public class DashboardChart extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
    /**id*/
    @TableField("dashboard_id")
	@ApiModelProperty(value = "id", position = 2)
	private String dashboardId;
    /**id*/
    @TableField("chart_id")
	@ApiModelProperty(value = "id", position = 3)
	@Dict(dictTable = "els_chart_config",dicCode = "id", dicText = "chart_name")
	private String chartId;
    /**宽*/
    @TableField("chart_width")
	@ApiModelProperty(value = "宽", position = 4)
    @SrmLength(max = 12)
	private BigDecimal chartWidth;
    /**高*/
    @TableField("chart_height")
	@ApiModelProperty(value = "高", position = 5)
    @SrmLength(max = 12)
	private BigDecimal chartHeight;
    /**x坐标*/
    @TableField("x_coord")
	@ApiModelProperty(value = "X坐标", position = 6)
	@JsonProperty("xCoord")
	private Integer xCoord;
    /**y坐标*/
    @TableField("y_coord")
	@ApiModelProperty(value = "Y坐标", position = 7)
	@JsonProperty("yCoord")
    private Integer yCoord;
}

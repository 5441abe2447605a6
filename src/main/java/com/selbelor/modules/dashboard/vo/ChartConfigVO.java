/*
 * Adds to a ChartConfig the settings it has on one dashboard: the dashboard-chart id, a display
 * flag and x/y coordinates. Inherited config fields come through unchanged.
 */
package com.selbelor.modules.dashboard.vo;

import com.selbelor.modules.dashboard.entity.ChartConfig;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value = "ChartConfigVO对象", description = "图表配置VO")
@EqualsAndHashCode(callSuper = false)
public class ChartConfigVO extends ChartConfig {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "看板图表id", position = 2)
    private String dashboardChartId;

    @ApiModelProperty(value = "是否显示", position = 6)
    private Integer display;

    @ApiModelProperty(value = "X坐标", position = 7)
    @JsonProperty("xCoord")
    private Integer xCoord;

    @ApiModelProperty(value = "Y坐标", position = 8)
    @JsonProperty("yCoord")
    private Integer yCoord;
}

/*
 * Maps one row of els_dashboard_chart, placing one chart on one dashboard. It holds a dashboard
 * id, a chart id, a BigDecimal width and height, and Integer x and y coordinates. chartId names
 * els_chart_config as its @Dict table, with id as the code column and chart_name as the text
 * column. The width, height and coordinate fields mirror those in ChartUserConfig.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 看板图表
 */
@Data
@Accessors(chain = true)
@TableName("els_dashboard_chart")
@ApiModel(value = "els_dashboard_chart对象", description = "看板图表")
public class DashboardChart extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableField(value = "dashboard_id")
    @ApiModelProperty(value = "id", position = 2)
    private String dashboardId;
    /**
     * id
     */
    @Excel(name = "id", width = 15)
    @TableField(value = "chart_id")
    @ApiModelProperty(value = "id", position = 3)
    @Dict(dictTable = "els_chart_config", dicCode = "id", dicText = "chart_name")
    private String chartId;
    /**
     * 宽
     */
    @Excel(name = "宽", width = 15)
    @TableField(value = "chart_width")
    @ApiModelProperty(value = "宽", position = 4)
    private BigDecimal chartWidth;
    /**
     * 高
     */
    @Excel(name = "高", width = 15)
    @TableField(value = "chart_height")
    @ApiModelProperty(value = "高", position = 5)
    private BigDecimal chartHeight;
    /**
     * X坐标
     */
    @Excel(name = "X坐标", width = 15)
    @TableField(value = "x_coord")
    @ApiModelProperty(value = "X坐标", position = 6)
    @JsonProperty("xCoord")
    private Integer xCoord;
    /**
     * Y坐标
     */
    @Excel(name = "Y坐标", width = 15)
    @TableField(value = "y_coord")
    @ApiModelProperty(value = "Y坐标", position = 7)
    @JsonProperty("yCoord")
    private Integer yCoord;

}

/*
 * Maps one row of els_chart_user_config, which pairs a user id with a dashboard-chart id and
 * stores that pair's chart size, position and display flag. The size and position fields mirror
 * those of DashboardChart: width and height are BigDecimal and the coordinates are Integer.
 * display is an Integer bound to column is_display. Lombok generates the getters and chained
 * setters.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 图表个人配置
 */
@Data
@Accessors(chain = true)
@TableName("els_chart_user_config")
@ApiModel(value = "els_chart_user_config对象", description = "图表个人配置")
public class ChartUserConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 看板图表id
     */
    @Excel(name = "看板图表id", width = 15)
    @ApiModelProperty(value = "看板图表id", position = 2)
    @TableField(value = "dashboard_chart_id")
    private String dashboardChartId;
    /**
     * 用户ID
     */
    @Excel(name = "用户ID", width = 15)
    @ApiModelProperty(value = "用户ID", position = 3)
    @TableField(value = "user_id")
    private String userId;
    /**
     * 宽
     */
    @Excel(name = "宽", width = 15)
    @ApiModelProperty(value = "宽", position = 4)
    @TableField(value = "chart_width")
    private BigDecimal chartWidth;
    /**
     * 高
     */
    @Excel(name = "高", width = 15)
    @ApiModelProperty(value = "高", position = 5)
    @TableField(value = "chart_height")
    private BigDecimal chartHeight;
    /**
     * 是否显示
     */
    @Excel(name = "是否显示", width = 15)
    @ApiModelProperty(value = "是否显示", position = 6)
    @TableField(value = "is_display")
    private Integer display;
    /**
     * X坐标
     */
    @Excel(name = "X坐标", width = 15)
    @ApiModelProperty(value = "X坐标", position = 7)
    @TableField(value = "x_coord")
    @JsonProperty("xCoord")
    private Integer xCoord;
    /**
     * Y坐标
     */
    @Excel(name = "Y坐标", width = 15)
    @ApiModelProperty(value = "Y坐标", position = 8)
    @TableField(value = "y_coord")
    @JsonProperty("yCoord")
    private Integer yCoord;

}

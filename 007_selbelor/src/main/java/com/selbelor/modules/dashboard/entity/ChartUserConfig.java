/*
 * Maps a row of els_chart_user_config, which pairs a dashboard chart id with a user id and stores
 * width, height, a display flag and x/y coordinates for that pair. The Lombok-generated equals and
 * hashCode cover only these fields and ignore BaseEntity's. So two rows with different inherited
 * values but the same fields here compare equal. Setters return this for chaining.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 图表个人配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_chart_user_config")
@ApiModel(value = "els_chart_user_config对象", description = "图表个人配置")
public class ChartUserConfig extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
    /**看板图表id*/
    @ApiModelProperty(value = "看板图表id", position = 2)
    @TableField("dashboard_chart_id")
	private String dashboardChartId;
    /**用户ID*/
    @ApiModelProperty(value = "用户ID", position = 3)
    @TableField("user_id")
	private String userId;
    /**宽*/
    @ApiModelProperty(value = "宽", position = 4)
    @TableField("chart_width")
    @SrmLength(max = 12)
	private java.math.BigDecimal chartWidth;
    /**高*/
    @ApiModelProperty(value = "高", position = 5)
    @TableField("chart_height")
    @SrmLength(max = 12)
	private java.math.BigDecimal chartHeight;
    /**是否显示*/
    @ApiModelProperty(value = "是否显示", position = 6)
    @TableField("is_display")
	private Integer display;
    /**x坐标*/
    @ApiModelProperty(value = "X坐标", position = 7)
	@TableField("x_coord")
	@JsonProperty("xCoord")
	private Integer xCoord;
    /**y坐标*/
    @ApiModelProperty(value = "Y坐标", position = 8)
	@TableField("y_coord")
	@JsonProperty("yCoord")
    private Integer yCoord;
}

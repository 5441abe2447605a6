/*
 * MyBatis-Plus entity mapped to table els_chart_config that stores one chart definition: its data
 * id and dictionary-coded data source type, code and name, label, dictionary-coded type and
 * subtype, width and height, route, extension text, icon, background color and refresh interval.
 * Common columns come from BaseEntity. Code and name carry @KeyWord, and the three coded fields
 * carry @Dict with their dictionary codes, so their display text comes from those dictionaries.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; with chain = true each setter
 * returns this, so new ChartConfig().setChartCode(c).setChartName(n) works in one expression.
 */
@Data
@Accessors(chain = true)
@TableName("els_chart_config")
@ApiModel(value = "els_chart_config对象", description = "图表配置")
public class ChartConfig extends BaseEntity {

    /**
     * Explicit version id for Java serialization; changing it makes earlier serialized ChartConfig
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**id*/
    @ApiModelProperty(value = "id",position = 2)
    @TableField(value = "data_id")
    private String dataId;

    /**数据源类型*/
    @ApiModelProperty(value = "id",position = 2)
    @TableField(value = "data_source_type")
    @Dict(dicCode = "srmChartsDataSourceType")
    private String dataSourceType;

	/**图表编码*/
	@ApiModelProperty(value = "图表编码",position = 3)
    @TableField(value = "chart_code")
    @KeyWord
	private String chartCode;
	/**图表名称*/
	@ApiModelProperty(value = "图表名称",position = 4)
    @TableField(value = "chart_name")
    @KeyWord
	private String chartName;
	/**图表标签*/
	@ApiModelProperty(value = "图表标签",position = 5)
    @TableField(value = "chart_label")
	private String chartLabel;
	/**图表类型*/
	@ApiModelProperty(value = "图表类型",position = 6)
    @TableField(value = "chart_type")
    @Dict(dicCode = "srmChartType")
	private String chartType;
    /**图表子类型*/
    @ApiModelProperty(value = "图表子类型",position = 6)
    @TableField(value = "chart_sub_type")
    @Dict(dicCode = "srmChartSubType")
    private String chartSubType;
	/**宽*/
	@ApiModelProperty(value = "宽",position = 7)
	@SrmLength(max = 12)
    @TableField(value = "chart_width")
	private BigDecimal chartWidth;
	/**高*/
	@ApiModelProperty(value = "高",position = 8)
	@SrmLength(max = 12)
    @TableField(value = "chart_height")
	private BigDecimal chartHeight;
	/**路由跳转*/
	@ApiModelProperty(value = "路由跳转",position = 9)
    @TableField(value = "route_url")
	private String routeUrl;
	/**图表扩展*/
	@ApiModelProperty(value = "图表扩展",position = 10)
    @TableField(value = "chart_ext")
	private String chartExt;
	/**小图标*/
	@ApiModelProperty(value = "小图标",position = 11)
    @TableField(value = "chart_icon")
	private String chartIcon;
	/**背景色*/
	@ApiModelProperty(value = "背景色",position = 12)
    @TableField(value = "background_color")
	private String backgroundColor;
	/**自动刷新间隔(s)，0为不刷新*/
	@ApiModelProperty(value = "自动刷新间隔(s),0为不刷新",position = 15)
    @TableField(value = "refresh_interval")
	private Integer refreshInterval;

}

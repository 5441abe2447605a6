/*
 * Holds one chart as placed on a dashboard. It carries the dashboard and chart ids, a BigDecimal
 * width and height, and integer x/y coordinates, along with the chart's code, name, type, label,
 * icon and colour. Lombok generates chained setters, so calls can be strung together, as in
 * setChartId(..).setChartType(..).
 */
package com.selbelor.modules.dashboard.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared here, so
 * instances that differ only in BaseEntity fields are equal.
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "DashboardChartVO对象", description = "看板图表VO")
@EqualsAndHashCode(callSuper = false)
public class DashboardChartVO extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String dashboardId;

    private String chartId;

    private BigDecimal chartWidth;

    private BigDecimal chartHeight;

    /**
     * Lombok names the accessors getXCoord/setXCoord, from which Jackson would derive a different
     * key. The annotation keeps the JSON name exactly xCoord, and yCoord below works the same way.
     */
    @JsonProperty("xCoord")
    private Integer xCoord;

    @JsonProperty("yCoord")
    private Integer yCoord;

    private String chartCode;

    private String chartName;

    private String dataId;

    private String chartLabel;

    private String chartType;

    private String chartSubType;

    private String chartExt;

    private String chartIcon;

    private String backgroundColor;
}

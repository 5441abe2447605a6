/*
 * Maps one row of table els_chart_config to a chart configuration entity, using MyBatis-Plus
 * column mappings together with Excel export and Swagger model annotations on each field. Values
 * are set through fluent setters that return the same instance, so calls can be chained. equals,
 * hashCode and toString all read through the getters and cover exactly the thirteen fields
 * declared here. None of them calls into BaseEntity, so inherited state does not affect equality,
 * hashing or the printed form.
 */
package com.selbelor.modules.dashboard.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@TableName("els_chart_config")
@ApiModel(value="els_chart_config对象", description="图表配置")
public class ChartConfig extends BaseEntity {
    /**
     * A fixed serialization identifier keeps previously serialized instances readable after fields
     * change; changing the number makes those streams fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Mapped to column data_id, but exported and documented under the heading id. It is compared
     * second in equals and hashed second in hashCode.
     */
    @Excel(name = "id", width = 15)
    @ApiModelProperty(value = "id", position = 2)
    @TableField("data_id")
    private String dataId;

    @Excel(name = "图表编码", width = 15)
    @ApiModelProperty(value = "图表编码", position = 3)
    @TableField("chart_code")
    @KeyWord
    private String chartCode;

    @Excel(name = "图表名称", width = 15)
    @ApiModelProperty(value = "图表名称", position = 4)
    @TableField("chart_name")
    @KeyWord
    private String chartName;

    @Excel(name = "图表标签", width = 15)
    @ApiModelProperty(value = "图表标签", position = 5)
    @TableField("chart_label")
    private String chartLabel;

    /**
     * Holds a code string resolved against the chartType dictionary, while chartSubType uses its
     * own chartSubType dictionary. Nothing in this class checks that a sub type fits its type.
     */
    @Excel(name = "图表类型", width = 15)
    @ApiModelProperty(value = "图表类型", position = 6)
    @TableField("chart_type")
    @Dict(dicCode = "chartType")
    private String chartType;

    @Excel(name = "图表子类型", width = 15)
    @ApiModelProperty(value = "图表子类型", position = 6)
    @TableField("chart_sub_type")
    @Dict(dicCode = "chartSubType")
    private String chartSubType;

    /**
     * BigDecimal.equals compares scale as well as value, so a width of 15.0 and one of 15.00 are
     * unequal here. Their hash codes also differ, so equals and hashCode stay consistent with each
     * other.
     */
    @Excel(name = "宽", width = 15)
    @ApiModelProperty(value = "宽", position = 7)
    @TableField("chart_width")
    private BigDecimal chartWidth;

    @Excel(name = "高", width = 15)
    @ApiModelProperty(value = "高", position = 8)
    @TableField("chart_height")
    private BigDecimal chartHeight;

    @Excel(name = "路由跳转", width = 15)
    @ApiModelProperty(value = "路由跳转", position = 9)
    @TableField("route_url")
    private String routeUrl;

    @Excel(name = "图表扩展", width = 15)
    @ApiModelProperty(value = "图表扩展", position = 10)
    @TableField("chart_ext")
    private String chartExt;

    @Excel(name = "小图标", width = 15)
    @ApiModelProperty(value = "小图标", position = 11)
    @TableField("chart_icon")
    private String chartIcon;

    @Excel(name = "背景色", width = 15)
    @ApiModelProperty(value = "背景色", position = 12)
    @TableField("background_color")
    private String backgroundColor;

    /**
     * Boxed Integer, so it can be null as well as 0. equals and hashCode treat null and 0 as
     * different values: null hashes as 43, while 0 contributes Integer.hashCode(0), which is 0.
     */
    @Excel(name = "自动刷新间隔(s),0为不刷新", width = 15)
    @ApiModelProperty(value = "自动刷新间隔(s),0为不刷新", position = 15)
    @TableField("refresh_interval")
    private Integer refreshInterval;

    public String getDataId() {
        return dataId;
    }

    public String getChartCode() {
        return chartCode;
    }

    public String getChartName() {
        return chartName;
    }

    public String getChartLabel() {
        return chartLabel;
    }

    public String getChartType() {
        return chartType;
    }

    public String getChartSubType() {
        return chartSubType;
    }

    public BigDecimal getChartWidth() {
        return chartWidth;
    }

    public BigDecimal getChartHeight() {
        return chartHeight;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getChartExt() {
        return chartExt;
    }

    public String getChartIcon() {
        return chartIcon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Each setter assigns its field and returns this so calls chain, for example new
     * ChartConfig().setChartCode("a").setChartName("b"). No setter validates or copies its
     * argument.
     */
    public ChartConfig setDataId(final String dataId) {
        this.dataId = dataId;
        return this;
    }

    public ChartConfig setChartCode(final String chartCode) {
        this.chartCode = chartCode;
        return this;
    }

    public ChartConfig setChartName(final String chartName) {
        this.chartName = chartName;
        return this;
    }

    public ChartConfig setChartLabel(final String chartLabel) {
        this.chartLabel = chartLabel;
        return this;
    }

    public ChartConfig setChartType(final String chartType) {
        this.chartType = chartType;
        return this;
    }

    public ChartConfig setChartSubType(final String chartSubType) {
        this.chartSubType = chartSubType;
        return this;
    }

    public ChartConfig setChartWidth(final BigDecimal chartWidth) {
        this.chartWidth = chartWidth;
        return this;
    }

    public ChartConfig setChartHeight(final BigDecimal chartHeight) {
        this.chartHeight = chartHeight;
        return this;
    }

    public ChartConfig setRouteUrl(final String routeUrl) {
        this.routeUrl = routeUrl;
        return this;
    }

    public ChartConfig setChartExt(final String chartExt) {
        this.chartExt = chartExt;
        return this;
    }

    public ChartConfig setChartIcon(final String chartIcon) {
        this.chartIcon = chartIcon;
        return this;
    }

    public ChartConfig setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ChartConfig setRefreshInterval(final Integer refreshInterval) {
        this.refreshInterval = refreshInterval;
        return this;
    }

    /**
     * Builds the text from the getters rather than the fields, so a subclass overriding a getter
     * changes the output. Null fields print as the word null.
     */
    public String toString() {
        return "ChartConfig(dataId=" + this.getDataId() + ", chartCode=" + this.getChartCode() + ", chartName=" + this.getChartName() + ", chartLabel=" + this.getChartLabel() + ", chartType=" + this.getChartType() + ", chartSubType=" + this.getChartSubType() + ", chartWidth=" + this.getChartWidth() + ", chartHeight=" + this.getChartHeight() + ", routeUrl=" + this.getRouteUrl() + ", chartExt=" + this.getChartExt() + ", chartIcon=" + this.getChartIcon() + ", backgroundColor=" + this.getBackgroundColor() + ", refreshInterval=" + this.getRefreshInterval() + ")";
    }

    /**
     * Fails fast: an identical reference returns true, a non-ChartConfig returns false, and
     * otherwise each field is compared in turn until the first mismatch returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ChartConfig)) {
            return false;
        } else {
            ChartConfig other = (ChartConfig)o;
            // Asks the other object whether it accepts this one. A subclass that narrows canEqual
            // to its own type then makes equality false in both directions, so a.equals(b) and
            // b.equals(a) always agree.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Every field uses the same null-safe rule: two nulls match, one null does not,
                // and otherwise the field's own equals decides. Fields are checked in the same
                // order that hashCode folds them in.
                Object this$refreshInterval = this.getRefreshInterval();
                Object other$refreshInterval = other.getRefreshInterval();
                if (this$refreshInterval == null) {
                    if (other$refreshInterval != null) {
                        return false;
                    }
                } else if (!this$refreshInterval.equals(other$refreshInterval)) {
                    return false;
                }

                Object this$dataId = this.getDataId();
                Object other$dataId = other.getDataId();
                if (this$dataId == null) {
                    if (other$dataId != null) {
                        return false;
                    }
                } else if (!this$dataId.equals(other$dataId)) {
                    return false;
                }

                // In these labelled blocks, break skips the return false when the values match, so
                // only a mismatch reaches the return false at the end of the block. The result is
                // the same as the plain if-else form used for the other fields.
                chartCodeEqual: {
                    Object this$chartCode = this.getChartCode();
                    Object other$chartCode = other.getChartCode();
                    if (this$chartCode == null) {
                        if (other$chartCode == null) {
                            break chartCodeEqual;
                        }
                    } else if (this$chartCode.equals(other$chartCode)) {
                        break chartCodeEqual;
                    }

                    return false;
                }

                chartNameEqual: {
                    Object this$chartName = this.getChartName();
                    Object other$chartName = other.getChartName();
                    if (this$chartName == null) {
                        if (other$chartName == null) {
                            break chartNameEqual;
                        }
                    } else if (this$chartName.equals(other$chartName)) {
                        break chartNameEqual;
                    }

                    return false;
                }

                chartLabelEqual: {
                    Object this$chartLabel = this.getChartLabel();
                    Object other$chartLabel = other.getChartLabel();
                    if (this$chartLabel == null) {
                        if (other$chartLabel == null) {
                            break chartLabelEqual;
                        }
                    } else if (this$chartLabel.equals(other$chartLabel)) {
                        break chartLabelEqual;
                    }

                    return false;
                }

                Object this$chartType = this.getChartType();
                Object other$chartType = other.getChartType();
                if (this$chartType == null) {
                    if (other$chartType != null) {
                        return false;
                    }
                } else if (!this$chartType.equals(other$chartType)) {
                    return false;
                }

                chartSubTypeEqual: {
                    Object this$chartSubType = this.getChartSubType();
                    Object other$chartSubType = other.getChartSubType();
                    if (this$chartSubType == null) {
                        if (other$chartSubType == null) {
                            break chartSubTypeEqual;
                        }
                    } else if (this$chartSubType.equals(other$chartSubType)) {
                        break chartSubTypeEqual;
                    }

                    return false;
                }

                // A width of 15.0 against 15.00 fails here because of the scale check, even though
                // compareTo would report the two values as equal.
                chartWidthEqual: {
                    Object this$chartWidth = this.getChartWidth();
                    Object other$chartWidth = other.getChartWidth();
                    if (this$chartWidth == null) {
                        if (other$chartWidth == null) {
                            break chartWidthEqual;
                        }
                    } else if (this$chartWidth.equals(other$chartWidth)) {
                        break chartWidthEqual;
                    }

                    return false;
                }

                Object this$chartHeight = this.getChartHeight();
                Object other$chartHeight = other.getChartHeight();
                if (this$chartHeight == null) {
                    if (other$chartHeight != null) {
                        return false;
                    }
                } else if (!this$chartHeight.equals(other$chartHeight)) {
                    return false;
                }

                routeUrlEqual: {
                    Object this$routeUrl = this.getRouteUrl();
                    Object other$routeUrl = other.getRouteUrl();
                    if (this$routeUrl == null) {
                        if (other$routeUrl == null) {
                            break routeUrlEqual;
                        }
                    } else if (this$routeUrl.equals(other$routeUrl)) {
                        break routeUrlEqual;
                    }

                    return false;
                }

                Object this$chartExt = this.getChartExt();
                Object other$chartExt = other.getChartExt();
                if (this$chartExt == null) {
                    if (other$chartExt != null) {
                        return false;
                    }
                } else if (!this$chartExt.equals(other$chartExt)) {
                    return false;
                }

                Object this$chartIcon = this.getChartIcon();
                Object other$chartIcon = other.getChartIcon();
                if (this$chartIcon == null) {
                    if (other$chartIcon != null) {
                        return false;
                    }
                } else if (!this$chartIcon.equals(other$chartIcon)) {
                    return false;
                }

                backgroundColorEqual: {
                    Object this$backgroundColor = this.getBackgroundColor();
                    Object other$backgroundColor = other.getBackgroundColor();
                    if (this$backgroundColor == null) {
                        if (other$backgroundColor == null) {
                            break backgroundColorEqual;
                        }
                    } else if (this$backgroundColor.equals(other$backgroundColor)) {
                        break backgroundColorEqual;
                    }

                    return false;
                }

                // Reached only after all thirteen fields match, including both being null.
                return true;
            }
        }
    }

    /**
     * Any ChartConfig or subclass instance passes. Overriding this in a subclass is the only way
     * to keep that subclass from comparing equal to a plain ChartConfig.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChartConfig;
    }

    /**
     * Folds each field into a running total by multiplying by 59 and adding the field's hash, in
     * the same field order as equals. Equal objects therefore always produce equal hashes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $refreshInterval = this.getRefreshInterval();
        // A null field adds 43 instead of a hash. For example, with refreshInterval and dataId
        // both null, the result becomes 1*59+43=102 and then 102*59+43=6061.
        result = result * 59 + ($refreshInterval == null ? 43 : $refreshInterval.hashCode());
        Object $dataId = this.getDataId();
        result = result * 59 + ($dataId == null ? 43 : $dataId.hashCode());
        Object $chartCode = this.getChartCode();
        result = result * 59 + ($chartCode == null ? 43 : $chartCode.hashCode());
        Object $chartName = this.getChartName();
        result = result * 59 + ($chartName == null ? 43 : $chartName.hashCode());
        Object $chartLabel = this.getChartLabel();
        result = result * 59 + ($chartLabel == null ? 43 : $chartLabel.hashCode());
        Object $chartType = this.getChartType();
        result = result * 59 + ($chartType == null ? 43 : $chartType.hashCode());
        Object $chartSubType = this.getChartSubType();
        result = result * 59 + ($chartSubType == null ? 43 : $chartSubType.hashCode());
        Object $chartWidth = this.getChartWidth();
        result = result * 59 + ($chartWidth == null ? 43 : $chartWidth.hashCode());
        Object $chartHeight = this.getChartHeight();
        result = result * 59 + ($chartHeight == null ? 43 : $chartHeight.hashCode());
        Object $routeUrl = this.getRouteUrl();
        result = result * 59 + ($routeUrl == null ? 43 : $routeUrl.hashCode());
        Object $chartExt = this.getChartExt();
        result = result * 59 + ($chartExt == null ? 43 : $chartExt.hashCode());
        Object $chartIcon = this.getChartIcon();
        result = result * 59 + ($chartIcon == null ? 43 : $chartIcon.hashCode());
        Object $backgroundColor = this.getBackgroundColor();
        result = result * 59 + ($backgroundColor == null ? 43 : $backgroundColor.hashCode());
        // After thirteen multiplications by 59, int arithmetic usually overflows. It wraps
        // silently rather than throwing, so negative results are normal and still deterministic.
        return result;
    }
}

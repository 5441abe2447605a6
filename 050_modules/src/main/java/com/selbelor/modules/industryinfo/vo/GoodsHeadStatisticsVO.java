/*
 * Carries sales totals as BigDecimal values: total units, units from live streams, units from
 * videos, and a minimum and maximum sales amount. Lombok generates the getters and setters.
 */
package com.selbelor.modules.industryinfo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

@Getter
@Setter
@ToString(callSuper = true)
public class GoodsHeadStatisticsVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "总销量(件)")
    private BigDecimal salesNum;

    @ApiModelProperty(value = "直播销量(件)")
    private BigDecimal salesNumLive;

    @ApiModelProperty(value = "视频销量(件)")
    private BigDecimal salesNumVideo;

    @ApiModelProperty(value = "总销售额(最低)")
    private BigDecimal salesAmountMin;

    @ApiModelProperty(value = "总销售额(最高)")
    private BigDecimal salesAmountMax;

    public GoodsHeadStatisticsVO() {
    }

    /**
     * Arguments follow the field order. The no-argument constructor leaves every total null.
     */
    public GoodsHeadStatisticsVO(BigDecimal salesNum, BigDecimal salesNumLive, BigDecimal salesNumVideo, BigDecimal salesAmountMin, BigDecimal salesAmountMax) {
        this.salesNum = salesNum;
        this.salesNumLive = salesNumLive;
        this.salesNumVideo = salesNumVideo;
        this.salesAmountMin = salesAmountMin;
        this.salesAmountMax = salesAmountMax;
    }
}

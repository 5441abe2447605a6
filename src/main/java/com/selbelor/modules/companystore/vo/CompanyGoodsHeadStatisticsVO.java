/*
 * Carries one goods item's sales and exposure figures for a period, filled by Lombok's @Data
 * accessors. The sales amount is held as a minimum–maximum range rather than a single total.
 */
package com.selbelor.modules.companystore.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CompanyGoodsHeadStatisticsVO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "商品ID")
    private String goodsId;
    /**
     * salesNum is the total count; salesNumLive and salesNumVideo split it by channel.
     */
    @ApiModelProperty(value = "总销量(件)")
    private BigDecimal salesNum;
    @ApiModelProperty(value = "直播销量(件)")
    private BigDecimal salesNumLive;
    @ApiModelProperty(value = "视频销量(件)")
    private BigDecimal salesNumVideo;
    /**
     * salesAmountMin and salesAmountMax together bound the sales amount as a range.
     */
    @ApiModelProperty(value = "总销售额(最低)")
    private BigDecimal salesAmountMin;
    @ApiModelProperty(value = "总销售额(最高)")
    private BigDecimal salesAmountMax;
    @ApiModelProperty(value = "浏览量")
    private BigDecimal browsesNum;
    @ApiModelProperty(value = "关联达人数")
    private BigDecimal topmanNum;
    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;
    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;
    /**
     * queryDay and statisticTime are kept as strings, so no date or number parsing happens here.
     */
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;
    @ApiModelProperty(value = "日期")
    private String statisticTime;

}

/*
 * Carries one product's sales statistics, documented for Swagger: total, live and video unit
 * sales, a low-to-high range for total sales amount, views, and counts of linked influencers,
 * videos and live streams, plus the query span in days and the statistics date. Lombok @Data
 * generates the accessors, equals, hashCode and toString, and the class holds no logic.
 */
package com.selbelor.modules.goods.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class GoodsHeadStatisticsVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "商品ID")
    private String goodsId;

    /**总销量*/
    @ApiModelProperty(value = "总销量(件)")
    private BigDecimal salesNum;

    /**直播销量*/
    @ApiModelProperty(value = "直播销量(件)")
    private BigDecimal salesNumLive;

    /**视频销量*/
    @ApiModelProperty(value = "视频销量(件)")
    private BigDecimal salesNumVideo;

    /**总销售额(最低)*/
    @ApiModelProperty(value = "总销售额(最低)")
    private BigDecimal salesAmountMin;

    /**总销售额(最高)*/
    @ApiModelProperty(value = "总销售额(最高)")
    private BigDecimal salesAmountMax;

    /**浏览量*/
    @ApiModelProperty(value = "浏览量")
    private BigDecimal browsesNum;

    /**关联达人数*/
    @ApiModelProperty(value = "关联达人数")
    private BigDecimal topmanNum;

    /**关联视频数*/
    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;

    /**关联直播数*/
    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;

    /**
     * Query span and date are plain strings, so nothing here parses or range-checks them.
     */
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;

    @ApiModelProperty(value = "日期")
    private String statisticTime;
}

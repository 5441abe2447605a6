/*
 * Holds one video's record for a product: the video and its creator, publish time, sales, price, a
 * minimum and maximum sales-amount range and engagement counts, linked to the product by goodsId;
 * @Data generates accessors and value methods.
 */
package com.selbelor.modules.goods.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GoodsVideoRecordVO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "视频ID")
    private java.lang.String videoId;
    @ApiModelProperty(value = "视频信息")
    private java.lang.String videoInfo;
    @ApiModelProperty(value = "达人ID")
    private java.lang.String topmanId;
    @ApiModelProperty(value = "达人名称")
    private java.lang.String topmanName;
    @ApiModelProperty(value = "发布时间")
    private java.util.Date videoPublishTime;
    @ApiModelProperty(value = "销量")
    private java.math.BigDecimal salesNum;
    @ApiModelProperty(value = "售价")
    private java.math.BigDecimal price;
    @ApiModelProperty(value = "单视频销售额(最低)")
    private java.math.BigDecimal salesAmountMin;
    @ApiModelProperty(value = "单视频销售额(最高)")
    private java.math.BigDecimal salesAmountMax;
    @ApiModelProperty(value = "点赞数")
    private java.math.BigDecimal likeNum;
    @ApiModelProperty(value = "评论数")
    private java.math.BigDecimal commentsNum;
    @ApiModelProperty(value = "转发数")
    private java.math.BigDecimal forwardNum;
    @ApiModelProperty(value = "商品ID")
    private java.lang.String goodsId;

}

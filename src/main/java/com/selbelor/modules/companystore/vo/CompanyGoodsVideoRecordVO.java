/*
 * Carries one video's record for a goods item: the video, the topman who posted it and when, its
 * sales count and price, a lowest and highest sales amount kept as two separate bounds with no
 * ordering check, and like, comment and forward counts, with Swagger labels for the API docs.
 */
package com.selbelor.modules.companystore.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every instance field, and,
 * with no final fields, a no-argument constructor.
 */
@Data
public class CompanyGoodsVideoRecordVO {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 视频ID
     */
    @ApiModelProperty(value = "视频ID")
    private String	videoId;

    /**
     * 视频信息
     */
    @ApiModelProperty(value = "视频信息")
    private String	videoInfo;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    private String	topmanId;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称")
    private String	topmanName;

    /**
     * 发布时间
     */
    @ApiModelProperty(value = "发布时间")
    private Date	videoPublishTime;

    /**
     * 销量
     */
    @ApiModelProperty(value = "销量")
    private BigDecimal	salesNum;

    /**
     * 售价
     */
    @ApiModelProperty(value = "售价")
    private BigDecimal	price;

    /**
     * 单视频销售额(最低)
     */
    @ApiModelProperty(value = "单视频销售额(最低)")
    private BigDecimal	salesAmountMin;

    /**
     * 单视频销售额(最高)
     */
    @ApiModelProperty(value = "单视频销售额(最高)")
    private BigDecimal	salesAmountMax;

    /**
     * 点赞数
     */
    @ApiModelProperty(value = "点赞数")
    private BigDecimal	likeNum;

    /**
     * 评论数
     */
    @ApiModelProperty(value = "评论数")
    private BigDecimal	commentsNum;

    /**
     * 转发数
     */
    @ApiModelProperty(value = "转发数")
    private BigDecimal	forwardNum;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID")
    private String	goodsId;
}

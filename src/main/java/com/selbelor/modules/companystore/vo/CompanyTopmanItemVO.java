package com.selbelor.modules.companystore.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A talent row of the talent list of a company goods or store: one order line of the talent (with
 * its live or video), merged per talent into its sales, lives and videos.
 */
@Data
public class CompanyTopmanItemVO {

    @ApiModelProperty(value = "平台")
    private String platform;

    @ApiModelProperty(value = "达人ID")
    private String topmanId;

    @ApiModelProperty(value = "达人头像")
    private String avatar;

    @ApiModelProperty(value = "达人名称")
    private String name;

    @ApiModelProperty(value = "带货口碑")
    private BigDecimal goodsWom;

    @ApiModelProperty(value = "粉丝数量")
    private BigDecimal fansNum;

    @ApiModelProperty(value = "内容类型")
    private String contentType;

    @ApiModelProperty(value = "联系方式")
    private String mobile;

    @ApiModelProperty(value = "商品ID")
    private String goodsId;

    @ApiModelProperty(value = "直播ID")
    private String liveId;

    @ApiModelProperty(value = "视频ID")
    private String videoId;

    @ApiModelProperty(value = "商品件数")
    private BigDecimal goodsNum;

    @ApiModelProperty(value = "售价")
    private BigDecimal price;

    @ApiModelProperty(value = "销量(件)")
    private BigDecimal salesNum;

    @ApiModelProperty(value = "销售额(最低)")
    private BigDecimal salesAmountMin;

    @ApiModelProperty(value = "销售额(最高)")
    private BigDecimal salesAmountMax;

    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;

    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;
}

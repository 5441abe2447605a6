/*
 * Carries one product row for a goods listing: platform, identifiers, display fields, commission
 * and sales figures, and a collection flag; Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.goods.vo;

import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class GoodsVO implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4911877796266016810L;

    @ApiModelProperty(value = "电商平台")
    private Integer platform;

    @ApiModelProperty(value = "商品ID")
    private String goodsId;

    @ApiModelProperty(value = "商品图片")
    private Object imageUrl;

    @ApiModelProperty(value = "商品名称")
    private String title;

    @ApiModelProperty(value = "商品价格")
    private String priceRange;

    @ApiModelProperty(value = "佣金比例")
    private String cosRatio;

    /**
     * Only these five figures carry OrderTagId values, numbered 3 through 7 in field order.
     */
    @OrderTagId(3)
    @ApiModelProperty(value = "总销量(件)")
    private String totalSales;

    @OrderTagId(4)
    @ApiModelProperty(value = "直播销量")
    private String livesSales;

    @OrderTagId(5)
    @ApiModelProperty(value = "视频销量")
    private String videosSales;

    @OrderTagId(6)
    @ApiModelProperty(value = "关联直播数")
    private String livesNum;

    @OrderTagId(7)
    @ApiModelProperty(value = "关联视频数")
    private String videosNum;

    @ApiModelProperty(value = "sign")
    private String detailUrl;

    @ApiModelProperty(value = "是否收藏")
    private Integer isCollection;

}

/*
 * Serializable bean holding one shop's data for API responses. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and Swagger annotations describe each field; the five
 * count and amount fields also carry @OrderTagId numbers.
 */
package com.selbelor.modules.store.vo;

import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ShopVO implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after recompiling, as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4911877796266016810L;

    @ApiModelProperty(value = "ID")
    private String id;

    @ApiModelProperty(value = "电商平台")
    private Integer platform;

    @ApiModelProperty(value = "店铺ID")
    private String shopId;

    @ApiModelProperty(value = "店铺logo")
    private String shopLogo;

    @ApiModelProperty(value = "店铺名称")
    private String shopName;

    @ApiModelProperty(value = "主营类目")
    private String shopCategory;

    /**
     * Metrics are held as String, so any number formatting is done by whoever fills them.
     */
    @OrderTagId(1)
    @ApiModelProperty(value = "销量")
    private String salesNum;

    @OrderTagId(0)
    @ApiModelProperty(value = "销售额")
    private String salesAmount;

    @OrderTagId(3)
    @ApiModelProperty(value = "商品总数")
    private String goodsNum;

    @OrderTagId(4)
    @ApiModelProperty(value = "关联视频数")
    private String videosNum;

    @OrderTagId(5)
    @ApiModelProperty(value = "关联直播数")
    private String livesNum;

    @ApiModelProperty("sign")
    private String detailUrl;

    @ApiModelProperty(value = "是否收藏")
    private Integer isCollection;

    /**
     * As a Boolean wrapper this can be null, and Lombok names its getter getIsAdd().
     */
    @ApiModelProperty(value = "是否添加")
    private Boolean isAdd;
}

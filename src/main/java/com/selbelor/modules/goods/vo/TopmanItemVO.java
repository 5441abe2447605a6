/*
 * Carries one talent's profile and sales figures as a plain data object, with Swagger labels
 * documenting each field for API docs.
 */
package com.selbelor.modules.goods.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class TopmanItemVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "平台")
    private String platform;
    @ApiModelProperty(value = "达人ID")
    private String topmanId;
    @ApiModelProperty(value = "抖音号")
    private String tiktokNo;
    @ApiModelProperty(value = "达人头像")
    private String avatar;
    @ApiModelProperty(value = "达人名称")
    private String name;
    @ApiModelProperty(value = "达人性别")
    private String topmanSex;
    @ApiModelProperty(value = "达人等级")
    private String topmanLevel;
    @ApiModelProperty(value = "达人地域")
    private String region;
    @ApiModelProperty(value = "带货口碑")
    private String goodsWom;
    @ApiModelProperty(value = "信用分")
    private String creditScore;
    /**
     * Counts and amounts use BigDecimal, so equals also compares scale; compareTo compares value
     * alone.
     */
    @ApiModelProperty(value = "粉丝数量")
    private BigDecimal fansNum;
    @ApiModelProperty(value = "内容类型")
    private String contentType;
    @ApiModelProperty(value = "带货品类")
    private String goodsCategory;
    @ApiModelProperty(value = "销量(件)")
    private BigDecimal salesNum;
    @ApiModelProperty(value = "售价")
    private BigDecimal price;
    /**
     * Sales amount is given as a lower and upper bound rather than one figure.
     */
    @ApiModelProperty(value = "销售额(最低)")
    private BigDecimal salesAmountMin;
    @ApiModelProperty(value = "销售额(最高)")
    private BigDecimal salesAmountMax;
    @ApiModelProperty(value = "推广商品数")
    private BigDecimal goodsNum;
    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;
    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;
    /**
     * The day count is held as text, not a number.
     */
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;

    /**
     * Both flags start as the string "0" on every new instance, so an unset flag reads "0" rather
     * than null.
     */
    @ApiModelProperty(value = "是否收藏")
    private String isCollection = "0";
    @ApiModelProperty(value = "是否添加")
    private String isAdded = "0";
}

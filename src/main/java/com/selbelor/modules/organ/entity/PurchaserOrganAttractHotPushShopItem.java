/*
 * Maps one row of the mcn_purchaser_organ_attract_shop table to a MyBatis-Plus entity holding a
 * shop's platform, category, query period, logo, name and ID, order figures and scores, linked to
 * a parent record through headId. Each field is bound to its column by @TableField, and Swagger
 * annotations describe it for the API model. The five spare fbk columns are stored but kept out of
 * JSON by @JsonIgnore. Lombok generates the accessors, so callers fill instances with chained
 * setters.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("mcn_purchaser_organ_attract_shop")
@ApiModel(value = "mcn_purchaser_organ_attract_shop对象", description = "招商团长热推店铺数据")
public class PurchaserOrganAttractHotPushShopItem extends BaseEntity {
    /** 平台 */
    @TableField(value = "platform")
    @ApiModelProperty(value = "平台", position = 1)
    private String platform;
    /** 头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;
    /** 经营类目*/
    @TableField(value = "category")
    @ApiModelProperty(value = "经营类目", position = 2)
    private String category;
    /** 经营类目id*/
    @TableField(value = "category_id")
    @ApiModelProperty(value = "经营类目id", position = 3)
    private String categoryId;
    /** 查询时间*/
    @TableField(value = "days")
    @ApiModelProperty(value = "查询时间", position = 4)
    private String days;
    /** 店铺logo图*/
    @TableField(value = "logo")
    @ApiModelProperty(value = "店铺logo", position = 5)
    private String logo;
    /** 店铺名称*/
    @ApiModelProperty(value = "店铺名称", position = 14)
    @TableField(value = "shop_name")
    private String shopName;
    /** 店铺ID*/
    @ApiModelProperty(value = "店铺ID", position = 15)
    @TableField(value = "shop_id")
    private String shopId;

    /** 出单商品数*/
    @ApiModelProperty(value = "出单商品数", position = 19)
    @TableField(value = "single_goods_num")
    private BigDecimal singleGoodsNum;

    /** 出单达人数*/
    @ApiModelProperty(value = "出单达人数", position = 15)
    @TableField(value = "talent_num")
    private BigDecimal talentNum;

    /** 出单gmv*/
    @ApiModelProperty(value = "出单GMV", position = 19)
    @TableField(value = "gmv")
    private String gmv;

    /** 备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 16)
    private String remark;

    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

    /** 体验分*/
    @ApiModelProperty(value = "体验分", position = 23)
    @TableField(value = "experience_branch")
    private String experienceBranch;

    /** 月销量*/
    @ApiModelProperty(value = "体验分", position = 24)
    @TableField(value = "month_sales")
    private String monthSales;
}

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

/**
 * @Description: mcn_purchaser_organ_attract_goods对象
 */
@Data
@Accessors(chain = true)
@TableName("mcn_purchaser_organ_attract_goods")
@ApiModel(value = "mcn_purchaser_organ_attract_goods对象", description = "招商团长热推商品数据")
public class PurchaserOrganAttractHotPushGoodsItem extends BaseEntity {

    /**
     * 平台
     */
    @TableField("platform")
    @ApiModelProperty(value = "平台", position = 1)
    private String  platform;
    /**
     * 头表ID
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String  headId;
    /**
     * 经营类目
     */
    @TableField("category")
    @ApiModelProperty(value = "经营类目", position = 2)
    private String  category;
    /**
     * 天数
     */
    @TableField("days")
    @ApiModelProperty(value = "天数", position = 3)
    private String  days;
    /**
     * 经营类目id
     */
    @TableField("category_id")
    @ApiModelProperty(value = "经营类目id", position = 4)
    private String  categoryId;
    /**
     * 商品logo
     */
    @TableField("logo")
    @ApiModelProperty(value = "商品logo", position = 5)
    private String  logo;
    /**
     * 商品标题
     */
    @ApiModelProperty(value = "商品标题", position = 6)
    @TableField("title")
    private String  title;
    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", position = 7)
    @TableField("goods_id")
    private String  goodsId;
    /**
     * 售价
     */
    @ApiModelProperty(value = "售价", position = 8)
    @TableField("price")
    private BigDecimal price;
    /**
     * 出单达人数
     */
    @ApiModelProperty(value = "出单达人数", position = 9)
    @TableField("talent_num")
    private BigDecimal talentNum;
    /**
     * 出单数量
     */
    @ApiModelProperty(value = "出单数量", position = 10)
    @TableField("quantity")
    private String  quantity;
    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 11)
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk1")
    @JsonIgnore
    private String  fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk2")
    @JsonIgnore
    private String  fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk3")
    @JsonIgnore
    private String  fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk4")
    @JsonIgnore
    private String  fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk5")
    @JsonIgnore
    private String  fbk5;
}

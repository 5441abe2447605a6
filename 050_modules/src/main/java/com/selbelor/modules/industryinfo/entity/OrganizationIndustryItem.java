/*
 * Maps one row of the mcn_organization_topman_item table to a Java object through MyBatis-Plus.
 * Each field is bound to its column by @TableField, not by its own name, so goodsSealAmount reads
 * and writes goods_deal_amount. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes each setter return this, so several values can be set
 * in one chained expression. Swagger lists the fields in order of their position values, 1 through
 * 31.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: MCN达人表信息行表
 */
@TableName("mcn_organization_topman_item")
@ApiModel(value = "mcn_organization_topman_item对象", description = "MCN-机构管理头表信息")
@Data
@Accessors(chain = true)
public class OrganizationIndustryItem extends BaseEntity {

    /** 头表ID */
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;

    /** 头像 */
    @TableField("topman_avatar")
    @ApiModelProperty(value = "头像", position = 2)
    private String topmanAvatar;

    /** 达人ID */
    @TableField("topman_id")
    @ApiModelProperty(value = "达人ID", position = 3)
    private String topmanId;

    /** 名称 */
    @TableField("name")
    @ApiModelProperty(value = "名称", position = 4)
    private String name;

    /** 性别 */
    @TableField("sex")
    @ApiModelProperty(value = "性别", position = 5)
    private String sex;

    /** 地域 */
    @TableField("region")
    @ApiModelProperty(value = "地域", position = 6)
    private String region;

    /** 商品橱窗 */
    @TableField("goods_showcase")
    @ApiModelProperty(value = "商品橱窗", position = 7)
    private String goodsShowcase;

    /** 合作模式 */
    @TableField("cooperation_mode")
    @ApiModelProperty(value = "合作模式", position = 8)
    private Long cooperationMode;

    /** 带货口碑 */
    @TableField("goods_wom")
    @ApiModelProperty(value = "带货口碑", position = 9)
    private String goodsWom;

    /** 粉丝数 */
    @TableField("fans_num")
    @ApiModelProperty(value = "粉丝数", position = 10)
    private BigDecimal fansNum;

    /** 内容类型 */
    @TableField("content_type")
    @ApiModelProperty(value = "内容类型", position = 11)
    private String contentType;

    /** 带货品类 */
    @TableField("goods_category")
    @ApiModelProperty(value = "带货品类", position = 12)
    private String goodsCategory;

    /** 推广商品数 */
    @TableField("popularize_goods")
    @ApiModelProperty(value = "推广商品数", position = 13)
    private BigDecimal popularizeGoods;

    /** 带货天数 */
    @TableField("commerce_days")
    @ApiModelProperty(value = "带货天数", position = 14)
    private BigDecimal commerceDays;

    /** 合作店铺 */
    @TableField("cooperation_store")
    @ApiModelProperty(value = "合作店铺", position = 15)
    private String cooperationStore;

    /** 平均带货商品价格 */
    @TableField("goods_price_avg")
    @ApiModelProperty(value = "平均带货商品价格", position = 16)
    private BigDecimal goodsPriceAvg;

    /** 商品交易总额 */
    @TableField("goods_deal_amount")
    @ApiModelProperty(value = "商品交易总额", position = 17)
    private BigDecimal goodsSealAmount;

    /** 达人报价（视频1条） */
    @TableField("price_60s_video")
    @ApiModelProperty(value = "达人报价（视频1条）", position = 18)
    private BigDecimal price60sVideo;

    /** 达人报价（直播1小时） */
    @TableField("price_60s_live")
    @ApiModelProperty(value = "达人报价（直播1小时）", position = 19)
    private BigDecimal price60sLive;

    /** 联系方式 */
    @TableField("mobile")
    @ApiModelProperty(value = "联系方式", position = 20)
    private String mobile;

    /** 备注 */
    @ApiModelProperty(value = "备注", position = 21)
    @TableField("remark")
    private String remark;

    /**
     * The ten fbk fields are String columns fbk1 to fbk10, described only as spare fields, and
     * Swagger lists them after remark at positions 22 through 31.
     */
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk1")
    private String fbk1;

    /**
     * fbk2 takes position 23, one above fbk1, and keeping positions unique and rising keeps the
     * Swagger field order stable.
     */
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk3")
    private String fbk3;

    /**
     * Like every fbk field, fbk4 is declared as a String, so whatever it holds is read and written
     * as text.
     */
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk5")
    private String fbk5;

    /**
     * fbk6 is position 27, five past remark's 21 plus one, so the spare block stays contiguous.
     */
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField("fbk6")
    private String fbk6;

    /**
     * fbk7 maps to column fbk7 at position 28.
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField("fbk7")
    private String fbk7;

    /**
     * fbk8 maps to column fbk8 at position 29.
     */
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField("fbk8")
    private String fbk8;

    /**
     * fbk9 maps to column fbk9 at position 30.
     */
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField("fbk9")
    private String fbk9;

    /**
     * fbk10 ends the list at position 31, so a field added after it would take position 32 to keep
     * the order.
     */
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField("fbk10")
    private String fbk10;

}

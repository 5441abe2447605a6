/*
 * Maps one row of table mcn_xhs_organ_signer_talent, a talent record under a head record, through
 * MyBatis-Plus, with Swagger metadata for API docs. Lombok generates accessors, chainable setters
 * and equality. Besides the inherited BaseEntity columns, it stores the talent's profile, audience
 * counts and price quotes. The fbk1 to fbk10 columns are still read and written by MyBatis-Plus,
 * but Jackson leaves them out of JSON.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * With chain = true, each setter returns this, so calls can be chained. Because callSuper = false,
 * equals and hashCode compare only the fields declared here, so two rows that differ only in
 * inherited BaseEntity fields are equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_xhs_organ_signer_talent对象", description="小红书机构模块")
@TableName("mcn_xhs_organ_signer_talent")
public class XhsPurchaserOrganSignerTalent extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the head record this talent row belongs to. Several rows can share one
     * headId.
     */
    @ApiModelProperty(value = "头表信息id", position = 2)
    @TableField("head_id")
    private String headId;

    @ApiModelProperty(value = "达人id", position = 3)
    @TableField("topman_id")
    private String topmanId;

    @ApiModelProperty(value = "达人名称", position = 3)
    @TableField("topman_name")
    private String topmanName;

    @ApiModelProperty(value = "达人logo", position = 4)
    @TableField("topman_logo")
    private String topmanLogo;

    /**
     * The Java field and the column name use the same spelling as given, so a rename must change
     * both together.
     */
    @ApiModelProperty(value = "达人分类", position = 5)
    @TableField("topman_categoty")
    private String topmanCategoty;

    @ApiModelProperty(value = "达人标签", position = 5)
    @TableField("topman_tags")
    private String topmanTags;

    @ApiModelProperty(value = "达人地域", position = 6)
    @TableField("topman_regoin")
    private String topmanRegoin;

    @ApiModelProperty(value = "达人类型", position = 6)
    @TableField("user_type")
    private String userType;

    /**
     * Counts are held as BigDecimal rather than long, so compare them with compareTo, not equals,
     * because equals also checks scale. A null column gives null here.
     */
    @ApiModelProperty(value = "粉丝总数", position = 7)
    @TableField("fan_num")
    private BigDecimal fanNum;

    @ApiModelProperty(value = "赞藏数", position = 8)
    @TableField("praise_num")
    private BigDecimal praiseNum;

    @ApiModelProperty(value = "商业笔记数", position = 9)
    @TableField("business_num")
    private BigDecimal businessNum;

    @ApiModelProperty(value = "图文报价", position = 10)
    @TableField("picture_price")
    private BigDecimal picturePrice;

    @ApiModelProperty(value = "视频报价", position = 11)
    @TableField("video_price")
    private BigDecimal videoPrice;

    /**
     * Unlike the picture and video quotes, this quote, the market quote and recentPlay are
     * Strings, so callers must parse them before doing arithmetic.
     */
    @ApiModelProperty(value = "专场报价", position = 11)
    @TableField("special_price")
    private String specialPrice;

    @ApiModelProperty(value = "拼场报价", position = 11)
    @TableField("market_price")
    private String marketPrice;

    @ApiModelProperty(value = "近期带货场次", position = 11)
    @TableField("recent_play")
    private String recentPlay;

    @ApiModelProperty(value = "客单价", position = 17)
    @TableField("customer_price")
    private BigDecimal customerPrice;

    /**
     * Typed as Object, so callers must check or cast its runtime type before use.
     */
    @ApiModelProperty(value = "备注", position = 12)
    @TableField("remark")
    private Object remark;
    /**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 13)
	@TableField("fbk1")
	@JsonIgnore
	private String fbk1;

    /**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 14)
	@TableField("fbk2")
	@JsonIgnore
	private String fbk2;

    /**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 15)
	@TableField("fbk3")
	@JsonIgnore
	private String fbk3;

    /**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 16)
	@TableField("fbk4")
	@JsonIgnore
	private String fbk4;

    /**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 17)
	@TableField("fbk5")
	@JsonIgnore
	private String fbk5;

    /**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 18)
	@TableField("fbk6")
	@JsonIgnore
	private String fbk6;

    /**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 19)
	@TableField("fbk7")
	@JsonIgnore
	private String fbk7;

    /**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 20)
	@TableField("fbk8")
	@JsonIgnore
	private String fbk8;

    /**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 21)
	@TableField("fbk9")
	@JsonIgnore
	private String fbk9;

    /**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 22)
	@TableField("fbk10")
	@JsonIgnore
	private String fbk10;


}

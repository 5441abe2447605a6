/*
 * Maps one row of purchase_bidding_talk_price_continue, a round-of-talks record that points to its
 * bidding head through head_id. The round (talkPriceStage), opened flag (openFlg, column open_Flg)
 * and quoter count (quotaNumber) are all strings capped at 50 characters, so any comparison or
 * arithmetic on them has to parse them first. endTime uses the same yyyy-MM-dd HH:mm:ss pattern
 * for Jackson output (in GMT+8), fastjson and Spring form binding, so one value such as 2024-01-05
 * 18:00:00 reads the same on every path. The Lombok chained setters return the entity, so calls
 * can be strung together.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_talk_price_continue对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_bidding_talk_price_continue")
@ApiModel(value = "purchase_bidding_talk_price_continue对象", description = "多伦报价记录表")
public class PurchaseBiddingTalkPriceContinue extends BaseHeadEntity {

    /**
     * Serialized instances stay compatible when the class is recompiled only while this id stays
     * 1L. Changing it makes previously serialized copies fail to deserialize, and the id covers
     * the fields inherited from BaseHeadEntity as well as the ones declared here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @ApiModelProperty(value = "头ID", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 轮次
     */
    @ApiModelProperty(value = "轮次", position = 3)
    @TableField(value = "talk_price_stage")
    @SrmLength(max = 50)
    private String talkPriceStage;
    /**
     * 截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "截止时间", position = 4)
    @TableField(value = "end_time")
    private Date endTime;
    /**
     * 是否已开启
     */
    @ApiModelProperty(value = "是否已开启", position = 3)
    @TableField(value = "open_Flg")
    @SrmLength(max = 50)
    private String openFlg;
    /**
     * 报价人数
     */
    @ApiModelProperty(value = "报价人数", position = 3)
    @TableField(value = "quota_number")
    @SrmLength(max = 50)
    private String quotaNumber;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 5)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 6)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}

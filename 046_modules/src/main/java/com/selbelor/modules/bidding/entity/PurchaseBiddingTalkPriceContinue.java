/*
 * Maps one row of the purchase_bidding_talk_price_continue table through MyBatis-Plus, recording a
 * single round of a multi-round bidding quotation. The row links to its parent by headId and holds
 * the round label, a deadline, an opened flag and a quoter count, all but the deadline stored as
 * strings. Ten spare string columns, fbk1 to fbk10, are carried as-is. Lombok generates all
 * accessors, and the annotations drive persistence, API schema and JSON formatting together, so a
 * field's rules live only on its declaration.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, the Lombok equals and hashCode compare only fields declared here:
 * two rows with different inherited ids but equal headId, round and other fields compare equal.
 */
@Data
@TableName("purchase_bidding_talk_price_continue")
@Tag(name = "purchase_bidding_talk_price_continue对象", description = "多伦报价记录表")
@EqualsAndHashCode(callSuper = false)
public class PurchaseBiddingTalkPriceContinue extends BaseHeadEntity {

    /**
     * Pins the serialization id so adding fields here does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

	/**头ID*/
	@Schema(description = "头ID")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**轮次*/
	@Schema(description = "轮次")
	@TableField(value = "talk_price_stage")
	@SrmLength(max = 50)
	private String talkPriceStage;
	/**截止时间*/
	@Schema(description = "截止时间")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "end_time")
	private Date endTime;
	/**是否已开启*/
	@Schema(description = "是否已开启")
	@TableField(value = "open_Flg")
	@SrmLength(max = 50)
	private String openFlg;
	/**报价人数*/
	@Schema(description = "报价人数")
	@TableField(value = "quota_number")
	@SrmLength(max = 50)
	private String quotaNumber;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}

/*
 * Maps one row of the purchase_bidding_notice table through MyBatis-Plus, with each field bound to
 * the column named in its TableField annotation and the remaining columns inherited from
 * BaseHeadEntity. Lombok generates the accessors, and chained setters return the entity, so new
 * PurchaseBiddingNotice().setHeadId("h1").setNoticeStatus("0") builds a row in one expression.
 * Yes/no flags and the notice status are strings such as "0" or "1", not booleans. Java field
 * names can differ from their columns: bidWinNotice is stored in is_bid_win_notice. The content
 * fields carry no SrmLength cap, while most other strings carry one of 50 or 100. bidWinEndTime
 * uses yyyy-MM-dd HH:mm:ss for both JSON and form binding, with JSON rendered in GMT+8, so an
 * instant at midnight UTC is written as 08:00:00 that day.
 */
package com.selbelor.modules.bidding.entity;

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
 * @Description: purchase_bidding_notice对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_bidding_notice")
@ApiModel(value = "purchase_bidding_notice对象", description = "招标通知")
public class PurchaseBiddingNotice extends BaseHeadEntity {

	/**
	 * Java serialization compares this value when reading a serialized instance back, and a
	 * mismatch fails with InvalidClassException. It is a fixed 1 rather than a computed value, so
	 * adding or removing the fields below does not by itself change it.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@ApiModelProperty(value = "头id",position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	/**项目Id*/
	@TableField(value = "project_id")
	@ApiModelProperty(value = "项目Id",position = 2)
	@SrmLength(max = 50)
	private String projectId;

	/**分包行号*/
	@TableField(value = "head_item")
	@ApiModelProperty(value = "分包行号",position = 2)
	@SrmLength(max = 100)
	private String headItem;

	/**分包名称*/
	@TableField(value = "head_name")
	@ApiModelProperty(value = "分包名称",position = 2)
	@SrmLength(max = 100)
	private String headName;

	/**单据状态：0：新建，1：已发布*/
	@ApiModelProperty(value = "单据状态：0：新建，1：已发布",position = 4)
	@TableField(value = "notice_status")
	@SrmLength(max = 100)
	private String noticeStatus;

	/**是否发布中标公告：0：否，1：是*/
	@ApiModelProperty(value = "是否发布中标公告，0：否、1：是",position = 3)
	@TableField(value = "is_bid_win_notice")
	@SrmLength(max = 100)
	private String bidWinNotice;

	/**中标公告范围*/
	@ApiModelProperty(value = "中标公告范围",position = 4)
	@TableField(value = "bid_win_scope")
	@SrmLength(max = 100)
	private String bidWinScope;

	/**中标公告内容*/
	@ApiModelProperty(value = "中标公告内容",position = 5)
	@TableField(value = "bid_win_content")
	private String bidWinContent;

	/**公示截止时间*/
	@ApiModelProperty(value = "公示截止时间",hidden = true)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bid_win_end_time")
	private Date bidWinEndTime;

	/**是否发布中标通知书：0：否，1：是*/
	@ApiModelProperty(value = "是否发布中标通知书，0：否、1：是",position = 6)
	@TableField(value = "is_bid_win_notification")
	@SrmLength(max = 100)
	private String bidWinNotification;

	/**中标通知书内容*/
	@ApiModelProperty(value = "中标通知书内容",position = 7)
	@TableField(value = "bid_win_notification_content")
	private String bidWinNotificationContent;

	/**是否发布未中标通知书：0：否，1：是*/
	@ApiModelProperty(value = "是否发布未中标通知书，0：否、1：是",position = 8)
	@TableField(value = "is_bid_fail_notification")
	@SrmLength(max = 100)
	private String bidFailNotification;

	/**未中标通知书内容*/
	@ApiModelProperty(value = "未中标通知书内容",position = 9)
	@TableField(value = "bid_fail_notification_content")
	private String bidFailNotificationContent;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 10)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 11)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 12)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 13)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 14)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 15)
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;

	/**通知供应商*/
	@ApiModelProperty(value = "通知供应商",position = 16)
	@TableField(value = "notice_supplier")
	@SrmLength(max = 100)
	private String noticeSupplier;
}

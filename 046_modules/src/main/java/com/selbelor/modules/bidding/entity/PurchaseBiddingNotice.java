/*
 * Maps one row of the purchase_bidding_notice table to an entity through MyBatis-Plus, with each
 * field bound to its column by @TableField. A row records, per package line of a project, the
 * notice status and whether win notices, win notifications and fail notifications are published,
 * along with their content. Flag fields are strings ("0" or "1", per their schema descriptions).
 * Short fields carry an SrmLength maximum, while the three content fields carry none. The
 * publicity end time uses the same "yyyy-MM-dd HH:mm:ss" pattern for Jackson JSON (read in GMT+8)
 * and for Spring parameter binding, so clients must send that exact format.
 */
package com.selbelor.modules.bidding.entity;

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
 * Lombok generates the accessors, toString, equals and hashCode here. Because callSuper is false,
 * equality compares only the fields declared in this class. Two notices that differ only in fields
 * inherited from BaseHeadEntity therefore count as equal, which matters if instances are put into
 * sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_bidding_notice")
@Tag(name = "purchase_bidding_notice对象", description = "招标通知")
public class PurchaseBiddingNotice extends BaseHeadEntity {
/**
 * Fixed at 1L so that serialized forms stay readable across builds. Adding or removing fields will
 * not change this value automatically, so old serialized data can still be read after such edits.
 */
private static final long serialVersionUID = 1L;

    /**头id*/
    @Schema(description = "头id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**项目Id*/
    @TableField(value = "project_id")
    @Schema(description = "项目Id")
    @SrmLength(max = 50)
    private String projectId;
    /**分包行号*/
    @TableField(value = "head_item")
    @Schema(description = "分包行号")
    @SrmLength(max = 100)
    private String headItem;
    /**分包名称*/
    @TableField(value = "head_name")
    @Schema(description = "分包名称")
    @SrmLength(max = 100)
    private String headName;
    /**单据状态*/
    @Schema(description = "单据状态：0：新建，1：已发布")
    @TableField(value = "notice_status")
    @SrmLength(max = 100)
    private String noticeStatus;
    /**是否发布中标公告*/
    @Schema(description = "是否发布中标公告，0：否、1：是")
    @TableField(value = "is_bid_win_notice")
    @SrmLength(max = 100)
    private String bidWinNotice;
    /**中标公告范围*/
    @Schema(description = "中标公告范围")
    @TableField(value = "bid_win_scope")
    @SrmLength(max = 100)
    private String bidWinScope;
    /**中标公告内容*/
    @Schema(description = "中标公告内容")
    @TableField(value = "bid_win_content")
    private String bidWinContent;
    /**公示截止时间*/
    @Schema(description = "公示截止时间",hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bid_win_end_time")
    private Date bidWinEndTime;
    /**是否发布中标通知书*/
    @Schema(description = "是否发布中标通知书，0：否、1：是")
    @TableField(value = "is_bid_win_notification")
    @SrmLength(max = 100)
    private String bidWinNotification;
    /**中标通知书内容*/
    @Schema(description = "中标通知书内容")
    @TableField(value = "bid_win_notification_content")
    private String bidWinNotificationContent;
    /**是否发布未中标通知书*/
    @Schema(description = "是否发布未中标通知书，0：否、1：是")
    @TableField(value = "is_bid_fail_notification")
    @SrmLength(max = 100)
    private String bidFailNotification;
    /**未中标通知书的内容*/
    @Schema(description = "未中标通知书内容")
    @TableField(value = "bid_fail_notification_content")
    private String bidFailNotificationContent;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /**通知供应商*/
    @Schema(description = "通知供应商")
    @TableField(value = "notice_supplier")
    @SrmLength(max = 100)
    private String noticeSupplier;

}

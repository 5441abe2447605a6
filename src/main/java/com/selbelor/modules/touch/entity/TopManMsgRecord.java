/*
 * Maps one row of mcn_top_man_msg_record through MyBatis-Plus, holding a task's message to a
 * creator together with who sent it, its send, reply and failure state, and a snapshot of the
 * creator's metrics. Lombok generates the accessors, chained setters, equals and hashCode, and
 * Jackson and Spring annotations fix how some date fields are written and bound. Swagger
 * annotations describe the fields for the API docs.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because of chain = true, each generated setter returns this, so calls such as
 * setTaskId(a).setSendStatus(b) can be chained. Because callSuper = false, equals and hashCode
 * ignore BaseEntity's fields, so two records that differ only in inherited fields compare equal.
 */
@Data
@TableName("mcn_top_man_msg_record")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_top_man_msg_record对象", description = "达人消息记录")
public class TopManMsgRecord extends BaseEntity {
    /**
     * A fixed serialization version id keeps the serialized form's id from being computed from the
     * class structure, so adding a field does not change it.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "对应的任务id", position = 2)
    @TableField(value = "task_id")
    private String taskId;
    @ApiModelProperty(value = "子账号", position = 3)
    @TableField(value = "sub_account")
    private String subAccount;
    @ApiModelProperty(value = "员工姓名", position = 4)
    @TableField(value = "employee_name")
    private String employeeName;
    @ApiModelProperty(value = "员工工号", position = 5)
    @TableField(value = "employee_no")
    private String employeeNo;
    @ApiModelProperty(value = "部门编号", position = 6)
    @TableField(value = "dept_no")
    private String deptNo;
    @ApiModelProperty(value = "部门名称", position = 7)
    @TableField(value = "dept_name")
    private String deptName;
    @ApiModelProperty(value = "达人id", position = 8)
    @TableField(value = "topman_id")
    private String topmanId;
    @ApiModelProperty(value = "关联id", position = 9)
    @TableField(value = "relation_id")
    private String relationId;
    @ApiModelProperty(value = "消息内容id", position = 10)
    @TableField(value = "msg_id")
    private String msgId;
    @ApiModelProperty(value = "联系状态", position = 11)
    @TableField(value = "send_status")
    @Dict(dicCode = "topManMsgSendStatus")
    private String sendStatus;
    @ApiModelProperty(value = "发出消息的时间", position = 12)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "send_time")
    private Date sendTime;
    /**
     * This field has no format annotations, so its JSON form and parameter binding follow whatever
     * global Jackson and Spring settings apply, not the pattern used on sendTime.
     */
    @TableField(value = "late_send_time")
    private Date lateSendTime;
    @ApiModelProperty(value = "回复状态", position = 13)
    @TableField(value = "reply_status")
    @Dict(dicCode = "topManMsgReplyStatus")
    private String replyStatus;
    @ApiModelProperty(value = "回复内容", position = 14)
    @TableField(value = "reply_content")
    private String replyContent;
    @ApiModelProperty(value = "回复时间", position = 15)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "reply_time")
    private String replyTime;
    @ApiModelProperty(value = "备注", position = 16)
    @TableField(value = "remark")
    private String remark;
    @TableField(value = "topman_name")
    private String topmanName;
    @TableField(value = "fans_num")
    private String fansNum;
    @TableField(value = "avatar")
    private String avatar;
    @TableField(value = "watching_number")
    private String watchingNumber;
    @ApiModelProperty(value = "video_play_avg")
    private String videoPlayAvg;
    @TableField(value = "live_count")
    private String liveCount;
    @TableField(value = "likes_avg")
    private String likesAvg;
    @TableField(value = "live_sale_avg")
    private String liveSaleAvg;
    @TableField(value = "promote_item_count")
    private String promoteItemCount;
    @TableField(value = "platform")
    private String platform;
    /**
     * The column names here carry an is_ prefix that the field names drop. Because the fields are
     * Strings, Lombok generates getSubAdd, getTurn and getPush, while isAdded below keeps the
     * prefix and gets getIsAdded.
     */
    @TableField(value = "is_sub_add")
    @Dict(dicCode = "msgTopManSource")
    private String subAdd;
    @TableField(value = "is_turn")
    private String turn;
    @TableField(value = "is_push")
    private String push;
    @TableField(value = "star_id")
    private String starId;
    @TableField(value = "live_status")
    private String liveStatus;
    @TableField(value = "msg_content")
    private String msgContent;
    @TableField(value = "search_context")
    private String searchContext;
    /**
     * The counts are boxed Integers, so a null column stays null instead of becoming 0. Callers
     * doing arithmetic on them must handle null.
     */
    @TableField(value = "send_count")
    private Integer sendCount;
    @TableField(value = "reply_count")
    private Integer replyCount;
    @TableField(value = "is_deleted")
    private Integer deleted;
    @TableField(value = "topman_region")
    private String topmanRegion;
    @TableField(value = "is_added")
    private String isAdded;
    /**
     * The metric ranges are stored as low and high BigDecimal pairs, which keeps decimal values
     * exact. Nothing in this class checks that low is at most high.
     */
    @ApiModelProperty(value = "短视频GPM-最低", position = 20)
    @TableField(value = "video_gpm_low")
    private BigDecimal videoGpmLow;
    @ApiModelProperty(value = "短视频GPM-最高", position = 21)
    @TableField(value = "video_gpm_high")
    private BigDecimal videoGpmHigh;
    @ApiModelProperty(value = "视频播放量")
    @TableField(value = "play_median")
    private BigDecimal playMedian;
    @ApiModelProperty(value = "单视频销售额-最低", position = 22)
    @TableField(value = "video_sale_low")
    private BigDecimal videoSaleLow;
    @ApiModelProperty(value = "单视频销售额-最高", position = 23)
    @TableField(value = "video_sale_high")
    private BigDecimal videoSaleHigh;
    @ApiModelProperty(value = "直播GPM-最低", position = 15)
    @TableField(value = "live_gpm_low")
    private BigDecimal liveGpmLow;
    @ApiModelProperty(value = "直播GPM-最高", position = 16)
    @TableField(value = "live_gpm_high")
    private BigDecimal liveGpmHigh;
    @ApiModelProperty(value = "直播场均销售额-最低", position = 17)
    @TableField(value = "live_sale_low")
    private BigDecimal liveSaleLow;
    @ApiModelProperty(value = "直播场均销售额-最高", position = 18)
    @TableField(value = "live_sale_high")
    private BigDecimal liveSaleHigh;
    @ApiModelProperty(value = "30日销售额-最高", position = 25)
    @TableField(value = "sale_d30_high")
    private BigDecimal saleD30High;
    @ApiModelProperty(value = "30日销售额-最低", position = 26)
    @TableField(value = "sale_d30_low")
    private BigDecimal saleD30Low;
    @ApiModelProperty(value = "达人性别", position = 7)
    @TableField(value = "topman_sex")
    private String topmanSex;
    @ApiModelProperty(value = "达人等级", position = 8)
    @TableField(value = "topman_level")
    private String topmanLevel;
    /**
     * exist = false keeps these two fields out of the SQL that MyBatis-Plus generates, so they are
     * never read from or written to the table. They only carry values in memory and in JSON.
     */
    @TableField(exist = false)
    private String topmanGenderId;
    @TableField(exist = false)
    private String topmanLevelId;
    @TableField(value = "uid")
    private String uid;
    @TableField(value = "touch_type")
    private String touchType;
    @TableField(value = "contact")
    private String contact;
    @TableField(value = "failure_reason")
    private String failureReason;
    @TableField(value = "failure_code")
    private String failureCode;
    @TableField(value = "failure_time")
    private Date failureTime;
    @TableField(value = "topman_code")
    private String topmanCode;
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable="purchase_organization_info",dicText="concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "公司")
    @TableField(value = "company")
    private String company;
    @ApiModelProperty(value = "公司名称")
    @TableField(value = "company_name")
    private String companyName;
    /**
     * Like lateSendTime, this field has no JSON or binding format annotations.
     */
    @TableField(value = "push_time")
    private Date pushTime;

}

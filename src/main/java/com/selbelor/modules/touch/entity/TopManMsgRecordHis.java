/*
 * Maps one row of table mcn_top_man_msg_record_his (a past message sent in a task and its reply)
 * to a MyBatis-Plus entity that extends BaseEntity. Lombok generates accessors, and its chained
 * setters return this, so calls can be strung together.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_top_man_msg_record_his
 */
@Data
@Accessors(chain = true)
@TableName("mcn_top_man_msg_record_his")
@ApiModel(value="mcn_top_man_msg_record_his对象", description="达人消息历史")
public class TopManMsgRecordHis extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links this message to its task; sortNum gives its position among that task's messages.
     */
    @ApiModelProperty(value = "对应的任务id",position = 2)
    @TableField(value = "task_id")
    private String taskId;

    @ApiModelProperty(value = "消息序号",position = 3)
    @TableField(value = "sort_num")
    private Integer sortNum;

    @ApiModelProperty(value = "发出消息id",position = 4)
    @TableField(value = "send_msg_id")
    private String sendMsgId;

    @ApiModelProperty(value = "发出消息消息内容",position = 5)
    @TableField(value = "send_msg_content")
    private String sendMsgContent;

    /**
     * Held as plain text with no date-format annotation, unlike replyTime below.
     */
    @TableField(value = "send_time")
    private String sendTime;

    /**
     * Holds a code from the topManMsgReplyStatus dictionary rather than free text.
     */
    @ApiModelProperty(value = "招呼回复状态",position = 6)
    @TableField(value = "reply_status")
    @Dict(dicCode = "topManMsgReplyStatus")
    private String replyStatus;

    @ApiModelProperty(value = "回复内容",position = 7)
    @TableField(value = "reply_content")
    private String replyContent;

    /**
     * The pattern and GMT+8 zone describe the text expected in this String field.
     */
    @JsonFormat(
            timezone = "GMT+8",
            pattern = "yyyy-MM-dd HH:mm:ss"
    )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "回复时间",position = 8)
    @TableField(value = "reply_time")
    private String replyTime;

    @TableField(value = "platform")
    private String platform;

    /**
     * Holds a code from the autoTouchMsgType dictionary.
     */
    @TableField(value = "msg_type")
    @Dict(dicCode = "autoTouchMsgType")
    private String msgType;

    /**
     * The is_deleted column maps to the field named deleted.
     */
    @TableField(value = "is_deleted")
    private Integer deleted;

    @TableField(value = "sub_account")
    private String subAccount;
}

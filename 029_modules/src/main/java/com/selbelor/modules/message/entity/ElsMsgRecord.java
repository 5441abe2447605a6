package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_msg_record
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_msg_record")
@ApiModel(value = "els_msg_record对象", description = "消息记录")
public class ElsMsgRecord extends BaseEntity {

    /**
     * This value only matters under Java serialization, where a stored instance is read back only
     * if its recorded serialVersionUID matches. Keep it fixed at 1L when adding or renaming
     * fields, because a different value makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 接收方子账号
     */
    @ApiModelProperty(value = "接收方子账号", position = 2)
    @TableField("sub_account")

    @SrmLength(max = 100)
    private java.lang.String subAccount;

    /**
     * 接收人ID
     */
    @ApiModelProperty(value = "接收人ID", position = 3)
    @TableField("receiver_id")

    @SrmLength(max = 50)
    private java.lang.String receiverId;

    /**
     * 接收人Name
     */
    @ApiModelProperty(value = "接收人Name", position = 4)
    @TableField("receiver_name")

    @SrmLength(max = 50)
    private java.lang.String receiverName;

    /**
     * 发送人账号
     */
    @ApiModelProperty(value = "发送人账号", position = 5)
    @TableField("send_els_account")

    @SrmLength(max = 100)
    private java.lang.String sendElsAccount;

    /**
     * 发送人子账号
     */
    @ApiModelProperty(value = "发送人子账号", position = 6)
    @TableField("send_sub_account")

    @SrmLength(max = 100)
    private java.lang.String sendSubAccount;

    /**
     * 发送人id
     */
    @ApiModelProperty(value = "发送人id", position = 7)
    @TableField("send_id")

    @SrmLength(max = 100)
    private java.lang.String sendId;

    /**
     * 发送方name
     */
    @ApiModelProperty(value = "发送方name", position = 8)
    @TableField("send_name")

    @SrmLength(max = 100)
    private java.lang.String sendName;

    /**
     * 消息内容
     */
    @ApiModelProperty(value = "消息内容", position = 9)
    @TableField("msg_content")
    private java.lang.String msgContent;

    /**
     * 消息标题
     */
    @ApiModelProperty(value = "消息标题", position = 10)
    @TableField("msg_title")

    @SrmLength(max = 100)
    private java.lang.String msgTitle;

    /**
     * 消息链接地址
     */
    @ApiModelProperty(value = "消息链接地址", position = 11)
    @TableField("link_url")
    private java.lang.String linkUrl;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 12)
    @TableField("business_type")
    @Dict("srmBusinessType")

    @SrmLength(max = 100)
    private java.lang.String businessType;

    /**
     * 操作类型
     */
    @ApiModelProperty(value = "操作类型", position = 13)
    @TableField("operate_type")
    @Dict("srmOperateType")

    @SrmLength(max = 100)
    private java.lang.String operateType;

    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间", position = 14)
    @TableField("send_time")
    private java.util.Date sendTime;

    /**
     * 阅读标志,0:未读、1:已读
     */
    @ApiModelProperty(value = "阅读标志,0:未读、1:已读", position = 15)
    @TableField("handle_flag")
    @Dict("srmHandleFlag")

    @SrmLength(max = 100)
    private java.lang.String handleFlag;

    /**
     * 阅读时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "阅读时间", position = 16)
    @TableField("handle_time")
    private java.util.Date handleTime;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 17)
    @TableField("fbk1")

    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 18)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField("fbk3")

    @SrmLength(max = 100)
    private java.lang.String fbk3;


    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField("fbk4")

    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField("fbk5")

    @SrmLength(max = 100)
    private java.lang.String fbk5;

}

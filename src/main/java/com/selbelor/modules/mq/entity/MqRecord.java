package com.selbelor.modules.mq.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 消息推送记录，id 为消息id
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("els_mq_record")
public class MqRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Together with the business type and the operation type, this ties the message to the
     * document it was sent for.
     */
    @Schema(description = "业务单据id")
    @TableField("business_id")
    private String businessId;

    @Schema(description = "业务类型")
    @TableField("business_type")
    private String businessType;

    @Schema(description = "操作类型")
    @TableField("opt_type")
    private String optType;

    @Schema(description = "消息分组")
    @TableField("msg_group")
    private String msgGroup;

    @Schema(description = "消息类型（主题），重试时按它找消费者")
    @TableField("msg_type")
    private String msgType;

    @Schema(description = "消息体")
    @TableField("msg_body")
    private String msgBody;

    @Schema(description = "消息内容")
    @TableField("msg_content")
    private String msgContent;

    /**
     * Three codes share this column. Compare them as strings, since the pending code is the text 0
     * and not a number.
     */
    @Schema(description = "消息状态：unconsumed未消费，consumed已消费；0为待处理")
    @TableField("msg_status")
    private String msgStatus;

    @Schema(description = "错误信息")
    @TableField("error_info")
    private String errorInfo;
}

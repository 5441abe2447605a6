package com.selbelor.modules.workorder.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工单沟通记录：一条回复、关闭、验证、催办或评分说明，以及发给服务方的结果。
 */
@Data
@TableName("work_order_record")
@EqualsAndHashCode(callSuper = false)
public class WorkOrderRecord extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading of records serialized under the old
     * one.
     */
    private static final long serialVersionUID = 1L;

    /** 所属工单id */
    @TableField("head_id")
    private String headId;

    /** 内容类型：我方或服务方 */
    @TableField("content_type")
    private String contentType;

    /** 内容 */
    @TableField("content")
    private String content;

    /** 发送状态 */
    @TableField("send_status")
    private String sendStatus;

    /** 发送失败原因 */
    @TableField("error_msg")
    private String errorMsg;
}

package com.selbelor.modules.dingTalk.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 钉钉流程待办：一条审批待办发给一个执行人的记录（钉钉任务id即 ddInstanceId）
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("dd_flow_dai_ban_info")
public class DdFlowDaiBanInfo extends BaseEntity {
    /**
     * There is one row per executor. Rows sent together share ddInstanceId, and status changes go
     * by ddInstanceId, so all of them change together.
     */
    private static final long serialVersionUID = 1L;

    /** 业务单据id */
    @TableField("business_id")
    private String businessId;
    /** 流程类型（DingTalkFlowTypeEnum 的 value） */
    @TableField("topic_type")
    private String topicType;
    /** 审批任务id */
    @TableField("task_id")
    private Long taskId;
    /** 流程编码 */
    @TableField("process_code")
    private String processCode;
    /** 待办主题 */
    @TableField("source_name")
    private String sourceName;
    /** 执行人（子账号） */
    @TableField("assigned_user_id")
    private String assignedUserId;
    /** 钉钉待办任务id */
    @TableField("dd_instance_id")
    private String ddInstanceId;
    /** 待办状态：0 待办，1 已办，2 已取消 */
    @TableField("dai_ban_status")
    private String daiBanStatus;
}

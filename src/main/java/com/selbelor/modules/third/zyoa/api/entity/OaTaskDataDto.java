package com.selbelor.modules.third.zyoa.api.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 待办数据存储：推送到协同办公（OA）的待办
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("oa_task_data")
public class OaTaskDataDto extends BaseEntity {
    /**
     * equals and hashCode include the inherited BaseEntity fields as well as these columns,
     * because callSuper is true.
     */
    private static final long serialVersionUID = 1L;

    /** 待办ID */
    @TableField("task_id")
    private String taskId;
    /** 标题 */
    @TableField("title")
    private String title;
    /** 状态 */
    @TableField("state")
    private String state;
    /** 待办人（第三方系统用户ID） */
    @TableField("third_receiver_id")
    private String thirdReceiverId;
}

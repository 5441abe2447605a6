package com.selbelor.common.system.base.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 单据状态记录
 *
 * One row per status a document reached: which document (businessType, businessId), the status,
 * the operation that led to it and when. businessStatus_dictText carries the translated status
 * text for display and is not stored.
 */
@Data
@Accessors(chain = true)
@TableName("els_status_log")
public class ElsStatusLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Schema(description = "ID")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Filled from the current tenant on insert when not set. This class does not extend
     * ParentEntity, so it declares its own id and els_account.
     */
    @Schema(description = "租户ID", hidden = true)
    @TableField(value = "els_account", fill = FieldFill.INSERT)
    private String elsAccount;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField("business_type")
    private String businessType;

    /**
     * 业务单据ID
     */
    @Schema(description = "业务单据ID")
    @TableField("business_id")
    private String businessId;

    /**
     * 业务操作
     */
    @Schema(description = "业务操作")
    @TableField("business_operation")
    private String businessOperation;

    /**
     * 业务状态
     */
    @Schema(description = "业务状态")
    @TableField("business_status")
    private String businessStatus;

    /**
     * Not a column. It holds the display text of businessStatus for the response only. The
     * underscore in the name makes the JSON key businessStatus_dictText.
     */
    @TableField(exist = false)
    private String businessStatus_dictText;

    /**
     * 状态时间
     */
    @Schema(description = "状态时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField("status_date")
    private Date statusDate;

    /**
     * 操作时间
     */
    @Schema(description = "操作时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField("operation_date")
    private Date operationDate;

    @Schema(description = "删除标识", hidden = true)
    @TableLogic
    @TableField(value = "is_deleted", fill = FieldFill.INSERT)
    private Integer deleted;
}

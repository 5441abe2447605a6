/*
 * Maps one row of the complaint_advice_record table through MyBatis-Plus, each row holding one
 * piece of content under a parent identified by headId, with the side it belongs to (0 ours, 1 the
 * other party), its send status (0 unsent, 1 sent, 2 failed), an error message and five spare text
 * columns. Every field except headId also carries an Excel column name with width 15. errorMsg is
 * declared as Object rather than String, so callers must check or cast its runtime type before
 * treating it as text.
 */
package com.selbelor.modules.advice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * As with the operation record, callSuper = false makes equals and hashCode compare only the
 * fields declared here, so two rows with the same head, content and status compare equal even when
 * their inherited fields differ.
 */
@Data
@TableName("complaint_advice_record")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "complaint_advice_record对象", description = "投诉建议记录")
public class ComplaintAdviceRecord extends BaseEntity {
    /**
     * Kept at 1L so serialized instances stay readable across compatible field additions; changing
     * it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    private String headId;

    /**
     * 内容
     */
    @Excel(name = "内容", width = 15)
    @TableField(value = "content")
    @Schema(description = "内容")
    private String content;

    /**
     * 内容属方：0我方，1对方
     */
    @Excel(name = "内容属方：0我方，1对方", width = 15)
    @TableField(value = "content_type")
    @Schema(description = "内容属方：0我方，1对方")
    private String contentType;

    /**
     * 发送状态 0未发送，1已发送，2发送失败
     */
    @Excel(name = "发送状态 0未发送，1已发送，2发送失败", width = 15)
    @TableField(value = "send_status")
    @Schema(description = "发送状态 0未发送，1已发送，2发送失败")
    private String sendStatus;

    /**
     * errorMsg
     */
    @Excel(name = "错误信息", width = 15)
    @TableField(value = "error_msg")
    @Schema(description = "错误信息")
    private Object errorMsg;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
}

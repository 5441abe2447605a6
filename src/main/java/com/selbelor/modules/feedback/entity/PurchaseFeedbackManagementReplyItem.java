/*
 * Maps one row of the table purchase_feedback_management_replay_item to an object holding a reply
 * to a feedback message, linked by headId to its head record. Lombok generates accessors whose
 * setters return this for chaining. Equals and hashCode compare only the fields declared here, not
 * those of BaseEntity. The @Excel fields become export columns, @SrmLength caps each string's
 * length, and @Dict ties feedbackStatus to the feedbackStatus dictionary.
 */
package com.selbelor.modules.feedback.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 反馈消息回复记录
 */
@Data
@Accessors(chain = true)
@TableName("purchase_feedback_management_replay_item")
@ApiModel(value = "purchase_feedback_management_replay_item对象", description = "反馈回复记录列表")
@EqualsAndHashCode(callSuper = false)
public class PurchaseFeedbackManagementReplyItem extends BaseEntity {
    /**
     * Fixes the serialization version so that changing the fields does not by itself make earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 表头ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商ELS账号
     */
    @Excel(name = "供应商ELS账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 状态
     */
    @Excel(name = "状态", width = 15)
    @TableField(value = "feedback_status")
    @ApiModelProperty(value = "状态", position = 4)
    @Dict(dicCode = "feedbackStatus")
    @SrmLength(max = 2)
    private String feedbackStatus;

    /**
     * 反馈内容
     */
    @Excel(name = "反馈内容", width = 15)
    @TableField(value = "feedback_content")
    @ApiModelProperty(value = "反馈内容", position = 5)
    @SrmLength(max = 1000)
    private String feedbackContent;

    /**
     * 回复内容
     */
    @Excel(name = "回复内容", width = 15)
    @TableField(value = "msg_content")
    @ApiModelProperty(value = "回复内容", position = 6)
    @SrmLength(max = 1000)
    private String msgContent;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 7)
    @SrmLength(max = 50)
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 8)
    @SrmLength(max = 50)
    private String updateById;

    /**
     * Fields fbk1 to fbk7 are generic extension columns with the same 50-character cap; each
     * appears in exports under its own column name as the header, in API positions 9 to 15.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max = 50)
    private String fbk1;

    /**
     * The column name, header and API label are the same here, so renaming this field means
     * updating all three annotations together.
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 50)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 50)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 50)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 50)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 50)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 50)
    private String fbk7;

    /**
     * 单据关联ID
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "单据关联ID", position = 51)
    private String relationId;

    /**
     * With exist = false, MyBatis-Plus leaves this out of the generated insert, update and select
     * statements, so it holds only what code sets and is otherwise null.
     */
    @TableField(exist = false)
    private Integer participateQuantity;
}

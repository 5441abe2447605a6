/*
 * Maps one reply record to the table sale_feedback_management_replay_item through MyBatis-Plus,
 * with each field bound to its snake_case column by @TableField. Lombok generates the accessors
 * and toString, and its setters return this, so values can be set in one chained call. Equality
 * and hashCode use only the fields declared here and ignore those inherited from BaseEntity, so
 * two rows that differ only in inherited fields compare equal. Every field except headId carries
 * @Excel and becomes a 15-wide export column; headId is documented in Swagger but never exported.
 * feedbackStatus is linked to the feedbackStatus dictionary code and has a @SrmLength limit of 2,
 * while the two content fields have a limit of 1000 and the remaining fields 50.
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
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 反馈回复记录列表
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_feedback_management_replay_item")
@ApiModel(value="sale_feedback_management_replay_item对象", description="反馈回复记录列表")
public class SaleFeedbackManagementReplyItem extends BaseEntity{
    /**
     * Fixed at 1L so that the class's serialization version does not change when its fields
     * change; Java serialization rejects a stream whose stored version differs from this value, so
     * changing it would stop older serialized instances from being read.
     */
    private static final long serialVersionUID = 1L;

    /**头表ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**供应商ELS账号*/
    @Excel(name = "供应商ELS账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**状态*/
    @Excel(name = "状态", width = 15)
    @TableField("feedback_status")
    @Dict(dicCode = "feedbackStatus")
    @ApiModelProperty(value = "状态", position = 4)
    @SrmLength(max = 2)
    private String feedbackStatus;
    /**反馈内容*/
    @Excel(name = "反馈内容", width = 15)
    @TableField("feedback_content")
    @ApiModelProperty(value = "反馈内容", position = 5)
    @SrmLength(max = 1000)
    private String feedbackContent;
    /**回复内容*/
    @Excel(name = "回复内容", width = 15)
    @TableField("msg_content")
    @ApiModelProperty(value = "回复内容", position = 6)
    @SrmLength(max = 1000)
    private String msgContent;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 7)
    @SrmLength(max = 50)
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 8)
    @SrmLength(max = 50)
    private String updateById;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max = 50)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 50)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 50)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 50)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 50)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 50)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 50)
    private String fbk7;
}

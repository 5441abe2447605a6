/*
 * Holds one feedback header row, mapped by MyBatis-Plus to table
 * purchase_feedback_management_head, with each field bound to the column named in its @TableField.
 * Lombok generates accessors whose setters return this, so calls can be chained. It also generates
 * toString and an equals/hashCode that compare only the fields declared here and ignore anything
 * inherited from BaseEntity. The businessType, publicStatus and feedbackStatus codes are tied
 * through @Dict to the dictionaries feedbackBusinessType, srmSendStatus and feedbackStatus. Only
 * feedbackStatus is exported as an Excel column, and @SrmLength limits it to 2 characters.
 * publishTime is written to JSON and read from request parameters as yyyy-MM-dd HH:mm:ss, with
 * JSON in GMT+8.
 */
package com.selbelor.modules.feedback.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 反馈管理
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_feedback_management_head")
@ApiModel(value = "purchase_feedback_management_head对象", description = "反馈管理")
public class PurchaseFeedbackManagementHead extends BaseEntity {
    /**
     * Java serialization compares this value when it reads an instance back, so keep it at 1L when
     * adding or removing fields. With the same value, data written before a field was added still
     * reads, and the new field takes its default (null here). Changing the value makes every
     * previously serialized instance fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    private String templateNumber;

    /**
     * 模板名称
     */

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;

    /**
     * 模板版本
     */

    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private String templateVersion;

    /**
     * 模板账号
     */

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;

    /**
     * 反馈单号
     */

    @TableField(value = "feedback_number")
    @ApiModelProperty(value = "反馈单号", position = 6)
    private String feedbackNumber;

    /**
     * 单据关联ID
     */

    @TableField(value = "relation_id")
    @ApiModelProperty(value = "单据关联ID", position = 7)
    private String relationId;

    /**
     * 业务单号
     */

    @TableField(value = "business_number")
    @ApiModelProperty(value = "业务单号", position = 8)
    private String businessNumber;

    /**
     * 业务单据ID
     */

    @TableField(value = "business_id")
    @ApiModelProperty(value = "业务单据ID", position = 9)
    private String businessId;

    /**
     * 业务描述
     */

    @TableField(value = "business_desc")
    @ApiModelProperty(value = "业务描述", position = 10)
    private String businessDesc;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型", position = 11)
    @Dict(dicCode = "feedbackBusinessType")
    private String businessType;

    /**
     * 事项标题
     */

    @TableField(value = "item_title")
    @ApiModelProperty(value = "事项标题", position = 12)
    private String itemTitle;

    /**
     * 反馈事项
     */

    @TableField(value = "feedback_item")
    @ApiModelProperty(value = "反馈事项", position = 13)
    private String feedbackItem;

    /**
     * 发布状态
     */
    @TableField(value = "public_status")
    @ApiModelProperty(value = "发布状态", position = 14)
    @Dict(dicCode = "srmSendStatus")
    private String publicStatus;

    /**
     * 状态
     */
    @Excel(name = "状态", width = 15)
    @TableField(value = "feedback_status")
    @Dict(dicCode = "feedbackStatus")
    @ApiModelProperty(value = "状态", position = 15)
    @SrmLength(max = 2)
    private String feedbackStatus;

    /**
     * 回复内容
     */
    @TableField(value = "reply_content")
    @ApiModelProperty(value = "回复内容", position = 16)
    private String replyContent;

    /**
     * 备注
     */
    @TableField(value = "remarks")
    @ApiModelProperty(value = "备注", position = 17)
    private String remarks;

    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 18)
    private Date publishTime;

    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 19)
    private String toElsAccount;

    /**
     * 创建人ID
     */
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 20)
    private String createById;

    /**
     * 当前处理人ID
     */
    @TableField(value = "current_by_id")
    @ApiModelProperty(value = "当前处理人ID", position = 21)
    private String currentById;

    /**
     * 修改人ID
     */
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 22)
    private String updateById;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 23)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 24)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 25)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 26)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 27)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 28)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 29)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 30)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 31)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 32)
    private String fbk10;

}

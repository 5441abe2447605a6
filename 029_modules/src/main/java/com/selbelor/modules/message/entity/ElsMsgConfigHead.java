/*
 * Holds one row of the els_msg_config_head table as a MyBatis-Plus entity. A row pairs a business
 * type and an operate type with who is notified on the purchase and sale sides, plus optional
 * scripts for each side, a remark, a status and ten spare text columns. Lombok's @Data generates
 * the accessors, and its equals and hashCode use only the fields declared here, not those
 * inherited from BaseEntity. Each @TableField names the column its field maps to, @Dict names a
 * dictionary code for the field, and @SrmLength sets the maximum length that validator checks.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: els_msg_config_head
 */
@Data
@TableName("els_msg_config_head")
@ApiModel(value = "els_msg_config_head对象", description = "消息配置头")
public class ElsMsgConfigHead extends BaseEntity {

    /**
     * Kept fixed so that serialized instances stay compatible when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "business_type")
    @ApiModelProperty(position = 2, value = "业务类型")
    @Dict("srmBusinessType")
    @SrmLength(max = 100)
    private String businessType;

    /**
     * Several fields share Swagger position 3, so position alone does not order them in the
     * generated docs.
     */
    @TableField(value = "operate_type")
    @ApiModelProperty(position =3, value = "操作类型")
    @Dict("srmOperateType")
    @SrmLength(max = 100)
    private String operateType;

    @TableField(value = "job_function")
    @ApiModelProperty(position = 3, value = "职能")
    @Dict("JobFunction")
    @SrmLength(max = 100)
    private String jobFunction;

    @TableField(value = "purchase_notice_obj")
    @ApiModelProperty(position = 3, value = "采购方通知对象")
    @SrmLength(max = 100)
    @Dict("purchaseNoticeObj")
    private String purchaseNoticeObj;

    /**
     * Allows up to 1000 characters, ten times the 100 allowed for the notice-object fields beside
     * it.
     */
    @TableField(value = "purchase_assignee")
    @ApiModelProperty(position = 3, value = "采购方指定人")
    @SrmLength(max = 1000)
    private String purchaseAssignee;

    @TableField(value = "purchase_script")
    @ApiModelProperty(position = 3, value = "采购方自定义脚本")
    private String purchaseScript;

    @TableField(value = "sale_notice_obj")
    @ApiModelProperty(position = 3, value = "供应方通知对象")
    @SrmLength(max = 100)
    @Dict("saleNoticeObj")
    private String saleNoticeObj;

    @TableField(value = "sale_script")
    @ApiModelProperty(position = 3, value = "供应方自定义脚本")
    private String saleScript;

    @TableField(value = "remark")
    @ApiModelProperty(position = 4, value = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    @TableField(value = "status")
    @Dict("yn")
    private String status;

    /**
     * fbk1 to fbk10 share the same 100-character limit and take Swagger positions 5 to 14 in
     * order.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(position = 5, value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(position = 6, value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(position = 7, value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(position = 8, value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(position = 9, value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(position = 10, value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(position = 11, value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(position = 12, value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(position = 13, value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(position = 14, value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Follows the spare columns at position 15 with the same 100-character limit.
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(position = 15, value = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}

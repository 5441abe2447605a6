/*
 * Holds one supplier invitation code record, mapped by MyBatis-Plus to the
 * supplier_invitation_code table: who received the code, the code itself, the email and phone it
 * was sent to, its expiry date and status, the template it came from, and its approval workflow
 * fields. Lombok @Data generates the accessors, equals, hashCode and toString. Most string columns
 * carry an @SrmLength cap of 50 or 100 characters.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 邀请码
 */
@Data
@TableName("supplier_invitation_code")
@Tag(name = "supplier_invitation_code对象", description = "邀请码")
public class SupplierInvitationCode extends BaseEntity {

    /**
     * Keep this value fixed, since changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 领取人els账号
     */
    @Schema(description = "领取人els号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 领取人子账号
     */
    @Schema(description = "领取人子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 邀请码
     */
    @Schema(description = "邀请码")
    @TableField(value = "invitation_code")
    @SrmLength(max = 100)
    private String invitationCode;

    /**
     * 发送邮箱
     */
    @Schema(description = "发送邮箱")
    @TableField(value = "email")
    @SrmLength(max = 100)
    private String email;

    /**
     * 发送手机
     */
    @Schema(description = "发送手机")
    @TableField(value = "phone")
    @SrmLength(max = 100)
    private String phone;

    /**
     * 有效截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "有效截止时间")
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**
     * 状态（0-未领取，1-已领取，2-已注册，3-失效）
     */
    @Schema(description = "状态（0-未领取，1-已领取，2-已注册，3-失效）")
    @TableField(value = "status")
    @Dict("invitationStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * fbk1 through fbk10 are spare columns with no meaning in this entity, each capped at 100
     * characters.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Template number, version and name are capped at 100 characters, while templateAccount below
     * is capped at 50.
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    @Schema(description = "版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * The Java name appointType differs from the column is_appoint_type, so the explicit column
     * value must stay if the field is renamed; the "yn" dictionary code tags it as a yes or no
     * flag.
     */
    @TableField(value = "is_appoint_type")
    @Schema(description = "是否指定供应商类型")
    @Dict("yn")
    @SrmLength(max = 100)
    private String appointType;

    /**
     * With exist = false this is not a column, so MyBatis-Plus leaves it out of inserts, updates
     * and selects; it stays null unless other code sets it.
     */
    @Schema(description = "参与数量")
    @TableField(exist = false)
    private Integer participateQuantity;

    @Schema(description = "审批状态")
    @TableField(value = "audit_status")
    private String auditStatus;

    @Schema(description = "审批流程id")
    @TableField(value = "flow_id")
    private String flowId;

    @Schema(description = "工作流类型")
    @TableField(value = "work_flow_type")
    private String workFlowType;
}

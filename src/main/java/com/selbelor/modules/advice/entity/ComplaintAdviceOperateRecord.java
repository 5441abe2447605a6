/*
 * Maps one row of the complaint_advice_operate_record table through MyBatis-Plus, each row logging
 * one action on a complaint or suggestion ticket: its operation type (for example "1" for a
 * transfer, per the field's own comment), who acted and when, the project, the ticket's id, number
 * and title, the recipient and a remark, plus ten spare text columns fbk1 to fbk10. Every column
 * name is given explicitly in TableField, so renaming a Java field does not change the column it
 * maps to. The operation time is written to JSON as yyyy-MM-dd HH:mm:ss fixed to GMT+8, while
 * DateTimeFormat parses request parameters in that pattern with no zone, so that side uses the
 * server's default zone.
 */
package com.selbelor.modules.advice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors, toString, equals and hashCode; with callSuper = false, equals and
 * hashCode look only at the fields declared in this class, so two records that differ only in
 * state inherited from BaseEntity compare equal and collide in hash-based sets.
 */
@Data
@TableName("complaint_advice_operate_record")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "complaint_advice_operate_record对象", description = "投诉建议操作记录")
public class ComplaintAdviceOperateRecord extends BaseEntity {
    /**
     * Fixed at 1L so Java serialization keeps reading previously serialized records after
     * compatible changes such as added fields; an incompatible change to the fields needs a
     * different value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 操作类型：0：提交单据，1：转办单据，2：关闭单据
     */
    @Schema(description = "操作类型：0：提交单据，1：转办单据，2：关闭单据")
    @TableField(value = "operation_type")
    @Dict("adviceOptType")
    private String operationType;

    /**
     * 操作人
     */
    @Schema(description = "操作人")
    @TableField(value = "operation_person")
    private String operationPerson;

    /**
     * 操作时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "操作时间")
    @TableField(value = "operation_time")
    private Date operationTime;

    /**
     * 项目名称
     */
    @Schema(description = "项目名称")
    @TableField(value = "project_name")
    private String projectName;

    /**
     * 工单id
     */
    @Schema(description = "工单id")
    @TableField(value = "advice_id")
    private String adviceId;

    /**
     * 工单单号
     */
    @Schema(description = "工单单号")
    @TableField(value = "advice_number")
    private String adviceNumber;

    /**
     * 工单标题
     */
    @Schema(description = "工单标题")
    @TableField(value = "title")
    private String title;

    /**
     * 接收人
     */
    @Schema(description = "接收人")
    @TableField(value = "recipient")
    private String recipient;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    private String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    private String fbk10;
}

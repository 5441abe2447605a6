/*
 * Maps one row of the purchase_audit_plan table for MyBatis-Plus, with each field bound to its
 * column by @TableField. Jackson and Spring read and write the two Date fields as day-only
 * yyyy-MM-dd values through their format annotations. The Schema annotations describe each field
 * in the generated OpenAPI docs, and Lombok supplies accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared here,
 * so two plans that differ only in inherited BaseEntity fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_audit_plan")
@Tag(name = "purchase_audit_plan对象", description = "采购方审核计划")
public class PurchaseAuditPlan extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Like the other key-style strings here, headId carries an SrmLength limit of 50, narrower
     * than the 100 used for names and codes.
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @Schema(description = "toElsAccount")
    @TableField(value ="to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Schema(description = "业务账号")
    @TableField(value ="bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @Schema(description = "供应商ELS名称")
    @TableField(value ="supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    @Schema(description = "ERP供应商编码")
    @TableField(value ="supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    @Schema(description = "模板名称")
    @TableField(value ="template_name")
    @SrmLength(max = 100)
    private String templateName;

    @Schema(description = "模板账号")
    @TableField(value ="template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * As an Integer, templateNumber has no SrmLength limit and holds null when the column is null.
     */
    @Schema(description = "模板编号")
    @TableField(value ="template_number")
    private Integer templateNumber;

    @Schema(description = "模板版本")
    @TableField(value ="template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    @Schema(description = "计划事项")
    @TableField(value ="plan_item")
    @SrmLength(max = 100)
    private String planItem;

    /**
     * JsonFormat pins JSON rendering and parsing to GMT+8 at day precision, so any time of day is
     * dropped; for example, an instant at 23:30 UTC is written as the next calendar day.
     * DateTimeFormat accepts the same pattern from request parameters.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "计划事项")
    @TableField(value ="plan_time")
    private Date planTime;

    /**
     * The same day-only GMT+8 formatting as planTime applies here.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "供应商确认时间")
    @TableField(value ="supplier_confirm_time")
    private Date supplierConfirmTime;

    @Schema(description = "确认人")
    @TableField(value ="confirmed_by")
    @SrmLength(max = 100)
    private String confirmedBy;

    /**
     * At 1000, remark has the widest SrmLength limit in the class.
     */
    @Schema(description = "备注")
    @TableField(value ="remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk10 each map to a column of the same name with a limit of 100.
     */
    @Schema(description = "备用字段1")
    @TableField(value ="fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "备用字段2")
    @TableField(value ="fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "备用字段3")
    @TableField(value ="fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "备用字段4")
    @TableField(value ="fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "备用字段5")
    @TableField(value ="fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "备用字段6")
    @TableField(value ="fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "备用字段7")
    @TableField(value ="fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "备用字段8")
    @TableField(value ="fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "备用字段9")
    @TableField(value ="fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "备用字段10")
    @TableField(value ="fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * relationId shares the 50 limit used by headId.
     */
    @Schema(description = "relationId")
    @TableField(value ="relation_id")
    @SrmLength(max = 50)
    private String relationId;

}

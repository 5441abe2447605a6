/*
 * Maps one row of the sale_audit_plan table to a MyBatis-Plus entity, binding each field to its
 * column by the @TableField name rather than by the field name. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so fields are read and written only through
 * those accessors. Each String carries an @SrmLength cap that sets how long it may be: 50 for
 * headId, toElsAccount, busAccount and relationId, 1000 for remark, and 100 for the rest,
 * including fbk1 to fbk10. templateNumber is an Integer and has no length cap. Both Date fields go
 * out as JSON in yyyy-MM-dd form in GMT+8 and bind from request values in the same pattern, so the
 * time of day is not carried in either direction.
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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_audit_plan对象
 */

@Data
@TableName("sale_audit_plan")
@Tag(name = "sale_audit_plan对象", description = "供应商审核计划")
public class SaleAuditPlan extends BaseEntity {
    /**
     * Java serialization compares this value between a stream and the loaded class and throws
     * InvalidClassException when they differ. Keeping it fixed at 1L lets added fields still
     * deserialize, but it also means an incompatible change will not be flagged unless the number
     * is changed by hand.
     */
    private static final long serialVersionUID = 1L;
    
    /**headId*/
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max=50)
    private String headId;
    /**toElsAccount*/
    @Schema(description = "toElsAccount")
    @TableField(value = "to_els_account")
    @SrmLength(max=50)
    private String toElsAccount;
    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max=50)
    private String busAccount;
    /**供应商ELS名称*/
    @Schema(description = "供应商ELS名称")
    @TableField(value = "supplier_name")
    @SrmLength(max=100)
    private String supplierName;
    /**ERP供应商编码*/
    @Schema(description = "ERP供应商编码")
    @TableField(value = "supplier_code")
    @SrmLength(max=100)
    private String supplierCode;
    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max=100)
    private String templateName;
    /**模板账号*/
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max=100)
    private String templateAccount;
    /**模板编号*/
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    private Integer templateNumber;
    /**模板版本*/
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max=100)
    private String templateVersion;
    /**计划事项*/
    @Schema(description = "计划事项")
    @TableField(value = "plan_item")
    @SrmLength(max=100)
    private String planItem;
    /**计划时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "计划事项")
    @TableField(value = "plan_time")
    private Date planTime;
    /**供应商确认时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "供应商确认时间")
    @TableField(value = "supplier_confirm_time")
    private Date supplierConfirmTime;
    /**确认人*/
    @Schema(description = "确认人")
    @TableField(value = "confirmed_by")
    @SrmLength(max=100)
    private String confirmedBy;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max=1000)
    private String remark;
    /**备用字段1*/
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max=100)
    private String fbk1;
    /**备用字段2*/
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    @SrmLength(max=100)
    private String fbk2;
    /**备用字段3*/
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max=100)
    private String fbk3;
    /**备用字段4*/
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max=100)
    private String fbk4;
    /**备用字段5*/
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max=100)
    private String fbk5;
    /**备用字段6*/
    @Schema(description = "备用字段6")
    @TableField(value = "fbk6")
    @SrmLength(max=100)
    private String fbk6;
    /**备用字段7*/
    @Schema(description = "备用字段7")
    @TableField(value = "fbk7")
    @SrmLength(max=100)
    private String fbk7;
    /**备用字段8*/
    @Schema(description = "备用字段8")
    @TableField(value = "fbk8")
    @SrmLength(max=100)
    private String fbk8;
    /**备用字段9*/
    @Schema(description = "备用字段9")
    @TableField(value = "fbk9")
    @SrmLength(max=100)
    private String fbk9;
    /**备用字段10*/
    @Schema(description = "备用字段10")
    @TableField(value = "fbk10")
    @SrmLength(max=100)
    private String fbk10;
    /**relationId*/
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max=50)
    private String relationId;
}

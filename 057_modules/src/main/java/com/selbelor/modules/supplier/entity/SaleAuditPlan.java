/*
 * Holds one supplier audit plan row, mapped by MyBatis-Plus to the sale_audit_plan table with each
 * field bound to a named column. It extends BaseEntity, which supplies the inherited columns. Most
 * string fields carry an SrmLength maximum: 50 for the ids and account fields, 1000 for the
 * remark, and 100 for the rest. The two Date fields exchange day-only text in yyyy-MM-dd form.
 * Jackson handles this for JSON bodies, and Spring does it for form and query binding. The spare
 * columns fbk1 to fbk10 have no typed meaning here, and templateNumber is stored as an Integer
 * rather than text.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters and toString. Because of chain = true, each setter returns
 * this, so calls can be chained, for example new SaleAuditPlan().setHeadId(h).setPlanItem(p). With
 * callSuper = false, equals and hashCode compare only the fields declared in this class and ignore
 * everything inherited from BaseEntity. So two plans with equal headId, supplierCode, planTime and
 * so on count as equal even when their inherited values differ. That matters when instances are
 * put in sets or used as map keys. The JSON date format pins the zone to GMT+8 instead of the
 * server default. An instant at 20:00 UTC is therefore written as the following calendar day,
 * because adding eight hours crosses midnight.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_audit_plan")
@ApiModel(value = "sale_audit_plan对象", description = "供应商审核计划")

public class SaleAuditPlan extends BaseEntity {

    /**
     * Java serialization compares this value with the one stored in a serialized stream. If the
     * number is changed, instances written earlier fail to deserialize with InvalidClassException.
     * If it is left at 1L, adding fields stays compatible, and any missing fields simply read back
     * as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @ApiModelProperty(value = "headId", position = 2)
    @TableField("head_id")
    @SrmLength(max=50)
    private java.lang.String headId;

    /**
     * toElsAccount
     */
    @ApiModelProperty(value = "toElsAccount", position = 3)
    @TableField("to_els_account")
    @SrmLength(max=50)
    private java.lang.String toElsAccount;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 4)
    @TableField("bus_account")
    @SrmLength(max=50)
    private java.lang.String busAccount;

    /**
     * 供应商ELS名称
     */
    @ApiModelProperty(value = "供应商ELS名称", position = 5)
    @TableField("supplier_name")
    @SrmLength(max=100)
    private java.lang.String supplierName;

    /**
     * ERP供应商编码
     */
    @ApiModelProperty(value = "ERP供应商编码", position = 6)
    @TableField("supplier_code")
    @SrmLength(max=100)
    private java.lang.String supplierCode;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 7)
    @TableField("template_name")
    @SrmLength(max=100)
    private java.lang.String templateName;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 8)
    @TableField("template_account")
    @SrmLength(max=100)
    private java.lang.String templateAccount;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 9)
    @TableField("template_number")
    private java.lang.Integer templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 10)
    @TableField("template_version")
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**
     * 计划事项
     */
    @ApiModelProperty(value = "计划事项", position = 11)
    @TableField("plan_item")
    @SrmLength(max=100)
    private java.lang.String planItem;

    /**
     * 计划时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "计划事项", position = 12)
    @TableField("plan_time")
    private java.util.Date planTime;

    /**
     * 供应商确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "供应商确认时间", position = 13)
    @TableField("supplier_confirm_time")
    private java.util.Date supplierConfirmTime;

    /**
     * 确认人
     */
    @ApiModelProperty(value = "确认人", position = 14)
    @TableField("confirmed_by")
    @SrmLength(max=100)
    private java.lang.String confirmedBy;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 16)
    @TableField("fbk1")
    @SrmLength(max=100)
    private java.lang.String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 17)
    @TableField("fbk2")
    @SrmLength(max=100)
    private java.lang.String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 18)
    @TableField("fbk3")
    @SrmLength(max=100)
    private java.lang.String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 19)
    @TableField("fbk4")
    @SrmLength(max=100)
    private java.lang.String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 20)
    @TableField("fbk5")
    @SrmLength(max=100)
    private java.lang.String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 21)
    @TableField("fbk6")
    @SrmLength(max=100)
    private java.lang.String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * relationId
     */
    @ApiModelProperty(value = "relationId", position = 26)
    @TableField("relation_id")
    @SrmLength(max=50)
    private java.lang.String relationId;

}

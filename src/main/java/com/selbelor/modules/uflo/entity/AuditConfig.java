/*
 * Maps one row of els_audit_config, the approval configuration for each document type, onto a
 * MyBatis-Plus entity that extends BaseEntity. Each column has an @Excel label for spreadsheet
 * import and export and an @ApiModelProperty for the Swagger model, with positions 2 to 16 in
 * declaration order. Lombok @Data generates the accessors, and @Accessors(chain = true) makes each
 * setter return this so setter calls can be chained. equals and hashCode compare only the fields
 * declared here, so two configs that differ only in BaseEntity fields compare equal.
 */
package com.selbelor.modules.uflo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 审批配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_audit_config")
@ApiModel(value = "els_audit_config对象", description = "审批配置")
public class AuditConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @Excel(name = "单据类型", width = 15)
    @ApiModelProperty(value = "单据类型", position = 2)
    @TableField("business_type")
    @Dict(dicCode="srmAuditBussinessType")
    private String businessType;

    /**
     * Stored as text, where "1" means a send check is required and "0" means it is not, as the
     * column label states.
     */
    @Excel(name = "发送检查:1-需要,0-不需要", width = 15)
    @ApiModelProperty(value = "发送检查:1-需要,0-不需要", position = 3)
    @TableField("send_check")
    private String sendCheck;

    @Excel(name = "审批后自动发送", width = 15)
    @ApiModelProperty(value = "审批后自动发送", position = 4)
    @TableField("send_after_audit")
    private String sendAfterAudit;

    @Excel(name = "流程名称", width = 15)
    @ApiModelProperty(value = "流程名称", position = 5)
    @TableField("process_name")
    private String processName;

    /**
     * Names an adapter bean, which the column label calls 适配器名称.
     */
    @Excel(name = "适配器名称", width = 15)
    @ApiModelProperty(value = "适配器名称", position = 6)
    @TableField("bean_name")
    private String beanName;

    /**
     * fbk1 to fbk10 are spare text columns, all labelled 备用字段, and this entity gives them no
     * meaning.
     */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField("fbk1")
    private String fbk1;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField("fbk2")
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk3")
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk4")
    private String fbk4;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk5")
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk6")
    private String fbk6;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk7")
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk8")
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk9")
    private String fbk9;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk10")
    private String fbk10;

}

/*
 * Maps one row of the sale_barcode_info_head table onto a MyBatis-Plus entity, binding each field
 * to its column through @TableField and inheriting the shared header columns from BaseHeadEntity.
 * Lombok @Data generates the accessors, and callSuper = false leaves inherited fields out of
 * equals and hashCode, so two heads that differ only in base fields compare equal. The same fields
 * also supply Excel titles, Swagger descriptions, @SrmLength size limits and @Dict codes for
 * status, type, yes/no and audit values. publishAudit is stored in column is_publish_audit, and
 * company and factory carry no @Excel annotation.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* @Description: 销售条码单头表
*/
@Data
@TableName("sale_barcode_info_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_barcode_info_head对象", description = "销售条码单头表")
public class SaleBarcodeInfoHead extends BaseHeadEntity {
    /**
     * Fixed serialization version: keeping it at 1L lets copies serialized before later field
     * changes still be read back, while changing it makes those copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购方账号*/
    @Excel(name = "采购方账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**模板名称*/
    @Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @Excel(name = "模板编码", width = 15)
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @Excel(name = "模板版本", width = 15)
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**模板账号*/
    @Excel(name = "模板账号", width = 15)
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    //条码单号
    @Excel(name = "单据编号", width = 15)
    @TableField(value = "info_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    @KeyWord
    @BusinessNumber
    private String infoNumber;
    //规则编码
    @Excel(name = "规则编号", width = 15)
    @TableField(value = "rule_code")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    @KeyWord
    private String ruleCode;
    //规则id
    @Excel(name = "规则id", width = 15)
    @TableField(value = "rule_id")
    @Schema(description = "规则id")
    @SrmLength(max = 50)
    private String ruleId;

    /**状态*/
    @Excel(name = "状态", width = 15)
    @TableField(value = "info_status")
    @Schema(description = "状态")
    @Dict("barcodeInfoStatus")
    @SrmLength(max = 100)
    private String infoStatus;
    //条码类型
    @Excel(name = "条码类型", width = 15)
    @TableField(value = "barcode_type")
    @Schema(description = "条码类型")
    @Dict("barcodeType")
    @SrmLength(max = 100)
    private String barcodeType;
    //生成条数
    @Excel(name = "生成条数", width = 15)
    @TableField(value = "generate_number")
    @Schema(description = "生成条数")
    private Integer generateNumber;
    //流水号步长
    @Excel(name = "流水号步长", width = 15)
    @TableField(value = "step")
    @Schema(description = "流水号步长")
    @SrmLength(max = 11)
    private Integer step;

    /**允许打印份数*/
    @Excel(name = "允许打印份数", width = 15)
    @TableField(value = "print_number")
    @Schema(description = "允许打印份数")
    @SrmLength(max = 11)
    private Integer printNumber;
    //发布审批策略
    @Excel(name = "发布审批策略", width = 15)
    @TableField(value = "is_publish_audit")
    @Schema(description = "发布审批策略")
    @Dict("yn")
    @SrmLength(max = 100)
    private String publishAudit;
    //审批状态
    @Excel(name = "审批状态", width = 15)
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    //流程id
    @Excel(name = "流程id", width = 15)
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    //公司
    @Schema(description = "公司")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;
    //工厂
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
        private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
        private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
        private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
        private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
        private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
        private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
        private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
        private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}

/*
 * Maps one row of the sale_tender_project_refund table onto a MyBatis-Plus entity whose fields
 * bind to columns through @TableField, alongside the fields it inherits from BaseHeadEntity. The
 * same fields carry @Excel column headers, Swagger model docs via @ApiModelProperty, and
 * @SrmLength maximums. The refundType and status fields are stored as code strings tied to the
 * dictionaries named in @Dict. Lombok generates accessors whose setters return this, so calls can
 * be chained, plus toString and equals/hashCode. Because callSuper is false, equality compares
 * only the fields declared here, so two rows that differ only in inherited fields compare equal.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 保证金退款信息-供应商
 */
@TableName("sale_tender_project_refund")
@ApiModel(value = "sale_tender_project_refund对象", description = "保证金退款信息-供应商")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SaleTenderProjectRefund extends BaseHeadEntity {

    /**
     * Fixes the stream version for Java serialization, so instances serialized before fields were
     * added or removed can still be read back: fields absent from the stream come out null, and
     * fields no longer declared are skipped. Changing this number makes previously serialized data
     * fail to deserialize with InvalidClassException, so keep it at 1L unless that break is
     * intended. Without an explicit value, the JVM would derive one from the class shape, and any
     * edit to the fields below would silently change it.
     */
    private static final long serialVersionUID = 1L;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;
    /**保证金缴纳信息头Id*/
    @TableField("head_id")
    @ApiModelProperty(value = "保证金缴纳信息头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**招标项目ID*/
    @Excel(name = "招标项目id", width = 15)
    @TableField("tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 3)
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**分包ID*/
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 4)
    @SrmLength(max = 50)
    private String subpackageId;
    /**管理id(供应商/采购退款行Id)*/
    @Excel(name = "管理id(供应商/采购退款行Id)", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "管理id(供应商/采购退款行Id)", position = 5)
    @SrmLength(max = 50)
    private String relationId;
    /**投标单位账号*/
    @Excel(name = "投标单位账号", width = 15)
    @TableField("supplier_account")
    @ApiModelProperty(value = "投标单位账号", position = 6)
    @SrmLength(max = 50)
    private String supplierAccount;
    /**投标单位名称*/
    @Excel(name = "投标单位名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "投标单位名称", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**退款账号*/
    @Excel(name = "退款账号", width = 15)
    @TableField("refund_account")
    @ApiModelProperty(value = "退款账号", position = 8)
    @SrmLength(max = 50)
    private String refundAccount;
    /**退款账号户名*/
    @Excel(name = "退款账号户名", width = 15)
    @TableField("refund_name")
    @ApiModelProperty(value = "退款账号户名", position = 9)
    @SrmLength(max = 100)
    private String refundName;
    /**开户行*/
    @Excel(name = "开户行", width = 15)
    @TableField("bank_name")
    @ApiModelProperty(value = "开户行", position = 10)
    @SrmLength(max = 100)
    private String bankName;
    /**联行号*/
    @Excel(name = "联行号", width = 15)
    @TableField("inter_bank_no")
    @ApiModelProperty(value = "联行号", position = 11)
    @SrmLength(max = 100)
    private String interBankNo;
    /**锁定金额*/
    @Excel(name = "锁定金额", width = 15)
    @TableField("locked_amount")
    @ApiModelProperty(value = "锁定金额", position = 12)
    @SrmLength(max = 12)
    private BigDecimal lockedAmount;
    /**退款金额*/
    @Excel(name = "退款金额", width = 15)
    @TableField("refund_amount")
    @ApiModelProperty(value = "退款金额", position = 13)
    @SrmLength(max = 12)
    private BigDecimal refundAmount;
    /**退款方式：0-虚拟子账号托管、1-其他*/
    @Excel(name = "退款方式：0-虚拟子账号托管、1-其他", width = 15)
    @TableField("refund_type")
    @ApiModelProperty(value = "退款方式：0-虚拟子账号托管、1-其他", position = 11)
    @Dict(dicCode = "saleMarginCollectionType")
    @SrmLength(max = 100)
    private String refundType;
    /**状态：0-退款中, 1-已退款*/
    @Excel(name = "状态：0-退款中, 1-已退款", width = 15)
    @TableField("status")
    @ApiModelProperty(value = "状态：0-退款中, 1-已退款", position = 15)
    @Dict(dicCode = "tenderRefundStatus")
    @SrmLength(max = 100)
    private String status;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 16)
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 17)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 18)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 19)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 20)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 21)
    @SrmLength(max = 100)
    private String fbk5;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 22)
    @SrmLength(max = 100)
    private String extendField;
}

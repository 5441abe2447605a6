/*
 * Maps one row of table tender_invitation_supplier_receipt, which records a supplier's reply to a
 * tender invitation along with the template, subpackage, tender project and purchasing enterprise
 * the reply belongs to. MyBatis-Plus reads and writes each field through its @TableField column.
 * The exception is subpackageStatus, which is marked exist = false and so is held only in memory.
 * Lombok generates accessors whose setters return this, so calls can be chained, and
 * equals/hashCode compare only the fields declared here, ignoring those inherited from
 * BaseHeadEntity. receiptStatus and sourceType are plain strings tagged with the @Dict codes
 * tenderReceiptStatus and tenderInvitationSourceType for dictionary translation. receiptTime is
 * bound from request parameters and written to JSON with the same yyyy-MM-dd HH:mm:ss pattern, and
 * its JSON output is rendered in GMT+8.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: tender_invitation_supplier_receipt
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tender_invitation_supplier_receipt")
@ApiModel(value = "tender_invitation_supplier_receipt对象", description = "供应商邀请回执名单")
public class TenderInvitationSupplierReceipt extends BaseHeadEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 2)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码",position = 3)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 供应商els账号
     */
    @ApiModelProperty(value = "供应商els账号",position = 2)
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 3)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 分包唯一标识
     */
    @ApiModelProperty(value = "分包唯一标识",position = 4)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 分包名称
     */
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称",position = 5)
    @SrmLength(max = 100)
    private String subpackageName;
    /**
     * 项目id
     */
    @ApiModelProperty(value = "项目id",position = 5)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 招标项目名称
     */
    @TableField(value = "tender_project_name")
    @ApiModelProperty(value = "招标项目名称",position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**
     * 招标项目编号
     */
    @TableField(value = "tender_project_number")
    @ApiModelProperty(value = "招标项目编号",position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;
    /**
     * 招标单位账号
     */
    @ApiModelProperty(value = "招标单位账号",position = 2)
    @TableField(value = "purchase_enterprise_account")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;
    /**
     * 招标单位名称
     */
    @ApiModelProperty(value = "招标单位名称",position = 3)
    @TableField(value = "purchase_enterprise_name")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;
    /**
     * 回执状态: 0：新建、1：待确认、2：确认参加、3：不参加
     */
    @ApiModelProperty(value = "回执状态: 0：新建、1：待确认、2：确认参加、3：不参加",position = 6)
    @TableField(value = "receipt_status")
    @Dict(dicCode = "tenderReceiptStatus")
    @SrmLength(max = 100)
    private String receiptStatus;

    /**
     * 分包状态
     */
    @ApiModelProperty(value = "分包状态",position = 3)
    @TableField(exist = false)
    private Integer subpackageStatus;

    /**
     * 数据来源：0-线上，1-补充邀请
     */
    @ApiModelProperty(value = "数据来源：0-线上，1-补充邀请",position = 7)
    @TableField(value = "source_type")
    @Dict(dicCode = "tenderInvitationSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    // ========== 回执相关字段 ==========
    /**
     * 回执人
     */
    @ApiModelProperty(value = "回执人",position = 8)
    @TableField(value = "receipt_person")
    @SrmLength(max = 100)
    private String receiptPerson;
    /**
     * 回执时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "回执时间",position = 9)
    @TableField(value = "receipt_time")
    private Date receiptTime;
    /**
     * 回执电话
     */
    @ApiModelProperty(value = "回执电话",position = 10)
    @TableField(value = "receipt_phone")
    @SrmLength(max = 100)
    private String receiptPhone;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 11)
    @TableField(value = "remark")
    @SrmLength(max = 100)
    private String remark;
    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人",position = 12)
    @TableField(value = "contacts")
    @SrmLength(max = 100)
    private String contacts;
    /**
     * 联系人电话
     */
    @ApiModelProperty(value = "联系人电话",position = 13)
    @TableField(value = "contacts_phone")
    @SrmLength(max = 100)
    private String contactsPhone;
    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Spare column fbk2; its Swagger position continues the sequence that starts at 14, after the
     * receipt and contact fields.
     */
    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * Spare column fbk4; because equals/hashCode cover every field declared in this class, two
     * receipts that differ only here are unequal.
     */
    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * Spare column fbk6, typed as String like the other spares, so a number or date put here is
     * held as text within the 100-character limit.
     */
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * Spare column fbk7; the chained setters allow inline filling, e.g. new
     * TenderInvitationSupplierReceipt().setFbk7("a").setFbk8("b") returns the same instance.
     */
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * Spare column fbk8, at Swagger position 21.
     */
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last spare column fbk10; its Swagger position of 23 is the highest of any field in this
     * entity.
     */
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}

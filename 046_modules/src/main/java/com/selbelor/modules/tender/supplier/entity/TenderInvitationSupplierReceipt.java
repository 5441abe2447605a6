/*
 * Maps one row of the tender_invitation_supplier_receipt table through MyBatis-Plus. Each row
 * records how one supplier answered an invitation to one subpackage of a tender project, with the
 * template, purchasing enterprise, contact details and ten spare text columns. Lombok @Data
 * generates the accessors. Because equals and hashCode skip the superclass, two instances that
 * differ only in inherited BaseHeadEntity fields compare equal. Status and source codes are kept
 * as strings, with their display text taken from the dictionaries named in @Dict. subpackageStatus
 * is marked exist = false, so it is never read from or written to the table and stays null unless
 * code sets it.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: tender_invitation_supplier_receipt
 */
@Data
@TableName("tender_invitation_supplier_receipt")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_invitation_supplier_receipt对象", description = "供应商邀请回执名单")
public class TenderInvitationSupplierReceipt extends BaseHeadEntity {
    /**
     * Java serialization compares this fixed value when reading objects back. Changing it makes
     * previously serialized instances fail with InvalidClassException, while adding or removing
     * fields and leaving the value alone keeps them readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 供应商els账号
     */
    @Schema(description = "供应商els账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 分包唯一标识
     */
    @Schema(description = "分包唯一标识")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 分包名称
     */
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    @SrmLength(max = 100)
    private String subpackageName;
    /**
     * 项目ID
     */
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 招标项目名称
     */
    @TableField(value = "tender_project_name")
    @Schema(description = "招标项目名称")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;

    /**
     * 招标项目编号
     */
    @TableField(value = "tender_project_number")
    @Schema(description = "招标项目编号")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    /**
     * 招标单位账号
     */
    @Schema(description = "招标单位账号")
    @TableField(value = "purchase_enterprise_account")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;
    /**
     * 招标单位名称
     */
    @Schema(description = "招标单位名称")
    @TableField(value = "purchase_enterprise_name")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**
     * 回执状态: 0：新建、1：待确认、2：确认参加、3：不参加
     */
    @Schema(description = "回执状态: 0：新建、1：待确认、2：确认参加、3：不参加")
    @TableField(value = "receipt_status")
    @Dict("tenderReceiptStatus")
    @SrmLength(max = 100)
    private String receiptStatus;
    /**
     * 分包状态
     */
    @Schema(description = "分包状态")
    @TableField(exist = false)
    private Integer subpackageStatus;

    /**
     * 数据来源: 0-线上，1-补充邀请
     */
    @Schema(description = "数据来源：0-线上，1-补充邀请")
    @TableField(value = "source_type")
    @Dict("tenderInvitationSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 回执人
     */
    @Schema(description = "回执人")
    @TableField(value = "receipt_person")
    @SrmLength(max = 100)
    private String receiptPerson;
    /**
     * 回执时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "回执时间")
    @TableField(value = "receipt_time")
    private Date receiptTime;

    /**
     * 回执电话
     */
    @Schema(description = "回执电话")
    @TableField(value = "receipt_phone")
    @SrmLength(max = 100)
    private String receiptPhone;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 100)
    private String remark;

    /**
     * 联系人
     */
    @Schema(description = "联系人")
    @TableField(value = "contacts")
    @SrmLength(max = 100)
    private String contacts;

    /**
     * 联系人电话
     */
    @Schema(description = "联系人电话")
    @TableField(value = "contacts_phone")
    @SrmLength(max = 100)
    private String contactsPhone;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}

/*
 * Maps one row of the purchase_tender_supplier_invitation table through MyBatis-Plus, recording a
 * supplier invited to a tender and linking it to the project, subpackage and notice head. Lombok
 * @Data generates accessors, equals, hashCode and toString from these fields, and every string
 * column carries an @SrmLength maximum.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_supplier_invitation对象
 */
@Data
@TableName("purchase_tender_supplier_invitation")
@Tag(name = "purchase_tender_supplier_invitation对象", description = "采购招标项目供应商邀请名单")
public class PurchaseTenderSupplierInvitation extends BaseHeadEntity {
    /**
     * Fixed serialization version, so serialized instances stay compatible while it is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Supplier identity is held as an account and a display name, capped at 50 and 100 characters.
     */
    @Schema(description = "供应商账号")
    @TableField("supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * The subpackage, project and notice identifiers below are plain strings of at most 50
     * characters that tie this invitation to its parent records.
     */
    @Schema(description = "分包唯一标识")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    @Schema(description = "项目ID")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    @Schema(description = "招标公告ID")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    @Schema(description = "联系人")
    @TableField("contacts")
    @SrmLength(max = 100)
    private String contacts;
    /**
     * Phone shares the 100-character limit of the contact name, with no phone-specific format on
     * the field.
     */
    @Schema(description = "联系人电话")
    @TableField("contacts_phone")
    @SrmLength(max = 100)
    private String contactsPhone;
    /**
     * Ten spare columns, fbk1 to fbk10, each up to 100 characters, with no meaning fixed by this
     * class.
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}

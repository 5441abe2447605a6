/*
 * Maps one row of the purchase_tender_notice_item table through MyBatis-Plus, tying a notice
 * header (headId) to a tender project and one of its subpackages, with that subpackage's margin
 * settings, virtual account and notified supplier. Lombok's @Data generates the accessors. Because
 * callSuper is false, equals and hashCode compare only the fields declared here, so two rows that
 * match on these fields but differ in anything inherited from BaseEntity count as equal. @Excel
 * marks the columns for spreadsheet export, @Schema documents each field for OpenAPI, and
 * @SrmLength gives each field a maximum length for validation. marginCollectionType holds a code
 * string (0 to 4 in its comment), and @Dict links it to the tenderMarginCollectionType dictionary.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购招标项目公告行
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_notice_item对象", description = "采购招标项目公告行")
@TableName("purchase_tender_notice_item")
public class PurchaseTenderNoticeItem extends BaseEntity {

    /**
     * Pinning the serialization version keeps it from being computed from the class's shape, so
     * adding or removing fields does not change it; changing this value makes forms serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**通知头Id*/
    @Schema(description = "通知头Id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**招标项目id*/
    @Excel(name = "招标项目id", width = 15)
    @Schema(description = "招标项目id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**分包名称*/
    @Excel(name = "分包名称", width = 15)
    @Schema(description = "分包名称")
    @TableField("subpackage_name")
    @SrmLength(max = 100)
    private String subpackageName;

    /**保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取*/
    @Excel(name = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取", width = 15)
    @Schema(description = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取")
    @TableField("margin_collection_type")
    @Dict("tenderMarginCollectionType")
    @SrmLength(max = 100)
    private String marginCollectionType;

    /**保证金*/
    @Excel(name = "保证金", width = 15)
    @Schema(description = "保证金")
    @TableField("margin")
    @SrmLength(max = 12)
    private BigDecimal margin;

    /**虚拟账号*/
    @Excel(name = "虚拟账号", width = 15)
    @Schema(description = "虚拟账号")
    @TableField("virtual_account")
    @SrmLength(max = 50)
    private String virtualAccount;

    /**通知供应商*/
    @Excel(name = "通知供应商", width = 15)
    @Schema(description = "通知供应商")
    @TableField("notice_supplier")
    @SrmLength(max = 100)
    private String noticeSupplier;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;
}

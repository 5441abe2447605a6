/*
 * Maps one row of the table purchase_tender_project_bid_winning_affirm_no_inform_item, where each
 * row holds one supplier's notice text and the template it came from. The row is linked through
 * its head, subpackage, project and relation ids. Each field is bound to its column by @TableField
 * and described for OpenAPI by @Schema. Every field except headId also carries @Excel with width
 * 15, so headId is the only one without an export column setting. The fields fbk1 to fbk10 are
 * plain string columns with no behavior of their own.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_tender_project_bid_winning_affirm_no_inform_item")
@Tag(name = "purchase_tender_project_bid_winning_affirm_no_inform_item对象", description = "落标通知书行")
public class BidWinningAffirmNoInformItem extends BaseEntity {
    /**
     * Java serialization compares this value when it reads an instance back. Keeping it fixed at 1
     * means a stored or transmitted copy is still accepted after fields are added. Changing it
     * makes every copy written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    private String subpackageId;
    /**
     * 项目id
     */
    @Excel(name = "项目id", width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "项目id")
    private String tenderProjectId;
    /**
     * 头Id
     */
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    private String headId;
    /**
     * 关联Id
     */
    @Excel(name = "关联Id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联Id")
    private String relationId;
    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
    @Schema(description = "供应商账号")
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    private String supplierName;
    /**
     * 通知书内容
     */
    @Excel(name = "通知书内容", width = 15)
    @TableField(value = "notice_content")
    @Schema(description = "通知书内容")
    private String noticeContent;
    /**
     * 模板库模板ID
     */
    @Excel(name = "模板库模板ID", width = 15)
    @TableField(value = "template_library_id")
    @Schema(description = "模板库模板ID")
    private String templateLibraryId;
    /**
     * 模板标题
     */
    @Excel(name = "模板标题", width = 15)
    @TableField(value = "template_title")
    @Schema(description = "模板标题")
    private String templateTitle;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    private String fbk10;
    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;
    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

}

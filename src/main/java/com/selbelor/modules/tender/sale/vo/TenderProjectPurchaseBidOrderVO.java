/*
 * Describes one line of a bid-document purchase order: the project and subpackage it belongs to,
 * the document's sale price, contact phone and offline sale-account text, whether a consortium
 * bids and under what name, and one attached file's id, name, type and path. The consortium flag
 * and the file type carry @Dict codes "yn" and "tenderAttachmentType". The flag is a String
 * holding 0 or 1.
 */
package com.selbelor.modules.tender.sale.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Extends BaseEntity, so it also carries that class's common fields. Because of callSuper,
 * toString includes them.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name = "TenderProjectPurchaseBidOrderVO对象", description = "购标订单明细信息")
public class TenderProjectPurchaseBidOrderVO extends BaseEntity  {

    private static final long serialVersionUID = 1L;

    @Schema(description = "项目名称")
    private String tenderProjectName;

    @Schema(description = "分包唯一标识")
    private String subpackageId;

    @Schema(description = "分包名称")
    private String subpackageName;

    /**
     * BigDecimal keeps the price exact. No scale, sign or range is enforced here.
     */
    @Schema(description = "文件售价")
    private BigDecimal saleAmount;

    /**
     * 联系人电话
     */
    @Schema(description = "联系人电话")
    private String contactsPhone;

    /**
     * 线下售标账户信息
     */
    @Schema(description = "线下售标账户信息")
    private String offlineSaleAccount;

    /**
     * 是否联合体 0-否，1-是
     */
    @Schema(description = "是否联合体：0-否，1-是")
    @Dict("yn")
    private String combination;

    /**
     * 联合体名称
     */
    @Schema(description = "联合体名称")
    private String combinationName;

    /**
     * 附件Id
     */
    @Schema(description = "附件Id")
    @TableField(value = "attachment_id")
    private String attachmentId;

    /**
     * 文件名称
     */
    @Schema(description = "文件名称")
    @TableField(value = "file_name")
    private String fileName;

    /**
     * 文件类型
     */
    @Schema(description = "文件类型")
    @TableField(value = "file_type")
    @Dict("tenderAttachmentType")
    private String fileType;

    /**
     * 文件路径
     */
    @Schema(description = "文件路径")
    @TableField(value = "file_path")
    private String filePath;
}

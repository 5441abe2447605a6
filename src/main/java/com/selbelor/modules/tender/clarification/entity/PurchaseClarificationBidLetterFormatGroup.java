/*
 * Maps rows of purchase_clarification_bid_letter_format_group, taking its fields from the
 * inherited bid-letter format group entity and adding the id of the clarification record a row
 * belongs to.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标函格式组信息
 */
@Data
@TableName("purchase_clarification_bid_letter_format_group")
@Tag(name = "purchase_clarification_bid_letter_format_group对象", description = "招标大厅-澄清答疑-招标文件-投标函头信息")
@EqualsAndHashCode(callSuper = false)
public class PurchaseClarificationBidLetterFormatGroup extends PurchaseTenderBidLetterFormatGroup {


    /**
     * clarificationId is the only instance field declared here and is limited to 50 characters;
     * with callSuper = false, Lombok's equals and hashCode compare only this field and ignore the
     * inherited ones.
     */
    private static final long serialVersionUID = 1L;
    /** 澄清答疑Id */
    @TableField(value = "clarification_id")
    @Schema(description = "澄清答疑Id")
    @SrmLength(max = 50)
    private java.lang.String clarificationId;
}

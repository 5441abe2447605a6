/*
 * Maps one row of the purchase_notice_supplier table through MyBatis-Plus, tying a header record
 * (headId) to a single supplier by account, code and name, and tracking whether and when that
 * supplier read it and what it replied. Lombok @Data generates the accessors, equals, hashCode and
 * toString, and the common columns come from BaseEntity. readTime is written to JSON as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8 and bound from request parameters with the same pattern, so a
 * value such as "2024-01-05 09:30:00" is read back as the same instant. Most String columns
 * declare a 100-character SrmLength limit, but replyContent and readTime declare none.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 公告供应商列表
 */
@Data
@TableName("purchase_notice_supplier")
@Tag(name = "purchase_notice_supplier对象", description = "公告供应商列表")
public class PurchaseNoticeSupplier extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across recompiles, so if instances
     * are serialized, changing this value makes older serialized copies fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 100)
    private String headId;
    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 100, scopeTitle = "供应商账号", scopeI18key = "")
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100, scopeTitle = "供应商编码", scopeI18key = "")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "")
    private String supplierName;
    /**
     * 查看状态：1：未查看，2：已查看
     */
    @TableField(value = "read_status")
    @Schema(description = "查看状态：1：未查看、2：已查看")
    @SrmLength(max = 100)
    private String readStatus;
    /**
     * 查看时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "read_time")
    @Schema(description = "查看时间")
    private Date readTime;
    /**
     * 答复内容
     */
    @TableField(value = "reply_content")
    @Schema(description = "答复内容")
    private String replyContent;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}

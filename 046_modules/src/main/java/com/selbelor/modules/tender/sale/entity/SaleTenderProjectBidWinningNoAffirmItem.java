/*
 * Holds one supplier row of table sale_tender_project_bid_winning_no_affirm_item: head id,
 * supplier, subpackage and project ids, score sort, bid quote, winning amount, confirmation flag,
 * status and ten spare text columns. MyBatis-Plus maps each field to the column named in its
 * @TableField, not to the field name, so field affirm reads and writes column is_affirm. Lombok's
 * @Data generates the accessors. With callSuper = false, the generated equals and hashCode compare
 * only fields declared here and ignore inherited ones.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 供应商端落标通知对象 SaleTenderProjectBidWinningNoAffirmItem
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_tender_project_bid_winning_no_affirm_item对象", description = "供应商端落标通知")
@TableName("sale_tender_project_bid_winning_no_affirm_item")
@ToString
public class SaleTenderProjectBidWinningNoAffirmItem extends BaseHeadEntity {

    /**
     * Fixed version id for Java serialization; changing it stops previously serialized instances
     * from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 中标人确认头Id
     */
    @Schema(description = "中标人确认头Id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField("supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 分包Id
     */
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 项目id
     */
    @Schema(description = "项目id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 分数排序
     */
    @Schema(description = "分数排序")
    @TableField("scope_sort")
    @SrmLength(max = 100)
    private String scopeSort;

    /**
     * 投标报价
     */
    @Schema(description = "投标报价")
    @TableField("quote")
    @SrmLength(max = 12)
    private BigDecimal quote;

    /**
     * 中标金额
     */
    @Schema(description = "中标金额")
    @TableField("eva_price")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;

    /**
     * 是否最终确认: 0-否，1-是
     */
    @Schema(description = "是否最终确认: 0-否，1-是")
    @TableField("is_affirm")
    @SrmLength(max = 100)
    private String affirm;

    /**
     * 状态：0-新建，1-已确认，2-重新确认
     */
    @Schema(description = "状态：0-新建，1-已确认，2-重新确认")
    @TableField("status")
    @SrmLength(max = 100)
    private String status;

    /**
     * 备用字段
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

    /**
     * Public no-argument constructor, so reflection-based creation of mapped rows still works when
     * fields are filled afterwards through the generated setters.
     */
    public SaleTenderProjectBidWinningNoAffirmItem() {
    }
}

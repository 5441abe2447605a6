/*
 * Holds one supplier row of a winning-bid confirmation and maps it to the
 * sale_tender_project_bid_winning_affirm_item table through MyBatis-Plus, with each field bound to
 * its column by @TableField. The affirm field is bound to the is_affirm column, so queries and
 * wrappers built on the column name must use is_affirm, not affirm. Status and confirmation flags
 * are kept as strings, such as "0" or "1", not as numbers or enums. Lombok generates the
 * accessors, and because callSuper is false, equals and hashCode compare only the fields declared
 * here and ignore those inherited from BaseHeadEntity. The Swagger annotations describe each field
 * for the generated API schema, and the ten spare fbk columns are carried as plain strings.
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

/**
 * @Description: sale_tender_project_bid_winning_affirm_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_tender_project_bid_winning_affirm_item")
@Tag(name = "sale_tender_project_bid_winning_affirm_item对象", description = "供应商端中标通知")
public class SaleTenderProjectBidWinningAffirmItem extends BaseHeadEntity {

    /**
     * Fixes the Java serialization version of this class so that objects serialized earlier still
     * deserialize after fields are added or removed. If this value changes, reading an older
     * serialized form throws InvalidClassException. Without an explicit value, the runtime
     * computes one from the class structure, so any field change would break compatibility in the
     * same way.
     */
    private static final long serialVersionUID = 1L;

    /**中标人确认头Id*/
    @Schema(description = "中标人确认头Id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**分包Id*/
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**项目id*/
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**分数排序*/
    @Schema(description = "分数排序")
    @TableField(value = "scope_sort")
    @SrmLength(max = 100)
    private String scopeSort;
    /**投标报价*/
    @Schema(description = "投标报价")
    @TableField(value = "quote")
    @SrmLength(max = 12)
    private BigDecimal quote;
    /**中标金额*/
    @Schema(description = "中标金额")
    @TableField(value = "eva_price")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;
    /**是否最终确认: 0-否，1-是*/
    @Schema(description = "是否最终确认: 0-否，1-是")
    @TableField(value = "is_affirm")
    @SrmLength(max = 100)
    private String affirm;
    /**状态：0-新建，1-已确认，2-重新确认*/
    @Schema(description = "状态：0-新建，1-已确认，2-重新确认")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}

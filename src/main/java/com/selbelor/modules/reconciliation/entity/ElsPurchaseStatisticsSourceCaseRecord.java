/*
 * Maps one row of els_purchase_statistics_source_case_record, which holds an amount tied to a
 * source document id and a head id, plus a used flag. MyBatis-Plus binds each field to its named
 * column, Swagger descriptions feed the API schema, SrmLength attaches limits with titles and i18n
 * keys, and Lombok generates accessors, equals, hashCode and toString. The used flag is a String,
 * so comparisons must use its text codes rather than numbers or booleans.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 来源单统计记录
 */
@Data
@TableName("els_purchase_statistics_source_case_record")
@Tag(name = "els_purchase_statistics_source_case_record对象", description = "来源单统计记录")
public class ElsPurchaseStatisticsSourceCaseRecord extends BaseEntity {
    /**
     * The serial version is fixed at 1 and does not change when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 来源单id
     */
    @Schema(description = "来源单id")
    @TableField("source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * headId
     */
    @Schema(description = "head_id")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 金额
     */
    @Schema(description = "金额")
    @TableField("amount")
    @SrmLength(max = 12, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    private BigDecimal amount;

    /**
     * 是否已使用 0未使用 1已使用
     */
    @Schema(description = "是否已使用 0未使用 1已使用")
    @TableField("used")
    @SrmLength(max = 100, scopeTitle = "是否已使用", scopeI18key = "i18n_field_KQIKj_c79ee7c4")
    private String used;

}

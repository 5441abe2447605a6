/*
 * Maps one row of the els_purchase_statistics_source_case table to a Lombok data object holding
 * three amounts (paid, applied and settled) for a source document identified by source id and
 * source type. MyBatis-Plus binds each field to the column named in its TableField annotation.
 * Swagger descriptions feed the API schema, and SrmLength gives each field a maximum with a title
 * and i18n key. Lombok generates accessors, equals, hashCode and toString from these fields.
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
 * @Description: 来源单统计
 */
@Data
@TableName("els_purchase_statistics_source_case")
@Tag(name = "els_purchase_statistics_source_case对象", description = "来源单统计")
public class ElsPurchaseStatisticsSourceCase extends BaseEntity {
    /**
     * The serial version is fixed at 1, so adding or renaming fields does not by itself change the
     * class's serialized identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * sourceId
     */
    @Schema(description = "sourceId")
    @TableField("source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * sourceType
     */
    @Schema(description = "sourceType")
    @TableField("source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**
     * 来源单已付金额
     */
    @Schema(description = "来源单已付金额")
    @TableField("source_paid_amount")
    @SrmLength(max = 12, scopeTitle = "来源单已付金额", scopeI18key = "i18n_field_wjtIBHf_edb6127c")
    private BigDecimal sourcePaidAmount;

    /**
     * 来源单已申请金额
     */
    @Schema(description = "来源单已申请金额")
    @TableField("source_payment_amount")
    @SrmLength(max = 12, scopeTitle = "来源单已申请金额", scopeI18key = "i18n_field_wjtIUVHf_da658358")
    private BigDecimal sourcePaymentAmount;

    /**
     * 来源单结算金额
     */
    @Schema(description = "来源单结算金额")
    @TableField("source_closing_amount")
    @SrmLength(max = 12, scopeTitle = "来源单结算金额", scopeI18key = "i18n_field_wjtydHf_fd5032fa")
    private BigDecimal sourceClosingAmount;
}

/*
 * Maps one row of els_purchase_statistics_write_off. For a source document identified by source id
 * and source type, it records the written-off amount, the amount not yet written off, the amount
 * applied for and the amount actually paid. MyBatis-Plus binds each field to the column named in
 * its TableField annotation, so the annotation value, not the Java name, decides where a value is
 * stored. Swagger descriptions feed the API schema, SrmLength attaches limits with titles and i18n
 * keys, and Lombok generates accessors, equals, hashCode and toString.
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
 * @Description: 核销单统计
 */
@Data
@TableName("els_purchase_statistics_write_off")
@Tag(name = "els_purchase_statistics_write_off对象", description = "核销单统计")
public class ElsPurchaseStatisticsWriteOff extends BaseEntity {
    /**
     * The serial version is fixed at 1, so changing fields does not by itself alter the class's
     * serialized identity.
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
     * sourceType
     */
    @Schema(description = "sourceType")
    @TableField("source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**
     * 来源单已核销金额
     */
    @Schema(description = "来源单已核销金额")
    @TableField("source_written_off_amount")
    @SrmLength(max = 12, scopeTitle = "来源单已核销金额", scopeI18key = "i18n_field_wjtInXHf_d4a0e0fc")
    private BigDecimal sourceWrittenOffAmount;

    /**
     * 来源单未核销金额
     */
    @Schema(description = "来源单未核销金额")
    @TableField("source_un_written_off_amount")
    @SrmLength(max = 12, scopeTitle = "来源单未核销金额", scopeI18key = "i18n_field_wjtLnXHf_56898e34")
    private BigDecimal sourceUnWrittenOffAmount;

    /**
     * 已申请金额
     */
    @Schema(description = "已申请金额")
    @TableField("source_apply_amount")
    @SrmLength(max = 12, scopeTitle = "已申请金额", scopeI18key = "i18n_field_IUVHf_63425a02")
    private BigDecimal sourceApplyAmount;

    /**
     * 实付金额
     */
    @TableField("source_pay_amount")
    @Schema(description = "实付金额")
    @SrmLength(max = 12, scopeTitle = "实付金额", scopeI18key = "i18n_field_KBHf_2adfd166")
    private BigDecimal sourcePayAmount;


}

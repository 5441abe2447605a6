/*
 * Maps one row of els_purchase_statistics_write_off_record, a record of an amount tied to a source
 * id and a head id, with a used flag. No @JSONField is set, so JSON keys follow the Java field
 * names.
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

@Data
@TableName("els_purchase_statistics_write_off_record")
@Tag(name = "els_purchase_statistics_write_off_record对象", description = "核销单统计记录")
public class ElsPurchaseStatisticsWriteOffRecord extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @Schema(description = "来源单id")
    @TableField(value = "source_id")
    @SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    @Schema(description = "金额")
    @TableField(value = "amount")
    @SrmLength(max = 12, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    private BigDecimal amount;

    /**
     * Stored as text. Per its schema, "0" means unused and "1" means used.
     */
    @Schema(description = "是否已使用 0未使用 1已使用")
    @TableField(value = "used")
    @SrmLength(max = 100,scopeTitle = "是否已使用",scopeI18key = "i18n_field_KQIKj_c79ee7c4")
    private String used;
}

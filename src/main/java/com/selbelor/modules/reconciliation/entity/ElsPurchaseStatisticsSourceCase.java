/*
 * Holds one row of the els_purchase_statistics_source_case table, which the API describes as
 * source-document statistics: a source document's id and type plus its paid, applied and closing
 * amounts as BigDecimal. MyBatis-Plus binds the class to that table and each field to the column
 * named in its TableField. Lombok generates accessors whose setters return the object, so calls
 * can be chained. Equality and hashing cover only the fields declared here, not inherited ones.
 * Each field also carries a SrmLength limit with a title and i18n key.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: els_purchase_statistics_source_case对象
 */
@TableName("els_purchase_statistics_source_case")
@ApiModel(value = "els_purchase_statistics_source_case对象", description = "来源单统计")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsPurchaseStatisticsSourceCase extends BaseEntity {
	/**
	 * Fixed value that Java's serialization compares when reading an instance back, so stored
	 * forms stay readable while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 来源单id
	 */
	@ApiModelProperty(value = "sourceId", position = 2)
    @TableField("source_id")
    @SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
	private java.lang.String sourceId;
	/**
	 * 来源单类型
	 */
	@ApiModelProperty(value = "sourceType", position = 2)
    @TableField("source_type")
    @SrmLength(max = 100,scopeTitle = "来源类型",scopeI18key = "i18n_title_sourceType")
	private java.lang.String sourceType;
	/**
	 * 来源单已付金额
	 */
	@ApiModelProperty(value = "来源单已付金额", position = 3)
    @TableField("source_paid_amount")
    @SrmLength(max = 12,scopeTitle = "来源单已付金额",scopeI18key = "i18n_field_wjtIBHf_edb6127c")
    private BigDecimal sourcePaidAmount;
    /**
     * 来源单已申请金额
     */
    @ApiModelProperty(value = "来源单已申请金额", position = 4)
    @TableField("source_payment_amount")
    @SrmLength(max = 12,scopeTitle = "来源单已申请金额",scopeI18key = "i18n_field_wjtIUVHf_da658358")
    private BigDecimal sourcePaymentAmount;
    /**
     * 来源单结算金额
     */
    @ApiModelProperty(value = "来源单结算金额", position = 5)
    @TableField("source_closing_amount")
    @SrmLength(max = 12,scopeTitle = "来源单结算金额",scopeI18key = "i18n_field_wjtydHf_fd5032fa")
    private BigDecimal sourceClosingAmount;

}

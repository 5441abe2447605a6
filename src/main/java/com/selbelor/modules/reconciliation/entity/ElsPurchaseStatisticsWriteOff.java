/*
 * Holds one row of the els_purchase_statistics_write_off table, described in the API as write-off
 * statistics: a source document's id and type with its written-off, not-written-off, applied and
 * actually paid amounts, all BigDecimal. MyBatis-Plus maps the class to the table and each field
 * to its TableField column. Lombok supplies getters, chaining setters, toString, and equals and
 * hashCode limited to the fields declared here. Swagger annotations label each field and set its
 * display position in the API documentation, and SrmLength sets 50 for the id, 100 for the type
 * and 12 for each amount.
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
 * @Description: els_purchase_statistics_write_off对象
 */
@TableName("els_purchase_statistics_write_off")
@ApiModel(value = "els_purchase_statistics_write_off对象", description = "核销单统计")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsPurchaseStatisticsWriteOff extends BaseEntity {
	/**
	 * Pinned so Java's serialization check accepts data written by this class as long as the value
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 来源单id
	 */
	@ApiModelProperty(value = "来源单id", position = 2)
    @TableField("source_id")
    @SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
	private java.lang.String sourceId;
	/**
	 * 来源单类型
	 */
	@ApiModelProperty(value = "sourceType", position = 3)
    @TableField("source_type")
    @SrmLength(max = 100,scopeTitle = "来源类型",scopeI18key = "i18n_title_sourceType")
	private java.lang.String sourceType;
	/**
	 * 来源单已核销金额
	 */
	@ApiModelProperty(value = "来源单已核销金额", position = 4)
    @TableField("source_written_off_amount")
    @SrmLength(max = 12,scopeTitle = "来源单已核销金额",scopeI18key = "i18n_field_wjtInXHf_d4a0e0fc")
    private BigDecimal sourceWrittenOffAmount;
    /**
     * 来源单未核销金额
     */
    @ApiModelProperty(value = "来源单未核销金额", position = 5)
    @TableField("source_un_written_off_amount")
    @SrmLength(max = 12,scopeTitle = "来源单未核销金额",scopeI18key = "i18n_field_wjtLnXHf_56898e34")
    private BigDecimal sourceUnWrittenOffAmount;
    /**
     * 已申请金额
     */
    @ApiModelProperty(value = "已申请金额", position = 4)
    @TableField("source_apply_amount")
    @SrmLength(max = 12,scopeTitle = "已申请金额",scopeI18key = "i18n_field_IUVHf_63425a02")
    private BigDecimal sourceApplyAmount;
     /**
     * 实付金额
     */
	@TableField("source_pay_amount")
    @ApiModelProperty(value = "实付金额", position = 9)
    @SrmLength(max = 12,scopeTitle = "实付金额",scopeI18key = "i18n_field_KBHf_2adfd166")
       private BigDecimal sourcePayAmount;
}

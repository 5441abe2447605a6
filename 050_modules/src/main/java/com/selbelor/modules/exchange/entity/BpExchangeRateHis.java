package com.selbelor.modules.exchange.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: BP汇率历史表
 */
@Data
@TableName("els_bp_exchange_rate_his")
@Accessors(chain = true)
@ApiModel(value="els_bp_exchange_rate_his对象", description="BP汇率历史表")
public class BpExchangeRateHis extends BaseEntity{



	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**headId*/
	@ApiModelProperty(value = "headId", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50, scopeI18key = "i18n_field_eWW_14ee54f", scopeTitle = "头ID")
    private String headId;

	/**BP汇率年*/
	@ApiModelProperty(value = "BP汇率年", position = 3)
	@TableField(value = "exchange_year")
	@SrmLength(max = 100, scopeI18key = "i18n_field_exchangeYear", scopeTitle = "BP汇率年")
	private String exchangeYear;
    /**原始货币*/
    @ApiModelProperty(value = "原始货币", position = 4)
    @TableField(value = "original_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeI18key = "i18n_field_originalCurrency", scopeTitle = "原始货币")
	private String originalCurrency;
	/**目标货币*/
	@ApiModelProperty(value = "目标货币", position = 5)
	@TableField(value = "target_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeI18key = "i18n_field_targetCurrency", scopeTitle = "目标货币")
	private String targetCurrency;
	/**汇率*/
	@ApiModelProperty(value = "汇率", position = 6)
	@TableField(value = "exchange")
	@SrmLength(max = 18, scopeI18key = "i18n_title_exchangeRate", scopeTitle = "汇率")
	private BigDecimal exchange;
	/**备注1*/
	@ApiModelProperty(value = "备注1", position = 6)
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1")
	private String fbk1;
	/**备注2*/
	@ApiModelProperty(value = "备注2", position = 7)
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2")
    private String fbk2;
	/**备注3*/
	@ApiModelProperty(value = "备注3", position = 8)
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3")
    private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 9)
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 10)
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 11)
	@TableField(value = "fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6")
	private String fbk6;

    /**汇率编码*/
    @ApiModelProperty(value = "汇率编码", position = 4)
    @SrmLength(max = 100, scopeI18key = "i18n_alert_MIAo_32f9e3cb", scopeTitle = "汇率编码")
	@TableField(value = "exchange_number")
	private String exchangeNumber;
    /**汇率用途*/
    @ApiModelProperty(value = "汇率用途", position = 4)
    @TableField(value = "exchange_use")
    @Dict(dicCode = "srmExchangeUse")
    @SrmLength(max = 100, scopeI18key = "i18n_field_MIjP_32f8c80c", scopeTitle = "汇率用途")
	private String exchangeUse;

    /**汇率来源*/
    @ApiModelProperty(value = "汇率来源", position = 4)
    @TableField(value = "exchange_source")
    @Dict(dicCode = "srmExchangeSource")
    @SrmLength(max = 100, scopeI18key = "i18n_field_MIwj_32f6fbeb", scopeTitle = "汇率来源")
	private String exchangeSource;

    /**基准单位*/
    @ApiModelProperty(value = "基准单位", position = 4)
    @TableField(value = "standard_unit")
    @Dict(dicCode = "srmExchangeUnit")
    @SrmLength(max = 100, scopeI18key = "i18n_field_trtL_293b4ca4", scopeTitle = "基准单位")
	private String standardUnit;

    /**失效时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效时间", position = 4)
    @TableField(value = "expire_time")
	private Date expireTime;

    /**生效时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生效时间", position = 4)
    @TableField(value = "effective_time")
	private Date effectiveTime;



}

/*
 * Maps one row of table purchase_performance_report_score, which holds a scorer's result for one
 * indicator. Each row links to a header record through headId and to a report line through itemId.
 * Lombok generates the getters and setters, and each setter returns the object, so calls can be
 * chained. Fields without an updateStrategy follow MyBatis-Plus defaults, so a null value is left
 * out of an update. scoreNormValue, scorerScore and scoreTime use FieldStrategy.IGNORED instead,
 * so a null in any of them is written on update and clears the stored value. isScorer is tied to
 * the performReportIsScorer dictionary code, and fbk1 to fbk10 are free text columns capped at 100
 * characters.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_performance_report_score
 */
@Data
@Accessors(chain = true)
@TableName("purchase_performance_report_score")
@ApiModel(value="purchase_performance_report_score对象", description="采购绩效报表行评分表")
@ReadConfig(value = ReadConfigType.ITEM)
public class PurchasePerformanceReportScore extends BaseEntity{

	/**
	 * Kept fixed so that serialized instances stay compatible across builds; changing it makes
	 * previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    
   	/**
   	 * 头表ID
   	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID", position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**
	 * 行报表行id
	 */
	@TableField(value = "item_id")
	@ApiModelProperty(value = "行报表行id", position = 3)
	@SrmLength(max = 50)
	private java.lang.String itemId;
	/**
	 * 指标编码
	 */
	@TableField(value = "norm_number")
	@ApiModelProperty(value = "指标编码", position = 4)
	@SrmLength(max = 100)
	private java.lang.String normNumber;
	/**
	 * 指标名称
	 */
	@TableField(value = "norm_name")
	@ApiModelProperty(value = "指标名称", position = 5)
	@SrmLength(max = 100)
	private java.lang.String normName;
	/**
	 * 评分人指标值
	 */
	@TableField(value = "scorer_norm_value", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "评分人指标值", position = 6)
	@SrmLength(max = 12)
	private java.math.BigDecimal scoreNormValue;
	/**
	 * 评分人得分
	 */
	@TableField(value = "scorer_score", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "评分人得分", position = 7)
	@SrmLength(max = 12)
	private java.math.BigDecimal scorerScore;
	/**
	 * 评分人子账号
	 */
	@ApiModelProperty(value = "评分人子账号", position = 8)
	@TableField(value = "sub_account")
	@SrmLength(max = 50)
	@KeyWord
	private String subAccount;

	@ApiModelProperty(value = "评分人姓名", position = 9)
	@TableField(value = "realname")
	@SrmLength(max = 100)
	@KeyWord
	private String realname;

	/**
	 * Jackson writes this date in GMT+8 with the pattern shown, so an instant of 02:00:00 UTC is
	 * output as 10:00:00 on the same day. Spring binds request parameters with the same pattern.
	 * Because the update strategy is IGNORED, updating with this field null clears any stored
	 * score time.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "评分时间", position = 10)
	@TableField(value = "score_time", updateStrategy = FieldStrategy.IGNORED)
	private Date scoreTime;
    /**
     * 是否评分
     */
	@TableField(value = "is_scorer")
	@ApiModelProperty(value = "是否评分", position = 11)
	@Dict(dicCode = "performReportIsScorer")
	@SrmLength(max = 100)
	private java.lang.String isScorer;
    /**
     * fbk1
     */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 12)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
    /**
     * fbk2
     */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 13)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
    /**
     * fbk3
     */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 14)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
    /**
     * fbk4
     */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
    /**
     * fbk5
     */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
    /**
     * fbk6
     */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
    /**
     * fbk7
     */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
    /**
     * fbk8
     */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
    /**
     * fbk9
     */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
    /**
     * fbk10
     */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
    /**
     * 扩展字段
     */
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 22)
	private Object extendFields;

}

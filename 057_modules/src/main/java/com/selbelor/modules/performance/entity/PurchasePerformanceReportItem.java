/*
 * Maps one row of the purchase_performance_report_item table through MyBatis-Plus. Each row links
 * a performance indicator (norm) to its head record through headId and holds the indicator's
 * value, full score, score, weights, sort keys, scorer and supplier details, ten spare fbk text
 * columns and an untyped extendFields value. Lombok generates getters and setters, and with
 * chained accessors each setter returns this. Equality and hashCode use only the fields declared
 * here, so two rows that differ only in inherited BaseEntity fields compare equal. normValue and
 * score use the IGNORED update strategy, so an update by entity writes them even when they are
 * null, which lets a score be cleared; the other columns follow the configured strategy.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购绩效报表行表
 */
@Data
@TableName("purchase_performance_report_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_performance_report_item对象", description = "采购绩效报表行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceReportItem extends BaseEntity {

	/**
	 * Java checks this version number when it deserializes an object, so it should change only
	 * when older serialized instances of this row must be rejected. It does not need to change
	 * when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**头表ID*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID",position = 2)
	@SrmLength(max = 50)
	private String headId;

	/**
	 * Stored in last_id and limited to 50 characters, like headId. Its API description calls it
	 * the ID from the previous deletion. It has the same documentation position, 2, as headId, so
	 * that position does not settle which of the two comes first in generated API docs.
	 */
	@TableField(value = "last_id")
	@ApiModelProperty(value = "上一次删除的ID",position = 2)
	@SrmLength(max = 50)
	private String lastId;

	/**行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 3)
	@SrmLength(max = 100)
	private String itemNumber;

	/**指标id*/
	@TableField(value = "norm_id")
	@ApiModelProperty(value = "指标id",position = 4)
	@SrmLength(max = 50)
	private String normId;
	
	/**指标编码*/
	@TableField(value = "norm_number")
	@ApiModelProperty(value = "指标编码",position = 5)
	@SrmLength(max = 100)
	private String normNumber;
	
	/**指标类型*/
	@TableField(value = "norm_type")
	@ApiModelProperty(value = "指标类型",position = 6)
	@Dict(dicCode = "normAssessmentCategory")
	@SrmLength(max = 100)
	private String normType;
	
	/**指标名称*/
	@TableField(value = "norm_name")
	@ApiModelProperty(value = "指标名称",position = 7)
	@SrmLength(max = 100)
	private String normName;
	
	/**指标值*/
	@TableField(value = "norm_value",updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "指标值",position = 8)
	@SrmLength(max = 12)
	private BigDecimal normValue;
	
	/**满分*/
	@TableField(value = "full_score")
	@ApiModelProperty(value = "满分",position = 9)
	@SrmLength(max = 12)
	private BigDecimal fullScore;
	
	/**得分*/
	@TableField(value = "score",updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "得分",position = 10)
	@SrmLength(max = 12)
	private BigDecimal score;
	
	/**评分方式*/
	@TableField(value = "scoring_method")
	@ApiModelProperty(value = "评分方式",position = 11)
	@Dict(dicCode = "srmNormScoringMethod")
	@SrmLength(max = 100)
	private String scoringMethod;
	
	/**评分人子账号*/
	@ApiModelProperty(value = "评分人子账号",position = 15)
    @TableField(value = "sub_account")
	@SrmLength(max = 50)
	private String subAccount;
	
	/**
	 * Sets how the scoring time is formatted. JsonFormat sets the JSON text form in both
	 * directions and reads and writes it in GMT+8, so an instant at 02:00:00 UTC is written as
	 * 10:00:00. DateTimeFormat applies the same pattern when Spring binds request parameters, but
	 * it does not set a time zone. Unlike the text and number fields, this field has no SrmLength
	 * limit. The Javadoc sits below the annotations instead of above them.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	/**评分时间*/
	@ApiModelProperty(value = "评分时间",position = 16)
	@TableField(value = "score_time")
    private Date scoreTime;
	
	/**指标明细*/
	@TableField(value = "norm_detail")
	@ApiModelProperty(value = "指标明细",position = 11)
	@SrmLength(max = 100)
	private String normDetail;
	
	/**手输型参考答案*/
	@TableField(value = "answer_by_hand")
	@ApiModelProperty(value = "手输型参考答案",position = 11)
	@SrmLength(max = 100)
	private String answerByHand;
	
	/**评分细则*/
	@TableField(value = "grading_rules")
	@ApiModelProperty(value = "评分细则",position = 11)
	@SrmLength(max = 1000)
	private String gradingRules;
	
	/**系统计算公式*/
	@TableField(value = "formula")
	@ApiModelProperty(value = "系统计算公式",position = 11)
	@SrmLength(max = 1000)
	private String formula;
	
	/**评分人*/
	@TableField(value = "scorer")
	@ApiModelProperty(value = "评分人",position = 11)
	@SrmLength(max = 100)
	private String scorer;
	
	
	/**说明*/
	@TableField(value = "description")
	@ApiModelProperty(value = "说明",position = 11)
	@SrmLength(max = 1000)
	private String description;
	
	/**是否附加指标*/
	@TableField(value = "is_attach_norm")
	@ApiModelProperty(value = "是否附加指标",position = 15)
	@Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String attachNorm;
	
	/**指标权重%*/
	@TableField(value = "norm_weight")
	@ApiModelProperty(value = "指标权重%",position = 16)
	@SrmLength(max = 12)
	private BigDecimal normWeight;
	
	/**指标排序*/
	@TableField(value = "norm_sort")
	@ApiModelProperty(value = "指标排序",position = 17)
	@SrmLength(max = 12)
	private BigDecimal normSort;
	
	/**指标类型权重%*/
	@TableField(value = "norm_type_weight")
	@ApiModelProperty(value = "指标类型权重%",position = 18)
	@SrmLength(max = 12)
	private BigDecimal normTypeWeight;
	
	/**指标类型排序*/
	@TableField(value = "norm_type_sort")
	@ApiModelProperty(value = "指标类型排序",position = 18)
	@SrmLength(max = 12)
	private BigDecimal normTypeSort;
	
	/**权重分数*/
	@TableField(value = "weight_score")
	@ApiModelProperty(value = "权重分数",position = 21)
	@SrmLength(max = 12)
	private BigDecimal weightScore;
	
	
	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 19)
	@SrmLength(max = 50)
	private String toElsAccount;
	
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 20)
	@SrmLength(max = 100)
	private String supplierName;
	
	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码",position = 4)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
	private String supplierCode;
	
	/**供应商分类*/
	@ApiModelProperty(value = "供应商分类",position = 6)
	@TableField(value = "supplier_classify")
	@Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 100)
	private String supplierClassify; 
	
	/**供应商状态*/
	@ApiModelProperty(value = "供应商状态",position = 7)
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
	private String supplierStatus;
	
	
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 12)
	@SrmLength(max = 100)
	private String fbk1;
	
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 13)
	@SrmLength(max = 100)
	private String fbk2;
	
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 14)
	@SrmLength(max = 100)
	private String fbk3;
	
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 15)
	@SrmLength(max = 100)
	private String fbk4;
	
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 16)
	@SrmLength(max = 100)
	private String fbk5;
	
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 17)
	@SrmLength(max = 100)
	private String fbk6;
	
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 18)
	@SrmLength(max = 100)
	private String fbk7;
	
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 19)
	@SrmLength(max = 100)
	private String fbk8;
	
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 20)
	@SrmLength(max = 100)
	private String fbk9;
	
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 21)
	@SrmLength(max = 100)
	private String fbk10;
	
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 22)
	private Object extendFields;

}

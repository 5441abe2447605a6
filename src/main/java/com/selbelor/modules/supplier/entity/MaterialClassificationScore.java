/*
 * Holds one scoring line of a material classification under a head record linked by headId, mapped
 * by MyBatis-Plus to the material_classification_score table. Each line carries risk and
 * importance scores, their deviation adjustments with a remark, the category code 1 to 4 before
 * and after adjustment, the rater and a score time. Lombok makes setters return this, so calls
 * chain as setRiskScore(a).setImportanceScore(b), while equals and hashCode compare only the
 * fields declared here and ignore those of BaseEntity. For output, the classify code is looked up
 * in purchase_material_code and shown as code, underscore, name, so code A01 with name Steel reads
 * A01_Steel. Both category fields translate through the materialTypeCode dictionary, and the score
 * time is read and written as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: material_classification_score对象
 */
@TableName("material_classification_score")
@ApiModel(value = "material_classification_score对象", description = "物资分类评分行")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MaterialClassificationScore extends BaseEntity {
/**
 * Java serialization reads this fixed stream version, so instances written before a field change
 * still load as long as the value stays 1; added fields then come back null.
 */
private static final long serialVersionUID = 1L;

/**头表id*/
@TableField("head_id")
@ApiModelProperty(value = "头表id", position = 1)
@SrmLength(max = 50)
private String headId;

/**行号*/
@TableField("item_number")
@ApiModelProperty(value = "行号", position = 1)
@SrmLength(max = 100)
private String itemNumber;

/**物资分类编码*/
@TableField("material_classify_code")
@Dict(dicCode = "cate_code = '${materialClassifyCode}'",dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
@ApiModelProperty(value = "物资分类编码", position = 2)
@SrmLength(max = 500)
private String materialClassifyCode;

/**物资分类名称*/
@TableField("material_classify_name")
@ApiModelProperty(value = "物资分类名称", position = 3)
@SrmLength(max = 500)
private String materialClassifyName;

/**评价风险得分*/
@TableField("risk_score")
@ApiModelProperty(value = "评价风险得分", position = 4)
@SrmLength(max = 6)
private java.math.BigDecimal riskScore;

/**重要性得分*/
@TableField("importance_score")
@ApiModelProperty(value = "重要性得分", position = 5)
@SrmLength(max = 6)
private java.math.BigDecimal importanceScore;

/**评分时间*/
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
@TableField("material_classify_score_date")
@ApiModelProperty(value = "评分时间", position = 6)
private java.util.Date materialClassifyScoreDate;

/**扩展字段*/
@TableField("extend_field")
@ApiModelProperty(value = "扩展字段", position = 7)
@SrmLength(max = 100)
private String extendField;

/**评价风险得分偏差调整*/
@TableField("risk_score_adjust")
@ApiModelProperty(value = "评价风险得分偏差调整", position = 8)
@SrmLength(max = 6)
private java.math.BigDecimal riskScoreAdjust;

/**重要性得分偏差调整*/
@TableField("importance_score_adjust")
@ApiModelProperty(value = "重要性得分偏差调整", position = 9)
@SrmLength(max = 6)
private java.math.BigDecimal importanceScoreAdjust;

/**偏差调整说明*/
@TableField("adjust_remark")
@ApiModelProperty(value = "偏差调整说明", position = 10)
@SrmLength(max = 500)
private String adjustRemark;

/**物资分类类别：战略类：1、瓶颈类：2、杠杆类：3、常规类：4*/
@TableField("material_type")
@ApiModelProperty(value = "物资分类类别：战略类：1、瓶颈类：2、杠杆类：3、常规类：4", position = 2)
@SrmLength(max = 2)
@Dict(dicCode = "materialTypeCode")
private String materialType;

/**物资分类类别调整后：战略类：1、瓶颈类：2、杠杆类：3、常规类：4*/
@TableField("material_ajust_type")
@ApiModelProperty(value = "物资分类类别调整后：战略类：1、瓶颈类：2、杠杆类：3、常规类：4", position = 2)
@SrmLength(max = 2)
@Dict(dicCode = "materialTypeCode")
private String materialAdjustType;

/**评分人*/
@TableField("rater")
@ApiModelProperty(value = "评分人", position = 11)
@SrmLength(max = 100)
private String rater;


}

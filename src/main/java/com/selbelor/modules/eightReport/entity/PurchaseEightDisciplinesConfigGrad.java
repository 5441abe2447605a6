/*
 * Maps one row of the purchase_eight_disciplines_config_grad table through MyBatis-Plus, with each
 * @TableField naming its column. A row ties to its parent header through headId and carries a
 * configuration name and type, a total score standard, a per-item score standard, the actual
 * score, grading text, a remark, ten spare columns named fbk1 to fbk10, and an unbounded
 * extendField. Lombok writes the getters and setters, and @Accessors(chain = true) makes each
 * setter return this, so a row can be filled in one chained expression.
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here and ignores
 * everything inherited from BaseEntity. Two rows with equal values can therefore count as equal
 * even when their inherited fields differ.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: 8D标准配置评分细则(purchase_eight_disciplines_config_grad)
*/
@Data
@TableName("purchase_eight_disciplines_config_grad")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_eight_disciplines_config_grad对象", description = "8D标准配置评分细则")
public class PurchaseEightDisciplinesConfigGrad extends BaseEntity {
	
	/**
	 * Fixes the serialization version at 1L, so adding or dropping fields does not change the
	 * identifier by itself. Raise this value when an incompatible change must make older
	 * serialized rows fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**配置名称*/
	@TableField(value = "config_name")
	@ApiModelProperty(value = "配置名称", position = 3)
	@SrmLength(max = 100)
	private String configName;
	/**配置类型*/
	@TableField(value = "config_type")
	@ApiModelProperty(value = "配置类型", position = 4)
	@Dict(dicCode = "srmConfigType")
	@SrmLength(max = 100)
	private String configType;
	/**评分标准*/
	@TableField(value = "score_standard")
	@ApiModelProperty(value = "评分标准", position = 5)
	@SrmLength(max = 12)
	private BigDecimal scoreStandard;
	/**评分细则*/
	@TableField(value = "grading_desc")
	@ApiModelProperty(value = "评分细则", position = 6)
	@SrmLength(max = 1000)
	private String gradingDesc;
	/**每小项评分标准*/
	@TableField(value = "score_standard_item")
	@ApiModelProperty(value = "每小项评分标准", position = 7)
	@SrmLength(max = 12)
	private BigDecimal scoreStandardItem;
	/**实际得分*/
	@TableField(value = "actual_score")
	@ApiModelProperty(value = "实际得分", position = 8)
	@SrmLength(max = 12)
	private BigDecimal actualScore;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 9)
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 10)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 11)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 12)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 13)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 14)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 15)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 16)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 17)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 18)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 19)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 20)
	private String extendField;

}

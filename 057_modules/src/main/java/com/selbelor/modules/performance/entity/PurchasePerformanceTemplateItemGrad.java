/*
 * Maps one row of the purchase_performance_template_item_grad table through MyBatis-Plus, each
 * column named explicitly in @TableField. A row ties a scoring band to a performance template
 * header and one of its lines through two string IDs. The band is a percentage interval given by
 * startInterval and endInterval, with a description and the score it awards. The ten fbk columns
 * and extendField are open text columns capped at 100 and 1000 characters. Lombok's @Data
 * generates the getters, setters, equals and hashCode. @Accessors(chain = true) makes each setter
 * return this, so calls can be chained, as in new
 * PurchasePerformanceTemplateItemGrad().setStartInterval(a).setEndInterval(b). The Swagger
 * annotations only describe the fields in the API docs; position sets their display order.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 绩效模板行指标评分细则
 */
@Data
@Accessors(chain = true)
@TableName("purchase_performance_template_item_grad")
@ApiModel(value="PurchasePerformanceTemplateItemGrad对象", description="绩效模板行指标评分细则")
public class PurchasePerformanceTemplateItemGrad extends BaseEntity {

    /**
     * Pins the serialization version so that recompiling the class does not change it. Changing
     * this value makes Java deserialization reject instances that were written with the old value.
     */
    private static final long serialVersionUID = 1L;
    
	/**绩效模板头ID*/
	@TableField(value = "performance_template_id")
	@ApiModelProperty(value = "绩效模板头ID",position = 2)
	@SrmLength(max = 50)
	private String performanceTemplateId;
	/**绩效模板行ID*/
	@TableField(value = "performance_template_item_id")
	@ApiModelProperty(value = "绩效模板行ID",position = 2)
	@SrmLength(max = 50)
	private String performanceTemplateItemId;
	/**开始区间%*/
	@TableField(value = "start_interval")
	@ApiModelProperty(value = "开始区间%",position = 3)
	@SrmLength(max = 12)
	private BigDecimal startInterval;
	/**结束区间%*/
	@TableField(value = "end_interval")
	@ApiModelProperty(value = "结束区间%",position = 4)
	@SrmLength(max = 12)
	private BigDecimal endInterval;
	/**评分描述*/
	@TableField(value = "grading_desc")
	@ApiModelProperty(value = "评分描述",position = 5)
	@SrmLength(max = 1000)
	private String gradingDesc;
	/**评分分数*/
	@TableField(value = "grading_score")
	@ApiModelProperty(value = "评分分数",position = 6)
	@SrmLength(max = 12)
	private BigDecimal gradingScore;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 7)
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 8)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 9)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 10)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 11)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 12)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 13)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 14)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 15)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 16)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 17)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 18)
	@SrmLength(max = 1000)
	private String extendField;

}

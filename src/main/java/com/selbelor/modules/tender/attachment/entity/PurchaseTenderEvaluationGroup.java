/*
 * Maps one row of the purchase_tender_evaluation_group table through MyBatis-Plus: a group of
 * evaluation rules in a tender's evaluation method, linked to its subpackage, tender project and
 * tender document head by string ids of up to 50 characters. Most code-valued fields (group type,
 * process type, current step, expert category, check type) are Strings, while yes/no flags and the
 * rule type are Integers; many carry @Dict dictionary codes, and the "yn" code is shared by the
 * veto and closed-bid flags. Scoring is held as an Integer score plus a BigDecimal weight. By
 * their descriptions, vetoCondition and reviewGradingType work together: with vetoCondition 2 and
 * reviewGradingType 1, failing two rules in the stage vetoes the bid, while reviewGradingType 0
 * gives zero points instead. The class also carries ten spare columns, fbk1 to fbk10, each capped
 * at 100 characters by @SrmLength.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, equals, hashCode and toString. With chain = true, each setter
 * returns this, so calls like setScore(10).setWeights(w) can be chained. Because callSuper =
 * false, equality and hash use only the fields declared here, so two groups that differ only in
 * fields inherited from BaseHeadEntity compare equal. Keep this in mind before putting these
 * objects in sets or maps.
 */
@Data
@TableName("purchase_tender_evaluation_group")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_evaluation_group对象", description = "招标平台-评标办法-组信息")
public class PurchaseTenderEvaluationGroup extends BaseHeadEntity {
	/**
	 * Java serialization checks this fixed value when reading instances back. Changing it makes
	 * instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
    
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
    
	/**招标文件头Id*/
	@TableField("head_id")
	@ApiModelProperty(value = "招标文件头Id", position = 2)
	@SrmLength(max = 50)
	private String headId;
    
	/**条例组名称*/
	@ApiModelProperty(value = "条例组名称", position = 4)
	@TableField("group_name")
	@SrmLength(max = 100)
	private String groupName;
    
	/**评标类型：0-评审项,1-评分项*/
	@ApiModelProperty(value = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项", position = 5)
	@TableField("group_type")
	@Dict(dicCode = "tenderItemType")
	@SrmLength(max = 100)
	private String groupType;
    
	/**分值*/
	@ApiModelProperty(value = "分值", position = 6)
	@TableField("score")
	private Integer score;
    
	/**权重*/
	@ApiModelProperty(value = "权重", position = 7)
	@TableField("weights")
	@SrmLength(max = 12)
	private BigDecimal weights;
    
	/**评审阶段：0-一步法，1-二步法*/
	@ApiModelProperty(value = "评审阶段：0-一步法，1-二步法", position = 8)
	@TableField("process_type")
	@Dict(dicCode = "tenderEvaluationPeriod")
	@SrmLength(max = 100)
	private String processType;
    
	/**当前步骤：0-第一步，1-第二步*/
	@ApiModelProperty(value = "当前步骤：0-第一步，1-第二步", position = 8)
	@TableField("current_step")
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	@SrmLength(max = 100)
	private String currentStep;
    
	/**排序*/
	@ApiModelProperty(value = "排序", position = 9)
	@TableField("order_by")
	private Integer orderBy;
    
	/**专家类别：1-商务;2-技术*/
	@ApiModelProperty(value = "专家类别：1-商务;2-技术", position = 10)
	@TableField("expert_category")
	@Dict(dicCode = "srmSpecialistClasses")
	@SrmLength(max = 100)
	private String expertCategory;
    
	/**否决项：0-否，1-是*/
	@ApiModelProperty(value = "否决项：0-否、1-是", position = 11)
	@TableField("is_veto")
	@Dict(dicCode = "yn")
	private Integer veto;

	/**环节内评审条例${veto_condition}个 条例不符合/分值不符合 时否决其投标或0分*/
	@Excel(name = "环节内评审条例${veto_condition}个 条例不符合/分值不符合 时否决其投标或0分",width = 15)
	@TableField("veto_condition")
	@ApiModelProperty(value = "环节内评审条例${veto_condition}个 条例不符合时/分值不符合 否决其投标或0分", position = 12)
	private Integer vetoCondition;
	
	/**评审评分规则类型：0-不符合时0分，1-不符合时否决*/
	@Excel(name = "评审评分规则类型：0-不符合时0分，1-不符合时否决",width = 15)
	@TableField("review_grading_type")
	@ApiModelProperty(value = "评审评分规则类型：0-不符合时0分，1-不符合时否决", position = 13)
	@Dict(dicCode = "reviewGradingType")
	private Integer reviewGradingType;
    
	/**暗标：0-否，1-是*/
	@ApiModelProperty(value = "暗标：0-否、1-是", position = 12)
	@TableField("is_closed_bid")
	@Dict(dicCode = "yn")
	private Integer closedBid;
    
	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
	@TableField("check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}

package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购评标汇总结果表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_eva_group_summary_result")
@ApiModel(value = "purchase_tender_project_bid_eva_group_summary_result对象", description = "采购评标汇总结果表")
public class PurchaseTenderProjectBidEvaGroupSummaryResult extends BaseHeadEntity {

	/**
	 * Fixed at 1L so the serialized form stays the same across builds. If this value changes, data
	 * serialized earlier will fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 2)
	@TableField("supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 3)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**专家任务头Id*/
	@ApiModelProperty(value = "专家任务头Id",position = 4)
	@TableField("judges_task_head_id")
	@SrmLength(max = 50)
	private String judgesTaskHeadId;
	/**分包Id*/
	@ApiModelProperty(value = "分包Id",position = 5)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**项目id*/
	@ApiModelProperty(value = "项目id",position = 6)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**条例组id*/
	@ApiModelProperty(value = "条例组Id",position = 7)
	@TableField("eva_group_id")
	@SrmLength(max = 50)
	private String evaGroupId;

	/**采购评标信息id*/
	@TableField("eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;

	/**评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项*/
	@ApiModelProperty(value = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项", position = 8)
	@TableField("eva_group_type")
	@SrmLength(max = 100)
	private String evaGroupType;

	/**汇总分数*/
	@ApiModelProperty(value = "汇总分数", position = 9)
	@TableField("score")
	@SrmLength(max = 12)
	private BigDecimal score;
	/**汇总结果：0-不符合，1-符合*/
	@ApiModelProperty(value = "汇总结果：0-不符合，1-符合", position = 10)
	@TableField("result")
	@SrmLength(max = 100)
	private String result;
	/**权重*/
	@ApiModelProperty(value = "权重", position = 11)
	@TableField("weight")
	@SrmLength(max = 12)
	private BigDecimal weight;

	/**报价合计*/
	@ApiModelProperty(value = "报价合计", position = 11)
	@TableField("total_quote")
	@SrmLength(max = 12)
	private BigDecimal totalQuote;

	/**加权得分*/
	@ApiModelProperty(value = "权重得分", position = 11)
	@TableField("weight_score")
	@SrmLength(max = 12)
	private BigDecimal weightScore;
	/**排序*/
	@ApiModelProperty(value = "排序", position = 9)
	@TableField("order_by")
	private Integer orderBy;

	/**评标组排序*/
	@ApiModelProperty(value = "评标组排序", position = 9)
	@TableField("group_order_by")
	private Integer groupOrderBy;

	/**废标: 0-正常，1-已作废*/
	@ApiModelProperty(value = "废标: 0-正常，1-已作废", position = 12)
	@TableField("is_invalid")
	@SrmLength(max = 100)
	private String invalid;


	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
	@TableField("check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;

	/**招标程序 0-一步法 1-二步法*/
	@ApiModelProperty(value = "招标程序 0-一步法 1-二步法", position = 15)
	@TableField("process_type")
	@Dict(dicCode = "processType")
	@SrmLength(max = 100)
	private String processType;

	/**
	 * Has no Javadoc of its own; its meaning is given only by the ApiModelProperty text. It pairs
	 * with processType, and the dictionary code differs from processType's
	 * (resultTenderEvaluationPeriod rather than processType), so the two fields are labelled from
	 * separate code lists. Like the other code fields it is a String capped at 100 characters, not
	 * a number.
	 */
	@TableField("current_step")
	@ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步",position = 12)
	@SrmLength(max = 100)
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	private String currentStep;
	/**组长评标意见*/
	@ApiModelProperty(value = "组长评标意见",position = 22)
	@TableField("remark")
	private String remark;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 17)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 21)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 22)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}

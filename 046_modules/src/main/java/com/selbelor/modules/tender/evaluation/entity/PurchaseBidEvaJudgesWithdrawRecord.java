package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_bid_eva_judges_withdraw_record对象
 */
@Data
@TableName("purchase_bid_eva_judges_withdraw_record")
@Tag(name = "purchase_bid_eva_judges_withdraw_record对象", description = "采购评标专家任务撤回记录表")
public class PurchaseBidEvaJudgesWithdrawRecord extends BaseHeadEntity {

    /** 版本号*/
    private static final long serialVersionUID = 1L;

	/**
	 * 评委名称
	 */
	@Schema(description = "评委名称")
	@TableField(value = "judges_name")
	@SrmLength(max = 100)
	private java.lang.String judgesName;

	/**
	 * 评委ELS账号
	 */
	@Schema(description = "评委ELS账号")
	@TableField(value = "judges_els_account")
	@SrmLength(max = 50)
	private java.lang.String judgesElsAccount;

	/**
	 * 评委ELS子账号
	 */
	@Schema(description = "评委ELS子账号")
	@TableField(value = "judges_els_sub_account")
	@SrmLength(max = 50)
	private java.lang.String judgesElsSubAccount;

	/**
	 * 专家任务头Id
	 */
	@Schema(description = "专家任务头Id")
	@TableField(value = "judges_task_head_id")
	@SrmLength(max = 50)
	private java.lang.String judgesTaskHeadId;

	/**
	 * 专家任务项Id
	 */
	@Schema(description = "专家任务项Id")
	@TableField(value = "judges_task_item_id")
	@SrmLength(max = 50)
	private java.lang.String judgesTaskItemId;

	/**
	 * 分包Id
	 */
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private java.lang.String subpackageId;

	/**
	 * 项目id
	 */
	@Schema(description = "项目id")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;

	/**
	 * 条例组Id
	 */
	@Schema(description = "条例组Id")
	@TableField(value = "eva_group_id")
	@SrmLength(max = 50)
	private java.lang.String evaGroupId;

	/**
	 * 审查方式：0-预审、1-后审
	 */
	@TableField(value = "check_type")
	@Schema(description = "审查方式：0-预审、1-后审")
	@SrmLength(max = 100)
	private java.lang.String checkType;

	/**
	 * 招标程序：0-一步法、1-两步法
	 */
	@TableField(value = "process_type")
	@Schema(description = "招标程序：0-一步法、1-两步法")
	@Dict("processType")
	@SrmLength(max = 100)
	private java.lang.String processType;

	/**
	 * 招标程序步骤：0-第一步、1-第二步
	 */
	@TableField(value = "current_step")
	@Schema(description = "招标程序步骤：0-第一步、1-第二步")
	@SrmLength(max = 100)
	@Dict("resultTenderEvaluationPeriod")
	private java.lang.String currentStep;

	/**
	 * 专家撤回原因
	 */
	@Schema(description = "专家撤回原因")
	@TableField(value = "reason")
	private Object reason;

	/**
	 * 撤回状态
	 */
	@Schema(description = "撤回状态")
	@TableField(value = "with_draw_status")
	@SrmLength(max = 100)
	private java.lang.String withDrawStatus;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

}

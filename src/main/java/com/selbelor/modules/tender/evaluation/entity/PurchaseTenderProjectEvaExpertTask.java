package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_project_eva_expert_task
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_project_eva_expert_task")
@ApiModel(value="purchase_tender_project_eva_expert_task对象", description="专家任务分配表")
public class PurchaseTenderProjectEvaExpertTask extends BaseEntity {
	/**
	 * Kept at 1 so that, when instances go through Java serialization, data written earlier still
	 * deserializes. Changing it makes previously stored or cached instances fail to load with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**采购评标信息Id*/
	@TableField(value = "eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;

	/**分包唯一标识*/
	@Excel(name = "分包唯一标识", width = 15)
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包唯一标识", position = 2)
	@SrmLength(max = 50)
	private String subpackageId;
	/**项目ID*/
	@Excel(name = "项目ID", width = 15)
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "项目ID", position = 3)
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**评标设置Id*/
	@TableField(value = "eva_setting_id")
	@ApiModelProperty(value = "评标设置Id", position = 4)
	@SrmLength(max = 50)
	private String evaSettingId;
	/**头Id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头Id", position = 4)
	@SrmLength(max = 50)
	private String headId;
	/**条例组Id*/
	@Excel(name = "条例组Id", width = 15)
	@TableField(value = "eva_group_id")
	@ApiModelProperty(value = "条例组Id", position = 5)
	@SrmLength(max = 50)
	private String evaGroupId;
	/**条例名称*/
	@Excel(name = "条例名称", width = 15)
	@TableField(value = "eva_group_name")
	@ApiModelProperty(value = "条例名称", position = 6)
	@SrmLength(max = 100)
	private String evaGroupName;
	/**条例组评审状态：0-未开始，1-评标完成*/
	@Excel(name = "条例组评审状态：0-未开始，1-评标完成", width = 15)
	@TableField(value = "eva_group_status")
	@ApiModelProperty(value = "条例组评审状态：0-未开始，1-评标完成", position = 7)
	@SrmLength(max = 100)
	private String evaGroupStatus;
	/**任务终止状态：0-未终止，1-已终止*/
	@Excel(name = "任务终止状态：0-未终止，1-已终止", width = 15)
	@TableField(value = "is_terminate")
	@ApiModelProperty(value = "任务终止状态：0-未终止，1-已终止", position = 7)
	@SrmLength(max = 100)
	private String terminate;
	/**评委名称*/
	@Excel(name = "评委名称", width = 15)
	@TableField(value = "judges_name")
	@ApiModelProperty(value = "评委名称", position = 8)
	@SrmLength(max = 100)
	private String judgesName;
	/**评委ELS账号*/
	@Excel(name = "评委ELS账号", width = 15)
	@TableField(value = "judges_els_account")
	@ApiModelProperty(value = "评委ELS账号", position = 9)
	@SrmLength(max = 50)
	private String judgesElsAccount;
	/**评委ELS子账号*/
	@Excel(name = "评委ELS子账号", width = 15)
	@TableField(value = "judges_els_sub_account")
	@ApiModelProperty(value = "评委ELS子账号", position = 10)
	@SrmLength(max = 50)
	private String judgesElsSubAccount;
	/**评标组长*/
	@Excel(name = "评标组长", width = 15)
	@TableField(value = "judges_group_leader")
	@ApiModelProperty(value = "评标组长", position = 11)
	@SrmLength(max = 100)
	private String judgesGroupLeader;
	/**审查方式：0-预审、1-后审*/
	@TableField(value = "check_type")
	@ApiModelProperty(value = "审查方式：0-预审、1-后审", position = 4)
	@SrmLength(max = 100)
	private String checkType;
	/**招标程序：0-一步法、1-两步法*/
	@TableField(value = "process_type")
	@ApiModelProperty(value = "招标程序：0-一步法、1-两步法", position = 12)
	@Dict(dicCode = "processType")
	@SrmLength(max = 100)
	private String processType;
	/**招标程序步骤：0-第一步、1-第二步*/
	@TableField(value = "current_step")
	@ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
	@SrmLength(max = 100)
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	private String currentStep;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk10;

}

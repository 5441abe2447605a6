/*
 * Maps one row of the purchase_tender_project_eva_setting_head table through MyBatis-Plus, tying
 * an evaluation record, a subpackage and a tender project to a single judge's settings. Each judge
 * row carries the judge's name, account and sub-account, a group-leader flag and a specialist
 * class, alongside the review mode, the tendering procedure and its current step, and a status.
 * Coded values are kept as short strings such as "0" or "1", not as numbers or enums. Five fields
 * carry a @Dict code so that their stored value can be matched against a named dictionary. Every
 * column is a String capped by @SrmLength, at 50 characters for ids and accounts and 100 for the
 * rest.
 */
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

@TableName("purchase_tender_project_eva_setting_head")
@ApiModel(value="purchase_tender_project_eva_setting_head对象", description="采购评标设置表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderProjectEvaSettingHead extends BaseHeadEntity {
    /**
     * The serialized form is pinned at version 1L, so instances serialized before a compatible
     * field change still deserialize after it.
     */
    private static final long serialVersionUID = 1L;

	
	/**采购评标信息Id*/
	@TableField(value = "eva_info_id")
    @ApiModelProperty(value = "采购评标信息Id",position = 2)
	@SrmLength(max=50)
	private java.lang.String evaInfoId;
	
	/**分包唯一标识*/
	@TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包唯一标识",position = 2)
	@SrmLength(max=50)
	private java.lang.String subpackageId;
	
	/**项目ID*/
	@TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目ID",position = 3)
	@SrmLength(max=50)
	private java.lang.String tenderProjectId;
	
	/**审查方式：0-预审，1-后审*/
	@TableField(value = "check_type")
    @ApiModelProperty(value = "审查方式：0-预审，1-后审",position = 12)
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max=100)
	private java.lang.String checkType;
	
	/**招标程序：0-一步法，1-两步法*/
	@TableField(value = "process_type")
    @ApiModelProperty(value = "招标程序：0-一步法，1-两步法",position = 12)
	@Dict(dicCode = "processType")
	@SrmLength(max=100)
	private java.lang.String processType;
	
	/**招标程序步骤：0-第一步，1-第二步*/
	@TableField(value = "current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步，1-第二步",position = 12)
	@SrmLength(max=100)
	@Dict(dicCode = "resultTenderEvaluationPeriod")
	private java.lang.String currentStep;
	
	/**评委名称*/
	@TableField(value = "judges_name")
    @ApiModelProperty(value = "评委名称",position = 4)
	@SrmLength(max=100)
	private java.lang.String judgesName;
	
	/**评委ELS账号*/
	@TableField(value = "judges_els_account")
    @ApiModelProperty(value = "评委ELS账号",position = 5)
	@SrmLength(max=50)
	private java.lang.String judgesElsAccount;
	
	/**评委ELS子账号*/
	@TableField(value = "judges_els_sub_account")
    @ApiModelProperty(value = "评委ELS子账号",position = 6)
	@SrmLength(max=50)
	private java.lang.String judgesElsSubAccount;
	
	/**是否评委组长*/
	@TableField(value = "is_judges_group_leader")
    @ApiModelProperty(value = "评标组长:0-否，1-是",position = 7)
	@SrmLength(max=100)
	private java.lang.String judgesGroupLeader;
	
	/**专家类别*/
	@TableField(value = "specialist_classes")
    @ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计）",position = 6)
	@Dict(dicCode = "srmSpecialistClasses")
	@SrmLength(max=100)
	private java.lang.String specialistClasses;
	
	/**状态：0-新建，1-生效*/
	@TableField(value = "head_status")
    @ApiModelProperty(value = "状态：0-新建，1-生效",position = 6)
	@SrmLength(max=100)
	private java.lang.String headStatus;
	
	/**备用字段*/
	@TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 8)
	@SrmLength(max=100)
	private java.lang.String fbk1;
	
	/**备用字段*/
	@TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 9)
	@SrmLength(max=100)
	private java.lang.String fbk2;
	
	/**备用字段*/
	@TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 10)
	@SrmLength(max=100)
	private java.lang.String fbk3;
	
	/**备用字段*/
	@TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 11)
	@SrmLength(max=100)
	private java.lang.String fbk4;
	
	/**备用字段*/
	@TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 12)
	@SrmLength(max=100)
	private java.lang.String fbk5;
	
	/**备用字段*/
	@TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 13)
	@SrmLength(max=100)
	private java.lang.String fbk6;
	
	/**备用字段*/
	@TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 14)
	@SrmLength(max=100)
	private java.lang.String fbk7;
	
	/**备用字段*/
	@TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max=100)
	private java.lang.String fbk8;
	
	/**备用字段*/
	@TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max=100)
	private java.lang.String fbk9;
	
	/**备用字段*/
	@TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max=100)
	private java.lang.String fbk10;
}

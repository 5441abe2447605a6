/*
 * Maps one row of the erp_project_info table to a MyBatis-Plus entity, with each field bound to
 * its column by @TableField, so renaming a field alone does not change the column it reads or
 * writes. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * @Accessors(chain = true) makes every setter return this, so values can be set in one chain, such
 * as new ERPProjectInfo().setCompany(c).setProjectId(p). The planned start and finish dates are
 * kept as plain strings, so no date parsing or format check happens here. The Swagger position
 * values fix the order of the fields in the generated API model, and they jump from 25 to 46 at
 * sourceSystem. Only the last three fields carry @Dict dictionary codes and @SrmLength limits of
 * 100 characters. returnState holds the codes listed in its own annotation: 0 not pushed, 1
 * pushed, 2 push failed, 3 no push needed.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 项目信息
 */
@Data
@TableName("erp_project_info")
@ApiModel(value="erp_project_info对象", description="项目信息")
@Accessors(chain = true)
public class ERPProjectInfo extends BaseEntity {
	
	/**
	 * Java serialization compares this value when it reads an object back. Keeping it at 1L lets
	 * stored or sent instances still deserialize after fields are added to this class. Changing it
	 * makes those older serialized forms fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**公司编号*/
	@ApiModelProperty(value = "公司编号", position = 2)
	@TableField("company")
	private String company;
	
	/**项目代码*/
	@ApiModelProperty(value = "项目代码", position = 3)
	@TableField("project_id")
	private String projectId;
	
	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 4)
	@TableField("project_name")
	private String projectName;
	
	/**计划开始日期*/
	@ApiModelProperty(value = "计划开始日期", position = 5)
	@TableField("plan_start")
	private String planStart;
	
	/**计划结束日期*/
	@ApiModelProperty(value = "计划结束日期", position = 6)
	@TableField("plan_finish")
	private String planFinish;
	
	/**项目经理*/
	@ApiModelProperty(value = "项目经理", position = 7)
	@TableField("manager")
	private String manager;
	
	/**项目采购经理*/
	@ApiModelProperty(value = "项目采购经理", position = 8)
	@TableField("pur_mgr")
	private String purMgr;
	
	/**项目预算管理员*/
	@ApiModelProperty(value = "项目预算管理员", position = 9)
	@TableField("budg_opr")
	private String budgOpr;
	
	/**预算控制*/
	@ApiModelProperty(value = "预算控制", position = 10)
	@TableField("budget_control_on")
	private String budgetControlOn;
	
	/**客户号*/
	@ApiModelProperty(value = "客户号", position = 11)
	@TableField("customer_id")
	private String customerId;
	
	/**类别1*/
	@ApiModelProperty(value = "类别1", position = 12)
	@TableField("category1_id")
	private String category1Id;
	
	/**状态*/
	@ApiModelProperty(value = "状态", position = 13)
	@TableField("state")
	private String state;
	
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 14)
	@TableField("create_by_id")
	private String createById;
	
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 15)
	@TableField("update_by_id")
	private String updateById;
	
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 16)
	@TableField("fbk1")
	private String fbk1;
	
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 17)
	@TableField("fbk2")
	private String fbk2;
	
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 18)
	@TableField("fbk3")
	private String fbk3;
	
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 19)
	@TableField("fbk4")
	private String fbk4;
	
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 20)
	@TableField("fbk5")
	private String fbk5;
	
	/**备用字段6*/
	@ApiModelProperty(value = "备用字段6", position = 21)
	@TableField("fbk6")
	private String fbk6;
	
	/**备用字段7*/
	@ApiModelProperty(value = "备用字段7", position = 22)
	@TableField("fbk7")
	private String fbk7;
	
	/**备用字段8*/
	@ApiModelProperty(value = "备用字段8", position = 23)
	@TableField("fbk8")
	private String fbk8;
	
	/**备用字段9*/
	@ApiModelProperty(value = "备用字段9", position = 24)
	@TableField("fbk9")
	private String fbk9;
	
	/**备用字段10*/
	@ApiModelProperty(value = "备用字段10", position = 25)
	@TableField("fbk10")
	private String fbk10;
	/**
	 * 来源系统
	 */
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统",position = 46)
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
	private String sourceSystem;
	/**
	 *回写状态
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 47)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100,scopeTitle = "回写状态",scopeI18key = "i18n_field_MMzE_28bd67c6")
	private String returnState;
	/**
	 * 接口返回信息
	 */
	@ApiModelProperty(value = "接口返回信息",position = 48)
	@TableField(value = "interface_msg")
	@SrmLength(max = 100,scopeTitle = "接口返回信息",scopeI18key = "i18n_field_interfaceMsg")
	private String interfaceMsg;

}

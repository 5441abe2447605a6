/*
 * Maps one deployment-application record to the bp_system_deploy_apply table through MyBatis-Plus,
 * with each field bound to the column named in its @TableField, except participateQuantity, which
 * has exist = false and is never read from or written to that table. Fields marked @Dict name the
 * dictionary code used for their stored values, and the project number and name are flagged with
 * @KeyWord. The three Date fields use "yyyy-MM-dd HH:mm:ss", in GMT+8 for JSON and through
 * @DateTimeFormat for request binding. Lombok generates accessors whose setters return this, so
 * calls chain, and equals/hashCode compare only the fields declared here, ignoring
 * BaseHeadEntity's.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_system_deploy_apply对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("bp_system_deploy_apply")
@ApiModel(value="bp_system_deploy_apply对象", description="部署申请表")
public class BpSystemDeployApply extends BaseHeadEntity {
	/**
	 * Java serialization compares this fixed identifier between the writing and reading class, so
	 * a class that is Serializable keeps it at 1L to let data written before a compatible field
	 * change still load. Changing the value makes streams written under 1L fail to deserialize
	 * with an InvalidClassException. Leaving the field out would make the runtime derive an
	 * identifier from the class structure, so adding any column field here would also break
	 * earlier serialized instances. The field is static, so MyBatis-Plus maps no column for it,
	 * and Lombok generates no getter or setter for it.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 申请单编号
     */
    @ApiModelProperty(value = "申请单编号",position = 2)
    @TableField("apply_number")
    private String applyNumber;
	/**项目id*/
    @ApiModelProperty(value = "项目id",position = 3)
    @TableField("project_id")
	private String projectId;
    /**项目编号*/
    @ApiModelProperty(value = "项目编号",position = 3)
    @TableField("project_number")
    @KeyWord
	private String projectNumber;
	/**项目名称*/
    @ApiModelProperty(value = "项目名称",position = 4)
    @TableField("project_name")
    @KeyWord
    private String projectName;
	/**项目类型*/
    @ApiModelProperty(value = "项目类型",position = 5)
    @TableField("project_type")
    @Dict(dicCode = "bpProjectType")
    private String projectType;
	/**项目经理id*/
    @ApiModelProperty(value = "项目经理id",position = 6)
    @TableField("project_manager_id")
    private String projectManagerId;
	/**项目经理名称*/
    @ApiModelProperty(value = "项目经理名称",position = 7)
    @TableField("project_manager_name")
    private String projectManagerName;
	/**所属部门id*/
    @ApiModelProperty(value = "所属部门id",position = 8)
    @TableField("affiliated_department_id")
	private String affiliatedDepartmentId;
	/**所属部门名称*/
    @ApiModelProperty(value = "所属部门名称",position = 9)
    @TableField("affiliated_department_name")
	private String affiliatedDepartmentName;
    /**部署系统*/
    @ApiModelProperty(value = "部署系统",position = 10)
    @TableField("deployment_system")
	private String deploymentSystem;
    /**部署方式*/
    @ApiModelProperty(value = "部署方式",position = 11)
    @TableField("deploy_mode")
    @Dict(dicCode = "deployMode")
	private String deployMode;
    /**终端客户名称*/
    @ApiModelProperty(value = "终端客户名称",position = 12)
    @TableField("customer_name")
	private String customerName;
    /**项目环境*/
    @ApiModelProperty(value = "项目环境",position = 13)
    @TableField("project_environment")
    @Dict(dicCode = "projectEnvironment")
	private String projectEnvironment;
    /**部署位置*/
    @ApiModelProperty(value = "部署位置",position = 14)
    @TableField("deployment_location")
    @Dict(dicCode = "deploymentLocation")
	private String deploymentLocation;
    /**产品*/
    @ApiModelProperty(value = "产品",position = 15)
    @TableField("product")
    @Dict(dicCode ="salesContractProductType")
	private String product;
	/**版本*/
    @ApiModelProperty(value = "版本",position = 16)
    @TableField("version")
    private String version;
	/**系统部署方式*/
    @ApiModelProperty(value = "系统部署方式",position = 17)
    @TableField("system_deployed_mode")
    @Dict(dicCode = "systemDeployedMethod")
	private String systemDeployedMode;
	/**对接人*/
    @ApiModelProperty(value = "对接人",position =18)
    @TableField("docking_people")
	private String dockingPeople;
	/**对接人id*/
    @ApiModelProperty(value = "对接人id",position = 19)
    @TableField("docking_people_id")
	private String dockingPeopleId;
	/**借用*/
    @ApiModelProperty(value = "借用",position = 20)
    @TableField("borrow")
    @Dict(dicCode = "yn")
	private String borrow;
    /**释放时间*/
    @ApiModelProperty(value = "释放时间",position = 21)
    @TableField("release_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date releaseTime;
    /**功能模块*/
    @ApiModelProperty(value = "功能模块",position = 22)
    @TableField("functional_modules")
	private String functionalModules;
    /**iPaaS资格编号*/
    @ApiModelProperty(value = "iPaaS资格编号",position = 23)
    @TableField("interface_code")
	private String interfaceCode;
    /**iPaaS资格名称*/
    @ApiModelProperty(value = "iPaaS资格名称",position = 24)
    @TableField("interface_name")
	private String interfaceName;
    /**iPaaS应用编码*/
    @ApiModelProperty(value = "iPaaS应用编码",position = 25)
    @TableField("adhibition_code")
	private String adhibitionCode;
    /**磐石账号*/
    @ApiModelProperty(value = "磐石账号",position = 26)
    @TableField("panshi_account")
	private String panshiAccount;
	/**申请说明*/
    @ApiModelProperty(value = "申请说明",position = 27)
    @TableField("application_instructions")
	private String applicationInstructions;
	/**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 28)
    @TableField("status")
    @Dict(dicCode = "deployApplyStatus")
	private String status;
    /**审批完成时间*/
    @ApiModelProperty(value = "审批完成时间",position = 29)
    @TableField("audit_datetime")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date auditDatetime;
    /**部署人id*/
    @ApiModelProperty(value = "部署人id",position = 30)
    @TableField("deployer_id")
	private String deployerId;
    /**部署人名称*/
    @ApiModelProperty(value = "部署人名称",position = 31)
    @TableField("deployer_name")
	private String deployerName;
    /**部署完成时间*/
    @ApiModelProperty(value = "部署完成时间",position = 32)
    @TableField("deploy_datetime")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date deployDatetime;
    /**部署说明*/
    @ApiModelProperty(value = "部署说明",position = 33)
    @TableField("deployment_instructions")
	private String deploymentInstructions;
	/**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号",position = 34)
    @TableField("flow_id")
    private String flowId;
	/**工作流类型*/
    @ApiModelProperty(value = "工作流类型",position = 35)
    @TableField("work_flow_type")
    private String workFlowType;
	/**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 36)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 37)
    @TableField("template_name")
	private String templateName;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 38)
    @TableField("template_account")
	private String templateAccount;
	/**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 39)
    @TableField("template_number")
	private String templateNumber;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 40)
    @TableField("template_version")
	private Integer templateVersion;
    /**父项合同基本信息id*/
    @TableField("parent_contract_baseinfo_id")
    @ApiModelProperty(value = "父项合同基本信息id",position = 56)
    private String parentContractBaseinfoId;
    /**父项合同名称*/
    @TableField("parent_contract_name")
    @ApiModelProperty(value = "父项合同名称",position = 57)
    private String parentContractName;
    /**参与数量*/
    @TableField(exist = false)
    private Integer participateQuantity;
    /**停服时间*/
    @ApiModelProperty(value = "停服时间",position = 21)
    @TableField("downtime")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date downtime;
    /**申请人邮件*/
    @TableField("applicant_mail")
    @ApiModelProperty(value = "申请人邮件",position = 57)
    private String applicantMail;
    /**申请人手机号*/
    @TableField("applicant_mobile")
    @ApiModelProperty(value = "申请人手机号",position = 57)
    private String applicantMobile;
}

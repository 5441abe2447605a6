/*
 * Holds one server-fee record, a row of bp_server_fees_head that MyBatis-Plus maps through each
 * @TableField column name, plus the fields of BaseHeadEntity. Lombok generates getters, setters
 * that return this so calls chain, toString, and equals/hashCode built only from fields declared
 * here, so records differing only in inherited fields compare equal. The three Date fields are
 * written by Jackson as yyyy-MM-dd HH:mm:ss in GMT+8 and bound from request parameters by Spring
 * with that pattern; deployDatetime also has a fastjson format. Fields tagged @Dict name a
 * dictionary code, and serverFees is a BigDecimal so amounts avoid binary floating-point rounding.
 */
package com.selbelor.modules.project.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 服务器费用表
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("bp_server_fees_head")
@ApiModel(value = "bp_server_fees_head对象", description = "服务器费用表")
public class BpServerFeesHead extends BaseHeadEntity {

	/**
	 * Java serialization checks this value when reading an instance back. It stays 1 when fields
	 * are added or removed, so the check does not catch a changed class. Changing it makes streams
	 * written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**申请单编号*/
	@ApiModelProperty(value = "申请单编号", position = 2)
	@TableField(value = "apply_number")
    private String applyNumber;
	/**项目id*/
	@ApiModelProperty(value = "项目id", position = 3)
	@TableField(value = "project_id")
    private String projectId;
	/**部署申请单id*/
	@ApiModelProperty(value = "部署申请单id", position = 4)
	@TableField(value = "deploy_id")
    private String deployId;
	/**项目编号*/
	@ApiModelProperty(value = "项目编号", position = 5)
	@TableField(value = "project_number")
	@KeyWord
    private String projectNumber;
	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 6)
	@TableField(value = "project_name")
	@KeyWord
    private String projectName;
	/**项目类型*/
	@ApiModelProperty(value = "项目类型", position = 7)
	@TableField(value = "project_type")
	@Dict(dicCode = "bpProjectType")
    private String projectType;
	/**项目经理id*/
	@ApiModelProperty(value = "项目经理id", position = 8)
	@TableField(value = "project_manager_id")
    private String projectManagerId;
	/**项目经理名称*/
	@ApiModelProperty(value = "项目经理名称", position = 9)
	@TableField(value = "project_manager_name")
    private String projectManagerName;
	/**父项合同基本信息id*/
	@ApiModelProperty(value = "父项合同基本信息id", position = 10)
	@TableField(value = "parent_contract_baseinfo_id")
    private String parentContractBaseinfoId;
	/**父项合同名称*/
	@ApiModelProperty(value = "父项合同名称", position = 11)
	@TableField(value = "parent_contract_name")
    private String parentContractName;
	/**所属部门id*/
	@ApiModelProperty(value = "所属部门id", position = 12)
	@TableField(value = "affiliated_department_id")
    private String affiliatedDepartmentId;
	/**所属部门名称*/
	@ApiModelProperty(value = "所属部门名称", position = 13)
	@TableField(value = "affiliated_department_name")
    private String affiliatedDepartmentName;
	/**部署系统*/
	@ApiModelProperty(value = "部署系统", position = 14)
	@TableField(value = "deployment_system")
    private String deploymentSystem;
	/**部署方式*/
	@ApiModelProperty(value = "部署方式", position = 15)
	@TableField(value = "deploy_mode")
    private String deployMode;
	/**终端客户名称*/
	@ApiModelProperty(value = "终端客户名称", position = 16)
	@TableField(value = "customer_name")
    private String customerName;
	/**项目环境*/
	@ApiModelProperty(value = "项目环境", position = 17)
	@TableField(value = "project_environment")
	@Dict(dicCode = "projectEnvironment")
    private String projectEnvironment;
	/**部署位置*/
	@ApiModelProperty(value = "部署位置", position = 18)
	@TableField(value = "deployment_location")
	@Dict(dicCode = "deploymentLocation")
    private String deploymentLocation;
	/**产品*/
	@ApiModelProperty(value = "产品", position = 19)
	@TableField(value = "product")
	@Dict(dicCode = "salesContractProductType")
    private String product;
	/**版本*/
	@ApiModelProperty(value = "版本", position = 20)
	@TableField(value = "version")
    private String version;
	/**系统部署方式*/
	@ApiModelProperty(value = "系统部署方式", position = 21)
	@TableField(value = "system_deployed_mode")
	@Dict(dicCode = "systemDeployedMethod")
    private String systemDeployedMode;
	/**对接人*/
	@ApiModelProperty(value = "对接人", position = 22)
	@TableField(value = "docking_people")
    private String dockingPeople;
	/**对接人id*/
	@ApiModelProperty(value = "对接人id", position = 23)
	@TableField(value = "docking_people_id")
    private String dockingPeopleId;
	/**借用*/
	@ApiModelProperty(value = "借用", position = 24)
	@TableField(value = "borrow")
	@Dict(dicCode = "yn")
    private String borrow;
	/**释放时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "释放时间", position = 25)
	@TableField(value = "release_time")
    private Date releaseTime;
	/**部署完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "部署完成时间", position = 26)
	@TableField(value = "deploy_datetime")
    private Date deployDatetime;
	/**停服时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "停服时间", position = 27)
	@TableField(value = "downtime")
    private Date downtime;
	/**功能模块*/
	@ApiModelProperty(value = "功能模块", position = 28)
	@TableField(value = "functional_modules")
    private String functionalModules;
	/**iPaaS资格编号*/
	@ApiModelProperty(value = "iPaaS资格编号", position = 29)
	@TableField(value = "interface_code")
    private String interfaceCode;
	/**iPaaS资格名称*/
	@ApiModelProperty(value = "iPaaS资格名称", position = 30)
	@TableField(value = "interface_name")
    private String interfaceName;
	/**iPaaS应用编码*/
	@ApiModelProperty(value = "iPaaS应用编码", position = 31)
	@TableField(value = "adhibition_code")
    private String adhibitionCode;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 32)
	@TableField(value = "template_name")
    private String templateName;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 33)
	@TableField(value = "template_account")
    private String templateAccount;
	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 34)
	@TableField(value = "template_number")
    private String templateNumber;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 35)
	@TableField(value = "template_version")
    private Integer templateVersion;
	/**服务器费用*/
	@ApiModelProperty(value = "服务器费用", position = 39)
	@TableField(value = "server_fees")
    private BigDecimal serverFees;
}

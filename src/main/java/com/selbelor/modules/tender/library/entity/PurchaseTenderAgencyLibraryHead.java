/*
 * Maps one row of the purchase_tender_agency_library_head table to a MyBatis-Plus entity that
 * extends BaseHeadEntity. Each field's @TableField names its column, so the field audit is stored
 * in is_audit. Lombok generates the accessors, and @Accessors(chain = true) makes each setter
 * return this so calls can be chained. @EqualsAndHashCode(callSuper = false) compares only the
 * fields declared here and ignores inherited ones. @SrmLength caps string lengths, @Dict names the
 * dictionary code for status, audit and auditStatus, and @KeyWord marks the two agency name and
 * account fields.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 代理机构库(PurchaseTenderAgencyLibraryHead)实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_agency_library_head")
@ApiModel(value = "purchase_tender_agency_library_head对象", description = "代理机构库")
public class PurchaseTenderAgencyLibraryHead extends BaseHeadEntity {

	/**
	 * Java serialization checks this fixed value when it reads back a stored or transferred
	 * instance. Adding or removing fields therefore never causes an InvalidClassException from a
	 * changed computed UID. An added field is read as null, and a removed field is dropped. Change
	 * this value only when older serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

    /**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 2)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
	
    /**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 3)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
	
    /**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private Integer templateVersion;
	
    /**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;
	
    /**供应商信息*/
	@ApiModelProperty(value = "供应商信息", position = 6)
    @TableField("supplier_id")
    @SrmLength(max = 50)
    private String supplierId;
	
    /**代理机构企业名称*/
	@ApiModelProperty(value = "代理机构企业名称", position = 7)
    @TableField("supplier_enterprise_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierEnterpriseName;

	/**代理机构企业账号*/
	@ApiModelProperty(value = "代理机构企业账号", position = 8)
	@TableField("supplier_account")
	@KeyWord
	@SrmLength(max = 50)
	private String supplierAccount;

	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码", position = 9)
	@TableField("supplier_number")
	@SrmLength(max = 100)
	private String supplierNumber;

    /**退回原因*/
	@ApiModelProperty(value = "退回原因", position = 10)
    @TableField("return_reason")
    @SrmLength(max = 100)
    private String returnReason;
	
    /**代理机构库状态 0: 新建 1:审批中 2:启用 3:冻结*/
	@ApiModelProperty(value = "代理机构库状态 0: 新建 1:审批中 2:启用 3:冻结", position = 11)
    @TableField("status")
    @Dict(dicCode = "agencyLibrarySourceStatus")
    @SrmLength(max = 100)
    private String status;
	
    /**是否审批*/
	@ApiModelProperty(value = "是否审批", position = 12)
    @TableField("is_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 13)
	@TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

    /**审批流程编号*/
	@ApiModelProperty(value = "审批流程编号", position = 14)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
	
    /**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 15)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;
	
    /**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position = 16)
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}

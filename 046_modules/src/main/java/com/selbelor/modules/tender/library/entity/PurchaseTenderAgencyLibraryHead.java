/*
 * Maps one row of the purchase_tender_agency_library_head table to a MyBatis-Plus entity that
 * extends BaseHeadEntity. Each field is bound to its column by @TableField and described for
 * OpenAPI by @Schema. Lombok @Data generates the accessors. @EqualsAndHashCode(callSuper = false)
 * compares only the fields declared here, so two heads that differ only in inherited fields count
 * as equal. Every String field has an @SrmLength cap of 50 or 100. The status, audited and
 * auditStatus fields name dictionaries through @Dict, and the enterprise name and account are
 * marked @KeyWord. The ten fbk columns are spare slots whose meaning this class does not fix.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_tender_agency_library_head
 */
@Data
@TableName("purchase_tender_agency_library_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_agency_library_head对象", description = "代理机构库")
public class PurchaseTenderAgencyLibraryHead extends BaseHeadEntity {

    /**
     * Fixed serialization version. If the class is serialized, changing this value stops instances
     * written with the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @Schema(description = "模板编码")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;

    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**供应商信息*/
    @Schema(description = "供应商信息")
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    private String supplierId;

    /**代理机构企业名称*/
    @Schema(description = "代理机构企业名称")
    @TableField(value = "supplier_enterprise_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierEnterpriseName;

    /**代理机构企业账号*/
    @Schema(description = "代理机构企业账号")
    @TableField(value = "supplier_account")
    @KeyWord
    @SrmLength(max = 50)
    private String supplierAccount;

    /**供应商编码*/
    @Schema(description = "供应商编码")
    @TableField(value = "supplier_number")
    @SrmLength(max = 100)
    private String supplierNumber;

    /**退回原因*/
    @Schema(description = "退回原因")
    @TableField(value = "return_reason")
    @SrmLength(max = 100)
    private String returnReason;

    /**代理机构库状态 0: 新建 1:审批中 2:启用 3:冻结*/
    @Schema(description = "代理机构库状态 0: 新建 1:审批中 2:启用 3:冻结")
    @TableField(value = "status")
    @Dict("agencyLibrarySourceStatus")
    @SrmLength(max = 100)
    private String status;
	
	/**是否审批*/
    @Schema(description = "是否审批")
    @TableField(value = "is_audited")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /**审批状态： 0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程编号*/
    @Schema(description = "审批流程编号")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    
	/**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
	
	/**工作流类型*/
    @Schema(description = "工作流类型")
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}

/*
 * Maps one row of the supplier_replace_register table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField, limited in length by @SrmLength and described for Swagger by
 * @ApiModelProperty. Some fields also carry a @Dict code, either a plain dictionary code or a
 * lookup against another table. Lombok @Data generates accessors, equals, hashCode and toString,
 * and @Accessors(chain = true) makes each setter return this, so setters can be chained. Fields
 * inherited from BaseEntity are added on top of these.
 */
package com.selbelor.modules.supplier.entity;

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
 * @Description: 代注册中间单据
 */
@Data
@Accessors(chain = true)
@TableName("supplier_replace_register")
@ApiModel(value="supplier_replace_register对象", description="代注册中间单据")
public class SupplierReplaceRegister extends BaseEntity {

    /**
     * Fixed version id used by Java serialization; changing it makes previously serialized
     * instances incompatible with this class.
     */
    private static final long serialVersionUID = 1L;

	/**供应商模板编号*/
	@ApiModelProperty(value = "供应商模板编号" ,position = 2)
	@TableField(value = "template_numbe")
    @SrmLength(max = 50)
	private java.lang.String templateNumbe;
	/**供应商模板名称*/
	@ApiModelProperty(value = "供应商模板名称" ,position = 3)
	@TableField(value = "template_name")
    @SrmLength(max = 50)
	private java.lang.String templateName;
	/**供应商模板版本*/
	@ApiModelProperty(value = "供应商模板版本" ,position = 4)
	@TableField(value = "template_version")
    @SrmLength(max = 50)
	private java.lang.String templateVersion;
    /**企业名称*/
    @ApiModelProperty(value = "企业名称" ,position = 5)
    @TableField(value = "company_name")
    @SrmLength(max = 50)
    private java.lang.String companyName;

    /**联系人姓名*/
    @ApiModelProperty(value = "联系人姓名" ,position = 6)
    @TableField(value = "contacts_name")
    @SrmLength(max = 50)
    private java.lang.String contactsName;
    /**手机号*/
    @ApiModelProperty(value = "手机号" ,position = 7)
    @TableField(value = "phone_number")
    @SrmLength(max = 50)
    private java.lang.String phoneNumber;
    /**邮箱*/
    @ApiModelProperty(value = "邮箱" ,position = 8)
    @TableField(value = "email")
    @SrmLength(max = 50)
    private java.lang.String email;
    /**密码*/
    @ApiModelProperty(value = "密码" ,position = 9)
    @TableField(value = "password")
    @SrmLength(max = 50)
    private java.lang.String password;
    /**确认密码*/
    @ApiModelProperty(value = "确认密码" ,position = 10)
    @TableField(value = "comfirm_passwrod")
    @SrmLength(max = 50)
    private java.lang.String comfirmPasswrod;
    /**添加为*/
    @ApiModelProperty(value = "添加为" ,position = 11)
    @TableField(value = "add_as")
    @SrmLength(max = 50)
    @Dict(dicCode = "srmAddAs")
    private java.lang.String addAs;
    @ApiModelProperty(value = "是否非工商注册" ,position = 12)
    @TableField(value = "is_person")
    @SrmLength(max = 50)
    @Dict(dicCode = "yn")
    private java.lang.String person;
    /**
     * Stored as free text up to 50 characters; its allowed values are tied to the
     * srmSupplierCoordinationWay dictionary code.
     */
    @ApiModelProperty(value = "供应商协同方式" ,position = 13)
    @TableField(value = "need_coordination")
    @SrmLength(max = 50)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    private java.lang.String needCoordination;
    /**
     * Document status kept separate from auditStatus below, each with its own dictionary code, so
     * the two can change independently.
     */
    @ApiModelProperty(value = "单据状态",position = 14)
    @TableField(value = "status")
    @SrmLength(max = 50)
    @Dict(dicCode = "srmSupplierReplaceRegisterStatus")
    private java.lang.String status;
    /**
     * Approval state as a string under the srmAuditStatus dictionary code; auditRemark further
     * down holds the matching approval comment.
     */
    @ApiModelProperty(value = "审批状态",position = 15)
    @TableField(value = "audit_status")
    @SrmLength(max = 50)
    @Dict(dicCode = "srmAuditStatus")
    private java.lang.String auditStatus;
    /**
     * Identifier of a workflow instance, kept as a string of at most 50 characters.
     */
    @ApiModelProperty(value = "流程id",position = 16)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * Workflow type stored next to flowId, also limited to 50 characters.
     */
    @ApiModelProperty(value = "工作流类型",position = 17)
    @TableField(value = "work_flow_type")
    @SrmLength(max = 50)
    private java.lang.String workFlowType;

    /**
     * Allows up to 200 characters, more than the 50 used by most fields here.
     */
    @TableField(value = "cooperative_intention")
    @ApiModelProperty(value = "合作意向" ,position = 6)
    @SrmLength(max = 200)
    private java.lang.String cooperativeIntention;

    @TableField(value = "introduce_company")
    @ApiModelProperty(value = "引入公司" ,position = 6)
    @SrmLength(max = 10)
    @Dict(dicCode = "org_code = '${introduceCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String introduceCompany;

    /**
     * Same lookup pattern as introduceCompany, on the same table, but restricted to rows whose
     * org_category_code is 'purchaseOrganization'. The placeholder ${introducePurchaseOrg} names
     * this field, and the value is capped at 10 characters.
     */
    @TableField(value = "introduce_purchase_org")
    @ApiModelProperty(value = "引入采购组织" ,position = 6)
    @SrmLength(max = 10)
    @Dict(dicCode = "org_code = '${introducePurchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String introducePurchaseOrg;

    /** 供应商分类 */
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类", position = 22)
    @Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 10)
    private java.lang.String supplierClassify;

    /** 供应商账户组 */
    @TableField(value = "account_group")
    @ApiModelProperty(value = "供应商账户组", position = 14)
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 50)
    private java.lang.String accountGroup;

    /** 统驭科目 */
    @TableField(value = "ledger_subject")
    @ApiModelProperty(value = "统驭科目 ", position = 15)
    @SrmLength(max = 100)
    @Dict(dicCode = "Reconciliationaccount")
    private String ledgerSubject;

    /**领取人ELS号*/
    @ApiModelProperty(value = "领取人els号" ,position = 2)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**领取人子账号*/
    @ApiModelProperty(value = "领取人子账号" ,position = 3)
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private java.lang.String subAccount;

    /**审批意见*/
    @TableField(value = "audit_remark")
    @ApiModelProperty(value = "审批意见")
    private String auditRemark;

    /**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    /**是否一次性供应商(1:是)*/
    @TableField(value = "one_time_use")
    @ApiModelProperty(value = "是否一次性供应商(1:是)")
    private String oneTimeUse;

    /**用途*/
    @TableField(value = "use_ship")
    @ApiModelProperty(value = "用途")
    private String useShip;

    /**IFS推送状态(0:待推送,1:成功,2:失败,3:无需推送)*/
    @TableField(value = "ifs_return_state")
    @ApiModelProperty(value = "IFS推送状态(0:待推送,1:成功,2:失败,3:无需推送)")
    private String ifsReturnState;

    /**IFS推送返回信息*/
    @TableField(value = "ifs_interface_msg")
    @ApiModelProperty(value = "IFS推送返回信息")
    private String ifsInterfaceMsg;

    /**OA推送状态(0:待推送,1:成功,2:失败,3:无需推送)*/
    @TableField(value = "oa_return_state")
    @ApiModelProperty(value = "OA推送状态(0:待推送,1:成功,2:失败,3:无需推送)")
    private String oaReturnState;

    /**OA推送返回信息*/
    @TableField(value = "oa_interface_msg")
    @ApiModelProperty(value = "OA推送返回信息")
    private String oaInterfaceMsg;
}

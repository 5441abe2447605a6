/*
 * Maps one row of the purchase_rebate_agreement_contract_head table onto a MyBatis-Plus entity,
 * with each @TableField naming that field's column. Lombok writes the accessors, and chained
 * setters return the object itself. Equality ignores the fields inherited from BaseHeadEntity. The
 * @Dict tags carry dictionary codes for the coded fields; for purchaseOrg and company they give a
 * table, a condition whose ${...} placeholder names the field, and display text built as
 * code_name. Date fields are written to JSON and read from requests as yyyy-MM-dd in GMT+8, and
 * participateQuantity is marked as not a column, so it is never read from or written to the table.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 返利合同明细头
 */
@Data
@TableName("purchase_rebate_agreement_contract_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_rebate_agreement_contract_head对象", description="返利合同明细头")
public class PurchaseRebateAgreementContractHead extends BaseHeadEntity {
	/**
	 * Fixing the serialization version at 1L keeps the stream class descriptor stable across
	 * recompiles, so instances written before a rebuild can still be read afterwards while this
	 * value is unchanged; changing it makes Java serialization reject earlier streams with an
	 * InvalidClassException. Being static, it is not instance state and is never written out as a
	 * field value.
	 */
	private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField(value = "bus_account")
    private String busAccount;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 3)
    @TableField(value = "template_number")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 4)
    @TableField(value = "template_name")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 5)
    @TableField(value = "template_version")
    private String templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 6)
    @TableField(value = "template_account")
    private String templateAccount;
    /**返利周期*/
    @ApiModelProperty(value = "返利周期",position = 7)
    @TableField(value = "rebate_cycle")
    @Dict(dicCode = "rebateCycle")
    private String rebateCycle;
    /**合同单号*/
    @ApiModelProperty(value = "合同单号",position = 8)
    @TableField(value = "contract_number")
    private String contractNumber;
    /**合同名称*/
    @ApiModelProperty(value = "合同名称",position = 9)
    @TableField(value = "contract_name")
    private String contractName;
    /**合同描述*/
    @ApiModelProperty(value = "合同描述",position = 10)
    @TableField(value = "contract_desc")
    private String contractDesc;
    /**合同类型*/
    @ApiModelProperty(value = "合同类型",position = 11)
    @TableField(value = "contract_type")
    @Dict(dicCode = "srmContractType")
    private String contractType;
    /**补录标识*/
    @ApiModelProperty(value = "补录标识",position = 12)
    @TableField(value = "supplement")
    @Dict(dicCode = "yn")
    private String supplement;
    /**合同状态：1、新建；2、待供应商确认；3、供应商已确认；4、供应商退回；5、变更未发布；6、已归档；7、已作废*/
    @ApiModelProperty(value = "合同状态：1、新建；2、待供应商确认；3、供应商已确认；4、供应商退回；5、变更未发布；6、已归档；7、已作废",position = 13)
    @TableField(value = "contract_status")
    @Dict(dicCode = "srmContractStatus")
    private String contractStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 14)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号",position = 15)
    @TableField(value = "flow_id")
    private String flowId;
    /**业务类型*/
    @ApiModelProperty(value = "业务类型",position = 16)
    @TableField(value = "business_type")
    @Dict(dicCode = "contractBusinessType")
    private String businessType;
    /**主合同单号*/
    @ApiModelProperty(value = "主合同单号",position = 17)
    @TableField(value = "master_contract_number")
    private String masterContractNumber;
    /**主合同名称*/
    @ApiModelProperty(value = "主合同名称",position = 18)
    @TableField(value = "master_contract_name")
    private String masterContractName;
    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 19)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'" , dictTable = "purchase_organization_info" , dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**公司代码*/
    @ApiModelProperty(value = "公司代码",position = 20)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'" , dictTable = "purchase_organization_info" , dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 21)
    @TableField(value = "company_name")
    private String companyName;
    /**是否电子签章*/
    @ApiModelProperty(value = "是否电子签章",position = 22)
    @TableField(value = "is_sign")
    @Dict(dicCode = "yn")
    private String sign;
    /**电子签章类型*/
    @ApiModelProperty(value = "电子签章类型",position = 57)
    @TableField(value = "sign_type")
    @SrmLength(max = 100)
    private String signType;
    /**水印内容*/
    @ApiModelProperty(value = "水印内容",position = 24)
    @TableField(value = "water_mark_comment")
    private String waterMarkComment;
    /**是否签署完成*/
    @ApiModelProperty(value = "是否签署完成",position = 25)
    @TableField(value = "is_end_sign")
    @Dict(dicCode = "srmEsignStatus")
    private String endSign;
    /**合同性质*/
    @ApiModelProperty(value = "合同性质",position = 26)
    @TableField(value = "nature_of_contract")
    @Dict(dicCode = "natureOfContract")
    private String natureOfContract;
    /**期限类型*/
    @ApiModelProperty(value = "期限类型",position = 27)
    @TableField(value = "deadline_type")
    @Dict(dicCode = "deadlineType")
    private String deadlineType;
    /**协议负责一级部门*/
    @ApiModelProperty(value = "协议负责一级部门",position = 28)
    @TableField(value = "responsible_primary_dept")
    private String responsiblePrimaryDept;
    /**协议负责二级级部门*/
    @ApiModelProperty(value = "协议负责二级级部门",position = 29)
    @TableField(value = "responsible_secondary_dept")
    private String responsibleSecondaryDept;
    /**协议单位名称*/
    @ApiModelProperty(value = "协议单位名称",position = 30)
    @TableField(value = "agreement_unit_name")
    private String agreementUnitName;
    /**合同中返利描述*/
    @ApiModelProperty(value = "合同中返利描述",position = 31)
    @TableField(value = "rebate_policy")
    private String rebatePolicy;
    /**签订地址*/
    @ApiModelProperty(value = "签订地址",position = 32)
    @TableField(value = "contract_sign_address")
    private String contractSignAddress;
    /**签订日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签订日期",position = 33)
    @TableField(value = "contract_sign_date")
    private Date contractSignDate;
    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期",position = 34)
    @TableField(value = "effective_date")
    private Date effectiveDate;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期",position = 35)
    @TableField(value = "expiry_date")
    private Date expiryDate;
    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码",position = 36)
    @TableField(value = "supplier_code")
    private String supplierCode;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 37)
    @TableField(value = "supplier_name")
    private String supplierName;
    /**供应商地址*/
    @ApiModelProperty(value = "供应商地址",position = 38)
    @TableField(value = "supplier_address")
    private String supplierAddress;
    /**供应商邮件*/
    @ApiModelProperty(value = "供应商邮件",position = 39)
    @TableField(value = "supplier_mail")
    private String supplierMail;
    /**供应商电话*/
    @ApiModelProperty(value = "供应商电话",position = 40)
    @TableField(value = "supplier_phone")
    private String supplierPhone;
    /**签章状态*/
    @ApiModelProperty(value = "签章状态",position = 41)
    @TableField(value = "sign_status")
    private String signStatus;
    /**签章日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签章日期",position = 42)
    @TableField(value = "sign_date")
    private Date signDate;
    /**签章工号*/
    @ApiModelProperty(value = "签章工号",position = 43)
    @TableField(value = "sign_work_no")
    private String signWorkNo;
    /**签章姓名*/
    @ApiModelProperty(value = "签章姓名",position = 44)
    @TableField(value = "sign_name")
    private String signName;
    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 45)
    private Integer participateQuantity;
}

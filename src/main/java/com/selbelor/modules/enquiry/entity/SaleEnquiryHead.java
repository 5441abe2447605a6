/*
 * Holds one supplier-side enquiry head as a mutable bean whose declared fields map onto columns of
 * the sale_enquiry_head table through MyBatis-Plus annotations. Swagger annotations describe the
 * fields, and Jackson and Spring annotations set how its dates are written and bound. Values come
 * in through fluent setters that store the argument and return this. They go out through getters
 * that return the stored value unchanged. toString, equals and hashCode read every instance field
 * declared here through those getters, so all three must list the same fields. No method in the
 * class validates or converts a value.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_enquiry_head对象
 */
@TableName("sale_enquiry_head")
@ApiModel(value = "sale_enquiry_head对象", description = "供方询价头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleEnquiryHead extends BaseHeadEntity {

    /**
     * This fixes the serialized form's identity. Adding or removing fields does not change it, so
     * old serialized instances still read, with new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 采购方账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购方账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 供应商列表id
     */
    @TableField(value = "supplier_list_id")
    @ApiModelProperty(value = "供应商列表id", position = 4)
    @SrmLength(max = 50)
    private String supplierListId;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 5)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 6)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 7)
    private Integer templateVersion;


    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 采购方名称
     */
    @KeyWord
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方名称", position = 8)
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商名称
     */
    @KeyWord
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 8)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 询价单号
     */
    @KeyWord
    @TableField(value = "enquiry_number")
    @ApiModelProperty(value = "询价单号", position = 9)
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价类型
     */
    @TableField(value = "enquiry_type")
    @ApiModelProperty(value = "询价类型", position = 10)
    @SrmLength(max = 100)
    private String enquiryType;

    /**
     * 询价范围
     */
    @Dict(dicCode = "srmEnquiryScope")
    @TableField(value = "enquiry_scope")
    @ApiModelProperty(value = "询价范围", position = 11)
    @SrmLength(max = 100)
    private String enquiryScope;

    /**
     * 询价描述
     */
    @KeyWord
    @TableField(value = "enquiry_desc")
    @ApiModelProperty(value = "询价描述", position = 12)
    @SrmLength(max = 1000)
    private String enquiryDesc;

    /**
     * 询价日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "enquiry_date")
    @ApiModelProperty(value = "询价日期", position = 13)
    private Date enquiryDate;

    /**
     * 报价截至时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_end_time")
    @ApiModelProperty(value = "报价截至时间", position = 14)
    private Date quoteEndTime;

    /**
     * 报价确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_confirm_time")
    @ApiModelProperty(value = "报价确认时间", position = 14)
    private Date quoteConfirmTime;

    /**
     * 报名截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @ApiModelProperty(value = "报名截止时间", position = 14)
    private Date applyEndTime;

    /**
     * 询价单状态：0：新建、1：报价中、2：议价中
     */
    @Dict(dicCode = "srmEnquiryStatus")
    @TableField(value = "enquiry_status")
    @ApiModelProperty(value = "询价单状态：0：新建、1：报价中、2：议价中", position = 15)
    @SrmLength(max = 100)
    private String enquiryStatus;

    /**
     * 确认报价：0:否;1:是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "quote_confirm_flag")
    @ApiModelProperty(value = "确认报价：0:否;1:是", position = 15)
    @SrmLength(max = 100)
    private String quoteConfirmFlag;

    /**
     * 是否供应商税率：0:否、1：是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_supplier_tax_rate")
    @ApiModelProperty(value = "是否供应商税率：0:否、1：是", position = 16)
    @SrmLength(max = 100)
    private String supplierTaxRate;


    /**
     * 是否生成合同：0:否、1：是
     */
    @TableField(value = "is_generate_contract")
    @ApiModelProperty(value = "是否生成合同：0:否、1：是", position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String generateContract;

    /**
     * 是否关联物料文档：0:否；1：是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_associated_material_document")
    @ApiModelProperty(value = "是否关联物料文档", position = 30)
    @SrmLength(max = 100)
    private String associatedMaterialDocument;

    /**
     * 是否拆分数量：0：否、1：是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "quota_way")
    @ApiModelProperty(value = "是否拆分数量：0：否、1：是", position = 17)
    @SrmLength(max = 100)
    private String quotaWay;

    /**
     * 供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商
     */
    @Dict(dicCode = "srmSupplierStatus")
    @TableField(value = "supplier_scope")
    @ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商", position = 18)
    @SrmLength(max = 100)
    private String supplierScope;

    /**
     * 公开范围：1：SRM门户、2：企企通平台
     */
    @Dict(dicCode = "srmPublicScope")
    @TableField(value = "public_scope")
    @ApiModelProperty(value = "公开范围：1：SRM门户、2：企企通平台", position = 19)
    @SrmLength(max = 100)
    private String publicScope;

    /**
     * 报价项：0:含税价、1：不含税价
     */
    @Dict(dicCode = "srmQuoteType")
    @TableField(value = "quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 20)
    @SrmLength(max = 100)
    private String quoteType;

    /**
     * 最高限价
     */
    @TableField(value = "max_price")
    @ApiModelProperty(value = "最高限价", position = 21)
    @SrmLength(max = 12)
    private BigDecimal maxPrice;

    /**
     * 本位币
     */
    @Dict(dicCode = "srmCurrency")
    @TableField(value = "local_currency")
    @ApiModelProperty(value = "本位币", position = 22)
    @SrmLength(max = 100)
    private String localCurrency;

    /**
     * 币别
     */
    @Dict(dicCode = "srmCurrency")
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 23)
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 24)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 25)
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 汇率
     */
    @TableField(value = "exchange_rate")
    @ApiModelProperty(value = "汇率", position = 26)
    @SrmLength(max = 100)
    private String exchangeRate;

    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 27)
    private Date publishTime;

    /**
     * 发布人
     */
    @TableField(value = "publish_user")
    @ApiModelProperty(value = "发布人", position = 28)
    @SrmLength(max = 100)
    private String publishUser;

    /**
     * 发布前审批策略：0:否、1：是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "发布前审批策略：0:否、1：是", position = 29)
    @SrmLength(max = 100)
    private String publishAudit;

    /**
     * 定价审批策略：0:否、1：是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "定价审批策略：0:否、1：是", position = 30)
    @SrmLength(max = 100)
    private String resultAudit;

    /**
     * 结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 31)
    @SrmLength(max = 100)
    private String resultAuditStatus;


    /**
     * 结果审流程id
     */
    @TableField(value = "result_flow_id")
    @ApiModelProperty(value = "结果审流程id", position = 32)
    @SrmLength(max = 50)
    private String resultFlowId;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 33)
    @SrmLength(max = 100)
    private String auditStatus;


    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 34)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 采购组
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 35)
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 36)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * 采购组织
     */
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 37)
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 38)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * 公司代码
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 39)
    @SrmLength(max = 100)
    private String company;

    /**
     * 公司名称
     */
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 40)
    @SrmLength(max = 100)
    private String companyName;


    /**
     * 需方负责人
     */
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 41)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 供应商资格要求
     */
    @TableField(value = "supplier_qualification")
    @ApiModelProperty(value = "供应商资格要求", position = 41)
    @SrmLength(max = 1000)
    private String supplierQualification;

    /**
     * 资格审查：0：先审查后报价、1：先报价后审查
     */
    @TableField(value = "qualification_review")
    @ApiModelProperty(value = "资格审查：0：先审查后报价、1：先报价后审查", position = 49)
    @SrmLength(max = 100)
    private String qualificationReview;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 42)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /**
     * 父节点ID
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 43)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 44)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 45)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 46)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 47)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 48)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 49)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 50)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 51)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 52)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 53)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 54)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 55)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 56)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 57)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 58)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 59)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 60)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 61)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 62)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 63)
    @SrmLength(max = 100)
    private String extendField;

    /**
     * This field has no ApiModelProperty and no SrmLength, unlike the fields around it. It is left
     * out of the API model description and gets no length check from the validator.
     */
    @TableField(value = "pay_terms_code")
    @Dict(dicCode = "paymentTerm")
    private String payTermsCode;

    /**
     * This field likewise has no SrmLength and no ApiModelProperty. Its value is only mapped
     * through the incoterms dictionary.
     */
    @TableField(value = "trade_condition")
    @Dict(dicCode = "incoterms")
    private String tradeCondition;

    /**
     * 群组主
     */
    @TableField(value = "group_leader")
    private String groupLeader;

    /**
     * 申请人工号
     */
    @TableField(value = "applicant_job_number")
    @ApiModelProperty(value = "申请人工号", position = 54)
    private String applicantJobNumber;

    /**
     * 申请人
     */
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人", position = 54)
    private String applicant;

    /**
     * 申请部门
     */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门", position = 54)
    private String applyDept;

    /**
     * 类型
     */
    @TableField(value = "oa_type")
    @ApiModelProperty(value = "类型", position = 54)
    private String oaType;

    /**
     * 申请事项
     */
    @TableField(value = "apply_matter")
    @ApiModelProperty(value = "申请事项", position = 54)
    private String applyMatter;

    /**
     * 办公电话
     */
    @TableField(value = "office_phone")
    @ApiModelProperty(value = "办公电话", position = 54)
    private String officePhone;

    /**
     * 手机号码
     */
    @TableField(value = "telephone")
    @ApiModelProperty(value = "手机号码", position = 54)
    private String telephone;


    /**
     * 申请时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "apply_date")
    @ApiModelProperty(value = "申请时间", position = 91)
    private Date applyDate;


    /**
     * oa单据号
     */
    @TableField(value = "oa_doc_number")
    @ApiModelProperty(value = "oa单据号", position = 54)
    private String oaDocNumber;

    /**
     * oa单据id
     */
    @TableField(value = "oa_id")
    @ApiModelProperty(value = "oa单据id", position = 54)
    private String oaId;

    /**
     * oa单据状态
     */
    @TableField(value = "oa_doc_status")
    @ApiModelProperty(value = "oa单据状态", position = 54)
    private String oaDocStatus;

    /**
     * OA单据URL
     */
    @TableField(value = "oa_url")
    @ApiModelProperty(value = "OA审批单据URL", position = 54)
    private String oaUrl;

    /**
     * 立项申请单
     */
    @TableField(value = "project_approval_number")
    @ApiModelProperty(value = "立项申请单", position = 54)
    private String projectApprovalNumber;


    /**
     * The getters are plain reads of the fields. They are used by toString, equals and hashCode,
     * so overriding one in a subclass changes all three.
     */
    public String getBusAccount() {
        // Each getter in this class reads its field directly and applies no default, trimming or
        // lookup. On a newly constructed head, each one returns null until a setter or the mapper
        // stores a value. A value read here is exactly the text that was stored, including any
        // leading or trailing spaces.
        return busAccount;
    }

    /**
     * toElsAccount and busAccount share the same declared length limit of 50 but are otherwise
     * independent. Nothing in this class derives one from the other, so code that needs both must
     * set and read both.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    /**
     * relationId is kept as an opaque string. This class never parses or resolves it, and equals
     * compares it as exact text, so two ids that differ only in letter case make the heads
     * unequal.
     */
    public String getRelationId() {
        return relationId;
    }

    /**
     * supplierListId is stored and returned as text with a declared limit of 50. The head holds
     * only this id, and nothing here loads or checks the list it refers to.
     */
    public String getSupplierListId() {
        return supplierListId;
    }

    /**
     * The template name, number, version and account are four independent fields. Nothing here
     * keeps them in step, so setting a new template number leaves the earlier name, version and
     * account in place until each of them is set as well.
     */
    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
     * The version is a boxed Integer and may be null. Assigning the result straight to an int
     * unboxes it and throws NullPointerException when it is unset. Comparing two results with ==
     * tests object identity, which for values outside the cached range -128 to 127 can be false
     * even when the numbers match. equals below uses Integer.equals, which compares the numbers
     * themselves.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * purchaseName, supplierName, enquiryNumber and enquiryDesc are the only fields declared here
     * that carry the KeyWord annotation. The getter itself does nothing extra, so any keyword
     * handling happens wherever that annotation is read, not in this class.
     */
    public String getPurchaseName() {
        return purchaseName;
    }

    /**
     * The supplier name is compared with String.equals, which is case-sensitive and counts every
     * character. Two names that differ only in letter case or in one trailing space therefore make
     * two heads unequal and give them different hash codes.
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * The enquiry number is plain text with a declared limit of 100 characters. This class neither
     * generates it nor checks that it is unique, so two heads can carry the same number and still
     * be unequal if any other field differs.
     */
    public String getEnquiryNumber() {
        return enquiryNumber;
    }

    /**
     * enquiryType has no Dict annotation, unlike enquiryScope and enquiryStatus, so no dictionary
     * label is attached to it. Whatever text was stored is all that callers, toString and equals
     * see.
     */
    public String getEnquiryType() {
        return enquiryType;
    }

    /**
     * The value returned is the raw code. The field's Dict annotation names the dictionary
     * srmEnquiryScope, so any readable label comes from that dictionary and not from this getter.
     */
    public String getEnquiryScope() {
        return enquiryScope;
    }

    /**
     * The description has a declared limit of 1000 characters, ten times the common limit of 100
     * used on most text fields here. toString prints it in full, so a long description makes the
     * whole string form long as well.
     */
    public String getEnquiryDesc() {
        return enquiryDesc;
    }

    /**
     * The value keeps whatever time of day it was given. Only the JSON and form patterns are
     * date-only. A Date set in code at 15:30 keeps 15:30 in memory and in equals, yet it is
     * written to JSON as just the day in GMT+8.
     */
    public Date getEnquiryDate() {
        return enquiryDate;
    }

    /**
     * The Date object the head holds is returned as is, not copied. Calling setTime on the result
     * therefore moves this head's quote deadline as well, and it changes the head's hashCode while
     * the head may sit in a hash-based set or map.
     */
    public Date getQuoteEndTime() {
        return quoteEndTime;
    }

    /**
     * The confirm time and quoteConfirmFlag are separate fields, and nothing here sets one when
     * the other changes. A head can hold a flag of "1" with a null confirm time, or a time with
     * the flag unset.
     */
    public Date getQuoteConfirmTime() {
        return quoteConfirmTime;
    }

    /**
     * This class does not check any order between applyEndTime, quoteEndTime and the other dates.
     * Any combination can be stored, including a sign-up deadline later than the quote deadline,
     * or null for either one.
     */
    public Date getApplyEndTime() {
        return applyEndTime;
    }

    /**
     * The status is a String code, not an enum, so callers must compare it as text. The string "1"
     * matches the quoting state listed on the field, while "01" or " 1" does not, and equals
     * treats each of those as a different status.
     */
    public String getEnquiryStatus() {
        return enquiryStatus;
    }

    /**
     * The flag is text from the yn dictionary, not a boolean. Boolean.parseBoolean("1") returns
     * false, because that method accepts only "true" in any case. Code that needs a boolean must
     * compare the text with the code it expects.
     */
    public String getQuoteConfirmFlag() {
        return quoteConfirmFlag;
    }

    /**
     * Despite the name, this returns the yes/no flag mapped to the column is_supplier_tax_rate,
     * which uses the yn dictionary. The rate text itself comes from getTaxRate, and this class
     * never reads one to fill the other.
     */
    public String getSupplierTaxRate() {
        return supplierTaxRate;
    }

    /**
     * Fields mapped to is_ columns drop that prefix in their Java names. generateContract maps to
     * is_generate_contract, and the same holds for supplierTaxRate, associatedMaterialDocument,
     * publishAudit and resultAudit. Searching the Java code for the column name finds only the
     * TableField annotation.
     */
    public String getGenerateContract() {
        return generateContract;
    }

    /**
     * The material-document flag has its own column. Its ApiModelProperty position is 30, the same
     * position as resultAudit, so the position value alone does not order these two fields in the
     * API description.
     */
    public String getAssociatedMaterialDocument() {
        return associatedMaterialDocument;
    }

    /**
     * Despite its name, quotaWay carries the yn dictionary and is described as a yes/no choice
     * about splitting quantities. It holds a flag code, and no quantity is split or computed in
     * this class.
     */
    public String getQuotaWay() {
        return quotaWay;
    }

    /**
     * The label for this code comes from the dictionary named srmSupplierStatus, whose name
     * differs from the field's. The getter returns only the stored code.
     */
    public String getSupplierScope() {
        return supplierScope;
    }

    public String getPublicScope() {
        return publicScope;
    }

    /**
     * The quote type is only a code. Nothing here converts maxPrice or any other amount when it
     * changes, so the same maxPrice value is read whether the type says tax-inclusive or
     * tax-exclusive prices.
     */
    public String getQuoteType() {
        return quoteType;
    }

    /**
     * BigDecimal is immutable, so the returned value cannot be changed through this reference. It
     * is null when no ceiling was set. Callers comparing amounts should use compareTo, because
     * equals also checks scale.
     */
    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    /**
     * localCurrency and currency both use the srmCurrency dictionary but are stored independently.
     * This class does not compare them, and it does not adjust exchangeRate when they are equal or
     * when either one changes.
     */
    public String getLocalCurrency() {
        return localCurrency;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The tax code and the tax rate text are separate fields. Changing the code does not update
     * taxRate, so a caller that switches codes must also set the matching rate.
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * The rate is stored as text, so any arithmetic first needs a conversion such as new
     * BigDecimal(getTaxRate()). That constructor throws NumberFormatException for text that is not
     * a number and NullPointerException when the rate was never set.
     */
    public String getTaxRate() {
        return taxRate;
    }

    /**
     * The exchange rate is text as well, with a declared limit of 100. No parsing happens here, so
     * a value that is not a number is stored and returned without complaint until some caller
     * tries to convert it.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Like the other date getters, this returns the held Date object itself. A change made to it
     * through setTime changes the head's publish time, its toString output and its hashCode.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    /**
     * The publisher is stored as free text of up to 100 characters. This class does not set it
     * together with publishTime, so either one can be present without the other.
     */
    public String getPublishUser() {
        return publishUser;
    }

    /**
     * The head keeps two sets of approval fields: publishAudit with auditStatus and flowId, and
     * resultAudit with resultAuditStatus and resultFlowId. Both status fields use the
     * srmAuditStatus dictionary, and nothing in this class moves a value from one set to the
     * other.
     */
    public String getPublishAudit() {
        return publishAudit;
    }

    public String getResultAudit() {
        return resultAudit;
    }

    /**
     * Both status getters return the raw srmAuditStatus code. A head whose resultAudit flag is "0"
     * can still hold any resultAuditStatus, because nothing here ties the status to its flag.
     */
    public String getResultAuditStatus() {
        return resultAuditStatus;
    }

    public String getResultFlowId() {
        return resultFlowId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFlowId() {
        return flowId;
    }

    /**
     * The value returned is the group code alone. purchaseGroupName is a separate column that this
     * class never fills from the code, so the two can disagree when only one is set. The code_name
     * text built by the Dict annotation is not stored in either field.
     */
    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return purchaseGroupName;
    }

    /**
     * As with the group, the organisation code and purchaseOrgName are stored separately. The
     * annotation's condition matches this code against org_code with the category
     * purchaseOrganization. The name is not derived from it here.
     */
    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseOrgName() {
        return purchaseOrgName;
    }

    /**
     * company holds the code that the Dict condition matches against org_code with the category
     * companyCode. companyName is its own column and is not filled from that lookup by this class.
     */
    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The principal is free text of up to 100 characters. Nothing here links it to the applicant
     * fields further down, which are separate columns with no length annotation.
     */
    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    /**
     * The qualification text allows up to 1000 characters, the same limit as enquiryDesc and
     * remark, and it is returned as stored without any formatting.
     */
    public String getSupplierQualification() {
        return supplierQualification;
    }

    /**
     * The review order is a code with no Dict annotation, so no dictionary label is attached to
     * it. Callers compare the raw text, and equals treats any difference in that text as a
     * different head.
     */
    public String getQualificationReview() {
        return qualificationReview;
    }

    /**
     * The remark has the larger declared limit of 1000 characters. It takes part in equals and
     * hashCode, so editing only the remark makes a head unequal to its earlier copy.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * documentId and documentParentId are plain strings with no length annotation, unlike most
     * fields here. Nothing compares the two, so a head can name its own id as its parent.
     */
    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentParentId() {
        return documentParentId;
    }

    /**
     * fbk1 to fbk20 are twenty parallel text fields, each with its own column, getter, setter and
     * slot in toString, equals and hashCode. Adding another such field means editing all of those
     * places, or equality and hashing will ignore it.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    /**
     * extendField is one more text column with a declared limit of 100. The head does not parse
     * its content. equals compares it as exact text, so a change in key order or spacing alone
     * makes two heads unequal.
     */
    public String getExtendField() {
        return extendField;
    }

    /**
     * payTermsCode and tradeCondition return raw codes whose labels come from the paymentTerm and
     * incoterms dictionaries. Both fields are still included in equals, hashCode and toString.
     */
    public String getPayTermsCode() {
        return payTermsCode;
    }

    public String getTradeCondition() {
        return tradeCondition;
    }

    /**
     * groupLeader has no ApiModelProperty and no length annotation. It still takes part in equals,
     * hashCode and toString like every other declared field.
     */
    public String getGroupLeader() {
        return groupLeader;
    }

    /**
     * Most of the applicant and OA-related fields share ApiModelProperty position 54, so their
     * position value does not separate them from one another in the API description. None of them
     * has a length annotation.
     */
    public String getApplicantJobNumber() {
        return applicantJobNumber;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public String getOaType() {
        return oaType;
    }

    public String getApplyMatter() {
        return applyMatter;
    }

    /**
     * Phone numbers are stored as text, so leading zeros and separators survive exactly as given.
     * equals therefore treats "010-1234" and "0101234" as different values.
     */
    public String getOfficePhone() {
        return officePhone;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * The apply date uses the date-only pattern in GMT+8, as enquiryDate does, but the object
     * returned is the held Date itself with any time part it was given.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    /**
     * The OA document number, id and status are three separate strings. This class does not keep
     * them consistent with each other or with oaUrl, so a head can hold an id with no number or
     * status.
     */
    public String getOaDocNumber() {
        return oaDocNumber;
    }

    public String getOaId() {
        return oaId;
    }

    public String getOaDocStatus() {
        return oaDocStatus;
    }

    /**
     * The URL is returned exactly as stored. This class neither builds it nor checks its form.
     */
    public String getOaUrl() {
        return oaUrl;
    }

    /**
     * This is the last declared field. It is also the last field that toString prints, equals
     * compares and hashCode folds in, so new fields added after it must be appended in all three
     * places.
     */
    public String getProjectApprovalNumber() {
        return projectApprovalNumber;
    }

    /**
     * Each setter returns this so that calls can be chained. Code that expects a void JavaBean
     * setter will not see these methods as plain setters.
     */
    public SaleEnquiryHead setBusAccount(final String busAccount) {
        // A setter accepts null and simply clears the field. Because this is returned either way,
        // calls chain, as in head.setBusAccount(null).setToElsAccount(account), which clears the
        // first field and sets the second on the same object.
        this.busAccount = busAccount;
        return this;
    }

    public SaleEnquiryHead setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleEnquiryHead setRelationId(final String relationId) {
        // The id is stored without any check that it refers to an existing record. Passing the
        // same value again leaves the head unchanged but still returns it for chaining.
        this.relationId = relationId;
        return this;
    }

    public SaleEnquiryHead setSupplierListId(final String supplierListId) {
        this.supplierListId = supplierListId;
        return this;
    }

    public SaleEnquiryHead setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SaleEnquiryHead setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SaleEnquiryHead setTemplateVersion(final Integer templateVersion) {
        // null is stored as given, and a later getTemplateVersion then returns null. The setter
        // takes an Integer, not an int, so an unset version stays distinct from a version of 0.
        this.templateVersion = templateVersion;
        return this;
    }

    public SaleEnquiryHead setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SaleEnquiryHead setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SaleEnquiryHead setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleEnquiryHead setEnquiryNumber(final String enquiryNumber) {
        // The setter does not check the declared limit of 100 or any uniqueness. A second head can
        // be given the same number, and an over-long value is stored until something reads the
        // field's length annotation.
        this.enquiryNumber = enquiryNumber;
        return this;
    }

    public SaleEnquiryHead setEnquiryType(final String enquiryType) {
        this.enquiryType = enquiryType;
        return this;
    }

    public SaleEnquiryHead setEnquiryScope(final String enquiryScope) {
        this.enquiryScope = enquiryScope;
        return this;
    }

    public SaleEnquiryHead setEnquiryDesc(final String enquiryDesc) {
        this.enquiryDesc = enquiryDesc;
        return this;
    }

    /**
     * The annotation on the setter matches the one on the field, so JSON read through the setter
     * uses the same date-only pattern in GMT+8. A value of midnight in GMT+8 is 16:00 UTC on the
     * previous day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryHead setEnquiryDate(final Date enquiryDate) {
        // The Date reference passed in is stored, not copied. If the caller later changes that
        // same Date object, this head's enquiry date changes with it, along with its hashCode.
        this.enquiryDate = enquiryDate;
        return this;
    }

    /**
     * Deadline values are read and written as yyyy-MM-dd HH:mm:ss in GMT+8. Input that has no time
     * part fails to parse with this pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryHead setQuoteEndTime(final Date quoteEndTime) {
        // The deadline is stored as given. This setter does not compare it with the current time
        // or with applyEndTime, so a deadline that has already passed is accepted.
        this.quoteEndTime = quoteEndTime;
        return this;
    }

    /**
     * This uses the same second-precision pattern and fixed GMT+8 zone as the other timestamp
     * fields.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryHead setQuoteConfirmTime(final Date quoteConfirmTime) {
        this.quoteConfirmTime = quoteConfirmTime;
        return this;
    }

    /**
     * The sign-up deadline uses the same pattern and zone as the quote deadline, so the two
     * compare on one clock.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryHead setApplyEndTime(final Date applyEndTime) {
        this.applyEndTime = applyEndTime;
        return this;
    }

    public SaleEnquiryHead setEnquiryStatus(final String enquiryStatus) {
        // Any string is accepted, including codes outside the states listed on the field. The
        // setter does not check a move from one state to another, so a head can go from a later
        // state back to "0".
        this.enquiryStatus = enquiryStatus;
        return this;
    }

    public SaleEnquiryHead setQuoteConfirmFlag(final String quoteConfirmFlag) {
        this.quoteConfirmFlag = quoteConfirmFlag;
        return this;
    }

    public SaleEnquiryHead setSupplierTaxRate(final String supplierTaxRate) {
        // This stores the yes/no flag for the is_supplier_tax_rate column. It does not touch
        // taxRate or taxCode.
        this.supplierTaxRate = supplierTaxRate;
        return this;
    }

    public SaleEnquiryHead setGenerateContract(final String generateContract) {
        this.generateContract = generateContract;
        return this;
    }

    public SaleEnquiryHead setAssociatedMaterialDocument(final String associatedMaterialDocument) {
        this.associatedMaterialDocument = associatedMaterialDocument;
        return this;
    }

    public SaleEnquiryHead setQuotaWay(final String quotaWay) {
        this.quotaWay = quotaWay;
        return this;
    }

    public SaleEnquiryHead setSupplierScope(final String supplierScope) {
        this.supplierScope = supplierScope;
        return this;
    }

    public SaleEnquiryHead setPublicScope(final String publicScope) {
        this.publicScope = publicScope;
        return this;
    }

    public SaleEnquiryHead setQuoteType(final String quoteType) {
        this.quoteType = quoteType;
        return this;
    }

    /**
     * The scale passed in is kept as given and affects equals and hashCode. For example, 5 and
     * 5.00 hash differently.
     */
    public SaleEnquiryHead setMaxPrice(final BigDecimal maxPrice) {
        // Any BigDecimal is stored, including zero and negative values, and no ceiling is checked
        // against quote prices in this class.
        this.maxPrice = maxPrice;
        return this;
    }

    public SaleEnquiryHead setLocalCurrency(final String localCurrency) {
        this.localCurrency = localCurrency;
        return this;
    }

    public SaleEnquiryHead setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public SaleEnquiryHead setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public SaleEnquiryHead setTaxRate(final String taxRate) {
        // The rate text is stored without parsing. A value such as "13%" is accepted here and only
        // fails later in code that converts it to a number.
        this.taxRate = taxRate;
        return this;
    }

    public SaleEnquiryHead setExchangeRate(final String exchangeRate) {
        this.exchangeRate = exchangeRate;
        return this;
    }

    /**
     * The publish time uses the same pattern as the other timestamps. Milliseconds are dropped
     * when it is written to JSON.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryHead setPublishTime(final Date publishTime) {
        // The Date reference is stored as passed, so the caller and the head share one object.
        // Changing it afterwards changes this head's publish time.
        this.publishTime = publishTime;
        return this;
    }

    public SaleEnquiryHead setPublishUser(final String publishUser) {
        this.publishUser = publishUser;
        return this;
    }

    public SaleEnquiryHead setPublishAudit(final String publishAudit) {
        this.publishAudit = publishAudit;
        return this;
    }

    public SaleEnquiryHead setResultAudit(final String resultAudit) {
        this.resultAudit = resultAudit;
        return this;
    }

    public SaleEnquiryHead setResultAuditStatus(final String resultAuditStatus) {
        // Any status code is accepted, and resultAudit and resultFlowId are not updated with it,
        // so callers that move a result through approval must set those fields themselves.
        this.resultAuditStatus = resultAuditStatus;
        return this;
    }

    public SaleEnquiryHead setResultFlowId(final String resultFlowId) {
        this.resultFlowId = resultFlowId;
        return this;
    }

    public SaleEnquiryHead setAuditStatus(final String auditStatus) {
        // This sets only the status. flowId and publishAudit stay as they were, so a caller that
        // starts a new flow must set the flow id separately.
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleEnquiryHead setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * purchaseGroup is substituted by name into the dictionary lookup ${purchaseGroup}, so
     * renaming this field breaks the display text.
     */
    public SaleEnquiryHead setPurchaseGroup(final String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public SaleEnquiryHead setPurchaseGroupName(final String purchaseGroupName) {
        // The group name is set independently of the code in purchaseGroup. Passing a new name
        // here does not change the code, and setting the code does not refresh this name.
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    /**
     * The purchaseOrg value is substituted into ${purchaseOrg} in the field's dictionary
     * condition. The field name and the placeholder must stay the same.
     */
    public SaleEnquiryHead setPurchaseOrg(final String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public SaleEnquiryHead setPurchaseOrgName(final String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    /**
     * company is substituted into ${company} for the dictionary lookup. Renaming either one breaks
     * that lookup.
     */
    public SaleEnquiryHead setCompany(final String company) {
        this.company = company;
        return this;
    }

    public SaleEnquiryHead setCompanyName(final String companyName) {
        this.companyName = companyName;
        return this;
    }

    public SaleEnquiryHead setPurchasePrincipal(final String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public SaleEnquiryHead setSupplierQualification(final String supplierQualification) {
        this.supplierQualification = supplierQualification;
        return this;
    }

    public SaleEnquiryHead setQualificationReview(final String qualificationReview) {
        this.qualificationReview = qualificationReview;
        return this;
    }

    public SaleEnquiryHead setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    public SaleEnquiryHead setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SaleEnquiryHead setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public SaleEnquiryHead setFbk1(final String fbk1) {
        // Each fbk setter stores its text with no check. An fbk value longer than its declared
        // limit of 100 stays in the object until something reads the field annotation.
        this.fbk1 = fbk1;
        return this;
    }

    public SaleEnquiryHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleEnquiryHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleEnquiryHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleEnquiryHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleEnquiryHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SaleEnquiryHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SaleEnquiryHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SaleEnquiryHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SaleEnquiryHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SaleEnquiryHead setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SaleEnquiryHead setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SaleEnquiryHead setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SaleEnquiryHead setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SaleEnquiryHead setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SaleEnquiryHead setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SaleEnquiryHead setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SaleEnquiryHead setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SaleEnquiryHead setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public SaleEnquiryHead setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SaleEnquiryHead setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SaleEnquiryHead setPayTermsCode(final String payTermsCode) {
        // The code is stored as given. Its label is looked up through the paymentTerm dictionary
        // named on the field, and this setter does not check the code against that dictionary.
        this.payTermsCode = payTermsCode;
        return this;
    }

    public SaleEnquiryHead setTradeCondition(final String tradeCondition) {
        this.tradeCondition = tradeCondition;
        return this;
    }

    public SaleEnquiryHead setGroupLeader(final String groupLeader) {
        this.groupLeader = groupLeader;
        return this;
    }

    public SaleEnquiryHead setApplicantJobNumber(final String applicantJobNumber) {
        this.applicantJobNumber = applicantJobNumber;
        return this;
    }

    public SaleEnquiryHead setApplicant(final String applicant) {
        this.applicant = applicant;
        return this;
    }

    public SaleEnquiryHead setApplyDept(final String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public SaleEnquiryHead setOaType(final String oaType) {
        this.oaType = oaType;
        return this;
    }

    public SaleEnquiryHead setApplyMatter(final String applyMatter) {
        this.applyMatter = applyMatter;
        return this;
    }

    public SaleEnquiryHead setOfficePhone(final String officePhone) {
        this.officePhone = officePhone;
        return this;
    }

    public SaleEnquiryHead setTelephone(final String telephone) {
        this.telephone = telephone;
        return this;
    }

    /**
     * The apply date is date-only in GMT+8, like enquiryDate, so any time part is lost when it
     * goes through JSON.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryHead setApplyDate(final Date applyDate) {
        // As with the other date setters, the passed Date is kept by reference, so later changes
        // made by the caller to that object show up in this head.
        this.applyDate = applyDate;
        return this;
    }

    public SaleEnquiryHead setOaDocNumber(final String oaDocNumber) {
        this.oaDocNumber = oaDocNumber;
        return this;
    }

    public SaleEnquiryHead setOaId(final String oaId) {
        this.oaId = oaId;
        return this;
    }

    public SaleEnquiryHead setOaDocStatus(final String oaDocStatus) {
        this.oaDocStatus = oaDocStatus;
        return this;
    }

    public SaleEnquiryHead setOaUrl(final String oaUrl) {
        this.oaUrl = oaUrl;
        return this;
    }

    public SaleEnquiryHead setProjectApprovalNumber(final String projectApprovalNumber) {
        // Because every setter returns this, a head can be built in one expression, for example
        // new SaleEnquiryHead().setEnquiryNumber(number).setEnquiryStatus("0"), with each call
        // acting on the same object.
        this.projectApprovalNumber = projectApprovalNumber;
        return this;
    }

    /**
     * Date values print through Date.toString, which uses the JVM's default time zone, not GMT+8.
     * The text can therefore show a different hour or day than the JSON form. BigDecimal values
     * print through BigDecimal.toString, which can use exponent notation such as 1E+3.
     */
    @Override
    public String toString() {
        // This prints every field declared here, including officePhone, telephone and oaUrl. It
        // prints no inherited fields. Null fields appear as the text "null".
        return "SaleEnquiryHead(busAccount=" + this.getBusAccount() + ", toElsAccount=" + this.getToElsAccount() + ", relationId=" + this.getRelationId() + ", supplierListId=" + this.getSupplierListId() + ", templateName=" + this.getTemplateName() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", purchaseName=" + this.getPurchaseName() + ", supplierName=" + this.getSupplierName() + ", enquiryNumber=" + this.getEnquiryNumber() + ", enquiryType=" + this.getEnquiryType() + ", enquiryScope=" + this.getEnquiryScope() + ", enquiryDesc=" + this.getEnquiryDesc() + ", enquiryDate=" + this.getEnquiryDate() + ", quoteEndTime=" + this.getQuoteEndTime() + ", quoteConfirmTime=" + this.getQuoteConfirmTime() + ", applyEndTime=" + this.getApplyEndTime() + ", enquiryStatus=" + this.getEnquiryStatus() + ", quoteConfirmFlag=" + this.getQuoteConfirmFlag() + ", supplierTaxRate=" + this.getSupplierTaxRate() + ", generateContract=" + this.getGenerateContract() + ", associatedMaterialDocument=" + this.getAssociatedMaterialDocument() + ", quotaWay=" + this.getQuotaWay() + ", supplierScope=" + this.getSupplierScope() + ", publicScope=" + this.getPublicScope() + ", quoteType=" + this.getQuoteType() + ", maxPrice=" + this.getMaxPrice() + ", localCurrency=" + this.getLocalCurrency() + ", currency=" + this.getCurrency() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", exchangeRate=" + this.getExchangeRate() + ", publishTime=" + this.getPublishTime() + ", publishUser=" + this.getPublishUser() + ", publishAudit=" + this.getPublishAudit() + ", resultAudit=" + this.getResultAudit() + ", resultAuditStatus=" + this.getResultAuditStatus() + ", resultFlowId=" + this.getResultFlowId() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", supplierQualification=" + this.getSupplierQualification() + ", qualificationReview=" + this.getQualificationReview() + ", remark=" + this.getRemark() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", payTermsCode=" + this.getPayTermsCode() + ", tradeCondition=" + this.getTradeCondition() + ", groupLeader=" + this.getGroupLeader() + ", applicantJobNumber=" + this.getApplicantJobNumber() + ", applicant=" + this.getApplicant() + ", applyDept=" + this.getApplyDept() + ", oaType=" + this.getOaType() + ", applyMatter=" + this.getApplyMatter() + ", officePhone=" + this.getOfficePhone() + ", telephone=" + this.getTelephone() + ", applyDate=" + this.getApplyDate() + ", oaDocNumber=" + this.getOaDocNumber() + ", oaId=" + this.getOaId() + ", oaDocStatus=" + this.getOaDocStatus() + ", oaUrl=" + this.getOaUrl() + ", projectApprovalNumber=" + this.getProjectApprovalNumber() + ")";
    }

    /**
     * Equality covers only the fields declared in this class. It never calls super.equals, so
     * inherited fields from BaseHeadEntity play no part, and two heads that differ only in
     * inherited values compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself returns true at once, without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here and never reaches a
        // getter call on other.
        if (!(o instanceof SaleEnquiryHead)) return false;
        // The cast cannot fail, because the instanceof check above has already passed.
        final SaleEnquiryHead other = (SaleEnquiryHead) o;
        // This asks the other object, not this one, whether it accepts this type, so equals stays
        // symmetric when a subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        // A null templateVersion equals only another null. Any non-null version is compared with
        // Integer.equals.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        // Checks stop at the first field that differs. The order of the checks affects only how
        // many getters run, not the result, since every field must match for true.
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$supplierListId = this.getSupplierListId();
        final Object other$supplierListId = other.getSupplierListId();
        if (this$supplierListId == null ? other$supplierListId != null : !this$supplierListId.equals(other$supplierListId))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        // String.equals counts case and whitespace, so names that differ only by a trailing space
        // make the heads unequal at this check.
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$enquiryNumber = this.getEnquiryNumber();
        final Object other$enquiryNumber = other.getEnquiryNumber();
        if (this$enquiryNumber == null ? other$enquiryNumber != null : !this$enquiryNumber.equals(other$enquiryNumber))
            return false;
        final Object this$enquiryType = this.getEnquiryType();
        final Object other$enquiryType = other.getEnquiryType();
        if (this$enquiryType == null ? other$enquiryType != null : !this$enquiryType.equals(other$enquiryType))
            return false;
        final Object this$enquiryScope = this.getEnquiryScope();
        final Object other$enquiryScope = other.getEnquiryScope();
        if (this$enquiryScope == null ? other$enquiryScope != null : !this$enquiryScope.equals(other$enquiryScope))
            return false;
        final Object this$enquiryDesc = this.getEnquiryDesc();
        final Object other$enquiryDesc = other.getEnquiryDesc();
        if (this$enquiryDesc == null ? other$enquiryDesc != null : !this$enquiryDesc.equals(other$enquiryDesc))
            return false;
        // Date.equals compares to the millisecond. A date-only field that still carries a time
        // part is therefore unequal to the same day at midnight.
        final Object this$enquiryDate = this.getEnquiryDate();
        final Object other$enquiryDate = other.getEnquiryDate();
        if (this$enquiryDate == null ? other$enquiryDate != null : !this$enquiryDate.equals(other$enquiryDate))
            return false;
        final Object this$quoteEndTime = this.getQuoteEndTime();
        final Object other$quoteEndTime = other.getQuoteEndTime();
        // If one side holds a java.sql.Timestamp, which extends Date, the outcome can depend on
        // which head is this. Timestamp.equals(Object) returns false for any argument that is not
        // a Timestamp, while Date.equals compares only the millisecond values.
        if (this$quoteEndTime == null ? other$quoteEndTime != null : !this$quoteEndTime.equals(other$quoteEndTime))
            return false;
        final Object this$quoteConfirmTime = this.getQuoteConfirmTime();
        final Object other$quoteConfirmTime = other.getQuoteConfirmTime();
        if (this$quoteConfirmTime == null ? other$quoteConfirmTime != null : !this$quoteConfirmTime.equals(other$quoteConfirmTime))
            return false;
        final Object this$applyEndTime = this.getApplyEndTime();
        final Object other$applyEndTime = other.getApplyEndTime();
        if (this$applyEndTime == null ? other$applyEndTime != null : !this$applyEndTime.equals(other$applyEndTime))
            return false;
        final Object this$enquiryStatus = this.getEnquiryStatus();
        final Object other$enquiryStatus = other.getEnquiryStatus();
        // Status codes are compared as text, so "1" and "01" count as different states here even
        // though a reader may take both as state one.
        if (this$enquiryStatus == null ? other$enquiryStatus != null : !this$enquiryStatus.equals(other$enquiryStatus))
            return false;
        final Object this$quoteConfirmFlag = this.getQuoteConfirmFlag();
        final Object other$quoteConfirmFlag = other.getQuoteConfirmFlag();
        if (this$quoteConfirmFlag == null ? other$quoteConfirmFlag != null : !this$quoteConfirmFlag.equals(other$quoteConfirmFlag))
            return false;
        final Object this$supplierTaxRate = this.getSupplierTaxRate();
        final Object other$supplierTaxRate = other.getSupplierTaxRate();
        if (this$supplierTaxRate == null ? other$supplierTaxRate != null : !this$supplierTaxRate.equals(other$supplierTaxRate))
            return false;
        final Object this$generateContract = this.getGenerateContract();
        final Object other$generateContract = other.getGenerateContract();
        if (this$generateContract == null ? other$generateContract != null : !this$generateContract.equals(other$generateContract))
            return false;
        final Object this$associatedMaterialDocument = this.getAssociatedMaterialDocument();
        final Object other$associatedMaterialDocument = other.getAssociatedMaterialDocument();
        if (this$associatedMaterialDocument == null ? other$associatedMaterialDocument != null : !this$associatedMaterialDocument.equals(other$associatedMaterialDocument))
            return false;
        final Object this$quotaWay = this.getQuotaWay();
        final Object other$quotaWay = other.getQuotaWay();
        if (this$quotaWay == null ? other$quotaWay != null : !this$quotaWay.equals(other$quotaWay))
            return false;
        final Object this$supplierScope = this.getSupplierScope();
        final Object other$supplierScope = other.getSupplierScope();
        if (this$supplierScope == null ? other$supplierScope != null : !this$supplierScope.equals(other$supplierScope))
            return false;
        final Object this$publicScope = this.getPublicScope();
        final Object other$publicScope = other.getPublicScope();
        if (this$publicScope == null ? other$publicScope != null : !this$publicScope.equals(other$publicScope))
            return false;
        final Object this$quoteType = this.getQuoteType();
        final Object other$quoteType = other.getQuoteType();
        if (this$quoteType == null ? other$quoteType != null : !this$quoteType.equals(other$quoteType))
            return false;
        // BigDecimal.equals also compares scale, so a maxPrice of 10.0 is not equal to 10.00 here,
        // even though compareTo reports them as the same amount.
        final Object this$maxPrice = this.getMaxPrice();
        final Object other$maxPrice = other.getMaxPrice();
        if (this$maxPrice == null ? other$maxPrice != null : !this$maxPrice.equals(other$maxPrice))
            return false;
        final Object this$localCurrency = this.getLocalCurrency();
        final Object other$localCurrency = other.getLocalCurrency();
        if (this$localCurrency == null ? other$localCurrency != null : !this$localCurrency.equals(other$localCurrency))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        // Currency codes are compared case-sensitively, so a lower-case and an upper-case form of
        // the same code make two heads unequal.
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
            return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode))
            return false;
        // The tax rate is held as a String and compared as text, so "0.13" and "0.130" make the
        // heads unequal.
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate))
            return false;
        // The exchange rate is also compared as text, so a change of formatting alone breaks
        // equality.
        final Object this$exchangeRate = this.getExchangeRate();
        final Object other$exchangeRate = other.getExchangeRate();
        if (this$exchangeRate == null ? other$exchangeRate != null : !this$exchangeRate.equals(other$exchangeRate))
            return false;
        final Object this$publishTime = this.getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        final Object this$publishUser = this.getPublishUser();
        final Object other$publishUser = other.getPublishUser();
        if (this$publishUser == null ? other$publishUser != null : !this$publishUser.equals(other$publishUser))
            return false;
        final Object this$publishAudit = this.getPublishAudit();
        final Object other$publishAudit = other.getPublishAudit();
        if (this$publishAudit == null ? other$publishAudit != null : !this$publishAudit.equals(other$publishAudit))
            return false;
        final Object this$resultAudit = this.getResultAudit();
        final Object other$resultAudit = other.getResultAudit();
        if (this$resultAudit == null ? other$resultAudit != null : !this$resultAudit.equals(other$resultAudit))
            return false;
        final Object this$resultAuditStatus = this.getResultAuditStatus();
        final Object other$resultAuditStatus = other.getResultAuditStatus();
        if (this$resultAuditStatus == null ? other$resultAuditStatus != null : !this$resultAuditStatus.equals(other$resultAuditStatus))
            return false;
        final Object this$resultFlowId = this.getResultFlowId();
        final Object other$resultFlowId = other.getResultFlowId();
        if (this$resultFlowId == null ? other$resultFlowId != null : !this$resultFlowId.equals(other$resultFlowId))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        // The flowId check and the result audit flow check are independent, so two heads with the
        // same audit status but different flow ids are unequal.
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        // The group code and the group name are each compared, so two heads with the same code but
        // differently spelled names are unequal.
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        // Only the company code and the company name are compared here. The "code_name" display
        // text from the dictionary lookup is not part of equality.
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$supplierQualification = this.getSupplierQualification();
        final Object other$supplierQualification = other.getSupplierQualification();
        if (this$supplierQualification == null ? other$supplierQualification != null : !this$supplierQualification.equals(other$supplierQualification))
            return false;
        final Object this$qualificationReview = this.getQualificationReview();
        final Object other$qualificationReview = other.getQualificationReview();
        if (this$qualificationReview == null ? other$qualificationReview != null : !this$qualificationReview.equals(other$qualificationReview))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // Each fbk field is compared in turn from fbk1 to fbk20. A value moved from one fbk field
        // to another makes two heads unequal even if the set of values is the same.
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$payTermsCode = this.getPayTermsCode();
        final Object other$payTermsCode = other.getPayTermsCode();
        // payTermsCode and tradeCondition are compared by their raw codes only. Dictionary labels
        // play no part in this check.
        if (this$payTermsCode == null ? other$payTermsCode != null : !this$payTermsCode.equals(other$payTermsCode))
            return false;
        final Object this$tradeCondition = this.getTradeCondition();
        final Object other$tradeCondition = other.getTradeCondition();
        if (this$tradeCondition == null ? other$tradeCondition != null : !this$tradeCondition.equals(other$tradeCondition))
            return false;
        final Object this$groupLeader = this.getGroupLeader();
        final Object other$groupLeader = other.getGroupLeader();
        if (this$groupLeader == null ? other$groupLeader != null : !this$groupLeader.equals(other$groupLeader))
            return false;
        final Object this$applicantJobNumber = this.getApplicantJobNumber();
        final Object other$applicantJobNumber = other.getApplicantJobNumber();
        if (this$applicantJobNumber == null ? other$applicantJobNumber != null : !this$applicantJobNumber.equals(other$applicantJobNumber))
            return false;
        final Object this$applicant = this.getApplicant();
        final Object other$applicant = other.getApplicant();
        if (this$applicant == null ? other$applicant != null : !this$applicant.equals(other$applicant))
            return false;
        final Object this$applyDept = this.getApplyDept();
        final Object other$applyDept = other.getApplyDept();
        if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept))
            return false;
        final Object this$oaType = this.getOaType();
        final Object other$oaType = other.getOaType();
        if (this$oaType == null ? other$oaType != null : !this$oaType.equals(other$oaType)) return false;
        final Object this$applyMatter = this.getApplyMatter();
        final Object other$applyMatter = other.getApplyMatter();
        if (this$applyMatter == null ? other$applyMatter != null : !this$applyMatter.equals(other$applyMatter))
            return false;
        final Object this$officePhone = this.getOfficePhone();
        final Object other$officePhone = other.getOfficePhone();
        // Phone numbers are compared as exact text, so formatting differences alone make two heads
        // unequal.
        if (this$officePhone == null ? other$officePhone != null : !this$officePhone.equals(other$officePhone))
            return false;
        final Object this$telephone = this.getTelephone();
        final Object other$telephone = other.getTelephone();
        if (this$telephone == null ? other$telephone != null : !this$telephone.equals(other$telephone))
            return false;
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate))
            return false;
        final Object this$oaDocNumber = this.getOaDocNumber();
        final Object other$oaDocNumber = other.getOaDocNumber();
        if (this$oaDocNumber == null ? other$oaDocNumber != null : !this$oaDocNumber.equals(other$oaDocNumber))
            return false;
        final Object this$oaId = this.getOaId();
        final Object other$oaId = other.getOaId();
        if (this$oaId == null ? other$oaId != null : !this$oaId.equals(other$oaId)) return false;
        final Object this$oaDocStatus = this.getOaDocStatus();
        final Object other$oaDocStatus = other.getOaDocStatus();
        if (this$oaDocStatus == null ? other$oaDocStatus != null : !this$oaDocStatus.equals(other$oaDocStatus))
            return false;
        final Object this$oaUrl = this.getOaUrl();
        final Object other$oaUrl = other.getOaUrl();
        if (this$oaUrl == null ? other$oaUrl != null : !this$oaUrl.equals(other$oaUrl)) return false;
        final Object this$projectApprovalNumber = this.getProjectApprovalNumber();
        final Object other$projectApprovalNumber = other.getProjectApprovalNumber();
        // This is the last field compared. The order of checks here matches the order in hashCode,
        // which starts with templateVersion.
        if (this$projectApprovalNumber == null ? other$projectApprovalNumber != null : !this$projectApprovalNumber.equals(other$projectApprovalNumber))
            return false;
        // Reaching this point means every declared field matched, with nulls on both sides
        // counting as a match.
        return true;
    }

    /**
     * This lets a subclass override canEqual and refuse equality with a plain SaleEnquiryHead.
     * Without it, a.equals(b) and b.equals(a) could disagree across the type hierarchy.
     */
    protected boolean canEqual(final Object other) {
        // Any subclass instance passes this check, because instanceof accepts subclasses. A
        // subclass that adds fields to equality would need its own canEqual override to refuse
        // plain heads.
        return other instanceof SaleEnquiryHead;
    }

    /**
     * This must stay in step with equals: the same fields in the same order, with no inherited
     * fields. The fields are mutable, so changing one after the object is put in a hash-based set
     * or map leaves it in the wrong bucket, and later lookups miss it.
     */
    @Override
    public int hashCode() {
        // Each field's hash is folded into the result with the multiplier 59, so field order
        // changes the hash. For example, if busAccount alone changes from null to a value, the
        // result changes, because the null slot counts as 43 and not as the string's hash.
        final int PRIME = 59;
        // Starting from 1 instead of 0 keeps the leading fields in play. For example, with
        // templateVersion null the first step gives 1 × 59 + 43 = 102. If busAccount is also null,
        // the next step gives 102 × 59 + 43 = 6061.
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // A null field contributes the fixed value 43, so a field that is null on both sides
        // hashes the same, matching equals, which treats two nulls as equal.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $busAccount = this.getBusAccount();
        // Integer.hashCode is the number itself, so a templateVersion of 3 gives 1 × 59 + 3 = 62
        // at the first step. A busAccount of "ab", whose String hash is 97 × 31 + 98 = 3105, then
        // gives 62 × 59 + 3105 = 6763.
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $supplierListId = this.getSupplierListId();
        result = result * PRIME + ($supplierListId == null ? 43 : $supplierListId.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $enquiryNumber = this.getEnquiryNumber();
        result = result * PRIME + ($enquiryNumber == null ? 43 : $enquiryNumber.hashCode());
        final Object $enquiryType = this.getEnquiryType();
        result = result * PRIME + ($enquiryType == null ? 43 : $enquiryType.hashCode());
        final Object $enquiryScope = this.getEnquiryScope();
        result = result * PRIME + ($enquiryScope == null ? 43 : $enquiryScope.hashCode());
        final Object $enquiryDesc = this.getEnquiryDesc();
        result = result * PRIME + ($enquiryDesc == null ? 43 : $enquiryDesc.hashCode());
        final Object $enquiryDate = this.getEnquiryDate();
        // Date.hashCode is built from the millisecond value as (int)(t ^ (t >>> 32)). A date 1000
        // ms after the epoch therefore contributes 1000, and two dates that differ by one
        // millisecond hash differently.
        result = result * PRIME + ($enquiryDate == null ? 43 : $enquiryDate.hashCode());
        final Object $quoteEndTime = this.getQuoteEndTime();
        result = result * PRIME + ($quoteEndTime == null ? 43 : $quoteEndTime.hashCode());
        final Object $quoteConfirmTime = this.getQuoteConfirmTime();
        result = result * PRIME + ($quoteConfirmTime == null ? 43 : $quoteConfirmTime.hashCode());
        final Object $applyEndTime = this.getApplyEndTime();
        result = result * PRIME + ($applyEndTime == null ? 43 : $applyEndTime.hashCode());
        final Object $enquiryStatus = this.getEnquiryStatus();
        result = result * PRIME + ($enquiryStatus == null ? 43 : $enquiryStatus.hashCode());
        final Object $quoteConfirmFlag = this.getQuoteConfirmFlag();
        result = result * PRIME + ($quoteConfirmFlag == null ? 43 : $quoteConfirmFlag.hashCode());
        final Object $supplierTaxRate = this.getSupplierTaxRate();
        result = result * PRIME + ($supplierTaxRate == null ? 43 : $supplierTaxRate.hashCode());
        final Object $generateContract = this.getGenerateContract();
        result = result * PRIME + ($generateContract == null ? 43 : $generateContract.hashCode());
        final Object $associatedMaterialDocument = this.getAssociatedMaterialDocument();
        result = result * PRIME + ($associatedMaterialDocument == null ? 43 : $associatedMaterialDocument.hashCode());
        final Object $quotaWay = this.getQuotaWay();
        result = result * PRIME + ($quotaWay == null ? 43 : $quotaWay.hashCode());
        final Object $supplierScope = this.getSupplierScope();
        result = result * PRIME + ($supplierScope == null ? 43 : $supplierScope.hashCode());
        final Object $publicScope = this.getPublicScope();
        result = result * PRIME + ($publicScope == null ? 43 : $publicScope.hashCode());
        final Object $quoteType = this.getQuoteType();
        result = result * PRIME + ($quoteType == null ? 43 : $quoteType.hashCode());
        final Object $maxPrice = this.getMaxPrice();
        // BigDecimal.hashCode depends on scale as well as value, in line with its equals, so this
        // step keeps hashCode consistent with the maxPrice check in equals.
        result = result * PRIME + ($maxPrice == null ? 43 : $maxPrice.hashCode());
        final Object $localCurrency = this.getLocalCurrency();
        result = result * PRIME + ($localCurrency == null ? 43 : $localCurrency.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        // The tax rate text is hashed as a String, so "0.13" and "0.130" add different values
        // here, just as they fail the text comparison in equals.
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $exchangeRate = this.getExchangeRate();
        result = result * PRIME + ($exchangeRate == null ? 43 : $exchangeRate.hashCode());
        final Object $publishTime = this.getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $publishUser = this.getPublishUser();
        result = result * PRIME + ($publishUser == null ? 43 : $publishUser.hashCode());
        final Object $publishAudit = this.getPublishAudit();
        result = result * PRIME + ($publishAudit == null ? 43 : $publishAudit.hashCode());
        final Object $resultAudit = this.getResultAudit();
        result = result * PRIME + ($resultAudit == null ? 43 : $resultAudit.hashCode());
        final Object $resultAuditStatus = this.getResultAuditStatus();
        result = result * PRIME + ($resultAuditStatus == null ? 43 : $resultAuditStatus.hashCode());
        final Object $resultFlowId = this.getResultFlowId();
        result = result * PRIME + ($resultFlowId == null ? 43 : $resultFlowId.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
        final Object $supplierQualification = this.getSupplierQualification();
        result = result * PRIME + ($supplierQualification == null ? 43 : $supplierQualification.hashCode());
        final Object $qualificationReview = this.getQualificationReview();
        result = result * PRIME + ($qualificationReview == null ? 43 : $qualificationReview.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $documentId = this.getDocumentId();
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        final Object $fbk1 = this.getFbk1();
        // Each fbk field adds one multiply-and-add step in the same order as in equals. Because of
        // the multiplier, swapping the values of fbk1 and fbk2 changes the result even though the
        // same two strings are involved.
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $payTermsCode = this.getPayTermsCode();
        result = result * PRIME + ($payTermsCode == null ? 43 : $payTermsCode.hashCode());
        final Object $tradeCondition = this.getTradeCondition();
        result = result * PRIME + ($tradeCondition == null ? 43 : $tradeCondition.hashCode());
        final Object $groupLeader = this.getGroupLeader();
        result = result * PRIME + ($groupLeader == null ? 43 : $groupLeader.hashCode());
        final Object $applicantJobNumber = this.getApplicantJobNumber();
        result = result * PRIME + ($applicantJobNumber == null ? 43 : $applicantJobNumber.hashCode());
        final Object $applicant = this.getApplicant();
        result = result * PRIME + ($applicant == null ? 43 : $applicant.hashCode());
        final Object $applyDept = this.getApplyDept();
        result = result * PRIME + ($applyDept == null ? 43 : $applyDept.hashCode());
        final Object $oaType = this.getOaType();
        result = result * PRIME + ($oaType == null ? 43 : $oaType.hashCode());
        final Object $applyMatter = this.getApplyMatter();
        result = result * PRIME + ($applyMatter == null ? 43 : $applyMatter.hashCode());
        final Object $officePhone = this.getOfficePhone();
        result = result * PRIME + ($officePhone == null ? 43 : $officePhone.hashCode());
        final Object $telephone = this.getTelephone();
        result = result * PRIME + ($telephone == null ? 43 : $telephone.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $oaDocNumber = this.getOaDocNumber();
        result = result * PRIME + ($oaDocNumber == null ? 43 : $oaDocNumber.hashCode());
        final Object $oaId = this.getOaId();
        result = result * PRIME + ($oaId == null ? 43 : $oaId.hashCode());
        final Object $oaDocStatus = this.getOaDocStatus();
        result = result * PRIME + ($oaDocStatus == null ? 43 : $oaDocStatus.hashCode());
        final Object $oaUrl = this.getOaUrl();
        result = result * PRIME + ($oaUrl == null ? 43 : $oaUrl.hashCode());
        final Object $projectApprovalNumber = this.getProjectApprovalNumber();
        // The last field is folded in here. Every instance field declared in the class has now
        // contributed exactly one step, the same set of fields that equals compares.
        result = result * PRIME + ($projectApprovalNumber == null ? 43 : $projectApprovalNumber.hashCode());
        // The int arithmetic may overflow and wrap. That is harmless for a hash, but it means the
        // value cannot be used as an ordering.
        return result;
    }
}

/*
 * Maps one row of the sale_enquiry_head_lp table to a MyBatis-Plus entity, binding each field to
 * the column named in its @TableField. Lombok generates the accessors; setters return this so
 * calls can be chained, and equals/hashCode compare only the fields declared here, not those
 * inherited from BaseHeadEntity. @Dict carries either a dictionary code or a lookup table with a
 * condition template, where ${field} stands for this row's value. @SrmLength gives a maximum
 * length per field, and @ApiModelProperty positions order the Swagger listing. Date fields are
 * written as JSON in GMT+8 and parsed from request parameters using the same patterns, and the
 * date-only patterns drop the time of day.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_enquiry_head
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_enquiry_head_lp")
@ApiModel(value="sale_enquiry_head对象", description="供方询价头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleEnquiryHeadLp extends BaseHeadEntity {
    /**
     * Pins the version number that Java serialization checks whenever this class is serialized.
     * Changing this value makes copies written under the old number fail to deserialize, with an
     * InvalidClassException.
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
    @Dict(dicCode ="srmEnquiryScope")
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
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "enquiry_date")
    @ApiModelProperty(value = "询价日期", position = 13)
    private Date enquiryDate;

    /**
     * 报价截至时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_end_time")
    @ApiModelProperty(value = "报价截至时间", position = 14)
    private Date quoteEndTime;

    /**
     * 报价确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_confirm_time")
    @ApiModelProperty(value = "报价确认时间", position = 14)
    private Date quoteConfirmTime;

    /**
     * 报名截至时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @ApiModelProperty(value = "报名截止时间", position = 14)
    private Date applyEndTime;


    /**
     * 询价单状态：0：新建、1：报价中、2：议价中
     */
    @Dict(dicCode ="srmEnquiryStatusLp")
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
     * 是否供应商税率： 0 否、1 是
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_supplier_tax_rate")
    @ApiModelProperty(value = "是否供应商税率：0:否、1：是", position = 16)
    @SrmLength(max = 100)
    private String  supplierTaxRate;

    /**
     * 是否生成合同：0:否、1：是
     */
    @TableField(value = "is_generate_contract")
    @ApiModelProperty(value = "是否生成合同：0:否、1：是", position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String generateContract;

    /**
     * 是否关联物料文档：0:否、1：是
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
     * 公开范围：1：SRM门户、2：示例平台
     */
    @Dict(dicCode = "srmPublicScope")
    @TableField(value = "public_scope")
    @ApiModelProperty(value = "公开范围：1：SRM门户、2：示例平台", position = 19)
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
     * 本位币(下拉框 币别表)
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
    @Dict(dicCode = "tax_code = '${taxCode}'",
            dictTable = "els_tax_code", dicText = "concat(tax_code,'_',tax_name)")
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
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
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
     * 发布前审批策略  0:否、1：是(下拉框是否选项)
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "发布前审批策略：0:否、1：是", position = 29)
    @SrmLength(max = 100)
    private String publishAudit;

    /**
     * 定价审批策略  0:否、1：是(下拉框是否选项)
     */
    @Dict(dicCode = "yn")
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "定价审批策略：0:否、1：是", position = 30)
    @SrmLength(max = 100)
    private String resultAudit;

    /**
     * 结果审批状态： 0 未审批、1 审批中、2 审批通过、3 审批拒绝 (下拉框审批状态选项)
     */
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 31)
    @SrmLength(max = 100)
    private String resultAuditStatus;

    /**
     * 结果审批流程id
     */
    @TableField(value = "result_flow_id")
    @ApiModelProperty(value = "结果审流程id", position = 32)
    @SrmLength(max = 50)
    private String resultFlowId;

    /**
     * 审批状态： 0 未审批、1 审批中、2 审批通过、3 审批拒绝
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
     * 字段名：生效开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "价格生效日期", position = 91)
    private Date effectiveDate;

    /**
     * 字段名：生效结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格失效日期", position = 92)
    private Date expiryDate;

    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @ApiModelProperty(value = "标的编码", position = 6)
    private  String subjectNumber;

    /**
     * 标的名称
     */
    @TableField(value = "subject_name")
    @ApiModelProperty(value = "标的名称", position = 7)
    private  String subjectName;

    /**
     * 标的类型，1:水运，2:公路，3:铁路快运，4:铁路集装箱
     */
    @TableField(value = "subject_type")
    @ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 8)
    @Dict(dicCode = "addressType")
    private String subjectType;

    /**
     * 标的id
     */
    @TableField(value = "subject_file_head_id")
    @ApiModelProperty(value = "标的id", position = 7)
    private  String subjectFileHeadId;

    /**
     * 标的年份
     */
    @TableField(value = "subject_year")
    @ApiModelProperty(value = "标的年份", position = 11)
    @Dict(dicCode = "subjectYear")
    private String subjectYear;


}

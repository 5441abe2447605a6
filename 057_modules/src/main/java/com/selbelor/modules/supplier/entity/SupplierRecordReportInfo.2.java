package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Equality and hash code cover only the fields declared here, so two records that differ only in
 * inherited BaseEntity fields compare equal. Setters return this, so calls can be chained. The
 * all-args constructor takes every field in declaration order, so reordering or adding fields
 * changes its signature for every caller.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {

	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段")
	private String fbk25;



    /**
     * The five capability fields (delivery, cost, technology, quality and service) share the
     * coreCompetency dictionary, so they accept the same set of codes.
     */
    @ApiModelProperty(value = "交付能力")
    @TableField(value = "fbk26")
    @Dict(dicCode = "coreCompetency")
    private String fbk26;



    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk27")
    private String fbk27;

    @ApiModelProperty(value = "成本能力")
    @TableField(value = "fbk28")
    @Dict(dicCode = "coreCompetency")
    private String fbk28;


    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk29")
    private String fbk29;


    @ApiModelProperty(value = "技术能力")
    @TableField(value = "fbk30")
    @Dict(dicCode = "coreCompetency")
    private String fbk30;



    /**
     * This uses the same serviceScope dictionary as sahServiceScope, so codes stored in either
     * field are interchangeable.
     */
    @ApiModelProperty(value = "服务优势区域")
    @TableField(value = "fbk31")
    @Dict(dicCode = "serviceScope")
    private String fbk31;

    @ApiModelProperty(value = "质量能力")
    @TableField(value = "fbk32")
    @Dict(dicCode = "coreCompetency")
    private String fbk32;


    @ApiModelProperty(value = "服务能力")
    @TableField(value = "fbk33")
    @Dict(dicCode = "coreCompetency")
    private String fbk33;


    /**
     * This holds a yn dictionary code rather than a boolean, so it is stored and read as text.
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "资源提前储备")
    @TableField(value = "fbk34")
    private String fbk34;


    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk35")
    private String fbk35;




    @ApiModelProperty(value = "备用字段", position = 98)
    @TableField(value = "fbk36")
    private String fbk36;


    @ApiModelProperty(value = "备用字段", position = 99)
    @TableField(value = "fbk37")
    private String fbk37;



    @ApiModelProperty(value = "备用字段", position = 100)
    @TableField(value = "fbk38")
    private String fbk38;



    @ApiModelProperty(value = "备用字段", position = 101)
    @TableField(value = "fbk39")
    private String fbk39;



    @ApiModelProperty(value = "备用字段", position = 102)
    @TableField(value = "fbk40")
    private String fbk40;


	@ApiModelProperty(value = "职位", position = 6)
	@TableField(value = "con_position")
	@SrmLength(max = 100)
	private String conPosition;

	@KeyWord
	@ApiModelProperty(value = "姓名", position = 7)
	@TableField(value = "con_name")
	@SrmLength(max = 35)
	private String conName;


	@KeyWord
	@ApiModelProperty(value = "手机号", position = 8)
	@TableField(value = "con_telphone")
	@SrmLength(max = 16)
	private String conTelphone;


	@ApiModelProperty(value = "邮箱", position = 9)
	@TableField(value = "con_email")
	@SrmLength(max = 100)
	private String conEmail;


    /**
     * 准入单号
     */
    @ApiModelProperty(value = "准入单号", position = 3)
	@TableField("sah_access_number")
    @KeyWord
	@SrmLength(max = 100)
    private String sahAccessNumber;

    /**
     * 准入描述
     */
    @ApiModelProperty(value = "准入描述", position = 4)
	@TableField("sah_access_name")
	@SrmLength(max = 1000)
    private String sahAccessName;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
	@TableField("sah_to_els_account")
    @KeyWord
	@SrmLength(max = 50)
    private String sahToElsAccount;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 6)
	@TableField("sah_supplier_name")
    @KeyWord
	@SrmLength(max = 100)
    private String sahSupplierName;

    /**
     * 供应商类型
     */
    @ApiModelProperty(value = "供应商类型 ", position = 7)
	@TableField("sah_supplier_classify")
	@SrmLength(max = 1000)
	@Dict(dicCode = "_ft_gslb")
    private String sahSupplierClassify;

	/**
	 * 供应商类别
	 */
	@ApiModelProperty(value = "供应商类别名称 ", position = 8)
	@TableField("sah_supplier_classify_name")
	@SrmLength(max = 1000)
	private String sahSupplierClassifyName;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 9)
	@TableField("sah_purchase_org")
	@Dict(dicCode = "org_code = '${sahPurchaseOrg}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "org_name")
	@SrmLength(max = 100)
    private String sahPurchaseOrg;

	/**
	 * 采购组织名称
	 */
	@ApiModelProperty(value = "采购组织名称", position = 10)
	@TableField(value = "sah_purchase_org_name")
	@SrmLength(max = 100)
	private String sahPurchaseOrgName;


	/**
	 * 公司代码
	 */
	@ApiModelProperty(value = "公司代码", position = 17)
	@TableField(value = "sah_company")
	@Dict(dicCode = "org_code = '${sahCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String sahCompany;


	/**
	 * 申请部门
	 */
	@ApiModelProperty(value = "申请部门", position = 19)
	@TableField(value = "sah_apply_dept")
	@Dict(dicCode = "org_code = '${sahApplyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "org_name")
	@SrmLength(max = 100)
	private String sahApplyDept;

	/**
	 * 部门名称
	 */
	@ApiModelProperty(value = "部门名称", position = 10)
	@TableField(value = "sah_apply_dept_name")
	@SrmLength(max = 100)
	private String sahApplyDeptName;


	/**
	 * 准入品类编码
	 */
	@ApiModelProperty(value = "准入品类", position = 11)
	@TableField(value = "sah_cate_code")
	private String sahCateCode;


	/**
	 * 准入品类
	 */
	@ApiModelProperty(value = "准入品类名称", position = 12)
	@TableField(value = "sah_cate_name")
	private String sahCateName;


	/**
	 * 准入方式
	 */
	@ApiModelProperty(value = "条例类型(准入方式：验厂，样品等)", position = 13)
	@TableField(value = "sah_regulation_type")
	@Dict(dicCode = "regulationType")
	@SrmLength(max = 1000)
	private String sahRegulationType;


	@ApiModelProperty(value = "行业", position = 14)
	@TableField(value = "sah_industry")
	@SrmLength(max = 100)
	private String sahIndustry;


	/**
	 * Per its description, a null value here is treated like "uflo", so a missing type selects the
	 * uflo workflow rather than bpmn.
	 */
	@TableField(value = "sah_work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private String sahWorkFlowType;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 15)
    @TableField(value = "sah_audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
    private String sahAuditStatus;


	/**
	 * 是否需要审批
	 */
	@ApiModelProperty(value = "是否需要审批", position = 17)
	@TableField(value = "sah_required_audit")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String sahRequiredAudit;



	/**
	 * 供应商范围
	 */
	@ApiModelProperty(value = "供应商范围 ", position = 19)
	@TableField(value = "sah_fbk1")
	@Dict(dicCode = "srmSupplierStatus")
	@SrmLength(max = 100)
	private String sahFbk1;



	@ApiModelProperty(value = "备用字段 ", position = 20)
	@TableField(value = "sah_fbk2")
	@SrmLength(max = 100)
	private String sahFbk2;




	/**
	 * Display text comes from the _ft_gyszrmd_list dictionary, so a stored value must be a code
	 * from that list.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 21)
	@TableField(value = "sah_fbk3")
	@SrmLength(max = 100)
	@Dict(dicCode = "_ft_gyszrmd_list")
	private String sahFbk3;



	/**
	 * The description reads "cooperation status", but codes come from srmAccessPolicyType, not
	 * from the cooperationStatus dictionary used by sahCooperationStatus.
	 */
	@ApiModelProperty(value = "供应商合作状态 ", position = 22)
	@TableField(value = "sah_fbk4")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAccessPolicyType")
	private String sahFbk4;



	/**
	 * Display text comes from the _ft_gysly_list dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 23)
	@TableField(value = "sah_fbk5")
	@SrmLength(max = 100)
	@Dict(dicCode = "_ft_gysly_list")
	private String sahFbk5;



	@ApiModelProperty(value = "备用字段 ", position = 24)
	@TableField(value = "sah_fbk6")
	@SrmLength(max = 100)
	private String sahFbk6;


	@ApiModelProperty(value = "备用字段 ", position = 25)
	@TableField(value = "sah_fbk7")
	@SrmLength(max = 100)
	private String sahFbk7;



	@ApiModelProperty(value = "经营范围 ", position = 26)
	@TableField(value = "sah_fbk8")
	private String sahFbk8;



	/**
	 * The unified social credit code is kept as text up to 100 characters. No format is checked
	 * here.
	 */
	@ApiModelProperty(value = "统一社会信用代码 ", position = 27)
	@TableField(value = "sah_fbk9")
	@SrmLength(max = 100)
	private String sahFbk9;


	/**
	 * Supplier nature is coded with srmAccountGroup.
	 */
	@ApiModelProperty(value = "供应商性质 ", position = 28)
	@TableField(value = "sah_fbk10")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAccountGroup")
	private String sahFbk10;


	@ApiModelProperty(value = "首次合作项目 ", position = 29)
	@TableField(value = "sah_fbk11")
	@SrmLength(max = 100)
	private String sahFbk11;


	@ApiModelProperty(value = "准入审核评分结果 ", position = 30)
	@TableField(value = "sah_fbk12")
	@SrmLength(max = 100)
	private String sahFbk12;


	@ApiModelProperty(value = "备用字段 商务条件说明 ", position = 31)
	@TableField(value = "sah_fbk13")
	private String sahFbk13;


	@ApiModelProperty(value = "备用字段 采购部评估人 ", position = 32)
	@TableField(value = "sah_fbk14")
	@SrmLength(max = 100)
	private String sahFbk14;


	/**
	 * Company nature and company size use their own dictionaries, ftCompanyNature and
	 * ftCompanySize.
	 */
	@ApiModelProperty(value = "公司性质 ", position = 33)
	@TableField(value = "sah_fbk15")
	@SrmLength(max = 100)
	@Dict(dicCode = "ftCompanyNature")
	private String sahFbk15;


	@ApiModelProperty(value = "公司规模 ", position = 34)
	@TableField(value = "sah_fbk16")
	@SrmLength(max = 100)
	@Dict(dicCode = "ftCompanySize")
	private String sahFbk16;


	@ApiModelProperty(value = "备用字段 ", position = 35)
	@TableField(value = "sah_fbk17")
	@SrmLength(max = 100)
	private String sahFbk17;


	/**
	 * Display text comes from the supplierDataDetail dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 36)
	@TableField(value = "sah_fbk18")
	@SrmLength(max = 100)
	@Dict(dicCode = "supplierDataDetail")
	private String sahFbk18;


	@ApiModelProperty(value = "财务部门 评估人 ", position = 37)
	@TableField(value = "sah_fbk19")
	@SrmLength(max = 100)
	private String sahFbk19;


	@ApiModelProperty(value = "产品/技术部门 评估人 ", position = 38)
	@TableField(value = "sah_fbk20")
	@SrmLength(max = 100)
	private String sahFbk20;


	@ApiModelProperty(value = "需求部门 评估人 ", position = 38)
	@TableField(value = "sah_fbk21")
	@SrmLength(max = 100)
	private String sahFbk21;



    /**
     * 准入策略描述
     */
    @ApiModelProperty(value = "准入策略描述", position = 43)
    @TableField(value = "sah_policy_desc")
    @KeyWord
	@SrmLength(max = 1000)
    private String sahPolicyDesc;



	@ApiModelProperty(value = "采购负责人，申请人", position = 43)
	@SrmLength(max = 100)
	private String sahPrincipal;


	/**
	 * Date only. JSON output is formatted in GMT+8, so a midnight value in another zone may show a
	 * different day.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "要求完成日期", position = 44)
	@TableField(value = "sah_required_completion_date")
	private Date sahRequiredCompletionDate;

	/**
	 * The minimum score is a BigDecimal, so decimal places are kept exactly.
	 */
	@ApiModelProperty(value = "最低分", position = 31)
	@TableField(value = "sah_lowest_mark")
	@SrmLength(max = 12)
	private BigDecimal sahLowestMark;


	/**
	 * Document status is coded with accessStatus. It is separate from sahAuditStatus, which tracks
	 * approval.
	 */
	@TableField(value = "sah_access_status")
	@ApiModelProperty(value = "单据状态", position = 17)
	@Dict(dicCode = "accessStatus")
	@SrmLength(max = 100)
	private String sahAccessStatus;


	@ApiModelProperty(value = "抄送人员", position = 17)
	@TableField(value = "sah_copy_data")
	@SrmLength(max = 100)
	private String sahCopyData;


	/**
	 * The name column is limited to 20 characters, tighter than most fields here.
	 */
	@TableField(value = "sah_payment_clause")
	@ApiModelProperty(value = "ERP付款条件名称")
	@SrmLength(max = 20)
	@Dict(dicCode = "paymentTerm")
	private String sahPaymentClause;

	@TableField(value = "sah_payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述")
	@SrmLength(max = 200)
	@Dict(dicCode = "paymentTerm")
	private String sahPaymentClauseDesc;

	/**
	 * ERP and SAP payment method codes use different dictionaries (erpPaymentMethod and
	 * paymentMethod). Each has a plain name column stored beside it.
	 */
	@TableField(value = "sah_payment_method_code")
	@ApiModelProperty(value = "ERP付款方式编码")
	@Dict(dicCode = "erpPaymentMethod")
	private String sahPaymentMethodCode;

	@TableField(value = "sah_payment_method_name")
	@ApiModelProperty(value = "ERP付款方式名称")
	private String sahPaymentMethodName;

	@TableField(value = "sah_sap_payment_method_code")
	@ApiModelProperty(value = "SAP付款方式编码")
	@Dict(dicCode = "paymentMethod")
	private String sahSapPaymentMethodCode;

	@TableField(value = "sah_sap_payment_method_name")
	@ApiModelProperty(value = "SAP付款方式名称")
	private String sahSapPaymentMethodName;

	@TableField(value = "sah_service_scope")
	@ApiModelProperty(value = "服务范围")
	@Dict(dicCode = "serviceScope")
	private String sahServiceScope;

	@TableField(value = "sah_core_competency")
	@ApiModelProperty(value = "核心能力")
	@Dict(dicCode = "coreCompetency")
	private String sahCoreCompetency;

	@TableField(value = "sah_cooperation_status")
	@Dict(dicCode = "cooperationStatus")
	@ApiModelProperty(value = "合作状态")
	private String sahCooperationStatus;

	@TableField(value = "sah_purchase_opinion")
	@ApiModelProperty(value = "采购组织意见")
	private String sahPurchaseOpinion;

	/**
	 * The evaluation fields come in sets per department: technical, demand, finance and other.
	 * Each set has an explanation, a result coded with supplierAccessResult, and a date.
	 */
	@ApiModelProperty(value = "产品/技术部门 评估说明", position = 6)
	@TableField(value = "sah_tec_eva_explain")
	private String sahTecEvaExplain;

	@ApiModelProperty(value = "产品/技术部门 结果", position = 6)
	@TableField(value = "sah_tec_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahTecEvaResult;

	/**
	 * Evaluation dates keep the time to the second and are written to JSON in GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "产品/技术部门 评估日期", position = 6)
	@TableField(value = "sah_tec_eva_date")
	private Date sahTecEvaDate;

	@ApiModelProperty(value = "需求部门 评估说明", position = 6)
	@TableField(value = "sah_demand_eva_explain")
	private String sahDemandEvaExplain;

	@ApiModelProperty(value = "需求部门 结果", position = 6)
	@TableField(value = "sah_demand_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahDemandEvaResult;

	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "需求部门 评估日期", position = 6)
	@TableField(value = "sah_demand_eva_date")
	private Date sahDemandEvaDate;

	@ApiModelProperty(value = "财务部门 评估说明", position = 6)
	@TableField(value = "sah_accountant_eva_explain")
	private String sahAccountantEvaExplain;

	/**
	 * The property lacks the sah prefix its siblings have, so accessors are getAccountantEvaResult
	 * and setAccountantEvaResult. The column is still sah_accountant_eva_result.
	 */
	@ApiModelProperty(value = "财务部门 结果", position = 6)
	@TableField(value = "sah_accountant_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String accountantEvaResult;

	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "财务部门 评估日期", position = 6)
	@TableField(value = "sah_accountant_eva_date")
	private Date sahAccountantEvaDate;

	@ApiModelProperty(value = "其他部门 评估说明", position = 6)
	@TableField(value = "sah_other_eva_explain")
	private String sahOtherEvaExplain;

	/**
	 * The evaluator for other departments allows 255 characters, while the other evaluators allow
	 * 100.
	 */
	@ApiModelProperty(value = "其他部门 评估人 ", position = 38)
	@TableField(value = "sah_other_eva_user")
	@SrmLength(max = 255)
	private String sahOtherEvaUser;

	@ApiModelProperty(value = "其他部门 结果", position = 6)
	@TableField(value = "sah_other_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahOtherEvaResult;

}

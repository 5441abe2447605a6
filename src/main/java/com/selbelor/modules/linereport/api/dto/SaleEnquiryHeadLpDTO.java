package com.selbelor.modules.linereport.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 询价主表细单来源
 */
@Data
public class SaleEnquiryHeadLpDTO extends BaseDTO {

	/**
	 * The fixed version id keeps the serialized form compatible when fields are added, so payloads
	 * written by an older build still load into this DTO. Java does not change it on its own when
	 * the class changes. Raise it only when a change must make older serialized copies fail to
	 * load, such as removing a field or changing a field's type.
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * 业务账号
	 */
	private String busAccount;
	
	/**
	 * 供应商ELS账号
	 */
	private String toElsAccount;
	
	/**
	 * 关联ID
	 */
	private String relationId;
	
	/**
	 * 供应商清单ID
	 */
	private String supplierListId;
	
	/**
	 * 模板名称
	 */
	private String templateName;
	
	/**
	 * 模板编码
	 */
	private String templateNumber;
	
	/**
	 * 模板版本号
	 */
	private Integer templateVersion;
	
	/**
	 * 模板所属账户
	 */
	private String templateAccount;
	
	/**
	 * 采购方名称
	 */
	private String purchaseName;
	
	/**
	 * 供应商名称
	 */
	private String supplierName;
	
	/**
	 * 询价单号
	 */
	private String enquiryNumber;
	
	/**
	 * 询价单类型
	 */
	private String enquiryType;
	
	/**
	 * 询价范围
	 */
	private String enquiryScope;
	
	/**
	 * 询价单描述
	 */
	private String enquiryDesc;
	
	/**
	 * 询价日期
	 */
	private Date enquiryDate;
	
	/**
	 * 报价截止时间
	 */
	private Date quoteEndTime;
	
	/**
	 * 报价确认时间
	 */
	private Date quoteConfirmTime;
	
	/**
	 * 申请截止时间
	 */
	private Date applyEndTime;
	
	/**
	 * 单据状态
	 */
	private String enquiryStatus;
	
	/**
	 * 报价确认标识
	 */
	private String quoteConfirmFlag;
	
	/**
	 * 供应商税率
	 */
	private String supplierTaxRate;
	
	/**
	 * 是否生成采购合同
	 */
	private String generateContract;
	
	/**
	 * 是否关联物料凭证
	 */
	private String associatedMaterialDocument;
	
	/**
	 * 报价方式
	 */
	private String quotaWay;
	
	/**
	 * 供应商范围
	 */
	private String supplierScope;
	
	/**
	 * 可见范围
	 */
	private String publicScope;
	
	/**
	 * 报价类型
	 */
	private String quoteType;
	
	/**
	 * 最高限价
	 */
	private BigDecimal maxPrice;
	
	/**
	 * 本位币
	 */
	private String localCurrency;
	
	/**
	 * 币种
	 */
	private String currency;
	
	/**
	 * 税码
	 */
	private String taxCode;
	
	/**
	 * 税率（%）
	 */
	private String taxRate;
	
	/**
	 * 汇率
	 */
	private String exchangeRate;
	
	/**
	 * 发布时间
	 */
	private Date publishTime;
	
	/**
	 * 发布人
	 */
	private String publishUser;
	
	/**
	 * 是否发布审批
	 */
	private String publishAudit;
	
	/**
	 * 是否结果审批
	 */
	private String resultAudit;
	
	/**
	 * 结果审批状态
	 */
	private String resultAuditStatus;
	
	/**
	 * 结果审批流程
	 */
	private String resultFlowId;
	
	/**
	 * 审批状态
	 */
	private String auditStatus;
	
	/**
	 * 审批流程实例ID
	 */
	private String flowId;
	
	/**
	 * 采购组
	 */
	private String purchaseGroup;
	
	/**
	 * 采购组名称
	 */
	private String purchaseGroupName;
	
	/**
	 * 采购组织
	 */
	private String purchaseOrg;
	
	/**
	 * 采购组织名称
	 */
	private String purchaseOrgName;
	
	/**
	 * 公司代码
	 */
	private String company;
	
	/**
	 * 公司名称
	 */
	private String companyName;
	
	/**
	 * 采购负责人
	 */
	private String purchasePrincipal;
	
	/**
	 * 供应商资质
	 */
	private String supplierQualification;
	
	/**
	 * 是否需要资质审查
	 */
	private String qualificationReview;
	
	/**
	 * 备注
	 */
	private String remark;
	
	/**
	 * 文件ID
	 */
	private String documentId;
	
	/**
	 * 上级文件ID
	 */
	private String documentParentId;
	
	/**
	 * 扩展字段
	 */
	private String extendField;
	
	/**
	 * 生效日期
	 */
	private Date effectiveDate;
	
	/**
	 * 失效日期
	 */
	private Date expiryDate;
	
	/**
	 * 科目编号
	 */
	private String subjectNumber;
	
	/**
	 * 科目名称
	 */
	private String subjectName;
	
	/**
	 * 科目类型
	 */
	private String subjectType;
	
	/**
	 * 关联档案ID
	 */
	private String subjectFileHeadId;
	
	/**
	 * 归属年份
	 */
	private String subjectYear;
	

	
}

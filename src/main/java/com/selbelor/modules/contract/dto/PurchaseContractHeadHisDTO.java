/*
 * Holds one purchase contract header record as a plain data object: contract identity and status,
 * dates, amounts, template, supplier and customer details, purchasing organisation and remarks. It
 * has no logic of its own. Lombok generates every accessor and constructor, and the inherited
 * BaseDTO state is added to toString. There are two sets of template fields, and their versions
 * differ in type: templateVersion is a String, while contractTemplateVersion is an Integer.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Setting chain to false makes the generated setters return void, so calls cannot be chained. The
 * all-args constructor takes the instance fields in declaration order, so reordering or inserting
 * fields changes that constructor's parameter list for every caller.
 */
@Getter
@Setter
@Accessors(chain = false)
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseContractHeadHisDTO extends BaseDTO {

  /**
   * This ID is fixed, so Java serialization will not detect field changes on its own. The static
   * field is also left out of the generated constructor.
   */
  private static final long serialVersionUID = 1L;

  /** 采购方名称 */
  private String purchaseName;

  /** 租户账号 */
  private String busAccount;

  /** 流水号 */
  private String relationId;

  /** 合同单号 */
  private String contractId;

  /** 合同编号 */
  private String contractNumber;
  /** 合同名称 */
  private String contractName;
  /** 合同描述 */
  private String contractDesc;
  /** 合同类型 */
  private String contractType;
  /** 合同版本 */
  private String contractVersion;
  /** 合同签署地点 */
  private String contractSignAddress;
  /** 合同签署日期 */
  private Date contractSignDate;
  /** 生效日期 */
  private Date effectiveDate;
  /** 失效日期 */
  private Date expiryDate;
  /** 合同状态 */
  private String contractStatus;
  /** 审核状态 */
  private String auditStatus;
  /** 流程实例ID */
  private String flowId;
  /** 上级合同单号 */
  private String masterContractId;
  /** 上级合同编号 */
  private String masterContractNumber;
  /** 上级合同名称 */
  private String masterContractName;
  /** 本位币单位 */
  private String priceUnit;
  /** 币种 */
  private String currency;
  /** 合同总含税金额 */
  private BigDecimal totalTaxAmount;
  /** 合同总未税金额 */
  private BigDecimal totalNetAmount;
  /** 合同模板id */
  private String templateId;
  /** 合同模板编号 */
  private String templateNumber;
  /** 合同模板名称 */
  private String templateName;
  /** 合同模板版本 */
  private String templateVersion;
  /** 合同模板租户 */
  private String templateAccount;


  /** ===合同模板字段： ==== */
  /** 合同模板编号 */
  private String contractTemplateNumber;

  /** 合同模板名称 */
  private String contractTemplateName;

  /** 合同模板版本号 */
  private Integer contractTemplateVersion;


  /**
   * 供应商信息字段
   */
  /** 乙方租户 */
  private String toElsAccount;
  /** 供应商编码 */
  private String supplierCode;
  /** 供应商名称 */
  private String supplierName;
  /** 供应商地址 */
  private String supplierAddress;
  /** 供应商邮箱 */
  private String supplierMail;
  /** 供应商电话 */
  private String supplierPhone;
  /** 供应商法人 */
  private String supplierLegalPerson;
  /** 供应商纳税人识别号 */
  private String supplierTaxNumber;
  /** 供应商银行名称 */
  private String supplierBankName;
  /** 供应商银行账号 */
  private String supplierBankAccount;

  /**
   * 客户信息字段
   */
  /** 客户地址 */
  private String address;
  /** 客户电话 */
  private String phone;
  /** 客户邮箱 */
  private String mail;
  /** 客户法人 */
  private String legalPerson;
  /** 客户纳税人识别号 */
  private String taxNumber;
  /** 客户银行名称 */
  private String bankName;
  /** 客户银行账号 */
  private String bankAccount;

  /** 采购组 */
  private String purchaseGroup;

  /**
   * This is the display name for the purchaseGroup code above. Nothing here keeps the code and
   * name in step, so whoever fills this object must set both.
   */
  private String purchaseGroupName;

  /** 采购组织 */
  private String purchaseOrg;

  /**
   * This is the display name for the purchaseOrg code above. As with the group name, the two
   * values are set independently.
   */
  private String purchaseOrgName;

  /** 公司代码 */
  private String company;
  /** 公司名称 */
  private String companyName;
  /** 开始签字 */
  private String startSign;
  /** 结束签字 */
  private String endSign;
  /** 采购负责人 */
  private String purchasePrincipal;
  /** 销售负责人 */
  private String salePrincipal;

  /** 采购方备注 */
  private String purchaseRemark;
  /** 供应商备注 */
  private String saleRemark;

}

/*
 * Holds one purchase deduction record as a plain data carrier extending BaseDTO. It covers the
 * header, item and parent document ids, the template identity, the supplier and purchasing
 * organisation, the tax, net-amount and currency figures, and the confirmation and approval
 * states. Amounts and the tax rate are BigDecimal, while the exchange rate is kept as a String.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Because chain is true, each
 * setter returns this, so fields can be filled in one expression such as new
 * PurchaseDeductCostDTO().setDeductNumber(n).setCurrency(c). The generated equals and hashCode
 * compare only the fields declared here, since Lombok's callSuper defaults to false.
 */
@Data
@Accessors(chain = true)
public class PurchaseDeductCostDTO extends BaseDTO {

  /**
   * Fixed version id for Java serialization. Changing it makes instances serialized under the old
   * value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 采购扣减单据Id（主表）
   */
  private String documentId;

  /**
   * 采购扣减单据明细Id（子表）
   */
  private String documenItemtId;

  /**
   * 采购扣减单据关联父单据Id
   */
  private String documentParentId;

  /**
   * 模版编号
   */
  private String templateNumber;

  /**
   * 模版名称
   */
  private String templateName;

  /**
   * 模版版本号
   */
  private Integer templateVersion;

  /**
   * 模版账户
   */
  private String templateAccount;

  /**
   * 关联Id
   */
  private String relationId;

  /**
   * 业务账户
   */
  private String busAccount;

  /**
   * 扣减单号
   */
  private String deductNumber;

  /**
   * 扣减状态
   */
  private String deductStatus;

  /**
   * 采购组织
   */
  private String purchaseOrg;

  /**
   * 采购组
   */
  private String purchaseGroup;

  /**
   * 公司代码
   */
  private String company;

  /**
   * 供应商账号
   */
  private String toElsAccount;

  /**
   * 供应商名称
   */
  private String supplierName;

  /**
   * 扣款日期
   */
  private Date deductTime;

  /**
   * 扣款科目
   */
  private String deductType;

  /**
   * 税码
   */
  private String taxCode;

  /**
   * 税率
   */
  private BigDecimal taxRate;

  /**
   * 税额
   */
  private BigDecimal taxAmount;

  /**
   * 金额(不含税)
   */
  private BigDecimal netAmount;

  /**
   * 币别
   */
  private String currency;

  /**
   * 本位币
   */
  private String localCurrency;

  /**
   * 汇率
   */
  private String exchangeRate;

  /**
   * 扣款理由
   */
  private String deductReason;

  /**
   * 扣款说明
   */
  private String deductInstruction;

  /**
   * 来源类型
   */
  private String sourceType;

  /**
   * 关联类型
   */
  private String relationType;

  /**
   * 关联单号
   */
  private String relationNumber;

  /**
   * 关联行项目号
   */
  private String relationItemNumber;

  /**
   * 是否需要确认
   */
  private String requiredConfirmation;

  /**
   * 确认状态
   */
  private String confirmStatus;

  /**
   * 对账单号
   */
  private String reconciliationNumber;

  /**
   * 是否需要审批
   */
  private String requiredAudit;

  /**
   * 审批策略
   */
  private String auditStrategy;

  /**
   * 审批流程ID
   */
  private String flowId;

  /**
   * 审批状态
   */
  private String auditStatus;

  /**
   * 扩展字段
   */
  private String extendFields;
}

/*
 * Carries the fields of one purchase contract acceptance document as a mutable bean whose
 * accessors Lombok generates. It covers the parties, acceptance details, tax and currency amounts,
 * signing state, contract and template references, and ten reserved text slots. Money amounts are
 * BigDecimal, but tax rate and exchange rate are kept as strings. The acceptance instructions and
 * extension fields are typed Object, so callers must know what those values hold.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = false)
@lombok.experimental.Accessors(chain = true)
public class PurchaseContractAcceptanceDTO extends BaseDTO {

    /**
     * Fixed serialization version identifier; changing it stops data serialized under the old
     * value from deserializing.
     */
    private static final long serialVersionUID = 1L;

    private java.lang.String relationId;
/**租户账户*/
    private java.lang.String toElsAccount;
/**创建账户*/
    private java.lang.String createAccount;
/**采购商名称*/
    private java.lang.String purchaseName;
/**供应商名称*/
    private java.lang.String supplierName;
/**验收单号*/
    private java.lang.String acceptanceNumbers;
/**采购方验收单位*/
    private java.lang.String purchaseOrg;
/**合同所属公司*/
    private java.lang.String company;
/**发生时间*/
    private java.util.Date happenTime;
/**单据状态*/
    private java.lang.String documentStatus;
/**验收说明*/
    private java.lang.Object acceptanceInstructions;
/**验收项目*/
    private java.lang.String acceptanceProject;
/**验收部门*/
    private java.lang.String acceptanceDepartment;
/**验收人员*/
    private java.lang.String acceptancePeople;
/**税码*/
    private java.lang.String taxCode;
/**税率*/
    private java.lang.String taxRate;
/**税额*/
    private java.math.BigDecimal taxAmount;
/**不含税金额*/
    private java.math.BigDecimal netAmount;
/**合同币种*/
    private java.lang.String currency;
/**本位币*/
    private java.lang.String localCurrency;
/**汇率*/
    private java.lang.String exchangeRate;
/**成本状态*/
    private java.lang.String costStatus;
/**对账单号*/
    private java.lang.String reconciliationNumber;
/**是否签章*/
    private java.lang.String sign;
/**是否在线签章*/
    private java.lang.String onlineSealed;
/**签章文件是否上传*/
    private java.lang.String signFileUploaded;
/**电子签章文件状态*/
    private java.lang.String electronicSignStatus;
/**签章发起方式*/
    private java.lang.String signInitiate;
/**签章状态*/
    private java.lang.String signStatus;
/**主合同编号*/
    private java.lang.String masterContractNumber;
/**合同类别*/
    private java.lang.String contractType;
/**合同名称*/
    private java.lang.String contractName;
/**合同描述*/
    private java.lang.String contractDesc;
/**合同方*/
    private java.lang.String contractParties;
    private java.lang.String contractPromise;
/**甲方*/
    private java.lang.String contractDrawer;
/**乙方*/
    private java.lang.String contractReceiver;
/**标准合同编号*/
    private java.lang.String templateNumber;
/**标准合同版本*/
    private java.lang.String templateVersion;
/**标准合同名称*/
    private java.lang.String templateName;
/**标准合同创建账户*/
    private java.lang.String templateAccount;
/**备注*/
    private java.lang.String remark;
/**扩展字段*/
    private java.lang.Object extendFields;
/**预留字段1*/
    private java.lang.String fbk1;
/**预留字段2*/
    private java.lang.String fbk2;
/**预留字段3*/
    private java.lang.String fbk3;
/**预留字段4*/
    private java.lang.String fbk4;
/**预留字段5*/
    private java.lang.String fbk5;
/**预留字段6*/
    private java.lang.String fbk6;
/**预留字段7*/
    private java.lang.String fbk7;
/**预留字段8*/
    private java.lang.String fbk8;
/**预留字段9*/
    private java.lang.String fbk9;
/**预留字段10*/
    private java.lang.String fbk10;
/**参与次数*/
    private java.lang.Integer participateQuantity;
/**开始时间*/
    private java.util.Date beginDate;
/**截止时间*/
    private java.util.Date endDate;
}

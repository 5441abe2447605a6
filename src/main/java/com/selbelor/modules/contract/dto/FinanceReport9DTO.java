/*
 * Holds one row of a contract finance report: the period as year and month strings, contract,
 * project, company and supplier details, a payment stage with its amounts, and the currency, plus
 * a list of contract numbers and a report string. Every stage amount except the stage contract
 * amount starts at zero, so a new row reads zero rather than null for any amount it never sets.
 * Several fields carry Dict annotations naming a dictionary code; the company one also names a
 * table, a filter on that table and a display expression joining code and name.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; chain mode makes each setter
 * return this, so fields can be set in one chained expression such as new
 * FinanceReport9DTO().setYearStr(y).setMonthStr(m).
 */
@Data
@Accessors(chain = true)
public class FinanceReport9DTO extends BaseDTO {

    /**
     * Fixed at 1 so Java serialization keeps accepting stored instances after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头ID
     */
    private String headId;

    /**
     * 年
     */
    private String yearStr;

    /**
     * 月
     */
    private String monthStr;

    /**
     * 合同号
     */
    private String contractNumber;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同状态
     */
    private String contractStatus;

    /**
     * 项目号
     */
    private String projectNumber;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 公司
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 费用归属
     */
    private String feiYongGuiShu;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;

    /**
     * 合同签订日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date contractSignDate;

    /**
     * 合同类型
     */
    @Dict(dicCode = "srmContractType")
    private String contractType;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供货范围
     */
    private String gongHuoFanWei;

    /**
     * 付款条件
     */
    private String payCondition;

    /**
     * WBS代码
     */
    private String wbsNumber;

    /**
     * WBS名称
     */
    private String wbsName;

    /**
     * 阶段
     */
    @Dict(dicCode = "paymentType")
    private String stage;

    /**
     * 阶段合同额
     */
    private BigDecimal stageContractAmount;

    /**
     * 阶段已核销金额
     */
    private BigDecimal heXiaoAmount = BigDecimal.ZERO;

    /**
     * 阶段未核销金额
     */
    private BigDecimal noHeXiaoAmount = BigDecimal.ZERO;

    /**
     * 阶段已申请金额
     */
    private BigDecimal applyAmount = BigDecimal.ZERO;

    /**
     * 阶段未申请金额
     */
    private BigDecimal noApplyAmount = BigDecimal.ZERO;

    /**
     * 阶段计划金额
     */
    private BigDecimal planAmount = BigDecimal.ZERO;

    /**
     * 阶段未计划金额
     */
    private BigDecimal noPlanAmount = BigDecimal.ZERO;

    /**
     * 阶段已付款金额
     */
    private BigDecimal payAmount = BigDecimal.ZERO;

    /**
     * 阶段未付款金额
     */
    private BigDecimal noPayAmount = BigDecimal.ZERO;

    /**
     * 阶段垫汇金额
     */
    private BigDecimal dianHuiAmount = BigDecimal.ZERO;

    /**
     * 阶段承诺金额
     */
    private BigDecimal chengNuoAmount = BigDecimal.ZERO;

    /**
     * 币种
     */
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * 合同编号列表
     */
    private List<String> contractNumberList;

    /**
     * 报表
     */
    private String report;
}

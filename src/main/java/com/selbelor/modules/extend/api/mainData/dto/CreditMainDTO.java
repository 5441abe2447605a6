/*
 * Carries a credit account record: the owning company, the counterparty company, whether the limit
 * is controlled, and the initial, total, available and frozen amounts as BigDecimal, plus bill and
 * repayment days.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and callSuper = false makes equals and hashCode compare only the
 * fields declared here, ignoring those inherited from BaseDTO; chained setters return this, so new
 * CreditMainDTO().setCode(c).setName(n) works.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class CreditMainDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**所属公司code*/
    private String companyId;
    /**额度账号类型*/
    private String accountType;
    /**账号编码*/
    private String code;
    /**客商公司code*/
    private String customerCompanyId;
    /**客商公司名称*/
    private String customerCompanyName;
    /**是否控制额度*/
    private String ifControl;
    /**初始额度*/
    private BigDecimal initAmount;
    /**总额度*/
    private BigDecimal totalAmount;
    /**可用额度*/
    private BigDecimal availAmount;
    /**备注*/
    private String memo;
    /**账号名称*/
    private String name;
    /**状态*/
    private String state;
    /**子公司id*/
    private String subCompanyId;
    /**账单日*/
    private Integer billDate;
    /**还款日*/
    private Integer repaymentDate;
    /**最后一次修改账单日的日期*/
    private Date lastModifyBillDate;
    /**当前处理人ID*/
    private String currentById;
    /**业务账号ID*/
    private String busAccount;
    /**冻结金额*/
    private BigDecimal freezeAmount;
}

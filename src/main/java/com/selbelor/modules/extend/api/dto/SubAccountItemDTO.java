package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对外提供的子账号明细（外部系统人员信息）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubAccountItemDTO extends BaseDTO {

    /**
     * headId links this row to its sub-account by id; equals and hashCode also cover the BaseDTO
     * fields through callSuper.
     */
    private static final long serialVersionUID = 1L;

    /** 子账号id */
    private String headId;

    /** 子账号 */
    private String subAccount;

    /** HR账号 */
    private String hrAccount;

    /** OA人员id */
    private String oaId;

    /** 来源系统 */
    private String sysInfo;

    /** 人员编号 */
    private String subNum;

    /** 人员姓名 */
    private String subName;

    /** 公司编码 */
    private String subCompanyCode;

    /** 公司名称 */
    private String subCompany;

    /** 部门编码 */
    private String subDeptnum;

    /** 部门名称 */
    private String subDeptname;

    /** 账号类型 */
    private String accountType;

    /** 企业微信 */
    private String companyWx;
}

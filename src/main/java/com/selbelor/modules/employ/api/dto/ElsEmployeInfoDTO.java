package com.selbelor.modules.employ.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 员工信息：对应的子账号、登录名、工号、部门、成本中心、入离职日期和邮箱。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsEmployeInfoDTO extends BaseDTO {

    /**
     * equals and hashCode use only these fields, because callSuper = false leaves BaseDTO fields
     * out.
     */
    private static final long serialVersionUID = 1L;

    /** 子账号id */
    private String subAccountId;

    /** 登录名 */
    private String loginName;

    /** 工号 */
    private String workNum;

    /** 部门编码 */
    private String department;

    /** 成本中心 */
    private String costCenter;

    /** 入职日期 */
    private Date hireDate;

    /** 离职日期 */
    private Date termDate;

    /** 邮箱 */
    private String email;

}

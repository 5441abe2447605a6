package com.selbelor.modules.materialExtend.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 采购/销售负责人：企业账号与其角色名称，列表中显示为 "elsAccount_roleName"。
 */
@Data
public class PurchasePrincipalVO implements Serializable {

    /**
     * Account 100 with role buyer lists as "100_buyer".
     */
    private static final long serialVersionUID = 1L;

    /** 企业账号 */
    private String elsAccount;

    /** 角色名称 */
    private String roleName;
}

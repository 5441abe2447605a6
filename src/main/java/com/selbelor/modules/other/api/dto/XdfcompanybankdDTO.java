package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送给外部主数据系统的供应商银行账户。
 */
@Data
public class XdfcompanybankdDTO implements Serializable {

    /**
     * Fixed value, so instances serialized before a field change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /** 开户行 */
    private String bankName;

    /** 银行账号 */
    private String bankAccount;

    /** 账户名称 */
    private String accountName;
}

package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 修改子账号密码的参数
 */
@Data
public class ChangePasswordParamVO implements Serializable {

    /**
     * Explicit serialVersionUID; change it only when a field change breaks serialized
     * compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号ID
     */
    private String id;

    /**
     * 企业账号
     */
    private String elsAccount;

    /**
     * 新密码
     */
    private String confirmPassword;
}

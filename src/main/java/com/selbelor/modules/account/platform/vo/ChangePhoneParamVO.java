package com.selbelor.modules.account.platform.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 更改子账号手机号的参数
 */
@Data
public class ChangePhoneParamVO implements Serializable {

    /**
     * A fixed serial version keeps serialised instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号ID
     */
    private String id;

    /**
     * 子账号所属ELS账号
     */
    private String elsAccount;

    /**
     * 新手机号
     */
    private String mobilePhone;
}

package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 冻结/解冻子账号的参数
 */
@Data
public class FrozenParamVO implements Serializable {

    /**
     * id and elsAccount name the sub-account, and status carries the state to set.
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
     * 账号状态：1-正常，2-冻结
     */
    private Integer status;
}

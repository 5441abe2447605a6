package com.selbelor.modules.im.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 单据负责人（即时通讯用户）
 */
@Data
@Accessors(chain = true)
public class ImUserVo implements Serializable {

    /**
     * Setters return this (chain = true), so new ImUserVo().setElsAccount(a).setSubAccount(b)
     * works.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账号
     */
    private String elsAccount;
    /**
     * 子账号
     */
    private String subAccount;
}

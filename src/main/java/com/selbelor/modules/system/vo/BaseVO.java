package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据访问代理的调用上下文：按企业账号取对应的数据源
 */
@Data
public class BaseVO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 企业账号 */
    private String elsAccount;
}

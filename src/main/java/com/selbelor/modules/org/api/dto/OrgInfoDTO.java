package com.selbelor.modules.org.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 企业组织信息（由组织模块的组织信息复制而来）
 */
@Data
public class OrgInfoDTO implements Serializable {

    /**
     * Only code and name; getCurrentAccountOrgList fills orgName as "code_name".
     */
    private static final long serialVersionUID = 1L;

    /**
     * 组织编码
     */
    private String orgCode;

    /**
     * 组织名称
     */
    private String orgName;
}

package com.selbelor.modules.extend.account.dto;

/**
 * 扩展接口中的子账号，字段同 ElsSubAccountDTO
 */
public class ElsSubAccountExtendDTO extends com.selbelor.modules.account.api.dto.ElsSubAccountDTO {
    /**
     * Adds no fields; it only gives the type a name in this package.
     */
    private static final long serialVersionUID = 1L;
}

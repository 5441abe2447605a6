package com.selbelor.modules.extend.api.dto;

/**
 * 扩展接口中的子账号，字段同账号模块的 ElsSubAccountDTO
 */
public class ElsSubAccountDTO extends com.selbelor.modules.account.api.dto.ElsSubAccountDTO {
    /**
     * Fixed so the serialized form stays compatible when this class changes.
     */
    private static final long serialVersionUID = 1L;
}

/*
 * Adds no fields; callSuper=true makes equals and hashCode compare the inherited sub-account
 * fields.
 */
package com.selbelor.modules.base.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 子账号信息（基础模块接口），字段同账号模块的子账号
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsSubAccountDTO extends com.selbelor.modules.account.api.dto.ElsSubAccountDTO {

    private static final long serialVersionUID = 1L;
}

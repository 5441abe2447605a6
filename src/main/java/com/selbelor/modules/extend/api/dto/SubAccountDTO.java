package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对外提供的子账号信息，字段与子账号一致
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubAccountDTO extends ElsSubAccountDTO {

    /**
     * Adds no fields; equals and hashCode include the inherited ElsSubAccountDTO fields.
     */
    private static final long serialVersionUID = 1L;
}

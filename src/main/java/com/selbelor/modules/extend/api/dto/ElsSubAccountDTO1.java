package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 子账号分页行（物料首营、物料池按子账号筛选的列表）：子账号的字段，按 sub_account、realname、fbk1、fbk2 查询。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsSubAccountDTO1 extends ElsSubAccountDTO {

    /**
     * Adds no fields; equals and hashCode include the inherited ElsSubAccountDTO fields through
     * callSuper.
     */
    private static final long serialVersionUID = 1L;
}

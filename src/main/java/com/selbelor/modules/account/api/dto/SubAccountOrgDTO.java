package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 子账号组织：子账号在某一组织类别下的一个组织
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SubAccountOrgDTO extends BaseDTO {

    /**
     * Equality uses only userId, orgCategoryCode and orgCode, ignoring inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号ID
     */
    private String userId;

    /**
     * 组织类别编码
     */
    private String orgCategoryCode;

    /**
     * 组织编码
     */
    private String orgCode;
}

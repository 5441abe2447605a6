/*
 * Sub-account view that adds organization category, code and name to the inherited account fields,
 * with chainable Lombok setters.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsSubAccount;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ElsSubAccountOrgVO extends ElsSubAccount {

    /**
     * 组织架构分类
     */
    private String orgCategoryCode;

    /**
     * 组织编码
     */
    private String organizationCode;

    /**
     * 组织名称
     */
    private String organizationName;
}

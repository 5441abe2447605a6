package com.selbelor.modules.org.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 组织信息: the organisation rows that OrganizationInfoRpcService pages and lists, copied field by
 * field from the organisation entity (so the names are the entity's).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrganizationInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String orgCode;

    private String orgName;

    /**
     * Category code; PurchaseOrgCategoryStatus lists the values of org_category_code, such as
     * "factory" and "dept".
     */
    private String orgCategoryCode;

    private String orgNature;

    private String superExecutiveId;

    private String superBusinessId;

    private String status;
}

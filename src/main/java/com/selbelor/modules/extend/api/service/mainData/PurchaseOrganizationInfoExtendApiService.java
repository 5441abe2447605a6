/*
 * Contract that returns the superior organizations of a purchasing organization code as tree
 * nodes.
 */
package com.selbelor.modules.extend.api.service.mainData;

import com.selbelor.modules.extend.api.dto.TreeOrgNodeDTO;

import java.util.List;

public interface PurchaseOrganizationInfoExtendApiService {
    /**
     * 获取上级组织
     * @param purOrgCode
     * @return
     */
    List<TreeOrgNodeDTO> getSuperiorOrganization(String purOrgCode);
}

package com.selbelor.modules.extend.api.mainData;

import com.selbelor.modules.extend.api.dto.PurchaseOrganizationDTO;

import java.util.List;

/**
 * 采购组织查询（主数据服务提供）
 */
public interface PurchaseOrganizationRpcService {

    /**
     * 按组织编码与组织类别查询
     */
    List<PurchaseOrganizationDTO> getByCodeAndOrgCategoryCode(String orgCode, String orgCategoryCode);
}

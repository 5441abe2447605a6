package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustomDTO;

import java.util.List;

/**
 * 供应商主数据自定义字段扩展服务。
 */
public interface SupplierMasterCustomExtendService {

    /**
     * 根据公司和组织查询供应商自定义信息。
     *
     * @param companyId 公司 id
     * @param orgId     组织 id
     * @param ids       供应商 id
     * @return 供应商自定义信息列表
     */
    List<SupplierMasterCustomDTO> listByCompanyAndOrg(String companyId, String orgId, String ids);

    /**
     * 批量保存供应商自定义信息。
     *
     * @param companyId   公司 id
     * @param customList  自定义信息入参
     */
    void saveBatch(String companyId, List<SupplierMasterCustomDTO> customList);
}

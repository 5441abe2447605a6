package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

/**
 * Organization lookups; orgType chooses which kind of organization code is searched.
 */
public interface PurchaseOrganizationInfoLygRpcService {

    /**
     * 查询地址信息
     * @return
     */
    List<PurchaseOrganizationInfoDTO> getAddressByLocation();

    /**
     * 根据供应商公司获取下属工厂信息集合
     *
     * @param elsAccountSupplier
     * @return
     */
    List<PurchaseOrganizationInfoDTO> getFactoryByCompanyList(List<String> elsAccountSupplier);

    /**
     * 根据组织代码和类型获取组织信息
     *
     * @param orgCode,orgType 组织代码,查询类型
     * @return 组织信息
     */
    PurchaseOrganizationInfoDTO getOrg(String orgCode, String orgType);

    /**
     * 获取所有的工厂组织信息
     * @return
     */
    List<PurchaseOrganizationInfoDTO> getFactoryOrgList();

    /**
     * 根据工厂获取公司
     *
     * @param orgCode,orgType 组织代码,查询类型
     * @return 上级组织信息
     */
    PurchaseOrganizationInfoDTO getSupperOrg(String orgCode, String orgType);
}

package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrganizationExtendDTO;

import java.util.List;

/**
 * @description 采购组织信息
 */
public interface PurchaseOrganizationExtendService {
    /**
     * 通过oa公司名称获取采购组织信息
     * @param oaCompanyName
     * @return
     */
    PurchaseOrganizationExtendDTO getOrgByOaCompany(String oaCompanyName);


    /**
     * 根据采购组织获取oa公司
     * @param purchaseOrgCode
     * @return
     */
    PurchaseOrganizationExtendDTO getOaCompany(String purchaseOrgCode);


    /**
     * 通过superBusinessId 获取采购组织
     * @param companyCode
     * @return
     */
    PurchaseOrganizationExtendDTO getOrgBySuperBusinessId(String companyCode);

    /**
     * 通过erpCompanyName获取采购组织信息
     * @param erpCompanyName
     * @return
     */
    PurchaseOrganizationExtendDTO getOrgByErpCompany(String erpCompanyName);

    /**
     * 通过erpCompanyCode 获取OA公司的名称
     * @param erpCompanyCode
     * @return
     */
    PurchaseOrganizationExtendDTO getOaCompanyByErpCompany(String erpCompanyCode);

    /**
     * Filters by category and the given organization codes.
     */
    List<PurchaseOrganizationExtendDTO> listByCategoryAndCodes(String category, List<String> orgCodes);

    /**
     * Returns the organization code name resolved for orgCode.
     */
    String getOrgCodeName(String orgCode, String elsAccountName);

    /**
     * 根据字典值和类别，查询采购组织表数据
     * @param category 类别
     * @param code 字典值
     * @return List
     */
    List<PurchaseOrganizationExtendDTO> listByCateCode(String category, String code);
}

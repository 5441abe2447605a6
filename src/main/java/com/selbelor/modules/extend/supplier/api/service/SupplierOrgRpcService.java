package com.selbelor.modules.extend.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;

/**
 * Supplier organisation queries and writes. The list methods return SupplierOrgInfoDTO entries.
 */
public interface SupplierOrgRpcService {

    /**
     * 根据SupplierOrgInfoDTO.companyCode查询org
     * @param supplierOrgInfoDTOList
     * @return
     */
    List<SupplierOrgInfoDTO> selectOrgListByCompany(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList);

    /**
     * 根据订阅账号查询org
     * @param toElsAccount 订阅账号
     * @return
     */
    List<SupplierOrgInfoDTO> selectOrgListByToElsAccount(String toElsAccount);

    /**
     * 根据订阅账号和公司编码查询org
     * @param toElsAccount 订阅账号
     * @param companyCode
     * @return
     */
    List<SupplierOrgInfoDTO> selectOrgListByToElsAccountAndCompany(String toElsAccount, String companyCode);

    /**
     * 根据ELSAccount查询全部数据
     *
     * @param elsAccount
     * @return
     */
    List<SupplierOrgInfoDTO> selectOrgListByAccount(String elsAccount);

    /**
     * 批量保存
     *
     * @param supplierOrgInfoDTOList
     */
    void saveBatch(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList);

    /**
     * Fetches organisation entries for the given list of ids.
     */
    List<SupplierOrgInfoDTO> listByIds(List<String> ids);

    /**
     * Takes two parallel string lists, company codes and parent organisation ids.
     */
    void companyExpand(List<String> companyCodes, List<String> parentOrgIds);

}

package com.selbelor.modules.extend.api.contract.service;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;

import java.util.List;

/**
 * ClassName: ContractApiExtendService
 *
 */
public interface ContractApiExtendService {

    /**
     * 合同列表查询(根据合同状态集合)
     * @param contractStatuses   contractStatuses集合
     * @param simulateUser       模拟用户
     * @return List<PurchaseContractHeadDTO>
     */
    List<PurchaseContractHeadDTO> selectContractListByStatus(String elsAccount, String contractStatuses, String simulateUser);

    /**
     * 合同列表（订单模块调用）
     * @param elsAccounts              elsAccounts集合
     * @return List<PurchaseContractHeadDTO>
     */
    List<PurchaseContractHeadDTO> selectContractListByToElsAccount(List<String> elsAccounts);

    /**
     * 合同列表（根据用户id）
     * @param orgCode           orgCode
     * @param deptCode          deptCode
     * @return List<PurchaseContractHeadDTO>
     */
    List<PurchaseContractHeadDTO> selectContractByOrgAndDept(String toElsAccount,String orgCode,String deptCode);

    /**
     * 获取最后销售合同
     * @param companyCode   公司代码
     * @param materialCode  物料代码
     * @param organizationCode 采购组织
     * @param supplierCode  供应商代码
     * @param purchaseGroupCode 采购组代码
     * @return SaleContractHeadDTO
     */
    SaleContractHeadDTO getLastSaleContract(String companyCode, String materialCode, String organizationCode, String supplierCode, String purchaseGroupCode);

    /**
     * 获取最后采购合同
     * @param companyCode   公司代码
     * @param materialCode  物料代码
     * @param organizationCode 采购组织
     * @param supplierCode  供应商代码
     * @param purchaseGroupCode 采购组代码
     * @return PurchaseContractHeadDTO
     */
    PurchaseContractHeadDTO getLastPurchaseContract(String companyCode, String materialCode, String organizationCode, String supplierCode, String purchaseGroupCode);

    /**
     * 查询销售合同
     * @param contractNumbers contractNumbers
     * @return 该合同号的销售合同list
     */
    List<SaleContractHeadDTO> listByContractNumber(List<String> contractNumbers);

    /**
     * 根据id集合获取采购合同
     */
    List<PurchaseContractHeadDTO> listByPurhcaseContractNumber(List<String> contractHeadIds);

    /**
     * 获取最后采购合同
     * @param companyCode   公司代码
     * @param materialCode  物料代码
     * @param organizationCode 采购组织
     * @param supplierCode  供应商代码
     * @param purchaseGroupCode 采购组代码
     * @return PurchaseContractHeadDTO
     */
    PurchaseContractHeadDTO getLastPurchaseContract2(String companyCode, String materialCode, String organizationCode, String supplierCode, String purchaseGroupCode);
}

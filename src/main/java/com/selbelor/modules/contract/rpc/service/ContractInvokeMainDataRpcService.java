/*
 * Lists the master-data calls the contract module makes: material lookups, price record generation
 * and writes, purchasing organization checks, department-to-organization mapping and exchange
 * rates.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;
import java.util.Map;

public interface ContractInvokeMainDataRpcService {

    /**
     * Single-number lookup; listByMaterialNumbers and listByMaterialIds below are the batch forms,
     * keyed by number and by id.
     */
    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

    List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers);

    List<PurchaseMaterialHeadDTO> listByMaterialIds(List<String> materialIds);

    /**
     * Builds price records from a template together with a contract head and its items; addBatch
     * and updateAgreementUnitPriceByMaterialNumber take such record lists back.
     */
    List<PurchaseInformationRecordsDTO> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHead contractHead, List<PurchaseContractItem> contractItemList);

    /**
     * 检验组织代码是否存在
     *
     * @param purchasingOrg
     * @param orgType
     * @param elsAccount
     * @return
     */
    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String purchasingOrg, String elsAccount, String orgType);

    PurchaseOrganizationInfoDTO selectById(String orgId);

    /**
     * 校验组织代码，是否是采购组织或者代码
     *
     * @param elsAccount
     * @param orgCodes
     * @return
     */
    List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodes);

    /**
     * Batch form of getDeptOrganization, returning one map for many departments instead of one
     * call per department.
     */
    Map<String, String> listDeptOrganization(List<String> departments);

    Map<String, String> getDeptOrganization(String department);

    boolean checkOrgCode(String code);

    List<BpExchangeRateDTO> getEffectiveRateByCurrencys(List<String> undertakeCurrencyList);

    void addBatch(List<PurchaseInformationRecordsDTO> recordsDTOS);

    void updateAgreementUnitPriceByMaterialNumber(List<PurchaseInformationRecordsDTO> pdList);
}

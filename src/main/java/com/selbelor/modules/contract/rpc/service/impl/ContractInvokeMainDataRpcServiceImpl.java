/*
 * Gives the contract module one entry point to master data owned elsewhere: materials, purchase
 * organizations, exchange rates and price information records. Every method resolves the owning
 * module's RPC service through SrmRpcUtil.getExecuteServiceImpl when called and mostly forwards
 * its arguments unchanged. The class has no fields, so calls share no state. Two methods do more:
 * generatePrice converts contract entities into DTOs before the remote call, and the
 * agreement-price update runs a query and cut-off step per record before a single batch insert.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.List;
import java.util.Map;

@RpcService
public class ContractInvokeMainDataRpcServiceImpl implements ContractInvokeMainDataRpcService {

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);

        return purchaseMaterialHeadRpcService.getMaterialHeadByNumber(materialNumber);
    }

    /**
     * Batch form of the lookup above: the whole number list goes to the service in one call rather
     * than one call per material.
     */
    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);

        return purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialIds(List<String> materialIdsList) {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);

        return purchaseMaterialHeadRpcService.listByMaterialIds(materialIdsList);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHead head, List<PurchaseContractItem> contractItems) {
        // The price service takes DTOs, so the contract head and its items are turned into
        // PurchaseContractHeadDTO and PurchaseContractItemDTO first; the entities themselves are
        // never passed to the remote call.
        PurchaseContractHeadDTO purchaseContractHeadDTO = SysUtil.copyProperties(head, PurchaseContractHeadDTO.class);
        List<PurchaseContractItemDTO> itemDTOList = SysUtil.copyProperties(contractItems, PurchaseContractItemDTO.class);
        PurchaseInformationRecordsRpcService purchaseInformationRecordsRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class);

        // The template head is passed through as given, and the returned price records go back to
        // the caller without being stored here.
        return purchaseInformationRecordsRpcService.generatePrice(templateHeadDTO, purchaseContractHeadDTO, itemDTOList);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.selectById(id);
    }

    /**
     * Unlike selectByElsAccountAndCode above, this lookup takes a list of org codes and no
     * category code.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.listByElsAccountAndCode(elsAccount, orgCodeList);
    }

    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.listDeptOrganization(ids);
    }

    @Override
    public Map<String, String> getDeptOrganization(String elsAccount) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.getDeptOrganization(elsAccount);
    }

    /**
     * The boolean comes straight from the organization service; this method adds no checks of its
     * own.
     */
    @Override
    public boolean checkOrgCode(String orgCode) {
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class);

        return purchaseOrganizationInfoRpcService.checkOrgCode(orgCode);
    }

    /**
     * Effective rates for every listed currency come back together in one list from the
     * exchange-rate service.
     */
    @Override
    public List<BpExchangeRateDTO> getEffectiveRateByCurrencys(List<String> currencyList) {
        BpExchangeRateRpcService exchangeRateRpcService = SrmRpcUtil.getExecuteServiceImpl(BpExchangeRateRpcService.class);

        return exchangeRateRpcService.getEffectiveRateByCurrencys(currencyList);
    }

    @Override
    public void addBatch(List<PurchaseInformationRecordsDTO> recordsDTOS) {
        // Resolves the price service and inserts the records in one chained call, with the list
        // passed as given.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).addBatch(recordsDTOS);
    }

    /**
     * The given records carry the material number and its new agreement price: the effective
     * price records of each material are cut off and the given records are added in their place.
     */
    @Override
    public void updateAgreementUnitPriceByMaterialNumber(List<PurchaseInformationRecordsDTO> pdList) {
        // Resolved once and reused for every query, every cut-off and the final insert in this
        // method.
        PurchaseInformationRecordsRpcService recordsRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class);
        // A null pdList throws NullPointerException here; an empty one skips the loop and goes
        // straight to addBatch with an empty list.
        for (PurchaseInformationRecordsDTO pd : pdList) {
            // Only the material number narrows the query, and the other four filters are passed as
            // null. Example: records for materials M1 and M2 give two queries, one per record,
            // each using its own number.
            List<PurchaseInformationRecordsDTO> effective = recordsRpcService.getEffectiveRecordList(pd.getMaterialNumber(), null, null, null, null);
            // A material with no effective records, whether the result is null or empty, has
            // nothing to cut off and only gets its new record added.
            if (effective != null && !effective.isEmpty()) {
                recordsRpcService.cutOffPriceDates(effective);
            }
        }
        // Insertion follows every cut-off; if the new records were added first, a later
        // effective-record query for the same material could return them and cut them off as well.
        recordsRpcService.addBatch(pdList);
    }
}

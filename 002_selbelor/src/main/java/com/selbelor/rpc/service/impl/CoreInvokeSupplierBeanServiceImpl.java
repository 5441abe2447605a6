package com.selbelor.rpc.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Every supplier lookup here throws, so this bean only satisfies the interface; callers that need
 * supplier data must be served by another implementation.
 */
@Service
public class CoreInvokeSupplierBeanServiceImpl implements CoreInvokeSupplierRpcService {

    @Override
    public Map<String, Object> getSupplierContacts(String accountCode, List<String> purchaseElsAccountList, String businessType, String name) {
        // Throws on every call, including for empty or null arguments, instead of returning an
        // empty map.
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String userId, List<String> subAccountOrgList) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<String> getUserIdByJobFunction(String jobfunctionName, String purchaseElsAccount, String toElsAccount) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> purchaseElsAccountList) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO externalSupplierMasterDataDTO) {
        throw new ELSBootException("无需实现");
    }
}

package com.selbelor.rpc.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The receivers of a message are handed to the supplier contacts service, the supplier master data
 * to the supplier master data service; only getUserIdByJobFunction, which no caller uses, throws.
 */
@Service
public class CoreInvokeSupplierBeanServiceImpl implements CoreInvokeSupplierRpcService {

    @Lazy
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public Map<String, Object> getSupplierContacts(String accountCode, List<String> purchaseElsAccountList, String businessType, String name) {
        // accountCode is the purchaser whose message configuration names the contact functions.
        return SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class).getMsgContacts(accountCode, purchaseElsAccountList, businessType, name);
    }

    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String userId, List<String> subAccountOrgList) {
        // Callers pass the purchaser's account and the supplier accounts.
        return SysUtil.copyProperties(supplierMasterDataService.selectSupplerList(userId, subAccountOrgList), SupplierMasterDataDTO.class);
    }

    @Override
    public Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap) {
        return SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class).getSupplierContactsAccount(receiveElsAccountMap);
    }

    @Override
    public List<String> getUserIdByJobFunction(String jobfunctionName, String purchaseElsAccount, String toElsAccount) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> purchaseElsAccountList) {
        // Every purchaser's master data of these suppliers, whatever the current tenant.
        return SysUtil.copyProperties(supplierMasterDataService.selectWithoutElsAccountToLoadAllPurchaseBySaleList(purchaseElsAccountList), SupplierMasterDataDTO.class);
    }

    @Override
    public SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO externalSupplierMasterDataDTO) {
        SupplierMasterData supplierMasterData = supplierMasterDataService.addExternalSupplierMasterData(SysUtil.copyProperties(externalSupplierMasterDataDTO, SupplierMasterData.class));
        return SysUtil.copyProperties(supplierMasterData, SupplierMasterDataDTO.class);
    }
}

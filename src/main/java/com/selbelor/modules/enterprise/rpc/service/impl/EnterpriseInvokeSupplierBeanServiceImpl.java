/*
 * Bridges the enterprise module to five supplier RPC services. Contacts, bank and address
 * sub-records are read, deleted or batch-inserted by account. Supplier master data is queried and
 * updated, and supplier info changes are created or checked. Nearly every method forwards its
 * arguments and returns the result unchanged. The exception is isSupplierInfoChangExistInfoUpdate,
 * which first converts two enterprise VOs, including their three nested sub-record lists, into
 * supplier DTOs before comparing them.
 */
package com.selbelor.modules.enterprise.rpc.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeSupplierRpcService;
import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.api.dto.EnterpriseInfoVoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierAddressInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierBankInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierInfoChangeRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

@Service
public class EnterpriseInvokeSupplierBeanServiceImpl implements EnterpriseInvokeSupplierRpcService {
    @Lazy
    @Autowired(required = false)
    private SupplierContactsInfoRpcService supplierContactsInfoRpcService;
    @Lazy
    @Autowired(required = false)
    private SupplierBankInfoRpcService supplierBankInfoRpcService;
    @Lazy
    @Autowired(required = false)
    private SupplierAddressInfoRpcService supplierAddressInfoRpcService;
    @Lazy
    @Autowired(required = false)
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Lazy
    @Autowired(required = false)
    private SupplierInfoChangeRpcService supplierInfoChangeRpcService;

    @Override
    public List<SupplierContactsInfoDTO> getContactsDataOnlyAccount(String elsAccount) {
        return supplierContactsInfoRpcService.getDataOnlyAccount(elsAccount);
    }

    @Override
    public List<SupplierBankInfoDTO> getBankDataOnlyAccount(String elsAccount) {
        return supplierBankInfoRpcService.getDataOnlyAccount(elsAccount);
    }

    @Override
    public List<SupplierAddressInfoDTO> getAddressDataOnlyAccount(String elsAccount) {
        return supplierAddressInfoRpcService.getDataOnlyAccount(elsAccount);
    }

    @Override
    public void deleteContactsByElsAccount(String elsAccount) {
        supplierContactsInfoRpcService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteBankByElsAccount(String elsAccount) {
        supplierBankInfoRpcService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteAddressByElsAccount(String elsAccount) {
        supplierAddressInfoRpcService.deleteByElsAccount(elsAccount);
    }

    /**
     * Passes the list straight to the contacts service's insertBatchSomeColumn. No conversion or
     * filtering happens here.
     */
    @Override
    public void insertContactsBatchSomeColumn(List<SupplierContactsInfoDTO> addressInfoDTOs) {
        supplierContactsInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }

    @Override
    public void insertBankBatchSomeColumn(List<SupplierBankInfoDTO> addressInfoDTOs) {
        supplierBankInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }

    @Override
    public void insertAddressBatchSomeColumn(List<SupplierAddressInfoDTO> addressInfoDTOs) {
        supplierAddressInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }

    @Override
    public List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount) {
        return supplierMasterDataRpcService.listByToElsAccount(toElsAccount);
    }

    @Override
    public void updateById(SupplierMasterDataDTO dataDTO) {
        supplierMasterDataRpcService.updateById(dataDTO);
    }

    @Override
    public List<String> list(String toElsAccount, String frozenFunction) {
        return supplierMasterDataRpcService.list(toElsAccount, frozenFunction);
    }

    /**
     * The nested map keyed by lists of strings is returned exactly as the master data service
     * builds it.
     */
    @Override
    public Map<List<String>, Map<String, String>> queryAccessSupplier(String frozenFunctionValue, String cateCodeValue, String purchaseOrgValue, String supplierStatus) {
        return supplierMasterDataRpcService.queryAccessSupplier(frozenFunctionValue, cateCodeValue, purchaseOrgValue, supplierStatus);
    }

    @Override
    public List<String> getSupplierMasterDataBigB(String elsAccount) {
        return supplierMasterDataRpcService.getSupplierMasterDataBigB(elsAccount);
    }

    @Override
    public List<String> getSupplierMasterElsAccount(String elsAccount) {
        return supplierMasterDataRpcService.getSupplierMasterElsAccount(elsAccount);
    }

    @Override
    public List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount) {
        return supplierMasterDataRpcService.selectPurchaseByToElsAccount(elsAccount);
    }

    /**
     * Hands the purchase list and type to the info change service and returns whatever string that
     * service produces.
     */
    @Override
    public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type) {
        return supplierInfoChangeRpcService.insertPurchaseInfoChang(purchaseList, type);
    }

    @Override
    public boolean isSupplierInfoChangExistUnconfirmed(String elsAccount) {
        return supplierInfoChangeRpcService.isExistUnconfirmed(elsAccount);
    }

    /**
     * Builds DTO copies of the new and old enterprise VOs, then asks the info change service
     * whether they differ. Both VOs must be non-null, because Spring's BeanUtils.copyProperties
     * rejects a null source and the getters below dereference them.
     */
    @Override
    public boolean isSupplierInfoChangExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo oldEnterpriseInfoVo) {
        EnterpriseInfoVoDTO enterpriseInfoVoDTO = new EnterpriseInfoVoDTO();
        // The shallow property copy handles same-named simple fields. The three sub-record lists
        // are then set explicitly with hutool copyToList, converting each element to its DTO type
        // so these fields do not depend on what the shallow copy left there.
        BeanUtils.copyProperties(enterpriseInfoVo, enterpriseInfoVoDTO);
        enterpriseInfoVoDTO.setSupplierContactsInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class));
        enterpriseInfoVoDTO.setSupplierAddressInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class));
        enterpriseInfoVoDTO.setSupplierBankInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class));

        // The old VO goes through exactly the same conversion, so both sides reach the comparison
        // with matching DTO types for every compared field.
        EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO = new EnterpriseInfoVoDTO();
        BeanUtils.copyProperties(oldEnterpriseInfoVo, oldEnterpriseInfoVoDTO);
        oldEnterpriseInfoVoDTO.setSupplierContactsInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class));
        oldEnterpriseInfoVoDTO.setSupplierAddressInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class));
        oldEnterpriseInfoVoDTO.setSupplierBankInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class));
        return supplierInfoChangeRpcService.isExistInfoUpdate(enterpriseInfoVoDTO, oldEnterpriseInfoVoDTO);
    }
}

/*
 * Forwards the enterprise module's requests about supplier data to the supplier module's RPC
 * services: contacts, bank and address records per account, supplier master data, and supplier
 * information changes. Every method resolves the service it needs through SrmRpcUtil by interface
 * class at call time, casts it, and passes its arguments and result through unchanged. The class
 * therefore holds no state and needs no call order. The change-detection check does more: it first
 * converts the enterprise VOs into supplier-module DTOs, including their contact, address and bank
 * lists, because the supplier service is called with its own DTO types rather than the enterprise
 * VO.
 */
package com.selbelor.modules.enterprise.rpc.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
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

@RpcService
public class EnterpriseInvokeSupplierBeanServiceImpl implements EnterpriseInvokeSupplierRpcService {
    /**
     * The three getXxxDataOnlyAccount methods share one shape: each picks the service for its
     * record kind and returns that service's list for the given account as is.
     */
    @Override
    public List<SupplierContactsInfoDTO> getContactsDataOnlyAccount(String elsAccount) {
        SupplierContactsInfoRpcService supplierContactsInfoRpcService = (SupplierContactsInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class);
        List<SupplierContactsInfoDTO> dtoList = supplierContactsInfoRpcService.getDataOnlyAccount(elsAccount);
        return dtoList;
    }

    @Override
    public List<SupplierBankInfoDTO> getBankDataOnlyAccount(String elsAccount) {
        SupplierBankInfoRpcService supplierBankInfoRpcService = (SupplierBankInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierBankInfoRpcService.class);
        List<SupplierBankInfoDTO> dtoList = supplierBankInfoRpcService.getDataOnlyAccount(elsAccount);
        return dtoList;
    }

    @Override
    public List<SupplierAddressInfoDTO> getAddressDataOnlyAccount(String elsAccount) {
        SupplierAddressInfoRpcService supplierAddressInfoRpcService = (SupplierAddressInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierAddressInfoRpcService.class);
        List<SupplierAddressInfoDTO> dtoList = supplierAddressInfoRpcService.getDataOnlyAccount(elsAccount);
        return dtoList;
    }

    /**
     * Deletes through the contacts service. Each of the three delete methods acts on one record
     * kind only, so clearing an account's contacts, banks and addresses takes three separate
     * calls.
     */
    @Override
    public void deleteContactsByElsAccount(String elsAccount) {
        SupplierContactsInfoRpcService supplierAddressInfoRpcService = (SupplierContactsInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class);
        supplierAddressInfoRpcService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteBankByElsAccount(String elsAccount) {
        SupplierBankInfoRpcService supplierAddressInfoRpcService = (SupplierBankInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierBankInfoRpcService.class);
        supplierAddressInfoRpcService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void deleteAddressByElsAccount(String elsAccount) {
        SupplierAddressInfoRpcService supplierAddressInfoRpcService = (SupplierAddressInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierAddressInfoRpcService.class);
        supplierAddressInfoRpcService.deleteByElsAccount(elsAccount);
    }

    /**
     * Inserts through the contacts service. As in the bank and address variants, the whole list is
     * handed over in one batch call and nothing is done per element here.
     */
    @Override
    public void insertContactsBatchSomeColumn(List<SupplierContactsInfoDTO> addressInfoDTOs) {
        SupplierContactsInfoRpcService supplierContactsInfoRpcService = (SupplierContactsInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class);
        supplierContactsInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }
    @Override
    public void insertBankBatchSomeColumn(List<SupplierBankInfoDTO> addressInfoDTOs) {
        SupplierBankInfoRpcService supplierContactsInfoRpcService = (SupplierBankInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierBankInfoRpcService.class);
        supplierContactsInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }
    @Override
    public void insertAddressBatchSomeColumn(List<SupplierAddressInfoDTO> addressInfoDTOs) {
        SupplierAddressInfoRpcService supplierContactsInfoRpcService = (SupplierAddressInfoRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierAddressInfoRpcService.class);
        supplierContactsInfoRpcService.insertBatchSomeColumn(addressInfoDTOs);
    }

    @Override
    public List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.listByToElsAccount(toElsAccount);
    }

    /**
     * Returns nothing, so the caller cannot see from this method whether a row was actually
     * updated.
     */
    @Override
    public void updateById(SupplierMasterDataDTO dataDTO) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
       supplierMasterDataRpcService.updateById(dataDTO);
    }

    /**
     * Both arguments go to the master-data service's list method in the same order, and the result
     * is a list of strings, not master-data rows.
     */
    @Override
    public List<String> list(String toElsAccount, String frozenFunction) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.list(toElsAccount,frozenFunction);

    }

    /**
     * The nested map type, keyed by a list of strings, comes straight from the master-data service
     * and is returned without being unpacked.
     */
    @Override
    public Map<List<String>, Map<String, String>> queryAccessSupplier(String frozenFunctionValue, String cateCodeValue, String purchaseOrgValue, String supplierStatus) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.queryAccessSupplier(frozenFunctionValue,cateCodeValue,purchaseOrgValue,supplierStatus);
    }

    @Override
    public List<String> getSupplierMasterDataBigB(String elsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.getSupplierMasterDataBigB(elsAccount);
    }

    @Override
    public List<String> getSupplierMasterElsAccount(String elsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.getSupplierMasterElsAccount(elsAccount);
    }

    @Override
    public List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = (SupplierMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.selectPurchaseByToElsAccount(elsAccount);
    }

    /**
     * Resolves the information-change service rather than the master-data service, and passes the
     * string it returns back to the caller unchanged.
     */
    @Override
    public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type) {
        SupplierInfoChangeRpcService supplierInfoChangeRpcService = (SupplierInfoChangeRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierInfoChangeRpcService.class);
        return supplierInfoChangeRpcService.insertPurchaseInfoChang(purchaseList,type);
    }

    /**
     * Delegates to isExistUnconfirmed on the information-change service. The local method name
     * differs from the remote one, but the argument and the boolean result pass through as is.
     */
    @Override
    public boolean isSupplierInfoChangExistUnconfirmed(String elsAccount) {
        SupplierInfoChangeRpcService supplierInfoChangeRpcService = (SupplierInfoChangeRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierInfoChangeRpcService.class);
        return supplierInfoChangeRpcService.isExistUnconfirmed(elsAccount);
    }

    /**
     * Builds a DTO copy of each VO before calling the change service, which receives the new and
     * the old side. Both sides are converted the same way, so the comparison sees objects of
     * matching shape.
     */
    @Override
    public boolean isSupplierInfoChangExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo oldEnterpriseInfoVo) {
        EnterpriseInfoVoDTO enterpriseInfoVoDTO = new EnterpriseInfoVoDTO();
        // Copies top-level properties with matching names. The three nested lists are then set
        // explicitly below, so that their elements are the supplier module's DTO types instead of
        // whatever a plain property copy would leave.
        BeanUtils.copyProperties(enterpriseInfoVo,enterpriseInfoVoDTO);
        // Hutool's copyToList builds a new list with one SupplierContactsInfoDTO per source
        // element, copying fields by name. The address and bank lists follow the same pattern.
        enterpriseInfoVoDTO.setSupplierContactsInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class));
        enterpriseInfoVoDTO.setSupplierAddressInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class));
        enterpriseInfoVoDTO.setSupplierBankInfoList(BeanUtil.copyToList(enterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class));

        // The old VO goes through the identical conversion, so both arguments of isExistInfoUpdate
        // are built the same way.
        EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO = new EnterpriseInfoVoDTO();
        BeanUtils.copyProperties(oldEnterpriseInfoVo,oldEnterpriseInfoVoDTO);
        oldEnterpriseInfoVoDTO.setSupplierContactsInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierContactsInfoList(), SupplierContactsInfoDTO.class));
        oldEnterpriseInfoVoDTO.setSupplierAddressInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierAddressInfoList(), SupplierAddressInfoDTO.class));
        oldEnterpriseInfoVoDTO.setSupplierBankInfoList(BeanUtil.copyToList(oldEnterpriseInfoVo.getSupplierBankInfoList(), SupplierBankInfoDTO.class));
        // The service is looked up only after both DTOs are built, and the boolean it returns is
        // this method's result.
        SupplierInfoChangeRpcService supplierInfoChangeRpcService = (SupplierInfoChangeRpcService) SrmRpcUtil.getExecuteServiceImpl(SupplierInfoChangeRpcService.class);
        return supplierInfoChangeRpcService.isExistInfoUpdate(enterpriseInfoVoDTO,oldEnterpriseInfoVoDTO);
    }
}

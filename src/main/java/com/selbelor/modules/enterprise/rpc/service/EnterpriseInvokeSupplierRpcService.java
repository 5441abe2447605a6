package com.selbelor.modules.enterprise.rpc.service;

import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.Map;

/**
 * 企业信息访问供应商服务：企业的联系人、银行、地址信息与供应商主数据
 */
public interface EnterpriseInvokeSupplierRpcService {

    /**
     * Contact, bank and address rows of one account.
     */
    List<SupplierContactsInfoDTO> getContactsDataOnlyAccount(String elsAccount);

    List<SupplierBankInfoDTO> getBankDataOnlyAccount(String elsAccount);

    List<SupplierAddressInfoDTO> getAddressDataOnlyAccount(String elsAccount);

    /**
     * Deletes only rows of the given account.
     */
    void deleteContactsByElsAccount(String elsAccount);

    void deleteBankByElsAccount(String elsAccount);

    void deleteAddressByElsAccount(String elsAccount);

    /**
     * Inserts every row in the list in one batch.
     */
    void insertContactsBatchSomeColumn(List<SupplierContactsInfoDTO> contactsInfoDTOs);

    void insertBankBatchSomeColumn(List<SupplierBankInfoDTO> bankInfoDTOs);

    void insertAddressBatchSomeColumn(List<SupplierAddressInfoDTO> addressInfoDTOs);

    /**
     * 供应商账号在各采购方的供应商主数据
     */
    List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount);

    /**
     * The row is located by the id carried in dataDTO.
     */
    void updateById(SupplierMasterDataDTO dataDTO);

    /**
     * 采购方未按冻结功能冻结的供应商账号
     */
    List<String> list(String toElsAccount, String frozenFunction);

    /**
     * 按冻结功能、品类、采购组织与供应商状态筛选准入的供应商
     */
    Map<List<String>, Map<String, String>> queryAccessSupplier(String frozenFunctionValue, String cateCodeValue, String purchaseOrgValue, String supplierStatus);

    List<String> getSupplierMasterDataBigB(String elsAccount);

    List<String> getSupplierMasterElsAccount(String elsAccount);

    List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount);

    /**
     * 登记企业信息变更，返回变更单id
     */
    String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type);

    /**
     * True while the account has a change that is not yet confirmed.
     */
    boolean isSupplierInfoChangExistUnconfirmed(String elsAccount);

    /**
     * Compares the new enterprise info with the old one.
     */
    boolean isSupplierInfoChangExistInfoUpdate(EnterpriseInfoVo enterpriseInfoVo, EnterpriseInfoVo oldEnterpriseInfoVo);
}

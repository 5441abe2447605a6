package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.util.List;
import java.util.Set;

/**
 * Service of InquiryInvokeSupplierRpcService; the members InquiryInvokeSupplierDubboServiceImpl carries.
 */
public interface InquiryInvokeSupplierRpcService {

    List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount);

    void updateById(SupplierMasterDataDTO dataDTO);

    /**
     * Both accounts are needed: the purchaser's and the supplier's.
     */
    SupplierMasterDataDTO getByAccount(String elsAccount, String toELsAccount);

    SupplierMasterDataDTO addUnfamiliarSupplier(String elsAccount);

    /**
     * Takes a Set, unlike the List parameters of the other lookups.
     */
    List<EnterpriseRiskDTO> queryRiskRelationFind(Set<String> elsAccountList);

    List<SupplierMasterDataDTO> selectSupplerList(String elsAccount, List<String> toElsAccounts);

    List<SupplierOrgInfoDTO> selectSupplierOrgInfoList(List<String> orgDataKeyList);

    List<SupplierContactsInfoDTO> selectByMainId(String mainId);

    /**
     * The purchase organisation rows of the suppliers whose ERP code (kept in fbk1) is in the list.
     */
    List<SupplierOrgInfoDTO> getOrgInfoBySupplierCode(List<String> supplierCodeList);
}

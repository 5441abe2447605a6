/*
 * Declares supplier master-data queries keyed by elsAccount, supplier codes or supplier name. They
 * return organisation info, contacts, master-data records or one material record. The list-taking
 * methods accept several accounts or codes in one call, while the last two return a single DTO.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.mainData.dto.SupplierOrgInfoExtDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.service.dto.SupplierMaterialDTO;

import java.util.List;

public interface SupplierMasterDataExtendRpcService {

    /**
     * Takes an account list and a supplier code list together in one call.
     */
    List<SupplierOrgInfoExtDTO> selectSupplierOrg(List<String> elsAccounts, List<String> supplierCodes);

    List<SupplierContactsInfoDTO> getContactsInfoByElsAccount(String elsAccount);

    List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode);

    List<SupplierOrgInfoExtDTO> selectSupplierOrgBySupplierEls(String elsAccount);

    /**
     * Returns one SupplierMaterialDTO, carrying spot ratio, payment clause and purchasing
     * organisation, for an account and material code.
     */
    SupplierMaterialDTO selectSupplierMaterialBySupplierEls(String elsAccount, String materialCode);

    SupplierMasterDataDTO getSupplierMasterDataBySupplierCodeAndName(String elsAccount,String supplierName);
}

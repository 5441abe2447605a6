/*
 * Declares the enterprise-service calls the supplier module makes over RPC. They cover enterprise
 * info, its per-account relations and versioned info records, plus bank and org info returned as
 * supplier entities. The single default method narrows the two-argument selectList, so
 * implementations provide only that form.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

import java.util.List;

public interface SupplierInvokeEnterpriseRpcService {

    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount2);

    ElsEnterpriseInfoRelationDTO getByElsAccountAndToelsAccount(String elsAccount2, String currentElsAccount);

    ElsEnterpriseInfoRecordDTO getEnterpriseInfoRecordById(String id);

    /**
     * Returns a primitive int, so an implementation must produce a number even when no record
     * exists.
     */
    int getMaxVersion(String elsAccount,String infoId);

    /**
     * insert is overloaded for record and info DTOs, and the version called is chosen at compile
     * time from the argument's declared type.
     */
    void insert(ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO);

    void updateById(ElsEnterpriseInfoDTO enterpriseInfoDTO);

    void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO);

    void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    List<ElsEnterpriseInfoDTO> selectList(String companyCode,String queryInfoRecord);

    /**
     * Enterprise info matching a company name, with no social credit code filter.
     */
    default List<ElsEnterpriseInfoDTO> selectList(String companyName) {
        return selectList(companyName, null);
    }

    ElsEnterpriseInfoDTO getById(String id);

    List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> elsAccounts);

    List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> companyCodes);

    List<ElsEnterpriseInfoRecordDTO> getEnterpriseInfoRecordByIdList(List<String> id);

    List<ElsEnterpriseInfoDTO> getListAll();

    List<ElsEnterpriseInfoRelationDTO> getListRelationAll();

    void saveBatchRelation(List<ElsEnterpriseInfoRelationDTO> followList);

    List<SupplierBankInfo> getBankByElsAccount(String loadStr);

    List<SupplierOrgInfo> getSupplierOrgInfoByElsAccount(String elsAccount);
}

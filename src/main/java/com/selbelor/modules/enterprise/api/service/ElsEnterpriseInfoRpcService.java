/*
 * Declares remote reads and writes for enterprise information by account or id, relation records
 * keyed by an account and a target account, and versioned information records, mostly in single
 * and list forms, plus conversion of supplier master data.
 */
package com.selbelor.modules.enterprise.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface ElsEnterpriseInfoRpcService {
    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    ElsEnterpriseInfoRelationDTO getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount);

    ElsEnterpriseInfoRecordDTO getEnterpriseInfoRecordById(String id);

    /**
     * Pairs with the record insert below: a record carries an Integer version and a target account
     * that match these two parameters.
     */
    int getMaxVersion(String elsAccount, String toElsAccount);
    
    void insert(ElsEnterpriseInfoRecordDTO elsEnterpriseInfoRecordDTO);
    void updateById(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);
    
    void inserElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO);
    
    void inserBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> elsEnterpriseInfoRelations);
    
    void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO);
    void updateBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> elsEnterpriseInfoRelationDTOs);

    /**
     * Overload of insert for enterprise information; Java picks it by the argument's static type,
     * so passing a bare null would not compile.
     */
    void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO);

    List<ElsEnterpriseInfoDTO> selectList(String elsAccount, String toElsAccount);

    /**
     * 个人：按姓名与注册手机号查找，没有时为 null
     */
    ElsEnterpriseInfoDTO getByNameAndPhone(String name, String phone);

    ElsEnterpriseInfoDTO getById(String id);

    List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> elsAccounts);

    /**
     * Takes the same list type as queryByElsAccountList, so the compiler cannot catch one called
     * in place of the other.
     */
    List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccounts);

    List<ElsEnterpriseInfoRecordDTO> getEnterpriseInfoRecordByIdList(List<String> asList);

    List<ElsEnterpriseInfoDTO> getListAll();

    List<ElsEnterpriseInfoRelationDTO> getListRelationAll();

    void saveBatchRelation(List<ElsEnterpriseInfoRelationDTO> list);

    //把主数据列表转化企业信息对象
    List<ElsEnterpriseInfoDTO> getElsEnterpriseInfoDTOs(List<SupplierMasterDataDTO> list);

}

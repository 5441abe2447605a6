/*
 * Declares enterprise-relation lookups by a list of receiving account numbers, plus two batch
 * updates: one for enterprise info records and one for the enterprise relation table. Lookups
 * return relation DTOs, and the updates take whole lists of DTOs.
 */
package com.selbelor.modules.extend.api.service.account;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;

import java.util.List;

public interface ElsEnterpriseInfoRelationExtendService {

    /**
     * 根据接收工厂账号，查询工厂信息
     * @param toElsAccounts
     * @return
     */
    List<ElsEnterpriseInfoRelationDTO> listByToElsAccountList(List<String> toElsAccounts);
    
    /**
     * 批量更新ELS企业信息表
     * @param list
     */
    void updateBatchElsEnterpriseInfo(List<ElsEnterpriseInfoDTO> list);
	
	/**
     * 批量更新企业信息中间表
     * @param list
     */
    void updateBatchElsEnterpriseRelationInfo(List<ElsEnterpriseInfoRelationDTO> list);

}

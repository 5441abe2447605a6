package com.selbelor.modules.enterprise.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRelation;

import java.util.List;

/**
 * 企业间关系（采购方与供应方）
 */
public interface ElsEnterpriseInfoRelationService extends IService<ElsEnterpriseInfoRelation> {

    /**
     * Saves one relation between a purchaser and a supplier account.
     */
    void saveElsEnterpriseInfoRelation(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation);

    void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation);

    void delElsEnterpriseInfoRelation(String id);

    /**
     * Deletes the relations whose ids are in the list.
     */
    void delBatchElsEnterpriseInfoRelation(List<String> idList);

    /**
     * 两企业间的关系，不存在时为 null
     */
    ElsEnterpriseInfoRelation getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount);

    /**
     * 按两企业账号更新关系
     */
    void updateByElsAccountAndToElsAccount(ElsEnterpriseInfoRelation elsEnterpriseInfoRelation);
}

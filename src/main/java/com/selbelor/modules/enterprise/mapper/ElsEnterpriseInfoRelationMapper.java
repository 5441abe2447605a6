/*
 * Reads the relation row that links an elsAccount to a toElsAccount, on top of the generic
 * ElsBaseMapper methods.
 */
package com.selbelor.modules.enterprise.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRelation;

import org.apache.ibatis.annotations.Param;

public interface ElsEnterpriseInfoRelationMapper extends ElsBaseMapper<ElsEnterpriseInfoRelation> {

    /**
     * 根据 elsAccount 与 toElsAccount 获取
     * @param elsAccount
     * @param toElsAccount
     * @return
     */
    ElsEnterpriseInfoRelation getByElsAccountAndToElsAccount(
            @Param("elsAccount") String elsAccount,
            @Param("toElsAccount") String toElsAccount
    );
}

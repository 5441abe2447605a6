/*
 * Declares MyBatis lookups and deletions for purchasing organisation and material group rows of an
 * enterprise change, keyed by an account pair, a change number or one account.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业变更-采购组织及物料组
 */
public interface SupplierMaterialGroupInfoChangeMapper extends ElsBaseMapper<SupplierMaterialGroupInfoChange> {

    List<SupplierMaterialGroupInfoChange> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<SupplierMaterialGroupInfoChange> getByChangeNumber(@Param("changeNumber") String changeNumber);

    boolean deleteByChangeNumber(@Param("changeNumber") String changeNumber);

    List<SupplierMaterialGroupInfoChange> getByChangeNumberAndIsCopy(String changeNumber);

    /**
     * Exposes the argument to the statement as els_account.
     */
    void deleteByToElsAccount(@Param("els_account") String elsAccount);
}

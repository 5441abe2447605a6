/*
 * MyBatis mapper for SupplierOrgInfo on top of ElsBaseMapper, adding statements keyed by a main id
 * or by account values.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: supplier_org_info
 */
public interface SupplierOrgInfoMapper extends ElsBaseMapper<SupplierOrgInfo> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierOrgInfo> selectByMainId(String mainId);

	boolean deleteByElsAccountAndToELsAccount(@Param(value="elsAccount") String elsAccount, @Param(value="toElsAccount") String toElsAccount);

	List<SupplierOrgInfo> getSupplierOrgInfoByElsAccount(String elsAccount);
}

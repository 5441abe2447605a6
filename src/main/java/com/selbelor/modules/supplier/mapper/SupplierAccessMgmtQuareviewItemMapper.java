/*
 * Maps SupplierAccessMgmtQuareviewItem, adding mainId-keyed delete and select statements and a
 * lookup over three strings.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商认证资料管理
 */
public interface SupplierAccessMgmtQuareviewItemMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewItem> {

	boolean deleteByMainId(String mainId);

    List<SupplierAccessMgmtQuareviewItem> selectByMainId(String mainId);

    /**
     * All three arguments are annotated because MyBatis names multiple unannotated parameters only
     * arg0 to arg2 or param1 to param3.
     */
    List<SupplierAccessMgmtQuareviewItem> selectByPolicyNumber(@Param("toElsAccount") String toElsAccount, @Param("purchaseOrg") String purchaseOrg, @Param("policyNumber") String policyNumber);
}

/*
 * Maps SupplierAccessMgmtQuareview, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;

import java.util.List;

/**
 * @Description: 供应商认证资料管理
 */
public interface SupplierAccessMgmtQuareviewMapper extends ElsBaseMapper<SupplierAccessMgmtQuareview> {

	boolean deleteByMainId(String mainId);

    /**
     * Under MyBatis list handling, an empty list, never null, is returned when nothing matches.
     */
    List<SupplierAccessMgmtQuareview> selectByMainId(String mainId);

}

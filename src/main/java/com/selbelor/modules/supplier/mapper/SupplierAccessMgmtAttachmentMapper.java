/*
 * Maps SupplierAccessMgmtAttachment, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;

import java.util.List;

/**
 * @Description: 供应商准入-合作文档
 */
public interface SupplierAccessMgmtAttachmentMapper extends ElsBaseMapper<SupplierAccessMgmtAttachment> {

	boolean deleteByMainId(String mainId);

    /**
     * No match yields an empty list, so callers can iterate without a null check.
     */
    List<SupplierAccessMgmtAttachment> selectByMainId(String mainId);

}

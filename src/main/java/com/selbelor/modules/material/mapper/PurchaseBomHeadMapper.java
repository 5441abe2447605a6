package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomHead;

import org.apache.ibatis.annotations.Param;

/**
 * Freeze, thaw and cancel each take one BOM head id; PurchaseBomStatus lists the codes.
 */
public interface PurchaseBomHeadMapper extends ElsBaseMapper<PurchaseBomHead> {

    void frozenBom(@Param("id") String id);

    void thawBom(@Param("id") String id);

    void cancelBom(@Param("id") String id);
}

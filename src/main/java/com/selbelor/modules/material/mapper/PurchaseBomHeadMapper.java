package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseBomHead;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseBomHead.
 */
public interface PurchaseBomHeadMapper extends ElsBaseMapper<PurchaseBomHead> {

    /**
     * 冻结 BOM（状态 3）
     */
    void frozenBom(@Param("id") String id);

    /**
     * 解冻 BOM（恢复为正常，状态 2）
     */
    void thawBom(@Param("id") String id);

    /**
     * 作废 BOM（状态 4）
     */
    void cancelBom(@Param("id") String id);
}

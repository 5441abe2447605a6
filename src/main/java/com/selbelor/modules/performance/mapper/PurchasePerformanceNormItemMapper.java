/*
 * Data access for performance norm item rows: extends the project's base mapper and declares a
 * delete and a select that both take the parent record's id.
 */
package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormItem;

import java.util.List;

public interface PurchasePerformanceNormItemMapper  extends ElsBaseMapper<PurchasePerformanceNormItem> {

    /**
     * 根据主表Uid删除明细表数据
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据主表Uid查询明细表数据
     *
     * @param mainId
     * @return
     */
    List<PurchasePerformanceNormItem> selectByMainId(String mainId);

}

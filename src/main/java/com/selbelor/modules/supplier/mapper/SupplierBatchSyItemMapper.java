package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;

import java.util.List;

/**
 * @Description: 供应商批量同步文件明细表
 */
public interface SupplierBatchSyItemMapper extends ElsBaseMapper<SupplierBatchSyItem> {

    /**
     * 根据主表ID删除子表数据
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据主表ID查询子表数据
     * @param mainId
     * @return
     */
    List<SupplierBatchSyItem> selectByMainId(String mainId);

}

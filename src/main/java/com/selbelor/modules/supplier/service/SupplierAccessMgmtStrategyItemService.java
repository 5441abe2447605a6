package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import java.util.List;

/**
 * 准入策略行
 */
public interface SupplierAccessMgmtStrategyItemService extends IService<SupplierAccessMgmtStrategyItem> {

    /**
     * Returns the lines of one strategy head.
     */
    List<SupplierAccessMgmtStrategyItem> selectByMainId(String mainId);

    /**
     * Removes every line of one strategy head.
     */
    void deleteByMainId(String mainId);
}

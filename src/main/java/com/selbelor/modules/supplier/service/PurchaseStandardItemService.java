package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import java.util.List;

/**
 * Thin service for standard items; queries go through the injected mapper, which is the same
 * mapper type as the inherited baseMapper.
 */
public interface PurchaseStandardItemService extends IService<PurchaseStandardItem> {

    /**
     * Items are fetched by the id of their parent head, passed as mainId.
     */
    List<PurchaseStandardItem> selectByMainId(String mainId);

}

package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: SupplierTopmanOrderItem
 */
public interface SupplierTopmanOrderItemService extends IService<SupplierTopmanOrderItem> {

    /**
     * Item lines of one supplier topman order head, found by its id.
     */
    List<SupplierTopmanOrderItem> selectByMainId(String mainId);

}

package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: SupplierTopmanOrderCost
 */
public interface SupplierTopmanOrderCostService extends IService<SupplierTopmanOrderCost> {

    /**
     * Cost lines of one supplier topman order head, found by its id.
     */
    List<SupplierTopmanOrderCost> selectByMainId(String mainId);

}

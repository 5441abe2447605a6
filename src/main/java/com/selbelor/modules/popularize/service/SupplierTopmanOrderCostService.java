package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import java.util.List;

/**
 * @Description: 供应商TOP商品购买单费用明细
 */
public interface SupplierTopmanOrderCostService extends IService<SupplierTopmanOrderCost> {

    List<SupplierTopmanOrderCost> selectByMainId(String mainId);
}


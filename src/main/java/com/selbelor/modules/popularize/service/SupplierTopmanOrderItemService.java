package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import java.util.List;

/**
 * @Description: 供应商TOP商品购买单行
 */
public interface SupplierTopmanOrderItemService extends IService<SupplierTopmanOrderItem> {

    List<SupplierTopmanOrderItem> selectByMainId(String mainId);
}


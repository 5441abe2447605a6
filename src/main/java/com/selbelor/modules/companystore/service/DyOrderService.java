package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyOrder;

import java.util.List;

/**
 * @Description: 抖店订单
 */
public interface DyOrderService extends IService<DyOrder> {

    /**
     * Single-row operations; deleteBatch takes a list of ids.
     */
    void add(DyOrder dyOrder);

    void edit(DyOrder dyOrder);

    void delete(String id);

    void deleteBatch(List<String> idList);
}

package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.vo.DyOrderDetailVO;
import com.selbelor.modules.companystore.vo.DyOrderVO;
import java.util.List;

/**
 * @Description: dy_order_item
 */
public interface DyOrderItemService extends IService<DyOrderItem> {

    void add(DyOrderItem dyOrderItem);

    void edit(DyOrderItem dyOrderItem);

    void delete(String id);

    void deleteBatch(List<String> idList);

    IPage<DyOrderVO> listAll(Page<DyOrderVO> page, DyOrderVO dyOrderVO);

    DyOrderDetailVO dyDetail(String orderId);
}


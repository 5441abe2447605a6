package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.vo.DyOrderDetailVO;
import com.selbelor.modules.companystore.vo.DyOrderVO;

import java.util.List;

/**
 * @Description: 抖店子订单
 */
public interface DyOrderItemService extends IService<DyOrderItem> {

    /**
     * Single-row operations; deleteBatch takes a list of ids.
     */
    void add(DyOrderItem dyOrderItem);

    void edit(DyOrderItem dyOrderItem);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 子订单分页，限于登录用户可见的公司
     */
    IPage<DyOrderVO> listAll(Page<DyOrderVO> page, DyOrderVO dyOrderVO);

    /**
     * 子订单详情（订单ID）
     */
    DyOrderDetailVO dyDetail(String orderId);
}

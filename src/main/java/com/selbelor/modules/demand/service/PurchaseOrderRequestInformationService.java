package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;

import java.util.List;

/**
 * @Description: 采购订单与请购单关系表
 */
public interface PurchaseOrderRequestInformationService extends IService<PurchaseOrderRequestInformation> {


    /**
     * 添加
     *
     * @param orderRequestInformation
     */
    void add(PurchaseOrderRequestInformation orderRequestInformation);

    /**
     * 编辑
     *
     * @param orderRequestInformation
     */
    void edit(PurchaseOrderRequestInformation orderRequestInformation);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 根据订单项目元素id查询关联表中的请购单项目id
     *
     * @param ids 订单项目元素id集合
     * @return List<PurchaseOrderRequestInformation> 对象
     */
    List<PurchaseOrderRequestInformation> selectOrderRequstListByOrderItemIds(List<String> ids);
}

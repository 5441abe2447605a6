/*
 * Declares the header-level save, edit and delete operations for merchandise inventory documents,
 * on top of the generic MyBatis-Plus service methods.
 */
package com.selbelor.modules.merchandise.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;

/**
 * @Description: 商品库存头表
 */
public interface MerchandiseInventoryHeadService extends IService<MerchandiseInventoryHead> {


    void saveMain(MerchandiseInventoryHead merchandiseInventoryHead);

    void editMain(MerchandiseInventoryHead merchandiseInventoryHead);

    boolean delete(String id);
}

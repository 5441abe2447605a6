package com.selbelor.modules.merchandise.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;

/**
 * @Description: 商品库存行表
 */
public interface MerchandiseInventoryItemService extends IService<MerchandiseInventoryItem> {

}

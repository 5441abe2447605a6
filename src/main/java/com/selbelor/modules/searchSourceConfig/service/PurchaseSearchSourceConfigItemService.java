package com.selbelor.modules.searchSourceConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;

/**
 * @Description: 寻源配置行表
 */
public interface PurchaseSearchSourceConfigItemService extends IService<PurchaseSearchSourceConfigItem> {

}

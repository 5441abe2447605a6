package com.selbelor.modules.searchSourceConfig.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;
import com.selbelor.modules.searchSourceConfig.mapper.PurchaseSearchSourceConfigItemMapper;
import com.selbelor.modules.searchSourceConfig.service.PurchaseSearchSourceConfigItemService;

import org.springframework.stereotype.Service;

/**
 * @Description: 寻源配置行表
 */
@Service
public class PurchaseSearchSourceConfigItemServiceImpl extends BaseServiceImpl<PurchaseSearchSourceConfigItemMapper, PurchaseSearchSourceConfigItem> implements PurchaseSearchSourceConfigItemService {

}

package com.selbelor.modules.price.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

/**
 * 销售方价格申请行
 */
public interface SaleInformationRecordsRequestItemService extends BaseService<SaleInformationRecordsRequestItem> {
}

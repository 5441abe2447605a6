package com.selbelor.modules.price.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestItemService;

import org.springframework.stereotype.Service;

/**
 * 销售方价格申请行
 */
@Service
public class SaleInformationRecordsRequestItemServiceImpl extends BaseServiceImpl<SaleInformationRecordsRequestItemMapper, SaleInformationRecordsRequestItem> implements SaleInformationRecordsRequestItemService {
}

package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

import java.util.List;

/**
 * Service of the items of a sale-side price record request.
 */
public interface SaleInformationRecordsRequestItemService extends IService<SaleInformationRecordsRequestItem> {

    List<SaleInformationRecordsRequestItem> selectByMainId(String mainId);
}

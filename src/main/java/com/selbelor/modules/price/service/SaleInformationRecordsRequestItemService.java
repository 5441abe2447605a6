package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

import java.util.List;

/**
 * 销售方价格申请行
 */
public interface SaleInformationRecordsRequestItemService extends BaseService<SaleInformationRecordsRequestItem> {

    /** the lines of a sale price request head */
    default List<SaleInformationRecordsRequestItem> selectByMainId(String mainId) {
        // Matches on headId, so a mainId that has no lines returns an empty list.
        return list(new LambdaQueryWrapper<SaleInformationRecordsRequestItem>().eq(SaleInformationRecordsRequestItem::getHeadId, mainId));
    }
}

package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;

import java.util.List;

/**
 * Item rows are always looked up by their head id.
 */
public interface PurchaseInformationRecordsRequestItemService extends IService<PurchaseInformationRecordsRequestItem> {

    List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId);

    /**
     * The conditions come from the wrapper, which uses the same "ew" binding as the mapper.
     */
    IPage<PurchaseInformationRecordsRequestItem> itemPage(Page<PurchaseInformationRecordsRequestItem> page, QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper);
}

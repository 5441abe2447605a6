package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import java.util.List;

/**
 * The supplier's payment lines of a tender margin.
 */
public interface SaleTenderProjectMarginItemService extends IService<SaleTenderProjectMarginItem> {

    /**
     * Reads a single line by id.
     */
    SaleTenderProjectMarginItem selectById(String id);

    /**
     * Empty ids give an empty list.
     */
    List<SaleTenderProjectMarginItem> selectByIds(List<String> ids);
}

/*
 * Declares the service for sale-side bid winning affirmation items. It offers add, edit, and
 * delete by id or id list, plus read and delete by subpackage.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningAffirmItemVo;
import java.util.List;

public interface SaleTenderProjectBidWinningAffirmItemService extends IService<SaleTenderProjectBidWinningAffirmItem> {
    void add(SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem);

    void edit(SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns a VO, not the entity, for one subpackage id.
     */
    SaleTenderProjectBidWinningAffirmItemVo queryBySubpackageId(String subpackageId);

    void deleteBySubpackageId(String subpackageId);
}

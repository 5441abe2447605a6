package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningNoAffirmItemVo;

import java.util.List;

/**
 * The supplier's notices of not winning a tender subpackage.
 */
public interface SaleTenderProjectBidWinningNoAffirmItemService extends IService<SaleTenderProjectBidWinningNoAffirmItem> {

    /**
     * Same add, edit and delete set as the affirmation service, without a delete by subpackage.
     */
    void add(SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem);

    void edit(SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem);

    void delete(String id);

    /**
     * Removes every notice in the id list.
     */
    void deleteBatch(List<String> idList);

    /**
     * The current supplier's notice of the subpackage with its attachments, or null when there is none.
     */
    SaleTenderProjectBidWinningNoAffirmItemVo queryBySubpackageId(String subpackageId);
}

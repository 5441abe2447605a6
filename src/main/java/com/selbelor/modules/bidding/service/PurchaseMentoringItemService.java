/*
 * Service for mentoring item lines, on top of the MyBatis-Plus CRUD, with a lookup of all lines of
 * one head id.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import java.util.List;

/**
 * Service of PurchaseMentoringItem.
 */
public interface PurchaseMentoringItemService extends IService<PurchaseMentoringItem> {

    List<PurchaseMentoringItem> selectByMainId(String mainId);
}

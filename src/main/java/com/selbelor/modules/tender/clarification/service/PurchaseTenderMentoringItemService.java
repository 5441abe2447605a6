/*
 * Declares the item-level service for purchase-side tender mentoring. It adds one lookup keyed by
 * a mainId string to the generic CRUD that MyBatis-Plus IService supplies.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import java.util.List;

public interface PurchaseTenderMentoringItemService extends IService<PurchaseTenderMentoringItem> {
    List<PurchaseTenderMentoringItem> selectByMainId(String mainId);
}

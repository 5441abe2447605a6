/*
 * Service contract for feedback supplier rows, adding a lookup by head ID to the generic
 * MyBatis-Plus service operations.
 */
package com.selbelor.modules.feedback.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;

import java.util.List;

/**
 * 供应商行表 服务类
 *
 */
public interface PurchaseFeedbackManagementSupplierItemService extends IService<PurchaseFeedbackManagementSupplierItem> {

	List<PurchaseFeedbackManagementSupplierItem> selectByMainId(String mainId);
}

/*
 * Declares a lookup that returns feedback supplier rows for a business number and business type.
 */
package com.selbelor.modules.feedback.service;

import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;

import java.util.List;

public interface FeedBackSupplierService {


    List<PurchaseFeedbackManagementSupplierItem> querySupplierByBusinessId(String businessNumber, String businessType);
}

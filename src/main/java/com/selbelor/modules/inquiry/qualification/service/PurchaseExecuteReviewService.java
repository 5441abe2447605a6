package com.selbelor.modules.inquiry.qualification.service;

import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

/**
 * Service of PurchaseExecuteReviewService; the members PurchaseBiddingHeadServiceImpl carries.
 */
public interface PurchaseExecuteReviewService {

    /**
     * Returns nothing, so a caller sees the outcome only through side effects or exceptions.
     */
    void executeReview(PurchaseQualificationReview review);
}

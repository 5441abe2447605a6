package com.selbelor.modules.inquiry.qualification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import java.util.List;

/**
 * Service of PurchaseQualificationReview; the members PurchaseQualificationReviewServiceImpl carries.
 */
public interface PurchaseQualificationReviewService extends IService<PurchaseQualificationReview> {

    void add(PurchaseQualificationReview qualificationReview);

    void update(PurchaseQualificationReview qualificationReview);

    void review(PurchaseQualificationReview qualificationReview);

    /**
     * Named like the mapper's selectByMainId, which looks up by relation_id.
     */
    List<PurchaseQualificationReview> selectByMainId(String id);
}

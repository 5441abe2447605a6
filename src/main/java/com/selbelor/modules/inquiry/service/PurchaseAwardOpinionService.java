package com.selbelor.modules.inquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;

import java.util.List;

/**
 * Service of PurchaseAwardOpinion.
 */
public interface PurchaseAwardOpinionService extends IService<PurchaseAwardOpinion> {

    /**
     * Rows of one head.
     */
    List<PurchaseAwardOpinion> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}

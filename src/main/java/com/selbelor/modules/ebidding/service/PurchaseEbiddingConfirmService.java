package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;

import java.util.List;

/**
 * The confirmation questions of an e-bidding (the answers the suppliers must give), with their
 * options; on publishing, each supplier gets its own row of each question.
 */
public interface PurchaseEbiddingConfirmService extends IService<PurchaseEbiddingConfirm> {

    /**
     * The questions of one e-bidding, with their options.
     */
    List<PurchaseEbiddingConfirmVO> selectByMainId(String mainId);

    /**
     * Deletes the questions of one e-bidding and their options.
     */
    void deleteByMainId(String mainId);

    /**
     * Saves the questions of an e-bidding and their options.
     */
    void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirmVO> confirmList);

    /**
     * Gives each supplier its own row of each question (with the id its sale row will take as
     * relation id) and returns the rows made.
     */
    List<PurchaseEbiddingConfirm> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseEbiddingSupplier> supplierList);

    /**
     * The buyer accepts the suppliers' answers to these questions (purchase rows and their sale rows).
     */
    void confirm(List<PurchaseEbiddingConfirm> confirmList);

    /**
     * The buyer refuses the suppliers' answers to these questions.
     */
    void refuse(List<PurchaseEbiddingConfirm> confirmList);

    /**
     * The buyer asks the suppliers to answer these questions again.
     */
    void replyAgain(List<PurchaseEbiddingConfirm> confirmList);
}

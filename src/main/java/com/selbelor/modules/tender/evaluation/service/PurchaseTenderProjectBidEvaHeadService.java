/*
 * Central service for bid evaluation heads. It reads and saves per-group supplier results, builds
 * and saves the overall ranking, calculates price scores, publishes, terminates or resets an
 * evaluation, and serves the offline evaluation path, leader opinions, attachment records and a
 * Word download. Most calls are keyed by a subpackage id, and group-level calls also take an
 * evaluation group id. Online group results and offline results each have separate save and
 * publish calls, and the offline path adds an edit call with the same three arguments.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.EvaLeaderOpinionVO;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.evaluation.vo.OfflineBidEvaluationVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaHeadVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SummaryEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 评标单
 */
public interface PurchaseTenderProjectBidEvaHeadService extends IService<PurchaseTenderProjectBidEvaHead> {

    /**
     * 根据id查询评标信息
     * @param id
     * @return
     */
    PurchaseTenderProjectBidEvaHeadVO queryById(String id);

    /**
     * 根据评标组查询供应商的评标信息
     * @param evaGroupId
     * @param subpackageId
     * @return
     */
    SupplierEvaGroupResultVO querySupplierResultByGroupId(String evaGroupId, String subpackageId);

    /**
     * 保存供应商评标信息
     * @param evaGroupId
     * @param supplierList
     */
    void saveSupplierEvaGroupResult(String evaGroupId, List<SupplierVO> supplierList);

    /**
     * 评标结果
     * @param subpackageId
     * @return
     */
    EvaResultVO getSupplierEvaRanking(String subpackageId);

    /**
     * 保存评标结果
     * @param evaResultVO
     */
    void saveEvaResult(EvaResultVO evaResultVO);

    /**
     * Returns void, so callers cannot tell from the result whether any row matched.
     */
    void deleteBySubpackageId(String subpackageId);

    /**
     * Returns a list, so one subpackage can yield more than one head.
     */
    List<PurchaseTenderProjectBidEvaHead> selectBySubpackageId(String subpackageId);

    /**
     * Input and output share the PurchaseTenderProjectBidEvaRegulationResultVO element type, so
     * the calculated price scores come back on entries of that VO type.
     */
    List<PurchaseTenderProjectBidEvaRegulationResultVO> priceScoreCalculation(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationResultList);

    /**
     * 判断评标流程是否结束
     * @param subpackageId
     * @return
     */
    boolean isEvaFinish(String subpackageId);

    /**
     * 查询评标结果
     * @param subpackageId
     * @return
     */
    PurchaseTenderProjectBidEvaHeadVO queryBySubpackageId(String subpackageId);

    /**
     * 公布评标结果
     * @param evaGroupId
     * @param supplierList
     */
    void publishSupplierEvaGroupResult(String evaGroupId, List<SupplierVO> supplierList);

    /**
     * 查询评标结果组信息
     * @param subpackageId
     * @param mainId
     * @param evaGroupId
     * @return
     */
    EvaGroupRegulationResultVO querySupplierByEvaGroupId(String subpackageId, String mainId, String evaGroupId);

    /**
     * 成交中止
     * @param head
     */
    void termination(PurchaseTenderProjectBidEvaHead head);

    /**
     * 重置评标
     * @param head
     */
    void reEvaluate(PurchaseTenderProjectBidEvaHead head);

    /**
     * 查询综合评标组结果信息
     * @param groupId
     * @param subPackageId
     * @return
     */
    SummaryEvaGroupResultVO querySummaryEvaGroupResultByGroupId(String groupId, String subPackageId);

    /**
     * Looks up heads by a main id rather than by subpackage id.
     */
    List<PurchaseTenderProjectBidEvaHead> selectByMainId(String id);

    /**
     * 根据子包ID中止流程信息
     * @param subpackageId
     */
    void terminationBySubpackageInfo(String subpackageId);

    /**
     * 查询线下投标评标信息
     * @param subpackageId
     * @return
     */
    OfflineBidEvaluationVO queryOfflineBidEvaluationBySubpackageId(String subpackageId);

    /**
     * 保存线下投标评标信息
     * @param head
     */
    void saveOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo head,
                                                  List<PurchaseTenderOfflineBidEvaSupplierRecord> offlineBidEvaluationList,
                                                  List<PurchaseTenderProjectEvaBidAttachmentInfo> attachmentInfoList);

    /**
     * Takes the same triple as saveOfflineBidEvaluationResult: the evaluation info as the head,
     * the offline supplier records and the attachment records.
     */
    void publishOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo head, List<PurchaseTenderOfflineBidEvaSupplierRecord> offlineBidEvaluationList, List<PurchaseTenderProjectEvaBidAttachmentInfo> attachmentInfoList);

    /**
     * The third offline call with that triple, alongside save and publish.
     */
    void editOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo head,
                                                 List<PurchaseTenderOfflineBidEvaSupplierRecord> offlineBidEvaluationList,
                                                 List<PurchaseTenderProjectEvaBidAttachmentInfo> attachmentInfoList);

    /**
     * Gives a yes/no answer for one id and one account. The account comes in as an argument
     * instead of being read inside this signature.
     */
    boolean isAllowEva(String id, String elsAccount);

    /**
     * Returns void and receives the servlet request and response, so any file output goes through
     * the response.
     */
    void downloadWord(String subpackageId,HttpServletRequest request, HttpServletResponse response);

    /**
     * Stores one attachment record; deleteEvaAttachmentInfo removes one by id.
     */
    void saveEvaAttachmentInfo(PurchaseTenderProjectEvaBidAttachmentInfo attachmentInfo);

    /**
     * Returns a single attachment record for one subpackage and supplier pair, not a list.
     */
    PurchaseTenderProjectEvaBidAttachmentInfo queryAttachmentInfo(String subpackageId, String supplierId);

    /**
     * Needs both an id and a subpackage id to produce one opinion VO.
     */
    EvaLeaderOpinionVO queryLeaderOpinion(String id, String subpackageId);

    /**
     * Saves the same VO type that queryLeaderOpinion returns, so a read, edit and save round trip
     * uses one object.
     */
    void saveLeaderOpinion(EvaLeaderOpinionVO evaLeaderOpinionVO);

    void deleteEvaAttachmentInfo(String id);
}

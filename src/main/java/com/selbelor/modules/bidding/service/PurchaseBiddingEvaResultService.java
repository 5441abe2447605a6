package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingRegulationVO;
import com.selbelor.modules.bidding.vo.BiddingSupplierVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;

import javax.servlet.http.HttpServletResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Evaluation results of a bidding head, keyed by mainId; find, save and submit work on the same
 * head.
 */
public interface PurchaseBiddingEvaResultService extends IService<PurchaseBiddingEvaResult> {

    /**
     * 查询招标评价评标结果
     * @Description
     * @param mainId
     */
    List<BiddingRegulationVO> findEvaResult(String mainId);

    /**
     * 保存招标评价评标结果
     * @Description
     * @param mainId
     * @param biddingRegulationVOList
     */
    void saveEvaResult(String mainId, List<BiddingRegulationVO> biddingRegulationVOList);


    /**
     * 保存评标结果并提交
     * @Description
     * @param mainId
     * @param dTOList
     */
    void submitEvaResult(String mainId, List<BiddingSupplierVO> dTOList);

    /**
     * 查询招标评标报价记录
     * @param mainId
     * @return
     */
    List<BiddingEvaResultVO> findEvaBidList(String mainId);

    /**
     * Builds evaluation view objects for suppliers evaluated offline; saveBidEvaOfOffLine persists
     * the result from a head view object.
     */
    List<BiddingSupplierVO> bidEvaOfOffLine(List<BiddingSupplier> biddingSupplierList);

    /**
     * Saves offline evaluation data carried in the head view object.
     */
    void saveBidEvaOfOffLine(PurchaseBiddingHeadVO purchaseBiddingHeadVO);

    /**
     * 导出项目评标结果
     * @Description
     * @param projectId
     * @param mainId
     * @param response
     */
    void exportProjectEvaResult(String projectId, String mainId, HttpServletResponse response);

    /**
     * 计算物料总金额
     * @param itemList 物料集合
     * @return 总金额
     */
    BigDecimal getTotalAmount(List<PurchaseBiddingItem> itemList);

    /**
     * 计算物料总金额-不含税
     * @param itemList 物料集合
     * @return 不含税总金额
     */
    BigDecimal getNoTaxTotalAmount(List<PurchaseBiddingItem> itemList);

}

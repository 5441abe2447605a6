package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends
		BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead>
		implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderProjectBidEvaGroupSummaryResultService evaGroupSummaryResultService;
    @Lazy
    @Autowired
    private SaleTenderQuoteMaterialService saleQuoteMaterialService;

    @Lazy
    @Autowired
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;


    /**
     * 生成一个评审组 初始数据
     *
     * @param resultVO
     */
    private void generateInitResult(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, Map<String, SaleTenderPriceOpenings> priceOpeningsMap,
                                    Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<SupplierVO> supplierList = resultVO.getSupplierList();

        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = new ArrayList<>();
        // 生成初始结果
        for (SupplierVO supplier : supplierList) {
            // Suppliers flagged "1" get no initial rows. Any other value, including null, is
            // treated as valid here, unlike the later methods, which require "0".
            if("1".equals(supplier.getInvalid())){
                continue;
            }
            // PRICE_REVIEW and PRICE_COMPARISON groups start from the supplier's price opening;
            // all other groups start from the regulation template.
            if((evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue()))){
                buildPriceOpenings(evaluationGroupVO, resultList, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
            }else{
                buildRegulation(evaluationGroupVO, resultList, supplier);
            }
        }

        // A LinkedHashMap keeps suppliers in the order of supplierList.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount,
                LinkedHashMap::new, Collectors.toList()));

        resultVO.setEvaResultListMap(listMap);
    }


    private Map<String, List<SaleTenderQuoteMaterial>> getMaterialDataAllList(PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup, List<String> saleTenderPriceOpeningIdList) {
        // Empty unless the quote type is itemized, so for other quote types lookups on this map
        // find nothing.
        Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId = new LinkedHashMap<>(0);
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
            List<SaleTenderQuoteMaterial> materialDataAllList = saleQuoteMaterialService.selectByMainIds(saleTenderPriceOpeningIdList, null);
            // The key is supplierAccount + "_" + bidLetterId, e.g. "S001_L9"; readers must build
            // the same key. A null part becomes the text "null".
            materialDataAllListByBidLetterId = materialDataAllList.stream().collect(Collectors.groupingBy(saleTenderQuoteMaterial -> saleTenderQuoteMaterial.getSupplierAccount() + "_" + saleTenderQuoteMaterial.getBidLetterId()));
        }
        return materialDataAllListByBidLetterId;
    }

    private Map<String, SaleTenderPriceOpenings> getSupplierPriceOpenings(List<String> supplierAccountList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<String> saleTenderPriceOpeningIdList) {
        //获取供应商最新报价
        Map<String, SaleTenderPriceOpenings> priceOpeningsMap = null;
        if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue()) || evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue())) {
            PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
            String tenderBidLetterId = priceRegulationInfo.getTenderBidLetterId();   //开标一览表ID
            List<SaleTenderPriceOpenings> allSupplierPriceOpeningsList = saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), supplierAccountList, true, Arrays.asList(tenderBidLetterId), "0");
            // Keyed by supplier account; if one supplier has several latest openings, the first
            // one wins and the others are dropped without error.
            priceOpeningsMap = allSupplierPriceOpeningsList.parallelStream().collect(Collectors.toMap(BaseEntity::getElsAccount, saleTenderPriceOpenings -> saleTenderPriceOpenings, (o1, o2) -> o1));
            // The opening IDs are added to the caller's list as a side effect;
            // getMaterialDataAllList later reads them, so this must run first.
            saleTenderPriceOpeningIdList.addAll(allSupplierPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getId).distinct().collect(Collectors.toList()));
        }
        return priceOpeningsMap;
    }

    /**
     * 计算一个评审组的总分 计算规则为 T( 1-n ) 材料明细的总价格
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calItemizedQuotationPriceTotalScore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList,
                                                     Map<String, SaleTenderPriceOpenings> priceOpeningsMap, Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> supplierEvaResultListMap = new LinkedHashMap<>();

        //按供应商分组
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> suppilerMaterialListMap = regulationResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));

        for (SupplierVO supplier : supplierList) {
            List<PurchaseTenderProjectBidEvaRegulationResult> supplierMaterialList = suppilerMaterialListMap.get(supplier.getSupplierAccount());
            PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
            buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
            // Stored rows are summed into the supplier VO, and the per-item rows are not kept in
            // the result map.
            if (!CollectionUtils.isEmpty(supplierMaterialList)) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialListVO = SysUtil.copyProperties(supplierMaterialList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
                calMaterialListTotalScore(summaryScorePrecision, regulationResultVO, supplierMaterialListVO);
            } else if ("0".equals(supplier.getInvalid())) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialListVO = new ArrayList<>();
                //无数据的场景需要从供应商报价获取
                buildPriceOpenings(evaluationGroupVO, supplierMaterialListVO, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
                // Only the first built row stands for the supplier here, replacing the VO prepared
                // above. This throws if buildPriceOpenings adds nothing.
                regulationResultVO = supplierMaterialListVO.get(0);
            }
            if ("0".equals(supplier.getInvalid())) {
                // The map holds one summary row per valid supplier; invalid suppliers are left out
                // even when they have stored rows.
                supplierEvaResultListMap.put(supplier.getSupplierAccount(), Arrays.asList(regulationResultVO));
            }
        }

        resultVO.setEvaResultListMap(supplierEvaResultListMap);
    }

    /**
     * 整理一个评审组的结果：分数按汇总精度取整，基准价、评审价、报价保留6位小数
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calTotalItemQuotaionPriceTotalscore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList,
                                                     Map<String, SaleTenderPriceOpenings> priceOpeningsMap, Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId) {
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = resultVO.getBidLetterFormatGroup();
        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = SysUtil.copyProperties(regulationResultList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
        // The grouping map from a parallel stream has no defined key order; entries added later
        // for suppliers without data go on the same map.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
        for (SupplierVO supplier : supplierList) {
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = listMap.get(supplier.getSupplierAccount());
            if (CollectionUtil.isNotEmpty(resultVOList)) {
                for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : resultVOList) {
                    BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
                    BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
                    // A missing score or weight score is stored as zero at summary precision, not
                    // left null.
                    regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                    regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));

                    if (regulationResultVO.getBasePrice() != null) {
                        // Base price, evaluated price and quote are kept to 6 decimals with
                        // half-up rounding; a null stays null.
                        regulationResultVO.setBasePrice(regulationResultVO.getBasePrice().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                    if (regulationResultVO.getEvaPrice() != null) {
                        regulationResultVO.setEvaPrice(regulationResultVO.getEvaPrice().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                    if (regulationResultVO.getQuote() != null) {
                        regulationResultVO.setQuote(regulationResultVO.getQuote().setScale(6, BigDecimal.ROUND_HALF_UP));
                    }
                }
            } else if ("0".equals(supplier.getInvalid())) {
                //无数据的场景需要从供应商报价获取
                resultVOList = new ArrayList<>();
                buildPriceOpenings(evaluationGroupVO, resultVOList, priceOpeningsMap, bidLetterFormatGroup, materialDataAllListByBidLetterId, supplier, summaryScorePrecision);
                listMap.put(supplier.getSupplierAccount(), resultVOList);
            }
        }
        resultVO.setEvaResultListMap(listMap);
    }

    /**
     * 计算一个评审组的总分 不是价格报价，也不是价格合计 就是其他逻辑
     *
     * @param resultVO
     * @param regulationResultList
     */
    private void calOtherEvaItemTotalScore(SupplierEvaGroupResultVO resultVO, int summaryScorePrecision, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList) {
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = resultVO.getEvaluationGroupVO();
        List<SupplierVO> supplierList = resultVO.getSupplierList();
        List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = SysUtil.copyProperties(regulationResultList, PurchaseTenderProjectBidEvaRegulationResultVO.class);
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> listMap = resultList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
        for (SupplierVO supplier : supplierList) {
            BigDecimal total = BigDecimal.ZERO;
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = listMap.get(supplier.getSupplierAccount());
            if (CollectionUtil.isNotEmpty(resultVOList)) {
                for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : resultVOList) {
                    // The total adds unrounded scores and is rounded once at the end, so it can
                    // differ from the sum of the rounded per-item scores shown.
                    total = total.add(regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore());
                    BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
                    BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
                    regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                    regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                }
                // Only SCORE groups set a supplier total here; for other group types the total
                // from generateSupplierList stays as it was.
                if(evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.SCORE.getValue())){
                    supplier.setTotalScore(total.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                }
            } else if ("0".equals(supplier.getInvalid())) {
                //无数据的场景生成初始评审结果
                resultVOList = new ArrayList<>();
                // Valid suppliers with no stored results get fresh initial regulation rows, so
                // every valid supplier appears in the map.
                buildRegulation( evaluationGroupVO, resultVOList, supplier);
                listMap.put(supplier.getSupplierAccount(), resultVOList);
            }

        }
        resultVO.setEvaResultListMap(listMap);
    }

    /**
     * 生成评审组的供应商列表，并带出汇总的评审结果和分数
     *
     * @param evaluationGroupVO
     * @param evaInfoId
     * @return
     */
    private List<SupplierVO> generateSupplierList(String evaGroupId, PurchaseTenderEvaluationGroupVO evaluationGroupVO, int summaryScorePrecision, String evaInfoId, String judgesTaskItemId) {
        List<SupplierVO> supplierList = new ArrayList<>();
        List<PurchaseTenderProjectBidEvaSupplierResult> supplierResultList = supplierResultService.selectByMainId(evaInfoId);
        // The first time this runs for an evaluation, the supplier list comes from the
        // subpackage's decrypted project suppliers and is saved. Later calls read the saved copy,
        // so later changes to project suppliers are not seen here.
        if (CollectionUtil.isEmpty(supplierResultList)) {
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(evaluationGroupVO.getSubpackageId(), null, null);
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                SupplierVO supplierVO = new SupplierVO();
                supplierVO.setSupplierAccount(supplier.getSupplierAccount());
                supplierVO.setSupplierName(supplier.getSupplierName());
                supplierVO.setInvalid(supplier.getInvalid());
                supplierVO.setJudgesTaskItemId(judgesTaskItemId);
                supplierVO.setWeights(evaluationGroupVO.getWeights());
                supplierList.add(supplierVO);
            }
            supplierResultService.saveBatchEvaSupplierResult(tenderProjectSupplier, evaInfoId);
        } else {
            for (PurchaseTenderProjectBidEvaSupplierResult evaSupplierResult : supplierResultList) {
                SupplierVO supplierVO = new SupplierVO();
                supplierVO.setSupplierAccount(evaSupplierResult.getSupplierAccount());
                supplierVO.setSupplierName(evaSupplierResult.getSupplierName());
                supplierVO.setInvalid(evaSupplierResult.getInvalid());
                supplierVO.setJudgesTaskItemId(judgesTaskItemId);
                supplierVO.setWeights(evaluationGroupVO.getWeights());
                supplierList.add(supplierVO);
            }
        }

        // 带出汇总数据，计算总分和权重分
        Map<String, SupplierEvaRankingVO> bidEvaGroupSummaryResultListMap = evaGroupSummaryResultService
                .selectEvaGroupSummaryResultByMainId(Arrays.asList(evaInfoId), evaGroupId)
                .stream().collect(Collectors.toMap(SupplierEvaRankingVO::getSupplierAccount, Function.identity()));
        for (SupplierVO supplierVO : supplierList) {
            SupplierEvaRankingVO evaRankingVO = bidEvaGroupSummaryResultListMap.get(supplierVO.getSupplierAccount());
            if (evaRankingVO != null) {
                // A supplier can have a summary row but no entry for this group, in which case its
                // result and scores stay unset.
                SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = evaRankingVO.getResult().get(evaGroupId);
                if (evaGroupSummaryResult != null) {
                    supplierVO.setEvaGroupResult(evaGroupSummaryResult.getEvaGroupResult());
                    if(evaGroupSummaryResult.getTotalScore() != null){
                        BigDecimal totalScore = evaGroupSummaryResult.getTotalScore();
                        supplierVO.setTotalScore(evaGroupSummaryResult.getTotalScore().setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                        // Weighted score = total × weights / 100, divided at 20 decimals before
                        // rounding so an inexact quotient neither throws nor loses precision, e.g.
                        // total 85, weights 30 gives 25.5. The weights value is assumed to be a
                        // percentage and must be non-null here.
                        supplierVO.setWeightScore(totalScore.multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100), 20, BigDecimal.ROUND_HALF_UP).setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
                        // The summary entry keeps the unrounded 20-decimal weighted score, while
                        // the supplier view gets the value rounded to summaryScorePrecision; the
                        // two can differ in the last digits.
                        evaGroupSummaryResult.setWeightScore(evaGroupSummaryResult.getTotalScore().multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100), 20, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }
        }
        return supplierList;
    }

}

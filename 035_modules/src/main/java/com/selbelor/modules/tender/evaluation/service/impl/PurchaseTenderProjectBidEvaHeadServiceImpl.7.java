package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.enumerate.PricePointsCalFormualEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceHeadService;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private PurchaseTenderEvaluationGroupService evaluationGroupService;

    @Autowired
    private PurchaseTenderEvaluationPrinciplesService principlesService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;
    
    @Autowired
    @Lazy
    private PurchaseTenderControlPriceHeadService controlPriceHeadService;

    @Override
    public List<PurchaseTenderProjectBidEvaRegulationResultVO> priceScoreCalculation(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList) {
        // The first entry stands for the whole list: its group id picks the rules for every
        // supplier. An empty list fails here.
        PurchaseTenderProjectBidEvaRegulationResultVO resultVO = regulationCalList.get(0);
        PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(resultVO.getEvaGroupId());
        // 模板评标原则
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
        // Defaults to 0 decimal places when blank. A non-numeric value throws
        // NumberFormatException.
        int summaryScorePrecision = 0;
        if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
            summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
        }
        // 评标价格项规则
        PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(evaluationGroupVO.getHeadId());
        // Only the first format group decides the quote type. An empty list throws.
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
		 //控制价
        PurchaseTenderControlPriceHeadVO controlPriceHeadVO = controlPriceHeadService.selectBySubpackageId(priceRegulationInfo.getSubpackageId());
        /**
         * 如果是 分项报价
         */
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
            List<PurchaseTenderProjectBidEvaRegulationResultVO> resultAllList = new ArrayList<>();
            // 将供应商每个物料的detail放入list中
            regulationCalList.stream().forEach(regulationVO -> {
                resultAllList.addAll(regulationVO.getSupplierMaterialList());
            });
            // 根据物料分组
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> regulationCalListByMaterialId = resultAllList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getMaterialId));
            Set<String> invalidSupplierAccount = new HashSet<>();
            // First pass, on copies only: it collects every supplier that breaks a control price
            // on any material. The copies keep the real lists intact, so the second pass still
            // sees every row and can void the supplier on all of its materials, not just the
            // offending one.
            for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : regulationCalListByMaterialId.values()) {
                ArrayList<PurchaseTenderProjectBidEvaRegulationResultVO> temp = SysUtil.copyProperties(value, PurchaseTenderProjectBidEvaRegulationResultVO.class);
				List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
						evaluationGroupVO, summaryScorePrecision, temp,Collections.emptySet());
                Set<String> supplierAccount = controlResultList.stream().filter(vo -> "1".equals(vo.getInvalid()))
                        .map(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount).collect(Collectors.toSet());
                if(CollectionUtil.isNotEmpty(supplierAccount)) {
                    invalidSupplierAccount.addAll(supplierAccount);
                }
            }
            // 遍历，针对每个物料去判断上控和下控的target
            for (List<PurchaseTenderProjectBidEvaRegulationResultVO> value : regulationCalListByMaterialId.values()) {
                // 控制价  下控制价的处理
            	List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
            			evaluationGroupVO, summaryScorePrecision, value,invalidSupplierAccount);
            	// 计算当前物料下 每个供应商的得分
            	priceScoreCalculate(value, evaluationGroupVO, evaluationPrinciples, priceRegulationInfo);
        		if(CollectionUtil.isNotEmpty(controlResultList)) {
        			value.addAll(controlResultList);
        		}
            }
            // toMap throws if two entries share a supplier account, so each supplier must appear
            // only once in the incoming list.
            Map<String, PurchaseTenderProjectBidEvaRegulationResultVO> resultVOMap = regulationCalList.stream().collect(Collectors.toMap(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount, Function.identity()));
            // 将得分根据供应商分组
            Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> supplierAccountEvaRegulationListMap = resultAllList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
            // Clearing is safe only because each supplier's own VO was captured in resultVOMap
            // just above. The list is refilled with one entry per supplier that had at least one
            // material row, so a supplier with an empty material list drops out of the result.
            regulationCalList.clear();
            Set<String> keySet = supplierAccountEvaRegulationListMap.keySet();
            for (String key : keySet) {
                PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = resultVOMap.get(key);
                // The flag is reset first because row-level control handling may have set it. Only
                // membership in invalidSupplierAccount decides the supplier-level result.
                regulationResultVO.setInvalid("0");
                List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = supplierAccountEvaRegulationListMap.get(key);
                calMaterialListTotalScore(summaryScorePrecision, regulationResultVO, supplierMaterialList);
                if(invalidSupplierAccount.contains(key)) {
                	regulationResultVO.setInvalid("1");
                }
                regulationCalList.add(regulationResultVO);
            }
            return regulationCalList;
        }
		// Whole-bid quotation: rows outside the control price leave regulationCalList before
		// scoring, so they neither get a score nor affect the base price. They are appended after
		// rounding, already zeroed.
		List<PurchaseTenderProjectBidEvaRegulationResultVO> controlResultList = controlPriceHandler(controlPriceHeadVO, 
				evaluationGroupVO, summaryScorePrecision, regulationCalList,Collections.emptySet());
        priceScoreCalculate(regulationCalList, evaluationGroupVO, evaluationPrinciples, priceRegulationInfo);
		for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
			// Scores are rounded to the summary precision and prices to 6 places. Every remaining
			// row must have a non-null score, weight score, base price, eva price and quote at
			// this point, or this throws.
			regulationResultVO.setScore(regulationResultVO.getScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResultVO.setWeightScore(regulationResultVO.getWeightScore().setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResultVO.setBasePrice(regulationResultVO.getBasePrice().setScale(6, RoundingMode.HALF_UP));
			regulationResultVO.setEvaPrice(regulationResultVO.getEvaPrice().setScale(6, RoundingMode.HALF_UP));
			regulationResultVO.setQuote(regulationResultVO.getQuote().setScale(6, RoundingMode.HALF_UP));
		}
        if(CollectionUtil.isNotEmpty(controlResultList)) {
        	regulationCalList.addAll(controlResultList);
        }
        return regulationCalList;
    }
    
    /**
     * 下控 上控处理
     */
	private List<PurchaseTenderProjectBidEvaRegulationResultVO> controlPriceHandler(
			PurchaseTenderControlPriceHeadVO controlPriceHeadVO, PurchaseTenderEvaluationGroupVO evaluationGroupVO,
			int summaryScorePrecision,
			List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList,
			Set<String> invalidSupplierAccount) {
		// With no control price configured, nothing is removed and no row is flagged.
		if (controlPriceHeadVO == null) {
			return Collections.emptyList();
		}
		PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
		String quoteColumnName = priceRegulationInfo.getQuoteColumnName();
		String tenderBidLetterId = priceRegulationInfo.getTenderBidLetterId();
		String quoteType = controlPriceHeadVO.getQuoteType();
		// In itemized mode every row in the list is expected to share this row's material, so the
		// settings are filtered by that single material. An empty list throws here.
		PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = regulationCalList.get(0);
		List<PurchaseTenderControlPriceSetting> priceSettingList = controlPriceHeadVO.getControlPriceSettingList()
				.stream()
				.filter(controlPriceSetting -> {
					boolean flag = tenderBidLetterId.equals(controlPriceSetting.getTenderBidLetterId())
							&& quoteColumnName.equals(controlPriceSetting.getQuoteColumnField());
					if(BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(quoteType)) {
						return controlPriceSetting.getMaterialId().equals(regulationResultVO.getMaterialId()) && flag;
					}
					return flag;
				}).filter(controlPriceSetting -> (controlPriceSetting.getHighestPrice()!=null||controlPriceSetting.getLowestPrice()!=null))
				.collect(Collectors.toList());
		List<PurchaseTenderProjectBidEvaRegulationResultVO> result = new ArrayList<>();
		Iterator<PurchaseTenderProjectBidEvaRegulationResultVO> iterator = regulationCalList.iterator();
		while(iterator.hasNext()) {
			PurchaseTenderProjectBidEvaRegulationResultVO next = iterator.next();
			// Suppliers already voided on some other material are zeroed and pulled out without
			// checking prices, and always marked invalid.
			if(invalidSupplierAccount.contains(next.getSupplierAccount())) {
				next.setBasePrice(BigDecimal.ZERO);
				next.setInvalid("1");
				next.setScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				next.setWeightScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				result.add(next);
				// Removing through the iterator mutates the caller's list. Callers rely on this,
				// so only in-range rows reach scoring.
				iterator.remove();
				continue;
			}
			// Out-of-range rows are always zeroed and removed from scoring. They are marked
			// invalid only for price-comparison groups; otherwise the flag keeps whatever the
			// strategy set.
			if (handlerControlPriceStrategy(controlPriceHeadVO, priceSettingList, next)) {
				if (TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaluationGroupVO.getGroupType())) {
					next.setInvalid("1");
				}
				next.setBasePrice(BigDecimal.ZERO);
                next.setScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
                next.setWeightScore(BigDecimal.ZERO.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
				result.add(next);
				iterator.remove();
			}
		}
		return result;
	}

	/**
	 * 报价高于最高控制价或低于最低控制价时返回 true
	 */
	private boolean handlerControlPriceStrategy(PurchaseTenderControlPriceHeadVO controlPriceHeadVO,
			List<PurchaseTenderControlPriceSetting> priceSettingList,
			PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO) {
		// Strategy "0" marks the row invalid; any other value marks it valid. Both still return
		// true, so the row is removed either way.
		String aboveHighPriceStrategy = controlPriceHeadVO.getAboveHighPriceStrategy();
		String belowThePriceStrategy = controlPriceHeadVO.getBelowThePriceStrategy();
		BigDecimal quote = regulationResultVO.getQuote();
		// The first breached setting decides the result. The high limit is checked before the low
		// one within each setting.
		for (PurchaseTenderControlPriceSetting priceSetting : priceSettingList) {
			if (priceSetting.getHighestPrice() != null) {
				if ("0".equals(aboveHighPriceStrategy)) {
					// compareTo ignores scale, so 100.0 against a limit of 100 is not above it.
					// Only strictly greater or strictly smaller quotes count.
					if (quote.compareTo(priceSetting.getHighestPrice()) == 1) {
						regulationResultVO.setInvalid("1");
						return true;
					}
				} else {
					if (quote.compareTo(priceSetting.getHighestPrice()) == 1) {
						regulationResultVO.setInvalid("0");
						return true;
					}
				}
			}
			if (priceSetting.getLowestPrice() != null) {
				if ("0".equals(belowThePriceStrategy)) {
					if (quote.compareTo(priceSetting.getLowestPrice()) == -1) {
						regulationResultVO.setInvalid("1");
						return true;
					}
				} else {
					if (quote.compareTo(priceSetting.getLowestPrice()) == -1) {
						regulationResultVO.setInvalid("0");
						return true;
					}
				}
			}
		}
		return false;
	}

    private void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples, PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo) {
        if (CollectionUtil.isEmpty(regulationCalList)) {
            return;
        }
        // Eva price is the quote plus the correction, with a missing correction counting as 0. For
        // example, quote 100 and correction -5 give 95. Each task writes only its own element, so
        // the parallel stream does not race.
        regulationCalList.parallelStream().forEach(evaSupplierResultVO -> {
            BigDecimal priceCorrection = evaSupplierResultVO.getPriceCorrection() == null ? BigDecimal.valueOf(0) : evaSupplierResultVO.getPriceCorrection();
            evaSupplierResultVO.setEvaPrice(evaSupplierResultVO.getQuote().add(priceCorrection));
        });
        // 计算基准价 基准价
        calBasePrice(regulationCalList, priceRegulationInfo);
        // 评标价得分公式  pricePointsCalFormula是后端bean
        TemplatePriceStrategy priceStrategy = null;
        // The configured formula bean is used only for price-review groups with a formula name
        // set. Every other case uses the comparison strategy bean.
        if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaluationGroupVO.getGroupType())
                && StringUtils.isNotBlank(priceRegulationInfo.getPricePointsCalFormula())) {
            priceStrategy = SpringContextUtils.getBean(priceRegulationInfo.getPricePointsCalFormula(), TemplatePriceStrategy.class);
        } else {
            priceStrategy = SpringContextUtils.getBean(PricePointsCalFormualEnum.OPERATION_PRICE_COMPARISON_STRATEGY.getValue(), TemplatePriceStrategy.class);
        }
        priceStrategy.priceScoreCalculate(regulationCalList, evaluationGroupVO, evaluationPrinciples);
    }

    private void calMaterialListTotalScore(int summaryScorePrecision, PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList) {
        BigDecimal totalScore = BigDecimal.ZERO;
        BigDecimal weightScore = BigDecimal.ZERO;
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResult : supplierMaterialList) {
            BigDecimal itemScore = regulationResult.getScore() == null ? BigDecimal.ZERO: regulationResult.getScore();
            // Item weight score is score × weight / 100. For example, 80 × 30 / 100 = 24.
            // Precision is kept at 20 places until the final rounding. A null weight throws.
            BigDecimal itemWeightScore = itemScore.multiply(regulationResult.getWeight()).divide(BigDecimal.valueOf(100), 20, RoundingMode.HALF_UP);
            totalScore = totalScore.add(itemScore);
            weightScore = weightScore.add(itemWeightScore);
			// 略缩处理
			regulationResult.setScore(itemScore.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			regulationResult.setWeightScore(itemWeightScore.setScale(summaryScorePrecision, RoundingMode.HALF_UP));
			if (regulationResult.getBasePrice() != null) {
				regulationResult.setBasePrice(regulationResult.getBasePrice().setScale(6, RoundingMode.HALF_UP));
			}
            if (regulationResult.getEvaPrice() != null) {
            	regulationResult.setEvaPrice(regulationResult.getEvaPrice().setScale(6, RoundingMode.HALF_UP));
            }
            if (regulationResult.getQuote() != null) {
            	regulationResult.setQuote(regulationResult.getQuote().setScale(6, RoundingMode.HALF_UP));
            }
        }
        // Supplier totals are the plain mean over its material rows. For example, 3 rows give a
        // rate of 1/3, so scores 90, 60 and 0 average to 50. This includes rows zeroed for control
        // price.
        BigDecimal proportionRate = BigDecimal.valueOf(1).divide(BigDecimal.valueOf(supplierMaterialList.size()), 20, RoundingMode.HALF_UP);
        // 将平均分 赋值给评标分 加权等通用评标分逻辑
        regulationResultVO.setScore(totalScore.multiply(proportionRate).setScale(summaryScorePrecision, RoundingMode.HALF_UP));
        regulationResultVO.setWeightScore(weightScore.multiply(proportionRate).setScale(summaryScorePrecision, RoundingMode.HALF_UP));
        regulationResultVO.setSupplierMaterialList(supplierMaterialList);
    }

    private PurchaseTenderBidLetterFormatGroup getPurchaseTenderBidLetterFormatGroup(String subpackageId) {
        PurchaseTenderProjectAttachmentHead attachmentHead = attachmentHeadService.getAttachmentHeadBySubpackageId(subpackageId);
        //投标函格式分组信息
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByMainId(attachmentHead.getId());
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        return bidLetterFormatGroup;
    }

    private void calBasePrice(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo) {
        BigDecimal basePrice = BigDecimal.ZERO;
        String baseCalRules = priceRegulationInfo.getBaseCalRules();
        if ("0".equals(baseCalRules)) {
            // Lowest eva price. Integer.MAX_VALUE is the starting sentinel, so if every eva price
            // is above it, that sentinel becomes the base price. With >=, ties keep the later
            // row's value, which is numerically equal.
            BigDecimal minQuote = BigDecimal.valueOf(Integer.MAX_VALUE);
            for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
                if (minQuote.compareTo(regulationResultVO.getEvaPrice()) >= 0) {
                    minQuote = regulationResultVO.getEvaPrice();
                }
            }
            basePrice = minQuote;
        } else {
            // Any rule other than "0" uses the mean eva price at 20 places. For example, 90 and
            // 110 give 100. An empty list would divide by zero, but the caller returns early on
            // empty input.
            for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
                basePrice = basePrice.add(regulationResultVO.getEvaPrice());
            }
            basePrice = basePrice.divide(new BigDecimal(regulationCalList.size()), 20, RoundingMode.HALF_UP);
        }
        // Every row in the list gets the same base price.
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            regulationResultVO.setBasePrice(basePrice);
        }
    }

}

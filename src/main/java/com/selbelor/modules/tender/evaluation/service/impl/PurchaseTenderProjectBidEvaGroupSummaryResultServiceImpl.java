/*
 * Builds per-supplier score rankings for a tender evaluation from stored group summary rows and
 * rule-level results, next to plain insert, update and delete calls passed to the mapper.
 * selectEvaGroupSummaryResultByMainId loads the rows, groups them by supplier account and hands
 * each supplier to calculateResult, which fills one ranking object with per-group entries and then
 * totals. getSupplierEvaRanking reuses that list, moves invalid suppliers to the end and, when no
 * price-comparison group exists, assigns tied ranks by total score.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaGroupSummaryResultMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 投标供应商评分明细
 */
@Service
public class PurchaseTenderProjectBidEvaGroupSummaryResultServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaGroupSummaryResultMapper, PurchaseTenderProjectBidEvaGroupSummaryResult> implements PurchaseTenderProjectBidEvaGroupSummaryResultService {

	/**
	 * Resolved lazily through a proxy, so building this service does not need the
	 * evaluation-setting bean to be ready; it supplies the group list used to name groups and to
	 * detect price comparison.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderProjectEvaSettingHeadService evaSettingHeadService;

	/**
	 * Also lazy; supplies the rule-level results that are matched to suppliers by account and
	 * attached to price-comparison groups.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderProjectBidEvaRegulationResultService evaRegulationResultService;

	@Override
	public void add(PurchaseTenderProjectBidEvaGroupSummaryResult purchaseTenderProjectBidEvaGroupSummaryResult) {
		baseMapper.insert(purchaseTenderProjectBidEvaGroupSummaryResult);
	}
	
	@Override
	public void edit(PurchaseTenderProjectBidEvaGroupSummaryResult purchaseTenderProjectBidEvaGroupSummaryResult) {
		// Zero updated rows means no row with this id changed; Assert.isTrue then throws
		// IllegalArgumentException carrying the translated message.
		int count = baseMapper.updateById(purchaseTenderProjectBidEvaGroupSummaryResult);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}


	/**
	 * @description: 通过评标主数据 和 评分因子id查出对应的评分汇总明细
	 * @param evaInfoIdList
	 * @param evaGroupId
	 * @return
	 */
	@Override
	public List<SupplierEvaRankingVO> selectEvaGroupSummaryResultByMainId(List<String> evaInfoIdList, String evaGroupId) {
		// Result order follows the HashMap grouping of supplier accounts, not any score, so
		// callers that need a ranking must sort, as getSupplierEvaRanking does.
		List<SupplierEvaRankingVO> result = new ArrayList<>();
		List<PurchaseTenderProjectBidEvaGroupSummaryResult> bidEvaGroupSummaryResultList = baseMapper.selectByMainIds(evaInfoIdList, evaGroupId);
		if (CollectionUtil.isEmpty(bidEvaGroupSummaryResultList)) {
			return result;
		}
		// All loaded rows are taken to belong to one subpackage, so the first row's subpackage id
		// selects the group definitions for the whole list.
		PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = bidEvaGroupSummaryResultList.get(0);
		List<EvaGroupVO> groupVOList = evaSettingHeadService.queryEvaGroupBySubpackageId(summaryResult.getSubpackageId(), "1");

		List<PurchaseTenderProjectBidEvaRegulationResult> bidEvaRegulationResultList = evaRegulationResultService.selectByEvaInfoIdList(evaInfoIdList, evaGroupId);
		// groupingBy rejects a null key, so every regulation result must carry a supplier account.
		Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> bidEvaRegulationResultListSupplierAccountMap = bidEvaRegulationResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));

		// 判断评标结果是否有 报价对比
		boolean existPriceComparison = false;
		for (EvaGroupVO evaGroupVO : groupVOList) {
			if (TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaGroupVO.getType())) {
				existPriceComparison = true;
				break;
			}
		}
		// Collectors.toMap throws IllegalStateException if two groups share an id; the map is only
		// used to look up group names.
		Map<String, EvaGroupVO> evaGroupVOMap = groupVOList.stream().collect(Collectors.toMap(EvaGroupVO::getId, Function.identity()));
		Map<String, List<PurchaseTenderProjectBidEvaGroupSummaryResult>> supplierAccountListMap = bidEvaGroupSummaryResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaGroupSummaryResult::getSupplierAccount));
		for (String supplierAccount : supplierAccountListMap.keySet()) {
			SupplierEvaRankingVO rankingVO = new SupplierEvaRankingVO();
			List<PurchaseTenderProjectBidEvaGroupSummaryResult> summaryResults = supplierAccountListMap.get(supplierAccount);
			List<PurchaseTenderProjectBidEvaRegulationResult> evaRegulationResultList = bidEvaRegulationResultListSupplierAccountMap.get(supplierAccount);
			// A supplier with summary rows but no rule-level results is left out of the output
			// entirely.
			if (CollectionUtil.isEmpty(summaryResults) || CollectionUtil.isEmpty(evaRegulationResultList)) {
				continue;
			}
			Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> bidEvaRegulationResultListMap = evaRegulationResultList.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getEvaGroupId));
			rankingVO.setSupplierAccount(summaryResults.get(0).getSupplierAccount());
			rankingVO.setSupplierName(summaryResults.get(0).getSupplierName());
			// The same flag goes to every supplier, which lets getSupplierEvaRanking read it from
			// the first element only.
			rankingVO.setExistPriceComparison(existPriceComparison);

			// 调用方法 计算评分结果
			calculateResult(rankingVO, summaryResults, evaGroupVOMap, bidEvaRegulationResultListMap);

			result.add(rankingVO);

		}
		return result;
	}

	/**
	 * Fills rankingVO in two passes: first one entry per evaluation group, taken from that group's
	 * first summary row, then totals summed over those entries; when it derives a weighted score
	 * it writes it back into that row.
	 */
	private void calculateResult(SupplierEvaRankingVO rankingVO,
			List<PurchaseTenderProjectBidEvaGroupSummaryResult> summaryResults,
			Map<String, EvaGroupVO> evaGroupVOMap,
			Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> bidEvaRegulationResultListMap) {
		// comparingInt unboxes groupOrderBy, so a null value throws; the LinkedHashMap keeps the
		// groups in ascending group order produced by the sort.
		Map<String, List<PurchaseTenderProjectBidEvaGroupSummaryResult>> groupResultListMap = summaryResults.stream()
				// 根据因子评分排列顺序 order by  groupOrder 排序
				.sorted(Comparator.comparingInt(PurchaseTenderProjectBidEvaGroupSummaryResult::getGroupOrderBy))
				.collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaGroupId, LinkedHashMap::new, Collectors.toList()));
		// 循环 groupId结果集合
		for (String groupId : groupResultListMap.keySet()) {
			List<PurchaseTenderProjectBidEvaGroupSummaryResult> summaryResultList = groupResultListMap.get(groupId);
			if (CollectionUtil.isEmpty(summaryResultList)) {
				continue;
			}
			// 取第一条数据
			PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = summaryResultList.get(0);
			// 计算加权分
			if (summaryResult.getWeightScore() == null && summaryResult.getScore() != null) {
				// Derived only when missing and a score exists: score times weight divided by 100
				// at 20 decimal places, e.g. score 80 and weight 30 give 80 × 30 / 100 = 24.
				summaryResult.setWeightScore(summaryResult.getScore().multiply(summaryResult.getWeight()).divide(BigDecimal.valueOf(100), 20, RoundingMode.HALF_UP));
			}
			List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = bidEvaRegulationResultListMap.get(groupId);
			SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = SupplierEvaRankingVO.EvaGroupSummaryResult
					.builder()
					.evaGroupId(summaryResult.getEvaGroupId())
					.evaGroupName(evaGroupVOMap.get(summaryResult.getEvaGroupId()) == null ? null :  evaGroupVOMap.get(summaryResult.getEvaGroupId()).getName())
					.evaGroupType(summaryResult.getEvaGroupType())
					.totalScore(summaryResult.getScore()).totalQuote(summaryResult.getTotalQuote())
					.weightScore(summaryResult.getWeightScore()).invalid(summaryResult.getInvalid())
					.orderBy(summaryResult.getOrderBy()).groupOrder(summaryResult.getGroupOrderBy())
					.weight(summaryResult.getWeight()).evaGroupResult(summaryResult.getResult())
					.build();

			rankingVO.setResultMap(groupId, evaGroupSummaryResult);
			// Only a price-comparison group sets the supplier's order and carries the rule-level
			// results; if several such groups exist, the last one visited wins.
			if (TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(summaryResult.getEvaGroupType())) {
				rankingVO.setOrder(summaryResult.getOrderBy());
				evaGroupSummaryResult.setSummaryRegulationResultList(regulationResultList);
			}
		}
		// 计算总分和 加权分
		Map<String, SupplierEvaRankingVO.EvaGroupSummaryResult> groupResultMap = rankingVO.getResult();
		BigDecimal totalScore = BigDecimal.ZERO;
		BigDecimal weightScore = BigDecimal.ZERO;

		for (String key : groupResultMap.keySet()) {
			SupplierEvaRankingVO.EvaGroupSummaryResult summaryResult = groupResultMap.get(key);
			// invalid is overwritten for each group, so it ends as the last visited group's flag
			// unless a group flagged "1" stops the loop, after which later groups add nothing to
			// either total.
			rankingVO.setInvalid(summaryResult.getInvalid());
			if ("1".equals(summaryResult.getInvalid())) {
				// 只要废标 就结束分数累加
				break;
			} else {
				// Null scores count as zero, so both totals are never null.
				totalScore = totalScore.add(summaryResult.getTotalScore() == null ? BigDecimal.ZERO : summaryResult.getTotalScore());
				weightScore = weightScore.add(summaryResult.getWeightScore() == null ? BigDecimal.ZERO : summaryResult.getWeightScore());
			}
		}
		rankingVO.setTotalScore(totalScore);
		rankingVO.setWeightScore(weightScore);
	}

	@Override
	public void deleteByMainId(String evaInfoId, String evaGroupId) {
		baseMapper.deleteByMainId(evaInfoId, evaGroupId);
	}

	/**
	 * @description: 通过采购包id查询 评分明细数据
	 * @param subpackageId
	 * @return
	 */
	@Override
	public List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectBySubpackageId(String subpackageId) {
		// Also filters by the check type currently held in TenderFlagInjectionContext.
		return baseMapper.selectBySubpackageId(subpackageId, TenderFlagInjectionContext.getTenderCheckType());
	}

	/**
	 * @description: 根据评标主id查询 评标因子明细数据
	 * @param evaInfoId
	 * @return
	 */
	@Override
	public List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainId(String evaInfoId) {
		// Same as the two-argument overload with a null group id.
		return baseMapper.selectByMainId(evaInfoId, null);
	}

	/**
	 * @description: 根据评标主id、指定因子查询 评标因子明细数据
	 * @param evaInfoId
	 * @param evaGroupId
	 * @return
	 */
	@Override
	public List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainId(String evaInfoId, String evaGroupId) {
		return baseMapper.selectByMainId(evaInfoId, evaGroupId);
	}

	/**
	 * @description: 重置废标 状态
	 * @param evaInfoId
	 * @param evaGroupId
	 */
	@Override
	public void resetInvalid(String evaInfoId, String evaGroupId) {
		// Passes the evaluation and group ids to the mapper's updateByMainId.
		baseMapper.updateByMainId(evaInfoId, evaGroupId);
	}

	/**
	 * @description: 得到供应商打分排名
	 * @param evaInfoIdList
	 * @return
	 */
	@Override
	public List<SupplierEvaRankingVO> getSupplierEvaRanking(List<String> evaInfoIdList) {
		// A null group id is passed, so no single group is requested.
		List<SupplierEvaRankingVO> result = selectEvaGroupSummaryResultByMainId(evaInfoIdList, null);
		//	评标结果是否有报价对比
		boolean existPriceComparison = !result.isEmpty() && result.get(0).isExistPriceComparison();
		List<SupplierEvaRankingVO> invalidSupplierList = new ArrayList<>();
		Iterator<SupplierEvaRankingVO> iterator = result.iterator();
		while (iterator.hasNext()) {
			SupplierEvaRankingVO next = iterator.next();
			// Suppliers flagged "1" are set aside and later appended after the ranked ones,
			// keeping their relative order and getting no rank here.
			if ("1".equals(next.getInvalid())) {
				invalidSupplierList.add(next);
				iterator.remove();
			}
		}

		// With a price-comparison group, the order already taken from that group's orderBy is kept
		// and no sorting happens.
		if (!existPriceComparison) {
			// 所有供应商 折算后总分 降序排列
			result.sort(Comparator.comparing(SupplierEvaRankingVO::getTotalScore).reversed());
			// 排名序号
			int order = 1;

			if (!result.isEmpty()) {
				// Ranks are dense and keyed by the score's double value: totals 90, 90, 80 get
				// orders 1, 1, 2, since a repeated score reuses its stored index and the next
				// order becomes that index plus one.
				Map<Double, Integer> orderByMap = new LinkedHashMap<>();
				for (SupplierEvaRankingVO supplierEvaRankingVO : result) {
					BigDecimal totalScore = supplierEvaRankingVO.getTotalScore();
					Integer index = orderByMap.get(totalScore.doubleValue());
					if (index == null) {
						index = order;
					}
					supplierEvaRankingVO.setOrder(index);
					orderByMap.put(totalScore.doubleValue(), index);
					order = ++index;
				}
			}
		}
		result.addAll(invalidSupplierList);
		return result;
	}
}

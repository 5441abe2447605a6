package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.EvaJudgesVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SummaryEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

	@Autowired
	private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;

	@Autowired
	private PurchaseTenderEvaluationGroupService evaluationGroupService;

	@Autowired
	private PurchaseTenderProjectBidEvaRegulationResultService evaRegulationResultService;

	@Autowired
	private PurchaseTenderEvaluationPrinciplesService principlesService;

	@Override
	public EvaGroupRegulationResultVO querySupplierByEvaGroupId(String evaGroupId, String evaInfoId, String supplierAccount) {
		EvaGroupRegulationResultVO result = new EvaGroupRegulationResultVO();
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
		PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
		// Precision defaults to zero decimal places when unset; a non-numeric setting makes
		// parseInt throw.
		int summaryScorePrecision = 0;
		if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
			summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
		}
		List<EvaJudgesVO> evaJudgesVOList = new ArrayList<>();
		// Judges are deduplicated on account plus sub account, keeping the first task seen for
		// each judge in the task list order.
		Set<String> distinct = new HashSet<>();
		List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
		for (PurchaseTenderProjectEvaExpertTask evaExpertTask : evaExpertTaskList) {
			String key = evaExpertTask.getJudgesElsAccount() + "_" + evaExpertTask.getJudgesElsSubAccount();
			if (!distinct.contains(key)) {
				EvaJudgesVO evaJudgesVO = SysUtil.copyProperties(evaExpertTask, EvaJudgesVO.class);
				evaJudgesVOList.add(evaJudgesVO);
			}
			distinct.add(key);
		}
		result.setEvaJudgesVOList(evaJudgesVOList);
		List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = evaRegulationResultService
				.querySupplierByEvaGroupId(supplierAccount, evaGroupId, evaInfoId);
		// With no results the result list is left unset rather than set to an empty list.
		if (!regulationResultList.isEmpty()) {
			for (PurchaseTenderProjectBidEvaRegulationResult evaRegulationResult : regulationResultList) {
				// Missing scores are shown as zero and then rounded half up to the summary
				// precision, so 7.45 at one place becomes 7.5.
				BigDecimal score = evaRegulationResult.getScore() == null ? BigDecimal.ZERO : evaRegulationResult.getScore();
				BigDecimal weightScore = evaRegulationResult.getWeightScore() == null ? BigDecimal.ZERO : evaRegulationResult.getWeightScore();
				evaRegulationResult.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
				evaRegulationResult.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
			}
			result.setEvaRegulationResultList(regulationResultList);
		}
		return result;
	}

	@Override
	public List<PurchaseTenderProjectBidEvaHead> selectByMainId(String evaInfoId) {
		return baseMapper.selectByEvaInfoId(evaInfoId);
	}

	@Override
	public SummaryEvaGroupResultVO querySummaryEvaGroupResultByGroupId(String evaGroupId, String evaInfoId) {
		SummaryEvaGroupResultVO result = new SummaryEvaGroupResultVO();
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaGroupId);
		PurchaseTenderEvaluationPrinciples evaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(evaluationGroupVO.getHeadId());
		result.setElsAccount(evaluationGroupVO.getElsAccount());
		// The business account is filled from the group's account as well.
		result.setBusAccount(evaluationGroupVO.getElsAccount());
		result.setEvaluationGroup(evaluationGroupVO);
		result.setEvaluationPrinciples(evaluationPrinciples);
		int summaryScorePrecision = 0;
		if (StringUtils.isNotBlank(evaluationPrinciples.getSummaryScorePrecision())) {
			summaryScorePrecision = Integer.parseInt(evaluationPrinciples.getSummaryScorePrecision());
		}
		// Passing null as the last argument builds the supplier list without a fifth-parameter
		// filter.
		List<SupplierVO> supplierList = generateSupplierList(evaGroupId, evaluationGroupVO, summaryScorePrecision, evaInfoId, null);
		result.setSupplierList(supplierList);
		List<PurchaseTenderProjectBidEvaRegulationResult> summaryRegulationResultList = evaRegulationResultService.summaryEvaRegulationResult(evaInfoId, evaGroupId);
		Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> supplierAccountListMap = summaryRegulationResultList
				.stream().collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getSupplierAccount));
		for (SupplierVO supplierVO : supplierList) {
			List<PurchaseTenderProjectBidEvaRegulationResult> resultList = supplierAccountListMap.get(supplierVO.getSupplierAccount());
			// Suppliers with no summary results get their total, weight and weighted score cleared
			// to null rather than shown as zero.
			if (CollectionUtil.isEmpty(resultList)){
				supplierVO.setTotalScore(null);
				supplierVO.setWeights(null);
				supplierVO.setWeightScore(null);
			}
		}
		Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> summaryRegulationResultListMap = null;
		// With a score-type group and summary calculation type "0", rows are one per judge
		// (account plus sub account); otherwise rows are one per regulation.
		if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaluationGroupVO.getGroupType())
				&& "0".equals(evaluationPrinciples.getSummaryCalType())) {
			summaryRegulationResultListMap = summaryRegulationResultList.stream()
					.collect(Collectors.groupingBy(regulationResult -> regulationResult.getJudgesElsAccount() + "_" + regulationResult.getJudgesElsSubAccount()));
		} else {
			summaryRegulationResultListMap = summaryRegulationResultList.stream()
					.collect(Collectors.groupingBy(regulationResult -> regulationResult.getRegulationId()));
		}
		List<Map<String, Object>> resultList = new ArrayList<>();
		for (List<PurchaseTenderProjectBidEvaRegulationResult> value : summaryRegulationResultListMap.values()) {
			Map<String, Object> item = new LinkedHashMap<>();
			// Every group from groupingBy holds at least one element, so the first one can supply
			// the row name and id.
			PurchaseTenderProjectBidEvaRegulationResult firstColumn = value.get(0);
			if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(evaluationGroupVO.getGroupType())
					&& "0".equals(evaluationPrinciples.getSummaryCalType())) {
				item.put("name", firstColumn.getJudgesName());
				item.put("id", firstColumn.getJudgesElsAccount() + "_" + firstColumn.getJudgesElsSubAccount());
			} else {
				item.put("name", firstColumn.getRegulationName());
				item.put("id", firstColumn.getRegulationId());
			}
			for (PurchaseTenderProjectBidEvaRegulationResult otherColumn : value) {
				// Column keys are the supplier account plus a suffix, so one row map holds every
				// supplier's cells side by side.
				item.put(otherColumn.getSupplierAccount() + "_result", otherColumn.getResult());
				item.put(otherColumn.getSupplierAccount() + "_weight", evaluationGroupVO.getWeights());
				BigDecimal weightScore = null;
				// Only rows with both a score and a group weight get total and weighted score
				// cells; the others keep just their result and weight.
				if (otherColumn.getScore() != null && evaluationGroupVO.getWeights() != null) {
					item.put(otherColumn.getSupplierAccount() + "_totalScope",
							otherColumn.getScore().setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP).toString());
					// Weights are percentages: a score of 85 with weight 40 gives 85 × 40 / 100 =
					// 34, rounded half up to the summary precision.
					weightScore = otherColumn.getScore().multiply(evaluationGroupVO.getWeights())
							.divide(BigDecimal.valueOf(100), summaryScorePrecision, BigDecimal.ROUND_HALF_UP);
					item.put(otherColumn.getSupplierAccount() + "_weightScore", weightScore.toString());
				}
			}
			resultList.add(item);
		}
		result.setResultList(resultList);
		return result;
	}

	/**
	 * Adds one blank result entry per regulation in the group's template, each carrying the
	 * supplier and the group weight.
	 */
	private void buildRegulation(PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList, SupplierVO supplier) {
		List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = evaluationGroupVO.getTenderEvaluationTemplateRegulationInfoList();
		for (PurchaseTenderEvaluationRegulationInfo regulationInfo : regulationInfoList) {
			PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
			regulationResultVO.setSupplierAccount(supplier.getSupplierAccount());
			regulationResultVO.setSupplierName(supplier.getSupplierName());
			regulationResultVO.setTenderProjectId(regulationInfo.getTenderProjectId());
			regulationResultVO.setSubpackageId(regulationInfo.getSubpackageId());
			regulationResultVO.setEvaGroupId(evaluationGroupVO.getId());
			regulationResultVO.setEvaGroupType(evaluationGroupVO.getGroupType());
			regulationResultVO.setRegulationId(regulationInfo.getId());
			regulationResultVO.setRegulationName(regulationInfo.getRegulationName());
			regulationResultVO.setWeight(evaluationGroupVO.getWeights());
			resultList.add(regulationResultVO);
		}
	}

	private void buildPriceOpenings(PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList,
									Map<String, SaleTenderPriceOpenings> priceOpeningsMap, PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup,
									Map<String, List<SaleTenderQuoteMaterial>> materialDataAllListByBidLetterId,
									SupplierVO supplier, int summaryScorePrecision) {
		// Builds the price entry for one supplier from its price opening data; quoteColumnName
		// names the JSON field that holds the quoted amount.
		PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
		String quoteColumnName = priceRegulationInfo.getQuoteColumnName();
		SaleTenderPriceOpenings saleTenderPriceOpenings = priceOpeningsMap.get(supplier.getSupplierAccount());
		// A supplier with no price opening record stops the whole build with a translated message
		// naming that supplier.
		Assert.isTrue(saleTenderPriceOpenings != null,
            I18nUtil.translate("i18n_alert_RdX0LpeBxmKddquGrRdXSNhAVIVsu_227860f1","供应商【{0}】未按投标函格式响应，可废除该供应商或者发起新一轮报价",new String[]{supplier.getSupplierName()}));
		String customizeFieldData = saleTenderPriceOpenings.getCustomizeFieldData();
		JSONArray customizeFieldDataList = JSON.parseArray(customizeFieldData);
		PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO = new PurchaseTenderProjectBidEvaRegulationResultVO();
		// Itemized quotation yields one parent entry whose supplier material list carries a
		// per-material entry; any other quote type reads only the first customize-field row as the
		// supplier's single price.
		if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
			List<SaleTenderQuoteMaterial> quoteMaterialList = materialDataAllListByBidLetterId
					.get(supplier.getSupplierAccount() + "_" + saleTenderPriceOpenings.getBidLetterId());
			Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialMapByMaterialId = new LinkedHashMap<>(0);
			Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialMapByMaterialNumber = new LinkedHashMap<>(0);
			if (CollectionUtil.isNotEmpty(quoteMaterialList)) {
				quoteMaterialMapByMaterialId = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getMaterialId));
				quoteMaterialMapByMaterialNumber = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getMaterialNumber));
			}
			List<String> usedRegulationIdList = new ArrayList<>();
			List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = new ArrayList<>();
			// Items are taken in the order of the supplier's customize-field rows; each row is
			// matched to at most one quote material, so duplicate rows for the same material
			// consume successive material records instead of reusing the first.
			for (Object o : customizeFieldDataList) {
				JSONObject jsonObject = (JSONObject) o;
				PurchaseTenderProjectBidEvaRegulationResultVO regulationResult
						= new PurchaseTenderProjectBidEvaRegulationResultVO();
				String materialId = jsonObject.getString("materialId");
				String materialNumber = jsonObject.getString("materialNumber");
				List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = quoteMaterialMapByMaterialId.get(materialId);
				// A blank material id or no record under that id falls back to the material
				// number; a row matching neither is left out of the result entirely.
				if (StringUtils.isBlank(materialId) || CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
					//按物料ID匹配不到时，改按物料编码匹配
					saleTenderQuoteMaterialList = quoteMaterialMapByMaterialNumber.get(materialNumber);
					if (CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
						//如果按照物料编码也查询不到数据， 直接跳过该物料
						continue;
					}
				}
				//获取没有用过的物料
				SaleTenderQuoteMaterial saleTenderQuoteMaterial = null;
				for (SaleTenderQuoteMaterial material : saleTenderQuoteMaterialList) {
					// The list holds quote material record ids, not regulation ids; a record
					// already paired with an earlier row is passed over, and when every record for
					// this material is used the row is dropped.
					if (!usedRegulationIdList.contains(material.getId())) {
						saleTenderQuoteMaterial = material;
						break;
					}
				}
				if (saleTenderQuoteMaterial != null) {
					//物料添加到已使用集合中
					usedRegulationIdList.add(saleTenderQuoteMaterial.getId());
				} else {
					//没有未使用的物料，直接跳过
					continue;
				}
				regulationResult.setRegulationId(saleTenderQuoteMaterial.getId());
				regulationResult.setMaterialId(saleTenderQuoteMaterial.getMaterialId());
				regulationResult.setMaterialName(saleTenderQuoteMaterial.getMaterialName());
				String quoteValue = jsonObject.getString(quoteColumnName);
				//清标金额
				if (StringUtils.isNotBlank(quoteValue)) {
					// The quote column value must be a plain decimal string; anything else makes
					// the BigDecimal constructor throw.
					regulationResult.setQuote(new BigDecimal(quoteValue));
					// The price correction is never set on this fresh object, so the evaluated
					// price always equals the quote at this point.
					BigDecimal priceCorrection = regulationResult.getPriceCorrection() == null ? BigDecimal.ZERO : regulationResult.getPriceCorrection();
					regulationResult.setEvaPrice(regulationResult.getQuote().subtract(priceCorrection));
				}
				buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResult);
				supplierMaterialList.add(regulationResult);
			}
			regulationResultVO.setSupplierMaterialList(supplierMaterialList);
			// The parent entry goes through the same score defaulting and field filling as each
			// child, so both carry zero scores at the summary precision.
			buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
			resultList.add(regulationResultVO);
		} else {
			// Assumes at least one row in the customize field data; an empty array or a null parse
			// result fails here.
			JSONObject jsonObject = customizeFieldDataList.getJSONObject(0);
			String quoteValue = jsonObject.getString(quoteColumnName);
			//清标金额
			if (StringUtils.isNotBlank(quoteValue)) {
				regulationResultVO.setQuote(new BigDecimal(quoteValue));
				BigDecimal priceCorrection = regulationResultVO.getPriceCorrection() == null ? BigDecimal.ZERO : regulationResultVO.getPriceCorrection();
				regulationResultVO.setEvaPrice(regulationResultVO.getQuote().subtract(priceCorrection));
			}
			buildSupplierRegulationVo(evaluationGroupVO, supplier, summaryScorePrecision, regulationResultVO);
			resultList.add(regulationResultVO);
		}
	}

	/**
	 * Fills the shared supplier and group fields and turns null scores into zero at the summary
	 * precision; fields already set on the entry for supplier and weight are overwritten.
	 */
	private void buildSupplierRegulationVo(PurchaseTenderEvaluationGroupVO evaluationGroupVO, SupplierVO supplier,
										   int summaryScorePrecision, PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO) {
		BigDecimal score = regulationResultVO.getScore() == null ? BigDecimal.ZERO : regulationResultVO.getScore();
		BigDecimal weightScore = regulationResultVO.getWeightScore() == null ? BigDecimal.ZERO : regulationResultVO.getWeightScore();
		regulationResultVO.setScore(score.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
		regulationResultVO.setWeightScore(weightScore.setScale(summaryScorePrecision, BigDecimal.ROUND_HALF_UP));
		regulationResultVO.setSupplierAccount(supplier.getSupplierAccount());
		regulationResultVO.setSupplierName(supplier.getSupplierName());
		regulationResultVO.setTenderProjectId(evaluationGroupVO.getTenderProjectId());
		regulationResultVO.setSubpackageId(evaluationGroupVO.getSubpackageId());
		regulationResultVO.setEvaGroupId(evaluationGroupVO.getId());
		regulationResultVO.setEvaGroupType(evaluationGroupVO.getGroupType());
		regulationResultVO.setWeight(evaluationGroupVO.getWeights());
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveSupplierEvaGroupResult(String evaluationGroupType, List<SupplierVO> supplierList) {
		// The first supplier's judge task item id selects the expert task for the whole batch, so
		// all entries must belong to the same task, and an empty list fails here.
		String evaTaskId = supplierList.get(0).getJudgesTaskItemId();
		PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(evaTaskId);
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList
				= getRegulationResultList(supplierList, evaExpertTask);
		//校验参与报价
		checkQuotedPrice(evaExpertTask);
		saveOrUpdateResult(allRegulationResultList, evaExpertTask);
	}
}

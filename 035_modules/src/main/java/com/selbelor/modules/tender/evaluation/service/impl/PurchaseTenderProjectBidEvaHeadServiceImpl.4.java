package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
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
	private TenderProjectSupplierService tenderProjectSupplierService;

	@Autowired
	private PurchaseTenderProjectBidEvaGroupSummaryResultService evaGroupSummaryResultService;

	@Autowired
	private PurchaseTenderProjectEvaInfoService evaInfoService;

	@Autowired
	@Lazy
	private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;

	@Autowired
	@Lazy
	private SaleTenderQuoteMaterialService saleQuoteMaterialService;

	@Autowired
	@Lazy
	private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;



	private void checkQuotedPrice(PurchaseTenderProjectEvaExpertTask evaExpertTask) {

		String evaInfoId = evaExpertTask.getEvaInfoId();
		if (StringUtils.isBlank(evaInfoId)) {
			return;
		}

		PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaInfoId);
		if ("1".equals(evaInfo.getStageQuote())) {
			TenderEvaQuotedPriceHead queryQuotedPrice = new TenderEvaQuotedPriceHead();
			queryQuotedPrice.setSubpackageId(evaExpertTask.getSubpackageId()).setEvaInfoId(evaExpertTask.getEvaInfoId());
			List<TenderEvaQuotedPriceHead> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceHeadService.selectBySubpackageId(queryQuotedPrice);
			tenderEvaQuotedPriceItems.forEach(evaQuotedPriceHead ->
					Assert.isTrue(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE_FINISH.getValue().equals(evaQuotedPriceHead.getStatus()),
							I18nUtil.translate("i18n_alert_MKLyWjsuVmWShHcumztdW_34cfe159", "存在未结束的报价轮次，无法进行价格分计算！")));

		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publishSupplierEvaGroupResult(String evaluationGroupType, List<SupplierVO> supplierList) {

		// 先获取任务ID
		String evaTaskId = supplierList.get(0).getJudgesTaskItemId();
		PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(evaTaskId);
		Assert.isTrue("0".equals(evaExpertTask.getEvaGroupStatus()), I18nUtil.translate("i18n_field_xiTVBUBW_c617f2da","不允许重复评标！"));
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList = getRegulationResultList(supplierList, evaExpertTask);

		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaExpertTask.getEvaGroupId());
		// 价格评审组且计算方式为1时，按评审组权重计算加权得分
		if (evaluationGroupVO.getGroupType().equals(TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue())) {
			PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
			if ("1".equals(priceRegulationInfo.getCalType())) {

				for(PurchaseTenderProjectBidEvaRegulationResult regulationResult : allRegulationResultList){
					regulationResult.setWeightScore(regulationResult.getScore().multiply(evaluationGroupVO.getWeights()).divide(BigDecimal.valueOf(100),20,BigDecimal.ROUND_HALF_UP));
				}

			}
		}
		checkQuotedPrice(evaExpertTask);

		evaExpertTask.setEvaGroupStatus("1");
		List<PurchaseTenderProjectBidEvaRegulationResult> bidEvaRegulationResultList = saveOrUpdateResult(allRegulationResultList, evaExpertTask);
		evaExpertTaskService.updateById(evaExpertTask);

		// 校验客观项评分
		checkObjectiveEva(evaExpertTask, evaluationGroupVO, allRegulationResultList);

		// 存在物料评审结果时，更新报价物料的排名和评审价格
		if (CollectionUtil.isNotEmpty(bidEvaRegulationResultList)) {
			List<String> saleMaterialRecordsIdList = bidEvaRegulationResultList.stream().map(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId).collect(Collectors.toList());
			Map<String, PurchaseTenderProjectBidEvaRegulationResult> evaRegulationResultMap = bidEvaRegulationResultList.stream().collect(Collectors.toMap(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId, Function.identity()));
			List<SaleTenderQuoteMaterial> quoteMaterialList = saleQuoteMaterialService.selectByIds(saleMaterialRecordsIdList);
			for (SaleTenderQuoteMaterial saleTenderQuoteMaterial : quoteMaterialList) {
				PurchaseTenderProjectBidEvaRegulationResult regulationResult = evaRegulationResultMap.get(saleTenderQuoteMaterial.getId());
				saleTenderQuoteMaterial.setOrderBy(regulationResult.getOrderBy());
				saleTenderQuoteMaterial.setEvaPrice(regulationResult.getEvaPrice());
			}
			saleQuoteMaterialService.updateBatchById(quoteMaterialList, 1000);
		}

		// 如果该评审组所有专家评标完成了，那么汇总评标结果
		List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaGroupIdAndStatus(evaExpertTask.getEvaGroupId(), "0", evaExpertTask.getEvaInfoId());
		if (CollectionUtil.isEmpty(evaExpertTaskList)) {
			saveSummaryResult(evaExpertTask);
		}

	}

	private void saveSummaryResult(PurchaseTenderProjectEvaExpertTask evaExpertTask) {
		List<SupplierEvaRankingVO> summaryEvaSupplierResultList = evaRegulationResultService.summaryEvaResult(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId());
		List<PurchaseTenderProjectBidEvaGroupSummaryResult> bidEvaGroupSummaryResultList = new ArrayList<>();
		// 初始化无效供应商列表
		List<String> invalidSupplierAccountList = new ArrayList<>();
		// 组装供应商汇总评标结果
		for (SupplierEvaRankingVO supplierEvaRankingVO : summaryEvaSupplierResultList) {
			PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = new PurchaseTenderProjectBidEvaGroupSummaryResult();
			SupplierEvaRankingVO.EvaGroupSummaryResult evaGroupSummaryResult = supplierEvaRankingVO.getResult().get(evaExpertTask.getEvaGroupId());
			summaryResult.setSupplierAccount(supplierEvaRankingVO.getSupplierAccount());
			summaryResult.setSupplierName(supplierEvaRankingVO.getSupplierName());
			summaryResult.setInvalid(supplierEvaRankingVO.getInvalid());
			summaryResult.setSubpackageId(evaExpertTask.getSubpackageId());
			summaryResult.setEvaInfoId(evaExpertTask.getEvaInfoId());
			summaryResult.setEvaGroupId(evaExpertTask.getEvaGroupId());
			summaryResult.setGroupOrderBy(supplierEvaRankingVO.getGroupOrder());
			summaryResult.setJudgesTaskHeadId(evaExpertTask.getHeadId());
			summaryResult.setTenderProjectId(evaExpertTask.getTenderProjectId());
			summaryResult.setEvaGroupType(evaGroupSummaryResult.getEvaGroupType());
			summaryResult.setScore(evaGroupSummaryResult.getTotalScore());
			summaryResult.setResult(evaGroupSummaryResult.getEvaGroupResult());
			summaryResult.setWeight(evaGroupSummaryResult.getWeight());
			summaryResult.setWeightScore(evaGroupSummaryResult.getWeightScore());
			summaryResult.setOrderBy(evaGroupSummaryResult.getOrderBy());
			summaryResult.setGroupOrderBy(evaGroupSummaryResult.getGroupOrder());
			summaryResult.setTotalQuote(evaGroupSummaryResult.getTotalQuote());
			summaryResult.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
			summaryResult.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
			summaryResult.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

			if ("1".equals(supplierEvaRankingVO.getInvalid())) {
				invalidSupplierAccountList.add(supplierEvaRankingVO.getSupplierAccount());
			}

			bidEvaGroupSummaryResultList.add(summaryResult);
		}
		// 更新供应商无效状态
		tenderProjectSupplierService.updateInvalidStatusByMainId(evaExpertTask.getEvaInfoId(), invalidSupplierAccountList);
		supplierResultService.updateInvalidStatusByMainId(evaExpertTask.getEvaInfoId(), invalidSupplierAccountList);

		// 删除旧的汇总结果后重新保存
		evaGroupSummaryResultService.deleteByMainId(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId());
		evaGroupSummaryResultService.saveBatch(bidEvaGroupSummaryResultList);
	}

	private void checkObjectiveEva(PurchaseTenderProjectEvaExpertTask evaExpertTask, PurchaseTenderEvaluationGroupVO evaluationGroupVO, List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList) {
		List<PurchaseTenderProjectEvaExpertTask> expertTaskList = evaExpertTaskService.selectByEvaGroupIdAndStatus(evaExpertTask.getEvaGroupId(), "1", evaExpertTask.getEvaInfoId());
		PurchaseTenderProjectEvaExpertTask expertTask = expertTaskList.get(0);
		String jugesAccount = expertTask.getJudgesElsAccount() + "_" + expertTask.getJudgesElsSubAccount();
		List<PurchaseTenderProjectBidEvaRegulationResult> resultList = evaRegulationResultService.selectByEvaInfoId(evaExpertTask.getEvaInfoId(), evaExpertTask.getEvaGroupId()).stream().filter(result -> jugesAccount.equals(result.getJudgesElsAccount() + "_" + result.getJudgesElsSubAccount())).collect(Collectors.toList());
		List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = evaluationGroupVO.getTenderEvaluationTemplateRegulationInfoList();
		List<String> regulationInfoIdList = regulationInfoList.stream().filter(regulationInfo -> "1".equals(regulationInfo.getObjective())).map(BaseEntity::getId).collect(Collectors.toList());
		if (CollectionUtil.isEmpty(regulationInfoIdList)) {
			return;
		}
		Map<String, PurchaseTenderProjectBidEvaRegulationResult> regulationResultMap = regulationResultList.stream().filter(result -> regulationInfoIdList.contains(result.getRegulationId())).collect(Collectors.toMap(regulationResult -> regulationResult.getRegulationId() + "_" + regulationResult.getSupplierAccount(), Function.identity(), (o1, o2) -> o1));

		resultList = resultList.stream().filter(result -> regulationInfoIdList.contains(result.getRegulationId())).collect(Collectors.toList());
		for (PurchaseTenderProjectBidEvaRegulationResult regulationResult : resultList) {
			PurchaseTenderProjectBidEvaRegulationResult result = regulationResultMap.get(regulationResult.getRegulationId() + "_" + regulationResult.getSupplierAccount());
			if (result == null) {
				continue;
			}
			if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(evaluationGroupVO.getGroupType()) || TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(evaluationGroupVO.getGroupType())) {
				Assert.isTrue(regulationResult.getResult().equals(result.getResult()), I18nUtil.translate("i18n_alert_WWWWWWLqRdWdjsuUUyRTsuIR_5bc8f7c6","[{0}]为客观项，所有专家评审结果需保持一致",new String[]{regulationResult.getRegulationName()}));
			} else {
				Assert.isTrue(regulationResult.getScore().compareTo(result.getScore()) == 0, I18nUtil.translate("i18n_alert_WWWWWWLqRdWdjsuUUyRTsuIR_5bc8f7c6","[{0}]为客观项，所有专家评审结果需保持一致",new String[]{regulationResult.getRegulationName()}));
			}
		}

	}

	private List<PurchaseTenderProjectBidEvaRegulationResult> saveOrUpdateResult(List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList,
																				 PurchaseTenderProjectEvaExpertTask evaExpertTask) {

		evaRegulationResultService.deleteByMainId(evaExpertTask.getEvaGroupId(), evaExpertTask.getId());
		evaRegulationResultService.saveBatch(allRegulationResultList, 1000);

		return allRegulationResultList.stream().filter(result -> StringUtils.isNotBlank(result.getRegulationId()) && StringUtils.isNotBlank(result.getMaterialId())).collect(Collectors.toList());
	}

	/**
	 * 获取供应商全部评标结果
	 *
	 * @param supplierList
	 * @param evaExpertTask
	 * @return
	 */
	private List<PurchaseTenderProjectBidEvaRegulationResult> getRegulationResultList(List<SupplierVO> supplierList,
																					  PurchaseTenderProjectEvaExpertTask evaExpertTask) {
		List<PurchaseTenderProjectBidEvaRegulationResult> allRegulationResultList = new ArrayList<>();
		PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = getPurchaseTenderBidLetterFormatGroup(evaExpertTask.getSubpackageId());
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = evaluationGroupService.queryRegulationInfoByEvaGroupId(evaExpertTask.getEvaGroupId());

		LoginUser loginUser = SysUtil.getLoginUser();
		// 获取供应商评标结果信息，供应商评标结果是每个项下对应多个供应商如果有配件则有多个配件的评审情况，将所有对应供应商项放入到集合进行进一步复制创建
		for (SupplierVO supplierResultVO : supplierList) {
			List<PurchaseTenderProjectBidEvaRegulationResultVO> resultList = supplierResultVO.getBidEvaRegulationResultList();
			// 如果是明细报价，复核组和比价组，则需要找到报价物料表的id
			if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())
					&& (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaluationGroupVO.getGroupType())
					|| TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaluationGroupVO.getGroupType()))) {
				resultList.stream().forEach(bidEvaRegulationResultVo -> {
					List<PurchaseTenderProjectBidEvaRegulationResultVO> supplierMaterialList = bidEvaRegulationResultVo.getSupplierMaterialList();
					List<PurchaseTenderProjectBidEvaRegulationResult> temp = SysUtil.copyProperties(supplierMaterialList, PurchaseTenderProjectBidEvaRegulationResult.class);
					allRegulationResultList.addAll(temp);
				});
			} else {
				List<PurchaseTenderProjectBidEvaRegulationResult> arrayList = SysUtil.copyProperties(resultList, PurchaseTenderProjectBidEvaRegulationResult.class);
				allRegulationResultList.addAll(arrayList);
			}
			// 将评审结果设置id等其他相关参数
			for (PurchaseTenderProjectBidEvaRegulationResult regulationResult : allRegulationResultList) {
				regulationResult.setId(IdWorker.getIdStr());
				regulationResult.setJudgesName(loginUser.getRealname());
				regulationResult.setJudgesElsSubAccount(loginUser.getSubAccount());
				regulationResult.setJudgesElsAccount(loginUser.getElsAccount());
				if (StringUtils.isBlank(regulationResult.getInvalid())) {
					regulationResult.setInvalid("0");
				}
				regulationResult.setJudgesTaskHeadId(evaExpertTask.getHeadId());
				regulationResult.setJudgesTaskItemId(evaExpertTask.getId());
				regulationResult.setEvaInfoId(evaExpertTask.getEvaInfoId());
			}
		}
		return allRegulationResultList;
	}

	@Override
	public boolean isEvaFinish(String evaInfoId) {
		List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
		long count = bidEvaGroupResultList.parallelStream().filter(result -> "0".equals(result.getEvaGroupStatus())).count();
		return count == 0;
	}
}

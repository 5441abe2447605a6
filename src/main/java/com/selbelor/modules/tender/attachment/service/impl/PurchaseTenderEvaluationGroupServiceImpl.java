/*
 * Saves and reads the evaluation groups of a tender attachment head, together with each group's
 * regulation rows and its price-regulation row. addTenderEvaluationInfo stamps every incoming
 * group VO with a fresh id and the head's subpackage, head and project ids, copies that group id
 * onto the group's children, and batch-saves the three lists. The query methods reverse this: they
 * load the groups, bucket the child rows by group id and attach them to VOs. The add and edit
 * entry points save or update the head before writing any children, and both are annotated to roll
 * back on RuntimeException.
 */
package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderEvaluationGroupMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPriceRegulationInfoService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationRegulationInfoService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.NumericUtils;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 评标分组信息
 */
@Service
public class PurchaseTenderEvaluationGroupServiceImpl extends BaseServiceImpl<PurchaseTenderEvaluationGroupMapper, PurchaseTenderEvaluationGroup> implements PurchaseTenderEvaluationGroupService {

	/**
	 * Writes and reads the per-group regulation rows; the rows are linked to their group through
	 * groupId.
	 */
	@Autowired
	private PurchaseTenderEvaluationRegulationInfoService regulationInfoService;
	/**
	 * Writes and reads the price-regulation rows; at most one of them is attached to a group VO
	 * when groups are read.
	 */
	@Autowired
	private PurchaseTenderEvaluationPriceRegulationInfoService priceRegulationInfoService;
	@Autowired
	@Lazy
	private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

	@Override
	public void add(PurchaseTenderEvaluationGroup purchaseTenderEvaluationGroup) {
		baseMapper.insert(purchaseTenderEvaluationGroup);
	}

	@Override
	public void edit(PurchaseTenderEvaluationGroup purchaseTenderEvaluationGroup) {
		// updateById returns the number of affected rows; zero means no row matched, and
		// Assert.isTrue then throws IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(purchaseTenderEvaluationGroup);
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

	@Override
	public void deleteByMainId(String headId) {
		baseMapper.deleteByMainId(headId);
	}

	@Override
	public void addTenderEvaluationInfo(PurchaseTenderProjectAttachmentHead attachmentHead, List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList) {

		// Children from all groups are collected here so that each child table gets a single batch
		// save after the stream finishes; 10 is only the initial capacity.
		List<PurchaseTenderEvaluationRegulationInfo> purchaseTenderEvaluationRegulationInfoList = new ArrayList<>(10);
		List<PurchaseTenderEvaluationPriceRegulationInfo> purchaseTenderEvaluationPriceRegulationInfoList = new ArrayList<>(10);
		// The map lambda changes each VO and appends to the two outer lists as side effects, which
		// is sound only because this is a sequential stream.
		List<PurchaseTenderEvaluationGroup> purchaseTenderEvaluationGroupList = tenderEvaluationInfoVoList.stream()
				.map(tenderEvaluationInfoVo -> {
					// The new id is assigned before the children are handled so each child's
					// groupId can point at it; copyProperties below carries it onto the saved
					// entity, so every save produces new group ids.
					tenderEvaluationInfoVo.setId(IdWorker.getIdStr());
					tenderEvaluationInfoVo.setSubpackageId(attachmentHead.getSubpackageId());
					tenderEvaluationInfoVo.setHeadId(attachmentHead.getId());
					tenderEvaluationInfoVo.setTenderProjectId(attachmentHead.getTenderProjectId());
					tenderEvaluationInfoVo.setDeleted(CommonConstant.DEL_FLAG_0);
					// The group takes its check type from the head, not from the incoming VO.
					tenderEvaluationInfoVo.setCheckType(attachmentHead.getCheckType());

					List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = tenderEvaluationInfoVo.getTenderEvaluationTemplateRegulationInfoList();
					if (CollectionUtil.isNotEmpty(regulationInfoList)) {
						// Each regulation row inherits the head's keys and the group id assigned
						// above, and is marked not deleted.
						for (PurchaseTenderEvaluationRegulationInfo tenderEvaluationRegulationInfo : tenderEvaluationInfoVo.getTenderEvaluationTemplateRegulationInfoList()) {
							tenderEvaluationRegulationInfo.setSubpackageId(attachmentHead.getSubpackageId());
							tenderEvaluationRegulationInfo.setTenderProjectId(attachmentHead.getTenderProjectId());
							tenderEvaluationRegulationInfo.setHeadId(attachmentHead.getId());
							tenderEvaluationRegulationInfo.setGroupId(tenderEvaluationInfoVo.getId());
							tenderEvaluationRegulationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
							purchaseTenderEvaluationRegulationInfoList.add(tenderEvaluationRegulationInfo);
						}
					}

					PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = tenderEvaluationInfoVo.getTenderEvaluationTemplatePriceRegulationInfo();
					if (null != priceRegulationInfo) {
						// All four score strings must pass NumericUtils.isNumeric. The first
						// failure throws inside the stream, before any saveBatch call, so this
						// method writes no group or child row in that case.
						Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getAboveScore()), I18nUtil.translate("i18n_alert_suBxUtruWWVWWWzsnWTLWRmK_16af42a6", "报价每高于基准价1%扣【x】分中的x需为数值格式"));
						Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getBelowScore()), I18nUtil.translate("i18n_alert_suBnUtruWWVWWWzsnWTLWRmK_7c4e201c", "报价每低于基准价1%扣【x】分中的x需为数值格式"));
						Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getMostScore()), I18nUtil.translate("i18n_alert_eOVRWWWzsnWTLWRmK_314933d3", "最多扣至【x】分中的x需为数值格式"));
						Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getLowestScore()), I18nUtil.translate("i18n_alert_enVRWWWzsnWTLWRmK_503f8f1f", "最低扣至【x】分中的x需为数值格式"));
						priceRegulationInfo.setSubpackageId(attachmentHead.getSubpackageId());
						priceRegulationInfo.setTenderProjectId(attachmentHead.getTenderProjectId());
						priceRegulationInfo.setHeadId(attachmentHead.getId());
						priceRegulationInfo.setGroupId(tenderEvaluationInfoVo.getId());
						priceRegulationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
						purchaseTenderEvaluationPriceRegulationInfoList.add(priceRegulationInfo);
					}

					// Only the group entity is returned from the map step; the children are saved
					// from the outer lists.
					PurchaseTenderEvaluationGroup purchaseTenderEvaluationGroup = new PurchaseTenderEvaluationGroup();
					BeanUtils.copyProperties(tenderEvaluationInfoVo, purchaseTenderEvaluationGroup);
					return purchaseTenderEvaluationGroup;
				}).collect(Collectors.toList());

		// Groups are saved first, then regulation rows, then price-regulation rows, each in
		// batches of up to 2000; an empty input list yields three empty lists.
		this.saveBatch(purchaseTenderEvaluationGroupList, 2000);
		regulationInfoService.saveBatch(purchaseTenderEvaluationRegulationInfoList, 2000);
		priceRegulationInfoService.saveBatch(purchaseTenderEvaluationPriceRegulationInfoList, 2000);
	}

	@Override
	public List<PurchaseTenderEvaluationGroupVO> queryPurchaseTenderEvaluationInfoVo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHand) {
		// 获取子表数据
		List<PurchaseTenderEvaluationGroup> evaluationInfoList = baseMapper.selectByMainId(purchaseTenderProjectAttachmentHand.getId());
		// When the head has no groups, a new empty list is returned and no child queries are made.
		if (CollectionUtil.isEmpty(evaluationInfoList)) {
			return new ArrayList<>();
		}
		List<String> groupIds = evaluationInfoList.stream().map(ParentEntity::getId).collect(Collectors.toList());
		// 评标分组细则信息list
		List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = regulationInfoService.selectBatchIds(groupIds);
		// The rows returned for the group ids are bucketed by groupId; the parallel stream still
		// produces a single complete map through groupingBy.
		Map<String, List<PurchaseTenderEvaluationRegulationInfo>> regulationInfoListMap = regulationInfoList.parallelStream()
				.collect(Collectors.groupingBy(PurchaseTenderEvaluationRegulationInfo::getGroupId));

		List<PurchaseTenderEvaluationPriceRegulationInfo> priceRegulationInfoList = priceRegulationInfoService.selectBatchIds(groupIds);
		Map<String, List<PurchaseTenderEvaluationPriceRegulationInfo>> priceRegulationInfoListMap = priceRegulationInfoList.parallelStream()
				.collect(Collectors.groupingBy(PurchaseTenderEvaluationPriceRegulationInfo::getGroupId));

		// SysUtil.copyProperties turns the group entities into VOs in one call; the children are
		// attached in the loop below.
		List<PurchaseTenderEvaluationGroupVO> voList = SysUtil.copyProperties(evaluationInfoList, PurchaseTenderEvaluationGroupVO.class);
		voList.stream().forEach(evaluationInfo -> {
			// A group with no regulation rows gets null from the map, so its VO list is set to
			// null rather than to an empty list.
			List<PurchaseTenderEvaluationRegulationInfo> regulationInfos = regulationInfoListMap.get(evaluationInfo.getId());
			evaluationInfo.setTenderEvaluationTemplateRegulationInfoList(regulationInfos);
			List<PurchaseTenderEvaluationPriceRegulationInfo> priceRegulationInfos = priceRegulationInfoListMap.get(evaluationInfo.getId());
			// Only the first price row is used. For example, if group G has two price rows, the VO
			// gets the first one and the second is not exposed.
			if (priceRegulationInfos != null && priceRegulationInfos.size() > 0) {
				PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = priceRegulationInfos.get(0);
				evaluationInfo.setTenderEvaluationTemplatePriceRegulationInfo(priceRegulationInfo);
			}
		});
		return voList;
	}

	@Override
	public List<PurchaseTenderEvaluationGroup> queryEvaGroupBySubpackageId(String subpackageId) {
		// The check type, process type and current step come from TenderFlagInjectionContext and
		// are passed to the mapper together with the subpackage id.
		String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
		String processType = TenderFlagInjectionContext.getTenderProcessType();
		String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
		return baseMapper.selectBySubpackageId(subpackageId, tenderCheckType, processType, currentStep);
	}

	@Override
	public PurchaseTenderEvaluationGroupVO queryRegulationInfoByEvaGroupId(String evaGroupId) {
		// If no group has this id, getById returns null and the later
		// evaluationGroup.getGroupType() call throws NullPointerException.
		PurchaseTenderEvaluationGroup evaluationGroup = this.getById(evaGroupId);
		PurchaseTenderEvaluationGroupVO evaluationGroupVO = SysUtil.copyProperties(evaluationGroup, PurchaseTenderEvaluationGroupVO.class);
		// 查询细则信息
		if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(evaluationGroup.getGroupType())
				|| TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(evaluationGroup.getGroupType())) {
			// Price-review and price-comparison groups load only their price-regulation rows and
			// keep the first; every other group type takes the branch below instead.
			List<PurchaseTenderEvaluationPriceRegulationInfo> priceRegulationInfoList = priceRegulationInfoService.selectByMainId(evaluationGroup.getId());
			// The isEmpty check assumes that selectByMainId returns a list and never null.
			if (!priceRegulationInfoList.isEmpty()) {
				PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = priceRegulationInfoList.get(0);
				evaluationGroupVO.setTenderEvaluationTemplatePriceRegulationInfo(priceRegulationInfo);
			}
		} else {
			// Non-price groups get their full regulation list, and their price-regulation field
			// stays unset.
			List<PurchaseTenderEvaluationRegulationInfo> regulationInfoList = regulationInfoService.selectByMainId(evaluationGroup.getId());
			evaluationGroupVO.setTenderEvaluationTemplateRegulationInfoList(regulationInfoList);
		}
		return evaluationGroupVO;
	}

	@Override
	public PurchaseTenderProjectAttachmentHeadViewVO queryEvaluationGroup(String subpackageId) {
		PurchaseTenderProjectAttachmentHeadViewVO headViewVO = new PurchaseTenderProjectAttachmentHeadViewVO();
		// The head is found by subpackage id and its properties are copied onto the view; its
		// groups are then loaded by the head's own id.
		PurchaseTenderProjectAttachmentHead attachmentHead = this.attachmentHeadService.getAttachmentHeadBySubpackageId(subpackageId);
		BeanUtils.copyProperties(attachmentHead, headViewVO);
		List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList = this.queryPurchaseTenderEvaluationInfoVo(attachmentHead);
		headViewVO.setTenderEvaluationInfoVoList(evaluationGroupVOList);
		return headViewVO;
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addEvaluationGroup(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList) {
		// The head is saved or updated first, so its id is set before addTenderEvaluationInfo
		// copies it onto the groups and child rows.
		this.attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		this.addTenderEvaluationInfo(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void editEvaluationGroup(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList) {
		// Edit replaces everything: after saving the head, it deletes the existing groups,
		// regulation rows and price rows by subpackage id, then inserts the new set with fresh
		// ids.
		this.attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		this.deleteByMainId(purchaseTenderProjectAttachmentHead.getSubpackageId());
		this.regulationInfoService.deleteByMainId(purchaseTenderProjectAttachmentHead.getSubpackageId());
		this.priceRegulationInfoService.deleteByMainId(purchaseTenderProjectAttachmentHead.getSubpackageId());
		// A RuntimeException here, such as a failed numeric score check, falls under the rollback
		// rule, so the deletions above are undone along with it.
		this.addTenderEvaluationInfo(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
	}

}

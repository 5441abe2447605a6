/*
 * Saves and reloads a clarification's bid-letter format group, which is spread over four tables:
 * one group row, its bid letters, one price-openings template per letter, and the quote material
 * rows. addTenderBidLetter flattens a group VO into these tables. It stamps every child with the
 * group's subpackage, project, head and clarification ids, links materials to their letter and
 * template through ids assigned in memory, then batch-saves the lists. queryBidLetterFormatGroup
 * rebuilds the VO for a main id by attaching each letter's matching template and regrouping its
 * materials by quote field. deleteByMainId clears all four tables by that same main id.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationBidLetterFormatGroup;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationBidLetterFormatGroupMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationBidLetterFormatGroupService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationPriceOpeningsTemplateService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationQuoteMaterialService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationTenderBidLetterService;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationBidLetterFormatGroupVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationQuoteMaterialDataVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderClarificationBidLetterVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 答疑寻源投标函格式组
 */
@Service
public class PurchaseClarificationBidLetterFormatGroupServiceImpl extends BaseServiceImpl<PurchaseClarificationBidLetterFormatGroupMapper, PurchaseClarificationBidLetterFormatGroup> implements PurchaseClarificationBidLetterFormatGroupService {
	
	/**
	 * Child bid letters; they are selected and deleted by the same main id as the group row.
	 */
	@Autowired
	private PurchaseClarificationTenderBidLetterService clarificationBidLetterService;
	
	/**
	 * Price-openings templates; each points to its bid letter through bidLetterId and is matched
	 * to letters in memory when queried.
	 */
	@Autowired
	private PurchaseClarificationPriceOpeningsTemplateService clarificationPriceOpeningsService;
	
	/**
	 * Quote material rows; each carries both the bidLetterId and the priceOpeningsId set in
	 * addTenderBidLetter.
	 */
	@Autowired
	private PurchaseClarificationQuoteMaterialService clarificationQuoteMaterialService;
	
	@Override
	public List<PurchaseClarificationBidLetterFormatGroup> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// All four deletions key on the same main id, not on group or letter ids, so related rows
		// go even where no group link was stored.
		baseMapper.deleteByMainId(mainId);
		clarificationBidLetterService.deleteByMainId(mainId);
		clarificationPriceOpeningsService.deleteByMainId(mainId);
		clarificationQuoteMaterialService.deleteByMainId(mainId);
	}

	@Override
	public PurchaseClarificationBidLetterFormatGroupVO queryBidLetterFormatGroup(String mainId) {
		
		// The group and its three child lists are each loaded by main id with separate queries and
		// then joined in memory.
		List<PurchaseClarificationBidLetterFormatGroup> letterFormatGroupList = this.selectByMainId(mainId);
		if (letterFormatGroupList.isEmpty()) {
			// No group row means null rather than an empty VO, so callers must check for null.
			return null;
		}
		PurchaseClarificationBidLetterFormatGroupVO groupVo = new PurchaseClarificationBidLetterFormatGroupVO();
		// Only the first group row is used; any further rows for the main id are ignored.
		PurchaseClarificationBidLetterFormatGroup bidLetterFormatGroup = letterFormatGroupList.get(0);
		BeanUtils.copyProperties(bidLetterFormatGroup, groupVo);
		List<PurchaseClarificationTenderBidLetter> clarificationBidLetterList = clarificationBidLetterService.selectByMainId(mainId);
		if (CollectionUtil.isEmpty(clarificationBidLetterList)) {
			// With no bid letters the VO carries only group fields, and its letter list is never
			// set.
			return groupVo;
		}
		// 查询各个标段的 开标模板
		List<PurchaseClarificationPriceOpeningsTemplate> openingsTemplateList = clarificationPriceOpeningsService.selectByMainId(mainId);
		// 价格标准信息-单项信息
		List<PurchaseClarificationQuoteMaterial> clarificationQuoteMaterialList = clarificationQuoteMaterialService.selectByMainId(mainId);
		// Grouping once by bidLetterId turns each letter's material lookup into a map get; every
		// material must have a non-null bidLetterId, as groupingBy rejects null keys.
		Map<String, List<PurchaseClarificationQuoteMaterial>> materialDataAllGroupByBidLetterId = clarificationQuoteMaterialList.stream().collect(Collectors.groupingBy(PurchaseTenderQuoteMaterial::getBidLetterId));
		List<PurchaseTenderClarificationBidLetterVO> bidLetterVoList = clarificationBidLetterList.stream().map(bidLetter -> {
			PurchaseTenderClarificationBidLetterVO bidLetterVO = new PurchaseTenderClarificationBidLetterVO();
			BeanUtils.copyProperties(bidLetter, bidLetterVO);
			// 每一个 标段 开标模板
			if (CollectionUtil.isNotEmpty(openingsTemplateList)) {
				// Templates are filtered per letter by id, and only the first match is used when
				// several share a letter.
				List<PurchaseClarificationPriceOpeningsTemplate> priceOpeningsList = openingsTemplateList.stream().filter(priceOpening -> bidLetter.getId().equals(priceOpening.getBidLetterId())).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(priceOpeningsList)) {
					PurchaseClarificationPriceOpeningsTemplate priceOpeningsTemplate = priceOpeningsList.get(0);
					bidLetterVO.setPriceOpenings(priceOpeningsTemplate);
					// The template's custom field model is copied onto the letter VO because the
					// column titles below are read from it.
					bidLetterVO.setCustomizeFieldData(priceOpeningsTemplate.getCustomizeFieldData());
					bidLetterVO.setCustomizeFieldModel(priceOpeningsTemplate.getCustomizeFieldModel());
				}
			}
			// 每一个 标段的 报价 物料项
			List<PurchaseClarificationQuoteMaterial> quoteMaterialList = materialDataAllGroupByBidLetterId.get(bidLetter.getId());
			// 把单项信息根据quoteField列分组
			if (CollectionUtil.isNotEmpty(quoteMaterialList)) {
				List<PurchaseClarificationQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
				// Materials are regrouped into one column per quoteField; for example fields
				// price, price, tax give a price column with two rows and a tax column with one.
				// Column order follows the map's key order, not input order.
				Map<String, List<PurchaseClarificationQuoteMaterial>> materialDataAllGroupByQuoteField = quoteMaterialList.stream().collect(Collectors.groupingBy(PurchaseTenderQuoteMaterial::getQuoteField));
				for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
					PurchaseClarificationQuoteMaterialDataVO purchaseQuoteMaterialDataVO = new PurchaseClarificationQuoteMaterialDataVO();
					purchaseQuoteMaterialDataVO.setField(quoteField);
					// The column model JSON is parsed again for every field; a field with no
					// matching column entry gets no title.
					List<CustomColumnModel> columnModelList = FastJsonUtils.toList(bidLetterVO.getCustomizeFieldModel(), CustomColumnModel.class);
					if (CollectionUtil.isNotEmpty(columnModelList)) {
						for (CustomColumnModel customColumnModel : columnModelList) {
							if (quoteField.equals(customColumnModel.getField())) {
								purchaseQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
								break;
							}
						}
					}
					List<PurchaseClarificationQuoteMaterial> materialList = materialDataAllGroupByQuoteField.get(quoteField);
					purchaseQuoteMaterialDataVO.setMaterialDataList(materialList);
					quoteColumnList.add(purchaseQuoteMaterialDataVO);
				}
				bidLetterVO.setQuoteColumnList(quoteColumnList);
			}
			return bidLetterVO;
		}).collect(Collectors.toList());
		// The letter list is set only after every letter has been mapped, including those with no
		// template or materials.
		groupVo.setTenderBidTetterVoList(bidLetterVoList);
		return groupVo;
	}

	@Override
	public List<PurchaseClarificationTenderBidLetter> queryTenderBidLetterList(String clarificationId) {
		return clarificationBidLetterService.queryPurchaseTenderBidLetter(clarificationId);
	}

	@Override
	public List<PurchaseClarificationPriceOpeningsTemplate> selectByBidLetterIdList(List<String> bidLetterIdList) {
		return clarificationPriceOpeningsService.selectByBidLetterIds(bidLetterIdList);
	}

	/**
	 * Marked to roll back on RuntimeException, which covers the group insert and the three batch
	 * saves at the end.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void addTenderBidLetter(PurchaseClarificationBidLetterFormatGroupVO bidLetterFormatGroupVo) {
		// The deleted flag is set on the VO before copying, so the inserted group row carries it.
		bidLetterFormatGroupVo.setDeleted(CommonConstant.DEL_FLAG_0);
		PurchaseClarificationBidLetterFormatGroup bidLetterFormatGroup = SysUtil.copyProperties(bidLetterFormatGroupVo, PurchaseClarificationBidLetterFormatGroup.class);
		// The group is inserted before the loop because each letter is linked to
		// bidLetterFormatGroup.getId().
		baseMapper.insert(bidLetterFormatGroup);
		// The letter list must be non-null, because the loop dereferences it without a check.
		List<PurchaseTenderClarificationBidLetterVO> tenderBidLetterVoList = bidLetterFormatGroupVo.getTenderBidTetterVoList();
		List<PurchaseClarificationPriceOpeningsTemplate> priceOpeningsList = new ArrayList<>(10);
		List<PurchaseClarificationTenderBidLetter> tenderBidLetterList = new ArrayList<>();
		List<PurchaseClarificationQuoteMaterial> materialDataAllList = new ArrayList<>();
		for (PurchaseTenderClarificationBidLetterVO tenderBidLetterVo : tenderBidLetterVoList) {
			PurchaseClarificationTenderBidLetter tenderBidLetter = SysUtil.copyProperties(tenderBidLetterVo, PurchaseClarificationTenderBidLetter.class);
			// An existing letter id is kept; otherwise a new id string is generated here, before
			// the template and materials copy it.
			if (tenderBidLetter.getId() == null) {
				tenderBidLetter.setId(IdWorker.getIdStr());
			}
			tenderBidLetter.setSubpackageId(bidLetterFormatGroupVo.getSubpackageId());
			tenderBidLetter.setTenderProjectId(bidLetterFormatGroupVo.getTenderProjectId());
			tenderBidLetter.setHeadId(bidLetterFormatGroupVo.getHeadId());
			tenderBidLetter.setClarificationId(bidLetterFormatGroupVo.getClarificationId());
			tenderBidLetter.setQuoteColumnSource(bidLetterFormatGroupVo.getQuoteColumnSource());
			tenderBidLetter.setDeleted(CommonConstant.DEL_FLAG_0);
			tenderBidLetter.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
			tenderBidLetter.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
			// Only when both check type and process type are "1" does a format type other than
			// OTHER become the letter's current step.
			if ("1".equals(TenderFlagInjectionContext.getTenderCheckType()) && "1".equals(TenderFlagInjectionContext.getTenderProcessType())) {
				String formatType = tenderBidLetter.getFormatType();
				if (!BidLetterFormatTypeEnum.OTHER.getValue().equals(formatType)) {
					tenderBidLetter.setCurrentStep(formatType);
				}
			}
			tenderBidLetter.setGroupId(bidLetterFormatGroup.getId());
			tenderBidLetterList.add(tenderBidLetter);
			// Every letter must carry a price-openings template; a null one throws here.
			PurchaseClarificationPriceOpeningsTemplate tenderPriceOpenings = tenderBidLetterVo.getPriceOpenings();
			// Unlike the letter id, a template id that is empty or only whitespace is also
			// replaced.
			if (StringUtils.isBlank(tenderPriceOpenings.getId())) {
				tenderPriceOpenings.setId(IdWorker.getIdStr());
			}
			tenderPriceOpenings.setSubpackageId(bidLetterFormatGroupVo.getSubpackageId());
			tenderPriceOpenings.setTenderProjectId(bidLetterFormatGroupVo.getTenderProjectId());
			tenderPriceOpenings.setHeadId(bidLetterFormatGroupVo.getHeadId());
			tenderPriceOpenings.setClarificationId(bidLetterFormatGroupVo.getClarificationId());
			// The template is linked to the letter only after the letter's id is final.
			tenderPriceOpenings.setBidLetterId(tenderBidLetter.getId());
			tenderPriceOpenings.setDeleted(CommonConstant.DEL_FLAG_0);
			priceOpeningsList.add(tenderPriceOpenings);
			// 标段的每个项信息进行数据拼装
			List<PurchaseClarificationQuoteMaterialDataVO> quoteColumnList = tenderBidLetterVo.getQuoteColumnList();
			// A letter without quote columns is still saved together with its template, but adds
			// no materials.
			if (CollectionUtil.isEmpty(quoteColumnList)) {
				continue;
			}
			for (PurchaseClarificationQuoteMaterialDataVO purchaseQuoteMaterialDataVO : quoteColumnList) {
				List<PurchaseClarificationQuoteMaterial> materialDataList = purchaseQuoteMaterialDataVO.getMaterialDataList();
				if (CollectionUtil.isEmpty(materialDataList)) {
					continue;
				}
				materialDataList.stream().forEach(materialData -> {
					// Material ids are always regenerated, unlike letter and template ids, so
					// saving the same VO twice inserts new material rows.
					materialData.setId(IdWorker.getIdStr());
					materialData.setQuoteColumnSource(bidLetterFormatGroupVo.getQuoteColumnSource());
					materialData.setSubpackageId(bidLetterFormatGroupVo.getSubpackageId());
					materialData.setTenderProjectId(bidLetterFormatGroupVo.getTenderProjectId());
					materialData.setHeadId(bidLetterFormatGroupVo.getHeadId());
					materialData.setClarificationId(bidLetterFormatGroupVo.getClarificationId());
					// Back-links use the ids assigned above, so materials point to rows that are
					// saved in the same call.
					materialData.setPriceOpeningsId(tenderPriceOpenings.getId());
					materialData.setBidLetterId(tenderBidLetter.getId());
					materialData.setDeleted(CommonConstant.DEL_FLAG_0);
					materialData.setElsAccount(bidLetterFormatGroupVo.getElsAccount());
					// Title and field come from the column VO, which is how
					// queryBidLetterFormatGroup can rebuild the columns later by grouping on
					// quoteField.
					materialData.setQuoteTitle(purchaseQuoteMaterialDataVO.getTitle());
					materialData.setQuoteField(purchaseQuoteMaterialDataVO.getField());
				});
				materialDataAllList.addAll(materialDataList);
			}
		}
		// All three lists are saved in batches of 1000, in the order letters, templates,
		// materials; the links between them were already set in memory.
		clarificationBidLetterService.saveBatch(tenderBidLetterList,1000);
		clarificationPriceOpeningsService.saveBatch(priceOpeningsList,1000);
		clarificationQuoteMaterialService.saveBatch(materialDataAllList,1000);
		
	}

}

/*
 * Stores and loads a tender attachment's bid letter format group together with its bid letters,
 * one price-openings template per letter, and quote material rows. Writes go top-down: the
 * attachment head supplies the subpackage, project and head ids, and the group is inserted to get
 * its id. Each letter, template and material row is then stamped with its parents' ids before the
 * three lists are batch-saved. An edit saves the head, deletes the group, letter, template and
 * material rows under the head id, and adds the whole tree again. Reads rebuild the tree from a
 * head's first group, matching templates and materials back to letters by letter id and regrouping
 * materials into quote columns by field.
 */
package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderBidLetterFormatGroupMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderPriceOpeningsTemplateService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseQuoteMaterialDataVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 投标函格式组
 */
@Service
public class PurchaseTenderBidLetterFormatGroupServiceImpl extends BaseServiceImpl<PurchaseTenderBidLetterFormatGroupMapper, PurchaseTenderBidLetterFormatGroup> implements PurchaseTenderBidLetterFormatGroupService {

	/**
	 * Injected as a lazy proxy, so the head service bean is resolved on its first call rather than
	 * when this service is built; it is used to save heads and to find a head by subpackage.
	 */
	@Autowired
	@Lazy
	private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;
	@Autowired
	private PurchaseTenderBidLetterService bidLetterService;
	@Autowired
	private PurchaseTenderPriceOpeningsTemplateService priceOpeningsTemplateService;

    @Autowired
    private PurchaseTenderQuoteMaterialService quoteMaterialService;

	@Override
	public void add(PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup) {
		baseMapper.insert(purchaseTenderBidLetterFormatGroup);
	}

	@Override
	public void edit(PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup) {
		// updateById returns the affected row count; zero means no row matched the entity, and
		// Assert.isTrue then throws IllegalArgumentException with the translated message asking
		// the user to refresh and resubmit.
		int count = baseMapper.updateById(purchaseTenderBidLetterFormatGroup);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
		// Groups and quote material rows are both removed by the head id; bid letters and
		// price-openings templates are left alone here, so editBidLetterFormatGroup deletes them
		// separately.
		baseMapper.deleteByMainId(headId);
		//一并删除表格数据
        quoteMaterialService.deleteByMainId(headId);
	}

	/**
	 * Inserts one group and builds the letter, template and material rows in memory, saving them
	 * in three batches at the end; ids are assigned before saving because each child row stores
	 * its parent's id. The passed VO is itself changed: it gets the head's subpackage, project and
	 * head ids and the not-deleted flag before being copied into the entity.
	 */
	@Override
	public void addTenderBidLetter(PurchaseTenderProjectAttachmentHead attachmentHead,
			PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVo) {
		bidLetterFormatGroupVo.setSubpackageId(attachmentHead.getSubpackageId());
		bidLetterFormatGroupVo.setTenderProjectId(attachmentHead.getTenderProjectId());
		bidLetterFormatGroupVo.setHeadId(attachmentHead.getId());
		bidLetterFormatGroupVo.setDeleted(CommonConstant.DEL_FLAG_0);
		PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = SysUtil.copyProperties(bidLetterFormatGroupVo,PurchaseTenderBidLetterFormatGroup.class);
		// The insert fills in the group's id on the entity, and the loop below writes that id into
		// each letter's groupId.
		baseMapper.insert(bidLetterFormatGroup);
		List<PurchaseTenderBidLetterVO> tenderBidLetterVoList = bidLetterFormatGroupVo.getTenderBidTetterVoList();
		List<PurchaseTenderPriceOpeningsTemplate> priceOpeningsList = new ArrayList<>(10);
		List<PurchaseTenderBidLetter> tenderBidLetterList = new ArrayList<>();
		List<PurchaseTenderQuoteMaterial> materialDataAllList = new ArrayList<>();
		for (PurchaseTenderBidLetterVO tenderBidLetterVo : tenderBidLetterVoList) {
			PurchaseTenderBidLetter tenderBidLetter = SysUtil.copyProperties(tenderBidLetterVo,PurchaseTenderBidLetter.class);
			// A letter id from the VO is kept, so re-adding after an edit reuses it; only null is
			// replaced here, while the template below also replaces empty or whitespace ids.
			if (tenderBidLetter.getId()==null){
				tenderBidLetter.setId(IdWorker.getIdStr());
			}
			tenderBidLetter.setSubpackageId(attachmentHead.getSubpackageId());
			tenderBidLetter.setTenderProjectId(attachmentHead.getTenderProjectId());
			tenderBidLetter.setHeadId(attachmentHead.getId());
			tenderBidLetter.setQuoteColumnSource(bidLetterFormatGroupVo.getQuoteColumnSource());
			tenderBidLetter.setDeleted(CommonConstant.DEL_FLAG_0);
			tenderBidLetter.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
			tenderBidLetter.setCheckType(attachmentHead.getCheckType());
			// Example: with check type "1" and process type "1", a letter of format type "2" gets
			// current step "2"; a letter of the OTHER format type, or any other check/process
			// pair, keeps whatever current step the VO carried.
			if ("1".equals(attachmentHead.getCheckType()) && "1".equals(TenderFlagInjectionContext.getTenderProcessType())) {
				String formatType = tenderBidLetter.getFormatType();
				if (!BidLetterFormatTypeEnum.OTHER.getValue().equals(formatType)) {
					tenderBidLetter.setCurrentStep(formatType);
				}
			}
			// 保存格式组id
			tenderBidLetter.setGroupId(bidLetterFormatGroup.getId());
            //添加主表，再添加子表
            tenderBidLetterList.add(tenderBidLetter);
			// The template object is taken from the VO as is, so the ids set below are also seen
			// by the caller; a null, empty or whitespace id gets a fresh one.
			PurchaseTenderPriceOpeningsTemplate tenderPriceOpenings = tenderBidLetterVo.getPriceOpenings();
			if(StringUtils.isBlank(tenderPriceOpenings.getId())){
				tenderPriceOpenings.setId(IdWorker.getIdStr());
			}
			tenderPriceOpenings.setSubpackageId(attachmentHead.getSubpackageId());
			tenderPriceOpenings.setTenderProjectId(attachmentHead.getTenderProjectId());
			tenderPriceOpenings.setHeadId(attachmentHead.getId());
			tenderPriceOpenings.setBidLetterId(tenderBidLetter.getId());
			tenderPriceOpenings.setDeleted(CommonConstant.DEL_FLAG_0);
			priceOpeningsList.add(tenderPriceOpenings);
			List<PurchaseQuoteMaterialDataVO> quoteColumnList = tenderBidLetterVo.getQuoteColumnList();
			// A letter with no quote columns still gets its letter and template rows; only the
			// material rows are skipped.
			if(CollectionUtil.isEmpty(quoteColumnList)){
				continue;
			}
			for (PurchaseQuoteMaterialDataVO purchaseQuoteMaterialDataVO : quoteColumnList) {
				List<PurchaseTenderQuoteMaterial> materialDataList = purchaseQuoteMaterialDataVO.getMaterialDataList();
				if (CollectionUtil.isEmpty(materialDataList)){
					continue;
				}
				// Every material row gets a new id even if it had one, and is tied to both its
				// template and its letter; the column's title and field are copied onto each row,
				// flattening columns into rows that the query method regroups by field.
				materialDataList.stream().forEach(materialData->{
					materialData.setId(IdWorker.getIdStr());
					materialData.setQuoteColumnSource(bidLetterFormatGroupVo.getQuoteColumnSource());
					materialData.setSubpackageId(attachmentHead.getSubpackageId());
                    materialData.setTenderProjectId(attachmentHead.getTenderProjectId());
                    materialData.setHeadId(attachmentHead.getId());
					materialData.setPriceOpeningsId(tenderPriceOpenings.getId());
					materialData.setBidLetterId(tenderBidLetter.getId());
					materialData.setDeleted(CommonConstant.DEL_FLAG_0);
                    materialData.setElsAccount(attachmentHead.getElsAccount());
					materialData.setQuoteTitle(purchaseQuoteMaterialDataVO.getTitle());
					materialData.setQuoteField(purchaseQuoteMaterialDataVO.getField());
				});
				materialDataAllList.addAll(materialDataList);
			}
		}
		// 批量保存子表
		bidLetterService.saveBatch(tenderBidLetterList,1000);
		priceOpeningsTemplateService.saveBatch(priceOpeningsList,1000);
		quoteMaterialService.saveBatch(materialDataAllList,1000);
	}

	/**
	 * Updates the group in place and rebuilds the letter, template and material rows from the VO.
	 * Unlike addTenderBidLetter, it sets no deleted flag, process type or check type on letters,
	 * keeps existing material ids, and takes the template's subpackage and project ids from the
	 * letter rather than the head.
	 */
	@Override
	public void updateTenderBidLetter(PurchaseTenderProjectAttachmentHead attachmentHead, PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo) {
		PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup = new PurchaseTenderBidLetterFormatGroup();
		BeanUtils.copyProperties(tenderBidLetterFormatGroupVo,purchaseTenderBidLetterFormatGroup);
		updateById(purchaseTenderBidLetterFormatGroup);
		List<PurchaseTenderBidLetterVO> tenderBidLetterVoList = tenderBidLetterFormatGroupVo.getTenderBidTetterVoList();
		List<PurchaseTenderPriceOpeningsTemplate> priceOpeningsList = new ArrayList<>(10);
		List<PurchaseTenderBidLetter> tenderBidLetterList = new ArrayList<>();
		List<PurchaseTenderQuoteMaterial> materialDataAllList = new ArrayList<>();
		for (PurchaseTenderBidLetterVO tenderBidLetterVo : tenderBidLetterVoList) {
			PurchaseTenderBidLetter tenderBidLetter = new PurchaseTenderBidLetter();
			BeanUtils.copyProperties(tenderBidLetterVo,tenderBidLetter);
			// Here an empty id, not only null, gets a fresh id before the template and materials
			// refer to it.
			if(StringUtils.isEmpty(tenderBidLetter.getId())){
				//添加主表，再添加子表
				tenderBidLetter.setId(IdWorker.getIdStr());
			}
			tenderBidLetterList.add(tenderBidLetter);
			//添加报价表，再添加该报价表对应的价格封面。
			PurchaseTenderPriceOpeningsTemplate tenderPriceOpenings = tenderBidLetterVo.getPriceOpenings();
			tenderPriceOpenings.setHeadId(attachmentHead.getId());
			// 获取主键ID
			tenderPriceOpenings.setBidLetterId(tenderBidLetter.getId());
			tenderPriceOpenings.setSubpackageId(tenderBidLetter.getSubpackageId());
			tenderPriceOpenings.setTenderProjectId(tenderBidLetter.getTenderProjectId());
			priceOpeningsList.add(tenderPriceOpenings);
			List<PurchaseQuoteMaterialDataVO> quoteColumnList = tenderBidLetterVo.getQuoteColumnList();
			// Each letter VO must carry a quote column list, and each column must carry a material
			// list, because neither is checked here; a null one throws NullPointerException.
			for (PurchaseQuoteMaterialDataVO purchaseQuoteMaterialDataVO : quoteColumnList) {
				List<PurchaseTenderQuoteMaterial> materialDataList = purchaseQuoteMaterialDataVO.getMaterialDataList();
				materialDataList.stream().forEach(materialData->{
					materialData.setSubpackageId(attachmentHead.getSubpackageId());
					materialData.setTenderProjectId(attachmentHead.getTenderProjectId());
					materialData.setHeadId(attachmentHead.getId());
					materialData.setBidLetterId(tenderBidLetter.getId());
					materialData.setDeleted(CommonConstant.DEL_FLAG_0);
					materialData.setElsAccount(attachmentHead.getElsAccount());
					materialData.setQuoteTitle(purchaseQuoteMaterialDataVO.getTitle());
					materialData.setQuoteField(purchaseQuoteMaterialDataVO.getField());
				});
				materialDataAllList.addAll(materialDataList);
			}
		}
		// 批量保存子表
		bidLetterService.saveBatch(tenderBidLetterList,1000);
		priceOpeningsTemplateService.saveBatch(priceOpeningsList,1000);
		quoteMaterialService.saveBatch(materialDataAllList,1000);
	}

    /**
     * Returns every group under the head; the query method below uses only the first.
     */
    @Override
    public List<PurchaseTenderBidLetterFormatGroup> selectByMainId(String headId) {
        return baseMapper.selectByMainId(headId);
    }

	@Override
	public List<PurchaseTenderBidLetterFormatGroup> selectByBidLetterId(String bidLetterId) {
		return baseMapper.selectByBidLetterId(bidLetterId);
	}

	@Override
	public PurchaseTenderBidLetterFormatGroupVO queryPurchaseTenderBidLetterFormatGroupVoInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead) {
		// Only the first group found for the head is used; no group gives null, and a group with
		// no letters gives a VO without a letter list.
		List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = selectByMainId(purchaseTenderProjectAttachmentHead.getId());
		if (purchaseTenderBidLetterFormatGroupList.isEmpty() ) {
			return null;
		}
		PurchaseTenderBidLetterFormatGroupVO groupVo = new PurchaseTenderBidLetterFormatGroupVO();
		PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
		BeanUtils.copyProperties(purchaseTenderBidLetterFormatGroup,groupVo);

		// Letters are fetched under the group's id; templates and materials are then fetched in
		// one call each for all letter ids and matched to letters in memory, avoiding a query per
		// letter.
		List<PurchaseTenderBidLetter> PurchaseTenderBidLetters = bidLetterService.selectByMainId(purchaseTenderBidLetterFormatGroup.getId());
		if (CollectionUtil.isEmpty(PurchaseTenderBidLetters)){
			return groupVo;
		}
		List<String> bidLetterIds = PurchaseTenderBidLetters.stream()
				.map(BaseEntity::getId)
				.collect(Collectors.toList());
		List<PurchaseTenderPriceOpeningsTemplate> priceOpenings = priceOpeningsTemplateService.selectByMainIds(bidLetterIds);
		List<PurchaseTenderQuoteMaterial> materialDataAllList = quoteMaterialService.selectByMainIds(bidLetterIds);
		// Collectors.groupingBy throws NullPointerException if any row has a null bidLetterId; a
		// letter with no materials gets no map entry and so no quote column list.
		Map<String, List<PurchaseTenderQuoteMaterial>> materialDataAllGroupByBidLetterId = materialDataAllList.stream()
				.collect(Collectors.groupingBy(PurchaseTenderQuoteMaterial::getBidLetterId));
		List<PurchaseTenderBidLetterVO> bidLetterVoList = PurchaseTenderBidLetters.stream().map(bidLetter -> {
			PurchaseTenderBidLetterVO bidLetterVO = new PurchaseTenderBidLetterVO();
			BeanUtils.copyProperties(bidLetter, bidLetterVO);
			if (CollectionUtil.isNotEmpty(priceOpenings)) {
				// Each letter takes the first template whose bidLetterId matches; that template's
				// customize field data and model are copied onto the letter VO, and the model
				// supplies the column titles below.
				List<PurchaseTenderPriceOpeningsTemplate> priceOpeningsList = priceOpenings.stream().filter(
						priceOpening -> bidLetter.getId().equals(priceOpening.getBidLetterId())).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(priceOpeningsList)) {
					PurchaseTenderPriceOpeningsTemplate purchaseTenderPriceOpeningsTemplate = priceOpeningsList.get(0);
					bidLetterVO.setPriceOpenings(purchaseTenderPriceOpeningsTemplate);
					bidLetterVO.setCustomizeFieldData(purchaseTenderPriceOpeningsTemplate.getCustomizeFieldData());
					bidLetterVO.setCustomizeFieldModel(purchaseTenderPriceOpeningsTemplate.getCustomizeFieldModel());
				}
			}
			List<PurchaseTenderQuoteMaterial> quoteMaterialList = materialDataAllGroupByBidLetterId.get(bidLetter.getId());
			if (CollectionUtil.isNotEmpty(quoteMaterialList)) {
				List<PurchaseQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
				// Rows are regrouped into one quote column per distinct quoteField, with no fixed
				// column order; for example, rows with fields "a", "a", "b" yield two columns, "a"
				// holding two rows and "b" one.
				Map<String, List<PurchaseTenderQuoteMaterial>> materialDataAllGroupByQuoteField = quoteMaterialList.stream()
						.collect(Collectors.groupingBy(PurchaseTenderQuoteMaterial::getQuoteField));
				for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
					PurchaseQuoteMaterialDataVO purchaseQuoteMaterialDataVO = new PurchaseQuoteMaterialDataVO();
					purchaseQuoteMaterialDataVO.setField(quoteField);
				// The column model JSON is parsed again for each field; the first entry whose
				// field equals the quote field gives the title, and with no match the title stays
				// unset.
				List<CustomColumnModel> columnModelList = FastJsonUtils.toList(bidLetterVO.getCustomizeFieldModel(), CustomColumnModel.class);
				if (CollectionUtil.isNotEmpty(columnModelList)) {
					for (CustomColumnModel customColumnModel : columnModelList) {
						if (quoteField.equals(customColumnModel.getField())) {
							purchaseQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
							break;
						}
					}
				}
				List<PurchaseTenderQuoteMaterial> materialList = materialDataAllGroupByQuoteField.get(quoteField);
					purchaseQuoteMaterialDataVO.setMaterialDataList(materialList);
					quoteColumnList.add(purchaseQuoteMaterialDataVO);
				}
				bidLetterVO.setQuoteColumnList(quoteColumnList);
			}
			return bidLetterVO;
		}).collect(Collectors.toList());
		groupVo.setTenderBidTetterVoList(bidLetterVoList);
		return groupVo;
	}

	@Override
	public PurchaseTenderProjectAttachmentHeadViewVO queryBidLetterFormatGroup(String subpackageId) {
		PurchaseTenderProjectAttachmentHeadViewVO headViewVO = new PurchaseTenderProjectAttachmentHeadViewVO();
		// The head found by subpackage id is copied into the view; the attached group tree is null
		// when the head has no group.
		PurchaseTenderProjectAttachmentHead attachmentHead = attachmentHeadService.getAttachmentHeadBySubpackageId(subpackageId);
		BeanUtils.copyProperties(attachmentHead,headViewVO);
		PurchaseTenderBidLetterFormatGroupVO purchaseTenderBidLetterFormatGroupVO = queryPurchaseTenderBidLetterFormatGroupVoInfo(attachmentHead);
		headViewVO.setTenderBidLetterFormatGroupVo(purchaseTenderBidLetterFormatGroupVO);
		return headViewVO;
	}

	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void addBidLetterFormatGroup(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVo) {
		attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		addTenderBidLetter(purchaseTenderProjectAttachmentHead,bidLetterFormatGroupVo);
	}
    /**
     * The edit deletes and re-adds: after the head is saved, groups, quote materials, letters and
     * templates under the head id are deleted and the whole tree is inserted again from the VO.
     * Rows left out of the VO are gone afterwards, and material ids are new on every edit.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void editBidLetterFormatGroup(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVo) {
        attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		deleteByMainId(purchaseTenderProjectAttachmentHead.getId());
		bidLetterService.deleteByMainId(purchaseTenderProjectAttachmentHead.getId());
		priceOpeningsTemplateService.deleteByMainId(purchaseTenderProjectAttachmentHead.getId());
        addTenderBidLetter(purchaseTenderProjectAttachmentHead,bidLetterFormatGroupVo);
    }
}

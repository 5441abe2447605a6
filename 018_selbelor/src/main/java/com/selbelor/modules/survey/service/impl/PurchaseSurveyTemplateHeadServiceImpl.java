/*
 * Stores survey templates as a head row, item rows linked to the head, and option rows linked to
 * each item. saveMain fills in a template number if none is set, inserts the head, then hands the
 * items to insertData. insertData links each item to the head, gives each a new id, saves each
 * item's options against that id, and batch-saves the items. updateMain updates the head, deletes
 * the stored children by head id and reinserts them the same way. surveyAddTemplate turns a survey
 * head and its library entries into a new template through saveMain.
 */
package com.selbelor.modules.survey.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateOption;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateHeadMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateItemMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyTemplateOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateOptionService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 模板明细维护
 */
@Service
public class PurchaseSurveyTemplateHeadServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateHeadMapper, PurchaseSurveyTemplateHead> implements PurchaseSurveyTemplateHeadService {

	@Resource
	private PurchaseSurveyTemplateHeadMapper purchaseSurveyTemplateHeadMapper;
	@Resource
	private PurchaseSurveyTemplateItemMapper purchaseSurveyTemplateItemMapper;
	@Resource
	private PurchaseSurveyTemplateOptionMapper purchaseSurveyTemplateOptionMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
		// A number is generated only when the caller left it blank, using the
		// "srmSurveyTemplateNumber" rule with the head as context.
		if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())) {
			// 获取模板编号
			String nextCode = invokeBaseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
			purchaseSurveyTemplateHead.setSurveyTemplateNumber(nextCode);
		}
		// insertData copies the head's getId() into every item, so the head is inserted before it.
		purchaseSurveyTemplateHeadMapper.insert(purchaseSurveyTemplateHead);
		insertData(purchaseSurveyTemplateHead, purchaseSurveyTemplateItemList);
	}


	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
		if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())) {
			// 获取模板编号
			String nextCode = invokeBaseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
			purchaseSurveyTemplateHead.setSurveyTemplateNumber(nextCode);
		}
		purchaseSurveyTemplateHeadMapper.updateById(purchaseSurveyTemplateHead);
		

		//1.先删除子表数据
		purchaseSurveyTemplateOptionMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
		purchaseSurveyTemplateItemMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
		//2.子表数据重新插入
		insertData( purchaseSurveyTemplateHead,purchaseSurveyTemplateItemList);

	}

	@Override
	public void surveyAddTemplate(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList) {
		PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = new PurchaseSurveyTemplateHead();
		BeanUtils.copyProperties(purchaseSurveyHead, purchaseSurveyTemplateHead);
		// The id copied from the survey head is cleared so the template is inserted as a new row.
		purchaseSurveyTemplateHead.setId(null);
		purchaseSurveyTemplateHead.setSurveyTemplateName(purchaseSurveyHead.getSurveyName());
		// A template built from a survey always starts at version 1.
		purchaseSurveyTemplateHead.setSurveyTemplateVersion(1);
		purchaseSurveyTemplateHead.setTemplateDesc(purchaseSurveyHead.getSurveyDesc());
		purchaseSurveyTemplateHead.setTemplateType(purchaseSurveyHead.getSurveyType());
		// A null or empty library list leaves this empty, so saveMain still inserts the head but
		// no items.
		List<PurchaseSurveyTemplateItem> collect = new ArrayList<>();
		if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
			// Each library entry becomes a template item by copying properties with matching
			// names. toList keeps the list order even though the stream is parallel.
			collect = purchaseSurveyLibraryList.parallelStream().map(item -> {
				PurchaseSurveyTemplateItem purchaseSurveyTemplateItem = new PurchaseSurveyTemplateItem();
				BeanUtils.copyProperties(item, purchaseSurveyTemplateItem);
				return purchaseSurveyTemplateItem;
			}).collect(Collectors.toList());
		}

		// saveMain assigns a number if the copied head has none, then inserts the head and its
		// items.
		this.saveMain(purchaseSurveyTemplateHead, collect);
	}

	/**
	 * 插入子表数据
	 * @param purchaseSurveyTemplateHead
	 * @param purchaseSurveyTemplateItemList
	 */
	private void insertData( PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList){

		// A null or empty list inserts nothing, which leaves the head with no items.
		if(!CollectionUtils.isEmpty(purchaseSurveyTemplateItemList)){
			for(PurchaseSurveyTemplateItem entity:purchaseSurveyTemplateItemList){
				//外键设置
				entity.setHeadId(purchaseSurveyTemplateHead.getId());
				SysUtil.setSysParam(entity,purchaseSurveyTemplateHead);
				// The item id is set here, before saving, so its options can point at it through
				// their headId.
				entity.setId(IdWorker.getIdStr());
				entity.setElsAccount(purchaseSurveyTemplateHead.getElsAccount());
				List<PurchaseSurveyTemplateOption> purchaseSurveyOptionList = entity.getPurchaseSurveyTemplateOptionList();
				// An item without options skips only the option save. It still goes into the item
				// batch below.
				if (CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
                    continue;
                }

                purchaseSurveyOptionList.forEach(item -> {
                    item.setHeadId(entity.getId());
                    item.setElsAccount(entity.getElsAccount());
                    // Options are marked with DEL_FLAG_0 whatever flag they arrived with.
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                });

                // Options are saved one item at a time, before any item is saved, through the
                // option service bean taken from the Spring context.
                SpringContextUtils.getBean(PurchaseSurveyTemplateOptionService.class).saveBatch(purchaseSurveyOptionList);
            }
			if (!purchaseSurveyTemplateItemList.isEmpty()) {
                // All items, with or without options, are saved in one batch.
                SpringContextUtils.getBean(PurchaseSurveyTemplateItemService.class).saveBatch(purchaseSurveyTemplateItemList);
            }
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted by head id before the head row itself.
		purchaseSurveyTemplateItemMapper.deleteByMainId(id);
		purchaseSurveyTemplateHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled in turn, items first and then the head, under one transactional
		// annotation.
		for (Serializable id : idList) {
			purchaseSurveyTemplateItemMapper.deleteByMainId(id.toString());
			purchaseSurveyTemplateHeadMapper.deleteById(id);
		}
	}

}

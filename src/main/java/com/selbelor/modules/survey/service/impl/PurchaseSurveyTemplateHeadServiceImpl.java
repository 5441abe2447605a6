/*
 * Keeps survey templates as a head row with item rows, each item holding option rows. saveMain and
 * updateMain fill in a template number from the remote code service when none is given, write the
 * head, and then insertData links and batch-saves the items and their options; updateMain deletes
 * the old children first. surveyAddTemplate turns an existing survey head and its library rows
 * into a new template by copying fields and passing the result to saveMain. Deletes remove items
 * by head id before the head row.
 */
package com.selbelor.modules.survey.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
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

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 问卷调查模板
 */
@Service
public class PurchaseSurveyTemplateHeadServiceImpl extends BaseServiceImpl<PurchaseSurveyTemplateHeadMapper, PurchaseSurveyTemplateHead> implements PurchaseSurveyTemplateHeadService {

	/**
	 * Mappers cover head insert, update and delete plus child deletes by head id; child batch
	 * saves use services fetched from the Spring context.
	 */
	@Resource
	private PurchaseSurveyTemplateHeadMapper purchaseSurveyTemplateHeadMapper;
	@Resource
	private PurchaseSurveyTemplateItemMapper purchaseSurveyTemplateItemMapper;
	@Resource
	private PurchaseSurveyTemplateOptionMapper purchaseSurveyTemplateOptionMapper;
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
		// A blank number (null, empty or whitespace only, per StrUtil.isBlank) triggers a request
		// for the next code under the key srmSurveyTemplateNumber; a number already given is kept
		// as is.
		if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())){
			// 调用通用rpc服务获取编码
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			String surveyTemplateNumber = baseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
			purchaseSurveyTemplateHead.setSurveyTemplateNumber(surveyTemplateNumber);
		}
		// The head is inserted before insertData so its id is available as the items' head id.
		purchaseSurveyTemplateHeadMapper.insert(purchaseSurveyTemplateHead);
		insertData(purchaseSurveyTemplateHead, purchaseSurveyTemplateItemList);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
		if (StrUtil.isBlank(purchaseSurveyTemplateHead.getSurveyTemplateNumber())){
			// 调用通用rpc服务获取编码
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			String surveyTemplateNumber = baseRpcService.getNextCode("srmSurveyTemplateNumber", purchaseSurveyTemplateHead);
			purchaseSurveyTemplateHead.setSurveyTemplateNumber(surveyTemplateNumber);
		}
		// As with saving, a number is generated only when absent. Children are then replaced
		// rather than merged, so every item gets a new id on each update.
		purchaseSurveyTemplateHeadMapper.updateById(purchaseSurveyTemplateHead);
		
		//1.先删除子表数据
		purchaseSurveyTemplateOptionMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
		purchaseSurveyTemplateItemMapper.deleteByMainId(purchaseSurveyTemplateHead.getId());
		
		//2.子表数据重新插入
		insertData(purchaseSurveyTemplateHead, purchaseSurveyTemplateItemList);
	}
	
	@Override
	public void surveyAddTemplate(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList) {
		PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = new PurchaseSurveyTemplateHead();
		BeanUtils.copyProperties(purchaseSurveyHead, purchaseSurveyTemplateHead);
		// The property copy brings over the survey's id, so it is cleared to keep the template
		// insert from reusing it; the version starts at 1, and name, description and type come
		// from differently named survey fields.
		purchaseSurveyTemplateHead.setId(null);
		purchaseSurveyTemplateHead.setSurveyTemplateName(purchaseSurveyHead.getSurveyName());
		purchaseSurveyTemplateHead.setSurveyTemplateVersion(1);
		purchaseSurveyTemplateHead.setTemplateDesc(purchaseSurveyHead.getSurveyDesc());
		purchaseSurveyTemplateHead.setTemplateType(purchaseSurveyHead.getSurveyType());
		
		List<PurchaseSurveyTemplateItem> collect = new ArrayList<>();
		//并行流赋值将问卷调查表中的信息赋值给模板中
		if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
			// Each library row becomes a template item by property copy; toList keeps the source
			// order even though the stream is parallel. A null or empty list leaves collect empty,
			// and the template is saved with no items.
			collect = purchaseSurveyLibraryList
					.parallelStream()
					.map(item -> {
						PurchaseSurveyTemplateItem purchaseSurveyTemplateItem = new PurchaseSurveyTemplateItem();
						BeanUtils.copyProperties(item, purchaseSurveyTemplateItem);
						return purchaseSurveyTemplateItem;
					})
					.collect(Collectors.toList());
		}
		
		//生成模板
		saveMain(purchaseSurveyTemplateHead, collect);
	}
	
	/**
	 * Null or empty lists do nothing. Each item gets the head id, a new id and the head account
	 * before its options copy that id and account; options are saved in one batch per item, and
	 * the items in one batch at the end.
	 */
	private void insertData(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead, List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) {
		if (!CollectionUtils.isEmpty(purchaseSurveyTemplateItemList)) {
			for (PurchaseSurveyTemplateItem entity : purchaseSurveyTemplateItemList) {
				entity.setHeadId(purchaseSurveyTemplateHead.getId());
				SysUtil.setSysParam(entity, purchaseSurveyTemplateHead);
				entity.setId(IdWorker.getIdStr());
				entity.setElsAccount(purchaseSurveyTemplateHead.getElsAccount());
				List<PurchaseSurveyTemplateOption> purchaseSurveyOptionList = entity.getPurchaseSurveyTemplateOptionList();
				if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
					purchaseSurveyOptionList.forEach(item -> {
						item.setHeadId(entity.getId());
						item.setElsAccount(entity.getElsAccount());
						item.setDeleted(CommonConstant.DEL_FLAG_0);
					});
					SpringContextUtils.getBean(PurchaseSurveyTemplateOptionService.class).saveBatch(purchaseSurveyOptionList);
				}
			}
			//整体保存
			if (!purchaseSurveyTemplateItemList.isEmpty()) {
				SpringContextUtils.getBean(PurchaseSurveyTemplateItemService.class).saveBatch(purchaseSurveyTemplateItemList);
			}
		}
	}
	
	/**
	 * Removes the items stored under this head id, then the head row.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseSurveyTemplateItemMapper.deleteByMainId(id);
		purchaseSurveyTemplateHeadMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Same pair of deletes as delMain, repeated for each id in list order.
		for(Serializable id:idList) {
			purchaseSurveyTemplateItemMapper.deleteByMainId(id.toString());
			purchaseSurveyTemplateHeadMapper.deleteById(id);
		}
	}
	
}

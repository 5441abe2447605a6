/*
 * Manages the sale side's information record request heads together with their lines. Saving,
 * updating and deleting keep the lines tied to their head by head id, and each of these runs in
 * one transaction. Confirming or rejecting checks the current head, changes its status and remark,
 * and mirrors the same change onto the linked purchase head. It then sends a message to the
 * counterpart or back to the current tenant. A head can also be returned as JSON after dictionary
 * translation.
 */
package com.selbelor.modules.price.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestHeadMapper;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestHeadMapper;
import com.selbelor.modules.price.mapper.SaleInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestItemService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售信息记录申请单头信息
 */
@Service
public class SaleInformationRecordsRequestHeadServiceImpl extends BaseServiceImpl<SaleInformationRecordsRequestHeadMapper, SaleInformationRecordsRequestHead> implements SaleInformationRecordsRequestHeadService {

	@Autowired
	private SaleInformationRecordsRequestHeadMapper saleInformationRecordsRequestHeadMapper;
	@Autowired
	private SaleInformationRecordsRequestItemMapper saleInformationRecordsRequestItemMapper;
	@Autowired
	private SaleInformationRecordsRequestItemService saleInformationRecordsRequestItemService;
	/**
	 * This mapper is used only to write the confirm or reject status onto the linked purchase
	 * head.
	 */
	@Autowired
	private PurchaseInformationRecordsRequestHeadMapper purchaseInformationRecordsRequestHeadMapper;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead, List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList) {
		super.setHeadDefaultValue(saleInformationRecordsRequestHead);
		// The head is inserted before its lines because each line copies the head's id as its
		// foreign key.
		saleInformationRecordsRequestHeadMapper.insert(saleInformationRecordsRequestHead);
		insertData(saleInformationRecordsRequestHead, saleInformationRecordsRequestItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead,List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList) {
		// Updating replaces all of the lines. Old lines are deleted by head id and the given list
		// is inserted again, so a null or empty list leaves the head with no lines.
		saleInformationRecordsRequestHeadMapper.updateById(saleInformationRecordsRequestHead);
		saleInformationRecordsRequestItemMapper.deleteByMainId(saleInformationRecordsRequestHead.getId());
		insertData(saleInformationRecordsRequestHead, saleInformationRecordsRequestItemList);
	}

	private void insertData(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead, List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList) {
		if (!CollectionUtils.isEmpty(saleInformationRecordsRequestItemList)){
			for(SaleInformationRecordsRequestItem entity:saleInformationRecordsRequestItemList){
				//外键设置
				entity.setHeadId(saleInformationRecordsRequestHead.getId());
				// The head is passed to SysUtil.setSysParam together with each line, after the
				// head id has been set on the line.
				SysUtil.setSysParam(entity, saleInformationRecordsRequestHead);
			}
			//保存信息记录申请行
			if (!saleInformationRecordsRequestItemList.isEmpty()) {
				saleInformationRecordsRequestItemService.saveBatch(saleInformationRecordsRequestItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Lines are deleted before their head. A RuntimeException rolls back both deletes.
		saleInformationRecordsRequestItemMapper.deleteByMainId(id);
		saleInformationRecordsRequestHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is deleted in turn within one transaction, so one failing id rolls back the
		// whole batch.
		for(Serializable id:idList){
			saleInformationRecordsRequestItemMapper.deleteByMainId(id.toString());
			saleInformationRecordsRequestHeadMapper.deleteById(id);
		}
	}

	/**
	 * 确认
	 * @param headId
	 * @param remark
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void confirmed(String headId, String remark) {
		// 更新状态为 待维护价格
		confirmedOrRejected(headId,remark,PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
	}

	/**
	 * The method throws unless the head exists, its needSaleConfirm is "1" and its status is
	 * TO_BE_CONFIRMED. It has no annotation of its own, so it relies on the transaction of the
	 * confirmed or rejected method that calls it.
	 */
	public void confirmedOrRejected(String headId, String remark,String status){
		SaleInformationRecordsRequestHead oldRequestHead = baseMapper.selectById(headId);
		if(null == oldRequestHead){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在"));
		}
		if(!"1".equals(oldRequestHead.getNeedSaleConfirm())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFxTPRdXRL_6e9a65c8","当前单据不需要供应商确认"));
		}
		if(!PriceRequestStatusEnum.TO_BE_CONFIRMED.getValue().equals(oldRequestHead.getStatus())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
		}
		// Only the id, status and remark are set here, so under MyBatis-Plus's default
		// null-skipping updateById writes just these columns. A count of zero means the row
		// vanished after it was read.
		SaleInformationRecordsRequestHead requestHead = new SaleInformationRecordsRequestHead();
		requestHead.setId(headId);
		requestHead.setStatus(status);
		requestHead.setConfirmRemark(remark);
		int count = baseMapper.updateById(requestHead);
		if(count == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
		}

		// 同步更新回采购方的信息记录申请数据
		PurchaseInformationRecordsRequestHead head = new PurchaseInformationRecordsRequestHead();
		// The purchase head is found through relationId. The result of this update is not checked,
		// so a missing purchase head does not raise an error.
		head.setId(oldRequestHead.getRelationId());
		head.setStatus(status);
		head.setConfirmRemark(remark);
		purchaseInformationRecordsRequestHeadMapper.updateById(head);

		// 状态为退回时消息发给当前租户，否则发给对方账号
		if("3".equals(status)){
			// Both branches notify the same single receiver, built as busAccount_createBy from the
			// stored head. "3" is matched as a literal string.
			super.sendMessage(TenantContext.getTenant(), "informationRecordsRequest","refund",oldRequestHead.getId(),
					"saleInformationRecordsRequestBusDataServiceImpl", Lists.newArrayList(oldRequestHead.getBusAccount()+"_"+oldRequestHead.getCreateBy()));
		}else {
			super.sendMessage(oldRequestHead.getToElsAccount(), "informationRecordsRequest","confirm",oldRequestHead.getId(),
					"saleInformationRecordsRequestBusDataServiceImpl", Lists.newArrayList(oldRequestHead.getBusAccount()+"_"+oldRequestHead.getCreateBy()));
		}

	}


	/**
	 * 拒绝
	 * @param headId
	 * @param remark
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void rejected(String headId, String remark) {
		// 拒绝 更新状态为 拒绝申请
		confirmedOrRejected( headId,  remark,PriceRequestStatusEnum.REJECTED.getValue());
	}

	@Override
	public JSONObject getSaleInformationRecordsRequestById(String id) {
		SaleInformationRecordsRequestHead saleInformationRecordsRequestHead = this.getById(id);
		// The translation service is taken from the Spring context and given a default parameter
		// object. Only the head is translated, and its lines are not loaded.
		DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
		DictTranslateAspectParam dictTranslateAspectParam = new DictTranslateAspectParam();
		JSONObject jsonObject = dictTranslateService.parseJson(saleInformationRecordsRequestHead, dictTranslateAspectParam);
		return jsonObject;
	}
}

/*
 * Saves and reads the single evaluation-principles record of a tender attachment head.
 * addTenderEvaluationPrinciples copies the head's subpackage, head and project ids onto the record
 * before saving it. The query methods fetch rows by head id and return only the first, or null
 * when there are none. The add and edit entry points save or update the head before writing the
 * record, and edit deletes existing rows by subpackage id first; both are annotated to roll back
 * on RuntimeException.
 */
package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderEvaluationPrinciplesMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 评标原则及要求
 */
@Service
public class PurchaseTenderEvaluationPrinciplesServiceImpl extends BaseServiceImpl<PurchaseTenderEvaluationPrinciplesMapper, PurchaseTenderEvaluationPrinciples> implements PurchaseTenderEvaluationPrinciplesService {

	@Autowired
	@Lazy
	private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

	@Override
	public void add(PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples) {
		baseMapper.insert(purchaseTenderEvaluationPrinciples);
	}

	@Override
	public void edit(PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples) {
		// updateById returns the number of affected rows; zero makes Assert.isTrue throw
		// IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(purchaseTenderEvaluationPrinciples);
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
	public PurchaseTenderEvaluationPrinciples queryPurchaseTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead) {
		// Rows are selected by the head's id; if several match, only the first is returned, and
		// null is returned when there are none.
		List<PurchaseTenderEvaluationPrinciples> list = baseMapper.selectByMainId(purchaseTenderProjectAttachmentHead.getId());
		if (CollectionUtil.isNotEmpty(list)) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void addTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead attachmentHead, PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples) {
		// 评标原则及要求
		purchaseTenderEvaluationPrinciples.setSubpackageId(attachmentHead.getSubpackageId());
		// The record is tied to the head's keys and marked not deleted, so it is stored under the
		// same head, subpackage and project as the head passed in.
		purchaseTenderEvaluationPrinciples.setHeadId(attachmentHead.getId());
		purchaseTenderEvaluationPrinciples.setTenderProjectId(attachmentHead.getTenderProjectId());
		purchaseTenderEvaluationPrinciples.setDeleted(CommonConstant.DEL_FLAG_0);

		this.save(purchaseTenderEvaluationPrinciples);
	}

	@Override
	public PurchaseTenderEvaluationPrinciples queryPurchaseTenderEvaluationPrinciples(String headId) {
		// Builds a head that holds only the id so the head-based overload can be reused; that
		// overload reads nothing but getId.
		PurchaseTenderProjectAttachmentHead head = new PurchaseTenderProjectAttachmentHead();
		head.setId(headId);
		return this.queryPurchaseTenderEvaluationPrinciples(head);
	}

	@Override
	public void updateTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead attachmentHead, PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples) {
		// The row to update is chosen only by the record's own id; the boolean result is not
		// checked, so a missing row does not throw as it does in edit.
		this.updateById(purchaseTenderEvaluationPrinciples);
	}

	@Override
	public PurchaseTenderProjectAttachmentHeadViewVO queryEvaluationPrinciples(String subpackageId) {
		PurchaseTenderProjectAttachmentHeadViewVO headViewVO = new PurchaseTenderProjectAttachmentHeadViewVO();
		// The head is looked up by subpackage id and copied onto the view; the principles field
		// may end up null if the head has no record.
		PurchaseTenderProjectAttachmentHead attachmentHead = this.attachmentHeadService.getAttachmentHeadBySubpackageId(subpackageId);
		BeanUtils.copyProperties(attachmentHead, headViewVO);
		PurchaseTenderEvaluationPrinciples evaluationPrinciples = this.queryPurchaseTenderEvaluationPrinciples(attachmentHead);
		headViewVO.setPurchaseTenderEvaluationPrinciples(evaluationPrinciples);
		return headViewVO;
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addEvaluationPrinciples(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
		// The head is saved or updated first, so its id is set before it is copied onto the
		// principles record.
		this.attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		this.addTenderEvaluationPrinciples(purchaseTenderProjectAttachmentHead, evaluationPrinciples);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void editEvaluationPrinciples(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
		// Edit saves the head, deletes existing principles by subpackage id, then inserts the
		// given record; a RuntimeException falls under the rollback rule and undoes the deletion.
		this.attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
		this.deleteByMainId(purchaseTenderProjectAttachmentHead.getSubpackageId());
		this.addTenderEvaluationPrinciples(purchaseTenderProjectAttachmentHead, evaluationPrinciples);
	}

	/**
	 * 字典翻译
	 *
	 * @param object
	 */
	public JSONObject translateDictText(Object object) {
		// The dictionary service is fetched from the Spring context on every call instead of being
		// injected; parseJson converts the object to JSON using a default
		// DictTranslateAspectParam.
		DictTranslateService dictService = SpringContextUtils.getBean(DictTranslateService.class);

		JSONObject jsonObject = dictService.parseJson(object, new DictTranslateAspectParam());
		return jsonObject;
	}

}

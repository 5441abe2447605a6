/*
 * Handles sale-side material approval headers: plain insert, update and delete, plus a reply flow.
 * reply loads the stored header and checks that its stored status allows a sale-side reply. It
 * then marks the incoming VO finished, saves it through edit and writes the same field values onto
 * the linked purchase-side header. After both updates succeed it sends the sale-side files and
 * notifies the purchase side. Everything runs in one transaction, so a failed check on the
 * purchase update also rolls back the sale-side change.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialApprovalStatusEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.service.SaleMaterialApprovalHeadService;
import com.selbelor.modules.materialDevelop.utils.MaterialDevelopUtils;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialApprovalHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 销售方/物料发起审批单（SRM）
 */
@Service
public class SaleMaterialApprovalHeadServiceImpl extends BaseServiceImpl<SaleMaterialApprovalHeadMapper, SaleMaterialApprovalHead> implements SaleMaterialApprovalHeadService {

	@Resource
	private PurchaseMaterialApprovalHeadMapper purchaseMaterialApprovalHeadMapper;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Inserts the VO exactly as received; this method sets no status, defaults or ids before the
	 * insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void add(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
		this.baseMapper.insert(saleMaterialApprovalHeadVO);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void edit(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
		// A count of 0 means no row was changed, for example because the record was removed or
		// changed after it was read; the assert then throws and the transaction rolls back.
		int count = this.baseMapper.updateById(saleMaterialApprovalHeadVO);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * Deletes only the header row by id, outside any transaction declared here.
	 */
	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void reply(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
		// The stored row, not the VO, supplies the status check and the relation id and accounts
		// used below, so client-sent values for these are not relied on.
		SaleMaterialApprovalHead dbHead = this.getById(saleMaterialApprovalHeadVO.getId());
		Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
		Assert.isTrue(MaterialApprovalStatusEnum.SALE_REPLY_STATUS_LIST.contains(dbHead.getMaterialApprovalStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3","当前状态不允许操作！"));

		// 反馈更新销售方
		saleMaterialApprovalHeadVO.setMaterialApprovalStatus(MaterialApprovalStatusEnum.FINISH.getValue());
		// Status is set to FINISH before edit and before the property copy, so both the sale row
		// and the purchase row receive FINISH; edit is a self-call and runs inside this method's
		// transaction.
		this.edit(saleMaterialApprovalHeadVO);

		// 采购方
		PurchaseMaterialApprovalHead purchaseMaterialApprovalHead = new PurchaseMaterialApprovalHead();
		// 赋值id 采购方销售方 = relationId 反过来
		BeanUtils.copyProperties(saleMaterialApprovalHeadVO, purchaseMaterialApprovalHead);
		// Ids and accounts are mirrored: a sale header with id S, relationId P, elsAccount A and
		// toElsAccount B updates purchase row P with relationId S, elsAccount B and toElsAccount
		// A.
		purchaseMaterialApprovalHead.setId(dbHead.getRelationId());
		purchaseMaterialApprovalHead.setRelationId(dbHead.getId());
		purchaseMaterialApprovalHead.setElsAccount(dbHead.getToElsAccount());
		purchaseMaterialApprovalHead.setToElsAccount(dbHead.getElsAccount());

		// Clears the data version copied from the sale-side VO so that value is not written to the
		// purchase row.
		purchaseMaterialApprovalHead.setDataVersion(null);
		int updatePurchaseCount = purchaseMaterialApprovalHeadMapper.updateById(purchaseMaterialApprovalHead);
		// Zero means no purchase header exists under the stored relationId, and the whole reply,
		// including the sale-side update, is rolled back.
		Assert.isTrue(updatePurchaseCount != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

		// 物料开发审批回复 - 销售方 发送文件
		MaterialDevelopUtils.sendSaleFile(dbHead.getId(), dbHead.getRelationId(), dbHead.getToElsAccount());

		// 及时通讯 销售方 - 物料发起审批回复，通知采购方
		sendMsg(saleMaterialApprovalHeadVO, "saleReply");
	}

	/**
	 * 消息发送
	 *
	 * @param saleMaterialApprovalHeadVO 实体
	 * @param operateType         类型
	 */
	private void sendMsg(SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO, String operateType) {
		// The message goes to the purchase account taken from the VO's toElsAccount, and its link
		// parameters carry relationId so they point at the purchase-side record.
		String businessTyp = "materialApproval";
		String purchaseElsAccount = saleMaterialApprovalHeadVO.getToElsAccount();
		// Recipients start with sub-account "1001"; the applicant is added only when not blank,
		// with no check for duplicates.
		List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
		if (StrUtil.isNotBlank(saleMaterialApprovalHeadVO.getApplicantUser())) {
			subAccountList.add(saleMaterialApprovalHeadVO.getApplicantUser());
		}
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject urlParam = new JSONObject();
		urlParam.put("templateNumber", saleMaterialApprovalHeadVO.getTemplateNumber());
		urlParam.put("templateVersion", saleMaterialApprovalHeadVO.getTemplateVersion());
		urlParam.put("templateAccount", saleMaterialApprovalHeadVO.getTemplateAccount());
		urlParam.put("busAccount", saleMaterialApprovalHeadVO.getBusAccount());
		urlParam.put("businessType", businessTyp);
		urlParam.put("id", saleMaterialApprovalHeadVO.getRelationId());
		receiveParamMap.put(purchaseElsAccount, urlParam);
		// The VO itself is passed as the message payload, and operateType tells which action
		// triggered the message.
		super.sendMsg(SysUtil.getPurchaseAccount(), purchaseElsAccount, subAccountList, saleMaterialApprovalHeadVO, receiveParamMap, businessTyp, operateType);
	}
}

/*
 * Stores supplier-side attachment rows and copies them to the buyer side. The delete, select and
 * insert methods pass straight through to the mapper. sendFile takes a head's unsent attachments
 * uploaded by the sending account, marks them sent, and writes one purchase-side copy per target
 * head, linking each copy back to its source through relationId. toPurchaseAttachment builds
 * unsaved purchase-side copies of the current login user's own uploads under a head.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.SaleAttachmentMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class SaleAttachmentServiceImpl extends ServiceImpl<SaleAttachmentMapper, SaleAttachment> implements SaleAttachmentService {

	@Override
	public void delAttachmentSale(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchAttachmentSale(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void sendFile(AttachmentSendVO sendVO) {
		String elsAccount = sendVO.getElsAccount();
		List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(sendVO.getHeadId());
		// Only attachments whose send status is not "1" and whose upload account matches the
		// sender are sent, so a repeated call does not send the same row twice.
		List<SaleAttachment> needSendList = saleAttachmentList.parallelStream().filter(attachment -> !"1".equals(attachment.getSendStatus()))
				.filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount())).collect(Collectors.toList());
		// Nothing is written when there is nothing to send or no target head.
		if (CollectionUtil.isNotEmpty(needSendList) && CollectionUtil.isNotEmpty(sendVO.getToSend())) {
			needSendList.forEach(attachment -> {
				attachment.setSendStatus("1");
			});
			List<PurchaseAttachment> insertPurchaseList = new ArrayList<>();
			Map<String, String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
			// Each target head gets its own copy of every attachment; for example, two heads and
			// three attachments give six purchase rows.
			for (String purchaseHeadId : toSend.keySet()) {
				String purchaseElsAccount = toSend.get(purchaseHeadId);
				for (SaleAttachment saleAttachment : needSendList) {
					PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
					BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
					// A fresh id keeps the copy from reusing the sale row's id, which
					// copyProperties has just copied over.
					purchaseAttachment.setId(IdWorker.getIdStr());
					purchaseAttachment.setElsAccount(purchaseElsAccount);
					purchaseAttachment.setRelationId(saleAttachment.getId());
					purchaseAttachment.setHeadId(purchaseHeadId);
					insertPurchaseList.add(purchaseAttachment);
					// This is overwritten for each target head, so a sale row ends up pointing to
					// the copy made for the last head in map iteration order.
					saleAttachment.setRelationId(purchaseAttachment.getId());
				}
			}
			// Sale rows are updated before the purchase copies are inserted, and the purchase
			// service is looked up from the Spring context at call time.
			updateBatchById(needSendList);
			PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
			purchaseAttachmentService.saveBatch(insertPurchaseList);
		}
	}

	@Override
	public List<SaleAttachment> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchaseAttachment> toPurchaseAttachment(String mainId) {
		LoginUserDTO user = SysUtil.getLoginUser();
		// With no login user or a blank account, an empty list is returned.
		if (user != null && !StrUtil.isBlank(user.getElsAccount())) {
			List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(mainId).stream().filter(attachment -> attachment.getUploadElsAccount().equals(user.getElsAccount())).collect(Collectors.toList());
			List<PurchaseAttachment> attachmentList = Lists.newArrayList();
			for (SaleAttachment saleAttachment : saleAttachmentList) {
				PurchaseAttachment attachment = new PurchaseAttachment();
				// Nothing is reset after copying, so each copy keeps the sale row's id and head
				// id, and these copies are not saved here.
				BeanUtils.copyProperties(saleAttachment, attachment);
				attachmentList.add(attachment);
			}
			return attachmentList;
		}
		return Lists.newArrayList();
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	@SrmValidated
	public boolean saveAttachment(SaleAttachment attachment) {
		// Returns true when the insert affects at least one row.
		return baseMapper.insert(attachment) > 0;
	}

	@Override
	public List<SaleAttachment> selectSaleAttachmentByIds(List<String> ids) {
		return baseMapper.selectWithoutElsAccountByIds(ids);
	}
}

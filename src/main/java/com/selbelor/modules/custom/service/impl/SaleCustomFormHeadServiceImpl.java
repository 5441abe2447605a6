/*
 * Keeps a seller-side custom form as one head row plus three child sets (extended fields, item
 * extended fields and attachments), all keyed by head id and business type, and mirrors heads
 * between the buyer and seller accounts. Each write parses the incoming JSON into the head entity,
 * saves or updates it, writes the head id back into the same JSON object, and then hands that
 * object to each child service, which reads its own parts from it. Updates replace the children by
 * deleting them for the id and business type and then saving again. send saves locally, then calls
 * the purchase-side service's recevie and sends the attachment files to the partner account.
 */
package com.selbelor.modules.custom.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;
import com.selbelor.modules.custom.mapper.SaleCustomFormHeadMapper;
import com.selbelor.modules.custom.service.PurchaseCustomFormHeadService;
import com.selbelor.modules.custom.service.SaleCustomFormAttachmentService;
import com.selbelor.modules.custom.service.SaleCustomFormExtendService;
import com.selbelor.modules.custom.service.SaleCustomFormHeadService;
import com.selbelor.modules.custom.service.SaleCustomFormItemExtendService;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SaleCustomFormHeadServiceImpl extends BaseServiceImpl<SaleCustomFormHeadMapper, SaleCustomFormHead> implements SaleCustomFormHeadService {

	@Resource
	private SaleCustomFormExtendService saleCustomFormExtendService;
	@Resource
	private SaleCustomFormItemExtendService saleCustomFormItemExtendService;
	@Resource
	private SaleCustomFormAttachmentService saleCustomFormAttachmentService;
	@Resource
	private SaleAttachmentService saleAttachmentService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public SaleCustomFormHead saveMain(JSONObject headObj) {
		// 转换head对象
		SaleCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), SaleCustomFormHead.class);
		// save head
		formHead.setId(IdWorker.getIdStr());
		save(formHead);
		// save item
		headObj.put("id", formHead.getId());
		// The child services read the head id from headObj, so it must be put there before these
		// calls. All of them run in the same transaction, so a RuntimeException in any of them
		// also rolls back the head insert.
		saleCustomFormExtendService.save(headObj);
		saleCustomFormItemExtendService.save(headObj);
		saleCustomFormAttachmentService.saveAttachment(headObj);
		return formHead;
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(JSONObject headObj) {
		// 转换head对象
		SaleCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), SaleCustomFormHead.class);
		// headObj must already carry id and businessType, because they select both the head row to
		// update and the child rows to delete.
		updateById(formHead);
		// 删除子表并新增
		saleCustomFormExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		saleCustomFormItemExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		saleCustomFormAttachmentService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		// Children are fully replaced, not merged: whatever headObj lists now becomes the whole
		// child set.
		saleCustomFormExtendService.save(headObj);
		saleCustomFormItemExtendService.save(headObj);
		saleCustomFormAttachmentService.saveAttachment(headObj);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateHead(JSONObject headObj) {
		// 转换head对象
		SaleCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), SaleCustomFormHead.class);
		updateById(formHead);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id, String businessType) {
		// The children are removed before the head row, all inside one transaction.
		saleCustomFormExtendService.deleteByMainId(id, businessType);
		saleCustomFormItemExtendService.deleteByMainId(id, businessType);
		saleCustomFormAttachmentService.deleteByMainId(id, businessType);
		baseMapper.deleteById(id);
	}

	@Override
	public void recevie(JSONObject headObj, PurchaseCustomFormHead purchaseFormHead) {
		// A blank supplier account is rejected before anything is written.
		if (StrUtil.isBlank(purchaseFormHead.getToElsAccount())) {
			throw new ELSBootException("供应商ELS账号不能为空！");
		}
		SaleCustomFormHead saleformHead = new SaleCustomFormHead();
		// copyProperties copies the properties that have the same name; the lines below then
		// overwrite the ones that must be mirrored.
		BeanUtils.copyProperties(purchaseFormHead, saleformHead);

		// The two sides point at each other. For example, a purchase head with id P, relationId S
		// and accounts A to B becomes a seller head with id S, relationId P, elsAccount B and
		// toElsAccount A.
		saleformHead.setId(purchaseFormHead.getRelationId());
		saleformHead.setRelationId(purchaseFormHead.getId());
		saleformHead.setElsAccount(purchaseFormHead.getToElsAccount());
		saleformHead.setToElsAccount(purchaseFormHead.getElsAccount());
		// purchaseName comes from the logged-in user's company, not from the purchase head.
		saleformHead.setPurchaseName(SysUtil.getLoginUser().getCompanyName());

		// This is an upsert by the mirrored id: the head is inserted the first time; otherwise it
		// is updated and its children are cleared so that the saves below replace them.
		SaleCustomFormHead dbHead = this.baseMapper.selectById(saleformHead.getId());
		if(dbHead == null) {
			save(saleformHead);
		} else {
			updateById(saleformHead);
			saleCustomFormExtendService.deleteByMainId(saleformHead.getId(), saleformHead.getBusinessType());
			saleCustomFormItemExtendService.deleteByMainId(saleformHead.getId(), saleformHead.getBusinessType());
			saleCustomFormAttachmentService.deleteByMainId(saleformHead.getId(), saleformHead.getBusinessType());
		}

		// headObj is changed in place so that the child rows are keyed to the seller head and
		// filed under the seller account B rather than the sender's account.
		headObj.put("id", saleformHead.getId());
		headObj.put("elsAccount", saleformHead.getElsAccount());
		saleCustomFormExtendService.save(headObj);
		saleCustomFormItemExtendService.save(headObj);
		saleCustomFormAttachmentService.saveAttachment(headObj);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void send(JSONObject headObj) {
		// 转换head对象
		SaleCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), SaleCustomFormHead.class);
		// A missing relationId is generated here, so the link to the counterpart head exists
		// before the head is passed on and before it is used as the key of the attachment map
		// below.
		if(StrUtil.isBlank(formHead.getRelationId())) {
			formHead.setRelationId(IdWorker.getIdStr());
		}

		String id = formHead.getId();
		// A blank id means a first send: the head is inserted with a new id, and that id and the
		// current tenant are written into headObj for the children. Otherwise headObj must already
		// carry them, and the old children are cleared.
		if(StrUtil.isBlank(id)) {
			formHead.setId(IdWorker.getIdStr());
			save(formHead);
			headObj.put("id", formHead.getId());
			headObj.put("elsAccount", TenantContext.getTenant());
		} else {
			updateById(formHead);
			saleCustomFormExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
			saleCustomFormItemExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
			saleCustomFormAttachmentService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		}

		// Children are saved while headObj still holds this side's id and account, before it is
		// handed to the purchase side.
		saleCustomFormExtendService.save(headObj);
		saleCustomFormItemExtendService.save(headObj);
		saleCustomFormAttachmentService.saveAttachment(headObj);

		// The purchase service is looked up from the Spring context at call time instead of being
		// injected as a field.
		PurchaseCustomFormHeadService customFormHeadService = SpringContextUtils.getBean(PurchaseCustomFormHeadService.class);
		customFormHeadService.recevie(headObj, formHead);

		AttachmentSendVO sendVO = new AttachmentSendVO();
		sendVO.setElsAccount(TenantContext.getTenant());
		Map<String, String> toSend = new HashMap<>();
		// The map has one entry, from the partner head id (relationId) to the partner account;
		// headId tells the attachment service which local head's files to send.
		toSend.put(formHead.getRelationId(), formHead.getToElsAccount());
		sendVO.setToSend(toSend);
		sendVO.setHeadId(formHead.getId());
		saleAttachmentService.sendFile(sendVO);
	}

	@Override
	public void recevieHead(PurchaseCustomFormHead purchaseFormHead) {
		// Same mirroring and upsert as recevie, but only for the head row; child rows are left as
		// they are.
		if (StrUtil.isBlank(purchaseFormHead.getToElsAccount())) {
			throw new ELSBootException("供应商ELS账号不能为空！");
		}
		SaleCustomFormHead saleformHead = new SaleCustomFormHead();
		BeanUtils.copyProperties(purchaseFormHead, saleformHead);

		saleformHead.setId(purchaseFormHead.getRelationId());
		saleformHead.setRelationId(purchaseFormHead.getId());
		saleformHead.setElsAccount(purchaseFormHead.getToElsAccount());
		saleformHead.setToElsAccount(purchaseFormHead.getElsAccount());
		saleformHead.setPurchaseName(SysUtil.getLoginUser().getCompanyName());

		SaleCustomFormHead dbHead = this.baseMapper.selectById(saleformHead.getId());
		if(dbHead == null) {
			save(saleformHead);
		} else {
			updateById(saleformHead);
		}
	}

}

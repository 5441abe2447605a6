/*
 * Writes purchase custom forms, each made of a header row plus extend, item extend and attachment
 * rows, and pushes forms to the sale side. Every write path parses the header from the incoming
 * JSON, saves or updates it, and then hands the same JSON to the three child services. Those
 * services read id, elsAccount and businessType from the JSON. Updates replace children by
 * deleting all rows for the header id and business type, then inserting them again. recevie is the
 * reverse entry: it builds a purchase copy from a sale header.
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
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;
import com.selbelor.modules.custom.mapper.PurchaseCustomFormHeadMapper;
import com.selbelor.modules.custom.service.PurchaseCustomFormAttachmentService;
import com.selbelor.modules.custom.service.PurchaseCustomFormExtendService;
import com.selbelor.modules.custom.service.PurchaseCustomFormHeadService;
import com.selbelor.modules.custom.service.PurchaseCustomFormItemExtendService;
import com.selbelor.modules.custom.service.SaleCustomFormHeadService;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaseCustomFormHeadServiceImpl extends BaseServiceImpl<PurchaseCustomFormHeadMapper, PurchaseCustomFormHead> implements PurchaseCustomFormHeadService {

	@Resource
	private PurchaseCustomFormExtendService purchaseCustomFormExtendService;
	
	@Resource
	private PurchaseCustomFormItemExtendService purchaseCustomFormItemExtendService;
	
	@Resource
	private PurchaseCustomFormAttachmentService purchaseCustomFormAttachmentService;
	
	@Resource
	private PurchaseAttachmentService purchaseAttachmentService;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public PurchaseCustomFormHead saveMain(JSONObject headObj) {
		// fastjson maps the matching keys onto the entity. Any id in the JSON is replaced on the
		// next line, so saveMain always inserts a new header.
		PurchaseCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), PurchaseCustomFormHead.class);
		formHead.setId(IdWorker.getIdStr());
		this.save(formHead);
		// The child services take headId and elsAccount from these keys, so both must be set
		// before the three saves below. This also changes the caller's JSON.
		headObj.put("id", formHead.getId());
		headObj.put("elsAccount", TenantContext.getTenant());
		purchaseCustomFormExtendService.save(headObj);
		purchaseCustomFormItemExtendService.save(headObj);
		purchaseCustomFormAttachmentService.saveAttachment(headObj);
		return formHead;
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(JSONObject headObj) {
		// updateById can only find the row if the id is present in the JSON. Child rows take
		// elsAccount from the JSON as sent, since it is not reset from TenantContext here.
		PurchaseCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), PurchaseCustomFormHead.class);
		this.updateById(formHead);
		
		// Deleting before saving makes the update a full replacement: rows whose keys no longer
		// appear in the JSON are gone afterwards. The delete uses the JSON's businessType, so rows
		// stored under another type remain.
		purchaseCustomFormExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		purchaseCustomFormItemExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		purchaseCustomFormAttachmentService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		
		purchaseCustomFormExtendService.save(headObj);
		purchaseCustomFormItemExtendService.save(headObj);
		purchaseCustomFormAttachmentService.saveAttachment(headObj);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateHead(JSONObject headObj) {
		// Only the header is written; the extend, item and attachment rows stay as they are.
		PurchaseCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), PurchaseCustomFormHead.class);
		this.updateById(formHead);
	}

	
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id, String businessType) {
		// Children are removed before the header, all inside one transaction, so a failure part
		// way through leaves nothing deleted.
		purchaseCustomFormExtendService.deleteByMainId(id, businessType);
		purchaseCustomFormItemExtendService.deleteByMainId(id, businessType);
		purchaseCustomFormAttachmentService.deleteByMainId(id, businessType);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void send(JSONObject headObj) {
		PurchaseCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), PurchaseCustomFormHead.class);
		// A blank relationId gets a fresh id before the header is written. This way the stored
		// header and the copy handed to the sale side carry the same link value.
		if(StrUtil.isBlank(formHead.getRelationId())) {
			formHead.setRelationId(IdWorker.getIdStr());
		}
		String id = formHead.getId();
		// A blank id means a new form, which is inserted with id and tenant put into the JSON as
		// in saveMain. Otherwise the header is updated and its old child rows deleted, so the
		// saves below replace them.
		if(StrUtil.isBlank(id)) {
			formHead.setId(IdWorker.getIdStr());
			this.save(formHead);
			headObj.put("id", formHead.getId());
			headObj.put("elsAccount", TenantContext.getTenant());
		}else {
			this.updateById(formHead);
			purchaseCustomFormExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
			purchaseCustomFormItemExtendService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
			purchaseCustomFormAttachmentService.deleteByMainId(formHead.getId(), formHead.getBusinessType());
		}
		
		purchaseCustomFormExtendService.save(headObj);
		purchaseCustomFormItemExtendService.save(headObj);
		purchaseCustomFormAttachmentService.saveAttachment(headObj);
		
		//发送
		SaleCustomFormHeadService saleCustomFormHeadService = SpringContextUtils.getBean(SaleCustomFormHeadService.class);
		saleCustomFormHeadService.recevie(headObj,formHead);
		
		//发送附件
		AttachmentSendVO sendVO = new AttachmentSendVO();
		sendVO.setElsAccount(TenantContext.getTenant());
		Map<String,String> toSend = new HashMap<String,String>();
		// The map holds a single entry, relationId to toElsAccount, so this header's attachments
		// go to one receiving account.
		toSend.put(formHead.getRelationId(), formHead.getToElsAccount());
		sendVO.setToSend(toSend);
		sendVO.setHeadId(formHead.getId());
		purchaseAttachmentService.sendFile(sendVO);
	
	}

	@Override
	public void recevie(JSONObject headObj, SaleCustomFormHead saleFormHead) {
		// A sale header with no toElsAccount is rejected with ELSBootException before anything is
		// written.
		if(StrUtil.isBlank(saleFormHead.getToElsAccount())) {
			throw new ELSBootException("采购方ELS账号不能为空！");
		}
		PurchaseCustomFormHead purchaseformHead = new PurchaseCustomFormHead();
		// Example of the mirroring: a sale header with id S, relationId P, elsAccount A and
		// toElsAccount B becomes a purchase header with id P, relationId S, elsAccount B and
		// toElsAccount A. Other properties with the same names are copied unchanged.
		BeanUtils.copyProperties(saleFormHead, purchaseformHead);
		purchaseformHead.setId(saleFormHead.getRelationId());
		purchaseformHead.setRelationId(saleFormHead.getId());
		purchaseformHead.setElsAccount(saleFormHead.getToElsAccount());
		purchaseformHead.setToElsAccount(saleFormHead.getElsAccount());
		// supplierName comes from the company name of the current login user, as SysUtil returns
		// it.
		purchaseformHead.setSupplierName(SysUtil.getLoginUser().getCompanyName());
		// Looking up the mirrored id decides between insert and update, so receiving the same form
		// again updates the existing purchase header.
		PurchaseCustomFormHead dbHead = baseMapper.selectById(purchaseformHead.getId());
		if(dbHead == null) {
			this.save(purchaseformHead);
		}else {
			this.updateById(purchaseformHead);
			// Only the extend and item rows are cleared and rewritten here; this header's
			// attachment rows are not touched.
			purchaseCustomFormExtendService.deleteByMainId(purchaseformHead.getId(), purchaseformHead.getBusinessType());
			purchaseCustomFormItemExtendService.deleteByMainId(purchaseformHead.getId(), purchaseformHead.getBusinessType());
		}
		
		// These puts overwrite id and elsAccount in the caller's JSON, so after this call it holds
		// the purchase-side values.
		headObj.put("id", purchaseformHead.getId());
		headObj.put("elsAccount", purchaseformHead.getElsAccount());
		purchaseCustomFormExtendService.save(headObj);
		purchaseCustomFormItemExtendService.save(headObj);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void sendHead(JSONObject headObj) {
		// The header is handled as in send, but no child rows or attachments are written, and only
		// the header is passed to recevieHead.
		PurchaseCustomFormHead formHead = JSON.parseObject(headObj.toJSONString(), PurchaseCustomFormHead.class);
		if(StrUtil.isBlank(formHead.getRelationId())) {
			formHead.setRelationId(IdWorker.getIdStr());
		}
		String id = formHead.getId();
		if(StrUtil.isBlank(id)) {
			formHead.setId(IdWorker.getIdStr());
			this.save(formHead);
		}else {
			this.updateById(formHead);
		}
		//发送
		SaleCustomFormHeadService saleCustomFormHeadService = SpringContextUtils.getBean(SaleCustomFormHeadService.class);
		saleCustomFormHeadService.recevieHead(formHead);
	}
}

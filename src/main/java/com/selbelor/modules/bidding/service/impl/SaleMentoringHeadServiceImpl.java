/*
 * Handles the supplier side of a mentoring record: saving or updating its head and attachments,
 * deleting it with its items, and submitting it to the buyer. Submitting first stores the head
 * with status "1" and builds a buyer-side copy with the two accounts swapped. It then marks and
 * copies each stored attachment, saves the copy through the purchase service and sends a
 * "mentoring"/"publish" message to the buyer account. Attachments are kept by a base service
 * reached over RPC and keyed by head id, so a head is stored before its attachments are written.
 */
package com.selbelor.modules.bidding.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.enumerate.ClarificationBusinessTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringItemMapper;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;
import com.selbelor.modules.bidding.vo.SaleMentoringHeadVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 卖方辅导信息
 */
@Service
public class SaleMentoringHeadServiceImpl extends BaseServiceImpl<SaleMentoringHeadMapper, SaleMentoringHead> implements SaleMentoringHeadService {
    private final static Logger log = LoggerFactory.getLogger(SaleMentoringHeadServiceImpl.class);

	@Autowired
    private SaleMentoringHeadMapper saleMentoringHeadMapper;
	@Autowired
	private SaleMentoringItemMapper saleMentoringItemMapper;
	@Autowired
	private PurchaseMentoringHeadService purchaseMentoringHeadService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private PurchaseEnquiryHeadMapper purchaseEnquiryHeadMapper;
	@Autowired
	private PurchaseEbiddingHeadMapper purchaseEbiddingHeadMapper;
	@Autowired
	private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;


	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void saveMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList,List<SaleAttachmentDTO> attachments) {
		// The supplier name always comes from the logged-in user's enterprise and replaces any
		// value sent in.
		saleMentoringHead.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
		if(StringUtils.isBlank(saleMentoringHead.getSubmitStatus())){
			// A blank status defaults to "0". submit sets "1" before calling here, so a submitted
			// head keeps that value.
			saleMentoringHead.setSubmitStatus("0");
		}
		// The business account is the receiving account, and the document number is generated for
		// it.
		saleMentoringHead.setBusAccount(saleMentoringHead.getToElsAccount());
		saleMentoringHead.setMentoringNumber(invokeBaseRpcService.getNextCode("mentoringNumber", saleMentoringHead, saleMentoringHead.getBusAccount()));
		// The insert runs before the attachments so that the id filled in by the insert is there
		// to use as their headId.
		this.saleMentoringHeadMapper.insert(saleMentoringHead);
		this.updateAttachments(saleMentoringHead, attachments);
	}

	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void updateMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList,List<SaleAttachmentDTO> attachments) {
		// Zero affected rows means no row matched, so a stale update is rejected before any
		// attachment is touched.
		int count = saleMentoringHeadMapper.updateById(saleMentoringHead);
		if (count==0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));//$NON-NLS-当前数据已失效，请重新刷新后提交更改$
		}
		// Attachments are replaced, not merged: every stored one for this head is removed and the
		// given list is inserted again, so a null list leaves the head with none.
		invokeBaseRpcService.deleteSaleAttachmentByMainId(saleMentoringHead.getId());
		this.updateAttachments(saleMentoringHead, attachments);
	}

	/**
	 * 插入附件数据
	 * @param saleMentoringHead
	 * @param attachments
	 */
	private void updateAttachments(SaleMentoringHead saleMentoringHead, List<SaleAttachmentDTO> attachments) {
		if (attachments != null) {
			for (SaleAttachmentDTO saleAttachment : attachments) {
				// Only attachments without a headId get this head's id, and ones that already have
				// a value keep it.
				if(StringUtils.isBlank(saleAttachment.getHeadId())){
					saleAttachment.setHeadId(saleMentoringHead.getId());
				}
				// Clearing the id makes each row insert as new, which matters in updateMain
				// because rows with those ids were just deleted.
				saleAttachment.setId(null);
			}
			invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachments);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		// Items are deleted first so that no item rows are left pointing at a removed head.
		saleMentoringItemMapper.deleteByMainId(id);
		saleMentoringHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void delBatchMain(List<String> idList) {
		// Every id is deleted inside one transaction, so a runtime failure on any id rolls back
		// the whole batch.
		for(Serializable id:idList) {
			saleMentoringItemMapper.deleteByMainId(id.toString());
			saleMentoringHeadMapper.deleteById(id);
		}

	}

	/**
	 * 卖方提交发布后执行此方法 新增一条数据到买方辅导信息然后发送消息通知买方
	 *
	 * @param mentoringHead
	 * @param attachments
	 */
	@Override
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	public void submit(SaleMentoringHead mentoringHead, List<SaleAttachmentDTO> attachments) {
		// Status is set to "1" before saving, so the stored head is already marked submitted. The
		// save calls below run in this method's transaction.
		mentoringHead.setSubmitStatus("1");
		// A non-blank id means the head already exists and is updated; otherwise it is inserted
		// and gets its id.
		if(StringUtils.isNotBlank(mentoringHead.getId())){
			this.updateMain(mentoringHead,null,attachments);
		}else{
			this.saveMain(mentoringHead,null,attachments);
		}
		PurchaseMentoringHead purchaseMentoringHead = new PurchaseMentoringHeadVO();
		//其他字段复制
		BeanUtils.copyProperties(mentoringHead, purchaseMentoringHead);
		// The buyer copy needs its own id, while relationId keeps the link back to this sale
		// record.
		purchaseMentoringHead.setId(null);
		purchaseMentoringHead.setRelationId(mentoringHead.getId());
		// The accounts swap roles. For example, a sale head with elsAccount S and toElsAccount B
		// gives a purchase head with elsAccount B and toElsAccount S.
		purchaseMentoringHead.setElsAccount(mentoringHead.getToElsAccount());
		purchaseMentoringHead.setToElsAccount(mentoringHead.getElsAccount());
		purchaseMentoringHead.setReceiveTime(new Date());
		purchaseMentoringHead.setViewStatus("0");

		//附件复制
		List<PurchaseAttachmentDTO> purchaseAttachments=null;
		// Attachments are read back from storage rather than taken from the argument, so they
		// carry the ids assigned when they were saved.
		List<SaleAttachmentDTO> saleAttachmentDTOList= invokeBaseRpcService.selectSaleAttachmentByMainId(mentoringHead.getId());
		if(!CollectionUtils.isEmpty(saleAttachmentDTOList)){
			// Each stored attachment is marked as sent ("1") and written back before the buyer
			// copies are built.
			saleAttachmentDTOList.forEach(e->e.setSendStatus("1"));
			log.info("updateSaleAttachmentBatchById:{}",JSONObject.toJSONString(saleAttachmentDTOList));
			invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentDTOList);
		}
		if (saleAttachmentDTOList != null) {
			purchaseAttachments = new ArrayList<>();
			List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
			for (SaleAttachmentDTO saleAttachment : saleAttachmentDTOList) {
				// headId为空或为"undefined"时改为当前单据id
				if(StringUtils.isBlank(saleAttachment.getHeadId()) || (StringUtils.isNotBlank(saleAttachment.getHeadId()) && "undefined".equals(saleAttachment.getHeadId()))){
					saleAttachment.setHeadId(mentoringHead.getId());
					saleAttachments.add(saleAttachment);

				}
				PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
				BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
				purchaseAttachment.setId(null);
				// Each buyer attachment gets a fresh id and points back to its sale attachment
				// through relationId. It belongs to the buyer account and is flagged as not
				// deleted.
				purchaseAttachment.setRelationId(saleAttachment.getId());
				purchaseAttachment.setElsAccount(purchaseMentoringHead.getElsAccount());
				purchaseAttachment.setHeadId(purchaseMentoringHead.getId());
				purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
				purchaseAttachments.add(purchaseAttachment);
			}
		}
		//新增一条数据到买方辅导信息
		purchaseMentoringHeadService.saveMain(purchaseMentoringHead, null, purchaseAttachments);

		//获取业务单据创建人
		String createBy = null;
		// The creator of the linked business document is looked up by business type (enquiry,
		// buyer bidding or bidding), and any other type leaves it null.
		if(ClarificationBusinessTypeEnum.ENQUIRY.getValue().equals(purchaseMentoringHead.getBusinessType())){
			PurchaseEnquiryHead purchaseEnquiryHead = purchaseEnquiryHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
			createBy = purchaseEnquiryHead.getCreateBy();
		}else if(ClarificationBusinessTypeEnum.BIDDING_BUY.getValue().equals(purchaseMentoringHead.getBusinessType())){
			PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
			createBy = purchaseEbiddingHead.getCreateBy();
		}else if(ClarificationBusinessTypeEnum.BIDDING.getValue().equals(purchaseMentoringHead.getBusinessType())){
			PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
			createBy = purchaseBiddingHead.getCreateBy();
		}

		// 发布到采购方
		super.sendMessage(TenantContext.getTenant(), "mentoring", "publish", mentoringHead.getId(), "mentoringBusDataServiceImpl", Arrays.asList(mentoringHead.getToElsAccount()));
	}

	/**
	 * Builds a one-entry map from the given account to a list holding one sub-account, using
	 * "1001" when createBy is blank. For example, ("B", "") gives {B=[1001]}.
	 */
	private Map<String, List<String>> getReceiveElsAccountMap(String elsAccount, String createBy) {
		//创建人为空时默认1001
		String subAccount = StringUtils.isBlank(createBy) ? "1001" : createBy;
		List<String> subAccountList = new ArrayList<>();
		subAccountList.add(subAccount);
		Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
		receiveElsAccountMap.put(elsAccount, subAccountList);
		return receiveElsAccountMap;
	}


	@Override
	public JSONObject getDataById(String id) {
		SaleMentoringHeadVO messageById = this.getMessageById(id);
		if(messageById==null){
			return null;
		}
		Result<?> result = Result.ok(messageById);
		// The "dictAspect" bean replaces the payload with a JSONObject that has dictionary text
		// filled in, and the cast below relies on that.
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		return (JSONObject) result.getResult();
	}

	private SaleMentoringHeadVO getMessageById(String id) {
		SaleMentoringHead head = this.getById(id);
		if (head == null) {
			return null;
		}
		SaleMentoringHeadVO headVO = new SaleMentoringHeadVO();
		BeanUtils.copyProperties(head, headVO);
		// Items are set through setPurchaseMentoringItemList, so the returned view includes the
		// rows linked to this head by main id.
		List<SaleMentoringItem> items = saleMentoringItemMapper.selectByMainId(id);
		headVO.setPurchaseMentoringItemList(items);
		return headVO;
	}
}

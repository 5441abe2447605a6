/*
 * Keeps purchase-side standard documents, each a head row with item rows and attachments, and runs
 * them through create, copy, edit, publish, answer, grade, delete and conversion. saveMain,
 * updateMain, updateMainByCheck and publish share one path: they fold the items into summary
 * fields on the head, write the head, then hand off to insertData to store items and attachments.
 * updateMain, updateMainByCheck and publish first delete the stored items and attachments. When
 * called with the send operation, insertData also builds a mirrored sale-side head, items and
 * attachments, with the two accounts swapped and relation ids pointing back. submit scores the
 * answers of the logged-in respondent, grade completes evaluations and carries scores and status
 * to the linked sale-side records, and shiftTo turns a head into a certificated-info record once.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.enumerate.CertificatedSourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.ItemizedCheckStatusEnum;
import com.selbelor.modules.supplier.enumerate.OperationEnum;
import com.selbelor.modules.supplier.enumerate.QuestionTypesEnum;
import com.selbelor.modules.supplier.mapper.PurchaseStandardHeadMapper;
import com.selbelor.modules.supplier.mapper.PurchaseStandardItemMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.selbelor.modules.supplier.service.SaleStandardItemService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationSelectionService;
import com.selbelor.modules.supplier.vo.SaleStandardHeadVO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean over the purchase standard head table. Item, sale-side, attachment and
 * enterprise work is delegated to the injected services and mappers below.
 */
@Service
public class PurchaseStandardHeadServiceImpl extends ServiceImpl<PurchaseStandardHeadMapper, PurchaseStandardHead> implements PurchaseStandardHeadService {
	@Autowired
	private PurchaseStandardHeadMapper purchaseStandardHeadMapper;
	@Autowired
	private PurchaseStandardItemMapper purchaseStandardItemMapper;
	@Autowired
	private PurchaseStandardItemService purchaseStandardItemService;
	
	/**
	 * Remote base service for attachments. It selects, deletes and batch-inserts both purchase and
	 * sale attachments by head id.
	 */
	@Autowired
	private SupplierInvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Used only by saveMain, to look up the current tenant's enterprise name.
	 */
	@Autowired
	private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;
	/**
	 * Receives the mirrored sale-side head built when a document is sent, and is read and updated
	 * again when grading finishes a document.
	 */
	@Autowired
	private SaleStandardHeadService saleStandardHeadService;
	@Autowired
	private SaleStandardItemService saleStandardItemService;
	/**
	 * Supplies the option names and per-option scores that submit uses to score choice questions.
	 */
	@Autowired
	private SupplierStandardRegulationSelectionService supplierStandardRegulationSelectionService;
	/**
	 * Persists the certificated-info record that shiftTo creates.
	 */
	@Autowired
	private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
	/**
	 * Creates a new head in its initial audit, send and standard states and gives it the next
	 * document number. The insert must come before insertData, because items and attachments take
	 * the head id that the insert sets on the entity.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList,List<PurchaseAttachmentDTO> attachmentList) {
		// If no enterprise is found for the tenant, purchaseName keeps whatever value the caller
		// passed in.
		ElsEnterpriseInfoDTO info =this.invokeEnterpriseRpcService.getByElsAccount(TenantContext.getTenant());
		if(info!=null){
			purchaseStandardHead.setPurchaseName(info.getName());
		}
		purchaseStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		purchaseStandardHead.setSendStatus("0");
		purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.NEW.getValue());
		//获取下一个单号
		purchaseStandardHead.setStandardNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchaseStandardNumber",purchaseStandardHead));
		// Summary step, repeated in updateMain, updateMainByCheck and publish. Each item adds one
		// entry to both lists, so the isNotEmpty checks below always pass inside this block.
		// Example: items with fullMark 10, null and 5 give fullMark 15, and an item with
		// participants "purchase" and respondents "r1" adds "purchase_r1". When the item list is
		// not empty, insertData later calls rebuildHead, which replaces both list strings with
		// status-suffixed versions. fullMark keeps the value computed here.
		if (purchaseStandardItemList != null && purchaseStandardItemList.size() >0){
			List<String> respondentsListStr = new ArrayList<>();
			List<String> scoerListStr = new ArrayList<>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = new BigDecimal(0);
			for (PurchaseStandardItem item : purchaseStandardItemList) {
				if (item.getFullMark() != null){
					fullMark = fullMark.add(item.getFullMark());
				}
				respondentsListStr.add(item.getParticipants()+"_"+item.getRespondents());
				scoerListStr.add(item.getScorer());
			}
			if (CollUtil.isNotEmpty(respondentsListStr)){
				respondentsList = StrUtil.join(",",respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)){
				scoerList = StrUtil.join(",",scoerListStr);
			}
			purchaseStandardHead.setFullMark(fullMark);
			purchaseStandardHead.setRespondentsList(respondentsList);
			purchaseStandardHead.setScorerList(scoerList);
		}
		// busAccount is set to the same account as elsAccount on creation.
		purchaseStandardHead.setBusAccount(purchaseStandardHead.getElsAccount());
		purchaseStandardHeadMapper.insert(purchaseStandardHead);
		// Runs before the attachments are re-inserted, so any attachment rows already stored under
		// this head id are removed first.
		invokeBaseRpcService.deletePurchaseAttachment(purchaseStandardHead.getId());
		insertData(purchaseStandardHead, purchaseStandardItemList, attachmentList, OperationEnum.NEW_AND_EDIT.getValue());
	}

	/**
	 * Duplicates a document under the current tenant. It loads the head, items and attachments,
	 * clears their ids, audit fields, statuses, number and answers, then passes everything to
	 * saveMain, which assigns a fresh number and initial states.
	 */
	@Override
	public void copyById(String id) {
		PurchaseStandardHead purchaseStandardHead = this.getById(id);
		purchaseStandardHead.setId(null);
		purchaseStandardHead.setAuditStatus(null);
		purchaseStandardHead.setSendStatus(null);
		purchaseStandardHead.setStandardStatus(null);
		purchaseStandardHead.setStandardNumber(null);
		purchaseStandardHead.setBusAccount(null);
		purchaseStandardHead.setFlowId(null);
		// The copy belongs to the current tenant, whichever account owned the source.
		purchaseStandardHead.setElsAccount(TenantContext.getTenant());
		purchaseStandardHead.setCreateBy(null);
		purchaseStandardHead.setCreateById(null);
		purchaseStandardHead.setCreateTime(null);
		purchaseStandardHead.setUpdateBy(null);
		purchaseStandardHead.setUpdateById(null);
		purchaseStandardHead.setUpdateTime(null);
		//清除行项目相关信息
		List<PurchaseStandardItem> purchaseStandardItemList = this.purchaseStandardItemService.selectByMainId(id);
		if(CollUtil.isNotEmpty(purchaseStandardItemList)){
			purchaseStandardItemList.forEach(x -> {
				x.setId(null);
				x.setHeadId(null);
				x.setElsAccount(null);
				x.setCreateBy(null);
				x.setCreateById(null);
				x.setCreateTime(null);
				x.setUpdateBy(null);
				x.setUpdateById(null);
				x.setUpdateTime(null);
				// Selections, scores and answers are cleared so the copy starts unanswered.
				x.setSelectAnswer(null);
				x.setScore(null);
				//清空回复信息
				x.setAnswer(null);
			});
		}
		// The attachment ids are cleared here. insertData then gives each attachment a new
		// IdWorker id and the new head id.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.purcahseSelectByMainId(id);
		if(CollUtil.isNotEmpty(purchaseAttachmentList)){
			purchaseAttachmentList.forEach(x -> {
				x.setId(null);
				x.setHeadId(null);
				x.setElsAccount(null);
				x.setCreateBy(null);
				x.setCreateById(null);
				x.setCreateTime(null);
				x.setUpdateBy(null);
				x.setUpdateTime(null);
			});
		}
		this.saveMain(purchaseStandardHead,purchaseStandardItemList,purchaseAttachmentList);
	}
	
	/**
	 * Full replace of a document in edit state. The head is updated, every stored item and
	 * attachment for the head is deleted, and the given lists are inserted again with the
	 * NEW_AND_EDIT operation, which resets each item's audit and item status to new. With a null
	 * or empty item list the summary fields are left unchanged, but the stored items are still
	 * deleted and none are written back.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseStandardHead purchaseStandardHead,List<PurchaseStandardItem> purchaseStandardItemList,List<PurchaseAttachmentDTO> attachmentList) {
		if (purchaseStandardItemList != null && purchaseStandardItemList.size() >0){
			List<String> respondentsListStr = new ArrayList<>();
			List<String> scoerListStr = new ArrayList<>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = new BigDecimal(0);
			for (PurchaseStandardItem item : purchaseStandardItemList) {
				if (item.getFullMark() != null){
					fullMark = fullMark.add(item.getFullMark());
				}
				respondentsListStr.add(item.getParticipants()+"_"+item.getRespondents());
				scoerListStr.add(item.getScorer());
			}
			if (CollUtil.isNotEmpty(respondentsListStr)){
				respondentsList = StrUtil.join(",",respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)){
				scoerList = StrUtil.join(",",scoerListStr);
			}
			purchaseStandardHead.setFullMark(fullMark);
			purchaseStandardHead.setRespondentsList(respondentsList);
			purchaseStandardHead.setScorerList(scoerList);
		}
		// The head is written with the recomputed summary before the children are deleted and
		// rebuilt.
		purchaseStandardHeadMapper.updateById(purchaseStandardHead);
		
		//1.先删除子表数据
		purchaseStandardItemMapper.deleteByMainId(purchaseStandardHead.getId());
		invokeBaseRpcService.deletePurchaseAttachment(purchaseStandardHead.getId());
		//2.子表数据重新插入
		insertData(purchaseStandardHead, purchaseStandardItemList, attachmentList, OperationEnum.NEW_AND_EDIT.getValue());
	}
	
	/**
	 * Same replace sequence as updateMain, but it uses the "checkEdit" operation. Items are reset
	 * to new audit status, purchase-participant items are moved to ANSWER_IN unless they are
	 * already FINISH or BE_EVALUATING, and sale-participant items keep the status they arrived
	 * with.
	 */
	@Override
	public void updateMainByCheck(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList) {
		if (purchaseStandardItemList != null && purchaseStandardItemList.size() >0){
			List<String> respondentsListStr = new ArrayList<>();
			List<String> scoerListStr = new ArrayList<>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = new BigDecimal(0);
			for (PurchaseStandardItem item : purchaseStandardItemList) {
				if (item.getFullMark() != null){
					fullMark = fullMark.add(item.getFullMark());
				}
				respondentsListStr.add(item.getParticipants()+"_"+item.getRespondents());
				scoerListStr.add(item.getScorer());
			}
			if (CollUtil.isNotEmpty(respondentsListStr)){
				respondentsList = StrUtil.join(",",respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)){
				scoerList = StrUtil.join(",",scoerListStr);
			}
			purchaseStandardHead.setFullMark(fullMark);
			purchaseStandardHead.setRespondentsList(respondentsList);
			purchaseStandardHead.setScorerList(scoerList);
		}
		purchaseStandardHeadMapper.updateById(purchaseStandardHead);
		//1.先删除子表数据
		purchaseStandardItemMapper.deleteByMainId(purchaseStandardHead.getId());
		invokeBaseRpcService.deletePurchaseAttachment(purchaseStandardHead.getId());
		//2.子表数据重新插入
		insertData(purchaseStandardHead, purchaseStandardItemList, attachmentList, "checkEdit");
	}
	
	/**
	 * 将行项目里面的参与方，答复者，评分者压缩到头上
	 * @param purchaseStandardHead
	 * @param purchaseStandardItemList
	 * @param headVO
	 */
	private void rebuildHead(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, SaleStandardHeadVO headVO) {
		// Builds "participants_respondents_itemStatus" and "scorer_itemStatus" for each item and
		// joins each set with commas. Example: an item with participants "sale", respondents "r1",
		// scorer "p1" and status S gives "sale_r1_S" and "p1_S". An empty item list gives two
		// empty strings.
		List<String> respondentsListStr = new ArrayList<>();
		List<String> scoerListStr = new ArrayList<>();
		String respondentsList = "";
		String scoerList = "";
		for (PurchaseStandardItem item : purchaseStandardItemList) {
			respondentsListStr.add(item.getParticipants() + "_" + item.getRespondents()+ "_" + item.getItemStatus());
			scoerListStr.add(item.getScorer() + "_" + item.getItemStatus());
		}
		if (CollUtil.isNotEmpty(respondentsListStr)) {
			respondentsList = StrUtil.join(",", respondentsListStr);
		}
		if (CollUtil.isNotEmpty(scoerListStr)) {
			scoerList = StrUtil.join(",", scoerListStr);
		}
		purchaseStandardHead.setRespondentsList(respondentsList);
		purchaseStandardHead.setScorerList(scoerList);
		// The head is written right away. In saveMain this is a second write, after the insert.
		this.purchaseStandardHeadMapper.updateById(purchaseStandardHead);
		// headVO is null when called from submit, or when a send produced no sale item. Otherwise
		// the mirrored sale head takes the same strings.
		if (null != headVO) {
			headVO.setRespondentsList(respondentsList);
			headVO.setScorerList(scoerList);
		}
	}
	
	/**
	 * 保存行项目和附件，发送时同时生成供应商方单据
	 * @param purchaseStandardHead
	 * @param purchaseStandardItemList
	 * @param operation NEW_AND_EDIT、checkEdit、SEND 会影响行项目的状态
	 */
	private void insertData(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList, String operation) {
		// Counter i numbers every item from 1. Counter j numbers only the sale items mirrored on
		// send. itemMap maps a purchase item number to its sale item number. Example: items
		// purchase, sale, sale get purchase numbers 1, 2 and 3, sale numbers 1 and 2, itemNumbers
		// ["2","3"] and itemMap {"2":"1","3":"2"}. These mappings later decide which attachments
		// are copied to the sale side and how they are renumbered.
		SaleStandardHeadVO headVO = null;
		List<SaleStandardItem> saleStandardItems = null;
		BigDecimal saleFullMark = BigDecimal.ZERO;
		List<String> itemNumbers =null;
		int i=1;
		int j =1;
		Map<String,String> itemMap = new HashMap<>();
		// With a null item list, only the attachment handling below runs.
		if(purchaseStandardItemList!=null){
			for(PurchaseStandardItem entity:purchaseStandardItemList){
				// 外键设置
				entity.setElsAccount(purchaseStandardHead.getElsAccount());
				// Item numbers are reassigned from list order, overwriting any number the caller
				// supplied.
				entity.setItemNumber(String.valueOf(i));
				entity.setHeadId(purchaseStandardHead.getId());
				entity.setStandardNumber(purchaseStandardHead.getStandardNumber());
				entity.setToElsAccount(purchaseStandardHead.getToElsAccount());
				entity.setSupplierName(purchaseStandardHead.getSupplierName());
				entity.setStandardDesc(purchaseStandardHead.getStandardDesc());
				// Each item gets its status according to the operation. Under NEW_AND_EDIT every
				// item is reset to new.
				if(operation.equals(OperationEnum.NEW_AND_EDIT.getValue())){
					entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
					entity.setItemStatus(ItemizedCheckStatusEnum.NEW.getValue());
				}else if(operation.equals("checkEdit")){
					//采购商编辑查看的单子在此处理行项目状态
					entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
					// A purchase item that is already FINISH or BE_EVALUATING keeps its status.
					// Any other purchase item goes back to ANSWER_IN.
					if("purchase".equals(entity.getParticipants()) && !ItemizedCheckStatusEnum.FINISH.getValue().equals(entity.getItemStatus()) &&  !ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(entity.getItemStatus())){
						entity.setItemStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
					}
				}else if(operation.equals(OperationEnum.SEND.getValue())){
					if("purchase".equals(entity.getParticipants()) && !ItemizedCheckStatusEnum.FINISH.getValue().equals(entity.getItemStatus()) &&  !ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(entity.getItemStatus())){
						entity.setItemStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
					}else if("sale".equals(entity.getParticipants())){
						if(itemNumbers==null){
							itemNumbers = new ArrayList<>();
						}
						itemNumbers.add(entity.getItemNumber());
						entity.setItemStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
						SaleStandardItem saleStandardItem = new SaleStandardItem();
						BeanUtils.copyProperties(entity,saleStandardItem);
						// 供应商账号
						saleStandardItem.setElsAccount(entity.getToElsAccount());
						// 采购商帐号
						saleStandardItem.setToElsAccount(entity.getElsAccount());
						// This relationId is provisional. After the purchase items are saved, it
						// is reassigned by matching regulationNumber.
						saleStandardItem.setRelationId(entity.getId());
						// The sale head is created lazily on the first sale item. If no item
						// belongs to the sale side, headVO stays null and no sale document is
						// created.
						if(headVO==null){
							headVO = new SaleStandardHeadVO();
							BeanUtils.copyProperties(purchaseStandardHead,headVO);
							//采购商与供应商账号互换
							headVO.setElsAccount(purchaseStandardHead.getToElsAccount());
							headVO.setToElsAccount(purchaseStandardHead.getElsAccount());
							headVO.setRelationId(purchaseStandardHead.getId());
							saleStandardItems = new ArrayList<>();
						}
						// The sale head's fullMark counts only the sale items, unlike the purchase
						// head's, which counts all items.
						if(entity.getFullMark()!=null){
							saleFullMark = saleFullMark.add(entity.getFullMark());
						}
						saleStandardItem.setItemNumber(String.valueOf(j));
						saleStandardItems.add(saleStandardItem);
						itemMap.put(String.valueOf(i),String.valueOf(j));
						j++;
					}
				}
                SysUtil.setSysParam(entity, purchaseStandardHead);
				i++;
			}
			if(!purchaseStandardItemList.isEmpty()){
				rebuildHead(purchaseStandardHead,purchaseStandardItemList,headVO);
				SpringContextUtils.getBean(PurchaseStandardItemService.class).saveBatch(purchaseStandardItemList);
			}
			if(headVO!=null){
				headVO.setFullMark(saleFullMark);
				SaleStandardHead supplierStandardHead = new SaleStandardHead();
				BeanUtils.copyProperties(headVO,supplierStandardHead);
				Map<String,String> map =  new HashMap<>();
				// Maps regulationNumber to the id of the saved purchase item. If two items share a
				// regulationNumber, the later one wins, and every sale item with that number links
				// to it.
				for(PurchaseStandardItem item:purchaseStandardItemList){
					map.put(item.getRegulationNumber(),item.getId());
				}
				for(SaleStandardItem item:saleStandardItems){
					item.setRelationId(map.get(item.getRegulationNumber()));
				}
				// Creates the sale-side head and items in one call.
				saleStandardHeadService.saveMain(supplierStandardHead,saleStandardItems);
			}
		}
		// Each attachment gets the head id, a default uploader account, a fixed businessType, a
		// send status that depends on whether this is a send, and a new id. The new id is set
		// before the sale copy is made so the copy can point back to it through relationId.
		List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
		//处理附件相关
		if(CollectionUtil.isNotEmpty(attachmentList)){
			for(PurchaseAttachmentDTO attachment:attachmentList){
				attachment.setHeadId(purchaseStandardHead.getId());
				if(StrUtil.isBlank(attachment.getUploadElsAccount())){
					attachment.setUploadElsAccount(purchaseStandardHead.getElsAccount());
				}
				attachment.setBusinessType("purchase_standard");
				if(operation.equals(OperationEnum.SEND.getValue())){
					attachment.setSendStatus("1");
				}else{
					attachment.setSendStatus("0");
				}
                SysUtil.setSysParam(attachment, purchaseStandardHead);
				attachment.setId(IdWorker.getIdStr());
				// Only attachments whose itemNumber belongs to a mirrored sale item are copied.
				// Others, such as those without an item number, stay on the purchase side only.
				// The copy's itemNumber is translated through itemMap, for example purchase "3"
				// becomes sale "2".
				if(headVO!=null && itemNumbers!=null && itemNumbers.contains(attachment.getItemNumber())){
					SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
					BeanUtils.copyProperties(attachment,saleAttachment);
					//清除原有主键信息
					saleAttachment.setId(null);
					saleAttachment.setRelationId(attachment.getId());
					saleAttachment.setElsAccount(headVO.getElsAccount());
					saleAttachment.setHeadId(headVO.getId());
					saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
					saleAttachment.setItemNumber(itemMap.get(saleAttachment.getItemNumber()));
					saleAttachmentArrayList.add(saleAttachment);
				}
			}
			// Purchase attachments are inserted in one batch. Sale copies are inserted in a
			// separate batch, and only if there are any.
			invokeBaseRpcService.insertPurchaseBatchSomeColumn(attachmentList);
		}
		if(saleAttachmentArrayList.size()>0){
			invokeBaseRpcService.insertSaleBatchSomeColumn(saleAttachmentArrayList);
		}
	}

	
	/**
	 * Deletes the head's items, then the head row.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseStandardItemMapper.deleteByMainId(id);
		purchaseStandardHeadMapper.deleteById(id);
	}
	
	/**
	 * Applies the same item-then-head deletion to each id in turn. An empty list deletes nothing.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList){
			purchaseStandardItemMapper.deleteByMainId(id.toString());
			purchaseStandardHeadMapper.deleteById(id);
		}
	}
	
	/**
	 * Sends a document. It stamps the apply date, sets the head to ANSWER_IN with send status "1",
	 * recomputes the summary, replaces the items and attachments, and calls insertData with SEND,
	 * which also creates the mirrored sale-side document.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList) {
		purchaseStandardHead.setApplyDate(new Date());
		purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
		purchaseStandardHead.setSendStatus("1");
		if (purchaseStandardItemList != null && purchaseStandardItemList.size() >0){
			List<String> respondentsListStr = new ArrayList<>();
			List<String> scoerListStr = new ArrayList<>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = new BigDecimal(0);
			for (PurchaseStandardItem item : purchaseStandardItemList) {
				if (item.getFullMark() != null){
					fullMark = fullMark.add(item.getFullMark());
				}
				respondentsListStr.add(item.getParticipants()+"_"+item.getRespondents());
				scoerListStr.add(item.getScorer());
			}
			if (CollUtil.isNotEmpty(respondentsListStr)){
				respondentsList = StrUtil.join(",",respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)){
				scoerList = StrUtil.join(",",scoerListStr);
			}
			purchaseStandardHead.setFullMark(fullMark);
			purchaseStandardHead.setRespondentsList(respondentsList);
			purchaseStandardHead.setScorerList(scoerList);
		}
		purchaseStandardHeadMapper.updateById(purchaseStandardHead);
		//1.先删除子表数据
		purchaseStandardItemMapper.deleteByMainId(purchaseStandardHead.getId());
		invokeBaseRpcService.deletePurchaseAttachment(purchaseStandardHead.getId());
		//2.子表数据重新插入
		insertData(purchaseStandardHead, purchaseStandardItemList, attachmentList, OperationEnum.SEND.getValue());
	}
	
	/**
	 * Records the logged-in user's answers. It works on rows that already exist: items and head
	 * are updated by id, not deleted and re-inserted.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submit(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList) {

		// flag stays true until some required item ("1" in must) is still ANSWER_IN. Only a true
		// flag lets the head move to BE_EVALUATING or FINISH.
		boolean flag = true;
		//计算选择题的得分
		if(purchaseStandardItemList!=null){
			// The user's sub-account is compared with the first "_" segment of respondents, so
			// "u01_name" matches sub-account "u01". Only the purchase items of that respondent
			// change status here.
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			for(PurchaseStandardItem entity:purchaseStandardItemList){
				// 答复人才设置
				if("purchase".equals(entity.getParticipants())){
					// 如果当前采购商还是答复人，那么开始调整状态
					if(loginUser.getSubAccount().equals(entity.getRespondents().split("_")[0])){
						//选择题直接设置完成
						if(!QuestionTypesEnum.SHORT_ANSWER.getValue().equals(entity.getInputType())){
							// Choice questions are scored against the option table found by the
							// item's standardId. The answer text is preferred over selectAnswer.
							// Example: options A=2 and B=3 with answer "A,B,C" score 5, because
							// the unknown C adds nothing. The item is then FINISH.
							List<SupplierStandardRegulationSelection> regulations =supplierStandardRegulationSelectionService.selectByMainId(entity.getStandardId());
							// 结合选中的答案，计算分数
							Map<String,BigDecimal> scoreMap = new HashMap<>();
							for(SupplierStandardRegulationSelection selection:regulations){
								scoreMap.put(selection.getSelectName(),selection.getScore());
							}
							
							BigDecimal score = new BigDecimal(0);
							if(StrUtil.isNotBlank(entity.getAnswer()) || entity.getSelectAnswer()!=null){
								String[] answers = StrUtil.isNotBlank(entity.getAnswer())?entity.getAnswer().split(","):entity.getSelectAnswer().split(",");
								for(String answer:answers){
									if(scoreMap.get(answer)!=null){
										score = score.add(scoreMap.get(answer));
									}
								}
							}
							entity.setScore(score);
							entity.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
						}else{
							// 简答题
							entity.setItemStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
						}
					}
				}
				// 如果该行没有回答并且是必答项，那么主表的状态始终是待回复
				if("1".equals(entity.getMust()) && ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(entity.getItemStatus())){
					flag = false;
				}
			}
			// 先更新行项目状态，再重构头信息
			rebuildHead(purchaseStandardHead,purchaseStandardItemList,null);
			// finishFlag depends on the head's incoming standardStatus, not on item statuses. Any
			// short-answer item while the head is ANSWER_IN keeps the head at BE_EVALUATING.
			if(flag){
				//有一个为待算分，则还是为待算分
				boolean finishFlag = true;
				BigDecimal scoreTotal = BigDecimal.ZERO;
				for(PurchaseStandardItem purchaseStandardItem:purchaseStandardItemList){
					if(purchaseStandardItem.getScore()!=null){
						scoreTotal = scoreTotal.add(purchaseStandardItem.getScore());
					}
					if(QuestionTypesEnum.SHORT_ANSWER.getValue().equals(purchaseStandardItem.getInputType()) && ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(purchaseStandardHead.getStandardStatus())){
						finishFlag = false;
					}
				}
				if(purchaseStandardHead.getFullMark()!=null && BigDecimal.ZERO.compareTo(purchaseStandardHead.getFullMark())!=0){
					// The total becomes a percentage of fullMark, cut down to two decimals.
					// Example: 15 of 20 gives 75.00, and 7 of 30 gives 23.33. A null or zero
					// fullMark leaves the raw sum.
					scoreTotal = scoreTotal.multiply(BigDecimal.valueOf(100)).divide(purchaseStandardHead.getFullMark(),2, BigDecimal.ROUND_DOWN);
				}
				purchaseStandardHead.setTotalScore(scoreTotal);
				purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
				// When finished, the current user's short-answer items are also marked FINISH.
				// finish is set to "1" unless accessAuditBefore is "1".
				if(finishFlag){
					purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.FINISH.getValue());
					for(PurchaseStandardItem entity:purchaseStandardItemList){
						// 答复人才设置
						if ("purchase".equals(entity.getParticipants())) {
							// 如果当前采购商还是答复人，那么开始调整状态
							if (loginUser.getSubAccount().equals(entity.getRespondents().split("_")[0])) {
								if(QuestionTypesEnum.SHORT_ANSWER.getValue().equals(entity.getInputType())){
									entity.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
								}
							}
						}
					}
					if (!"1".equals(purchaseStandardHead.getAccessAuditBefore())) {
						purchaseStandardHead.setFinish("1");
					}
				}
			}
			purchaseStandardHeadMapper.updateById(purchaseStandardHead);
			purchaseStandardItemService.updateBatchById(purchaseStandardItemList);
		}

		//处理附件相关
		if(CollectionUtil.isNotEmpty(attachmentList)){
			//1.先删除子表数据
			invokeBaseRpcService.deletePurchaseAttachment(purchaseStandardHead.getId());
			for(PurchaseAttachmentDTO attachment:attachmentList){
				attachment.setHeadId(purchaseStandardHead.getId());
				if(StrUtil.isBlank(attachment.getUploadElsAccount())){
					attachment.setUploadElsAccount(purchaseStandardHead.getElsAccount());
				}
				attachment.setBusinessType("purchase_standard");
				attachment.setSendStatus("1");
                SysUtil.setSysParam(attachment, purchaseStandardHead);
			}
			invokeBaseRpcService.insertPurchaseBatchSomeColumn(attachmentList);
		}
	}

	/**
	 * Completes evaluations by the logged-in scorer, carries scores and FINISH status to the
	 * linked sale items, then sets the head status and percentage total. When the whole document
	 * finishes, it also finishes and re-scores the linked sale head.
	 */
	@Override
	public void grade(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList) {
		// 是否存在未答复的必答项
		boolean flag = false;
		boolean finishFlag = false;
		BigDecimal saleAddScore = BigDecimal.ZERO;
		if(purchaseStandardItemList!=null){
			List<PurchaseStandardItem> items = new ArrayList<>();
			List<SaleStandardItem> saleStandardItems = new ArrayList<>();
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			// The linked sale items are fetched in one call by the distinct relation ids and
			// indexed by id, for lookup in the loop.
			List<String> relationIds = purchaseStandardItemList.stream().map(PurchaseStandardItem::getRelationId).distinct().collect(Collectors.toList());
			List<SaleStandardItem> itemList = Lists.newArrayList();
			if (CollUtil.isNotEmpty(relationIds)){
				itemList = this.saleStandardItemService.listByIds(relationIds);
			}
			Map<String, SaleStandardItem> itemMap = itemList.stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
			for(PurchaseStandardItem entity:purchaseStandardItemList){
				// 如果有答复项,更新行项目状态
				if(ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(entity.getItemStatus()) ){
					// The scorer is matched by the first "_" segment of scorer, in the same way
					// submit matches respondents.
					if(loginUser.getSubAccount().equals(entity.getScorer().split("_")[0])){
						entity.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
						items.add(entity);
					}
					// 同步更新供应商方关联行项目
					if("sale".equals(entity.getParticipants())){
						SaleStandardItem saleStandardItem = itemMap.get(entity.getRelationId());
						if(saleStandardItem!=null){
							saleStandardItem.setScore(entity.getScore());
							saleStandardItem.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
							saleStandardItems.add(saleStandardItem);
							saleAddScore = saleAddScore.add(entity.getScore());
						}
					}
				}
				// 如果该行没有回答并且是必答项，那么主表的状态始终是待回复
				if("1".equals(entity.getMust()) && ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(entity.getItemStatus())){
					flag = true;
				}else if (ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(entity.getItemStatus()) || ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(entity.getItemStatus())){
					finishFlag = true;
				}
			}
			SaleStandardHead saleHead = null;
			// The head goes to ANSWER_IN if a required item is unanswered, to BE_EVALUATING if any
			// item is still open, and otherwise to FINISH. Only in the FINISH case is the sale
			// head, found by relationId, loaded and finished.
			if(!flag){
				//所有行项目都已完成则主单状态为结束
				if(!finishFlag){
					purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.FINISH.getValue());
					if (!"1".equals(purchaseStandardHead.getAccessAuditBefore())) {
						purchaseStandardHead.setFinish("1");
					}
					// 同步处理供应商方关联单据的状态
					saleHead = this.saleStandardHeadService.getById(purchaseStandardHead.getRelationId());
					if (saleHead != null) {
						saleHead.setStandardStatus(ItemizedCheckStatusEnum.FINISH.getValue());
						if (!"1".equals(purchaseStandardHead.getAccessAuditBefore())) {
							saleHead.setFinish("1");
						}
					}
				}else{
					purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
				}
			}else{
				purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
			}
			// Same percentage rule as in submit, over every item's non-null score.
			BigDecimal scoreTotal = BigDecimal.ZERO;
			for(PurchaseStandardItem purchaseStandardItem:purchaseStandardItemList){
				if(purchaseStandardItem.getScore()!=null){
					scoreTotal = scoreTotal.add(purchaseStandardItem.getScore());
				}
			}
			if(purchaseStandardHead.getFullMark()!=null && BigDecimal.ZERO.compareTo(purchaseStandardHead.getFullMark())!=0){
				scoreTotal = scoreTotal.multiply(BigDecimal.valueOf(100)).divide(purchaseStandardHead.getFullMark(),2, BigDecimal.ROUND_DOWN);
			}
			purchaseStandardHead.setTotalScore(scoreTotal);
			purchaseStandardHeadMapper.updateById(purchaseStandardHead);
			purchaseStandardItemService.updateBatchById(purchaseStandardItemList);
			if (saleHead != null) {
				// Only when the document finished: the sale total starts from the synced sale
				// scores and adds the scores of the sale head's non-short-answer FINISH items.
				// items2 is read before the synced sale items are written at the end, so it shows
				// their stored state.
				List<SaleStandardItem> items2 = this.saleStandardItemService.selectByMainId(saleHead.getId());
				for (SaleStandardItem saleStandardItem : items2) {
					if (!QuestionTypesEnum.SHORT_ANSWER.getValue().equals(saleStandardItem.getInputType()) && ItemizedCheckStatusEnum.FINISH.getValue().equals(saleStandardItem.getItemStatus())) {
						saleAddScore = saleAddScore.add(saleStandardItem.getScore());
					}
				}

				if (saleHead.getFullMark() != null && BigDecimal.ZERO.compareTo(saleHead.getFullMark()) != 0){
					saleAddScore = saleAddScore.multiply(BigDecimal.valueOf(100)).divide(saleHead.getFullMark(),2, BigDecimal.ROUND_DOWN);
				}
				saleHead.setTotalScore(saleAddScore);
				this.saleStandardHeadService.updateById(saleHead);
			}
			// The synced sale items are updated one at a time after the heads.
			if(!saleStandardItems.isEmpty()){
				for(SaleStandardItem saleStandardItem:saleStandardItems){
					saleStandardItemService.updateById(saleStandardItem);
				}
			}
		}
	}

	/**
	 * Converts a head into a certificated-info record at most once. A head already marked "1" in
	 * shiftTo gets an error result, and nothing is written.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public Result<?> shiftTo(String id,String templateNumber,String templateVersion,String templateName,String templateAccount) {
		PurchaseStandardHead head = this.getById(id);
		if("1".equals(head.getShiftTo())){
			return Result.error(I18nUtil.translate("i18n_alert_rtIs_40dc6fca","该单已转"));
		}
		// The new record belongs to the current tenant, takes the supplier and names from the head
		// and the template fields from the arguments, and records the source head id in shiftToId.
		PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
		certificatedInfo.setElsAccount(TenantContext.getTenant());
		certificatedInfo.setPurchaseName(head.getPurchaseName());
		certificatedInfo.setToElsAccount(head.getToElsAccount());
		certificatedInfo.setSupplierName(head.getSupplierName());
		certificatedInfo.setCreateAccount(TenantContext.getTenant());
		certificatedInfo.setTemplateAccount(templateAccount);
		certificatedInfo.setTemplateName(templateName);
		certificatedInfo.setTemplateNumber(templateNumber);
		certificatedInfo.setTemplateVersion(templateVersion);
		certificatedInfo.setSourceType(CertificatedSourceTypeEnum.STANDARD.getValue());
        certificatedInfo.setShiftToId(id);
		// The head's attachments are reused with cleared ids and the certificated-info business
		// type, so saving them stores them as new rows.
		List<PurchaseAttachmentDTO> attachments = this.invokeBaseRpcService.purcahseSelectByMainId(id);
		if(!attachments.isEmpty()){
			for(PurchaseAttachmentDTO purchaseAttachment:attachments){
				purchaseAttachment.setId(null);
				purchaseAttachment.setBusinessType("supplierCertificatedInfo");
			}
		}
		purchaseCertificatedInfoService.saveMain(certificatedInfo,attachments);
		// The head is marked only after the record is saved, and the marker is what blocks a
		// second conversion.
		head.setShiftTo("1");
		this.updateById(head);
		return Result.ok(certificatedInfo);
	}
}

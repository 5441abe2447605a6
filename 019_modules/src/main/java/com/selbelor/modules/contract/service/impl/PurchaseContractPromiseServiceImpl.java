/*
 * Manages purchase contract performance records ("promises") and their item lines, and mirrors
 * each published promise to a sale-side promise owned by the counterparty account. saveMain,
 * updateMain and the delete methods keep a header and its items together in one transaction, and
 * updates replace all items with the submitted list. publishEvent reads back a saved promise,
 * builds or updates the linked sale promise and items, and stores two-way relation ids on both
 * sides. It then writes the resulting status back and notifies the counterparty; once the promise
 * is confirmed, it records the stage finish date on the contract's custom items and posts a
 * delivery-water record. refundMain marks both sides as refunded, which makes the next
 * publishEvent update the existing sale promise instead of creating one, and confirmedSupplier
 * either starts an approval workflow or confirms both sides directly.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractPromiseMapper;
import com.selbelor.modules.contract.mapper.PurchasePromiseItemMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeWorkFlowRpcService;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.service.SalePromiseItemService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购合同履约信息
 */
@Service
public class PurchaseContractPromiseServiceImpl extends BaseServiceImpl<PurchaseContractPromiseMapper, PurchaseContractPromise> implements PurchaseContractPromiseService {

	@Resource
	private PurchaseContractPromiseMapper purchaseContractPromiseMapper;

	@Resource
	private PurchaseContractHeadMapper purchaseContractHeadMapper;

	/**
	 * Sale-side promise service, used to create, update, refund and confirm the mirrored promise
	 * linked through relationId.
	 */
	@Autowired
	private SaleContractPromiseService saleContractPromiseService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Resource
	private ContractInvokeWorkFlowRpcService contractInvokeWorkFlowRpcService;

	@Resource
	private PurchasePromiseItemMapper purchasePromiseItemMapper;
	/**
	 * Item service used by publishEvent to batch-update the purchase items after each one has been
	 * given its sale item's id.
	 */
	@Autowired
	private PurchasePromiseItemService promiseItemService;
	@Autowired
	private SalePromiseItemService salePromiseItemService;

	/**
	 * Receives a delivery-water record whenever a promise reaches the confirmed state in
	 * publishEvent or confirmedSupplier.
	 */
	@Resource
	private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
	/**
	 * Contract custom item rows whose stage matches a confirmed promise get its actual finish date
	 * written back.
	 */
	@Autowired
	private ContractItemCustom1Service contractItemCustom1Service;
	
	/**
	 * Inserts a new header and its items in one transaction, generating the promise number from
	 * the "srmContractPromise" code rule when none was supplied.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
		if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", purchaseContractPromise);
			purchaseContractPromise.setPromiseNumber(nextCode);
		}
		super.setHeadDefaultValue(purchaseContractPromise);
		if(purchaseContractPromise.getAmount() != null && purchaseContractPromise.getContractAmount() != null
			&& purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
			// The ratio is amount divided by contract amount at scale 6, times 100, rounded to 2
			// places: amount 250 and contract amount 1000 give 0.250000, then 25.00, stored as
			// "25.00%".
			BigDecimal divide = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(), 6, RoundingMode.HALF_UP);
			purchaseContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%");
		}else{
			// A missing amount or a missing or zero contract amount stores "0.00%" and never calls
			// divide, so BigDecimal division by zero cannot occur.
			purchaseContractPromise.setPerformanceRatio("0.00%");
		}
		// The items copy this header's id and promise number, so the number must be set and the
		// header inserted before insertData runs.
		purchaseContractPromiseMapper.insert(purchaseContractPromise);
		insertData(purchaseContractPromise,purchasePromiseItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractPromise purchaseContractPromise,List<PurchasePromiseItem> purchasePromiseItemList) {
		// The audit status is only overwritten when audit is "0"; for any other value the status
		// sent by the caller is kept.
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		if("0".equals(purchaseContractPromise.getAudit())){
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			purchaseContractPromise.setAuditStatus(auditStatus);
		}

		// Unlike saveMain there is no fallback here, so when the amounts are missing or the
		// contract amount is zero the incoming ratio string is kept unchanged.
		if(purchaseContractPromise.getAmount() != null && purchaseContractPromise.getContractAmount() != null
			&& purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
			BigDecimal divide = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(), 6, RoundingMode.HALF_UP);
			purchaseContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%");
		}
		purchaseContractPromiseMapper.updateById(purchaseContractPromise);

		//1.先删后加
		purchasePromiseItemMapper.deleteByMainId(purchaseContractPromise.getId());
		// Every existing item is deleted first, so the submitted list becomes the complete item
		// set and a null or empty list leaves the header with no items.
		insertData(purchaseContractPromise,purchasePromiseItemList);
	}

	/**
	 * Stamps each item with the header id, the system fields copied from the header and the
	 * promise number, then inserts all of them in one batch; a null or empty list does nothing.
	 */
	private void insertData(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList){
		if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
			for (PurchasePromiseItem entity: purchasePromiseItemList) {
				//1. 设置主表ID
				entity.setHeadId(purchaseContractPromise.getId());
				SysUtil.setSysParam(entity,purchaseContractPromise);
				entity.setPromiseNumber(purchaseContractPromise.getPromiseNumber());
			}
			if (!purchasePromiseItemList.isEmpty()) {
				purchasePromiseItemMapper.insertBatchSomeColumn(purchasePromiseItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain (String id) {
		// Items are deleted before their header inside the same transaction, so a failure leaves
		// both in place.
		purchasePromiseItemMapper.deleteByMainId(id);
		purchaseContractPromiseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id removes its items and then its header; an empty list changes nothing.
		for(Serializable id:idList) {
			purchasePromiseItemMapper.deleteByMainId(id.toString());
			purchaseContractPromiseMapper.deleteById(id);
		}
	}
	
	@Override
	public List<PurchaseContractPromise> selectByMainId(String mainId) {
		return purchaseContractPromiseMapper.selectByMainId(mainId);
	}

	/**
	 * 履约计划保存
	 * @param purchaseContractPromise
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void savePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
		//生成履约单号
		if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())) {
			// Unlike saveMain, this save sets the business account to the current tenant and
			// stores only the header, with no items.
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", purchaseContractPromise);
			purchaseContractPromise.setPromiseNumber(nextCode);
		}
		purchaseContractPromise.setBusAccount(TenantContext.getTenant());
		super.setHeadDefaultValue(purchaseContractPromise);
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		// Audit "0" means no approval is needed; any other value starts the record in the new
		// audit state.
		if("0".equals(purchaseContractPromise.getAudit())){
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		purchaseContractPromise.setAuditStatus(auditStatus);
		this.baseMapper.insert(purchaseContractPromise);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updatePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
		if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", purchaseContractPromise);
			purchaseContractPromise.setPromiseNumber(nextCode);
		}
		// The audit status is reset only while no workflow instance id is stored, so a record
		// already sent to approval keeps its workflow-driven status.
		if (StringUtils.isBlank(purchaseContractPromise.getFlowId())) {
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			if("0".equals(purchaseContractPromise.getAudit())){
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		this.baseMapper.updateById(purchaseContractPromise);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delPurchaseContractPromise(String id) {
		// Removes only the header row; its item rows are not touched here.
		this.baseMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchPurchaseContractPromise(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publishEvent(PurchaseContractPromise purchaseContractPromise) {
		// With both audit and supplier confirmation switched off, the promise is confirmed and
		// saved before it is read back, so the stored copy already carries CONFIRMED.
		if ("0".equals(purchaseContractPromise.getAudit())
				&& "0".equals(purchaseContractPromise.getSupplierConfirm())) {
			purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
			purchaseContractPromiseMapper.updateById(purchaseContractPromise);
		}
		//1.查询采购合同履约
		PurchaseContractPromise existingPromise = purchaseContractPromiseMapper.selectById(purchaseContractPromise.getId());
		//1.1查询采购履约物料
		List<PurchasePromiseItem> purchasePromiseItemList = purchasePromiseItemMapper.selectByMainId(purchaseContractPromise.getId());
		// A promise with no contract head id fails here with an IllegalArgumentException carrying
		// the translated message, before any sale-side data is built.
		Assert.isTrue(StringUtils.isNotBlank(existingPromise.getHeadId()), I18nUtil.translate("i18n_alert_ViFne_f7530d7b","请选择合同"));
		//2.查询采购合同
		PurchaseContractHead purchaseContractHead = purchaseContractHeadMapper.selectById(existingPromise.getHeadId());
		//3.封装销售合同履约
		SaleContractPromise saleContractPromise = new SaleContractPromise();
		// Fields are copied from the caller's object rather than the stored one, so the caller's
		// values shape the sale promise.
		BeanUtil.copyProperties(purchaseContractPromise,saleContractPromise);
		// Supplier confirmation "1" leaves the sale side waiting for the supplier; any other value
		// makes it confirmed at once, and this status is later written back to the purchase
		// promise too.
		if ("1".equals(purchaseContractPromise.getSupplierConfirm())) {
			saleContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
		}else{
			saleContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
		}
		// The sale promise points at the sale contract linked from the purchase head, and the two
		// accounts are swapped so the supplier becomes the owner.
		saleContractPromise.setHeadId(purchaseContractHead.getRelationId());
		saleContractPromise.setElsAccount(purchaseContractHead.getToElsAccount());
		saleContractPromise.setToElsAccount(purchaseContractHead.getElsAccount());
		saleContractPromise.setRelationId(existingPromise.getId());
		//3.1封装销售合同履约项次
		List<SalePromiseItem> salePromiseItems = new ArrayList<>();
		if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
			for (PurchasePromiseItem purchasePromiseItem : purchasePromiseItemList) {
				SalePromiseItem salePromiseItem = new SalePromiseItem();
				BeanUtil.copyProperties(purchasePromiseItem, salePromiseItem);
				// Each sale item gets a fresh id so both links can be set at once: the sale item
				// points at the purchase item and the purchase item points back, which is
				// persisted in step 6.
				salePromiseItem.setId(IdWorker.getIdStr());
				salePromiseItem.setRelationId(purchasePromiseItem.getId());
				// The sale header id is not known yet on the new-record path; it is filled in
				// after the sale promise id is generated.
				salePromiseItem.setHeadId(null);
				purchasePromiseItem.setRelationId(salePromiseItem.getId());

				// Item accounts come from the caller's promise, again with owner and counterparty
				// swapped.
				salePromiseItem.setElsAccount(purchaseContractPromise.getToElsAccount());
				salePromiseItem.setToElsAccount(purchaseContractPromise.getElsAccount());
				salePromiseItems.add(salePromiseItem);
			}
		}
		//4.保存销售合同履约
		//4.1退回新建销售合同履约修改
		if (ContractPromiseStatusEnum.REFUND.getValue().equals(existingPromise.getPromiseStatus())) {
			// A refunded promise reuses its previously linked sale promise id and updates it in
			// place; the sale items built above are not saved on this branch.
			saleContractPromise.setId(existingPromise.getRelationId());
			saleContractPromiseService.updateById(saleContractPromise);
		} else {
			//4.2不是退回修改
			saleContractPromise.setId(IdWorker.getIdStr());
			saleContractPromiseService.save(saleContractPromise);
			salePromiseItems.forEach(item -> item.setHeadId(saleContractPromise.getId()));
			salePromiseItemService.saveBatch(salePromiseItems);
		}

		//5.更新公司审核状态为空时
		if (StringUtils.isBlank(purchaseContractPromise.getFlowId())) {
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			if ("0".equals(purchaseContractPromise.getAudit())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		//6.采购履约更新
		promiseItemService.updateBatchById(purchasePromiseItemList);
		// Only status, relation id and audit status are written, and the status mirrors the sale
		// side's value.
		LambdaUpdateChainWrapper<PurchaseContractPromise> lambdaUpdateWrapper = this.lambdaUpdate()
				.eq(BaseEntity::getId, purchaseContractPromise.getId())
				.set(PurchaseContractPromise::getPromiseStatus, saleContractPromise.getPromiseStatus())
				.set(PurchaseContractPromise::getRelationId, saleContractPromise.getId())
				.set(PurchaseContractPromise::getAuditStatus, purchaseContractPromise.getAuditStatus());
		// The empty entity supplies no field values, so the update is driven by the set clauses
		// above.
		lambdaUpdateWrapper.update(new PurchaseContractPromise());
		// The notification goes to the counterparty account read from the stored promise.
		super.sendMessage(TenantContext.getTenant(),"contractPromise","publish",purchaseContractPromise.getId(),"contractPromiseBusDataServiceImpl", Arrays.asList(existingPromise.getToElsAccount()));

		// 已确认回写合同
		if (purchaseContractPromise.getPromiseStatus().equals(ContractPromiseStatusEnum.CONFIRMED.getValue())) {
			this.handleConfirmBackContract(purchaseContractPromise);
			// 回结算流水
			PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
			BeanUtil.copyProperties(purchaseContractPromise, purchaseDeliveryWaterVO);
			if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
				purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractPromise.getPromiseNumber());

				//计算合同金额*履约进度
				BigDecimal divide = new BigDecimal(100);
				purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getAmount());
				purchaseDeliveryWaterVO.setDocumentCategory("4");
				purchaseDeliveryWaterVO.setDocumentStatus("已确认");
				purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
				if(purchaseContractPromise.getContractAmount() != null
						&& !StringUtils.isEmpty(purchaseContractPromise.getPerformanceRatio())){
					try{
						// The percent sign is stripped before parsing; if parsing fails, the error
						// is logged and the promise amount stays as the total.
						String performanceRatio = purchaseContractPromise.getPerformanceRatio().replace("%", ""); //履约比
						BigDecimal performanceRatioDecimal = new BigDecimal(performanceRatio).divide(divide,6, RoundingMode.HALF_UP);
						purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getContractAmount().multiply(performanceRatioDecimal));//合同金额
					}catch(Exception e){
						log.error("PurchaseContractPromiseAuditOptCallBackServiceImpl error : {} ");
					}
				}
				purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
				contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
			}
		}
	}

	/**
	 * Writes the promise's actual finish date onto the contract's custom items of the same stage;
	 * it returns without changes when the stage or the date is empty.
	 */
	@Override
	public void handleConfirmBackContract(PurchaseContractPromise purchaseContractPromise) {
		if (StrUtil.isBlank(purchaseContractPromise.getStage()) || ObjectUtil.isEmpty(purchaseContractPromise.getRealityFinishDate())) {
			return;
		}
		String headId = purchaseContractPromise.getHeadId();
		List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(headId);
		// Only rows whose stage equals the promise's stage are kept, and when none match, no
		// update is issued.
		contractItemCustom1List = contractItemCustom1List.stream().filter(x -> x.getStage().equals(purchaseContractPromise.getStage())).collect(Collectors.toList());
		if (CollUtil.isEmpty(contractItemCustom1List)) {
			return;
		}
		List<String> ids = contractItemCustom1List.stream().map(x -> x.getId()).collect(Collectors.toList());
		// All matching rows are updated in one statement selected by their ids.
		contractItemCustom1Service.update(Wrappers.<ContractItemCustom1>lambdaUpdate().set(ContractItemCustom1::getRealityFinishDate, purchaseContractPromise.getRealityFinishDate()).in(ContractItemCustom1::getId, ids));
	}

	/**
	 * Marks the purchase promise and its linked sale promise as refunded with the given remark,
	 * then notifies the counterparty, so that a later publishEvent updates the linked sale
	 * promise.
	 */
	@Override
	public void refundMain(String id, String refundRemark) {
		PurchaseContractPromise promise = this.getById(id);
		// The relation id and counterparty account used below come from this stored copy.
		PurchaseContractPromise existingPromise = purchaseContractPromiseMapper.selectById(id);
		LambdaUpdateChainWrapper<PurchaseContractPromise> purchaseWrapper = this.lambdaUpdate()
				.eq(BaseEntity::getId, id)
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
				.set(PurchaseContractPromise::getRefundRemark, refundRemark);
		purchaseWrapper.update(new PurchaseContractPromise());

		LambdaUpdateChainWrapper<SaleContractPromise> saleWrapper = saleContractPromiseService.lambdaUpdate()
				.eq(BaseEntity::getId, existingPromise.getRelationId())
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
				.set(SaleContractPromise::getRefundRemark, refundRemark);
		saleWrapper.update(new SaleContractPromise());
		//通知供应商
		super.sendMessage(TenantContext.getTenant(),"contractPromise","publish",id,"contractPromiseBusDataServiceImpl", Arrays.asList(existingPromise.getToElsAccount()));
	}

	/**
	 * Audit "1" on a record whose approval is neither running nor finished starts a workflow;
	 * every other case confirms both sides immediately.
	 */
	@Override
	public void confirmedSupplier(PurchaseContractPromise purchaseContractPromise) {
		String audit = purchaseContractPromise.getAudit();
		boolean advancedCheck = !AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseContractPromise.getAuditStatus()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseContractPromise.getAuditStatus());
		// The stored flow id is cleared before submitting, but submitAudit reads the flow id from
		// the caller's object, not from the database.
		if("1".equals(audit) && advancedCheck){
			//公司需要审核更新并发起工作流
			this.lambdaUpdate()
					.eq(BaseEntity::getId, purchaseContractPromise.getId())
					.set(PurchaseContractPromise::getAudit, audit)
					.set(PurchaseContractPromise::getFlowId, null) //清空历史工作流实例
					.update(new PurchaseContractPromise());
			submitAudit(purchaseContractPromise);
		}else{
			//不需要 更新两张表
			this.lambdaUpdate()
					.eq(BaseEntity::getId, purchaseContractPromise.getId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
					.update(new PurchaseContractPromise());

			// The sale promise is found through the caller's relation id and confirmed along with
			// the purchase side.
			saleContractPromiseService.lambdaUpdate()
					.eq(BaseEntity::getId, purchaseContractPromise.getRelationId())
					.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
					.update(new SaleContractPromise());
			// The record is reloaded so the write-back uses the stored head id, stage and finish
			// date rather than the caller's possibly partial object.
			PurchaseContractPromise purchaseContractPromiseNew = this.getById(purchaseContractPromise.getId());
			// 回写合同
			this.handleConfirmBackContract(purchaseContractPromiseNew);

			super.sendMessage(TenantContext.getTenant(),"contractPromise","publish",purchaseContractPromise.getId(),"contractPromiseBusDataServiceImpl", Arrays.asList(purchaseContractPromise.getToElsAccount()));
		}

		// The delivery-water record is posted only when the caller's audit status says no audit is
		// required, and it uses the plain promise amount with no ratio calculation.
		if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseContractPromise.getAuditStatus())) {
			PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
			BeanUtil.copyProperties(purchaseContractPromise, purchaseDeliveryWaterVO);
			if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
				purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractPromise.getPromiseNumber());
				purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getAmount());
				purchaseDeliveryWaterVO.setDocumentStatus("已确认");
				contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
			}
		}
	}

	/**
	 * 提交审核
	 * @param purchaseContractPromise
	 */
	private void submitAudit(PurchaseContractPromise purchaseContractPromise) {

		// Builds the workflow submission: the promise id is the business id, and a stored flow id
		// is parsed as a long root process instance id, so a non-numeric value raises
		// NumberFormatException.
		AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
		auditInputParamVO.setBusinessId(purchaseContractPromise.getId());
		if (StringUtils.isNotBlank(purchaseContractPromise.getFlowId())) {
			auditInputParamVO.setRootProcessInstanceId(Long.parseLong(purchaseContractPromise.getFlowId()));
		}
		auditInputParamVO.setBusinessType("contractPromise");
		// A blank contract name becomes an empty string, so the subject always contains the
		// promise number.
		String name = StringUtils.isNotBlank(purchaseContractPromise.getContractName()) ? purchaseContractPromise.getContractName() : "";
		auditInputParamVO.setAuditSubject("履约单号：" + purchaseContractPromise.getPromiseNumber() + " " + name);
		// The whole promise is serialized to JSON as the workflow parameters.
		auditInputParamVO.setParams(JSONObject.toJSONString(purchaseContractPromise));
		contractInvokeWorkFlowRpcService.submit(auditInputParamVO);
	}

}

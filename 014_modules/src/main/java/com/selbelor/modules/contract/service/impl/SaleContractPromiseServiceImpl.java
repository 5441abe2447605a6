/*
 * Manages seller-side contract promise letters, each a head record with item rows. It creates,
 * updates and deletes them, computes the performance ratio and item tax amounts, and fills blank
 * promise numbers through the code RPC service. To get a number, it switches TenantContext to the
 * business account and then sets it back. publish builds a purchase-side promise from the seller's
 * record and links the two sides by relationId on heads and items. confirmed and refundMain then
 * change the status on both sides and send bus messages. Every flow except createPromise reads
 * stored rows by id, so those rows must already exist.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.mapper.SaleContractHeadMapper;
import com.selbelor.modules.contract.mapper.SaleContractPromiseMapper;
import com.selbelor.modules.contract.mapper.SalePromiseItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.service.SalePromiseItemService;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
public class SaleContractPromiseServiceImpl extends BaseServiceImpl<SaleContractPromiseMapper, SaleContractPromise> implements SaleContractPromiseService {

	@Resource
	private SaleContractPromiseMapper saleContractPromiseMapper;
	@Resource
	private SaleContractHeadMapper saleContractHeadMapper;
	@Resource
	private SalePromiseItemMapper salePromiseItemMapper;
	@Resource
	private SalePromiseItemService salePromiseItemService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		saleContractPromise.setElsAccount(TenantContext.getTenant());
		// A number is generated only when none is given. During the RPC call the tenant is
		// busAccount, or elsAccount when busAccount is blank, so the code sequence is drawn in
		// that account.
		if (StrUtil.isBlank(saleContractPromise.getPromiseNumber())) {
			TenantContext.setTenant(StrUtil.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractPromise", saleContractPromise, saleContractPromise.getBusAccount());
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		super.setHeadDefaultValue(saleContractPromise);
		// The performance ratio is amount / contractAmount as a percentage. It is skipped when
		// either value is null or the contract amount is zero, which avoids a division by zero.
		// Example: 2500 / 8000 = 0.312500, and times 100 that is 31.25.
		if(Objects.nonNull(saleContractPromise.getAmount())
				 && Objects.nonNull(saleContractPromise.getContractAmount()) &&  Objects.nonNull(saleContractPromise.getContractAmount())
				&& BigDecimal.ZERO.compareTo(saleContractPromise.getContractAmount()) !=0){
			// Dividing at six decimals before the final two-decimal rounding keeps the percentage
			// accurate to two places.
			BigDecimal divide = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
			saleContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		// The head is inserted first because insertData reads its id as the items' headId.
		saleContractPromiseMapper.insert(saleContractPromise);
		insertData(saleContractPromise, salePromiseItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		// Same ratio rule as saveMain. When the rule is skipped, whatever performanceRatio the
		// caller sent is written unchanged.
		if(Objects.nonNull(saleContractPromise.getAmount())
				 && Objects.nonNull(saleContractPromise.getContractAmount()) &&  Objects.nonNull(saleContractPromise.getContractAmount())
				&& BigDecimal.ZERO.compareTo(saleContractPromise.getContractAmount()) !=0){
			BigDecimal divide = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
			saleContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		// Items are replaced wholesale: every row under this head id is deleted and the given list
		// is reinserted. A null or empty list leaves the head with no items.
		saleContractPromiseMapper.updateById(saleContractPromise);
		//1.先删除子表数据
		salePromiseItemMapper.deleteByMainId(saleContractPromise.getId());
		//2.子表数据重新插入
		insertData(saleContractPromise, salePromiseItemList);
	}

	/**
	 * Links each item to the head, copies system params, stamps the promise number and derives the
	 * amounts. The tax-inclusive amount is price × quantity at 4 decimals, net is that amount / (1
	 * + rate/100), and tax payable is the difference. Example: price 10.5, quantity 3, rate "13"
	 * gives 31.5000, then 31.5 / 1.13 = 27.8761, then 3.6239.
	 */
	private void insertData(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		if(!CollectionUtils.isEmpty(salePromiseItemList)) {
			for(SalePromiseItem entity:salePromiseItemList) {
				//外键设置
				entity.setHeadId(saleContractPromise.getId());
				SysUtil.setSysParam(entity, saleContractPromise);
				entity.setPromiseNumber(saleContractPromise.getPromiseNumber());
				// An item without a price or quantity keeps whatever amounts it already carries.
				if(Objects.nonNull(entity.getPrice()) && Objects.nonNull(entity.getQuantity())){
					entity.setTaxAmount(entity.getPrice().multiply(entity.getQuantity()).setScale(4, BigDecimal.ROUND_HALF_UP) );
					if(StrUtil.isNotBlank(entity.getTaxRate())){
						// taxRate is a string parsed as a double. A non-numeric value throws
						// NumberFormatException, a RuntimeException, so the calling saveMain or
						// updateMain transaction rolls back.
						BigDecimal tax = BigDecimal.valueOf(1 + Double.valueOf(entity.getTaxRate()) / 100);
						entity.setNetAmount( entity.getTaxAmount().divide(tax, 4, BigDecimal.ROUND_HALF_UP));
					}else{
						// With no tax rate, net equals the tax-inclusive amount, so tax payable
						// comes out as zero.
						entity.setNetAmount(entity.getTaxAmount());
					}
					entity.setTaxPayable(entity.getTaxAmount().subtract(entity.getNetAmount()));
				}
			}
			if(!salePromiseItemList.isEmpty()){
				salePromiseItemService.saveBatch(salePromiseItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed before their head, inside one transaction.
		salePromiseItemMapper.deleteByMainId(id);
		saleContractPromiseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are processed one at a time, and toString fits the String parameter of
		// deleteByMainId.
		for(Serializable id:idList) {
			salePromiseItemMapper.deleteByMainId(id.toString());
			saleContractPromiseMapper.deleteById(id);
		}
	}

	@Override
	public List<SaleContractPromise> selectByMainId(String mainId) {
		return saleContractPromiseMapper.selectByMainId(mainId);
	}

	/**
	 * Builds a new promise from its linked contract head. The template fields are captured first
	 * because copying the head's properties onto this object can overwrite them.
	 */
	@Override
	public SaleContractPromise createPromise(SaleContractPromise saleContractPromise) {
		String templateAccount = saleContractPromise.getTemplateAccount();
		String templateNumber = saleContractPromise.getTemplateNumber();
		String templateName = saleContractPromise.getTemplateName();
		String templateVersion = saleContractPromise.getTemplateVersion();
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(saleContractPromise.getHeadId());
		super.setHeadDefaultValue(saleContractPromise);
		// The audit status is decided from the caller's audited value before the head is copied.
		// "0" means no audit is required; anything else, null included, starts as a new audit.
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		if ("0".equals(saleContractPromise.getAudited())) {
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		if (saleContractHead != null) {
			// If the head is not found, the object is saved with only the caller's fields and the
			// defaults.
			BeanUtil.copyProperties(saleContractHead, saleContractPromise);
			saleContractPromise.setBusAccount(saleContractHead.getBusAccount());
			saleContractPromise.setTemplateAccount(templateAccount);
			saleContractPromise.setTemplateNumber(templateNumber);
			saleContractPromise.setTemplateName(templateName);
			saleContractPromise.setTemplateVersion(templateVersion);
			saleContractPromise.setCreateAccount(TenantContext.getTenant());
			//设置关联合同表头ID
			saleContractPromise.setHeadId(saleContractHead.getId());
			// The id and create/update stamps copied from the head are cleared, so save inserts a
			// fresh row instead of reusing the head's identity.
			saleContractPromise.setId(null);
			saleContractPromise.setCreateBy(null);
			saleContractPromise.setCreateById(null);
			saleContractPromise.setCreateTime(null);
			saleContractPromise.setUpdateBy(null);
			saleContractPromise.setUpdateById(null);
			saleContractPromise.setUpdateTime(null);
		}
		saleContractPromise.setAuditStatus(auditStatus);
		saveSaleContractPromise(saleContractPromise);
		return saleContractPromise;
	}

	@Override
	public void saveSaleContractPromise(SaleContractPromise saleContractPromise) {
		// Unlike saveMain, getNextCode gets no busAccount argument, and afterwards the tenant is
		// set to the record's elsAccount rather than to the tenant that was current before.
		if (StrUtil.isBlank(saleContractPromise.getPromiseNumber())) {
			TenantContext.setTenant(StrUtil.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		this.save(saleContractPromise);
	}

	@Override
	public void updateSaleContractPromise(SaleContractPromise saleContractPromise) {
		if (StrUtil.isBlank(saleContractPromise.getPromiseNumber())) {
			TenantContext.setTenant(StrUtil.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		// The number is generated only if still blank, so an existing promise number never changes
		// on update.
		baseMapper.updateById(saleContractPromise);
	}

	@Override
	public void delSaleContractPromise(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSaleContractPromise(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * The purchase-side record is built from the caller's object, while the stored seller record
	 * supplies the links. headId becomes the contract head's relationId and relationId becomes the
	 * seller promise id. The owner and counterpart accounts are swapped from the contract head.
	 */
	@Override
	public void publish(SaleContractPromise saleContractPromise) {
		// 发起前数据
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		List<SalePromiseItem> salePromiseItems = salePromiseItemMapper.selectByMainId(savedPromise.getId());
		// 关联合同数据
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(savedPromise.getHeadId());
		// 采购方承诺函
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();
		// Because the copy comes from the request object rather than savedPromise, unsaved edits
		// in the request reach the purchase side.
		BeanUtil.copyProperties(saleContractPromise, purchaseContractPromise);
		purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
		purchaseContractPromise.setHeadId(saleContractHead.getRelationId());
		purchaseContractPromise.setRelationId(savedPromise.getId());
		purchaseContractPromise.setElsAccount(saleContractHead.getToElsAccount());
		purchaseContractPromise.setToElsAccount(saleContractHead.getElsAccount());

		List<PurchasePromiseItem> purchasePromiseItems;
		if (!CollectionUtils.isEmpty(salePromiseItems)) {
			purchasePromiseItems = new ArrayList<>();
			for (SalePromiseItem salePromiseItem : salePromiseItems) {
				PurchasePromiseItem purchasePromiseItem = new PurchasePromiseItem();
				BeanUtil.copyProperties(salePromiseItem, purchasePromiseItem);
				purchasePromiseItem.setId(IdWorker.getIdStr());
				purchasePromiseItem.setRelationId(salePromiseItem.getId());
				salePromiseItem.setRelationId(purchasePromiseItem.getId());
				purchasePromiseItems.add(purchasePromiseItem);
			}
			purchaseContractPromise.setPurchasePromiseItemList(purchasePromiseItems);
		}
		// The audit status is set only when no flow id is present: "0" in audited gives no audit
		// required, otherwise a new audit.
		if(StrUtil.isBlank(purchaseContractPromise.getFlowId())){
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			if ("0".equals(purchaseContractPromise.getAudited())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		// A previously refunded seller promise already has a purchase-side counterpart, so it goes
		// through updateMain. Otherwise saveMain creates the counterpart.
		if(ContractPromiseStatusEnum.REFUND.getValue().equals(savedPromise.getPromiseStatus())){
			purchaseContractPromiseService.updateMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		}else{
			purchaseContractPromiseService.saveMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		}

		// 修改承诺函状态
		lambdaUpdate().eq(SaleContractPromise::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, purchaseContractPromise.getPromiseStatus())
				.set(SaleContractPromise::getRelationId, purchaseContractPromise.getId())
				.set(SaleContractPromise::getAuditStatus, saleContractPromise.getAuditStatus())
				.update(new SaleContractPromise());
		if (!CollectionUtils.isEmpty(salePromiseItems)) {
			salePromiseItems.forEach(item -> salePromiseItemMapper.updateById(item));
		}

		// 消息推送
		super.sendMessage(savedPromise.getBusAccount(), "contractPromise", "publishSupplier", savedPromise.getId(),
				"contractPromiseBusDataServiceImpl", Arrays.asList(savedPromise.getToElsAccount()));
	}

	@Override
	public void confirmed(SaleContractPromise saleContractPromise) {
		// 查出待确认前数据
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		// 销售方更新状态-已确认
		lambdaUpdate()
				.eq(SaleContractPromise::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue()).update(new SaleContractPromise());
		// 采购方更新状态-已确认
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		// The purchase status is set to confirmed before getById, so handleConfirmBackContract
		// receives the record in its confirmed state.
		purchaseContractPromiseService.lambdaUpdate()
				.eq(PurchaseContractPromise::getId, savedPromise.getRelationId())
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue()).update(new PurchaseContractPromise());
		// 合同部分更新处理
		purchaseContractPromiseService.handleConfirmBackContract(purchaseContractPromiseService.getById(savedPromise.getRelationId()));

		// 采购商确认消息推送
		String urlParam= "id=" + savedPromise.getRelationId();
		List<String> receiveAccountList = new ArrayList<>();
		receiveAccountList.add(savedPromise.getToElsAccount());
		// The confirmation message goes to the seller record's toElsAccount under the
		// "contractPromise_confirm" config.
		BusMessageVO messageVO = BusMessageVO.builder().businessId(savedPromise.getId())
				.msgConfigCode("contractPromise_confirm")
				.businessBean("contractPromiseBusDataServiceImpl")
				.receiveAccountList(receiveAccountList).build();
		super.sendMessage(messageVO);
	}

	@Override
	public void refundMain(String id, String refundRemark) {
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(id);
		// 更新状态-打回
		lambdaUpdate().eq(SaleContractPromise::getId, id)
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
				.set(SaleContractPromise::getRefundRemark, refundRemark)
				.update(new SaleContractPromise());
		PurchaseContractPromiseService purchaseContractPromiseService = (PurchaseContractPromiseService) SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		// Both sides are marked refunded with the same remark. The purchase audit status is set to
		// "0" when the seller record's audited is "1", and to "4" in every other case, null
		// included.
		if ("1".equals(savedPromise.getAudited())) {
			purchaseContractPromiseService.lambdaUpdate().eq(PurchaseContractPromise::getId, savedPromise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
					.set(PurchaseContractPromise::getRefundRemark, refundRemark)
					.set(PurchaseContractPromise::getAuditStatus, "0")
					.update(new PurchaseContractPromise());
		} else {
			purchaseContractPromiseService.lambdaUpdate().eq(PurchaseContractPromise::getId, savedPromise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
					.set(PurchaseContractPromise::getRefundRemark, refundRemark)
					.set(PurchaseContractPromise::getAuditStatus, "4")
					.update(new PurchaseContractPromise());
		}
		// 消息推送
		super.sendMessage(savedPromise.getBusAccount(), "contractPromise", "refund", savedPromise.getId(),
				"contractPromiseBusDataServiceImpl", Arrays.asList(savedPromise.getToElsAccount()));

	}
}

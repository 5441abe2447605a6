/*
 * Keeps sale-side contract promise letters and their item rows, and mirrors each letter onto the
 * purchase side. saveMain and updateMain write the head row, then rewrite its items through
 * insertData, while createPromise fills a new letter from its contract head and stores it through
 * saveSaleContractPromise. publish copies the letter and its items into a purchase-side record
 * through PurchaseContractPromiseService and links the two sides both ways by relationId;
 * confirmed and refundMain then set the status on both linked rows. Every method that generates a
 * number switches TenantContext to the business account for the getNextCode call and afterwards
 * sets it back to the letter's elsAccount.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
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
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同承诺函信息（SRM）
 */
@Service
public class SaleContractPromiseServiceImpl extends BaseServiceImpl<SaleContractPromiseMapper, SaleContractPromise> implements SaleContractPromiseService {

	@Resource
	private SaleContractPromiseMapper saleContractPromiseMapper;
	@Resource
	private SaleContractHeadMapper saleContractHeadMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private SalePromiseItemMapper salePromiseItemMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		// The letter's elsAccount is stamped from the current tenant first, because the tenant is
		// later restored from this same field after the number is generated.
		saleContractPromise.setElsAccount(TenantContext.getTenant());
		//单据编号自动生成
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			//按照业务方单据规则来生成编号，如果供应商和采购商没有建立业务关系那么取系统默认的单据规则fromElsAccount
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			// The code is requested while the tenant context holds the business account, or
			// elsAccount when that is blank; the tenant is reset right after, so the insert below
			// runs under elsAccount again.
			String rulesCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise,saleContractPromise.getBusAccount());
			saleContractPromise.setPromiseNumber(rulesCode);
			//还原租户信息
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		super.setHeadDefaultValue(saleContractPromise);
		//计算金额占比和比例
		if(saleContractPromise.getAmount() != null && saleContractPromise.getContractAmount() != null && saleContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
			//比例计算
			BigDecimal currencyRates = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 4, BigDecimal.ROUND_HALF_UP);
			//金额占比
			saleContractPromise.setPerformanceRatio(currencyRates.multiply(new BigDecimal(100)).setScale(2) + "%");
		}
		// The ratio is filled before this insert: amount 25 with contractAmount 200 gives 0.1250
		// (four places, HALF_UP), then 12.5000, then "12.50%"; a null amount, a null contract
		// amount or a contract amount of zero leaves performanceRatio untouched.
		saleContractPromiseMapper.insert(saleContractPromise);
		// insertData reads the head's getId() as each item's headId, so it must run after the
		// insert.
		insertData(saleContractPromise, salePromiseItemList);
	}

	/**
	 * Items are replaced wholesale: every item row of the head is deleted and the given list is
	 * inserted again, so a null or empty list leaves the head with no items; the performance ratio
	 * is recomputed exactly as in saveMain.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		//计算金额占比和比例
		if(saleContractPromise.getAmount() != null && saleContractPromise.getContractAmount() != null && saleContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
			//比例计算
			BigDecimal currencyRates = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 4, BigDecimal.ROUND_HALF_UP);
			//金额占比
			saleContractPromise.setPerformanceRatio(currencyRates.multiply(new BigDecimal(100)).setScale(2) + "%");
		}
		//1.更新主表信息
		saleContractPromiseMapper.updateById(saleContractPromise);
		
		//2.1.先删除子表数据
		salePromiseItemMapper.deleteByMainId(saleContractPromise.getId());
		
		//2.2.子表数据重新插入
		insertData(saleContractPromise, salePromiseItemList);
	}

	/**
	 * Each item gets the head's id as headId, the head's system fields through SysUtil.setSysParam
	 * and the head's promise number, then all of them are written in one batch insert; a null or
	 * empty list writes nothing.
	 */
	private void insertData(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		if (!CollectionUtils.isEmpty(salePromiseItemList)) {
			for (SalePromiseItem entity : salePromiseItemList) {
				//外键设置
				entity.setHeadId(saleContractPromise.getId());
				SysUtil.setSysParam(entity,saleContractPromise);
				entity.setPromiseNumber(saleContractPromise.getPromiseNumber());
			}
			if (!salePromiseItemList.isEmpty()) {
				salePromiseItemMapper.insertBatchSomeColumn(salePromiseItemList);
			}
		}
	}

	/**
	 * Items are removed before their head, and both deletes share one transaction that rolls back
	 * on a RuntimeException.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		salePromiseItemMapper.deleteByMainId(id);
		saleContractPromiseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is removed in the same order as delMain, items first and then the head, within a
		// single transaction for the whole list.
		for (Serializable id : idList) {
			salePromiseItemMapper.deleteByMainId(id.toString());
			saleContractPromiseMapper.deleteById(id);
		}
	}

	@Override
	public List<SaleContractPromise> selectByMainId(String mainId) {
		return saleContractPromiseMapper.selectByMainId(mainId);
	}

	/**
	 * The four template fields are saved before the copy because BeanUtil.copyProperties from the
	 * contract head can overwrite same-named fields, and they are put back afterwards.
	 */
	@Override
	public SaleContractPromise createPromise(SaleContractPromise saleContractPromise) {
		String templateAccount = saleContractPromise.getTemplateAccount();
		String templateNumber = saleContractPromise.getTemplateNumber();
		String templateName = saleContractPromise.getTemplateName();
		String templateVersion = saleContractPromise.getTemplateVersion();
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(saleContractPromise.getHeadId());
		super.setHeadDefaultValue(saleContractPromise);
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		//判断是否需要审批 0：不需要审批
		if ("0".equals(saleContractPromise.getAudit())) {
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		if(saleContractHead != null){
			BeanUtil.copyProperties(saleContractHead, saleContractPromise);
			saleContractPromise.setBusAccount(saleContractHead.getBusAccount());
			saleContractPromise.setTemplateAccount(templateAccount);
			saleContractPromise.setTemplateNumber(templateNumber);
			saleContractPromise.setTemplateName(templateName);
			saleContractPromise.setTemplateVersion(templateVersion);
			saleContractPromise.setCreateAccount(TenantContext.getTenant());
			saleContractPromise.setHeadId(saleContractHead.getId());
			// Id and the create and update stamps are cleared after the copy so the insert makes a
			// new row instead of carrying over the contract head's values.
			saleContractPromise.setId(null);
			saleContractPromise.setCreateBy(null);
			saleContractPromise.setCreateTime(null);
			saleContractPromise.setUpdateBy(null);
			saleContractPromise.setUpdateTime(null);
		}
		// When no contract head is found, the letter is saved as passed in, with only the audit
		// status set.
		saleContractPromise.setAuditStatus(auditStatus);
		saveSaleContractPromise(saleContractPromise);
		return saleContractPromise;
	}

	/**
	 * The number generation matches saveMain, except that getNextCode is called without the
	 * business-account argument, and only the head row is inserted, with no items.
	 */
	@Override
	public void saveSaleContractPromise(SaleContractPromise saleContractPromise) {
		//单据编号自动生成
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			//按照业务方单据规则来生成编号，如果供应商和采购商没有建立业务关系那么取系统默认的单据规则fromElsAccount
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String rulesCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(rulesCode);
			//还原租户信息
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		baseMapper.insert(saleContractPromise);
	}

	/**
	 * A number is generated only when the letter has none, so an update can assign a number to a
	 * letter that lacked one.
	 */
	@Override
	public void updateSaleContractPromise(SaleContractPromise saleContractPromise) {
		//单据编号自动生成
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			//按照业务方单据规则来生成编号，如果供应商和采购商没有建立业务关系那么取系统默认的单据规则fromElsAccount
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String rulesCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(rulesCode);
			//还原租户信息
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		baseMapper.updateById(saleContractPromise);
	}

	@Override
	public void delSaleContractPromise(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * Only head rows are deleted here; unlike delBatchMain, this does not touch item rows.
	 */
	@Override
	public void delBatchSaleContractPromise(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void publish(SaleContractPromise saleContractPromise) {
		// 查询售方的责任承诺函,用于复制到采购方
		SaleContractPromise promise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		List<SalePromiseItem> salePromiseItems = salePromiseItemMapper.selectByMainId(promise.getId());
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(promise.getHeadId());
		// 生成采购方的责任承诺函
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		// The purchase record is built from the incoming argument, not from the stored row, so its
		// fields come from what the caller sent.
		PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();
		BeanUtil.copyProperties(saleContractPromise,purchaseContractPromise);
		//把采购商的状态修改为 待确认
		purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
		//设置合同信息
		purchaseContractPromise.setHeadId(saleContractHead.getRelationId());
		//保存对方承诺函的主键id
		purchaseContractPromise.setRelationId(promise.getId());
		purchaseContractPromise.setElsAccount(saleContractHead.getToElsAccount());
		purchaseContractPromise.setToElsAccount(saleContractHead.getElsAccount());
		if(!CollectionUtils.isEmpty(salePromiseItems)){
			List<PurchasePromiseItem> purchasePromiseItems = new ArrayList<>();
			for (SalePromiseItem salePromiseItem : salePromiseItems) {
				PurchasePromiseItem purchasePromiseItem = new PurchasePromiseItem();
				BeanUtil.copyProperties(salePromiseItem, purchasePromiseItem);
				// Ids are generated up front so each purchase item and its sale item can hold each
				// other's id in relationId before either side is written.
				purchasePromiseItem.setId(IdWorker.getIdStr());
				purchasePromiseItem.setRelationId(salePromiseItem.getId());
				salePromiseItem.setRelationId(purchasePromiseItem.getId());
				purchasePromiseItems.add(purchasePromiseItem);
			}
			purchaseContractPromise.setPurchasePromiseItemList(purchasePromiseItems);
		}
		// Audit status is decided only when there is no flowId: a flag of "0" gives
		// NO_AUDIT_REQUIRED and anything else gives AUDIT_NEW.
		if(StringUtils.isBlank(purchaseContractPromise.getFlowId())) {
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			//判断是否需要审批 0：不需要审批
			if ("0".equals(purchaseContractPromise.getAudit())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		// When the stored letter's status is REFUND, the purchase side goes through updateMain;
		// any other status creates it through saveMain.
		if(ContractPromiseStatusEnum.REFUND.getValue().equals(promise.getPromiseStatus())){
			purchaseContractPromiseService.updateMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		}else{
			purchaseContractPromiseService.saveMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		}
		//更新销售承诺函的状态
		lambdaUpdate()
				.eq(SaleContractPromise::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, purchaseContractPromise.getPromiseStatus())
				//把采购商的承诺函id绑定
				.set(SaleContractPromise::getRelationId,purchaseContractPromise.getId())
				.set(SaleContractPromise::getAuditStatus, saleContractPromise.getAuditStatus())
				.update(new SaleContractPromise());
		// Sale items are written back after the purchase save so each one stores the id of its new
		// purchase item in relationId.
		if (!CollectionUtils.isEmpty(salePromiseItems)) {
			salePromiseItems.forEach(salePromiseItem -> {
				salePromiseItemMapper.updateById(salePromiseItem);
			});
		}
		// 向对方发送待确认消息
		String params = "id=" + purchaseContractPromise.getId();
		// The message parameters carry the purchase record's id, read after the save above.
		super.sendMsg(promise.getBusAccount(), promise.getToElsAccount(), promise, params, "contractPromise", "publishSupplier");
	}

	/**
	 * 责任承诺单 确认
	 * @param saleContractPromise
	 */
	@Override
	public void confirmed(SaleContractPromise saleContractPromise) {
		// The stored row is read first because the incoming object supplies only the id, while the
		// linked purchase id and the message accounts come from the database.
		SaleContractPromise tentPromise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		lambdaUpdate()
				.eq(SaleContractPromise::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
				.update(new SaleContractPromise());
		// The purchase row is found through the stored relationId and set to CONFIRMED, the same
		// status just written on the sale side.
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		purchaseContractPromiseService.lambdaUpdate()
				.eq(PurchaseContractPromise::getId, tentPromise.getRelationId())
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
				.update(new PurchaseContractPromise());

		// 向对方发送确认消息
		String params = "id=" + tentPromise.getRelationId();
		super.sendMsg(tentPromise.getBusAccount(), tentPromise.getToElsAccount(), tentPromise, params, "contractPromise", "confirm");

	}

	/**
	 * 责任承诺单 退回
	 * @param id
	 * @param refundRemark
	 */
	@Override
	public void refundMain(String id, String refundRemark) {
		// 查询销售方的责任承诺函
		SaleContractPromise promise = saleContractPromiseMapper.selectById(id);
		// The sale row takes REFUND and the remark, and the purchase row found through relationId
		// gets the same status and remark.
		lambdaUpdate()
				.eq(SaleContractPromise::getId,id)
				.set(SaleContractPromise::getPromiseStatus,ContractPromiseStatusEnum.REFUND.getValue())
				.set(SaleContractPromise::getRefundRemark,refundRemark)
				.update(new SaleContractPromise());

		//同步采购商责任承诺单
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		// The audit flag is read from the stored sale letter, so any value other than "1", null
		// included, takes the "4" branch.
		String auditStatus = promise.getAudit();
		//审批标识为 "1" 时把对方责任承诺函的审批状态置为 "0"，否则置为 "4"
		if("1".equals(auditStatus)){
			purchaseContractPromiseService.lambdaUpdate()
					.eq(PurchaseContractPromise::getId, promise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
					.set(PurchaseContractPromise::getRefundRemark, refundRemark)
					.set(PurchaseContractPromise::getAuditStatus, "0")
					.update(new PurchaseContractPromise());
		}else {
			purchaseContractPromiseService.lambdaUpdate()
					.eq(PurchaseContractPromise::getId, promise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
					.set(PurchaseContractPromise::getRefundRemark, refundRemark)
					.set(PurchaseContractPromise::getAuditStatus, "4")
					.update(new PurchaseContractPromise());
		}
		// Unlike confirmed, the refund message carries the sale letter's own id rather than the
		// purchase id.
		String params = "id=" + promise.getId();
		super.sendMsg(promise.getBusAccount(), promise.getToElsAccount(), promise, params, "contractPromise", "refund");
	}

}

/*
 * Manages the sale side of a contract promise: a head row plus its item rows, which are created
 * from a sale contract head, edited, deleted, then published to a paired purchase-side promise and
 * later confirmed or refunded. Writes that touch both head and items run in one transaction, and
 * item rows are stamped with the head's id and promise number in insertData. Promise numbers come
 * from the remote code generator under a temporarily switched tenant, which is then reset.
 * publish, confirmed and refundMain keep the two sides in step by writing status to both rows,
 * linking them through relationId fields, and then messaging the other account.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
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
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SaleContractPromiseServiceImpl extends BaseServiceImpl<SaleContractPromiseMapper, SaleContractPromise> implements SaleContractPromiseService {
	private static final Logger log = LoggerFactory.getLogger(SaleContractPromiseServiceImpl.class);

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
		// The head is owned by the current tenant, and this same value is what the tenant is
		// restored to after the number is generated below.
		saleContractPromise.setElsAccount(TenantContext.getTenant());
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			// The number is drawn under the business account when one is set, otherwise under the
			// owning account, and the tenant is switched back right after the call.
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise, saleContractPromise.getBusAccount());
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		super.setHeadDefaultValue(saleContractPromise);
		// The ratio is amount divided by contract amount, shown as a percent string. For example,
		// amount 25 and contract 200 give 0.125000 at six places, then times 100 at two places
		// gives "12.50%". A null value or a zero contract amount skips this step, which leaves any
		// existing ratio and avoids dividing by zero.
		if (null != saleContractPromise.getAmount() && null != saleContractPromise.getContractAmount() &&
				BigDecimal.ZERO.compareTo(saleContractPromise.getContractAmount()) != 0) {
			BigDecimal divide = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
			saleContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
		}
		// The head is inserted before insertData runs, because insertData copies the head's id
		// onto every item.
		saleContractPromiseMapper.insert(saleContractPromise);
		insertData(saleContractPromise, salePromiseItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		// Same ratio rule as saveMain, recomputed from the incoming amounts before the update.
		if (null != saleContractPromise.getAmount() && null != saleContractPromise.getContractAmount() &&
				BigDecimal.ZERO.compareTo(saleContractPromise.getContractAmount()) != 0) {
			BigDecimal divide = saleContractPromise.getAmount().divide(saleContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
			saleContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
		}
		// Items are replaced wholesale rather than merged, so a null or empty list leaves the head
		// with no items after this update.
		saleContractPromiseMapper.updateById(saleContractPromise);
		//1.先删除子表数据
		salePromiseItemMapper.deleteByMainId(saleContractPromise.getId());
		//2.子表数据重新插入
		insertData(saleContractPromise, salePromiseItemList);
	}

	/**
	 * 插入数据
	 * @param saleContractPromise
	 * @param salePromiseItemList
	 */
	private void insertData(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList) {
		// A null or empty list inserts nothing. Otherwise each item gets the head id, system
		// params copied from the head by SysUtil, and the head's promise number, and then all
		// items go in as one batch insert.
		if (!CollectionUtils.isEmpty(salePromiseItemList)) {
			for (SalePromiseItem entity : salePromiseItemList) {
				entity.setHeadId(saleContractPromise.getId());
				SysUtil.setSysParam(entity, saleContractPromise);
				entity.setPromiseNumber(saleContractPromise.getPromiseNumber());
			}
			if (!salePromiseItemList.isEmpty()) {
				salePromiseItemMapper.insertBatchSomeColumn(salePromiseItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted before the head inside one transaction, so a runtime failure rolls
		// back both.
		salePromiseItemMapper.deleteByMainId(id);
		saleContractPromiseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain, items before head, and an empty list deletes nothing.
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
	 * Builds a new sale promise from the contract head named by headId, keeping only the caller's
	 * template fields and audit flag, then inserts it with a generated number if none is present.
	 */
	@Override
	public SaleContractPromise createPromise(SaleContractPromise saleContractPromise) {
		//先获取模板单号、模板名称、模板账户、模板版本号
		String templateAccount = saleContractPromise.getTemplateAccount();
		String templateNumber = saleContractPromise.getTemplateNumber();
		String templateName = saleContractPromise.getTemplateName();
		String templateVersion = saleContractPromise.getTemplateVersion();
		//查询合同数据
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(saleContractPromise.getHeadId());
		//设置默认值、审批状态
		super.setHeadDefaultValue(saleContractPromise);
		// An audit flag of "0" means no approval is needed, and any other value, null included,
		// starts at AUDIT_NEW.
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		if ("0".equals(saleContractPromise.getAudit())) {
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		// Defaults were applied before this copy, so same-named head values override them. When no
		// head is found, the promise is saved as given, with only defaults and audit status added.
		if (saleContractHead != null) {
			//根据出售合同对象复制出承诺书对象
			BeanUtil.copyProperties(saleContractHead, saleContractPromise);
			saleContractPromise.setBusAccount(saleContractHead.getBusAccount());
			//并设置必要数据
			saleContractPromise.setTemplateAccount(templateAccount);
			saleContractPromise.setTemplateNumber(templateNumber);
			saleContractPromise.setTemplateName(templateName);
			saleContractPromise.setTemplateVersion(templateVersion);
			saleContractPromise.setCreateAccount(TenantContext.getTenant());
			//需要设置出售合同id
			saleContractPromise.setHeadId(saleContractHead.getId());
			//id再制空
			saleContractPromise.setId(null);
			// Creator, updater and timestamps copied from the head are cleared, so the new row
			// does not carry the contract's audit fields.
			saleContractPromise.setCreateBy(null);
			saleContractPromise.setCreateById(null);
			saleContractPromise.setCreateTime(null);
			saleContractPromise.setUpdateBy(null);
			saleContractPromise.setUpdateById(null);
			saleContractPromise.setUpdateTime(null);
		}
		//设置流程审批状态
		saleContractPromise.setAuditStatus(auditStatus);
		saveSaleContractPromise(saleContractPromise);
		return saleContractPromise;
	}

	/**
	 * Inserts only the head row, with no items. A blank number is generated under the business or
	 * owning account, and afterwards the tenant is set to this promise's own account.
	 */
	@Override
	public void saveSaleContractPromise(SaleContractPromise saleContractPromise) {
		//如果单号为空，则生成
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		baseMapper.insert(saleContractPromise);
	}

	/**
	 * Same number rule as saveSaleContractPromise, then updates by id; item rows are not touched.
	 */
	@Override
	public void updateSaleContractPromise(SaleContractPromise saleContractPromise) {
		//如果单号为空，则生成
		if (StringUtils.isBlank(saleContractPromise.getPromiseNumber())) {
			TenantContext.setTenant(StringUtils.isNotBlank(saleContractPromise.getBusAccount()) ? saleContractPromise.getBusAccount() : saleContractPromise.getElsAccount());
			String nextCode = invokeBaseRpcService.getNextCode("srmContractPromise", saleContractPromise);
			saleContractPromise.setPromiseNumber(nextCode);
			TenantContext.setTenant(saleContractPromise.getElsAccount());
		}
		baseMapper.updateById(saleContractPromise);
	}

	@Override
	public void delSaleContractPromise(String id) {
		// Removes only the head row, leaving its item rows in place, unlike delMain.
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSaleContractPromise(List<String> idList) {
		// Batch head delete only; item rows are not removed here.
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void publish(SaleContractPromise saleContractPromise) {
		// Links, items and current status come from the stored row, while the field values copied
		// into the purchase promise come from the argument.
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		List<SalePromiseItem> salePromiseItems = salePromiseItemMapper.selectByMainId(savedPromise.getId());
		SaleContractHead saleContractHead = saleContractHeadMapper.selectById(savedPromise.getHeadId());
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();
		BeanUtil.copyProperties(saleContractPromise, purchaseContractPromise);
		// 设置采购承诺书状态为诺待确认
		purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
		// The purchase promise points at the purchase contract linked to this sale contract, and
		// the two accounts are swapped so the counterparty owns the copy.
		purchaseContractPromise.setHeadId(saleContractHead.getRelationId());
		// 挂靠共性：建立双方来源单据的关联关系,采购承诺书保存一份关联的销售承诺书id
		purchaseContractPromise.setRelationId(savedPromise.getId());
		purchaseContractPromise.setElsAccount(saleContractHead.getToElsAccount());
		purchaseContractPromise.setToElsAccount(saleContractHead.getElsAccount());
		if (!CollectionUtils.isEmpty(salePromiseItems)) {
			List<PurchasePromiseItem> purchasePromiseItems = new ArrayList<>();
			for (SalePromiseItem salePromiseItem : salePromiseItems) {
				PurchasePromiseItem purchasePromiseItem = new PurchasePromiseItem();
				BeanUtil.copyProperties(salePromiseItem, purchasePromiseItem);
				// Ids are generated here rather than on insert, so each sale item can record its
				// purchase counterpart's id before either side is saved.
				purchasePromiseItem.setId(IdWorker.getIdStr());
				purchasePromiseItem.setRelationId(salePromiseItem.getId());
				// 挂靠共性：双向关联
				salePromiseItem.setRelationId(purchasePromiseItem.getId());
				purchasePromiseItems.add(purchasePromiseItem);
			}
			purchaseContractPromise.setPurchasePromiseItemList(purchasePromiseItems);
		}

		// Audit status is set only when the copied data has no flow id, using the same "0" rule as
		// createPromise.
		if (StringUtils.isBlank(purchaseContractPromise.getFlowId())) {
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			if ("0".equals(purchaseContractPromise.getAudit())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		// 采购承诺书：退回的更新，否则新增
		if (ContractPromiseStatusEnum.REFUND.getValue().equals(savedPromise.getPromiseStatus())) {
			// A promise that was refunded earlier updates its existing purchase promise and
			// replaces its items, while any other status inserts a new one.
			purchaseContractPromiseService.updateMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		} else {
			purchaseContractPromiseService.saveMain(purchaseContractPromise, purchaseContractPromise.getPurchasePromiseItemList());
		}
		// The sale head takes the purchase side's status, the purchase promise id as its relation,
		// and the caller's audit status; only these set columns are written.
		this.lambdaUpdate().eq(BaseEntity::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, purchaseContractPromise.getPromiseStatus())
				.set(SaleContractPromise::getRelationId, purchaseContractPromise.getId())
				.set(SaleContractPromise::getAuditStatus, saleContractPromise.getAuditStatus())
				.update(new SaleContractPromise());
		// 更新子节点的关联主键
		if (!CollectionUtils.isEmpty(salePromiseItems)) {
			// Writes back each sale item's new relationId after the purchase save, so both sides
			// hold each other's item ids.
			salePromiseItems.forEach(item -> salePromiseItemMapper.updateById(item));
		}
		// 发送消息
		super.sendMessage(savedPromise.getBusAccount(), "contractPromise", "publishSupplier", savedPromise.getId(), "contractPromiseBusDataServiceImpl", Arrays.asList(savedPromise.getToElsAccount()));
	}

	@Override
	public void confirmed(SaleContractPromise saleContractPromise) {
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(saleContractPromise.getId());
		this.lambdaUpdate().eq(BaseEntity::getId, saleContractPromise.getId())
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
				.update(new SaleContractPromise());
		// 处理采购承诺书单据
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);

		// The purchase row is updated before handleConfirmBackContract re-reads it by id, so that
		// method sees the confirmed status.
		purchaseContractPromiseService.lambdaUpdate().eq(BaseEntity::getId, savedPromise.getRelationId())
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
				.update(new PurchaseContractPromise());

		// 采购承诺书确认后回写合同
		purchaseContractPromiseService.handleConfirmBackContract(purchaseContractPromiseService.getById(savedPromise.getRelationId()));
		// 发送消息
		String urlParam = "id=" + savedPromise.getRelationId();
		// The message carries the purchase promise id as its URL parameter.
		super.sendMsg(savedPromise.getBusAccount(),savedPromise.getToElsAccount(), savedPromise,  urlParam, "contractPromise", "confirm");
	}

	@Override
	public void refundMain(String id, String refundRemark) {
		// The row is read before the status update so that its audit flag, relation id and
		// accounts are available for the purchase update and the message.
		SaleContractPromise savedPromise = saleContractPromiseMapper.selectById(id);
		this.lambdaUpdate().eq(BaseEntity::getId, id)
				.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
				.set(SaleContractPromise::getRefundRemark, refundRemark)
				.update(new SaleContractPromise());
		PurchaseContractPromiseService purchaseContractPromiseService = SpringContextUtils.getBean(PurchaseContractPromiseService.class);
		// 挂靠：更新双方单据采购承诺书的状态
		if ("1".equals(savedPromise.getAudit())) {
			purchaseContractPromiseService.lambdaUpdate().eq(BaseEntity::getId, savedPromise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue()).set(PurchaseContractPromise::getRefundRemark, refundRemark).set(PurchaseContractPromise::getAuditStatus, "0")
					.update(new PurchaseContractPromise());
		} else {
			purchaseContractPromiseService.lambdaUpdate().eq(BaseEntity::getId, savedPromise.getRelationId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue()).set(PurchaseContractPromise::getRefundRemark, refundRemark).set(PurchaseContractPromise::getAuditStatus, "4")
					.update(new PurchaseContractPromise());
		}
		// 发送消息
		super.sendMessage(savedPromise.getBusAccount(), "contractPromise", "refund", savedPromise.getId(), "contractPromiseBusDataServiceImpl", Arrays.asList(savedPromise.getToElsAccount()));
	}
}

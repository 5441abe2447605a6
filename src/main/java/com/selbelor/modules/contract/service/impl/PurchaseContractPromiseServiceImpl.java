/*
 * Manages purchase-side contract performance orders: creating and updating a header with its item
 * rows, deleting them, publishing a mirrored sale-side copy, refunding, and supplier confirmation.
 * A missing promise number is drawn from the "srmContractPromise" numbering rule, and the
 * performance ratio is stored as a percentage string. Publishing copies the header and items into
 * sale-side records and links the two sides through relationId in both directions; refundMain and
 * confirmedSupplier later follow that link to update the sale record too. The flags audit and
 * supplierConfirm use "0" and "1", and a confirmed order with no audit is also posted as a
 * delivery-water record over RPC.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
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
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.service.SalePromiseItemService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同履约工单
 */
@Service
public class PurchaseContractPromiseServiceImpl extends BaseServiceImpl<PurchaseContractPromiseMapper, PurchaseContractPromise> implements PurchaseContractPromiseService {

	@Resource
	private PurchaseContractPromiseMapper purchaseContractPromiseMapper;
	@Resource
	private PurchaseContractHeadMapper purchaseContractHeadMapper;
    /**
     * Writes the mirrored sale-side header that publishEvent creates and that refundMain and
     * confirmedSupplier update through the stored relationId.
     */
    @Autowired
    private SaleContractPromiseService saleContractPromiseService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private ContractInvokeWorkFlowRpcService contractInvokeWorkFlowRpcService;
	@Resource
	private PurchasePromiseItemMapper purchasePromiseItemMapper;
    @Autowired
    private PurchasePromiseItemService promiseItemService;
    @Autowired
    private SalePromiseItemService salePromiseItemService;
	@Autowired
	private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
	/**
	 * Inserts the header before its items, because insertData stamps each item with the header's
	 * id, promise number and system parameters.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
        if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())){
            String ruleCode = "srmContractPromise";
            String nextCode = invokeBaseRpcService.getNextCode(ruleCode, purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
        // 公共字段默认赋值
        super.setHeadDefaultValue(purchaseContractPromise);
        //业绩计算
		if (purchaseContractPromise.getAmount()!=null&&purchaseContractPromise.getContractAmount()!=null&&(purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO)!=0)){
			// The ratio is amount divided by contract amount, rounded half-up to 4 decimals, then
			// scaled to a 2-decimal percentage. For example, 250 / 1000 gives 0.2500, stored as
			// "25.00%", and 1 / 3 gives 0.3333, stored as "33.33%". A null amount, a null contract
			// amount or a zero contract amount skips this step, leaving the ratio as the caller
			// sent it.
			BigDecimal similarity = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(),4,BigDecimal.ROUND_HALF_UP);
			purchaseContractPromise.setPerformanceRatio(similarity.multiply(new BigDecimal(100)).setScale(2)+"%");
		}
		purchaseContractPromiseMapper.insert(purchaseContractPromise);
		insertData(purchaseContractPromise,purchasePromiseItemList);
	}


	/**
	 * The audit status is overwritten only when audit is "0", to no-audit-required. Otherwise the
	 * status on the passed object is written as given.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractPromise purchaseContractPromise,List<PurchasePromiseItem> purchasePromiseItemList) {
		//采购供应商确认
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		if ("0".equals(purchaseContractPromise.getAudit())){
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		//业绩计算
		if (purchaseContractPromise.getAmount()!=null&&purchaseContractPromise.getContractAmount()!=null&&(purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO)!=0)){
			BigDecimal similarity = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(),4,BigDecimal.ROUND_HALF_UP);
			purchaseContractPromise.setPerformanceRatio(similarity.multiply(new BigDecimal(100)).setScale(2)+"%");
		}
		purchaseContractPromiseMapper.updateById(purchaseContractPromise);
		//1.先删除子表数据
		purchasePromiseItemMapper.deleteByMainId(purchaseContractPromise.getId());
		insertData(purchaseContractPromise, purchasePromiseItemList);
	}

	/**
	 * Relies on the header already having its id and promise number. A null or empty list inserts
	 * nothing, and the rows go in as one batch insert.
	 */
	private void insertData(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
		if(!CollectionUtils.isEmpty(purchasePromiseItemList)){
			for(PurchasePromiseItem entity:purchasePromiseItemList){
				entity.setHeadId(purchaseContractPromise.getId());
				SysUtil.setSysParam(entity, purchaseContractPromise);
				entity.setPromiseNumber(purchaseContractPromise.getPromiseNumber());
			}
			if (!purchasePromiseItemList.isEmpty()){
				purchasePromiseItemMapper.insertBatchSomeColumn(purchasePromiseItemList);
			}
		}
	}

	/**
	 * Deletes the item rows before the header, inside one transaction, so a failure in either
	 * delete rolls back both.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchasePromiseItemMapper.deleteByMainId(id);
		purchaseContractPromiseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain: its items are deleted first, then its header.
		for(Serializable id:idList){
			purchasePromiseItemMapper.deleteByMainId(id.toString());
			purchaseContractPromiseMapper.deleteById(id);
		}
	}
	
	@Override
	public List<PurchaseContractPromise> selectByMainId(String mainId) {
		return purchaseContractPromiseMapper.selectByMainId(mainId);
	}

	/**
	 * Saves only the header, with no items. The business account comes from the current tenant
	 * context, and the audit status is always set: "0" means no audit is required, and any other
	 * value means a new audit.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void savePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
        if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())){
            String ruleCode = "srmContractPromise";
            String nextCode = invokeBaseRpcService.getNextCode(ruleCode, purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
		purchaseContractPromise.setBusAccount(TenantContext.getTenant());
		// 公共字段默认赋值
		super.setHeadDefaultValue(purchaseContractPromise);
		//采购供应商确认
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		if ("0".equals(purchaseContractPromise.getAudit())){
			auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
		}
		purchaseContractPromise.setAuditStatus(auditStatus);
		baseMapper.insert(purchaseContractPromise);
	}


	/**
	 * The audit status is recalculated only while no workflow flow id exists. Once a flow has
	 * started, the status on the passed object is written unchanged.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updatePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
        if (StringUtils.isBlank(purchaseContractPromise.getPromiseNumber())){
            // 没有履约单号，需要生成
            String ruleCode = "srmContractPromise";
            String nextCode = invokeBaseRpcService.getNextCode(ruleCode, purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
		if (StringUtils.isBlank(purchaseContractPromise.getFlowId())){
			//采购供应商确认
			String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
			if ("0".equals(purchaseContractPromise.getAudit())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		baseMapper.updateById(purchaseContractPromise);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delPurchaseContractPromise(String id) {
		// Unlike delMain, this removes only the header row and leaves its item rows untouched.
		baseMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchPurchaseContractPromise(List<String> idList) {
		// Batch-deletes header rows by id only; item rows are not touched.
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Publishes the order to the supplier side by creating or updating the linked sale record,
	 * then updates the purchase header's status, link and audit status. It then sends a message
	 * and, when the order is confirmed, posts a delivery-water record.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publishEvent(PurchaseContractPromise purchaseContractPromise) {
		// When neither an audit nor a supplier confirmation is needed, the header is marked
		// confirmed here first. This sets the in-memory status that the delivery-water check near
		// the end of this method reads.
		if ("0".equals(purchaseContractPromise.getAudit())&&"0".equals(purchaseContractPromise.getSupplierConfirm())){
			purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
			purchaseContractPromiseMapper.updateById(purchaseContractPromise);
		}
		//供应商测或者采购方直接发布 根据采购测数据生成销售测数据
		PurchaseContractPromise promise = purchaseContractPromiseMapper.selectById(purchaseContractPromise.getId());
		List<PurchasePromiseItem> byMainId = purchasePromiseItemMapper.selectByMainId(purchaseContractPromise.getId());
		// A header without a contract id fails the assertion with a translated message, which
		// throws and rolls back the transaction before any sale data is written.
		Assert.isTrue(StringUtils.isNotBlank(promise.getHeadId()), I18nUtil.translate("i18n_alert_ViFne_f7530d7b","请选择合同"));
		PurchaseContractHead contractHead = purchaseContractHeadMapper.selectById(promise.getHeadId());

		SaleContractPromise sale = new SaleContractPromise();
		// After copying every property, the ids and accounts are overridden. The sale copy points
		// at the contract's related sale head, and its own and counterpart accounts are swapped,
		// so the record belongs to the supplier.
		BeanUtil.copyProperties(purchaseContractPromise,sale);
		// 供应商是否校验  //供应商未校验:待供应商确认 否则：已确认
		if ("1".equals(purchaseContractPromise.getSupplierConfirm())){
			sale.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
		}else {
			sale.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
		}
		sale.setHeadId(contractHead.getRelationId());//关联销售测订单id
		sale.setElsAccount(contractHead.getToElsAccount());
		sale.setToElsAccount(contractHead.getElsAccount());
		sale.setRelationId(promise.getId());

		List<SalePromiseItem> items = new ArrayList<>();
		if (!CollectionUtils.isEmpty(byMainId)){
			for (PurchasePromiseItem purchasePromiseItem : byMainId) {
				SalePromiseItem item = new SalePromiseItem();
				BeanUtil.copyProperties(purchasePromiseItem,item);

				// The sale item id is generated here so the purchase item can store it as its
				// relationId before anything is saved. The head id is cleared because the sale
				// head id is known only once the branch below chooses it.
				item.setId(IdWorker.getIdStr());
				item.setRelationId(purchasePromiseItem.getId());
				item.setHeadId(null);
				//采购侧存放销售行号id
				purchasePromiseItem.setRelationId(item.getId());

				item.setElsAccount(purchaseContractPromise.getToElsAccount());
				item.setToElsAccount(purchaseContractPromise.getElsAccount());
				items.add(item);
			}
		}
		// A refunded order reuses the sale record it was linked to earlier and only updates that
		// header. Any other status creates a new sale header with a fresh id and saves the items
		// under it.
		if (ContractPromiseStatusEnum.REFUND.getValue().equals(promise.getPromiseStatus())){
			sale.setId(promise.getRelationId());
			saleContractPromiseService.updateById(sale);
		}else {
			sale.setId(IdWorker.getIdStr());
			saleContractPromiseService.save(sale);
			items.forEach(item -> item.setHeadId(sale.getId()));
			salePromiseItemService.saveBatch(items);
		}

		//未发起流程时重置审批状态
		String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
		// As in updatePurchaseContractPromise, the audit status is reset only when no flow id
		// exists; otherwise the passed value is kept and written below.
		if (StringUtils.isBlank(purchaseContractPromise.getFlowId())) {
			if ("0".equals(purchaseContractPromise.getAudit())) {
				auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
			}
			purchaseContractPromise.setAuditStatus(auditStatus);
		}
		// Saves the relationIds that the loop above stamped on the purchase items.
		promiseItemService.updateBatchById(byMainId);
		//采购侧更改发布状态
		lambdaUpdate()
				.eq(BaseEntity::getId,purchaseContractPromise.getId())
				.set(PurchaseContractPromise::getPromiseStatus,sale.getPromiseStatus())
				.set(PurchaseContractPromise::getRelationId,sale.getId())
				.set(PurchaseContractPromise::getAuditStatus,purchaseContractPromise.getAuditStatus())
				.update(new PurchaseContractPromise());
		// The message link carries the sale record's id, so the recipient opens the supplier-side
		// copy.
		String urlParam = "id=" + sale.getId();
		// 消息发送
		super.sendMsg(promise.getElsAccount(), promise.getToElsAccount(), promise, urlParam,"contractPromise", "publish");
		// Reads the status on the passed object, so only an order the caller sent as confirmed, or
		// that was confirmed earlier in this method, produces a delivery-water record.
		if (purchaseContractPromise.getPromiseStatus().equals(ContractPromiseStatusEnum.CONFIRMED.getValue())){
            PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
            BeanUtil.copyProperties(purchaseContractPromise,purchaseDeliveryWaterVO);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)){
                purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractPromise.getPromiseNumber());
                purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getAmount());
                purchaseDeliveryWaterVO.setDocumentCategory("4");
                purchaseDeliveryWaterVO.setDocumentStatus("已确认");
                purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
                //总金额 = 合同金额 * 履约百分比
                if (purchaseContractPromise.getContractAmount()!=null&&!StringUtils.isEmpty(purchaseContractPromise.getPerformanceRatio())){
                    try {
                        String performanceRatio = purchaseContractPromise.getPerformanceRatio().replace("%","");
                        BigDecimal multiply = new BigDecimal(performanceRatio).divide(new BigDecimal("100"));
                        purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getContractAmount().multiply(multiply));
                    }catch (Exception e){
                        log.error("PurchaseContractPromiseAuditOptCallBackServiceImpl error : {} ");
                    }
                }
                purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
                contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
            }
        }
	}

	/**
	 * Marks the purchase order as refunded with the remark, then does the same to the sale record
	 * linked through relationId. A later publishEvent sees the refund status and updates that same
	 * sale record instead of creating a new one.
	 */
	@Override
	public void refundMain(String id, String refundRemark) {
		PurchaseContractPromise byId = getById(id);
		PurchaseContractPromise promise = purchaseContractPromiseMapper.selectById(id);
		//改变当前订单退回状态
		lambdaUpdate()
				.eq(BaseEntity::getId,id)
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
				.set(PurchaseContractPromise::getRefundRemark, refundRemark)
				.update(new PurchaseContractPromise());
		//改变关联销售测状态
		saleContractPromiseService.lambdaUpdate()
				.eq(BaseEntity::getId,promise.getRelationId())
				.set(SaleContractPromise::getPromiseStatus,ContractPromiseStatusEnum.REFUND.getValue())
				.set(SaleContractPromise::getRefundRemark,refundRemark)
				.update(new SaleContractPromise());
		// The link points to the sale-side record, matching the id used in publishEvent's message.
		String urlParam = "id=" + byId.getRelationId();
		// 消息发送
		super.sendMsg(byId.getElsAccount(),byId.getToElsAccount(), byId, urlParam,"contractPromise", "refundPurchase");

	}

	//供应商确认
	@Override
	public void confirmedSupplier(PurchaseContractPromise purchaseContractPromise) {
		//1.判断是否发起审批
		String audit = purchaseContractPromise.getAudit();
		// An order that requires audit and whose workflow is neither running nor finished has its
		// stored flow id cleared and is sent to the workflow. Every other case confirms the
		// purchase order and its linked sale record directly. The passed object still holds the
		// old flow id, and submitAudit reads it.
		if ("1".equals(audit) && !(AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseContractPromise.getAuditStatus())||AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseContractPromise.getAuditStatus()))){
			lambdaUpdate()
					.eq(BaseEntity::getId,purchaseContractPromise.getId())
					.set(PurchaseContractPromise::getAudit,audit)
					.set(PurchaseContractPromise::getFlowId,null)
					.update(new PurchaseContractPromise());

			//审批
			submitAudit(purchaseContractPromise);
		} else {
			//2.未发起审批 直接确认 无需发布
			lambdaUpdate()
					.eq(BaseEntity::getId,purchaseContractPromise.getId())
					.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
					.update(new PurchaseContractPromise());
			//改变关联销售测状态
			saleContractPromiseService.lambdaUpdate()
					.eq(BaseEntity::getId,purchaseContractPromise.getRelationId())
					.set(SaleContractPromise::getPromiseStatus,ContractPromiseStatusEnum.CONFIRMED.getValue())
					.update(new SaleContractPromise());
			// The link uses relationId, the sale-side record's id.
			String urlParam = "id=" + purchaseContractPromise.getRelationId();
			// 消息发送
			super.sendMsg(purchaseContractPromise.getElsAccount(),purchaseContractPromise.getToElsAccount(), purchaseContractPromise, urlParam,"contractPromise", "confirmPurchase");

		}
		// Runs after either branch and depends only on the passed audit status: a
		// no-audit-required order posts a delivery-water record using the plain amount.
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
	 * Builds the workflow request for this order: the business id, the type "contractPromise", a
	 * subject containing the promise number, and the whole entity serialized as JSON. An existing
	 * flow id is sent as the root process instance and must parse as a long, or a
	 * NumberFormatException is thrown.
	 */
	private void submitAudit(PurchaseContractPromise purchaseContractPromise) {
		AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
		auditInputParamVO.setBusinessId(purchaseContractPromise.getId());
		if (StringUtils.isNotBlank(purchaseContractPromise.getFlowId())){
			auditInputParamVO.setRootProcessInstanceId(Long.parseLong(purchaseContractPromise.getFlowId()));
		}
		auditInputParamVO.setBusinessType("contractPromise");
		auditInputParamVO.setAuditSubject("履约单号:" + purchaseContractPromise.getPromiseNumber() );
		auditInputParamVO.setParams(JSONObject.toJSONString(purchaseContractPromise));
		// 调用提交审核rpc服务
		contractInvokeWorkFlowRpcService.submit(auditInputParamVO);
	}
}

/*
 * Manages linear-programming allocation documents for purchasing: a head with request, price,
 * result and supplier-capacity child rows, which are saved, replaced and deleted together inside
 * transactions. startRun turns request quantities, the lowest supplier prices and supplier
 * capacities into an integer model: one variable per material-supplier pair, an equality row per
 * material, a capacity row per supplier and a price-based goal vector. It then marks the head
 * running and hands the solve to the srmPoolExecutor pool. startRunLpSolve reads the solver's
 * variables back into result rows and marks the head finished, while any failure in the pool task
 * marks it failed. lpSolveManageToCreateOrder groups chosen result rows into order DTOs, sends
 * them to the order service, and syncLpSolveManageStatus then records which results and which head
 * became ordered.
 */
package com.selbelor.modules.lp.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;
import com.selbelor.modules.lp.enumerate.LpManageStatusEnum;
import com.selbelor.modules.lp.enumerate.LpSolveResultStatusEnum;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveCapacityItemMapper;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveHeadMapper;
import com.selbelor.modules.lp.mapper.PurchaseLpSolvePriceItemMapper;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveRequesItemMapper;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveResultItemMapper;
import com.selbelor.modules.lp.service.PurchaseLpSolveHeadService;
import com.selbelor.modules.lp.service.PurchaseLpSolveResultItemService;
import com.selbelor.modules.lp.utils.LpOptimator;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 线性规划(定价结果)
 */
@Service
public class PurchaseLpSolveHeadServiceImpl extends BaseServiceImpl<PurchaseLpSolveHeadMapper, PurchaseLpSolveHead> implements PurchaseLpSolveHeadService {
	/**
	 * Mappers for the head and its four child tables; each child mapper's deleteByMainId removes
	 * rows by head id, and in delMain and delBatchMain it runs before the head row itself is
	 * deleted.
	 */
	@Autowired
	private PurchaseLpSolveHeadMapper purchaseLpSolveHeadMapper;
	@Autowired
	private PurchaseLpSolveRequesItemMapper purchaseLpSolveRequesItemMapper;
	@Autowired
	private PurchaseLpSolvePriceItemMapper purchaseLpSolvePriceItemMapper;
	@Autowired
	private PurchaseLpSolveResultItemMapper purchaseLpSolveResultItemMapper;
	@Autowired
	private PurchaseLpSolveCapacityItemMapper purchaseLpSolveCapacityItemMapper;
	/**
	 * Issues document numbers through getNextCode when saveMain creates a document.
	 */
	@Resource
    private InvokeBaseRpcService baseRpcService;
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;
	/**
	 * Order-side service used to read order generation configs, create orders, and find order
	 * lines whose source id is an LP result row.
	 */
	@Resource
	private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
	/**
	 * Material master lookups: material heads by material number and material items by head id.
	 */
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
	/**
	 * Pool that runs the solve started by startRun, so the calling request returns once the head
	 * is marked running.
	 */
	@Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor srmPoolExecutor;
	
	/**
	 * Creates a new document: stamps the login user's account as both bus and els account, draws a
	 * document number from the purchaseLpManage sequence and fills head defaults. It inserts the
	 * head before its children because insertData copies the head's id and document number into
	 * every child row.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(PurchaseLpSolveHead purchaseLpSolveHead,
			List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,
			List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList) {

		LoginUser loginUser = SysUtil.getLoginUser();
		purchaseLpSolveHead.setBusAccount(loginUser.getElsAccount());
		purchaseLpSolveHead.setElsAccount(loginUser.getElsAccount());

		purchaseLpSolveHead.setDocumentNumber(baseRpcService.getNextCode("purchaseLpManage", purchaseLpSolveHead));
		super.setHeadDefaultValue(purchaseLpSolveHead);

		// Audit flag "1" starts the document in the new-audit state; any other value, null
		// included, marks it as needing no audit.
		if ("1".equals(purchaseLpSolveHead.getAudit())) {
            purchaseLpSolveHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
        	purchaseLpSolveHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

		purchaseLpSolveHeadMapper.insert(purchaseLpSolveHead);
		insertData(purchaseLpSolveHead,purchaseLpSolveRequesItemList,purchaseLpSolvePriceItemList,
				purchaseLpSolveResultItemList,purchaseLpSolveCapacityItemList);
	}

	/**
	 * Saves an edited document. A zero count from updateById means no row matched this head, so
	 * the call stops with a refresh prompt before any child row is touched, and the
	 * RuntimeException rolls the transaction back.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(PurchaseLpSolveHead purchaseLpSolveHead,
			List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,
			List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList,List<PurchaseLpSolveResultItem> purchaseLpSolveUpdateResultItemList,
			List<PurchaseLpSolveResultItem> purchaseLpSolveDeleteResultItemList,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList) {
			int count = purchaseLpSolveHeadMapper.updateById(purchaseLpSolveHead);
			if (count == 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
			}
		
			// Children are replaced wholesale: all four child tables are cleared for this head and
			// insertData re-inserts only the lists passed in, so any row left out of those lists
			// is gone after this call.
			purchaseLpSolveRequesItemMapper.deleteByMainId(purchaseLpSolveHead.getId());
			purchaseLpSolvePriceItemMapper.deleteByMainId(purchaseLpSolveHead.getId());
			purchaseLpSolveResultItemMapper.deleteByMainId(purchaseLpSolveHead.getId());
			purchaseLpSolveCapacityItemMapper.deleteByMainId(purchaseLpSolveHead.getId());

			// The separately passed update and delete lists for result rows are applied after the
			// bulk removal; the batch update goes through the result item service bean taken from
			// the Spring context.
			if (CollectionUtil.isNotEmpty(purchaseLpSolveUpdateResultItemList)) {
				SpringContextUtils.getBean(PurchaseLpSolveResultItemService.class).updateBatchById(purchaseLpSolveUpdateResultItemList);
			}

			if (CollectionUtil.isNotEmpty(purchaseLpSolveDeleteResultItemList)) {
				List<String> ids = purchaseLpSolveDeleteResultItemList.stream().map(PurchaseLpSolveResultItem::getId).collect(Collectors.toList());
				purchaseLpSolveResultItemMapper.deleteBatchIds(ids);
			}

			insertData(purchaseLpSolveHead,purchaseLpSolveRequesItemList,purchaseLpSolvePriceItemList,
					purchaseLpSolveResultItemList,purchaseLpSolveCapacityItemList);
	}

	/**
	 * Fills and batch-inserts the four child lists for a head that already has an id and a
	 * document number. Request and price rows get fresh ids, while result and capacity rows keep
	 * the ids they arrive with. Null or empty lists are skipped, so a head may be saved with no
	 * children of a kind.
	 */
	private void insertData(PurchaseLpSolveHead purchaseLpSolveHead,
			List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList,List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList,
			List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList,List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList) {
		//1.采购申请数据-批量插入
		if(!CollectionUtils.isEmpty(purchaseLpSolveRequesItemList)){
			for (PurchaseLpSolveRequesItem entity : purchaseLpSolveRequesItemList) {
				entity.setHeadId(purchaseLpSolveHead.getId());
		      	entity.setId(IdWorker.getIdStr());
		      	SysUtil.setSysParam(entity, purchaseLpSolveHead);
				entity.setDocumentNumber(purchaseLpSolveHead.getDocumentNumber());

				//需求数量，允许为0
				if (entity.getRequestQuantity() == null) {
					// Only null is rejected here, so a zero quantity passes. The first bad row
					// aborts the whole save, and the message names its request number and request
					// line number.
					throw new ELSBootException(I18nUtil.translate("i18n_alert_nRTVsnRUVyWWWWWWWUVEyWWWWWWWjTVWRxOLVWVQGrcWFSNVViMW_7bf0b013",
							"采购需求中采购申请号:[${0}]申请行号:[${1}]的需求数量不能为空,请删除该行数据或者重新选取!",
							new String[] {entity.getRequestNumber(), entity.getRequestItemNumber()}));
				}

				// The delivery date must fall inside the quota window, with both ends inclusive:
				// for a window from the 1st to the 31st, a date on the 31st passes and one on the
				// following day is rejected.
				if(entity.getDeliveryDate().compareTo(purchaseLpSolveHead.getQuotaStartDate())<0 ||
						entity.getDeliveryDate().compareTo(purchaseLpSolveHead.getQuotaEndDate())>0){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_nRTVsnRUVyWWWWWWWUVEyWWWWWWWjPVJAxKEfAICWVQGrcWFSNVViMW_70b44cf",
							"采购需求中采购申请号:[${0}]申请行号:[${1}]的要求交期不在配额期间内,请删除该行数据或者重新选取!",
							new String[] {entity.getRequestNumber(), entity.getRequestItemNumber()}));
				}
			}

			// The list is written in one batch only after every row has passed validation, so a
			// failing row leaves none of these rows inserted.
			if (!purchaseLpSolveRequesItemList.isEmpty()) {
				purchaseLpSolveRequesItemMapper.insertBatchSomeColumn(purchaseLpSolveRequesItemList);
			}
		}
		
		//2.价格表-批量插入
		if(!CollectionUtils.isEmpty(purchaseLpSolvePriceItemList)){
			for (PurchaseLpSolvePriceItem entity : purchaseLpSolvePriceItemList) {
				entity.setHeadId(purchaseLpSolveHead.getId());
				SysUtil.setSysParam(entity, purchaseLpSolveHead);
				entity.setDocumentNumber(purchaseLpSolveHead.getDocumentNumber());
		      	entity.setId(IdWorker.getIdStr());

		      	//分子分母空，需要置为1
		      	if(entity.getMolecule()==null) {
		      		entity.setMolecule(1);
		      	}
		      	if(entity.getDenominator()==null) {
		      		entity.setDenominator(1);
		      	}
			}

			if(!purchaseLpSolvePriceItemList.isEmpty()) {
				purchaseLpSolvePriceItemMapper.insertBatchSomeColumn(purchaseLpSolvePriceItemList);
			}
		}
		
		//3.结果表-批量插入
		if(!CollectionUtils.isEmpty(purchaseLpSolveResultItemList)){
			// Result rows keep their incoming ids; those ids become sourceId on generated order
			// lines and are what syncLpSolveManageStatus matches on.
			for (PurchaseLpSolveResultItem entity : purchaseLpSolveResultItemList) {
				entity.setHeadId(purchaseLpSolveHead.getId());
				SysUtil.setSysParam(entity, purchaseLpSolveHead);
				entity.setDocumentNumber(purchaseLpSolveHead.getDocumentNumber());
			}

			if(!purchaseLpSolveResultItemList.isEmpty()) {
				purchaseLpSolveResultItemMapper.insertBatchSomeColumn(purchaseLpSolveResultItemList);
			}
		}

		//4.供应商产能-批量插入
		if(!CollectionUtils.isEmpty(purchaseLpSolveCapacityItemList)){
			// Capacity rows get only the head id and system fields: no new id and no document
			// number, unlike the other three lists.
			for (PurchaseLpSolveCapacityItem entity : purchaseLpSolveCapacityItemList) {
				entity.setHeadId(purchaseLpSolveHead.getId());
				SysUtil.setSysParam(entity, purchaseLpSolveHead);
			}

			if(!purchaseLpSolveCapacityItemList.isEmpty()) {
				purchaseLpSolveCapacityItemMapper.insertBatchSomeColumn(purchaseLpSolveCapacityItemList);
			}
		}
		
	}

	/**
	 * Removes the four child tables by head id first and then the head itself, all in one
	 * transaction.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		purchaseLpSolveRequesItemMapper.deleteByMainId(id);
		purchaseLpSolvePriceItemMapper.deleteByMainId(id);
		purchaseLpSolveResultItemMapper.deleteByMainId(id);
		purchaseLpSolveCapacityItemMapper.deleteByMainId(id);
		purchaseLpSolveHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delBatchMain(List<String> idList) {
		// Uses the same order as delMain for each id; ids go through toString for the child
		// deletes and are passed as Serializable to deleteById. A failure on any id rolls back
		// every id in the batch.
		for (Serializable id : idList) {
			purchaseLpSolveRequesItemMapper.deleteByMainId(id.toString());
			purchaseLpSolvePriceItemMapper.deleteByMainId(id.toString());
			purchaseLpSolveResultItemMapper.deleteByMainId(id.toString());
			purchaseLpSolveCapacityItemMapper.deleteByMainId(id.toString());
			purchaseLpSolveHeadMapper.deleteById(id);
		}
	}

	/**
	 * Builds the LP model on the caller's thread and solves it on the pool. Variables are laid out
	 * material-major, so index = materialIndex × supplierCount + supplierIndex. Example with
	 * materials A, B and suppliers S1, S2: x0=A-S1, x1=A-S2, x2=B-S1, x3=B-S2. The equality row
	 * for A is [1,1,0,0] with A's total demand on the right side, and the capacity row for S1 is
	 * [1,0,1,0] with S1's capacity on the right side.
	 */
	@SrmTransaction
	@Override
	public void startRun(PurchaseLpSolveHead purchaseLpSolveHead, List<PurchaseLpSolveRequesItem> lpSolveRequesItemList, List<PurchaseLpSolvePriceItem> lpSolvePriceItemList, List<PurchaseLpSolveCapacityItem> lpSolveCapacityItemList) {
		//将物料需求数量准备完毕
		Map<String, BigDecimal> requestQuantityByMaterialMap = readyMaterialQuantityData(lpSolveRequesItemList);

		//将供应商的价格准备完毕
		Map<String, Map<String, PurchaseLpSolvePriceItem>> priceByMaterialNumberMap = readySupplierPriceData(lpSolvePriceItemList);

		//将供应商产能准备完毕
		Map<String, BigDecimal> supplierCapacityMap = readySupplierCapacityData(lpSolveCapacityItemList);

		//构造约束条件
		List<String> toElsAccountList = lpSolveCapacityItemList.stream().map(PurchaseLpSolveCapacityItem::getToElsAccount).distinct().sorted().collect(Collectors.toList());
		// Suppliers come only from capacity rows, de-duplicated and sorted, so a supplier that has
		// prices but no capacity row gets no variables. Materials keep their first-appearance
		// order from the request rows. startRunLpSolve decodes the variables with these same two
		// lists, so both must be passed along unchanged.
		List<String> materialNumberList = lpSolveRequesItemList.stream().map(PurchaseLpSolveRequesItem::getMaterialNumber).distinct().collect(Collectors.toList());
		// Rows of both constraint matrices are left null here and allocated inside
		// buildLpSolveConstrain; goal has one slot per material-supplier pair.
		int[][] stEqMatrix = new int[materialNumberList.size()][];
		int[] stEqRest = new int[materialNumberList.size()];
		int[][] stLeMatrix = new int[toElsAccountList.size()][];
		int[] stLeRest = new int[toElsAccountList.size()];
		int[] goal = new int[toElsAccountList.size() * materialNumberList.size()];
		buildLpSolveConstrain(requestQuantityByMaterialMap, supplierCapacityMap, toElsAccountList, materialNumberList, stEqMatrix, stEqRest, stLeMatrix, stLeRest);

		//构造目标函数
		buildLpSolveGoal(priceByMaterialNumberMap, toElsAccountList, materialNumberList, goal);

		//修改状态为运行中
		purchaseLpSolveHead.setDocumentStatus(LpManageStatusEnum.RUNNING.getValue());
		// The head is saved as running before the task is queued, so the status shows even while
		// the solve waits in the pool. This is a full updateById with the passed head, not a
		// status-only update.
		purchaseLpSolveHeadMapper.updateById(purchaseLpSolveHead);

		//在线程池中执行LP算法运算，失败时状态置为运行失败
		srmPoolExecutor.execute(() -> {
			// Runs on a pool thread, outside the caller's transaction. startRunLpSolve wraps every
			// failure in ELSBootException; the failure lands here and is logged, and then a new
			// head carrying only the id and the failed status is written.
			try {
				this.startRunLpSolve(purchaseLpSolveHead, requestQuantityByMaterialMap, priceByMaterialNumberMap, toElsAccountList, materialNumberList, stEqMatrix, stEqRest, stLeMatrix, stLeRest, goal);
			} catch (Exception e) {
				log.error("purchaseLpSolve run fail", e);
				PurchaseLpSolveHead paramPurchaseLpSolveHead = new PurchaseLpSolveHead();
				paramPurchaseLpSolveHead.setId(purchaseLpSolveHead.getId());
				paramPurchaseLpSolveHead.setDocumentStatus(LpManageStatusEnum.RUNNING_FAIL.getValue());
				purchaseLpSolveHeadMapper.updateById(paramPurchaseLpSolveHead);
			}
		});
	}

	/**
	 * Turns the chosen result rows into purchase orders. It loads the original request lines and
	 * heads behind the LP request rows, their order generation configs and the material master
	 * data. It builds one order per supplier, material group, request type and purchase type, and
	 * sends all orders to the order service in one call before syncing LP statuses.
	 */
	@SrmTransaction
	@Override
	public List<PurchaseOrderHeadDTO> lpSolveManageToCreateOrder(PurchaseLpSolveHead purchaseLpSolveHead, List<PurchaseLpSolveRequesItem> lpSolveRequesItemList, List<PurchaseLpSolvePriceItem> lpSolvePriceItemList, List<PurchaseLpSolveResultItem> lpSolveResultItemList) {
		LoginUser loginUser = SysUtil.getLoginUser();
		//按供应商、物料组、申请类型、采购类型分组
		Map<String, List<PurchaseLpSolveResultItem>> lpSolveResultItemMap = new HashMap<>();
		// Request lines are loaded by the requestItemId that each LP request row points at; their
		// heads come from the lines' headId values.
		List<String> requestItemIds = lpSolveRequesItemList.stream().map(PurchaseLpSolveRequesItem::getRequestItemId).distinct().collect(Collectors.toList());
		List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.listByIds(requestItemIds);
		List<String> requestHeadIds = requestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
		List<PurchaseRequestHead> requestHeadList = purchaseRequestHeadService.listByIds(requestHeadIds);
		Map<String, PurchaseOrderGenarateConfigDTO> stringPurchaseOrderGenarateConfigDTOMap = queryOrderGenrateConfigByMap(requestHeadList, requestItemList);
		Map<String, PurchaseRequestItem> requestItemByIdMap = requestItemList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
		Map<String, PurchaseRequestHead> requestHeadByIdMap = requestHeadList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
		// Keyed by material number with toMap, which throws IllegalStateException when two LP
		// request rows share a material number; each result row finds its request line through
		// this map.
		Map<String, PurchaseLpSolveRequesItem> lpSolveRequesItemMap = lpSolveRequesItemList.stream().collect(Collectors.toMap(PurchaseLpSolveRequesItem::getMaterialNumber, Function.identity()));
		// Throws when no result rows were chosen, before any grouping happens.
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = getMaterialHeadListByNumbers(lpSolveResultItemList);
		Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = getPurchaseMaterialHeadMap(requestItemList, purchaseMaterialHeadDTOList);
		for (PurchaseLpSolveResultItem lpSolveResultItem : lpSolveResultItemList) {
			PurchaseLpSolveRequesItem lpSolveRequesItem = lpSolveRequesItemMap.get(lpSolveResultItem.getMaterialNumber());
			PurchaseRequestItem requestItem = requestItemByIdMap.get(lpSolveRequesItem.getRequestItemId());
			PurchaseRequestHead requestHead = requestHeadByIdMap.get(requestItem.getHeadId());
			// The group key is supplier_materialGroup_requestType_purchaseType, for example
			// S1_G1_RT_PT; result rows with the same four values end up on one order.
			String key = lpSolveResultItem.getToElsAccount() + "_" + requestItem.getMaterialGroup() + "_" + requestHead.getRequestType() + "_" + requestItem.getPurchaseType();
			if (lpSolveResultItemMap.containsKey(key)) {
				List<PurchaseLpSolveResultItem> lpSolveResultItemListTemp = lpSolveResultItemMap.get(key);
				lpSolveResultItemListTemp.add(lpSolveResultItem);
				lpSolveResultItemMap.put(key, lpSolveResultItemListTemp);
			} else {
				List<PurchaseLpSolveResultItem> lpSolveResultItemListTemp = new ArrayList<>();
				lpSolveResultItemListTemp.add(lpSolveResultItem);
				lpSolveResultItemMap.put(key, lpSolveResultItemListTemp);
			}
		}

		List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = new ArrayList<>();
		Set<String> keys = lpSolveResultItemMap.keySet();
		for(String key : keys) {
			// The key is split back into its four parts: part 0 is the supplier, and parts 1 to 3
			// form the config key.
			String toElsAccount = key.split("_")[0];
			// The config lookup first tries materialGroup_requestType_purchaseType, e.g. G1_RT_PT,
			// and then the same key with an empty material group, _RT_PT. If neither exists, the
			// whole call fails with a message naming the three values.
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = stringPurchaseOrderGenarateConfigDTOMap.get(key.split("_")[1] + "_" + key.split("_")[2] + "_" + key.split("_")[3]);
			if (purchaseOrderGenarateConfig == null) {
				purchaseOrderGenarateConfig = stringPurchaseOrderGenarateConfigDTOMap.get("_" + key.split("_")[2] + "_" + key.split("_")[3]);
			}
			if (purchaseOrderGenarateConfig == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_ERdRWWWWWWWnRUVAcWWWWWWWnRAcWWWWWWWjItbLERLVVIm_1037cf0c","配置项值:[${0}]采购申请类型:[${1}]采购类型:[${2}]的订单生成配置为空请检查",new String[]{key.split("_")[1],key.split("_")[2],key.split("_")[3]}));
			}
			List<PurchaseLpSolveResultItem> lpSolveResultItemByToElsAccountList = lpSolveResultItemMap.get(key);
			PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
			List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
			List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();
			// Order line numbers restart at 1 for every order and follow the group's row order,
			// stored as the strings "1", "2", "3".
			int i = 1;
			for (PurchaseLpSolveResultItem purchaseLpSolveResultItem : lpSolveResultItemByToElsAccountList) {
				PurchaseLpSolveRequesItem lpSolveRequesItem = lpSolveRequesItemMap.get(purchaseLpSolveResultItem.getMaterialNumber());
				// Result rows whose material has no LP request row are left off the order.
				if (lpSolveRequesItem == null) {
					continue;
				}
				PurchaseRequestItem requestItem = requestItemByIdMap.get(lpSolveRequesItem.getRequestItemId());
				PurchaseOrderItemDTO purchaseOrderItem = new PurchaseOrderItemDTO();
				// Material master data is looked up by material number and the request line's
				// factory; a missing entry aborts order creation a few lines below.
				PurchaseMaterialHeadExtendDTO materialHeadExtendDTO = purchaseMaterialHeadExtendMap.get(purchaseLpSolveResultItem.getMaterialNumber() + "_" + requestItem.getFactory());

				purchaseOrderItem.setItemNumber("" + i++);
				purchaseOrderItem.setElsAccount(purchaseLpSolveResultItem.getElsAccount());
				purchaseOrderItem.setToElsAccount(purchaseLpSolveResultItem.getToElsAccount());
				purchaseOrderItem.setMaterialNumber(purchaseLpSolveResultItem.getMaterialNumber());
				purchaseOrderItem.setMaterialDesc(purchaseLpSolveResultItem.getMaterialDesc());
				purchaseOrderItem.setMaterialGroup(purchaseLpSolveResultItem.getMaterialGroup());
				purchaseOrderItem.setCateCode(purchaseLpSolveResultItem.getCateCode());
				purchaseOrderItem.setCateName(purchaseLpSolveResultItem.getCateName());
				// The solved quantity becomes the order quantity; received, on-way and delivered
				// quantities start at zero, and the line starts unconfirmed and unpublished.
				purchaseOrderItem.setQuantity(purchaseLpSolveResultItem.getResultQuantity());
				purchaseOrderItem.setRequireDate(requestItem.getDeliveryDate());
				purchaseOrderItem.setCurrency(purchaseLpSolveResultItem.getCurrencyCode());
				purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
				purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
				purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
				purchaseOrderItem.setClose(Integer.parseInt("0"));
				purchaseOrderItem.setFreeze(Integer.parseInt("0"));
				purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
				purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
				// The delivery arrangement copied into jit decides below whether this line gets a
				// delivery plan.
				if (materialHeadExtendDTO != null) {
					purchaseOrderItem.setJit(materialHeadExtendDTO.getDeliveryArrange());
				} else {
					throw new ELSBootException("物料编码:" + purchaseLpSolveResultItem.getMaterialNumber() + "在物料主数据中没有找到该数据!");
				}
				purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
				purchaseOrderItem.setFactory(requestItem.getFactory());
				purchaseOrderItem.setReturned(Integer.parseInt("0"));
				purchaseOrderItem.setEstimate(Integer.parseInt("0"));
				purchaseOrderItem.setCheckQuality(requestItem.getCheckQuality());
				purchaseOrderItem.setStorageLocation(requestItem.getStorageLocation());
				// Source type, number and id tie the order line back to this result row;
				// syncLpSolveManageStatus later finds order lines by this sourceId.
				purchaseOrderItem.setSourceType(OrderSourceTypeEnum.LP_SOLVE_TO_ORDER.getValue());
				purchaseOrderItem.setSourceNumber(purchaseLpSolveResultItem.getDocumentNumber());
				purchaseOrderItem.setSourceId(purchaseLpSolveResultItem.getId());
				//采购类型
				purchaseOrderItem.setPurchaseType(requestItem.getPurchaseType());
				purchaseOrderItemList.add(purchaseOrderItem);

			}

			//判断订单物料是否有JIT物料，JIT物料需给plan赋值
			if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
				int deliveryItemCount = 1;
				for (PurchaseOrderItemDTO orderItem : purchaseOrderItemList) {
					if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
						continue;
					}
					PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
					orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
					orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
					orderDeliveryPlan.setQuantity(orderItem.getQuantity());
					orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
					orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
					orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
					deliveryItemCount++;
					purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
				}
			}
			// Supplier name, code and currency come from the first result row of the group;
			// purchasing group, org and company come from the LP head; template fields and order
			// type come from the matched config.
			purchaseOrderHead.setToElsAccount(toElsAccount);
			purchaseOrderHead.setSupplierName(lpSolveResultItemByToElsAccountList.get(0).getSupplierName());
			purchaseOrderHead.setSupplierCode(lpSolveResultItemByToElsAccountList.get(0).getSupplierCode());
			purchaseOrderHead.setPurchaseGroup(purchaseLpSolveHead.getPurchaseGroup());
			purchaseOrderHead.setPurchaseOrg(purchaseLpSolveHead.getPurchaseOrg());
			purchaseOrderHead.setCompany(purchaseLpSolveHead.getCompany());
			purchaseOrderHead.setCurrency(lpSolveResultItemByToElsAccountList.get(0).getCurrencyCode());
			purchaseOrderHead.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
			purchaseOrderHead.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
			purchaseOrderHead.setTemplateVersion(purchaseOrderGenarateConfig.getTemplateVersion());
			purchaseOrderHead.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
			purchaseOrderHead.setOrderType(purchaseOrderGenarateConfig.getOrderType());
			purchaseOrderHead.setSourceType(OrderSourceTypeEnum.LP_SOLVE_TO_ORDER.getValue());
			// Bus account is the current tenant, and the purchase principal is subAccount_realname
			// of the logged-in user.
			purchaseOrderHead.setBusAccount(TenantContext.getTenant());
			purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
			purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
			purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
			purchaseOrderHeadDTOList.add(purchaseOrderHead);
		}
		//调用订单中心生成订单的方法
		List<PurchaseOrderHeadDTO> result = inquiryInvokeOrderRpcService.requestToCreateOrder(purchaseOrderHeadDTOList);
		//订单下达成功时，处理下达方案状态
		syncLpSolveManageStatus(lpSolveResultItemList);
		// The order service's reply is returned as is. Statuses were synced from the order lines
		// the order service reports for these result ids, not from this reply.
		return result;
	}

	/**
	 * 获取物料主数据扩展对象
	 */
	private Map<String, PurchaseMaterialHeadExtendDTO> getPurchaseMaterialHeadMap(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList) {
		// Builds material master data for each materialNumber_factory pair of the request lines.
		// Head fields are copied, and when the line has a factory, the first material item for
		// that head and factory overlays source, jit, factory and delivery arrangement. Returns
		// null when there are no request lines.
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = new HashMap<>();
			List<String> materialIds = purchaseMaterialHeadList.stream().map(BaseDTO::getId).collect(Collectors.toList());
			// toMap requires the material heads returned for these numbers to be unique per
			// material number.
			Map<String, PurchaseMaterialHeadDTO> materialByNumberMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
			List<String> headIds = purchaseMaterialHeadList.stream().map(BaseDTO::getId).collect(Collectors.toList());
			List<PurchaseMaterialItemDTO> materialItemList = purchaseMaterialHeadLocalRpcService.selectByMainIds(headIds);
			// Items without a factory are dropped; the rest are grouped by headId_factory, e.g.
			// H1_F1.
			Map<String, List<PurchaseMaterialItemDTO>> itemMap = materialItemList.stream().filter(i->StringUtils.isNotEmpty(i.getFactory())).collect(Collectors.groupingBy(i->i.getHeadId()+"_"+i.getFactory()));
			for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
				String key = requestItem.getMaterialNumber() + "_" + requestItem.getFactory();
				// Each materialNumber_factory pair is built once, and later request lines with the
				// same pair reuse the first entry.
				if (purchaseMaterialHeadExtendMap.containsKey(key)) {
					continue;
				}
				PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = new PurchaseMaterialHeadExtendDTO();
				PurchaseMaterialHeadDTO purchaseMaterialHead = materialByNumberMap.get(requestItem.getMaterialNumber());
				// A request material that is missing from master data aborts the build with a
				// message naming the material number.
				Assert.isNotNull(purchaseMaterialHead, I18nUtil.translate("i18n_alert_SLAoWWWWWWWKSLdWFsBjrTSLWVIm_98828133","物料编码:[${0}]在物料主数据中没有该条物料,请检查",new String[]{requestItem.getMaterialNumber()}));
				BeanUtils.copyProperties(purchaseMaterialHead, purchaseMaterialHeadExtend);
				if (StringUtils.isNotBlank(requestItem.getFactory())) {
					List<PurchaseMaterialItemDTO> purchaseMaterialItemList = itemMap.get(purchaseMaterialHead.getId() + "_" + requestItem.getFactory());
					PurchaseMaterialItemDTO purchaseMaterialItem = null;
					if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
						// Only the first item in the group is used when several items share a head
						// and factory.
						purchaseMaterialItem = purchaseMaterialItemList.get(0);
						if (purchaseMaterialItem != null) {
							purchaseMaterialHeadExtend.setSource(purchaseMaterialItem.getSource());
							purchaseMaterialHeadExtend.setItemJit(purchaseMaterialItem.getJit());
							purchaseMaterialHeadExtend.setItemFactory(purchaseMaterialItem.getFactory());
							purchaseMaterialHeadExtend.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
						}
					}
				}
				purchaseMaterialHeadExtendMap.put(key, purchaseMaterialHeadExtend);
			}
			return purchaseMaterialHeadExtendMap;
		}
		return null;
	}

	/**
	 * 功能描述: 根据勾选的物料编码获取物料主数据
	 *
	 * @param lpSolveResultItemList
	 */
	private List<PurchaseMaterialHeadDTO> getMaterialHeadListByNumbers(List<PurchaseLpSolveResultItem> lpSolveResultItemList) {
		// Choosing nothing is an error rather than an empty result; otherwise material heads are
		// fetched once per distinct material number.
		if (CollectionUtil.isEmpty(lpSolveResultItemList)) {
			throw new ELSBootException("请勾选数据!");
		}
		List<String> materialNumbers = lpSolveResultItemList.stream().map(PurchaseLpSolveResultItem::getMaterialNumber).distinct().collect(Collectors.toList());
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumbers);
		return purchaseMaterialHeadList;
	}

	/**
	 * Marks result rows that already have order lines as ordered and sets the head to fully or
	 * partly ordered. Every passed row is taken to belong to the head of the first row.
	 */
	@SrmTransaction
	@Override
	public void syncLpSolveManageStatus(List<PurchaseLpSolveResultItem> lpSolveResultItemList) {
		if (CollectionUtil.isEmpty(lpSolveResultItemList)) {
			return;
		}
		List<String> ids = lpSolveResultItemList.stream().map(PurchaseLpSolveResultItem::getId).distinct().collect(Collectors.toList());
		// Order lines are fetched by source id and grouped into one list per result row id.
		List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = inquiryInvokeOrderRpcService.selectLpSolveToOrderItemBySourceId(ids);
		Map<String, List<PurchaseOrderItemDTO>> orderItemBySourceIdMap = new HashMap<>();
		List<PurchaseLpSolveResultItem> paramLpSolveResultItemList = new ArrayList<>();
		for (PurchaseOrderItemDTO orderItemDTO : purchaseOrderItemDTOList) {
			if (orderItemBySourceIdMap.containsKey(orderItemDTO.getSourceId())) {
				orderItemBySourceIdMap.get(orderItemDTO.getSourceId()).add(orderItemDTO);
			} else {
				List<PurchaseOrderItemDTO> orderItemDTOList = new ArrayList<>();
				orderItemDTOList.add(orderItemDTO);
				orderItemBySourceIdMap.put(orderItemDTO.getSourceId(), orderItemDTOList);
			}
		}
		// A result row counts as ordered when at least one order line points at it. Only those
		// rows are updated, using entities that carry just the id and the ordered status.
		for (PurchaseLpSolveResultItem resultItem : lpSolveResultItemList) {
			List<PurchaseOrderItemDTO> orderItemList = orderItemBySourceIdMap.get(resultItem.getId());
			if (CollectionUtil.isEmpty(orderItemList)) {
				continue;
			}
			PurchaseLpSolveResultItem purchaseLpSolveResultItem = new PurchaseLpSolveResultItem();
			purchaseLpSolveResultItem.setId(resultItem.getId());
			purchaseLpSolveResultItem.setItemStatus(LpSolveResultStatusEnum.ORDER.getValue());
			paramLpSolveResultItemList.add(purchaseLpSolveResultItem);
		}

		LambdaUpdateWrapper<PurchaseLpSolveHead> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
		// The head is fully ordered only when every passed row was matched. With 3 rows and 2
		// matched, 2 < 3 gives partly ordered, and with none matched the head still becomes partly
		// ordered.
		if (paramLpSolveResultItemList.size() >= lpSolveResultItemList.size()) {
			lambdaUpdateWrapper.set(PurchaseLpSolveHead::getDocumentStatus, LpManageStatusEnum.HAD_ORDER.getValue());
		} else {
			lambdaUpdateWrapper.set(PurchaseLpSolveHead::getDocumentStatus, LpManageStatusEnum.PART_ORDER.getValue());
		}
		// The head is chosen by the first row's headId.
		lambdaUpdateWrapper.eq(PurchaseLpSolveHead::getId, lpSolveResultItemList.get(0).getHeadId());
		this.update(lambdaUpdateWrapper);
		SpringContextUtils.getBean(PurchaseLpSolveResultItemService.class).updateBatchById(paramLpSolveResultItemList);
	}

	/**
	 * Solves the model and stores the result. LpOptimator is called through static methods, and
	 * its objective, variables and run figures are read back afterwards; the method is
	 * synchronized on this service so two calls do not interleave. Any exception is rethrown as
	 * ELSBootException for the caller to handle.
	 */
	@Async
	public synchronized void startRunLpSolve(PurchaseLpSolveHead purchaseLpSolveHead, Map<String, BigDecimal> requestQuantityByMaterialMap, Map<String, Map<String, PurchaseLpSolvePriceItem>> priceByMaterialNumberMap, List<String> toElsAccountList, List<String> materialNumberList, int[][] stEqMatrix, int[] stEqRest, int[][] stLeMatrix, int[] stLeRest, int[] goal) {
		try {

			LpOptimator.optimate(goal, stLeMatrix, null, stEqMatrix, stLeRest, null, stEqRest, new int[]{});
			String objective = LpOptimator.getObjective();
			// The objective and all variables are printed to standard output, six values per line.
			System.out.println(objective);
			double[] variables = LpOptimator.getVariables();
			for (int i = 0; i < variables.length; i++) {
				System.out.print(variables[i] + " ");
				if ((i + 1) % (6) == 0)
					System.out.println("");
			}

			List<PurchaseLpSolveResultItem> resultItemList = new ArrayList<>();
			// Variables are decoded with the material-major layout. columnNumber is i mod
			// supplierCount, and rowNumber starts at 1 and steps up after each last supplier
			// column, so rowNumber − 1 equals i / supplierCount. With 2 suppliers, i = 3 gives
			// column 1 and row 2: the second material and the second supplier.
			int rowNumber = 1;
			for(int i=0;i<variables.length;i++){
				int columnNumber = i % toElsAccountList.size();
				Double assignValue = variables[i];
				// Zero or negative values yield no result row, but the row counter still advances
				// at the last supplier column so later indexes stay aligned.
				if(assignValue == null || assignValue <= 0) {
					if(columnNumber == (toElsAccountList.size()-1)) {
						rowNumber++;
					}
					continue;
				}
				PurchaseLpSolvePriceItem purchaseLpSolvePriceItem = null;
				if (priceByMaterialNumberMap.get(materialNumberList.get(rowNumber-1)) != null) {
					Map<String, PurchaseLpSolvePriceItem> lpSolvePriceItemMap = priceByMaterialNumberMap.get(materialNumberList.get(rowNumber-1));
					if (lpSolvePriceItemMap.get(toElsAccountList.get(columnNumber)) != null) {
						purchaseLpSolvePriceItem = lpSolvePriceItemMap.get(toElsAccountList.get(columnNumber));
					}
				}

				// Only pairs that have a price row produce a result; a positive value for a pair
				// without a price row is dropped.
				if(purchaseLpSolvePriceItem != null) {
					PurchaseLpSolveResultItem purchaseLpSolveResultItem = new PurchaseLpSolveResultItem();
					purchaseLpSolveResultItem.setElsAccount(purchaseLpSolveHead.getElsAccount());
					purchaseLpSolveResultItem.setToElsAccount(purchaseLpSolveHead.getToElsAccount());
					purchaseLpSolveResultItem.setHeadId(purchaseLpSolveHead.getId());
					purchaseLpSolveResultItem.setDocumentNumber(purchaseLpSolveHead.getDocumentNumber());
					purchaseLpSolveResultItem.setItemStatus(LpSolveResultStatusEnum.UN_ORDER.getValue());
					purchaseLpSolveResultItem.setMaterialNumber(purchaseLpSolvePriceItem.getMaterialNumber());
					purchaseLpSolveResultItem.setMaterialName(purchaseLpSolvePriceItem.getMaterialName());
					purchaseLpSolveResultItem.setMaterialDesc(purchaseLpSolvePriceItem.getMaterialDesc());
					purchaseLpSolveResultItem.setMaterialGroup(purchaseLpSolvePriceItem.getMaterialGroup());
					purchaseLpSolveResultItem.setCateCode(purchaseLpSolvePriceItem.getCateCode());
					purchaseLpSolveResultItem.setCateName(purchaseLpSolvePriceItem.getCateName());
					purchaseLpSolveResultItem.setToElsAccount(purchaseLpSolvePriceItem.getToElsAccount());
					purchaseLpSolveResultItem.setSupplierCode(purchaseLpSolvePriceItem.getSupplierCode());
					purchaseLpSolveResultItem.setSupplierName(purchaseLpSolvePriceItem.getSupplierName());
					purchaseLpSolveResultItem.setCurrencyCode(purchaseLpSolvePriceItem.getCurrencyCode());
					purchaseLpSolveResultItem.setTaxCode(purchaseLpSolvePriceItem.getTaxCode());
					purchaseLpSolveResultItem.setTaxRate(purchaseLpSolvePriceItem.getTaxRate());
					purchaseLpSolveResultItem.setPrice(purchaseLpSolvePriceItem.getPrice());
					purchaseLpSolveResultItem.setNetPrice(purchaseLpSolvePriceItem.getNetPrice());
					// resultPrice = price × (molecule / denominator rounded to 6 places, mode 4 =
					// half up). For example, price 10 with 1/3 gives 10 × 0.333333 = 3.333330.
					Integer molecule = purchaseLpSolvePriceItem.getMolecule()==null?1:purchaseLpSolvePriceItem.getMolecule();
					purchaseLpSolveResultItem.setMolecule(purchaseLpSolvePriceItem.getMolecule());
					Integer denominator = purchaseLpSolvePriceItem.getDenominator()==null?1:purchaseLpSolvePriceItem.getDenominator();
					purchaseLpSolveResultItem.setDenominator(denominator);
					BigDecimal moleculeBig = new BigDecimal(molecule+"");
					BigDecimal denominatorBig = new BigDecimal(denominator+"");
					BigDecimal resultPrice = purchaseLpSolvePriceItem.getPrice().multiply(moleculeBig.divide(denominatorBig, 6, 4));
					purchaseLpSolveResultItem.setResultPrice(resultPrice);
					// The solver's double becomes a BigDecimal through its exact binary value, and
					// the amount is price × quantity with no rounding.
					purchaseLpSolveResultItem.setResultQuantity(new BigDecimal(assignValue));
					purchaseLpSolveResultItem.setResultAmount(purchaseLpSolveResultItem.getResultPrice().multiply(purchaseLpSolveResultItem.getResultQuantity()));
					// This is the share of the material's total demand at 6 places, half up; for
					// example, 30 of 120 gives 0.250000. It stays null when no demand is mapped,
					// and a zero total makes divide throw.
					BigDecimal requestQuantity = requestQuantityByMaterialMap.get(materialNumberList.get(rowNumber-1));
					if(requestQuantity != null) {
						purchaseLpSolveResultItem.setResultQuantityPercent(purchaseLpSolveResultItem.getResultQuantity().divide(requestQuantity, 6, RoundingMode.HALF_UP));
					}
					// The person-adjustable copies start equal to the computed quantity, amount
					// and share.
					purchaseLpSolveResultItem.setResultPersonQuantity(purchaseLpSolveResultItem.getResultQuantity());
					purchaseLpSolveResultItem.setResultPersonAmount(purchaseLpSolveResultItem.getResultAmount());
					purchaseLpSolveResultItem.setResultPersonQuantityPercent(purchaseLpSolveResultItem.getResultQuantityPercent());
					purchaseLpSolveResultItem.setDeleted(CommonConstant.DEL_FLAG_0);
					// Audit fields are taken from the head passed into the run.
					purchaseLpSolveResultItem.setCreateBy(purchaseLpSolveHead.getCreateBy());
					purchaseLpSolveResultItem.setCreateTime(purchaseLpSolveHead.getCreateTime());
					purchaseLpSolveResultItem.setUpdateTime(purchaseLpSolveHead.getUpdateTime());
					purchaseLpSolveResultItem.setUpdateBy(purchaseLpSolveHead.getUpdateBy());


					resultItemList.add(purchaseLpSolveResultItem);
				}

				// This is the same row step as in the skip branch, so every variable moves the
				// counter once at the last supplier column.
				if(columnNumber == (toElsAccountList.size()-1)) {
					rowNumber++;
				}
			}
			// Rows are written in one batch only when at least one was produced; the head is
			// marked finished either way.
			if (CollectionUtil.isNotEmpty(resultItemList)) {
				purchaseLpSolveResultItemMapper.insertBatchSomeColumn(resultItemList);
			}

			//修改状态为运行完成
			PurchaseLpSolveHead purchaseLpSolveHeadParam = new PurchaseLpSolveHead();
			// A new head holding only the id and run fields is written, rather than the head
			// captured in startRun.
			purchaseLpSolveHeadParam.setId(purchaseLpSolveHead.getId());
			purchaseLpSolveHeadParam.setDocumentStatus(LpManageStatusEnum.RUNNING_FINISH.getValue());
			// The objective text goes into both the computed and the person-editable result; run
			// time and repeat time are filled from the optimizer's timeout and scaling values.
			purchaseLpSolveHeadParam.setLpResult(objective);
			purchaseLpSolveHeadParam.setLpPeopleResult(objective);
			purchaseLpSolveHeadParam.setRealRunTime(LpOptimator.getTimeout()+"");
			purchaseLpSolveHeadParam.setRealRepeatTime(LpOptimator.getScaling()+"");
			purchaseLpSolveHeadParam.setDifValue("0");//差异项基本没有
			purchaseLpSolveHeadMapper.updateById(purchaseLpSolveHeadParam);
		} catch (Exception e) {
			// Wrapping keeps the cause; the pool task in startRun catches this exception and marks
			// the head failed.
			throw new ELSBootException(e);
		}
	}

	/**
	 * Fills goal in the same material-major order as the constraints. Each slot is the lowest
	 * price for that pair, truncated to an int by intValue, so 12.75 becomes 12; a missing price
	 * row or a null price gives 9999999.
	 */
	private void buildLpSolveGoal(Map<String, Map<String, PurchaseLpSolvePriceItem>> priceByMaterialNumberMap, List<String> toElsAccountList, List<String> materialNumberList, int[] goal) {
		int count = 0;
		for (int i = 0; i < materialNumberList.size(); i++) {
			for (int j = 0; j < toElsAccountList.size(); j++) {
				PurchaseLpSolvePriceItem purchaseLpSolvePriceItem = null;
				if (priceByMaterialNumberMap.get(materialNumberList.get(i)) != null) {
					Map<String, PurchaseLpSolvePriceItem> lpSolvePriceItemMap = priceByMaterialNumberMap.get(materialNumberList.get(i));
					if (lpSolvePriceItemMap != null) {
						purchaseLpSolvePriceItem = lpSolvePriceItemMap.get(toElsAccountList.get(j));
					}
				}
				if (purchaseLpSolvePriceItem != null) {
					BigDecimal price = purchaseLpSolvePriceItem.getPrice();
					if (price != null) {
						goal[count] = price.intValue();
					} else {
						goal[count] = 9999999;
					}
				} else {
					goal[count] = 9999999;
				}
				count++;
			}
		}
	}

	/**
	 * Fills one equality row per material and one capacity row per supplier, each as long as
	 * materials × suppliers. Because both lists are distinct, equality row k has 1s only in
	 * material k's block, and capacity row k has a 1 at supplier k's column in every block. Right
	 * sides are intValue of the totals, so 10.9 becomes 10.
	 */
	private void buildLpSolveConstrain(Map<String, BigDecimal> requestQuantityByMaterialMap, Map<String, BigDecimal> supplierCapacityMap, List<String> toElsAccountList, List<String> materialNumberList, int[][] stEqMatrix, int[] stEqRest, int[][] stLeMatrix, int[] stLeRest) {
		int m;
		for (int k = 0; k < materialNumberList.size(); k++) {
			m = 0;
			for (int i = 0; i < materialNumberList.size(); i++) {
				for (int j = 0; j < toElsAccountList.size(); j++) {
					if (materialNumberList.get(k).equals(materialNumberList.get(i))) {
						// Each row is allocated on first touch, during the first inner pass for
						// that k.
						if (stEqMatrix[k] == null) {
							stEqMatrix[k] = new int[toElsAccountList.size() * materialNumberList.size()];
						}
						stEqMatrix[k][m] = 1;
					} else {
						if (stEqMatrix[k] == null) {
							stEqMatrix[k] = new int[toElsAccountList.size() * materialNumberList.size()];
						}
						stEqMatrix[k][m] = 0;
					}
					m++;
				}
			}
			// Every material in the list has a demand entry, because both come from the same
			// request rows.
			stEqRest[k] = requestQuantityByMaterialMap.get(materialNumberList.get(k)).intValue();
		}
		for (int k = 0; k < toElsAccountList.size(); k++) {
			m = 0;
			for (int i = 0; i < materialNumberList.size(); i++) {
				for (int j = 0; j < toElsAccountList.size(); j++) {
					if (toElsAccountList.get(k).equals(toElsAccountList.get(j))) {
						if (stLeMatrix[k] == null) {
							stLeMatrix[k] = new int[toElsAccountList.size() * materialNumberList.size()];
						}
						stLeMatrix[k][m] = 1;
					} else {
						if (stLeMatrix[k] == null) {
							stLeMatrix[k] = new int[toElsAccountList.size() * materialNumberList.size()];
						}
						stLeMatrix[k][m] = 0;
					}
					m++;
				}
			}
			// Every supplier in the list has a capacity entry, because the supplier list is built
			// from the same capacity rows.
			stLeRest[k] = supplierCapacityMap.get(toElsAccountList.get(k)).intValue();
		}
	}

	/**
	 * Maps each supplier to its capacity; with two rows for one supplier, the later row wins.
	 */
	private Map<String, BigDecimal> readySupplierCapacityData(List<PurchaseLpSolveCapacityItem> lpSolveCapacityItemList) {
		Map<String, BigDecimal> supplierCapacityMap = new HashMap<>();
		for (PurchaseLpSolveCapacityItem purchaseLpSolveCapacityItem : lpSolveCapacityItemList) {
			supplierCapacityMap.put(purchaseLpSolveCapacityItem.getToElsAccount(), purchaseLpSolveCapacityItem.getCapacity());
		}
		return supplierCapacityMap;
	}

	/**
	 * Keeps, per material and supplier, the price row with the lowest price, and on a tie the
	 * earlier row stays. Example: prices 12 then 10 for A-S1 keep the row with 10.
	 */
	private Map<String, Map<String, PurchaseLpSolvePriceItem>> readySupplierPriceData(List<PurchaseLpSolvePriceItem> lpSolvePriceItemList) {
		Map<String, Map<String, PurchaseLpSolvePriceItem>> priceByMaterialNumberMap = new HashMap<>();
		for (PurchaseLpSolvePriceItem purchaseLpSolvePriceItem : lpSolvePriceItemList) {
			if (priceByMaterialNumberMap.containsKey(purchaseLpSolvePriceItem.getMaterialNumber())) {
				Map<String, PurchaseLpSolvePriceItem> priceByToElsAccountMap = priceByMaterialNumberMap.get(purchaseLpSolvePriceItem.getMaterialNumber());
				if (priceByToElsAccountMap.containsKey(purchaseLpSolvePriceItem.getToElsAccount())) {
					if (priceByToElsAccountMap.get(purchaseLpSolvePriceItem.getToElsAccount()).getPrice().compareTo(purchaseLpSolvePriceItem.getPrice()) > 0) {
						priceByToElsAccountMap.put(purchaseLpSolvePriceItem.getToElsAccount(), purchaseLpSolvePriceItem);
					}
				} else {
					priceByToElsAccountMap.put(purchaseLpSolvePriceItem.getToElsAccount(), purchaseLpSolvePriceItem);
				}
			} else {
				Map<String, PurchaseLpSolvePriceItem> lpSolvePriceItemMap = new HashMap<>();
				lpSolvePriceItemMap.put(purchaseLpSolvePriceItem.getToElsAccount(), purchaseLpSolvePriceItem);
				priceByMaterialNumberMap.put(purchaseLpSolvePriceItem.getMaterialNumber(), lpSolvePriceItemMap);
			}
		}
		return priceByMaterialNumberMap;
	}

	/**
	 * Sums request quantities per material, so 50 and 70 for A give 120. A null quantity on a
	 * material's first row counts as zero.
	 */
	private Map<String, BigDecimal> readyMaterialQuantityData(List<PurchaseLpSolveRequesItem> lpSolveRequesItemList) {
		Map<String, BigDecimal> requestQuantityByMaterialMap = new HashMap<>();
		for (PurchaseLpSolveRequesItem purchaseLpSolveRequesItem : lpSolveRequesItemList) {
			if (requestQuantityByMaterialMap.containsKey(purchaseLpSolveRequesItem.getMaterialNumber())) {
				requestQuantityByMaterialMap.put(purchaseLpSolveRequesItem.getMaterialNumber(), requestQuantityByMaterialMap.get(purchaseLpSolveRequesItem.getMaterialNumber()).add(purchaseLpSolveRequesItem.getRequestQuantity()));
			} else {
				requestQuantityByMaterialMap.put(purchaseLpSolveRequesItem.getMaterialNumber(), purchaseLpSolveRequesItem.getRequestQuantity()==null?BigDecimal.ZERO:purchaseLpSolveRequesItem.getRequestQuantity());
			}
		}
		return requestQuantityByMaterialMap;
	}

	/**
	 * Collects distinct materialGroup_requestType_purchaseType keys from the request lines,
	 * finding each line's head by request number, and queries configs for them. Results are
	 * indexed by configTypeValue_purchaseRequestType_itemPurchaseType, keeping the first config
	 * per key. Empty request lines give an empty map without a query.
	 */
	private Map<String, PurchaseOrderGenarateConfigDTO> queryOrderGenrateConfigByMap(List<PurchaseRequestHead> purchaseRequestHeadList, List<PurchaseRequestItem> purchaseRequestItemList) {
		Map<String, PurchaseOrderGenarateConfigDTO> resultMap = new HashMap<>();
		List<String> keys = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
			// toMap requires request numbers to be unique among the loaded heads.
			Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));
			for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
				PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
				if (!keys.contains(requestItem.getMaterialGroup() + "_" + requestHead.getRequestType() + "_" + requestItem.getPurchaseType())) {
					keys.add(requestItem.getMaterialGroup() + "_" + requestHead.getRequestType() + "_" + requestItem.getPurchaseType());
				}
			}
			List<PurchaseOrderGenarateConfigDTO> orderGenarateConfigDTOList = inquiryInvokeOrderRpcService.queryOrderGenrateConfig(keys);
			if (CollectionUtil.isNotEmpty(orderGenarateConfigDTOList)) {
				for (PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO : orderGenarateConfigDTOList) {
					if (!resultMap.containsKey(purchaseOrderGenarateConfigDTO.getConfigTypeValue() + "_" + purchaseOrderGenarateConfigDTO.getPurchaseRequestType() + "_" + purchaseOrderGenarateConfigDTO.getItemPurchaseType())) {
						resultMap.put(purchaseOrderGenarateConfigDTO.getConfigTypeValue() + "_" + purchaseOrderGenarateConfigDTO.getPurchaseRequestType() + "_" + purchaseOrderGenarateConfigDTO.getItemPurchaseType(), purchaseOrderGenarateConfigDTO);
					}
				}
			}
		}
		return resultMap;
	}
}

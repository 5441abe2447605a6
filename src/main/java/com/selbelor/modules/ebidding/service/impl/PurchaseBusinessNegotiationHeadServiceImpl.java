/*
 * Purchaser-side service for business negotiations that follow a tender (bidId). saveMain and
 * updateMain store a head with one highest-numbered round and its suppliers, plus the initial
 * negotiation items as a JSON record kept through the RPC service. publish reads that JSON and the
 * latest round still in NEW status. For each participating supplier it builds sale-side head,
 * round and item rows, pairs them with purchase items through relationId, and moves the round and
 * its suppliers to NO_QUOTE. end closes a quoting head once every round is open-bid, and
 * getHeadVOById rebuilds the full view, scoring quote items from the tender's weights.
 */
package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsStatusEnum;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsSupplierStatusEnum;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseBusinessNegotiationHeadMapper;
import com.selbelor.modules.ebidding.service.BusinessNegotiationRoundsSupplierService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationItemService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationRoundsService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationItemService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationRoundsService;
import com.selbelor.modules.ebidding.vo.PurchaseBusinessNegotiationHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseBusinessNegotiationRoundsVO;
import com.selbelor.modules.history.service.ElsInitialTableService;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderHeadMapper;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderItemMapper;
import com.selbelor.modules.newbidding.mapper.SaleTenderHeadMapper;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 采购商务谈判头表
 */
@Service
public class PurchaseBusinessNegotiationHeadServiceImpl extends BaseServiceImpl<PurchaseBusinessNegotiationHeadMapper, PurchaseBusinessNegotiationHead> implements PurchaseBusinessNegotiationHeadService {

	@Resource
	private PurchaseBusinessNegotiationItemService purchaseBusinessNegotiationItemService;
	@Resource
	private BusinessNegotiationRoundsSupplierService businessNegotiationRoundsSupplierService;
	@Resource
	private PurchaseBusinessNegotiationRoundsService purchaseBusinessNegotiationRoundsService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * The tender-side mappers and services are used to reach the tender the negotiation came from
	 * (head bidId): supplier sale tender heads, tender items, tender suppliers' technology scores,
	 * and deletion of the stored initial-item record on update.
	 */
	@Autowired
	private SaleTenderHeadMapper saleTenderHeadMapper;
	@Autowired
	private SaleBusinessNegotiationHeadService saleBusinessNegotiationHeadService;
	@Resource
	private ElsInitialTableService elsInitialTableService;
	@Resource
	private PurchaseTenderHeadMapper purchaseTenderHeadMapper;
	@Resource
	private TenderSupplierService tenderSupplierService;
	@Resource
	private PurchaseTenderItemMapper purchaseTenderItemMapper;
	@Autowired
	private SaleBusinessNegotiationRoundsService saleBusinessNegotiationRoundsService;
	@Autowired
	private SaleBusinessNegotiationItemService saleBusinessNegotiationItemService;

	/**
	 * 保存商务谈判数据
	 *
	 * @param headVO
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveMain(PurchaseBusinessNegotiationHeadVO headVO) {
		// The id is assigned before setFieldValue because that helper copies headVO.getId() into
		// the round and its suppliers; swapping the order would link them to a null head id.
		String headId = IdWorker.getIdStr();
		headVO.setBusinessStatus(BusinessNegotiationStatusEnum.NEW.getValue());
		headVO.setId(headId);
		setFieldValue(headVO);
		Assert.isTrue(StrUtil.isNotEmpty(headVO.getBidId()), I18nUtil.translate("i18n_field_WWWWWsWxOLV_dad07f6", "bidId参数不能为空"));
		// Exactly one round may be sent, so the max below just returns it; its rounds value must
		// parse as an integer or parseInt throws NumberFormatException.
		Assert.isTrue(CollectionUtil.isNotEmpty(headVO.getRoundsList()) && headVO.getRoundsList().size() == 1, I18nUtil.translate("i18n_field_RiTSuImVm_bb1edfe3", "只允许添加一个轮次"));
		PurchaseBusinessNegotiationRoundsVO roundsVO = headVO.getRoundsList().stream().max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).get();
		// Round, suppliers and head are inserted in one transaction with rollbackFor Exception, so
		// an exception from any later step, including the RPC call, rolls back these database
		// writes.
		purchaseBusinessNegotiationRoundsService.save(roundsVO);
		businessNegotiationRoundsSupplierService.saveBatch(roundsVO.getSupplierList());
		this.baseMapper.insert(headVO);
		// The initial item list is stored as a JSON string under the head id; publish and
		// getHeadVOById parse it back into PurchaseBusinessNegotiationItem objects.
		ElsInitialTableDTO initialTableDTO = new ElsInitialTableDTO();
		initialTableDTO.setRelationId(headId);
		initialTableDTO.setBusinessInfoJson(JSON.toJSONString(headVO.getInitItemList()));
		invokeBaseRpcService.addElsInitialTable(initialTableDTO);
	}

	/**
	 * A business number is requested from the code generator only when blank, so one already
	 * present is kept. Only the highest-numbered round is changed: it gets a fresh id on every
	 * call, the head link and NEW status. Rounds are compared as integers, so among "2", "9" and
	 * "10", "10" is picked. Each of its suppliers has its id cleared and is linked to the head and
	 * the new round with NEW status, so they are stored as new rows.
	 */
	private void setFieldValue(PurchaseBusinessNegotiationHeadVO headVO) {
		if (StrUtil.isEmpty(headVO.getBusinessNumber())) {
			headVO.setBusinessNumber(invokeBaseRpcService.getNextCode("negotiationNumber", headVO));
		}
		String roundsId = IdWorker.getIdStr();
		PurchaseBusinessNegotiationRoundsVO roundsVO = headVO.getRoundsList().stream().max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).get();
		roundsVO.setId(roundsId);
		roundsVO.setHeadId(headVO.getId());
		roundsVO.setStatus(BusinessNegotiationRoundsStatusEnum.NEW.getValue());
		roundsVO.getSupplierList().stream().forEach(x -> {
			x.setId(null);
			x.setHeadId(headVO.getId());
			x.setRoundsId(roundsId);
			x.setStatus(BusinessNegotiationRoundsSupplierStatusEnum.NEW.getValue());
		});
	}

	/**
	 * 商务谈判修改
	 *
	 * @param headVO
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateMain(PurchaseBusinessNegotiationHeadVO headVO) {
		String headId = headVO.getId();
		// setFieldValue gives the round a new id on every update, so the head's earlier round and
		// supplier rows are removed through delNewByHeadId before the rebuilt round and suppliers
		// are inserted.
		setFieldValue(headVO);
		// The stored head is read only to check its status; this method does not write the head
		// row itself.
		PurchaseBusinessNegotiationHead oldHead = this.getById(headId);
		purchaseBusinessNegotiationRoundsService.delNewByHeadId(headId);
		businessNegotiationRoundsSupplierService.delNewByHeadId(headId);
		PurchaseBusinessNegotiationRoundsVO roundsVO = headVO.getRoundsList().stream().max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).get();
		purchaseBusinessNegotiationRoundsService.save(roundsVO);
		businessNegotiationRoundsSupplierService.saveBatch(roundsVO.getSupplierList());
		// The initial-item JSON is replaced, by deleting the old record and adding a new one, only
		// while the stored head still has the new status; otherwise the record publish builds
		// items from stays as it was.
		if (oldHead.getBusinessStatus().equals(EbiddingStatusEnum.NEW.getValue())) {
			purchaseTenderItemMapper.delElsInitialTable(headId);
			ElsInitialTableDTO initialTableDTO = new ElsInitialTableDTO();
			initialTableDTO.setRelationId(headId);
			initialTableDTO.setBusinessInfoJson(JSON.toJSONString(headVO.getInitItemList()));
			invokeBaseRpcService.addElsInitialTable(initialTableDTO);
		}
	}

	/**
	 * 发布
	 *
	 * @param id
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void publish(String id) {
		// Rows are collected in these lists and batch-saved at the end, after the status updates.
		List<SaleBusinessNegotiationHead> insertSaleHeadList = new ArrayList<>();
		List<SaleBusinessNegotiationRounds> insertSaleRoundsList = new ArrayList<>();
		List<SaleBusinessNegotiationItem> insertSaleItemList = new ArrayList<>();
		List<PurchaseBusinessNegotiationItem> insertPurchaseItemList = new ArrayList<>();
		String elsAccount = TenantContext.getTenant();
		PurchaseBusinessNegotiationHead oldHead = this.getById(id);
		// A head in NEW status has never been published, so no sale heads exist yet. On later
		// publishes the existing sale heads are keyed by supplier account so each supplier keeps
		// one sale head across rounds; Collectors.toMap throws IllegalStateException if two share
		// an account.
		boolean isNewHead = false;
		if (oldHead.getBusinessStatus().equals(BusinessNegotiationStatusEnum.NEW.getValue())) {
			isNewHead = true;
		}
		Map<String, SaleBusinessNegotiationHead> existSaleHeadMap;
		if (isNewHead) {
			existSaleHeadMap = new HashMap<>();
		} else {
			List<SaleBusinessNegotiationHead> saleHeadList = saleBusinessNegotiationHeadService.selectByMainId(id);
			existSaleHeadMap = saleHeadList.stream().collect(Collectors.toMap(x -> x.getElsAccount(), x -> x));
		}
		// Starts empty on every call, so each publish creates at most one sale round per supplier,
		// all for the current round.
		Map<String, SaleBusinessNegotiationRounds> existSaleRoundsMap = new HashMap<>();
		List<PurchaseBusinessNegotiationRounds> roundsList = purchaseBusinessNegotiationRoundsService.selectByMainId(id);
		// Takes the highest-numbered round still in NEW status; for example, with round 1 at
		// NO_QUOTE and round 2 at NEW, round 2 is published. With none, the assert throws
		// IllegalArgumentException.
		PurchaseBusinessNegotiationRounds newRounds = roundsList.stream().filter(x -> BusinessNegotiationRoundsStatusEnum.NEW.getValue().equals(x.getStatus())).max(Comparator.comparing(x -> Integer.parseInt(x.getRounds()))).orElseGet(() -> null);
		Assert.notNull(newRounds, I18nUtil.translate("i18n_field_APXSJFBVIzEjVmWVcIVIjVmWKsu_b5d4a24", "当前商务谈判没新建状态的轮次，请创建新建的轮次，再报价"));
		List<BusinessNegotiationRoundsSupplier> roundsSupplierList = businessNegotiationRoundsSupplierService.selectByRoundsId(newRounds.getId());

		ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(id);
		List<SaleTenderHead> saleBiddingHeadList = saleTenderHeadMapper.selectByMainId(oldHead.getBidId());
		// Maps supplier account to its sale tender head id, which becomes bidId on newly created
		// sale heads; an account with no sale tender head yields null.
		Map<String, String> saleBiddingHeadIdMap = saleBiddingHeadList.stream().collect(Collectors.toMap(x -> x.getElsAccount(), x -> x.getId()));
		List<PurchaseTenderItem> biddingItemList = purchaseTenderItemMapper.selectByMainId(oldHead.getBidId());
		// Tender items are keyed by the same BiddingUtil.getTenderItemSupplier key computed for
		// each negotiation item below, so each item can find its tender counterpart; duplicate
		// keys make toMap throw.
		Map<String, PurchaseTenderItem> biddingItemMap = biddingItemList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderItemSupplier(x), x -> x));

		List<PurchaseBusinessNegotiationItem> initItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseBusinessNegotiationItem.class);

		// Suppliers and initial items are both grouped by company, with a blank company mapped to
		// "", so a supplier only receives items of its own company. For example, a supplier with
		// company A gets the items whose company is A, and a supplier with no company gets the
		// items with none.
		Map<String, List<BusinessNegotiationRoundsSupplier>> tenderSupplierMap = roundsSupplierList.stream().collect(Collectors.groupingBy(x -> StrUtil.isEmpty(x.getCompany()) ? "" : x.getCompany()));
		Map<String, List<PurchaseBusinessNegotiationItem>> tenderItemMap = initItemList.stream().collect(Collectors.groupingBy(x -> StrUtil.isEmpty(x.getCompany()) ? "" : x.getCompany()));
		for (String tender : tenderSupplierMap.keySet()) {
			List<BusinessNegotiationRoundsSupplier> tenderSupplierList = tenderSupplierMap.get(tender);
			for (BusinessNegotiationRoundsSupplier roundsSupplier : tenderSupplierList) {
				// Suppliers with participateNegotiation "0" get no sale rows or items, though the
				// status update further down still sets them to NO_QUOTE.
				if ("0".equals(roundsSupplier.getParticipateNegotiation())) {
					continue;
				}
				String saleHeadId;
				if (existSaleHeadMap.containsKey(roundsSupplier.getToElsAccount())) {
					saleHeadId = existSaleHeadMap.get(roundsSupplier.getToElsAccount()).getId();
				} else {
					saleHeadId = IdWorker.getIdStr();
					String saleBidHeadId = saleBiddingHeadIdMap.get(roundsSupplier.getToElsAccount());
					// The sale head copies the purchase head, is owned by the supplier account,
					// points back through relationId and starts QUOTING. It is put in the map so
					// the supplier's rows in another company group reuse it.
					SaleBusinessNegotiationHead saleHead = SysUtil.copyProperties(oldHead, SaleBusinessNegotiationHead.class);
					saleHead.setBusinessStatus(BusinessNegotiationStatusEnum.QUOTING.getValue());
					saleHead.setId(saleHeadId);
					saleHead.setElsAccount(roundsSupplier.getToElsAccount());
					saleHead.setRelationId(oldHead.getId());
					saleHead.setBidId(saleBidHeadId);
					insertSaleHeadList.add(saleHead);
					existSaleHeadMap.put(roundsSupplier.getToElsAccount(), saleHead);
				}
				String saleRoundsId;
				if (existSaleRoundsMap.containsKey(roundsSupplier.getToElsAccount())) {
					saleRoundsId = existSaleRoundsMap.get(roundsSupplier.getToElsAccount()).getId();
				} else {
					saleRoundsId = IdWorker.getIdStr();
					// Each sale round copies the round being published, links back to it through
					// relationId and starts at NO_QUOTE under the supplier's sale head.
					SaleBusinessNegotiationRounds saleRounds = SysUtil.copyProperties(newRounds, SaleBusinessNegotiationRounds.class);
					saleRounds.setId(saleRoundsId);
					saleRounds.setHeadId(saleHeadId);
					saleRounds.setRelationId(newRounds.getId());
					saleRounds.setStatus(BusinessNegotiationRoundsStatusEnum.NO_QUOTE.getValue());
					insertSaleRoundsList.add(saleRounds);
					existSaleRoundsMap.put(roundsSupplier.getToElsAccount(), saleRounds);
				}
				List<PurchaseBusinessNegotiationItem> tenderItemList = tenderItemMap.get(tender);
				for (PurchaseBusinessNegotiationItem item : tenderItemList) {
					// Both ids are made first so the pair can point at each other: the purchase
					// item's relationId is the sale item id, and the sale item's relationId is the
					// purchase item id.
					String purchaseItemId = IdWorker.getIdStr();
					String saleItemId = IdWorker.getIdStr();
					PurchaseBusinessNegotiationItem purchaseItem = SysUtil.copyProperties(item, PurchaseBusinessNegotiationItem.class);
					purchaseItem.setId(purchaseItemId);
					purchaseItem.setHeadId(id);
					purchaseItem.setRoundsId(newRounds.getId());
					// Every initial item is cloned once per participating supplier; the purchase
					// copy is owned by the current tenant and targets the supplier.
					purchaseItem.setToElsAccount(roundsSupplier.getToElsAccount());
					purchaseItem.setSupplierCode(roundsSupplier.getSupplierCode());
					purchaseItem.setSupplierName(roundsSupplier.getSupplierName());
					purchaseItem.setRelationId(saleItemId);
					purchaseItem.setElsAccount(elsAccount);
					purchaseItem.setItemStatus(BusinessNegotiationItemStatusEnum.NO_QUOTE.getValue());
					// When a matching tender item exists, the item is kept only if that tender
					// item has BIDDING_WIN status, and it then takes that item's tax code and
					// rate. Items with no matching tender item keep the values from the initial
					// JSON.
					String key = BiddingUtil.getTenderItemSupplier(purchaseItem);
					if (biddingItemMap.containsKey(key)) {
						PurchaseTenderItem biddingItem = biddingItemMap.get(key);
						if (!BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(biddingItem.getItemStatus())) {
							continue;
						}
						purchaseItem.setTaxCode(biddingItem.getTaxCode());
						purchaseItem.setTaxRate(biddingItem.getTaxRate());
					}
					insertPurchaseItemList.add(purchaseItem);
					// The sale item copies the purchase item with the two accounts swapped and is
					// linked to the supplier's sale head and sale round.
					SaleBusinessNegotiationItem saleItem = SysUtil.copyProperties(purchaseItem, SaleBusinessNegotiationItem.class);
					saleItem.setId(saleItemId);
					saleItem.setHeadId(saleHeadId);
					saleItem.setRelationId(purchaseItemId);
					saleItem.setRoundsId(saleRoundsId);
					saleItem.setToElsAccount(elsAccount);
					saleItem.setElsAccount(roundsSupplier.getToElsAccount());
					insertSaleItemList.add(saleItem);
				}
			}
		}
		// Publisher, publish time and QUOTING status are set only on the first publish; later
		// rounds leave the head unchanged.
		if (isNewHead) {
			LambdaUpdateWrapper<PurchaseBusinessNegotiationHead> updateHead = new LambdaUpdateWrapper();
			updateHead.eq(PurchaseBusinessNegotiationHead::getId, id);
			updateHead.set(PurchaseBusinessNegotiationHead::getPublishUser, SysUtil.getUserRealName());
			updateHead.set(PurchaseBusinessNegotiationHead::getPublishTime, new Date());
			updateHead.set(PurchaseBusinessNegotiationHead::getBusinessStatus, BusinessNegotiationStatusEnum.QUOTING.getValue());
			this.baseMapper.update(null, updateHead);
		}
		// The published round and all of its suppliers, including those that do not participate,
		// move to NO_QUOTE, so this round no longer counts as NEW on a later publish.
		LambdaUpdateWrapper<PurchaseBusinessNegotiationRounds> updateRounds = new LambdaUpdateWrapper();
		updateRounds.eq(PurchaseBusinessNegotiationRounds::getId, newRounds.getId());
		updateRounds.set(PurchaseBusinessNegotiationRounds::getStatus, BusinessNegotiationRoundsStatusEnum.NO_QUOTE.getValue());
		purchaseBusinessNegotiationRoundsService.update(updateRounds);
		LambdaUpdateWrapper<BusinessNegotiationRoundsSupplier> updateRoundsSupplier = new LambdaUpdateWrapper();
		updateRoundsSupplier.eq(BusinessNegotiationRoundsSupplier::getRoundsId, newRounds.getId());
		updateRoundsSupplier.set(BusinessNegotiationRoundsSupplier::getStatus, BusinessNegotiationRoundsSupplierStatusEnum.NO_QUOTE.getValue());
		businessNegotiationRoundsSupplierService.update(updateRoundsSupplier);
		// Each batch save runs only when its list is non-empty.
		if (CollectionUtil.isNotEmpty(insertPurchaseItemList)) {
			purchaseBusinessNegotiationItemService.saveBatch(insertPurchaseItemList);
		}
		if (CollectionUtil.isNotEmpty(insertSaleHeadList)) {
			saleBusinessNegotiationHeadService.saveBatch(insertSaleHeadList);
		}
		if (CollectionUtil.isNotEmpty(insertSaleRoundsList)) {
			saleBusinessNegotiationRoundsService.saveBatch(insertSaleRoundsList);
		}
		if (CollectionUtil.isNotEmpty(insertSaleItemList)) {
			saleBusinessNegotiationItemService.saveBatch(insertSaleItemList);
		}
	}

	/**
	 * 结束谈判
	 *
	 * @param id
	 */
	@Override
	public void end(String id) {
		// The head must be QUOTING and every round must be OPEN_BID; the first failing check
		// throws IllegalArgumentException and nothing is written. The end state is written by a
		// single update.
		PurchaseBusinessNegotiationHead head = this.baseMapper.selectById(id);
		Assert.isTrue(BusinessNegotiationStatusEnum.QUOTING.getValue().equals(head.getBusinessStatus()), I18nUtil.translate("i18n_field_IyWXSJF_e891dfd5", "已结束商务谈判"));
		List<PurchaseBusinessNegotiationRounds> roundsList = purchaseBusinessNegotiationRoundsService.selectByMainId(id);
		roundsList.forEach(x -> Assert.isTrue(BusinessNegotiationRoundsStatusEnum.OPEN_BID.getValue().equals(x.getStatus()), I18nUtil.translate("i18n_field_djVmvBMnOyWXSJF_730cec9c", "所有轮次开标完才能结束商务谈判")));
		LambdaUpdateWrapper<PurchaseBusinessNegotiationHead> updateHead = new LambdaUpdateWrapper();
		updateHead.eq(PurchaseBusinessNegotiationHead::getId, id);
		updateHead.set(PurchaseBusinessNegotiationHead::getBusinessStatus, BusinessNegotiationStatusEnum.END_QUOTE.getValue());
		this.baseMapper.update(null, updateHead);
	}

	/**
	 * 删除商务谈判数据
	 *
	 * @param id
	 */
	@Override
	public void delPurchaseBusinessNegotiationHead(String id) {
		// Only the head row is deleted here; its rounds, suppliers, items, sale-side copies and
		// initial-item record are not touched.
		this.baseMapper.deleteById(id);
	}

	/**
	 * 批量删除商务谈判数据
	 *
	 * @param idList
	 */
	@Override
	public void delBatchPurchaseBusinessNegotiationHead(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void reQuote(List<BusinessNegotiationRoundsSupplier> supplierList) {
	}

	/**
	 * 根据主键ID查询
	 *
	 * @param id
	 * @return
	 */
	@Override
	public PurchaseBusinessNegotiationHeadVO getHeadVOById(String id) {
		// The tender's confirm-bid way and technology and business ratios are read here; they are
		// used only to score rounds in open-bid status.
		PurchaseBusinessNegotiationHead head = this.getById(id);
		PurchaseTenderHead biddingHead = purchaseTenderHeadMapper.selectById(head.getBidId());
		String confirmBidWay = biddingHead.getConfirmBidWay();
		BigDecimal technologyRatio = biddingHead.getTechnologyRatio();
		BigDecimal businessRatio = biddingHead.getBusinessRatio();
		List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectPublishByMainId(head.getBidId());
		// Technology scores of the tender's suppliers are keyed by BiddingUtil.getTenderSupplier,
		// and a missing score counts as zero.
		Map<String, BigDecimal> supplierScoreMap = biddingSupplierList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderSupplier(x), x -> Objects.nonNull(x.getTechnologyScore()) ? x.getTechnologyScore() : BigDecimal.ZERO));
		PurchaseBusinessNegotiationHeadVO headVO = SysUtil.copyProperties(head, PurchaseBusinessNegotiationHeadVO.class);

		ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(id);
		List<PurchaseBusinessNegotiationItem> initItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseBusinessNegotiationItem.class);
		headVO.setInitItemList(initItemList);
		List<PurchaseBusinessNegotiationRounds> purchaseBusinessNegotiationRoundsList = purchaseBusinessNegotiationRoundsService.selectByMainId(id);
		// Rounds are handled in the order selectByMainId returns them. roundItemListMap keeps the
		// quote items of each round already handled, keyed by round number, so getPrePrice can
		// look up the previous round; for example, round "3" looks up "2".
		ArrayList<PurchaseBusinessNegotiationRoundsVO> roundsList = SysUtil.copyProperties(purchaseBusinessNegotiationRoundsList, PurchaseBusinessNegotiationRoundsVO.class);
		List<BusinessNegotiationRoundsSupplier> allRoundsSupplierList = businessNegotiationRoundsSupplierService.selectByMainId(id);
		Map<String, List<BusinessNegotiationRoundsSupplier>> roundsSupplierListMap = allRoundsSupplierList.stream().collect(Collectors.groupingBy(x -> x.getRoundsId()));
		List<PurchaseBusinessNegotiationItem> itemList = purchaseBusinessNegotiationItemService.selectByMainId(id);
		Map<String, List<PurchaseBusinessNegotiationItem>> itemListMap = itemList.stream().collect(Collectors.groupingBy(x -> x.getRoundsId()));
		Map<String, List<QuoteItemVO>> roundItemListMap = new HashMap<>();
		for (PurchaseBusinessNegotiationRoundsVO roundsVO : roundsList) {
			// Every round gets its supplier list, or an empty one, even a round with no items,
			// which then skips the quoting steps.
			List<BusinessNegotiationRoundsSupplier> roundsSupplierList = roundsSupplierListMap.getOrDefault(roundsVO.getId(), new ArrayList<>());
			roundsVO.setSupplierList(roundsSupplierList);
			if (!itemListMap.containsKey(roundsVO.getId())) {
				continue;
			}
			List<PurchaseBusinessNegotiationItem> roundsItemList = itemListMap.get(roundsVO.getId());
			if (CollectionUtil.isEmpty(roundsItemList)) {
				continue;
			}
			List<QuoteItemVO> roundsQuoteItemList = SysUtil.copyProperties(roundsItemList, QuoteItemVO.class);
			int rounds = Integer.parseInt(roundsVO.getRounds());
			BiddingUtil.getPrePrice(String.valueOf(rounds - 1), roundItemListMap, roundsQuoteItemList);
			Map<String, List<QuoteItemVO>> roundsQuoteItemListMap = roundsQuoteItemList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderItem(x)));
			// Scores and ranking are set only for rounds in open-bid status; other rounds keep
			// their items in copied order.
			if (BusinessNegotiationRoundsStatusEnum.OPEN_BID.getValue().equals(roundsVO.getStatus())) {
				BiddingUtil.setScoreAndSort(confirmBidWay, technologyRatio, businessRatio, roundsQuoteItemList, supplierScoreMap, roundsQuoteItemListMap);
			}
			roundsVO.setQuoteSort(roundsQuoteItemList);
			roundItemListMap.put(roundsVO.getRounds(), roundsQuoteItemList);
		}
		// Rounds are sorted by their string value, so "10" comes before "2".
		CollectionUtil.sort(roundsList, Comparator.comparing(x -> x.getRounds()));
		headVO.setRoundsList(roundsList);
		return headVO;
	}

	/**
	 * Returns only the heads of the given tender whose negotiation has reached END_QUOTE.
	 */
	@Override
	public List<PurchaseBusinessNegotiationHead> getHeadListByBidId(String bidId) {
		LambdaQueryWrapper<PurchaseBusinessNegotiationHead> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseBusinessNegotiationHead::getBidId, bidId);
		queryWrapper.eq(PurchaseBusinessNegotiationHead::getBusinessStatus, BusinessNegotiationStatusEnum.END_QUOTE.getValue());
		return this.baseMapper.selectList(queryWrapper);
	}

}

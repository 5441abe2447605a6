/*
 * Serves the supplier side of electronic bidding over HTTP: it lists and counts bidding heads,
 * loads a head with its rows, confirmations and attachments, and handles replying to or refusing
 * an invitation, quoting, and accepting or rejecting offered prices. Handlers that load a head do
 * so by id together with the current tenant as the els_account filter. They check status,
 * deadlines and required input with Spring Assert before handing the write to a head service
 * method. Quote submission and the Dutch accept and reject paths run under Redis locks that are
 * released in finally blocks. After an accept or reject, a socket event goes to connected
 * purchaser clients of the same relation id. The bidding lobby queries turn purchase-side rows
 * into sale-side items, hiding names and prices and computing ranks according to the head's
 * supplierShow setting.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.Enhance;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SocketClientUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.vo.SaleEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Supplier-facing endpoints for bidding heads; the inherited service field is the
 * SaleEbiddingHeadService used for every head read and write here.
 */
@RestController
@RequestMapping("/ebidding/saleEbiddingHead")
@Tag(name = "销售竞价头")
public class SaleEbiddingHeadController extends BaseController<SaleEbiddingHead, SaleEbiddingHeadService> {
	@Autowired
	private SaleEbiddingItemService saleEbiddingItemService;
	@Autowired
	private SaleEbiddingItemHisService saleEbiddingItemHisService;
	@Autowired
	private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
	@Autowired
	private PurchaseEbiddingItemService purchaseEbiddingItemService;
	@Autowired
	private SaleEbiddingConfirmService saleEbiddingConfirmService;
	/**
	 * Used both for the distributed locks around quoting and Dutch accept/reject and for the
	 * per-tenant online marker written by setOnlineAccount.
	 */
	@Autowired
	private RedisUtil redis;
	private final long LOCK_TIME_OUT = 100000L;
	private final long LOCK_WAIT_TIME = 900L;

	/**
	 * 分页列表查询
	 *
	 * @param saleHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ebidding#saleEbiddingHead:list")
	public Result<?> queryPageList(SaleEbiddingHead saleHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// QueryGenerator turns the filled entity fields and raw request parameters into the WHERE
		// clause, so any filter the client sends is applied without extra code here.
		QueryWrapper<SaleEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(saleHead, req.getParameterMap());
		Page<SaleEbiddingHead> page = new Page<>(pageNo, pageSize);
		// pageNo and pageSize default to 1 and 10 when absent, so an unparameterised call returns
		// the first ten matching heads.
		IPage<SaleEbiddingHead> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页签数量查询
	 *
	 * @param saleEbiddingHead
	 * @return
	 */
	@Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("ebidding#saleEbiddingHead:list")
	public Result<?> queryTabsCount(SaleEbiddingHead saleEbiddingHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		String[] ids = null;
		Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
		// A comma-separated id filter is taken out of both the entity and the parameter map so
		// QueryGenerator does not add an equality condition on it; it is applied below as an IN
		// list instead, e.g. "a, b" becomes ["a","b"].
		if (StrUtil.isNotBlank(saleEbiddingHead.getId())) {
			ids = saleEbiddingHead.getId().replace(" ", "").split(",");
			saleEbiddingHead.setId(null);
			stringMap.remove("id");
		}
		QueryWrapper<SaleEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEbiddingHead, stringMap);
		// Any ordering from the request is dropped because the query below is a grouped count and
		// would otherwise combine an ORDER BY with the GROUP BY.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		if (ids != null && ids.length > 0) {
			queryWrapper.in("id", (Object[]) ids);
		}
		// The count per status is aliased into the template_version column so it can be read back
		// through the entity's getTemplateVersion; no separate result type is needed.
		queryWrapper.select("ebidding_status", "count(0) as template_version");
		queryWrapper.groupBy("ebidding_status");
		List<SaleEbiddingHead> list = service.list(queryWrapper);
		// GROUP BY yields one row per status, which keeps the keys unique for toMap.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEbiddingHead::getEbiddingStatus, SaleEbiddingHead::getTemplateVersion));
		// 设置全部数量
		Integer all = 0;
		// The "all" total sums every status returned, including statuses that get no tab of their
		// own; for counts 1→3, 2→4, 5→2 it is 9 even though status 2 is not listed below.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));
		// 获取所有的状态
		List<DictDTO> srmContractStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmEbiddingStatus", TenantContext.getTenant());
		// 过滤器只放入制定的几种
		String[] statuses = {"1", "3", "4", "5", "9", "8", "7", "12"};
		// Only dictionary entries whose value is in this list become tabs; a listed status with no
		// rows still gets a tab with count 0 through the null check below.
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Loads the head only if it belongs to the current tenant; the VO below is a copy of the
		// entity plus related lists.
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleEbiddingHeadVO headVO = new SaleEbiddingHeadVO();
		BeanUtils.copyProperties(dbHead, headVO);
		// 供应商是否应标
		PurchaseEbiddingSupplier supplier = this.purchaseEbiddingSupplierService.getById(headVO.getSupplierListId());
		if (supplier != null) {
			headVO.setReplyStatus(supplier.getReplyStatus());
		}
		// 如果是荷式单轮，需要查询出最后应标信息
		if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			List<SaleEbiddingItemHis> saleEbiddingItemHisList = this.saleEbiddingItemHisService.queryAcceptDetail(dbHead);
			headVO.setPurchaseEbiddingItemHis(saleEbiddingItemHisList);
		}

		// Rows, confirmations, attachment demands and uploaded attachments are all looked up by
		// the head id, the last two through RPC services.
		List<SaleEbiddingItem> itemList = this.saleEbiddingItemService.selectByMainId(id);
		headVO.setPurchaseEbiddingItemList(itemList);
		List<SaleEbiddingConfirmVO> confirmList = this.saleEbiddingConfirmService.selectByMainId(id);
		headVO.setPurchaseEbiddingConfirmList(confirmList);
		List<SaleAttachmentDemandDTO> demandList = ((SaleAttachmentDemandRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class)).selectByMainId(id);
		headVO.setSaleAttachmentDemandList(demandList);
		List<SaleAttachmentDTO> attachmentList = ((SaleAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)).selectByMainId(id);
		headVO.setSaleAttachmentList(attachmentList);
		return Result.ok(headVO);
	}

	/**
	 * 应标
	 *
	 * @param webVO 有行信息
	 */
	@AutoLog(value = "销售竞价头-应标")
	@Operation(summary = "应标", description = "应标")
	@PostMapping(value = "/acceptResponse")
	@RequiresPermissions("ebidding#saleEbiddingHead:acceptResponse")
	@SrmValidated
	public Result<?> acceptResponse(@RequestBody SaleEbiddingHeadVO webVO) {
		String headId = webVO.getId();
		// The head id must be present before the tenant-scoped lookup; the head must then still
		// await a reply and its reply deadline must lie in the future.
		Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
		SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headId).eq("els_account", TenantContext.getTenant()));
		Assert.isTrue(EbiddingStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APSTdB_625ba16d", "当前无需应标"));
		Assert.isTrue(dbSaleHead.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIIRWxqdB_49648f43", "应标截止时间已过，不可应标"));
		// 查询采购设置的必传附件，判断是否上传
		List<SaleAttachmentDemandDTO> demandList = ((SaleAttachmentDemandRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class)).selectByMainId(headId).stream().filter(demand1 -> "1".equals(demand1.getRequired())).filter(demand1 -> StageTypeEnum.RESPONSE.getValue().equals(demand1.getStageType())).collect(Collectors.toList());
		List<SaleAttachmentDTO> saleAttachmentList = webVO.getSaleAttachmentList();
		// Uploaded attachments are grouped by file type, skipping blank types; each required
		// demand type must appear as a key, so demands for types A and B with only A uploaded
		// fail.
		Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
		for (SaleAttachmentDemandDTO demand : demandList) {
			Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
		}
		List<SaleEbiddingItem> itemList = webVO.getPurchaseEbiddingItemList();
		// 供应商填写税率时，行必须有税率、税码；否则清空
		if ("1".equals(dbSaleHead.getSupplierTaxRate())) {
			if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
				for (SaleEbiddingItem item : itemList) {
					// In single-round bidding a blank row tax value falls back to the head value
					// from the request, so a row only fails when both the row and head values are
					// blank.
					item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? webVO.getTaxRate() : item.getTaxRate());
					item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? webVO.getTaxCode() : item.getTaxCode());
					Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
					Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
				}
			} else {
				// In the other bidding ways the head values are mandatory and overwrite every
				// row's tax code and rate, so all rows share one tax setting.
				Assert.hasText(webVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
				Assert.hasText(webVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));
				itemList.forEach(item1 -> {
					item1.setTaxCode(webVO.getTaxCode());
					item1.setTaxRate(webVO.getTaxRate());
				});
			}
		} else {
			itemList.forEach(item1 -> {
				item1.setTaxCode(null);
				item1.setTaxRate(null);
			});
		}
		// 必填确认项校验
		List<SaleEbiddingConfirmVO> saleEbiddingConfirmList = webVO.getPurchaseEbiddingConfirmList();
		// Only confirmation items flagged must = "1" need content; optional ones may be left
		// empty.
		for (SaleEbiddingConfirmVO confirm : saleEbiddingConfirmList) {
			if ("1".equals(confirm.getMust())) {
				Assert.hasText(confirm.getContent(), I18nUtil.translate("i18n_alert_RLdlS_e2d502c9", "确认项必填"));
			}
		}
		// The save happens only after every assertion above has passed; any failed Assert aborts
		// before anything is written.
		service.acceptResponse(webVO);
		return commonSuccessResult(1 + 2);
	}

	/**
	 * 拒绝
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售竞价头-拒绝")
	@Operation(summary = "拒绝", description = "拒绝")
	@GetMapping(value = "/rejectResponse")
	@RequiresPermissions("ebidding#saleEbiddingHead:reject")
	public Result<?> rejectResponse(@RequestParam(name = "id") String id) {
		SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Refusal is only possible while the head still awaits a reply; the service receives the
		// loaded entity, not the request.
		Assert.isTrue(EbiddingStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APxqFK_568c05a7", "当前不可拒绝"));
		service.refuseResponse(dbSaleHead);
		return commonSuccessResult(1 + 2);
	}

	/**
	 * 报价
	 *
	 * @param headVO
	 */
	@AutoLog(value = "销售竞价头-报价")
	@Operation(summary = "报价", description = "报价")
	@PostMapping(value = "/quotePrice")
	@RequiresPermissions("ebidding#saleEbiddingHead:quotePrice")
	@SrmValidated
	public Result<?> quotePrice(@RequestBody SaleEbiddingHeadVO headVO) {
		// The lock key and value are both the head's relation id, so concurrent quotes on the same
		// bidding are serialised.
		SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headVO.getId()).eq("els_account", TenantContext.getTenant()));
		// 增加redis锁，如果锁上了就执行，如果没锁上就提示不可操作
		if (redis.tryLockWithTimeout(dbSaleHead.getRelationId(), dbSaleHead.getRelationId(), 61000L, 60L))
			try {
				// The lock is released in finally, so a failing quote does not leave the bidding
				// locked.
				service.quotePrice(headVO);
			} finally {
				redis.releaseDistributedLock(dbSaleHead.getRelationId(), dbSaleHead.getRelationId());
			}
		else {
			// When the lock cannot be obtained the request fails at once with a busy message
			// instead of quoting.
			throw new ELSBootException("当前系统繁忙，请稍后再试");
		}
		return commonSuccessResult(1 + 2);
	}

	/**
	 * 竞价大厅 头信息
	 *
	 * @param id 主键id
	 * @return Result<?>
	 */
	@Operation(summary = "竞价大厅头行信息查询", description = "竞价大厅头行信息查询")
	@GetMapping(value = "/queryBidLobbyDetail")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	@Enhance(enhancePoint = "saleEbidding#queryBidLobbyDetail")
	public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
		SaleEbiddingHeadVO saleHeadVO = new SaleEbiddingHeadVO();
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		BeanUtils.copyProperties(dbHead, saleHeadVO);
		List<SaleEbiddingItem> itemList = this.saleEbiddingItemService.selectByMainId(id);
		saleHeadVO.setPurchaseEbiddingItemList(itemList);
		// Stamps the current server time on the response alongside the head's own times.
		saleHeadVO.setServiceTime(new Date());
		return Result.ok(saleHeadVO);
	}

	/**
	 * 竞价大厅 报价信息
	 *
	 * @param id         主键id
	 * @param itemNumber 行号
	 * @return Result<?>
	 */
	@Operation(summary = "英式竞价大厅报价信息查询", description = "英式竞价大厅报价信息查询")
	@GetMapping(value = "/queryBidLobbyQuote")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	@Enhance(enhancePoint = "saleEbidding#queryBidLobbyQuote")
	public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber) {
		SaleEbiddingHeadVO saleHeadVO = new SaleEbiddingHeadVO();
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		BeanUtils.copyProperties(dbHead, saleHeadVO);
		// Collects every supplier's purchase-side row for the requested item number, which is the
		// basis for ranking and for the shared view.
		List<PurchaseEbiddingItem> allList = this.purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
		// A null supplierShow is treated as empty so the contains checks below show nothing extra.
		String supplierShow = dbHead.getSupplierShow() == null ? "" : dbHead.getSupplierShow();
		List<String> statusList = Arrays.asList(EbiddingStatusEnum.NEW.getValue(), EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.BIDDING.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
		List<SaleEbiddingItem> saleItemList;
		// If neither prices nor names are shown, the supplier sees only its own sale rows for the
		// item; otherwise every supplier's purchase row is converted into a sale item.
		if (!supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) && !supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
			saleItemList = this.saleEbiddingItemService.selectByMainId(id).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
		} else {
			saleItemList = SysUtil.copyProperties(allList, SaleEbiddingItem.class);
			for (SaleEbiddingItem saleItem : saleItemList) {
				String relationId = saleItem.getRelationId();
				// The purchase row's relationId is the sale row id, so swapping id and relationId
				// makes each copied item look like a sale row, which rank relies on when matching
				// ids.
				saleItem.setRelationId(saleItem.getId());
				saleItem.setId(relationId);
				// 采购商字段颠倒
				String toElsAccount = saleItem.getToElsAccount();
				// After swapping the account fields, els_account holds the supplier account of
				// that row, which is what the price check below compares with the tenant.
				saleItem.setToElsAccount(saleItem.getElsAccount());
				saleItem.setElsAccount(toElsAccount);
				// 供应商名称展示
				if (statusList.contains(dbHead.getEbiddingStatus()) && !supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
					saleItem.setSupplierName(null);
				}
				// 竞价公示单价
				if (!supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) && !this.getTenantId().equals(saleItem.getElsAccount())) {
					saleItem.setPrice(null);
					saleItem.setNetPrice(null);
					saleItem.setTaxAmount(null);
					saleItem.setNetAmount(null);
					saleItem.setTotalAmount(null);
					saleItem.setNetTotalAmount(null);
				}
			}
		}
		// 竞价排名
		if (supplierShow.contains(EbiddingShowEnum.RANK.getValue())) {
			saleItemList.forEach(saleItem -> rank(allList, saleItem, dbHead.getEbiddingWay(), dbHead.getEbiddingType()));
		}
		// Items without a rank are sorted after all ranked ones, e.g. ranks [2, null, 1] come out
		// as [1, 2, null].
		saleItemList.sort(Comparator.comparing(SaleEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
		saleHeadVO.setPurchaseEbiddingItemList(saleItemList);
		saleHeadVO.setServiceTime(new Date());
		return Result.ok(saleHeadVO);
	}

	/**
	 * Sets quoteRank to the 1-based position of the matching row in the list ordered by the
	 * bidding type's sort for this bidding way, and leaves it unchanged when no row matches.
	 */
	private void rank(List<PurchaseEbiddingItem> allList, SaleEbiddingItem saleItem, String ebiddingWay, String ebiddingType) {
		// The whole list is re-sorted on every call, once per sale item.
		List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, allList);
		for (int i = 0; i < sortList.size(); i++) {
			// Single and disposable bidding rank individual rows by matching the sale item id to
			// the purchase row's relationId; other ways rank per supplier by matching the sale
			// item's account to the purchase row's toElsAccount.
			if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay) || EbiddingWayEnum.DISPOSABLE.getValue().equals(ebiddingWay)) {
				if (saleItem.getId().equals(sortList.get(i).getRelationId())) {
					// Positions are zero-based in the list, so the third row gets rank 3.
					int rank = i + 1;
					saleItem.setQuoteRank(rank);
					return;
				}
			} else {
				if (saleItem.getElsAccount().equals(sortList.get(i).getToElsAccount())) {
					int rank = i + 1;
					saleItem.setQuoteRank(rank);
					return;
				}
			}
		}
	}

	/**
	 * 竞价大厅 设置幅度上限
	 *
	 * @param headVO VO
	 * @return Result<?>
	 */
	@AutoLog(value = "销售竞价头-竞价大厅设置幅度上限")
	@Operation(summary = "竞价大厅设置幅度上限", description = "竞价大厅设置幅度上限")
	@PostMapping(value = "/setUpper")
	@RequiresPermissions("ebidding#saleEbiddingHead:setUpper")
	@SrmValidated
	public Result<?> setUpper(@RequestBody SaleEbiddingHeadVO headVO) {
		// The request must carry the head id and the new upper bound before the head is loaded.
		Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
		Assert.notNull(headVO.getChangeRangeUpper(), I18nUtil.translate("i18n_alert_BzXWxOLV_1bde1ed7", "幅度上限不能为空"));
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headVO.getId()).eq("els_account", TenantContext.getTenant()));
		// The upper limit may only change while the bidding is waiting to start or in progress.
		Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()) || EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjoOuSOusntFqIGRBzXW_6c2eabad", "只有待竞价或竞价中的单据可以设置幅度上限"));
		// The new upper bound must be strictly greater than the head's change range; with a range
		// of 5, an upper of 5 is rejected and 6 accepted.
		Assert.isTrue(headVO.getChangeRangeUpper().compareTo(dbHead.getChangeRange()) > 0, I18nUtil.translate("i18n_alert_BzXWlTfUBzIW_6c25d5b9", "幅度上限必须大于幅度下线"));
		// Only this field is changed on the loaded entity, so updateById writes back the stored
		// values for everything else.
		dbHead.setChangeRangeUpper(headVO.getChangeRangeUpper());
		service.updateById(dbHead);
		return commonSuccessResult(1 + 2);
	}

	/**
	 * 日式/荷式-接受报价
	 *
	 * @param itemHisId 行历史id
	 * @return Result<?>
	 */
	@AutoLog(value = "日式/荷式-接受报价", busModule = "销售竞价头")
	@Operation(summary = "日式/荷式-接受报价", description = "日式/荷式-接受报价")
	@GetMapping(value = "/quoteAccept")
	@RequiresPermissions("ebidding#saleEbiddingHead:acceptResponse")
	public Result<?> quoteAccept(@RequestParam("itemHisId") String itemHisId, BigDecimal bidNumber) throws InterruptedException {
		SaleEbiddingItemHis dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
		// The requested bid number is set on the history row first; the Dutch branch reloads the
		// row and sets the possibly adjusted number again.
		dbItemHis.setBidNumber(bidNumber);
		SaleEbiddingItem dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
		// Only a row that is still in bidding status can accept a price.
		Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqyl_36ffc64e", "竞价中的行数据才可接受"));
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));
		// Dutch bidding also requires the current round to be open, i.e. now before the head's end
		// time.
		if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
		}
        // socket通信参数
        Map<String, Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", dbHead.getRelationId());
        mapMsg.put("time", new Date());
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // The lock key is the same fixed string for every bidding, with the head's relation id
            // passed as the value on both lock and release.
            String lockKey = "ebidding_quote_accept";
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), 100000L, 900L)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            try {
                // 打包方式投标数量固定为1
                if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                    // In package bidding the bid number is forced to 1 whatever the client sent,
                    // so the null and zero check below never fails there.
                    bidNumber = BigDecimal.ONE;
                }
                if (bidNumber == null || bidNumber.compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
                }
                // 单轮且不允许修改数量时，投标数量须等于需求数量
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // compareTo is used so scale does not matter: 10 and 10.00 are equal, while 9
                    // against a required 10 is rejected when quantity changes are not allowed.
                    if ("0".equals(dbHead.getAllowModifyQuantity()) && bidNumber.compareTo(dbItem.getRequireQuantity()) != 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
                    }
                }

                // History row, item and head are read again under the lock so the quote is built
                // from the state left by any earlier request that held it.
                dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
                dbItemHis.setBidNumber(bidNumber);
                dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
                dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));
                // 组装报价行对象
                SaleEbiddingItem quoteItem = new SaleEbiddingItem();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                // The quote takes the prices from the history row but the id, relation id and
                // remaining quantity from the current sale row.
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                quoteItem.setRemainingQuantity(dbItem.getRemainingQuantity());
                // 校验即将报价的价格是否符合竞价类型
                BigDecimal acceptPrice = this.checkPrice(dbHead, dbItem, quoteItem);
                service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
                mapMsg.put("code", 208);
                // The remaining quantity sent to clients is the value read before
                // service.quoteAccept ran.
                mapMsg.put("remainingQuantity", dbItem.getRemainingQuantity());
                mapMsg.put("ebiddingMethod", EbiddingMethodEnum.DUTCH.getValue());
				mapMsg.put("message", "[quotePriceTopic]荷式报价报价监听到消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");
				// Only clients with role "pur" whose business id equals this bidding's relation id
				// receive the event.
				List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();
				List<SocketUserBo> collect = clientAll.stream().filter(user -> "pur".equals(user.getRole())).collect(Collectors.toList());
				for (SocketUserBo socketUserBo : collect) {
					if (dbHead.getRelationId().equals(socketUserBo.getBusinessId())) {
						socketUserBo.getClient().sendEvent("channelEbidding", new Object[]{mapMsg});
					}
				}
				// The Dutch path returns here while still inside try, so the finally block
				// releases the lock and the broadcast after the if/else runs only for other
				// methods.
				return commonSuccessResult(1 + 2);
			} finally {
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }
		} else {
			// 组装报价行对象
			SaleEbiddingItem quoteItem = new SaleEbiddingItem();
			BeanUtils.copyProperties(dbItemHis, quoteItem);
			quoteItem.setId(dbItem.getId());
			quoteItem.setRelationId(dbItem.getRelationId());
			// 校验即将报价的价格是否符合竞价类型
			BigDecimal acceptPrice = this.checkPrice(dbHead, dbItem, quoteItem);
			service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
			mapMsg.put("code", 208);
			mapMsg.put("message", "[quotePriceTopic]非荷式报价报价监听到消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");
		}
		// Same purchaser broadcast as in the Dutch path, with the non-Dutch message.
		List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();
		List<SocketUserBo> collect = clientAll.stream().filter(user -> "pur".equals(user.getRole())).collect(Collectors.toList());
		for (SocketUserBo socketUserBo : collect) {
			if (dbHead.getRelationId().equals(socketUserBo.getBusinessId())) {
				socketUserBo.getClient().sendEvent("channelEbidding", new Object[]{mapMsg});
			}
		}
		return commonSuccessResult(1 + 2);
	}

	/**
	 * Returns the price being accepted and enforces that it beats the price already on the row for
	 * the bidding type.
	 */
	private BigDecimal checkPrice(SaleEbiddingHead dbHead, SaleEbiddingItem dbItem, SaleEbiddingItem quoteItem) {
		BigDecimal acceptPrice;
		BigDecimal dbPrice;
		// Single-round bidding compares unit prices, other ways compare totals; quote type decides
		// net or tax-included values for both sides.
		if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetPrice() : dbItem.getPrice();
		} else {
			acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetTotalAmount() : dbItem.getTotalAmount();
		}
		// A missing or non-positive stored value means nothing was accepted yet, so the first
		// acceptance passes without comparison.
		if (!(dbPrice == null || dbPrice.compareTo(BigDecimal.ZERO) <= 0)) {
			boolean flag;
			// Forward bidding needs a strictly higher price and other types a strictly lower one;
			// against a stored 100, a reverse bid of 95 passes while 100 or 105 fails.
			if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
				flag = acceptPrice.compareTo(dbPrice) > 0;
			} else {
				flag = acceptPrice.compareTo(dbPrice) < 0;
			}
			Assert.isTrue(flag, I18nUtil.translate("i18n_alert_IylHBnOuAcjumWxqylmum_96fe5d97", "已接受更符合竞价类型的价格，不可接受此价格"));
		}
		// The accepted value is returned even when no comparison was made, and is passed to the
		// service with the quote.
		return acceptPrice;
	}

	/**
	 * 日式/荷式-拒绝
	 *
	 * @param itemHisId 行历史id
	 * @return Result<?>
	 */
	@AutoLog(value = "日式/荷式-拒绝报价", busModule = "销售竞价头")
	@Operation(summary = "日式/荷式-拒绝报价", description = "日式/荷式-拒绝报价")
	@GetMapping(value = "/quoteReject")
	@RequiresPermissions("ebidding#saleEbiddingHead:reject")
	public Result<?> quoteReject(@RequestParam("itemHisId") String itemHisId) throws InterruptedException {
		SaleEbiddingItemHis dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
		SaleEbiddingItem dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
		// As with accepting, only a row in bidding status can be rejected, and for Dutch bidding
		// only before the round ends.
		Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqFK_36ffd7c7", "竞价中的行数据才可拒绝"));
		SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));
		if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
		}
        // socket通信参数
        Map<String, Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", dbHead.getRelationId());
        mapMsg.put("time", new Date());
		// Code 209 marks a rejection for the purchaser client, where acceptance uses 208; the code
		// is set before the branch so both paths send it.
		mapMsg.put("code", 209);
		mapMsg.put("message", "[quotePriceTopic]监听到拒绝报价消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");

		if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // Rejection uses its own fixed lock key, so a Dutch reject and a Dutch accept do not
            // block each other through these locks.
            String lockKey = "ebidding_quote_reject";
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), 100000L, 900L)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            try {
                SaleEbiddingItem quoteItem = new SaleEbiddingItem();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                service.quoteReject(dbHead, dbItemHis, quoteItem);
                // Only Dutch rejections add the remaining quantity and method to the message.
                mapMsg.put("remainingQuantity", dbItem.getRemainingQuantity());
                mapMsg.put("ebiddingMethod", EbiddingMethodEnum.DUTCH.getValue());
            } finally {
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }
		} else {
			// Non-Dutch rejection builds the same quote object but runs without a lock.
			SaleEbiddingItem quoteItem = new SaleEbiddingItem();
			BeanUtils.copyProperties(dbItemHis, quoteItem);
			quoteItem.setId(dbItem.getId());
			quoteItem.setRelationId(dbItem.getRelationId());
			service.quoteReject(dbHead, dbItemHis, quoteItem);
		}
		List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();
		List<SocketUserBo> collect = clientAll.stream().filter(user -> "pur".equals(user.getRole())).collect(Collectors.toList());
		for (SocketUserBo socketUserBo : collect) {
			// Rejection events are matched on the client's group rather than its business id, and
			// the broadcast runs after the lock has been released.
			if (dbHead.getRelationId().equals(socketUserBo.getGroup())) {
				socketUserBo.getClient().sendEvent("channelEbidding", new Object[]{mapMsg});
			}
		}
		return commonSuccessResult(1 + 2);
	}

	/**
	 * 设置在线供应状态
	 *
	 * @param headRelationId 采购头关联id
	 * @return Result<?>
	 */
	@Operation(summary = "设置在线供应状态", description = "设置在线供应状态")
	@GetMapping(value = "/setOnlineAccount")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	public Result<?> setOnlineAccount(@RequestParam("headRelationId") String headRelationId) {
		// One key per bidding relation and tenant, so each supplier has its own online marker per
		// bidding.
		String redisKey = "online:cache:users:" + headRelationId + ":" + TenantContext.getTenant();
		// The key is deleted and written again on every call, so each call renews the entry with
		// the tenant as its value and 6 as the third argument to set.
		redis.del(redisKey);
		redis.set(redisKey, TenantContext.getTenant(), 6L);
		return Result.ok();
	}

	/**
	 * 价格提交
	 * @param headVO
	 * @return
	 */
	@AutoLog(value = "价格提交",busModule = "价格提交")
	@Operation(summary = "价格提交",description = "价格提交")
	@PostMapping(value = "/priceSubmission")
	@RequiresPermissions("ebidding#saleEbiddingHead:quotePrice")
	public Result<?> priceSubmission(@RequestBody SaleEbiddingHeadVO headVO) {
		// All handling happens in the service; unlike quotePrice, this endpoint takes no lock and
		// loads or checks nothing itself.
		service.priceSubmission(headVO);
		return Result.ok();
	}
}

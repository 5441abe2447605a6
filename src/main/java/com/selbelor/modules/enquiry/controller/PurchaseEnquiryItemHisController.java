/*
 * Serves REST endpoints over purchase enquiry history lines: a paged list, a quote trend, several
 * price comparison reports (normal, ladder, cost, package and latest quote) and an Excel export.
 * Before returning prices, most report endpoints load the enquiry head and apply one visibility
 * rule: a head not in NEW status shows prices only when seePrice or openBidStatus is "1" or the
 * quote end time has passed. The three POST *NewList endpoints share one pipeline. It filters by
 * material fields through createQW, groups rows by material key and quote round, runs
 * initCompareMsg per group, dictionary-translates the rows and hands them to a service compare
 * method. The controller keeps no mutable state of its own, only injected services.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.excel.PurchaseEnquiryItemHisExportServiceImpl;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemHisService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: 采购询价历史行
*/
@Tag(name="采购询价历史行")
@RestController
@RequestMapping("/enquiry/purchaseEnquiryItemHis")
public class PurchaseEnquiryItemHisController extends BaseController<PurchaseEnquiryItemHis, PurchaseEnquiryItemHisService> {
	/**
	 * Loads enquiry heads so each endpoint can check status, price visibility and quote end time
	 * before querying history lines.
	 */
	@Resource
	private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEnquiryItemHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("enquiry#purchaseEnquiryHead:hisList")
	public Result<?> queryPageList(PurchaseEnquiryItemHis purchaseEnquiryItemHis, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// QueryGenerator builds the WHERE conditions from the bound entity's fields plus the raw
		// request parameters, so any filter the caller sends narrows the page.
		QueryWrapper<PurchaseEnquiryItemHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItemHis, req.getParameterMap());
		// Page numbers are 1-based here; the defaults give the first ten rows.
		Page<PurchaseEnquiryItemHis> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseEnquiryItemHis> pageList = service.page(page, queryWrapper);
		List<PurchaseEnquiryItemHis> records = pageList.getRecords();
		// An empty page needs no head lookup, so it is returned as is.
		if (CollectionUtils.isEmpty(records)){
			return Result.ok(pageList);
		}
		// Only heads referenced on the current page are looked up, each once thanks to distinct().
		List<String> headIdList = records.stream().map(PurchaseEnquiryItemHis::getHeadId).distinct().collect(Collectors.toList());
		LambdaQueryWrapper<PurchaseEnquiryHead> queryWrapper1 = new LambdaQueryWrapper<>();
		queryWrapper1.in(PurchaseEnquiryHead::getId,headIdList);
		// Deleted heads are left out of the lookup, so their lines can never pass the filter
		// below.
		queryWrapper1.eq(PurchaseEnquiryHead::getDeleted, CommonConstant.DEL_FLAG_0);
		List<PurchaseEnquiryHead> dbHeadList = purchaseEnquiryHeadService.list(queryWrapper1);
		List<String> hideHeadIdList = new ArrayList<>();
		dbHeadList.forEach(dbHead-> {
			// Prices are visible when seePrice is "1", openBidStatus is "1", or the current time
			// is after quoteEndTime; the checks run in that order and stop at the first true one.
			// Despite its name, hideHeadIdList collects the heads whose prices may be shown.
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (showPrice){
				hideHeadIdList.add(dbHead.getId());
			}
		});
			if (CollectionUtils.isEmpty(hideHeadIdList)){
				Result.ok(pageList);;
			}
			// Keeps only records whose head passed the visibility rule. For example, a page of 10
			// rows where 4 belong to a head still before its end time, with both flags unset,
			// returns 6 rows. setRecords replaces only the record list; the page's totals still
			// come from the original query.
			List<PurchaseEnquiryItemHis> newRecordList = records.stream().filter(item->hideHeadIdList.contains(item.getHeadId())).collect(Collectors.toList());
		pageList.setRecords(newRecordList);

		return Result.ok(pageList);
	}

	@Operation(summary = "报价历史趋势图查询", description = "报价历史趋势图查询")
	@GetMapping(value = "/queryQuoteHisTrend")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryQuoteHisTrend(HttpServletRequest request) {
		// The service reads its own parameters straight from the request, so this endpoint does
		// not validate or parse them.
		CurrentQuoteTrendVO trendVO = this.service.findQuoteHis(request);
		return Result.ok(trendVO);
	}

    @Operation(summary = "比价报表查询", description = "比价报表查询")
	@GetMapping(value = "/queryCompare")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompare(HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		//比价指标
		String compare = request.getParameter("compare");
		// A blank compare parameter gives an empty list; otherwise the value is split on commas,
		// e.g. "a,b" becomes two entries.
		List<String> compareList = StrUtil.isBlank(compare) ? new ArrayList<>() :Arrays.asList(compare.split(","));
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		// Supplier accounts arrive as one comma-separated parameter and are split the same way.
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		// Heads still in NEW status skip the visibility check entirely. Any other status must pass
		// the same rule as the list endpoint.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				// Hidden prices still return the four keys the combined report uses, each with an
				// empty list, so the response keeps its usual shape.
				JSONObject result  = new JSONObject();
				result.put("normalList",new ArrayList<>());
				result.put("ladderList",new ArrayList<>());
				result.put("costList",new ArrayList<>());
				result.put("supplierList",new ArrayList<>());
				return Result.ok(result);
			}
		}
		// The service builds the whole combined report from the head, the chosen comparison
		// indicators and the supplier filter.
		JSONObject result = this.service.queryCompare(dbHead,compareList,toElsAccountList);
		return Result.ok(result);
	}
	
	@Operation(summary = "比价报表查询-常规比价", description = "比价报表查询-常规比价")
	@GetMapping(value = "/queryCompareNormalPage")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareNormalPage(@RequestParam(name = "headId",required = true) String headId) {
		// A single aggregate row is read back into the entity. The distinct supplier count lands
		// in toElsAccount and the distinct quote round count lands in quoteCount, using the column
		// aliases given in select().
		List<PurchaseEnquiryItemHis> total = this.service.query().select("COUNT(DISTINCT(to_els_account)) to_els_account", "COUNT(DISTINCT(quote_count)) quote_count").eq("head_id", headId).list();
		// The initial-table record is fetched over RPC using the head id as its key. Its business
		// JSON holds the item lines of the enquiry.
		ElsInitialTableRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
		ElsInitialTableDTO elsInitialTableDTO = rpcService.selectOne(headId);
		// The stored JSON array is parsed into PurchaseEnquiryItem objects and returned unchanged
		// as itemList.
		List<PurchaseEnquiryItem> jsonArrayTolist = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseEnquiryItem.class);
		Integer quoteCount = total.get(0).getQuoteCount();
         String toElsAccount = total.get(0).getToElsAccount();
		Map<Object, Object> objectMap = new HashMap<>();
		objectMap.put("itemList",jsonArrayTolist);
		objectMap.put("supplierCount",toElsAccount);
		objectMap.put("quoteCount",quoteCount);
		// pageMaterialCount is 200 divided by quote rounds times suppliers, in integer division.
		// For example, 3 rounds and 4 suppliers give 200/12 = 16. When the supplier count is 0 the
		// value stays 0.
		int i=0;if (Integer.valueOf(toElsAccount)!=0){
			i = 200/(quoteCount*Integer.valueOf(toElsAccount));
		}
		objectMap.put("pageMaterialCount", i);
		return Result.ok(objectMap);
	}
	
	@Operation(summary = "比价报表查询-常规比价", description = "比价报表查询-常规比价")
	@PostMapping(value = "/queryCompareNormalNewList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareNormalNewList(@RequestBody PurchaseEnquiryItemHis request) {
		//询价头主键
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(request.getHeadId());
		// Unlike the combined report, a hidden result here is a null payload rather than empty
		// lists.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}

		QueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new QueryWrapper<>();
		String materialNumber = request.getMaterialNumber();
		String materialName = request.getMaterialName();
		String materialDesc = request.getMaterialDesc();
		// groupType decides which material field forms the grouping key. The checks below run
		// name, then desc, then number, so the last non-null field wins. Number therefore outranks
		// desc, and desc outranks name: sending name and desc groups by desc.
		String groupType  = "materialNumber";
		Map<String,List<String>> map = new HashMap<>();
		if (materialName != null) {
			// A present but blank field yields an empty list. createQW skips empty lists, but the
			// field still sets groupType.
			List<String> stringList = StrUtil.isBlank(materialName)?new ArrayList<>():Arrays.asList(materialName.split(","));
			groupType = "materialName";
			map.put("materialName",stringList);

		}
		if (materialDesc != null) {
			List<String> stringList = StrUtil.isBlank(materialDesc)?new ArrayList<>():Arrays.asList(materialDesc.split(","));
			groupType = "materialDesc";
			map.put("materialDesc",stringList);
		}

		if (materialNumber != null) {
			List<String> stringList = StrUtil.isBlank(materialNumber)?new ArrayList<>():Arrays.asList(materialNumber.split(","));
			groupType = "materialNumber";
			map.put("materialNumber",stringList);

		}
		if (!CollectionUtils.isEmpty(map)){
			// Wrapping createQW in and() puts its OR chain in parentheses, so it cannot loosen the
			// head and quote-way conditions added next.
			queryWrapper.and(q-> createQW(q,map));
		}
		// Only normal-priced lines of this enquiry are compared.
		queryWrapper.lambda()
				.eq(PurchaseEnquiryItemHis::getHeadId, request.getHeadId())
				.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.NORMAL.getValue());
		List<PurchaseEnquiryItemHis> list = this.service.list(queryWrapper);
		// Rows are grouped by material plus quote round, e.g. "M001_2", so each group holds every
		// supplier's line for one material in one round.
		Map<String, List<PurchaseEnquiryItemHis>> groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
		if ("materialName".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialName() + "_" + item.getQuoteCount()));
		}
		if ("materialDesc".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialDesc() + "_" + item.getQuoteCount()));
		}
		// The fetched list is reused. It is cleared and then refilled group by group after
		// initCompareMsg has run on each group, so the output order follows the map's iteration
		// order.
		list.clear();
		for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
			//初始化基础比价数据
			this.service.initCompareMsg(dbHead,entry.getValue());
			list.addAll(entry.getValue());
		}
		Result<?> dbResult = Result.ok(list);
		// The translation aspect is fetched from the Spring context and applied to a Result that
		// wraps the list.
		DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
		dictTranslateAspect.dictTranslate(dbResult);
		// The unchecked cast assumes dictTranslate has replaced the entity list with JSONObjects;
		// the elements are only checked when compareNormal reads them.
		List<JSONObject> dataList = (List<JSONObject>)dbResult.getResult();
		JSONObject jsonObject = new JSONObject();
		// The response is dataList itself. Only what compareNormal does to its elements reaches
		// the caller, and the jsonObject passed in is discarded afterwards.
		this.service.compareNormal(dataList,jsonObject);
		return Result.ok(dataList);
	}

	@Operation(summary = "比价报表查询-常规比价", description = "比价报表查询-常规比价")
	@GetMapping(value = "/queryCompareNormalList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareNormalList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		// An empty supplier list is passed on when no toElsAccount parameter is given.
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		Page<PurchaseEnquiryItemHis> page = new Page<>(pageNo, pageSize);
		// Paging is done in the service. The page is typed on history lines but the returned page
		// carries JSONObject rows.
		IPage<JSONObject> result = this.service.queryCompareNormalList(dbHead,page,toElsAccountList);
		return Result.ok(result);
	}

	@Operation(summary = "比价报表查询-阶梯比价", description = "比价报表查询-阶梯比价")
	@PostMapping(value = "/queryCompareLadderNewList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareLadderNewList(@RequestBody PurchaseEnquiryItemHis request) {
		//询价头主键
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(request.getHeadId());
		// Same visibility gate as the normal comparison. Hidden prices return a null payload.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		QueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new QueryWrapper<>();
		String materialNumber = request.getMaterialNumber();
		String materialName = request.getMaterialName();
		String materialDesc = request.getMaterialDesc();
		String groupType  = "materialNumber";
		Map<String,List<String>> map = new HashMap<>();
		// Builds the same material filter and grouping choice as the normal comparison endpoint,
		// with the same priority of number over desc over name.
		if (materialName != null) {
			List<String> stringList = StrUtil.isBlank(materialName)?new ArrayList<>():Arrays.asList(materialName.split(","));
			groupType = "materialName";
			map.put("materialName",stringList);

		}
		if (materialDesc != null) {
			List<String> stringList = StrUtil.isBlank(materialDesc)?new ArrayList<>():Arrays.asList(materialDesc.split(","));
			groupType = "materialDesc";
			map.put("materialDesc",stringList);
		}

		if (materialNumber != null) {
			List<String> stringList = StrUtil.isBlank(materialNumber)?new ArrayList<>():Arrays.asList(materialNumber.split(","));
			groupType = "materialNumber";
			map.put("materialNumber",stringList);

		}
		if (!CollectionUtils.isEmpty(map)){
			queryWrapper.and(q-> createQW(q,map));
		}
		// Only ladder-priced lines of this enquiry are read.
		queryWrapper.lambda()
				.eq(PurchaseEnquiryItemHis::getHeadId, request.getHeadId())
				.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.LADDER.getValue());
		List<PurchaseEnquiryItemHis> list = this.service.list(queryWrapper);
		// Groups by material plus quote round, or by name or description when groupType says so,
		// before initCompareMsg runs per group.
		Map<String, List<PurchaseEnquiryItemHis>> groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
		if ("materialName".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialName() + "_" + item.getQuoteCount()));
		}
		if ("materialDesc".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialDesc() + "_" + item.getQuoteCount()));
		}
		list.clear();
		for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
			//初始化基础比价数据
			this.service.initCompareMsg(dbHead,entry.getValue());
			list.addAll(entry.getValue());
		}
		Result<?> dbResult = Result.ok(list);
		DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
		// Rows must be translated before compareLadder runs, because the cast below expects
		// JSONObjects.
		dictTranslateAspect.dictTranslate(dbResult);
		List<JSONObject> dataList = (List<JSONObject>)dbResult.getResult();
		JSONObject jsonObject = new JSONObject();
		// Unlike the normal comparison, the response is the list that compareLadder returns rather
		// than the list passed in.
		List<JSONObject> jsonObjects = this.service.compareLadder(dataList, jsonObject);
		return Result.ok(jsonObjects);
	}

	@Operation(summary = "比价报表查询-阶梯比价", description = "比价报表查询-阶梯比价")
	@GetMapping(value = "/queryCompareLadderList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareLadderList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		// Supplier filter and visibility gate match the normal paged comparison.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		Page<PurchaseEnquiryItemHis> page = new Page<>(pageNo, pageSize);
		// Ladder rows are paged by the service from the head and supplier filter.
		IPage<JSONObject> result = this.service.queryCompareLadderList(dbHead,page,toElsAccountList);
		return Result.ok(result);
	}

	@Operation(summary = "比价报表查询-成本比价", description = "比价报表查询-成本比价")
	@PostMapping(value = "/queryCompareCostNewList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareCostNewList(@RequestBody PurchaseEnquiryItemHis request) {
		//询价头主键
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(request.getHeadId());
		// Same visibility gate as the other comparisons; hidden prices give a null payload.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		QueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new QueryWrapper<>();
		String materialNumber = request.getMaterialNumber();
		String materialName = request.getMaterialName();
		String materialDesc = request.getMaterialDesc();
		String groupType  = "materialNumber";
		Map<String,List<String>> map = new HashMap<>();
		// Same material filter and grouping priority as the normal and ladder endpoints.
		if (materialName != null) {
			List<String> stringList = StrUtil.isBlank(materialName)?new ArrayList<>():Arrays.asList(materialName.split(","));
			groupType = "materialName";
			map.put("materialName",stringList);

		}
		if (materialDesc != null) {
			List<String> stringList = StrUtil.isBlank(materialDesc)?new ArrayList<>():Arrays.asList(materialDesc.split(","));
			groupType = "materialDesc";
			map.put("materialDesc",stringList);
		}

		if (materialNumber != null) {
			List<String> stringList = StrUtil.isBlank(materialNumber)?new ArrayList<>():Arrays.asList(materialNumber.split(","));
			groupType = "materialNumber";
			map.put("materialNumber",stringList);

		}
		if (!CollectionUtils.isEmpty(map)){
			queryWrapper.and(q-> createQW(q,map));
		}
		// Only cost-priced lines of this enquiry are read.
		queryWrapper.lambda()
				.eq(PurchaseEnquiryItemHis::getHeadId, request.getHeadId())
				.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.COST.getValue());
		List<PurchaseEnquiryItemHis> list = this.service.list(queryWrapper);
		// Rows are grouped per material key and quote round so initCompareMsg sees one material in
		// one round at a time.
		Map<String, List<PurchaseEnquiryItemHis>> groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
		if ("materialName".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialName() + "_" + item.getQuoteCount()));
		}
		if ("materialDesc".equals(groupType)){
			groupItem = list.stream().collect(Collectors.groupingBy(item -> item.getMaterialDesc() + "_" + item.getQuoteCount()));
		}
		list.clear();
		for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
			//初始化基础比价数据
			this.service.initCompareMsg(dbHead,entry.getValue());
			list.addAll(entry.getValue());
		}
		Result<?> dbResult = Result.ok(list);
		DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
		dictTranslateAspect.dictTranslate(dbResult);
		List<JSONObject> dataList = (List<JSONObject>)dbResult.getResult();
		JSONObject jsonObject = new JSONObject();
		// The response is the list compareCost returns, built from the translated rows.
		List<JSONObject> jsonObjects = this.service.compareCost(dataList, jsonObject);
		return Result.ok(jsonObjects);
	}

	//每个非空字段生成一个 IN 条件，多个条件之间用 OR 连接
	public static <T> void createQW(QueryWrapper<T> qw, Map<String,List<String>> collect) {
        // index records whether a condition has been written yet. The first non-empty list opens a
        // nested group and each later one is joined with OR. For example, {materialName:[A,B],
        // materialNumber:[M1]} gives (material_name IN (A,B)) OR (material_number IN (M1)).
        // HashMap order decides which comes first; the result is the same either way.
        int index = 0;
		for (String key : collect.keySet()) {
			 List<String> strings = collect.get(key);
			// Empty lists, which come from blank fields, add no condition and do not advance
			// index.
			if (CollectionUtils.isEmpty(strings)){
				continue;
			}
			if (index ==0){
				// camelToUnderline turns the map key into the column name, so keys must match
				// entity field names.
				qw.nested(qw1->qw1.in(ConvertUtils.camelToUnderline(key), strings));
				index++;
			}else {
				qw.or(qw1->qw1.in(ConvertUtils.camelToUnderline(key), strings));
			}
		}
	}

	@Operation(summary = "比价报表查询-成本比价", description = "比价报表查询-成本比价")
	@GetMapping(value = "/queryCompareCostList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareCostList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		// Same supplier parsing and visibility gate as the other paged comparisons.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		Page<PurchaseEnquiryItemHis> page = new Page<>(pageNo, pageSize);
		// Cost rows are paged by the service.
		IPage<JSONObject> result = this.service.queryCompareCostList(dbHead,page,toElsAccountList);
		return Result.ok(result);
	}

    @Operation(summary = "比价报表查询-打包比价", description = "比价报表查询-打包比价")
	@GetMapping(value = "/queryCompareSupplierList")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareCostList(HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		// Hidden prices return a null payload here as well.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				return Result.ok(null);
			}
		}
		List<?> objects = this.service.queryCompareSupplierList(dbHead,toElsAccountList);
		return Result.ok(objects);
	}

	@Operation(summary = "比价报表最新一次报价数据查询", description = "比价报表最新一次报价数据查询")
	@GetMapping(value = "/queryCompareForLast")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public Result<?> queryCompareForLast(HttpServletRequest request) {
		//询价头主键
		String headId = request.getParameter("headId");
		String compare = request.getParameter("compare");
		// Comparison indicators are split on commas as in queryCompare; blank gives an empty list.
		List<String> compareList = StrUtil.isBlank(compare) ? new ArrayList<>() :Arrays.asList(compare.split(","));
		//报价供应商id
		String toElsAccount = request.getParameter("toElsAccount");
		List<String> toElsAccountList = StrUtil.isBlank(toElsAccount) ? new ArrayList<>() :Arrays.asList(toElsAccount.split(","));
		PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
		// Visibility rule and empty-shape result match queryCompare. Only the service call
		// differs, and it reports the latest quote only.
		if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())){
			boolean showPrice ="1".equals( dbHead.getSeePrice()) || "1".equals( dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime());
			if (!showPrice){
				JSONObject result  = new JSONObject();
				result.put("normalList",new ArrayList<>());
				result.put("ladderList",new ArrayList<>());
				result.put("costList",new ArrayList<>());
				result.put("supplierList",new ArrayList<>());
				return Result.ok(result);
			}
		}
		JSONObject result = this.service.queryCompareForLast(dbHead,compareList,toElsAccountList);
		return Result.ok(result);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("enquiry#purchaseEnquiryItemHis:queryById")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody  Map<String,Object> object) {
		// Export is handled by the base controller, using the given service class to build the
		// workbook from the posted criteria.
		return super.exportXls(request, object,PurchaseEnquiryItemHisExportServiceImpl.class);
	}

 }

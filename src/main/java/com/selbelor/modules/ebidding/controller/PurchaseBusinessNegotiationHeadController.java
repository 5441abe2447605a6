/*
 * REST endpoints for purchase-side business negotiation heads. Each endpoint except the paged list
 * makes one call to PurchaseBusinessNegotiationHeadService or
 * PurchaseBusinessNegotiationRoundsService and wraps the outcome in Result. The list pages the
 * head table, copies the records to VOs, and loads the rounds for just those head ids in one call.
 * It then gives each VO the quote end time and bid opening time of its highest-numbered round, and
 * rebuilds a page around the VOs with the original paging figures.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationRoundsService;
import com.selbelor.modules.ebidding.vo.PurchaseBusinessNegotiationHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商务谈判采购头表
 */
@RestController
@RequestMapping("/ebidding/purchaseBusinessNegotiationHead")
@Api(tags="商务谈判头信息")
public class PurchaseBusinessNegotiationHeadController extends BaseController<PurchaseBusinessNegotiationHead, PurchaseBusinessNegotiationHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseBusinessNegotiationHeadController.class);

	@Autowired
	private PurchaseBusinessNegotiationHeadService purchaseBusinessNegotiationHeadService;

	@Autowired
	private PurchaseBusinessNegotiationRoundsService purchaseBusinessNegotiationRoundsService;

	/**
	 * 分页列表查询
	 * @param purchaseBusinessNegotiationHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(
		PurchaseBusinessNegotiationHead purchaseBusinessNegotiationHead,
		@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
		@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
		HttpServletRequest req) {

		// The filter is built from both the bound entity fields and the raw request parameter map.
		QueryWrapper<PurchaseBusinessNegotiationHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBusinessNegotiationHead, req.getParameterMap());
		Page<PurchaseBusinessNegotiationHead> page = new Page<PurchaseBusinessNegotiationHead>(pageNo, pageSize);
		IPage<PurchaseBusinessNegotiationHead> pageList = purchaseBusinessNegotiationHeadService.page(page, queryWrapper);

		// An empty page goes back as is, and the rounds lookup is skipped.
		if(CollectionUtil.isEmpty(pageList.getRecords())) {
			return Result.ok(pageList);
		}

		// 获取头id
		List<PurchaseBusinessNegotiationHeadVO> headList = SysUtil.copyProperties(pageList.getRecords(),PurchaseBusinessNegotiationHeadVO.class);
		// Only heads on the current page are enriched, so the rounds query covers at most pageSize
		// ids, 10 by default.
		List<String> headIdList = headList.stream().map(x -> x.getId()).collect(Collectors.toList());

		// 通过headId 找到所有轮次信息
		List<PurchaseBusinessNegotiationRounds> roundsAllList = purchaseBusinessNegotiationRoundsService.selectByMainIdList(headIdList);
		// When none of the page's heads has rounds, the entity page is returned instead of VOs, so
		// callers see the unenriched records.
		if(CollectionUtil.isEmpty(roundsAllList)) {
			return Result.ok(pageList);
		}

		// 根据头id-> 轮次List Map
		Map<String, List<PurchaseBusinessNegotiationRounds>> roundsListMap = roundsAllList.stream().collect(Collectors.groupingBy(x -> x.getHeadId()));

		// 设置最大轮次的 报价截止时间和开标时间
		headList.forEach(x -> {
			// Heads without rounds are left without the round times set here.
			if(!roundsListMap.containsKey(x.getId())) {
				return;
			}
			List<PurchaseBusinessNegotiationRounds> roundsList = roundsListMap.get(x.getId());

			// 获取最后一轮
			PurchaseBusinessNegotiationRounds maxRounds = roundsList.stream().max(Comparator.comparing(x1 -> Integer.parseInt(x1.getRounds()))).orElseGet(null);

			if(Objects.isNull(maxRounds)) {
				return;
			}

			x.setQuoteEndTime(maxRounds.getQuoteEndTime());
			x.setOpenBidTime(maxRounds.getOpenBidTime());
		});

		// A new Page takes the original total, pages, current and size, so the paging controls
		// stay the same while the records switch to the enriched VOs.
		IPage<PurchaseBusinessNegotiationHeadVO> newPageList = new Page<>();
		newPageList.setRecords(headList);
		newPageList.setTotal(pageList.getTotal());
		newPageList.setPages(pageList.getPages());
		newPageList.setCurrent(pageList.getCurrent());
		newPageList.setSize(pageList.getSize());

		return Result.ok(newPageList);
	}

	@AutoLog("商务谈判采购头表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseBusinessNegotiationHeadVO headVO) {
		// The response returns the same VO object that saveMain received, so any values the
		// service sets on it appear to the caller.
		purchaseBusinessNegotiationHeadService.saveMain(headVO);
		return Result.ok(headVO);
	}

	@AutoLog("商务谈判采购头表-重报价")
	@ApiOperation(value="重报价", notes="重报价")
	@PostMapping(value = "/reQuote")
	public Result<?> reQuote(@RequestBody List<BusinessNegotiationRoundsSupplier> supplierList) {
		// Re-quoting works on a list of round supplier rows, not on a head id.
		purchaseBusinessNegotiationHeadService.reQuote(supplierList);
		return Result.ok();
	}

	@AutoLog("商务谈判采购轮次-开标")
	@ApiOperation(value="轮次-开标", notes="轮次-开标")
	@GetMapping(value = "/openBid")
	public Result<?> openBid(@RequestParam(name="id")String id) {
		// Bid opening goes to the rounds service rather than the head service.
		purchaseBusinessNegotiationRoundsService.openBid(id);
		return Result.ok();
	}

	@AutoLog("商务谈判采购头-结束")
	@ApiOperation(value="商务谈判采购头-结束", notes="商务谈判采购头-结束")
	@GetMapping(value = "/end")
	public Result<?> end(@RequestParam(name="id")String id) {
		purchaseBusinessNegotiationHeadService.end(id);
		return Result.ok();
	}


	@AutoLog("商务谈判采购头表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseBusinessNegotiationHeadVO headVO) {
		purchaseBusinessNegotiationHeadService.updateMain(headVO);
		// Edit and publish both answer with commonSuccessResult(3), and the two delete endpoints
		// with commonSuccessResult(4).
		return commonSuccessResult(3);
	}


	@AutoLog("商务谈判采购头表-发布")
	@ApiOperation(value="发布", notes="发布")
	@GetMapping(value = "/publish")
	public Result<?> publish(@RequestParam(name="id")String id) {
		purchaseBusinessNegotiationHeadService.publish(id);
		return commonSuccessResult(3);
	}

	@AutoLog("商务谈判采购头表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseBusinessNegotiationHeadService.delPurchaseBusinessNegotiationHead(id);
		return commonSuccessResult(4);
	}

	@AutoLog("商务谈判采购头表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is split on commas without trimming, so "a,b" gives [a, b] while "a, b" gives [a, "
		// b"].
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseBusinessNegotiationHeadService.delBatchPurchaseBusinessNegotiationHead(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns the VO assembled by the service rather than the bare entity.
		PurchaseBusinessNegotiationHeadVO purchaseBusinessNegotiationHeadVO = purchaseBusinessNegotiationHeadService.getHeadVOById(id);
		return Result.ok(purchaseBusinessNegotiationHeadVO);
	}

}

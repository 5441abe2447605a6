/*
 * REST endpoints for supplier-side business negotiation heads. The paged list pages
 * SaleBusinessNegotiationHead records and copies them to VOs. It loads the rounds for those head
 * ids through SaleBusinessNegotiationRoundsService and stamps each VO with the quote end time and
 * bid opening time of its highest-numbered round. Quote, save and query by id each make one call
 * to SaleBusinessNegotiationHeadService.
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
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.SaleBusinessNegotiationRoundsService;
import com.selbelor.modules.ebidding.vo.SaleBusinessNegotiationHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 商务谈判销售头表
 */
@RestController
@RequestMapping("/ebidding/saleBusinessNegotiationHead")
@Api(tags="商务谈判头信息")
public class SaleBusinessNegotiationHeadController extends BaseController<SaleBusinessNegotiationHead, SaleBusinessNegotiationHeadService> {

	private static final Logger log = LoggerFactory.getLogger(SaleBusinessNegotiationHeadController.class);

	@Autowired
	private SaleBusinessNegotiationHeadService saleBusinessNegotiationHeadService;

	@Autowired
	private SaleBusinessNegotiationRoundsService saleBusinessNegotiationRoundsService;

	/**
	 * 分页列表查询
	 * @param saleBusinessNegotiationHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(
			SaleBusinessNegotiationHead saleBusinessNegotiationHead,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {

		// Filtering combines the bound entity fields with the request parameter map before paging.
		QueryWrapper<SaleBusinessNegotiationHead> queryWrapper = QueryGenerator.initQueryWrapper(saleBusinessNegotiationHead, req.getParameterMap());
		Page<SaleBusinessNegotiationHead> page = new Page<SaleBusinessNegotiationHead>(pageNo, pageSize);
		IPage<SaleBusinessNegotiationHead> pageList = saleBusinessNegotiationHeadService.page(page, queryWrapper);


		// An empty page skips the rounds lookup and is returned unchanged.
		if(CollectionUtil.isEmpty(pageList.getRecords())) {
			return Result.ok(pageList);
		}

		// 获取头id
		List<SaleBusinessNegotiationHeadVO> headList = SysUtil.copyProperties(pageList.getRecords(),SaleBusinessNegotiationHeadVO.class);
		// These ids, limited to the current page, are the only heads whose rounds are fetched.
		List<String> headIdList = headList.stream().map(x -> x.getId()).collect(Collectors.toList());

		// 通过headId 找到所有轮次信息
		List<SaleBusinessNegotiationRounds> roundsAllList = saleBusinessNegotiationRoundsService.selectByMainIdList(headIdList);
		// With no rounds for any head on the page, the response holds entity records rather than
		// VOs.
		if(CollectionUtil.isEmpty(roundsAllList)) {
			return Result.ok(pageList);
		}

		// 根据头id-> 轮次List Map
		Map<String, List<SaleBusinessNegotiationRounds>> roundsListMap = roundsAllList.stream().collect(Collectors.groupingBy(x -> x.getHeadId()));

		// 设置最大轮次的 报价截止时间和开标时间
		headList.forEach(x -> {
			// A head with no rounds keeps its VO without the round times being set.
			if(!roundsListMap.containsKey(x.getId())) {
				return;
			}
			List<SaleBusinessNegotiationRounds> roundsList = roundsListMap.get(x.getId());

			// 获取最后一轮
			SaleBusinessNegotiationRounds maxRounds = roundsList.stream().max(Comparator.comparing(x1 -> Integer.parseInt(x1.getRounds()))).orElseGet(null);

			if(Objects.isNull(maxRounds)) {
				return;
			}

			x.setQuoteEndTime(maxRounds.getQuoteEndTime());
			x.setOpenBidTime(maxRounds.getOpenBidTime());
		});

		// The rebuilt page reuses the original total, pages, current and size, so only the record
		// type changes.
		IPage<SaleBusinessNegotiationHeadVO> newPageList = new Page<>();
		newPageList.setRecords(headList);
		newPageList.setTotal(pageList.getTotal());
		newPageList.setPages(pageList.getPages());
		newPageList.setCurrent(pageList.getCurrent());
		newPageList.setSize(pageList.getSize());

		return Result.ok(newPageList);
	}

	@AutoLog("商务谈判头信息-报价")
	@ApiOperation(value="报价", notes="报价")
	@PostMapping(value = "/quote")
	public Result<?> quote(@RequestBody SaleBusinessNegotiationHeadVO headVO) {
		// Quote and save each pass the whole VO to their own service method, and both return an
		// empty Result.ok.
		saleBusinessNegotiationHeadService.quote(headVO);
		return Result.ok();
	}

	@AutoLog("商务谈判头信息-保存")
	@ApiOperation(value="保存", notes="保存")
	@PostMapping(value = "/save")
	public Result<?> save(@RequestBody SaleBusinessNegotiationHeadVO headVO) {
		saleBusinessNegotiationHeadService.saveMain(headVO);
		return Result.ok();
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
		// The service assembles the VO returned for this id.
		SaleBusinessNegotiationHeadVO headVO = saleBusinessNegotiationHeadService.getHeadVOById(id);
		return Result.ok(headVO);
	}

}

/*
 * Exposes HTTP endpoints for listing, adding, editing, freezing, thawing, charging against and
 * reading talent order vouchers, handing all write logic to TopmanOrderVoucherService. The list
 * and tab-count queries both build a MyBatis-Plus QueryWrapper from the bound entity plus the raw
 * request parameters, then limit it to the current tenant's els_account. The tab-count endpoint
 * joins grouped database counts with the moveType dictionary fetched over RPC, so the tabs follow
 * the dictionary's items.
 */
package com.selbelor.modules.popularize.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import com.selbelor.modules.popularize.service.TopmanOrderVoucherService;
import com.selbelor.modules.popularize.vo.TopmanOrderVoucherVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人订单交付流水凭证
 */
@Api(tags="达人订单交付流水凭证")
@RestController
@RequestMapping("/popularize/topmanOrderVoucher")
public class TopmanOrderVoucherController extends BaseController<TopmanOrderVoucher, TopmanOrderVoucherService> {

	@Autowired
	private TopmanOrderVoucherService topmanOrderVoucherService;

	/**
	 * Remote base service, used only for the moveType dictionary lookup in the tab counts.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "cooperativeExtension")
	public Result<?> queryPageList(TopmanOrderVoucher topmanOrderVoucher, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// QueryGenerator derives the filters from the bound entity and the request parameter map.
		QueryWrapper<TopmanOrderVoucher> queryWrapper = QueryGenerator.initQueryWrapper(topmanOrderVoucher, req.getParameterMap());
		Page<TopmanOrderVoucher> page = new Page<TopmanOrderVoucher>(pageNo, pageSize);
		// Added after the generated conditions, so every page is limited to the caller's tenant
		// whatever filters the request supplied.
		queryWrapper.eq("els_account",getTenantId());
		// pageNo and pageSize default to 1 and 10; the page object carries both and receives the
		// total count on return.
		IPage<TopmanOrderVoucher> pageList = topmanOrderVoucherService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * @Description: 达人订单交付流水凭证-添加
	 */
	@AutoLog(value = "达人订单交付流水凭证-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TopmanOrderVoucher topmanOrderVoucher) {
		// The same instance passed to the service is returned, so any fields the service sets on
		// it appear in the response.
		topmanOrderVoucherService.saveTopmanOrderVoucher(topmanOrderVoucher);
		return Result.ok(topmanOrderVoucher);
	}
	
	/**
	 * @Description: 达人订单交付流水凭证-编辑
	 */
	@AutoLog(value = "达人订单交付流水凭证-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TopmanOrderVoucher topmanOrderVoucher) {
		topmanOrderVoucherService.updateTopmanOrderVoucher(topmanOrderVoucher);
		return commonSuccessResult(3);
	}
	/**
	 * @Description: 达人订单交付流水凭证-冻结
	 */
	@AutoLog(value = "达人订单交付流水凭证-冻结")
	@ApiOperation(value = "冻结", notes = "冻结")
	@GetMapping(value = "/frozen")
	public Result<?> frozen(@RequestParam(name = "id") String id) {
		// Freezing and thawing only forward the id; the state change itself happens in the
		// service.
		topmanOrderVoucherService.frozenTopmanOrderVoucher(id);
		return commonSuccessResult(3);
	}
	/**
	 * @Description: 达人订单交付流水凭证-解冻
	 */
	@AutoLog(value = "达人订单交付流水凭证-解冻")
	@ApiOperation(value = "解冻", notes = "解冻")
	@GetMapping(value = "/thaw")
	public Result<?> thaw(@RequestParam(name = "id") String id) {
		topmanOrderVoucherService.thawTopmanOrderVoucher(id);
		return commonSuccessResult(3);
	}
	/**
	 * @Description: 达人订单交付流水凭证-冲销
	 */
	@AutoLog(value = "达人订单交付流水凭证-冲销")
	@ApiOperation(value = "冲销", notes = "冲销")
	@GetMapping(value = "/chargeAgainst")
	public Result<?> chargeAgainst(@RequestParam(name = "id") String id,@RequestParam(name = "quantity") BigDecimal quantity) {
		// Both id and quantity are required request parameters; a missing or non-numeric quantity
		// is rejected by Spring before the service is called.
		topmanOrderVoucherService.chargeAgainstTopmanOrderVoucher(id,quantity);
		return commonSuccessResult(3);
	}

	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		TopmanOrderVoucher topmanOrderVoucher = topmanOrderVoucherService.getById(id);
		TopmanOrderVoucherVO topmanOrderVoucherVO = new TopmanOrderVoucherVO();
		BeanUtils.copyProperties(topmanOrderVoucher,topmanOrderVoucherVO);
		// The detail view also lists every voucher sharing this voucher number, which can include
		// the requested one itself.
		List<TopmanOrderVoucher> topmanOrderVoucherList = topmanOrderVoucherService.selectByVoucherNum(topmanOrderVoucher.getVoucherNum());
		topmanOrderVoucherVO.setTopmanOrderVoucherList(topmanOrderVoucherList);
		return Result.ok(topmanOrderVoucherVO);
	}

	/**
	 * 列表页标签数量查询
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "cooperativeExtension")
	public Result<?> queryTabsCount(TopmanOrderVoucher topmanOrderVoucher, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<TopmanOrderVoucher> queryWrapper = QueryGenerator.initQueryWrapper(topmanOrderVoucher, req.getParameterMap());
		// count(0) is aliased to participateQuantity so each group's row count is mapped into that
		// entity field, leaving moveType and the count as the only selected values.
		queryWrapper.select("move_type", "count(0) as participateQuantity");
		// Counts are limited to the tenant taken from TenantContext.
		queryWrapper.lambda().eq(TopmanOrderVoucher::getElsAccount, TenantContext.getTenant());
		queryWrapper.groupBy("move_type");
		List<TopmanOrderVoucher> list = topmanOrderVoucherService.list(queryWrapper);
		// groupBy makes move_type unique per row, which keeps toMap from failing on duplicate
		// keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(TopmanOrderVoucher::getMoveType, TopmanOrderVoucher::getParticipateQuantity));
		// 全部标签
		Integer all = 0;
		// The all tab sums every group, including move types absent from the dictionary; groups
		// A=3 and B=5 give all=8 even if only A is a dictionary item.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The all tab is added first with a null value, ahead of one tab per dictionary item.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "moveType", null, all));
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("moveType",TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// Dictionary values with no rows get 0; with groups A=3, B=5 and dictionary items A
			// and C, the tabs read A=3 and C=0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "moveType", status.getValue(), total));
		}
		return Result.ok(result);
	}
}

/*
 * REST endpoints for sales bidding line history records, each guarded by a Shiro permission from
 * the sales bidding head. The paged list builds its filter from the bound entity and the request
 * parameters and pages through the history service. The two lobby endpoints first load the bidding
 * head by id, limited to the current tenant's account, and fail if it is absent. They then pass
 * that head to the history service, which returns the list of history rows.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售竞价行历史
 */
@Tag(name = "销售竞价行历史")
@RestController
@RequestMapping({"/ebidding/ebiddingSaleItemHis"})
public class SaleEbiddingItemHisController extends BaseController<SaleEbiddingItemHis, SaleEbiddingItemHisService>{

	// History service; it serves the paged list and both lobby queries, which take the loaded head
	// as input.
	@Autowired
	private SaleEbiddingItemHisService saleEbiddingItemHisService;

	// Head service, used only to load and tenant-check the bidding head before any lobby history
	// is read.
	@Autowired
	private SaleEbiddingHeadService saleEbiddingHeadService;
	
	/**
	 * 分页列表查询
	 * @param ebiddingSaleItemHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询",description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ebidding#saleEbiddingHead:list")
	public Result<?> queryPageList(SaleEbiddingItemHis ebiddingSaleItemHis,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Conditions come from the fields bound onto the entity plus the raw query parameters, so
		// filters are whatever the caller sends.
		QueryWrapper<SaleEbiddingItemHis> queryWrapper = QueryGenerator.initQueryWrapper(ebiddingSaleItemHis, req.getParameterMap());
		// The page number starts at 1; with no parameters this is page 1 of 10 rows.
		Page<SaleEbiddingItemHis> page = new Page<SaleEbiddingItemHis>(pageNo, pageSize);
		// The page object holds both the paging input and, after the call, the rows and total.
		IPage<SaleEbiddingItemHis> pageList = saleEbiddingItemHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 通过头Id查询竞价大厅历史报价信息
	 * @param id 头id
	 * @return
	 */
	@Operation(summary = "通过头id查询竞价大厅历史报价信息",description = "通过头id查询竞价大厅历史报价信息")
	@GetMapping(value = "/queryBidLobbyDetail")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	public Result<?> queryBidLobbyDetail(@RequestParam (name = "id") String id, @RequestParam (name = "itemNumber") String itemNumber) {
		// Matching on both id and the current tenant account means a head from another tenant is
		// treated the same as a missing one.
		SaleEbiddingHead dbHead = saleEbiddingHeadService.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// A null head throws IllegalArgumentException with the translated "data does not exist"
		// message, so the service below never sees null.
		Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        // itemNumber is a required parameter but may be blank. A blank or whitespace value keeps
        // the head's stored current item, while a value such as "2" overrides it. The change is
        // made only on the loaded object, and this method does not save it.
        dbHead.setCurrentItemNumber(StrUtil.isBlank(itemNumber) ? dbHead.getCurrentItemNumber() : itemNumber);
		// The service reads the item to look up from the head's current item number, which is why
		// the override above must come first.
		List<SaleEbiddingItemHis> list = saleEbiddingItemHisService.queryBidLobbyDetail(dbHead);
		return Result.ok(list);
	}

	/**
	 * 日式/荷式竞价大厅报价列表查询
	 * @param headId
	 * @param itemNumber
	 * @return
	 */
	@Operation(summary = "日式/荷式竞价大厅报价列表查询",description = "日式/荷式竞价大厅报价列表查询")
	@GetMapping(value = "/queryQuoteDetail")
	@RequiresPermissions("ebidding#saleEbiddingHead:queryById")
	public Result<?> queryQuoteDetail(@RequestParam (name = "headId") String headId, @RequestParam (name = "itemNumber") String itemNumber) {
		// Same tenant-limited head lookup as the lobby detail endpoint, here keyed by the headId
		// parameter.
		SaleEbiddingHead dbHead = saleEbiddingHeadService.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headId).eq("els_account", TenantContext.getTenant()));
		// Stops with the translated "data does not exist" error before any quote rows are read.
		Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
		// Unlike the lobby detail, itemNumber is passed through unchanged, so a blank value is not
		// replaced by the head's current item.
		List<SaleEbiddingItemHis> list = saleEbiddingItemHisService.queryQuoteDetail(dbHead, itemNumber);
		return Result.ok(list);
	}


}

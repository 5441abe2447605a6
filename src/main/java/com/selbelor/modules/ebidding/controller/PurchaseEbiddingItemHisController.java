/*
 * Serves read-only views of bidding item history: a paged list, the bid-lobby history for one
 * item, the quote settings for one item and account, and an Excel export. The lobby and
 * quote-settings endpoints first load the bidding head by id within the current tenant, then pass
 * that head to service methods. Lobby history is withheld while the bidding is still open, unless
 * the purchaser display settings include name, rank and price.
 */
package com.selbelor.modules.ebidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.excel.PurchaseEbiddingItemHisExportServiceImpl;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购竞价行历史
 */
@Slf4j
@Tag(name="采购竞价行历史")
@RestController
@RequestMapping("/ebidding/purchaseEbiddingItemHis")
public class PurchaseEbiddingItemHisController extends BaseController<PurchaseEbiddingItemHis, PurchaseEbiddingItemHisService> {

	/**
	 * Used to load the bidding head, always scoped to the current tenant's els_account.
	 */
	@Autowired
	private PurchaseEbiddingHeadService purchaseEbiddingHeadService;


	@Resource
	private PurchaseEbiddingItemService purchaseEbiddingItemService;


	/**
	 * 	分页列表查询
	 *
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseEbiddingItemHis itemHis,
		@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		//构造分页参数
		QueryWrapper<PurchaseEbiddingItemHis> queryWrapper = QueryGenerator.initQueryWrapper(itemHis, req.getParameterMap());
		// pageNo is 1-based; the defaults return the first ten rows.
		Page<PurchaseEbiddingItemHis> page = new Page<PurchaseEbiddingItemHis>(pageNo, pageSize);
		// Paging goes through the service's own pageItemHis, using the wrapper built from the
		// entity and the request parameters.
		IPage<PurchaseEbiddingItemHis> pageList = service.pageItemHis(page,queryWrapper);
		return Result.ok(pageList);
	}


    @Operation(summary = "英式竞价大厅历史报价信息", description = "英式竞价大厅历史报价信息")
    @GetMapping("/queryBidLobbyDetail")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id ,@RequestParam(name = "itemNumber") String itemNumber) {
        // The head is looked up by id and the current tenant, so another tenant's id finds
        // nothing.
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // A null purchaseShow becomes empty, which makes every contains check below false.
        String purchaseShow = dbHead.getPurchaseShow() == null ? "" : dbHead.getPurchaseShow();
        // These statuses count as the bidding still being open; any other status skips the
        // visibility check.
        List<String> statusList = Arrays.asList(EbiddingStatusEnum.NEW.getValue(), EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.BIDDING.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // purchaseShow is matched by substring. For example, status BIDDING with only rank and
        // price set returns null data, while any status outside the list returns the history
        // regardless of purchaseShow.
        if(statusList.contains(dbHead.getEbiddingStatus()) && !(purchaseShow.contains(EbiddingShowEnum.NAME.getValue()) && purchaseShow.contains(EbiddingShowEnum.RANK.getValue()) && purchaseShow.contains(EbiddingShowEnum.PRICE.getValue()))){
            // Result.ok with null data tells the caller there is nothing to show, rather than
            // returning an error.
            return Result.ok(null);
        }
        // The full head is passed along with the item number so the service can use the head's
        // fields.
        List<PurchaseEbiddingItemHis> list = service.queryBidLobbyDetail(dbHead,itemNumber);
        return Result.ok(list);
    }

    /**
     * Covers the Japanese and Dutch bidding lobby and needs the queryQuoteSite permission.
     */
    @Operation(summary = "日式/荷式-竞价大厅查询报价设置", description = "日式/荷式-竞价大厅查询报价设置")
    @GetMapping("/queryQuoteSite")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryQuoteSite")
    public Result<?> queryQuoteSite(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber, @RequestParam(name = "toElsAccount") String toElsAccount) {
        // Same tenant-scoped head lookup as the lobby detail, but with no status or visibility
        // check.
        PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // itemNumber and toElsAccount are passed through unchanged with the head.
        List<PurchaseEbiddingItemHis> list = service.queryQuoteSite(dbHead,itemNumber,toElsAccount);
        return Result.ok(list);
    }

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PostMapping(value = "/exportXls")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export is delegated to BaseController, with the posted map supplying the export
		// parameters and the export service class chosen here.
		return super.exportXls(request, object, PurchaseEbiddingItemHisExportServiceImpl.class);
	}

}

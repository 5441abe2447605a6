/*
 * Exposes REST endpoints for quota protocol heads and their item rows: paged listing, add, submit,
 * cancel, copy, edit, single and batch delete, lookup with items, and per-status counts for tabs.
 * Each write endpoint copies the posted VO's head fields onto a fresh entity and hands it,
 * together with the VO's item list, to the head service, which does the persisting. Lookups by id
 * filter on both id and the current tenant account. Listing and counts build their filter from the
 * request through QueryGenerator. submit reuses queryById so it returns the stored state after
 * submission.
 */
package com.selbelor.modules.quotaProcotol.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 配额协议头
 */
@RestController
@RequestMapping("/quotaProcotol/purchaseQuotaProtocolHead")
@Api(tags="配额协议头")
@BusinessModule(module = "quotaProcotol")
public class PurchaseQuotaProtocolHeadController extends BaseController<PurchaseQuotaProtocolHead, PurchaseQuotaProtocolHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseQuotaProtocolHeadController.class);
	@Autowired
	private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
	@Autowired
	private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;

	 /**
	  * This service is used only to load the status dictionary in queryTabsCount.
	  */
	 @Resource
	 private InvokeBaseRpcService baseRpcService;
	/**
	 * 分页列表查询
	 * @param purchaseQuotaProtocolHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The conditions come from the fields bound onto the entity plus the raw request
		// parameters.
		QueryWrapper<PurchaseQuotaProtocolHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQuotaProtocolHead, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10 when the request omits them.
		Page<PurchaseQuotaProtocolHead> page = new Page<PurchaseQuotaProtocolHead>(pageNo, pageSize);
		IPage<PurchaseQuotaProtocolHead> pageList = purchaseQuotaProtocolHeadService.page(page, queryWrapper);
		
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		// Spring's BeanUtils copies matching properties only. The item list stays on the VO and is
		// passed to the service separately.
		BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
		purchaseQuotaProtocolHeadService.saveMain(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
		// The entity returned is the one passed to saveMain, so any values the service set on it
		// appear in the response.
		return Result.ok(purchaseQuotaProtocolHead);
	}
	/**
	 * 提交
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	public Result<?> submit(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
		purchaseQuotaProtocolHeadService.submit(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
		// The id is read after submit so that an id the service assigns during submission is
		// picked up. queryById then reloads the head and its items under the current tenant.
		String id = purchaseQuotaProtocolHead.getId();
		return this.queryById(id);
	}
	/**
	 * 作废
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "作废")
	@ApiOperation(value="作废", notes="作废")
	@PostMapping(value = "/cancel")
	public Result<?> cancel(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
		// The item list is passed along with the head, as in the other write endpoints.
		purchaseQuotaProtocolHeadService.cancel(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
		return Result.ok(purchaseQuotaProtocolHead);
	}
	/**
	 * 复制
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "复制")
	@ApiOperation(value="复制", notes="复制")
	@PostMapping(value = "/copyDocument")
	public Result<?> copyDocument(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
		// The response is the entity that was handed to copyDocument, not a reloaded record.
		purchaseQuotaProtocolHeadService.copyDocument(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
		return Result.ok(purchaseQuotaProtocolHead);
	}
	/**
	 * 编辑
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
		purchaseQuotaProtocolHeadService.updateMain(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
		// Returns no entity, only the base controller's shared success result.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion is delegated to the service by id alone.
		purchaseQuotaProtocolHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule ="配额协议头",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated string: "a,b,c" becomes [a, b, c]. No trimming is done, so "a,
		// b" yields " b" with a leading space.
		purchaseQuotaProtocolHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The match is on both id and the current tenant, so a head belonging to another tenant
		// makes getOne return null.
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = purchaseQuotaProtocolHeadService.getOne(new QueryWrapper<PurchaseQuotaProtocolHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = new PurchaseQuotaProtocolHeadVO();
		BeanUtils.copyProperties(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadVO);
		// Items are loaded by the same id and attached to the VO.
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.selectByMainId(id);
		purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(purchaseQuotaProtocolItemList);
		return Result.ok(purchaseQuotaProtocolHeadVO);
	}

	/**
	 * 通过配额协议头id查询配额协议行
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过配额协议头id查询配额协议行", notes="通过配额协议头id查询配额协议行")
	@GetMapping(value = "/queryPurchaseQuotaProtocolItemByMainId")
	public Result<?> queryPurchaseQuotaProtocolItemListByMainId(@RequestParam(name="id") String id) {
		PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = purchaseQuotaProtocolHeadService.getOne(new QueryWrapper<PurchaseQuotaProtocolHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// A missing head, including one owned by another tenant, yields an empty list rather than
		// an error, and items are read only after this check passes.
		if (purchaseQuotaProtocolHead == null) {
			return Result.ok(new ArrayList<PurchaseQuotaProtocolItem>());
		}
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.selectByMainId(id);
		return Result.ok(purchaseQuotaProtocolItemList);
	}
	 /**
	  * 配合Tab切换的分类统计接口
	  * @param purchaseQuotaProtocolHead
	  * @param req
	  * @return
	  */
	 @GetMapping(value = "/counts")
	 public Result<?> queryTabsCount(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
									 HttpServletRequest req) {
		 List<CountVO> result = new ArrayList<>();
		 QueryWrapper<PurchaseQuotaProtocolHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQuotaProtocolHead, req.getParameterMap());

		 // Selects only the status and a count per status group. The count is aliased to
		 // participateQuantity so it maps onto that entity property.
		 queryWrapper.select("document_status", "count(0) as participateQuantity");
		 queryWrapper.groupBy("document_status");
		 List<PurchaseQuotaProtocolHead> list = service.list(queryWrapper);
		 //全部的数量
		 Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProtocolHead::getParticipateQuantity));
		 Integer all=0;
		 //合计
		 for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
			 // The all-tab total sums every group, including statuses missing from the dictionary.
			 // For example, counts A=3 and B=5 give 8.
			 all = all+entry.getValue();
		 }
		 // The all tab is added first, with field documentStatus and a null value, ahead of the
		 // per-status tabs.
		 result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
		 // The status tabs follow the order of the quotaProcoltolStatus dictionary for the current
		 // tenant.
		 List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("quotaProcoltolStatus", TenantContext.getTenant());
		 for (DictDTO status:srmRectificationAppealStatus) {
			 // A dictionary status with no rows shows a count of 0 instead of being left out.
			 Integer total= countMap.get(status.getValue())==null?0: countMap.get(status.getValue());
			 result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
		 }
		 return Result.ok(result);
	 }
}

/*
 * REST endpoints for buyer-side MCD collection records: paged listing, creation, editing,
 * publishing, deletion, confirmation, refusal, invalidation, a detail view and per-status tab
 * counts. Most endpoints copy or pass the request body to PurchaseMcdCollectService and wrap the
 * outcome in Result. queryById builds the view from three sources: the main record, its detail
 * rows, and attachments fetched over RPC. From the detail rows it also derives a REACH subset:
 * rows whose ppm weight exceeds 1000 and whose CAS number the system REACH list holds.
 * queryTabsCount loads only the status column of matching rows and tallies them in memory against
 * the tenant's status dictionary.
 */
package com.selbelor.modules.mcd.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;
import com.selbelor.modules.mcd.service.PurchaseMcdCollectService;
import com.selbelor.modules.mcd.service.PurchaseMcdDetailService;
import com.selbelor.modules.mcd.service.SaleMcdDetailService;
import com.selbelor.modules.mcd.vo.PurchaseMcdCollectVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: MCD资料收集单
 */
@RestController
@RequestMapping("/mcdcollect/purchaseMcdCollect")
@Api(tags = "MCD资料收集单")
public class PurchaseMcdCollectController extends BaseController<PurchaseMcdCollect, PurchaseMcdCollectService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMcdCollectController.class);
    
    /**
     * Main-record service used by most endpoints; queryTabsCount uses the inherited service field
     * instead.
     */
    @Autowired
    private PurchaseMcdCollectService purchaseMcdCollectService;
    
    @Autowired
    private PurchaseMcdDetailService purchaseMcdDetailService;
    
    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
    
    /**
     * Used here only to look up which CAS numbers appear in the system REACH list.
     */
    @Resource
    private SaleMcdDetailService saleMcdDetailService;

    /**
     * Source of the tenant's status dictionary for queryTabsCount.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseMcdCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("gpmManagement#PurchaseMcdCollect:list")
	
	public Result<?> queryPageList(PurchaseMcdCollect purchaseMcdCollect,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity fields and the raw request parameters; pageNo
		// defaults to 1 and pageSize to 10.
		QueryWrapper<PurchaseMcdCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMcdCollect, req.getParameterMap());
		Page<PurchaseMcdCollect> page = new Page<PurchaseMcdCollect>(pageNo, pageSize);
		IPage<PurchaseMcdCollect> pageList = purchaseMcdCollectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseMcdCollectPage
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("gpmManagement#PurchaseMcdCollect:add")
    
	public Result<?> add(@RequestBody PurchaseMcdCollectVO purchaseMcdCollectPage) {
	    PurchaseMcdCollect purchaseMcdCollect = new PurchaseMcdCollect();
		// Only same-named properties are copied from the VO onto a fresh entity, and saveMain
		// receives just that entity.
		BeanUtils.copyProperties(purchaseMcdCollectPage, purchaseMcdCollect);
		Boolean isSuccess = purchaseMcdCollectService.saveMain(purchaseMcdCollect);
		// A false result from saveMain is answered with error code 10086 and the translated
		// supplier-not-found message. On success the response holds the same instance passed to
		// saveMain, so the caller sees any values saveMain set on it.
		if(isSuccess){
            return Result.ok(purchaseMcdCollect);
        }else {
            return Result.error(10086, I18nUtil.translate("i18n_alert_LYuRdXWVKHnRIcLDRQXjRdXNAJju_ae2c2ef5","未找到供应商，请联系CEG维护制造商的供应商品类资源池"));
        }
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseMcdCollect
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("gpmManagement#PurchaseMcdCollect:edit")
    
	public Result<?> edit(@RequestBody PurchaseMcdCollect purchaseMcdCollect) {
		// The boolean from updateById is not checked, so the response is always
		// commonSuccessResult(3).
		purchaseMcdCollectService.updateById(purchaseMcdCollect);
		return this.commonSuccessResult(3);
	}

	/**
	 * 发布
	 * @param purchaseMcdCollectList
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:submit")

	public Result<?> publish(@RequestBody List<PurchaseMcdCollect> purchaseMcdCollectList) {
		// Records are published one at a time in list order, and an exception from any call ends
		// the loop before the success result. An empty list publishes nothing yet still returns
		// success.
		for (PurchaseMcdCollect purchaseMcdCollect : purchaseMcdCollectList) {
			purchaseMcdCollectService.publish(purchaseMcdCollect);
		}
		return this.commonSuccessResult(3);
	}

	/**
	 * 发布
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publishOne")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:submit")

	public Result<?> publishOne(@RequestBody PurchaseMcdCollect purchaseMcdCollect) {
		// Same service publish path as the batch endpoint, for a single record.
		purchaseMcdCollectService.publish(purchaseMcdCollect);
		return this.commonSuccessResult(3);
	}


	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:delete")
    
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseMcdCollectService.delMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:delete")
    
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated: "a,b" becomes ["a","b"], while "a,,b" keeps an empty id in the
		// middle; String.split drops trailing empty segments.
		purchaseMcdCollectService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}

	/**
	 * 确认
	 *
	 * @param purchaseMcdCollect
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "确认")
	@ApiOperation(value = "确认", notes = "确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:edit")

	public Result<?> confirm(@RequestBody PurchaseMcdCollect purchaseMcdCollect) {
		purchaseMcdCollectService.confirm(purchaseMcdCollect);
		return this.commonSuccessResult(3);
	}

	/**
	 * 驳回
	 *
	 * @param purchaseMcdCollect
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "驳回")
	@ApiOperation(value = "驳回", notes = "驳回")
	@PostMapping(value = "/refused")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:reject")

	public Result<?> refused(@RequestBody PurchaseMcdCollect purchaseMcdCollect) {
		purchaseMcdCollectService.refused(purchaseMcdCollect);
		return this.commonSuccessResult(3);
	}


	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "作废")
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping(value = "/invalid")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:invalid")
    
	public Result<?> invalid(@RequestParam(name = "id") String id) {
		// The record is reloaded by id so that invalid works on the stored row, not on client
		// data; an unknown id yields null here, which is passed straight on.
		PurchaseMcdCollect purchaseMcdCollect = purchaseMcdCollectService.getById(id);
		purchaseMcdCollectService.invalid(purchaseMcdCollect);
		return this.commonSuccessResult(3);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:view")
    
	public Result<?> queryById(@RequestParam(name = "id") String id) {
	    // An unknown id gives a null record, and Spring's BeanUtils.copyProperties rejects a null
	    // source with IllegalArgumentException.
	    PurchaseMcdCollect purchaseMcdCollect = purchaseMcdCollectService.getById(id);
		PurchaseMcdCollectVO purchaseMcdCollectVO = new PurchaseMcdCollectVO();
		BeanUtils.copyProperties(purchaseMcdCollect, purchaseMcdCollectVO);
        //子表
		List<PurchaseMcdDetail> list = purchaseMcdDetailService.selectByMainId(id);

		//筛选出ppmweight大于1000的列表
		List<PurchaseMcdDetail> purchaseMcdReachList = list.stream()
				.filter(e -> new BigDecimal("1000").compareTo(StringUtils.isNotEmpty(e.getPpmWeight()) ? NumberUtils.createBigDecimal(e.getPpmWeight()) : NumberUtils.createBigDecimal("0")) < 0)
				.collect(Collectors.toList());

		// 获取唯一的casNo信息
		List<String> casnoList = purchaseMcdReachList.stream().map(PurchaseMcdDetail::getCasno).distinct().collect(Collectors.toList());
		// The REACH filter above keeps rows where 1000 is less than ppmWeight: "1500" is kept,
		// "1000" is not, an empty or null weight counts as 0 and is dropped, and non-numeric text
		// makes createBigDecimal throw. The REACH lookup runs only when at least one CAS number
		// passes this weight test; otherwise the subset stays empty.
		if (CollectionUtil.isNotEmpty(casnoList)) {
			// 只保留系统REACH清单中存在的casNo
			List<String> reachList = saleMcdDetailService.selectSystemReachByCasnoList(casnoList);
			// A row survives only if its CAS number is in the returned REACH list; contains is a
			// linear scan per row.
			purchaseMcdReachList = purchaseMcdReachList.stream().filter(e -> reachList.contains(e.getCasno())).collect(Collectors.toList());
		}

		// The full detail list is returned unfiltered, and the REACH list holds the same row
		// objects, not copies.
		purchaseMcdCollectVO.setPurchaseMcdDetailList(list);
		purchaseMcdCollectVO.setPurchaseMcdReachList(purchaseMcdReachList);

		//附件
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = purchaseAttachmentRpcService.selectByMainId(id);
        // Attachments are keyed by the same main-record id.
        purchaseMcdCollectVO.setPurchaseAttachmentDTOList(purchaseAttachmentDTOS);
		return Result.ok(purchaseMcdCollectVO);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param purchaseMcdCollect
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("gpmManagement#purchaseMcdCollect:list")
    
	public Result<?> queryTabsCount(PurchaseMcdCollect purchaseMcdCollect, HttpServletRequest req) {
		// The "all" tab comes first, then one entry per dictionary item in the order the
		// dictionary returns them.
		List<CountVO> result = new ArrayList<>();
		Map<String, String[]> stringMap = req.getParameterMap();
		QueryWrapper<PurchaseMcdCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMcdCollect, stringMap);
		// Only collect_status is selected, because counting happens in memory below and needs no
		// other column.
		queryWrapper.select("collect_status");
		List<PurchaseMcdCollect> list = service.list(queryWrapper);
		Integer all = list.size();
		// The "all" tab carries a null value, so it adds no status condition when used as a
		// filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "collectStatus", null, all));

		// The status dictionary code "mcdCollectStatus" is resolved for the current tenant.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("mcdCollectStatus",TenantContext.getTenant());

		for (DictDTO status: srmContractStatus){
			// String.valueOf turns a null status into "null", so such rows count only toward
			// "all". Example: statuses 1,1,2 against dictionary values "1","2","3" give counts 2,
			// 1 and 0, with "all" at 3.
			Integer total = list.stream().filter(pct-> String.valueOf(pct.getCollectStatus()).equals(status.getValue())).collect(Collectors.toList()).size();
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "collectStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

}

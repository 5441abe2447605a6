/*
 * Exposes REST endpoints for purchase clarification records: paged listing, add, edit, delete by
 * id or by comma-separated ids, lookup by id, and publish. Each write endpoint copies the request
 * VO onto a new entity with BeanUtils. It then passes that entity, together with the VO's
 * attachment list, to the service, which does the persisting. Lookup combines the tenant-filtered
 * row with attachments fetched over RPC by the same id. Edit reuses that lookup, so the caller
 * gets the stored state back. Each endpoint is gated by a Shiro permission string, and every write
 * except publish is audit-logged through AutoLog.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.vo.PurchaseClarificationInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 采购澄清信息
 * 
 */
@Tag(name = "采购澄清信息")
@RestController
@RequestMapping("/bidding/purchaseClarificationInfo")
@BusinessModule(module = "clarification")
public class PurchaseClarificationInfoController extends
        BaseController<PurchaseClarificationInfo, PurchaseClarificationInfoService> {
    /**
     * This is the same service type as the BaseController generic argument, and every endpoint in
     * this controller calls it through this field.
     */
    @Autowired
    private PurchaseClarificationInfoService purchaseClarificationInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseClarificationInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "purchaseClarificationInfo")
    @RequiresPermissions("bidding#purchaseClarificationInfo:list")
    public Result<?> queryPageList(PurchaseClarificationInfo purchaseClarificationInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

		// The filter is built from both the bound example entity and the raw request parameter
		// map.
		QueryWrapper<PurchaseClarificationInfo> queryWrapper = QueryGenerator
				.initQueryWrapper(purchaseClarificationInfo, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: the defaults pageNo 1 and pageSize 10 return rows 1–10,
		// and pageNo 3 returns rows 21–30.
		Page<PurchaseClarificationInfo> page = new Page<PurchaseClarificationInfo>(pageNo, pageSize);
		// The returned IPage holds the page's records plus paging metadata, and Result.ok wraps it
		// unchanged.
		IPage<PurchaseClarificationInfo> pageList = purchaseClarificationInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
    
	/**
	 *   添加
	 *
	 * @param purchaseClarificationInfoVO
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-添加", operateType = 2)
    @Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
    @RequiresPermissions("bidding#purchaseClarificationInfo:add")
	public Result<?> add(@RequestBody PurchaseClarificationInfoVO purchaseClarificationInfoVO) {
		// A new entity receives only the properties it shares with the VO by name and compatible
		// type; the attachment list stays in the VO and is passed separately.
		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		BeanUtils.copyProperties(purchaseClarificationInfoVO, purchaseClarificationInfo);
		// The entity instance itself is returned after the save, so any values the service writes
		// onto it during the save appear in the response.
		purchaseClarificationInfoService.savePurchaseClarificationInfo(purchaseClarificationInfo,
				purchaseClarificationInfoVO.getAttachments());
		return Result.ok(purchaseClarificationInfo);
	}
    
	/**
	 * 编辑
	 *
	 * @param purchaseClarificationInfoVO
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-编辑", operateType = 3)
    @Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseClarificationInfo:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchaseClarificationInfoVO purchaseClarificationInfoVO) {
		// Edit uses the same VO-to-entity copy as add, so the id sent in the request body is what
		// identifies the row being updated.
		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		BeanUtils.copyProperties(purchaseClarificationInfoVO, purchaseClarificationInfo);
		purchaseClarificationInfoService.updatePurchaseClarificationInfo(purchaseClarificationInfo,
				purchaseClarificationInfoVO.getAttachments());
		// The id is read from the copied entity, so the reload below looks up the same id the
		// update was given.
		String id = purchaseClarificationInfo.getId();
		// Reloading through queryById makes the response show the stored row and its current
		// attachments rather than echoing the request body.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-通过id删除", operateType = 4)
    @Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("bidding#purchaseClarificationInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The service decides what deleting covers. The response is the shared success result with
		// code 4, the same number this endpoint's AutoLog uses as operateType.
		purchaseClarificationInfoService.delPurchaseClarificationInfo(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-批量删除", operateType = 4)
    @Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bidding#purchaseClarificationInfo:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split does not trim: "a,b" gives [a, b], "a, b" keeps the leading space in the
		// second id, and trailing empty pieces such as the one in "a,b," are dropped.
		// Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseClarificationInfoService.delBatchPurchaseClarificationInfo(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("bidding#purchaseClarificationInfo:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
    	// Both the id and the current tenant's els_account must match, so a record belonging to
    	// another tenant is not returned even if its id is known.
    	PurchaseClarificationInfo purchaseClarificationInfo = purchaseClarificationInfoService
                .getOne(new QueryWrapper<PurchaseClarificationInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseClarificationInfoVO headVO = new PurchaseClarificationInfoVO();
		BeanUtils.copyProperties(purchaseClarificationInfo, headVO);
		// 附件信息
		List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		// The returned VO carries the head fields plus the attachments that were loaded with the
		// record id as their main id.
		headVO.setAttachments(attachments);
		return Result.ok(headVO);
	}
    
    /**
	 *   发布
	 *
	 * @param clarificationInfoVO
	 * @return
	 */
    @Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("bidding#purchaseClarificationInfo:publish")
	@SrmValidated
	public Result<?> publish(@RequestBody PurchaseClarificationInfoVO clarificationInfoVO) {
		// Publish copies the VO to an entity the same way add and edit do, then hands the entity
		// and the attachments to the service's publish.
		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		BeanUtils.copyProperties(clarificationInfoVO, purchaseClarificationInfo);
		purchaseClarificationInfoService.publish(purchaseClarificationInfo, clarificationInfoVO.getAttachments());
		// Unlike edit, publish does not return the reloaded record; it returns the generic success
		// result with code 3.
		return commonSuccessResult(3);
	}
}

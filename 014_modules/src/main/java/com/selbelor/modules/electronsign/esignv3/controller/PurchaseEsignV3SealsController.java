/*
 * Exposes REST endpoints under /esignv3/purchaseEsignV3Seals for seal records: paged listing,
 * CRUD, lookup of seals for signing, uploading a seal to e-sign, authorization within and across
 * organizations, and the e-sign callback. Each handler builds at most a Page or an id list and
 * then delegates to PurchaseEsignV3SealsService, wrapping the outcome in Result. Most permission
 * strings use the esignV3 prefix. getSignSeal checks esign#purchaseEsignSeals:list instead, and
 * the callback carries no permission annotation.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3SealsService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3（印章）
 */
@Tag(name="E签宝V3（印章）")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3Seals")
@Slf4j
public class PurchaseEsignV3SealsController extends BaseController<PurchaseEsignV3Seals, PurchaseEsignV3SealsService> {
	@Autowired
	private PurchaseEsignV3SealsService purchaseEsignV3SealsService;


	 /**
	  * 分页列表查询
	  * @param purchaseEsignV3Seals
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:list")
	public Result<?> queryPageList(PurchaseEsignV3Seals purchaseEsignV3Seals,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the bound seal fields plus the raw request parameter map, and the
		// page is returned as-is with no enrichment, unlike the personal list.
		QueryWrapper<PurchaseEsignV3Seals> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignV3Seals, req.getParameterMap());
		Page<PurchaseEsignV3Seals> page = new Page<PurchaseEsignV3Seals>(pageNo, pageSize);
		IPage<PurchaseEsignV3Seals> pageList = purchaseEsignV3SealsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/getSignSeal")
	@RequiresPermissions("esign#purchaseEsignSeals:list")
	public Result<?> getSignSeal(@RequestParam(name="orgId", required = false) String orgId,
								 @RequestParam(name="psnId") String psnId,
								 @RequestParam(name="keyWord", required = false) String keyWord,
								 @RequestParam(name="sealType") String sealType,
								 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								 HttpServletRequest req) {
		// psnId and sealType are required, while orgId and keyWord are optional, so the service
		// receives null for either one when it is omitted. pageNo and pageSize default to 1 and
		// 10.
		Page<PurchaseEsignV3Seals> page = new Page<PurchaseEsignV3Seals>(pageNo, pageSize);
		IPage<PurchaseEsignV3Seals> pageList = purchaseEsignV3SealsService.getSignSeal(page, orgId, psnId, sealType, keyWord);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseEsignV3Seals
	 * @return
	 */
	@AutoLog("E签宝V3（印章）-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
	public Result<?> add(@RequestBody PurchaseEsignV3Seals purchaseEsignV3Seals) {
		// The response carries the request object after the service call, so any fields the
		// service set on it are included.
		purchaseEsignV3SealsService.add(purchaseEsignV3Seals);
		return Result.ok(purchaseEsignV3Seals);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3Seals
	 * @return
	 */
	@AutoLog("E签宝V3（印章）-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
	public Result<?> edit(@RequestBody PurchaseEsignV3Seals purchaseEsignV3Seals) {
		// Editing reuses the :add permission rather than a separate edit permission.
		purchaseEsignV3SealsService.edit(purchaseEsignV3Seals);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("E签宝V3（印章）-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseEsignV3SealsService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("E签宝V3（印章）-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The comma split keeps surrounding spaces: "a,b" gives ["a","b"], while "a, b" gives
		// ["a"," b"]. The list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseEsignV3SealsService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	 @Operation(summary="通过id查询", description="通过id查询")
	 @GetMapping(value = "/queryById")
	 @RequiresPermissions("esignV3#purchaseEsignV3Seals:view")
	 public Result<?> queryById(@RequestParam(name="id") String id) {
	 	// The response is ok with a null body when no seal has that id.
	 	PurchaseEsignV3Seals purchaseEsignV3Seals = purchaseEsignV3SealsService.getById(id);
		return Result.ok(purchaseEsignV3Seals);
	}
	
/**********************************************印章管理**************************************************************************/
	/**
	 * 上传E签宝
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("签章管理-上传E签宝")
	@Operation(summary="上传E签宝", description="上传E签宝")
	@GetMapping(value = "/uploadToEsign")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
	public Result<?> uploadToEsign(@RequestParam("id") String id) {
		// Only the id is passed; the service loads the seal and performs the upload, and the
		// response carries no data.
		purchaseEsignV3SealsService.uploadToEsign(id);
		return Result.ok();
	}

	/**
	 * 授权
	 * 
	 * @param sealsAuthRq
	 * @return
	 */
	@PostMapping(value = "/auth")
	@Operation(summary="授权", description="授权")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:auth")
	public Result<?> auth(@RequestBody SealsAuthRq sealsAuthRq) {
		// The response is an empty ok once the service returns; nothing about the grant is sent
		// back.
		purchaseEsignV3SealsService.auth(sealsAuthRq);
		return Result.ok();
	}

	/**
	 * 接收e签宝回调
	 *
	 * @param jsonObject
	 * @return
	 */
	@PostMapping(value = "/noToken/callback")
	public Result<?> callback(@RequestBody JSONObject jsonObject) {
		// The body is taken as an untyped JSONObject instead of a DTO, logged in full, and then
		// handed to processCallback. No permission annotation guards this path.
		log.info("receive purchase seal callback:{}", jsonObject.toJSONString());
		purchaseEsignV3SealsService.processCallback(jsonObject);
		return Result.ok();
	}

	/**
	 * 跨企业授权
	 * 
	 * @param rq
	 * @return
	 */
	@PostMapping(value = "/orgAuth")
	@Operation(summary="跨企业授权", description="跨企业授权")
	@RequiresPermissions("esignV3#purchaseEsignV3Seals:auth")
	public Result<?> orgAuth(@RequestBody SealsOrgAuthRq rq) {
		// Unlike auth, this returns the seal record that the service produces for the
		// cross-organization grant.
		PurchaseEsignV3Seals purchaseEsignV3Seals = purchaseEsignV3SealsService.orgAuth(rq);
		return Result.ok(purchaseEsignV3Seals);
	}

}

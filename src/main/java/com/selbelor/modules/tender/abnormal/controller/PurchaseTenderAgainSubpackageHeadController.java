/*
 * REST endpoints for re-tender records: a head with a list of items and a set of attachments,
 * scoped to the current tenant. Add and edit copy the request VO's header fields into a fresh
 * entity and pass it to the head service with the items and attachment DTOs. They then rebuild the
 * response from storage by the head's id. Reads assemble a VO from three sources: the head row,
 * its items from the item service, and its attachments from the attachment RPC service. Publish
 * reloads the stored head and either submits it for approval or publishes it, depending on the
 * request's audit flag.
 */
package com.selbelor.modules.tender.abnormal.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageHead;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderAgainSubpackageHeadService;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderAgainSubpackageItemService;
import com.selbelor.modules.tender.abnormal.vo.PurchaseTenderAgainSubpackageHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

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
* @Description: 招标大厅-重新招标-基本信息
*/
@Slf4j
@RestController
@RequestMapping("/tender/abnormal/purchaseTenderAgainSubpackageHead")
@Tag(name="招标大厅-重新招标-基本信息")
public class PurchaseTenderAgainSubpackageHeadController extends BaseController<PurchaseTenderAgainSubpackageHead, PurchaseTenderAgainSubpackageHeadService> {
	/**
	 * Same head service type as the base controller's generic parameter, injected here for direct
	 * use by every endpoint below.
	 */
	@Autowired
	private PurchaseTenderAgainSubpackageHeadService tenderAgainSubpackageHeadService;
	/**
	 * Reads the item rows that belong to a head, keyed by the head id.
	 */
	@Autowired
	private PurchaseTenderAgainSubpackageItemService tenderAgainSubpackageItemService;

	/**
	 * 添加
	 *
	 * @param tenderAgainSubpackageHeadVO
	 * @return
	 */
	@AutoLog(value = "添加",busModule = "招标大厅-重新招标-基本信息")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	public Result<?> add(@RequestBody PurchaseTenderAgainSubpackageHeadVO tenderAgainSubpackageHeadVO) {
		// Only the header fields are copied onto the entity; the item and attachment lists travel
		// separately as arguments to the save.
		PurchaseTenderAgainSubpackageHead againSubpackageHead=new PurchaseTenderAgainSubpackageHead();
		BeanUtils.copyProperties(tenderAgainSubpackageHeadVO,againSubpackageHead);
		tenderAgainSubpackageHeadService.saveMain(againSubpackageHead, tenderAgainSubpackageHeadVO.getPurchaseTenderAgainSubpackageItemList(), tenderAgainSubpackageHeadVO.getPurchaseAttachmentDTOList());
		// The response is rebuilt from storage by the entity's id after saving, rather than
		// echoing the request, so it reflects what was actually stored.
		return Result.ok(getPurchaseTenderAgainSubpackageHeadVO(againSubpackageHead.getId()));
	}

	/**
	 * 编辑
	 *
	 * @param purchaseTenderAgainSubpackage_headPage
	 * @return
	 */
	@AutoLog(value = "编辑",busModule = "招标大厅-重新招标-基本信息")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	public Result<?> edit(@RequestBody PurchaseTenderAgainSubpackageHeadVO purchaseTenderAgainSubpackage_headPage) {
		PurchaseTenderAgainSubpackageHead againSubpackageHead=new PurchaseTenderAgainSubpackageHead();
		BeanUtils.copyProperties(purchaseTenderAgainSubpackage_headPage,againSubpackageHead);
		// Like add, the request's items and attachments are passed to the service as separate
		// lists rather than through the entity.
		tenderAgainSubpackageHeadService.updateMain(againSubpackageHead, purchaseTenderAgainSubpackage_headPage.getPurchaseTenderAgainSubpackageItemList(),purchaseTenderAgainSubpackage_headPage.getPurchaseAttachmentDTOList());
		return Result.ok(getPurchaseTenderAgainSubpackageHeadVO(againSubpackageHead.getId()));
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除",busModule = "招标大厅-重新招标-基本信息")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		tenderAgainSubpackageHeadService.deleteMain(id);
		// The literal 4 is passed through unchanged to the base controller's shared success
		// response.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除",busModule = "招标大厅-重新招标-基本信息")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {		
		// The ids are split on commas, so "a,b" becomes ["a","b"]; an empty string yields a single
		// empty id, and trailing empty segments are dropped.
		tenderAgainSubpackageHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		PurchaseTenderAgainSubpackageHeadVO tenderAgainSubpackageHeadVO =getPurchaseTenderAgainSubpackageHeadVO(id);
		return Result.ok(tenderAgainSubpackageHeadVO);
	}

	/**
	 * Shared by add, edit and queryById to build the full head VO: header fields, its items and
	 * its attachments.
	 */
	private PurchaseTenderAgainSubpackageHeadVO getPurchaseTenderAgainSubpackageHeadVO(String id){
		// Matching on both id and els_account limits the lookup to the current tenant, so another
		// tenant's id finds no row.
		PurchaseTenderAgainSubpackageHead againSubpackageHead=tenderAgainSubpackageHeadService.getOne(new QueryWrapper<PurchaseTenderAgainSubpackageHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		PurchaseTenderAgainSubpackageHeadVO tenderAgainSubpackageHeadVO=new PurchaseTenderAgainSubpackageHeadVO();
		BeanUtils.copyProperties(againSubpackageHead,tenderAgainSubpackageHeadVO);
		// Items are fetched by the requested id, while attachments below use the loaded head's id;
		// both refer to the same record.
		List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList = tenderAgainSubpackageItemService.selectByMainId(id);
		tenderAgainSubpackageHeadVO.setPurchaseTenderAgainSubpackageItemList(purchaseTenderAgainSubpackageItemList);
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(againSubpackageHead.getId());
		tenderAgainSubpackageHeadVO.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
		return tenderAgainSubpackageHeadVO;
	}

	/**
	 * 跟据分包ID查询重新招标投标
	 *
	 * @param subpackageId
	 * @return
	 */
	@Operation(summary="跟据分包ID查询重新招标投标", description="跟据分包ID查询重新招标投标")
	@GetMapping(value = "/queryAgainSubpackageBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryAgainSubpackageBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
		PurchaseTenderAgainSubpackageHead purchaseTenderAgainSubpackageHead = tenderAgainSubpackageHeadService.queryAgainSubpackageBySubpackageId(subpackageId);
		// Having no re-tender for the subpackage is not an error: the call returns success with no
		// data.
		if(purchaseTenderAgainSubpackageHead == null){
			return Result.ok();
		}
		PurchaseTenderAgainSubpackageHeadVO purchaseTenderAgainSubpackageHeadVO = new PurchaseTenderAgainSubpackageHeadVO();
		BeanUtils.copyProperties(purchaseTenderAgainSubpackageHead,purchaseTenderAgainSubpackageHeadVO);
		// Once the head is found, its items and attachments are keyed by the head's own id, not by
		// the subpackage id.
		List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList = tenderAgainSubpackageItemService.selectByMainId(purchaseTenderAgainSubpackageHead.getId());
		purchaseTenderAgainSubpackageHeadVO.setPurchaseTenderAgainSubpackageItemList(purchaseTenderAgainSubpackageItemList);
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseTenderAgainSubpackageHead.getId());
		purchaseTenderAgainSubpackageHeadVO.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
		return Result.ok(purchaseTenderAgainSubpackageHeadVO);

	}


	 @Operation(summary = "发布", description = "发布")
	 @PostMapping(value = "/publish")
	 @SrmValidated
	 @RequiresPermissions("tender#tenderProject:publish")
	 public Result<?> publish(@RequestBody PurchaseTenderAgainSubpackageHeadVO headVo) {
		 // The head is reloaded from storage within the current tenant, so the request's header
		 // fields are not applied here; only its item list is passed on.
		 PurchaseTenderAgainSubpackageHead newVersionAgain = tenderAgainSubpackageHeadService.getOne(new QueryWrapper<PurchaseTenderAgainSubpackageHead>().eq("id", headVo.getId()).eq("els_account", TenantContext.getTenant()));
		 // An audit value of exactly "1" routes to submit; any other value, including null,
		 // publishes directly.
		 if ("1".equals(headVo.getAudit())) {
			 tenderAgainSubpackageHeadService.submit(newVersionAgain, headVo.getPurchaseTenderAgainSubpackageItemList());
		 } else {
			 tenderAgainSubpackageHeadService.publish(newVersionAgain, headVo.getPurchaseTenderAgainSubpackageItemList());
		 }
		 // The response echoes the request body, not the stored state after submit or publish.
		 return Result.ok(headVo);
	 }

}

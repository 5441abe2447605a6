/*
 * Serves the purchase clarification records: paged search, create, edit, single and batch delete,
 * single read and publish, each behind its own Shiro permission string. Each write copies the
 * posted VO onto a new entity and hands that entity plus the VO's attachment list to the service,
 * which does the persisting. The single read filters by id and the current tenant account, then
 * adds attachments fetched by remote call. Edit ends by running that same read, so the caller gets
 * back the stored record rather than the posted body.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.vo.PurchaseClarificationInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 采购澄清信息
 */
@Api(tags="采购澄清信息")
@RestController
@RequestMapping("/bidding/purchaseClarificationInfo")
@BusinessModule(module = "clarification")
public class PurchaseClarificationInfoController extends BaseController<PurchaseClarificationInfo, PurchaseClarificationInfoService> {
	/**
	 * Carries every database call made here, including the clarification-specific save, update,
	 * delete and publish operations that take attachments alongside the entity.
	 */
	@Autowired
	private PurchaseClarificationInfoService purchaseClarificationInfoService;

	/**
	 * Used only by queryById, to fetch the attachment list for a record by its id through a remote
	 * call.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseClarificationInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "purchaseClarificationInfo")
	@RequiresPermissions("bidding#purchaseClarificationInfo:list")
	public Result<?> queryPageList(PurchaseClarificationInfo purchaseClarificationInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// Conditions come from both the fields bound onto the entity from the query string and the
		// raw parameter map, so filters can arrive either way.
		QueryWrapper<PurchaseClarificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseClarificationInfo, req.getParameterMap());
		// Page numbers start at 1; with no parameters the request gets the first 10 rows.
		Page<PurchaseClarificationInfo> page = new Page<PurchaseClarificationInfo>(pageNo, pageSize);
		IPage<PurchaseClarificationInfo> pageList = purchaseClarificationInfoService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseClarificationInfoVO
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-添加", operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("bidding#purchaseClarificationInfo:add")
	public Result<?> add(@RequestBody PurchaseClarificationInfoVO purchaseClarificationInfoVO) {

		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		// Only properties that both classes share by name and type are copied; the attachments
		// travel separately as the second argument below.
		BeanUtils.copyProperties(purchaseClarificationInfoVO, purchaseClarificationInfo);
		// The entity is passed by reference, so whatever the service sets on it, such as a
		// generated id, shows up in the returned body.
		purchaseClarificationInfoService.savePurchaseClarificationInfo(purchaseClarificationInfo, purchaseClarificationInfoVO.getAttachments());

		return Result.ok(purchaseClarificationInfo);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseClarificationInfoVO
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-编辑", operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("bidding#purchaseClarificationInfo:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchaseClarificationInfoVO purchaseClarificationInfoVO) {

		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		BeanUtils.copyProperties(purchaseClarificationInfoVO, purchaseClarificationInfo);
		purchaseClarificationInfoService.updatePurchaseClarificationInfo(purchaseClarificationInfo, purchaseClarificationInfoVO.getAttachments());
		// The id comes from the posted VO, so an edit request must carry the id of an existing
		// record.
		String id = purchaseClarificationInfo.getId();
		// Re-reading gives the caller the saved fields and the current attachments.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购澄清信息-通过id删除", operateType = 4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#purchaseClarificationInfo:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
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
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#purchaseClarificationInfo:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// For "a,b,c" this yields three ids; trailing empty pieces are dropped, so "a,b," yields
		// two. The list is fixed-size and must not be added to.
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
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#purchaseClarificationInfo:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The tenant condition keeps one account from reading another's record by guessing ids; if
		// no row matches, getOne returns null and the copy below fails on the null source.
		PurchaseClarificationInfo purchaseClarificationInfo = purchaseClarificationInfoService.getOne(new QueryWrapper<PurchaseClarificationInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseClarificationInfoVO headVO = new PurchaseClarificationInfoVO();
		BeanUtils.copyProperties(purchaseClarificationInfo, headVO);

		// Attachments are looked up by id alone; the tenant check rests on the head query above.
		List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);

		headVO.setAttachments(attachments);
		return Result.ok(headVO);
	}

	/**
	 * 发布
	 * @param clarificationInfoVO
	 * @return
	 */
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("bidding#purchaseClarificationInfo:publish")
	@SrmValidated
	public Result<?> publish(@RequestBody PurchaseClarificationInfoVO clarificationInfoVO) {

		PurchaseClarificationInfo purchaseClarificationInfo = new PurchaseClarificationInfo();
		BeanUtils.copyProperties(clarificationInfoVO, purchaseClarificationInfo);
		// Publishing saves the posted content and attachments together through the service rather
		// than taking an id alone.
		purchaseClarificationInfoService.publish(purchaseClarificationInfo, clarificationInfoVO.getAttachments());
		return commonSuccessResult(3);
	}
}

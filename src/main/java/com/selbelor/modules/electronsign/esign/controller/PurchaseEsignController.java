/*
 * Serves the purchaser-side signing header records and their signer, attachment and returned-file
 * child rows over REST. Write endpoints receive a PurchaseEsignVO that bundles the header with its
 * child lists. They copy the header fields into a fresh PurchaseEsign and hand it, with the lists
 * read from the VO, to PurchaseEsignService. Detail reads go the other way: they load the header
 * by id, copy it into a new VO and attach child lists fetched from three child services by the
 * same id. Each endpoint is gated by a Shiro permission check except the signing-completion
 * callback.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignAttachmentService;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignService;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSignersService;
import com.selbelor.modules.electronsign.esign.service.PurchaseSignReturnAttachmentService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseEsignVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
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
 * @Description: 采方签署头
 */
@RestController
@RequestMapping("/esign/purchaseEsign")
@Api(tags="采方签署头")
public class PurchaseEsignController extends BaseController<PurchaseEsign, PurchaseEsignService> {
	/**
	 * PurchaseEsignService does every write and every signing-workflow call; the three services
	 * below are only used to read child rows by header id.
	 */
	@Autowired
	private PurchaseEsignService purchaseEsignService;
	@Autowired
	private PurchaseEsignSignersService purchaseEsignSignersService;
	@Autowired
	private PurchaseEsignAttachmentService purchaseEsignAttachmentService;
	@Autowired
	private PurchaseSignReturnAttachmentService purchaseSignReturnAttachmentService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEsign
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esign#purchaseEsign:list")
	@PermissionDataView(businessType = "eSign")
	public Result<?> queryPageList(PurchaseEsign purchaseEsign,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the example entity's fields and the raw request parameters into
		// query conditions.
		QueryWrapper<PurchaseEsign> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsign, req.getParameterMap());
		// The tenant condition is appended to the generated wrapper, so it is ANDed with them and
		// a page only holds rows whose els_account equals the current tenant id.
		queryWrapper.eq("els_account",getTenantId());
		// Pages are 1-based: with the defaults pageNo=1, pageSize=10 the first ten rows come back,
		// and pageNo=2 returns rows 11 to 20.
		Page<PurchaseEsign> page = new Page<PurchaseEsign>(pageNo, pageSize);
		IPage<PurchaseEsign> pageList = purchaseEsignService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions(value = {"esign#purchaseEsignSeals:add","esign#purchaseEsign:edit"},logical = Logical.OR)
	public Result<?> add(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		// copyProperties copies the same-named, type-compatible properties of the VO onto the new
		// entity; the child lists travel separately as explicit arguments to the service.
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		purchaseEsignService.saveMain(purchaseEsign, purchaseEsignPage.getPurchaseEsignSignersList(), purchaseEsignPage.getPurchaseEsignAttachmentList());
		// The response carries the same header object passed to saveMain, so any field the service
		// filled in during the save is visible to the caller.
		return Result.ok(purchaseEsign);
	}

	/**
	 *   编辑
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions(value = {"esign#purchaseEsignSeals:edit","esign#saleEsign:editDoc"},logical = Logical.OR)
	public Result<?> edit(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		// edit follows the same copy-then-delegate pattern as add, but calls updateMain and
		// answers with the shared success result instead of the entity.
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		purchaseEsignService.updateMain(purchaseEsign, purchaseEsignPage.getPurchaseEsignSignersList(), purchaseEsignPage.getPurchaseEsignAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("esign#purchaseEsignSeals:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removing the header and any dependent rows is left entirely to delMain; only the id is
		// passed.
		purchaseEsignService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 *   批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("esign#purchaseEsignSeals:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated string: "a,b,c" becomes [a, b, c]. String.split drops trailing
		// empty parts, so "a,b," yields two ids, but "a,,b" keeps an empty id in the middle.
		// Arrays.asList returns a fixed-size list.
		this.purchaseEsignService.delBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions(value = {"esign#purchaseEsign:detail","esign#saleEsign:detail"},logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// If no header has this id, getById yields null, and Spring's copyProperties rejects a
		// null source with an IllegalArgumentException before any child query runs.
		PurchaseEsign purchaseEsign = purchaseEsignService.getById(id);
		PurchaseEsignVO purchaseEsignVO = new PurchaseEsignVO();
		BeanUtils.copyProperties(purchaseEsign,purchaseEsignVO);
		// Each child list is queried with the request id rather than a field of the loaded header,
		// so the four reads are independent queries.
		List<PurchaseEsignSigners> purchaseEsignSignersList = purchaseEsignSignersService.selectByMainId(id);
		purchaseEsignVO.setPurchaseEsignSignersList(purchaseEsignSignersList);
		List<PurchaseEsignAttachment> purchaseEsignAttachmentList = purchaseEsignAttachmentService.selectByMainId(id);
		purchaseEsignVO.setPurchaseEsignAttachmentList(purchaseEsignAttachmentList);
		// Returned-signature attachments appear only in this combined view; no separate endpoint
		// here returns them alone.
		List<PurchaseSignReturnAttachment> attachments  = purchaseSignReturnAttachmentService.selectByMainId(id);
		purchaseEsignVO.setSignRetrunAttachments(attachments);
		return Result.ok(purchaseEsignVO);

	}

	/**
	 * 通过采方签署头id查询采方签署人
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采方签署头id查询采方签署人", notes="通过采方签署头id查询采方签署人")
	@GetMapping(value = "/queryPurchaseEsignSignersByMainId")
	@RequiresPermissions(value = {"esign#purchaseEsign:detail","esign#saleEsign:detail"},logical = Logical.OR)
	public Result<?> queryPurchaseEsignSignersListByMainId(@RequestParam(name="id") String id) {
		// Returns the same signer list that queryById embeds, without loading the header.
		List<PurchaseEsignSigners> purchaseEsignSignersList = purchaseEsignSignersService.selectByMainId(id);
		return Result.ok(purchaseEsignSignersList);
	}

	/**
	 * 通过采方签署头id查询采方签署附件
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采方签署头id查询采方签署附件", notes="通过采方签署头id查询采方签署附件")
	@GetMapping(value = "/queryPurchaseEsignAttachmentByMainId")
	@RequiresPermissions(value = {"esign#purchaseEsign:detail","esign#saleEsign:detail"},logical = Logical.OR)
	public Result<?> queryPurchaseEsignAttachmentListByMainId(@RequestParam(name="id") String id) {
		List<PurchaseEsignAttachment> purchaseEsignAttachmentList = purchaseEsignAttachmentService.selectByMainId(id);
		return Result.ok(purchaseEsignAttachmentList);
	}

    /**
     * 签署文档下载
     * @param id
     * @return
     */
	@AutoLog(busModule = "电子签章",value = "签署文档下载")
	@ApiOperation(value="签署文档下载", notes="签署文档下载")
	@GetMapping(value = "/signFileDownload")
	@RequiresPermissions(value = {"esign#purchaseEsign:detail","esign#saleEsign:detail"},logical = Logical.OR)
    public Result<?> signFileDownload(@RequestParam(name="id",required = true)String id){
	    // The service builds the Result itself, so success or failure of the download is decided
	    // there and passed back unchanged.
	    return purchaseEsignService.signFileDownload(id);
    }

	/**
	 *   文件上传e签宝
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "文件上传e签宝")
	@ApiOperation(value="文件上传e签宝", notes="文件上传e签宝")
	@PostMapping(value = "/uploadToEsign")
	@RequiresPermissions(value = {"esign#purchaseEsign:detail","esign#saleEsign:detail"},logical = Logical.OR)
	public Result<?> uploadToEsign(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		// updateMain runs first, so the submitted header and child lists are stored before the
		// upload starts. The same header object and attachment list are then passed to
		// uploadToEsign.
		purchaseEsignService.updateMain(purchaseEsign,purchaseEsignPage.getPurchaseEsignSignersList(),purchaseEsignPage.getPurchaseEsignAttachmentList());
		purchaseEsignService.uploadToEsign(purchaseEsign,purchaseEsignPage.getPurchaseEsignAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 *   发起一步签署
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "发起一步签署")
	@ApiOperation(value="发起一步签署", notes="发起一步签署")
	@PostMapping(value = "/launchOneStepEsign")
	@RequiresPermissions("esign#purchaseEsign:launch")
	public Result<?> launchOneStepEsign(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		// Unlike uploadToEsign, nothing is saved here before the service call; launchOneStepEsign
		// receives the header and both child lists exactly as submitted.
		purchaseEsignService.launchOneStepEsign(purchaseEsign, purchaseEsignPage.getPurchaseEsignSignersList(), purchaseEsignPage.getPurchaseEsignAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 *   签署完成回调
	 *
	 * @param object
	 */
	@AutoLog("采方签署头-签署完成回调")
	@ApiOperation(value="签署完成回调", notes="签署完成回调")
	@PostMapping(value = "/noToken/callback")
	public void callback(@RequestBody JSONObject object) {
		 // The path sits under /noToken and the method carries no @RequiresPermissions. The whole
		 // JSON body goes to the service unparsed, and the void return means the caller gets no
		 // Result body.
		 purchaseEsignService.callback(object);
	}

	/**
	 *   发送
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "发送")
	@ApiOperation(value="发送", notes="发送")
	@GetMapping(value = "/send")
	@RequiresPermissions("esign#purchaseEsign:send")
	public Result<?> send(@RequestParam(name="id") String id) {
		// Only the id is sent; the service loads whatever state it needs.
		purchaseEsignService.send(id);
		return commonSuccessResult(3);
	}

	/**
	 *   回传文件确认
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "回传文件确认")
	@ApiOperation(value="回传文件确认", notes="回传文件确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("esign#purchaseEsign:confirm")
	public Result<?> confirm(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		// Confirm and reject share one service method and differ only in this literal action
		// string. Only header fields are copied; any child lists in the VO are ignored.
		purchaseEsignService.confirmOrReject(purchaseEsign,"confirm");
		return commonSuccessResult(3);
	}

	/**
	 *   回传文件驳回
	 *
	 * @param purchaseEsignPage
	 * @return
	 */
	@AutoLog(busModule = "采方签署头",value = "回传文件驳回")
	@ApiOperation(value="回传文件驳回", notes="回传文件驳回")
	@PostMapping(value = "/reject")
	@RequiresPermissions("esign#purchaseEsign:confirm")
	public Result<?> reject(@RequestBody PurchaseEsignVO purchaseEsignPage) {
		PurchaseEsign purchaseEsign = new PurchaseEsign();
		BeanUtils.copyProperties(purchaseEsignPage, purchaseEsign);
		// Same permission as confirm, so any user who can confirm returned files can also reject
		// them.
		purchaseEsignService.confirmOrReject(purchaseEsign,"reject");
		return commonSuccessResult(3);
	}

	/**
	 * 流程查询
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采方签署头" , value = "流程查询")
	@ApiOperation(value = "流程查询" , notes = "流程查询")
	@GetMapping(value = "/flowQuery")
	@RequiresPermissions("esign#purchaseEsign:statusQuery")
	public Result<?> flowQuery(@RequestParam(name = "id",required = true)String id){
		// The workflow status result comes from the service and is returned unchanged.
		return purchaseEsignService.flowQuery(id);
	}
}

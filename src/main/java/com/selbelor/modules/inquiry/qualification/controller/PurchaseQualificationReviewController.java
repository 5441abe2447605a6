/*
 * REST endpoints for qualification review records, each guarded by a Shiro permission, with the
 * service field inherited from BaseController. The list and counts endpoints build their query
 * from the bound entity plus raw request parameters through QueryGenerator. The counts endpoint
 * groups rows by review_status and reshapes the groups into tab counters ordered by a tenant
 * dictionary. queryById reads one record within the current tenant and attaches its files fetched
 * over RPC. pass and reject stamp the review status before delegating to service.review, while
 * edit delegates straight to service.update.
 */
package com.selbelor.modules.inquiry.qualification.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.qualification.vo.PurchaseQualificationReviewVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资格审查
 *
 */
@Api(tags="资格审查")
@RestController
@RequestMapping("/qualification/purchaseQualificationReview")
public class PurchaseQualificationReviewController extends BaseController<PurchaseQualificationReview, PurchaseQualificationReviewService> {

	/**
	 * RPC client used here for two lookups: attachments by main id in queryById, and dictionary
	 * items in queryTabsCount.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType="purchaseQualificationReview")
	@RequiresPermissions("qualification#purchaseQualificationReview:list")
	public Result<?> queryPageList(PurchaseQualificationReview purchaseQualificationReview,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the entity's bound fields together with the raw request parameter
		// map.
		QueryWrapper<PurchaseQualificationReview> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualificationReview, req.getParameterMap());
		// MyBatis-Plus pages are 1-based; with no parameters this asks for page 1 holding 10 rows.
		Page<PurchaseQualificationReview> page = new Page<PurchaseQualificationReview>(pageNo, pageSize);
		IPage<PurchaseQualificationReview> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 编辑
	 *
	 */
	@AutoLog(value = "资格审查-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("qualification#purchaseQualificationReview:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchaseQualificationReview purchaseQualificationReview) {
		service.update(purchaseQualificationReview);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("qualification#purchaseQualificationReview:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		PurchaseQualificationReviewVO purchaseQualificationReviewVO = new PurchaseQualificationReviewVO();
		QueryWrapper<PurchaseQualificationReview> qw = new QueryWrapper<>();
		// Both conditions must match, so an id that belongs to another tenant finds no row, the
		// same as an id that does not exist.
		PurchaseQualificationReview purchaseQualificationReview = service.getOne(qw.eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Copies the properties whose names and types match from the entity into the VO.
		BeanUtils.copyProperties(purchaseQualificationReview, purchaseQualificationReviewVO);
		// The review's own id serves as the main id that the attachments hang from.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseQualificationReview.getId());
		purchaseQualificationReviewVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseQualificationReviewVO);
	}

	/**
	 * 通过
	 *
	 */
	@AutoLog(value = "资格审查-通过")
	@ApiOperation(value="通过", notes="通过")
	@PostMapping(value = "/pass")
	@RequiresPermissions("qualification#purchaseQualificationReview:pass")
	@SrmValidated
	public Result<?> pass(@RequestBody PurchaseQualificationReview purchaseQualificationReview) {
		// 审查状态设置为 通过
		purchaseQualificationReview.setReviewStatus(ReviewStatusEnum.PASS.getValue());
		// reviewStatus is overwritten before the call, so service.review always sees PASS whatever
		// status the client sent.
		service.review(purchaseQualificationReview);
		return commonSuccessResult(3);
	}


	/**
	 * 拒绝
	 *
	 */
	@AutoLog(value = "资格审查-拒绝")
	@ApiOperation(value="拒绝", notes="拒绝")
	@PostMapping(value = "/reject")
	@RequiresPermissions("qualification#purchaseQualificationReview:reject")
	@SrmValidated
	public Result<?> reject(@RequestBody PurchaseQualificationReview purchaseQualificationReview) {
		// 审查状态设置为 拒绝
		purchaseQualificationReview.setReviewStatus(ReviewStatusEnum.REJECT.getValue());
		// The same flow as pass, but the status is forced to REJECT before review runs.
		service.review(purchaseQualificationReview);
		return commonSuccessResult(3);
	}




	/**
	 * 通过列表页页签数量查询
	 *
	 */
	@ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType="purchaseQualificationReview")
	@RequiresPermissions("qualification#purchaseQualificationReview:list")
	public Result<?>  queryTabsCount(PurchaseQualificationReview purchaseQualificationReview,
									 HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseQualificationReview> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualificationReview, req.getParameterMap());
		// Only the status column and a per-group count are selected; the count is aliased to
		// participateQuantity so that it lands in that entity field for each group row.
		queryWrapper.select("review_status","count(0) as participateQuantity");
		queryWrapper.groupBy("review_status");
		List<PurchaseQualificationReview> list = service.list(queryWrapper);
		// Because of the group-by, each status occurs once, which keeps toMap from meeting a
		// duplicate key.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQualificationReview::getReviewStatus, PurchaseQualificationReview::getParticipateQuantity));
		// The total adds up every group, including statuses the dictionary does not list; for
		// groups {"1":4, "2":3} it comes to 7.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all +  entry.getValue();
		}
		// The "all" tab goes first and carries a null status value, so it names no single status.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"reviewStatus",null,all));

		// The tenant's srmReviewStatus dictionary decides which status tabs appear and in what
		// order.
		List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("srmReviewStatus", TenantContext.getTenant());
		for (DictDTO status : srmRequestStatus) {
			// A dictionary status with no matching rows reports 0 instead of being left out; if
			// the dictionary has "3" but no row has that status, its tab shows 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated by the item's i18n key, with the dictionary text as the
			// fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"reviewStatus",status.getValue(),total));
		}
		return Result.ok(result);
	}

}

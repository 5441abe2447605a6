/*
 * Serves the REST endpoints for purchase performance templates. Each template is a head record
 * with three child lists: rows, norm-type weights and grading rules. Writes copy the incoming VO
 * onto a fresh head entity and hand it, with the three child lists, to a single service call
 * (saveMain, updateMain or delMain). Reads build the VO by loading each child list by head id.
 * List endpoints build MyBatis-Plus query wrappers from the bound object plus the raw request
 * parameters through QueryGenerator. Edit reuses queryById so its response matches what a later
 * read would return.
 */
package com.selbelor.modules.performance.controller;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.dto.PurchasePerformanceTemplateHeadDto;
import com.selbelor.modules.performance.dto.PurchasePerformanceTemplateItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateEffectiveStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateStatusEnum;
import com.selbelor.modules.performance.excel.PurchasePerformanceTemplateHeadExportServiceImpl;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateNormWeightService;
import com.selbelor.modules.performance.vo.PurchasePerformanceTemplateHeadVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购绩效模板头表
 */
@Slf4j
@RestController
@RequestMapping("/performance/purchasePerformanceTemplateHead")
@Tag(name = "采购绩效模板头表")
@BusinessModule(module = "performanceTemplate")
public class PurchasePerformanceTemplateHeadController extends BaseController<PurchasePerformanceTemplateHead, PurchasePerformanceTemplateHeadService> {
	/**
	 * The base controller is typed with this same service class, but every endpoint below calls it
	 * through this field.
	 */
	@Autowired
	private PurchasePerformanceTemplateHeadService purchasePerformanceTemplateHeadService;
	/**
	 * Supplies the template rows, looked up by head id for reads and by arbitrary filters for the
	 * row list endpoint.
	 */
	@Autowired
	private PurchasePerformanceTemplateItemService purchasePerformanceTemplateItemService;
	/**
	 * Supplies the grading rules attached to a template.
	 */
	@Autowired
	private PurchasePerformanceTemplateGradService purchasePerformanceTemplateGradService;
	/**
	 * Supplies the per-norm-type weights; queryById fills in unsaved defaults when none are
	 * stored.
	 */
	@Autowired
	private PurchasePerformanceTemplateNormWeightService purchasePerformanceTemplateNormWeightService;

	/**
	 * 分页列表查询
	 *
	 * @param purchasePerformanceTemplateHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "采购绩效模板头表-分页列表查询", logType = 2)
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	@PermissionDataView(businessType = "performanceTemplate")
	public Result<?> queryPageList(PurchasePerformanceTemplateHeadDto purchasePerformanceTemplateHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The DTO is copied onto a plain head entity, and only that entity seeds QueryGenerator.
		// The comma-separated audit status filter is read from the DTO itself further down and
		// applied as a separate IN clause.
		PurchasePerformanceTemplateHead head = new PurchasePerformanceTemplateHead();
		BeanUtils.copyProperties(purchasePerformanceTemplateHead, head);
		final QueryWrapper<PurchasePerformanceTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
		// Newest templates come first. This ordering is added before the optional status filter,
		// but only one ORDER BY is involved.
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		Page<PurchasePerformanceTemplateHead> page = new Page<>(pageNo, pageSize);
		String auditStatusStr = purchasePerformanceTemplateHead.getAuditStatusStr();
		if(CharSequenceUtil.isNotBlank(auditStatusStr)) {
			// For example, "1,2" yields ["1","2"] and becomes audit_status IN ('1','2'). A value
			// like "," passes the isNotBlank check but splits to an empty array, so the length
			// guard skips the IN condition rather than emit an empty list.
			String[] status = auditStatusStr.split(",");
			queryWrapper.lambda().in(status.length>0, PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(status));
		}
		// Page numbers are 1-based and default to page 1 with 10 rows when the parameters are
		// absent.
		IPage<PurchasePerformanceTemplateHead> pageList = purchasePerformanceTemplateHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "采购绩效模板-行分页列表查询", busModule = "绩效管理")
	@Operation(summary = "行分页列表查询", description = "行分页列表查询")
	@GetMapping(value = "/listItem")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> listItem(PurchasePerformanceTemplateItem purchasePerformanceTemplateItem,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Any field set on the bound row object or passed as a request parameter becomes a
		// condition. No ordering is applied, so page contents follow the database's default order.
		final QueryWrapper<PurchasePerformanceTemplateItem> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceTemplateItem, req.getParameterMap());
		Page<PurchasePerformanceTemplateItem> page = new Page<>(pageNo, pageSize);
		IPage<PurchasePerformanceTemplateItem> pageList = purchasePerformanceTemplateItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "采购绩效模板-绩效模板ID获取绩效模板行", logType = 2, busModule = "绩效管理")
	@Operation(summary = "根据HeadId查询item", description = "根据HeadId查询item")
	@GetMapping(value = "/listItemByHeadId")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> listItemByHeadId(@RequestParam("headId") String headId) {
		List<PurchasePerformanceTemplateItem> pageList = purchasePerformanceTemplateItemService.selectByMainId(headId);
		// Convert.toList maps each entity to the DTO by matching property names, producing a new
		// list of the same size and order.
		List<PurchasePerformanceTemplateItemDto> resultList = Convert.toList(PurchasePerformanceTemplateItemDto.class, pageList);
		// 设置字段(前端获取行id字段用的是templateItemId)
		resultList.forEach(item -> item.setTemplateItemId(item.getId()));
		return Result.ok(resultList);
	}

	@AutoLog(value = "采购绩效模板-指标类型权重列表查询", logType = 2, busModule = "绩效管理")
	@Operation(summary = "指标类型权重列表查询", description = "指标类型权重列表查询")
	@GetMapping(value = "/listNormWeight")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> listNormWeight(PurchasePerformanceTemplateNormWeight normWeight,
								   HttpServletRequest req) {
		// Unlike the head and row lists, this one is not paginated: every matching weight record
		// is returned in one response.
		final QueryWrapper<PurchasePerformanceTemplateNormWeight> queryWrapper = QueryGenerator.initQueryWrapper(normWeight, req.getParameterMap());
		List<PurchasePerformanceTemplateNormWeight> pageList = purchasePerformanceTemplateNormWeightService.list(queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "采购绩效模板-评分细则列表查询", logType = 2, busModule = "绩效管理")
	@Operation(summary = "评分细则列表查询", description = "评分细则列表查询")
	@GetMapping(value = "/listGrad")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> listGrad(PurchasePerformanceTemplateGrad grad,
								HttpServletRequest req) {
		// Also unpaginated; returns all grading rules matching the bound object and request
		// parameters.
		final QueryWrapper<PurchasePerformanceTemplateGrad> queryWrapper = QueryGenerator.initQueryWrapper(grad, req.getParameterMap());
		List<PurchasePerformanceTemplateGrad> pageList = purchasePerformanceTemplateGradService.list(queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchasePerformanceTemplateHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购绩效模板头表-添加", logType = 2)
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:add")
	@PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
	public Result<?> add(@RequestBody PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadPage) {
		// The VO carries the head fields plus three child lists; only the head fields are copied
		// here, and the lists are passed on separately.
		PurchasePerformanceTemplateHead purchasePerformanceTemplateHead = new PurchasePerformanceTemplateHead();
		BeanUtils.copyProperties(purchasePerformanceTemplateHeadPage, purchasePerformanceTemplateHead);
		// saveMain receives the head and all three child lists in one call, so the service decides
		// how they are stored together.
		purchasePerformanceTemplateHeadService.saveMain(purchasePerformanceTemplateHead,
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateItemList(),
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateNormWeightList(),
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateGradList());
		// The response returns the same entity object handed to saveMain, so anything the service
		// set on it while saving appears to the caller.
		return Result.ok(purchasePerformanceTemplateHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchasePerformanceTemplateHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购绩效模板头表-编辑", logType = 2)
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:edit")
	@PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
	public Result<?> edit(@RequestBody PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadPage) {
		PurchasePerformanceTemplateHead head = new PurchasePerformanceTemplateHead();
		BeanUtils.copyProperties(purchasePerformanceTemplateHeadPage, head);
		// The three child lists are passed in full alongside the head, so the service can bring
		// the stored children in line with them.
		purchasePerformanceTemplateHeadService.updateMain(head,
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateItemList(),
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateNormWeightList(),
				purchasePerformanceTemplateHeadPage.getPurchasePerformanceTemplateGradList());
        // The id comes from the request body. Reloading through queryById applies the
        // current-tenant filter and the default-weight fill-in, so the response matches a later
        // read.
        String id = head.getId();
        return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购绩效模板头表-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:delete")
	@PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Deletion of the head and its children is left entirely to delMain.
		purchasePerformanceTemplateHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购绩效模板头表-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are comma-separated, for example "a,b" gives ["a","b"]. Arrays.asList returns a
		// fixed-size list backed by the split array.
		this.purchasePerformanceTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购绩效模板头表-通过id查询")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup matches both the id and the current tenant account. If no row matches, the
		// head is null, and Spring's BeanUtils.copyProperties rejects a null source by throwing
		// before any child list is loaded.
		PurchasePerformanceTemplateHead purchasePerformanceTemplateHead = purchasePerformanceTemplateHeadService.getOne(new QueryWrapper<PurchasePerformanceTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchasePerformanceTemplateHeadVO purchasePerformanceTemplateHeadVO = new PurchasePerformanceTemplateHeadVO();
        BeanUtils.copyProperties(purchasePerformanceTemplateHead, purchasePerformanceTemplateHeadVO);

		// Children are loaded by the request id, not by the loaded head's id; both are equal
		// whenever the head was found.
		List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList = purchasePerformanceTemplateItemService.selectByMainId(id);
		purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateItemList(purchasePerformanceTemplateItemList);
        List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList = purchasePerformanceTemplateNormWeightService.selectByMainId(id);
		// 无指标类型权重时按行的指标类型补充默认权重记录
		if(CollectionUtils.isEmpty(purchasePerformanceTemplateNormWeightList) && CollectionUtils.isNotEmpty(purchasePerformanceTemplateItemList)) {
			// The fallback builds one record per distinct norm type. For example, rows typed A, A,
			// B yield two weight records, A and B. A null norm type on any row counts as one
			// distinct value of its own.
			List<String> normTypeList = purchasePerformanceTemplateItemList.stream().map(PurchasePerformanceTemplateItem::getNormType).distinct().collect(Collectors.toList());
			for (String normType : normTypeList) {
				// These records are built only for the response and nothing here saves them. Their
				// weight field is left unset, and they carry the head's id and account so that a
				// later edit can submit them as ordinary children.
				PurchasePerformanceTemplateNormWeight normWeight = new PurchasePerformanceTemplateNormWeight();
				normWeight.setHeadId(purchasePerformanceTemplateHead.getId());
				normWeight.setElsAccount(purchasePerformanceTemplateHead.getElsAccount());
				normWeight.setNormType(normType);
				// The deleted flag is set explicitly, so the built records look like live rows to
				// anything that checks that field.
				normWeight.setDeleted(CommonConstant.DEL_FLAG_0);
				purchasePerformanceTemplateNormWeightList.add(normWeight);
			}
		}
		purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateNormWeightList(purchasePerformanceTemplateNormWeightList);
		// Grading rules get no fallback; an empty result is returned as is.
		List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList = purchasePerformanceTemplateGradService.selectByMainId(id);
		purchasePerformanceTemplateHeadVO.setPurchasePerformanceTemplateGradList(purchasePerformanceTemplateGradList);
		return Result.ok(purchasePerformanceTemplateHeadVO);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购绩效模板头表id查询采购绩效模板行表", description = "通过采购绩效模板头表id查询采购绩效模板行表")
	@GetMapping(value = "/queryPurchasePerformanceTemplateItemByMainId")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:list")
	public Result<?> queryPurchasePerformanceTemplateItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the raw row entities without the templateItemId mapping that listItemByHeadId
		// adds, so front ends reading that field must use the other endpoint.
		List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList = purchasePerformanceTemplateItemService.selectByMainId(id);
		return Result.ok(purchasePerformanceTemplateItemList);
	}

	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效模板-作废")
	@Operation(summary = "作废", description = "作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:cancel")
	@PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// A single UPDATE matched only on id sets the template status to invalid, the expiry date
		// to the current time and the effective status to not effective. The current status is not
		// checked, so an already cancelled template is simply stamped again.
		purchasePerformanceTemplateHeadService.update(new LambdaUpdateWrapper<PurchasePerformanceTemplateHead>()
				.eq(ParentEntity::getId, id)
				.set(PurchasePerformanceTemplateHead::getPerformanceTemplateStatus, PerformanceTemplateStatusEnum.INVALID.getValue())
				.set(PurchasePerformanceTemplateHead::getExpiryDate, Calendar.getInstance().getTime())
				.set(PurchasePerformanceTemplateHead::getEffectiveStatus, PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue()));
		// The numeric argument selects the success message from the base controller and is shared
		// with other write endpoints.
		return commonSuccessResult(3);
	}


	/**
	 * 导出excel
	 *
	 * @param request
	 * @param purchasePerformanceTemplateHead
	 * @return
	 */
	@PostMapping({"/exportXls"})
	@PermissionDataView(businessType = "performanceTemplate")
	@RequiresPermissions({"performanceTemplate#PurchasePerformanceTemplateHead:export"})
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object>  purchasePerformanceTemplateHead) {
		// Filters arrive as a JSON map in the body rather than as query parameters. The base
		// controller builds the spreadsheet view using the given export service class.
		return super.exportXls(request, purchasePerformanceTemplateHead, PurchasePerformanceTemplateHeadExportServiceImpl.class);
	}

	@AutoLog(value = "绩效模板-复制", operateType = 2)
	@Operation(summary = "复制", description = "复制")
	@GetMapping(value = "/copy")
	@RequiresPermissions("performanceTemplate#PurchasePerformanceTemplateHead:copy")
	@PermissionDataOpt(businessType = "performanceTemplate", beanClass = PurchasePerformanceTemplateHeadService.class)
	public Result<?> copy(@RequestParam String id) {
		// The service builds and stores the copy from the template with this id. The response
		// holds the new head that copy returns.
		PurchasePerformanceTemplateHead head = purchasePerformanceTemplateHeadService.copy(id);
		return Result.ok(head);
	}
}

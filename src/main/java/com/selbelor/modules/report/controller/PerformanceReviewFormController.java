/*
 * Serves the REST endpoints for performance review forms: a paged list, add, edit, delete by one
 * or many ids, and fetch by id, each gated by a Shiro permission string. Each handler only shapes
 * the request, whether by building a query wrapper, checking required fields, copying a view
 * object into the entity or splitting an id string, and then hands persistence to
 * PerformanceReviewFormService. Write handlers answer either with the entity wrapped in Result.ok
 * or with the base controller's commonSuccessResult. The only shared state is the injected
 * service, so the endpoints have no required call order.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.PerformanceReviewForm;
import com.selbelor.modules.report.service.PerformanceReviewFormService;
import com.selbelor.modules.report.vo.PerformanceReviewFormVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 绩效审核单
 */
@Api(tags="绩效审核单")
@RestController
@RequestMapping("/performance/performanceReviewForm")
public class PerformanceReviewFormController extends BaseController<PerformanceReviewForm, PerformanceReviewFormService> {
	/**
	 * Injected by Spring with the same service type the base controller is parameterized with;
	 * every handler below delegates to this field.
	 */
	@Autowired
	private PerformanceReviewFormService performanceReviewFormService;

	/**
	 * 分页列表查询
	 * @param performanceReviewForm
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performance#performanceReviewForm:list")
	@PermissionDataView(businessType = "performanceManageReport")
	public Result<?> queryPageList(PerformanceReviewForm performanceReviewForm, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
		// Filters come from both the bound entity fields and the raw parameter map, so any query
		// parameter the generator recognizes narrows the result; pageNo and pageSize are also
		// present in that map.
		QueryWrapper<PerformanceReviewForm> queryWrapper = QueryGenerator.initQueryWrapper(performanceReviewForm, req.getParameterMap());
		// Page numbers start at 1, as the default shows; pageNo=2 with pageSize=10 covers records
		// 11 to 20.
		Page<PerformanceReviewForm> page = new Page<PerformanceReviewForm>(pageNo, pageSize);
		IPage<PerformanceReviewForm> pageList = performanceReviewFormService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param performanceReviewFormVO
	 * @return
	 */
	@AutoLog(value = "绩效审核单-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("performance#performanceReviewForm:add")
	public Result<?> add(@RequestBody PerformanceReviewFormVO performanceReviewFormVO) {
		// Each check throws IllegalArgumentException when its field is null, empty or only
		// whitespace, so nothing is saved unless template number, template version, business unit
		// and assessment cycle all hold text; the message is translated on every call, even when
		// the check passes.
		Assert.hasText(performanceReviewFormVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
		Assert.hasText(performanceReviewFormVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
		Assert.hasText(performanceReviewFormVO.getBusinessUnit(), I18nUtil.translate("i18n_alert_KExxOLV_44d54d69", "事业部不能为空"));
		Assert.hasText(performanceReviewFormVO.getAssessmentCycle(), I18nUtil.translate("i18n_alert_BnsAxOLV_c3a1551c", "考核周期不能为空"));
		PerformanceReviewForm performanceReviewForm = new PerformanceReviewForm();
		// Copies only the properties whose names and types match on both classes, so anything that
		// exists only on the view object is left behind.
		BeanUtils.copyProperties(performanceReviewFormVO, performanceReviewForm);
		performanceReviewFormService.saveMain(performanceReviewForm);
		// The response carries the same entity object that was passed to saveMain, so any field
		// that call sets on it reaches the client.
		return Result.ok(performanceReviewForm);
	}

	/**
	 * 编辑
	 * @param performanceReviewForm
	 * @return
	 */
	@AutoLog(value = "绩效审核单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("performance#performanceReviewForm:edit")
	public Result<?> edit(@RequestBody PerformanceReviewForm performanceReviewForm) {
        // Unlike add, the body goes to the service with no field checks here; which record changes
        // is decided inside the service.
        performanceReviewFormService.edit(performanceReviewForm);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效审核单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("performance#performanceReviewForm:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The id is passed on as given, and the same success result comes back whether or not a
		// record matched, unless the service throws.
		performanceReviewFormService.delete(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效审核单-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("performance#performanceReviewForm:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splitting on commas: "a,b,c" gives three ids, "a,,b" keeps an empty id in the middle,
		// and "a,b," gives two because String.split drops trailing empty strings; the list is
		// fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		performanceReviewFormService.deleteBatch(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performance#performanceReviewForm:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// An unknown id gives a null entity, which is still wrapped in an ok result.
		PerformanceReviewForm performanceReviewForm = performanceReviewFormService.getById(id);
		return Result.ok(performanceReviewForm);
	}

}

/*
 * Serves the REST endpoints for evaluation templates: paged listing, create, edit, delete, copy,
 * publish, version history, and per-status tab counts. Each endpoint delegates the data work to
 * TenderEvaluationTemplateHeadService, and the three child-row lookups go to their own services
 * keyed by the head id. List and count queries start from a wrapper built out of the request
 * parameters and then narrow it to rows with is_main equal to 1. The list and history queries also
 * narrow it to the current tenant. Edit re-reads the saved template through queryById, so callers
 * receive the stored head together with its child data rather than their own input.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplatePriceRegulationInfoService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationGroupService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationInfoService;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * The controller is mounted under /tender/tenderEvaluationTemplateHead, and each handler carries
 * its own Shiro permission string. Several read endpoints reuse tenderProject permissions rather
 * than tenderEvaluationTemplateHead ones.
 */
@RestController
@RequestMapping("/tender/tenderEvaluationTemplateHead")
@Slf4j
@Tag(name="评标模板-模板信息")
public class TenderEvaluationTemplateHeadController extends BaseController<TenderEvaluationTemplateHead, TenderEvaluationTemplateHeadService> {
	/**
	 * Head service used directly by every head endpoint, injected alongside the service type that
	 * BaseController is parameterised with.
	 */
	@Autowired
	private TenderEvaluationTemplateHeadService tenderEvaluationTemplateHeadService;
	/**
	 * Used only to list the regulation groups of one head.
	 */
	@Autowired
	private TenderEvaluationTemplateRegulationGroupService tenderEvaluationTemplateRegulationGroupService;
	/**
	 * Used only to list the regulation detail rows of one head.
	 */
	@Autowired
	private TenderEvaluationTemplateRegulationInfoService tenderEvaluationTemplateRegulationInfoService;
	/**
	 * Used only to list the price regulation rows of one head.
	 */
	@Autowired
	private TenderEvaluationTemplatePriceRegulationInfoService tenderEvaluationTemplatePriceRegulationInfoService;
	
	/**
	 * 分页列表查询
	 *
	 * @param tenderEvaluationTemplateHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderEvaluationTemplate")
	public Result<?> queryPageList(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and raw request parameters into conditions,
		// and the fixed filters below are added on top of them.
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead,
				req.getParameterMap());
		// Among the list-style queries here, only main rows are shown, while queryHistoryTemplate
		// omits this filter so that every version of a number can be seen.
		queryWrapper.eq("is_main",1);
		// Restricting to the current tenant's account stops one tenant from paging through
		// another's templates.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// MyBatis-Plus pages are 1-based, so with pageNo=2 and pageSize=10 the page holds rows 11
		// to 20 of the filtered result.
		Page<TenderEvaluationTemplateHead> page = new Page<TenderEvaluationTemplateHead>(pageNo, pageSize);
		IPage<TenderEvaluationTemplateHead> pageList = tenderEvaluationTemplateHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param tenderEvaluationTemplateHeadPage
	 * @return
	 */
	@AutoLog(busModule = "评标模板-模板信息", value = "添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:add")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
	public Result<?> add(@RequestBody TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadPage) {
		// The head entity is filled from the VO by matching property names, and the item list is
		// passed to saveMain as a separate argument.
		TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
		BeanUtils.copyProperties(tenderEvaluationTemplateHeadPage, tenderEvaluationTemplateHead);
		tenderEvaluationTemplateHeadService.saveMain(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadPage.getTenderEvaluationTemplateItemVoList());
		// The response is the same head object that was handed to saveMain, so any fields the
		// service set on it are visible to the caller.
		return Result.ok(tenderEvaluationTemplateHead);
	}
	
	/**
	 *   编辑
	 *
	 * @param tenderEvaluationTemplateHeadPage
	 * @return
	 */
	@AutoLog(busModule = "评标模板-模板信息", value = "编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
	public Result<?> edit(@RequestBody TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadPage) {
		// The head is copied out of the VO in the same way as in add, and its child list goes to
		// updateMain separately.
		TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
		BeanUtils.copyProperties(tenderEvaluationTemplateHeadPage, tenderEvaluationTemplateHead);
		tenderEvaluationTemplateHeadService.updateMain(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadPage.getTenderEvaluationTemplateItemVoList());
		// The id comes from the copied head, so it is whatever the client sent in the VO.
		String id = tenderEvaluationTemplateHead.getId();
		// Returning queryById's result means the response reflects the stored state after
		// updateMain, including the child data the service assembles.
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "评标模板-模板信息", value = "通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// All removal work, including any child rows, is left to deleteMain.
		tenderEvaluationTemplateHeadService.deleteMain(id);
		// Reports success using the base controller's result for code 4, the same code deleteBatch
		// returns.
		return commonSuccessResult(4);
	}
	
	/**
	 *   批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "评标模板-模板信息", value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas, so "a,b" becomes [a, b]; String.split drops trailing empty
		// parts, so "a,b," also gives [a, b], while "a,,b" keeps an empty id in the middle.
		tenderEvaluationTemplateHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The service assembles the whole VO, and this handler only wraps it.
		TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = tenderEvaluationTemplateHeadService.queryById(id);
		return Result.ok(tenderEvaluationTemplateHeadVO);
	}

	/**
	 * 通过id复制数据
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id复制", description = "通过id复制")
	@GetMapping(value = "/copy")
	@RequiresPermissions("tender#tenderProject:copy")
	public Result<?> copyData(@RequestParam(name = "id") String id) {
		// copyData does the copying from the given id, and the response carries the fixed value 3
		// rather than the new record.
		tenderEvaluationTemplateHeadService.copyData(id);
		return Result.ok(Integer.valueOf(3));
	}
	
	/**
	 * 通过评标模板-模板信息id查询评标模板-模板节点信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过评标模板-模板信息id查询评标模板-模板节点信息", description = "通过评标模板-模板信息id查询评标模板-模板节点信息")
	@GetMapping(value = "/queryTenderEvaluationTemplateItemByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryTenderEvaluationTemplateItemListByMainId(@RequestParam(name = "id") String id) {
		// Despite the endpoint name, this returns regulation groups for the head id.
		List<TenderEvaluationTemplateRegulationGroup> tenderEvaluationTemplateRegulationGroupList = tenderEvaluationTemplateRegulationGroupService.selectByMainId(id);
		return Result.ok(tenderEvaluationTemplateRegulationGroupList);
	}
	
	/**
	 * 通过评标模板-模板信息id查询评标模板-节点详细信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过评标模板-模板信息id查询评标模板-节点详细信息", description = "通过评标模板-模板信息id查询评标模板-节点详细信息")
	@GetMapping(value = "/queryTenderEvaluationTemplateRegulationInfoByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryTenderEvaluationTemplateRegulationInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the detail regulation rows whose main id is the given head id.
		List<TenderEvaluationTemplateRegulationInfo> tenderEvaluationTemplateRegulationInfoList = tenderEvaluationTemplateRegulationInfoService.selectByMainId(id);
		return Result.ok(tenderEvaluationTemplateRegulationInfoList);
	}
	
	/**
	 * 通过评标模板-模板信息id查询评标模板-模板价格评选规则
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过评标模板-模板信息id查询评标模板-模板价格评选规则", description = "通过评标模板-模板信息id查询评标模板-模板价格评选规则")
	@GetMapping(value = "/queryTenderEvaluationTemplatePriceRegulationInfoByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryTenderEvaluationTemplatePriceRegulationInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the price regulation rows whose main id is the given head id.
		List<TenderEvaluationTemplatePriceRegulationInfo> tenderEvaluationTemplatePriceRegulationInfoList = tenderEvaluationTemplatePriceRegulationInfoService.selectByMainId(id);
		return Result.ok(tenderEvaluationTemplatePriceRegulationInfoList);
	}
	
	/**
	 * 发布模板
	 *
	 * @param tenderEvaluationTemplateHead
	 * @return
	 */
	@PostMapping(value = "/publish")
	@Operation(summary = "发布模板", description = "发布模板")
	@SrmValidated
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:publish")
	@PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
	public Result<?> publishTemplate(@RequestBody TenderEvaluationTemplateHead tenderEvaluationTemplateHead) {
		// Only the id is read from the request body, and the remaining fields are ignored.
		tenderEvaluationTemplateHeadService.publishTemplate(tenderEvaluationTemplateHead.getId());
		return commonSuccessResult(3);
	}
	
	/**
	 * 查询历史模板
	 *
	 * @param tenderEvaluationTemplateHead
	 * @return
	 */
	@GetMapping(value = "/queryHistoryTemplate")
	@Operation(summary = "查询历史模板", description = "查询历史模板")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryHistoryTemplate(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,
										  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		LambdaQueryWrapper<TenderEvaluationTemplateHead> queryWrapper = new LambdaQueryWrapper<>();
		// Matches every version sharing the evaluation number, with no is_main filter, and binds
		// the tenant through the {0} placeholder as a parameter. Sorting by version descending
		// puts the newest version first.
		queryWrapper.eq(TenderEvaluationTemplateHead::getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber())
		.apply("els_account = {0}", TenantContext.getTenant())
		.orderByDesc(TenderEvaluationTemplateHead::getVersion);

		// Uses the same 1-based paging as queryPageList.
		Page<TenderEvaluationTemplateHead> page = new Page<>(pageNo, pageSize);
		IPage<TenderEvaluationTemplateHead> pageList = tenderEvaluationTemplateHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @return 页签数量
	 */
	@GetMapping(value = "/counts")
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderEvaluationTemplate")
	public Result<?> queryTabsCount(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, HttpServletRequest req) {
		// Builds the same request-derived conditions as queryPageList so that the counts match the
		// list filters. The tenant is passed to the service instead of being added to the wrapper
		// here.
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead,
				req.getParameterMap());
		queryWrapper.eq("is_main",1);
		List<CountVO> result = new ArrayList<>();
		List<CountVO> countVOList = tenderEvaluationTemplateHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		// Maps each status value to its total. Collectors.toMap throws IllegalStateException if
		// two CountVO entries share a value, and throws NullPointerException on a null total.
		Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
		// 总数
		long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();
		// The "all" tab is added first, with a null value meaning no status filter, and its label
		// is translated with a fallback text.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// Tabs follow the order of the items in the tenderProcessModelHeadStatus dictionary for
		// the tenant, one tab per item.
		List<DictDTO> dictDTOList = baseRpcService.queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
		for (DictDTO status : dictDTOList) {
			// A dictionary status with no matching rows gets 0; for example, if the counts hold
			// only {"1": 5}, a dictionary item "2" yields a tab with count 0.
			Long count = countMap.get(status.getValue()) == null ? 0L : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
		}
		// The result holds the "all" tab followed by one tab per dictionary status.
		return Result.ok(result);
	}
}

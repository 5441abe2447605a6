/*
 * Exposes REST endpoints for purchase performance norms: a head record with lists of scoring
 * grades and formulas, plus attachments fetched over RPC. Writes go through the head service's
 * saveMain, updateMain, delMain, delBatchMain and copy, so the controller only shapes requests and
 * responses. Create assigns a generated norm number and the tenant account, edit re-reads the
 * record through queryById, and the counts endpoint builds per-status tab totals from a grouped
 * query matched against the srmNormStatus dictionary.
 */
package com.selbelor.modules.performance.controller;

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
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;
import com.selbelor.modules.performance.enumerate.PerformanceNormStatusEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceNormFormulaService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormHeadService;
import com.selbelor.modules.performance.vo.PurchasePerformanceNormHeadVO;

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
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购绩效指标
 */
@Slf4j
@RestController
@RequestMapping("/performance/purchasePerformanceNormHead")
@Tag(name="采购绩效指标")
@BusinessModule(module = "performanceNorm")
public class PurchasePerformanceNormHeadController extends BaseController<PurchasePerformanceNormHead, PurchasePerformanceNormHeadService> {
	/**
	 * The head service handles paging, writes, cancel and copy; the grade and formula services
	 * load child rows by main id, and the grade service also pages grades.
	 */
	@Autowired
	private PurchasePerformanceNormHeadService purchasePerformanceNormHeadService;
	@Autowired
	private PurchasePerformanceNormGradService purchasePerformanceNormGradService;
	@Autowired
	private PurchasePerformanceNormFormulaService purchasePerformanceNormFormulaService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchasePerformanceNormHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:list")
	@PermissionDataView(businessType = "performanceNorm")
	public Result<?> queryPageList(PurchasePerformanceNormHead purchasePerformanceNormHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the bound entity fields and the raw request parameters
		// together, and the newest records by create time are listed first.
		QueryWrapper<PurchasePerformanceNormHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceNormHead, req.getParameterMap());
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		// pageNo defaults to 1 and pageSize to 10 when the parameters are absent.
		Page<PurchasePerformanceNormHead> page = new Page<PurchasePerformanceNormHead>(pageNo, pageSize);
		IPage<PurchasePerformanceNormHead> pageList = purchasePerformanceNormHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param headVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购绩效指标-添加")
	@Operation(summary = "添加", description = "添加")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:add")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchasePerformanceNormHeadVO headVO) {
		// Spring's Assert throws IllegalArgumentException with the translated message, so a null,
		// empty or whitespace-only template number, or a null template version, stops the request
		// before any code is generated or row saved.
		Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
		Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
		PurchasePerformanceNormHead normHead = new PurchasePerformanceNormHead();
		// copyProperties copies same-named, type-compatible properties; the number and accounts
		// are set after the copy, so they replace anything the client sent for those fields.
		BeanUtils.copyProperties(headVO, normHead);
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// The next value for the srmNormNumber code is requested with the partly filled head
		// passed as context.
		String normNumber = baseRpcService.getNextCode("srmNormNumber", normHead);
		// The current tenant id becomes both elsAccount and busAccount of the new norm.
		String elsAccount = this.getTenantId();
		normHead.setNormNumber(normNumber);
		normHead.setElsAccount(elsAccount);
		normHead.setBusAccount(elsAccount);
		// The head and the VO's grade and formula lists go to saveMain together; the response
		// returns only the head entity, not the child lists.
		purchasePerformanceNormHeadService.saveMain(normHead, headVO.getPurchasePerformanceNormGradList(), headVO.getPurchasePerformanceNormFormulaList());
		return Result.ok(normHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param headVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购绩效指标-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:edit")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchasePerformanceNormHeadVO headVO) {
		PurchasePerformanceNormHead normHead = new PurchasePerformanceNormHead();
		// Unlike add, no template checks run here, and the norm number and accounts are taken from
		// the request body as sent.
		BeanUtils.copyProperties(headVO, normHead);
		purchasePerformanceNormHeadService.updateMain(normHead, headVO.getPurchasePerformanceNormGradList(), headVO.getPurchasePerformanceNormFormulaList());
		String id = normHead.getId();
		// The record is reloaded through queryById so the response carries the head with its
		// grades, formulas and attachments in the VO shape.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购绩效指标-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:delete")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The id is passed to delMain as given.
		purchasePerformanceNormHeadService.delMain(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购绩效指标-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:delete")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is split on commas without trimming, so "a,b" becomes ["a","b"], "a, b" keeps a
		// leading space in the second id, and an empty string yields one empty id.
		this.purchasePerformanceNormHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购绩效指标-通过id查询")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:view")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The lookup requires both the id and the current tenant's els_account; if nothing
		// matches, normHead is null and BeanUtils.copyProperties throws IllegalArgumentException
		// for the null source.
		PurchasePerformanceNormHead normHead = this.purchasePerformanceNormHeadService.getOne(new QueryWrapper<PurchasePerformanceNormHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchasePerformanceNormHeadVO headVO = new PurchasePerformanceNormHeadVO();
		BeanUtils.copyProperties(normHead, headVO);
		//指标评分细则
		List<PurchasePerformanceNormGrad> normGradList = purchasePerformanceNormGradService.selectByMainId(id);
		headVO.setPurchasePerformanceNormGradList(normGradList);
		//计算公式
		List<PurchasePerformanceNormFormula> normFormulaList = purchasePerformanceNormFormulaService.selectByMainId(id);
		headVO.setPurchasePerformanceNormFormulaList(normFormulaList);
		//附件
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		List<PurchaseAttachmentDTO> attachmentList = purchaseAttachmentRpcService.selectByMainId(id);
		headVO.setPurchaseAttachmentList(attachmentList);
		return Result.ok(headVO);
	}
	
	/**
	 * 查询指标评分细则
	 *
	 * @param normGrad
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "采购绩效指标-查询指标评分细则")
	@Operation(summary = "查询指标评分细则", description = "查询指标评分细则")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:list")
	@PermissionDataView(businessType = "performanceNorm")
	@GetMapping(value = "/listNormGrad")
	public Result<?> listNormGrad(PurchasePerformanceNormGrad normGrad,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Grades are paged with the same filter-and-newest-first pattern as the head list; no main
		// id is forced, so callers narrow to one norm only through request parameters.
		QueryWrapper<PurchasePerformanceNormGrad> queryWrapper = QueryGenerator.initQueryWrapper(normGrad, req.getParameterMap());
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		Page<PurchasePerformanceNormGrad> page = new Page<PurchasePerformanceNormGrad>(pageNo, pageSize);
		IPage<PurchasePerformanceNormGrad> pageList = purchasePerformanceNormGradService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购绩效指标-作废")
	@Operation(summary = "作废", description = "作废")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:cancel")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@GetMapping(value = "/cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Sets normStatus to the CANCEL enum value for the row matching both id and current
		// tenant; the current status is not checked and the boolean from update is ignored, so a
		// missing or other-tenant id still gets the success result.
		purchasePerformanceNormHeadService.update(new LambdaUpdateWrapper<PurchasePerformanceNormHead>().eq(PurchasePerformanceNormHead::getId, id).eq(PurchasePerformanceNormHead::getElsAccount, TenantContext.getTenant()).set(PurchasePerformanceNormHead::getNormStatus, PerformanceNormStatusEnum.CANCEL.getValue()));
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过列表页页签数量查询
	 * @param purchasePerformanceNormGrad
	 * @param req
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping("/counts")
	@PermissionDataView(businessType = "performanceNorm")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:list")
	public Result<?> queryTabsCount(PurchasePerformanceNormHead purchasePerformanceNormGrad, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchasePerformanceNormHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceNormGrad, req.getParameterMap());
		// Any ordering from the generated wrapper is removed because the query selects only a
		// grouped column and an aggregate.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// count(0) is aliased to participateQuantity so each grouped row maps into the entity,
		// holding one status and its row count.
		queryWrapper.select("norm_status","count(0) as participateQuantity");
		queryWrapper.groupBy("norm_status");
		List<PurchasePerformanceNormHead> list = this.service.list(queryWrapper);
		// GROUP BY leaves one row per norm_status, so toMap sees no duplicate keys; groups (A,3)
		// and (B,5) give {A=3, B=5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceNormHead::getNormStatus, PurchasePerformanceNormHead::getParticipateQuantity));
		// The All total sums every group, including statuses missing from the dictionary, so the
		// example above gives 8 even if the dictionary lists only A.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The All tab has a null status value and is always the first entry in the result.
		CountVO countVO = new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"normStatus", null, all);
		result.add(countVO);
		//查询绩效指标状态的字典项
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// Tabs after All follow the order of the tenant's srmNormStatus dictionary items.
		List<DictDTO> srmReviewStatus = baseRpcService.queryDictItemsByCode("srmNormStatus", TenantContext.getTenant());
		for (DictDTO status : srmReviewStatus) {
			// A dictionary status with no rows gets 0, so every dictionary item produces a tab
			// even when empty.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			CountVO itemCountVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "normStatus", status.getValue(), total);
			result.add(itemCountVO);
		}
		return Result.ok(result);
	}
	
	/**
	 * 复制
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效指标-复制", operateType = 2)
	@Operation(summary = "复制", description = "复制")
	@RequiresPermissions("performanceNorm#PurchasePerformanceNormHead:copy")
	@PermissionDataOpt(businessType = "performanceNorm",beanClass = PurchasePerformanceNormHeadService.class)
	@GetMapping(value = "/copy")
	public Result<?> copy(@RequestParam String id) {
		// The copy is made entirely by the service, and the head it returns is sent back.
		PurchasePerformanceNormHead grad = purchasePerformanceNormHeadService.copy(id);
		return Result.ok(grad);
	}
}

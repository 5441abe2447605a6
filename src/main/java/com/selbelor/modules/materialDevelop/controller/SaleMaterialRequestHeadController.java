/*
 * Exposes the HTTP endpoints for sale material request heads: a paged list, per-status counts for
 * tabs, add, edit, single and batch delete, a detailed lookup by id, supplier reply and Excel
 * export. Each write endpoint hands its VO or ids to SaleMaterialRequestHeadService, and every
 * endpoint is guarded by a Shiro permission string under materialDevelop#saleMaterialRequestHead.
 * The counts and lookup endpoints also call InvokeBaseRpcService, for status dictionary items and
 * for attachment lists. The list and counts endpoints build their filters the same way, from the
 * bound entity and the raw request parameters, so both see the same filtered set of rows.
 */
package com.selbelor.modules.materialDevelop.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;
import com.selbelor.modules.materialDevelop.excel.SaleMaterialRequestHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.SaleMaterialRequestHeadService;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售物料申请单
 */
@Api(tags = "销售物料申请单（CAR/SER申请）")
@RestController
@RequestMapping("/materialDevelop/saleMaterialRequestHead")
public class SaleMaterialRequestHeadController extends BaseController<SaleMaterialRequestHead, SaleMaterialRequestHeadService> {
	/**
	 * Service that add, edit, delete, deleteBatch, queryById, reply and queryPageList call
	 * directly.
	 */
	@Autowired
	private SaleMaterialRequestHeadService saleMaterialRequestHeadService;
	 /**
	  * Remote client used for the tenant's status dictionary and for the attachment and
	  * attachment-demand lists of one head.
	  */
	 @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:list")
	public Result<?> queryPageList(SaleMaterialRequestHead saleMaterialRequestHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the fields bound into the entity plus every request parameter, so the
		// same query string narrows both the page and the counts.
		QueryWrapper<SaleMaterialRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialRequestHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1; pageSize defaults to 10.
		Page<SaleMaterialRequestHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleMaterialRequestHead> pageList = saleMaterialRequestHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:list")
	public Result<?> counts(SaleMaterialRequestHead saleMaterialRequestHead,
							HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleMaterialRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialRequestHead, req.getParameterMap());
		// Selects only the status and a row count aliased participate_quantity, so each returned
		// entity carries one status in materialRequestStatus and its count in participateQuantity.
		queryWrapper.select("material_request_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("material_request_status");
		List<SaleMaterialRequestHead> list = service.list(queryWrapper);
		// The group by gives one row per status, so toMap sees each key once.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleMaterialRequestHead::getMaterialRequestStatus, SaleMaterialRequestHead::getParticipateQuantity));
		// The total sums every grouped count, for example {"0":3,"5":2} gives 5, including
		// statuses the dictionary does not list.
		Integer all = 0;
		for(Map.Entry<String, Integer> entry: countMap.entrySet()){
			all += entry.getValue();
		}
		// The "all" tab uses field documentStatus with a null value, so it applies no status
		// filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
		// Tabs after "all" follow the order of the tenant's srmMaterialRequestStatus dictionary
		// items.
		List<DictDTO> srmReconciliationStatus =  invokeBaseRpcService.queryDictItemsByCode("srmMaterialRequestStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus) {
			// A dictionary status with no matching rows shows 0 rather than being left out.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "materialRequestStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 */
	@AutoLog("销售CAR/SER申请单-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:add")
	public Result<?> add(@RequestBody SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
		// The response body is the same VO object that was handed to the service.
		saleMaterialRequestHeadService.add(saleMaterialRequestHeadVO);
		return Result.ok(saleMaterialRequestHeadVO);
	}

	/**
	 * 编辑
	 */
	@AutoLog("销售CAR/SER申请单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:edit")
	public Result<?> edit(@RequestBody SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
		saleMaterialRequestHeadService.edit(saleMaterialRequestHeadVO);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog("销售CAR/SER申请单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		saleMaterialRequestHeadService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
	@AutoLog("销售CAR/SER申请单-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas with no trimming; "a,,b" yields ["a","","b"], while trailing
		// empty segments are dropped by split.
		List<String> idList = Arrays.asList(ids.split(","));
		saleMaterialRequestHeadService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Assembles the detail view: head fields are copied into a fresh VO, then both attachment
		// lists are fetched with the head id as their main id.
		SaleMaterialRequestHeadVO headVO = new SaleMaterialRequestHeadVO();
		SaleMaterialRequestHead dbHead = saleMaterialRequestHeadService.getById(id);
		BeanUtils.copyProperties(dbHead, headVO);
		List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		headVO.setSaleAttachmentList(attachmentList);
		List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
		headVO.setSaleAttachmentDemandList(demandList);
		return Result.ok(headVO);
	}

	/**
	 * 供应商回复
	 */
	@AutoLog("销售CAR/SER申请单-供应商回复")
	@ApiOperation(value="供应商回复", notes="供应商回复")
	@PostMapping(value = "/reply")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:edit")
	public Result<?> reply(@RequestBody SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
		// Same permission as edit; the service decides what a reply changes on the head.
		saleMaterialRequestHeadService.reply(saleMaterialRequestHeadVO);
		return commonSuccessResult(3);
	}
	
	@PostMapping("/exportXls")
	@RequiresPermissions("materialDevelop#saleMaterialRequestHead:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The base controller runs the export, with SaleMaterialRequestHeadExportServiceImpl as
		// the export service class.
		return super.exportXls(request, object, SaleMaterialRequestHeadExportServiceImpl.class);
	}
}

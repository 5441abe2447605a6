/*
 * Handles sales contract change records: paged and tenant-filtered listing, saving through a view
 * object for both add and edit, deletes, three separate read views by id, per-audit-status tab
 * counts, and export. The list and the counts both build a QueryWrapper from request parameters
 * and then pin els_account to the current tenant. The counts endpoint combines a grouped database
 * count with the audit status dictionary fetched over RPC. It returns one "all" entry plus one
 * entry per dictionary status. Permissions follow the contract#bpSalesContractChange:action
 * pattern, and export requires the view permission.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.excel.SalesContractChangeInfoExportServiceImpl;
import com.selbelor.modules.contract.service.BpSalesContractChangeService;
import com.selbelor.modules.contract.vo.SalesContractVO;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售合同信息变更
 */
@Api(tags="销售合同信息变更")
@RestController
@RequestMapping("/contract/bpSalesContractChange")
public class BpSalesContractChangeController extends BaseController<BpSalesContractChange, BpSalesContractChangeService> {
	@Autowired
	private BpSalesContractChangeService bpSalesContractChangeService;

	/**
	 * RPC client, used only by queryTabsCount to load the audit status dictionary for the tenant.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param bpSalesContractChange
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contract#bpSalesContractChange:list")
	@PermissionDataView(businessType = "salesContractChange")
	public Result<?> queryPageList(BpSalesContractChange bpSalesContractChange,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are derived from the bound entity and the request parameters before the page
		// is built. The tenant condition is added afterwards, so it applies whatever filters the
		// client sent.
		QueryWrapper<BpSalesContractChange> queryWrapper = QueryGenerator.initQueryWrapper(bpSalesContractChange, req.getParameterMap());
		// Pages are 1-based. With the defaults pageNo=1 and pageSize=10 this returns the first ten
		// matching changes.
		Page<BpSalesContractChange> page = new Page<BpSalesContractChange>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<BpSalesContractChange> pageList = bpSalesContractChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param salesContractVO
	 * @return
	 */
	@AutoLog(value = "销售合同信息变更-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("contract#bpSalesContractChange:add")
	public Result<?> add(@RequestBody SalesContractVO salesContractVO) {
		// Add takes a SalesContractVO rather than the entity, and it uses the same save call as
		// edit. Any difference between creating and updating is decided inside the service.
		bpSalesContractChangeService.save(salesContractVO);
		return Result.ok(salesContractVO);
	}
	
	/**
	 * 编辑
	 *
	 * @param salesContractVO
	 * @return
	 */
	@AutoLog(value = "销售合同信息变更-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contract#bpSalesContractChange:edit")
	public Result<?> edit(@RequestBody SalesContractVO salesContractVO) {
		// Same path as add, and the submitted view object is echoed back as the response.
		bpSalesContractChangeService.save(salesContractVO);
		return Result.ok(salesContractVO);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售合同信息变更-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contract#bpSalesContractChange:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		bpSalesContractChangeService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "销售合同信息变更-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contract#bpSalesContractChange:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Comma-split with no trimming. "1,2" gives [1, 2], "1, 2" keeps the leading space in "
		// 2", and a trailing comma adds nothing. The list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		bpSalesContractChangeService.deleteBatch(idList);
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
	@RequiresPermissions("contract#bpSalesContractChange:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// queryById, queryEditById and queryAuditDetailById share the view permission but call
		// three different service methods, each returning its own shape for the same id.
		return Result.ok(bpSalesContractChangeService.queryById(id));
	}


	/**
	 * 列表页页签数量查询
	 *
	 * @param bpSalesContractChange
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/counts")
	public Result<?> queryTabsCount(BpSalesContractChange bpSalesContractChange, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<BpSalesContractChange> queryWrapper = QueryGenerator.initQueryWrapper(bpSalesContractChange, req.getParameterMap());
		// Selects one row per audit_status with its row count aliased to participate_quantity, so
		// each returned entity carries the status in auditStatus and the count in
		// participateQuantity.
		queryWrapper.select("audit_status", "count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("audit_status");
		// Uses the inherited service from BaseController rather than the autowired field. Because
		// the query groups by audit_status, each status appears once, and toMap sees no duplicate
		// keys.
		List<BpSalesContractChange> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
				BpSalesContractChange::getAuditStatus, BpSalesContractChange::getParticipateQuantity));
		// The "all" total adds up every grouped count. For rows {"0": 3, "2": 5} it is 8,
		// including statuses that the dictionary may not list.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab carries a null value, so it applies no status filter. It is tagged with
		// the column name audit_status.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "audit_status", null, all));

		// 获取审批状态字典项
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAuditStatus",
				TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets 0. With counts {"0": 3, "2": 5} and
			// dictionary values 0, 1 and 2, the tabs read 3, 0 and 5.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "auditStatus",
					status.getValue(), total));
		}
		return Result.ok(result);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryEditById")
	@RequiresPermissions("contract#bpSalesContractChange:view")
	public Result<?> queryEditById(@RequestParam(name="id") String id) {
		return Result.ok(bpSalesContractChangeService.queryEditById(id));
	}

	/**
	 * 审批详情查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="审批详情查询", notes="审批详情查询")
	@GetMapping(value = "/queryAuditDetailById")
	@RequiresPermissions("contract#bpSalesContractChange:view")
	public Result<?> queryAuditDetailById(@RequestParam(name="id") String id) {
		return Result.ok(bpSalesContractChangeService.queryAuditDetailById(id));
	}
	
    /**
    * 导出
    *
    * @param request
    * @param object
    * @return
    */
    @ApiOperation(value="导出", notes="导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("contract#bpSalesContractChange:view")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Goes through the inherited exportXls with the sales contract change export class,
        // guarded by the view permission instead of an export permission.
        return super.exportXls(request, object, SalesContractChangeInfoExportServiceImpl.class);
    }

}

/*
 * Exposes tenant-scoped REST endpoints for expense reimbursement headers: paged lists, per-status
 * tab counts, lookup by id with the linked expense items, Excel export and a duplicate check.
 * Every query reads the tenant from TenantContext and filters on els_account, so callers only see
 * rows of the current tenant. List queries start from QueryGenerator, which turns the bound entity
 * and the raw request parameters into conditions. Status counts are built by a grouped query and
 * then aligned with the checkStatus dictionary fetched through the base RPC service.
 */
package com.selbelor.modules.expense.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.entity.CostExpenseItem;
import com.selbelor.modules.expense.excel.CostExpenseExcelServiceImpl;
import com.selbelor.modules.expense.service.CostExpenseItemService;
import com.selbelor.modules.expense.service.CostExpenseService;
import com.selbelor.modules.expense.vo.CostExpenseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Description: 费用报销主表
 */
@RestController
@RequestMapping("/expense/costExpense")
@Api(tags="费用报销")
public class CostExpenseController extends BaseController<CostExpense, CostExpenseService> {
	/**
	 * Used for paging and single-record reads; the counts endpoint instead uses the inherited
	 * service field.
	 */
	@Autowired
	private CostExpenseService costExpenseService;
	/**
	 * Loads the expense item rows that belong to a header record.
	 */
	@Autowired
	private CostExpenseItemService costExpenseItemService;
	 /**
	  * Supplies dictionary items, here the checkStatus values that define the count tabs.
	  */
	 @Autowired
	 private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param costExpense
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/itemList")
	@RequiresPermissions("expense#costExpense:list")
	public Result<?> queryItemPageList(CostExpense costExpense,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity and every request parameter, so filters can
		// be passed as plain query-string keys.
		QueryWrapper<CostExpense> queryWrapper = QueryGenerator.initQueryWrapper(costExpense, req.getParameterMap());
		// Added after the generated conditions so the tenant filter applies whatever the request
		// supplies.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<CostExpense> page = new Page<CostExpense>(pageNo, pageSize);
		// The returned page carries both the records and the total count for pageNo and pageSize.
		IPage<CostExpense> pageList = costExpenseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param costExpense
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("expense#costExpense:list")
	@PermissionDataView(businessType = "costExpense")
	public Result<?> queryPageList(CostExpense costExpense,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<CostExpense> queryWrapper = QueryGenerator.initQueryWrapper(costExpense, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Called after the tenant filter and before paging, so any extra conditions it adds narrow
		// the paged result.
		buildQueryWrapper(queryWrapper,costExpense);
		Page<CostExpense> page = new Page<CostExpense>(pageNo, pageSize);
		IPage<CostExpense> pageList = costExpenseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	private void buildQueryWrapper(QueryWrapper<CostExpense> queryWrapper, CostExpense costExpense) {

	}

	/**
	 * 通过列表页签数量查询
	 *
	 * @param costExpense
	 * @param req
	 * @return
	 */
	@ApiOperation(value="通过列表页签数量查询", notes="列表页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("expense#costExpense:list")
	@PermissionDataView(businessType = "costExpense")
	public Result<?> queryTabsCounts(CostExpense costExpense,HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<CostExpense> queryWrapper = QueryGenerator.initQueryWrapper(costExpense, req.getParameterMap());
		// Only two columns are selected; the count is aliased to participateQuantity so it lands
		// in that entity field of each grouped row.
		queryWrapper.select("check_status","count(0) as participateQuantity").lambda()
				.eq(CostExpense::getElsAccount,TenantContext.getTenant())
			;
		// Applied before the group-by so the tab counts use the same conditions as the list
		// endpoint.
		buildQueryWrapper(queryWrapper,costExpense);
		//状态分组统计查询
		queryWrapper.groupBy("check_status");
		// Returns one row per distinct check_status, each holding that status's row count.
		List<CostExpense> list = service.list(queryWrapper);
		//按状态汇总数量
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(CostExpense::getCheckStatus, CostExpense::getParticipateQuantity));
		//全部合计
		Integer all = 0;
		// The total sums all grouped counts, including statuses that have no dictionary entry.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all +=entry.getValue();
		}
		// The "all" tab carries a null status value and the overall total.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),
				"checkStatus",null,all));
		// Tabs follow the dictionary's order and entries, not the statuses found in the data.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("checkStatus",TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets 0; for counts {A=3, B=5} and
			// dictionary entries A, B, C the tabs are all=8, A=3, B=5, C=0.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),
					"checkStatus",status.getValue(),total));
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
	@GetMapping(value = "/queryById")
	@RequiresPermissions("expense#costExpense:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Filtering by tenant as well as id means an id owned by another tenant gives the
		// not-found error rather than its data.
		QueryWrapper<CostExpense> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", id);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		CostExpense costExpense = costExpenseService.getOne(queryWrapper);
		if (costExpense == null) {
			return Result.error("未找到对应数据");
		}
		CostExpenseVO costExpenseVO = new CostExpenseVO();
		// Header fields are copied into the view object, which adds the item list.
		BeanUtils.copyProperties(costExpense,costExpenseVO);

		//查询费用科目
		List<CostExpenseItem> costExpenseItemList = costExpenseItemService.selectByMainId(id);
		costExpenseVO.setCostExpenseItemList(costExpenseItemList);
		return Result.ok(costExpenseVO);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "costExpense")
	@RequiresPermissions("expense#costExpense:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object>object) {
		// The base controller does the export and CostExpenseExcelServiceImpl handles the rows.
		return super.exportXls(request, object, CostExpenseExcelServiceImpl.class);
	}

	 /**
	  * 去重检查
	  */
	 @PostMapping("/duplicateCheck")
	 public void duplicateCheck(){
		 // The work is done by the service, and the endpoint returns no body to the caller.
		 costExpenseService.duplicateCheck();
	 }

}

/*
 * Exposes REST endpoints for rebate contracts, their three child lists (collection plans, module
 * progress and person-day unit prices) and their attachments. Writes take a VO, copy its header
 * fields into a BpRebateContract entity, and pass that entity and the child lists together in one
 * service call. Reads either build the full VO from the header row, each child service's
 * selectByMainId and the RPC attachment lookup, or return a single child list. The list and
 * tab-count queries build filters from request parameters and always add a condition on the
 * current tenant's els_account.
 */
package com.selbelor.modules.rebate.controller;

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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;
import com.selbelor.modules.rebate.excel.BpRebateContractExportServiceImpl;
import com.selbelor.modules.rebate.service.BpRebateContractCollectionPlanService;
import com.selbelor.modules.rebate.service.BpRebateContractModuleProgressService;
import com.selbelor.modules.rebate.service.BpRebateContractService;
import com.selbelor.modules.rebate.service.BpRebateContractUnitPriceService;
import com.selbelor.modules.rebate.vo.BpRebateContractVO;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * @Description: 返利合同
 */
@RestController
@RequestMapping("/rebate/bpRebateContract")
@Api(tags="返利合同")
public class BpRebateContractController extends BaseController<BpRebateContract, BpRebateContractService> {
	private static final Logger log = LoggerFactory.getLogger(BpRebateContractController.class);

	@Autowired
	private BpRebateContractService bpRebateContractService;
	@Autowired
	private BpRebateContractCollectionPlanService bpRebateContractCollectionPlanService;
	@Autowired
	private BpRebateContractModuleProgressService bpRebateContractModuleProgressService;
	@Autowired
	private BpRebateContractUnitPriceService bpRebateContractUnitPriceService;
    /**
     * RPC client to the base module, used here for attachment lookup by contract id and for
     * dictionary items by code.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("rebate#bpRebateContract:list")
    @PermissionDataView(businessType = "rebateContract")
	public Result<?> queryPageList(BpRebateContract bpRebateContract,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into WHERE
        // conditions, so any request parameter that matches a column can filter the page.
        QueryWrapper<BpRebateContract> queryWrapper = QueryGenerator.initQueryWrapper(bpRebateContract, req.getParameterMap());
        // Appended as an extra AND after the generated conditions, so every returned row belongs
        // to the tenant in TenantContext whatever filters the request sent.
        queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo is 1-based. With the defaults 1 and 10 the first ten matching rows are returned.
		Page<BpRebateContract> page = new Page<BpRebateContract>(pageNo, pageSize);
		IPage<BpRebateContract> pageList = bpRebateContractService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@AutoLog(busModule = "返利合同", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("rebate#bpRebateContract:add")
	public Result<?> add(@RequestBody BpRebateContractVO bpRebateContractPage) {
		BpRebateContract bpRebateContract = new BpRebateContract();
		// Only properties with matching names and types are copied, so the child lists and
		// attachments stay on the VO and are passed separately below.
		BeanUtils.copyProperties(bpRebateContractPage, bpRebateContract);
		// Header, collection plans, module progress, unit prices and attachments go to the service
		// together, and saving them is left to saveMain.
		bpRebateContractService.saveMain(bpRebateContract, bpRebateContractPage.getBpRebateContractCollectionPlanList(),
                bpRebateContractPage.getBpRebateContractModuleProgressList(),bpRebateContractPage.getBpRebateContractUnitPriceList(), bpRebateContractPage.getAttachmentDTOS());
		// Returns the same entity instance given to saveMain, so any field the service sets on it
		// appears in the response.
		return Result.ok(bpRebateContract);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(busModule = "返利合同", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("rebate#bpRebateContract:edit")
	public Result<?> edit(@RequestBody BpRebateContractVO bpRebateContractPage) {
		BpRebateContract bpRebateContract = new BpRebateContract();
		BeanUtils.copyProperties(bpRebateContractPage, bpRebateContract);
		// Same shape as add, but updateMain receives the full new child lists rather than
		// individual changes.
		bpRebateContractService.updateMain(bpRebateContract, bpRebateContractPage.getBpRebateContractCollectionPlanList(),
                bpRebateContractPage.getBpRebateContractModuleProgressList(),bpRebateContractPage.getBpRebateContractUnitPriceList(), bpRebateContractPage.getAttachmentDTOS());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(busModule = "返利合同", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("rebate#bpRebateContract:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removing the header and its children is left to deleteMain. This endpoint only forwards
		// the id.
		bpRebateContractService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(busModule = "返利合同", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("rebate#bpRebateContract:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids arrive comma-separated, so "a,b" becomes ["a","b"]. String.split drops trailing
		// empty strings, so "a,b," also gives two ids, while "a,,b" gives an empty id in the
		// middle.
		this.bpRebateContractService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("rebate#bpRebateContract:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The entity's header fields are copied first, and each child list is then loaded by the
		// same id and attached to the VO.
		BpRebateContract bpRebateContract = bpRebateContractService.getById(id);
		BpRebateContractVO bpRebateContractVO = new BpRebateContractVO();
		BeanUtils.copyProperties(bpRebateContract, bpRebateContractVO);

		List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList = bpRebateContractCollectionPlanService.selectByMainId(id);
		bpRebateContractVO.setBpRebateContractCollectionPlanList(bpRebateContractCollectionPlanList);

		List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList = bpRebateContractModuleProgressService.selectByMainId(id);
		bpRebateContractVO.setBpRebateContractModuleProgressList(bpRebateContractModuleProgressList);

		List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList = bpRebateContractUnitPriceService.selectByMainId(id);
		bpRebateContractVO.setBpRebateContractUnitPriceList(bpRebateContractUnitPriceList);

        // Attachments are stored by the base module and fetched over RPC rather than from a local
        // service.
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        bpRebateContractVO.setAttachmentDTOS(attachmentDTOS);
		return Result.ok(bpRebateContractVO);
	}
	
	/**
	 * 通过返利合同id查询返利合同收款计划
	 */
	@ApiOperation(value="通过返利合同id查询返利合同收款计划", notes="通过返利合同id查询返利合同收款计划")
	@GetMapping(value = "/queryBpRebateContractCollectionPlanByMainId")
    @RequiresPermissions("rebate#bpRebateContract:list")
	public Result<?> queryBpRebateContractCollectionPlanListByMainId(@RequestParam(name="id") String id) {
		// Lightweight read of just one child list. It shares the list permission instead of
		// needing queryById.
		List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList = bpRebateContractCollectionPlanService.selectByMainId(id);
		return Result.ok(bpRebateContractCollectionPlanList);
	}
	
	/**
	 * 通过返利合同id查询返利合同模块进展
	 */
	@ApiOperation(value="通过返利合同id查询返利合同模块进展", notes="通过返利合同id查询返利合同模块进展")
	@GetMapping(value = "/queryBpRebateContractModuleProgressByMainId")
    @RequiresPermissions("rebate#bpRebateContract:list")
	public Result<?> queryBpRebateContractModuleProgressListByMainId(@RequestParam(name="id") String id) {
		// Same pattern as the collection plan lookup, for module progress rows.
		List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList = bpRebateContractModuleProgressService.selectByMainId(id);
		return Result.ok(bpRebateContractModuleProgressList);
	}
	
	/**
	 * 通过返利合同id查询返利合同人天单价
	 */
	@ApiOperation(value="通过返利合同id查询返利合同人天单价", notes="通过返利合同id查询返利合同人天单价")
	@GetMapping(value = "/queryBpRebateContractUnitPriceByMainId")
    @RequiresPermissions("rebate#bpRebateContract:list")
	public Result<?> queryBpRebateContractUnitPriceListByMainId(@RequestParam(name="id") String id) {
		// Same pattern again, for person-day unit price rows.
		List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList = bpRebateContractUnitPriceService.selectByMainId(id);
		return Result.ok(bpRebateContractUnitPriceList);
	}

    /**
     * 列表页页签数量查询
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @PermissionDataView(businessType = "rebateContract")
    public Result<?> queryTabsCount(BpRebateContract bpRebateContract, HttpServletRequest req) {
		// Builds one tab for "all" followed by one tab per contract status from the dictionary,
		// each holding the number of matching contracts.
		List<CountVO> result = new ArrayList<>();
        QueryWrapper<BpRebateContract> queryWrapper = QueryGenerator.initQueryWrapper(bpRebateContract, req.getParameterMap());
        // Turns the query into a grouped count. Each returned entity carries only contract_status
        // and the count, which is mapped into participateQuantity through the column alias.
        queryWrapper.select("contract_status", "count(0) as participate_quantity");
        // The same tenant restriction as the paged list, so the tab counts agree with the rows the
        // list can show for identical filters.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("contract_status");
        List<BpRebateContract> list = service.list(queryWrapper);
        // One row per status after grouping, so keys are unique. For example, rows (A, 3) and (B,
        // 5) give {A=3, B=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpRebateContract::getContractStatus, BpRebateContract::getParticipateQuantity));
        // The "all" total adds up every grouped status, including any that have no dictionary
        // entry. With {A=3, B=5} it is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "contract_status", null, all));
        // The tab order and labels come from the salesContractStatus dictionary of the current
        // tenant.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("salesContractStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            // A dictionary status with no contracts is absent from countMap and gets 0, so every
            // dictionary status still gets a tab.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated with the item's i18n key, falling back to the dictionary
            // text. The tab's filter value is the raw status value.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 导出
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("rebate#bpRebateContract:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller's export, passing the request, the posted body and the
        // export service class that shapes the spreadsheet.
        return super.exportXls(request, object, BpRebateContractExportServiceImpl.class);
    }

}

/*
 * REST endpoints for B2B contracts, each stored as a header row with collection plans, service
 * content rows and attachments. Listing and tab counts are limited to the current tenant. For
 * users who are neither admin nor holders of the btbContractAuditor role, they are further limited
 * to contracts the user manages, contracts managed by accounts under the user as leader, or
 * contracts the user created. Add and edit copy the request VO onto the entity and hand the child
 * lists to the service's main-save or main-update. queryById rebuilds the VO from the header, both
 * child tables and attachments fetched over RPC. Tab counts group rows by contract_status and lay
 * them over the salesContractStatus dictionary.
 */
package com.selbelor.modules.btb.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;
import com.selbelor.modules.btb.excel.BpBtbContractExportServiceImpl;
import com.selbelor.modules.btb.service.BpBtbContractBaseinfoService;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
import com.selbelor.modules.btb.service.BpBtbServiceContentService;
import com.selbelor.modules.btb.vo.BpBtbContractBaseinfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
 * @Title: Controller
 * @Description: B2B合同
 */
@RestController
@RequestMapping("/btb/bpBtbContractBaseinfo")
@Api(tags="B2B合同")
public class BpBtbContractBaseinfoController extends BaseController<BpBtbContractBaseinfo, BpBtbContractBaseinfoService> {

    private static final Logger log = LoggerFactory.getLogger(BpBtbContractBaseinfoController.class);
    
	@Autowired
	private BpBtbContractBaseinfoService bpBtbContractBaseinfoService;
	@Autowired
	private BpBtbContractCollectionPlanService bpBtbContractCollectionPlanService;
	@Autowired
	private BpBtbServiceContentService bpBtbServiceContentService;

    /**
     * Used for attachments in queryById and for the status dictionary in queryTabsCount.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param bpBtbContractBaseinfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("btb#bpBtbContractBaseinfo:list")
    public Result<?> queryPageList(BpBtbContractBaseinfo bpBtbContractBaseinfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity and the request parameters; the tenant and
        // visibility filters are added on top of them.
        QueryWrapper<BpBtbContractBaseinfo> queryWrapper = QueryGenerator.initQueryWrapper(bpBtbContractBaseinfo, req.getParameterMap());
        Page<BpBtbContractBaseinfo> page = new Page<BpBtbContractBaseinfo>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, bpBtbContractBaseinfo);
        IPage<BpBtbContractBaseinfo> pageList = bpBtbContractBaseinfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * Adds the visibility filter shared by the list and count endpoints. Admins (admin flag "1")
     * and btbContractAuditor holders get no extra condition and see every contract of the tenant.
     */
    private void buildQueryWrapper(QueryWrapper<BpBtbContractBaseinfo> queryWrapper, BpBtbContractBaseinfo btbContractBaseinfo) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //校验账号角色
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        if (!"1".equals(AdminFlagUtil.getAdminFlag())&&!roleSet.contains("btbContractAuditor")) {
            AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
            // Accounts whose leader is the current user; their contracts are visible through
            // business_manager_id.
            List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
            // Wrapped in and(...) so the three OR branches are bracketed and cannot bypass the
            // tenant filter. The IN branch is dropped when the user leads no accounts, which
            // avoids an empty IN list. business_manager is compared with the real name, while
            // create_by_id is compared with the user id.
            queryWrapper.and(q -> q
                    .eq("business_manager", loginUser.getRealname()).or()
                    .in(!accountIdList.isEmpty(), "business_manager_id", accountIdList).or()
                    .eq("create_by_id", loginUser.getId())
            );
        }
    }
	
	/**
	 * 添加
	 *
	 * @param bpBtbContractBaseinfoPage
	 * @return
	 */
	@AutoLog(busModule = "B2B合同", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:add")
	public Result<?> add(@RequestBody BpBtbContractBaseinfoVO bpBtbContractBaseinfoPage) {
		BpBtbContractBaseinfo bpBtbContractBaseinfo = new BpBtbContractBaseinfo();
		// Child lists stay on the VO and are passed separately; only header properties are copied
		// onto the entity.
		BeanUtils.copyProperties(bpBtbContractBaseinfoPage, bpBtbContractBaseinfo);
		bpBtbContractBaseinfoService.saveMain(bpBtbContractBaseinfo, bpBtbContractBaseinfoPage.getBpBtbContractCollectionPlanList(),
		                                      bpBtbContractBaseinfoPage.getBpBtbServiceContentList(), bpBtbContractBaseinfoPage.getAttachmentDTOS());
		// The response carries the saved header entity, not the VO with its children.
		return Result.ok(bpBtbContractBaseinfo);
	}
	
	/**
	 * 编辑
	 *
	 * @param bpBtbContractBaseinfoPage
	 * @return
	 */
	@AutoLog(busModule = "B2B合同", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:edit")
	public Result<?> edit(@RequestBody BpBtbContractBaseinfoVO bpBtbContractBaseinfoPage) {
		BpBtbContractBaseinfo bpBtbContractBaseinfo = new BpBtbContractBaseinfo();
		BeanUtils.copyProperties(bpBtbContractBaseinfoPage, bpBtbContractBaseinfo);
		bpBtbContractBaseinfoService.updateMain(bpBtbContractBaseinfo, bpBtbContractBaseinfoPage.getBpBtbContractCollectionPlanList(),
		                                        bpBtbContractBaseinfoPage.getBpBtbServiceContentList(), bpBtbContractBaseinfoPage.getAttachmentDTOS());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "B2B合同", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		bpBtbContractBaseinfoService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "B2B合同", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are comma-separated, so "a,b" deletes a and b; String.split drops trailing empty
		// parts, so "a,b," does the same.
		this.bpBtbContractBaseinfoService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		BpBtbContractBaseinfo bpBtbContractBaseinfo = bpBtbContractBaseinfoService.getById(id);
		BpBtbContractBaseinfoVO bpBtbContractBaseinfoVO = new BpBtbContractBaseinfoVO();
		// The child lists below are looked up by the same id, not by fields of the loaded header.
		BeanUtils.copyProperties(bpBtbContractBaseinfo, bpBtbContractBaseinfoVO);
		
		/*查询B2B合同收款计划*/
		List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList = bpBtbContractCollectionPlanService.selectByMainId(id);
		bpBtbContractBaseinfoVO.setBpBtbContractCollectionPlanList(bpBtbContractCollectionPlanList);
		/*查询B2B合同模块进展*/
		List<BpBtbServiceContent> bpBtbServiceContentList = bpBtbServiceContentService.selectByMainId(id);
		bpBtbContractBaseinfoVO.setBpBtbServiceContentList(bpBtbServiceContentList);
		/*查询B2B合同附件*/
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		bpBtbContractBaseinfoVO.setAttachmentDTOS(attachmentDTOS);
		
		return Result.ok(bpBtbContractBaseinfoVO);
	}
	
	/**
	 * 通过B2B合同id查询B2B合同收款计划
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过B2B合同id查询B2B合同收款计划", notes = "通过B2B合同id查询B2B合同收款计划")
	@GetMapping(value = "/queryBpBtbContractCollectionPlanByMainId")
	public Result<?> queryBpBtbContractCollectionPlanListByMainId(@RequestParam(name = "id") String id) {
        List<BpBtbContractCollectionPlan> bpBtbContractCollectionPlanList = bpBtbContractCollectionPlanService.selectByMainId(id);
        return Result.ok(bpBtbContractCollectionPlanList);
    }
	
	/**
	 * 通过B2B合同id查询B2B合同模块进展
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过B2B合同id查询B2B合同模块进展", notes = "通过B2B合同id查询B2B合同模块进展")
	@GetMapping(value = "/queryBpBtbServiceContentByMainId")
	public Result<?> queryBpBtbServiceContentListByMainId(@RequestParam(name = "id") String id) {
        List<BpBtbServiceContent> bpBtbServiceContentList = bpBtbServiceContentService.selectByMainId(id);
        return Result.ok(bpBtbServiceContentList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param bpRebateContract
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(BpBtbContractBaseinfo bpRebateContract, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<BpBtbContractBaseinfo> queryWrapper = QueryGenerator.initQueryWrapper(bpRebateContract, req.getParameterMap());
        // Selects only the status and a per-group count aliased to participate_quantity, so each
        // result entity carries a status and its participateQuantity.
        queryWrapper.select("contract_status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("contract_status");
        // Uses the same visibility filter as the list, so tab counts match what the list shows.
        buildQueryWrapper(queryWrapper, bpRebateContract);
        List<BpBtbContractBaseinfo> list = this.service.list(queryWrapper);
        //将返回的list转化为Map
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpBtbContractBaseinfo::getContractStatus, BpBtbContractBaseinfo::getParticipateQuantity));
        // The total sums every group, including statuses not in the dictionary; for groups {1: 3,
        // 2: 5} it is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "All" tab uses field name contract_status with a null value, while the dictionary
        // tabs below use contractStatus with the status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "contract_status", null, all));
        //根据页签类型编码，获取页签类型信息
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("salesContractStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            // A dictionary status with no rows gets 0 instead of being left out, so every tab
            // appears.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

	/**
	 * 导出
	 *
	 * @return
	 */
	@ApiOperation(value = "导出", notes = "导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("btb#bpBtbContractBaseinfo:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Delegates to the base export and passes the export service class that builds the sheet.
		return super.exportXls(request, object, BpBtbContractExportServiceImpl.class);
	}

}

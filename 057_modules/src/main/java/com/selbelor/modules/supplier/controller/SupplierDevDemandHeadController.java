/*
 * Serves HTTP endpoints for supplier development demand headers and their two child line lists,
 * demand lines and access lines. Each write endpoint copies the posted VO into a fresh head entity
 * and hands it, usually with both child lists, to the head service, which does the persistence and
 * state changes. The list and count reads build a query from the bound entity plus the raw request
 * parameters, then add a condition that limits rows to the current tenant's els_account. The count
 * endpoint joins those grouped counts with a per-tenant status dictionary to produce one tab per
 * status plus an "all" tab.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemAccessService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemDemandService;
import com.selbelor.modules.supplier.vo.SupplierDevDemandHeadVO;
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

/**
 * 供应商开发需求(头) 前端控制器
 */
@RestController
@RequestMapping("/supplier/supplierDevDemandHead")
@Api(tags = "供应商开发需求(头)")
@BusinessModule(module = "supplierDevDemand")
public class SupplierDevDemandHeadController extends BaseController<SupplierDevDemandHead, SupplierDevDemandHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SupplierDevDemandHeadController.class);


    /**
     * Head service used by every endpoint except the two child-line reads, which use the services
     * below.
     */
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;
    @Autowired
    private SupplierDevDemandItemDemandService supplierDevDemandItemDemandService;
    @Autowired
    private SupplierDevDemandItemAccessService supplierDevDemandItemAccessService;
	/**
	 * Remote base-data service, used here only to fetch the status dictionary that drives the tab
	 * list in queryTabsCount.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:list")
    @PermissionDataView(businessType = "supplierDevDemand")
    public Result<?> queryPageList(SupplierDevDemandHead supplierDevDemandHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the fields bound onto supplierDevDemandHead and from every
        // request parameter, so clients can filter by any supported column.
        QueryWrapper<SupplierDevDemandHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierDevDemandHead, req.getParameterMap());
        // With the defaults, pageNo 1 and pageSize 10 return the first ten rows; pageNo 2 returns
        // rows eleven to twenty.
        Page<SupplierDevDemandHead> page = new Page<SupplierDevDemandHead>(pageNo, pageSize);
        // Added after the generated conditions as an extra AND clause, so results stay within the
        // current tenant whatever filters the request carries.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SupplierDevDemandHead> pageList = supplierDevDemandHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 列表页页签数量查询
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:list")
    @PermissionDataView(businessType = "supplierDevDemand")
    public Result<?> queryTabsCount(SupplierDevDemandHead supplierDevDemandHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Running total for the "all" tab, summed from the per-status group counts below.
        Integer all = 0;
        QueryWrapper<SupplierDevDemandHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierDevDemandHead, req.getParameterMap());
        // 分组查询
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The count is aliased to participate_quantity so it maps onto the entity's
        // participateQuantity property, letting the head entity double as the row type of the
        // grouped result.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.groupBy("status");
        // One row comes back per distinct status among the filtered, tenant-scoped heads.
        List<SupplierDevDemandHead> list = supplierDevDemandHeadService.list(queryWrapper);
        // Keys are unique because of the group by, which Collectors.toMap needs, since it throws
        // IllegalStateException on duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierDevDemandHead::getStatus, SupplierDevDemandHead::getParticipateQuantity));
        // Every group counts toward the total, including statuses that have no dictionary entry;
        // for example groups of 3 and 5 give all = 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab always comes first and carries null as its status value, with its label
        // translated from the i18n key or falling back to the given text.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // The dictionary entries returned for the current tenant decide which per-status tabs
        // follow and in what order.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmDevDemandStatus", TenantContext.getTenant());
        for(DictDTO status : srmContractStatus){
            // A dictionary status with no matching rows gets 0; if the dictionary has three
            // statuses and only two appear in the data, the third tab shows 0. A status present in
            // the data but absent from the dictionary adds to "all" yet gets no tab of its own.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(busModule = "供应商开发需求(头)", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:add")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> add(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
        SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
        // Copies only properties whose names and types match between the VO and the entity; the
        // child lists are passed to the service separately.
        BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
        supplierDevDemandHeadService.saveMain(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
        // Returns the same entity instance given to saveMain, so any fields the service sets on it
        // appear in the response.
        return Result.ok(supplierDevDemandHead);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(busModule = "供应商开发需求(头)", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:edit")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> edit(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
        SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
        BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
        supplierDevDemandHeadService.updateMain(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
        // The id comes from the posted VO via the property copy, so an edit request must carry the
        // head's id.
        String id = supplierDevDemandHead.getId();
        // Re-reads the record after updating so the response shows stored data rather than the
        // posted payload.
        return queryById(id);
    }

    /**
     * 供应商开发需求(头)-复制
     */
    @ApiOperation(value = "供应商开发需求(头)", notes = "复制")
    @GetMapping(value = "/copyById")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:copy")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> copyById(@RequestParam(name = "id") String id) {
        // Copying is done by the service from the stored record; the response carries only a
        // generic success result.
        supplierDevDemandHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 供应商开发需求(头)-关闭
     */
    @ApiOperation(value = "供应商开发需求(头)", notes = "关闭")
    @GetMapping(value = "/closeById")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:close")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> colseById(@RequestParam(name = "id") String id) {
        // Only the id is sent; the close is carried out entirely in the service.
        supplierDevDemandHeadService.closeById(id);
        return commonSuccessResult(8);
    }

    /**
     * 提交保存
     */
    @SrmValidated
    @AutoLog(busModule = "供应商开发需求(头)", value = "提交保存")
    @ApiOperation(value = "提交保存", notes = "提交保存")
    @PostMapping(value = "/submitSave")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:edit")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> submitSave(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
        SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
        BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
        // Like edit, this forwards the head and both child lists, but returns the in-memory entity
        // instead of re-reading it.
        supplierDevDemandHeadService.submitSave(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
        return Result.ok(supplierDevDemandHead);
    }

    /**
     * 发布
     */
    @SrmValidated
    @AutoLog(busModule = "供应商开发需求(头)", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:submit")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> publish(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
        SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
        BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
        // Only the head is forwarded; any child lists in the posted VO are not passed to
        // publishMain.
        supplierDevDemandHeadService.publishMain(supplierDevDemandHead);
        return commonSuccessResult(3);
    }


    /**
     * Confirms a demand by passing the copied head with both child lists to the service, then
     * returns a generic success result instead of the record.
     */
    @SrmValidated
    @AutoLog(busModule = "供应商开发需求(头)", value = "确认")
    @ApiOperation(value = "确认", notes = "确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:confirm")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> confirm(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
        SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
        BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
        supplierDevDemandHeadService.confirm(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     */
    @AutoLog(busModule = "供应商开发需求(头)", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:delete")
    @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the head and whatever it removes alongside it is decided by deleteMain.
        supplierDevDemandHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(busModule = "供应商开发需求(头)", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids parameter is split on commas, so "a,b,c" becomes three ids; an empty string
        // yields a single empty id, because "".split(",") returns one empty element.
        this.supplierDevDemandHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Also serves as the response builder for edit, so the shape of what queryById returns is
        // the shape edit returns.
        return Result.ok(supplierDevDemandHeadService.queryById(id));
    }

    /**
     * 通过供应商开发需求(头)id查询供应商开发需求(行)-需求行
     */
    @ApiOperation(value = "通过供应商开发需求(头)id查询供应商开发需求(行)-需求行", notes = "通过供应商开发需求(头)id查询供应商开发需求(行)-需求行")
    @GetMapping(value = "/querySupplierDevDemandItemDemandByMainId")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
    public Result<?> querySupplierDevDemandItemDemandListByMainId(@RequestParam(name = "id") String id) {
        // Reads demand lines by the head id alone; no tenant condition is added in this
        // controller.
        List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList = supplierDevDemandItemDemandService.selectByMainId(id);
        return Result.ok(supplierDevDemandItemDemandList);
    }

    /**
     * 通过供应商开发需求(头)id查询供应商开发需求(行)-准入单
     */
    @ApiOperation(value = "通过供应商开发需求(头)id查询供应商开发需求(行)-准入单", notes = "通过供应商开发需求(头)id查询供应商开发需求(行)-准入单")
    @GetMapping(value = "/querySupplierDevDemandItemAccessByMainId")
    @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
    public Result<?> querySupplierDevDemandItemAccessListByMainId(@RequestParam(name = "id") String id) {
        // Mirrors the demand-line read for access lines, again keyed only by the head id.
        List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList = supplierDevDemandItemAccessService.selectByMainId(id);
        return Result.ok(supplierDevDemandItemAccessList);
    }

}

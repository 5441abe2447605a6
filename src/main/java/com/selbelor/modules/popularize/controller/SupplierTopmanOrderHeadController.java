/*
 * Serves the REST endpoints for supplier topman order heads, each with item and cost child lists,
 * under /popularize/supplierTopmanOrderHead. The list and tab-count queries are limited to the
 * current tenant's els_account. Add and edit pass the head and both child lists to the head
 * service in one call. Line and head state changes (confirm, reject, submit, confirm all, reject
 * all) call the inherited service once per id. Read endpoints build a view object from the head
 * row plus its item and cost rows, looked up by the same head id.
 */
package com.selbelor.modules.popularize.controller;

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
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderCostService;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderHeadService;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderItemService;
import com.selbelor.modules.popularize.vo.SupplierTopmanOrderHeadVO;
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
 * @Description: 供应商达人订单头
 */
@RestController
@RequestMapping("/popularize/supplierTopmanOrderHead")
@Api(tags = "供应商达人订单头")
public class SupplierTopmanOrderHeadController extends BaseController<SupplierTopmanOrderHead, SupplierTopmanOrderHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SupplierTopmanOrderHeadController.class);

    /**
     * Head service used for paging, saving, updating, deleting and loading a single head; state
     * changes and counts go through the inherited service field.
     */
    @Autowired
    private SupplierTopmanOrderHeadService supplierTopmanOrderHeadService;
    /**
     * Loads item rows by head id, for both the full detail view and the item-only endpoint.
     */
    @Autowired
    private SupplierTopmanOrderItemService supplierTopmanOrderItemService;
    /**
     * Loads cost rows by head id, for both the full detail view and the cost-only endpoint.
     */
    @Autowired
    private SupplierTopmanOrderCostService supplierTopmanOrderCostService;
    /**
     * In the shown code this is used only to fetch the "status" dictionary that defines the count
     * tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierTopmanOrderHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryPageList(SupplierTopmanOrderHead supplierTopmanOrderHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from both the bound entity and the raw request parameters, so any filter
        // a client sends is applied before the tenant condition is added.
        QueryWrapper<SupplierTopmanOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierTopmanOrderHead, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, and pageSize defaults to 10, so a bare request
        // returns the first ten matching heads.
        Page<SupplierTopmanOrderHead> page = new Page<SupplierTopmanOrderHead>(pageNo, pageSize);
        // This condition is added after the generated ones, so every page is limited to the
        // caller's tenant whatever else the request asks for.
        queryWrapper.eq("els_account",getTenantId());
        IPage<SupplierTopmanOrderHead> pageList = supplierTopmanOrderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierTopmanOrderHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商达人订单",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SupplierTopmanOrderHeadVO supplierTopmanOrderHeadPage) {
        SupplierTopmanOrderHead topmanOrderHead = new SupplierTopmanOrderHead();
        // The copy fills only those head properties the view object shares by name and type; the
        // child lists are passed on separately below.
        BeanUtils.copyProperties(supplierTopmanOrderHeadPage, topmanOrderHead);
        String elsAccount = getTenantId();
        // Both account fields are set after the copy, so any elsAccount or busAccount in the
        // request body is overwritten with the tenant id.
        topmanOrderHead.setElsAccount(elsAccount);
        topmanOrderHead.setBusAccount(elsAccount);
        supplierTopmanOrderHeadService.saveMain(topmanOrderHead, supplierTopmanOrderHeadPage.getTopmanOrderItemList(), supplierTopmanOrderHeadPage.getTopmanOrderCostList());
        // The response returns the same object given to saveMain, so any field the service set on
        // it during saving is visible to the caller.
        return Result.ok(topmanOrderHead);
    }

    /**
     * 编辑
     *
     * @param supplierTopmanOrderHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商达人订单",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SupplierTopmanOrderHeadVO supplierTopmanOrderHeadPage) {
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        // No account fields are set here; the head carries whatever the request body held for them
        // after the copy.
        BeanUtils.copyProperties(supplierTopmanOrderHeadPage, supplierTopmanOrderHead);
        supplierTopmanOrderHeadService.updateMain(supplierTopmanOrderHead, supplierTopmanOrderHeadPage.getTopmanOrderItemList(), supplierTopmanOrderHeadPage.getTopmanOrderCostList());
        return commonSuccessResult(3);
    }
    /**
     * 确认-订单行
     */

    @AutoLog(busModule = "供应商达人订单",value = "确认-订单行")
    @ApiOperation(value = "确认-订单行", notes = "确认-订单行")
    @GetMapping(value = "/confirm")
    public Result<?> confirm(@RequestParam(name = "ids") String ids) {
        // Ids are comma-separated, and each one gets its own service call in order, so an
        // exception stops the loop and later ids are not processed. String.split drops trailing
        // empty pieces: "a,b," becomes ["a","b"], while "a,,b" passes an empty id through.
        String[] idList = ids.split(",");
        for (String id :idList){
            service.confirm(id);
        }
        return commonSuccessResult(3);
    }
    /**
     * 拒绝-订单行
     */

    @AutoLog(busModule = "供应商达人订单",value = "拒绝-订单行")
    @ApiOperation(value = "拒绝-订单行", notes = "拒绝-订单行")
    @GetMapping(value = "/reject")
    public Result<?> reject(@RequestParam(name = "ids") String ids) {
        // Same splitting and per-id loop as confirm, with the same stop-on-exception behaviour,
        // but each id is rejected instead.
        String[] idList = ids.split(",");
        for (String id :idList){
            service.reject(id);
        }
        return commonSuccessResult(3);
    }
    /**
     * 提交-订单行
     */

    @AutoLog(busModule = "供应商达人订单",value = "提交-订单行")
    @ApiOperation(value = "提交-订单行", notes = "提交-订单行")
    @GetMapping(value = "/submit")
    public Result<?> submit(@RequestParam(name = "headId") String headId) {
        // Unlike confirm and reject, which take line ids, this takes a single head id and submits
        // the whole order.
        service.submit(headId);
        return commonSuccessResult(3);
    }
    /**
     * 整单确认-订单头
     */

    @AutoLog(busModule = "供应商达人订单",value = "整单确认-订单头")
    @ApiOperation(value = "整单确认-订单头", notes = "整单确认-订单头")
    @GetMapping(value = "/confirmAll")
    public Result<?> confirmAll(@RequestParam(name = "id") String id) {
        // Takes one head id rather than a list, and confirms the whole order in a single service
        // call.
        service.confirmAll(id);
        return commonSuccessResult(3);
    }
    /**
     * 整单拒绝-订单头
     */

    @AutoLog(busModule = "供应商达人订单",value = "整单拒绝-订单头")
    @ApiOperation(value = "整单拒绝-订单头", notes = "整单拒绝-订单头")
    @GetMapping(value = "/rejectAll")
    public Result<?> rejectAll(@RequestParam(name = "id") String id) {
        // Takes one head id and rejects the whole order in a single service call.
        service.rejectAll(id);
        return commonSuccessResult(3);
    }
    
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商达人订单",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
		// Only the head id is passed; removing any related rows is up to delMain.
		supplierTopmanOrderHeadService.delMain(id);
		return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商达人订单",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Arrays.asList gives a fixed-size list backed by the split array, so delBatchMain must
		// not add to or remove from it.
		supplierTopmanOrderHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SupplierTopmanOrderHead supplierTopmanOrderHead = supplierTopmanOrderHeadService.getById(id);
        SupplierTopmanOrderHeadVO supplierTopmanOrderHeadVO = new SupplierTopmanOrderHeadVO();
        // For an unknown id getById gives null, and Spring's copyProperties rejects a null source
        // with an IllegalArgumentException, so the request fails instead of returning an empty
        // view.
        BeanUtils.copyProperties(supplierTopmanOrderHead, supplierTopmanOrderHeadVO);
        // Child rows are looked up with the request id, not an id read back from the loaded head.
        List<SupplierTopmanOrderItem> supplierTopmanOrderItemList = supplierTopmanOrderItemService.selectByMainId(id);
        supplierTopmanOrderHeadVO.setTopmanOrderItemList(supplierTopmanOrderItemList);
        List<SupplierTopmanOrderCost> supplierTopmanOrderCostList = supplierTopmanOrderCostService.selectByMainId(id);
        supplierTopmanOrderHeadVO.setTopmanOrderCostList(supplierTopmanOrderCostList);
        return Result.ok(supplierTopmanOrderHeadVO);
    }

    /**
     * 通过供应商达人订单头id查询供应商达人订单行
     *
     * @return
     */
    @ApiOperation(value = "通过供应商达人订单头id查询供应商达人订单行", notes = "通过供应商达人订单头id查询供应商达人订单行")
    @GetMapping(value = "/querySupplierTopmanOrderItemByMainId")
    public Result<?> querySupplierTopmanOrderItemListByMainId(@RequestParam(name = "id") String id) {
        // Same item query as in queryById, but returned without loading the head.
        List<SupplierTopmanOrderItem> supplierTopmanOrderItemList = supplierTopmanOrderItemService.selectByMainId(id);
        return Result.ok(supplierTopmanOrderItemList);
    }

    /**
     * 通过供应商达人订单头id查询供应商达人订单费用
     *
     * @return
     */
    @ApiOperation(value = "通过供应商达人订单头id查询供应商达人订单费用", notes = "通过供应商达人订单头id查询供应商达人订单费用")
    @GetMapping(value = "/querySupplierTopmanOrderCostByMainId")
    public Result<?> querySupplierTopmanOrderCostListByMainId(@RequestParam(name = "id") String id) {
        // Same cost query as in queryById, but returned without loading the head.
        List<SupplierTopmanOrderCost> supplierTopmanOrderCostList = supplierTopmanOrderCostService.selectByMainId(id);
        return Result.ok(supplierTopmanOrderCostList);
    }

    /**
     * 通过列表页页签数量查询
     *
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(SupplierTopmanOrderHead topmanOrderHead, HttpServletRequest req) {
        /**最后返回的结果数据*/
        List<CountVO> result = new ArrayList<>();
        // Uses the same request-driven filtering and tenant limit as the paged list, so the tab
        // counts match what that list would show.
        QueryWrapper<SupplierTopmanOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(topmanOrderHead, req.getParameterMap());
        queryWrapper.eq("els_account",getTenantId());
        //数量统计
        queryWrapper.select("status", "count(0) as quantity");
        // Together with the select above, grouping makes each returned entity one status with its
        // row count in the quantity field.
        queryWrapper.groupBy("status");
        List<SupplierTopmanOrderHead> list = service.list(queryWrapper);
        // Keys are unique because of the group-by, so toMap meets no duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierTopmanOrderHead::getStatus, SupplierTopmanOrderHead::getQuantity));
        //全部
        Integer all = 0;
        // The total sums every group, including statuses missing from the dictionary. For example,
        // {"1":3,"2":5,"9":1} gives 9, even if only "1" and "2" get tabs.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        //状态
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("status", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows still gets a tab with count 0, so every
            // dictionary entry shows up, in dictionary order.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }
}

/*
 * Serves HTTP endpoints for department budget headers, their adjustment records and their
 * attachments, and every endpoint requires a Shiro permission string. Writes copy the header out
 * of the request VO and hand it to the budget service together with the VO's record list and
 * attachment list. Reads rebuild that same VO from the header, the records selected by main id,
 * and the attachments fetched over RPC. Adjustment takes two calls: budgetAdjust returns a record
 * from the service, and budgetAdjustSave stores the record the client sends back.
 */
package com.selbelor.modules.deptBudget.controller;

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
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetRecordService;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetService;
import com.selbelor.modules.deptBudget.vo.ElsBpDeptBudgetVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Description: 部门预算管理
 */
@RestController
@RequestMapping("/deptBudget/elsBpDeptBudget")
@Api(tags="部门预算管理")
public class ElsBpDeptBudgetController extends BaseController<ElsBpDeptBudget, ElsBpDeptBudgetService> {
    private static final Logger log = LoggerFactory.getLogger(ElsBpDeptBudgetController.class);
    @Autowired
    private ElsBpDeptBudgetService elsBpDeptBudgetService;
    @Autowired
    private ElsBpDeptBudgetRecordService elsBpDeptBudgetRecordService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     * @param elsBpDeptBudget
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:list")
    @PermissionDataView(businessType = "deptBudget")
    public Result<?> queryPageList(ElsBpDeptBudget elsBpDeptBudget,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the filled fields of the bound entity plus the raw request
        // parameters. The page number starts at 1 and defaults to 1, with a default size of 10.
        QueryWrapper<ElsBpDeptBudget> queryWrapper = QueryGenerator.initQueryWrapper(elsBpDeptBudget, req.getParameterMap());
        Page<ElsBpDeptBudget> page = new Page<ElsBpDeptBudget>(pageNo, pageSize);
        IPage<ElsBpDeptBudget> pageList = elsBpDeptBudgetService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 按预算状态统计数量
     * @param elsBpDeptBudget
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:list")
    @PermissionDataView(businessType = "deptBudget")
    public Result<?> counts(ElsBpDeptBudget elsBpDeptBudget,
                                   HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ElsBpDeptBudget> queryWrapper = QueryGenerator.initQueryWrapper(elsBpDeptBudget, req.getParameterMap());
        // Only the status column and a count aliased to participate_quantity are selected. Each
        // returned entity therefore carries just a status and its count in getParticipateQuantity.
        // For example, rows with statuses A, A, B give (A,2) and (B,1).
        queryWrapper.select("budget_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("budget_status");
        List<ElsBpDeptBudget> list = service.list(queryWrapper);
        // The group by makes each status appear once, so toMap meets no duplicate keys here.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ElsBpDeptBudget::getBudgetStatus, ElsBpDeptBudget::getParticipateQuantity));
        // The sum covers every grouped status, including any that has no dictionary entry, so in
        // the example above the total is 2+1=3.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The total tab carries a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "budgetStatus", null, all));
        // Tab order follows the order of the dictionary items for the current tenant. Rows whose
        // status is not in the dictionary are counted only in the total.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmDeptBudgetStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no rows gets 0, so if the dictionary holds A, B and C, the
            // example yields the tabs 3, 2, 1 and 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "budgetStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     *   添加
     * @param elsBpDeptBudgetPage
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:add")
    public Result<?> add(@RequestBody ElsBpDeptBudgetVO elsBpDeptBudgetPage) {
        ElsBpDeptBudget elsBpDeptBudget = new ElsBpDeptBudget();
        // Only properties with matching names are copied onto a fresh entity. The record and
        // attachment lists travel to saveMain as separate arguments.
        BeanUtils.copyProperties(elsBpDeptBudgetPage, elsBpDeptBudget);
        elsBpDeptBudgetService.saveMain(elsBpDeptBudget, elsBpDeptBudgetPage.getElsBpDeptBudgetRecordList(), elsBpDeptBudgetPage.getPurchaseAttachmentDTOList());
        // The response body is the same entity instance that was passed to saveMain.
        return Result.ok(elsBpDeptBudget);
    }

    /**
     *   编辑
     * @param elsBpDeptBudgetPage
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:edit")
    public Result<?> edit(@RequestBody ElsBpDeptBudgetVO elsBpDeptBudgetPage) {
        ElsBpDeptBudget elsBpDeptBudget = new ElsBpDeptBudget();
        BeanUtils.copyProperties(elsBpDeptBudgetPage, elsBpDeptBudget);
        // Mirrors add, but updateMain receives the header along with both child lists, so changes
        // to records and attachments go through the same call.
        elsBpDeptBudgetService.updateMain(elsBpDeptBudget, elsBpDeptBudgetPage.getElsBpDeptBudgetRecordList(), elsBpDeptBudgetPage.getPurchaseAttachmentDTOList());
        return commonSuccessResult(3);
    }

    /**
     *   通过id删除
     * @param id
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // The service is handed only the header id, so removing related rows is up to deleteMain.
        elsBpDeptBudgetService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     *   通过id作废
     * @param id
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "通过id作废")
    @ApiOperation(value="通过id作废", notes="通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:cancel")
    public Result<?> cancel(@RequestParam(name="id") String id) {
        // The endpoint passes only the id; what cancelling changes is decided inside the service.
        elsBpDeptBudgetService.cancel(id);
        return commonSuccessResult(4);
    }

    /**
     * 预算检查
     * @param elsBpDeptBudgetPage
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "预算检查")
    @ApiOperation(value="预算检查", notes="预算检查")
    @GetMapping(value = "/budgetCheck")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:budgetCheck")
    public Result<?> budgetCheck(@RequestBody ElsBpDeptBudgetVO elsBpDeptBudgetPage) {
        return commonSuccessResult(3);
    }

    /**
     * 预算调整
     * @param id
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "预算调整")
    @ApiOperation(value="预算调整", notes="预算调整")
    @GetMapping(value = "/budgetAdjust")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:budgetAdjust")
    public Result<?> budgetAdjust(@RequestParam(name="id")String id) {
        // The record is built by the service from the budget id, and this endpoint stores nothing
        // itself. The client edits it and posts it to budgetAdjustSave.
        ElsBpDeptBudgetRecord elsBpDeptBudgetRecord = elsBpDeptBudgetService.budgetAdjust(id);
        return Result.ok(elsBpDeptBudgetRecord);
    }

    /**
     * 预算调整保存
     * @param elsBpDeptBudgetRecord
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "预算调整保存")
    @ApiOperation(value="预算调整保存", notes="预算调整保存")
    @PostMapping(value = "/budgetAdjustSave")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:budgetAdjustSave")
    public Result<?> budgetAdjustSave(@RequestBody ElsBpDeptBudgetRecord elsBpDeptBudgetRecord) {
        // MyBatis-Plus inserts when the record's id is null. Otherwise it looks the id up and
        // updates the row if it exists, or inserts it if not.
        elsBpDeptBudgetRecordService.saveOrUpdate(elsBpDeptBudgetRecord);
        return Result.ok(elsBpDeptBudgetRecord);
    }

    /**
     *  批量删除
     * @param ids
     * @return
     */
    @AutoLog(busModule = "部门预算管理", value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids are comma separated, so "a,b" becomes [a, b]. String.split drops trailing empty
        // pieces, and an empty parameter yields a single empty id.
        this.elsBpDeptBudgetService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:queryById")
    public Result<?> queryById(@RequestParam(name="id")String id) {
        // getById returns null for an unknown id, and Spring's copyProperties rejects a null
        // source with IllegalArgumentException.
        ElsBpDeptBudget elsBpDeptBudget = elsBpDeptBudgetService.getById(id);
        ElsBpDeptBudgetVO elsBpDeptBudgetVO = new ElsBpDeptBudgetVO();
        BeanUtils.copyProperties(elsBpDeptBudget, elsBpDeptBudgetVO);

        // Records and attachments are both looked up by the header id, so the VO matches the shape
        // that add and edit accept.
        List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList = elsBpDeptBudgetRecordService.selectByMainId(id);
        elsBpDeptBudgetVO.setElsBpDeptBudgetRecordList(elsBpDeptBudgetRecordList);
        // Attachments come over RPC from the base service, not from this module's tables.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        elsBpDeptBudgetVO.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
        return Result.ok(elsBpDeptBudgetVO);
    }

    /**
     * 通过部门预算管理id查询部门预算调整记录
     * @param id
     * @return
     */
    @ApiOperation(value="通过部门预算管理id查询部门预算调整记录", notes="通过部门预算管理id查询部门预算调整记录")
    @GetMapping(value = "/queryElsBpDeptBudgetRecordByMainId")
    @RequiresPermissions("deptBudget#elsBpDeptBudget:list")
    public Result<?> queryElsBpDeptBudgetRecordListByMainId(@RequestParam(name="id")String id) {
        // Returns the same record list that queryById embeds, without the header. It is guarded by
        // the list permission rather than queryById.
        List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList = elsBpDeptBudgetRecordService.selectByMainId(id);
        return Result.ok(elsBpDeptBudgetRecordList);
    }
}

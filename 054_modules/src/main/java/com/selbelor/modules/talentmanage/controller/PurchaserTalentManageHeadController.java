/*
 * Exposes HTTP endpoints for the current tenant's talent cooperation records, each handing the
 * work to PurchaserTalentManageHeadService. List and detail reads build MyBatis-Plus query
 * wrappers, usually limited to the tenant account from TenantContext, and pass them to the
 * service. Write endpoints pass the request entity or id to a service method and answer with a
 * shared success result from BaseController. The counts endpoint groups rows by bill status and
 * joins them with dictionary items from the base RPC service to build per-tab totals.
 */
package com.selbelor.modules.talentmanage.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;
import com.selbelor.modules.talentmanage.service.PurchaserTalentManageHeadService;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 采购商-人才管理
 *
 */
@RestController
@RequestMapping("/purchaser/talentCooperateManage")
@Api(tags = "达人合作管理")
public class PurchaserTalentManageHeadController extends BaseController<PurchaserTalentManageHead, PurchaserTalentManageHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentManageHeadController.class);

    /**
     * Every endpoint except queryTabsCount goes through this service.
     */
    @Autowired
    private PurchaserTalentManageHeadService manageHeadService;
    /**
     * Only queryTabsCount uses this, to load the status dictionary that defines the tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * 达人合作管理分页列表查询
     *
     * @param purchaserTalentManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "达人合作管理分页列表查询", notes = "达人合作管理分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaserTalentManageHead purchaserTalentManageHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Entity fields and request parameters become conditions first; the tenant condition is
        // added after them, so every page holds only rows of the current account.
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentManageHead, req.getParameterMap());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // MyBatis-Plus pages start at 1, so pageNo 2 with pageSize 10 returns rows 11 to 20
        // together with the total row count.
        Page<PurchaserTalentManageHead> page = new Page<PurchaserTalentManageHead>(pageNo, pageSize);
        Page<PurchaserTalentManageHead> pageList = manageHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaserTalentManageHead
     * @return
     */
    @AutoLog(busModule = "达人合作管理",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaserTalentManageHead purchaserTalentManageHead) {
        // The response carries the same object that was saved, so any field the service set on it
        // appears to the caller.
        manageHeadService.saveMain(purchaserTalentManageHead);
        return Result.ok(purchaserTalentManageHead);
    }

    /**
     * 提交
     *
     * @param purchaserTalentManageHead
     * @return
     */
    @AutoLog(busModule = "达人合作管理",value = "提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PurchaserTalentManageHead purchaserTalentManageHead) {
        manageHeadService.submit(purchaserTalentManageHead);
        return commonSuccessResult(3);
    }

    /**
     *  编辑
     *
     * @param purchaserTalentManageHead
     * @return
     */
    @AutoLog(busModule = "达人合作管理",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaserTalentManageHead purchaserTalentManageHead) {
        manageHeadService.editMain(purchaserTalentManageHead);
        return commonSuccessResult(3);
    }

    /**
     *  通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "达人合作管理",value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(value = "id") String id) {
        manageHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     *  通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "达人合作管理通过id查询", notes = "达人合作管理通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Unlike supplierQueryById, this lookup adds no tenant condition here and leaves any
        // scoping to the service's queryById.
        PurchaserTalentManageHead byId = manageHeadService.queryById(id);
        return Result.ok(byId);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "达人合作管理",value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping(value = "/cancel")
    public Result<?> cancelById(@RequestParam(value = "id") String id){
        manageHeadService.cancelById(id);
        return commonSuccessResult(7);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaserTalentManageHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(PurchaserTalentManageHead purchaserTalentManageHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // 按单据状态分组统计数量
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentManageHead, req.getParameterMap());
        // Only the status and a count come back, so each result entity holds just billStatus and a
        // quantity filled from the count alias.
        queryWrapper.select("bill_status", "count(0) as quantity");
        queryWrapper.groupBy("bill_status");
        // This goes through the service field inherited from BaseController rather than
        // manageHeadService.
        List<PurchaserTalentManageHead> list = service.list(queryWrapper);
        // 转成单据状态对应数量的map
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaserTalentManageHead::getBillStatus, PurchaserTalentManageHead::getQuantity));
        // 查询全部
        Integer all = 0;
        // The total sums every status found in the data, including statuses missing from the
        // dictionary; for example, groups of 3 rows with status 1 and 4 rows with status 2 give 7.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The null status value marks this tab as having no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "bill_status", null, all));
        // 单据状态
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("talentCooperateManageStatus", TenantContext.getTenant());
        // 查询各个状态的数量
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows shows 0 instead of being left out; for
            // example, if no row has a status that the dictionary lists, that tab reads 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated by the item's i18n key, with the dictionary text as
            // fallback, and each tab carries its status value so the list can be filtered by it.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "talentCooperateManageStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 供应商合作管理列表
     *
     * @param purchaserTalentManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "供应商合作管理列表", notes = "供应商合作管理列表")
    @GetMapping(value = "/supplierList")
    public Result<?> supplierQueryPageList(PurchaserTalentManageHead purchaserTalentManageHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentManageHead, req.getParameterMap());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Besides the tenant, results are limited to the company sent with the request entity.
        queryWrapper.lambda().eq(PurchaserTalentManageHead::getCompany,purchaserTalentManageHead.getCompany());
        List<String> paramList = new ArrayList<>(Arrays.asList("1","2"));
        // Only rows whose bill status is "1" or "2" are listed to the supplier.
        queryWrapper.lambda().in(PurchaserTalentManageHead::getBillStatus, paramList);
        Page<PurchaserTalentManageHead> page = new Page<PurchaserTalentManageHead>(pageNo, pageSize);
        Page<PurchaserTalentManageHead> pageList = manageHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     *  供应商查询达人合作管理详情
     * @param id
     * @return
     */
    @ApiOperation(value = "供应商查看合作管理详情", notes = "供应商查看合作管理详情")
    @GetMapping(value = "/details")
    public Result<?> supplierQueryById(@RequestParam(name = "id") String id) {
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Both tenant and id must match, so an id from another account gives a null result instead
        // of a record.
        queryWrapper.lambda().eq(BaseEntity::getId, id);
        PurchaserTalentManageHead byId = manageHeadService.getOne(queryWrapper);
        return Result.ok(byId);
    }

    /**
     *  更新供应商合作列表
     * @param purchaserTalentManageHead
     * @return
     */
    @ApiOperation(value = "更新供应商合作列表", notes = "更新供应商合作列表")
    @PostMapping(value = "/updateSupplierCooperate")
    public Result<?> updateSupplierCooperate(PurchaserTalentManageHead purchaserTalentManageHead) {
        // Without @RequestBody, Spring fills this entity from request parameters or form fields
        // rather than from a JSON body.
        manageHeadService.updateSupplierCooperate(purchaserTalentManageHead);
        return commonSuccessResult(3);
    }
}

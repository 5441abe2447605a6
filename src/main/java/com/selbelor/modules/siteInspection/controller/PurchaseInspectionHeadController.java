/*
 * Serves the purchaser's REST endpoints for site inspection records. These cover paged lists,
 * create, edit and submit, saving and submitting item scores, plan tracking, starting
 * rectification, cancelling, copying and counts per status tab. Each handler is guarded by a Shiro
 * permission string, passes the bound entity, request body or path id to
 * PurchaseInspectionHeadService, and wraps the result in Result. The three list endpoints share
 * one pattern. QueryGenerator turns the bound entity and the raw request parameters into a
 * QueryWrapper, and each endpoint then adds its own conditions before paging through headService.
 * queryTabsCount is the exception: it reads grouped counts through the inherited service field and
 * takes its tab labels from a dictionary fetched over RPC.
 */
package com.selbelor.modules.siteInspection.controller;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.vo.GetItemsReqVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSaveVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSubmitVo;
import com.selbelor.modules.siteInspection.vo.PurInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSubmitVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购方考察单表头
 */
@Slf4j
@RestController
@RequestMapping("/other/purchaseInspectionHead")
@Tag(name = "采购方考察单表头")
@BusinessModule(module = "siteInspection")
public class PurchaseInspectionHeadController extends BaseController<PurchaseInspectionHead, PurchaseInspectionHeadService> {

    /**
     * Service used by every handler here except queryTabsCount, which goes through the inherited
     * service field instead.
     */
    @Autowired
    private PurchaseInspectionHeadService headService;

    /**
     * Used only by queryTabsCount, to load the status dictionary for the current tenant.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseInspectionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "siteInspection")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:list")
    public Result<?> queryPageList(PurchaseInspectionHead purchaseInspectionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        // Conditions come both from the entity fields Spring bound from the query string and from
        // the raw parameter map, so the client can narrow this list freely.
        QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
        // The request value "0" (the default) binds to false and leaves the generic filter
        // unchanged.
        if (myToDo) {
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            // Keeps only heads with at least one non-deleted score group row for the logged-in
            // user's account and sub-account. The {0} and {1} placeholders are bound as SQL
            // parameters, not pasted into the text. The subquery names purchase_inspection_head
            // literally, so the outer query must use that table name without an alias.
            queryWrapper.apply("exists (select 1 from purchase_inspection_score_group where purchase_inspection_score_group.head_id = purchase_inspection_head.id " +
                    "and els_account = {0} and els_sub_account = {1} and is_deleted = '0')", loginUser.getElsAccount(), loginUser.getSubAccount());
        }
        Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
        IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
        // Runs after paging, so setRectification only sees the current page's records, at most
        // pageSize of them.
        headService.setRectification(pageList.getRecords());
        return Result.ok(pageList);
    }

    /**
     * 财务分页查询订单行
     *
     * @param purchaseInspectionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "财务分页查询订单行", description = "财务分页查询订单行")
    @GetMapping(value = "/financeQuerySample")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:list")
    public Result<?> financeQuerySample(PurchaseInspectionHead purchaseInspectionHead,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        HttpServletRequest req) {
        // The lines below are ANDed onto whatever QueryGenerator already built, so a field sent as
        // a parameter can end up constrained twice.
        QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
        // Pins results to the current tenant's account, whatever the request says.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // These equality conditions are added even when the request leaves toElsAccount or company
        // empty.
        queryWrapper.lambda().eq(PurchaseInspectionHead::getToElsAccount, purchaseInspectionHead.getToElsAccount());
        queryWrapper.lambda().eq(PurchaseInspectionHead::getCompany, purchaseInspectionHead.getCompany());
        // Excludes records whose status is "0".
        queryWrapper.lambda().ne(PurchaseInspectionHead::getDocumentsStatus, "0");
        if (!StrUtil.isBlank(purchaseInspectionHead.getKeyWord())) { //按单据编号模糊过滤
            // MyBatis-Plus like wraps the keyword in wildcards on both sides. For example, keyword
            // "0012" matches any document serial number containing that text.
            queryWrapper.lambda().like(PurchaseInspectionHead::getDocumentsSerialNumber, purchaseInspectionHead.getKeyWord());
        }
        Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
        IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页查询状态为5、6的考察单
     *
     * @param purchaseInspectionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/availableList")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:list")
    public Result<?> availableList(PurchaseInspectionHead purchaseInspectionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInspectionHead, req.getParameterMap());
        // Status is forced to "5" or "6". A documentsStatus request parameter is ANDed with this,
        // so asking for any other status returns an empty page.
        queryWrapper.lambda().in(PurchaseInspectionHead::getDocumentsStatus, "5", "6");
        Page<PurchaseInspectionHead> page = new Page<PurchaseInspectionHead>(pageNo, pageSize);
        IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param PurchaseInspectionHeadSaveVO
     * @return
     */
    @SrmValidated
    @AutoLog("采购现场考察-新增")
    @Operation(summary = "新增-保存", description = "新增-保存")
    @PostMapping(value = "/createNewRecord")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:add")
    @PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
    public Result<?> createNewRecord(@RequestBody PurchaseInspectionHeadSaveVO PurchaseInspectionHeadSaveVO) {
        // Returns the same request object after the service call, so the response carries whatever
        // the service set on it.
        headService.createNewRecord(PurchaseInspectionHeadSaveVO);
        return Result.ok(PurchaseInspectionHeadSaveVO);
    }

    /**
     * 编辑
     *
     * @param PurchaseInspectionHeadSaveVO
     * @return
     */
    @SrmValidated
    @AutoLog("采购现场考察-编辑")
    @Operation(summary = "编辑-保存", description = "编辑-保存")
    @PostMapping(value = "/updateRecord")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:edit")
    @PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
    public Result<?> updateRecord(@RequestBody PurchaseInspectionHeadSaveVO PurchaseInspectionHeadSaveVO) {
        // Any id the service sets on the VO is read back on the next line.
        headService.updateRecord(PurchaseInspectionHeadSaveVO);
        String id = PurchaseInspectionHeadSaveVO.getId();
        // Reloads the record by id through queryById, so the caller gets the stored state rather
        // than an echo of the request body.
        return queryById(id);
    }

    /**
     * 暂存评分
     *
     * @param reqVo
     * @return
     */
    @SrmValidated
    @AutoLog("采购现场考察-暂存评分")
    @Operation(summary = "评分-保存", description = "评分-保存")
    @PostMapping(value = "/saveItemScore")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:saveItemScore")
    public Result<?> saveItemScore(@RequestBody @Validated PurchaseInspectionHeadSaveVO reqVo) {
        // Uses the same save VO as create and edit, but here it is @Validated. The result is the
        // base controller's success result with code 3.
        headService.saveItemScore(reqVo);
        return commonSuccessResult(3);
    }


    /**
     * 添加
     */
    @SrmValidated
    @AutoLog("采购现场考察-直接提交")
    @Operation(summary = "新增-提交", description = "新增-提交")
    @PostMapping(value = "/submitRecordNoId")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:submit")
    @PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
    public Result<?> submitRecordNoId(@RequestBody @Validated PurchaseInspectionHeadSubmitVO PurchaseInspectionHeadSubmitVO) {
        // Meant for a record that has no id yet. Like createNewRecord, it echoes the request
        // object after the service call.
        headService.submitRecordNoId(PurchaseInspectionHeadSubmitVO);
        return Result.ok(PurchaseInspectionHeadSubmitVO);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog("采购现场考察-编辑后提交")
    @Operation(summary = "编辑-提交", description = "编辑-提交")
    @PostMapping(value = "/submitRecordWithId")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:submit")
    @PermissionDataOpt(businessType = "siteInspection", beanClass = PurchaseInspectionHeadService.class)
    public Result<?> submitRecordWithId(@RequestBody @Validated PurchaseInspectionHeadSubmitVO PurchaseInspectionHeadSubmitVO) {
        // Meant for an existing record. The service gets the full VO, including its id, and the
        // same object is returned.
        headService.submitRecordWithId(PurchaseInspectionHeadSubmitVO);
        return Result.ok(PurchaseInspectionHeadSubmitVO);
    }

    /**
     * Takes a separate score VO and, unlike saveItemScore, returns whatever the service hands back
     * instead of a fixed success result.
     */
    @SrmValidated
    @AutoLog("采购现场考察-提交评分")
    @Operation(summary = "评分-提交", description = "评分-提交")
    @PostMapping(value = "/submitItemScore")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:submitItemScore")
    public Result<?> submitItemScore(@RequestBody @Validated PurInspectionScoreReqVo reqVo) {
        return Result.ok(headService.submitItemScore(reqVo));
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById returns null for an unknown id, so the response is then ok with
        // null data rather than an error.
        return Result.ok(headService.getById(id));
    }

    /**
     * Deletion runs on a GET request and goes through delMain with the given id, then returns the
     * base controller's success result with code 4.
     */
    @AutoLog("采购现场考察-删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        headService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @SrmValidated
    @AutoLog("采购现场考察-作废")
    @PostMapping("/cancellation/{id}")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:cancel")
    public Result<?> cancellation(@PathVariable String id) {
        // Returns an empty ok result, so the caller must query again to see the new state.
        headService.cancellation(id);
        return Result.ok();
    }


    @PostMapping("/getItems")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:query")
    public Result<?> getItems(@RequestBody GetItemsReqVo reqVo) {
        return Result.ok(headService.getItems(reqVo));
    }

    /**
     * 保存计划跟踪
     */
    @SrmValidated
    @AutoLog("采购现场考察-保存计划跟踪")
    @PostMapping("/savePlanTailAfter")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:savePlan")
    public Result<?> savePlanTailAfter(@RequestBody @Validated InspectionPlanReqSaveVo reqVo) {
        // Stores plan-tracking data without submitting it; submitPlanTailAfter is the submitting
        // counterpart.
        headService.savePlanTailAfter(reqVo);
        return Result.ok();
    }

    /**
     * 提交计划跟踪
     */
    @SrmValidated
    @AutoLog("采购现场考察-提交计划跟踪")
    @PostMapping("/submitPlanTailAfter")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:submitPlan")
    public Result<?> submitPlanTailAfter(@RequestBody @Validated InspectionPlanReqSubmitVo reqVo) {
        // Returns an empty ok result; any failure must come from the service as an exception.
        headService.submitPlanTailAfter(reqVo);
        return Result.ok();
    }

    /**
     * Passes the service's own Result straight through, so the service decides the success or
     * failure message.
     */
    @SrmValidated
    @AutoLog("采购现场考察-发起8D整改")
    @PostMapping("/rectification/{id}")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:rectification8D")
    public Result<?> rectification(@PathVariable String id) {
        return headService.eightReportRectification(id);
    }

    @AutoLog("采购现场考察-发起供应商整改")
    @PostMapping(value = "/supplierRectification/{id}")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:rectification")
    public Result<?> supplierRectification(@PathVariable String id) {
        return headService.supplierRectification(id);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "评分-详情")
    @GetMapping(value = "/getSelfScoreItemDetail")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:getSelfScoreItemDetail")
    public Result<?> getSelfScoreItemDetail(@RequestParam(name = "id") String id) {
        // Returns the service's score detail for the given head id.
        return Result.ok(headService.getSelfScoreItemDetail(id));
    }

    /**
     * 获取各状态页签数量
     *
     * @param purchaseInspectionHead
     * @param req
     * @return
     */
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "siteInspection")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:list")
    public Result<?> queryTabsCount(PurchaseInspectionHead purchaseInspectionHead, HttpServletRequest req) {
        // Tab entries come out in this order: first "all", then each dictionary status in
        // dictionary order.
        List<CountVO> result = new ArrayList<>();
        // Built fresh rather than from the request, so these counts ignore the filters that
        // queryPageList applies.
        QueryWrapper<PurchaseInspectionHead> queryWrapper = new QueryWrapper<>();
        // The count is aliased to participateQuantity so MyBatis maps it onto that entity field of
        // each grouped row.
        queryWrapper.select("documents_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("documents_status");
        List<PurchaseInspectionHead> list = this.service.list(queryWrapper);
        // Grouping gives one row per status, so toMap never meets a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseInspectionHead::getDocumentsStatus, PurchaseInspectionHead::getParticipateQuantity));
        Integer all = 0;
        // Sums every status, including ones not in the dictionary. For example, rows {"1":3,"5":2}
        // give all = 5.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // A null filter value on this tab stands for "no status condition".
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentsStatus", null, all));

        // The tab list follows this tenant's dictionary, so a status added there shows up without
        // a code change.
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("site_inspection_status", TenantContext.getTenant());
        for (DictDTO status : srmStatusDictList) {
            // A dictionary status with no rows gets 0. For example, "6" missing from countMap
            // gives a tab total of 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentsStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @PostMapping("/copy/{id}")
    @RequiresPermissions("siteInspection#purchaseInspectionHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The service does the copying; the response carries no data about the new record.
        headService.copy(id);
        return Result.ok();
    }

}

/*
 * Serves the line-difference report rows: a paged listing, a supplier list, deletion, Excel
 * import, and two jobs that run on a shared thread pool. The manual-generate job builds difference
 * rows from an enquiry sheet (source type "1") or an e-bidding sheet (source type "2"). It sends
 * them to the accounts of the three cheapest existing report heads. It then records its outcome in
 * the source head's fbk4/fbk3 fields. Each job takes a Redis lock keyed by a constant plus the
 * record id, sets the user and tenant on the worker thread, and releases the lock and clears both
 * in its finally block.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.base.vo.LineDifferenceHeadVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 线路差异报表头信息
 */
@Slf4j
@RestController
@RequestMapping("/lpbase/lineDifferenceItem")
@Tag(name = "线路差异报表头信息")
public class LineDifferenceItemController extends BaseController<LineDifferenceItem, LineDifferenceItemService> {

    /**
     * Listing and the center-ratio lookup query through this field; generation, supplier listing,
     * deletion, ratio refresh and import call the inherited service instead.
     */
    @Autowired
    private LineDifferenceItemService lineDifferenceItemService;
    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;
    /**
     * Runs the generation and ratio-refresh jobs, so those endpoints answer before the work is
     * done.
     */
    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService executor;
    /**
     * 手动触发生成差异
     */
    private static final String DIFFERENCE_ITEM_MANUAL_GENERATE = "sys:differenceItem:manualGenerate";
    /**
     * 更新中心比例
     */
    private static final String DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO = "sys:differenceItem:updateCenterVarianceRatio";
    @Autowired
    private RedisUtil redis;
    @Autowired
    private SubjectFileItemService subjectFileItemService;
    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private LineDifferenceHeadService lineDifferenceHeadService;
    /**
     * 分页列表查询
     *
     * @param lineDifferenceItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#lineDifferenceHead:list")
    public Result<?> queryPageList(LineDifferenceItem lineDifferenceItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity's fields and the raw request parameters.
        QueryWrapper<LineDifferenceItem> queryWrapper = QueryGenerator.initQueryWrapper(lineDifferenceItem, req.getParameterMap());
        // Always added on top of the client filters, so rows whose is_show is not "1" never appear
        // in this list.
        queryWrapper.eq("is_show", "1");
        Page<LineDifferenceItem> page = new Page<LineDifferenceItem>(pageNo, pageSize);
        // MyBatis-Plus pagination; pageNo and pageSize default to 1 and 10 when the request omits
        // them.
        IPage<LineDifferenceItem> pageList = lineDifferenceItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 手动触发生成差异
     *
     * @param lineDifferenceHeadVO
     * @return
     */
    @Operation(summary = "手动触发生成差异", description = "测试")
    @PostMapping(value = "/manualGenerateLineDifference")
    @RequiresPermissions("enquiryLp#purchaseEnquiryHeadLp:pushData")
    public Result<?> manualGenerateLineDifference(@RequestBody LineDifferenceHeadVO lineDifferenceHeadVO) {
        // 防止重复点击
        if (!redis.tryGetDistributedLock(DIFFERENCE_ITEM_MANUAL_GENERATE, lineDifferenceHeadVO.getId(), 60L * 60L * 1000L)) {
            // Reached when the lock for this constant and request id is already held. The lock is
            // taken with a lifetime of 60*60*1000 = 3,600,000, which is one hour if read as
            // milliseconds. It is released only in the worker's finally block, so a repeated click
            // is refused until the first job ends or the lock expires.
            throw new ELSBootException("系统正在处理手动生成差异报表信息，无需重复操作");
        }
        // Stays empty when the source has no report heads yet, and the empty list is passed to
        // generation.
        List<String> toElsAccountList = new ArrayList<>();
        // Picks the three heads with the lowest total net amount for this source. For example,
        // totals 500, 200, 900 and 300 sort to 200, 300, 500, 900, and the first three accounts
        // are kept. The whole list is loaded before limit(3) trims it in memory.
        List<LineDifferenceHead> lineDifferenceHeads = lineDifferenceHeadService.lambdaQuery().eq(LineDifferenceHead::getSourceType, lineDifferenceHeadVO.getSourceType())
                .eq(LineDifferenceHead::getSourceNumber, lineDifferenceHeadVO.getSourceNumber())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .list().stream().limit(3).toList();
        if (!CollectionUtils.isEmpty(lineDifferenceHeads)) {
            toElsAccountList = lineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        }
        // Sections for the subject number and year are read on the request thread; generation runs
        // once per section.
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectBySubjectNumber(lineDifferenceHeadVO.getSubjectNumber(),lineDifferenceHeadVO.getSubjectYear());
        // 获取当前登录用户对象
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // The lambda needs an effectively final variable, and toElsAccountList may be reassigned
        // above.
        List<String> finalToElsAccountList = toElsAccountList;
        // The endpoint returns Result.ok() right after submitting. Callers learn the outcome only
        // from fbk4 ("1" done, "0" failed) and fbk3 (the error message) on the source head.
        executor.execute(() -> {
            // Re-applies the request's user and tenant on the pool thread before any service call
            // runs.
            LoginUserContext.setUser(loginUser);
            TenantContext.setTenant(loginUser.getElsAccount());
            try {
                // Source type "1" is an enquiry and "2" is e-bidding. Any other value does no
                // work, and the finally block still releases the lock.
                if ("1".equals(lineDifferenceHeadVO.getSourceType())) {
                    for (SubjectFileItem subjectFileItem : subjectFileItemList) {
                        // 询价单
                        PurchaseEnquiryHeadLp enquiryHead = purchaseEnquiryHeadService.getById(lineDifferenceHeadVO.getId());
                        if (enquiryHead != null) {
                            // Loads only this head's items in the current section.
                            List<PurchaseEnquiryItemLp> purchaseEnquiryItems = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItemLp>()
                                    .eq("head_id", lineDifferenceHeadVO.getId())
                                    .eq("section_number", subjectFileItem.getSectionNumber()));
                            // The section is fixed by the query, so grouping splits the items by
                            // arrival province. For example, items in section S1 with provinces A,
                            // A and B form keys "S1_A" (two items) and "S1_B" (one item), giving
                            // two generation calls.
                            Map<String, List<PurchaseEnquiryItemLp>> itemMap = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "_" + item.getArriveProvince()));
                            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> itemListEntry : itemMap.entrySet()) {
                                List<PurchaseEnquiryItemLp> enquiryItemList = itemListEntry.getValue();
                                // 生成差异报表物料数据
                                service.generateLineDifferenceItems(enquiryHead, enquiryItemList,finalToElsAccountList);
                            }
                            // Marks the enquiry head done after each section's groups. Only the id
                            // and fbk4 are set on a fresh object, so just that flag is sent in the
                            // update.
                            PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
                            updateHead.setId(enquiryHead.getId());
                            updateHead.setFbk4("1");
                            purchaseEnquiryHeadService.updateById(updateHead);
                        }
                    }
                } else if ("2".equals(lineDifferenceHeadVO.getSourceType())) {
                    // 竞价单
                    PurchaseEbiddingHeadLp ebiddingHead = purchaseEbiddingHeadService.getById(lineDifferenceHeadVO.getId());
                    // An e-bidding head already flagged "1" is skipped, so repeated requests do
                    // not regenerate it. The enquiry branch has no such check.
                    if (ebiddingHead != null && !"1".equals(ebiddingHead.getFbk4())) {
                        List<PurchaseEbiddingItemLp> ebiddingItems = purchaseEbiddingItemService.selectByMainId(ebiddingHead.getId());
                        // 生成差异报表物料数据
                        service.generateLineDifferenceItems(ebiddingHead, ebiddingItems,finalToElsAccountList);
                        // Generation still runs with an empty item list, but the head is only
                        // flagged when items exist. In that case the id comes from the first
                        // item's head id.
                        if (!CollectionUtils.isEmpty(ebiddingItems)) {
                            PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
                            updateHead.setId(ebiddingItems.get(0).getHeadId());
                            updateHead.setFbk4("1");
                            purchaseEbiddingHeadService.updateById(updateHead);
                        }
                    }
                }
            } catch (Exception e) {
                // On any exception the head named by the request id gets fbk4 = "0" and the
                // exception message in fbk3. Rows generated before the failure are left as they
                // are.
                log.error("differenceItem_manualGenerateend_failed:", e);
                if ("1".equals(lineDifferenceHeadVO.getSourceType())) {
                    PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
                    updateHead.setId(lineDifferenceHeadVO.getId());
                    updateHead.setFbk3(e.getMessage());
                    updateHead.setFbk4("0");
                    purchaseEnquiryHeadService.updateById(updateHead);
                } else if ("2".equals(lineDifferenceHeadVO.getSourceType())) {
                    PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
                    updateHead.setId(lineDifferenceHeadVO.getId());
                    updateHead.setFbk4("0");
                    updateHead.setFbk3(e.getMessage());
                    purchaseEbiddingHeadService.updateById(updateHead);
                }
            } finally {
                // Runs on success and on failure. Releasing the lock lets the next request
                // through, and clearing the contexts stops this pool thread from carrying the user
                // and tenant into later tasks.
                redis.releaseDistributedLock(DIFFERENCE_ITEM_MANUAL_GENERATE, lineDifferenceHeadVO.getId());
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
        return Result.ok();
    }


    /**
     * Returns the supplier list for the report, computed by the service from the source type,
     * subject number and subject year.
     */
    @Operation(summary = "差异行报表", description = "供应商信息列表查询")
    @GetMapping("/querySupplierList")
    @RequiresPermissions("lpbase#lineDifferenceHead:export")
    public Result<?> querySupplierList(@RequestParam(name = "sourceType", required = false) String sourceType,
                                       @RequestParam(name = "subjectNumber", required = false) String subjectNumber,
                                       @RequestParam(name = "subjectYear", required = false) String subjectYear) {
        // 来源类型
        Assert.notNull(sourceType, "请选择来源类型");
        // 标的编码
        Assert.notNull(subjectNumber, "请填写标的编码");
        // 标的年份
        Assert.notNull(subjectYear, "请选择标的年份");
        // Each Assert above throws IllegalArgumentException with its message only for a missing
        // (null) parameter; an empty string still reaches the service.
        return Result.ok(service.getLineSupplierList(sourceType,subjectNumber,subjectYear));
    }


    @Operation(summary = "差异报表删除", description = "删除")
    @PostMapping("/deleteLineDifference")
    @RequiresPermissions("lpbase#lineDifferenceHead:delete")
    public Result<?> deleteLineDifference(@RequestBody LineDifferenceItem lineDifferenceItem) {
        // The body entity is handed to the service as it is, so which fields select the rows to
        // delete is up to the service.
        service.deleteLineDifference(lineDifferenceItem);
        // Returns the base controller's common success result for code 4, the same code the
        // line-file delete endpoints use.
        return commonSuccessResult(4);
    }


    /**
     * Sits under a noToken path and has no permission annotation. Only the lock per enquiry id
     * stops overlapping refreshes.
     */
    @Operation(summary = "差异行报表", description = "刷新中心点差异")
    @PostMapping("/noToken/tempUpdateCenterVarianceRatio")
    public Result<?> tempUpdateCenterVarianceRatio(@RequestParam(name = "id") String id) {
        if (!redis.tryGetDistributedLock(DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO, id, 60L * 60L * 1000L)) {
            throw new ELSBootException("系统正在处理询价差异报表中心点比例刷新，无需重复操作");
        }
        // The lock is already held here, so the head is read only after the duplicate check
        // passes.
        PurchaseEnquiryHeadLp head = purchaseEnquiryHeadService.getById(id);
        // Fails the request with "数据不存在，请检查" when no enquiry head has this id.
        Assert.notNull(head, "数据不存在，请检查");
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectBySubjectNumber(head.getSubjectNumber(), head.getSubjectYear());
        // 获取当前登录用户对象
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // When no user is logged in, the head's own account and sub-account "1001" stand in, so
        // the worker still gets a user and tenant.
        if (ObjectUtil.isEmpty(loginUser)) {
            loginUser = new LoginUserDTO();
            loginUser.setElsAccount(head.getElsAccount());
            loginUser.setSubAccount("1001");
        }
        LoginUserDTO finalLoginUser = loginUser;
        executor.execute(() -> {
            LoginUserContext.setUser(finalLoginUser);
            TenantContext.setTenant(finalLoginUser.getElsAccount());
            try {
                // Refreshes one section at a time, using the difference rows with this enquiry
                // number, that section and the enquiry source type.
                for (SubjectFileItem subjectFileItem : subjectFileItemList) {
                    List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.list(new QueryWrapper<LineDifferenceItem>()
                            .eq("enquiry_number", head.getEnquiryNumber())
                            .eq("section_number", subjectFileItem.getSectionNumber())
                            .eq("source_type", LineSourceTypeEnum.ENQUIRY_SOURCE.getValue()));
                    // The head is passed along with the rows, so the service has the enquiry's
                    // data for the recalculation.
                    service.refreshCenterVarianceRatio(lineDifferenceItemList, head);
                }
            } catch (Exception e) {
                // Unlike manual generation, a failure here is only logged; nothing is written back
                // to the head.
                log.error("differenceItem_updateCenterVarianceRatio_failed:", e);
            } finally {
                redis.releaseDistributedLock(DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO, id);
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
        // Returned as soon as the job is queued, before any ratio has been refreshed.
        return commonSuccessResult(3);
    }


    /**
     * excel导入
     *
     * @param request
     * @return
     */
    @AutoLog(value = "Excel配置-通过excel模板导入数据", operateType = 5)
    @PostMapping(value = "/importExcelData")
    public Result<?> importExcelData(HttpServletRequest request, Map<String, Object> otherRequestParam) {
        // 获取上传文件对象
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // The cast assumes a multipart upload; a plain request fails here with ClassCastException.
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<Map<String,Object>> ids = new ArrayList<>() ;
        for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entry.getValue();
            // 导入Excel
            Map<String,Object> errorMap = service.importExcel(file, otherRequestParam);
            // Each uploaded file is imported on its own, and its result map is added in the file
            // map's iteration order. The response therefore holds one map per file.
            ids.add(errorMap) ;
        }
        return Result.ok(ids);
    }

}

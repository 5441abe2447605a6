/*
 * Serves the line difference report: a paged list of visible items, a manual job that builds
 * difference items for an enquiry or e-bidding source, a job that refreshes centre-point variance
 * ratios, and supplier listing, deletion and Excel import handed to the inherited service. Both
 * jobs take a Redis lock on the request thread, then run on the shared pool. Each worker carries
 * the captured login user and tenant, and its finally block releases the lock and clears both
 * contexts. Because the lock is released only when the work ends, a second request for the same
 * record is refused while the first is still running. The manual job records its outcome on the
 * source head: fbk4 "1" for success, or "0" with the error message in fbk3.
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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

@RestController
@RequestMapping("/lpbase/lineDifferenceItem")
@Api(tags = "线路差异报表头信息")
public class LineDifferenceItemController extends BaseController<LineDifferenceItem, LineDifferenceItemService> {

    private static final Logger log = LoggerFactory.getLogger(LineDifferenceItemController.class);

    @Autowired
    private LineDifferenceItemService lineDifferenceItemService;
    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadService;
    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;
    /**
     * Pool that both background jobs are submitted to. The endpoints return as soon as the task is
     * queued, not when it finishes.
     */
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor executor;

    /**
     * Lock names for the two jobs. Each is passed to tryGetDistributedLock and
     * releaseDistributedLock together with the id of the record being processed.
     */
    private static final String DIFFERENCE_ITEM_MANUAL_GENERATE = "sys:differenceItem:manualGenerate";
    private static final String DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO = "sys:differenceItem:updateCenterVarianceRatio";

    @Autowired
    private RedisUtil redis;

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#lineDifferenceHead:list")
    public Result<?> queryPageList(LineDifferenceItem lineDifferenceItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filters from the bound entity fields and the raw request parameters.
        QueryWrapper<LineDifferenceItem> queryWrapper = QueryGenerator.initQueryWrapper(lineDifferenceItem, req.getParameterMap());
        // Only rows whose is_show is "1" are listed, whatever the request asks for.
        queryWrapper.eq("is_show", "1");
        // pageNo and pageSize default to 1 and 10, so a bare call returns the first ten matching
        // rows.
        Page<LineDifferenceItem> page = new Page<LineDifferenceItem>(pageNo, pageSize);
        IPage<LineDifferenceItem> pageList = lineDifferenceItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @Autowired
    private SubjectFileItemService subjectFileItemService;
    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private LineDifferenceHeadService lineDifferenceHeadService;

    /**
     * Validates nothing beyond the lock. It gathers inputs on the request thread and then
     * generates in the background, so the caller gets an OK before any item exists.
     */
    @ApiOperation(value = "手动触发生成差异", notes = "测试")
    @PostMapping(value = "/manualGenerateLineDifference")
    @RequiresPermissions("enquiryLp#purchaseEnquiryHeadLp:pushData")
    public Result<?> manualGenerateLineDifference(@RequestBody LineDifferenceHeadVO lineDifferenceHeadVO) {
        /* 分布式锁 START */
        if (!redis.tryGetDistributedLock(DIFFERENCE_ITEM_MANUAL_GENERATE, lineDifferenceHeadVO.getId(), 3600 * 1000L)) {
            // Thrown while another run holds the lock. The timeout is 3600 * 1000 = 3,600,000 ms,
            // so a lock that is never released expires after one hour.
            throw new ELSBootException("系统正在处理手动生成差异报表信息，无需重复操作");
        }
        /* 分布式锁 END */
        // 查询价格相对较低的前3个供应商
        List<String> toElsAccountList = new ArrayList<>();
        // Takes the three heads with the lowest total net amount for this source. For example,
        // totals of 500, 300, 800 and 200 yield the accounts with 200, 300 and 500, in that order.
        List<LineDifferenceHead> LineDifferenceHeads = lineDifferenceHeadService.lambdaQuery()
                .eq(LineDifferenceHead::getSourceType, lineDifferenceHeadVO.getSourceType())
                .eq(LineDifferenceHead::getSourceNumber, lineDifferenceHeadVO.getSourceNumber())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .last("LIMIT 3").list();
        // With no matching heads the account list stays empty and is still passed to generation.
        if (!CollectionUtils.isEmpty(LineDifferenceHeads)) {
            toElsAccountList = LineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        }
        // The subject's section list is read here, before submission. Later edits to it do not
        // affect a run that is already queued.
        List<SubjectFileItem> SubjectFileItemDTOList = subjectFileItemService.selectBySubjectNumber(lineDifferenceHeadVO.getSubjectNumber(), lineDifferenceHeadVO.getSubjectYear());
        // The user is captured here and installed in the worker, because the worker runs on a pool
        // thread rather than the request thread.
        LoginUser loginUser = SysUtil.getLoginUser();
        // An effectively final copy is needed because the lambda below reads it.
        List<String> finalToElsAccountList = toElsAccountList;
        executor.execute(() -> {
            LoginUserContext.setUser(loginUser);
            TenantContext.setTenant(loginUser.getElsAccount());
            try {
                // Source type "1" means enquiry. Any value other than "1" or "2" does nothing and
                // only releases the lock.
                if ("1".equals(lineDifferenceHeadVO.getSourceType())) {
                    for (SubjectFileItem subjectFileItem : SubjectFileItemDTOList) {
                        // The head is reloaded for every section. If it is missing, every section
                        // is skipped and no flag is written.
                        PurchaseEnquiryHeadLp enquiryHead = purchaseEnquiryHeadService.getById(lineDifferenceHeadVO.getId());
                        if (enquiryHead != null) {
                            // Loads this head's items for one section only.
                            List<PurchaseEnquiryItemLp> purchaseEnquiryItems = purchaseEnquiryItemService.list(
                                    new QueryWrapper<PurchaseEnquiryItemLp>()
                                            .eq("head_id", lineDifferenceHeadVO.getId())
                                            .eq("section_number", subjectFileItem.getSectionNumber())
                            );
                            // Groups items by section and arrival province, and each group is
                            // generated separately. Section S1 with provinces A and B gives the
                            // keys "S1_A" and "S1_B", so generation is called twice.
                            Map<String, List<PurchaseEnquiryItemLp>> itemMap = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "_" + item.getArriveProvince()));
                            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> itemListEntry : itemMap.entrySet()) {
                                List<PurchaseEnquiryItemLp> enquiryItemList = itemListEntry.getValue();
                                // 生成差异报表
                                service.generateLineDifferenceItems(enquiryHead, enquiryItemList, finalToElsAccountList);
                            }

                            // The update entity carries only the id and the flag, so the other
                            // head columns are left as they are when the update skips null fields.
                            PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
                            updateHead.setId(enquiryHead.getId());
                            // The enquiry path sets the done flag after each section and does not
                            // check it before generating, unlike the e-bidding path.
                            updateHead.setFbk4("1");
                            purchaseEnquiryHeadService.updateById(updateHead);
                        }
                    }
                } else if ("2".equals(lineDifferenceHeadVO.getSourceType())) {
                    PurchaseEbiddingHeadLp ebiddingHead = purchaseEbiddingHeadService.getById(lineDifferenceHeadVO.getId());
                    // E-bidding heads already flagged "1" are skipped, so a repeat request does
                    // not regenerate.
                    if (ebiddingHead != null && !"1".equals(ebiddingHead.getFbk4())) {
                        List<PurchaseEbiddingItemLp> ebiddingItems = purchaseEbiddingItemService.selectByMainId(ebiddingHead.getId());
                        // 生成差异报表
                        service.generateLineDifferenceItems(ebiddingHead, ebiddingItems, finalToElsAccountList);

                        if (!CollectionUtils.isEmpty(ebiddingItems)) {
                            PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
                            // The head id is taken from the first item, so a head with no items is
                            // never flagged, although generation was still called.
                            updateHead.setId(ebiddingItems.get(0).getHeadId());
                            updateHead.setFbk4("1");
                            purchaseEbiddingHeadService.updateById(updateHead);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure stops the remaining work. The head of the matching type then gets
                // fbk4 "0" and the exception message in fbk3.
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
                // Runs on success and on failure alike. It frees the lock for the next request and
                // clears the thread-local user and tenant, so a reused pool thread does not keep
                // them.
                redis.releaseDistributedLock(DIFFERENCE_ITEM_MANUAL_GENERATE, lineDifferenceHeadVO.getId());
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
        return Result.ok();
    }


    /**
     * 供应商信息列表查询
     *
     * @return
     */
    @ApiOperation(value = "差异行报表", notes = "供应商信息列表查询")
    @GetMapping(value = "/querySupplierList")
    @RequiresPermissions("lpbase#lineDifferenceHead:export")
    public Result<?> querySupplierList(@RequestParam(name = "sourceType", required = false) String sourceType,
                                       @RequestParam(name = "subjectNumber", required = false) String subjectNumber,
                                       @RequestParam(name = "subjectYear", required = false) String subjectYear) {
        // Each missing parameter fails fast with its own message before the service is called.
        Assert.notNull(sourceType, "请选择来源类型");
        Assert.notNull(subjectNumber, "请填写标的编码");
        Assert.notNull(subjectYear, "请选择标的年份");
        return Result.ok(service.getLineSupplierList(sourceType, subjectNumber, subjectYear));
    }


    @ApiOperation(value = "差异报表删除", notes = "删除")
    @PostMapping(value = "/deleteLineDifference")
    @RequiresPermissions("lpbase#lineDifferenceHead:delete")
    public Result<?> deleteLineDifference(@RequestBody LineDifferenceItem lineDifferenceItem) {
        service.deleteLineDifference(lineDifferenceItem);
        return commonSuccessResult(4);
    }


    /**
     * Mapped under a noToken path and carries no permission check. It recomputes centre-point
     * variance ratios for one enquiry head, section by section, in the background.
     */
    @ApiOperation(value = "差异行报表", notes = "刷新中心点差异")
    @PostMapping(value = "/noToken/tempUpdateCenterVarianceRatio")
    public Result<?> tempUpdateCenterVarianceRatio(@RequestParam(name = "id") String id) {
        /* 分布式锁 START */
        if (!redis.tryGetDistributedLock(DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO, id, 3600 * 1000L)) {
            // Refused while a refresh for the same id is still running or its one-hour lock has
            // not expired.
            throw new ELSBootException("系统正在处理询价差异报表中心点比例刷新，无需重复操作");
        }
        /* 分布式锁 END */
        PurchaseEnquiryHeadLp head = purchaseEnquiryHeadService.getById(id);
        // An unknown id fails before the lock is released, so that id stays locked until the lock
        // expires.
        Assert.notNull(head, "数据不存在，请检查");
        List<SubjectFileItem> SubjectFileItemDTOList = subjectFileItemService.selectBySubjectNumber(head.getSubjectNumber(), head.getSubjectYear());
        LoginUser loginUser = SysUtil.getLoginUser();
        // With no logged-in user, a substitute user is built from the head's account with
        // sub-account "1001", so the tenant is the head's own account.
        if (ObjectUtil.isEmpty(loginUser)) {
            loginUser = new LoginUser();
            loginUser.setElsAccount(head.getElsAccount());
            loginUser.setSubAccount("1001");
        }
        LoginUser finalLoginUser = loginUser;
        executor.execute(() -> {
            LoginUserContext.setUser(finalLoginUser);
            TenantContext.setTenant(finalLoginUser.getElsAccount());
            try {
                // For each section, the items are selected by enquiry number, section and the
                // enquiry source type, and then refreshed against the head.
                for (SubjectFileItem SubjectFileItemDTO : SubjectFileItemDTOList) {
                    List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.list(
                            new QueryWrapper<LineDifferenceItem>().eq("enquiry_number", head.getEnquiryNumber())
                                    .eq("section_number", SubjectFileItemDTO.getSectionNumber())
                                    .eq("source_type", LineSourceTypeEnum.ENQUIRY_SOURCE.getValue())
                    );
                    service.refreshCenterVarianceRatio(lineDifferenceItemList, head);
                }
            } catch (Exception e) {
                // Failures are only logged. Unlike manual generation, nothing is written back to
                // the head.
                log.error("differenceItem_updateCenterVarianceRatio_failed:", e);
            } finally {
                redis.releaseDistributedLock(DIFFERENCE_ITEM_UPDATE_CENTER_VARIANCE_RATIO, id);
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });

        return commonSuccessResult(3);
    }

    /**
     * 通过excel导入数据
     *
     * @param request
     * @param otherRequestParam
     * @return
     */
    @AutoLog(value = "Excel配置-通过excel模板导入数据", operateType = 5)
    @PostMapping(value = "/importExcelData")
    public Result<?> importExcelData(HttpServletRequest request, Map<String, Object> otherRequestParam) {
        // The cast requires a multipart request. Each uploaded file is imported on its own, and
        // the result holds one error map per file, in the file map's iteration order.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<Map<String, Object>> ids = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            Map<String, Object> errorMap = service.importExcel(file, otherRequestParam);
            ids.add(errorMap);
        }

        return Result.ok(ids);
    }

}

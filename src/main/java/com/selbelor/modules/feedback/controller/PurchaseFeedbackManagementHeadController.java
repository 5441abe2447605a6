/*
 * REST endpoints under /feedback/purchaseFeedbackManagementHead manage one feedback head record
 * together with three child lists: attachments, reply items and supplier items. Write endpoints
 * copy the incoming VO onto a fresh head entity with Spring BeanUtils, then pass that entity and
 * the VO's child lists to the head service. Read endpoints load the head by id and fill a VO from
 * three separate selectByMainId queries keyed by the same id. Every write endpoint carries a Shiro
 * permission and an AutoLog audit annotation; the read endpoints carry neither. The supplier
 * endpoint wraps an unpaged supplier lookup in a Page shape so the client gets the same response
 * form as the paged list.
 */
package com.selbelor.modules.feedback.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;
import com.selbelor.modules.feedback.service.FeedBackSupplierService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementAttachmentService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementHeadService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementReplyItemService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementSupplierItemService;
import com.selbelor.modules.feedback.vo.PurchaseFeedbackManagementHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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

@RestController
@RequestMapping("/feedback/purchaseFeedbackManagementHead")
@Api(tags = "反馈管理")
public class PurchaseFeedbackManagementHeadController extends BaseController<PurchaseFeedbackManagementHead, PurchaseFeedbackManagementHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseFeedbackManagementHeadController.class);

    /**
     * Head service used directly by every endpoint here; the child services below are only used
     * for reads, while all writes go through this one service.
     */
    @Autowired
    private PurchaseFeedbackManagementHeadService purchaseFeedbackManagementHeadService;
    @Autowired
    private PurchaseFeedbackManagementAttachmentService purchaseFeedbackManagementAttachmentService;
    @Autowired
    private PurchaseFeedbackManagementReplyItemService purchaseFeedbackManagementReplyItemService;
    @Autowired
    private PurchaseFeedbackManagementSupplierItemService purchaseFeedbackManagementSupplierItemService;
    @Autowired
    private FeedBackSupplierService feedBackSupplierService;

    /**
     * 分页列表查询
     *
     * @param purchaseFeedbackManagementHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseFeedbackManagementHead purchaseFeedbackManagementHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity and the full request parameter map via
        // QueryGenerator; the resulting wrapper is passed to paging unchanged.
        QueryWrapper<PurchaseFeedbackManagementHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFeedbackManagementHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so with the defaults pageNo=1 and pageSize=10 the first
        // ten rows come back, and pageNo=2 asks for rows 11 to 20.
        Page<PurchaseFeedbackManagementHead> page = new Page<>(pageNo, pageSize);
        // The returned IPage carries both the records for the requested page and the total row
        // count, and is sent to the client as is.
        IPage<PurchaseFeedbackManagementHead> pageList = purchaseFeedbackManagementHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseFeedbackManagementHeadPage
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("feedback#purchaseFeedbackManagementHead:add")
    public Result<?> add(@RequestBody PurchaseFeedbackManagementHeadVO purchaseFeedbackManagementHeadPage) {
        // A new entity is built rather than saving the VO, so only properties with matching names
        // and types are copied; the child lists are handed to the service separately.
        PurchaseFeedbackManagementHead purchaseFeedbackManagementHead = new PurchaseFeedbackManagementHead();
        BeanUtils.copyProperties(purchaseFeedbackManagementHeadPage, purchaseFeedbackManagementHead);
        // saveMain takes the head and then the lists in a fixed order: attachments, reply items,
        // supplier items; swapping them would store rows in the wrong child table type.
        purchaseFeedbackManagementHeadService.saveMain(purchaseFeedbackManagementHead, purchaseFeedbackManagementHeadPage.getFeedbackManagementAttachmentList(),
                purchaseFeedbackManagementHeadPage.getPurchaseFeedbackManagementReplyItemList(), purchaseFeedbackManagementHeadPage.getPurchaseFeedbackManagementSupplierItemList());
        // The response is the same entity instance handed to saveMain, so it shows whatever the
        // service set on it while saving.
        return Result.ok(purchaseFeedbackManagementHead);
    }

    /**
     * 添加
     *
     * @param purchaseFeedbackManagementHeadPage
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/submit")
    @RequiresPermissions("feedback#purchaseFeedbackManagementHead:submit")
    public Result<?> submit(@RequestBody PurchaseFeedbackManagementHeadVO purchaseFeedbackManagementHeadPage) {
        // Same copy-then-delegate pattern as add, but under its own submit permission.
        PurchaseFeedbackManagementHead purchaseFeedbackManagementHead = new PurchaseFeedbackManagementHead();
        BeanUtils.copyProperties(purchaseFeedbackManagementHeadPage, purchaseFeedbackManagementHead);
        // Unlike add and edit, submit passes only attachments and supplier items; any reply-item
        // list in the request body is ignored here.
        purchaseFeedbackManagementHeadService.submit(purchaseFeedbackManagementHead, purchaseFeedbackManagementHeadPage.getFeedbackManagementAttachmentList(),
                 purchaseFeedbackManagementHeadPage.getPurchaseFeedbackManagementSupplierItemList());
        return Result.ok(purchaseFeedbackManagementHead);
    }

    /**
     * 编辑
     *
     * @param purchaseFeedbackManagementHeadPage
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("feedback#purchaseFeedbackManagementHead:edit")
    public Result<?> edit(@RequestBody PurchaseFeedbackManagementHeadVO purchaseFeedbackManagementHeadPage) {
        PurchaseFeedbackManagementHead purchaseFeedbackManagementHead = new PurchaseFeedbackManagementHead();
        BeanUtils.copyProperties(purchaseFeedbackManagementHeadPage, purchaseFeedbackManagementHead);
        // updateMain receives the same argument order as saveMain: head, attachments, reply items,
        // supplier items.
        purchaseFeedbackManagementHeadService.updateMain(purchaseFeedbackManagementHead, purchaseFeedbackManagementHeadPage.getFeedbackManagementAttachmentList(),
                purchaseFeedbackManagementHeadPage.getPurchaseFeedbackManagementReplyItemList(), purchaseFeedbackManagementHeadPage.getPurchaseFeedbackManagementSupplierItemList());
        // Edit answers with the inherited commonSuccessResult(3) rather than the entity, so the
        // client must re-query to see updated values.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("feedback#purchaseFeedbackManagementHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // All removal work for the single id is left to delMain; the endpoint itself does no
        // existence check.
        purchaseFeedbackManagementHeadService.delMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("feedback#purchaseFeedbackManagementHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas with no trimming, so "a,b,c" becomes ["a","b","c"]
        // while "a, b" yields "a" and " b" with a leading space; an empty string produces a
        // one-element list holding "".
        purchaseFeedbackManagementHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The VO is assembled in the order head, attachments, reply items, supplier items; each
        // child list is queried by the requested id on its own, not through the loaded head.
        PurchaseFeedbackManagementHead purchaseFeedbackManagementHead = purchaseFeedbackManagementHeadService.getById(id);
        PurchaseFeedbackManagementHeadVO purchaseFeedbackManagementHeadVO = new PurchaseFeedbackManagementHeadVO();
        // The head fields are copied before the lists are set, so the copy cannot overwrite the
        // child lists placed on the VO afterwards.
        BeanUtils.copyProperties(purchaseFeedbackManagementHead, purchaseFeedbackManagementHeadVO);
        List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList = purchaseFeedbackManagementAttachmentService.selectByMainId(id);
        purchaseFeedbackManagementHeadVO.setFeedbackManagementAttachmentList(purchaseFeedbackManagementAttachmentList);
        List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList = purchaseFeedbackManagementReplyItemService.selectByMainId(id);
        purchaseFeedbackManagementHeadVO.setPurchaseFeedbackManagementReplyItemList(purchaseFeedbackManagementReplyItemList);
        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList = purchaseFeedbackManagementSupplierItemService.selectByMainId(id);
        purchaseFeedbackManagementHeadVO.setPurchaseFeedbackManagementSupplierItemList(purchaseFeedbackManagementSupplierItemList);
        return Result.ok(purchaseFeedbackManagementHeadVO);
    }

    /**
     * 通过id查询 回复记录列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询回复记录列表", notes = "通过id查询回复记录列表")
    @GetMapping(value = "/queryReplyById")
    public Result<?> queryReplyById(@RequestParam(name = "id") String id) {
        // Returns the same data as queryPurchaseFeedbackManagementReplyItemListByMainId; both call
        // selectByMainId on the reply-item service.
        List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList = purchaseFeedbackManagementReplyItemService.selectByMainId(id);
        return Result.ok(purchaseFeedbackManagementReplyItemList);
    }

    /**
     * 通过反馈管理id查询反馈附件列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过反馈管理id查询附件列表", notes = "通过反馈管理id查询附件列表")
    @GetMapping(value = "/queryPurchaseFeedbackManagementAttachmentByMainId")
    public Result<?> queryPurchaseFeedbackManagementAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // The whole child list is returned unpaged, unlike the list endpoint.
        List<PurchaseFeedbackManagementAttachment> purchaseFeedbackManagementAttachmentList = purchaseFeedbackManagementAttachmentService.selectByMainId(id);
        return Result.ok(purchaseFeedbackManagementAttachmentList);
    }

    /**
     * 通过反馈管理id查询反馈回复列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过反馈管理id查询反馈回复记录列表", notes = "通过反馈管理id查询反馈回复记录列表")
    @GetMapping(value = "/queryPurchaseFeedbackManagementReplyItemByMainId")
    public Result<?> queryPurchaseFeedbackManagementReplyItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchaseFeedbackManagementReplyItem> purchaseFeedbackManagementReplyItemList = purchaseFeedbackManagementReplyItemService.selectByMainId(id);
        return Result.ok(purchaseFeedbackManagementReplyItemList);
    }

    /**
     * 通过反馈管理id查询反馈供应商列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过反馈管理id查询反馈回复记录列表", notes = "通过反馈管理id查询反馈回复记录列表")
    @GetMapping(value = "/queryPurchaseFeedbackManagementSupplierItemByMainId")
    public Result<?> queryPurchaseFeedbackManagementSupplierItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Supplier items are read from the stored child rows of the given head, while the supplier
        // endpoint below looks them up by business number and type instead.
        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItemList = purchaseFeedbackManagementSupplierItemService.selectByMainId(id);
        return Result.ok(purchaseFeedbackManagementSupplierItemList);
    }

    /**
     * 查询供应商列表
     *
     * @param businessNumber
     * @param businessType
     * @return
     */
    @ApiOperation(value = "查询供应商列表", notes = "通过反馈管理id查询反馈回复记录列表")
    @GetMapping(value = "/supplier")
    public Result<?> supplier(@RequestParam(name = "businessNumber", required = true) String businessNumber,
                              @RequestParam(name = "businessType", required = true) String businessType) {
        // The Page(1, 100) only gives the response its paged shape; no limit is applied, because
        // records are replaced by the full list and total by its size, so 150 suppliers come back
        // as total 150 with all 150 records.
        Page<PurchaseFeedbackManagementSupplierItem> page = new Page<>(1, 100);
        // Lookup is keyed by business number and business type, not by a feedback head id, so it
        // can be used before a head exists.
        List<PurchaseFeedbackManagementSupplierItem> list = feedBackSupplierService.querySupplierByBusinessId(businessNumber, businessType);
        page.setRecords(list);
        page.setTotal(list.size());
        return Result.ok(page);
    }

}

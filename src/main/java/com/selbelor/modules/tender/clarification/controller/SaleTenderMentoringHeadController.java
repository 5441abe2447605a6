/*
 * Serves HTTP endpoints under /tender/saleTenderMentoringHead for a head record that owns item
 * rows and attachments. Handlers do little themselves: they turn the request into entities or ids
 * and hand them to SaleTenderMentoringHeadService, or to SaleTenderMentoringItemService when only
 * a head's items are listed. Add and edit copy the incoming VO into a head entity plus a converted
 * item list, then answer by reloading the head through queryById. Access is gated per endpoint by
 * Shiro permission strings and, on some handlers, by tender-role or tender-status annotations.
 */
package com.selbelor.modules.tender.clarification.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringItemService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringHeadVO;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringItemVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商招标答疑头
 */
@RestController
@RequestMapping("/tender/saleTenderMentoringHead")
@Tag(name = "供应商招标答疑头")
@Slf4j
public class SaleTenderMentoringHeadController extends BaseController<SaleTenderMentoringHead, SaleTenderMentoringHeadService> {

    /**
     * Handles every head-level operation in this controller, including paging, reply, save,
     * update, delete, lookup, publish and close.
     */
    @Autowired
    private SaleTenderMentoringHeadService saleTenderMentoringHeadService;
    /**
     * Used only to list item rows by head id; add and edit pass items through the head service
     * together with the head.
     */
    @Autowired
    private SaleTenderMentoringItemService saleTenderMentoringItemService;

    /**
     * 分页列表查询
     *
     * @param saleTenderMentoringHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryPageList(SaleTenderMentoringHead saleTenderMentoringHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the base filter from the head fields bound from the request and from the raw
        // request parameter map; QueryGenerator decides which conditions these yield.
        QueryWrapper<SaleTenderMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderMentoringHead, req.getParameterMap());
        // pageNo is 1-based: the defaults return the first 10 rows, and pageNo=3 with pageSize=10
        // asks for rows 21 to 30.
        Page<SaleTenderMentoringHead> page = new Page<SaleTenderMentoringHead>(pageNo, pageSize);
        // Appended after the generated filter, so it is ANDed with it and only heads whose
        // check_type equals the value currently held by TenderFlagInjectionContext are listed.
        queryWrapper.eq("check_type", TenderFlagInjectionContext.getTenderCheckType());
        // The returned IPage carries the page's records together with total and paging figures for
        // the client.
        IPage<SaleTenderMentoringHead> pageList = saleTenderMentoringHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 回复
     */
    @Operation(summary = "回复", description = "回复")
    @PostMapping(value = "/reply")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> reply(@RequestBody SaleTenderMentoringItemVO saleTenderMentoringItemVO) {
        // The whole reply is delegated to the service, and the item row it returns is echoed back
        // unchanged.
        SaleTenderMentoringItem saleTenderMentoringItem = saleTenderMentoringHeadService.saleReply(saleTenderMentoringItemVO);
        return Result.ok(saleTenderMentoringItem);
    }


    /**
     * 添加
     *
     * @param saleTenderMentoringHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商招标答疑头", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody SaleTenderMentoringHeadVO saleTenderMentoringHeadPage) {
        // Copies same-named properties from the VO into a fresh head entity; BeanUtils copies
        // shallowly, so nested objects are shared rather than cloned.
        SaleTenderMentoringHead saleTenderMentoringHead = new SaleTenderMentoringHead();
        BeanUtils.copyProperties(saleTenderMentoringHeadPage, saleTenderMentoringHead);
        // Items arrive in the VO's purchase item list and are converted by property copy into
        // SaleTenderMentoringItem objects before saving.
        List<SaleTenderMentoringItem> saleTenderMentoringItemList = SysUtil.copyProperties(saleTenderMentoringHeadPage.getPurchaseTenderMentoringItemList(), SaleTenderMentoringItem.class);
        // saveMain must leave the stored id on this same head instance, because the next line
        // reads it back to build the response.
        saleTenderMentoringHeadService.saveMain(saleTenderMentoringHead, saleTenderMentoringItemList, saleTenderMentoringHeadPage.getAttachmentList());
        // Reloads through queryById instead of returning the input, so the response shows the
        // stored state of the head.
        return this.queryById(saleTenderMentoringHead.getId());
    }

    /**
     * 编辑
     *
     * @param saleTenderMentoringHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商招标答疑头", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody SaleTenderMentoringHeadVO saleTenderMentoringHeadPage) {
        // Unlike add, the head id has to come in the request body; it is copied here and used both
        // by updateMain and by the reload below.
        SaleTenderMentoringHead saleTenderMentoringHead = new SaleTenderMentoringHead();
        BeanUtils.copyProperties(saleTenderMentoringHeadPage, saleTenderMentoringHead);
        List<SaleTenderMentoringItem> saleTenderMentoringItemList = SysUtil.copyProperties(saleTenderMentoringHeadPage.getPurchaseTenderMentoringItemList(), SaleTenderMentoringItem.class);
        // Head, converted items and attachments are passed together in one updateMain call.
        saleTenderMentoringHeadService.updateMain(saleTenderMentoringHead, saleTenderMentoringItemList, saleTenderMentoringHeadPage.getAttachmentList());
        return this.queryById(saleTenderMentoringHead.getId());
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商招标答疑头", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the single head id is passed; anything removed beyond the head row is decided
        // inside deleteMain.
        saleTenderMentoringHeadService.deleteMain(id);
        // Returns the base controller's common success result with code 4, the same result
        // deleteBatch gives.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商招标答疑头", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are comma-separated: "a,b,c" gives [a, b, c]; String.split drops trailing empties,
        // so "a,b," gives [a, b], while "a,,b" keeps an empty middle id. Arrays.asList returns a
        // fixed-size list, so elements cannot be added to or removed from it.
        saleTenderMentoringHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // This is also the response path of add and edit, so changing what it returns changes
        // their responses too.
        SaleTenderMentoringHeadVO saleTenderMentoringHeadVO = saleTenderMentoringHeadService.queryById(id);
        return Result.ok(saleTenderMentoringHeadVO);
    }

    /**
     * 通过供应商招标答疑头id查询供应商招标答疑头行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商招标答疑头id查询供应商招标答疑头行", description = "通过供应商招标答疑头id查询供应商招标答疑头行")
    @GetMapping(value = "/querySaleTenderMentoringItemByMainId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> querySaleTenderMentoringItemListByMainId(@RequestParam(name = "id") String id) {
        // The id is the head's id; only the item rows are returned, without the head itself.
        List<SaleTenderMentoringItem> saleTenderMentoringItemList = saleTenderMentoringItemService.selectByMainId(id);
        return Result.ok(saleTenderMentoringItemList);
    }

    /**
     * 发布
     *
     * @param id
     * @return
     */
    @AutoLog("招标项目答疑-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publish(@RequestParam(name = "id") String id) {
        // The status change is done entirely by the service; this endpoint reports the fixed 200
        // success code whenever publish returns without throwing.
        saleTenderMentoringHeadService.publish(id);
        return commonSuccessResult(CommonConstant.SC_OK_200);
    }

    /**
     * 关闭
     *
     * @param id
     * @return
     */
    @AutoLog("招标项目答疑-关闭")
    @Operation(summary = "关闭", description = "关闭")
    @PostMapping(value = "/close")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> close(@RequestParam(name = "id") String id) {
        // Uses the same operational permission as reply and, unlike publish, carries no
        // tender-status annotation; success is reported the same way as publish.
        saleTenderMentoringHeadService.close(id);
        return commonSuccessResult(CommonConstant.SC_OK_200);
    }

}

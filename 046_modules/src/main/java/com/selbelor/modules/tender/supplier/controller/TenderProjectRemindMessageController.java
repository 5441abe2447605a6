/*
 * Exposes HTTP endpoints to page through, add, edit, delete and fetch remind-message records, each
 * guarded by a Shiro permission: reads need tender#tenderProject permissions and writes need
 * tender#biddingHall:operational. Add, edit and delete pass the entity or ids straight to the
 * service. Edit then re-reads the record through queryById, so its response is the stored row
 * filtered by id and by the current tenant account.
 */
package com.selbelor.modules.tender.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.supplier.entity.TenderProjectRemindMessage;
import com.selbelor.modules.tender.supplier.service.TenderProjectRemindMessageService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 保证金催款消息
 */
@Tag(name = "保证金催款消息")
@RestController
@RequestMapping("/tender/supplier/tenderProjectRemindMessage")
public class TenderProjectRemindMessageController extends BaseController<TenderProjectRemindMessage, TenderProjectRemindMessageService> {
    /**
     * Injected service that does all persistence here; it is the same service type the base
     * controller is parameterised with.
     */
    @Autowired
    private TenderProjectRemindMessageService tenderProjectRemindMessageService;

    /**
     * 分页列表查询
     *
     * @param tenderProjectRemindMessage
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectRemindMessage tenderProjectRemindMessage,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filter conditions from the fields bound onto the entity and from the raw request
        // parameter map, with no tenant condition added here.
        QueryWrapper<TenderProjectRemindMessage> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRemindMessage, req.getParameterMap());
        // Page numbers start at 1 and default to page 1 of 10; for example pageNo=3 with
        // pageSize=10 asks MyBatis-Plus for rows 21 to 30 of the filtered result.
        Page<TenderProjectRemindMessage> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectRemindMessage> pageList = tenderProjectRemindMessageService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param tenderProjectRemindMessage
     * @return
     */
    @AutoLog(value = "保证金催款消息-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> add(@RequestBody TenderProjectRemindMessage tenderProjectRemindMessage) {
        // The response echoes the same instance passed to the service, so it carries whatever the
        // service set on it during the add.
        tenderProjectRemindMessageService.add(tenderProjectRemindMessage);
        return Result.ok(tenderProjectRemindMessage);
    }

    /**
     * 编辑
     *
     * @param tenderProjectRemindMessage
     * @return
     */
    @AutoLog(value = "保证金催款消息-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> edit(@RequestBody TenderProjectRemindMessage tenderProjectRemindMessage) {
        tenderProjectRemindMessageService.edit(tenderProjectRemindMessage);
        String id = tenderProjectRemindMessage.getId();
        // Reloads through queryById rather than echoing the request body, so the response is the
        // stored row, or a null body if the id does not belong to the current tenant.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "保证金催款消息-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        tenderProjectRemindMessageService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "保证金催款消息-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the comma-separated id string; "a,b" gives [a, b], while "a,,b" keeps an empty
        // middle entry, and String.split drops trailing empties so "a,b," also gives [a, b].
        List<String> idList = Arrays.asList(ids.split(","));
        tenderProjectRemindMessageService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both the id and the els_account column must match, so a record owned by another tenant
        // yields a successful result with a null body, not an error.
        TenderProjectRemindMessage tenderProjectRemindMessage = tenderProjectRemindMessageService.getOne(
                new QueryWrapper<TenderProjectRemindMessage>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(tenderProjectRemindMessage);
    }

}

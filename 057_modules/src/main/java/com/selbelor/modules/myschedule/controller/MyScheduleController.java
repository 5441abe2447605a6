/*
 * Exposes schedule records as HTTP endpoints under /supplier/mySchedule. Each handler shapes the
 * request lightly, delegates to MyScheduleService and wraps the outcome in Result.ok or
 * commonSuccessResult. The plain create, read, update and delete handlers work on MySchedule rows.
 * queryMySchedule, addCustomSchedule and delCustomSchedule take view objects and leave the month
 * lookup and custom-entry handling to the service. Reads by id are limited to the tenant held in
 * TenantContext, and edit reuses that read to return the saved row.
 */
package com.selbelor.modules.myschedule.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.myschedule.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.vo.MyScheduleQueryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 我的日程表
 */
@Api(tags = "我的日程")
@RestController
@RequestMapping("/supplier/mySchedule")
public class MyScheduleController extends BaseController<MySchedule, MyScheduleService> {

    /**
     * Every handler in this class goes through this injected service, including the lookup in
     * queryById.
     */
    @Autowired
    private MyScheduleService myScheduleService;


    /**
     * 分页列表查询
     *
     * @param mySchedule 我的日程表
     * @param pageNo     页号
     * @param pageSize   页大小
     * @param req        HTTP请求
     * @return {@link Result}<{@link ?}>
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(MySchedule mySchedule,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built by QueryGenerator from two inputs: the MySchedule bound from request
        // parameters and the full request parameter map.
        QueryWrapper<MySchedule> queryWrapper = QueryGenerator.initQueryWrapper(mySchedule, req.getParameterMap());
        // Pages are 1-based, so a request without pageNo or pageSize gets the first page of 10
        // rows.
        Page<MySchedule> page = new Page<MySchedule>(pageNo, pageSize);
        IPage<MySchedule> pageList = myScheduleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param mySchedule 我的日程表
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody MySchedule mySchedule) {
        myScheduleService.add(mySchedule);
        return Result.ok(mySchedule);
    }

    /**
     * 编辑
     *
     * @param mySchedule 我的日程表
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody MySchedule mySchedule) {
        // The response is built by reading the row back through queryById rather than echoing the
        // request body, so it shows what is stored. That read filters by the current tenant, so a
        // row outside it comes back as null data.
        myScheduleService.edit(mySchedule);
        String id = mySchedule.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        myScheduleService.delete(id);
        // Both delete endpoints call commonSuccessResult with the same argument, so they return
        // the same success result.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids ID
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated, so "a1,b2" becomes ["a1","b2"]. String.split drops trailing
        // empty strings, so "a1,b2," gives the same two ids, while "a1,,b2" keeps an empty id in
        // the middle. The list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        myScheduleService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id id
     * @return {@link Result}<{@link ?}>
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Because els_account must equal TenantContext.getTenant() as well as the id matching, an
        // id from another tenant finds no row. The endpoint then returns Result.ok with null data
        // rather than an error.
        MySchedule mySchedule = myScheduleService.getOne(new QueryWrapper<MySchedule>().
                eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(mySchedule);
    }

    /**
     * 查询指定月份的日程
     * @param queryVO 查询vo
     * @return {@link Result}<{@link ?}>
     */
    @ApiOperation(value = "查询指定月份的日程", notes = "查询指定月份的日程")
    @PostMapping(value = "/queryMySchedule")
    public Result<?> queryMySchedule(@RequestBody MyScheduleQueryVO queryVO) {
        // The service's map of string keys to raw lists is passed through unchanged as the
        // response data.
        Map<String, List> stringListMap = myScheduleService.queryMySchedule(queryVO);
        return Result.ok(stringListMap);
    }

    /**
     * 添加自定义日程
     * @param customScheduleVO 自定义日程vo
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-添加自定义日程")
    @PostMapping (value = "/addCustomSchedule")
    @SrmValidated
    public Result<?> addCustomSchedule(@RequestBody CustomScheduleVO customScheduleVO) {
       myScheduleService.addCustomSchedule(customScheduleVO);
        return Result.ok();
    }

    /**
     * 删除自定义日程
     * @param currentDate 当前日期
     * @return {@link Result}<{@link ?}>
     */
    @AutoLog(value = "我的日程-删除自定义日程")
    @GetMapping (value = "/delCustomSchedule")
    @SrmValidated
    public Result<?> delCustomSchedule(String currentDate) {
        // currentDate carries no @RequestParam, so Spring binds it by name as an optional query
        // parameter. A request without it passes null to the service.
        myScheduleService.delCustomSchedule(currentDate);
        return Result.ok();
    }
}

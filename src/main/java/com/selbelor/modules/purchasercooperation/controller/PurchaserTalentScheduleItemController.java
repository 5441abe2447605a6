/*
 * Exposes REST endpoints under /purchaser/talentScheduleItem for schedule line records: a paged
 * query, batch add, batch delete, and two status actions. Each handler makes one call on
 * PurchaserTalentScheduleItemService with the list from the JSON body or with the request
 * parameters, then wraps the outcome in a Result. The handlers keep no state between requests
 * beyond the injected service. Affirm and refuse call the same service method and differ only in
 * the status string they pass.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentScheduleItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/purchaser/talentScheduleItem")
@Api(tags = "达人合作之档期行信息管理")
public class PurchaserTalentScheduleItemController extends BaseController<PurchaserTalentScheduleItem, PurchaserTalentScheduleItemService>{

    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentScheduleItemController.class);

    /**
     * Every handler calls this injected service, while the success responses come from
     * commonSuccessResult in BaseController.
     */
    @Autowired
    private PurchaserTalentScheduleItemService scheduleItemService;


    /**
     * 通过表头id查询档期行信息
     * @param purchaserTalentManageHead 入参1
     * @param pageNo 入参2
     * @param pageSize 入参3
     * @param req 入参4
     * @return
     */
    @ApiOperation(value = "通过表头id查询档期行信息", notes = "通过表头id查询档期行信息")
    @RequestMapping(value = "/queryScheduleItemByHeadId", method = RequestMethod.GET)
    public Result<?> queryScheduleItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                               HttpServletRequest req) {
        // Conditions are generated from a blank entity plus the raw request parameter map, so the
        // bound head object does not feed this step and only query-string or form fields shape the
        // filter.
        QueryWrapper<PurchaserTalentScheduleItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentScheduleItem(), req.getParameterMap());
        // The id compared here is bound by Spring from the request's id parameter onto
        // PurchaserTalentManageHead, and the condition is appended to those generated above.
        queryWrapper.lambda().eq(
                PurchaserTalentScheduleItem::getId, purchaserTalentManageHead.getId()
        );
        // The page defaults to 1 with size 10, and numbering starts at 1, so pageNo=3 with
        // pageSize=10 asks for rows 21 to 30.
        Page<PurchaserTalentScheduleItem> page = new Page<>(pageNo, pageSize);
        // The page call fills the Page with the matching records and the total count, and that
        // page is returned as the Result payload.
        return Result.ok(scheduleItemService.page(page, queryWrapper));
    }

    /**
     * 添加
     * @param purchaserTalentScheduleItems 入参1
     * @return
     */
    @AutoLog(busModule = "达人合作之档期行信息管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public Result<?> add(@RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // The whole list goes to the service in one call, so any per-item checks or defaults are
        // the service's concern.
        scheduleItemService.insertBatch(purchaserTalentScheduleItems);
        return commonSuccessResult(2);
    }

    /**
     * 删除
     *
     * @param purchaserTalentScheduleItems
     * @return
     */
    @AutoLog(busModule = "达人合作之档期行信息管理", value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public Result<?> deleteById(
            @RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // The received list is handed over unchanged, and the service decides how each item
        // identifies the row to remove.
        scheduleItemService.deleteById(purchaserTalentScheduleItems);
        return commonSuccessResult(4);
    }

    /**
     * 收货确认
     *
     * @param purchaserTalentScheduleItems
     * @return
     */
    @AutoLog(busModule = "达人合作之档期行信息管理", value = "收货确认")
    @ApiOperation(value = "收货确认", notes = "收货确认")
    @RequestMapping(value = "/affirm", method = RequestMethod.POST)
    public Result<?> affirmById(
            @RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // The literal "2" is the only thing that separates this action from refuse, which calls
        // the same method with "3".
        scheduleItemService.affirmTakeAndRefuseById("2",purchaserTalentScheduleItems);
        // Both status actions answer with the same helper code 3, and add and delete use 2 and 4.
        return commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @param purchaserTalentScheduleItems
     * @return
     */
    @AutoLog(busModule = "达人合作之档期行信息管理", value = "拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @RequestMapping(value = "/refuse", method = RequestMethod.POST)
    public Result<?> refuseById(
            @RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // Same service call as affirm, with the status string "3".
        scheduleItemService.affirmTakeAndRefuseById("3",purchaserTalentScheduleItems);
        return commonSuccessResult(3);
    }



}

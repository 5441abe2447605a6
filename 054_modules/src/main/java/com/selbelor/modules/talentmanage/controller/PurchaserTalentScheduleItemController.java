/*
 * Exposes REST endpoints under /purchaser/talentScheduleItem for the schedule line rows of a
 * talent-cooperation record. A paged GET looks rows up from a bound head id and optional request
 * filters. Other endpoints add or delete a posted list of rows, and two POST endpoints confirm or
 * refuse a list by calling the same service method with different status codes. Each handler
 * passes its input straight to the injected service and replies with a success result from
 * BaseController, keeping no state between calls.
 */
package com.selbelor.modules.talentmanage.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.talentmanage.service.PurchaserTalentScheduleItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人合作之档期行信息管理
 */
@Slf4j
@RestController
@RequestMapping("/purchaser/talentScheduleItem")
@Api(tags = "达人合作之档期行信息管理")
public class PurchaserTalentScheduleItemController extends BaseController<PurchaserTalentScheduleItem, PurchaserTalentScheduleItemService> {

    /**
     * Spring-injected service behind every endpoint in this controller, including the shared
     * confirm/refuse method.
     */
    @Autowired
    private PurchaserTalentScheduleItemService scheduleItemService;

    @ApiOperation(value = "通过表头id查询档期行信息", notes = "通过表头id查询档期行信息")
    @RequestMapping(value = "/queryScheduleItemByHeadId", method = RequestMethod.GET)
    public Result<?> queryScheduleItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                               HttpServletRequest req) {
        // Filter conditions start from an empty schedule row plus the request's parameter map.
        QueryWrapper<PurchaserTalentScheduleItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentScheduleItem(), req.getParameterMap());
        // This condition compares the row's own id column, inherited from BaseEntity, with the id
        // bound onto the head object, rather than a head id column as the other item controllers
        // use.
        queryWrapper.lambda().eq(BaseEntity::getId, purchaserTalentManageHead.getId());
        // With pageNo=3 and pageSize=10 the service returns rows 21 to 30 of the filtered result.
        Page<PurchaserTalentScheduleItem> page = new Page<PurchaserTalentScheduleItem>(pageNo, pageSize);
        return Result.ok(scheduleItemService.page(page, queryWrapper));
    }

    @AutoLog(busModule = "达人合作之档期行信息管理" , value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public Result<?> add(@RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // Saves the posted list in one batch call before the success reply is built.
        scheduleItemService.insertBatch(purchaserTalentScheduleItems);
        return commonSuccessResult(2);
    }

    @AutoLog(busModule = "达人合作之档期行信息管理" , value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public Result<?> deleteById(@RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // The posted row objects are handed to removeByIds directly and its result is not checked.
        scheduleItemService.removeByIds(purchaserTalentScheduleItems);
        return commonSuccessResult(4);
    }

    @AutoLog(busModule = "达人合作之档期行信息管理" , value = "收货确认")
    @ApiOperation(value = "收货确认", notes = "收货确认")
    @RequestMapping(value = "/affirm", method = RequestMethod.POST)
    public Result<?> affirmById(@RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // Confirmation passes status code "2"; the refuse endpoint below reuses this service
        // method with "3", so both share one update path.
        scheduleItemService.affirmTakeAndRefuseById("2", purchaserTalentScheduleItems);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "达人合作之档期行信息管理" , value = "拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @RequestMapping(value = "/refuse", method = RequestMethod.POST)
    public Result<?> refuseById(@RequestBody List<PurchaserTalentScheduleItem> purchaserTalentScheduleItems) {
        // Same call as the confirmation above but with code "3", and the same success code is
        // returned for both outcomes.
        scheduleItemService.affirmTakeAndRefuseById("3", purchaserTalentScheduleItems);
        return commonSuccessResult(3);

    }
}

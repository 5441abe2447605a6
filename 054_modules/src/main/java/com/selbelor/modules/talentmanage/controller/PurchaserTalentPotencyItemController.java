/*
 * Exposes REST endpoints under /purchaser/talentPotencyItem for the potency line rows that belong
 * to a talent-cooperation head record. A GET lists one head's rows a page at a time. POST
 * endpoints insert a batch, delete a batch or confirm a batch, each handing the request body list
 * straight to the injected service and answering with a success result built by BaseController.
 * The controller keeps no state of its own besides that service, so the endpoints can be called in
 * any order.
 */
package com.selbelor.modules.talentmanage.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.talentmanage.service.PurchaserTalentPotencyItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人合作之效能行信息管理
 */
@Slf4j
@RestController
@RequestMapping("/purchaser/talentPotencyItem")
@Api(tags = "达人合作之效能行信息管理")
public class PurchaserTalentPotencyItemController extends BaseController<PurchaserTalentPotencyItem, PurchaserTalentPotencyItemService> {

    /**
     * Injected by Spring by type; every endpoint below delegates its database work to this
     * service.
     */
    @Autowired
    private PurchaserTalentPotencyItemService potencyItemService;

    @ApiOperation(value = "通过表头id查询效能行信息", notes = "通过表头id查询效能行信息")
    @GetMapping(value = "/queryPotencyItemByHeadId")
    public Result<?> queryPotencyItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        // Seeds the filter from an empty potency row plus the raw request parameters, so callers
        // can narrow the list further through query parameters.
        QueryWrapper<PurchaserTalentPotencyItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentPotencyItem(), req.getParameterMap());
        // Restricts rows to the head whose id Spring bound from the request; the head object only
        // carries that id.
        queryWrapper.lambda().eq(PurchaserTalentPotencyItem::getHeadId, purchaserTalentManageHead.getId());
        // MyBatis-Plus pages are 1-based: pageNo=2 with pageSize=10 asks for rows 11 to 20 of the
        // filtered set.
        Page<PurchaserTalentPotencyItem> page = new Page<PurchaserTalentPotencyItem>(pageNo, pageSize);
        return Result.ok(potencyItemService.page(page, queryWrapper));
    }

    @AutoLog(busModule = "达人合作之样品行信息管理" , value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {
        // The whole list goes to the service in one call, and the service's outcome is not
        // inspected before success is reported.
        potencyItemService.insertBatch(purchaserTalentPotencyItemList);
        return commonSuccessResult(2);
    }

    @AutoLog(busModule = "达人合作之样品行信息管理" , value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @PostMapping(value = "/delete")
    public Result<?> deleteById(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItems){
        // The deserialized rows are passed to removeByIds as they are; its boolean result is
        // ignored, so the reply is the same whatever was removed.
        potencyItemService.removeByIds(purchaserTalentPotencyItems);
        return commonSuccessResult(4);
    }

    @AutoLog(busModule = "达人合作管理效能行信息确定" , value = "效能确定")
    @ApiOperation(value = "效能确定", notes = "效能确定")
    @PostMapping(value = "/affirmPotency")
    public Result<?> affirmPotencyById(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItems) {
        // The literal "2" is the status code handed to the service for a confirmation; the
        // schedule controller passes its own codes to a similar method.
        potencyItemService.affirmPotencyById("2", purchaserTalentPotencyItems);
        return commonSuccessResult(3);
    }
}

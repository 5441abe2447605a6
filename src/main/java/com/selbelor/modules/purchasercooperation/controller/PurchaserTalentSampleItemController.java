/*
 * Exposes REST endpoints for the sample rows of a talent cooperation bill, where each row points
 * to its head through headId. Listing pages the rows of one head, found through the head id sent
 * as a request parameter. Add, delete and confirm take a JSON array of rows and pass it whole to
 * PurchaserTalentSampleItemService. Unlike the potency-row endpoints, these three carry AutoLog
 * annotations that name the 达人合作之样品行信息管理 module.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentSampleItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人合作之 样品行信息管理
 */
@RestController
@RequestMapping("/purchaser/talentSampleItem")
@Api(tags = "达人合作之样品行信息管理")
public class PurchaserTalentSampleItemController extends BaseController<PurchaserTalentSampleItem, PurchaserTalentSampleItemService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentSampleItemController.class);

    @Autowired
    private PurchaserTalentSampleItemService sampleItemService;


    /**
     * 通过表头id查询样品行信息
     *
     * @param purchaserTalentManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "通过表头id查询样品行信息", notes = "通过表头id查询样品行信息")
    @GetMapping(value = "/querySampleItemByHeadId")
    public Result<?> querySampleItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                             HttpServletRequest req) {
        // An empty sample item is the template, so only the request parameters shape the generated
        // conditions before the head filter is added.
        QueryWrapper<PurchaserTalentSampleItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentSampleItem(), req.getParameterMap());
        // The head's id is bound from the id request parameter. If it is absent, headId is
        // compared with null in SQL and no rows come back.
        queryWrapper.lambda().eq(PurchaserTalentSampleItem::getHeadId, purchaserTalentManageHead.getId());
        // Paging defaults are page 1 and size 10.
        Page<PurchaserTalentSampleItem> page = new Page<>(pageNo, pageSize);
        return Result.ok(sampleItemService.page(page, queryWrapper));
    }

    /**
     * 添加
     *
     * @param purchaserTalentSampleItem
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @AutoLog(value = "添加", busModule = "达人合作之样品行信息管理")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody List<PurchaserTalentSampleItem> purchaserTalentSampleItem) {
        // The whole array is inserted as one batch. The AutoLog annotation above records the
        // action under the sample-row module.
        sampleItemService.insertBatch(purchaserTalentSampleItem);
        return commonSuccessResult(2);
    }

    /**
     * The delete endpoint uses POST because it takes a JSON body of full row objects rather than a
     * single id.
     */
    @AutoLog(value = "删除", busModule = "达人合作之样品行信息管理")
    @ApiOperation(value = "删除", notes = "删除")
    @PostMapping(value = "/delete")
    public Result<?> deleteById(@RequestBody List<PurchaserTalentSampleItem> purchaserTalentSampleItems) {
        sampleItemService.deleteById(purchaserTalentSampleItems);
        return commonSuccessResult(4);
    }

    /**
     * 样品行确认
     *
     * @param purchaserTalentSampleItems
     * @return
     */
    @AutoLog(value = "样品行确认", busModule = "达人合作之样品行信息管理")
    @ApiOperation(value = "样品行确认", notes = "样品行确认")
    @PostMapping(value = "/affirmTake")
    public Result<?> affirmTakeById(@RequestBody List<PurchaserTalentSampleItem> purchaserTalentSampleItems) {
        // Passes the fixed code "3" with the rows, while the potency-row confirm endpoint passes
        // "2". The rows are confirmed as one list in a single call.
        sampleItemService.affirmTakeById("3", purchaserTalentSampleItems);
        return commonSuccessResult(3);
    }

}

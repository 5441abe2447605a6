/*
 * Exposes REST endpoints under /purchaser/talentWorksItem for works line records: a paged query by
 * head, batch add, batch delete, and four status actions. Each handler passes the JSON body list
 * or the request parameters to PurchaserTalentWorksItemService in one call and returns a Result.
 * The confirm, release, reject and cancel endpoints share updateWorkStatusById and differ only in
 * the status string they send. No state is kept across requests beyond the injected service.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentWorksItemService;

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

@RestController
@RequestMapping("/purchaser/talentWorksItem")
@Api(tags = "达人合作之档作品行信息管理")
public class PurchasertalentWorksItemController extends BaseController<PurchaserTalentWorksItem, PurchaserTalentWorksItemService>{

    private static final Logger log = LoggerFactory.getLogger(PurchasertalentWorksItemController.class);

    /**
     * Every handler calls this injected service, while success responses are built by
     * commonSuccessResult in BaseController.
     */
    @Autowired
    private PurchaserTalentWorksItemService worksItemService;


    /**
     * 通过表头id查询作品行信息
     * @param purchaserTalentManageHead 入参1
     * @param pageNo 入参2
     * @param pageSize 入参3
     * @param req 入参4
     * @return
     */
    @ApiOperation(value = "通过表头id查询作品行信息", notes = "通过表头id查询作品行信息")
    @GetMapping("/queryWorksItemByHeadId")
    public Result<?> queryWorksItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                               HttpServletRequest req) {
        // Conditions are generated from a blank works entity and the raw request parameter map, so
        // only query-string or form fields shape this part of the filter.
        QueryWrapper<PurchaserTalentWorksItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentWorksItem(), req.getParameterMap());
        // Rows are tied to their head through headId, compared with the id that Spring binds from
        // the request's id parameter onto PurchaserTalentManageHead.
        queryWrapper.lambda().eq(
                PurchaserTalentWorksItem::getHeadId, purchaserTalentManageHead.getId()
        );
        // The page defaults to 1 with size 10, and numbering starts at 1, so pageNo=2 with
        // pageSize=10 returns rows 11 to 20 of the filtered set.
        Page<PurchaserTalentWorksItem> page = new Page<>(pageNo, pageSize);
        // The page call fills the Page with the matching records and the total count, and that
        // page is returned as the Result payload.
        return Result.ok(worksItemService.page(page, queryWrapper));
    }

    /**
     * 添加
     * @param purchasertalentWorksItemList 入参1
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItemList) {
        // The whole list is inserted through one service call, so any per-item checks or defaults
        // are up to the service.
        worksItemService.insertBatch(purchasertalentWorksItemList);
        return commonSuccessResult(2);
    }

    /**
     * 删除
     *
     * @param purchasertalentWorksItems 入参
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @PostMapping(value = "/delete")
    public Result<?> deleteById(
            @RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItems) {
        // The received entity list is passed straight to removeByIds, and how each item is turned
        // into a key happens inside the service.
        worksItemService.removeByIds(purchasertalentWorksItems);
        return commonSuccessResult(4);
    }

    /**
     * 收货确认
     *
     * @param purchasertalentWorksItems 入参
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "收货确认")
    @ApiOperation(value = "收货确认", notes = "收货确认")
    @PostMapping(value = "/workConfirm")
    public Result<?> confirmById(
            @RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItems) {
        // Confirm sends "2". Release sends "1", reject "3" and cancel "4" through the same method,
        // so these literals are the only link between each endpoint and the status it sets.
        worksItemService.updateWorkStatusById("2", purchasertalentWorksItems);
        // All four status endpoints answer with the same helper code 3, and add and delete use 2
        // and 4.
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param purchasertalentWorksItems 入参
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/workRelease")
    public Result<?> releaseById(
            @RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItems) {
        // Same service method as confirm, with the status string "1".
        worksItemService.updateWorkStatusById("1", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }

    /**
     * 驳回
     *
     * @param purchasertalentWorksItems 入参
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "驳回")
    @ApiOperation(value = "驳回", notes = "驳回")
    @PostMapping(value = "/workReject")
    public Result<?> refuseById(
            @RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItems) {
        // Same service method as confirm, with the status string "3".
        worksItemService.updateWorkStatusById("3", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     * @param purchasertalentWorksItems 入参
     * @return
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping(value = "/workCancel")
    public Result<?> cancelById(
            @RequestBody List<PurchaserTalentWorksItem> purchasertalentWorksItems) {
        // Same service method as confirm, with the status string "4".
        worksItemService.updateWorkStatusById("4", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }


}

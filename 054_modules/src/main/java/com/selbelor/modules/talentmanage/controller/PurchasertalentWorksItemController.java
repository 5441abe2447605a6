/*
 * Exposes REST endpoints under /purchaser/talentWorksItem for work-item rows that hang off a head
 * record: a paged lookup by head id, batch add, batch delete, and three status changes. Each write
 * endpoint passes the request-body list straight to the injected service, does no checking of its
 * own, and answers with a BaseController success result picked by an integer code. All three
 * status endpoints call the same service method, updateWorkStatusById, and differ only in the
 * status string they pass.
 */
package com.selbelor.modules.talentmanage.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;
import com.selbelor.modules.talentmanage.entity.PurchasertalentWorksItem;
import com.selbelor.modules.talentmanage.service.PurchaserTalentWorksItemService;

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
 * @Description: 达人合作之档作品行信息管理
 */
@Slf4j
@RestController
@RequestMapping("/purchaser/talentWorksItem")
@Api(tags = {"达人合作之档作品行信息管理"})
public class PurchasertalentWorksItemController extends BaseController<PurchasertalentWorksItem, PurchaserTalentWorksItemService> {

    // This field is injected on its own, apart from BaseController's service type parameter, and
    // every endpoint here calls it.
    @Autowired
    private PurchaserTalentWorksItemService worksItemService;
    /**
     * 通过表头id查询作品行信息
     */
    @ApiOperation(value = "通过表头id查询作品行信息", notes = "通过表头id查询作品行信息")
    @GetMapping(value = "/queryWorksItemByHeadId")
    public Result<?> queryWorksItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req) {
        // Filters are first built from the whole request parameter map, so extra query parameters
        // can narrow the result beyond the head id.
        QueryWrapper<PurchasertalentWorksItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasertalentWorksItem(), req.getParameterMap());
        // The head-id condition is added on top of the generated filters. Spring binds an id
        // request parameter onto the PurchaserTalentManageHead argument, which supplies this
        // value.
        queryWrapper.lambda().eq(PurchasertalentWorksItem::getHeadId, purchaserTalentManageHead.getId());
        // The page number starts at 1 and defaults to page 1 of 10 rows; for example, pageNo=3
        // with pageSize=10 asks for rows 21 to 30.
        Page<PurchasertalentWorksItem> page = new Page<PurchasertalentWorksItem>(pageNo, pageSize);
        return Result.ok(worksItemService.page(page, queryWrapper));
    }

    @AutoLog(busModule = "达人合作之作品行信息管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody List<PurchasertalentWorksItem> purchasertalentWorksItemList) {
        // The whole list goes to the service in one batch call, and the rows are stored as the
        // client sent them.
        worksItemService.insertBatch(purchasertalentWorksItemList);
        return commonSuccessResult(2);
    }

    @AutoLog(busModule = "达人合作之作品行信息管理", value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @PostMapping("/delete")
    public Result<?> deleteById(@RequestBody List<PurchasertalentWorksItem> purchasertalentWorksItems) {
        // All listed rows are removed through a single service call.
        worksItemService.removeByIds(purchasertalentWorksItems);
        return commonSuccessResult(4);
    }

    /**
     * 收货确认
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "收货确认")
    @ApiOperation(value = "收货确认", notes = "收货确认")
    @PostMapping("/workConfirm")
    public Result<?> confirmById(@RequestBody List<PurchasertalentWorksItem> purchasertalentWorksItems) {
        // The status string "2" is written for every item in the list. This endpoint shares
        // commonSuccessResult(3) with the other status endpoints.
        worksItemService.updateWorkStatusById("2", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }

    /**
     * 驳回
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "驳回")
    @ApiOperation(value = "驳回", notes = "驳回")
    @PostMapping("/workReject")
    public Result<?> refuseById(@RequestBody List<PurchasertalentWorksItem> purchasertalentWorksItems) {
        // This is the same service path as the confirm endpoint, but it passes status "3".
        worksItemService.updateWorkStatusById("3", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     */
    @AutoLog(busModule = "达人合作之作品行信息管理", value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping("/workCancel")
    public Result<?> cancelById(@RequestBody List<PurchasertalentWorksItem> purchasertalentWorksItems) {
        // This is the same service path again, with status "4"; the three endpoints differ only in
        // this argument.
        worksItemService.updateWorkStatusById("4", purchasertalentWorksItems);
        return commonSuccessResult(3);
    }
}

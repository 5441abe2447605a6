/*
 * Exposes REST endpoints for the potency rows of a talent cooperation bill, where each row points
 * to its head through headId. Listing pages the rows of one head, found through the head id sent
 * as a request parameter. Add, delete and confirm each take a JSON array of rows and pass the
 * whole list to PurchaserTalentPotencyItemService in a single call. The replies come from the
 * inherited commonSuccessResult.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentPotencyItemService;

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
 * @Description: 达人合作之效能行信息管理
 */
@RestController
@RequestMapping("/purchaser/talentPotencyItem")
@Api(tags = "达人合作之效能行信息管理")
public class PurchaserTalentPotencyItemController extends BaseController<PurchaserTalentPotencyItem, PurchaserTalentPotencyItemService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentPotencyItemController.class);

    @Autowired
    private PurchaserTalentPotencyItemService potencyItemService;


    /**
     * 通过表头id查询效能行信息
     *
     * @param purchaserTalentManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "通过表头id查询效能行信息", notes = "通过表头id查询效能行信息")
    @GetMapping(value = "/queryPotencyItemByHeadId")
    public Result<?> queryPotencyItemByHeadId(PurchaserTalentManageHead purchaserTalentManageHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {

        // An empty item is the template, so only the request parameters feed QueryGenerator. The
        // head id is added as a separate condition next.
        QueryWrapper<PurchaserTalentPotencyItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentPotencyItem(), req.getParameterMap());
        // The head is bound from the request, so its id comes from the id parameter. Without that
        // parameter the condition compares headId with null in SQL, which matches no rows.
        queryWrapper.lambda().eq(PurchaserTalentPotencyItem::getHeadId, purchaserTalentManageHead.getId());
        // Paging defaults are page 1 and size 10, the same as the head list.
        Page<PurchaserTalentPotencyItem> page = new Page<>(pageNo, pageSize);
        return Result.ok(potencyItemService.page(page, queryWrapper));
    }

    /**
     * 添加
     *
     * @param purchaserTalentPotencyItemList
     * @return
     */
    @ApiOperation(value = "达人合作之样品行信息管理", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItemList) {
        // The rows arrive as a JSON array and are handed to insertBatch as one list; no field is
        // filled in here.
        potencyItemService.insertBatch(purchaserTalentPotencyItemList);
        return commonSuccessResult(2);
    }

    /**
     * 删除
     *
     * @param purchaserTalentPotencyItems
     * @return
     */
    @ApiOperation(value = "达人合作之效能行信息管理删除", notes = "删除")
    @PostMapping(value = "/delete")
    public Result<?> deleteById(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItems) {
        // Deletion receives the full row objects, not just their ids, and the service decides
        // which fields it uses.
        potencyItemService.deleteById(purchaserTalentPotencyItems);
        return commonSuccessResult(4);
    }

    /**
     * 效能确定
     *
     * @param purchaserTalentPotencyItems
     * @return
     */
    @ApiOperation(value = "达人合作管理效能行信息确定效能确定", notes = "效能确定")
    @PostMapping(value = "/affirmPotency")
    public Result<?> affirmPotencyById(@RequestBody List<PurchaserTalentPotencyItem> purchaserTalentPotencyItems) {
        // Sends the fixed code "2" together with the rows. The sample-row confirm endpoint sends
        // "3" to its own service instead.
        potencyItemService.affirmPotencyById("2", purchaserTalentPotencyItems);
        return commonSuccessResult(3);
    }

}

/*
 * Exposes HTTP endpoints for the cooperation records (PurchaseTalentItem) that sit under a
 * PurchaseTalentHead: create them through the head, delete them, page them by head, read one by
 * id, and change an item's status. Each handler delegates to PurchaseTalentItemService. Status
 * changes also go through PurchaseTalentHeadService so the head is updated after its item.
 * Deletion and status edits first reload the stored item and decide from its persisted itemStatus,
 * not from the request body, whether the change is allowed.
 */
package com.selbelor.modules.enterprisetalent.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业达人信息库-合作记录
 */
@Api(tags = "企业达人信息库")
@RestController
@RequestMapping("/business/item")
public class PurchaseTalentItemController extends BaseController<PurchaseTalentItem, PurchaseTalentItemService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseTalentItemController.class);
    @Autowired
    private PurchaseTalentItemService purchaseTalentItemService;
    @Autowired
    private PurchaseTalentHeadService purchaseTalentHeadService;
    /**
     * @Description: 企业达人合作信息记录-新增合作
     */
    @ApiOperation(value = "新增企业达人合作记录", notes = "新增企业达人合作记录")
    @RequestMapping(value = "/createCooperation", method = RequestMethod.POST)
    public Result<?> createCooperation(@RequestBody PurchaseTalentHead purchaseTalentHead) {
        // The whole request body is logged through the entity's toString before anything is saved.
        log.info("purchaseTalentHeadDto新增企业达人合作记录=" + purchaseTalentHead);
        purchaseTalentItemService.saveMain(purchaseTalentHead);
        // The response carries the same request-body object that was handed to saveMain, not a
        // copy reloaded from the database.
        return Result.ok(purchaseTalentHead);
    }

    /**
     * @Description: 企业达人合作信息记录-删除
     */
    @ApiOperation(value = "企业达人合作信息记录-删除", notes = "删除")
    @RequestMapping(value = "/deleteCooperation", method = RequestMethod.GET)
    public Result<?> deleteCooperation(@RequestParam(name = "id") String id) {
        log.info("id删除=" + id);
        PurchaseTalentItem purchaseTalentItem = purchaseTalentItemService.getById(id);
        // String.valueOf turns a null status into the text "null", so only a stored status of
        // exactly "0" passes; a missing item or a null status both end in the exception below with
        // the same message.
        if (purchaseTalentItem != null && String.valueOf(purchaseTalentItem.getItemStatus()).equals("0")) {
            purchaseTalentItem.setDeleted(CommonConstant.DEL_FLAG_1);
            // Removal goes through the inherited base service by id only, so the flag set on the
            // local object one line above is not part of this call's arguments.
            service.removeById(purchaseTalentItem.getId());
        } else {
            // Throwing here aborts the request, so the success result is only reached after a
            // removal.
            throw new ELSBootException("只有新建状态单据才能删除");
        }
        return commonSuccessResult(4);
    }

    /**
     * @Description: 企业达人-合作记录按照HeadId分页查看
     */
    @ApiOperation(value = "通过HeadId查看详情", notes = "通过HeadId查看详情")
    @RequestMapping(value = "/queryByHeadId", method = RequestMethod.GET)
    public Result<?> queryByHeadId(@RequestParam(name = "id") String id, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Page numbers are 1-based with MyBatis-Plus; with the defaults pageNo=1 and pageSize=10
        // the first ten rows come back, and pageNo=2 asks for rows 11 to 20.
        Page<PurchaseTalentItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseTalentItem> pageList = purchaseTalentItemService.queryByHeadId(page, id);
        return Result.ok(pageList);
    }
    /**
     * @Description: 企业达人-合作记录按照id查看详情
     */
    @ApiOperation(value = "通过Id查看详情", notes = "通过Id查看详情")
    @RequestMapping(value = "/queryById", method = RequestMethod.GET)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        return Result.ok(purchaseTalentItemService.getById(id));
    }
    /**
     * @Description: 企业达人-更新合作状态
     */
    @ApiOperation(value = "企业达人合作信息记录-更新合作状态", notes = "更新合作状态")
    @RequestMapping(value = "/updateCooperationStatus", method = RequestMethod.POST)
    public Result<?> updateCooperationStatus(@RequestBody PurchaseTalentItem purchaseTalentItem) {
        log.info("purchaseTalentItem更新合作状态=" + purchaseTalentItem);
        PurchaseTalentItem byIdItem = purchaseTalentItemService.getById(purchaseTalentItem.getId());
        // The check reads the stored item, so a request cannot bypass it by sending a different
        // status; stored statuses "0" and "6" are refused whatever the new value is.
        if(String.valueOf(byIdItem.getItemStatus()).equals("0") || String.valueOf(byIdItem.getItemStatus()).equals("6")){
            throw new ELSBootException("新建和完成状态不支持修改");
        }
        UpdateWrapper<PurchaseTalentItem> updateWrapper = new UpdateWrapper<>();
        // Only the item_status column is set, taken from the request; other fields in the body are
        // ignored for the item row.
        updateWrapper.eq("id",purchaseTalentItem.getId()).set("item_status",purchaseTalentItem.getItemStatus());
        // Passing null as the entity makes MyBatis-Plus build the SET clause solely from the
        // wrapper.
        purchaseTalentItemService.update(null,updateWrapper);
        // Runs after the item row is written and uses the headId sent in the request body, not the
        // headId of the stored item.
        purchaseTalentHeadService.updateHeadItameStatus(purchaseTalentItem.getHeadId());
        return commonSuccessResult(3);
    }
}

/*
 * Exposes REST endpoints for sample detection commission orders, each made of a header record, its
 * item lines and its attachments. Writes arrive as a PurchaseSampleDetectionVO: its matching
 * header properties are copied onto a new entity, which is passed to the service together with the
 * VO's item list and attachment list. Reads rebuild the VO from the header row, the items looked
 * up by the header id, and the attachments fetched through the RPC service. Batch endpoints take
 * one comma-separated id string. The injected services are the only state that requests share.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.dto.PurchaseSampleDetectionVO;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;
import com.selbelor.modules.sample.service.PurchaseSampleDetectionItemService;
import com.selbelor.modules.sample.service.PurchaseSampleDetectionService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 样品检测委托单
 */
@Api(tags = "样品检测委托单")
@RestController
@RequestMapping("/sample/purchaseSampleDetection")
public class PurchaseSampleDetectionController
        extends BaseController<PurchaseSampleDetection, PurchaseSampleDetectionService> {
    /**
     * Injected by type; all header reads and writes in this controller go through this field.
     */
    @Autowired
    private PurchaseSampleDetectionService purchaseSampleDetectionService;

    /**
     * Used only for reading item lines by header id, in queryById and the item-list endpoint.
     */
    @Autowired
    private PurchaseSampleDetectionItemService purchaseSampleDetectionItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * 分页列表查询
     *
     * @param purchaseSampleDetection
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "sampleDetection")
    public Result<?> queryPageList(PurchaseSampleDetection purchaseSampleDetection,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity plus the raw request parameters, so parameters
        // that do not map to entity fields still reach QueryGenerator.
        QueryWrapper<PurchaseSampleDetection> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleDetection, req.getParameterMap());
        // Page numbers start at 1, so pageNo=3 with pageSize=10 asks for rows 21 to 30. Without
        // parameters the request gets the first 10 rows.
        Page<PurchaseSampleDetection> page = new Page<PurchaseSampleDetection>(pageNo, pageSize);
        // Returns the rows of the requested page along with paging totals.
        IPage<PurchaseSampleDetection> pageList = purchaseSampleDetectionService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSampleDetectionPage
     * @return
     */
    @AutoLog(value = "样品检测委托单-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseSampleDetectionVO purchaseSampleDetectionPage) {
        PurchaseSampleDetection purchaseSampleDetection = new PurchaseSampleDetection();
        // Copies only properties whose names and types match on both classes, so the item and
        // attachment lists are not copied and must be passed separately.
        BeanUtils.copyProperties(purchaseSampleDetectionPage, purchaseSampleDetection);
        // Items and attachments are read from the VO, not from the copied entity.
        purchaseSampleDetectionService.saveMain(purchaseSampleDetection,
                purchaseSampleDetectionPage.getPurchaseSampleDetectionItemList(),
                purchaseSampleDetectionPage.getAttachments());
        // Returns the same instance given to saveMain, so anything the service set on it shows in
        // the response.
        return Result.ok(purchaseSampleDetection);
    }

    /**
     *   编辑
     *
     * @param purchaseSampleDetectionPage
     * @return
     */
    @AutoLog(value = "样品检测委托单-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseSampleDetectionVO purchaseSampleDetectionPage) {
        PurchaseSampleDetection purchaseSampleDetection = new PurchaseSampleDetection();
        // Same copy as in add: only header properties land on the entity, and the lists travel
        // beside it.
        BeanUtils.copyProperties(purchaseSampleDetectionPage, purchaseSampleDetection);
        purchaseSampleDetectionService.updateMain(purchaseSampleDetection,
                purchaseSampleDetectionPage.getPurchaseSampleDetectionItemList(),
                purchaseSampleDetectionPage.getAttachments());
        // The numeric code chooses the shared success result from the base controller; delete uses
        // a different code.
        return commonSuccessResult(3);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "样品检测委托单", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // All removal work, including any child rows, is left to delMain.
        purchaseSampleDetectionService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     *   批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "样品检测委托单", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // "a,b" becomes ["a","b"]. Trailing empty pieces are dropped by split, but "a,,b" keeps an
        // empty id in the middle. The list is fixed-size, so the service must not add to it or
        // remove from it.
        purchaseSampleDetectionService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus returns null when no row matches the id.
        PurchaseSampleDetection purchaseSampleDetection = purchaseSampleDetectionService.getById(id);
        PurchaseSampleDetectionVO purchaseSampleDetectionVO = new PurchaseSampleDetectionVO();
        // With a null source, Spring's copyProperties throws instead of returning an empty VO, so
        // an unknown id never produces a response with empty fields.
        BeanUtils.copyProperties(purchaseSampleDetection, purchaseSampleDetectionVO);
        // Items are fetched with the requested id rather than the loaded entity's id; the two are
        // the same once the header row exists.
        List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList = purchaseSampleDetectionItemService.selectByMainId(id);
        purchaseSampleDetectionVO.setPurchaseSampleDetectionItemList(purchaseSampleDetectionItemList);
        // Attachments are kept outside this module's tables and are loaded by the same header id
        // through the RPC service.
        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseSampleDetectionVO.setAttachments(attachments);
        return Result.ok(purchaseSampleDetectionVO);

    }

    /**
     * 通过样品检测委托单id查询样品检测委托单明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过样品检测委托单id查询样品检测委托单明细", notes = "通过样品检测委托单id查询样品检测委托单明细")
    @GetMapping(value = "/queryPurchaseSampleDetectionItemByMainId")
    public Result<?> queryPurchaseSampleDetectionItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item lines, without the header or attachments, which suits callers that
        // already hold the header.
        List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList = purchaseSampleDetectionItemService.selectByMainId(id);
        return Result.ok(purchaseSampleDetectionItemList);
    }

    /**
     * 批量提交审批
     *
     * @param ids
     * @return
     */
    @AutoLog("样品检测委托-批量提交审批")
    @ApiOperation(value = "批量提交审批", notes = "批量提交审批")
    @GetMapping(value = "/submitAudit")
    public Result<?> submitAudit(@RequestParam(name = "ids") String ids) {
        // Parsed the same way as in deleteBatch, so empty pieces from doubled commas reach the
        // service as ids.
        List<String> idList = Arrays.asList(ids.split(","));
        // Every listed id is handed to the service in one call, and the endpoint returns an empty
        // success once that call finishes without throwing.
        purchaseSampleDetectionService.submitAudit(idList);
        return Result.ok();
    }

}

/*
 * Exposes the HTTP endpoints for a minerals collection sheet: a head record with three child lists
 * (metal, detail, supplier) plus attachments held behind an RPC service. Writes copy the request
 * VO onto a new head entity and pass it to the service together with the child lists taken from
 * the same VO. Reads rebuild the VO from the head row plus separate lookups keyed by the head id,
 * and can narrow the children to one account. Batch endpoints take comma-separated ids, and every
 * endpoint is gated by a Shiro permission string.
 */
package com.selbelor.modules.minerals.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;
import com.selbelor.modules.minerals.service.PurchaseMineralsCollectService;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;
import com.selbelor.modules.minerals.service.PurchaseMineralsMetalService;
import com.selbelor.modules.minerals.service.PurchaseMineralsSupplierService;
import com.selbelor.modules.minerals.vo.PurchaseMineralsCollectVO;
import com.selbelor.modules.minerals.vo.RejectSmelterIdVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 矿产资源收集单表
 */
@Slf4j
@RestController
@RequestMapping("/minerals/purchaseMineralsCollect")
@Tag(name = "矿产资源收集单表")
public class PurchaseMineralsCollectController extends BaseController<PurchaseMineralsCollect, PurchaseMineralsCollectService> {

    /**
     * The three child services are each queried by head id through selectByMainId, both in
     * queryById and in the single-list endpoints below.
     */
    @Autowired
    private PurchaseMineralsCollectService purchaseMineralsCollectService;
    @Autowired
    private PurchaseMineralsMetalService purchaseMineralsMetalService;
    @Autowired
    private PurchaseMineralsDetailService purchaseMineralsDetailService;
    @Autowired
    private PurchaseMineralsSupplierService purchaseMineralsSupplierService;
    /**
     * Attachments are not read through a local service here; both queryById and
     * queryattachmentListByMainId get them from this RPC service by head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /*
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:list")
    public Result<?> queryPageList(PurchaseMineralsCollect purchaseMineralsCollect,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generator receives both the bound entity and the raw request parameter map, so
        // filters can come from either source.
        QueryWrapper<PurchaseMineralsCollect> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMineralsCollect, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so with no parameters the request returns the first 10
        // rows.
        Page<PurchaseMineralsCollect> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseMineralsCollect> pageList = purchaseMineralsCollectService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("minerals#purchaseMineralsCollect:add")
    public Result<?> add(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
        PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
        // BeanUtils copies only properties whose names and types match, so the child lists are
        // handed to saveMain separately through the VO getters.
        BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
        purchaseMineralsCollectService.saveMain(purchaseMineralsCollect, purchaseMineralsCollectPage.getMineralsMetalList(), purchaseMineralsCollectPage.getMineralsDetailList(), purchaseMineralsCollectPage.getMineralsSupplierList(), purchaseMineralsCollectPage.getAttachmentList());
        // Copying back after saveMain means any head fields the service filled in reach the
        // response. The child lists the client sent stay in the returned VO.
        BeanUtils.copyProperties(purchaseMineralsCollect, purchaseMineralsCollectPage);
        return Result.ok(purchaseMineralsCollectPage);
    }

    /**
     * 编辑
     */
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:edit")
    public Result<?> edit(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
        PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
        BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
        purchaseMineralsCollectService.updateMain(purchaseMineralsCollect, purchaseMineralsCollectPage.getMineralsMetalList(), purchaseMineralsCollectPage.getMineralsDetailList(), purchaseMineralsCollectPage.getMineralsSupplierList(), purchaseMineralsCollectPage.getAttachmentList());
        // Unlike add, no record is returned; a client needing the saved state must call queryById
        // again.
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     */
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("minerals#purchaseMineralsCollect:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseMineralsCollectService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("minerals#purchaseMineralsCollect:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty strings but keeps inner ones: "a,b," gives [a, b],
        // while "a,,b" gives [a, "", b]. Arrays.asList returns a fixed-size list, so the service
        // must not add to or remove from it.
        this.purchaseMineralsCollectService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
    public Result<?> queryById(@RequestParam(name = "id") String id, @RequestParam(name = "toElsAccount", required = false) String toElsAccount) {
        PurchaseMineralsCollect purchaseMineralsCollect = purchaseMineralsCollectService.getById(id);
        // A missing id is not an error: the caller gets a success result whose data is null.
        if (purchaseMineralsCollect == null) {
            return Result.ok(purchaseMineralsCollect);
        }
        PurchaseMineralsCollectVO purchaseMineralsCollectVO = new PurchaseMineralsCollectVO();
        BeanUtils.copyProperties(purchaseMineralsCollect, purchaseMineralsCollectVO);
        // All four lists are loaded in full by head id, whether or not toElsAccount is given. Any
        // narrowing happens afterwards, in memory.
        List<PurchaseMineralsMetal> purchaseMineralsMetalList = purchaseMineralsMetalService.selectByMainId(id);
        List<PurchaseMineralsDetail> purchaseMineralsDetailList = purchaseMineralsDetailService.selectByMainId(id);
        List<PurchaseMineralsSupplier> purchaseMineralsSupplierList = purchaseMineralsSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // A null, empty or whitespace-only toElsAccount skips filtering, so every child row and
        // attachment is returned.
        if (StrUtil.isNotBlank(toElsAccount)) {
            // 只保留与指定账号相关的明细；附件还保留本单创建方上传的
            purchaseMineralsMetalList = purchaseMineralsMetalList.stream().filter(x -> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
            // equals is called on toElsAccount, so rows whose own account is null are simply
            // dropped, not an error.
            purchaseMineralsSupplierList = purchaseMineralsSupplierList.stream().filter(x -> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
            purchaseMineralsDetailList = purchaseMineralsDetailList.stream().filter(x -> toElsAccount.equals(x.getToElsAccount())).collect(Collectors.toList());
            // Example: with toElsAccount "B" and head elsAccount "A", attachments uploaded by A or
            // B stay and those uploaded by C are removed. Since equals is also called on the
            // head's elsAccount, that field must be non-null whenever this filter runs.
            attachmentList = attachmentList.stream().filter(x -> toElsAccount.equals(x.getUploadElsAccount()) || purchaseMineralsCollect.getElsAccount().equals(x.getUploadElsAccount())).collect(Collectors.toList());
        }
        // These setters replace whatever the earlier copyProperties put into the VO, so the
        // response carries the freshly loaded (and possibly filtered) lists.
        purchaseMineralsCollectVO.setMineralsDetailList(purchaseMineralsDetailList);
        purchaseMineralsCollectVO.setMineralsSupplierList(purchaseMineralsSupplierList);
        purchaseMineralsCollectVO.setMineralsMetalList(purchaseMineralsMetalList);
        purchaseMineralsCollectVO.setAttachmentList(attachmentList);
        return Result.ok(purchaseMineralsCollectVO);
    }

    /**
     * 通过矿产资源收集单表id查询
     *
     */
    @Operation(summary = "通过矿产资源收集单表id查询矿产资源收集单金属明细表", description = "通过矿产资源收集单表id查询矿产资源收集单金属明细表")
    @GetMapping(value = "/queryPurchaseMineralsMetalByMainId")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
    public Result<?> queryPurchaseMineralsMetalListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Unlike queryById, this and the next three endpoints apply no account filter and return
        // every row for the head id.
        List<PurchaseMineralsMetal> purchaseMineralsMetalList = purchaseMineralsMetalService.selectByMainId(id);
        return Result.ok(purchaseMineralsMetalList);
    }

    /**
     * 通过矿产资源收集单表id查询
     *
     */
    @Operation(summary = "通过矿产资源收集单表id查询矿产资源收集单明细表", description = "通过矿产资源收集单表id查询矿产资源收集单明细表")
    @GetMapping(value = "/queryPurchaseMineralsDetailByMainId")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
    public Result<?> queryPurchaseMineralsDetailListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchaseMineralsDetail> purchaseMineralsDetailList = purchaseMineralsDetailService.selectByMainId(id);
        return Result.ok(purchaseMineralsDetailList);
    }

    /**
     * 通过矿产资源收集单表id查询
     *
     */
    @Operation(summary = "通过矿产资源收集单表id查询矿产供应商列表", description = "通过矿产资源收集单表id查询矿产供应商列表")
    @GetMapping(value = "/queryPurchaseMineralsSupplierByMainId")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
    public Result<?> queryPurchaseMineralsSupplierListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchaseMineralsSupplier> purchaseMineralsSupplierList = purchaseMineralsSupplierService.selectByMainId(id);
        return Result.ok(purchaseMineralsSupplierList);
    }

    /**
     * 通过矿产资源收集单表id查询
     *
     */
    @Operation(summary = "通过矿产资源收集单表id查询附件", description = "通过矿产资源收集单表id查询附件")
    @GetMapping(value = "/queryPurchaseAttachmentByMainId")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:view")
    public Result<?> queryattachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns an empty or null result as the RPC service gives it; no head-existence check is
        // made first.
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        return Result.ok(attachmentList);
    }

    /**
     *   发布
     *
     * @param purchaseMineralsCollectPage
     * @return
     */
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("minerals#purchaseMineralsCollect:publish")
    public Result<?> publish(@RequestBody PurchaseMineralsCollectVO purchaseMineralsCollectPage) {
        PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
        BeanUtils.copyProperties(purchaseMineralsCollectPage, purchaseMineralsCollect);
        // Validation runs first in the same request, so if checkBeforePublish throws, publish is
        // never reached. Both calls take the VO itself plus supplier, metal and attachment lists
        // in that order. The detail list is not passed.
        purchaseMineralsCollectService.checkBeforePublish(purchaseMineralsCollectPage, purchaseMineralsCollectPage.getMineralsSupplierList(), purchaseMineralsCollectPage.getMineralsMetalList(), purchaseMineralsCollectPage.getAttachmentList());
        purchaseMineralsCollectService.publish(purchaseMineralsCollectPage, purchaseMineralsCollectPage.getMineralsSupplierList(), purchaseMineralsCollectPage.getMineralsMetalList(), purchaseMineralsCollectPage.getAttachmentList());
        return commonSuccessResult(3);
    }


    /**
     * 矿产资源详情页批量确认
     * @param ids
     * @return
     */
    @Operation(summary = "批量确认", description = "批量确认")
    @GetMapping(value = "/confirmBatch")
    @RequiresPermissions("minerals#purchaseMineralsDetail:confirm")
    public Result<?> confirmBatch(@RequestParam(name = "ids") String ids) {
        // Same comma splitting as deleteBatch; confirmation of each id is left to the service.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMineralsCollectService.confirmBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 矿产资源详情页批量驳回
     * @param ids
     * @return
     */
    @Operation(summary = "批量驳回", description = "批量驳回")
    @GetMapping(value = "/rejectBatch")
    @RequiresPermissions("minerals#purchaseMineralsDetail:reject")
    public Result<?> rejectBatch(@RequestParam(name = "ids") String ids,
                                 @RequestParam(name = "rejectDesc") String rejectDesc) {
        // One rejectDesc is passed for the whole id list.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMineralsCollectService.rejectBatch(idList,rejectDesc);
        return commonSuccessResult(4);
    }

    /**
     * 驳回冶炼厂ID
     * @param smelterIdentificationCo
     * @param rejectDesc
     * @return
     */
    @Operation(summary = "驳回冶炼厂ID", description = "驳回冶炼厂ID")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("minerals#purchaseMineralsDetail:void")
    public Result<?> invalid(@RequestParam(name = "smelterIdentificationCo") String smelterIdentificationCo,
                             @RequestParam(name = "rejectDesc") String rejectDesc) {
        // Takes a single smelter code and reason with no id list; which records it applies to is
        // decided in the service.
        purchaseMineralsCollectService.invalid(smelterIdentificationCo, rejectDesc);
        return commonSuccessResult(4);
    }


    /**
     * 驳回冶炼厂ID
     * @param rejectSmelterIdVo
     * @return
     */
    @Operation(summary = "驳回冶炼厂ID", description = "驳回冶炼厂ID")
    @PostMapping(value = "/invalids")
    @RequiresPermissions("minerals#purchaseMineralsDetail:void")
    public Result<?> invalids(@RequestBody RejectSmelterIdVo rejectSmelterIdVo) {
        // Checks run in order and the first failure throws, so a request with no ids and a blank
        // reason reports only the missing ids. A null list and an empty list fail the same way.
        List<String> collectItemIds = rejectSmelterIdVo.getCollectItemIds();
        if(CollectionUtils.isEmpty(collectItemIds)){
            throw new ELSBootException("请选择需要避驳回的单据！");
        }
        // isBlank also rejects whitespace-only values, not just null or empty ones.
        if(StrUtil.isBlank(rejectSmelterIdVo.getSmelterIdentificationCo())){
            throw new ELSBootException("请填写驳回冶炼厂ID！！");
        }
        if(StrUtil.isBlank(rejectSmelterIdVo.getRejectDesc())){
            throw new ELSBootException("请填写驳回原因！！");
        }
        // Reached only when the id list is non-empty and both strings hold visible text.
        purchaseMineralsCollectService.invalids(collectItemIds, rejectSmelterIdVo.getSmelterIdentificationCo(), rejectSmelterIdVo.getRejectDesc());
        return commonSuccessResult(4);
    }

    /**
     * 作废
     * @param ids
     * @param cancelReason
     * @return
     */
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/toInvalid")
    @RequiresPermissions("minerals#purchaseMineralsCollect:cancel")
    public Result<?> toInvalid(@RequestParam(name = "ids") String ids,
                               @RequestParam(name = "cancelReason") String cancelReason) {
        // Each id gets the same cancelReason.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMineralsCollectService.toInvalid(idList, cancelReason);
        return commonSuccessResult(4);
    }

    /**
     * 修改预警截止日期
     * @param ids
     * @param endDate
     * @return
     */
    @Operation(summary = "修改预警截止日期", description = "修改预警截止日期")
    @GetMapping(value = "/updateEndDate")
    @RequiresPermissions("minerals#purchaseMineralsCollect:modify")
    public Result<?> updateEndDate(@RequestParam(name = "ids") String ids,
                                   @RequestParam(name = "endDate") String endDate) {
        // endDate is passed through as the raw request string; any parsing or format check happens
        // in the service.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMineralsCollectService.updateEndDate(idList, endDate);
        return commonSuccessResult(4);
    }

    /**
     * 矿产资源收集单列表批量驳回
     * @param collectNumber
     * @param rejectDesc
     * @return
     */
    @Operation(summary = "批量驳回", description = "批量驳回")
    @GetMapping(value = "/completeOrderRejectBatch")
    @RequiresPermissions("minerals#purchaseMineralsDetail:reject")
    public Result<?> completeOrderRejectBatch(@RequestParam(name = "collectNumber") String collectNumber,
                                              @RequestParam(name = "rejectDesc") String rejectDesc) {
        // Unlike rejectBatch, this one targets records by a single collectNumber instead of an id
        // list.
        purchaseMineralsCollectService.completeOrderRejectBatch(collectNumber,rejectDesc);
        return commonSuccessResult(4);
    }

}

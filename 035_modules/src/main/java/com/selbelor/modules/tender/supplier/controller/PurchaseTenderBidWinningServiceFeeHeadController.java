/*
 * Serves the winning-bid service fee head records over HTTP: a paged list, edit, submit, and a
 * detail lookup that builds one view object from the head, its items and each item's attachments.
 * List and detail read through the head and item services. Edit and submit hand the whole request
 * body to the head service, and any validation or state change happens there. The detail lookup
 * runs in a fixed order: head first, then items by the head id, then one RPC call for the
 * attachments of all items, which are matched back to items by id.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderBidWinningServiceFeeItemService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderBidWinningServiceFeeHeadVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderBidWinningServiceFeeItemVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 中标服务费头
 */
@RestController
@RequestMapping("/sale/purchaseTenderBidWinningServiceFeeHead")
@Api(tags = "中标服务费头")
public class PurchaseTenderBidWinningServiceFeeHeadController extends BaseController<PurchaseTenderBidWinningServiceFeeHead, PurchaseTenderBidWinningServiceFeeHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderBidWinningServiceFeeHeadController.class);
    @Autowired
    private PurchaseTenderBidWinningServiceFeeHeadService purchaseTenderBidWinningServiceFeeHeadService;
    @Autowired
    private PurchaseTenderBidWinningServiceFeeItemService purchaseTenderBidWinningServiceFeeItemService;

    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * Pages are 1-based with a default size of 10. Filter conditions come from the fields bound
     * onto the entity argument plus the raw request parameter map.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderBidWinningServiceFeeHead, req.getParameterMap());
        Page<PurchaseTenderBidWinningServiceFeeHead> page = new Page<PurchaseTenderBidWinningServiceFeeHead>(pageNo, pageSize);
        IPage<PurchaseTenderBidWinningServiceFeeHead> pageList = purchaseTenderBidWinningServiceFeeHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * Passes the full view object, head plus item list, to updateMain in one call and returns the
     * same success result code as submit.
     */
    @AutoLog(busModule = "中标服务费头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
        purchaseTenderBidWinningServiceFeeHeadService.updateMain(purchaseTenderBidWinningServiceFeeHeadPage);
        return commonSuccessResult(3);
    }

    /**
     * Same request shape as edit; what submitting changes on the record is decided entirely in the
     * head service.
     */
    @AutoLog(busModule = "中标服务费头", value = "提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
        purchaseTenderBidWinningServiceFeeHeadService.submit(purchaseTenderBidWinningServiceFeeHeadPage);
        return commonSuccessResult(3);
    }


    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {

        PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = purchaseTenderBidWinningServiceFeeHeadService.getById(id);
        PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO = new PurchaseTenderBidWinningServiceFeeHeadVO();
        // An unknown id still answers ok, with an empty view object and no item list, so callers
        // must check the returned fields rather than the status.
        if (purchaseTenderBidWinningServiceFeeHead == null) {
            return Result.ok(purchaseTenderBidWinningServiceFeeHeadVO);
        }
        // Spring copies matching readable/writable properties by name; the item list is filled
        // separately below.
        BeanUtils.copyProperties(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadVO);

        List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItemList = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(id);
        // Starts as an empty list so the returned view always carries a non-null item list, even
        // for a head with no items.
        List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemVOS = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItemList)) {
            purchaseTenderBidWinningServiceFeeItemVOS = SysUtil.
                    copyProperties(purchaseTenderBidWinningServiceFeeItemList, PurchaseTenderBidWinningServiceFeeItemVO.class);
            //附件处理
            List<String> itemIds = purchaseTenderBidWinningServiceFeeItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // One batched RPC call for all item ids instead of one call per item.
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(itemIds);
            if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOS)) {
                // Each attachment's head id is the owning item's id. For example, attachments with
                // head ids A, A and B give A mapped to two entries and B to one.
                // Collectors.groupingBy throws NullPointerException if any head id is null.
                Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentDTOMap = purchaseAttachmentDTOS.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
                // Matching is by item id, not by position, so the order of the copied view objects
                // does not matter. An item with no attachments gets null from map.get, not an
                // empty list.
                for (PurchaseTenderBidWinningServiceFeeItemVO purchaseTenderBidWinningServiceFeeItemVO : purchaseTenderBidWinningServiceFeeItemVOS) {
                    purchaseTenderBidWinningServiceFeeItemVO.setAttachmentDTOList(purchaseAttachmentDTOMap.get(purchaseTenderBidWinningServiceFeeItemVO.getId()));
                }
            }
        }
        // Set after the branch so the empty default is used when the head has no items.
        purchaseTenderBidWinningServiceFeeHeadVO.setPurchaseTenderBidWinningServiceFeeItemList(purchaseTenderBidWinningServiceFeeItemVOS);
        return Result.ok(purchaseTenderBidWinningServiceFeeHeadVO);

    }

}

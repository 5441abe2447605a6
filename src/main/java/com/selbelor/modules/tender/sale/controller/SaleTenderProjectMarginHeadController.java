/*
 * Handles supplier-side bid margin (deposit) requests for a tender subpackage. Margin heads and
 * refunds are read through MyBatis-Plus query wrappers built from request parameters. Margin items
 * are created, edited and submitted through the head service. Read endpoints build view objects
 * from entity rows and then fill in project and subpackage names from the purchase project service
 * and attachment lists from a remote base service. Add is the only write endpoint that changes the
 * request body first: it stamps status and supplier identity from the current login before
 * delegating.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemStatusEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginItemService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectRefundService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginHeadVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginItemVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 保证金缴纳信息行头-供应商
 */
@RestController
@RequestMapping("/tender/sale/saleTenderProjectMarginHead")
@Api(tags="保证金缴纳信息行头-供应商")
public class SaleTenderProjectMarginHeadController extends BaseController<SaleTenderProjectMarginHead, SaleTenderProjectMarginHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleTenderProjectMarginHeadController.class);


    /**
     * Pages and lists margin heads, and also carries the add, edit and submit operations for
     * margin items.
     */
    @Autowired
    private SaleTenderProjectMarginHeadService saleTenderProjectMarginHeadService;
    /**
     * Lists margin item rows for queryItem and loads single items for queryItemById.
     */
    @Autowired
    private SaleTenderProjectMarginItemService saleTenderProjectMarginItemService;
    @Autowired
    private SaleTenderProjectRefundService saleTenderProjectRefundService;
    /**
     * Supplies project and subpackage names and numbers, and the project head whose account is
     * copied onto each margin item.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Remote service used to fetch attachments by the id of the record they belong to.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryPageList(SaleTenderProjectMarginHead saleTenderProjectMarginHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields together with the raw
        // request parameters, so filters come from whatever query string the client sends.
        QueryWrapper<SaleTenderProjectMarginHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderProjectMarginHead, req.getParameterMap());
        // MyBatis-Plus pages start at 1. With the defaults pageNo=1 and pageSize=10 the first ten
        // rows come back, and pageNo=2 returns rows 11 to 20.
        Page<SaleTenderProjectMarginHead> page = new Page<SaleTenderProjectMarginHead>(pageNo, pageSize);
        IPage<SaleTenderProjectMarginHead> pageList = saleTenderProjectMarginHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value="通过分包id查询", notes="通过分包id查询")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId, @RequestParam(name="supplierAccount") String supplierAccount) {
        // The filter matches the subpackage id and the logged-in user's ELS account. A supplier
        // therefore only sees its own margin head for that subpackage.
        LambdaQueryWrapper<SaleTenderProjectMarginHead> qw = new LambdaQueryWrapper<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        qw.eq(SaleTenderProjectMarginHead::getSubpackageId, subpackageId).eq(SaleTenderProjectMarginHead::getSupplierAccount, loginUser.getElsAccount());
        List<SaleTenderProjectMarginHead> list = saleTenderProjectMarginHeadService.list(qw);
        // When no head matches, a success Result with no data is returned instead of an error, so
        // callers must handle an empty payload.
        if (CollectionUtil.isEmpty(list))
            return Result.ok();
        // Only the first matching row is used. Any further heads for the same subpackage and
        // account are ignored.
        SaleTenderProjectMarginHead saleTenderProjectMarginHead = list.get(0);
        SaleTenderProjectMarginHeadVO saleTenderProjectMarginHeadVO = SysUtil.copyProperties(saleTenderProjectMarginHead, SaleTenderProjectMarginHeadVO.class);
        // Head rows do not hold project or subpackage names, so they are looked up by subpackage
        // id and copied onto the view object.
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(saleTenderProjectMarginHeadVO.getSubpackageId());
        saleTenderProjectMarginHeadVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        saleTenderProjectMarginHeadVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        saleTenderProjectMarginHeadVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        return Result.ok(saleTenderProjectMarginHeadVO);
    }


    @ApiOperation(value = "保证金记录添加", notes = "保证金记录添加")
    @PostMapping(value = "/addMargin")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    @AutoLog(value = "保证金记录添加", busModule = "保证金记录添加")
    public Result<?> addMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // The status is always reset to UNCONFIRMED, whatever the client sent, so a new margin
        // record starts unconfirmed.
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();
        // Supplier account and name come from the login session and overwrite any client-supplied
        // values. This ties the record to the caller's enterprise.
        tenderProjectMarginItemVO.setSupplierAccount(loginUser.getElsAccount());
        tenderProjectMarginItemVO.setSupplierName(loginUser.getEnterpriseName());
        // The body has been mutated above before the service receives it, so these settings must
        // stay ahead of this call.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.addMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    @ApiOperation(value = "保证金记录修改", notes = "保证金记录修改")
    @PostMapping(value = "/editMargin")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    @AutoLog(value = "保证金记录修改", busModule = "保证金记录修改")
    public Result<?> editMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Unlike addMargin, the body is passed to the service as received. Status and supplier
        // fields are not re-stamped here.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.editMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    @ApiOperation(value = "保证金记录提交", notes = "保证金记录提交")
    @PostMapping(value = "/submitMargin")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    @AutoLog(value = "保证金记录提交", busModule = "保证金记录提交")
    public Result<?> submitMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Submission is delegated unchanged, and the Result carries the item entity the service
        // returns.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.submitMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    @ApiOperation(value="查询保证金缴纳信息列表", notes="查询保证金缴纳信息列表")
    @GetMapping(value = "/queryItem")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryItem(SaleTenderProjectMarginItem tenderProjectMarginItem, HttpServletRequest req) {
        // Filters are built the same way as in the page query, but the full list comes back
        // without paging.
        QueryWrapper<SaleTenderProjectMarginItem> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectMarginItem, req.getParameterMap());
        List<SaleTenderProjectMarginItem> list = saleTenderProjectMarginItemService.list(queryWrapper);
        // An empty match returns an empty list rather than null, so clients can always iterate the
        // data.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok(Lists.newArrayList());
        }
        // The project head is fetched once, by the subpackage id from the request parameters, and
        // its account is shared by every returned item.
        PurchaseTenderProjectHeadVO projectHeadVO = purchaseTenderProjectHeadService.queryProjectHeadBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        List<SaleTenderProjectMarginItemVO> marginItemVOList = SysUtil.copyProperties(list, SaleTenderProjectMarginItemVO.class);
        // Each item makes its own remote attachment call keyed by the item id. N items mean N
        // remote calls.
        marginItemVOList.forEach(marginItemVO -> {
            List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(marginItemVO.getId());
            marginItemVO.setAttachmentDTOList(saleAttachmentDTOS);
            // busAccount is the purchasing side's ELS account taken from the project head, not a
            // value stored on the margin item.
            marginItemVO.setBusAccount(projectHeadVO.getElsAccount());
        });
        return Result.ok(marginItemVOList);
    }

    @ApiOperation(value="查询保证金缴纳信息明细", notes="查询保证金缴纳信息明细")
    @GetMapping(value = "/queryItemById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryItemById(@RequestParam(name="id") String id) {
        // An unknown id yields a success Result with no data instead of an error.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginItemService.selectById(id);
        if (tenderProjectMarginItem == null)
            return Result.ok();
        SaleTenderProjectMarginItemVO tenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, SaleTenderProjectMarginItemVO.class);

        // Names and numbers are resolved from the item's own subpackage id, the same way
        // queryBySubpackageId enriches a head.
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        tenderProjectMarginItemVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        tenderProjectMarginItemVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        tenderProjectMarginItemVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());

        // Attachments are keyed by the item id, which was copied from the entity.
        List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectMarginItemVO.getId());
        tenderProjectMarginItemVO.setAttachmentDTOList(saleAttachmentDTOS);
        
        return Result.ok(tenderProjectMarginItemVO);
    }

    @ApiOperation(value="查询保证金退款信息列表", notes="查询保证金退款信息列表")
    @GetMapping(value = "/queryRefund")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions(TenderRoleEnum.BIDING_ORG)
    public Result<?> queryRefund(SaleTenderProjectRefund tenderProjectRefund, HttpServletRequest req) {
        // Refund rows go back as raw entities with no paging and no enrichment. An empty match
        // gives an empty list.
        QueryWrapper<SaleTenderProjectRefund> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRefund, req.getParameterMap());
        List<SaleTenderProjectRefund> list = saleTenderProjectRefundService.list(queryWrapper);
        return Result.ok(list);
    }

}

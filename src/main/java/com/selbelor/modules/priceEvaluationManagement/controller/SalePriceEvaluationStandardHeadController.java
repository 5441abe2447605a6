/*
 * Serves a price-evaluation standard head together with five child lists and its attachments. The
 * write endpoints (add, agree, refuse, edit) each copy the VO's matching properties into a fresh
 * head entity with Spring BeanUtils. Each then passes that head and the five child lists from the
 * VO to one service method, which owns any persistence or status change. queryById goes the other
 * way: it loads the head for the current tenant and copies it into a VO. It then fills each child
 * list by the head id from that list's own service, and fills the attachments from the base RPC
 * service. The delete endpoints delegate by a single id or by a comma-separated id list.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierOptionEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.vo.SalePriceEvaluationStandardHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 核价标准头
 */

@RestController
@RequestMapping("/priceEvaluationManagement/salePriceEvaluationStandardHead")
@Api(tags = "核价标准头")
public class SalePriceEvaluationStandardHeadController extends BaseController<SalePriceEvaluationStandardHead, SalePriceEvaluationStandardHeadService> {
    private static final Logger log = LoggerFactory.getLogger(SalePriceEvaluationStandardHeadController.class);
    /**
     * Head service used by every endpoint here; the child services below are only read, in
     * queryById, because writes hand the child lists to this service.
     */
    @Autowired
    private SalePriceEvaluationStandardHeadService salePriceEvaluationStandardHeadService;
    /**
     * Each child service answers selectByMainId with the rows belonging to one head id, and each
     * result fills exactly one VO list in queryById.
     */
    @Autowired
    private SalePriceEvaluationItemService salePriceEvaluationItemService;
    @Autowired
    private SaleProcessingProcedurePriceItemService saleProcessingProcedurePriceItemService;
    @Autowired
    private SaleManagementClassifyItemService saleManagementClassifyItemService;
    @Autowired
    private SaleSupplierEvaluationStanderService saleSupplierEvaluationStanderService;
    @Autowired
    private SaleSupplierOptionEvaluationStanderService saleSupplierOptionEvaluationStanderService;
    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // No ordering is added, so row order is whatever the database returns for the generated
        // conditions.
        QueryWrapper<SalePriceEvaluationStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(salePriceEvaluationStandardHead, req.getParameterMap());
        // pageNo is 1-based: pageNo=3 and pageSize=10 cover rows 21 to 30.
        Page<SalePriceEvaluationStandardHead> page = new Page<SalePriceEvaluationStandardHead>(pageNo, pageSize);
        IPage<SalePriceEvaluationStandardHead> pageList = salePriceEvaluationStandardHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param salePriceEvaluationStandardHeadPage
     * @return
     */
    @AutoLog(value = "添加", busModule = "核价标准头")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
        // The fresh entity receives only those VO properties whose names and types match its own;
        // the child lists are passed to the service separately.
        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        // The argument order is source then target; swapping them would overwrite the VO instead
        // of filling the entity.
        BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
        // The service takes the lists in a fixed order: price evaluation items, processing
        // procedure price items, management classify items, supplier evaluation standers, and
        // supplier option evaluation standers.
        salePriceEvaluationStandardHeadService.saveMain(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
        // Returns the head as built here plus whatever saveMain set on it; the child lists are not
        // echoed back.
        return Result.ok(salePriceEvaluationStandardHead);
    }
    /**
     * 同意
     *
     * @param salePriceEvaluationStandardHeadPage
     * @return
     */
    @AutoLog(value = "同意", busModule = "核价标准头")
    @ApiOperation(value="同意", notes="同意")
    @PostMapping(value = "/agree")
    public Result<?> agree(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        // Same copy-then-delegate shape as add; what agreeing changes on the head or its children
        // is decided inside the service.
        BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
        salePriceEvaluationStandardHeadService.agree(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
        return Result.ok(salePriceEvaluationStandardHead);
    }
    /**
     * 拒绝
     *
     * @param salePriceEvaluationStandardHeadPage
     * @return
     */
    @AutoLog(value = "拒绝", busModule = "核价标准头")
    @ApiOperation(value="拒绝", notes="拒绝")
    @PostMapping(value = "/refuse")
    public Result<?> refuse(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
        // The same five lists as in agree are forwarded, so the service receives any child data
        // the client sent along with the refusal.
        salePriceEvaluationStandardHeadService.refuse(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
        return Result.ok(salePriceEvaluationStandardHead);
    }

    /**
     * 编辑
     *
     * @param salePriceEvaluationStandardHeadPage
     * @return
     */
    @AutoLog(value = "编辑", busModule = "核价标准头")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
        // Unlike add, the response is only a success message; clients must call queryById to see
        // the saved state.
        salePriceEvaluationStandardHeadService.updateMain(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
        return this.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "核价标准头")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // Removal is delegated by id; which related rows are removed along with the head is
        // decided by deleteMain.
        salePriceEvaluationStandardHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除", busModule = "核价标准头")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // Same comma splitting as elsewhere: "a,b" gives two ids, and the fixed-size list from
        // Arrays.asList must not be resized by the service.
        this.salePriceEvaluationStandardHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // Restricted to the current tenant's els_account. If no row matches, getOne yields null
        // and copyProperties then throws IllegalArgumentException, so the child lookups below run
        // only for an existing head.
        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = salePriceEvaluationStandardHeadService.getOne(new QueryWrapper<SalePriceEvaluationStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadVO = new SalePriceEvaluationStandardHeadVO();
        BeanUtils.copyProperties(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadVO);
        // Child rows are fetched by the request id, one service call per list, so this endpoint
        // makes five service calls plus one RPC call.
        List<SalePriceEvaluationItem> salePriceEvaluationItemList = salePriceEvaluationItemService.selectByMainId(id);
        salePriceEvaluationStandardHeadVO.setPurchasePriceEvaluationItemList(salePriceEvaluationItemList);
        List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList = saleProcessingProcedurePriceItemService.selectByMainId(id);
        salePriceEvaluationStandardHeadVO.setPurchaseProcessingProcedurePriceItemList(saleProcessingProcedurePriceItemList);
        List<SaleManagementClassifyItem> saleManagementClassifyItemList = saleManagementClassifyItemService.selectByMainId(id);
        salePriceEvaluationStandardHeadVO.setPurchaseManagementClassifyItemList(saleManagementClassifyItemList);
        List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList = saleSupplierEvaluationStanderService.selectByMainId(id);
        salePriceEvaluationStandardHeadVO.setPurchaseSupplierEvaluationStanderList(saleSupplierEvaluationStanderList);
        List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList = saleSupplierOptionEvaluationStanderService.selectByMainId(id);
        salePriceEvaluationStandardHeadVO.setPurchaseSupplierOptionEvaluationStanderList(saleSupplierOptionEvaluationStanderList);
        // Attachments come from the base service over RPC rather than from a local service, keyed
        // by the same head id.
        List<SaleAttachmentDTO> saleAttachmentDTOList = baseRpcService.selectSaleAttachmentByMainId(id);
        salePriceEvaluationStandardHeadVO.setSaleAttachmentList(saleAttachmentDTOList);
        // The VO returns the head fields, the five child lists and the attachments in one
        // response.
        return Result.ok(salePriceEvaluationStandardHeadVO);
    }


}

/*
 * REST endpoints for supplier access items. The paged list always narrows the request's own
 * filters to the current tenant's els_account. The lookup takes a single item id, climbs to that
 * item's head and returns the whole head with every item and purchase attachment under it. Export
 * is handed to the base controller together with the item export service class.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.excel.SupplierAccessItemExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;
import com.selbelor.modules.supplier.vo.SupplierAccessHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 分级分档明细
 */
@RestController
@RequestMapping("/supplier/supplierAccessItem")
@Api(tags = "分级分档明细")
public class SupplierAccessItemController extends BaseController<SupplierAccessItem, SupplierAccessItemService> {

    @Autowired
    private SupplierAccessItemService supplierAccessItemService;
    @Autowired
    private SupplierAccessHeadService supplierAccessHeadService;
    /**
     * Remote base service, used in this class only to load the purchase attachments of a head.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierAccessItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "supplierAccess")
    public Result<?> queryPageList(SupplierAccessItem supplierAccessItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields and the raw request
        // parameters.
        QueryWrapper<SupplierAccessItem> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessItem, req.getParameterMap());
        // Added after the generated conditions and joined to them with AND, so a request cannot
        // widen results past its own tenant.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // pageNo counts from 1; for example pageNo=2 with pageSize=10 returns rows 11 to 20 of the
        // filtered set.
        Page<SupplierAccessItem> page = new Page<SupplierAccessItem>(pageNo, pageSize);
        IPage<SupplierAccessItem> pageList = supplierAccessItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过供应商准入头id查询供应商准入行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过供应商准入头id查询供应商准入行", notes = "通过供应商准入头id查询供应商准入行")
    @GetMapping(value = "/queryById")
    public Result<?> querySupplierAccessItemListByMainId(@RequestParam(name = "id", required = true) String id) {

        // The id is that of a single item, not of a head; the item is loaded only to learn its
        // headId.
        SupplierAccessItem supplierAccessItem = supplierAccessItemService.getById(id);

        // Every later step depends on this head. The attachment lookup needs the head's id, and
        // the copy below needs the head itself.
        SupplierAccessHead supplierAccessHead = supplierAccessHeadService.getById(supplierAccessItem.getHeadId());

        SupplierAccessHeadVO supplierAccessHeadVO = new SupplierAccessHeadVO();
        // Spring copies the properties whose names and types match from the head into the VO. The
        // VO's item and attachment lists are filled separately below.
        BeanUtils.copyProperties(supplierAccessHead, supplierAccessHeadVO);

        // Loads all items sharing the head, so the response holds the requested item together with
        // its siblings.
        List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemService.selectByMainId(supplierAccessItem.getHeadId());
        supplierAccessHeadVO.setSupplierAccessItemList(supplierAccessItemList);

        // Attachments hang off the head, not the item, so they are looked up by the head's id over
        // RPC.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(supplierAccessHead.getId());
        supplierAccessHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

        return Result.ok(supplierAccessHeadVO);
    }

    @ApiOperation(value = "导出", notes = "导出")
    @GetMapping(value = "/exportXls")
    @RequiresPermissions("supplierAccessItem#supplierAccessItem:export")
    @PermissionDataView(businessType = "supplierAccessItem")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The base controller drives the export. The service class passed here decides which rows
        // and columns go into the sheet.
        return super.exportXls(request, object, SupplierAccessItemExportServiceImpl.class);
    }

}

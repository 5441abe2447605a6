/*
 * Exposes HTTP endpoints under /portal/purchasePortalManagement for portal management records:
 * paged and unpaged queries, single and batch create, edit, single and batch delete, and lookup by
 * id. Query handlers build a QueryWrapper from the bound entity and the raw request parameters and
 * pass it to PurchasePortalManagementService. Write handlers hand the request body or ids to the
 * service's dedicated methods. The unpaged list also loads each row's attachments through
 * InvokeBaseRpcService and puts them on view objects. Every handler wraps its outcome in Result.
 */
package com.selbelor.modules.portal.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.portal.entity.PurchasePortalManagement;
import com.selbelor.modules.portal.service.PurchasePortalManagementService;
import com.selbelor.modules.portal.vo.PurchasePortalManagementVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 门户管理维护功能
 */
@Api(tags = "门户管理维护功能")
@RestController
@RequestMapping("/portal/purchasePortalManagement")
public class PurchasePortalManagementController extends BaseController<PurchasePortalManagement, PurchasePortalManagementService> {

    /**
     * Serves every read and write here, both its own methods and the generic page, list and
     * getById it inherits from IService.
     */
    @Autowired
    private PurchasePortalManagementService purchasePortalManagementService;
    /**
     * Remote client used only by queryListNoToken, to load the attachments of each returned
     * record.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchasePortalManagement
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/noToken/list")
    public Result<?> queryPageList(PurchasePortalManagement purchasePortalManagement,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer
                                           pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer
                                           pageSize,
                                   HttpServletRequest req) {

        // Conditions come from the fields bound into purchasePortalManagement and from the raw
        // parameter map, so query-string keys shape the WHERE clause.
        QueryWrapper<PurchasePortalManagement> queryWrapper =
                QueryGenerator.initQueryWrapper(purchasePortalManagement, req.getParameterMap());
        // With the defaults pageNo=1 and pageSize=10, the first ten matching rows are fetched;
        // pageNo=3 with the same size skips the first twenty.
        Page<PurchasePortalManagement> page = new Page<PurchasePortalManagement>(pageNo, pageSize);
        IPage<PurchasePortalManagement> pageList =
                purchasePortalManagementService.page(page, queryWrapper);
        List<PurchasePortalManagement> list = pageList.getRecords();

        // The whole IPage is returned, so clients receive the paging totals along with the
        // records.
        return Result.ok(pageList);

    }

    /**
     * 无token 分页列表查询
     */
    @ApiOperation(value = "无token 分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/noToken/pageList")
    public Result<?> queryPageListNoToken(PurchasePortalManagement purchasePortalManagement,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer
                                                  pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer
                                                  pageSize,
                                          HttpServletRequest req) {
        // Builds the same wrapper and paging as queryPageList, so the two endpoints return the
        // same data for the same parameters.
        QueryWrapper<PurchasePortalManagement> queryWrapper =
                QueryGenerator.initQueryWrapper(purchasePortalManagement, req.getParameterMap());
        Page<PurchasePortalManagement> page = new Page<PurchasePortalManagement>(pageNo, pageSize);
        IPage<PurchasePortalManagement> pageList =
                purchasePortalManagementService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 无token 列表查询
     */
    @ApiOperation(value = "无token 列表查询", notes = "无token 列表查询")
    @GetMapping(value = "/noToken/newList")
    public Result<?> queryListNoToken(PurchasePortalManagement purchasePortalManagement, HttpServletRequest req) {
        QueryWrapper<PurchasePortalManagement> queryWrapper =
                QueryGenerator.initQueryWrapper(purchasePortalManagement, req.getParameterMap());
        // No paging is applied here, so every row that matches the wrapper is loaded.
        List<PurchasePortalManagement> list = purchasePortalManagementService.list(queryWrapper);
        // Rows are copied into view objects, which are then filled with their attachments below.
        List<PurchasePortalManagementVO> listVO =
                SysUtil.copyProperties(list, PurchasePortalManagementVO.class);
        // CollectionUtils.isEmpty also covers null, so an empty result skips all remote attachment
        // lookups.
        if (!CollectionUtils.isEmpty(listVO)) {
            // Makes one remote call per record, keyed by its id, so 20 rows cost 20 calls.
            listVO.forEach(var -> {
                //attachment
                List<PurchaseAttachmentDTO> attachmentsDTO = invokeBaseRpcService.selectPurchaseAttachmentByMainId(var.getId());
                // Converts the RPC DTOs into the PurchaseAttachment type that the view object
                // holds.
                List<PurchaseAttachment> attachments = SysUtil.copyProperties(attachmentsDTO, PurchaseAttachment.class);
                var.setAttachments(attachments);
            });
        }
        return Result.ok(listVO);
    }

    /**
     * 添加
     *
     * @param purchasePortalManagement
     * @return
     */
    @AutoLog("门户管理维护功能-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchasePortalManagement purchasePortalManagement) {
        // The service sets the deleted flag to 0 before inserting, and the same object is
        // returned, so anything the insert filled in on it reaches the caller.
        purchasePortalManagementService.savePurchasePortalManagement(purchasePortalManagement);
        return Result.ok(purchasePortalManagement);
    }

    /**
     * 批量添加或编辑
     *
     * @param purchasePortalManagementVO
     * @return
     */
    @AutoLog("门户管理维护功能-批量添加或编辑")
    @ApiOperation(value = "批量添加或编辑", notes = "批量添加或编辑")
    @PostMapping(value = "/addBatch")
    public Result<?> addBatch(@RequestBody PurchasePortalManagementVO purchasePortalManagementVO) {
        // The service splits the body's list into inserts and updates by whether each row has an
        // id; if the list is empty or null, the data is null.
        return Result.ok(purchasePortalManagementService.addBatch(purchasePortalManagementVO));
    }

    /**
     * 编辑
     *
     * @param purchasePortalManagement
     * @return
     */
    @AutoLog("门户管理维护功能-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchasePortalManagement purchasePortalManagement) {
        // The update is keyed by the entity id and also sets the deleted flag to 0.
        purchasePortalManagementService.updatePurchasePortalManagement(purchasePortalManagement);
        // Responds with the shared success result from BaseController rather than the edited
        // entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("门户管理维护功能-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removes the row by primary key through the service's baseMapper.deleteById.
        purchasePortalManagementService.delPurchasePortalManagement(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("门户管理维护功能-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits on commas, so "a,b,c" becomes three ids; an inner empty segment such as "a,,b"
        // yields an empty id, while trailing empty segments are dropped by split.
        List<String> idList = Arrays.asList(ids.split(","));
        purchasePortalManagementService.delBatchPurchasePortalManagement(idList);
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
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // If no row has this id, the result carries null data.
        PurchasePortalManagement purchasePortalManagement = purchasePortalManagementService.getById(id);
        return Result.ok(purchasePortalManagement);
    }

}

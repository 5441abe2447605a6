/*
 * Serves REST endpoints for purchase company heads and their item rows, covering paged listing,
 * CRUD, copy and several matching operations. Detail loads the head under the current tenant, then
 * its items and attachments by head id, into a PurchaseCompanyHeadVO. The match endpoints validate
 * the selected rows in the posted VO and return the service's result; an empty result is still a
 * success, carrying a no-match message. Copy goes through the inherited service field, while the
 * other endpoints use the separately injected purchaseCompanyHeadService.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.service.PurchaseCompanyHeadService;
import com.selbelor.modules.supplier.service.PurchaseCompanyItemService;
import com.selbelor.modules.supplier.vo.PurchaseCompanyHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购厂商表头
 */
@RestController
@RequestMapping("/supplier/purchaseCompanyHead")
@Api(tags = "厂商表头")
public class PurchaseCompanyHeadController extends BaseController<PurchaseCompanyHead, PurchaseCompanyHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseCompanyHeadController.class);

    /**
     * Injected head service used by every endpoint except copy, which calls the inherited service
     * field.
     */
    @Autowired
    private PurchaseCompanyHeadService purchaseCompanyHeadService;

    /**
     * Loads item rows by head id for detail, copy and the standalone item query.
     */
    @Autowired
    private PurchaseCompanyItemService purchaseCompanyItemService;

    /**
     * Remote base-module service; used here only to fetch attachments for a head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * 分页列表查询
     *
     * @param purchaseCompanyHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "purchaseCompany")
    public Result<?> queryPageList(PurchaseCompanyHead purchaseCompanyHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        SysUtil.getLoginUser();
        // Conditions are generated from the bound entity and the request parameters; this method
        // adds no further condition of its own.
        QueryWrapper<PurchaseCompanyHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCompanyHead, req.getParameterMap());
        // With no paging parameters in the request, the defaults give page 1 with 10 rows.
        Page<PurchaseCompanyHead> page = new Page<PurchaseCompanyHead>(pageNo, pageSize);
        IPage<PurchaseCompanyHead> pageList = purchaseCompanyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "厂商表头" ,value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = "company#purchaseCompanyHead:add")
    public Result<?> add(@RequestBody PurchaseCompanyHeadVO headVO) {
        // The posted VO is returned as is after saving, so any values saveMain writes into it are
        // visible to the client.
        purchaseCompanyHeadService.saveMain(headVO);
        return Result.ok(headVO);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "厂商表头" ,value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = "company#purchaseCompanyHead:edit")
    public Result<?> edit(@RequestBody PurchaseCompanyHeadVO headVO) {
        // Unlike the material classification edit, no audit-status check runs before the update
        // here.
        purchaseCompanyHeadService.updateMain(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "厂商表头" ,value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = "company#purchaseCompanyHead:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseCompanyHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "厂商表头" ,value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "company#purchaseCompanyHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // A plain comma split: "a,b," yields [a, b], while "a,,b" passes an empty id through to
        // delBatchMain.
        purchaseCompanyHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions(value = "company#purchaseCompanyHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matching on id and tenant means an unknown or foreign id returns null, and
        // copyProperties on the next line then rejects it with an IllegalArgumentException.
        PurchaseCompanyHead purchaseCompanyHead = purchaseCompanyHeadService.getOne(new QueryWrapper<PurchaseCompanyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseCompanyHeadVO purchaseCompanyHeadVO = new PurchaseCompanyHeadVO();
        BeanUtils.copyProperties(purchaseCompanyHead, purchaseCompanyHeadVO);
        // Items are fetched by head id alone, after the tenant-checked head lookup has succeeded.
        List<PurchaseCompanyItem>  purchaseCompanyItemList = purchaseCompanyItemService.selectByMainId(id);
        purchaseCompanyHeadVO.setPurchaseCompanyItemList(purchaseCompanyItemList);

        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseCompanyHeadVO.setPurchaseAttachmentList(attachmentList);
        return Result.ok(purchaseCompanyHeadVO);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions(value = "company#purchaseCompanyHead:copy")
    public Result<?> copy(@RequestParam(name = "id", required = true) String id) {
        PurchaseCompanyHead dbHead = service.getOne(new QueryWrapper<PurchaseCompanyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The duplicate always begins in the new audit state. A null dbHead from an unmatched id
        // fails here with a NullPointerException.
        dbHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        List<PurchaseCompanyItem> itemList = purchaseCompanyItemService.selectByMainId(id);
        // Receives the source head, already reset, together with its original items; the
        // duplication itself happens in the service.
        service.copy(dbHead, itemList);
        return commonSuccessResult(2);
    }

    /**
     * 通过厂商表头id查询厂商明细行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过厂商表头id查询厂商明细行", notes = "通过厂商表头id查询厂商明细行")
    @GetMapping(value = "/queryPurchaseCompanyItemByMainId")
    public Result<?> queryPurchaseCompanyItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the item rows for a head id without loading the head or checking the tenant in
        // this method.
        List<PurchaseCompanyItem> purchaseCompanyItemList = purchaseCompanyItemService.selectByMainId(id);
        return Result.ok(purchaseCompanyItemList);
    }

    /**
     * 匹配厂商表
     * @param headVO
     * @return
     */
    @ApiOperation(value = "匹配厂商表", notes = "通过厂商表头id查询厂商明细行")
    @PostMapping(value = "/matchCompanyList")
    public Result<?> matchCompanyList(@RequestBody PurchaseCompanyHeadVO headVO) {
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        // Assert.notEmpty rejects null or empty lists with an IllegalArgumentException carrying
        // the given message, before the service is called.
        Assert.notEmpty(purchaseCompanyItemList, "选择匹配的行信息不能为空");
        List<String> idList=headVO.getIdList();
        // This endpoint alone also requires the ids of the company tables to match against; the
        // two match endpoints below need only the rows.
        Assert.notEmpty(idList, "选择要匹配的厂商表信息不能为空");
        List<PurchaseCompanyItem> purchaseCompanyItems=purchaseCompanyHeadService.matchCompanyList(headVO);
        // CollectionUtils.isEmpty covers both a null and an empty result, and both still answer
        // with success plus a no-match message.
        if (CollectionUtils.isEmpty(purchaseCompanyItems)){
            return Result.ok("暂无匹配到数据",purchaseCompanyItems);
        }
        return Result.ok(purchaseCompanyItems);
    }
    /**
     * 匹配历史厂商表
     * @param headVO
     * @return
     */
    @ApiOperation(value = "匹配历史厂商表", notes = "匹配历史厂商表")
    @PostMapping(value = "/matchHisCompanyList")
    public Result<?> matchHisCompanyList(@RequestBody PurchaseCompanyHeadVO headVO) {
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        // Only the item rows are required here; the VO's idList is not checked by this endpoint.
        Assert.notEmpty(purchaseCompanyItemList, "选择匹配的行信息不能为空");
        List<PurchaseCompanyItem> purchaseCompanyItems=purchaseCompanyHeadService.matchHisCompanyList(headVO);
        if (CollectionUtils.isEmpty(purchaseCompanyItems)){
            return Result.ok("暂无匹配到数据",purchaseCompanyItems);
        }
        return Result.ok(purchaseCompanyItems);
    }


    /**
     * 匹配供应商数据回显给行信息
     * @param headVO
     * @return
     */
    @ApiOperation(value = "匹配供应商数据回显给行信息", notes = "匹配供应商数据回显给行信息")
    @PostMapping(value = "/matchSupplierMasterDataList")
    public Result<?> matchSupplierMasterDataList(@RequestBody PurchaseCompanyHeadVO headVO) {
        List<PurchaseCompanyItem> purchaseCompanyItemList = headVO.getPurchaseCompanyItemList();
        Assert.notEmpty(purchaseCompanyItemList, "选择匹配的行信息不能为空");
        // The posted rows go to matchSupplierDataList, and its result is returned as the response
        // rows.
        List<PurchaseCompanyItem> purchaseCompanyItems=purchaseCompanyHeadService.matchSupplierDataList(headVO);
        // An empty or null match still yields a success result, carrying the no-match message and
        // the unchanged result value.
        if (CollectionUtils.isEmpty(purchaseCompanyItems)){
            return Result.ok("暂无匹配到数据",purchaseCompanyItems);
        }
        return Result.ok(purchaseCompanyItems);
    }
}

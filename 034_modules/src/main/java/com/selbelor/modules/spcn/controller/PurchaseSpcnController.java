/*
 * Exposes REST endpoints under /spcn/purchaseSpcn for purchase SPCN records, and each is guarded
 * by a Shiro permission string. List and single-record reads go through MyBatis-Plus query
 * wrappers. Writes, confirmations and ERP transfers are delegated to PurchaseSpcnService.
 * queryById assembles a view object from the tenant-scoped record, its order details and its
 * attachments fetched over RPC. The confirm and refused endpoints build the same entity and call
 * the same service method.
 */
package com.selbelor.modules.spcn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.spcn.service.SpcnOrderDetailService;
import com.selbelor.modules.spcn.vo.PurchaseSpcnVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Extends BaseController, which supplies the commonSuccessResult helper used by the write
 * endpoints.
 */
@Api(tags = "SPCN")
@RestController
@RequestMapping("/spcn/purchaseSpcn")
@BusinessModule(module = "spcn")
public class PurchaseSpcnController extends BaseController<PurchaseSpcn, PurchaseSpcnService> {

    @Autowired
    private PurchaseSpcnService purchaseSpcnService;
    @Autowired
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
    @Autowired
    private SpcnOrderDetailService spcnOrderDetailService;

    /**
     * 分页列表查询
     *
     * @param purchaseSpcn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("spcn#purchaseSpcnHead:list")
    @PermissionDataView(businessType = "spcn")
    public Result<?> queryPageList(PurchaseSpcn purchaseSpcn,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the entity's bound fields plus the raw request parameters. Paging
        // defaults to page 1 with 10 rows.
        QueryWrapper<PurchaseSpcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSpcn, req.getParameterMap());
        Page<PurchaseSpcn> page = new Page<PurchaseSpcn>(pageNo, pageSize);
        IPage<PurchaseSpcn> pageList = purchaseSpcnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSpcn
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购SPCN-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("spcn#purchaseSpcnHead:add")
    @PermissionDataOpt(businessType = "spcn",beanClass = PurchaseSpcnService.class)
    public Result<?> add(@RequestBody PurchaseSpcn purchaseSpcn) {
        // The response echoes the request object after the save, so it carries whatever the
        // service wrote onto it.
        purchaseSpcnService.savePurchaseSpcn(purchaseSpcn);
        return Result.ok(purchaseSpcn);
    }

    /**
     * 编辑
     *
     * @param purchaseSpcn
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购SPCN-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("spcn#purchaseSpcnHead:edit")
    @PermissionDataOpt(businessType = "spcn",beanClass = PurchaseSpcnService.class)
    public Result<?> edit(@RequestBody PurchaseSpcn purchaseSpcn) {
        purchaseSpcnService.updatePurchaseSpcn(purchaseSpcn);
        // Edit, confirm and refused return the same success code, 3. Both delete endpoints return
        // code 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购SPCN-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("spcn#purchaseSpcnHead:delete")
    @PermissionDataOpt(businessType = "spcn",beanClass = PurchaseSpcnService.class)
    public Result<?> delete(@RequestParam(name="id") String id) {
        purchaseSpcnService.delPurchaseSpcn(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购SPCN-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("spcn#purchaseSpcnHead:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splits a comma-separated id string. For example, "a,,b" gives ["a", "", "b"], and
        // trailing empty segments are dropped. This endpoint carries no @PermissionDataOpt, unlike
        // the single delete.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseSpcnService.delBatchPurchaseSpcn(idList);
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
    @RequiresPermissions("spcn#purchaseSpcnHead:query")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The lookup matches both id and the current tenant's els_account. An unknown or foreign
        // id yields null, which BeanUtils.copyProperties rejects with IllegalArgumentException.
        PurchaseSpcn purchaseSpcn = purchaseSpcnService.getOne(new QueryWrapper<PurchaseSpcn>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        PurchaseSpcnVO spcnVO = new PurchaseSpcnVO();
        BeanUtils.copyProperties(purchaseSpcn, spcnVO);

        // Order details and attachments are looked up by id alone. Only the head query above
        // applies the tenant filter.
        List<SpcnOrderDetail> orderDetailList = spcnOrderDetailService.queryByMainId(id);
        spcnVO.setOrderDetailList(orderDetailList);
        List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
        spcnVO.setAttachments(attachments);
        return Result.ok(spcnVO);
    }

    @SrmValidated
    @AutoLog(value = "采购SPCN-确认")
    @ApiOperation(value="确认", notes="确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("spcn#purchaseSpcnHead:confirm")
    @PermissionDataOpt(businessType = "spcn",beanClass = PurchaseSpcnService.class)
    public Result<?> confirm(@RequestBody PurchaseSpcnVO spcnVO) {
        // The view is copied into a fresh entity, and its attachments are passed separately to
        // confirmOperation.
        PurchaseSpcn spcn = new PurchaseSpcn();
        BeanUtils.copyProperties(spcnVO, spcn);
        purchaseSpcnService.confirmOperation(spcn, spcnVO.getAttachments());
        return commonSuccessResult(3);
    }

    @SrmValidated
    @AutoLog(value = "采购SPCN-拒绝")
    @ApiOperation(value="拒绝", notes="拒绝")
    @PostMapping(value = "/refused")
    @RequiresPermissions("spcn#purchaseSpcnHead:refused")
    @PermissionDataOpt(businessType = "spcn",beanClass = PurchaseSpcnService.class)
    public Result<?> refused(@RequestBody PurchaseSpcnVO spcnVO) {
        // Calls the same confirmOperation as confirm. The two endpoints differ only in permission
        // and log label, so the outcome depends on the fields in the request body.
        PurchaseSpcn spcn = new PurchaseSpcn();
        BeanUtils.copyProperties(spcnVO, spcn);
        purchaseSpcnService.confirmOperation(spcn, spcnVO.getAttachments());
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("spcn#purchaseSpcnHead:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters and returns an empty success once the service call returns.
        purchaseSpcnService.getDataByErp();
        return Result.ok();
    }
    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("spcn#purchaseSpcnHead:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string is passed through unsplit, unlike deleteBatch, which splits it here.
        purchaseSpcnService.pushDataToErp(ids);
        return Result.ok();
    }


}

/*
 * Serves REST endpoints for unqualified-supplier records, used from both the buyer side and the
 * supplier side. Each record moves through bill statuses that are set here: add stores "0",
 * publish "1", confirm "2", and reject "3" together with a reason. The buyer list is filtered only
 * by the request. The supplier list takes its account from the caller's tenant id and leaves out
 * status "0". Attachments are kept in PurchaseAttachmentService under the record id; they are
 * replaced on edit, removed on single delete and loaded on detail.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.supplier.dto.UnqualifiedSupplierDTO;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;
import com.selbelor.modules.supplier.service.UnqualifiedSupplierService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 不合格供应商
 */
@Api(tags = "不合格供应商")
@RestController
@RequestMapping("/supplier/unqualifiedSupplier")
public class UnqualifiedSupplierController extends BaseController<UnqualifiedSupplier, UnqualifiedSupplierService> {
    @Autowired
    private UnqualifiedSupplierService unqualifiedSupplierService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "unQualifiedSupplier")
    public Result<?> queryPageList(UnqualifiedSupplier unqualifiedSupplier,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Paging is 1-based with defaults pageNo 1 and pageSize 10; the filters come from the
        // bound entity plus the raw request parameters.
        QueryWrapper<UnqualifiedSupplier> queryWrapper = QueryGenerator.initQueryWrapper(unqualifiedSupplier, req.getParameterMap());
        Page<UnqualifiedSupplier> page = new Page<>(pageNo, pageSize);
        IPage<UnqualifiedSupplier> pageList = unqualifiedSupplierService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "不合格供应商-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody UnqualifiedSupplier unqualifiedSupplier) {
        // Any status sent by the client is overwritten, so a new record always starts at "0" and
        // stays out of supplierQueryPageList until it is published.
        unqualifiedSupplier.setBillStatus("0");
        unqualifiedSupplierService.saveUnqualifiedSupplier(unqualifiedSupplier);
        return Result.ok(unqualifiedSupplier);
    }

    @AutoLog(value = "不合格供应商-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody UnqualifiedSupplierDTO unqualifiedSupplierDTO) {
        unqualifiedSupplierService.updateUnqualifiedSupplier(unqualifiedSupplierDTO);

        // Every attachment linked to the id is deleted first, then each one in the request is
        // inserted as a new row through buildAttachment. Attachments left out of the request are
        // lost.
        purchaseAttachmentService.deleteByMainId(unqualifiedSupplierDTO.getId());
        unqualifiedSupplierDTO.getPurchaseAttachmentList().stream()
                .map(this::buildAttachment)
                .forEach(e -> purchaseAttachmentService.save(e));
        return commonSuccessResult(3);
    }
    /**
     * Clears the id so the save inserts a new row instead of reusing the id sent by the client;
     * the same instance is returned.
     */
    public PurchaseAttachment buildAttachment(PurchaseAttachment purchaseAttachment){
        purchaseAttachment.setId(null);
        return purchaseAttachment;
    }
    @AutoLog(value = "不合格供应商-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The record and its attachments are both removed using the same id.
        unqualifiedSupplierService.delUnqualifiedSupplier(id);
        purchaseAttachmentService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "不合格供应商-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming: "a1,b2" gives ["a1","b2"]. The list from
        // Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        unqualifiedSupplierService.delBatchUnqualifiedSupplier(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        UnqualifiedSupplierDTO unqualifiedSupplierDTO = new UnqualifiedSupplierDTO();
        UnqualifiedSupplier unqualifiedSupplier = unqualifiedSupplierService.getById(id);
        BeanUtils.copyProperties(unqualifiedSupplier,unqualifiedSupplierDTO);
        // Attachments are fetched with the same id that loaded the record and replace the DTO's
        // list.
        List<PurchaseAttachment> list = purchaseAttachmentService.selectByMainId(id);

        unqualifiedSupplierDTO.setPurchaseAttachmentList(list);
        return Result.ok(unqualifiedSupplierDTO);
    }

    @GetMapping("publish")
    @ApiOperation(value = "发布", notes = "发布")
    public Result<?> publish(@Param("id") String id) {
        UnqualifiedSupplier unqualifiedSupplier = unqualifiedSupplierService.getById(id);
        if (Objects.isNull(unqualifiedSupplier)) {
            Assert.isNotBlank(null, "没有该对象存在");
        }
        // Status "1" is the first value that supplierQueryPageList lets through, since that list
        // excludes only "0".
        unqualifiedSupplier.setBillStatus("1");
        unqualifiedSupplierService.updateById(unqualifiedSupplier);
        return Result.ok("发布成功");
    }

    @ApiOperation(value = "供应商分页列表查询", notes = "供应商分页列表查询")
    @GetMapping(value = "/supplierList")
    public Result<?> supplierQueryPageList(UnqualifiedSupplier unqualifiedSupplier,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The account filter comes from the caller's tenant id, replacing any supplierAccount sent
        // in the request.
        String account = getTenantId();
        unqualifiedSupplier.setSupplierAccount(account);
        QueryWrapper<UnqualifiedSupplier> queryWrapper = QueryGenerator.initQueryWrapper(unqualifiedSupplier, req.getParameterMap());
        // 未发布的单据对供应商不可见
        queryWrapper.ne("bill_status","0");
        Page<UnqualifiedSupplier> page = new Page<>(pageNo, pageSize);
        IPage<UnqualifiedSupplier> pageList = unqualifiedSupplierService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @GetMapping("confirm")
    @ApiOperation(value = "确认", notes = "确认")
    public Result<?> confirm(@Param("id") String id) {
        UnqualifiedSupplier unqualifiedSupplier = unqualifiedSupplierService.getById(id);
        if (Objects.isNull(unqualifiedSupplier)) {
            Assert.isNotBlank(null, "没有该对象存在");
        }
        // Confirmation records status "2"; the record stays visible in the supplier list.
        unqualifiedSupplier.setBillStatus("2");
        unqualifiedSupplierService.updateById(unqualifiedSupplier);
        return Result.ok("确认成功");
    }

    @GetMapping("reject")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    public Result<?> reject(@Param("id") String id, @Param("rejectReason") String rejectReason) {
        UnqualifiedSupplier unqualifiedSupplier = unqualifiedSupplierService.getById(id);
        if (Objects.isNull(unqualifiedSupplier)) {
            Assert.isNotBlank(null, "没有该对象存在");
        }
        // Rejection records status "3" and stores rejectReason exactly as received in the same
        // update.
        unqualifiedSupplier.setBillStatus("3");
        unqualifiedSupplier.setRejectReason(rejectReason);
        unqualifiedSupplierService.updateById(unqualifiedSupplier);
        return Result.ok("拒绝成功");
    }
}

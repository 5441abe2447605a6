/*
 * Exposes HTTP endpoints under /notice/saleNotice to list, create, edit, delete and read sale
 * notices with their attachment lists. Writes pass the notice and its attachments to
 * SaleNoticeService in a single call. Attachment reads go through InvokeBaseRpcService, keyed by
 * the notice id, and do not come from the notice row. Request bodies arrive as SaleNoticeVO and
 * are copied property by property into a new SaleNotice before reaching the service, while reads
 * copy in the opposite direction. Each handler wraps its outcome in a Result.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.modules.notice.vo.SaleNoticeVO;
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
 * @Description: 采购公告
 */

@RestController
@RequestMapping("/notice/saleNotice")
@Api(tags = "采购公告")
public class SaleNoticeController extends BaseController<SaleNotice, SaleNoticeService> {

    private static final Logger log = LoggerFactory.getLogger(SaleNoticeController.class);
    /**
     * Every notice data call in this class, paging, saving, updating, deleting and loading by id,
     * goes through this field.
     */
    @Autowired
    private SaleNoticeService saleNoticeService;

    /**
     * Supplies the attachment list for both read endpoints, looked up by the notice id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleNotice saleNotice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator gets the bound SaleNotice and the raw request parameter map, so filter
        // conditions can come from request parameters as well as from the bound fields.
        QueryWrapper<SaleNotice> queryWrapper = QueryGenerator.initQueryWrapper(saleNotice, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so with no parameters this asks for rows 1 to 10, and
        // pageNo=3 with pageSize=20 asks for rows 41 to 60.
        Page<SaleNotice> page = new Page<>(pageNo, pageSize);
        IPage<SaleNotice> pageList = saleNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SaleNoticeVO saleNoticePage) {
        SaleNotice saleNotice = new SaleNotice();
        // Only properties with matching names and compatible types are copied, and the attachment
        // list is passed to the service separately, read from the VO.
        BeanUtils.copyProperties(saleNoticePage, saleNotice);
        saleNoticeService.saveMain(saleNotice, saleNoticePage.getSaleAttachmentList());
        // Returns the same instance that saveMain received, so any field the service set on it
        // reaches the caller.
        return Result.ok(saleNotice);
    }

    /**
     * 编辑
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SaleNoticeVO saleNoticePage) {
        SaleNotice saleNotice = new SaleNotice();
        BeanUtils.copyProperties(saleNoticePage, saleNotice);
        // Same copy as in add, but the response is a fixed success result and not the updated
        // entity.
        saleNoticeService.updateMain(saleNotice, saleNoticePage.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id is passed, and the service decides what is removed along with the notice.
        saleNoticeService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated, so "a,b,c" becomes ["a","b","c"]. String.split drops trailing
        // empty entries, so "a,b," gives two ids, while ",a" keeps an empty first id. Spaces are
        // not trimmed, so "a, b" passes " b".
        saleNoticeService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SaleNotice saleNotice = saleNoticeService.getById(id);
        SaleNoticeVO saleNoticeVO = new SaleNoticeVO();
        // The VO starts from the stored notice's fields, and its attachment list is filled
        // separately just below.
        BeanUtils.copyProperties(saleNotice, saleNoticeVO);

        // Attachments come from the RPC service under the same id, so the returned VO combines two
        // sources.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleNoticeVO.setSaleAttachmentList(saleAttachmentList);
        return Result.ok(saleNoticeVO);
    }

    /**
     * 通过采购公告id查询附件列表
     */
    @ApiOperation(value = "通过采购公告id查询附件列表", notes = "通过采购公告id查询附件列表")
    @GetMapping(value = "/querySaleAttachmentByMainId")
    public Result<?> querySaleAttachmentListByMainId(@RequestParam(name = "id") String id) {
        // Same lookup as in queryById, but the notice itself is not loaded, so the result does not
        // depend on a notice with that id existing.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        return Result.ok(saleAttachmentList);
    }
}

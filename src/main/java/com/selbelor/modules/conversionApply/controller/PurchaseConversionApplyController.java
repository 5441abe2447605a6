/*
 * Exposes REST endpoints for conversion applications, each guarded by a Shiro permission string:
 * paged listing, add and edit with attachments, single and batch delete, lookups by id, Excel
 * export and a reminder email. Writes receive a VO, copy its fields into a plain entity and pass
 * the attachment list to the service's main-record methods separately. Reads reverse this by
 * loading the record and its attachments and merging them into a VO.
 */
package com.selbelor.modules.conversionApply.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;
import com.selbelor.modules.conversionApply.excel.ConversionApplyExportServiceImpl;
import com.selbelor.modules.conversionApply.service.PurchaseConversionApplyService;
import com.selbelor.modules.conversionApply.vo.PurchaseConversionApplyVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 转正申请
 */
@RestController
@RequestMapping("/conversionApply/purchaseConversionApply")
@Api(tags = "转正申请")
public class PurchaseConversionApplyController extends BaseController<PurchaseConversionApply, PurchaseConversionApplyService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseConversionApplyController.class);
    @Autowired
    private PurchaseConversionApplyService purchaseConversionApplyService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    /**
     * 分页列表查询
     *
     * @param purchaseConversionApply
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("conversionApply#purchaseConversionApply:list")
    @PermissionDataView(businessType = "conversionApply")
    public Result<?> queryPageList(PurchaseConversionApply purchaseConversionApply,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus every request parameter; pages start at 1
        // and default to 10 rows.
        QueryWrapper<PurchaseConversionApply> queryWrapper = QueryGenerator.initQueryWrapper(purchaseConversionApply, req.getParameterMap());
        Page<PurchaseConversionApply> page = new Page<PurchaseConversionApply>(pageNo, pageSize);
        // The wrapper runs with the page limit applied, and the result holds the rows together
        // with the paging totals.
        IPage<PurchaseConversionApply> pageList = purchaseConversionApplyService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param purchaseConversionApplyPage
     * @return
     */
    @AutoLog(busModule = "转正申请",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @FormCommit
    @RequiresPermissions("conversionApply#purchaseConversionApply:add")
    public Result<?> add(@RequestBody PurchaseConversionApplyVO purchaseConversionApplyPage) {
        PurchaseConversionApply purchaseConversionApply = new PurchaseConversionApply();
        // The copy takes only the entity's own properties, so attachments reach the service solely
        // through the second argument.
        BeanUtils.copyProperties(purchaseConversionApplyPage, purchaseConversionApply);
        purchaseConversionApplyService.saveMain(purchaseConversionApply, purchaseConversionApplyPage.getPurchaseAttachmentList());
        // The same entity object handed to saveMain is returned to the caller.
        return Result.ok(purchaseConversionApply);
    }

    /**
     * 编辑
     * @param purchaseConversionApplyPage
     * @return
     */
    @AutoLog(busModule = "转正申请",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @FormCommit
    @RequiresPermissions("conversionApply#purchaseConversionApply:edit")
    public Result<?> edit(@RequestBody PurchaseConversionApplyVO purchaseConversionApplyPage) {
        PurchaseConversionApply purchaseConversionApply = new PurchaseConversionApply();
        BeanUtils.copyProperties(purchaseConversionApplyPage, purchaseConversionApply);
        // The same split as in add: the entity fields and the attachment list go to updateMain
        // separately.
        purchaseConversionApplyService.updateMain(purchaseConversionApply, purchaseConversionApplyPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(busModule = "转正申请",value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("conversionApply#purchaseConversionApply:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Delegates to deleteMain, the same main-record path that add and edit use.
        purchaseConversionApplyService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "转正申请",value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("conversionApply#purchaseConversionApply:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma separated, so "a,b" becomes [a, b]. String.split drops trailing empty
        // parts, so "a,b," gives the same list, while "a,,b" keeps an empty id in the middle.
        purchaseConversionApplyService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("conversionApply#purchaseConversionApply:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id must match a row, because Spring's copyProperties throws on a null source.
        PurchaseConversionApply purchaseConversionApply = purchaseConversionApplyService.getById(id);
        PurchaseConversionApplyVO purchaseConversionApplyVO = new PurchaseConversionApplyVO();
        BeanUtils.copyProperties(purchaseConversionApply, purchaseConversionApplyVO);
        // Attachments are fetched using the application id as their main id and merged into the
        // VO, so one response carries both.
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
        purchaseConversionApplyVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(purchaseConversionApplyVO);
    }

    /**
     * 通过转正申请id查询附件
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过转正申请id查询附件", notes = "通过转正申请id查询附件")
    @GetMapping(value = "/queryPurchaseAttachmentByMainId")
    @RequiresPermissions("conversionApply#purchaseConversionApply:queryById")
    public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id") String id) {
        // The same attachment lookup as in queryById, without loading the application itself.
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
        return Result.ok(purchaseAttachmentList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @PermissionDataView("conversionApply")
    @RequiresPermissions("conversionApply#purchaseConversionApply:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the base controller, with ConversionApplyExportServiceImpl as the
        // exporter; the request body map is passed through unchanged.
        return super.exportXls(request, object, ConversionApplyExportServiceImpl.class);
    }

    /**
     * 转正提醒
     * @param jsonObject
     * @return
     */
    @ApiOperation(value = "转正提醒", notes = "转正提醒")
    @PostMapping(value = "/conversionApplyEmail")
    @RequiresPermissions("conversionApply#purchaseConversionApply:conversionApplyEmail")
    public Result<?> conversionApplyEmail(@RequestBody JSONObject jsonObject){
        // The four values are read from the JSON body by key. fastjson returns null for a missing
        // key, and getDate converts the conversionApplyTime value to a Date.
        String conversionApplyType = jsonObject.getString("conversionApplyType");
        String staffName = jsonObject.getString("staffName");
        String leaderName = jsonObject.getString("leaderName");
        Date conversionApplyTime = jsonObject.getDate("conversionApplyTime");
        purchaseConversionApplyService.conversionApplyEmail(conversionApplyType,staffName,leaderName,conversionApplyTime);
        // On success the response carries an empty string as data, so nothing about the email
        // result is returned.
        return Result.ok("");
    }
}

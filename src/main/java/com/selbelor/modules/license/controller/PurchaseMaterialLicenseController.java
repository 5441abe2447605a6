/*
 * Exposes REST endpoints under /license/purchaseMaterialLicense that pass each request to
 * PurchaseMaterialLicenseService and wrap what comes back in a Result. Reads either build a
 * MyBatis-Plus page from the request's filter parameters or load a view object by id. Writes add,
 * edit, delete, confirm or return license records. Two upload endpoints collect multipart files
 * and return the service's match results as PurchaseAttachmentDTO entries.
 */
package com.selbelor.modules.license.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;
import com.selbelor.modules.license.service.PurchaseMaterialLicenseService;
import com.selbelor.modules.license.vo.PurchaseMaterialLicenseVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 采购物料（商品）证照
 */
@Api(tags = "采购物料（商品）证照")
@RestController
@RequestMapping("/license/purchaseMaterialLicense")
public class PurchaseMaterialLicenseController extends BaseController<PurchaseMaterialLicense, PurchaseMaterialLicenseService> {

    @Resource
    private PurchaseMaterialLicenseService purchaseMaterialLicenseService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    public Result<?> queryPageList(PurchaseMaterialLicense purchaseMaterialLicense,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity fields and the raw request parameter
        // map, so query-string parameters the generator recognises also narrow the result.
        QueryWrapper<PurchaseMaterialLicense> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialLicense, req.getParameterMap());

        // Page numbers start at 1, and with no parameters the first 10 rows are requested; for
        // example, pageNo=3&pageSize=20 asks for rows 41 to 60.
        Page<PurchaseMaterialLicense> page = new Page<>(pageNo, pageSize);

        IPage<PurchaseMaterialLicense> pageList = purchaseMaterialLicenseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "采购物料（商品）证照-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody PurchaseMaterialLicense purchaseMaterialLicense) {
        purchaseMaterialLicenseService.savePurchaseMaterialLicense(purchaseMaterialLicense);
        // The same instance handed to the service is returned, so any field the save sets on it
        // shows in the response.
        return Result.ok(purchaseMaterialLicense);
    }

    @AutoLog(value = "采购物料（商品）证照-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody PurchaseMaterialLicenseVo purchaseMaterialLicenseVo) {
        // Takes the view object rather than the entity, matching what queryById returns, and
        // replies with the base controller's shared success result instead of the saved data.
        purchaseMaterialLicenseService.updatePurchaseMaterialLicense(purchaseMaterialLicenseVo);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购物料（商品）证照-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseMaterialLicenseService.delPurchaseMaterialLicense(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "采购物料（商品）证照-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas with no trimming, so "a,b" gives [a, b] while " a" keeps its
        // space. String.split drops trailing empty strings, so "a,b," also gives [a, b]. The list
        // from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialLicenseService.delBatchPurchaseMaterialLicense(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Reads through getCustomById, so the reply is the view object, not the bare entity.
        PurchaseMaterialLicenseVo purchaseMaterialLicenseVo = purchaseMaterialLicenseService.getCustomById(id);
        return Result.ok(purchaseMaterialLicenseVo);
    }


    @AutoLog(value = "采购物料（商品）证照-单个确认")
    @ApiOperation(value = "单个确认", notes = "单个确认")
    @PostMapping("/confirm")
    public Result<?> confirm(@RequestBody PurchaseMaterialLicense purchaseMaterialLicense) {
        // Confirm and both return endpoints send back an empty success result, so the outcome is
        // seen only by reading the record again.
        purchaseMaterialLicenseService.confirm(purchaseMaterialLicense);
        return Result.ok();
    }

    @AutoLog(value = "采购物料（商品）证照-单个退回")
    @ApiOperation(value = "单个退回", notes = "单个退回")
    @PostMapping("/returnOne")
    public Result<?> returnOne(@RequestBody PurchaseMaterialLicense purchaseMaterialLicense) {
        purchaseMaterialLicenseService.returnOne(purchaseMaterialLicense);
        return Result.ok();
    }

    @AutoLog(value = "采购物料（商品）证照-批量退回")
    @ApiOperation(value = "批量退回", notes = "批量退回")
    @PostMapping("/returnBatch")
    public Result<?> returnBatch(@RequestBody List<PurchaseMaterialLicense> purchaseMaterialLicenses) {
        purchaseMaterialLicenseService.returnBatch(purchaseMaterialLicenses);
        return Result.ok();
    }

    @AutoLog(value = "采购物料（商品）证照-批量上传与匹配")
    @ApiOperation(value = "采购证照批量上传与匹配", notes = "采购证照批量上传与匹配")
    @PostMapping("/uploadAndMatch")
    public Result<?> uploadAndMatch(HttpServletRequest request) {
        // The cast throws ClassCastException when the request is not multipart, so this endpoint
        // needs a multipart/form-data body.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //获取文件map集合
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // getFileMap keys files by form field name, so files may arrive under any names but each
        // name contributes one entry. The values are copied into a new list for the service.
        List<PurchaseAttachmentDTO> purchaseAttachmentDtos = purchaseMaterialLicenseService.uploadAndMatch(request, new ArrayList<>(fileMap.values()));  //调用Service中的方法，上传文件并匹配
        return Result.ok(purchaseAttachmentDtos);
    }


    @AutoLog(value = "采购物料（商品）证照-批量上传与匹配（备用）")
    @ApiOperation(value = "采购证照批量上传与匹配（备用）", notes = "采购证照批量上传与匹配（备用）")
    @PostMapping("/uploadAndMatch/ready")
    public Result<?> uploadAndMatchReady(HttpServletRequest request,
                                         @RequestParam(name = "files") MultipartFile[] files) {
        // All files must be sent under the field name files, and Spring binds every part with that
        // name into the array, which is then passed as a list to the same service method.
        List<PurchaseAttachmentDTO> purchaseAttachmentDtos = purchaseMaterialLicenseService.uploadAndMatch(request, Arrays.asList(files));  //调用Service中的方法，上传文件并匹配
        return Result.ok(purchaseAttachmentDtos);
    }

}

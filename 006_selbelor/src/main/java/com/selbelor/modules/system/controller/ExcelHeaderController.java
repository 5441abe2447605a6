/*
 * Exposes HTTP endpoints for Excel import configurations: a header record with its detail rows,
 * template download, and importing uploaded workbooks through the service. The list endpoints
 * build filters from request parameters and then pin them to one account. That account is the
 * caller's tenant for /list and the fixed account "100000" for /listSys. Imports take two routes:
 * direct upload, or a two-step flow where previewExcelData hands the service a freshly generated
 * key with the file and returns that key with the parsed rows. The client must then send the key
 * back to importPreviewExcelData or importExcelPreviewDataInteractive, so a preview call has to
 * come before those. Writes go through saveMain, updateMain, delMain and delBatchMain, and reads
 * combine getById with selectByMainId so each header comes back with its details.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.lang.UUID;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.service.ExcelDetailService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: Excel配置
 */
@Slf4j
@RestController
@RequestMapping("/base/excelHeader")
@Tag(name = "Excel配置")
public class ExcelHeaderController extends BaseController<ExcelHeader, ExcelHeaderService> {
    @Autowired
    private ExcelHeaderService excelHeaderService;
    @Autowired
    private ExcelDetailService excelDetailService;

    /**
     * Prefix for preview data keys; each key is this prefix followed by a fresh UUID, e.g.
     * "excel_data_key_" plus a 36-character UUID string.
     */
    private final String EXCEL_DATA_KEY_PREFIX = "excel_data_key_";

    @Operation(summary = "Excel配置-分页列表查询", description = "Excel配置-分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#excelHeader:list")
    public Result<?> queryPageList(ExcelHeader excelHeader,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions,
        // and the els_account equality added next is ANDed onto them, so results stay inside the
        // current tenant.
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // pageNo is 1-based; with no parameters the first page of 10 rows is returned.
        Page<ExcelHeader> page = new Page<ExcelHeader>(pageNo, pageSize);
        IPage<ExcelHeader> pageList = excelHeaderService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "Excel配置-分页列表查询", description = "Excel配置-分页列表查询")
    @GetMapping(value = "/listSys")
    @RequiresPermissions("system#excelHeader:listSys")
    public Result<?> querySysPageList(ExcelHeader excelHeader,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        // Same query as /list, but the account is fixed to "100000" instead of the current tenant.
        queryWrapper.eq("els_account", "100000");

        Page<ExcelHeader> page = new Page<ExcelHeader>(pageNo, pageSize);
        IPage<ExcelHeader> pageList = excelHeaderService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "Excel配置-获取配置", description = "Excel配置-获取配置")
    @GetMapping("/getConfig/{excelCode}")
    @RequiresPermissions("system#excelHeader:queryById")
    public Result<?> getConfig(@PathVariable("excelCode") String excelCode) {
        // The service resolves the configuration by its code rather than by id, and the result is
        // returned as is.
        ExcelHeaderVO excelHeaderVO = this.excelHeaderService.getExcelConfig(excelCode);
        return Result.ok(excelHeaderVO);
    }

    @PostMapping(value = "/previewExcelData/{excelCode}")
    @RequiresPermissions("system#excelHeader:importPreviewExcelData")
    public Result<?> previewExcelData(HttpServletRequest request,
                                      @PathVariable("excelCode") String excelCode) {
        // The cast requires a multipart request; a plain request fails here with
        // ClassCastException before any file is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        Map<String, Object> data = new HashMap<>(16);
        // Every iteration writes the same two keys, so with several files only the last file
        // iterated supplies dataKey and dataList; with no files the map stays empty.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            //读取excel数据
            String dataKey = EXCEL_DATA_KEY_PREFIX + UUID.fastUUID().toString();
            // A new key is made per file and passed to the service with the file; the client needs
            // it later for importPreviewExcelData or importExcelPreviewDataInteractive.
            List dataList = this.excelHeaderService.previewExcel(dataKey, excelCode, file);
            data.put("dataKey", dataKey);
            data.put("dataList", dataList);
        }
        return Result.ok(data);
    }

    @PostMapping(value = "/importPreviewExcelData/{excelCode}/{dataKey}")
    @RequiresPermissions("system#excelHeader:importExcelData")
    public Result<?> importPreviewExcelData(@PathVariable("excelCode") String excelCode,
                                            @PathVariable("dataKey") String dataKey,
                                            @RequestBody Map<String, Object> otherRequestParam) {
        // Imports the data previously registered under dataKey by previewExcelData, with extra
        // parameters taken from the JSON body.
        Map<String, Object> result = this.excelHeaderService.importPreviewExcelData(dataKey, excelCode, otherRequestParam);
        String msg = "";
        // An errorId key in the service result signals a partial import, and the message switches
        // from plain success to one asking the user to download the failed rows.
        if (result.containsKey("errorId")) {
            msg = I18nUtil.translate("i18n_alert_xzWFuNLRIHWFVJcIKmA_ea6b0b5c", "部分数据导入成功，异常数据请自行下载查看！");
        } else {
            msg = I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功");
        }
        return Result.ok(msg, result);
    }

    /*--------------------------------主表处理-begin-------------------------------------*/
    @SrmValidated
    @AutoLog(value = "Excel配置-添加", operateType = 2)
    @Operation(summary = "Excel配置-添加", description = "Excel配置-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#excelHeader:add")
    public Result<?> add(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        // copyProperties copies same-named properties only; the detail list is not part of the
        // entity and is passed to saveMain separately.
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);

        //1.校验
        Assert.isNotBlank(excelHeader.getExcelCode(), I18nUtil.translate("i18n_title_pleaseInputTemplateCode", "请输入模板编码"));
        // All four required fields are checked in this order before saveMain is reached, each with
        // its own translated message.
        Assert.isNotBlank(excelHeader.getExcelName(), I18nUtil.translate("i18n_title_enterATemplateName", "请输入模板名称"));
        Assert.isNotBlank(excelHeader.getImplBean(), I18nUtil.translate("i18n_title_pleaseEnterImplementClass", "请输入实现类！"));
        Assert.isNotBlank(excelHeader.getTemplateType(), I18nUtil.translate("i18n_title_inputTemplateType", "请输入模板类型"));

        //2.调用保存方法
        excelHeaderService.saveMain(excelHeader, excelHeaderPage.getExcelDetailList());
        // Returns the header entity given to saveMain, not the VO, so detail rows are not echoed
        // back.
        return Result.ok(excelHeader);
    }

    @SrmValidated
    @AutoLog(value = "Excel配置-编辑", operateType = 3)
    @Operation(summary = "Excel配置-编辑", description = "Excel配置-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#excelHeader:edit")
    public Result<?> edit(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        // Same property copy and same four checks as add, so both endpoints share one rule for
        // required fields.
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);
        // 1.校验
        Assert.isNotBlank(excelHeader.getExcelCode(), I18nUtil.translate("i18n_title_pleaseInputTemplateCode", "请输入模板编码"));
        Assert.isNotBlank(excelHeader.getExcelName(), I18nUtil.translate("i18n_title_enterATemplateName", "请输入模板名称"));
        Assert.isNotBlank(excelHeader.getImplBean(), I18nUtil.translate("i18n_title_pleaseEnterImplementClass", "请输入实现类"));
        Assert.isNotBlank(excelHeader.getTemplateType(), I18nUtil.translate("i18n_title_inputTemplateType", "请输入模板类型"));

        //2.调用更新方法
        excelHeaderService.updateMain(excelHeader, excelHeaderPage.getExcelDetailList());

        // The id comes from the request body, and the response is rebuilt through queryById, so it
        // reflects the stored header and details after the update.
        String id = excelHeader.getId();
        return queryById(id);
    }

    @AutoLog(value = "将100000号的Excel配置添加到企业级-添加", operateType = 2)
    @Operation(summary = "将100000号的Excel配置添加到企业级-添加", description = "将100000号的Excel配置添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    @RequiresPermissions("system#excelHeader:addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id) {
        //调用方法
        excelHeaderService.addToEnterprise(id);
        // The data payload is the constant 2, regardless of what the service did.
        return Result.ok(Integer.valueOf(2));
    }


    @AutoLog(value = "Excel配置-通过id删除", operateType = 4)
    @Operation(summary = "Excel配置-通过id删除", description = "Excel配置-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#excelHeader:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        excelHeaderService.delMain(id);
        // The code 4 passed here matches the delete operateType in the log annotation, as
        // deleteBatch does.
        return commonSuccessResult(4);
    }

    @AutoLog(value = "Excel配置-刷新国际化标签", operateType = 2)
    @Operation(summary = "Excel配置-刷新国际化标签", description = "Excel配置-刷新国际化标签")
    @GetMapping(value = "/refreshExcelI18n")
    public Result<?> refreshExcelI18n() {
        this.excelHeaderService.refreshExcelI18n();
        // Uses code 2, the same value as the operateType in this endpoint's log annotation.
        return commonSuccessResult(2);
    }

    @AutoLog(value = "Excel配置-批量删除", operateType = 4)
    @Operation(summary = "Excel配置-批量删除", description = "Excel配置-批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#excelHeader:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string: "a,b,c" becomes [a, b, c]; String.split drops
        // trailing empty parts ("a,b," gives [a, b]) but keeps inner ones ("a,,b" gives [a, "",
        // b]).
        this.excelHeaderService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    @Operation(summary = "Excel配置-通过id查询", description = "Excel配置-通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#excelHeader:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no header has this id, getById yields null and Spring's BeanUtils.copyProperties
        // rejects a null source with IllegalArgumentException.
        ExcelHeader excelHeader = excelHeaderService.getById(id);
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);
        // Details are loaded by the header id in a separate query and attached to the VO, so
        // header and details come from two reads.
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return Result.ok(excelHeaderVO);
    }

    @Operation(summary = "Excel配置-通过Excel配置id查询Excel配置明细", description = "Excel配置-通过Excel配置id查询Excel配置明细")
    @GetMapping(value = "/queryExcelDetailByMainId")
    @RequiresPermissions("system#excelHeader:queryById")
    public Result<?> queryExcelDetailListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the detail rows, without the header, for clients that already have it.
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        return Result.ok(excelDetailList);
    }

    /**
     * 导出模板excel
     */
    @AutoLog(value = "Excel配置-下载模板", operateType = 6)
    @GetMapping(value = "/downloadTemplate")
    @RequiresPermissions("system#excelHeader:downloadTemplate")
    public void downloadTemplate(HttpServletResponse res,ExcelHeader excelHeader) {
        // Only excelCode is taken from the bound header; the service writes the template straight
        // to the response, so this method returns nothing itself.
        excelHeaderService.getTemplate(res,excelHeader.getExcelCode());
    }

    @AutoLog(value = "Excel配置-通过excel模板导入数据", operateType = 5)
    @PostMapping(value = "/importExcelData/{excelCode}")
    @RequiresPermissions("system#excelHeader:importExcelData")
    public Result<?> importExcelData(HttpServletRequest request,
                                     @PathVariable("excelCode") String excelCode,
                                     @RequestParam Map<String, Object> otherRequestParam) {
        // Like previewExcelData, a non-multipart request fails at this cast.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Despite its name this list holds one result map per uploaded file, in iteration order;
        // with no files an empty list is returned.
        List<Map<String, Object>> ids = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            // Here the extra parameters come from query or form parameters, not a JSON body as in
            // importPreviewExcelData.
            Map<String, Object> errorMap = excelHeaderService.importExcel(excelCode, file,otherRequestParam);
            ids.add(errorMap);
        }
        return Result.ok(ids);
    }

    @AutoLog(value = "Excel配置-导入后端数据交互", operateType = 5)
    @PostMapping(value = "/importExcelDataInteractive/{excelCode}")
    @RequiresPermissions("system#excelHeader:importExcelData")
    public Result<?> importExcelDataInteractive(HttpServletRequest request,
                                                @PathVariable("excelCode") String excelCode) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // One check result per uploaded file, collected in iteration order.
        List<ExcelImportCheckDTO> result = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            ExcelImportCheckDTO checkDTO = excelHeaderService.importExcelDataInteractive(excelCode, file);
            result.add(checkDTO);
        }
        return Result.ok(result);
    }

    @AutoLog(value = "Excel配置-导入后端数据交互", operateType = 5)
    @PostMapping(value = "/importExcelPreviewDataInteractive/{excelCode}/{dataKey}")
    @RequiresPermissions("system#excelHeader:importExcelData")
    public Result<?> importExcelPreviewDataInteractive(@PathVariable("excelCode") String excelCode,@PathVariable("dataKey") String dataKey){
        // No file is read here; the service works from the dataKey returned earlier by
        // previewExcelData for this excelCode.
        ExcelImportCheckDTO checkDTO = excelHeaderService.importExcelPreviewDataInteractive(dataKey, excelCode);
        return Result.ok(checkDTO);
    }
}

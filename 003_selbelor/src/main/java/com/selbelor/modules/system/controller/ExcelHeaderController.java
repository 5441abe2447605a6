/*
 * Serves REST endpoints under /base/excelHeader that manage Excel templates, each a header record
 * plus a list of ExcelDetail rows, and run the uploads and downloads built on them. List and
 * export endpoints build a query from the request parameters, then pin els_account to the current
 * tenant, or to the fixed account 100000 for listSys. Add, edit and import copy an ExcelHeaderVO
 * into an ExcelHeader and hand its detail list to the service beside it. Uploads work either in
 * two steps, where previewExcelData returns a generated dataKey that importPreviewExcelData must
 * later be called with, or directly through importExcelData. All parsing and persistence happen in
 * ExcelHeaderService and ExcelDetailService.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.lang.UUID;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.excel.poi.excel.ExcelImportUtil;
import com.selbelor.common.excel.poi.excel.entity.ExportParams;
import com.selbelor.common.excel.poi.excel.entity.ImportParams;
import com.selbelor.common.excel.poi.excel.view.ELSEntityExcelView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.service.ExcelDetailService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
import org.springframework.web.servlet.ModelAndView;

/**
 *  Excel配置表Controller
 */
@RestController
@RequestMapping("/base/excelHeader")
@Api(tags = "Excel配置")
public class ExcelHeaderController extends BaseController<ExcelHeader, ExcelHeaderService> {

    /**
     * Used only by importExcel, to log the full stack trace of a failed import before its message
     * goes back to the caller.
     */
    private static final Logger log = LoggerFactory.getLogger(ExcelHeaderController.class);
    
    /**
     * Holds header rows and runs the template logic: preview, import, template download and
     * copying to the enterprise level.
     */
    @Autowired
    private ExcelHeaderService excelHeaderService;
    /**
     * Read-only here: it loads the detail rows of a header by its id in queryById,
     * queryExcelDetailListByMainId and exportXls.
     */
    @Autowired
    private ExcelDetailService excelDetailService;
    /**
     * A preview key is this prefix plus a random UUID, for example "excel_data_key_" followed by a
     * 36-character UUID string. The client must send the same key back to importPreviewExcelData.
     */
    private final String EXCEL_DATA_KEY_PREFIX = "excel_data_key_";

    /**
     * 分页列表查询
     *
     * @param excelHeader
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "Excel配置(企业级)-分页列表查询", operateType = 1)
    @ApiOperation(value = "Excel配置-分页列表查询", notes = "Excel配置-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ExcelHeader excelHeader,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generator builds its conditions from the bound entity and the raw parameter map, so
        // any filter the client sends ends up here.
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        // The tenant condition is added after the generated ones and joined to them with AND, so
        // every page is limited to the caller's account whatever else the request asks for.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The page is 1-based with a default size of 10; for example pageNo=3 and pageSize=10
        // return rows 21 to 30 of the filtered set.
        Page<ExcelHeader> page = new Page<>(pageNo, pageSize);
        IPage<ExcelHeader> pageList = excelHeaderService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param excelHeader
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "Excel配置(平台级)-分页列表查询", operateType = 1)
    @ApiOperation(value = "Excel配置-分页列表查询", notes = "Excel配置-分页列表查询")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(ExcelHeader excelHeader,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        // Same query as queryPageList, but the account is the fixed value 100000 rather than the
        // current tenant, so every caller sees the same set of rows.
        queryWrapper.eq("els_account", "100000");
        Page<ExcelHeader> page = new Page<>(pageNo, pageSize);
        IPage<ExcelHeader> pageList = excelHeaderService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取配置
     *
     * @param excelCode
     * @return
     */
    @AutoLog(value = "Excel配置-获取配置", operateType = 1)
    @ApiOperation(value = "Excel配置-获取配置", notes = "Excel配置-获取配置")
    @GetMapping(value = "/getConfig/{excelCode}")
    public Result<?> getConfig(@PathVariable("excelCode") String excelCode) {
        // Looks the template up by its code alone; nothing here passes a tenant, so any account
        // scoping must happen inside getExcelConfig.
        ExcelHeaderVO excelHeaderVO = excelHeaderService.getExcelConfig(excelCode);
        return Result.ok(excelHeaderVO);
    }

    /**
     * 根据ExcelCode获取配置
     *
     * @param request
     * @param excelCode
     * @return
     */
    @AutoLog(value = "Excel配置-根据ExcelCode获取配置", operateType = 1)
    @PostMapping(value = "/previewExcelData/{excelCode}")
    public Result<?> previewExcelData(HttpServletRequest request, @PathVariable("excelCode") String excelCode) {
        // The cast assumes a multipart request; any other request fails here with a
        // ClassCastException before a file is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // With no files the loop does nothing, and the response is an empty map with no dataKey.
        Map<String, Object> data = new HashMap<>(16);
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            // A fresh key is drawn for each file, but the map keys "dataKey" and "dataList" are
            // fixed, so with several files each one overwrites the last and the response holds
            // only the final file's key and rows.
            String dataKey = EXCEL_DATA_KEY_PREFIX + UUID.fastUUID().toString();
            // The service parses the file using the template for excelCode and returns the parsed
            // rows, and it receives the key so that the later import can find this upload again.
            List dataList = excelHeaderService.previewExcel(dataKey, excelCode, file);
            data.put("dataKey", dataKey);
            data.put("dataList", dataList);
        }
        return Result.ok(data);
    }

    /**
     * 根据ExcelCode和dataKey获取配置
     *
     * @param excelCode
     * @param dataKey
     * @return
     */
    @AutoLog(value = "Excel配置-根据ExcelCode和dataKey获取配置", operateType = 1)
    @PostMapping(value = "/importPreviewExcelData/{excelCode}/{dataKey}")
    public Result<?> importPreviewExcelData(@PathVariable("excelCode") String excelCode, @PathVariable("dataKey") String dataKey) {
        // Uses the key returned by previewExcelData together with the same template code; the rows
        // are not uploaded a second time.
        excelHeaderService.importPreviewExcelData(dataKey, excelCode);
        return commonSuccessResult(2);
    }

    /**
     * 添加
     *
     * @param excelHeaderPage
     * @return
     */
    @AutoLog(value = "Excel配置-添加", operateType = 2)
    @ApiOperation(value = "Excel配置-添加", notes = "Excel配置-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);
        // The checks run on the copied entity, so they test the properties BeanUtils carried over
        // from the VO; a blank code, name, implementation bean or template type stops the save
        // with the message shown.
        Assert.isNotBlank(excelHeader.getExcelCode(),"请输入模板编码!");
        Assert.isNotBlank(excelHeader.getExcelName(),"请输入模板名称!");
        Assert.isNotBlank(excelHeader.getImplBean(),"请输入实现类!");
        Assert.isNotBlank(excelHeader.getTemplateType(),"请选择模板类型!");
        // The detail list is taken from the VO and passed next to the header, and saveMain stores
        // the two together.
        excelHeaderService.saveMain(excelHeader, excelHeaderPage.getExcelDetailList());
        // The saved entity is returned, with whatever fields saveMain set on it during the save.
        return Result.ok(excelHeader);
    }

    /**
     * 编辑
     *
     * @param excelHeaderPage
     * @return
     */
    @AutoLog(value = "Excel配置-编辑", operateType = 3)
    @ApiOperation(value = "Excel配置-编辑", notes = "Excel配置-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);
        // Same four checks as add, so an edit cannot clear a field that add requires.
        Assert.isNotBlank(excelHeader.getExcelCode(),"请输入模板编码!");
        Assert.isNotBlank(excelHeader.getExcelName(),"请输入模板名称!");
        Assert.isNotBlank(excelHeader.getImplBean(),"请输入实现类!");
        Assert.isNotBlank(excelHeader.getTemplateType(),"请选择模板类型!");
        excelHeaderService.updateMain(excelHeader, excelHeaderPage.getExcelDetailList());
        return commonSuccessResult(3);
    }

    /**
     * 将100000号的Excel配置添加到企业级-添加
     *
     * @param id
     * @return
     */
    @AutoLog(value = "将100000号的Excel配置添加到企业级-添加", operateType = 2)
    @ApiOperation(value = "将100000号的Excel配置添加到企业级-添加", notes = "将100000号的Excel配置添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id) {
        // Takes the id of a header of account 100000; the copying itself happens inside the
        // service.
        excelHeaderService.addToEnterprise(id);
        return Result.ok(2);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "Excel配置-通过id删除", operateType = 4)
    @ApiOperation(value = "Excel配置-通过id删除", notes = "Excel配置-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        excelHeaderService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "Excel配置-批量删除", operateType = 4)
    @ApiOperation(value = "Excel配置-批量删除", notes = "Excel配置-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The comma split keeps inner empty parts and drops trailing ones: "a,,b" gives
        // ["a","","b"], and "a,b," gives ["a","b"].
        excelHeaderService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "Excel配置-通过id查询", operateType = 1)
    @ApiOperation(value = "Excel配置-通过id查询", notes = "Excel配置-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id must exist, because Spring's copyProperties rejects a null source and throws.
        ExcelHeader excelHeader = excelHeaderService.getById(id);
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);
        // Details are read by the header id from the request rather than from the loaded entity;
        // the two are the same value here.
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return Result.ok(excelHeaderVO);
    }

    /**
     * 通过id查询Excel配置明细
     *
     * @param id
     * @return
     */
    @AutoLog(value = "Excel配置-通过Excel配置id查询Excel配置明细", operateType = 1)
    @ApiOperation(value = "Excel配置-通过Excel配置id查询Excel配置明细", notes = "Excel配置-通过Excel配置id查询Excel配置明细")
    @GetMapping(value = "/queryExcelDetailByMainId")
    public Result<?> queryExcelDetailListByMainId(@RequestParam(name = "id") String id) {
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        return Result.ok(excelDetailList);
    }

    @AutoLog(value = "Excel配置-下载模板", operateType = 6)
    @GetMapping(value = "/downloadTemplate")
    public void downloadTemplate(HttpServletResponse res,ExcelHeader excelHeader) {
        // Only the excelCode of the bound entity is used; the service writes the template straight
        // to the response, so this method returns nothing.
        excelHeaderService.getTemplate(res, excelHeader.getExcelCode());
    }

    @AutoLog(value = "Excel配置-通过excel模板导入数据", operateType = 5)
    @PostMapping(value = "/importExcelData/{excelCode}")
    public Result<?> importExcelData(HttpServletRequest request,@PathVariable("excelCode") String excelCode) {
        // Unlike previewExcelData, no key is made: each uploaded file is imported at once using
        // the template for excelCode.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            excelHeaderService.importExcel(excelCode, file);
        }
        return commonSuccessResult(2);
    }


    /**
     * 导出excel
     *
     * @param request
     * @param excelHeader
     */
    @AutoLog(value = "Excel配置-导出Excel", operateType = 6)
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ExcelHeader excelHeader) {
        // The export uses the same filters and tenant condition as queryPageList but without
        // paging, so it returns every matching header.
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, request.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        LoginUser sysUser = SysUtil.getLoginUser();
        List<ExcelHeaderVO> pageList = new ArrayList<ExcelHeaderVO>();
        // Detail rows are loaded with one extra query per header, so a large export makes that
        // many extra queries.
        List<ExcelHeader> excelHeaderList = excelHeaderService.list(queryWrapper);
        for (ExcelHeader temp : excelHeaderList) {
            ExcelHeaderVO vo = new ExcelHeaderVO();
            BeanUtils.copyProperties(temp, vo);
            List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(temp.getId());
            vo.setExcelDetailList(excelDetailList);
            pageList.add(vo);
        }
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "Excel配置");
        mv.addObject("entity", ExcelHeaderVO.class);
        // The title and sheet name are fixed, and the caller's real name goes into the second
        // title line. defineColumnCode is passed from the request unchanged, so a missing
        // parameter arrives as null.
        mv.addObject("params", new ExportParams("Excel配置数据", "导出人:" + sysUser.getRealname(),
                "Excel配置", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        return mv;
    }

    /**
     * 导入excel
     *
     * @param request
     * @param response
     */
    @AutoLog(value = "Excel配置-导入Excel", operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            ImportParams params = new ImportParams();
            // The sheet must begin with two title rows and one header row, matching the layout
            // that exportXls writes, so a file exported here can be imported back.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<ExcelHeaderVO> list = ExcelImportUtil.importExcel(file.getInputStream(), ExcelHeaderVO.class, params);
                for (ExcelHeaderVO page : list) {
                    ExcelHeader po = new ExcelHeader();
                    BeanUtils.copyProperties(page, po);
                    // Each row is saved as a new header with its details through saveMain; unlike
                    // add, none of the four required fields is checked first.
                    excelHeaderService.saveMain(po, page.getExcelDetailList());
                }
                // The return inside the loop means only the first uploaded file is read, whether
                // it succeeds or fails.
                return Result.ok("文件导入成功！数据行数:" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(),e);
                // Any failure is caught and returned as an error Result with its message, not
                // thrown to the framework.
                return Result.error("文件导入失败:" + e.getMessage());
            } finally {
                try {
                    file.getInputStream().close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when the request carries no file at all.
        return Result.error("文件导入失败！");
    }


}

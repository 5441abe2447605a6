/*
 * REST endpoints under /system/excelHeader that manage Excel template configurations, each a
 * header record with a list of detail rows, and run imports and exports against them. Listing and
 * export build a MyBatis-Plus QueryWrapper from the request and add an els_account filter. Create
 * and edit copy the VO into an ExcelHeader, check the required fields, then give the header and
 * its detail list to the service together. Uploads follow one of two paths: a direct import per
 * file, or a preview that hands the client a dataKey, which it sends back to
 * importPreviewExcelData or importExcelPreviewDataInteractive to finish. getImplBean lists the
 * AbstractExcelHandler bean names a template can choose as its implBean.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.UUID;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AssertUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.service.AbstractExcelHandler;
import com.selbelor.modules.system.service.ExcelDetailService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: Excel配置
 */
@RestController
@RequestMapping("/system/excelHeader")
@Api(tags = "Excel配置")
public class ExcelHeaderController extends BaseController<ExcelHeader, ExcelHeaderService> {
    /**
     * Used only when importExcel catches a failure, so the stack trace is logged before the error
     * result is returned.
     */
    private final static Logger log = LoggerFactory.getLogger(ExcelHeaderController.class);
    /**
     * Main service for all header work: paging, saving header and details together, template
     * download and every import path.
     */
    @Autowired
    private ExcelHeaderService excelHeaderService;
    /**
     * Loads a header's detail rows by the header id. queryById, queryExcelDetailListByMainId and
     * exportXls all fetch details this way rather than through the header service.
     */
    @Autowired
    private ExcelDetailService excelDetailService;

    /**
     * Start of every preview key. previewExcelData adds a fresh UUID after it, and the client must
     * send the same full key back to the preview-import endpoints.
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
    @ApiOperation(value = "Excel配置-分页列表查询", notes = "Excel配置-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ExcelHeader excelHeader,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds conditions from the bound ExcelHeader fields and the raw request parameters. The
        // tenant condition below is ANDed on afterwards, so no request parameter can widen the
        // result beyond the current tenant's rows.
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo starts at 1 and defaults to 1, with 10 rows per page, for example
        // pageNo=2&pageSize=10 returns rows 11 to 20.
        Page<ExcelHeader> page = new Page<ExcelHeader>(pageNo, pageSize);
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
    @ApiOperation(value = "Excel配置-分页列表查询", notes = "Excel配置-分页列表查询")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(ExcelHeader excelHeader,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, req.getParameterMap());
        // Same query as queryPageList, but fixed to the els_account value 100000 instead of the
        // current tenant. addToEnterprise takes the id of one of these rows.
        queryWrapper.eq("els_account", "100000");
        Page<ExcelHeader> page = new Page<ExcelHeader>(pageNo, pageSize);
        IPage<ExcelHeader> pageList = excelHeaderService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "Excel配置-查找实现类",logType = 2,operateType = 1)
    @ApiOperation(value = "Excel配置-查找实现类", notes = "Excel配置-查找实现类")
    @GetMapping(value = "/getImplBean")
    public Result<?> getImplBean() {
        // Map keys from getBeansOfType are bean names, so every registered AbstractExcelHandler
        // subclass shows up once under its bean name. If none exist, an empty list is returned.
        Set<String> implList = SpringContextUtils.getApplicationContext().getBeansOfType(AbstractExcelHandler.class).keySet();
        List<DictModel> itemList = new ArrayList<>(16);
        for (String bean : implList) {
            // The bean name serves as both label and value, so whatever the client picks can be
            // stored unchanged as the template's implBean.
            DictModel dictItem = new DictModel();
            dictItem.setText(bean);
            dictItem.setValue(bean);
            itemList.add(dictItem);
        }
        return Result.ok(itemList);
    }

    @ApiOperation(value = "Excel配置-获取配置", notes = "Excel配置-获取配置")
    @GetMapping(value = "/getConfig/{excelCode}")
    public Result<?> getConfig(@PathVariable("excelCode") String excelCode) {
        // Looks the configuration up by its code, not its id, and wraps whatever the service
        // returns without any check.
        ExcelHeaderVO excelHeaderVO = excelHeaderService.getExcelConfig(excelCode);
        return Result.ok(excelHeaderVO);
    }

    @PostMapping(value = "/previewExcelData/{excelCode}")
    public Result<?> previewExcelData(HttpServletRequest request, @PathVariable("excelCode") String excelCode) {
        // The cast requires a multipart request. A plain POST fails here with a ClassCastException
        // before any file is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        Map<String, Object> data = new HashMap<>(16);
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            // A new random key for each uploaded file. The service keeps the parsed rows under
            // this key so a later import call can find them.
            String dataKey = EXCEL_DATA_KEY_PREFIX + UUID.fastUUID().toString();
            List dataList = excelHeaderService.previewExcel(dataKey, excelCode, file);
            data.put("dataKey", dataKey);
            data.put("dataList", dataList);
        }
        return Result.ok(data);
    }

    @AutoLog(value = "导入",logType = 2,operateType = 1)
    @PostMapping(value = "/importPreviewExcelData/{excelCode}/{dataKey}")
    public Result<?> importPreviewExcelData(@PathVariable("excelCode") String excelCode,
                                            @PathVariable("dataKey") String dataKey,
                                            @RequestBody Map<String, Object> otherRequestParam) {
        // The service's result map decides the message. An errorId entry means some rows failed,
        // and the whole map goes back to the client either way.
        Map<String, Object> result = excelHeaderService.importPreviewExcelData(dataKey, excelCode, otherRequestParam);
        String msg = "";
        if (result.containsKey("errorId")) {
            // Partial success: the valid rows were imported, and the message tells the user to
            // download the failed rows using the returned errorId.
            msg = I18nUtil.translate("i18n_alert_xzWFuNLRWIHWFVJcIKmAW_ea6b0b5c","部分数据导入成功，异常数据请自行下载查看！");
        } else {
            msg = I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功");
        }
        return Result.ok(msg, result);
    }

    /**
     * 添加
     *
     * @param excelHeaderPage
     * @return
     */
    @AutoLog(value = "Excel配置-添加",logType = 2,operateType = 2)
    @ApiOperation(value = "Excel配置-添加", notes = "Excel配置-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#excelHeader:add")
    public Result<?> add(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        // Copies the matching properties of the VO into a fresh entity. The detail list is not
        // copied here; it is passed to saveMain separately.
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);
        // Template code, name, implementation bean and template type are checked in that order.
        // The first blank one stops the request with its translated message, so nothing is saved.
        AssertUtil.isNotBlank(excelHeader.getExcelCode(), I18nUtil.translate("i18n_title_pleaseInputTemplateCode", "请输入模板编码!"));
        AssertUtil.isNotBlank(excelHeader.getExcelName(), I18nUtil.translate("i18n_title_enterATemplateName", "请输入模板名称!"));
        AssertUtil.isNotBlank(excelHeader.getImplBean(), I18nUtil.translate("i18n_title_pleaseEnterImplementClass", "请输入实现类!"));
        AssertUtil.isNotBlank(excelHeader.getTemplateType(), I18nUtil.translate("i18n_title_selectContractTemplateType", "请选择模板类型!"));
        excelHeaderService.saveMain(excelHeader, excelHeaderPage.getExcelDetailList());
        // Returns the header object that was passed to saveMain. Edit and delete return only a
        // generic success result.
        return Result.ok(excelHeader);
    }

    /**
     * 编辑
     *
     * @param excelHeaderPage
     * @return
     */
    @AutoLog(value = "Excel配置-编辑",logType = 2,operateType = 3)
    @ApiOperation(value = "Excel配置-编辑", notes = "Excel配置-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#excelHeader:edit")
    public Result<?> edit(@RequestBody ExcelHeaderVO excelHeaderPage) {
        ExcelHeader excelHeader = new ExcelHeader();
        // Same copy and same four required-field checks as add, so an edit cannot clear any of
        // them.
        BeanUtils.copyProperties(excelHeaderPage, excelHeader);
        AssertUtil.isNotBlank(excelHeader.getExcelCode(), I18nUtil.translate("i18n_title_pleaseInputTemplateCode", "请输入模板编码!"));
        AssertUtil.isNotBlank(excelHeader.getExcelName(), I18nUtil.translate("i18n_title_enterATemplateName", "请输入模板名称!"));
        AssertUtil.isNotBlank(excelHeader.getImplBean(), I18nUtil.translate("i18n_title_pleaseEnterImplementClass", "请输入实现类!"));
        AssertUtil.isNotBlank(excelHeader.getTemplateType(), I18nUtil.translate("i18n_title_selectContractTemplateType", "请选择模板类型!"));
        excelHeaderService.updateMain(excelHeader, excelHeaderPage.getExcelDetailList());
        // The 3 matches this method's AutoLog operateType of 3 for edit.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "Excel配置-通过id删除",logType = 2,operateType = 4)
    @ApiOperation(value = "Excel配置-通过id删除", notes = "Excel配置-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#excelHeader:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain takes a single header id and returns nothing; the result is always the generic
        // delete success (type 4).
        excelHeaderService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "Excel配置-批量删除",logType = 2,operateType = 4)
    @ApiOperation(value = "Excel配置-批量删除", notes = "Excel配置-批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#excelHeader:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits on commas with no trimming. For example "a,b," gives ["a","b"], because
        // String.split drops trailing empty strings, while "a,,b" keeps an empty id in the middle.
        this.excelHeaderService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "Excel配置-通过id查询", notes = "Excel配置-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The id must match an existing header, because its properties are copied into the VO
        // right below.
        ExcelHeader excelHeader = excelHeaderService.getById(id);
        //Excel配置
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);

        //Excel配置明细
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        // Details come from a separate query by the header id and are attached to the VO, so the
        // client gets one nested object.
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return Result.ok(excelHeaderVO);

    }

    /**
     * 通过Excel配置id查询Excel配置明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "Excel配置-通过Excel配置id查询Excel配置明细", notes = "Excel配置-通过Excel配置id查询Excel配置明细")
    @GetMapping(value = "/queryExcelDetailByMainId")
    public Result<?> queryExcelDetailListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the detail rows, which lets a client reload them without fetching the
        // header again.
        List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(id);
        return Result.ok(excelDetailList);
    }

    /**
     * 下载模板
     *
     * @param res
     * @param excelHeader
     */
    @AutoLog("Excel配置-下载模板")
    @GetMapping(value = "/downloadTemplate")
    public void downloadTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
        // Only excelCode is read from the bound parameters. The service writes the template file
        // directly to the response, which is why this method returns nothing.
        excelHeaderService.getTemplate(res, excelHeader.getExcelCode());
    }

    /**
     * 通过Excel模板导入数据
     *
     * @param request
     * @param excelCode
     * @return
     */
    @AutoLog(value = "Excel配置-通过excel模板导入数据",logType = 2,operateType = 5)
    @PostMapping(value = "/importExcelData/{excelCode}")
    public Result<?> importExcelData(HttpServletRequest request,
                                     @PathVariable("excelCode") String excelCode,
                                     @RequestParam Map<String, Object> otherRequestParam) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        //每个文件的导入错误信息
        List<Map<String, Object>> ids = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            // Here the extra parameters come from the query or form fields. importPreviewExcelData
            // reads them from a JSON body instead.
            Map<String, Object> errorMap = excelHeaderService.importExcel(excelCode, file, otherRequestParam);
            ids.add(errorMap);
        }
        return Result.ok(ids);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param excelHeader
     */
    @AutoLog(value = "Excel配置-导出Excel",logType = 2,operateType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("system#excelHeader:export")
    public ModelAndView exportXls(HttpServletRequest request, ExcelHeader excelHeader, @RequestBody SelectionsDto selectionsDto) {
        // The starting filter comes from the request parameters. It applies only when no rows were
        // selected.
        QueryWrapper<ExcelHeader> queryWrapper = QueryGenerator.initQueryWrapper(excelHeader, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        //过滤选中数据
        String[] ids = selectionsDto.getSelections();
        // If the client selected rows, only those ids are exported and the field filters are
        // ignored. For example selections ["1","2"] exports exactly those two rows of the current
        // tenant.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // clear() removes the generated conditions and ordering, so doMultiFieldsOrder
                // puts the sort order from the parameters back before the id IN condition is
                // added.
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, excelHeader);
                queryWrapper.in("id", selectionList);
            }
        }
        // Added after the optional clear(), so the tenant filter applies to both the selected-rows
        // export and the filtered export.
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // Step.2 获取导出数据
        List<ExcelHeaderVO> pageList = new ArrayList<ExcelHeaderVO>();
        // Runs one detail query for each exported header, so the number of queries grows with the
        // number of rows exported.
        List<ExcelHeader> excelHeaderList = excelHeaderService.list(queryWrapper);
        for (ExcelHeader temp : excelHeaderList) {
            ExcelHeaderVO vo = new ExcelHeaderVO();
            BeanUtils.copyProperties(temp, vo);
            List<ExcelDetail> excelDetailList = excelDetailService.selectByMainId(temp.getId());
            vo.setExcelDetailList(excelDetailList);
            pageList.add(vo);
        }

        // Step.3 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "Excel配置");
        mv.addObject("entity", ExcelHeaderVO.class);
        // Title, a second title line with the exporting user's real name, the sheet name, and the
        // defineColumnCode request parameter, which may be null if it was not sent.
        mv.addObject("params", new ExportParams("Excel配置数据", "导出人:" + sysUser.getRealname(), "Excel配置", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        return mv;
    }

    /**
     * 通过excel导入数据
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "Excel配置-导入Excel",logType = 2,operateType = 5)
    @PostMapping(value = "/importExcel")
    @RequiresPermissions("system#excelHeader:import")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // The sheet must have two title rows above one header row, so the data is read from
            // the fourth row onward.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<ExcelHeaderVO> list = ExcelImportUtil.importExcel(file.getInputStream(), ExcelHeaderVO.class, params);
                for (ExcelHeaderVO page : list) {
                    ExcelHeader po = new ExcelHeader();
                    BeanUtils.copyProperties(page, po);
                    // Each imported VO is saved through saveMain with its own detail list, just as
                    // add saves one.
                    excelHeaderService.saveMain(po, page.getExcelDetailList());
                }
                // The ${0} placeholder is filled with the number of rows read. For example, 5 rows
                // gives "数据行数:5".
                return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc", "文件导入成功！数据行数:${0}", String.valueOf(list.size())));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // The exception message is appended to the translated failure prefix and sent back
                // to the client.
                return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败:") + e.getMessage());
            } finally {
                try {
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request has no files, because each file iteration returns from
        // inside the try or the catch.
        return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败!"));
    }

    @ApiOperation(value = "将100000号的Excel配置添加到企业级-添加", notes = "将100000号的Excel配置添加到企业级-添加")
    @RequiresPermissions("system#excelHeader:addToEnterprise")
    @GetMapping(value = "/addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam(value = "id") String id) {
        // The id refers to a configuration listed by querySysPageList. The service copies it into
        // the enterprise level, and the constant 2 is returned as the result data.
        excelHeaderService.addToEnterprise(id);
        return Result.ok(2);
    }

    @AutoLog(value = "Excel配置-导入后端数据交互", operateType = 5)
    @PostMapping(value = "/importExcelDataInteractive/{excelCode}")
    public Result<?> importExcelDataInteractive(HttpServletRequest request, @PathVariable("excelCode") String excelCode) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<ExcelImportCheckDTO> result = new ArrayList<>();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            // Each file gets its own check DTO from the service. The list keeps the file map's
            // iteration order.
            ExcelImportCheckDTO checkDTO = excelHeaderService.importExcelDataInteractive(excelCode, file);
            result.add(checkDTO);
        }
        return Result.ok(result);
    }

    @AutoLog(value = "Excel配置-导入后端数据交互", operateType = 5)
    @PostMapping(value = "/importExcelPreviewDataInteractive/{excelCode}/{dataKey}")
    public Result<?> importExcelPreviewDataInteractive(@PathVariable("excelCode") String excelCode,
                                                       @PathVariable("dataKey") String dataKey) {
        // The dataKey must be one returned earlier by previewExcelData, since it identifies the
        // preview rows the service parsed.
        ExcelImportCheckDTO checkDTO = excelHeaderService.importExcelPreviewDataInteractive(dataKey, excelCode);
        return Result.ok(checkDTO);
    }

}

/*
 * Gives generic web controllers a shared base for one entity type T and its MyBatis-Plus service
 * S, mainly Excel export and import plus tenant and user lookups. Most export methods build a
 * QueryWrapper from the entity and the request's parameter map through QueryGenerator. They then
 * narrow it to selected ids and an optional row limit, run service.list, and put the rows into a
 * ModelAndView rendered by ELSEntityExcelView under the keys fileName, entity, params and data.
 * The module-specific exports split the title on underscores: the first part names the file and
 * sheet, and the second part is a code looked up in the current user's permission data, which sets
 * a permission flag to "0" when nothing is found. That check happens before the wrapper is built
 * and the list is run. The current user comes from the Shiro subject and the tenant from
 * TenantContext.
 */
package com.selbelor.common.system.base.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.excel.service.ExcelReportService;
import com.selbelor.common.system.query.QueryCondition;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.common.util.PermissionFlagUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * T is the entity exported or imported, and S is the service Spring injects to query and save it;
 * subclasses pass the concrete entity Class alongside because the type parameter is erased at
 * runtime.
 */
public class BaseController<T, S extends IService<T>> {

    /**
	 * slf4j日志
     */
    private static final Logger log = LoggerFactory.getLogger(BaseController.class);
	/**
	 * service 接口
	 */
    @Autowired
    protected S service;
    /**
     * Request parameter names for paging and their defaults, held as strings (page 1, 10 rows) so
     * they can be compared with or used in place of raw parameter values.
     */
    final protected String PAGE_NO="pageNo";
    final protected String PAGE_SIZE="pageSize";
    final protected String DEFAULT_PAGE_NO="1";
    final protected String DEFAULT_PAGE_SIZE="10";

    /**
     * Used only by the module-specific exports, to look up permission data keyed by the part of
     * the title after the first underscore.
     */
    @Autowired
    protected PermissionDataService permissionDataService;

    /**
     * The query combines the non-null fields of object with the request's parameters; the sheet's
     * exporter line uses the logged-in user's real name.
     */
    protected ModelAndView exportXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;
        this.exportSelectionsFilter(request, queryWrapper);
        // exportLimit is a request attribute, not a parameter, so it is set by server-side code
        // earlier in the request; the value 500 appends " limit 500" to the end of the SQL, and a
        // value that is not an Integer throws ClassCastException.
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        // Runs only after the selections filter and limit are applied, so the database returns
        // just the rows to export.
        List<T> exportList = service.list(queryWrapper);
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title);
        mv.addObject("entity", clazz);
        // defineColumnCode is passed on to ExportParams as is; a missing parameter gives null
        // there.
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title + "报表", "导出人:" + sysUser.getRealname(), title, defineColumn));
        mv.addObject("data", exportList);
        return mv;
    }
    /**
     * 导出请求体中勾选的记录；没有勾选时按查询条件导出
     */
    protected ModelAndView exportXls(HttpServletRequest request, T object, Class<T> clazz, String title, SelectionsDto selectionsDto) {
        // This overload takes the selected ids from the request body instead of the selections
        // parameter and applies no exportLimit.
        QueryWrapper<T> queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        // A null DTO, a null array or an empty array all leave the wrapper unchanged, so the whole
        // query result is exported.
        if (selectionsDto != null && selectionsDto.getSelections() != null && selectionsDto.getSelections().length > 0) {
            queryWrapper.in("id", Arrays.asList(selectionsDto.getSelections()));
        }
        // The principal may be null here; the exporter line then reads "导出人:" with an empty name.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title);
        mv.addObject("entity", clazz);
        mv.addObject("params", new ExportParams(title + "报表", "导出人:" + (sysUser == null ? "" : sysUser.getRealname()), title,
                request.getParameter("defineColumnCode")));
        mv.addObject("data", service.list(queryWrapper));
        return mv;
    }

    /**
     * 导出excel时处理选中的行数据
     * @param request
     * @param queryWrapper
     * @param <T>
     */
    protected <T> void exportSelectionsFilter(HttpServletRequest request, QueryWrapper<T> queryWrapper){
        // 若指定了选中的行（逗号分隔的id），则只按这些id导出

        String selections = request.getParameter("selections");
        // selections is a comma-separated id list; "3,7" becomes ["3","7"] and restricts the query
        // to those two ids.
        if(ConvertUtils.isNotEmpty(selections)){
            List<String> selectionList = Arrays.asList(selections.split(","));
            // Needed because a string of only commas, such as ",", splits to an empty array, and
            // an empty IN list would not be a usable filter.
            if(CollectionUtil.isNotEmpty(selectionList)){
                Map<String, String[]> parameterMap = request.getParameterMap();
                // QueryGenerator.doMultiFieldsOrder is called only when rows are selected, with
                // the same parameter map the wrapper was built from.
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, queryWrapper.getEntity());
                // Ids are compared as strings against the id column, on top of every condition
                // already in the wrapper.
                queryWrapper.in("id",selectionList);
            }
        }
    }


    /**
     * 导出excel时处理选中的行数据
     * @param request
     * @param pageList 从前端导出excel时带来的数据
     * @return
     */
    protected List<T> exportDataFilter(HttpServletRequest request, List<T> pageList){
        // Without a selections parameter the given list is returned unchanged, as the same list
        // object.
        List<T> exportList = pageList;
        String selections = request.getParameter("selections");
        if(ConvertUtils.isNotEmpty(selections)){
            List<String> selectionList = Arrays.asList(selections.split(","));
            // Filters in memory: an item is kept only if its id, read as a string through getId,
            // is in the list; items whose id cannot be read get null and are dropped, since split
            // never yields null.
            exportList = pageList.stream().filter(item-> selectionList.contains(getId(item))).collect(Collectors.toList());
        }
        return exportList;
    }

    /**
     * Exports a list the caller already holds, with no database query and no exportLimit; only the
     * selections parameter narrows it.
     */
    protected ModelAndView exportXls(HttpServletRequest request, List<T> pageList, Class<T> clazz,String title) {
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;
        List<T> exportList = null;
        String selections = request.getParameter("selections");

        // 过滤选中数据
        if(ConvertUtils.isNotEmpty(selections)){
            List<String> selectionList = Arrays.asList(selections.split(","));
            // Same in-memory filter as exportDataFilter; with selections "5" and rows with ids 4
            // and 5, only the row with id 5 is exported.
            exportList = pageList.stream().filter(item-> selectionList.contains(getId(item))).collect(Collectors.toList());
        }else{
            exportList = pageList;
        }
        String defineColumn = request.getParameter("defineColumnCode");
        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title);
        mv.addObject("entity", clazz);
        // The exporter line takes the real name from the principal read at the top of the method.
        mv.addObject("params", new ExportParams(title + "报表", "导出人:" + sysUser.getRealname(), title, defineColumn));
        mv.addObject("data", exportList);
        return mv;
    }
    /**
     * Reads the id bean property by reflection so it works for any T; a missing property, a getter
     * failure or a null id (whose toString throws) is printed and null is returned.
     */
    private String getId(T item) {
        String  id=null;
        try {
            id = PropertyUtils.getProperty(item, "id").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * The cast requires a multipart request, otherwise it throws ClassCastException.
     */
    protected Result<?> importExcel(HttpServletRequest request, HttpServletResponse response, Class<T> clazz) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Each branch of the try returns, so only the first uploaded file in the map is imported;
        // with no files the loop is skipped and the error at the end is returned.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            ImportParams params = new ImportParams();
            // The sheet is read as two title rows and one header row above the data rows.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                // The importer maps each data row to an instance of clazz using the import
                // parameters set above.
                List<T> list = ExcelImportUtil.importExcel(new BufferedInputStream(file.getInputStream()),clazz, params);
                // 批量插入数据
                long start = System.currentTimeMillis();
                // All parsed rows are saved in one batch call; the elapsed time is logged in
                // milliseconds and the row count goes into the success message.
                service.saveBatch(list);
                log.info("消耗时间" + (System.currentTimeMillis() - start) + "毫秒");
                return Result.ok("文件导入成功！数据行数：" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // Any exception, parsing or saving, is logged with its stack trace and its message
                // is sent back in the error result.
                return Result.error("文件导入失败:"+e.getMessage());
            } finally {
                try {
                    // Runs on both return paths; an IOException while closing is only printed, so
                    // the result already chosen stands.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Result.error("文件导入失败！");
    }

    /**
     * 导出excel PurchaseEnquiryHead
     *
     * @param request
     * @param object
     */
    protected ModelAndView exportPurchaseEnquiryHeadXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        // title has the form name_code; with "Report_abc" the file is named "Report" and
        // permission data is looked up for "abc".
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        // A title without an underscore skips the permission lookup and is used whole as the file
        // and sheet name.
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            // A null or empty result sets the flag to "0"; when data exists the flag is left as it
            // already was.
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        // Selections, limit and the rest of the export follow the same steps as the basic
        // exportXls overload.
        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // Only the part before the first underscore is shown; for "A_B_C" the name is "A" and the
        // permission code is "B".
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }

    /**
     * Same steps as exportPurchaseEnquiryHeadXls: permission check on the title code, query from
     * object and request, selections, limit, then the Excel view.
     */
    protected ModelAndView exportPurchaseMaterialRelationXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // File name, report heading and sheet name all come from the part of the title before the
        // first underscore.
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }

    /**
     * Same steps as the other module exports, plus an extra condition on the fbk1 column that
     * depends on the advanced-query conditions.
     */
    protected ModelAndView exportPurchaseInformationRecordsXls(HttpServletRequest request, T object, Class<T> clazz, String title) {

        // 高级查询中未指定 fbk1 = 2 时，导出默认排除 fbk1 = 2 的数据
        Boolean filterFbk1 = true;
        try{
            // A missing superQueryParams makes decode throw, and any decoding or JSON parsing
            // failure is swallowed by the empty catch, leaving the fbk1 filter on.
            String superQueryParams = URLDecoder.decode(request.getParameter("superQueryParams"), "UTF-8");
            List<QueryCondition> conditions = JSON.parseArray(superQueryParams, QueryCondition.class);

            for (QueryCondition rule : conditions) {
                // A condition counts only when its field code, logic symbol and value are all
                // non-empty.
                if (ConvertUtils.isNotEmpty(rule.getFieldCode()) && ConvertUtils.isNotEmpty(rule.getLogicSymbol()) && ConvertUtils.isNotEmpty(rule.getFieldValue())) {
                    Object queryValue = rule.getFieldValue();
                    // Date and datetime values are turned into Date objects, so such a value never
                    // equals the string "2" below.
                    if ("date".equals(rule.getFieldType())) {
                        queryValue = DateUtils.str2Date(rule.getFieldValue(), DateUtils.date_sdf.get());
                    } else if ("datetime".equals(rule.getFieldType())) {
                        queryValue = DateUtils.str2Date(rule.getFieldValue(), DateUtils.datetimeFormat.get());
                    }
                    // Only the field code and value are checked, not the logic symbol, so any
                    // condition on fbk1 with value "2" turns the filter off.
                    if(rule.getFieldCode().equals("fbk1") && queryValue.equals("2")){
                        filterFbk1 = false;
                    }
                }
            }
        }catch(Exception e){

        }
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        if (filterFbk1){
            // Without such a condition, rows with fbk1 equal to "2" are left out of the export.
            queryWrapper.ne("fbk1","2");
        }

        // The selections filter is added after the fbk1 condition, so selected rows with fbk1 "2"
        // are still dropped while the filter is on.
        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }

    /**
     * Same steps as exportPurchaseEnquiryHeadXls, for the supplier master data export.
     */
    protected ModelAndView exportSupplierMasterDataXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        // The permission flag, if set above, was set before this query ran.
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }

    /**
     * Same steps as exportPurchaseEnquiryHeadXls, for the reconciliation export.
     */
    protected ModelAndView exportPurchaseReconciliationXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }

    /**
     * Same steps as exportPurchaseEnquiryHeadXls, for the substitute enquiry export.
     */
    protected ModelAndView exportEnquirySubstituteHeadXls(HttpServletRequest request, T object, Class<T> clazz, String title) {
        LoginUser user  = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        if (title.split("_").length >1){
            List<PermissionData> dataList = permissionDataService.getPermissionDataList(user.getElsAccount(),user.getSubAccount(), title.split("_")[1]);
            if (dataList==null || dataList.size()<=0){
                PermissionFlagUtil.setPermissionFlag("0");
            }
        }
        // 创建封装好的 queryWrapper 对象
        QueryWrapper<T> queryWrapper = null;
        queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;

        this.exportSelectionsFilter(request, queryWrapper);
        if (null != request.getAttribute("exportLimit")) {
            queryWrapper.last(" limit " + (Integer) request.getAttribute("exportLimit"));
        }
        List<T> exportList = service.list(queryWrapper);

        // 导出 Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", title.split("_")[0]);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        mv.addObject("params", new ExportParams(title.split("_")[0] + "报表", "导出人:" + sysUser.getRealname(), title.split("_")[0], defineColumn));

        mv.addObject("data", exportList);
        return mv;
    }
    /**
     * The message does not depend on operateType; both overloads return the same "操作成功" result.
     */
    protected Result<?> commonSuccessResult(int operateType){
        return Result.ok("操作成功");
    }

    protected Result<?> commonSuccessResult(){
        return Result.ok("操作成功");
    }

    /**
     * Reads the tenant held by TenantContext for the current request.
     */
    protected String getTenantId(){
        return TenantContext.getTenant();
    }

    /**
     * 当前租户（ELS 账号），同 getTenantId
     */
    protected String getElsAccount(){
        return TenantContext.getTenant();
    }
    /**
     * Returns null when no one is logged in, so callers must check before reading user fields.
     */
    protected LoginUser getCurrentUser(){
        LoginUser sysUser = SecurityUtils.getSubject().getPrincipal() != null ? (LoginUser)SecurityUtils.getSubject().getPrincipal() : null;
        return sysUser;
    }

    /**
     * 按导出处理类导出Excel：查询条件在 object 中，文件名、导出方式等取自请求参数
     */
    protected ModelAndView exportXls(HttpServletRequest request, Map<String, Object> object, Class<?> handlerClass) {
        // The ExcelReportService bean is looked up from the Spring context on each call rather
        // than injected, and the result is whatever view that service builds from the request, the
        // conditions and the handler class.
        return SpringContextUtils.getBean(ExcelReportService.class).exportXls(request, object, handlerClass);
    }
}

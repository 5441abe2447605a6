/*
 * Serves the REST endpoints under /columnDefine that list and maintain column definitions stored
 * per account, together with their translation keys. List queries are scoped by the els_account
 * column, either to the tenant held in TenantContext or to the fixed account 100000. Both
 * table-code lookups fall back from the current tenant to 100000 when the tenant has no rows.
 * Writes go straight to ColumnDefineService, but add, edit and addBatchKey first make sure each
 * column name has an i18n key through I18nService. Excel import and export are delegated to the
 * generic BaseController methods, with ColumnDefine as the entity type.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.ColumnDefineService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 系统自定义列
 */
@Api(tags = "系统自定义列")
@RestController
@RequestMapping("/columnDefine")
public class ColumnDefineController extends BaseController<ColumnDefine, ColumnDefineService> {

    @Autowired
    private ColumnDefineService columnDefineService;
    @Autowired
    private I18nService i18nService;

    /**
     * 分页列表查询
     * @param columnDefine
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "系统自定义列-分页列表查询", notes = "系统自定义列-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ColumnDefine columnDefine,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // Conditions come from the bound entity and the raw request parameters. The next lines
        // then restrict them to the current tenant's rows and sort by sort_order, so a caller
        // cannot page through another account's columns.
        QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
        Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo.intValue(), pageSize.intValue());
        queryWrapper.orderByAsc("sort_order");
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // The Page object carries pageNo and pageSize in, and the returned IPage holds the records
        // plus paging totals.
        IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 自定义列分页查询
     * @param columnDefine
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "系统自定义列-根据tableCode查询", notes = "系统自定义列-根据tableCode查询")
    @GetMapping(value = "/listByTableCode")
    public Result<?> queryListByTableCode(ColumnDefine columnDefine,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        if(StringUtils.isBlank(columnDefine.getTableCode())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BmAosWxOLVW_14e2f884", "表格编码参数不能为空!"));
        }
        // The first pass looks only at the current tenant's own definitions for the requested
        // table code.
        QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
        Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo.intValue(), pageSize.intValue());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.orderByAsc("sort_order");
        IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
        // The fallback runs only when the tenant's page is empty. It reuses the same Page, so the
        // requested page number also applies to the 100000 rows. For example, pageNo 3 on a tenant
        // with no rows returns page 3 of account 100000.
        if(pageList.getRecords().isEmpty()){
            String currentTenant = TenantContext.getTenant();
            // The tenant is switched for the length of this query, and the finally block puts the
            // caller's tenant back. This happens even when the not-found exception below is
            // thrown, so later code in the same thread never runs as 100000.
            TenantContext.setTenant("100000");
            try {
                // The wrapper is rebuilt instead of reused because the old one already holds
                // els_account equal to the caller's tenant. Adding a second eq would AND both
                // account values, and no row could match.
                queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
                queryWrapper.eq("els_account", "100000");
                queryWrapper.orderByAsc("sort_order");
                pageList = columnDefineService.page(page, queryWrapper);
                // Here both levels are empty, so the request fails with an ELSBootException
                // instead of returning an empty page.
                if(pageList.getRecords().isEmpty()){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuAEtHetAJIIVHW_1c2e4ea3", "未找到企业及系统级列自定义信息!"));
                }
            } finally {
                TenantContext.setTenant(currentTenant);
            }
        }
        return Result.ok(pageList);
    }

    @ApiOperation(value="通过tableCode查询(高级查询使用)", notes="通过tableCode查询(高级查询使用)")
    @GetMapping(value = "/queryListByTableCode")
    public Result<?> queryListByTableCode(@RequestParam(name = "tableCode",required = true) String tableCode) {
        // This lookup is unpaged and, unlike the paged variant, it returns an empty array rather
        // than an error when neither account has rows.
        QueryWrapper<ColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",TenantContext.getTenant());
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.orderByAsc("sort_order");
        List<ColumnDefine> defineList = columnDefineService.list(queryWrapper);
        if (defineList.isEmpty()) {
            // clear drops the tenant condition before the 100000 conditions are added. Without it
            // both els_account values would be ANDed together.
            queryWrapper.clear();
            queryWrapper.eq("els_account","100000");
            queryWrapper.eq("table_code",tableCode);
            queryWrapper.orderByAsc("sort_order");
            defineList= columnDefineService.list(queryWrapper);
        }
        JSONArray result = new JSONArray();
        HashSet<String> hashSet = new HashSet<>();
        // Rows arrive in sort_order, so for each field code only the first definition is emitted.
        // Later rows that share the code are skipped.
        for (ColumnDefine define : defineList) {
            JSONObject object = new JSONObject();
            int num = hashSet.size();
            // The field code is the part of columnCode before the first underscore. For example,
            // price_min and price_max both map to price, so only the earlier one is kept. A code
            // with no underscore is used whole.
            String fieldCode = define.getColumnCode().split("_")[0];
            hashSet.add(fieldCode);
            // An unchanged set size after add means this field code was already seen.
            if (hashSet.size() == num) {
                continue;
            }
            object.put("fieldCode", fieldCode);
            object.put("fieldName", define.getColumnName());
            // A blank field type is reported as input, so every entry carries a non-empty
            // fieldType.
            object.put("fieldType", StrUtil.isBlank(define.getFieldType()) ? "input" : define.getFieldType());
            object.put("dictCode", define.getDictCode());
            object.put("columnNameI18nKey", define.getColumnNameI18nKey());
            result.add(object);
        }
        return Result.ok(result);
    }

    /**
     * 100000号账户查询
     * @param columnDefine
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="100000号系统自定义列-分页列表查询", notes="100000号系统自定义列-分页列表查询")
    @GetMapping(value = "/sysList")
    public Result<?> querySysPageList(ColumnDefine columnDefine,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // Unlike queryPageList, the account is pinned to 100000 whatever tenant is in
        // TenantContext.
        QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
        queryWrapper.eq("els_account","100000");
        Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo.intValue(), pageSize.intValue());
        queryWrapper.orderByAsc("sort_order");
        IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param columnDefine
     * @return
     */
    @AutoLog(value = "系统自定义列-添加",logType = 2,operateType = 2)
    @ApiOperation(value="系统自定义列-添加", notes="系统自定义列-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#columnDefine:add")
    public Result<?> add(@RequestBody ColumnDefine columnDefine) {
        // Only a blank key triggers a lookup. checkAndAdd receives the column name and the
        // category field, and the key it returns is stored on the entity before the save.
        if(StringUtils.isBlank(columnDefine.getColumnNameI18nKey())){
            String s = i18nService.checkAndAdd(columnDefine.getColumnName(), "field");
            columnDefine.setColumnNameI18nKey(s);
        }
        columnDefineService.save(columnDefine);
        return commonSuccessResult(2);
    }

    /**
     * 编辑
     * @param columnDefine
     * @return
     */
    @AutoLog(value = "系统自定义列-编辑",logType = 2,operateType = 3)
    @ApiOperation(value="系统自定义列-编辑", notes="系统自定义列-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#columnDefine:edit")
    public Result<?> edit(@RequestBody ColumnDefine columnDefine) {
        // Edit applies the same key rule as add, so an update never leaves a blank key where
        // checkAndAdd can supply one.
        if(StringUtils.isBlank(columnDefine.getColumnNameI18nKey())){
            String s = i18nService.checkAndAdd(columnDefine.getColumnName(), "field");
            columnDefine.setColumnNameI18nKey(s);
        }
        columnDefineService.updateById(columnDefine);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(value = "系统自定义列-通过id删除",logType = 2,operateType = 4)
    @ApiOperation(value="系统自定义列-通过id删除", notes="系统自定义列-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#columnDefine:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The id is passed straight to removeById, with no account filter.
        columnDefineService.removeById(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "系统自定义列-批量删除",logType = 2,operateType = 4)
    @ApiOperation(value="系统自定义列-批量删除", notes="系统自定义列-批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#columnDefine:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated list; for example, a,b becomes the two ids a and b.
        List<String> idList = Arrays.asList(ids.split(","));
        columnDefineService.removeByIds(idList);
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     * @return
     */
    @ApiOperation(value = "系统自定义列-通过id查询", notes = "系统自定义列-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        ColumnDefine columnDefine = columnDefineService.getById(id);
        return Result.ok(columnDefine);
    }

    /**
     * 导出excel
     * @param request
     * @param columnDefine
     */
    @AutoLog(value = "系统自定义列-导出Excel",logType = 2,operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.POST)
    @RequiresPermissions("system#columnDefine:export")
    public ModelAndView exportXls(HttpServletRequest request, ColumnDefine columnDefine, @RequestBody SelectionsDto selectionsDto) {
        // The export is delegated to BaseController, with ColumnDefine as the row class and the
        // user's selections passed along.
        return super.exportXls(request, columnDefine, ColumnDefine.class, "系统自定义列", selectionsDto);
    }

    /**
     * 通过excel导入数据
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "系统自定义列-导入Excel",logType = 2,operateType = 5)
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    @RequiresPermissions("system#columnDefine:import")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The import is delegated to BaseController, which reads the uploaded workbook into
        // ColumnDefine rows.
        return super.importExcel(request, response, ColumnDefine.class);
    }

    private String checkDelete(String tenantId){
        return "success";
    }

    private String checkExist (String dataId , String elsAccount){
        return "success";
    }

    /**
     * 批量生成国际化key
     * @param data
     * @return
     */
    @AutoLog(value = "批量生成国际化Key", logType = 2, operateType = 3)
    @ApiOperation(value = "批量生成国际化Key", notes = "批量生成国际化Key")
    @PostMapping(value = "/addBatchKey")
    @RequiresPermissions("system#columnDefine:edit")
    public Result<?> addBatchKey(@RequestBody HashMap<String,String> data){
        // temIds is a comma-separated list of column definition ids taken from the request body
        // map.
        String temIds = data.get("temIds");
        List<String> idList = Arrays.asList(temIds.split(","));
        Assert.isTrue(!CollectionUtil.isEmpty(idList), I18nUtil.translate("i18n_field_VRRiFIAHcbLW_eb724e13", "请至少选择一列进行生成！"));
        List<ColumnDefine> columnDefineList = columnDefineService.listByIds(idList);
        // 过滤出未生成多语的字段内容
        List<String> collect = columnDefineList.parallelStream().filter(item -> StringUtils.isBlank(item.getColumnNameI18nKey())).map(item -> item.getColumnName()).collect(Collectors.toList());
        // 按中文内容查找已存在的多语key
        Map<String, String> stringMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(collect)){
            // Existing keys are matched by their zh value equal to the column name. A name that
            // already has a Chinese translation therefore reuses that key instead of getting a new
            // one.
            List<I18n> zh = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, collect).list();
            // When several i18n rows share the same value, the merge function keeps the later one,
            // so the map holds one key per name.
            stringMap = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
        }
        Map<String, String> noKeyHashMap = new HashMap<>();
        // Each blank-key row either takes the matched key or gets a new one from createI18nKey.
        // New keys are also recorded as name to key in noKeyHashMap, which feeds addOtherKey.
        for (ColumnDefine entity :columnDefineList){
            // 如果key为空生成，
            if (StringUtils.isBlank(entity.getColumnNameI18nKey())){
                // 如果已有已存在的key
                if (stringMap.containsKey(entity.getColumnName())){
                    entity.setColumnNameI18nKey(stringMap.get(entity.getColumnName()));
                }else{
                    String field = i18nService.createI18nKey(entity.getColumnName(), "field");
                    noKeyHashMap.put(entity.getColumnName(), field);
                    entity.setColumnNameI18nKey(field);
                }
            }
        }
        if (!columnDefineList.isEmpty()){
            // All loaded rows are written back, including those whose key was already set and left
            // unchanged.
            columnDefineService.updateBatchById(columnDefineList);
        }
        // 新增多语数据
        i18nService.addOtherKey(noKeyHashMap);
        // This call comes after both the row updates and the new i18n entries, and it is limited
        // to the current tenant.
        i18nService.delRedisData(TenantContext.getTenant());
        return commonSuccessResult(3);
    }

    @ApiOperation(value="将100000号的系统自定义列添加到企业级", notes="将100000号的系统自定义列添加到企业级")
    @PostMapping(value = "/addToEnterpriseLevel")
    @RequiresPermissions("system#columnDefine:addToEnterpriseLevel")
    public Result<?> addToEnterpriseLevel(@RequestBody HashMap<String,String> map) {
        // The request body map goes to the service unchanged. Copying the 100000 definitions is
        // done entirely there.
        columnDefineService.addToEnterpriseLevel(map);
        return commonSuccessResult(2);
    }
}

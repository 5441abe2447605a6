/*
 * Serves translation entries over HTTP: flat key-to-value JSON maps for the front end, paged
 * lists, add/edit/delete, and Excel export and import. Entries belong either to the fixed account
 * "100000" or to the current tenant taken from TenantContext. Add and edit first run a uniqueness
 * check on the language plus key through CheckService. Edit either updates the entry itself or
 * records a per-tenant value in CompanyI18n, depending on who owns the stored row.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.CheckService;
import com.selbelor.modules.system.service.CompanyI18nService;
import com.selbelor.modules.system.service.I18nService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 国际化管理
 */
@Api(tags = "国际化")
@RestController
@RequestMapping("/i18n")
public class I18nController extends BaseController<I18n, I18nService> {

    /**
     * Serves the JSON maps, the paged lists and the edits of the entries themselves.
     */
    @Autowired
    private I18nService i18nService;
    /**
     * Holds per-tenant values that edit writes when the tenant does not own the edited entry.
     */
    @Autowired
    private CompanyI18nService companyI18nService;
    @Autowired
    private CheckService checkService;

    @ApiOperation(value = "国际化-前端获取js", notes = "国际化-前端获取js")
    @GetMapping("getSysList/{language}")
    public String getI18nJson(@PathVariable("language") String language) {
        // The filter is built as an entity with only language and account set, so findAllList
        // receives both as criteria.
        I18n param = new I18n();
        param.setLanguage(language);
        param.setElsAccount("100000");
        List<I18n> i18nList = i18nService.findAllList(param);
        // Keys are put in list order, so if two rows share a key, the later value replaces the
        // earlier one in the output.
        JSONObject json = new JSONObject();
        for (I18n i18n : i18nList) {
            json.put(i18n.getI18nKey(), i18n.getI18nValue());
        }
        return json.toString();
    }

    @ApiOperation(value = "国际化-前端获取企业级js", notes = "国际化-前端获取企业级js")
    @GetMapping("getCompanyList/{language}")
    public String getI18nJsonByCompany(@PathVariable("language") String language) {
        I18n param = new I18n();
        param.setLanguage(language);
        // Same as getI18nJson, except the account is the tenant of the current request instead of
        // the fixed "100000".
        param.setElsAccount(TenantContext.getTenant());
        List<I18n> i18nList = i18nService.findAllList(param);
        JSONObject json = new JSONObject();
        for (I18n i18n : i18nList) {
            json.put(i18n.getI18nKey(), i18n.getI18nValue());
        }
        return json.toString();
    }

    @ApiOperation(value = "国际化-系统级分页列表查询", notes = "国际化-系统级分页列表查询")
    @GetMapping(value = "/syslist")
    public Result<?> querySysPageList(I18n i18n,
                              @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                              @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                              HttpServletRequest req) {
        // Filters come from the bound entity and the raw request parameters; the account condition
        // added next is always ANDed on top.
        QueryWrapper<I18n> queryWrapper = QueryGenerator.initQueryWrapper(i18n, req.getParameterMap());
        Page<I18n> page = new Page<>(pageNo, pageSize);
        queryWrapper.eq("els_account", "100000");
        IPage<I18n> pageList = i18nService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(I18n i18n,
                              @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                              @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                              HttpServletRequest req) {
        // The page number becomes a row offset, for example pageNo 3 with pageSize 10 gives
        // (3-1)*10 = 20. A pageNo of 0 or less gives an offset of 0.
        i18n.setFromIndex((pageNo - 1) >= 0 ? ((pageNo - 1) * pageSize) : 0);
        i18n.setPageSize(pageSize);
        // The tenant is set after binding, so an account sent by the client is overwritten.
        i18n.setElsAccount(TenantContext.getTenant());
        IPage<I18n> pageList = i18nService.finPagelist(i18n);
        return Result.ok(pageList);
    }

    @AutoLog(value = "国际化-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "国际化-添加", notes = "国际化-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody I18n i18n) {
        // The check value matches the concatenated column expression used in checkExist, for
        // example language "en" and key "title" give "en-title". The entry's own id is passed
        // along with it.
        String msg = checkExist(i18n.getId(), i18n.getLanguage() + "-" + i18n.getI18nKey());
        // Any string other than "success" is treated as the failure message and sent back to the
        // client unchanged.
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        i18nService.save(i18n);
        return Result.ok("添加成功！");
    }

    @AutoLog(value = "国际化-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "国际化-编辑", notes = "国际化-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody I18n i18n) {
        String msg = checkExist(i18n.getId(), i18n.getLanguage() + "-" + i18n.getI18nKey());
        if (!"success".equals(msg)) {
            return Result.error(msg);
        }
        String elsAccount = TenantContext.getTenant();
        // Ownership is judged from the stored row, not from the account in the request body.
        I18n stored = i18nService.getById(i18n.getId());
        // When the row is missing or belongs to another account, the stored entry is left alone
        // and the new value is kept as a tenant override instead.
        if (stored == null || !elsAccount.equals(stored.getElsAccount())) {
            String i18nId = i18n.getI18nId();
            CompanyI18n companyI18n = new CompanyI18n();
            companyI18n.setElsAccount(elsAccount);
            companyI18n.setI18nValue(i18n.getI18nValue());
            // The override points back to the edited entry through its id. The body's i18nId is
            // the override's own id, if one already exists.
            companyI18n.setI18nId(i18n.getId());
            // A blank i18nId, meaning null, empty or whitespace, creates a new override; otherwise
            // the existing override with that id is updated.
            if (StrUtil.isBlank(i18nId)) {
                companyI18nService.save(companyI18n);
            } else {
                companyI18n.setId(i18n.getI18nId());
                companyI18nService.updateById(companyI18n);
            }
        } else {
            // The tenant is written over whatever account the body carried before the owner's row
            // is updated.
            i18n.setElsAccount(elsAccount);
            i18nService.updateById(i18n);
        }
        return Result.ok("编辑成功!");
    }

    @AutoLog(value = "国际化-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "国际化-通过id删除", notes = "国际化-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        i18nService.removeById(id);
        return Result.ok("删除成功!");
    }

    @AutoLog(value = "国际化-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "国际化-批量删除", notes = "国际化-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // The ids are split on commas only, so "a,b" gives ["a","b"] and spaces around an id stay
        // part of it.
        List<String> idList = Arrays.asList(ids.split(","));
        i18nService.removeByIds(idList);
        return Result.ok("批量删除成功！");
    }

    @AutoLog(value = "国际化-通过id查询", logType = 2, operateType = 1)
    @ApiOperation(value = "国际化-通过id查询", notes = "国际化-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        I18n i18n = i18nService.getById(id);
        return Result.ok(i18n);
    }

    @AutoLog(value = "国际化-导出Excel", logType = 2, operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.GET)
    public ModelAndView exportXls(HttpServletRequest request, I18n i18n) {
        // Offset 0 with Integer.MAX_VALUE as the page size makes finPagelist return every tenant
        // row that matches, as a single page.
        i18n.setFromIndex(0);
        i18n.setPageSize(Integer.MAX_VALUE);
        i18n.setElsAccount(TenantContext.getTenant());
        IPage<I18n> pageList = i18nService.finPagelist(i18n);
        return super.exportXls(request, pageList.getRecords(), I18n.class, "国际化");
    }

    @AutoLog(value = "国际化-导入Excel", logType = 2, operateType = 5)
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    @CacheEvict(value = "i18nJson", allEntries = true)
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        return super.importExcel(request, response, I18n.class);
    }

    private String checkExist(String dataId, String value) {
        // The uniqueness check runs against the els_i18n table on language and i18n_key joined by
        // '-', which must match the format built in add and edit.
        return checkService.checkExist(dataId, "els_i18n", "concat(language,'-',i18n_key)", value);
    }
}

/*
 * Serves tax rate and tax code records over HTTP, always scoped to an account: the caller's tenant
 * from TenantContext, an account named in a request parameter, or the fixed account "100000" used
 * as the fallback when the first query finds nothing. The read endpoints build a QueryWrapper from
 * the bound entity and request parameters and then pin the account condition. listAll also reads
 * through a Redis cache keyed by account. Every add, edit and delete clears the tenant's listAll
 * entry and its dictionary entry afterwards, so later reads are reloaded from the database.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.enums.SourceTypeEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.service.ElsTaxService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 税率税码
 */
@Api(tags = "税率税码")
@RestController
@RequestMapping("/system/elsTax")
public class ElsTaxController extends BaseController<ElsTax, ElsTaxService> {
    /**
     * Prefix of the listAll cache key; the account is appended, giving keys like "tax_" plus the
     * tenant, or "tax_100000" for the fallback list.
     */
    private static final String fixPreRedisKey = "tax_";
    /**
     * Prefix of the dictionary cache key; the write endpoints delete this prefix plus tenant plus
     * ":els_tax_code".
     */
    private static final String fixPreRedisKeyTax = "sys:dict::";

    @Autowired
    private ElsTaxService elsTaxService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 分页列表查询
     *
     * @param elsTax
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsTax elsTax,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // A non-blank elsAccount parameter overrides the tenant; a missing or whitespace-only
        // value falls back to TenantContext.
        String elsAccount = StringUtils.isBlank(req.getParameter("elsAccount")) ? TenantContext.getTenant() : req.getParameter("elsAccount");
        QueryWrapper<ElsTax> queryWrapper = QueryGenerator.initQueryWrapper(elsTax, req.getParameterMap());
        // Added after the generated conditions, so the results are always limited to the chosen
        // account.
        queryWrapper.eq("els_account", elsAccount);
        // With no paging parameters this is page 1 with 10 rows.
        Page<ElsTax> page = new Page<ElsTax>(pageNo, pageSize);
        IPage<ElsTax> pageList = elsTaxService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param elsTax
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/sysList")
    public Result<?> querySysPageList(ElsTax elsTax,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ElsTax> queryWrapper = QueryGenerator.initQueryWrapper(elsTax, req.getParameterMap());
        // Ignores the tenant and always lists the fallback account's records, still filtered by
        // the other request conditions.
        queryWrapper.eq("els_account", "100000");
        Page<ElsTax> page = new Page<ElsTax>(pageNo, pageSize);
        IPage<ElsTax> pageList = elsTaxService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 采购单分页列表查询，查不到取系统默认
     *
     * @param elsTax
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryTaxForTemplate")
    public Result<?> queryTaxForTemplate(ElsTax elsTax,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        // Same account choice as the list endpoint, but the override parameter is purchaseAccount.
        String elsAccount = StringUtils.isBlank(req.getParameter("purchaseAccount")) ? TenantContext.getTenant() : req.getParameter("purchaseAccount");
        QueryWrapper<ElsTax> queryWrapper = QueryGenerator.initQueryWrapper(elsTax, req.getParameterMap());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
        Page<ElsTax> page = new Page<ElsTax>(pageNo, pageSize);
        IPage<ElsTax> pageList = elsTaxService.page(page, queryWrapper);
        // Only the requested page is checked, so a pageNo past the account's last page also
        // switches to the fallback account.
        if (pageList.getRecords().isEmpty()) {
            // The wrapper is rebuilt from scratch because clear drops the generated filters too;
            // the same Page object is reused, so pageNo and pageSize carry over.
            queryWrapper.clear();
            queryWrapper = QueryGenerator.initQueryWrapper(elsTax, req.getParameterMap());
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, "100000");
            pageList = elsTaxService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }

    /**
     * 查询全部
     *
     * @return
     */
    @ApiOperation(value = "查询全部", notes = "查询全部")
    @RequestMapping(value = "/listAll", method = RequestMethod.POST)
    public Result<List<ElsTax>> listAll(@RequestBody ElsTax elsTax) {
        // Only taxCode is read from the body, and the cache key depends on the tenant alone.
        String elsAccount = TenantContext.getTenant();
        String redisKey = fixPreRedisKey + elsAccount;

        Result<List<ElsTax>> result = new Result<List<ElsTax>>();
        List<ElsTax> ls = null;
        // The cache is consulted only when no tax code is given; a lookup by code always goes to
        // the database.
        if (StringUtils.isBlank(elsTax.getTaxCode())) {
            Object object = redisUtil.get(redisKey);
            if (object != null) {
                // Unchecked cast of whatever is stored under the key; it relies on only ElsTax
                // lists being written there.
                ls = (List<ElsTax>) object;
            } else {
                QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<ElsTax>();
                queryWrapper.eq("els_account", elsAccount);
                ls = elsTaxService.list(queryWrapper);
                // The tenant's own list is not written back here; the only store in this method is
                // the fallback list below, and only when it is non-empty.
                if (ls.isEmpty()) {
                    // Before querying the fallback account, checks whether its list is already
                    // cached.
                    Object defaultObject = redisUtil.get(fixPreRedisKey + "100000");
                    if (defaultObject != null) {
                        ls = (List<ElsTax>) defaultObject;
                    } else {
                        // clear resets the conditions so the same wrapper can be reused for the
                        // fallback account.
                        queryWrapper.clear();
                        queryWrapper.eq("els_account", "100000");
                        ls = elsTaxService.list(queryWrapper);
                        if (!ls.isEmpty()) {
                            redisUtil.set(fixPreRedisKey + "100000", ls);
                        }
                    }
                }
            }
        } else {
            // Exact match on tenant and code; if the tenant has no such code, the same code is
            // looked up under the fallback account.
            QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<ElsTax>();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("tax_code", elsTax.getTaxCode());
            ls = elsTaxService.list(queryWrapper);
            if (ls.isEmpty()) {
                queryWrapper.clear();
                queryWrapper.eq("els_account", "100000");
                queryWrapper.eq("tax_code", elsTax.getTaxCode());
                ls = elsTaxService.list(queryWrapper);
            }
        }
        // Success is reported even when both lookups return an empty list.
        result.setSuccess(true);
        result.setResult(ls);
        return result;
    }

    /**
     * 添加
     *
     * @param elsTax
     * @return
     */
    @AutoLog(value = "税率税码-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tax#tax:add")
    public Result<?> add(@RequestBody ElsTax elsTax) {
        // Records created through this endpoint are always marked with the SRM source type,
        // whatever the client sent.
        elsTax.setSourceType(SourceTypeEnum.SRM.getValue());
        elsTaxService.saveElsTax(elsTax);
        // Clears the tenant's listAll entry by writing null, so listAll's null check sends the
        // next read to the database. This runs only after the save returns, so a failed save
        // leaves the cache as it was. The fallback "tax_100000" entry is not touched.
        redisUtil.set(fixPreRedisKey + TenantContext.getTenant(), null);
        // Removes the tenant's cached dictionary of tax codes so it is rebuilt with the change.
        redisUtil.dels(fixPreRedisKeyTax + TenantContext.getTenant() + ":els_tax_code");
        return Result.ok(elsTax);
    }

    /**
     * 编辑
     *
     * @param elsTax
     * @return
     */
    @AutoLog(value = "税率税码-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tax#tax:edit")
    public Result<?> edit(@RequestBody ElsTax elsTax) {
        elsTaxService.updateElsTax(elsTax);
        redisUtil.set(fixPreRedisKey + TenantContext.getTenant(), null);
        redisUtil.dels(fixPreRedisKeyTax + TenantContext.getTenant() + ":els_tax_code");
        // The success code 3 matches the edit operateType in the log annotation.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "税率税码-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tax#tax:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Same cache invalidation order as add: database change first, then both keys.
        elsTaxService.delElsTax(id);
        redisUtil.set(fixPreRedisKey + TenantContext.getTenant(), null);
        redisUtil.dels(fixPreRedisKeyTax + TenantContext.getTenant() + ":els_tax_code");
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "税率税码-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tax#tax:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits on commas; for example "a,b,,c" gives ["a","b","","c"], and trailing empty pieces
        // are dropped by String.split. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        elsTaxService.delBatchElsTax(idList);
        redisUtil.set(fixPreRedisKey + TenantContext.getTenant(), null);
        redisUtil.dels(fixPreRedisKeyTax + TenantContext.getTenant() + ":els_tax_code");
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
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Looks up by id alone, with no account condition.
        ElsTax elsTax = elsTaxService.getById(id);
        return Result.ok(elsTax);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param elsTax
     */
    @AutoLog(value = "税率税码-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("tax#tax:export")
    public ModelAndView exportXls(HttpServletRequest request, ElsTax elsTax, @RequestBody SelectionsDto selectionsDto) {

        String elsAccount = TenantContext.getTenant();
        // Setting the account on the bound entity makes initQueryWrapper include it as a
        // condition.
        elsTax.setElsAccount(elsAccount);
        QueryWrapper<ElsTax> queryWrapper = QueryGenerator.initQueryWrapper(elsTax, request.getParameterMap());
        // The logged-in principal supplies the exporter's real name for the sheet header.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // 有勾选的记录时只导出勾选的记录
        String[] ids = selectionsDto.getSelections();
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // When rows are selected, the generated filters are discarded. The query keeps the
                // request's sort order and is limited to the selected ids within the tenant's
                // account.
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsTax);

                queryWrapper.in("id", selectionList);
                queryWrapper.eq("els_account", elsAccount);
            }
        }
        // Without a selection, this exports every row that matches the request filters for the
        // tenant.
        List<ElsTax> elsTaxList = elsTaxService.list(queryWrapper);
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "税率税码");
        mv.addObject("entity", ElsTax.class);
        // The requested defineColumnCode parameter is passed through to the export parameters.
        mv.addObject("params", new ExportParams("税率税码", "导出人:" + sysUser.getRealname(), "税率税码", request.getParameter("defineColumnCode")));
        mv.addObject("data", elsTaxList);
        return mv;
    }

    /**
     * 导入excel
     *
     * @param request
     * @param response
     */
    @AutoLog(value = "税率税码-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    @RequiresPermissions("tax#tax:import")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Parsing and saving are done by BaseController; this endpoint does not clear either cache
        // entry.
        return super.importExcel(request, response, ElsTax.class);
    }


    @GetMapping(path = "/getTaxRateData")
    @RequiresPermissions("tax#tax:getFromERP")
    public Result<?> getTaxRateData() {
        // Hands the fixed key "getTaxRateData" to the service; this endpoint does not clear either
        // cache entry.
        elsTaxService.getErpData("getTaxRateData");
        return Result.ok();
    }

    /**
     * 添加到企业级
     *
     * @return
     */
    @AutoLog(value = "税率税码-添加到企业级", operateType = 2)
    @ApiOperation(value = "税率税码-添加到企业级", notes = "将100000号的税率税码添加到企业级")
    @RequiresPermissions("tax#tax:addToEnterprise")
    @GetMapping(value = "/addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id) {
        // Delegates the copy to the service and returns the value 2 as the result payload; neither
        // cache entry is cleared here.
        elsTaxService.addToEnterprise(id);
        return Result.ok(2);
    }

}

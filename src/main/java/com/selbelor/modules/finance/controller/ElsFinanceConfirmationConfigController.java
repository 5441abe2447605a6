/*
 * Serves REST endpoints for finance confirmation-letter configuration records and for choosing the
 * templates they use. Reads build a MyBatis-Plus query from the request, then add fixed
 * conditions. Most reads are limited to the current tenant from TenantContext. The syslist query
 * and the template fallback read rows of account "100000" instead. Create, edit, delete and copy
 * are handed to ElsFinanceConfirmationConfigService, while invalidation and lookup by id build
 * their wrappers here.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.ElsFinanceConfirmationConfig;
import com.selbelor.modules.finance.enumerate.ConfigStatusEnum;
import com.selbelor.modules.finance.service.ElsFinanceConfirmationConfigService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 财务确认函配置
 */
@Tag(name = "财务确认函配置")
@RestController
@RequestMapping("/base/elsFinanceConfirmationConfig")
public class ElsFinanceConfirmationConfigController extends BaseController<ElsFinanceConfirmationConfig, ElsFinanceConfirmationConfigService> {

    /**
     * Injected service that does the persistence and business steps, including the paging used by
     * both list endpoints.
     */
    @Autowired
    private ElsFinanceConfirmationConfigService elsFinanceConfirmationConfigService;

    /**
     * 分页列表查询
     *
     * @param elsFinanceConfirmationConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions.
        // The tenant and deleted conditions added next are ANDed on. A request that also filters
        // by another account therefore matches nothing.
        QueryWrapper<ElsFinanceConfirmationConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsFinanceConfirmationConfig, req.getParameterMap());
        // Pages count from 1 and default to 10 rows. For example, pageNo=3 with pageSize=10
        // returns rows 21 to 30 of the filtered result.
        Page<ElsFinanceConfirmationConfig> page = new Page<ElsFinanceConfirmationConfig>(pageNo, pageSize);
        queryWrapper.lambda().eq(ElsFinanceConfirmationConfig::getElsAccount, TenantContext.getTenant());
        // Deleted is compared with the string "0", so only rows not marked deleted are listed.
        queryWrapper.lambda().eq(BaseEntity::getDeleted,"0");
        IPage<ElsFinanceConfirmationConfig> pageList = elsFinanceConfirmationConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "财务确认函配置-选择100000数据添加至企业级",logType = 2,operateType = 2)
    @Operation(summary = "选择100000数据添加至企业级", description = "选择100000数据添加至企业级")
    @GetMapping(value = "/addBy100000")
    public Result<?> addBy100000(@RequestParam(name = "id", required = true) String id) {
        // The service copies the record with this id, and any failure surfaces as an exception.
        // Reaching the return always gives the same result code 3 that edit uses.
        elsFinanceConfirmationConfigService.addBy100000(id);
        return commonSuccessResult(3);
    }

    /**
     * 分页列表查询
     *
     * @param elsFinanceConfirmationConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/syslist")
    public Result<?> queryPageSysList(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ElsFinanceConfirmationConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsFinanceConfirmationConfig, req.getParameterMap());
        Page<ElsFinanceConfirmationConfig> page = new Page<ElsFinanceConfirmationConfig>(pageNo, pageSize);
        // Same query as queryPageList, except the account is fixed to "100000" rather than the
        // caller's tenant.
        queryWrapper.lambda().eq(ElsFinanceConfirmationConfig::getElsAccount, "100000");
        queryWrapper.lambda().eq(BaseEntity::getDeleted,"0");
        IPage<ElsFinanceConfirmationConfig> pageList = elsFinanceConfirmationConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsFinanceConfirmationConfig
     * @return
     */
    @AutoLog(value = "对账函策略配置-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsFinanceConfirmationConfig elsFinanceConfirmationConfig) {
        // The response carries the same object passed to the service, so any fields the service
        // set on it during add are visible to the caller.
        elsFinanceConfirmationConfigService.add(elsFinanceConfirmationConfig);
        return Result.ok(elsFinanceConfirmationConfig);
    }

    /**
     * 编辑
     *
     * @param elsFinanceConfirmationConfig
     * @return
     */
    @AutoLog(value = "对账函策略配置-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsFinanceConfirmationConfig elsFinanceConfirmationConfig) {
        // Unlike add, edit returns only a generic success result, not the saved entity.
        elsFinanceConfirmationConfigService.edit(elsFinanceConfirmationConfig);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "对账函策略配置-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Result code 4 is shared with deleteBatch.
        elsFinanceConfirmationConfigService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "对账函策略配置-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas, so "a,b" gives ["a","b"] and "a,,b" gives an empty middle id.
        // String.split drops trailing empty pieces. The list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        elsFinanceConfirmationConfigService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and the current tenant, so an id owned by another account returns ok
        // with null data. MyBatis-Plus getOne throws by default if more than one row matches.
        ElsFinanceConfirmationConfig elsFinanceConfirmationConfig = elsFinanceConfirmationConfigService.getOne(
                new QueryWrapper<ElsFinanceConfirmationConfig>().eq("id", id).eq("els_account", TenantContext.getTenant())
        );
        return Result.ok(elsFinanceConfirmationConfig);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/invalidById")
    public Result<?> invalidById(@RequestParam(name = "id") String id) {
        LambdaUpdateWrapper<ElsFinanceConfirmationConfig> updateWrapper = new LambdaUpdateWrapper<>();
        // Invalidation only changes status to the CANCELL value. The row stays and still appears
        // in the list endpoints, since they filter on the deleted flag, not on status.
        updateWrapper.set(ElsFinanceConfirmationConfig::getStatus, ConfigStatusEnum.CANCELL.getValue());
        updateWrapper.eq(ElsFinanceConfirmationConfig::getId, id);
        updateWrapper.eq(ElsFinanceConfirmationConfig::getElsAccount, TenantContext.getTenant());
        // The data is the boolean from update. It is false when no row matched the id within the
        // tenant, yet the call still returns Result.ok.
        return Result.ok(elsFinanceConfirmationConfigService.update(updateWrapper));
    }

    /**
     * Template header service, used only by queryList to find templates for the confirmation
     * business type.
     */
    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * 根据业务类型获取模板列表
     *
     * @return
     */
    @Operation(summary = "根据业务类型获取模板列表", description = "根据业务类型获取模板列表")
    @GetMapping("/getListByType")
    public Result<?> queryList(TemplateHead templateHead, HttpServletRequest req) {
        // Request-derived conditions are narrowed to the tenant, the
        // "purchaseReconciliationConfirmation" business type and generated template status.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        String elsAccount = TenantContext.getTenant();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("business_type", "purchaseReconciliationConfirmation");
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        // fall back to the platform-level templates when the tenant has none
        if (list.isEmpty()){
            // clear() removes every condition, including those QueryGenerator built from the
            // request. The fallback query therefore ignores the caller's filters and matches only
            // on account, business type and status.
            queryWrapper.clear();
            queryWrapper.eq("els_account","100000");
            queryWrapper.eq("business_type","purchaseReconciliationConfirmation");
            queryWrapper.eq("template_status",TemplateStatusEnum.GENERATED.getValue());
            list = templateHeadService.list(queryWrapper);
        }
        // The list is empty when neither the tenant nor account "100000" has a matching generated
        // template.
        return Result.ok(list);
    }
}

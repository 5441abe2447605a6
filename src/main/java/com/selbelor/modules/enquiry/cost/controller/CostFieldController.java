/*
 * Manages cost composition field definitions, with each row tied to an account through its
 * elsAccount value. The enterprise list, add and queryAll filter by the current tenant id. The
 * platform list and the queryAll fallback use the fixed account "100000", and addToEnterprise
 * hands the service the id of such a record to add at enterprise level. Writes go through
 * dedicated service methods rather than plain save or update. Edit re-reads the row through
 * queryById, so the caller gets the stored state.
 */
package com.selbelor.modules.enquiry.cost.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.excel.CostFieldExportServiceImpl;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 成本组成字段表
 */
@Api(tags = "成本组成字段表")
@RestController
@RequestMapping("/cost/costField")
public class CostFieldController extends BaseController<CostField, CostFieldService> {
    @Autowired
    private CostFieldService costFieldService;

    /**
     * 分页列表查询(企业级)
     *
     * @param costField
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询(企业级)", notes = "分页列表查询(企业级)")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CostField costField,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<CostField> queryWrapper = QueryGenerator.initQueryWrapper(costField, req.getParameterMap());
        // Restricts the page to rows of the current tenant on top of whatever filters the
        // generator built from the request.
        queryWrapper.lambda().eq(CostField::getElsAccount, getTenantId());
        Page<CostField> page = new Page<CostField>(pageNo, pageSize);
        IPage<CostField> pageList = costFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询(平台级)
     *
     * @param costField
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询(平台级)", notes = "分页列表查询(平台级)")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(CostField costField,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<CostField> queryWrapper = QueryGenerator.initQueryWrapper(costField, req.getParameterMap());
        // This is the same query as queryPageList, except that the account is pinned to "100000",
        // the set that queryAll also falls back to.
        queryWrapper.lambda().eq(CostField::getElsAccount, "100000");
        Page<CostField> page = new Page<CostField>(pageNo, pageSize);
        IPage<CostField> pageList = costFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param costField
     * @return
     */
    @SrmValidated
    @AutoLog("成本组成字段表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody CostField costField) {
        // Spring's Assert.hasText rejects null, empty and whitespace-only names by throwing
        // IllegalArgumentException with the translated message.
        Assert.hasText(costField.getFieldName(), I18nUtil.translate("i18n_alert_JORxOLV_628c651f", "字段名不能为空"));
        LambdaQueryWrapper<CostField> queryWrapper = new LambdaQueryWrapper<>();
        String elsAccount = getTenantId();
        queryWrapper.eq(CostField::getElsAccount, elsAccount);
        // Every field name of this tenant is loaded and compared in memory. The match is exact and
        // case-sensitive, so "Cost" and "cost" count as different names.
        List<String> list = costFieldService.list(queryWrapper).stream().map(CostField::getFieldName).collect(Collectors.toList());
        Assert.isTrue(!list.contains(costField.getFieldName()), I18nUtil.translate("i18n_alert_JORIMKWxqVBmN_772c088e", "字段名已存在，不可重复插入"));
        // The account is set only after the duplicate check and overwrites any elsAccount sent in
        // the body, so the new field is stored under the caller's tenant.
        costField.setElsAccount(elsAccount);
        costFieldService.saveCostField(costField);
        // Returns the same instance passed to the service, so any values the service sets on it
        // appear in the response.
        return Result.ok(costField);
    }

    @AutoLog(value = "添加到企业级-添加", operateType = 2)
    @ApiOperation(value = "添加到企业级-添加", notes = "将100000号的Excel配置添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id) {
        costFieldService.addToEnterprise(id);
        return Result.ok(Integer.valueOf(2));
    }

    /**
     * 编辑
     *
     * @param costField
     * @return
     */
    @SrmValidated
    @AutoLog("成本组成字段表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CostField costField) {
        // Unlike add, this makes no duplicate-name check and no empty-name check before updating.
        costFieldService.updateCostField(costField);
        String id = costField.getId();
        // The response comes from queryById, which also filters by TenantContext's tenant. If the
        // row belongs to another account, the data is null rather than an error.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("成本组成字段表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        costFieldService.delCostField(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("成本组成字段表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are comma-separated, so "a,b,c" gives three ids. split drops trailing empty pieces,
        // but "a,,b" leaves an empty id in the middle.
        List<String> idList = Arrays.asList(ids.split(","));
        costFieldService.delBatchCostField(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog("成本组成字段表-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both the id and the account must match. Raw column names are used here instead of lambda
        // getters, and the tenant is read from TenantContext rather than getTenantId().
        CostField costField = costFieldService.getOne(new QueryWrapper<CostField>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(costField);
    }

    /**
     * 查询所有字段
     * @return
     */
    @ApiOperation(value = "查询所有字段", notes = "查询所有字段")
    @GetMapping(value = "/queryAll")
    public Result<?> queryAll() {
        LambdaQueryWrapper<CostField> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CostField::getElsAccount, getTenantId());
        List<CostField> list = costFieldService.list(queryWrapper);
        // The fallback applies only when the tenant has no fields at all. Once the tenant has even
        // one field, only its own rows are returned and the "100000" defaults are not merged in.
        if (list.isEmpty()) {
            // 企业号没有配置字段，则取100000号的默认字段
            LambdaQueryWrapper<CostField> sysQuery = new LambdaQueryWrapper<>();
            sysQuery.eq(CostField::getElsAccount, "100000");
            List<CostField> sysList = costFieldService.list(sysQuery);
            return Result.ok(sysList);
        }

        return Result.ok(list);
    }

    /**
     * 导出excel
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the inherited export, passing the request body as the export parameters and
        // naming the export service class to use.
        return super.exportXls(request, object, CostFieldExportServiceImpl.class);
    }

}

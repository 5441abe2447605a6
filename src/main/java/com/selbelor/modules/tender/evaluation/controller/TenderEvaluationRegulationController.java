/*
 * Serves the REST endpoints for evaluation regulations, and most of them are scoped to the tenant
 * read from TenantContext. There is a paged list, per-status tab counts built from a status
 * dictionary, a paged list for templates, and add, edit, publish, delete and query-by-id. The
 * write endpoints hand all persistence to the regulation service. Edit returns the record as
 * re-read through queryById, so its response follows the same tenant filter as a lookup.
 */
package com.selbelor.modules.tender.evaluation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationRegulation;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationRegulationService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标评标条例
 */
@Api(tags = "招标评标条例")
@RestController
@RequestMapping("/tender/tenderEvaluationRegulation")
public class TenderEvaluationRegulationController extends BaseController<TenderEvaluationRegulation, TenderEvaluationRegulationService> {
    @Autowired
    private TenderEvaluationRegulationService tenderEvaluationRegulationService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * 分页列表查询
     *
     * @param tenderEvaluationRegulation
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tenderEvaluationRegulation")
    public Result<?> queryPageList(TenderEvaluationRegulation tenderEvaluationRegulation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<TenderEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationRegulation, req.getParameterMap());
        // The tenant condition is added on top of the generated conditions, so request parameters
        // cannot widen the result to other tenants' rows.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The page number and page size default to 1 and 10 when the request leaves them out.
        Page<TenderEvaluationRegulation> page = new Page<TenderEvaluationRegulation>(pageNo, pageSize);
        IPage<TenderEvaluationRegulation> pageList = tenderEvaluationRegulationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * 通过列表页页签数量查询
     *
     * @param tenderEvaluationRegulation
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tenderEvaluationRegulation")
    public Result<?> queryTabsCount(TenderEvaluationRegulation tenderEvaluationRegulation, HttpServletRequest req) {
        QueryWrapper<TenderEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationRegulation, req.getParameterMap());
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = tenderEvaluationRegulationService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
        // The status value maps to its count. Collectors.toMap throws if the same value comes back
        // twice, so the service is expected to return each status at most once.
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        // The "All" total is summed over every returned count, including statuses that are missing
        // from the dictionary.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        // The "All" tab has a null value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));

        // One tab per status comes from the tenant's dictionary, in dictionary order. If the
        // dictionary is empty, only the "All" tab is returned.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(dictDTOList)) {
            for (DictDTO status : dictDTOList) {
                // A dictionary status with no count row shows 0. For example, counts {a:3, b:2}
                // with dictionary [a, b, c] give All 5, a 3, b 2 and c 0.
                Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
            }
        }
        return Result.ok(result);
    }

    /**
     * 分页列表查询(评标模板使用)
     */
    @ApiOperation(value = "分页列表查询(评标模板使用)", notes = "分页列表查询(评标模板使用)")
    @GetMapping(value = "/lists")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> lists(
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Unlike /list, this endpoint ignores request filters and matches on the tenant account
        // only.
        LambdaQueryWrapper<TenderEvaluationRegulation> qw = new LambdaQueryWrapper<>();
        qw.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        Page<TenderEvaluationRegulation> page = new Page<>(pageNo, pageSize);
        IPage<TenderEvaluationRegulation> pageList = tenderEvaluationRegulationService.page(page, qw);
        // The fallback query runs only when the tenant's total is zero, and it reuses the same
        // page object.
        if(pageList.getTotal() == 0L){
            // no regulations for this tenant: fall back to the default account's regulations
            qw.clear();
            qw.eq(BaseEntity::getElsAccount, "100000");
            pageList = tenderEvaluationRegulationService.page(page, qw);
        }
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param tenderEvaluationRegulation
     */
    @AutoLog(value = "招标评标条例-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#tenderEvaluationRegulation:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
    public Result<?> add(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
        // The response echoes back the object that was passed to the service, along with any
        // fields the service set on it.
        tenderEvaluationRegulationService.add(tenderEvaluationRegulation);
        return Result.ok(tenderEvaluationRegulation);
    }

    /**
     * 编辑
     *
     * @param tenderEvaluationRegulation
     */
    @AutoLog(value = "招标评标条例-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#tenderEvaluationRegulation:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
    public Result<?> edit(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
        tenderEvaluationRegulationService.edit(tenderEvaluationRegulation);
        String id = tenderEvaluationRegulation.getId();
        // Re-reading by id returns the stored state after the edit. If the record does not belong
        // to the current tenant, the data is null.
        return queryById(id);
    }
    /**
     * 发布
     *
     * @param tenderEvaluationRegulation
     */
    @AutoLog(value = "招标评标条例-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#tenderEvaluationRegulation:publish")
    @PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
    public Result<?> publish(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
        tenderEvaluationRegulationService.publish(tenderEvaluationRegulation);
        // On success the base controller's shared success result is returned instead of the
        // record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @AutoLog(value = "招标评标条例-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderEvaluationRegulation:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        tenderEvaluationRegulationService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     */
    @AutoLog(value = "招标评标条例-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderEvaluationRegulation:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming, so "a, b" yields "a" and " b". An empty
        // string yields one empty id, and Arrays.asList returns a list of fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        tenderEvaluationRegulationService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both the id and the current tenant must match, so a record from another tenant gives a
        // null result instead of the record.
        TenderEvaluationRegulation tenderEvaluationRegulation = tenderEvaluationRegulationService.getOne(new QueryWrapper<TenderEvaluationRegulation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(tenderEvaluationRegulation);
    }

}

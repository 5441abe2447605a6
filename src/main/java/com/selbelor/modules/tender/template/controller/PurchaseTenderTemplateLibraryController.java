/*
 * Exposes HTTP endpoints for the tender template library: paged and tab-count queries, create,
 * edit, copy, delete, publish, and template generation or preview, each handing the work to the
 * template library service. The query endpoints limit results to the current tenant taken from
 * TenantContext, either by adding an els_account condition or by passing the tenant to the
 * service. The template lookups for announcements and evaluation fall back to published templates
 * of the fixed account "100000" when the tenant has none. Each endpoint is guarded by a Shiro
 * permission string, and some writes also pass through data-permission and audit-log annotations.
 */
package com.selbelor.modules.tender.template.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;
import com.selbelor.modules.tender.template.enumerate.TemplateLibraryStatusEnum;
import com.selbelor.modules.tender.template.service.PurchaseTenderTemplateLibraryService;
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
 * @Description: 招标模板库
 */
@Api(tags = "招标模板库")
@RestController
@RequestMapping("/tender/template/purchaseTenderTemplateLibrary")
public class PurchaseTenderTemplateLibraryController extends BaseController<PurchaseTenderTemplateLibrary, PurchaseTenderTemplateLibraryService> {

    @Autowired
    private PurchaseTenderTemplateLibraryService purchaseTenderTemplateLibraryService;

    /**
     * Supplies the dictionary items that define the status tabs in queryTabsCount.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    PurchaseTenderProjectEvaExpertTaskService tenderProjectEvaExpertTaskService;

    /**
     * 分页列表查询
     *
     * @param purchaseTenderTemplateLibrary
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#templateLibrary:list")
    @PermissionDataView(businessType = "tenderTemplateLibrary")
    public Result<?> queryPageList(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the entity's fields and the request parameters, then ANDs in the
        // tenant's els_account so only the current tenant's rows match; pageNo and pageSize
        // default to 1 and 10.
        QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
        Page<PurchaseTenderTemplateLibrary> page = new Page<PurchaseTenderTemplateLibrary>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<PurchaseTenderTemplateLibrary> pageList = purchaseTenderTemplateLibraryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseTenderTemplateLibrary
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tenderTemplateLibrary")
    public Result<?> queryTabsCount(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary, HttpServletRequest req) {
        QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
        List<CountVO> result = new ArrayList<>();
        // The service returns one count per status value; Collectors.toMap throws
        // IllegalStateException if the same value appears twice.
        List<CountVO> countVOList = purchaseTenderTemplateLibraryService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        // The all tab sums every returned count, including statuses that have no dictionary entry,
        // so it can exceed the sum of the tabs added below.
        int totalCount = countVOList.stream().mapToInt(e -> e.getTotal()).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
        // Tabs follow the order of the tenant's templateLibraryStatus dictionary, and a status
        // with no rows gets 0: for counts {"1":3,"2":5} and dictionary items 1, 2, 3 the result is
        // all=8, then 3, 5 and 0. If the dictionary comes back empty, only the all tab is
        // returned.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("templateLibraryStatus", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(dictDTOList)) {
            for (DictDTO status : dictDTOList) {
                Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                // Labels are passed through I18nUtil.translate with the dictionary item's i18n key
                // and plain text, and each tab filters on the status field with the item's value.
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
            }
        }

        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseTenderTemplateLibrary
     * @return
     */
    @AutoLog(value = "招标模板库-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#templateLibrary:add")
    @PermissionDataOpt(businessType = "tenderTemplateLibrary", beanClass = PurchaseTenderTemplateLibraryService.class)
    public Result<?> add(@RequestBody PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        // Returns the same request object after the service call, so anything the service sets on
        // it is part of the response.
        purchaseTenderTemplateLibraryService.add(purchaseTenderTemplateLibrary);
        return Result.ok(purchaseTenderTemplateLibrary);
    }

    /**
     * 编辑
     *
     * @param purchaseTenderTemplateLibrary
     * @return
     */
    @AutoLog(value = "招标模板库-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#templateLibrary:edit")
    @PermissionDataOpt(businessType = "tenderTemplateLibrary", beanClass = PurchaseTenderTemplateLibraryService.class)
    public Result<?> edit(@RequestBody PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        purchaseTenderTemplateLibraryService.edit(purchaseTenderTemplateLibrary);
        String id = purchaseTenderTemplateLibrary.getId();
        // Reloads the row through queryById instead of echoing the request, so the response shows
        // the stored state limited to the current tenant; if the id belongs to another tenant, the
        // data is null.
        return queryById(id);
    }

    /**
     * 复制模板
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "复制模板", notes = "复制模板")
    @GetMapping(value = "/copyTemplate")
    @RequiresPermissions("tender#templateLibrary:edit")
    public Result<?> copyTemplate(@RequestParam(name = "id") String id) {
        // The copy is made by the service and returned as is; this endpoint needs the edit
        // permission rather than the add one.
        PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary = purchaseTenderTemplateLibraryService.copyTemplate(id);
        return Result.ok(purchaseTenderTemplateLibrary);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "招标模板库-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#templateLibrary:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseTenderTemplateLibraryService.delete(id);
        // The response body comes from the inherited commonSuccessResult helper.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "招标模板库-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#templateLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated list, so "a,b" gives [a, b]; split drops trailing empty parts
        // but keeps inner ones, so "a,,b" passes an empty id, and the list from Arrays.asList is
        // fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseTenderTemplateLibraryService.deleteBatch(idList);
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
    @RequiresPermissions("tender#templateLibrary:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account, so an existing id of another tenant yields an ok
        // result with null data.
        PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary = purchaseTenderTemplateLibraryService.getOne(new QueryWrapper<PurchaseTenderTemplateLibrary>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseTenderTemplateLibrary);
    }

    /**
     * 模板生成
     *
     * @param parseTemplateParamVO
     * @return
     */
    @ApiOperation(value = "模板生成", notes = "模板生成")
    @PostMapping(value = "/generateTemplate")
    @RequiresPermissions("tender#templateLibrary:queryById")
    public Result<?> generateTemplate(@RequestBody ParseTemplateParamVO parseTemplateParamVO) {
        // Generation here and preview below are guarded only by the queryById permission rather
        // than an edit one.
        GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.generate(parseTemplateParamVO);
        return Result.ok(generate);
    }

    /**
     * 模板预览
     *
     * @param templateLibrary
     * @return
     */
    @ApiOperation(value = "模板预览", notes = "模板预览")
    @PostMapping(value = "/templatePreview")
    @RequiresPermissions("tender#templateLibrary:queryById")
    public Result<?> templatePreview(@RequestBody PurchaseTenderTemplateLibrary templateLibrary) {
        GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.templatePreview(templateLibrary);
        return Result.ok(generate);
    }

    /**
     * 公告查询模板
     *
     * @param purchaseTenderTemplateLibrary
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "公告查询模板", notes = "公告查询模板")
    @GetMapping(value = "/queryTemplateLibrary")
    @RequiresPermissions("tender#templateLibrary:list")
    public Result<?> queryTemplateLibrary(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
        Page<PurchaseTenderTemplateLibrary> page = new Page<PurchaseTenderTemplateLibrary>(pageNo, pageSize);
        // First try: published templates of the current tenant on the requested page.
        queryWrapper.eq("els_account", TenantContext.getTenant()).eq("status", TemplateLibraryStatusEnum.PUBLISH.getValue());
        IPage<PurchaseTenderTemplateLibrary> pageList = purchaseTenderTemplateLibraryService.page(page, queryWrapper);
        // The fallback fires whenever this page is empty, including a page past the tenant's last
        // one: with 15 tenant records, pageNo=3 and pageSize=10 return nothing, so page 3 of the
        // fixed account's templates is sent instead.
        if(CollectionUtil.isEmpty(pageList.getRecords())){
            // The wrapper is rebuilt because the old one already holds the tenant's els_account
            // condition, and a second eq would AND both accounts and match nothing; the same page
            // object is reused, so its records and total are replaced.
            queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
            queryWrapper.eq("els_account", "100000").eq("status", TemplateLibraryStatusEnum.PUBLISH.getValue());;
            pageList = purchaseTenderTemplateLibraryService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }

    /**
     * 评标查询模板
     *
     * @param purchaseTenderTemplateLibrary
     * @param req
     * @return
     */
    @ApiOperation(value = "评标查询模板", notes = "评标查询模板")
    @GetMapping(value = "/queryTemplateLibraryForEva")
    @RequiresPermissions("tender#templateLibrary:list")
    public Result<?> queryTemplateLibraryForEva(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary, HttpServletRequest req) {
        // Same tenant-first lookup with a fixed-account fallback as in queryTemplateLibrary, but
        // it returns every matching row without paging.
        QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant()).eq("status", TemplateLibraryStatusEnum.PUBLISH.getValue());
        List<PurchaseTenderTemplateLibrary> list = purchaseTenderTemplateLibraryService.list(queryWrapper);
        if(CollectionUtil.isEmpty(list)){
            // Rebuilt for the same reason as in queryTemplateLibrary: keeping the first wrapper
            // would combine two els_account conditions.
            queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderTemplateLibrary, req.getParameterMap());
            queryWrapper.eq("els_account", "100000").eq("status", TemplateLibraryStatusEnum.PUBLISH.getValue());;
            list = purchaseTenderTemplateLibraryService.list(queryWrapper);
        }
        return Result.ok(list);
    }

    /**
     * 发布
     *
     * @param purchaseTenderTemplateLibrary
     * @return
     */
    @AutoLog(value = "招标模板库-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#templateLibrary:publish")
    @PermissionDataOpt(businessType = "tenderTemplateLibrary", beanClass = PurchaseTenderTemplateLibraryService.class)
    public Result<?> publish(@RequestBody PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        // As with add, the response is the request object after the service has processed it.
        purchaseTenderTemplateLibraryService.publish(purchaseTenderTemplateLibrary);
        return Result.ok(purchaseTenderTemplateLibrary);
    }

}

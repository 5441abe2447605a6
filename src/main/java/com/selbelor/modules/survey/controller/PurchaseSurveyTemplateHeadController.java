/*
 * Serves the HTTP endpoints for survey templates: a template header (PurchaseSurveyTemplateHead)
 * with its item lines (PurchaseSurveyTemplateItem). Create and edit copy a VO into a new header
 * entity and pass it, with the VO's item list, to PurchaseSurveyTemplateHeadService. Reads build a
 * VO from the header plus the items found by head id. A separate endpoint takes survey data
 * (PurchaseSurveyHeadVO with its library and item lists) and passes it to the service's
 * surveyAddTemplate. Only the single-record read limits results to the current tenant.
 */
package com.selbelor.modules.survey.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyTemplateItemService;
import com.selbelor.modules.survey.vo.PurchaseSurveyHeadVO;
import com.selbelor.modules.survey.vo.PurchaseSurveyTemplateHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 问卷调查模板头
 */
@Slf4j
@RestController
@RequestMapping("/survey/purchaseSurveyTemplateHead")
@Api(tags = "问卷调查模板头")
public class PurchaseSurveyTemplateHeadController extends BaseController<PurchaseSurveyTemplateHead, PurchaseSurveyTemplateHeadService> {

    /**
     * Handles template headers and their item lines, and also receives survey data through
     * surveyAddTemplate.
     */
    @Autowired
    private PurchaseSurveyTemplateHeadService purchaseSurveyTemplateHeadService;
    /**
     * Used here only to read item lines by head id.
     */
    @Autowired
    private PurchaseSurveyTemplateItemService purchaseSurveyTemplateItemService;

    /*---------------------------------主表处理-begin-------------------------------------*/

    /**
     * 分页列表查询
     * 
     * @param purchaseSurveyTemplateHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:list")
    public Result<?> queryPageList(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from bound entity fields and request parameters only. Unlike the
        // answer-sheet list, no owner or tenant condition is added.
        QueryWrapper<PurchaseSurveyTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSurveyTemplateHead, req.getParameterMap());
        // pageNo is 1-based, and the defaults give the first 10 rows.
        Page<PurchaseSurveyTemplateHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSurveyTemplateHead> pageList = purchaseSurveyTemplateHeadService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 添加
     * 
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/surveyAddTemplate")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:add")
    public Result<?> surveyAddTemplate(@RequestBody PurchaseSurveyHeadVO purchaseSurveyHeadPage) {
        // The VO is copied into a PurchaseSurveyHead, not a template entity. Its library and item
        // lists are passed as separate arguments.
        PurchaseSurveyHead purchaseSurveyHead = new PurchaseSurveyHead();
        BeanUtils.copyProperties(purchaseSurveyHeadPage, purchaseSurveyHead);
        purchaseSurveyTemplateHeadService.surveyAddTemplate(purchaseSurveyHead, purchaseSurveyHeadPage.getPurchaseSurveyLibraryList()
                , purchaseSurveyHeadPage.getPurchaseSurveyItemList());

        // Responds with the survey head that was passed to the service, not with a template
        // record.
        return Result.ok(purchaseSurveyHead);
    }



    /**
     * 添加
     * 
     * @param purchaseSurveyTemplateHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查模板头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:add")
    public Result<?> add(@RequestBody PurchaseSurveyTemplateHeadVO purchaseSurveyTemplateHeadPage) {
        PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = new PurchaseSurveyTemplateHead();
        // Only properties with matching names and types are copied. The item list is passed to
        // saveMain separately so the service can store the header and lines together.
        BeanUtils.copyProperties(purchaseSurveyTemplateHeadPage, purchaseSurveyTemplateHead);
        purchaseSurveyTemplateHeadService.saveMain(purchaseSurveyTemplateHead, purchaseSurveyTemplateHeadPage.getPurchaseSurveyTemplateItemList());

        return Result.ok(purchaseSurveyTemplateHead);
    }

    /**
     * 编辑
     * 
     * @param purchaseSurveyTemplateHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查模板头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:edit")
    public Result<?> edit(@RequestBody PurchaseSurveyTemplateHeadVO purchaseSurveyTemplateHeadPage) {
        PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = new PurchaseSurveyTemplateHead();
        BeanUtils.copyProperties(purchaseSurveyTemplateHeadPage, purchaseSurveyTemplateHead);
        // Mirrors add, but calls updateMain and returns the inherited generic success result
        // instead of the entity.
        purchaseSurveyTemplateHeadService.updateMain(purchaseSurveyTemplateHead, purchaseSurveyTemplateHeadPage.getPurchaseSurveyTemplateItemList());

        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * 
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷调查模板头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal of the header and of any item lines is left to delMain.
        purchaseSurveyTemplateHeadService.delMain(id);

        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * 
     * @param ids
     * @return
     */
    @AutoLog(busModule = "问卷调查模板头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits a comma-separated id string; for example "x,y" gives [x, y]. Trailing empty
        // segments are dropped by String.split, but a leading one is kept.
        purchaseSurveyTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));

        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * 
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷调查模板头", value = "通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches both the id and els_account equal to the current tenant, so templates of other
        // accounts are not returned by this endpoint.
        PurchaseSurveyTemplateHead purchaseSurveyTemplateHead = purchaseSurveyTemplateHeadService.getOne(new QueryWrapper<PurchaseSurveyTemplateHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        PurchaseSurveyTemplateHeadVO purchaseSurveyTemplateHeadVO = new PurchaseSurveyTemplateHeadVO();
        // Copies header fields into the VO before the item list is attached.
        BeanUtils.copyProperties(purchaseSurveyTemplateHead, purchaseSurveyTemplateHeadVO);

        // Fetches items by template id alone; the tenant condition applies only to the header read
        // above.
        List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList = purchaseSurveyTemplateItemService.selectByMainId(id);
        purchaseSurveyTemplateHeadVO.setPurchaseSurveyTemplateItemList(purchaseSurveyTemplateItemList);

        return Result.ok(purchaseSurveyTemplateHeadVO);
    }

    /*---------------------------------主表处理-end-------------------------------------*/


    /*--------------------------------子表处理-问卷调查模板行-begin----------------------------------------------*/

    /**
     * 通过主表ID查询
     * 
     * @return
     */
    @ApiOperation(value = "通过问卷调查模板头id查询问卷调查模板行", notes = "通过问卷调查模板头id查询问卷调查模板行")
    @GetMapping(value = "/queryPurchaseSurveyTemplateItemByMainId")
    @RequiresPermissions("survey#purchaseSurveyTemplateHead:list")
    public Result<?> queryPurchaseSurveyTemplateItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Guarded by the list permission rather than view, and fetches items by head id without a
        // tenant condition.
        List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList = purchaseSurveyTemplateItemService.selectByMainId(id);
        return Result.ok(purchaseSurveyTemplateItemList);
    }

    /*--------------------------------子表处理-问卷调查模板行-end----------------------------------------------*/

}

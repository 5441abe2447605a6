/*
 * Serves the REST endpoints for survey heads and their three child lists (library questions, items
 * and answer records), with storage left to the injected services. Writes copy the incoming VO
 * into a head entity and pass the head together with the child lists to the head service in a
 * single call. Reads build the VO from the head plus one lookup per child list, each keyed by the
 * head id. Publishing reloads the head under the current tenant and checks that recipients and
 * content exist before handing off to the service. The paged list is additionally narrowed to the
 * logged-in user's account.
 */
package com.selbelor.modules.survey.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.enumerate.ServeyScopeEnum;
import com.selbelor.modules.survey.excel.PurchaseSurveyHeadExportServiceImpl;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyLibraryService;
import com.selbelor.modules.survey.vo.PurchaseSurveyHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 问卷调查头
 */
@Slf4j
@RestController
@RequestMapping("/survey/purchaseSurveyHead")
@Tag(name = "问卷调查头")
public class PurchaseSurveyHeadController extends BaseController<PurchaseSurveyHead, PurchaseSurveyHeadService> {
    /**
     * Services for the head and each child table; every child lookup below passes the head id to
     * selectByMainId.
     */
    @Autowired
    private PurchaseSurveyHeadService purchaseSurveyHeadService;
    @Autowired
    private PurchaseSurveyLibraryService purchaseSurveyLibraryService;
    @Autowired
    private PurchaseSurveyItemService purchaseSurveyItemService;
    @Autowired
    private PurchaseSurveyAnswerService purchaseSurveyAnswerService;
    @Autowired
    private PurchaseSurveyAnswerLibraryService purchaseSurveyAnswerLibraryService;


    /**
     * 分页列表查询
     *
     * @param purchaseSurveyHead
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "survey")
    @RequiresPermissions("survey#purchaseSurveyHead:list")
    public Result<?> queryPageList(PurchaseSurveyHead purchaseSurveyHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound filter object and the raw request
        // parameter map; the account condition added next is ANDed on top, so client filters can
        // narrow the result but not widen it.
        QueryWrapper<PurchaseSurveyHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSurveyHead, req.getParameterMap());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Limits rows to the logged-in user's elsAccount; SysUtil.getLoginUser() must return a
        // user here because its account is read directly.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount,loginUser.getElsAccount());
        // MyBatis-Plus pages are 1-based: pageNo 2 with pageSize 10 skips 10 rows and returns rows
        // 11 to 20.
        Page<PurchaseSurveyHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSurveyHead> pageList = purchaseSurveyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSurveyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查头", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("survey#purchaseSurveyHead:add")
    @PermissionDataOpt(businessType = "survey", beanClass = PurchaseSurveyHeadService.class)
    public Result<?> add(@RequestBody PurchaseSurveyHeadVO purchaseSurveyHeadPage) {
        PurchaseSurveyHead purchaseSurveyHead = new PurchaseSurveyHead();
        // Copies the head fields by matching property names; the three child lists are read from
        // the VO and passed to saveMain next to the head.
        BeanUtils.copyProperties(purchaseSurveyHeadPage, purchaseSurveyHead);
        purchaseSurveyHeadService.saveMain(purchaseSurveyHead, purchaseSurveyHeadPage.getPurchaseSurveyLibraryList(), purchaseSurveyHeadPage.getPurchaseSurveyItemList(), purchaseSurveyHeadPage.getPurchaseSurveyAnswerList());
        // The response carries the head entity as saveMain left it, without the child lists;
        // queryById returns the full structure.
        return Result.ok(purchaseSurveyHead);
    }

    /**
     * 编辑
     *
     * @param purchaseSurveyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查头", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("survey#purchaseSurveyHead:edit")
    @PermissionDataOpt(businessType = "survey", beanClass = PurchaseSurveyHeadService.class)
    public Result<?> edit(@RequestBody PurchaseSurveyHeadVO purchaseSurveyHeadPage) {
        PurchaseSurveyHead purchaseSurveyHead = new PurchaseSurveyHead();
        BeanUtils.copyProperties(purchaseSurveyHeadPage, purchaseSurveyHead);
        // updateMain gets the head and all three child lists from the request together in one
        // call.
        purchaseSurveyHeadService.updateMain(purchaseSurveyHead, purchaseSurveyHeadPage.getPurchaseSurveyLibraryList(), purchaseSurveyHeadPage.getPurchaseSurveyItemList(), purchaseSurveyHeadPage.getPurchaseSurveyAnswerList());
        String id = purchaseSurveyHead.getId();
        // Reloads through queryById so the client sees the stored head and children after the
        // update; that path also sets TenantContext to the head's elsAccount.
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param purchaseSurveyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷调查头", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("survey#purchaseSurveyHead:publish")
    @PermissionDataOpt(businessType = "survey", beanClass = PurchaseSurveyHeadService.class)
    public Result<?> publish(@RequestBody PurchaseSurveyHeadVO purchaseSurveyHeadPage) {
        // Only the id is taken from the request body; the head and its lists are reloaded from
        // storage, so unsaved changes in the body are not what gets published.
        String id = purchaseSurveyHeadPage.getId();
        // The head must match both the id and the current tenant's els_account, so an id belonging
        // to another account finds no head.
        PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getOne(new QueryWrapper<PurchaseSurveyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyLibraryService.selectByMainId(id);
        purchaseSurveyItemService.selectByMainId(id);
        List<PurchaseSurveyAnswer> purchaseSurveyAnswerList = purchaseSurveyAnswerService.selectByMainId(id);
        // Any scope other than PUBLIC needs at least one answer record as recipients: a non-public
        // survey with an empty answer list is rejected here, while a PUBLIC one with none passes.
        // Because this runs before the content check, a survey missing both reports the recipient
        // error.
        if (!ServeyScopeEnum.PUBLIC.getValue().equals(purchaseSurveyHead.getSurveyScope()) && CollectionUtils.isEmpty(purchaseSurveyAnswerList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uRvQUDmvLjQUDmIdxOLV_cb1c4d19","非公开问卷调查范围的问卷调查对象不能为空"));
        }
        // Every survey needs at least one library question to be published, whatever its scope.
        if (CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QUCcLV_96d2781d","问卷内容为空"));
        }
        // Reached only after both checks pass; publish receives the reloaded head with its library
        // and answer lists.
        purchaseSurveyHeadService.publish(purchaseSurveyHead, purchaseSurveyLibraryList, purchaseSurveyAnswerList);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷调查头", value = "删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("survey#purchaseSurveyHead:delete")
    @PermissionDataOpt(businessType = "survey", beanClass = PurchaseSurveyHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseSurveyHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "问卷调查头", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("survey#purchaseSurveyHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is comma-separated: "a,b," still yields two ids because String.split drops trailing
        // empty strings, and spaces are not trimmed, so "a, b" yields " b".
        purchaseSurveyHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷调查头", value = "通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/noToken/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // An unknown id makes getById return null, and BeanUtils.copyProperties then throws
        // IllegalArgumentException for the null source.
        PurchaseSurveyHead purchaseSurveyHead = purchaseSurveyHeadService.getById(id);
        PurchaseSurveyHeadVO purchaseSurveyHeadVO = new PurchaseSurveyHeadVO();
        BeanUtils.copyProperties(purchaseSurveyHead, purchaseSurveyHeadVO);
        // Switches TenantContext to the head's own account before the child lookups, so they run
        // under the owning account rather than whatever tenant was set before; edit reaches this
        // too.
        TenantContext.setTenant(purchaseSurveyHead.getElsAccount());
        // Each child list is fetched separately by head id and attached to the VO, giving the same
        // shape that add and edit accept.
        List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyLibraryService.selectByMainId(id);
        purchaseSurveyHeadVO.setPurchaseSurveyLibraryList(purchaseSurveyLibraryList);
        List<PurchaseSurveyItem> purchaseSurveyItemList = purchaseSurveyItemService.selectByMainId(id);
        purchaseSurveyHeadVO.setPurchaseSurveyItemList(purchaseSurveyItemList);
        List<PurchaseSurveyAnswer> purchaseSurveyAnswerList = purchaseSurveyAnswerService.selectByMainId(id);
        purchaseSurveyHeadVO.setPurchaseSurveyAnswerList(purchaseSurveyAnswerList);
        return Result.ok(purchaseSurveyHeadVO);
    }

    /**
     * 通过问卷调查头id查询调查问卷题
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过问卷调查头id查询调查问卷题", description = "通过问卷调查头id查询调查问卷题")
    @GetMapping(value = "/queryPurchaseSurveyLibraryByMainId")
    @RequiresPermissions("survey#purchaseSurveyHead:list")
    public Result<?> queryPurchaseSurveyLibraryListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the library rows for this head id as the service lists them, without loading the
        // head itself.
        List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyLibraryService.selectByMainId(id);
        return Result.ok(purchaseSurveyLibraryList);
    }


    /**
     * 通过问卷调查头id查询问卷调查行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过问卷调查头id查询问卷调查行", description = "通过问卷调查头id查询问卷调查行")
    @GetMapping(value = "/queryPurchaseSurveyItemByMainId")
    @RequiresPermissions("survey#purchaseSurveyHead:list")
    public Result<?> queryPurchaseSurveyItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same pattern as the library lookup, for the item rows of this head.
        List<PurchaseSurveyItem> purchaseSurveyItemList = purchaseSurveyItemService.selectByMainId(id);
        return Result.ok(purchaseSurveyItemList);
    }

    /**
     * 通过问卷调查头id查询问卷调查人
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过问卷调查头id查询问卷调查人", description = "通过问卷调查头id查询问卷调查人")
    @GetMapping(value = "/queryPurchaseSurveyAnswerByMainId")
    @RequiresPermissions("survey#purchaseSurveyHead:list")
    public Result<?> queryPurchaseSurveyAnswerListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the answer records that publish treats as recipients of a non-public survey.
        List<PurchaseSurveyAnswer> purchaseSurveyAnswerList = purchaseSurveyAnswerService.selectByMainId(id);
        return Result.ok(purchaseSurveyAnswerList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("survey#purchaseSurveyHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Hands the request, the body map and PurchaseSurveyHeadExportServiceImpl as the export
        // implementation to BaseController.exportXls.
        return super.exportXls(request, object, PurchaseSurveyHeadExportServiceImpl.class);
    }

}

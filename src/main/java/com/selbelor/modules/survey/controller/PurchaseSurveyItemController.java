/*
 * Serves the HTTP endpoints for survey answer sheets (PurchaseSurveyItem) and their answer lines
 * (PurchaseSurveyAnswerLibrary). Every write copies the incoming PurchaseSurveyItemVO into a new
 * entity, or passes it whole, to PurchaseSurveyItemService, which handles the header and its line
 * list together. Reads return either a page of sheets or one PurchaseSurveyItemVO, and fill in the
 * survey name, description, type and, for pages, dates from the matching PurchaseSurveyHead.
 * Listing is limited to sheets answered by the logged-in user. Single reads are keyed on the
 * tenant from TenantContext unless the caller passes another account. The injected services hold
 * no per-request state.
 */
package com.selbelor.modules.survey.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.vo.PurchaseSurveyItemVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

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
 * @Description: 问卷答卷头
 */
@Slf4j
@RestController
@RequestMapping("/survey/purchaseSurveyItem")
@Api(tags = "问卷答卷头")
public class PurchaseSurveyItemController extends BaseController<PurchaseSurveyItem, PurchaseSurveyItemService> {

    /**
     * Used only for lookups that copy survey name, description, type and dates onto answer sheets;
     * this controller never writes through it.
     */
    @Autowired
    private PurchaseSurveyHeadService purchaseSurveyHeadService;
    /**
     * All answer-sheet queries and writes here go through this service, including the saveMain,
     * updateMain, delMain and submit calls.
     */
    @Autowired
    private PurchaseSurveyItemService purchaseSurveyItemService;
    /**
     * Supplies the answer lines of a sheet through selectByMainId, which is keyed by the sheet id.
     */
    @Autowired
    private PurchaseSurveyAnswerLibraryService purchaseSurveyAnswerLibraryService;

    /*---------------------------------主表处理-begin-------------------------------------*/

    /**
     * 分页列表查询
     *
     * @param purchaseSurveyItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("survey#purchaseSurveyItem:list")
    public Result<?> queryPageList(PurchaseSurveyItem purchaseSurveyItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Builds the filters from the bound entity fields and the raw request parameters. The
        // owner conditions below are appended to these filters.
        QueryWrapper<PurchaseSurveyItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSurveyItem, req.getParameterMap());

        //设置默认权限
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Restricts the page to sheets answered by the logged-in user. Both the account and the
        // sub-account must match, so another sub-account under the same account sees nothing.
        queryWrapper.lambda().eq(PurchaseSurveyItem::getAnswerAccount,loginUser.getElsAccount());
        queryWrapper.lambda().eq(PurchaseSurveyItem::getAnswerSubAccount,loginUser.getSubAccount());
        
        // pageNo is 1-based, and the defaults give the first 10 rows.
        Page<PurchaseSurveyItem> page = new Page<>(pageNo, pageSize);
        // The page query runs before enrichment, so the head lookup below covers at most one page
        // of rows.
        IPage<PurchaseSurveyItem> pageList = purchaseSurveyItemService.page(page, queryWrapper);

        // 补充问卷头的时间、名称等信息
        if(CollectionUtil.isNotEmpty(pageList.getRecords())) {
            List<PurchaseSurveyItem> records = pageList.getRecords();
            // Takes distinct head ids so one IN query serves the whole page. For example, ten rows
            // that answer two surveys yield two ids.
            List<String> headIds = records.stream().map(PurchaseSurveyItem::getHeadId).distinct().collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(headIds)) {
                // Fetches all heads in one query rather than one query per row.
                List<PurchaseSurveyHead> list = purchaseSurveyHeadService.lambdaQuery().in(PurchaseSurveyHead::getId, headIds).list();
                if(CollectionUtil.isNotEmpty(list)) {
                    // The merge function keeps the later head if an id repeats, so toMap does not
                    // throw on a duplicate key.
                    Map<String, PurchaseSurveyHead> headMap = list.stream().collect(Collectors.toMap(PurchaseSurveyHead::getId, Function.identity(), (v1, v2) -> v2));
                    for (PurchaseSurveyItem record : records) {
                        String headId = record.getHeadId();
                        // Rows whose head is not found keep their own name, date and type fields
                        // instead of failing.
                        if(headMap.containsKey(headId)) {
                            PurchaseSurveyHead purchaseSurveyHead = headMap.get(headId);
                            record.setStartDate(purchaseSurveyHead.getStartDate());
                            record.setEndDate(purchaseSurveyHead.getEndDate());
                            record.setSurveyName(purchaseSurveyHead.getSurveyName());
                            record.setSurveyDesc(purchaseSurveyHead.getSurveyDesc());
                            record.setSurveyType(purchaseSurveyHead.getSurveyType());
                        }
                    }
                    // Sets back the same list whose elements were filled in above.
                    pageList.setRecords(records);
                }
            }
        }

        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSurveyItemPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷答卷头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("survey#purchaseSurveyItem:add")
    public Result<?> add(@RequestBody PurchaseSurveyItemVO purchaseSurveyItemPage) {
        PurchaseSurveyItem purchaseSurveyItem = new PurchaseSurveyItem();
        // Copies matching properties from the VO. The answer-line list stays on the VO and is
        // passed to saveMain as a separate argument.
        BeanUtils.copyProperties(purchaseSurveyItemPage, purchaseSurveyItem);

        // The service saves the header and its lines together. The response is the same instance
        // passed in, so any fields the service sets on it appear in the reply.
        purchaseSurveyItemService.saveMain(purchaseSurveyItem, purchaseSurveyItemPage.getPurchaseSurveyAnswerLibraryList());

        return Result.ok(purchaseSurveyItem);
    }

    /**
     * 编辑
     *
     * @param purchaseSurveyItemPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "问卷答卷头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("survey#purchaseSurveyItem:edit")
    public Result<?> edit(@RequestBody PurchaseSurveyItemVO purchaseSurveyItemPage) {
        PurchaseSurveyItem purchaseSurveyItem = new PurchaseSurveyItem();
        BeanUtils.copyProperties(purchaseSurveyItemPage, purchaseSurveyItem);

        // Mirrors add, but calls updateMain and returns the inherited generic success result
        // instead of the entity.
        purchaseSurveyItemService.updateMain(purchaseSurveyItem, purchaseSurveyItemPage.getPurchaseSurveyAnswerLibraryList());

        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷答卷头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("survey#purchaseSurveyItem:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal of the sheet and of anything tied to it is left to delMain.
        purchaseSurveyItemService.delMain(id);

        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "问卷答卷头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("survey#purchaseSurveyItem:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits a comma-separated id string; for example "a,b" gives [a, b]. String.split drops
        // trailing empty segments but keeps a leading one, so ",a" yields an empty first id.
        purchaseSurveyItemService.delBatchMain(Arrays.asList(ids.split(",")));

        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "问卷答卷头", value = "通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("survey#purchaseSurveyItem:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "elsAccount", required = false) String elsAccount) {
        String tenant = TenantContext.getTenant();
        // A blank or absent elsAccount falls back to the current tenant. For example, with no
        // elsAccount and tenant T, the query matches the id and els_account T.
        String elsAccountStr = StrUtil.isBlank(elsAccount) ? tenant : elsAccount;
        QueryWrapper<PurchaseSurveyItem> queryWrapper = new QueryWrapper<PurchaseSurveyItem>().eq("id", id).eq("els_account", elsAccountStr);
        // Reading a sheet of another account also requires that the logged-in user's account
        // answered it. The sub-account is not compared on this path.
        if (!StrUtil.equals(elsAccountStr, tenant)) {
            //非本租户的答卷，仅限答卷人本人查看
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            queryWrapper.lambda().eq(PurchaseSurveyItem::getAnswerAccount, loginUser.getElsAccount());
        }
        // getOne expects at most one row for this id and account pair.
        PurchaseSurveyItem purchaseSurveyItem = purchaseSurveyItemService.getOne(queryWrapper);
        //将问卷头的问卷名称等信息返回陪到这里
        PurchaseSurveyHead byId = purchaseSurveyHeadService.getById(purchaseSurveyItem.getHeadId());
        if (byId != null){
            purchaseSurveyItem.setSurveyName(byId.getSurveyName());
            purchaseSurveyItem.setSurveyDesc(byId.getSurveyDesc());
            purchaseSurveyItem.setSurveyType(byId.getSurveyType());
        }

        PurchaseSurveyItemVO purchaseSurveyItemVO = new PurchaseSurveyItemVO();
        BeanUtils.copyProperties(purchaseSurveyItem, purchaseSurveyItemVO);

        // Fetches the answer lines by sheet id alone, after the header has been read under the
        // account conditions above.
        List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = purchaseSurveyAnswerLibraryService.selectByMainId(id);
        purchaseSurveyItemVO.setPurchaseSurveyAnswerLibraryList(purchaseSurveyAnswerLibraryList);

        return Result.ok(purchaseSurveyItemVO);
    }

    /*---------------------------------主表处理-end-------------------------------------*/


    /*--------------------------------子表处理-问卷答卷行-begin----------------------------------------------*/

    /**
     * 通过主表ID查询
     *
     * @return
     */
    @ApiOperation(value = "通过问卷答卷头id查询问卷答卷行", notes = "通过问卷答卷头id查询问卷答卷行")
    @GetMapping(value = "/queryPurchaseSurveyAnswerLibraryByMainId")
    @RequiresPermissions("survey#purchaseSurveyItem:view")
    public Result<?> queryPurchaseSurveyAnswerLibraryListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Fetches lines by head id only; no account or answerer condition is added.
        List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = purchaseSurveyAnswerLibraryService.selectByMainId(id);

        return Result.ok(purchaseSurveyAnswerLibraryList);
    }

    /*--------------------------------子表处理-问卷答卷行-end----------------------------------------------*/

    /**
     * 提交问卷
     *
     * @param purchaseSurveyItemPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "提交问卷", value = "提交问卷")
    @ApiOperation(value = "提交问卷", notes = "提交问卷")
    @PostMapping(value = "/submitSys")
    @RequiresPermissions("survey#purchaseSurveyItem:submitSys")
    public Result<?> submitSys(@RequestBody PurchaseSurveyItemVO purchaseSurveyItemPage) {
        // The service receives the whole VO, with the header and lines together, and this endpoint
        // returns the same generic success result as edit.
        purchaseSurveyItemService.submitSys(purchaseSurveyItemPage);

        return commonSuccessResult(3);
    }

    /**
     * 提交问卷，无需登录
     *
     * @param purchaseSurveyItemPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "提交问卷", value = "提交问卷")
    @ApiOperation(value = "提交问卷", notes = "提交问卷")
    @PostMapping(value = "/noToken/submitOther")
    public Result<?> submitOther(@RequestBody PurchaseSurveyItemVO purchaseSurveyItemPage) {
        // Mapped under /noToken and carries no RequiresPermissions annotation, unlike submitSys.
        // Otherwise both pass the VO to the service and return the same success result.
        purchaseSurveyItemService.submitOther(purchaseSurveyItemPage);

        return commonSuccessResult(3);
    }

}

/*
 * Serves REST endpoints for feedback records, each a head row with attachment and reply-item child
 * lists. Reads use a filter built from the request to page head rows or to count them per feedback
 * status. The status counts are then merged with the tenant's status dictionary to build one tab
 * per status. Add and edit copy the request VO into a head entity and hand it to the head service
 * together with both child lists in one call. The detail lookup goes the other way, rebuilding the
 * VO from the head row plus its children fetched by main id.
 */
package com.selbelor.modules.feedback.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementAttachmentService;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementHeadService;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementReplyItemService;
import com.selbelor.modules.feedback.vo.SaleFeedbackManagementHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 反馈管理
 */

@RestController
@RequestMapping("/feedback/saleFeedbackManagementHead")
@Api(tags = "反馈管理")
public class SaleFeedbackManagementHeadController extends BaseController<SaleFeedbackManagementHead, SaleFeedbackManagementHeadService> {
    private static final Logger log = LoggerFactory.getLogger(SaleFeedbackManagementHeadController.class);
    @Autowired
    private SaleFeedbackManagementHeadService saleFeedbackManagementHeadService;
    @Autowired
    private SaleFeedbackManagementAttachmentService saleFeedbackManagementAttachmentService;
    @Autowired
    private SaleFeedbackManagementReplyItemService saleFeedbackManagementReplyItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleFeedbackManagementHead 主表信息
     * @param pageNo                     页码
     * @param pageSize                   每页条数
     * @param req                        HttpServletRequest请求
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleFeedbackManagementHead saleFeedbackManagementHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The filter is built from the bound entity fields plus the raw request parameters; pageNo
        // defaults to 1 and pageSize to 10 when absent.
        QueryWrapper<SaleFeedbackManagementHead> queryWrapper = QueryGenerator.initQueryWrapper(saleFeedbackManagementHead, req.getParameterMap());
        Page<SaleFeedbackManagementHead> page = new Page<SaleFeedbackManagementHead>(pageNo, pageSize);
        // The returned IPage carries both the records for this page and the total row count that
        // matches the filter.
        IPage<SaleFeedbackManagementHead> pageList = saleFeedbackManagementHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分类列表页面
     *
     * @param saleFeedbackManagementHead 查询条件
     * @param req                        HttpServletRequest请求
     * @return
     */
    @SuppressWarnings({"rawtypes"})
    @ApiOperation(value = "分类列表页面", notes = "分类列表页面")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(SaleFeedbackManagementHead saleFeedbackManagementHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<CountVO>();
        //1.根据状态统计列表
        QueryWrapper<SaleFeedbackManagementHead> queryWrapper = QueryGenerator.initQueryWrapper(saleFeedbackManagementHead, req.getParameterMap());
        // Only the status column and a count are selected, aliased as participateQuantity so the
        // count lands in that entity property; grouping yields one row per distinct status.
        queryWrapper.select("feedback_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("feedback_status");
        List<SaleFeedbackManagementHead> list = service.list(queryWrapper);
        // Because rows are grouped by status, each key appears once, so toMap does not hit a
        // duplicate key; the map is status value to row count.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleFeedbackManagementHead::getFeedbackStatus, SaleFeedbackManagementHead::getParticipateQuantity));
        Integer all = 0;
        // Sums every group, including statuses that get no tab below, so the total matches the
        // unfiltered-by-status count; e.g. {"10":3,"20":5} gives all = 8.
        for (Map.Entry entry : countMap.entrySet()) {
            all = all + (Integer) entry.getValue();
        }
        // The first tab carries a null status value and the grand total, with 全部 passed as the
        // default text for the translation key.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"feedbackStatus", null, all));

        //2.将字典所有状态循环--词汇name翻译
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("feedbackStatus", TenantContext.getTenant());

        for (DictDTO status : srmStatusDictList) {
            // A dictionary status with no matching rows gets a count of 0 instead of null.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // Status "0" gets no tab of its own, though its rows were already added into the total
            // above.
            if ("0".equals(status.getValue())) {
                continue;
            } else if ("20".equals(status.getValue())) {
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "feedbackStatus", status.getValue(), total));
            } else if ("30".equals(status.getValue())) {
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "feedbackStatus", status.getValue(), total));
            } else {
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "feedbackStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param saleFeedbackManagementHeadPage
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SaleFeedbackManagementHeadVO saleFeedbackManagementHeadPage) {
        SaleFeedbackManagementHead saleFeedbackManagementHead = new SaleFeedbackManagementHead();
        // Copies properties with matching names from the VO into a fresh entity; the two child
        // lists travel separately as arguments to saveMain.
        BeanUtils.copyProperties(saleFeedbackManagementHeadPage, saleFeedbackManagementHead);
        saleFeedbackManagementHeadService.saveMain(saleFeedbackManagementHead, saleFeedbackManagementHeadPage.getFeedbackManagementAttachmentList(), saleFeedbackManagementHeadPage.getSaleFeedbackManagementReplyItemList());
        // Returns the same entity object given to saveMain, so the response shows whatever state
        // it holds after that call.
        return Result.ok(saleFeedbackManagementHead);
    }

    /**
     * 编辑
     *
     * @param saleFeedbackManagementHeadPage
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SaleFeedbackManagementHeadVO saleFeedbackManagementHeadPage) {
        SaleFeedbackManagementHead saleFeedbackManagementHead = new SaleFeedbackManagementHead();
        BeanUtils.copyProperties(saleFeedbackManagementHeadPage, saleFeedbackManagementHead);
        // Edit mirrors add: the head is copied from the VO and both child lists are passed along,
        // this time to updateMain.
        saleFeedbackManagementHeadService.updateMain(saleFeedbackManagementHead, saleFeedbackManagementHeadPage.getFeedbackManagementAttachmentList(), saleFeedbackManagementHeadPage.getSaleFeedbackManagementReplyItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // All removal work for the given id is left to delMain; this endpoint only forwards the id
        // and reports success.
        saleFeedbackManagementHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "反馈管理", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas, so "a,b" becomes ["a","b"]; trailing commas are
        // dropped by split, but an inner empty piece as in "a,,b" yields an empty-string id.
        this.saleFeedbackManagementHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 回复|拒绝消息
     *
     * @param headId
     * @param content
     * @return
     */
    @AutoLog(busModule = "回复|拒绝消息", value = "回复|拒绝消息")
    @ApiOperation(value = "回复|拒绝消息", notes = "回复|拒绝消息")
    @GetMapping(value = "/replayMessage")
    public Result<?> replayMessage(@RequestParam("headId") String headId, @RequestParam("content") String content) {
        // Both the head id and the message text arrive as query parameters on a GET request and
        // are passed straight to the reply-item service.
        saleFeedbackManagementReplyItemService.replayMessage(headId, content);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An id with no matching row gives null here, and Spring's BeanUtils.copyProperties
        // rejects a null source with an exception.
        SaleFeedbackManagementHead saleFeedbackManagementHead = saleFeedbackManagementHeadService.getById(id);
        SaleFeedbackManagementHeadVO saleFeedbackManagementHeadVO = new SaleFeedbackManagementHeadVO();
        BeanUtils.copyProperties(saleFeedbackManagementHead, saleFeedbackManagementHeadVO);
        // Child lists are fetched by the head id in separate queries and set onto the VO, since
        // the copied head entity does not hold them.
        List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList = saleFeedbackManagementAttachmentService.selectByMainId(id);
        saleFeedbackManagementHeadVO.setFeedbackManagementAttachmentList(saleFeedbackManagementAttachmentList);
        // Reply items are loaded the same way as attachments, keyed by the same id, and set onto
        // the VO before it is returned.
        List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList = saleFeedbackManagementReplyItemService.selectByMainId(id);
        saleFeedbackManagementHeadVO.setSaleFeedbackManagementReplyItemList(saleFeedbackManagementReplyItemList);
        return Result.ok(saleFeedbackManagementHeadVO);
    }

    /**
     * 通过反馈管理id查询附件列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过反馈管理id查询附件列表", notes = "通过反馈管理id查询附件列表")
    @GetMapping(value = "/querySaleFeedbackManagementAttachmentByMainId")
    public Result<?> querySaleFeedbackManagementAttachmentListByMainId(@RequestParam(name = "id") String id) {
        // Same attachment lookup as queryById, returned alone without the head record.
        List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList = saleFeedbackManagementAttachmentService.selectByMainId(id);
        return Result.ok(saleFeedbackManagementAttachmentList);
    }

    /**
     * 通过反馈管理id查询反馈回复记录列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过反馈管理id查询反馈回复记录列表", notes = "通过反馈管理id查询反馈回复记录列表")
    @GetMapping(value = "/querySaleFeedbackManagementReplyItemByMainId")
    public Result<?> querySaleFeedbackManagementReplyItemListByMainId(@RequestParam(name = "id") String id) {
        // Same reply-item lookup as queryById, returned alone without the head record or
        // attachments.
        List<SaleFeedbackManagementReplyItem> saleFeedbackManagementReplyItemList = saleFeedbackManagementReplyItemService.selectByMainId(id);
        return Result.ok(saleFeedbackManagementReplyItemList);
    }

}

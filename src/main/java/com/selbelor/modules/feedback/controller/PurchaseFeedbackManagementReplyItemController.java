/*
 * REST endpoints for feedback reply items: paged listing, per-status tab counts, lookup by id, and
 * a confirm-or-reject action. The count endpoint runs one grouped query on feedback_status, then
 * merges the result with the feedbackStatus dictionary fetched over RPC for the current tenant. It
 * emits an overall tab first and then one tab per dictionary status. Writes other than
 * confirm-or-reject are not exposed here.
 */
package com.selbelor.modules.feedback.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementReplyItemService;
import com.selbelor.modules.feedback.vo.PurchaseFeedbackManagementReplyItemVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/feedback/purchaseFeedbackManagementReplyItem")
@Api(tags = "反馈管理")
public class PurchaseFeedbackManagementReplyItemController extends BaseController<PurchaseFeedbackManagementReplyItem, PurchaseFeedbackManagementReplyItemService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseFeedbackManagementReplyItemController.class);

    @Autowired
    private PurchaseFeedbackManagementReplyItemService purchaseFeedbackManagementReplyItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseFeedbackManagementReplyItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseFeedbackManagementReplyItem purchaseFeedbackManagementReplyItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from the bound entity and the request parameter map, exactly as in the
        // head controller's list endpoint.
        QueryWrapper<PurchaseFeedbackManagementReplyItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFeedbackManagementReplyItem, req.getParameterMap());
        Page<PurchaseFeedbackManagementReplyItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFeedbackManagementReplyItem> pageList = purchaseFeedbackManagementReplyItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }



    /**
     * 分类列表页面
     *
     * @param purchasePerformanceReportHead
     * @param req
     * @return
     */
    @ApiOperation(value = "分类列表页面", notes = "分类列表页面")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(PurchaseFeedbackManagementReplyItem purchasePerformanceReportHead,
                                    HttpServletRequest req) {
        // The result order is fixed: the "all" tab first, then one tab per dictionary item in the
        // order the RPC returns them.
        List<CountVO> result = new ArrayList<>();

        QueryWrapper<PurchaseFeedbackManagementReplyItem> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // The count is aliased to participateQuantity so each grouped row maps back onto the
        // entity, with getParticipateQuantity holding the count for that status.
        queryWrapper.select("feedback_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("feedback_status");
        List<PurchaseFeedbackManagementReplyItem> list = this.service.list(queryWrapper);
        // Grouping by feedback_status gives one row per status, so toMap never meets a duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseFeedbackManagementReplyItem::getFeedbackStatus, PurchaseFeedbackManagementReplyItem::getParticipateQuantity));

        // The overall total sums every group, including status "0", which gets no tab of its own;
        // with counts {0:2, 1:3, 2:5} the all tab shows 10 while the tabs for 1 and 2 show 3 and
        // 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The all tab carries a null status value so that selecting it applies no feedbackStatus
        // filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "feedbackStatus", null, all));
        // Dictionary items are looked up for the tenant in TenantContext, so tab labels and order
        // can differ per tenant.
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("feedbackStatus", TenantContext.getTenant());
        for (DictDTO status : srmStatusDictList) {
            // A dictionary status with no matching rows gets a count of 0 instead of being
            // dropped.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // Status "0" is left out of the per-status tabs, though its rows still count toward
            // the all tab.
            if (!"0".equals(status.getValue())) {
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "feedbackStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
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
        PurchaseFeedbackManagementReplyItem purchaseFeedbackManagementReplyItem = purchaseFeedbackManagementReplyItemService.getById(id);
        PurchaseFeedbackManagementReplyItemVO purchaseFeedbackManagementReplyItemVO = new PurchaseFeedbackManagementReplyItemVO();
        // Only properties with matching names and types are copied from the stored entity into the
        // VO.
        BeanUtils.copyProperties(purchaseFeedbackManagementReplyItem, purchaseFeedbackManagementReplyItemVO);
        return Result.ok(purchaseFeedbackManagementReplyItemVO);
    }


    /**
     * 反馈回复管理 确认|拒绝
     *
     * @param id
     * @param opt
     * @param rejectionContent
     * @return
     */
    @ApiOperation(value = "确认|拒绝", notes = "确认|拒绝")
    @GetMapping(value = "/confirmRejection")
    public Result<?> confirmRejection(@RequestParam(name = "id") String id, @RequestParam(name = "opt") String opt, @RequestParam(name = "rejectionContent") String rejectionContent) {
        // The service receives rejectionContent before opt, the reverse of the request parameter
        // order. rejectionContent is a required parameter, so every call must send it whatever opt
        // holds.
        purchaseFeedbackManagementReplyItemService.replayMessage(id, rejectionContent, opt);
        return Result.ok();
    }
}

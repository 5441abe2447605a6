/*
 * Provides tenant-scoped REST endpoints for work orders. They cover paged listing, per-status tab
 * counts, create, edit and delete of a head together with its record lines, and the lifecycle
 * actions submit, reply, close, check, urgent, score and retry. Every endpoint is gated by a Shiro
 * permission, and every write or action is delegated to WorkOrderHeadService, which receives the
 * head and its record list together. Reads join the head from WorkOrderHeadService with the
 * records that WorkOrderRecordService returns for the same head id.
 */
package com.selbelor.modules.workorder.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;
import com.selbelor.modules.workorder.service.WorkOrderRecordService;
import com.selbelor.modules.workorder.vo.CheckResultVO;
import com.selbelor.modules.workorder.vo.ReplyVO;
import com.selbelor.modules.workorder.vo.ScoreResultVO;
import com.selbelor.modules.workorder.vo.WorkOrderHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 工单管理
 */
@Validated
@RestController
@RequestMapping("/other/workOrderHead")
@Tag(name = "工单管理")
public class WorkOrderHeadController extends BaseController<WorkOrderHead, WorkOrderHeadService> {
    /**
     * This has the same type as the base controller's service parameter. queryTabsCount uses the
     * inherited this.service, while the other endpoints use this field.
     */
    @Autowired
    private WorkOrderHeadService workOrderHeadService;
    @Autowired
    private WorkOrderRecordService workOrderRecordService;

    /**
     * 分页列表查询
     *
     * @param workOrderHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("other#workOrderHead:list")
    public Result<?> queryPageList(WorkOrderHead workOrderHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from the bound entity fields and the raw request parameters. The
        // tenant condition is appended afterwards as an extra AND, so every page is limited to the
        // caller's els_account whatever filters arrive.
        QueryWrapper<WorkOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(workOrderHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages are 1-based. With no parameters, this requests the first 10 rows.
        Page<WorkOrderHead> page = new Page<>(pageNo, pageSize);
        IPage<WorkOrderHead> pageList = workOrderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param head
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("other#workOrderHead:list")
    public Result<?> queryTabsCount(WorkOrderHead head,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList();
        QueryWrapper<WorkOrderHead> queryWrapper = new QueryWrapper<>();
        // Groups the tenant's work orders by order_status. The count is aliased
        // participateQuantity so it lands in that property of WorkOrderHead, giving one row per
        // status.
        queryWrapper.select("order_status", "count(0) as participateQuantity").lambda()
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.groupBy("order_status");
        List<WorkOrderHead> list = this.service.list(queryWrapper);
        // Grouping yields one row per status, so the map keys are unique and toMap meets no
        // duplicates.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(WorkOrderHead::getOrderStatus, WorkOrderHead::getParticipateQuantity));
        // The "all" total sums every group, including statuses missing from the dictionary. For
        // example, groups {1: 3, 2: 5} give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab comes first and carries null as its status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "orderStatus", null, all));
        // The remaining tabs follow the tenant's workOrderStatus dictionary order. A dictionary
        // status with no rows still gets a tab with count 0.
        List<DictItemDTO> srmContractStatus = DictUtil.getItemListByCode("workOrderStatus", TenantContext.getTenant());
        for (DictItemDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getItemValue()) == null ? 0 : countMap.get(status.getItemValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getItemText()), "orderStatus", status.getItemValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param workOrderHeadPage
     * @return
     */
    @AutoLog(busModule = "工单管理", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("other#workOrderHead:add")
    public Result<?> add(@Valid @RequestBody WorkOrderHeadVO workOrderHeadPage) {
        WorkOrderHead workOrderHead = new WorkOrderHead();
        // Copies the matching head properties from the VO. The record list travels separately, so
        // the service saves the head and its lines together.
        BeanUtils.copyProperties(workOrderHeadPage, workOrderHead);
        workOrderHeadService.saveMain(workOrderHead, workOrderHeadPage.getWorkOrderRecordList());
        return Result.ok(workOrderHead);
    }

    /**
     * 编辑
     *
     * @param workOrderHeadPage
     * @return
     */
    @AutoLog(busModule = "工单管理", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("other#workOrderHead:edit")
    public Result<?> edit(@Valid @RequestBody WorkOrderHeadVO workOrderHeadPage) {
        WorkOrderHead workOrderHead = new WorkOrderHead();
        // The same VO-to-entity copy as add, but updateMain receives the head and its full record
        // list for an existing order.
        BeanUtils.copyProperties(workOrderHeadPage, workOrderHead);
        workOrderHeadService.updateMain(workOrderHead, workOrderHeadPage.getWorkOrderRecordList());
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "工单管理", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("other#workOrderHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // deleteMain takes only the head id and is responsible for the head and its records.
        this.workOrderHeadService.deleteMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("other#workOrderHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The head and its records are read separately: the head by id, the records by the same id
        // used as main id.
        WorkOrderHead workOrderHead = workOrderHeadService.getById(id);
        WorkOrderHeadVO workOrderHeadVO = new WorkOrderHeadVO();
        BeanUtils.copyProperties(workOrderHead, workOrderHeadVO);

        // Records are attached to the VO so the response carries the head and its lines in one
        // object.
        List<WorkOrderRecord> workOrderRecordList = workOrderRecordService.selectByMainId(id);
        workOrderHeadVO.setWorkOrderRecordList(workOrderRecordList);
        return Result.ok(workOrderHeadVO);
    }

    /**
     * Takes the head entity directly rather than the VO, so no record list is passed on submit.
     */
    @AutoLog(busModule = "工单管理", value = "提交工单")
    @Operation(summary = "提交工单", description = "提交工单")
    @PostMapping(value = "/submit")
    @RequiresPermissions("other#workOrderHead:publish")
    public Result<?> submit(@Valid @RequestBody WorkOrderHead workOrderHead) {
        workOrderHeadService.submit(workOrderHead);
        return super.commonSuccessResult(3);
    }

    /**
     * Returns the record the service produces for this reply, so the caller can show the new line
     * without reloading.
     */
    @AutoLog(busModule = "工单管理", value = "答复工单")
    @Operation(summary = "答复工单", description = "答复工单")
    @PostMapping(value = "/reply")
    @RequiresPermissions("other#workOrderHead:sendMsg")
    public Result<?> reply(@RequestBody ReplyVO replyVO) {
        WorkOrderRecord record = workOrderHeadService.reply(replyVO);
        return Result.ok(record);
    }

    /**
     * Close uses the same ReplyVO payload as reply and urgent.
     */
    @AutoLog(busModule = "工单管理", value = "关闭工单")
    @Operation(summary = "关闭工单", description = "关闭工单")
    @PostMapping(value = "/close")
    @RequiresPermissions("other#workOrderHead:close")
    public Result<?> close(@RequestBody ReplyVO replyVO) {
        workOrderHeadService.close(replyVO);
        return super.commonSuccessResult(3);
    }

    /**
     * The check outcome in CheckResultVO is passed on to the service unchanged.
     */
    @AutoLog(busModule = "工单管理", value = "工单验证")
    @Operation(summary = "工单验证", description = "工单验证")
    @PostMapping(value = "/check")
    @RequiresPermissions("other#workOrderHead:check")
    public Result<?> check(@RequestBody CheckResultVO resultVO) {
        workOrderHeadService.check(resultVO);
        return super.commonSuccessResult(3);
    }

    /**
     * Urgent requires its own permission, separate from the sendMsg permission that reply needs.
     */
    @AutoLog(busModule = "工单管理", value = "工单催办")
    @Operation(summary = "工单催办", description = "工单催办")
    @PostMapping(value = "/urgent")
    @RequiresPermissions("other#workOrderHead:urgent")
    public Result<?> urgent(@RequestBody ReplyVO replyVO) {
        workOrderHeadService.urgent(replyVO);
        return super.commonSuccessResult(3);
    }

    /**
     * The score payload is passed to the service as received, and the response is the common
     * success result.
     */
    @AutoLog(busModule = "工单管理", value = "工单评分")
    @Operation(summary = "工单评分", description = "工单评分")
    @PostMapping(value = "/score")
    @RequiresPermissions("other#workOrderHead:score")
    public Result<?> score(@RequestBody ScoreResultVO resultVO) {
        workOrderHeadService.score(resultVO);
        return super.commonSuccessResult(3);
    }

    /**
     * 重发记录
     *
     * @param record
     * @return
     */
    @AutoLog(busModule = "工单管理", value = "重发记录")
    @Operation(summary = "重发记录", description = "重发记录")
    @PostMapping(value = "/retryRecord")
    @RequiresPermissions("other#workOrderHead:sendMsg")
    public Result<?> retryRecord(@RequestBody WorkOrderRecord record) {
        // Requires the same sendMsg permission as reply. The record is handed to the service
        // exactly as posted.
        workOrderHeadService.retryRecord(record);
        return super.commonSuccessResult(3);
    }

}

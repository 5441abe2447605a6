/*
 * Exposes the approval workflow over HTTP: submitting, approving, rejecting, cancelling and
 * transferring tasks, plus paged to-do, done and history queries. Each of these is handed to
 * UfloAuditService. The POST actions take an AuditInputParamVO body (deliverTo takes a UfloTask)
 * and answer with a common success result once the service returns. completeByOut and rejectByOut
 * offer approve and reject as GET requests; they build the parameter object from three query
 * parameters and then call the POST handlers in this class. The list handlers turn a 1-based page
 * number into a row offset on a task query object.
 */
package com.selbelor.modules.uflo.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.uflo.entity.AuditConfig;
import com.selbelor.modules.uflo.service.AuditConfigService;
import com.selbelor.modules.uflo.service.UfloAuditService;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.UfloHisTask;
import com.selbelor.modules.uflo.vo.UfloTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 审批
 */
@Api(tags = "审批")
@RestController
@RequestMapping("/elsUflo/audit")
public class AuditController extends BaseController<AuditConfig, AuditConfigService> {

    /**
     * Every handler in this class calls into this service, either directly or through complete and
     * reject.
     */
    @Autowired
    private UfloAuditService ufloAuditService;

    /**
     * The controller checks nothing in the body; it is handed unchanged to
     * UfloAuditService.submit.
     */
    @AutoLog(busModule = "审批管理", value = "提交审批")
    @ApiOperation(value = "审批-提交审批", notes = "审批-提交审批")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody AuditInputParamVO inputParamVO) {
        ufloAuditService.submit(inputParamVO);
        return commonSuccessResult(2);
    }

    /**
     * 审批-审批通过
     *
     * @return
     */
    @AutoLog(busModule = "审批管理", value = "审批通过")
    @ApiOperation(value = "审批-审批通过", notes = "审批-审批通过")
    @PostMapping(value = "/complete")
    public Result<?> complete(@RequestBody AuditInputParamVO inputParamVO) {
        // Also the target of completeByOut, so both routes share the same service call and success
        // result.
        ufloAuditService.complete(inputParamVO);
        return commonSuccessResult(2);
    }

    /**
     * 审批通过
     *
     * @param rootProcessInstanceId
     * @param businessId
     * @param businessType
     * @return com.selbelor.common.api.vo.Result<?>
     */
    @AutoLog(busModule = "审批管理", value = "审批通过")
    @ApiOperation(value = "审批通过", notes = "审批通过")
    @GetMapping(value = "/completeByOut")
    public Result<?> completeByOut(@RequestParam(name = "rootProcessInstanceId") Long rootProcessInstanceId, @RequestParam(name = "businessId") String businessId,
                        @RequestParam(name = "businessType") String businessType) {
        // Only the root process instance id, business id and business type are filled; every other
        // field of the parameter object stays unset.
        AuditInputParamVO inputParamVO = new AuditInputParamVO();
        inputParamVO.setRootProcessInstanceId(rootProcessInstanceId);
        inputParamVO.setBusinessId(businessId);
        inputParamVO.setBusinessType(businessType);
        // Calls the handler method directly within this class rather than issuing another HTTP
        // request.
        return complete(inputParamVO);
    }

    /**
     * 审批拒绝
     * @param rootProcessInstanceId
     * @param businessId
     * @param businessType
     * @return com.selbelor.common.api.vo.Result<?>
     */
    @AutoLog(busModule = "审批管理", value = "审批拒绝")
    @ApiOperation(value = "审批拒绝", notes = "审批拒绝")
    @GetMapping(value = "/rejectByOut")
    public Result<?> rejectByOut(@RequestParam(name = "rootProcessInstanceId") Long rootProcessInstanceId, @RequestParam(name = "businessId") String businessId,
                                 @RequestParam(name = "businessType") String businessType) {
        // Mirrors completeByOut with the same three fields, but ends in reject instead.
        AuditInputParamVO inputParamVO = new AuditInputParamVO();
        inputParamVO.setRootProcessInstanceId(rootProcessInstanceId);
        inputParamVO.setBusinessId(businessId);
        inputParamVO.setBusinessType(businessType);
        return reject(inputParamVO);
    }
    /**
     * 审批-撤销审批
     *
     * @return
     */
    @AutoLog(busModule = "审批管理", value = "撤销审批")
    @ApiOperation(value = "审批-撤销审批", notes = "审批-撤销审批")
    @PostMapping(value = "/cancel")
    public Result<?> cancel(@RequestBody AuditInputParamVO inputParamVO) {
        // As with the other actions, no field of the body is checked here before
        // UfloAuditService.cancel runs.
        ufloAuditService.cancel(inputParamVO);
        return commonSuccessResult(2);
    }

    /**
     * 审批-审批拒绝
     *
     * @return
     */
    @AutoLog(busModule = "审批管理", value = "审批拒绝")
    @ApiOperation(value = "审批-审批拒绝", notes = "审批-审批拒绝")
    @PostMapping(value = "/reject")
    public Result<?> reject(@RequestBody AuditInputParamVO inputParamVO) {
        // Also reached from rejectByOut with a parameter object built from query parameters.
        ufloAuditService.reject(inputParamVO);
        return commonSuccessResult(2);
    }

    /**
     * 审批-待审批列表
     *
     * @return
     */
    @ApiOperation(value = "审批-待审批列表", notes = "审批-待审批列表")
    @GetMapping(value = "/todoPagelist")
    public Result<?> todoPagelist(AuditConfig auditConfig,
                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                               HttpServletRequest req) {
        UfloTask task = new UfloTask();
        // Converts the 1-based page number into a row offset: pageNo=3 with pageSize=10 gives 20.
        // pageNo of 1 or less gives 0, so a zero or negative page falls back to the first page.
        task.setFromIndex(pageNo-1>=0?(pageNo-1)*pageSize:0);
        task.setPageSize(pageSize);
        // getParameter returns null when subject is absent, and that null is passed straight into
        // the task object.
        task.setSubject(req.getParameter("subject"));
        IPage<UfloTask> pageList = ufloAuditService.todoPagelist(task);
        return Result.ok(pageList);
    }

    /**
     * 审批-已审批列表
     *
     * @return
     */
    @ApiOperation(value = "审批-已审批列表", notes = "审批-已审批列表")
    @GetMapping(value = "/donePagelist")
    public Result<?> donePagelist(AuditConfig auditConfig,
                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                               HttpServletRequest req) {
        UfloHisTask task = new UfloHisTask();
        // Uses the same offset rule as the to-do list: pageNo=2 with pageSize=5 gives 5.
        task.setFromIndex(pageNo-1>=0?(pageNo-1)*pageSize:0);
        task.setPageSize(pageSize);
        task.setSubject(req.getParameter("subject"));
        IPage<UfloHisTask> pageList = ufloAuditService.donePagelist(task);
        return Result.ok(pageList);
    }

    /**
     * 审批-审批记录
     *
     * @return
     */
    @ApiOperation(value = "审批-审批记录", notes = "审批-审批记录")
    @GetMapping(value = "/auditHislist")
    public Result<?> auditHislist(AuditConfig auditConfig,
                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                               HttpServletRequest req) {
        UfloHisTask task = new UfloHisTask();
        task.setFromIndex(pageNo-1>=0?(pageNo-1)*pageSize:0);
        task.setPageSize(pageSize);
        // The history query requires a business id. A missing, empty or whitespace-only businessId
        // raises an exception whose message starts with "businessId", followed by the translated
        // text.
        if (StrUtil.isBlank(req.getParameter("businessId"))) {
            throw new ELSBootException("businessId" + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97","不能为空！"));
        }
        task.setBusinessId(req.getParameter("businessId"));
        IPage<UfloHisTask> pageList = ufloAuditService.auditHislist(task);
        return Result.ok(pageList);
    }


    /**
     * 转办
     * @param task
     * @return
     */
    @AutoLog(busModule = "审批管理", value = "转办")
    @ApiOperation(value = "审批-转办", notes = "审批-转办")
    @PostMapping(value = "/deliverTo")
    public Result<?> deliverTo(@RequestBody UfloTask task) {
        // The request body binds directly to UfloTask rather than to AuditInputParamVO as in the
        // other actions, and is passed on without checks.
        ufloAuditService.deliverTo(task);
        return commonSuccessResult(2);
    }

}

/*
 * Exposes REST endpoints under /msg/topManMsgTask for creating, querying, starting, stopping and
 * deleting per-account message tasks, which come in two touch types, IM and SMS. Every handler
 * hands its work to TopManMsgTaskService and wraps the outcome in Result. Status lookups and
 * start-up calls scope the task by platform, touch type and the logged-in user's elsAccount and
 * subAccount. The endpoints under /noToken take captcha values, stop requests and status notices
 * that the comments credit to a python side, and pass them on to the service.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.touch.dto.TopManMsgCaptchaDto;
import com.selbelor.modules.touch.dto.TopmanMsgTaskDto;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人消息任务
 */
@Api(tags="达人消息任务")
@RestController
@RequestMapping("/msg/topManMsgTask")
public class TopManMsgTaskController extends BaseController<TopManMsgTask, TopManMsgTaskService> {
    private static final Logger log = LoggerFactory.getLogger(TopManMsgTaskController.class);
    /**
     * Also injected separately even though BaseController is parameterised with this service type,
     * and every handler here calls through this field.
     */
    @Autowired
    private TopManMsgTaskService topManMsgTaskService;

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(TopManMsgTask topManMsgTask,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the conditions from the bound entity fields and the raw request parameter map, so
        // filters can come both from bound properties and from extra query parameters.
        QueryWrapper<TopManMsgTask> queryWrapper = QueryGenerator.initQueryWrapper(topManMsgTask, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, and pageSize defaults to 10; pageNo=2 with
        // pageSize=10 asks for rows 11 to 20.
        Page<TopManMsgTask> page = new Page<TopManMsgTask>(pageNo, pageSize);
        IPage<TopManMsgTask> pageList = topManMsgTaskService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @return
     */
    @AutoLog(value = "达人消息任务-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/saveBySubAccount/{type}")
    public Result<?> saveBySubAccount(@RequestBody TopManMsgTask topManMsgTask,@PathVariable("type")String type) {
    	// The response returns the same instance that was passed to the service, so any field the
    	// service sets on it shows up in the reply.
    	topManMsgTaskService.saveBySubAccount(topManMsgTask,type);
        return Result.ok(topManMsgTask);
    }


    /**
     * 接收py验证码
     * @param rq
     * @return
     */
    @PostMapping(value = "/noToken/captcha")
    public Result<?> noTokenCaptcha(@RequestBody TopManMsgCaptchaDto rq) {
        // Logs the full body before processing so the received captcha payload stays on record
        // even if the service call fails.
        log.info("接收到py验证码:{}", JSON.toJSONString(rq));
        topManMsgTaskService.processCaptcha(rq);
        return Result.ok();
    }

    /**
     * 查询验证码状态
     * @param rq
     * @return
     */
    @PostMapping(value = "/captcha")
    public Result<?> captcha(@RequestBody TopManMsgCaptchaDto rq) {
        // Returns whatever the service resolves for the request, possibly null, wrapped as the
        // data of a successful Result.
        TopManMsgCaptchaDto captchaDto = topManMsgTaskService.getCaptcha(rq);
        return Result.ok(captchaDto);
    }

    /**
     * 获取当前账号私信方式的任务状态
     * @param rq
     * @return
     */
    @PostMapping(value = "/status")
    public Result<?> status(@RequestBody TopManMsgCaptchaDto rq) {
        // The task is scoped to the caller's elsAccount and subAccount rather than to anything in
        // the body; only the body's type picks the platform.
        LoginUser loginUser = SysUtil.getLoginUser();
        // The false flag makes getOne return the first match instead of throwing when several IM
        // tasks match, and it yields null when none match.
        return Result.ok(topManMsgTaskService.getOne(Wrappers.<TopManMsgTask>lambdaQuery()
                .eq(TopManMsgTask::getPlatform, rq.getType())
                .eq(TopManMsgTask::getTouchType, MsgTouchTypeEnum.IM.getCode())
                .eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                .eq(TopManMsgTask::getSubAccount, loginUser.getSubAccount()),false));
    }

    /**
     * 获取当前账号短信方式的任务状态
     * @param rq
     * @return
     */
    @PostMapping(value = "/smsStatus")
    public Result<?> smsStatus(@RequestBody TopManMsgTask rq) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Unlike status, this getOne call uses the single-argument form, which throws if more than
        // one SMS task matches the platform and user.
        return Result.ok(topManMsgTaskService.getOne(Wrappers.<TopManMsgTask>lambdaQuery()
                .eq(TopManMsgTask::getPlatform, rq.getPlatform())
                .eq(TopManMsgTask::getTouchType, MsgTouchTypeEnum.SMS.getCode())
                .eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                .eq(TopManMsgTask::getSubAccount, loginUser.getSubAccount())));
    }

    /**
     * 输入验证码
     * @param rq
     * @return
     */
    @PostMapping(value = "/enterCaptcha")
    public Result<?> enterCaptcha(@RequestBody TopManMsgCaptchaDto rq) {
        // The IM-mode captcha entry; smsEnterCaptcha below is the SMS counterpart, and both reply
        // with an empty success.
        topManMsgTaskService.enterCaptcha(rq);
        return Result.ok();
    }

    /**
     * 短信方式 ：输入验证码
     * @param rq
     * @return
     */
    @PostMapping(value = "/smsEnterCaptcha")
    public Result<?> smsEnterCaptcha(@RequestBody TopManMsgCaptchaDto rq) {
        topManMsgTaskService.smsEnterCaptcha(rq);
        return Result.ok();
    }

    /**
     * 编辑
     *
     * @param topManMsgTask
     * @return
     */
    @AutoLog(value = "达人消息任务-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody TopManMsgTask topManMsgTask) {
        topManMsgTaskService.edit(topManMsgTask);
        // Replies with a shared success result from BaseController, chosen by the code passed in;
        // the delete endpoints pass a different code.
        return commonSuccessResult(3);
    }



    /**
     * Both parameters are required, so a request missing platform or touchType is rejected before
     * the service is called.
     */
    @GetMapping(value = "/getData")
    public Result<?> getData(@RequestParam("platform") String platform ,@RequestParam("touchType") String touchType) {
        return Result.ok(topManMsgTaskService.getData(platform,touchType));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "达人消息任务-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        topManMsgTaskService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "达人消息任务-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas with no trimming: "1,2,3" gives three ids, "1,,2" keeps an empty id,
        // and trailing commas are dropped; the list has a fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        topManMsgTaskService.deleteBatch(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns an ok Result even when no row has this id, in which case the data is null.
        TopManMsgTask topManMsgTask = topManMsgTaskService.getById(id);
        return Result.ok(topManMsgTask);
    }

    /**
     * 当前用户的私信方式启动
     * @param platform
     * @return
     */
    @ApiOperation(value = "启动", notes = "启动")
    @GetMapping(value = "/startUp")
    public Result<?> startUp(@RequestParam(name = "platform") String platform) {
        // Resolves the current user's IM task for the platform first and hands that lookup result
        // straight to startUp, whose Result is returned as is.
        return topManMsgTaskService.startUp(topManMsgTaskService.getOneByPlatform(platform,MsgTouchTypeEnum.IM.getCode()));
    }

    /**
     * Hands the request straight to the service and returns its Result unchanged.
     */
    @GetMapping(value = "/noToken/test")
    public Result<?> test() {
        return topManMsgTaskService.test();
    }

    /**
     * 短信方式 ：启动
     * @param platform
     * @return
     */
    @ApiOperation(value = "启动", notes = "启动")
    @GetMapping(value = "/smsStartUp")
    public Result<?> smsStartUp(@RequestParam(name = "platform") String platform) {
        // Same two-step flow as startUp, but resolves the SMS task and starts it through
        // smsStartUpPage.
        return topManMsgTaskService.smsStartUpPage(topManMsgTaskService.getOneByPlatform(platform,MsgTouchTypeEnum.SMS.getCode()));
    }

    /**
     * 停止运行
     * @param platform
     * @return
     */
    @ApiOperation(value = "暂停", notes = "暂停")
    @GetMapping(value = "/stop")
    public Result<?> stop(@RequestParam(name = "platform") String platform) {
        // Takes only the platform; finding the task to stop is left to the service, unlike
        // startUp, which resolves the task here.
        topManMsgTaskService.stop(platform);
        return Result.ok();
    }

    /**
     * 短信方式 ：停止运行
     * @param platform
     * @return
     */
    @ApiOperation(value = "暂停", notes = "暂停")
    @GetMapping(value = "/smsStop")
    public Result<?> smsStop(@RequestParam(name = "platform") String platform) {
        // SMS counterpart of stop, again keyed by platform alone.
        topManMsgTaskService.smsStop(platform);
        return Result.ok();
    }

    /**
     * 回调此接口，停止运行
     * @param topManMsgTask
     * @return
     */
    @PostMapping(value = "/noToken/stop")
    public Result<?> noTokenStop(@RequestBody TopManMsgTask topManMsgTask) {
        // Logs the whole callback body before handing it to noTokenStop, so stop requests can be
        // traced even if processing fails.
        log.info("call noTokenStop req param is : [{}]",JSON.toJSONString(topManMsgTask));
        topManMsgTaskService. noTokenStop(topManMsgTask);
        return Result.ok();
    }

    /**
     * Returns the service's reply data for the platform inside an ok Result.
     */
    @ApiOperation(value = "获取回复", notes = "获取回复")
    @GetMapping(value = "/getReply")
    public Result<?> getReply(@RequestParam(name = "platform") String platform) {
        return Result.ok(topManMsgTaskService.getReply(platform));
    }

    /**
     * 接收python通知短信回调
     */
    @PostMapping(value = "/noToken/sms/notice")
    public Result<?> smsNotice(@RequestBody TopmanMsgTaskDto smsDto) {
        log.info("sms接收到python通知:{}", JSON.toJSONString(smsDto));
        // Assert.isTrue throws IllegalArgumentException with the message when the check fails;
        // only a null body fails here, and no field is checked before smsNotice.
        Assert.isTrue(ObjectUtil.isNotEmpty(smsDto),"参数不能为空");
        topManMsgTaskService.smsNotice(smsDto);
        return Result.ok();
    }

    @PostMapping(value = "/noToken/notice")
    public Result<?> receiveTaskStatus(@RequestBody TopmanMsgTaskDto topmanMsgTaskDto) {
        log.info("接收到python通知:{}", JSON.toJSONString(topmanMsgTaskDto));
        // Same null-body check as smsNotice, followed by required-field checks that run in order,
        // so the first blank field named is the one reported.
        Assert.isTrue(ObjectUtil.isNotEmpty(topmanMsgTaskDto),"参数不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getType()),"type不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getUserName()),"userName不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getPlatform()),"platform不能为空");
        Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getOptType()),"optType不能为空");
        // optType "1" additionally requires needCaptcha; "2" instead requires success.
        if ("1".equals(topmanMsgTaskDto.getOptType())){
            Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getNeedCaptcha()),"needCaptcha不能为空");
        }
        // Any other optType value passes with only the four base fields checked.
        if ("2".equals(topmanMsgTaskDto.getOptType())){
            Assert.isTrue(StrUtil.isNotBlank(topmanMsgTaskDto.getSuccess()),"success不能为空");
        }
        // Reached only after every applicable check has passed, so the service always receives
        // type, userName, platform and optType as non-blank values.
        topManMsgTaskService.receiveTaskStatus(topmanMsgTaskDto);
        return Result.ok();
    }
}

/*
 * REST controller for tenant touch-app authorization records, built on BaseController with
 * TouchAppAuthService. Admin endpoints list, query, add, edit, delete, switch status and unbind
 * records by id. Each /app endpoint first passes the authCode header and the body's authCode to
 * EncryptAesUtil.checkAuthCode, then delegates to the service. The list and query endpoints expand
 * the comma-separated authType codes into descriptions through TouchAppAuthTypeEnum and return a
 * TouchAppAuthVo. getMsg takes a Redisson lock keyed by authCode and authType around the service
 * call.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.McnLog;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.common.utils.RedissonUtil;
import com.selbelor.modules.touch.dto.TouchAppRp;
import com.selbelor.modules.touch.dto.TouchAppRq;
import com.selbelor.modules.touch.entity.TouchAppAuth;
import com.selbelor.modules.touch.enumerate.TouchAppAuthTypeEnum;
import com.selbelor.modules.touch.service.TouchAppAuthService;
import com.selbelor.modules.touch.util.EncryptAesUtil;
import com.selbelor.modules.touch.vo.TouchAppAuthVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "租户触达授权配置")
@RestController
@RequestMapping("/msg/touchAppAuth")
public class TouchAppAuthController extends BaseController<TouchAppAuth, TouchAppAuthService> {

    private static final Logger log = LoggerFactory.getLogger(TouchAppAuthController.class);

    @Autowired
    private TouchAppAuthService touchAppAuthService;
    /**
     * Used only by getMsg to take the per-authCode lock.
     */
    @Autowired
    private RedissonUtil redissonUtil;

    /**
     * 分页列表查询
     *
     * @param touchAppAuth
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(TouchAppAuth touchAppAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from the fields bound onto touchAppAuth plus the raw request parameter
        // map.
        QueryWrapper<TouchAppAuth> queryWrapper = QueryGenerator.initQueryWrapper(touchAppAuth, req.getParameterMap());
        // pageNo is 1-based with defaults 1 and 10, so pageNo=2, pageSize=10 asks MyBatis-Plus for
        // rows 11 to 20.
        Page<TouchAppAuth> page = new Page<>(pageNo, pageSize);
        IPage<TouchAppAuth> pageList = touchAppAuthService.page(page, queryWrapper);
        IPage<TouchAppAuthVo> pageVo = new Page<>();
        // Carries paging fields such as current, size and total onto the VO page; its records are
        // replaced below only when the result has rows.
        BeanUtil.copyProperties(pageList, pageVo, new String[]{});
        // With no rows the VO page is returned with just the copied paging data.
        if (ObjectUtil.isNotEmpty(pageList) && CollUtil.isNotEmpty(pageList.getRecords())) {
            List<TouchAppAuthVo> vos = Lists.newArrayList();
            pageList.getRecords().forEach(x -> {
                List<String> desc = Lists.newArrayList();
                // authType is split directly, so each record must have one; for "a,b" the
                // descriptions of codes "a" and "b" are looked up in that order.
                for (String s : x.getAuthType().split(",")) {
                    desc.add(TouchAppAuthTypeEnum.getDescByCode(s));
                }
                TouchAppAuthVo vo = new TouchAppAuthVo();
                BeanUtil.copyProperties(x, vo, new String[]{});
                // Descriptions are rejoined with commas in the same order as the codes, so "a,b"
                // becomes "descA,descB".
                vo.setAuthTypeArr(desc.stream().collect(Collectors.joining(",")));
                vos.add(vo);
            });
            pageVo.setRecords(vos);
        }
        return Result.ok(pageVo);
    }

    /**
     * Despite its name this handler does not page; it returns the code string that the inherited
     * service field computes for toElsAccount.
     */
    @GetMapping(value = "/getAuthCode")
    public Result<?> queryPageList(@RequestParam(name = "toElsAccount") String toElsAccount) {
        String code = service.getAuthCode(toElsAccount);
        return Result.ok(code);
    }

    /**
     * 添加
     *
     * @param touchAppAuth
     * @return
     */
    @AutoLog(value = "租户触达授权配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody TouchAppAuth touchAppAuth) {
        // The same entity is returned, so any fields the service sets on it during add are visible
        // to the caller.
        touchAppAuthService.add(touchAppAuth);
        return Result.ok(touchAppAuth);
    }

    /**
     * 启动/停用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "租户触达授权配置-添加")
    @ApiOperation(value = "启动/停用", notes = "添加")
    @GetMapping(value = "/switchAuthStatus")
    public Result<?> switchAuthStatus(@RequestParam(value = "id") String id) {
        touchAppAuthService.switchAuthStatus(id);
        return Result.ok();
    }

    /**
     * 编辑
     *
     * @param touchAppAuth
     * @return
     */
    @AutoLog(value = "租户触达授权配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody TouchAppAuth touchAppAuth) {
        // The service performs the update; the response is the base class's common success result
        // for code 3, which delete also uses with code 4.
        touchAppAuthService.edit(touchAppAuth);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "租户触达授权配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        touchAppAuthService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "租户触达授权配置-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split keeps empty middle segments but drops trailing ones, so "a,,b" gives
        // ["a","","b"] while "a,b," gives ["a","b"]; Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        touchAppAuthService.deleteBatch(idList);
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
        // The id must match a stored record, because its authType is read right after with no null
        // check.
        TouchAppAuth touchAppAuth = touchAppAuthService.getById(id);
        List<String> desc = Lists.newArrayList();
        // Uses the same code-to-description expansion as the list endpoint, so single and paged
        // results show authTypeArr alike.
        for (String s : touchAppAuth.getAuthType().split(",")) {
            desc.add(TouchAppAuthTypeEnum.getDescByCode(s));
        }
        TouchAppAuthVo vo = new TouchAppAuthVo();
        BeanUtil.copyProperties(touchAppAuth, vo, new String[]{});
        vo.setAuthTypeArr(desc.stream().collect(Collectors.joining(",")));
        return Result.ok(vo);
    }

    /**
     * 授权码查询
     *
     * @param touchAppRqBase
     * @param authCode
     * @return
     */
    @PostMapping("/app/queryByAuthCode")
    @McnLog(apiName = "授权码-查询")
    public Result<?> queryByAuthCode(@RequestBody TouchAppRq.TouchAppRqBase touchAppRqBase, @RequestHeader("authCode") String authCode) {
        // The header value and the body value are both handed to the check before the record is
        // looked up by the body's code.
        EncryptAesUtil.checkAuthCode(authCode, touchAppRqBase.getAuthCode());
        // The lookup uses the code from the body, not the header, and the result's authType is
        // split without a null check.
        TouchAppAuth touchAppAuth = touchAppAuthService.getByAuthCode(touchAppRqBase.getAuthCode());
        List<String> desc = Lists.newArrayList();
        for (String s : touchAppAuth.getAuthType().split(",")) {
            desc.add(TouchAppAuthTypeEnum.getDescByCode(s));
        }
        TouchAppAuthVo vo = new TouchAppAuthVo();
        BeanUtil.copyProperties(touchAppAuth, vo, new String[]{});
        vo.setAuthTypeArr(desc.stream().collect(Collectors.joining(",")));
        return Result.ok(vo);
    }

    /**
     * 绑定
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/binding")
    @McnLog(apiName = "私信触达-绑定")
    public Result<?> binding(@RequestBody TouchAppRq.TouchAppRqBind rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        // Spring Assert throws IllegalArgumentException with the given message when a condition is
        // false.
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // Binding is the only app call here that also requires a terminal machine code.
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getTerminalMachine()), "终端机器码不能为空");
        touchAppAuthService.binding(rq);
        return Result.ok();
    }

    /**
     * app解绑
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/un_binding")
    @McnLog(apiName = "私信触达-解绑")
    public Result<?> unBinding(@RequestBody TouchAppRq.TouchAppRqBind rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // The app path unbinds by authCode; pageUnBinding below unbinds by record id and reads no
        // authCode header.
        touchAppAuthService.unBinding(rq);
        return Result.ok();
    }

    /**
     * 页面解绑
     *
     * @param id
     * @return
     */
    @GetMapping("/un_binding")
    public Result<?> pageUnBinding(@RequestParam(value = "id") String id) {
        // Admin-side unbinding that the page triggers with the record id.
        touchAppAuthService.pageUnBinding(id);
        return Result.ok();
    }

    /**
     * 启动
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/startUp")
    @McnLog(apiName = "私信触达-启动")
    public Result<?> startUp(@RequestBody TouchAppRq.TouchAppRqBind rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // The service builds the Result itself, so its success or error state reaches the client
        // unchanged.
        Result<?> r = touchAppAuthService.startUp(rq);
        return r;
    }

    /**
     * 停止
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/stop")
    @McnLog(apiName = "私信触达-停止")
    public Result<?> stop(@RequestBody TouchAppRq.TouchAppRqBind rq,
                          @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // Stop returns a plain success once the service call returns.
        touchAppAuthService.stop(rq);
        return Result.ok();
    }

    /**
     * 获取达人消息
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/getMsg")
    @McnLog(apiName = "私信触达-获取达人消息")
    public Result<?> getMsg(@RequestBody TouchAppRq.TouchAppRqBind rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // 3 * 60L is 180, passed as the time argument of redissonUtil.lock.
        long time = 3 * 60L;
        // The key joins the prefix, authCode and authType with no separator, so authCode "X" with
        // authType "Y" gives "dm_msg_lock_XY" and getMsg calls for the same pair share one lock.
        RLock lock = redissonUtil.lock("dm_msg_lock_" + rq.getAuthCode() + rq.getAuthType(), time);
        // Starts empty, so when no lock is obtained the call still returns success with an empty
        // list.
        List<TouchAppRp> list = Lists.newArrayList();
        try {
            // The service is called only when a lock object came back; otherwise the try block
            // does nothing.
            if (ObjectUtil.isNotEmpty(lock)) {
                log.info("开始处理私信触达");
                list = touchAppAuthService.getMsg(rq);
                log.info("结束处理私信触达");
                // The lock is released right after the messages are fetched, before the success
                // result is built.
                lock.unlock();
            }
        } catch (Exception e) {
            // On any exception the lock is released and the exception's message is returned as an
            // error result instead of being thrown.
            lock.unlock();
            return Result.error(e.getMessage());
        }
        return Result.ok(list);
    }

    /**
     * 消息通知
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/notice")
    @McnLog(apiName = "私信触达-消息通知")
    public Result<?> notice(@RequestBody TouchAppRq.TouchAppRqNotify rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // Notices and replies share the TouchAppRqNotify body and the same checks; they differ
        // only in the service method called.
        touchAppAuthService.notice(rq);
        return Result.ok();
    }

    /**
     * 回复通知
     *
     * @param rq
     * @return
     */
    @PostMapping("/app/reply")
    @McnLog(apiName = "私信触达-回复通知")
    public Result<?> reply(@RequestBody TouchAppRq.TouchAppRqNotify rq, @RequestHeader("authCode") String authCode) {
        EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
        Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
        Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
        // handleReply receives the request and its authCode as a separate argument.
        touchAppAuthService.handleReply(rq, rq.getAuthCode());
        return Result.ok();
    }
}

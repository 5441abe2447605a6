/*
 * Serves the CRUD endpoints for TopManMsgConfig records under /msg/topManMsgConfig and hands all
 * persistence to TopManMsgConfigService. Listing is the only place the controller builds a query
 * itself. It narrows any caller-supplied filters to the current tenant and the logged-in
 * sub-account, then orders by sort_num. Add, edit, bulk save per platform, delete and lookup by id
 * pass straight to the service, and each call is answered in a Result wrapper.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.TopManMsgConfig;
import com.selbelor.modules.industryinfo.service.TopManMsgConfigService;
import com.selbelor.modules.industryinfo.utils.RedissonUtil;
import com.selbelor.modules.industryinfo.vo.TopManMsgConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 达人消息配置
 */
@Api(tags = "达人消息配置")
@RestController
@RequestMapping("/msg/topManMsgConfig")
public class TopManMsgConfigController extends BaseController<TopManMsgConfig, TopManMsgConfigService> {
    /**
     * Handles every read and write for this controller, so tenant rules for writes live in the
     * service, not here.
     */
    @Autowired
    private TopManMsgConfigService topManMsgConfigService;

    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private RedissonUtil redissonUtil;

    /**
     * 分页列表查询
     *
     * @param topManMsgConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(TopManMsgConfig topManMsgConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<TopManMsgConfig> queryWrapper = QueryGenerator.initQueryWrapper(topManMsgConfig, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so the defaults return the first ten rows. For example,
        // pageNo=3 and pageSize=10 selects rows 21 to 30 of the filtered, sorted result.
        Page<TopManMsgConfig> page = new Page<>(pageNo, pageSize);
        IPage<TopManMsgConfig> pageList;

        LoginUser loginUser = SysUtil.getLoginUser();

        // These equality conditions are added after QueryGenerator has applied the request
        // parameters. Because the wrapper joins them with AND, a caller cannot widen the list past
        // its own tenant and sub-account.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("sub_account", loginUser.getSubAccount());
        // Rows with a lower sort_num come first, so the page order follows the configured sort
        // order and not insertion order.
        queryWrapper.orderByAsc("sort_num");

        // Returns the page with its records, total count and paging values, so the client can
        // render page links without a second call.
        pageList = topManMsgConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @GetMapping("/delRedis")
    public void delRedis(@RequestParam("key") String key) {
        redisTemplate.delete(key);
    }

    @GetMapping("/key")
    public void key(@RequestParam("key") String key) {
        redissonUtil.lock(key, 1000000000L);
    }

    /**
     * 添加
     *
     * @param topManMsgConfig
     * @return
     */
    @AutoLog(value = "达人消息配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody TopManMsgConfig topManMsgConfig) {
        // The same instance is returned after the service call, so any field the service sets on
        // it shows up in the response.
        topManMsgConfigService.add(topManMsgConfig);
        return Result.ok(topManMsgConfig);
    }

    /**
     * 编辑
     *
     * @param topManMsgConfig
     * @return
     */
    @AutoLog(value = "达人消息配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody TopManMsgConfig topManMsgConfig) {
        topManMsgConfigService.edit(topManMsgConfig);
        // Replies with BaseController's shared success result rather than the edited entity, so a
        // client must call queryById to see what was stored.
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param configs
     * @return
     */
    @AutoLog(value = "达人消息配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/save/{platform}")
    public Result<?> save(@RequestBody TopManMsgConfigVO configs, @PathVariable("platform") String platform) {
        // The whole list from the VO is passed on with the platform path segment, so a POST to
        // /save/abc hands the service "abc" along with every config in the body.
        topManMsgConfigService.saveConfigs(configs.getConfigs(), platform);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "达人消息配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        topManMsgConfigService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "达人消息配置-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty pieces but keeps inner ones. "a,b," gives [a, b],
        // "a,,b" gives [a, "", b], and an empty ids value gives [""]. The list from Arrays.asList
        // has a fixed size, so the service cannot add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        topManMsgConfigService.deleteBatch(idList);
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
        // MyBatis-Plus getById yields null when no row matches, so an unknown id still returns a
        // success Result with an empty body.
        TopManMsgConfig topManMsgConfig = topManMsgConfigService.getById(id);
        return Result.ok(topManMsgConfig);
    }

}

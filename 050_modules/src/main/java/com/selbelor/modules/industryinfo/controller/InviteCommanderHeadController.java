/*
 * Serves paged listing and single-record lookup of tenant-scoped records over HTTP GET, delegating
 * storage access to the injected service. Both endpoints compare each record's account field with
 * the tenant in TenantContext. The list endpoint filters in the query itself, while lookup by id
 * fetches first and discards a record whose account differs.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.InviteCommanderHead;
import com.selbelor.modules.industryinfo.service.InviteCommanderHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招商团长信息库
 */
@Api(tags = "招商团长信息库")
@RestController
@RequestMapping("/invite/head")
public class InviteCommanderHeadController extends BaseController<InviteCommanderHead, InviteCommanderHeadService> {

    private static final Logger log = LoggerFactory.getLogger(InviteCommanderHeadController.class);
    @Autowired
    private InviteCommanderHeadService inviteCommanderHeadService;

    /**
     * 分页列表查询
     *
     * @param inviteCommanderHead 页面传递的对象
     * @param pageNo              第几页
     * @param pageSize            一页多少条数据
     * @param req                 请求
     * @return 返回分页列表
     */
    @ApiOperation(value = "招商团长信息分页列表查询", notes = "分页列表查询")
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<?> queryPageList(InviteCommanderHead inviteCommanderHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

        QueryWrapper<InviteCommanderHead> queryWrapper = QueryGenerator.initQueryWrapper(inviteCommanderHead, req.getParameterMap());
        // The tenant condition is added after the wrapper is built from request parameters, so it
        // is ANDed with whatever filters the caller sent, and no parameter can widen the result to
        // other accounts.
        queryWrapper.lambda().eq(InviteCommanderHead::getElsAccount, TenantContext.getTenant());

        // With the defaults, pageNo=1 and pageSize=10 return the first ten matching rows; pageNo=3
        // with pageSize=10 would skip 20 rows and return rows 21 to 30.
        Page<InviteCommanderHead> page = new Page<>(pageNo, pageSize);
        IPage<InviteCommanderHead> pageList = inviteCommanderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id 数据id
     * @return 结果
     */
    @ApiOperation(value = "通过id查看详情", notes = "通过id查看详情")
    @RequestMapping(value = "/queryById", method = RequestMethod.GET)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        InviteCommanderHead inviteCommanderHead = inviteCommanderHeadService.queryById(id);
        // A record owned by another account is turned into null, so the caller gets the same ok
        // result as for an id that does not exist. Objects.equals means a record with a null
        // account is kept only when the current tenant is also null.
        if (inviteCommanderHead != null && !Objects.equals(inviteCommanderHead.getElsAccount(), TenantContext.getTenant())) {
            inviteCommanderHead = null;
        }
        return Result.ok(inviteCommanderHead);
    }

}

/*
 * Serves paged listing and lookup by id of tenant-scoped records through two GET endpoints,
 * following the same pattern as the other head controller. The list query gets a condition that
 * matches the record's account field against the tenant held in TenantContext. The id lookup loads
 * the record and then hides it from the caller if its account does not match that tenant.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryHead;
import com.selbelor.modules.industryinfo.service.OrganizationIndustryHeadService;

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
 * @Description: MCN机构管理信息列表
 */
@Api(tags = "MCN机构管理信息列表")
@RestController
@RequestMapping("/organ/head")
public class OrganizationIndustryHeadController extends BaseController<OrganizationIndustryHead, OrganizationIndustryHeadService> {

    private static final Logger log = LoggerFactory.getLogger(OrganizationIndustryHeadController.class);
    /**
     * Injected service that runs both the paged query and the lookup by id for this controller.
     */
    @Autowired
    private OrganizationIndustryHeadService manageHeadService;

    /**
     * 分页列表查询
     *
     * @param organizationIndustryManageHead 页面传递的对象
     * @param pageNo              第几页
     * @param pageSize            一页多少条数据
     * @param req                 请求
     * @return 返回分页列表
     */
    @ApiOperation(value = "MCN机构管理信息分页列表查询", notes = "分页列表查询")
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<?> queryPageList(OrganizationIndustryHead organizationIndustryManageHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

        QueryWrapper<OrganizationIndustryHead> queryWrapper = QueryGenerator.initQueryWrapper(organizationIndustryManageHead, req.getParameterMap());

        Page<OrganizationIndustryHead> page = new Page<>(pageNo, pageSize);
        // Adding the tenant condition after the Page is created is harmless, because the wrapper
        // is read only when page(...) runs on the next line. It is ANDed with any filters built
        // from the request parameters.
        queryWrapper.lambda().eq(OrganizationIndustryHead::getElsAccount, TenantContext.getTenant());
        // The returned IPage carries the rows of the requested page together with paging details,
        // and it is wrapped unchanged in an ok result.
        IPage<OrganizationIndustryHead> pageList = manageHeadService.page(page, queryWrapper);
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
        OrganizationIndustryHead organizationIndustryManageHead = manageHeadService.queryById(id);
        // A mismatched account is reported as null rather than as an error, so an id belonging to
        // another tenant looks the same as an unknown id. If both the record's account and the
        // current tenant are null, Objects.equals treats them as equal and the record is returned.
        if (organizationIndustryManageHead != null && !Objects.equals(organizationIndustryManageHead.getElsAccount(), TenantContext.getTenant())) {
            organizationIndustryManageHead = null;
        }
        return Result.ok(organizationIndustryManageHead);
    }




}

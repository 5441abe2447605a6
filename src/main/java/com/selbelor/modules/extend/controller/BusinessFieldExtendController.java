/*
 * Serves a paged list of business field extension rows over HTTP GET. The entity bound from the
 * request and the raw parameter map go to QueryGenerator, which builds the MyBatis-Plus query
 * conditions. A Page built from pageNo and pageSize goes with those conditions to the service's
 * page method, and the resulting page is wrapped in a successful Result.
 */
package com.selbelor.modules.extend.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.extend.entity.BusinessFieldExtend;
import com.selbelor.modules.extend.service.BusinessFieldExtendService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 业务字段扩展表
 */
@Api(tags = "业务字段扩展表")
@RestController
@RequestMapping("/extend/businessFieldExtend")
public class BusinessFieldExtendController extends BaseController<BusinessFieldExtend, BusinessFieldExtendService> {
    @Autowired
    private BusinessFieldExtendService businessFieldExtendService;

    /**
     * 分页列表查询
     *
     * @param businessFieldExtend
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(BusinessFieldExtend businessFieldExtend,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<BusinessFieldExtend> queryWrapper = QueryGenerator.initQueryWrapper(businessFieldExtend, req.getParameterMap());
        // pageNo is 1-based, so the defaults pageNo 1 and pageSize 10 fetch the first ten rows,
        // and pageNo 2 fetches rows eleven to twenty.
        Page<BusinessFieldExtend> page = new Page<BusinessFieldExtend>(pageNo, pageSize);
        // The IPage holds the current page's rows and its paging fields, and it goes back to the
        // client unchanged inside Result.
        IPage<BusinessFieldExtend> pageList = businessFieldExtendService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


}

/*
 * Serves Weibo creator data under /enterprise/topMan through one GET endpoint for filter options
 * and three POST list endpoints for the all, public-pool and mine views. The options endpoint
 * passes its type query parameter to EnterpriseBlogTopManService.getOptions and returns the result
 * as is; type defaults to allTopMan when absent. Each list endpoint passes its
 * SimplePostRequestParam<BlogTopManDTO> body unchanged to the matching service method and wraps
 * the returned IPage in Result.ok. Only the list endpoints carry @PermissionDataView with
 * businessType companyResource. The Bilibili controller uses the same path prefix, so the
 * blog-specific path segments keep the two apart.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterpriseresource.dto.BlogTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BlogTopManInformation;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.service.EnterpriseBlogTopManService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:微博企业达人信息库
 */
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "微博企业达人信息库")
public class EnterpriseBlogTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {


    /**
     * This single service supplies both the filter options and the three paged Weibo queries.
     */
    @Resource
    private EnterpriseBlogTopManService topManInformationService;

    /**
     * 功能描述: 筛选项
     *
     **/
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/blog/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "allTopMan") String type) {
        // 筛选项获取
        return Result.ok(topManInformationService.getOptions(type));
    }

    /**
     * 功能描述: 达人列表-全部
     *
     **/
    @ApiOperation(value = "达人列表-全部", notes = "达人列表-全部")
    @PostMapping(value = "/listBlogAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBlogAll(@RequestBody SimplePostRequestParam<BlogTopManDTO> topManDto) {
        // The page, with its records and totals, is returned as the response payload without
        // further mapping.
        IPage<BlogTopManInformation> pageList = topManInformationService.listBlogAll(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 功能描述: 达人列表-公共池
     *
     **/
    @ApiOperation(value = "达人列表-公共池", notes = "达人列表-公共池")
    @PostMapping(value = "/listBlogPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBlogPublic(@RequestBody SimplePostRequestParam<BlogTopManDTO> topManDto) {
        // This endpoint differs from listBlogAll only in the service method it calls, so the
        // public-pool selection happens there.
        IPage<BlogTopManInformation> pageList = topManInformationService.listBlogPublic(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 功能描述: 达人列表-我的
     *
     **/
    @ApiOperation(value = "达人列表-我的", notes = "达人列表-我的")
    @PostMapping(value = "/listBlogMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBlogMyTopMan(@RequestBody SimplePostRequestParam<BlogTopManDTO> topManDto) {
        // The "mine" view depends on the service to narrow results to the current user's records.
        IPage<BlogTopManInformation> pageList = topManInformationService.listBlogMyTopMan(topManDto);
        return Result.ok(pageList);
    }

}

/*
 * Exposes three POST endpoints under /enterprise/topMan that return pages of Bilibili creator
 * records for the all, public-pool and mine views. Each endpoint takes a SimplePostRequestParam
 * wrapping a BilibiliTopManDTO from the request body and passes it unchanged to the matching
 * EnterpriseBilibiliTopManService method. The returned IPage is wrapped in Result.ok. Every
 * endpoint carries @PermissionDataView with businessType companyResource, and the controller adds
 * no filtering of its own. It extends BaseController typed to TopManEnterpriseInfoHeadEntity, but
 * the list endpoints use only the injected service.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterpriseresource.dto.BilibiliTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BilibiliTopManInformation;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.service.EnterpriseBilibiliTopManService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: B站达人信息库
 */
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "B站企业达人信息库")
public class EnterpriseBilibiliTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {


    /**
     * This service builds and runs the paged Bilibili queries, and all three endpoints here
     * delegate to it.
     */
    @Resource
    private EnterpriseBilibiliTopManService topManInformationService;


    /**
     * 功能描述: 达人列表-全部
     **/
    @ApiOperation(value = "达人列表-全部", notes = "达人列表-全部")
    @PostMapping(value = "/listBiliAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBilibiliAll(@RequestBody SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        // The page, with its records and totals, is sent back as the response payload without
        // further mapping.
        IPage<BilibiliTopManInformation> pageList = topManInformationService.listBilibiliAll(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 功能描述: 达人列表-公共池
     **/
    @ApiOperation(value = "达人列表-公共池", notes = "达人列表-公共池")
    @PostMapping(value = "/listBiliPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBilibiliPublic(@RequestBody SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        // This endpoint differs from listBiliAll only in the service method it calls, so the
        // public-pool selection happens there.
        IPage<BilibiliTopManInformation> pageList = topManInformationService.listBilibiliPublic(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 功能描述: 达人列表-我的
     **/
    @ApiOperation(value = "达人列表-我的", notes = "达人列表-我的")
    @PostMapping(value = "/listBiliMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listBilibiliMyTopMan(@RequestBody SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        // The "mine" view relies entirely on the service to narrow results to the current user's
        // records.
        IPage<BilibiliTopManInformation> pageList = topManInformationService.listBilibiliMyTopMan(topManDto);
        return Result.ok(pageList);
    }

}

/*
 * Serves three paged RedBook influencer listings over POST: all, the public pool, and the caller's
 * own, as the Swagger labels name them. Each handler forwards the posted SimplePostRequestParam,
 * which carries a RedBookTopManDTO filter, to EnterpriseRedBookTopManService. It then returns the
 * resulting page of RedBookTopManInformation rows inside Result.ok. All three handlers carry the
 * companyResource data-view annotation. Because the /enterprise/topMan prefix is shared with the
 * other platform controllers, these listRb paths must stay unique across all of them.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.service.EnterpriseRedBookTopManService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 小红书达人信息库
 */

@Slf4j
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "小红书企业达人信息库")
public class EnterpriseRedBookTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {

    /**
     * Serves all three listings. The BaseController service type parameter is not used by any
     * handler in this class.
     */
    @Resource
    private EnterpriseRedBookTopManService elsTopManInformationService;

    @ApiOperation(value = "达人列表-全部", notes = "达人列表-全部")
    @PostMapping(value = "/listRbAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listRbAll(@RequestBody SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // The service does the paging and filtering; this handler only wraps the returned page, so
        // an empty filter yields whatever the service treats as the unfiltered page.
        IPage<RedBookTopManInformation> pageList = elsTopManInformationService.listRbAll(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "达人列表-公共池", notes = "达人列表-公共池")
    @PostMapping(value = "/listRbPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listRbPublic(@RequestBody SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Takes the same body as listRbAll; only the service call changes, and it selects the
        // public-pool rows.
        IPage<RedBookTopManInformation> pageList = elsTopManInformationService.listRbPublic(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "达人列表-我的", notes = "达人列表-我的")
    @PostMapping(value = "/listRbMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listRbMyTopMan(@RequestBody SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Takes the same body again, but the service call selects the rows labelled as the
        // caller's own.
        IPage<RedBookTopManInformation> pageList = elsTopManInformationService.listRbMyTopMan(topManDto);
        return Result.ok(pageList);
    }

}

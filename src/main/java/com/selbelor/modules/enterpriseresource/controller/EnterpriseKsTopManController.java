/*
 * Serves three paged Ks influencer listings over POST: all, the public pool, and the caller's own.
 * Each handler passes the posted SimplePostRequestParam, which carries an EnterpriseKsTopManVO
 * filter, to EnterpriseKsTopManService. It then wraps the returned page in Result.ok, and the
 * controller keeps no state apart from that injected service. Other platform controllers share the
 * /enterprise/topMan prefix, so every path here must differ from theirs or Spring rejects the
 * duplicate mapping at startup.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseKsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.service.EnterpriseKsTopManService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseKsTopManVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "快手企业达人信息库")
public class EnterpriseKsTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {

    /**
     * Backs all three listings; none of the handlers here touch the service inherited from
     * BaseController.
     */
    @Resource
    private EnterpriseKsTopManService elsTopManInformationService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listKsAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listKsAll(@RequestBody SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        // The service resolves paging and filtering from the posted param. The IPage it returns is
        // handed back unchanged, so its records and totals form the response data.
        IPage<EnterpriseKsTopManResultEntity> pageList = elsTopManInformationService.listKsAll(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listKsPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listKsPublic(@RequestBody SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        // Takes the same request shape as listKsAll; only the service method differs, and it
        // selects the public-pool view.
        IPage<EnterpriseKsTopManResultEntity> pageList = elsTopManInformationService.listKsPublic(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listKsMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listKsMyTopMan(@RequestBody SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        // Again the same request shape; listKsMyTopMan selects the view labelled as the caller's
        // own, so the filter in the body is not the only input that shapes the result.
        IPage<EnterpriseKsTopManResultEntity> pageList = elsTopManInformationService.listKsMyTopMan(topManDto);
        return Result.ok(pageList);
    }

}

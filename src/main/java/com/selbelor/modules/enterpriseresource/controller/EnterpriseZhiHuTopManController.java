/*
 * Serves three paged ZhiHu influencer listings over POST: all, the public pool, and the caller's
 * own. Each handler forwards the posted SimplePostRequestParam, which carries a ZhiHuTopManDTO
 * filter, to EnterpriseZhiHuTopManService. It then wraps the resulting page of
 * ZhiHuTopManInformation in Result.ok. The Java method names differ from the routes, so clients
 * depend only on the listZhiHu paths. Those paths share the /enterprise/topMan prefix with the
 * other platform controllers and must stay distinct from theirs.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.enterpriseresource.dto.ZhiHuTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.entity.ZhiHuTopManInformation;
import com.selbelor.modules.enterpriseresource.service.EnterpriseZhiHuTopManService;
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
 * @Description: 知乎达人信息库
 */

@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "知乎企业达人信息库")
public class EnterpriseZhiHuTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {

    /**
     * Serves all three listings; none of the handlers here call the service inherited from
     * BaseController.
     */
    @Resource
    private EnterpriseZhiHuTopManService topManInformationService;

    @ApiOperation(value = "达人列表-全部", notes = "达人列表-全部")
    @PostMapping(value = "/listZhiHuAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listZhiHuTopManDTOAll(@RequestBody SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        // The route is /listZhiHuAll, not the method name. The service resolves paging and
        // filtering from the body, and its page is returned unchanged.
        IPage<ZhiHuTopManInformation> pageList = topManInformationService.listZhiHuAll(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "达人列表-公共池", notes = "达人列表-公共池")
    @PostMapping(value = "/listZhiHuPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listZhiHuTopManDTOPublic(@RequestBody SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        // Takes the same body as the all-view; only the service call differs, selecting the
        // public-pool rows.
        IPage<ZhiHuTopManInformation> pageList = topManInformationService.listZhiHuPublic(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "达人列表-我的", notes = "达人列表-我的")
    @PostMapping(value = "/listZhiHuMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listZhiHuTopManDTOMyTopMan(@RequestBody SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        // Takes the same body again; this service call selects the rows labelled as the caller's
        // own, as the Swagger note names the view.
        IPage<ZhiHuTopManInformation> pageList = topManInformationService.listZhiHuMyTopMan(topManDto);
        return Result.ok(pageList);
    }
}

/*
 * Exposes REST endpoints under /enterprise/topMan for paged enterprise top-man lists, an export of
 * selected ids and filter options. Each of the three POST list endpoints passes the whole
 * SimplePostRequestParam<RequestOptionVO> body to EnterpriseDyTopManService and wraps the returned
 * page in Result.ok. The list endpoints carry PermissionDataView with business type
 * companyResource. Export takes ids from a query parameter and hands them to the inherited
 * exportXls with EnterpriseTopManExportServiceImpl. Options are read straight from the service
 * using a type and a clearCache flag, both defaulting to "0".
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.export.EnterpriseTopManExportServiceImpl;
import com.selbelor.modules.enterpriseresource.service.EnterpriseDyTopManService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description:抖音企业达人信息库
 */
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "抖音企业达人信息库")
public class EnterpriseDyTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {

    private static final Logger log = LoggerFactory.getLogger(EnterpriseDyTopManController.class);

    /**
     * The Douyin endpoints include the unprefixed /options and /exportXls paths within the shared
     * /enterprise/topMan base.
     */
    @Resource
    private EnterpriseDyTopManService elsTopManInformationService;



    /**
     * 功能描述: 分页列表查询
     *
     **/
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listDyAll")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listDyAll(@RequestBody SimplePostRequestParam<RequestOptionVO> topManDto) {
        // The service throws the checked IllegalAccessException while converting request
        // parameters. It is turned into an error result instead of being propagated.
        try {
            // The request body, with its paging and filter options, goes to the service unchanged,
            // so the size and contents of the page are decided there.
            IPage<EnterpriseDyTopManResultEntity> pageList = elsTopManInformationService.queryTopManListAll(topManDto);
            // Result.ok wraps the page object as returned, so the client receives the service's
            // records and paging fields.
            return Result.ok(pageList);
        } catch (IllegalAccessException e) {
            // No page is returned in this case; the client gets only an error result whose message
            // comes from I18nUtil.translate.
            return Result.error(I18nUtil.translate("", "参数转换异常"));
        }
    }

    /**
     * 功能描述: 分页列表查询
     *
     **/
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listDyPublic")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listDyPublic(@RequestBody SimplePostRequestParam<RequestOptionVO> topManDto) {
        // Unlike the other two lists, this call declares no checked exception, so there is no
        // catch.
        IPage<EnterpriseDyTopManResultEntity> pageList = elsTopManInformationService.listDyPublic(topManDto);
        // The page is passed through just as listDyAll passes its page, so both endpoints give the
        // client the same response shape.
        return Result.ok(pageList);
    }

    /**
     * 功能描述: 分页列表查询
     *
     **/
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listDyMyTopMan")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listDyMyTopMan(@RequestBody SimplePostRequestParam<RequestOptionVO> topManDto) {
        // Handles the conversion failure the same way as listDyAll.
        try {
            // This list differs from listDyAll only in the service method called; the request and
            // response types are the same.
            IPage<EnterpriseDyTopManResultEntity> pageList = elsTopManInformationService.queryTopManListMyTopMan(topManDto);
            return Result.ok(pageList);
        } catch (IllegalAccessException e) {
            return Result.error(I18nUtil.translate("", "参数转换异常"));
        }
    }



    /**
     * @return ModelAndView
     * @Description: 导出所选id的数据
     */
    @GetMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam("param") String param) {
        // The ids come as one comma-separated string; for example "1,2,3" becomes three ids for
        // the export service.
        Map<String, Object> map = new HashMap<>(1);
        // String.split drops trailing empty pieces, so "1,2," also yields two ids, while an empty
        // param yields one empty-string id rather than none.
        map.put("ids", param.split(","));
        // The base controller builds the returned ModelAndView from this map and the export
        // service class, so that service must read its ids from the "ids" key set above.
        return super.exportXls(request, map, EnterpriseTopManExportServiceImpl.class);
    }

    /**
     * 功能描述: 筛选项
     *
     **/
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // 筛选项获取
        return Result.ok(elsTopManInformationService.getOptions(type, clearCache));
    }

}

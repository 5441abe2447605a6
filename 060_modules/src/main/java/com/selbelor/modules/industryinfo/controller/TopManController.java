/*
 * Exposes the /topMan HTTP endpoints for querying, exporting and collecting top-man records,
 * mostly delegating to TopManInformationService and wrapping its output in Result. The paged list,
 * goods and shop endpoints take a SimplePostRequestParam body and turn a TopManException from the
 * service into an error Result; other exceptions propagate. Collecting works directly on
 * TopManCollectService, keyed by the logged-in user's account and sub-account plus platform and
 * top-man id. Export and cache cleaning go through the inherited BaseController and its service.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManDetailBodyDo;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;
import com.selbelor.modules.industryinfo.entity.TopManDetailHeadEntity;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.enumerate.MarkYn;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.excel.TopManInformationExportServiceImpl;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.service.TopManCollectService;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 达人信息
 */
@RestController
@RequestMapping("/topMan")
@Api(tags = "达人信息库")
public class TopManController extends BaseController<TopManParamEntity, TopManInformationService> {
    /**
     * Persists and deletes collect rows; only collect() uses it.
     */
    @Autowired
    private TopManCollectService topManCollectService;

    /**
     * Serves the list, detail and category queries; cleanCache() calls the inherited service field
     * instead of this one.
     */
    @Autowired
    private TopManInformationService topManInformationService;

    /**
     * 分页列表查询
     *
     * @param topManDto
     * @return
     */

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list/{type}")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<TopManInformationVO> topManDto, @PathVariable("type") TopManQueryType topManQueryType) {
        // Spring binds the {type} path segment to a TopManQueryType constant before this runs, and
        // the page's element type is known only as some TopManResultEntity subtype. Only
        // TopManException is caught, and its message becomes the error text.
        try {
            IPage<? extends TopManResultEntity> pageList = topManInformationService.queryTopManList(topManDto, topManQueryType);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }


    /**
     * 查询商品数据
     *
     * @return
     */
    @ApiOperation(value = "分页查询商品列表", notes = "分页查询商品列表")
    @PostMapping(value = "/detail/listGoods")
    public Result<?> listGoods(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // Same handling as listAll: a TopManException becomes an error Result carrying its
        // message, and any other exception propagates.
        try {
            IPage<TopManGoodsListEntity> pageList = topManInformationService.queryGoodsListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * 查询关联店铺数据
     *
     * @return
     */
    @ApiOperation(value = "分页查询店铺列表", notes = "分页查询店铺列表")
    @PostMapping(value = "/detail/listShop")
    public Result<?> listShop(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // Shop paging mirrors listGoods, with the same body type and error handling.
        try {
            IPage<TopManShopListEntity> pageList = topManInformationService.queryShopListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * 详情头部模块
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "达人详情-头部模块", notes = "达人详情-头部模块")
    @GetMapping(value = "/detail/head")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> detailHead(@RequestParam(name = "id") String id, @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // clearCache defaults to "0" when absent and is passed on unchanged; what it means is up
        // to the service.
        TopManDetailHeadEntity result = topManInformationService.queryDetailHeadBase(id, clearCache);
        // A null result is replaced by TopManDetailHeadEntity.emptyBean, so the response payload
        // is never null.
        return Result.ok(result != null ? result : TopManDetailHeadEntity.emptyBean);
    }

    /**
     * 详情主体模块
     *
     * @return
     */
    @ApiOperation(value = "达人详情-主体模块", notes = "达人详情-主体模块")
    @PostMapping(value = "/detail/body")
    public Result<?> detailBody(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // Only the filterInfo part of the body reaches the service, and unlike the list endpoints
        // nothing is caught here.
        TopManResultDetailBody result = topManInformationService.queryDetailBody(param.getFilterInfo());
        return Result.ok(result);
    }

    /**
     * 导出excel
     *
     * @param request
     * @return
     */
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam("param") String param) {
        // Double-brace initialization creates an anonymous HashMap subclass with one entry, "ids"
        // mapped to the comma-split ids: "7,9" gives ["7","9"], "7,,9" gives ["7","","9"], and
        // trailing empty pieces are dropped by split.
        Map<String, Object> map = new HashMap<String, Object>(1) {{
            put("ids", param.split(","));
        }};
        // The export itself is done by the inherited exportXls, given the request, the id map and
        // the export service class.
        return super.exportXls(request, map, TopManInformationExportServiceImpl.class);
    }

    @GetMapping(value = "/collect")
    @AutoLog(value = "达人收藏操作")
    public Result<?> collect(@RequestParam(value = "yn") String yn,
                             @RequestParam(value = "platform") String platform,
                             @RequestParam(value = "topManId") String topManId) {

        // All three parameters must be non-blank (not null, empty or whitespace); otherwise an
        // error Result is returned before any login lookup or database work.
        if (StringUtils.isBlank(yn) || StringUtils.isBlank(platform) || StringUtils.isBlank(topManId)) {
            return Result.error("参数错误");
        }
        // Collect rows are scoped to the caller's account and sub-account taken from the login
        // context.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // MarkYn.check decides between adding and removing; any yn it rejects leads to removal
        // rather than an error.
        if (MarkYn.check(yn)) {
            TopManCollectBean topManCollectBean = new TopManCollectBean();
            topManCollectBean.setTopmanId(topManId);
            topManCollectBean.setPlatform(platform);
            topManCollectBean.setElsAccount(elsAccount);
            topManCollectBean.setSubAccount(subAccount);
            // A new row is inserted on each accepted call; nothing here checks for an existing
            // matching row first.
            topManCollectService.save(topManCollectBean);
        } else {
            // Removal matches all four keys, so it deletes only this sub-account's rows for this
            // platform and top man, every such row if there are several; removing nothing still
            // returns ok.
            QueryWrapper<TopManCollectBean> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getPlatform, platform);
            queryWrapper.lambda().eq(TopManCollectBean::getTopmanId, topManId);
            topManCollectService.remove(queryWrapper);
        }
        return Result.ok();
    }

    /**
     * 快手达人列表分类查询
     *
     * @param type
     * @return
     */
    @ApiOperation(value = "快手达人列表分类查询", notes = "快手达人列表分类查询")
    @GetMapping(value = "/category")
    public Result<?> getCategoryData(@RequestParam(name = "type", required = false, defaultValue = "0") String type) {
        // type defaults to "0" when omitted and is forwarded as a string.
        return Result.ok(topManInformationService.getCategoryData(type));
    }


    /**
     * Accepts GET only and delegates to the service held by BaseController.
     */
    @RequestMapping(value = "/cleanCache", method = RequestMethod.GET)
    public Result<?> cleanCache() {
        service.cleanCache();
        return Result.ok();
    }

}

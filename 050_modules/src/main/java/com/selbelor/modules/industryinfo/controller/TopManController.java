/*
 * Exposes the influencer information library over HTTP under /topMan: paged influencer, goods and
 * shop lists, the head and body of a detail page, an Excel export and a collect/uncollect toggle.
 * Query endpoints pass the request body, or part of it, to TopManInformationService and wrap what
 * comes back in a Result. Service-raised TopManException, and IllegalAccessException on the main
 * list, become error results; other exceptions are not caught here. Export goes through
 * BaseController's exportXls with a fixed export service class. Collect records are keyed on the
 * logged-in user's account pair plus platform and influencer id, and are stored or deleted through
 * TopManCollectService.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryinfo.api.dto.SimplePostRequestParam;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @description 达人信息库
 */
@RestController
@RequestMapping("/topMan")
@Api(tags = "达人信息库")
public class TopManController extends BaseController<TopManParamEntity, TopManInformationService> {

    /**
     * Persists and deletes the per-user collect records written by collect.
     */
    @Autowired
    private TopManCollectService topManCollectService;

    /**
     * Runs every query endpoint; it is injected in addition to the service type handed to
     * BaseController.
     */
    @Autowired
    private TopManInformationService topManInformationService;

    /**
     * 查询分页列表
     * @param topManDto
     * @param topManQueryType
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list/{type}")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<TopManInformationVO> topManDto, @PathVariable("type") TopManQueryType topManQueryType) {
        // The type path segment is bound by Spring to a TopManQueryType constant and passed with
        // the body so the service can pick which kind of list to page.
        try {
            IPage<? extends TopManResultEntity> pageList = topManInformationService.queryTopManList(topManDto, topManQueryType);
            return Result.ok(pageList);
        } catch (IllegalAccessException e) {
            // IllegalAccessException is reported as a fixed parameter-conversion message rather
            // than the exception text.
            return Result.error(I18nUtil.translate("", "参数转换异常"));
        } catch (TopManException te) {
            // The service's own message is passed to the client unchanged.
            return Result.error(te.getMessage());
        }
    }

    /**
     * 分页查询商品列表
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "分页查询商品列表", notes = "分页查询商品列表")
    @PostMapping(value = "/detail/listGoods")
    public Result<?> listGoods(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // The whole request, paging included, is passed on, the same as for listShop.
        try {
            IPage<TopManGoodsListEntity> pageList = topManInformationService.queryGooodsList(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * 分页查询店铺列表
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "分页查询店铺列表", notes = "分页查询店铺列表")
    @PostMapping(value = "/detail/listShop")
    public Result<?> listShop(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // Mirrors listGoods but pages shops; TopManException text becomes the error message.
        try {
            IPage<TopManShopListEntity> pageList = topManInformationService.queryShopList(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * 达人详情-头部模块
     * @param id
     * @return
     */
    @ApiOperation(value = "达人详情-头部模块", notes = "达人详情-头部模块")
    @GetMapping(value = "/detail/head")
    public Result<?> detailHead(@RequestParam(name = "id") String id) {
        // Nothing is caught here, so any failure in the lookup propagates out of the controller.
        TopManDetailHeadEntity result = topManInformationService.queryDetailHead(id);
        // A missing record yields TopManDetailHeadEntity.emptyBean instead of null, so a
        // successful response always carries a head object.
        return Result.ok(result != null ? result : TopManDetailHeadEntity.emptyBean);
    }

    /**
     * 达人详情-主体模块
     * @param param
     * @return
     */
    @ApiOperation(value = "达人详情-主体模块", notes = "达人详情-主体模块")
    @PostMapping(value = "/detail/body")
    public Result<?> detailBody(@RequestBody SimplePostRequestParam<TopManDetailBodyDo> param) {
        // Only the filter part of the request is used; any paging fields in param are not passed
        // to the service.
        TopManResultDetailBody result = topManInformationService.queryDetailBody(param.getFilterInfo());
        return Result.ok(result);
    }

    /**
     * 按逗号分隔的id导出Excel
     * @param request
     * @param param
     * @return ModelAndView
     */
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam("param") String param) {
        // Builds the parameter map expected by BaseController.exportXls through an anonymous
        // HashMap whose initializer block fills the single ids entry.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                // String.split drops trailing empties: "a,b," gives ["a","b"], while "a,,b" gives
                // ["a","","b"] with an empty id kept.
                put("ids", param.split(","));
            }
        };
        // The export service class decides which rows and columns are written for the given ids.
        return super.exportXls(request, map, TopManInformationExportServiceImpl.class);
    }

    /**
     * 达人收藏
     * @param yn
     * @param platform
     * @param topManId
     * @return
     */
    @GetMapping("/collect")
    @AutoLog("达人收藏操作")
    public Result<?> collect(@RequestParam("yn") String yn,@RequestParam("platform") String platform,@RequestParam("topManId") String topManId){
        // All three parameters must be non-blank; otherwise the call returns an error and no
        // record is touched.
        if (StringUtils.isBlank(yn) || StringUtils.isBlank(platform) || StringUtils.isBlank(topManId)){
            return Result.error("参数错误");
        }
        // The collect record is scoped to both the main account and the sub-account of the current
        // login.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount  = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // 收藏
        if (MarkYn.check(yn)){
            // save is called without first looking for an existing row with the same four keys.
            TopManCollectBean topManCollectBean = new TopManCollectBean();
            topManCollectBean.setTopmanId(topManId);
            topManCollectBean.setPlatform(platform);
            topManCollectBean.setElsAccount(elsAccount );
            topManCollectBean.setSubAccount(subAccount);
            topManCollectService.save(topManCollectBean);
        }else {
            // 取消收藏
            QueryWrapper<TopManCollectBean> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(TopManCollectBean::getElsAccount,elsAccount );
            queryWrapper.lambda().eq(TopManCollectBean::getSubAccount,subAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getPlatform,platform);
            queryWrapper.lambda().eq(TopManCollectBean::getTopmanId,topManId);
            topManCollectService.remove(queryWrapper);
        }
        // The result of save or remove is not inspected, so success is returned even when remove
        // matched no rows.
        return Result.ok();
    }


}

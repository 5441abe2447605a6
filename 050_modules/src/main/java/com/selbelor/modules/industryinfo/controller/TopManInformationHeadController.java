/*
 * Exposes REST endpoints under /industryinfo/topManInformationHead for a head record and nine
 * kinds of child lists keyed to it by the head id. Add and edit copy the head fields out of a
 * combined VO and hand the nine child lists to saveMain or updateMain in a fixed order; delete and
 * deleteBatch call deleteMain and deleteBatchMain. Reads either page over head records, assemble
 * one head with every child list into the VO, or return a single child list by head id. Each child
 * service is used only for its selectByMainId lookup.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryinfo.entity.TopManAnalysisDataItem;
import com.selbelor.modules.industryinfo.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;
import com.selbelor.modules.industryinfo.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemList;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemMain;
import com.selbelor.modules.industryinfo.entity.TopManShopItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemMain;
import com.selbelor.modules.industryinfo.service.TopManAnalysisDataItemService;
import com.selbelor.modules.industryinfo.service.TopManBrandAnalysisItemService;
import com.selbelor.modules.industryinfo.service.TopManCategoryAnalysisItemService;
import com.selbelor.modules.industryinfo.service.TopManGoodsItemListService;
import com.selbelor.modules.industryinfo.service.TopManInformationHeadService;
import com.selbelor.modules.industryinfo.service.TopManLiveItemListService;
import com.selbelor.modules.industryinfo.service.TopManLiveItemMainService;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;
import com.selbelor.modules.industryinfo.service.TopManVideoItemListService;
import com.selbelor.modules.industryinfo.service.TopManVideoItemMainService;
import com.selbelor.modules.industryinfo.vo.TopManInformationHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人信息头数据表
 */
@RestController
@RequestMapping("/industryinfo/topManInformationHead")
@Api(tags = "达人信息头数据表")
public class TopManInformationHeadController extends BaseController<TopManInformationHead, TopManInformationHeadService> {

    private static final Logger log = LoggerFactory.getLogger(TopManInformationHeadController.class);
    /**
     * Spring fills each service field below by field injection. The head service handles paging,
     * lookup by id, and the combined save, update and delete calls; the nine child services are
     * only queried by head id.
     */
    @Autowired
    private TopManInformationHeadService topManInformationHeadService;
    @Autowired
    private TopManAnalysisDataItemService topManAnalysisDataItemService;
    @Autowired
    private TopManBrandAnalysisItemService topManBrandAnalysisItemService;
    @Autowired
    private TopManCategoryAnalysisItemService topManCategoryAnalysisItemService;
    @Autowired
    private TopManGoodsItemListService topManGoodsItemListService;
    @Autowired
    private TopManLiveItemMainService topManLiveItemMainService;
    @Autowired
    private TopManLiveItemListService topManLiveItemListService;
    @Autowired
    private TopManShopItemListService topManShopItemListService;
    @Autowired
    private TopManVideoItemMainService topManVideoItemMainService;
    @Autowired
    private TopManVideoItemListService topManVideoItemListService;

    /**
     * 分页列表查询
     *
     * @param topManInformationHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(TopManInformationHead topManInformationHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound example entity plus the raw request parameter map.
        // Every query parameter, pageNo and pageSize included, therefore reaches QueryGenerator
        // along with the entity's populated fields.
        QueryWrapper<TopManInformationHead> queryWrapper = QueryGenerator.initQueryWrapper(topManInformationHead, req.getParameterMap());
        // MyBatis-Plus page numbers start at 1. With the defaults, a request without paging
        // parameters gets the first 10 rows, and pageNo=3 with pageSize=20 asks for rows 41 to 60.
        Page<TopManInformationHead> page = new Page<TopManInformationHead>(pageNo, pageSize);
        // The page result holds the matching records together with the total and paging values,
        // and it is returned unchanged inside Result.ok.
        IPage<TopManInformationHead> pageList = topManInformationHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param topManInformationHeadPage
     * @return
     */
    @AutoLog(busModule = "达人信息头数据表", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody TopManInformationHeadVO topManInformationHeadPage) {
        // The VO is copied into a plain entity because the service takes the head and the child
        // lists as separate arguments.
        TopManInformationHead topManInformationHead = new TopManInformationHead();
        // BeanUtils copies only properties whose names and types line up on both sides, so the
        // child lists have to be passed on explicitly.
        BeanUtils.copyProperties(topManInformationHeadPage, topManInformationHead);
        // The nine child lists are matched by position. Reordering the saveMain parameters needs
        // the same change here, and the updateMain call in edit follows this same order.
        topManInformationHeadService.saveMain(topManInformationHead, topManInformationHeadPage.getTopManAnalysisDataItemList(), topManInformationHeadPage.getTopManBrandAnalysisItemList(), topManInformationHeadPage.getTopManCategoryAnalysisItemList(), topManInformationHeadPage.getTopManGoodsItemListList(), topManInformationHeadPage.getTopManLiveItemMainList(), topManInformationHeadPage.getTopManLiveItemListList(), topManInformationHeadPage.getTopManShopItemListList(), topManInformationHeadPage.getTopManVideoItemMainList(), topManInformationHeadPage.getTopManVideoItemListList());
        // Returns the same entity instance that was given to saveMain, so any value the service
        // writes onto it before returning is visible in the response.
        return Result.ok(topManInformationHead);
    }

    /**
     * 编辑
     *
     * @param topManInformationHeadPage
     * @return
     */
    @AutoLog(busModule = "达人信息头数据表", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody TopManInformationHeadVO topManInformationHeadPage) {
        // Edit follows the same copy-then-delegate path as add. The head id reaches updateMain
        // only through the copied body fields, since no path or query parameter supplies it.
        TopManInformationHead topManInformationHead = new TopManInformationHead();
        BeanUtils.copyProperties(topManInformationHeadPage, topManInformationHead);
        // The child lists are passed in the same positional order as in add.
        topManInformationHeadService.updateMain(topManInformationHead, topManInformationHeadPage.getTopManAnalysisDataItemList(), topManInformationHeadPage.getTopManBrandAnalysisItemList(), topManInformationHeadPage.getTopManCategoryAnalysisItemList(), topManInformationHeadPage.getTopManGoodsItemListList(), topManInformationHeadPage.getTopManLiveItemMainList(), topManInformationHeadPage.getTopManLiveItemListList(), topManInformationHeadPage.getTopManShopItemListList(), topManInformationHeadPage.getTopManVideoItemMainList(), topManInformationHeadPage.getTopManVideoItemListList());
        // Unlike add, no entity is echoed back; the response comes from the base controller's
        // commonSuccessResult with the argument 3.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "达人信息头数据表", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id is passed on, and any handling of the child rows lies in deleteMain, not in
        // this controller.
        topManInformationHeadService.deleteMain(id);
        // Delete and batch delete both report success with commonSuccessResult(4).
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "达人信息头数据表", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming. "a,b" gives ["a","b"], "a, b" keeps the
        // leading space in " b", "a,,b" yields an empty middle id, and trailing commas are dropped
        // by String.split.
        this.topManInformationHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById gives null for an unknown id. Spring's BeanUtils.copyProperties rejects a null
        // source with an IllegalArgumentException, so a missing head does not produce an empty VO
        // here.
        TopManInformationHead topManInformationHead = topManInformationHeadService.getById(id);
        TopManInformationHeadVO topManInformationHeadVO = new TopManInformationHeadVO();
        // The head fields are copied into the VO first. The child lists are then filled one by
        // one, each from its own selectByMainId call keyed by the same id.
        BeanUtils.copyProperties(topManInformationHead, topManInformationHeadVO);
        // Nine child lookups follow, one per child service, so loading a single head takes ten
        // service calls in total.
        List<TopManAnalysisDataItem> topManAnalysisDataItemList = topManAnalysisDataItemService.selectByMainId(id);
        topManInformationHeadVO.setTopManAnalysisDataItemList(topManAnalysisDataItemList);
        List<TopManBrandAnalysisItem> topManBrandAnalysisItemList = topManBrandAnalysisItemService.selectByMainId(id);
        topManInformationHeadVO.setTopManBrandAnalysisItemList(topManBrandAnalysisItemList);
        List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList = topManCategoryAnalysisItemService.selectByMainId(id);
        topManInformationHeadVO.setTopManCategoryAnalysisItemList(topManCategoryAnalysisItemList);
        List<TopManGoodsItemList> topManGoodsItemListList = topManGoodsItemListService.selectByMainId(id);
        topManInformationHeadVO.setTopManGoodsItemListList(topManGoodsItemListList);
        List<TopManLiveItemMain> topManLiveItemMainList = topManLiveItemMainService.selectByMainId(id);
        topManInformationHeadVO.setTopManLiveItemMainList(topManLiveItemMainList);
        List<TopManLiveItemList> topManLiveItemListList = topManLiveItemListService.selectByMainId(id);
        topManInformationHeadVO.setTopManLiveItemListList(topManLiveItemListList);
        List<TopManShopItemList> topManShopItemListList = topManShopItemListService.selectByMainId(id);
        topManInformationHeadVO.setTopManShopItemListList(topManShopItemListList);
        List<TopManVideoItemMain> topManVideoItemMainList = topManVideoItemMainService.selectByMainId(id);
        topManInformationHeadVO.setTopManVideoItemMainList(topManVideoItemMainList);
        List<TopManVideoItemList> topManVideoItemListList = topManVideoItemListService.selectByMainId(id);
        topManInformationHeadVO.setTopManVideoItemListList(topManVideoItemListList);
        // The returned VO holds the same lists that the per-child endpoints below return for this
        // id.
        return Result.ok(topManInformationHeadVO);
    }


    /**
     * 通过达人信息头数据表id查询带货分析数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询带货分析数据", notes = "通过达人信息头数据表id查询带货分析数据")
    @GetMapping(value = "/queryTopManAnalysisDataItemByMainId")
    public Result<?> queryTopManAnalysisDataItemListByMainId(@RequestParam(name = "id") String id) {
        // Reads only the analysis-data child list by head id. The head record itself is never
        // looked up, so an unknown id is not checked here.
        List<TopManAnalysisDataItem> topManAnalysisDataItemList = topManAnalysisDataItemService.selectByMainId(id);
        return Result.ok(topManAnalysisDataItemList);
    }

    /**
     * 通过达人信息头数据表id查询行业达人：品牌分析数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询行业达人：品牌分析数据", notes = "通过达人信息头数据表id查询行业达人：品牌分析数据")
    @GetMapping(value = "/queryTopManBrandAnalysisItemByMainId")
    public Result<?> queryTopManBrandAnalysisItemListByMainId(@RequestParam(name = "id") String id) {
        // Brand analysis rows for the head id; this is the list that queryById stores in its brand
        // analysis field.
        List<TopManBrandAnalysisItem> topManBrandAnalysisItemList = topManBrandAnalysisItemService.selectByMainId(id);
        return Result.ok(topManBrandAnalysisItemList);
    }

    /**
     * 通过达人信息头数据表id查询行业达人：品类分析数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询行业达人：品类分析数据", notes = "通过达人信息头数据表id查询行业达人：品类分析数据")
    @GetMapping(value = "/queryTopManCategoryAnalysisItemByMainId")
    public Result<?> queryTopManCategoryAnalysisItemListByMainId(@RequestParam(name = "id") String id) {
        // Category analysis rows for the head id, read the same way and matching the category
        // field that queryById fills.
        List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList = topManCategoryAnalysisItemService.selectByMainId(id);
        return Result.ok(topManCategoryAnalysisItemList);
    }

    /**
     * 通过达人信息头数据表id查询商品列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询商品列表", notes = "通过达人信息头数据表id查询商品列表")
    @GetMapping(value = "/queryTopManGoodsItemListByMainId")
    public Result<?> queryTopManGoodsItemListListByMainId(@RequestParam(name = "id") String id) {
        // Goods rows for the head id, matching the goods list that queryById fills and that add
        // and edit pass fourth in order.
        List<TopManGoodsItemList> topManGoodsItemListList = topManGoodsItemListService.selectByMainId(id);
        return Result.ok(topManGoodsItemListList);
    }

    /**
     * 通过达人信息头数据表id查询直播统计数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询直播统计数据", notes = "通过达人信息头数据表id查询直播统计数据")
    @GetMapping(value = "/queryTopManLiveItemMainByMainId")
    public Result<?> queryTopManLiveItemMainListByMainId(@RequestParam(name = "id") String id) {
        // Live statistics rows. Live data for a head comes from two child services, this one and
        // the live list service in the next endpoint.
        List<TopManLiveItemMain> topManLiveItemMainList = topManLiveItemMainService.selectByMainId(id);
        return Result.ok(topManLiveItemMainList);
    }

    /**
     * 通过达人信息头数据表id查询直播列表数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询直播列表数据", notes = "通过达人信息头数据表id查询直播列表数据")
    @GetMapping(value = "/queryTopManLiveItemListByMainId")
    public Result<?> queryTopManLiveItemListListByMainId(@RequestParam(name = "id") String id) {
        // Live list rows for the head id, the second of the two live lookups.
        List<TopManLiveItemList> topManLiveItemListList = topManLiveItemListService.selectByMainId(id);
        return Result.ok(topManLiveItemListList);
    }

    /**
     * 通过达人信息头数据表id查询店铺列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询店铺列表", notes = "通过达人信息头数据表id查询店铺列表")
    @GetMapping(value = "/queryTopManShopItemListByMainId")
    public Result<?> queryTopManShopItemListListByMainId(@RequestParam(name = "id") String id) {
        // Shop rows for the head id, matching the shop list that add and edit pass seventh in
        // order.
        List<TopManShopItemList> topManShopItemListList = topManShopItemListService.selectByMainId(id);
        return Result.ok(topManShopItemListList);
    }

    /**
     * 通过达人信息头数据表id查询视频统计数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询视频统计数据", notes = "通过达人信息头数据表id查询视频统计数据")
    @GetMapping(value = "/queryTopManVideoItemMainByMainId")
    public Result<?> queryTopManVideoItemMainListByMainId(@RequestParam(name = "id") String id) {
        // Video data is split the same way as live data: this endpoint reads the statistics rows
        // and the next one reads the video list.
        List<TopManVideoItemMain> topManVideoItemMainList = topManVideoItemMainService.selectByMainId(id);
        return Result.ok(topManVideoItemMainList);
    }

    /**
     * 通过达人信息头数据表id查询视频列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过达人信息头数据表id查询视频列表", notes = "通过达人信息头数据表id查询视频列表")
    @GetMapping(value = "/queryTopManVideoItemListByMainId")
    public Result<?> queryTopManVideoItemListListByMainId(@RequestParam(name = "id") String id) {
        // Last of the nine per-child reads, which mirror the nine lists filled in queryById and
        // passed to saveMain and updateMain.
        List<TopManVideoItemList> topManVideoItemListList = topManVideoItemListService.selectByMainId(id);
        return Result.ok(topManVideoItemListList);
    }

}

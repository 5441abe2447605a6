/*
 * REST endpoints under /industryinfo/goodsHead for goods data: a paged goods list and a favourites
 * list, adding and favouriting goods, goods detail, and base, topman, video and live analysis,
 * plus Excel exports. Each paged handler builds a MyBatis-Plus QueryWrapper from the raw request
 * parameters, makes a Page from pageNo and pageSize, hands both to a service together with a query
 * DTO, and wraps the returned page in Result.ok. The stat endpoints skip the wrapper and pass the
 * DTO straight to a service. The export endpoints delegate to BaseController.exportXls, naming the
 * export service class that writes the sheet. The class holds no state of its own beyond the
 * injected services.
 */
package com.selbelor.modules.goods.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.entity.GoodsLiveItem;
import com.selbelor.modules.goods.entity.GoodsVideoItem;
import com.selbelor.modules.industryinfo.excel.GoodsHeadExportServiceImpl;
import com.selbelor.modules.industryinfo.excel.GoodsHeadStatisticsExportServiceImpl;
import com.selbelor.modules.industryinfo.excel.GoodsTopmanItemExportServiceImpl;
import com.selbelor.modules.industryinfo.query.GoodsHeadQueryParam;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsLiveItemService;
import com.selbelor.modules.goods.service.GoodsLiveRecordService;
import com.selbelor.modules.goods.service.GoodsTopmanRecordService;
import com.selbelor.modules.goods.service.GoodsVideoItemService;
import com.selbelor.modules.goods.service.GoodsVideoRecordService;
import com.selbelor.modules.goods.vo.GoodsHeadStatisticsVO;
import com.selbelor.modules.goods.vo.GoodsHeadVO;
import com.selbelor.modules.goods.vo.GoodsLiveRecordVO;
import com.selbelor.modules.goods.vo.GoodsVideoRecordVO;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 商品数据-商品信息头
 * @Description: 商品信息头
 */
@Deprecated
@RestController
@RequestMapping("/industryinfo/goodsHead")
@Api(tags="商品数据-商品信息头")
public class GoodsHeadController extends BaseController<GoodsHead, GoodsHeadService> {

	/**
	 * The base class is parameterized with this same service type, but the handlers here reach it
	 * through this field.
	 */
	@Autowired
	private GoodsHeadService goodsHeadService;

	/**
	 * Serves the topman analysis list and both of its tab-count endpoints.
	 */
	@Autowired
    private GoodsTopmanRecordService goodsTopmanRecordService;

	/**
	 * The video item service feeds the unpaged videoStat list, and the video record service below
	 * feeds the paged videoListNew.
	 */
	@Autowired
	private GoodsVideoItemService goodsVideoItemService;
	@Autowired
	private GoodsVideoRecordService goodsVideoRecordService;
	/**
	 * The live services are split the same way: the item service feeds liveStat and the record
	 * service feeds liveListNew.
	 */
	@Autowired
	private GoodsLiveItemService goodsLiveItemService;
	@Autowired
	private GoodsLiveRecordService goodsLiveRecordService;

	/**
	 * 商品列表
	 */
	@ApiOperation(value="商品列表", notes="商品列表")
	@GetMapping(value = "/list")
	@ApiCallCount(apiCode = "industry_goods_list_data")
	public Result<?> queryPageList(GoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from a blank GoodsHead, not a request-bound entity, so its filters
		// come only from the parameter map and queryDTO.
		QueryWrapper<GoodsHead> queryWrapper = GoodsHeadQueryParam.getQueryParam(new GoodsHead(), req.getParameterMap(), queryDTO);
		// pageNo and pageSize default to 1 and 10. For example, pageNo=3 with pageSize=10 asks
		// MyBatis-Plus for rows 21 to 30, an offset of (3-1)*10 = 20.
		Page<GoodsHead> page = new Page<GoodsHead>(pageNo, pageSize);
		// A countId makes MyBatis-Plus get the total from the mapper statement with that id
		// instead of generating its own count SQL. The favourites list below does not set one.
		page.setCountId("queryCount");
		// This runs after queryWrapper is built, so any change it makes to queryDTO reaches
		// queryPage but not the wrapper. Moving it earlier could change what the wrapper filters
		// on.
		goodsHeadService.categoryListConvert(queryDTO);
		IPage<GoodsHead> pageList = goodsHeadService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 我的收藏列表
	 */
	@ApiOperation(value="我的收藏列表", notes="我的收藏列表")
	@GetMapping(value = "/favoriteList")
	@ApiCallCount(apiCode = "industry_goods_list_data")
	public Result<?> queryPageFavoriteList(GoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds its wrapper the same way as the goods list, but sets no countId and makes no
		// categoryListConvert call before querying.
		QueryWrapper<GoodsHead> queryWrapper = GoodsHeadQueryParam.getQueryParam(new GoodsHead(), req.getParameterMap(), queryDTO);
		Page<GoodsHead> page = new Page<GoodsHead>(pageNo, pageSize);
		IPage<GoodsHead> pageList = goodsHeadService.queryFavoritePage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 添加商品
	 */
	@AutoLog(busModule = "商品信息头", value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody GoodsHeadVO headVO) {
		GoodsHead goodsHead = new GoodsHead();
		// Copies the properties whose names match from the request VO onto a new entity.
		BeanUtils.copyProperties(headVO, goodsHead);
		// The tenant id is set after the copy, so it replaces any busAccount value that came in
		// the request body.
		goodsHead.setBusAccount(getTenantId());
		// saveMain gets both the entity and the original VO.
		goodsHeadService.saveMain(goodsHead, headVO);
		// Returns the same instance that was passed to saveMain, so the response shows whatever
		// the save set on it.
		return Result.ok(goodsHead);
	}

	/**
	 * 收藏
	 */
	@AutoLog(busModule = "商品信息头", value="收藏")
	@ApiOperation(value="收藏", notes="收藏")
	@GetMapping(value = "/favorite")
	public Result<?> favorite(@RequestParam(name="id") String id) {
		goodsHeadService.favorite(id);
		// Answers with the base class's common success result for code 3, the same result
		// cancelFavorite uses.
		return commonSuccessResult(3);
	}

	/**
	 * 取消收藏
	 */
	@AutoLog(busModule = "商品信息头", value="取消收藏")
	@ApiOperation(value="取消收藏", notes="取消收藏")
	@GetMapping(value = "/cancelFavorite")
	public Result<?> cancelFavorite(@RequestParam(name="id") String id) {
		goodsHeadService.cancelFavorite(id);
		return commonSuccessResult(3);
	}

	/**
	 * 商品详情
	 */
	@ApiOperation(value="商品详情", notes="商品详情")
	@GetMapping(value = "/queryById")
	@ApiCallCount(apiCode = "industry_goods_detail_data")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns the service's GoodsHeadVO view rather than the raw entity.
		GoodsHeadVO head = goodsHeadService.queryById(id);
		return Result.ok(head);
	}

	/**
	 * 基础分析统计
	 */
	@ApiOperation(value="基础分析统计", notes="基础分析统计")
	@GetMapping(value = "/goodsStat")
	public Result<?> goodsStat(GoodsTopmanItemQueryDTO queryDTO) {
		// Statistics come from the DTO alone, with no wrapper and no paging.
		GoodsHeadStatisticsVO vo = goodsHeadService.goodsStat(queryDTO);
		return Result.ok(vo);
	}

	/**
	 * 基础分析列表
	 */
	@ApiOperation(value="基础分析列表", notes="基础分析列表")
	@GetMapping(value = "/goodsListNew")
	public Result<?> goodsListNew(GoodsItem item, GoodsTopmanItemQueryDTO queryDTO,
							  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							  HttpServletRequest req) {
		// The wrapper is built from a GoodsItem bound from the request plus the parameter map. The
		// service returns a page of GoodsHeadStatisticsVO, not GoodsItem.
		QueryWrapper<GoodsItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
		Page<GoodsItem> page = new Page<GoodsItem>(pageNo, pageSize);
		IPage<GoodsHeadStatisticsVO> pageList = goodsHeadService.queryGoodsItemPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 达人分析列表
	 */
	@ApiOperation(value="达人分析列表", notes="达人分析列表")
	@GetMapping(value = "/topmanList")
	public Result<?> topmanList(TopManInformationHead head, TopmanItemQueryDTO queryDTO,
							  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							  HttpServletRequest req) {
		// Stops the request before any query when goodsId is null, empty or only whitespace.
		// Assert.hasText throws IllegalArgumentException carrying the translated message, falling
		// back to the given text.
		Assert.hasText(queryDTO.getGoodsId(), I18nUtil.translate("i18n_alert_empty_notGoodsId", "商品ID不能为空"));

		// The wrapper is built on TopManInformationHead using the bound head, the parameter map
		// and the DTO, while the returned page holds TopmanItemVO.
		QueryWrapper<TopManInformationHead> queryWrapper = TopmanRecordQueryParam.getQueryParam(head, req.getParameterMap(), queryDTO);
		Page<TopManInformationHead> page = new Page<TopManInformationHead>(pageNo, pageSize);
        IPage<TopmanItemVO> pageList = goodsTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 达人信息列表-分类页签数量
	 */
	@ApiOperation(value = "达人分析列表-分类页签数量", notes = "达人分析列表-分类页签数量")
	@GetMapping(value = "/contentTypeCounts")
	public Result<?> contentTypeCounts(TopmanItemQueryDTO queryDTO,HttpServletRequest req) {
		// Passes the whole request on, so the service can read its parameters itself when counting
		// the category tabs.
		List<CountVO> result=goodsTopmanRecordService.contentTypeCounts(queryDTO,req);
		return Result.ok(result);
	}

	/**
	 * 达人信息列表-口碑页签数量
	 * */
	@ApiOperation(value = "达人分析列表-口碑页签数量", notes = "达人信息列表-口碑页签数量")
	@GetMapping(value = "/goodsWomCounts")
	public Result<?> goodsWomCounts(TopmanItemQueryDTO queryDTO,HttpServletRequest req) {
		// Same shape as contentTypeCounts, but returns the counts for the word-of-mouth tabs.
		List<CountVO> result=goodsTopmanRecordService.goodsWomCounts(queryDTO,req);
		return Result.ok(result);
	}

	/**
	 * 视频分析统计
	 */
	@ApiOperation(value = "视频分析统计", notes = "视频分析统计")
	@GetMapping(value = "/videoStat")
	public Result<?> videoStat(GoodsItemQueryDTO queryDTO) {
		// Passes goodsId both on its own and inside the DTO, and returns the full unpaged item
		// list.
		List<GoodsVideoItem> itemList= goodsVideoItemService.videoList(queryDTO.getGoodsId(),queryDTO);
		return Result.ok(itemList);
	}

	/**
	 * 视频分析列表-分页
	 */
	@ApiOperation(value="视频分析列表", notes="视频分析列表")
	@GetMapping(value = "/videoListNew")
	public Result<?> videoListNew(TopManVideoItemList videoList, GoodsItemQueryDTO queryDTO,
							  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							  HttpServletRequest req) {
		// Filters on TopManVideoItemList fields from the request, while the page returned holds
		// GoodsVideoRecordVO.
		QueryWrapper<TopManVideoItemList> queryWrapper = QueryGenerator.initQueryWrapper(videoList, req.getParameterMap());
		Page<TopManVideoItemList> page = new Page<TopManVideoItemList>(pageNo, pageSize);
		IPage<GoodsVideoRecordVO> pageList = goodsVideoRecordService.queryVideoPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 直播分析统计
	 */
	@ApiOperation(value = "直播分析统计", notes = "直播分析统计")
	@GetMapping(value = "/liveStat")
	public Result<?> liveStat(GoodsItemQueryDTO queryDTO) {
		// Calls the live item service with the same argument pattern as videoStat.
		List<GoodsLiveItem> itemList = goodsLiveItemService.videoList(queryDTO.getGoodsId(), queryDTO);
		return Result.ok(itemList);
	}

	/**
	 * 直播分析列表-分页
	 */
	@ApiOperation(value = "直播分析列表", notes = "直播分析列表")
	@GetMapping(value = "/liveListNew")
	public Result<?> liveListNew(TopManLiveItemList liveList, GoodsItemQueryDTO queryDTO,
								 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								 HttpServletRequest req) {
		// Mirrors videoListNew on TopManLiveItemList, returning GoodsLiveRecordVO rows.
		QueryWrapper<TopManLiveItemList> queryWrapper = QueryGenerator.initQueryWrapper(liveList, req.getParameterMap());
		Page<TopManLiveItemList> page = new Page<TopManLiveItemList>(pageNo, pageSize);
		IPage<GoodsLiveRecordVO> pageList = goodsLiveRecordService.queryLivePage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

    /**
    * 商品列表-导出
    */
	@ApiOperation(value = "商品列表-导出", notes = "商品列表-导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Every request parameter arrives in the map. The export class chosen here decides which
        // sheet BaseController.exportXls writes for this goods-list export.
        return super.exportXls(request, object, GoodsHeadExportServiceImpl.class);
    }

	/**
	 * 基础分析列表-导出
	 */
	@ApiOperation(value = "基础分析列表-导出", notes = "基础分析列表-导出")
	@GetMapping(value = "/statisticsExportXls")
	public ModelAndView statisticsExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Uses the same base export path, but with the statistics export class.
		return super.exportXls(request, object, GoodsHeadStatisticsExportServiceImpl.class);
	}

  	/**
    * 达人分析列表-导出
    */
	@ApiOperation(value = "达人分析列表-导出", notes = "达人分析列表-导出")
    @GetMapping(value = "/topmanExportXls")
    public ModelAndView topmanExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Exports the topman analysis list through the topman item export class.
        return super.exportXls(request, object, GoodsTopmanItemExportServiceImpl.class);
    }

}

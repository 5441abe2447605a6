/*
 * Exposes REST endpoints under /industryinfo/goodsHead for goods header records: paged and
 * favorite lists, add, favorite and cancel-favorite, lookup by id, per-goods statistics, topman,
 * video and live lists, tab counts and three exports. Most list endpoints follow one pattern. They
 * bind query parameters onto an entity and a query DTO, build a QueryWrapper from the entity plus
 * the raw parameter map, and wrap pageNo and pageSize in a MyBatis-Plus Page. They then hand all
 * three to a service. The statistics, video and live endpoints each call two services and merge
 * the results into a map under fixed keys. getTenantId, commonSuccessResult and exportXls are
 * inherited from BaseController.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.entity.GoodsLiveItem;
import com.selbelor.modules.industryinfo.entity.GoodsLiveRecord;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.entity.GoodsVideoItem;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;
import com.selbelor.modules.industryinfo.excel.GoodsHeadExportServiceImpl;
import com.selbelor.modules.industryinfo.excel.GoodsHeadStatisticsExportServiceImpl;
import com.selbelor.modules.industryinfo.excel.GoodsTopmanItemExportServiceImpl;
import com.selbelor.modules.industryinfo.service.GoodsHeadService;
import com.selbelor.modules.industryinfo.service.GoodsLiveItemService;
import com.selbelor.modules.industryinfo.service.GoodsLiveRecordService;
import com.selbelor.modules.industryinfo.service.GoodsTopmanItemService;
import com.selbelor.modules.industryinfo.service.GoodsTopmanRecordService;
import com.selbelor.modules.industryinfo.service.GoodsVideoItemService;
import com.selbelor.modules.industryinfo.service.GoodsVideoRecordService;
import com.selbelor.modules.industryinfo.vo.GoodsHeadStatisticsVO;
import com.selbelor.modules.industryinfo.vo.GoodsHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.springframework.web.servlet.ModelAndView;

@Api(tags="商品信息头")
@RestController
@RequestMapping("/industryinfo/goodsHead")
public class GoodsHeadController extends BaseController<GoodsHead, GoodsHeadService> {

	 private static final Logger log = LoggerFactory.getLogger(GoodsHeadController.class);

	/**
	 * Services injected by Spring; item and record services are paired in goodsList, videoList and
	 * liveList, where one answer combines both.
	 */
	@Autowired
	private GoodsHeadService goodsHeadService;
	@Autowired
	private GoodsTopmanItemService goodsTopmanItemService;
	@Autowired
	private GoodsTopmanRecordService goodsTopmanRecordService;
	@Autowired
	private GoodsVideoItemService goodsVideoItemService;
	@Autowired
	private GoodsVideoRecordService goodsVideoRecordService;
	@Autowired
	private GoodsLiveItemService goodsLiveItemService;
	@Autowired
	private GoodsLiveRecordService goodsLiveRecordService;


	/**
	 * 分页列表查询
	 * @param goodsHead
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(GoodsHead goodsHead,
								   GoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the bound GoodsHead and every request parameter, pageNo and
		// pageSize included; queryDTO travels to the service beside the wrapper rather than inside
		// it.
		QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(goodsHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: the defaults pageNo=1, pageSize=10 request the first ten
		// rows, and pageNo=3 requests rows 21 to 30.
		Page<GoodsHead> page = new Page<GoodsHead>(pageNo, pageSize);
		IPage<GoodsHead> pageList = goodsHeadService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 我的收藏分页列表查询
	 * @param goodsHead
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="我的收藏分页列表查询", notes="我的收藏分页列表查询")
	@GetMapping(value = "/favoriteList")
	public Result<?> queryPageFavoriteList(GoodsHead goodsHead,
								   GoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Built exactly as in queryPageList; only the service call below differs.
		QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(goodsHead, req.getParameterMap());
		Page<GoodsHead> page = new Page<GoodsHead>(pageNo, pageSize);
		IPage<GoodsHead> pageList = goodsHeadService.queryFavoritePage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * Copies the request body into a new GoodsHead, stamps busAccount, and saves the entity
	 * together with the original VO.
	 */
	@AutoLog(busModule = "商品信息头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody GoodsHeadVO headVO) {
		GoodsHead goodsHead = new GoodsHead();
		// Spring's BeanUtils copies each property whose name and type match between GoodsHeadVO
		// and GoodsHead; properties found only on the VO are not copied onto the entity.
		BeanUtils.copyProperties(headVO, goodsHead);
		// Set after the copy so the getTenantId value overrides any busAccount that arrived in the
		// request body.
		goodsHead.setBusAccount(getTenantId());
		goodsHeadService.saveMain(goodsHead, headVO);
		// Returns the same instance handed to saveMain, so any fields saveMain sets on it appear
		// in the response.
		return Result.ok(goodsHead);
	}

	/**
	 * Only the id is passed on, with no user or tenant argument, and the answer is
	 * commonSuccessResult(3) rather than the record.
	 */
	@AutoLog(busModule = "商品信息头", value = "收藏")
	@ApiOperation(value="收藏", notes="收藏")
	@GetMapping(value = "/favorite")
	public Result<?> favorite(@RequestParam(name="id") String id) {
		goodsHeadService.favorite(id);
		return commonSuccessResult(3);
	}


	/**
	 * Mirror of favorite: same id-only call and same success result, but through cancelFavorite.
	 */
	@AutoLog(busModule = "商品信息头", value = "取消收藏")
	@ApiOperation(value="取消收藏", notes="取消收藏")
	@GetMapping(value = "/cancelFavorite")
	public Result<?> cancelFavorite(@RequestParam(name="id") String id) {
		goodsHeadService.cancelFavorite(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The service returns a GoodsHeadVO, not the entity, so the response shape follows the VO.
		GoodsHeadVO headVO = goodsHeadService.queryById(id);
		return Result.ok(headVO);
	}

	/**
	 * 商品信息统计列表
	 * @param record
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="商品信息统计列表", notes="商品信息行列表")
	@GetMapping(value = "/goodsList")
	public Result<?> goodsList(GoodsTopmanRecord record,
											  GoodsTopmanItemQueryDTO queryDTO,
											  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
											  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
											  HttpServletRequest req) {
		// Step one: the same topman page that topmanList returns, filtered by the bound record,
		// the request parameters and queryDTO.
		QueryWrapper<GoodsTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(record, req.getParameterMap());
		Page<GoodsTopmanRecord> page = new Page<GoodsTopmanRecord>(pageNo, pageSize);
		IPage<GoodsTopmanRecord> pageList = goodsTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);

		// Step two: statistics come only from the current page's records, so with pageSize=10 and
		// 25 matching records, page 1 yields statistics over at most 10 of them.
		List<GoodsTopmanRecord> itemList = goodsTopmanItemService.statisticsList(pageList.getRecords(), queryDTO);

		// Step three: the GoodsHead for record.getGoodsId(), collated with the same queryDTO, is
		// copied into GoodsHeadStatisticsVO; pageList itself, with its total, is not put in the
		// response.
		GoodsHead goodsHead = goodsHeadService.collateById(record.getGoodsId(), queryDTO);
		final GoodsHeadStatisticsVO result = new GoodsHeadStatisticsVO();
		BeanUtils.copyProperties(goodsHead, result);

		// Clients read the keys "result" and "itemList", so renaming them changes the API.
		Map<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", result);
		returnMap.put("itemList", itemList);

		return Result.ok(returnMap);
	}



	/**
	 * 达人信息列表
	 * @param topmanRecord
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="达人信息列表", notes="达人信息列表")
	@GetMapping(value = "/topmanList")
	public Result<?> topmanList(GoodsTopmanRecord topmanRecord,
							   GoodsTopmanItemQueryDTO queryDTO,
							   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							   HttpServletRequest req) {
		// Same query as the first step of goodsList, but the page and its totals are returned as
		// they are.
		QueryWrapper<GoodsTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(topmanRecord, req.getParameterMap());
		Page<GoodsTopmanRecord> page = new Page<GoodsTopmanRecord>(pageNo, pageSize);
		IPage<GoodsTopmanRecord> pageList = goodsTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 达人信息列表-分类页签数量查询
	 * @param record
	 * @param req
	 * @return
	 */
	@ApiOperation(value="达人信息列表-分类页签数量查询", notes="达人信息列表-分类页签数量查询")
	@GetMapping(value = "/contentTypeCounts")
	public Result<?> contentTypeCounts(GoodsTopmanRecord record ,HttpServletRequest req) {
		// No wrapper or paging is built here; the bound record and the request itself are handed
		// to the service unchanged.
		List<CountVO> result = goodsTopmanRecordService.contentTypeCounts(record, req);
		return Result.ok(result);
	}

	/**
	 * 达人信息列表-口碑页签数量查询
	 * @param record
	 * @param req
	 * @return
	 */
	@ApiOperation(value="达人信息列表-口碑页签数量查询", notes="达人信息列表-口碑页签数量查询")
	@GetMapping(value = "/goodsWomCounts")
	public Result<?> goodsWomCounts(GoodsTopmanRecord record ,HttpServletRequest req) {
		// Same shape as contentTypeCounts, through goodsWomCounts.
		List<CountVO> result = goodsTopmanRecordService.goodsWomCounts(record, req);
		return Result.ok(result);
	}

	/**
	 * 视频信息列表
	 * @param videoList
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="视频信息列表", notes="视频信息列表")
	@GetMapping(value = "/videoList")
	public Result<?> videoList(GoodsVideoRecord videoList,
							   GoodsItemQueryDTO queryDTO,
							   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							   HttpServletRequest req) {
		// The item list depends only on goodsId and queryDTO, not on pageNo or pageSize, so each
		// page request returns the same items.
		List<GoodsVideoItem> itemList = goodsVideoItemService.videoList(videoList.getGoodsId(), queryDTO);

		// The paged part is built as in queryPageList, from the bound GoodsVideoRecord and all
		// request parameters.
		QueryWrapper<GoodsVideoRecord> queryWrapper = QueryGenerator.initQueryWrapper(videoList, req.getParameterMap());
		Page<GoodsVideoRecord> page = new Page<GoodsVideoRecord>(pageNo, pageSize);
		IPage<GoodsVideoRecord> pageList = goodsVideoRecordService.queryVideoPage(page, queryWrapper, queryDTO);

		// "itemList" holds the unpaged items and "pageList" the paged records.
		Map<String, Object> returnMap = new HashMap<>();
		returnMap.put("itemList", itemList);
		returnMap.put("pageList", pageList);

		return Result.ok(returnMap);
	}


	/**
	 * 直播信息列表
	 * @param liveList
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="直播信息列表", notes="直播信息列表")
	@GetMapping(value = "/liveList")
	public Result<?> liveList(GoodsLiveRecord liveList,
							   GoodsItemQueryDTO queryDTO,
							   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							   HttpServletRequest req) {
		// Calls the live item service's method named videoList; as in videoList above, this list
		// ignores paging and depends only on goodsId and queryDTO.
		List<GoodsLiveItem> itemList = goodsLiveItemService.videoList(liveList.getGoodsId(), queryDTO);

		QueryWrapper<GoodsLiveRecord> queryWrapper = QueryGenerator.initQueryWrapper(liveList, req.getParameterMap());
		Page<GoodsLiveRecord> page = new Page<GoodsLiveRecord>(pageNo, pageSize);
		IPage<GoodsLiveRecord> pageList = goodsLiveRecordService.queryLivePage(page, queryWrapper, queryDTO);

		// Same two keys as videoList, so both endpoints share one response layout.
		Map<String, Object> returnMap = new HashMap<>();
		returnMap.put("itemList", itemList);
		returnMap.put("pageList", pageList);

		return Result.ok(returnMap);
	}


	/**
	 * 商品信息列表-导出
	 * @param request
	 * @param object
	 * @return
	 */
	@ApiOperation(value = "商品信息列表-导出", notes = "商品信息列表-导出")
	@GetMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// @RequestParam on a Map binds every query parameter into object; BaseController.exportXls
		// receives them along with the export service class given as the third argument.
		return super.exportXls(request, object, GoodsHeadExportServiceImpl.class);
	}


	/**
	 * 商品信息统计列表-导出
	 * @param request
	 * @param object
	 * @return
	 */
	@ApiOperation(value = "商品信息统计列表-导出", notes = "商品信息头-导出")
	@GetMapping(value = "/statisticsExportXls")
	public ModelAndView statisticsExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Same delegation as exportXls, with GoodsHeadStatisticsExportServiceImpl as the export
		// class.
		return super.exportXls(request, object, GoodsHeadStatisticsExportServiceImpl.class);
	}

	/**
	 * 达人信息列表-导出
	 * @param request
	 * @param object
	 * @return
	 */
	@ApiOperation(value = "达人信息列表-导出", notes = "达人信息列表-导出")
	@GetMapping(value = "/topmanExportXls")
	public ModelAndView topmanExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Same delegation, with GoodsTopmanItemExportServiceImpl as the export class.
		return super.exportXls(request, object, GoodsTopmanItemExportServiceImpl.class);
	}
}

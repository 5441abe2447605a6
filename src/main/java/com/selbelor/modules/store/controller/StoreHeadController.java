/*
 * Serves the store endpoints: paged store lists and a favorites list, creation, favoriting,
 * detail, influencer and goods analysis lists for one shop with their tab counts, Excel export,
 * and an exact name lookup that adds a masked phone number. Most list endpoints follow one path: a
 * static query-param helper builds a QueryWrapper from the bound entity, the raw request
 * parameters and a DTO, a Page is made from pageNo and pageSize, a service runs the query, and the
 * result is wrapped in Result.ok. The controller keeps no state beyond its injected services.
 */
package com.selbelor.modules.store.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.common.spider.entity.StorePhoneEntity;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.industryinfo.query.GoodsHeadQueryParam;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.excel.StoreHeadExportServiceImpl;
import com.selbelor.modules.store.query.StoreHeadQueryParam;
import com.selbelor.modules.store.service.StoreHeadService;
import com.selbelor.modules.store.service.StoreTopmanRecordService;
import com.selbelor.modules.store.vo.StoreHeadVO;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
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
 * @Description: 店铺信息头
 */
@Deprecated
@RestController
@RequestMapping("/industryinfo/storeHead")
@Api(tags="店铺信息头")
public class StoreHeadController extends BaseController<StoreHead, StoreHeadService> {
	/**
	 * Backs store paging, favorites, saving and detail; queryByName uses the base class's service
	 * field instead.
	 */
	@Autowired
	private StoreHeadService storeHeadService;

	/**
	 * Backs the influencer analysis list and its two tab-count endpoints.
	 */
	@Autowired
	private StoreTopmanRecordService storeTopmanRecordService;
	/**
	 * Backs the goods analysis list, its category tab counts and the category conversion step.
	 */
	@Autowired
	private GoodsHeadService goodsHeadService;
	/**
	 * Spider client, used only by queryByName to fetch each store's phone.
	 */
	@Autowired
	private SpiderApiUtil spiderApiUtil;
	/**
	 * 分页列表查询
	 * @param storeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "店铺列表", notes = "店铺列表")
	@GetMapping(value = "/list")
	@ApiCallCount(apiCode = "industry_shop_list_data")
	public Result<?> queryPageList(StoreHead storeHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   StoreHeadQueryDTO queryDTO,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from three sources at once: fields bound onto storeHead, the raw parameter
		// map and the DTO. The favorites list builds its wrapper the same way.
		QueryWrapper<StoreHead> queryWrapper = StoreHeadQueryParam.getQueryParam(storeHead, req.getParameterMap(), queryDTO);
		// pageNo and pageSize fall back to 1 and 10 when the request omits them.
		Page<StoreHead> page = new Page<StoreHead>(pageNo, pageSize);
		// The DTO goes to the service alongside the wrapper as well as into it.
		IPage<StoreHead> pageList = storeHeadService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}
	/**
	 * 我的收藏列表
	 * @param storeHead
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "我的收藏列表", notes = "我的收藏列表")
	@GetMapping(value = "/favoriteList")
	public Result<?> queryPageFavoriteList(StoreHead storeHead,
										   StoreHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filtering matches /list; only the service method differs.
		QueryWrapper<StoreHead> queryWrapper = StoreHeadQueryParam.getQueryParam(storeHead, req.getParameterMap(), queryDTO);
		Page<StoreHead> page = new Page<StoreHead>(pageNo, pageSize);
		IPage<StoreHead> pageList = storeHeadService.queryFavoritePage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
    }

	/**
	 * 添加
	 * @param headVO
	 * @return
	 */
	@AutoLog(busModule = "店铺信息头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody StoreHeadVO headVO) {
		StoreHead storeHead = new StoreHead();
		// Copies the VO properties whose names match onto a new entity.
		BeanUtils.copyProperties(headVO, storeHead);
		// Runs after the copy, so any busAccount sent in the request body is replaced by the
		// tenant id from the base controller.
		storeHead.setBusAccount(getTenantId());
		// The service receives both the entity and the original VO.
		storeHeadService.saveMain(storeHead, headVO);
		// Returns the same entity instance that was passed to saveMain.
		return Result.ok(storeHead);
	}

	/**
	 * 收藏
	 * @param id
	 * @return
	 */
    @AutoLog(busModule = "店铺信息头", value = "收藏")
	@ApiOperation(value="收藏", notes="收藏")
	@GetMapping(value = "/favorite")
    public Result<?> favorite(@RequestParam(name = "id") String id){
		storeHeadService.favorite(id);
		// favorite and cancelFavorite both answer with commonSuccessResult(3).
		return commonSuccessResult(3);
    }

	/**
	 * 取消收藏
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "店铺信息头", value = "取消收藏")
	@ApiOperation(value="取消收藏", notes="取消收藏")
	@GetMapping(value = "/cancelFavorite")
	public Result<?> cancelFavorite(@RequestParam(name = "id") String id){
		storeHeadService.cancelFavorite(id);
		return commonSuccessResult(3);
    }

	/**
	 * id查询单个店铺详情数据
	 * @param id
	 * @return
	 */
	@ApiOperation(value="店铺详情", notes="店铺详情")
	@GetMapping(value = "/queryById")
	@ApiCallCount(apiCode = "industry_shop_detail_data")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The service builds the detail VO; this endpoint only wraps it.
		StoreHeadVO headVO = storeHeadService.queryById(id);
		return Result.ok(headVO);
	}

	/**
	 * 达人分析列表
	 * @param head
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "达人分析列表", notes = "达人分析列表")
	@GetMapping(value = "/topmanList")
	public Result<?> topmanList(TopManInformationHead head,
								  TopmanItemQueryDTO queryDTO,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
		// Rejects a null, empty or whitespace-only shopId with an IllegalArgumentException before
		// any query runs. The message is translated from the i18n key, with the Chinese text as
		// the fallback.
		Assert.hasText(queryDTO.getShopId(), I18nUtil.translate("i18n_alert_empty_notShopId", "店铺ID不能为空"));
		// The wrapper is typed on TopManInformationHead, but the service returns a page of
		// TopmanItemVO.
		QueryWrapper<TopManInformationHead> queryWrapper = TopmanRecordQueryParam.getQueryParam(head, req.getParameterMap(), queryDTO);
		Page<TopManInformationHead> page = new Page<>(pageNo, pageSize);
		IPage<TopmanItemVO> pageList = storeTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 达人分析列表分类页签数量
	 * @param queryDTO
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "达人分析列表-分类页签数量", notes = "达人分析列表-分类页签数量")
	@GetMapping(value = "/contentTypeCounts")
	public Result<?> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
		// Unlike topmanList, this endpoint does no shopId check here and hands the request to the
		// service unchanged.
		List<CountVO> result = storeTopmanRecordService.contentTypeCounts(queryDTO, req);
		return Result.ok(result);
	}

	/**
	 * 达人分析列表口碑页签数量
	 * @param queryDTO
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "达人分析列表-口碑页签数量", notes = "达人分析列表-口碑页签数量")
	@GetMapping(value = "/goodsWomCounts")
	public Result<?> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
		// Same delegation pattern as contentTypeCounts, but the counts are grouped for the
		// word-of-mouth tab.
		List<CountVO> result = storeTopmanRecordService.goodsWomCounts(queryDTO, req);
		return Result.ok(result);
	}

	/**
	 * 商品分析列表
	 * @param queryDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "商品分析列表", notes = "商品分析列表")
	@GetMapping(value = "/goodsList")
	public Result<?> queryPageList(GoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Same shopId guard as topmanList.
		Assert.hasText(queryDTO.getShopId(), I18nUtil.translate("i18n_alert_empty_notShopId", "店铺ID不能为空"));
		// A blank GoodsHead is passed, so only the parameter map and the DTO supply filters.
		QueryWrapper<GoodsHead> queryWrapper = GoodsHeadQueryParam.getQueryParam(new GoodsHead(), req.getParameterMap(), queryDTO);
		Page<GoodsHead> page = new Page<>(pageNo, pageSize);
		// The wrapper is already built at this point, so the default reaches only through the DTO.
		// For example, a request without timeSelect gets "30" before categoryConvert and queryPage
		// see the DTO.
		if (StringUtils.isBlank(queryDTO.getTimeSelect())){
			queryDTO.setTimeSelect("30");
		}
		// 商品分类名称处理
		goodsHeadService.categoryConvert(queryDTO);
		// Uses the wrapper built before the default and the DTO after it.
		IPage<GoodsHead> pageList = goodsHeadService.queryPage(page, queryWrapper, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 商品分析列表分类页签数量
	 * @param queryDTO
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "商品分析列表-分类页签数量", notes = "商品分析列表-分类页签数量")
	@GetMapping(value = "/categoryCounts")
	public Result<?> contentTypeCounts(GoodsHeadQueryDTO queryDTO, HttpServletRequest req) {
		// Overloads the name contentTypeCounts with a different DTO type; Spring routes by path,
		// here /categoryCounts. No timeSelect default is applied here, unlike goodsList.
		List<CountVO> result = goodsHeadService.categoryCounts(queryDTO, req);
		return Result.ok(result);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@ApiOperation(value = "店铺列表-导出", notes = "店铺列表-导出")
	@GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // All query parameters go to the base export as a map, together with the export service
        // class that shapes the sheet.
        return super.exportXls(request, object, StoreHeadExportServiceImpl.class);
    }


	/**
	 * 通过平台和店铺名称查询
	 *
	 * @param platform
	 * @param name
	 * @return
	 */
	@ApiOperation(value = "通过平台和店铺名称（精准）查询", notes = "通过平台和店铺名称（精准）查询")
	@GetMapping(value = "/queryByName")
	public Result<?> queryByName(@RequestParam(name = "platform") String platform, @RequestParam(name = "name") String name) {
		QueryWrapper<StoreHead> queryWrapper = new QueryWrapper<>();
		// Requires an exact match on both platform and name.
		queryWrapper.lambda().eq(StoreHead::getPlatform, platform)
				.eq(StoreHead::getName, name);
		// Queries through the base class's service field.
		List<StoreHead> storeHeads = this.service.list(queryWrapper);
		//处理抖音店铺手机号
		storeHeads.forEach(store -> {
			// A map holding the single key shop_id for the spider request.
			Map<String, Object> paramBean = new HashMap<String, Object>(1) {{
				put("shop_id", store.getShopId());
			}};
			// Makes one spider call per matched store, so ten matches mean ten calls. The method
			// type is fixed to DOU_YIN_STORE_PHONE whatever platform was queried.
			StorePhoneEntity storePhone = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_STORE_PHONE, paramBean,
					StorePhoneEntity.class);
			String phone = storePhone.getPhone();
			// Only an 11-character phone is masked: the first two characters, eight asterisks,
			// then the last character. For example, "13812345678" becomes "13********8". Any other
			// length, or null, sets the field to null.
			store.setShopPhone(phone != null && phone.length() == 11 ? phone.substring(0, 2) + "********" + phone.substring(10) : null);
		});
		// Returns every match with its phone replaced, or an empty list if nothing matched.
		return Result.ok(storeHeads);
	}

}

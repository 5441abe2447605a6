/*
 * Serves goods data for a product-analysis feature by calling a remote spider HTTP API, caching
 * the raw JSON in Redis, and reshaping it into page objects and view models. Most lookups go
 * through getPostResult, which keys the cache on the method path plus the query, posts on a miss,
 * and caches only replies with code 200; searchItems uses a GET and one fixed key instead.
 * searchList takes a separate route: handleBody turns the front-end filter DTO into a parameter
 * map, SpiderApiUtil posts it, and handleResult maps the typed reply. Collection flags for the
 * logged-in user come from GoodsMapper and are merged onto results, and clearCache drops cache
 * entries whose key starts with a configured method path.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.func.VoidFunc1;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.common.spider.dto.GoodsApiDTO;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.HttpClientResult;
import com.selbelor.modules.common.spider.spiderApi.HttpClientUtils;
import com.selbelor.modules.common.spider.spiderApi.JsonUtils;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.GoodsApiPage;
import com.selbelor.modules.common.spider.vo.GoodsApiVO;
import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.goods.entity.GoodsAnalysisSearch;
import com.selbelor.modules.goods.entity.GoodsAnalysisType;
import com.selbelor.modules.goods.entity.GoodsAnalysisTypes;
import com.selbelor.modules.goods.entity.GoodsAweme;
import com.selbelor.modules.goods.entity.GoodsDetail;
import com.selbelor.modules.goods.entity.GoodsItems;
import com.selbelor.modules.goods.entity.GoodsLive;
import com.selbelor.modules.goods.entity.GoodsOverview;
import com.selbelor.modules.goods.entity.GoodsOverviewTrend;
import com.selbelor.modules.goods.entity.GoodsTopManAnalysis;
import com.selbelor.modules.goods.mapper.GoodsMapper;
import com.selbelor.modules.goods.service.GoodsService;
import com.selbelor.modules.goods.vo.GoodsItemsVO;
import com.selbelor.modules.goods.vo.GoodsResultVO;
import com.selbelor.modules.goods.vo.GoodsVO;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.utils.spider.entity.GoodsListPage;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class GoodsServiceImpl implements GoodsService {

    @Autowired
    private GoodsMapper goodsMapper;

    /**
     * Base address of the spider API; each request URL is this value followed by one of the method
     * paths below, and those paths double as Redis key prefixes.
     */
    @Value("${spider-api.topManUrl}")
    private String url;
    
    @Value("${spider-api.method.goods.productsList}")
    private String promotionMethod;
    
    /**
     * Path for the search-option tree; on its own it is also the Redis key used by searchItems and
     * cleared by json2GoodsResultVO.
     */
    @Value("${spider-api.method.goods.productsItems}")
    private String itemdsMethod;
    
    @Value("${spider-api.method.goods.getGoodsDetails}")
    private String detailMethod;
    
    @Value("${spider-api.method.goods.getGoodsOverviewTrend}")
    private String goodsOverviewTrendMethod;
    
    /**
     * Path for the data overview read by getInversionRate to pull the conversion-rate radar entry
     * for a detail page.
     */
    @Value("${spider-api.method.goods.getGoodsDataOverview}")
    private String goodsDataOverview;
    
    @Value("${spider-api.method.goods.getGoodsAweme}")
    private String getGoodsAwemeMethod;
    
    @Value("${spider-api.method.goods.getGoodsLive}")
    private String getGoodsLiveMethod;
    
    @Value("${spider-api.method.goods.getGoodsTopManItem}")
    private String getGoodsTopManItemMethod;
    
    @Value("${spider-api.method.goods.getGoodsTopManTypes}")
    private String getGoodsTopManTypesMethod;
    
    @Value("${spider-api.method.goods.getGoodsTopMan}")
    private String getGoodsTopManMethod;

    @Autowired
    private SpiderApiUtil spiderApiUtil;
    
    @Autowired
    private RedisUtil redisUtil; 

    /**
     * Sort ids keyed by GoodsVO field name, filled once at class load and read by handleBody to
     * turn the front-end sort column into the API's sort id.
     */
    private static final Map<String, Integer> orderTag = new HashMap<>(10);

    static {
        // Only fields declared directly on GoodsVO are scanned, so an annotated field inherited
        // from a superclass is not registered.
        Class<GoodsVO> entityClass = GoodsVO.class;
        Field[] declaredFields = entityClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
            if (annotation != null) {
                orderTag.put(declaredField.getName(), annotation.value());
            }
        }
    }
    
	/**
	 * Builds the two top-level search panels from the remote option tree, reading through the
	 * Redis cache first.
	 */
	@Override
	public List<GoodsResultVO> searchItems() throws Exception {
		String method = url + itemdsMethod;
		Map headers = new HashMap<String,String>();
		headers.put("Content-Type", "application/json");
		Map params = new HashMap<String, String>();
		String jsonResult = "";
		// The key is the method path alone, with no query part, because this request takes no
		// parameters; one entry serves every caller.
		String resultString = (String) redisUtil.get(itemdsMethod);
		if (resultString != null && !"".equals(resultString)) {
			jsonResult = resultString;
		} else {
			// A GET with an empty parameter map, unlike the other lookups that POST through
			// getPostResult.
			HttpClientResult result = HttpClientUtils.doGet(method, headers, new HashMap());
			if (result != null && 200 == result.getCode()) {// 请求成功
				jsonResult = result.getContent();
				// Only a 200 reply is cached, with an expiry argument of 36000, longer than the
				// 7200 used by getPostResult; a failed reply leaves jsonResult empty and nothing
				// is stored.
				redisUtil.set(itemdsMethod, jsonResult, 36000L);
			}
			// 如果请求失败，则直接返回
			if (jsonResult == null || "".equals(jsonResult)) {
				// Callers get null rather than an empty list when the remote call fails and
				// nothing was cached.
				return null;
			}
		}
		JsonObject jsonObject = JsonUtils.parseJson(jsonResult);
		// The "data" member must be a JSON object; json2GoodsResultVO reads its entries, one per
		// option group.
		List<GoodsResultVO> list = json2GoodsResultVO((JsonObject) jsonObject.get("data"));
		return list;
	}
	
    /**
     * Converts an array of option objects into GoodsItemsVO nodes, recursing into any nested
     * option list so the result is a tree; a null or empty array yields an empty list, which also
     * ends the recursion.
     */
    private List<GoodsItemsVO> json2goodsItem(JsonArray jsonArray) {
        List<GoodsItemsVO> goodsItemVOS = new ArrayList<>();
        if (jsonArray == null || (jsonArray.isEmpty())) {
            return goodsItemVOS;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject json = (JsonObject) jsonArray.get(i);
            GoodsItemsVO item = new GoodsItemsVO();
            Map<String, String> map = new HashMap<String, String>();
            Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();
            Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, JsonElement> entry = iter.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                String text = "";
                // Array values are not turned into text; they are handled only by the nested-list
                // cases below.
                if (!(value instanceof JsonArray)) {
                    // JsonElement.toString keeps JSON quoting, so a string primitive "Beauty"
                    // prints with its quotes and becomes Beauty here; every double quote inside
                    // the text is also removed, and numbers pass through as their JSON text.
                    text = (value + "").replace("\"", "");
                }
                switch (key) {
                    case "KeyInt":
                        item.setKeyInt(text);
                        break;
                    case "Number":
                        item.setNumber(text);
                        break;
                    case "Text":
                        item.setText(text);
                        break;
                    case "Value":
                        item.setValue(text);
                        break;
                    case "Value2":
                        item.setValue2(text);
                        break;
                    // All four nested-list keys fill the same children field, so if an object
                    // carried more than one of them the key iterated last wins.
                    case "SearchTwoLevelItemList":
                        item.setChildren(json2goodsItem((JsonArray)value));
                        break;
                    case "SearchThreeLevelItemList":
                        item.setChildren(json2goodsItem((JsonArray)value));
                        break;
                    case "SearchFourLevelItemList":
                        item.setChildren(json2goodsItem((JsonArray)value));
                        break;
                    case "Expand":
                        item.setChildren(json2goodsItem((JsonArray)value));
                        break;
                    default:
                        break;
                }
            }
            // A node with a non-empty child list is rendered as a cascading picker; a leaf or an
            // empty nested array gets a plain select.
            if(item.getChildren() != null && !item.getChildren().isEmpty()) {
                item.setComponentType("RCascader");
            } else {
                item.setComponentType("RSelect");
            }
            goodsItemVOS.add(item);
        }
        return goodsItemVOS;
    }

    /**
     * Splits the option groups into two panels: the category tree goes into the "categorys" panel,
     * and the other recognised groups become labelled filter entries under the "filter" panel.
     */
    private List<GoodsResultVO> json2GoodsResultVO(JsonObject jsonObject) {
        List<GoodsResultVO> resultList = new ArrayList<GoodsResultVO>();
        GoodsResultVO cata = new GoodsResultVO();
        cata.setFieldName("categorys");
        cata.setSort(1);
        cata.setTitle("商品分类");
        
        GoodsResultVO fiter = new GoodsResultVO();
        fiter.setFieldName("filter");
        fiter.setSort(2);
        fiter.setTitle("商品信息");
        
        List<GoodsItemsVO> fiterChren = new ArrayList<GoodsItemsVO>();
        // Declared but not read anywhere in this method.
        int sort = 1;
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            GoodsItemsVO item = new GoodsItemsVO();
            Map.Entry<String, JsonElement> entry = iter.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            JsonArray ja = new JsonArray();
            if(!(value instanceof JsonArray)) {
                break;
            } else {
                ja = (JsonArray) value;
            }
            // Each labelled case sets the display text, value, key and select component, then
            // converts the array into its options; Categorys instead fills the separate category
            // panel.
            switch (key) {
                case "Ages":
                    item.setText("年龄");
                    item.setValue("年龄");
                    item.setKeyInt("ages");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                     break;
                case "Categorys":
                    cata.setChildren(json2goodsItem(ja));
                    break;
                case "Commissions":
                    item.setText("佣金比例");
                    item.setValue("佣金比例");
                    item.setKeyInt("Commissions");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "CommonTimes":
                    break;
                case "Coupons":
                    item.setText("优惠券");
                    item.setValue("优惠券");
                    item.setKeyInt("Coupons");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "FirstTimes":
                    item.setText("上架时间");
                    item.setValue("上架时间");
                    item.setKeyInt("FirstTimes");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "Genders":
                    item.setText("性别");
                    item.setValue("性别");
                    item.setKeyInt("Genders");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "MainSalesModel":
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "PraiseRates":
                    item.setText("好评率");
                    item.setValue("好评率");
                    item.setKeyInt("PraiseRates");
                    item.setComponentType("RSelect");
                    item.setChildren(json2goodsItem(ja));
                    break;
                case "ProportionGoods":
                    break;
                case "RecommendTags":
                    break;
                case "SendFroms":
                    break;
                case "ServiceTypes":
                    break;
                case "ShopScores":
                    break;
                case "Sorts":
                    break;
                case "SourceList":
                    break;
                default:
                    break;
            }
            // An item is appended on every pass that reaches the switch, including keys that set
            // nothing on it, so those keys add blank entries to the filter panel.
            fiterChren.add(item);
        }
        
        fiter.setChildren(fiterChren);
        // With no categories the cached option tree is treated as unusable and its Redis entry
        // under the items path is deleted, so the next searchItems call refetches it; the current
        // call still returns the panels it built.
        if(cata.getChildren() == null || cata.getChildren().isEmpty()) {
            Map keys = new HashMap<String, String>();
            keys.put("key", itemdsMethod);
            clearCache(keys);
        }
        // The result always holds the two panels in this order, category first and filter second,
        // matching their sort values 1 and 2.
        resultList.add(cata);
        resultList.add(fiter);
        return resultList;
    }

    /**
     * Pages the marketing data for products; pageIndex and pageSize must be present and numeric,
     * since Long.parseLong of a missing value's text "null" throws NumberFormatException.
     */
    @Override
    public IPage<GoodsItems> searchPromotion(Map query) throws Exception {
        IPage<GoodsItems> page = new Page<>(Long.parseLong(query.get("pageIndex") + ""),Long.parseLong(query.get("pageSize") + ""));
        //1、产品营销数据，第三方接口
        String method = url + promotionMethod;
        // A reply is reused from Redis when the same method and query were fetched before.
        String jsonResult = getPostResult(method, promotionMethod, query, true);
        if(jsonResult == null || "".equals(jsonResult)) {
            return page;    
        }
        // 此时应该是有值的
        List<GoodsItems> goodsItems = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = mapper.readTree(jsonResult);
        // Jackson is used here, unlike the Gson and map parsing elsewhere; a missing "data" member
        // converts to null and the empty page is returned.
        GoodsListPage goods = mapper.convertValue(jsonNode.get("data"), GoodsListPage.class);
        if (goods == null) {
            return page;
        }
        page.setTotal(goods.getTotal());        
        List<GoodsItems> items = goods.getItems();
        // 检查该批商品是否已经被收藏
        checkCollect(items);
        page.setRecords(items);
        return page;
    }
    
    /**
     * Marks each item with the current user's collection flag by looking up all distinct goods ids
     * in one mapper call; the list is changed in place and an empty or null list is left
     * untouched.
     */
    private void checkCollect(List<GoodsItems> list) {
    	if (CollectionUtil.isEmpty(list)) {
    		return;
    	}
    	
    	// 构造gids
    	List<String> goodsIds = list.stream().map(GoodsItems::getGid).distinct().collect(Collectors.toList());
    	List<GoodsItems> goodsItems = goodsMapper.checkCollect(goodsIds, SysUtil.getLoginUser(), 1);
    	if (CollectionUtil.isNotEmpty(goodsItems)) {
    		Map<String, Integer> map = goodsItems.stream().collect(Collectors.toMap(GoodsItems::getGid, GoodsItems::getIsCollection));
    		// An id that the mapper did not return gets 0; if the mapper returns nothing at all,
    		// the items keep whatever flag they already had.
    		list.forEach(h -> h.setIsCollection(map.get(h.getGid()) != null ? map.get(h.getGid()) : 0));
    	}
    	
    }

    /**
     * Pages the product list through the typed spider client instead of the raw cached post; the
     * filter DTO's platform is passed on so collection flags are looked up for that platform.
     */
    @Override
	public IPage<GoodsVO> searchList(SimplePostRequestParam<GoodsDTO> param) {
		IPage<GoodsVO> page = new Page<>(param.getPageNo(), param.getPageSize());
		// 获取入参实体
		GoodsDTO dto = param.getFilterInfo();
		Map<?, ?> map = this.handleBody(param);
		// 获取请求方法参数，调用api
		SpiderMethodType methodType = SpiderMethodType.PRODUCTS_LIST;
		// 获取api返参
		GoodsApiPage data = this.spiderApiUtil.postForEntity(methodType, map, GoodsApiPage.class);
		// Total is narrowed to int before being stored, so the reply must carry a total.
		page.setTotal(data.getTotal().intValue());
		// 封装对象
		page.setRecords(this.handleResult(data, dto.getPlatform()));
		return page;
	}

	/**
	 * 封装请求参数Map
	 * @param param 商品列表筛选参数
	 * @return 请求参数Map
	 */
	private Map<?, ?> handleBody(SimplePostRequestParam<GoodsDTO> param) {
		GoodsApiDTO spiderApiDTO = new GoodsApiDTO(param);
		String keyWord = param.getKeyWord();
		if (StringUtils.isNotBlank(keyWord)) {
			spiderApiDTO.setKeyword(keyWord);
		}
		
		String column = param.getColumn();
		if (column != null) {
			// A column with no OrderTagId on GoodsVO gives null here, and the DTO keeps whatever
			// sort its constructor set.
			Integer orderTabId = orderTag.get(column);
			if (orderTabId != null) {
				spiderApiDTO.setSort(orderTabId);
			}
		}
		
		// 处理查询条件
		GoodsDTO.ScreenItem screenItem = param.getFilterInfo().getScreenItem();
		if (screenItem == null) {
			// Without screen items, only paging, keyword and sort reach the API.
			return JSON.parseObject(JSON.toJSONString(spiderApiDTO), Map.class);
		}
		// 设置分类，即cate0,cate1,cate2,cate3
		List<GoodsDTO.ScreenItemField> category = screenItem.getCategory();
		if (CollectionUtil.isNotEmpty(category)) {
			// Only the first category entry is used; its star tag id becomes the top-level
			// category.
			GoodsDTO.ScreenItemField screenItemField = category.get(0);
			// 设置cata0
			spiderApiDTO.setCate0(screenItemField.getStarTagId());
			// 设置cata1,cata2,cata3
			Object value = screenItemField.getValue();
			if (value != null) {
				// 有可能是["美妆洗护","美妆工具","美妆工具 工具"] 三级联动
				List<String> maps = JSON.parseArray((String) value, String.class);
				int size = maps.size();
				// Counts down from the array size, so each level from the deepest present up to
				// level one is set once; for ["Beauty","Tools","Brushes"] size 3 sets cate3 to
				// Brushes, then size 2 sets cate2 to Tools, then size 1 sets cate1 to Beauty.
				// Entries past the third are ignored, and a null entry becomes an empty string.
				while (size > 0) {
					if (size == 1) {
						spiderApiDTO.setCate1(maps.get(0) != null ? maps.get(0) : "");
					} else if (size == 2) {
						spiderApiDTO.setCate2(maps.get(1) != null ? maps.get(1) : "");
					} else  if(size == 3) {
						spiderApiDTO.setCate3(maps.get(2) != null ? maps.get(2) : "");
					}
					size--;
				}
			}
		}

		// 设置商品信息，价格、佣金比例、好评率、优惠券、首次上架时间、商品销量
		List<GoodsDTO.ScreenItemField> goodsInfo = screenItem.getGoodsInfo();
		// Goods-info and promotion filters share one title-driven mapper, so a title from either
		// group is accepted in both.
		initScreenItemField(goodsInfo, spiderApiDTO);
		
		// 设置直播视频
		List<GoodsDTO.ScreenItemField> promotional = screenItem.getPromotional();
		initScreenItemField(promotional, spiderApiDTO);
		
		return JSON.parseObject(JSON.toJSONString(spiderApiDTO), Map.class);
	}
	
	/**
	 * 根据筛选用Filds实体对象筛选字段
	 * 
	 * @param screenItemFields 前端筛选条件Field对象
	 * @param spiderApiDTO     第三方筛选条件Dto对象
	 */
	private void initScreenItemField(List<GoodsDTO.ScreenItemField> screenItemFields, GoodsApiDTO spiderApiDTO) {
		if (CollectionUtil.isEmpty(screenItemFields)) {
			return;
		}
		for (GoodsDTO.ScreenItemField screenItemField : screenItemFields) {
			Object value = screenItemField.getValue();
			switch (screenItemField.getTitle()) {
				case "商品价格":
					// Range filters arrive as "min-max" text and are split by handleMinMax into
					// the greater-than and less-than fields.
					handleMinMax((String) value, spiderApiDTO::setPriceGt, spiderApiDTO::setPriceLt);
					break;
				case "佣金比例":
					spiderApiDTO.setYjbl((String) value);
					break;
				case "好评率":
					spiderApiDTO.setHpl((String) value);
					break;
				case "优惠券":
					spiderApiDTO.setHasCoupon((String) value);
					break;
				case "上架时间":
					spiderApiDTO.setFirstTime((String) value);
					break;
				case "商品销量":
					handleMinMax((String) value, spiderApiDTO::setDySalesCount_30day_gt, spiderApiDTO::setDySalesCount_30day_lt);
					break;
				case "有直播带货":
					// The live and video filters both write the sales model and a 0.5 ratio, so if
					// both are selected the one later in the list wins.
					spiderApiDTO.setMainSalesModel(2);
					spiderApiDTO.setMainSalesRatio(0.5);
					break;
				case "有视频带货":
					spiderApiDTO.setMainSalesModel(1);
					spiderApiDTO.setMainSalesRatio(0.5);
					break;
				default:
					throw new ELSBootException("找不到对应的参数类型");
			}
		}
	}
	
	/**
	 * 
	 * @param value 源值字符串
	 * @param minField 设置最小值setter方法
	 * @param maxField 设置最大值setter方法
	 */
	@SneakyThrows
	private void handleMinMax(String value, VoidFunc1<Integer> minField, VoidFunc1<Integer> maxField) {
		if (value == null) {
			return;
		}
		// Worked cases: "10-50" splits into two pieces and sets min 10 and max 50; "100-" splits
		// into one piece and sets min 100 only; "-50" splits into an empty piece and "50" and sets
		// max 50 only; "-" splits into nothing and sets neither.
		String[] split = value.split("-");
		switch (split.length) {
			case 0:
				return;
			case 1:
				if (value.startsWith("-")) {
					// Piece text must be an integer, otherwise Integer.valueOf throws
					// NumberFormatException, which SneakyThrows lets out unchecked.
					maxField.call(Integer.valueOf(split[0]));
				} else {
					minField.call(Integer.valueOf(split[0]));
				}
				break;
			case 2:
				String min = split[0];
				if(min != null && !"".equals(min)) {
					minField.call(Integer.valueOf(split[0]));
				}
				String max = split[1];
				if(max != null && !"".equals(max)) {
					maxField.call(Integer.valueOf(split[1]));
				}
				break;
			default:
				// Three or more pieces, such as "1-2-3", are rejected as a bad configuration.
				throw new ELSBootException("数据配置有误");
		}
	}

	/**
	 * <p> 处理调用第三方接口返回结果，封装为GoodsVO结果对象
	 * @param data 商品Api返回值封装的实体
	 * @param platform 平台
	 * @return 前端返回实体
	 */
	private List<GoodsVO> handleResult(GoodsApiPage data, Integer platform) {
		List<GoodsApiVO> shopDatas = data.getItems();
		if (CollectionUtil.isEmpty(shopDatas)) {
			return new ArrayList<>(0);
		}
		// 获取商品Id集合，查询收藏状态使用
		List<String> goodsIds = shopDatas.stream().map(GoodsApiVO::getGid).distinct().collect(Collectors.toList());
		List<GoodsVO> collects = goodsMapper.checkCollectNew(goodsIds, SysUtil.getLoginUser(), platform);
		Map<String, GoodsVO> map = new HashMap<>(collects.size());
		if (CollectionUtil.isNotEmpty(collects)) {
			// The merge function keeps the first row when the mapper returns the same goods id
			// twice, so duplicates do not throw.
			map = collects.stream().collect(Collectors.toMap(GoodsVO::getGoodsId, h -> h, (k1, k2) -> k1));
		}

		List<GoodsVO> list = new ArrayList<>(shopDatas.size());
		for (GoodsApiVO vo : shopDatas) {
			GoodsVO goods = new GoodsVO();
			// Same-named properties are copied first; the explicit setters after it then fill the
			// fields whose names differ between the two types, using the 30-day figures.
			BeanUtils.copyProperties(vo, goods);
			goods.setPlatform(1);
			goods.setGoodsId(vo.getGid());
			goods.setTotalSales(vo.getTotalSales30Day());
			goods.setLivesSales(vo.getLiveSales30Day());
			goods.setVideosSales(vo.getAwemeSales30Day());
			goods.setLivesNum(vo.getLive30Day());
			goods.setVideosNum(vo.getAweme30Day());
			// Goods not found among the collected rows get 0.
			goods.setIsCollection(map.get(vo.getGid()) != null ? map.get(vo.getGid()).getIsCollection() : 0);
			list.add(goods);
		}
		return list;
	}

	@Override
	public GoodsDetail searchGoodsDetails(Map goods) throws Exception {
		GoodsDetail detail = new GoodsDetail();
		String method = url + detailMethod;
		String jsonResult = getPostResult(method, detailMethod, goods, true);
		if(jsonResult == null || "".equals(jsonResult)) {
            return detail;    
		}
		detail = buildDetail(jsonResult, (String)goods.get("gid"));
		// Runs only after a non-empty reply; on a failed fetch the empty detail is returned
		// without a collection lookup.
		checkDetailCollect(detail);
		return detail;
	}

	/**
	 * Looks up the single goods id with the same mapper query as checkCollect, platform 1; when no
	 * row comes back the detail's flag is left as it was.
	 */
	private void checkDetailCollect(GoodsDetail detail) {
		List<String> ids = Collections.singletonList(detail.getGid());
		List<GoodsItems> checkCollects = goodsMapper.checkCollect(ids, SysUtil.getLoginUser(), 1);
		if (CollectionUtil.isNotEmpty(checkCollects)) {
			detail.setIsCollection(checkCollects.get(0).getIsCollection());
		}
	}
    
    /**
     * Maps the detail payload to flat strings; string concatenation turns a missing key into the
     * text "null" rather than leaving the field empty.
     */
    private GoodsDetail buildDetail(String jsonResult, String gid) throws Exception{
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        GoodsDetail result = new GoodsDetail();
        if (CollectionUtil.isEmpty(data)) {
            return result;
        }
        result.setGid(data.get("Gid") + "");
        result.setTitle(data.get("Title") + "");
        result.setCateStr(data.get("CateStr") + "");
        result.setCosRatio(data.get("CosRatio") + "");
        result.setShopName(data.get("ShopName") + "");
        result.setShopId(data.get("ShopId") + "");
        result.setPrice(data.get("PriceRange") + "");
        result.setLiveCountDay(data.get("LiveCount_30Day") + "");
        result.setImageUrl(data.get("ImageUrl") + "");
        result.setVisitorCount(data.get("VisitorCount") + "");
        // Triggers a second, separately cached request for the data overview; when no
        // conversion-rate entry is found the rate is an empty string, so this field becomes just
        // "%".
        result.setInversionRate(getInversionRate(gid) + "%");
        result.setTotalPV(data.get("TotalPV_30Day") + "");
        result.setPromUserAccount30Day(data.get("PromUserAccount_30Day") + "");
        result.setSalesCount30Day(data.get("SalesCount_30Day") + "");
        result.setAwemesDay(data.get("Awemes_30Day") + "");
        return result;
    }

	@Override
	public GoodsOverview getGoodsOverviewTrend(Map goods) throws Exception {
		GoodsOverview overiew = new GoodsOverview();
		String method = url + goodsOverviewTrendMethod;
		String jsonResult = getPostResult(method, goodsOverviewTrendMethod, goods, true);
		if(jsonResult == null || "".equals(jsonResult)) {
            return overiew;    
		}
		overiew = buildTrend(jsonResult);
		return overiew;
	}

    /**
     * Builds the daily trend list and the period totals; with no "data" the overview comes back
     * without trends, and with no "TotalData" it keeps the trends but leaves the totals unset.
     */
    private GoodsOverview buildTrend(String jsonResult) {
        GoodsOverview overiew = new GoodsOverview();
        List<GoodsOverviewTrend> trends = new ArrayList<GoodsOverviewTrend>();
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        if (CollectionUtil.isEmpty(data)) {
            return overiew;
        }
        List<Map> list = (List) data.get("List");
        if(list != null && !list.isEmpty()) {
            for(Map obj:list) {
                GoodsOverviewTrend trend = new GoodsOverviewTrend();
                trend.setDateyyyyMMdd(obj.get("DateyyyyMMdd") + "");
                trend.setPvStr(obj.get("PvStr") + "");
                trend.setAwemeCount(obj.get("AwemeCount") + "");
                trend.setBloggerCount(obj.get("BloggerCount") + "");
                trend.setLiveCount(obj.get("LiveCount") + "");
                trend.setTotalSaleCountStr(obj.get("TotalSaleCountStr") + "");
                trend.setTotalSalesStr(obj.get("TotalSalesStr") + ""); 
                trends.add(trend);
            }
        }
        overiew.setTrends(trends);
        Map totalData = (Map)data.get("TotalData");
        if (CollectionUtil.isEmpty(totalData)) {
            return overiew;
        }
        overiew.setBloggerCount(totalData.get("BloggerCountStr") + "");
        overiew.setPvStr(totalData.get("PvStr") + "");
        overiew.setSalesCountStr(totalData.get("SalesCountStr") + "");
        overiew.setTotalSalesStr(totalData.get("TotalSalesStr") + "");
        overiew.setAwemeCount(totalData.get("AwemeCountStr") + "");
        overiew.setLiveCount(totalData.get("LiveCountStr") + "");
        return overiew;
    }

    /**
     * Shared cached POST: the Redis key is the method path plus a key derived from the query, so
     * different parameters get different entries, and clearCache accepts these keys because they
     * start with the method path.
     */
    private String getPostResult(String url, String method, Map query, Boolean isJson) throws Exception {
        String redisKey = method + JsonUtils.getRedisKey(query);
        String resultString = (String) redisUtil.get(redisKey);
        if (resultString != null && !"".equals(resultString)) {
            // A cached non-empty string is returned without contacting the API.
            return resultString;
        }
        Map headers = new HashMap<String,String>();
        headers.put("Content-Type", "application/json");
        String jsonResult = "";
        HttpClientResult result = HttpClientUtils.doPost(url, headers, query, true);
        if (result != null && 200 == result.getCode()) {// 请求成功
            jsonResult = result.getContent();
            // Only 200 replies are stored, with an expiry argument of 7200; a failure or non-200
            // code returns an empty string and leaves the cache as it was, so the next call
            // retries.
            redisUtil.set(redisKey, jsonResult, 7200L);
        }
        // 如果请求失败，则直接返回
        return jsonResult;
    }

	@Override
	public IPage<GoodsAweme> getGoodsAweme(Map goods) throws Exception {
		// Aweme, live and top-man pages read "page" rather than the "pageIndex" used by
		// searchPromotion.
		IPage<GoodsAweme> page = new Page<>(Long.parseLong(goods.get("page") + ""),Long.parseLong(goods.get("pageSize") + ""));
		String method = url + getGoodsAwemeMethod;
		String jsonResult = getPostResult(method, getGoodsAwemeMethod, goods, true);
		if(jsonResult == null || "".equals(jsonResult)) {
            return page;    
		}
		List<GoodsAweme> awemes = new ArrayList<>();
		long total = buildAweme(jsonResult, awemes);
        page.setTotal(total);
        page.setRecords(awemes);
        return page;
	}

    /**
     * Fills the given list with one entry per item and returns the upstream total; a present
     * "data" without "Total" makes Long.parseLong fail on "null".
     */
    private long buildAweme(String jsonResult, List<GoodsAweme> awemes) {
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        long total = 0;
        if (CollectionUtil.isEmpty(data)) {
            return total;
        }
        total = Long.parseLong(data.get("Total") + "");
        List<Map> list = (List) data.get("Items");
        if(list != null && !list.isEmpty()) {
            for(Map obj:list) {
                GoodsAweme aweme = new GoodsAweme();
                aweme.setAwemeDesc(obj.get("AwemeDesc") + "");
                aweme.setAwemePubTime(obj.get("AwemePubTime") + "");
                aweme.setAwemeId(obj.get("AwemeId") + "");
                aweme.setAwemeOrderAccount(obj.get("AwemeOrderAccount") + "");
                aweme.setAwemeTotalSales(obj.get("AwemeTotalSales") + "");
                aweme.setBloggerName(obj.get("BloggerName") + "");
                aweme.setBloggerPlatform_Fans(obj.get("BloggerPlatform_Fans") + "");
                aweme.setLikeCount(obj.get("LikeCount") + "");
                aweme.setShareCount(obj.get("ShareCount") + "");
                aweme.setCommentCount(obj.get("CommentCount") + "");
                awemes.add(aweme);
            }
        }
        return total;
    }

	@Override
	public IPage<GoodsLive> getGoodsLive(Map goods) throws Exception {
		IPage<GoodsLive> page = new Page<>(Long.parseLong(goods.get("page") + ""),Long.parseLong(goods.get("pageSize") + ""));
		String method = url + getGoodsLiveMethod;
		String jsonResult = getPostResult(method, getGoodsLiveMethod, goods, true);
		if(jsonResult == null || "".equals(jsonResult)) {
            return page;    
		}
		List<GoodsLive> lives = new ArrayList<>();
		long total = buildLives(jsonResult, lives);
        page.setTotal(total);
        page.setRecords(lives);
        return page;
	}
    /**
     * Same shape as buildAweme for live-room rows; the fans field is taken from the "UserCount"
     * key.
     */
    private long buildLives(String jsonResult, List<GoodsLive> lives) {
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        long total = 0;
        if (CollectionUtil.isEmpty(data)) {
            return total;
        }
        total = Long.parseLong(data.get("Total") + "");
        List<Map> list = (List) data.get("Items");
        if(list != null && !list.isEmpty()) {
            for(Map obj:list) {
                GoodsLive live = new GoodsLive();
              live.setRoomId(obj.get("RoomId") + "");
              live.setRoomName(obj.get("RoomName") + "");
              live.setDateCode(obj.get("DateCode") + "");
              live.setLiveBeginTime(obj.get("LiveBeginTime") + "");
              live.setLiveEndTime(obj.get("LiveEndTime") + "");
              live.setPrice(obj.get("Price") + "");
              live.setMPlatformFans(obj.get("UserCount") + "");
              live.setSaleCount(obj.get("SaleCount") + "");
              live.setTotalSales(obj.get("TotalSales") + "");
              live.setNickName(obj.get("NickName") + ""); 
                lives.add(live);
            }
        }
        return total;
    }

    @Override
    public GoodsAnalysisSearch getGoodsTopManItem(Map goods) throws Exception {
        String method = url + getGoodsTopManItemMethod;
		String jsonResult = getPostResult(method, getGoodsTopManItemMethod, goods, true);
		JsonObject jsonObject = JsonUtils.parseJson(jsonResult);
		JsonObject data = (JsonObject) jsonObject.get("data");
		GoodsAnalysisSearch search = new GoodsAnalysisSearch();
		if(data == null) {
		    return search;
		}
        return json2GoodsAnalysisSearchVO(data);
    }

    /**
     * Each recognised option array becomes a GoodsItemsVO tree through json2goodsItem;
     * unrecognised array keys are ignored.
     */
    private GoodsAnalysisSearch json2GoodsAnalysisSearchVO(JsonObject jsonObject) {
        GoodsAnalysisSearch result = new GoodsAnalysisSearch();
        
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, JsonElement> entry = iter.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            JsonArray ja = new JsonArray();
            // A non-array value ends the scan, so entries after it are not read.
            if(!(value instanceof JsonArray)) {
                break;
            } else {
                ja = (JsonArray) value;
            }
            switch (key) {
            case "Dates":
                result.setDates(json2goodsItem(ja));
                break;
            case "FansCounts":
                result.setFansCounts(json2goodsItem(ja));
                break;
            case "Tags":
                result.setTags(json2goodsItem(ja));
                break;
            case "Sorts":
                result.setSorts(json2goodsItem(ja));
                break;
            }
        }
        
        return result;
        
    }

    @Override
    public GoodsAnalysisTypes getAnalysisTypes(Map goods) throws Exception {
        String method = url + getGoodsTopManTypesMethod;
		String jsonResult = getPostResult(method, getGoodsTopManTypesMethod, goods, true);
        GoodsAnalysisTypes types = new GoodsAnalysisTypes();
		JsonObject jsonObject = JsonUtils.parseJson(jsonResult);
		JsonObject data = (JsonObject) jsonObject.get("data");
		if(data == null) {
		    return types;
		}
        types.setBrandDistributes(getGoodsAnalysisType((JsonArray) data.get("BrandDistributes")));
        types.setTypeDistributes(getGoodsAnalysisType((JsonArray) data.get("TypeDistributes")));
        return types;
    }
    
    /**
     * Flattens each distribution object into a GoodsAnalysisType with quote-stripped text, the
     * same way json2goodsItem does; nested arrays become empty strings and unknown keys are
     * dropped.
     */
    private List<GoodsAnalysisType> getGoodsAnalysisType(JsonArray jsonArray) {
        List<GoodsAnalysisType> types = new ArrayList<>();
        if (jsonArray == null || (jsonArray.isEmpty())) {
            return types;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject json = (JsonObject) jsonArray.get(i);
            GoodsAnalysisType item = new GoodsAnalysisType();
            Map<String, String> map = new HashMap<String, String>();
            Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();
            Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, JsonElement> entry = iter.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                String text = "";
                if (!(value instanceof JsonArray)) {
                    text = (value + "").replace("\"", "");
                }
                switch (key) {
                    case "BloggerCount":
                        item.setBloggerCount(text);
                        break;
                    case "BrandName":
                        item.setBrandName(text);
                        break;
                    case "DouyinBrandId":
                        item.setDouyinBrandId(text);
                        break;
                    case "TypeId":
                        item.setTypeId(text);
                        break;
                    case "TypeName":
                        item.setTypeName(text);
                        break;
                    default:
                        break;
                }
            }
            types.add(item);
        }
        return types;
    }
    
    @Override
    public IPage<GoodsTopManAnalysis> getGoodsTopManAnalysis(Map goods) throws Exception {
        String method = url + getGoodsTopManMethod;
        String jsonResult = getPostResult(method, getGoodsTopManMethod, goods, true);
        // The page is built after the fetch, so bad paging values still fail here even when the
        // reply is already cached.
        IPage<GoodsTopManAnalysis> page = new Page<>(Long.parseLong(goods.get("page") + ""),Long.parseLong(goods.get("pageSize") + ""));
        if(jsonResult == null || "".equals(jsonResult)) {
            return page;    
        }
        List<GoodsTopManAnalysis> goodsTopMans = new ArrayList<>();
        long total = buildGoodsTopManAnalysis(jsonResult, goodsTopMans);
        page.setTotal(total);
        page.setRecords(goodsTopMans);
        return page;
    }

    private long buildGoodsTopManAnalysis(String jsonResult, List<GoodsTopManAnalysis> goodsTopMans) {
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        long total = 0;
        if (CollectionUtil.isEmpty(data)) {
            return total;
        }
        total = Long.parseLong(data.get("Total") + "");
        List<Map> list = (List) data.get("Items");
        if(list != null && !list.isEmpty()) {
            for(Map obj:list) {
                GoodsTopManAnalysis topMan = new GoodsTopManAnalysis();
                // Tags are stored as the text form of whatever value the map holds, not as a list.
                topMan.setTags(obj.get("Tags") + "");
                topMan.setMPlatform_Fans(obj.get("MPlatform_Fans") + "");
                topMan.setLiveCount(obj.get("LiveCount") + "");
                topMan.setLiveSalesCount(obj.get("LiveSalesCount") + "");
                topMan.setAvatar(obj.get("Avatar") + "");
                // The avatar is first read as text, then trimmed by shopLogoConverter, so an
                // absent avatar stays "null".
                topMan.setAvatar(shopLogoConverter(topMan.getAvatar()));
                topMan.setAwemeCount(obj.get("AwemeCount") + "");
                topMan.setNickName(obj.get("NickName") + "");
                topMan.setTotalSalesCount(obj.get("TotalSalesCount") + "");
                topMan.setAwemeSalesCount(obj.get("AwemeSalesCount") + "");
                goodsTopMans.add(topMan);
            }
        }
        return total;
    }
    
    /**
     * Returns everything after the first "dyurl=" marker, skipping its six characters;
     * "img?dyurl=abc" becomes "abc", and a string without the marker is returned unchanged.
     */
    private String shopLogoConverter(String shopLogo) {
        if(shopLogo.contains("dyurl=")) {
            return shopLogo.substring(shopLogo.indexOf("dyurl=") + 6);
        }
        return shopLogo;
        
    }

    /**
     * Finds the radar entry whose name is the Chinese label for product conversion rate and
     * returns its display value; any missing layer, or no matching entry, yields an empty string.
     */
    private String getInversionRate(String gid) throws Exception {
        String method = url + goodsDataOverview;
        Map goods = new HashMap<String,String>();
        goods.put("gid", gid);
        String jsonResult = getPostResult(method, goodsDataOverview, goods, true);
        if (jsonResult == null || "".equals(jsonResult)) {
            return "";
        }
        Map<String,Object> detailObject = JsonUtils.jsontoMap(jsonResult);
        Map data = (Map)detailObject.get("data");
        if (CollectionUtil.isEmpty(data)) {
            return "";
        }
        List<Map> radars = (List)data.get("PromotionTrendRadars");
        // Entries are scanned in order and the first match is used.
        if(radars != null) {
            for(Map radar:radars) {
                String name = (String)radar.get("Name");
                if("商品转化率".equals(name)) {
                    return (String)radar.get("ValueStr");
                }
            }
        }
        return "";
    }

	@Override
	public String clearCache(Map query) {
	    String key = (String) query.get("key");
	    if(key != null && isGoodsCacheKey(key)) {
	        redisUtil.del(key);
	    }
		return "success";
	}

	/**
	 * Accepts a key when it starts with any configured method path, which covers both the fixed
	 * searchItems key and the query-suffixed keys from getPostResult.
	 */
	private boolean isGoodsCacheKey(String key) {
		String[] methods = {itemdsMethod, promotionMethod, detailMethod, goodsOverviewTrendMethod, goodsDataOverview,
				getGoodsAwemeMethod, getGoodsLiveMethod, getGoodsTopManItemMethod, getGoodsTopManTypesMethod, getGoodsTopManMethod};
		for (String m : methods) {
			// Empty or null paths are skipped because every string starts with an empty prefix,
			// which would otherwise let any key through.
			if (StringUtils.isNotEmpty(m) && key.startsWith(m)) {
				return true;
			}
		}
		return false;
	}

}

/*
 * Serves a talent directory for a short-video platform in five parts: filter category trees,
 * talent listing, collect and uncollect, detail-page sections, and region formatting.
 * getCategoryData builds the filter trees from the Mongo category collection and caches them in
 * Redis by tenant, type and language. queryTopManList pages talents from the spider API for task
 * types 1 and 4, and from the relational store of collected talents for other types. collect
 * writes a Mongo mark, a spider entity and a collect row, or deletes the collect row. Most detail
 * methods read a Redis key unless clearCache is "1", and on a miss call the spider and store the
 * result for 14400 seconds. On a hit they ask spiderApiUtil.checkCache and, when it returns false,
 * rerun themselves on SpiderApiUtil.taskExecutor with clearCache set to "1" so the key is
 * refreshed in the background.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.func.VoidFunc1;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.entity.KuaiShouIndexListPage;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansProfileEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsItemEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsStoreEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailHeadPowerEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveDataEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoInfoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoListEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoPlayEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManInfo;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadContacrVO;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.enumerate.TopManCategoryEnum;
import com.selbelor.modules.topman.dto.KuaiShouTopManCollectDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDetailDTO;
import com.selbelor.modules.topman.entity.KsRegionEntity;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.TopManSpiderMark;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.exception.TopManException;
import com.selbelor.modules.topman.mapper.KuaiShouTopManInformationMapper;
import com.selbelor.modules.topman.service.KuaiShouSpiderTopManService;
import com.selbelor.modules.topman.service.KuaiShouTopManService;
import com.selbelor.modules.topman.service.MongoEntityService;
import com.selbelor.modules.topman.service.MongoHandleService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.vo.KuaiShouSpiderApiIndexListVO;
import com.selbelor.modules.topman.vo.KuaiShouTopManCategory;
import com.selbelor.modules.topman.vo.KuaiShouTopManVO;
import com.google.common.collect.Maps;
import com.mongodb.client.MongoCursor;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 快手达人信息库 服务实现类
 * </p>
 */
@Service
public class KuaiShouTopManServiceImpl implements KuaiShouTopManService {

	/**
	 * 注入打印日志
	 */
	private static final Logger log = LoggerFactory.getLogger(KuaiShouTopManServiceImpl.class);

	/**
	 * Supplies the organisation code that handleResult puts on the added/collected lookup as the
	 * company.
	 */
	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;
	/**
	 * 初始化orderTag
	 */
	private static final Map<String, Integer> orderTag = new HashMap<>(10);
	/**
	 * redis缓存目录
	 */
	private static final String CATALOGUE = "talent:category:cache";
	/**
	 * 注入冒号
	 */
	private static final String COLON = ":";
	/**
	 * 单位1000转换
	 */
	private final BigDecimal d1000 = new BigDecimal(1000);
	/**
	 * 单位100转换
	 */
	private final BigDecimal d100 = new BigDecimal(100);
	/**
	 * 注入爬虫工具类
	 */
	@Autowired
	private SpiderApiUtil spiderApiUtil;
	/**
	 * 注入达人爬虫类
	 */
	@Autowired
	private KuaiShouSpiderTopManService kuaiShouSpiderTopManService;
	/**
	 * 注入redis工具类
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Used in two places: getCategoryData reads the whole tb_kuaishou_category collection through
	 * a raw cursor, and addMarkToMongo inserts or updates spider mark documents.
	 */
	@Resource
	private MongoTemplate mongoTemplate;
	/**
	 * 注入达人收藏模块
	 */
	@Autowired
	private TopManCollectService topManCollectService;
	/**
	 * 注入响应KuaiShouTopManInformationMapper
	 */
	@Autowired
	private KuaiShouTopManInformationMapper kuaiShouTopManInformationMapper;

	/**
	 * Runs parameterised Mongo lookups. Its callers here read the returned map by topManId
	 * (addMarkToMongo) or by province code (formatRegion).
	 */
	@Resource
	private MongoHandleService mongoHandleService;

	// 根据KuaiShouTopManVO字段上的OrderTagId注解建立排序字段映射
	static {
		// Both "default" and a null key resolve to sort tag 3. apiGetList looks up "default" when
		// order is null and looks up the raw column otherwise, so a null column also lands on tag
		// 3. For tag 3 apiGetList sends no sort direction.
		orderTag.put("default", 3);
		orderTag.put(null, 3);
		// Only fields declared directly on KuaiShouTopManVO are scanned, not inherited ones. Each
		// field carrying OrderTagId maps its Java field name to the annotation value, so the sort
		// column sent by the client must equal a VO field name.
		Class<KuaiShouTopManVO> ksTopManResultEntityClass = KuaiShouTopManVO.class;
		Field[] declaredFields = ksTopManResultEntityClass.getDeclaredFields();
		for (Field declaredField : declaredFields) {
			OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
			if (annotation != null) {
				orderTag.put(declaredField.getName(), annotation.value());
			}
		}
	}

	/**
	 * Builds the ordered list of filter sections for a list type ("0" to "4"). The list is built
	 * from every category document and cached per tenant, type and language. Sections that span
	 * many documents (talent info, fan info, content performance, goods performance) collect one
	 * child per document. Single-document sections are built whole when their document is met.
	 */
	@Override
	public List<KuaiShouTopManCategory> getCategoryData(String type) {
		//获取当前语言类型
		String language = I18nUtil.getCurrentLanguage();
		// A blank language becomes "zh". cleanCache applies the same default, so the keys it
		// deletes match the keys written here.
		if (StrUtil.isBlank(language)) {
			language = "zh";
		}
		// Segments are appended with no separator between the catalogue and the tenant. For tenant
		// "t1", type "1" and language "zh" the key is "talent:category:cachet1:1:zh". cleanCache
		// must build its keys the same way.
		StringBuilder redisKey = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append(type)
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);

		// A cached list is returned unchanged. Only non-empty results are written, so an empty
		// result is rebuilt on every call.
		List<KuaiShouTopManCategory> stringListMap = (List<KuaiShouTopManCategory>) redisUtil.get(redisKey.toString());
		if (stringListMap != null) {
			return stringListMap;
		}
		log.info("getCategoryData:走了无缓存");
		// Keyed by section field name. Insertion order does not decide the output, because
		// groupMap later picks entries by key in a type-specific order.
		Map<String, KuaiShouTopManCategory> resultData = new LinkedHashMap<>();
		Document document = new Document();
		String kuaishouCategory = "tb_kuaishou_category";
		// An empty Document filter matches every document. noCursorTimeout keeps the server-side
		// cursor alive while the loop does slow per-document work.
		MongoCursor<Document> attractCursor = mongoTemplate.getCollection(kuaishouCategory).find(document).noCursorTimeout(true).cursor();
		// Declared outside the loop so the catch block can log the document that failed.
		Document attract = null;
		//达人按类型分组
		boolean isTalentCategory = false;
		// Each multi-document section has a header object, a children list and a flag. The flag
		// makes sure the header's field name, title and sort are set only by the first matching
		// document. The children lists are attached after the loop.
		KuaiShouTopManCategory talentInfoCategory = new KuaiShouTopManCategory();
		List<KuaiShouTopManCategory.ContentCategory> talentList = new ArrayList<>();
		//粉丝信息分组
		boolean isFanCategory = false;
		KuaiShouTopManCategory fanInfoCategory = new KuaiShouTopManCategory();
		List<KuaiShouTopManCategory.ContentCategory> fanList = new ArrayList<>();
		//内容效果分组
		boolean isContentCategory = false;
		KuaiShouTopManCategory contentPerformanceCategory = new KuaiShouTopManCategory();
		List<KuaiShouTopManCategory.ContentCategory> contentList = new ArrayList<>();
		//带货效果分组
		boolean isGoodsPerformance = false;
		KuaiShouTopManCategory goodsPerformanceCategory = new KuaiShouTopManCategory();
		List<KuaiShouTopManCategory.ContentCategory> goodsList = new ArrayList<>();
		// The if-blocks below are not else-if. A document is tested against every section: most
		// tests use its name (section) and some use its sec_name (subsection), so one document can
		// feed more than one section.
		while (attractCursor.hasNext()) {
			// The try covers one document. A document whose directory_json does not have the
			// expected shape throws, is logged and skipped, and the loop continues with the next
			// one.
			try {
				attract = attractCursor.next();
				String name = attract.getString("name");
				String secName = attract.getString("sec_name");
				String str = attract.toJson();
				// Round-trips the BSON document through JSON so directory_json becomes plain
				// fastjson Lists and Maps. The casts and JSON.parseArray calls below rely on that.
				Map<?, ?> attractMap = JSONObject.parseObject(str, Map.class);
				// A fresh object for each document. It is filled only by the single-document
				// sections: content type, industry, content form, star recommendation and talent
				// index.
				KuaiShouTopManCategory kuaiShouTopManCategory = new KuaiShouTopManCategory();
				//内容分类
				if (TopManCategoryEnum.CONTENT_CATEGORY.getDesc().equals(name)) {
					// Content type, industry and content form share getContentData and get sorts
					// 1, 2 and 3. Each is registered under its field name only when its
					// directory_json is non-empty.
					getContentData(attractMap, resultData, "contentType", kuaiShouTopManCategory, 1);
				}
				//行业简介
				if (TopManCategoryEnum.INDUSTRY.getDesc().equals(name)) {
					getContentData(attractMap, resultData, "Industry", kuaiShouTopManCategory, 2);
				}
				//内容形式
				if (TopManCategoryEnum.CONTENT_FORM.getDesc().equals(name)) {
					getContentData(attractMap, resultData, "contentForm", kuaiShouTopManCategory, 3);
				}
				//明星推荐
				if (TopManCategoryEnum.RECOMMEND.getDesc().equals(name)) {
					// Star recommendation gets sort 4. Each tag in directory_json is kept only if
					// checkoutStarRecommendation allows it for this type, and becomes an RCheckbox
					// child.
					kuaiShouTopManCategory.setFieldName("starRecommendation");
					kuaiShouTopManCategory.setTitle(name);
					kuaiShouTopManCategory.setSort(4);
					List<KuaiShouTopManCategory.ContentCategory> categoryList = new ArrayList<>();
					List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
					directoryJson.forEach(a -> {
						// toString on a missing tagName throws a NullPointerException. The
						// per-document catch then drops the whole star recommendation section for
						// this document.
						if (checkoutStarRecommendation(a.get("tagName").toString(), type)) {
							KuaiShouTopManCategory.ContentCategory contentCategory = new KuaiShouTopManCategory.ContentCategory();
							contentCategory.setStarTagId(String.valueOf(a.get("tagId")));
							contentCategory.setStarTagName(String.valueOf(a.get("tagName")));
							contentCategory.setComponent("RCheckbox");
							categoryList.add(contentCategory);
						}
					});
					kuaiShouTopManCategory.setChildren(categoryList);
					// put replaces any entry under the same key, so when several documents share
					// this name the last one read wins.
					resultData.put("starRecommendation", kuaiShouTopManCategory);
				}
				//内容效果
				if (TopManCategoryEnum.CONTENT_PERFORMANCE.getDesc().equals(name)) {
					// Each content-performance document becomes one RCustomSelect child named by
					// its sec_name. contentPerformanceGroup decides whether the child is kept for
					// the current type.
					KuaiShouTopManCategory.ContentCategory topManInfo = new KuaiShouTopManCategory.ContentCategory();
					topManInfo.setComponent("RCustomSelect");
					topManInfo.setStarTagId(attract.getString("_id"));
					topManInfo.setStarTagName(attract.getString("sec_name"));
					//该for循环用于单独处理预估CPM,预期播放量，预估观看人数,预期观看人数，预估在线人数
					if (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(secName) || TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(secName) || TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(secName) || TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(secName)) {
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
						List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
						getParamData(commonList, directoryJson, "", "");
						topManInfo.setSubTags(commonList);
					} else { //用于处理CPE，互动率，完播率
						List<KuaiShouTopManCategory.SubTags> subTagsList = new ArrayList<>();
						List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
						directoryJson.forEach(a -> {
							KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
							if (TopManCategoryEnum.CPE.getDesc().equals(secName)) {
								// For example max 3.50 gives the name "3.5以下" and the value 3.50.
								subTags.setStarTagName(a.getMax().stripTrailingZeros().toPlainString() + "以下");
								subTags.setStarTagValue(a.getMax());
							} else {
								// For example min 0.05 gives 0.05 × 100 = 5.00, shown as "5%以上",
								// and the value stays 0.05.
								subTags.setStarTagName(a.getMin().multiply(d100).stripTrailingZeros().toPlainString() + "%以上");
								subTags.setStarTagValue(a.getMin());
							}
							subTagsList.add(subTags);
						});
						topManInfo.setSubTags(subTagsList);
					}
					// The section header is set on the first content-performance document even
					// when contentPerformanceGroup drops that child. The section can therefore
					// carry a title with an empty children list.
					contentPerformanceGroup(contentList, topManInfo, type);
					if (!isContentCategory) {
						contentPerformanceCategory.setFieldName("contentPerformance");
						contentPerformanceCategory.setTitle(name);
						contentPerformanceCategory.setSort(8);
						isContentCategory = true;
					}
				}
				//达人指数
				if (TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
					kuaiShouTopManCategory.setFieldName("talentIndex");
					kuaiShouTopManCategory.setTitle(TopManCategoryEnum.TANLENT_INDEX.getDesc());
					kuaiShouTopManCategory.setSort(6);
					KuaiShouTopManCategory.ContentCategory topManInfo = new KuaiShouTopManCategory.ContentCategory();
					topManInfo.setStarTagId(attract.getString("_id"));
					List<KuaiShouTopManCategory.ContentCategory> categoryList = new ArrayList<>();
					List<KuaiShouTopManCategory.SubTags> subTagsList = new ArrayList<>();
					List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
					// A null min compares as zero through getDefault, so it sorts first.
					directoryJson.stream().sorted((a, b) -> getDefault(a.getMin()).compareTo(getDefault(b.getMin()))).forEach(a -> {
						KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
						subTags.setStarTagName(a.getMin().stripTrailingZeros().toPlainString() + "以上");
						subTags.setStarTagValue(a.getMin());
						subTagsList.add(subTags);
					});
					topManInfo.setComponent("RCustomSelect");
					topManInfo.setStarTagName(TopManCategoryEnum.COMPOSTIE_INDEX.getDesc());
					topManInfo.setSubTags(subTagsList);
					categoryList.add(topManInfo);
					//复制集合对象粉丝指数
					KuaiShouTopManCategory.ContentCategory powderTopManInfo = new KuaiShouTopManCategory.ContentCategory();
					// Spring BeanUtils.copyProperties copies references, so all six children share
					// one subTags list. Changing that list on one child changes it for all of
					// them.
					BeanUtils.copyProperties(topManInfo, powderTopManInfo);
					powderTopManInfo.setStarTagName(TopManCategoryEnum.FLOUR_INDEX.getDesc());
					categoryList.add(powderTopManInfo);
					//复制集合对象创作指数
					KuaiShouTopManCategory.ContentCategory creationTopManInfo = new KuaiShouTopManCategory.ContentCategory();
					BeanUtils.copyProperties(topManInfo, creationTopManInfo);
					creationTopManInfo.setStarTagName(TopManCategoryEnum.CREATION_INDEX.getDesc());
					categoryList.add(creationTopManInfo);
					//复制集合对象性价比
					KuaiShouTopManCategory.ContentCategory costTopManInfo = new KuaiShouTopManCategory.ContentCategory();
					BeanUtils.copyProperties(topManInfo, costTopManInfo);
					costTopManInfo.setStarTagName(TopManCategoryEnum.COST_PERFORMANCE.getDesc());
					categoryList.add(costTopManInfo);
					//复制集合对象商业活跃度
					KuaiShouTopManCategory.ContentCategory activityManInfo = new KuaiShouTopManCategory.ContentCategory();
					BeanUtils.copyProperties(topManInfo, activityManInfo);
					activityManInfo.setStarTagName(TopManCategoryEnum.BUSINESS_ACTIVITY.getDesc());
					categoryList.add(activityManInfo);
					//复制集合对象合作指数
					KuaiShouTopManCategory.ContentCategory cooperationManInfo = new KuaiShouTopManCategory.ContentCategory();
					BeanUtils.copyProperties(topManInfo, cooperationManInfo);
					cooperationManInfo.setStarTagName(TopManCategoryEnum.COOPERATION_INDEX.getDesc());
					categoryList.add(cooperationManInfo);
					kuaiShouTopManCategory.setChildren(categoryList);
					resultData.put("talentIndex", kuaiShouTopManCategory);
				}
				//达人信息
				if (TopManCategoryEnum.TALENT_INFORMATION.getDesc().equals(name)) {
					// Types "0", "2" and "3" also hide quotation, persona and presentation style
					// from talent info. Types "1" and "4" hide only the index, which already has
					// its own talentIndex section.
					if ("0".equals(type) || "2".equals(type) || "3".equals(type)) {
						if (!TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName) && !TopManCategoryEnum.TALENT_QUOTATION.getDesc().equals(secName) && !TopManCategoryEnum.IDENTIFY_TAG.getDesc().equals(secName) && !TopManCategoryEnum.STYLEDETAIL_TAG.getDesc().equals(secName)) {
							// Appends one child for this document to talentList and fills the
							// talentInfo header fields.
							talentInfoTranslation(attract, name, secName, attractMap, talentList, talentInfoCategory, isTalentCategory, type);
						}
					} else {
						if (!TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
							talentInfoTranslation(attract, name, secName, attractMap, talentList, talentInfoCategory, isTalentCategory, type);
						}
					}
				}
				//粉丝画像
				if (TopManCategoryEnum.FAN_PORTRAIT.getDesc().equals(name)) {
					KuaiShouTopManCategory.ContentCategory topManInfo = new KuaiShouTopManCategory.ContentCategory();
					topManInfo.setStarTagId(attract.getString("_id"));
					// The fan-region subsection is renamed to "粉丝城市线". initScreenItemField
					// dispatches on exactly that title, so the two strings must stay in step.
					String value = attract.getString("sec_name").equals(TopManCategoryEnum.FAN_REGION.getDesc()) ? "粉丝城市线" : attract.getString("sec_name");
					topManInfo.setStarTagName(value);

					// Region and device options are labelled "<label>居多" and carry the raw value.
					// They are shown with RSelect.
					if (TopManCategoryEnum.FAN_REGION.getDesc().equals(secName) || TopManCategoryEnum.FAN_DEVICE.getDesc().equals(secName)) {
						List<KuaiShouTopManCategory.Sex> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Sex.class);
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>(directoryJson.size());
						//粉丝城市线
						directoryJson.forEach(a -> {
							KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
							subTags.setStarTagName(a.getLabel() + "居多");
							subTags.setStarTagValue(a.getValue());
							commonList.add(subTags);
						});
						topManInfo.setComponent("RSelect");
						topManInfo.setSubTags(commonList);
					}
					//粉丝性别
					if (TopManCategoryEnum.FAN_GENDER.getDesc().equals(secName)) {
						// Fan gender uses the same label-plus-"居多" format as region and device.
						List<KuaiShouTopManCategory.Sex> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Sex.class);
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>(directoryJson.size());
						directoryJson.forEach(a -> {
							KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
							subTags.setStarTagName(a.getLabel() + "居多");
							subTags.setStarTagValue(a.getValue());
							commonList.add(subTags);
						});
						topManInfo.setComponent("RSelect");
						topManInfo.setSubTags(commonList);
					}

					// Passing secName as the type sends getParamData into its fan-age branch. With
					// the "岁" suffix that branch produces names like "18岁-24岁居多".
					if (TopManCategoryEnum.FAN_AGE.getDesc().equals(secName)) {
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
						List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
						getParamData(commonList, directoryJson, "岁", secName);
						topManInfo.setComponent("RSelect");
						topManInfo.setSubTags(commonList);
					}
					// Every fan-portrait document adds a child. A subsection that matched none of
					// the branches above gets a child with only an id and a name, and no component
					// or options.
					fanList.add(topManInfo);

					if (!isFanCategory) {
						fanInfoCategory.setFieldName("fanInfo");
						fanInfoCategory.setTitle("粉丝信息");
						fanInfoCategory.setSort(5);
						isFanCategory = true;
					}
				}
				//带货效果
				if (TopManCategoryEnum.GOODS_PERFORMANCE.getDesc().equals(name)) {
					KuaiShouTopManCategory.ContentCategory topManInfo = new KuaiShouTopManCategory.ContentCategory();
					topManInfo.setComponent("RCustomSelect");
					topManInfo.setStarTagId(attract.getString("_id"));
					topManInfo.setStarTagName(attract.getString("sec_name"));
					//视频效果
					if (!TopManCategoryEnum.VIDEO_CVR.getDesc().equals(secName)) {
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
						List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
						getParamData(commonList, directoryJson, "", "");
						topManInfo.setSubTags(commonList);
					} else {
						//视频转化
						List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
						List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
						getParamData(commonList, directoryJson, "%", TopManCategoryEnum.PENCENT.getDesc());
						topManInfo.setSubTags(commonList);
					}
					goodsList.add(topManInfo);
					if (!isGoodsPerformance) {
						goodsPerformanceCategory.setFieldName("goodsPerformance");
						goodsPerformanceCategory.setTitle("带货效果");
						goodsPerformanceCategory.setSort(9);
						isGoodsPerformance = true;
					}

				}
			} catch (Exception e) {
				// Logs the exception and, when one was read, the offending document. The document
				// is then skipped.
				log.error("attractCursor error", e);
				if (attract != null) {
					log.error("error is Data" + attract.toJson());
				}
			}
		}
		//内容效果
		contentPerformanceCategory.setChildren(contentList);
		resultData.put("contentPerformance", contentPerformanceCategory);
		//达人信息
		talentInfoCategory.setChildren(talentList);
		resultData.put("talentInfo", talentInfoCategory);
		//粉丝信息
		fanInfoCategory.setChildren(fanList);
		resultData.put("fanInfo", fanInfoCategory);
		//带货效果
		goodsPerformanceCategory.setChildren(goodsList);
		resultData.put("goodsPerformance", goodsPerformanceCategory);
		// groupMap picks and orders sections for the type. It throws for a type outside "0" to
		// "4".
		stringListMap = groupMap(type, resultData);
		// Only a non-empty list is cached, for 14400 seconds (4 hours). cleanCache removes the
		// entries early.
		if (!stringListMap.isEmpty()) {
			redisUtil.set(redisKey.toString(), stringListMap, 14400);
		}

		return stringListMap;
	}

	/**
	 * Builds one talent-info child from a document. The default component is RCascader, and some
	 * subsections override it. The child is always appended to talentList, even for subsections
	 * none of the branches below handle.
	 */
	private void talentInfoTranslation(Document attract, String name, String secName, Map<?, ?> attractMap, List<KuaiShouTopManCategory.ContentCategory> talentList, KuaiShouTopManCategory talentInfoCategory, boolean isTalentCategory, String type) {
		KuaiShouTopManCategory.ContentCategory topManInfo = new KuaiShouTopManCategory.ContentCategory();
		topManInfo.setStarTagId(attract.getString("_id"));
		topManInfo.setStarTagName(attract.getString("sec_name"));
		topManInfo.setComponent("RCascader");
		//达人地域
		if (TopManCategoryEnum.TALENT_REGION.getDesc().equals(secName)) {
			List<KuaiShouTopManCategory.SubTags> categoryList = new ArrayList<>();
			List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
			for (Map<?, ?> param : directoryJson) {
				KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
				subTags.setStarTagId(String.valueOf(param.get("provinceCode")));
				subTags.setStarTagName((String) param.get("provinceName"));
				subTags.setStarTagValue((String) param.get("provinceName"));
				// Each province entry must carry a citys list. A missing one throws inside the
				// caller's per-document try, and that document is skipped.
				List<Map<String, Object>> citys = (List<Map<String, Object>>) param.get("citys");
				List<KuaiShouTopManCategory.SubTags> subTagsList = new ArrayList<>();
				for (Map<?, ?> citysMap : citys) {
					KuaiShouTopManCategory.SubTags subTagsCitys = new KuaiShouTopManCategory.SubTags();
					subTagsCitys.setStarTagId(String.valueOf(citysMap.get("cityCode")));
					subTagsCitys.setStarTagName((String) citysMap.get("cityName"));
					subTagsCitys.setStarTagValue((String) citysMap.get("cityName"));
					subTagsList.add(subTagsCitys);
				}
				subTags.setSubTags(subTagsList);
				categoryList.add(subTags);
			}
			topManInfo.setSubTags(categoryList);
		}
		//达人报价
		//粉丝数量
		if (TopManCategoryEnum.TALENT_QUOTATION.getDesc().equals(secName) || TopManCategoryEnum.NUMBER_OF_FANS.getDesc().equals(secName)) {
			List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
			List<KuaiShouTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Fans.class);
			getParamData(commonList, directoryJson, "", secName);
			topManInfo.setComponent("RCustomSelect");
			topManInfo.setSubTags(commonList);
		}
		//达人性别
		if (TopManCategoryEnum.GENDER_OF_TALENT.getDesc().equals(secName)) {
			List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
			List<KuaiShouTopManCategory.Sex> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KuaiShouTopManCategory.Sex.class);
			directoryJson.forEach(a -> {
				KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
				subTags.setStarTagName(a.getLabel());
				// Removes the "性" character from the value, so a value "男性" is sent back as "男".
				subTags.setStarTagValue(a.getValue().replace("性", ""));
				commonList.add(subTags);
			});
			topManInfo.setComponent("RSelect");
			topManInfo.setSubTags(commonList);
		}
		//达人人设
		if (TopManCategoryEnum.IDENTIFY_TAG.getDesc().equals(secName)) {
			List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
			List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
			for (Map<?, ?> param : directoryJson) {
				KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
				subTags.setStarTagId(String.valueOf(param.get("starTagId")));
				subTags.setStarTagName((String) param.get("starTagName"));
				subTags.setStarTagValue((String) param.get("starTagId"));
				subTags.setComponent("RCascader");
				List<Map<String, Object>> secSubTagsMap = (List<Map<String, Object>>) param.get("subTags");
				List<KuaiShouTopManCategory.SubTags> subTagsList = new ArrayList<>();
				for (Map<?, ?> subTagMap : secSubTagsMap) {
					KuaiShouTopManCategory.SubTags secSubTags = new KuaiShouTopManCategory.SubTags();
					secSubTags.setStarTagId(String.valueOf(subTagMap.get("starTagId")));
					secSubTags.setStarTagName((String) subTagMap.get("starTagName"));
					secSubTags.setStarTagValue((String) subTagMap.get("starTagId"));
					subTagsList.add(secSubTags);
				}
				subTags.setSubTags(subTagsList);
				commonList.add(subTags);
			}
			topManInfo.setSubTags(commonList);
		}
		//出镜风格
		if (TopManCategoryEnum.STYLEDETAIL_TAG.getDesc().equals(secName)) {
			List<KuaiShouTopManCategory.SubTags> commonList = new ArrayList<>();
			List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
			for (Map<?, ?> param : directoryJson) {
				KuaiShouTopManCategory.SubTags subTags = new KuaiShouTopManCategory.SubTags();
				subTags.setStarTagId(String.valueOf(param.get("starTagId")));
				subTags.setStarTagName((String) param.get("starTagName"));
				subTags.setStarTagValue((String) param.get("starTagId"));
				commonList.add(subTags);
			}
			topManInfo.setComponent("RSelect");
			topManInfo.setSubTags(commonList);
		}
		// The header fields below are rewritten with the same values each time this method runs
		// for a talent-info document.
		talentList.add(topManInfo);
		if (!isTalentCategory) {
			talentInfoCategory.setFieldName("talentInfo");
			talentInfoCategory.setTitle(name);
			talentInfoCategory.setSort(5);
			isTalentCategory = true;
		}
	}

	/**
	 * Decides which content-performance children a list type shows, matched by child name (the
	 * document's sec_name). Types "1" and "2" keep CPM, CPE, expected plays, interaction rate and
	 * completion rate. Type "4" keeps CPM, viewer count and online population. Types "0" and "3"
	 * keep none.
	 */
	private void contentPerformanceGroup(List<KuaiShouTopManCategory.ContentCategory> contentList, KuaiShouTopManCategory.ContentCategory topManInfo, String type) {
		if (("1".equals(type) || "2".equals(type)) && (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.CPE.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.INTERACTION_RATE.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.COMPLETION_RATE.getDesc().equals(topManInfo.getStarTagName()))) {
			contentList.add(topManInfo);
		}
		if ("4".equals(type) && (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(topManInfo.getStarTagName())
				|| TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(topManInfo.getStarTagName()))) {
			contentList.add(topManInfo);
		}
	}

	/**
	 * Returns true when a star-recommendation tag should be offered. A blank name is kept. Types
	 * "1" and "4" drop four fixed tags, and every other type also drops the 30-day fan-growth tag.
	 * For example type "2" with "优选达人" returns false.
	 */
	private boolean checkoutStarRecommendation(String str, String type) {
		boolean isFalse = true;
		if (StringUtils.isBlank(str)) {
			return isFalse;
		}
		if ("4".equals(type) || "1".equals(type)) {
			if ("支持对公".equals(str) || "有商单经验".equals(str) || "历史合作过".equals(str) || "优选达人".equals(str)) {
				return false;
			}
		} else if (("近30日粉丝数上升".equals(str) || "支持对公".equals(str) || "有商单经验".equals(str) || "历史合作过".equals(str) || "优选达人".equals(str))) {
			return false;
		}
		return isFalse;
	}


	/**
	 * Assembles sections in display order for the type. Content type and industry always come
	 * first. A key that was never registered adds a null entry, which LinkedList accepts. The
	 * contentForm section is listed only for type "1", and goodsPerformance only for type "1".
	 */
	private List<KuaiShouTopManCategory> groupMap(String type, Map<String, KuaiShouTopManCategory> resultData) {
		List<KuaiShouTopManCategory> linkedHashData = new LinkedList<>();
		if (resultData != null && resultData.size() > 0) {
			linkedHashData.add(resultData.get("contentType"));
			linkedHashData.add(resultData.get("Industry"));
			switch (type) {
				case "0":
					//我的收藏
					linkedHashData.add(resultData.get("starRecommendation"));
					linkedHashData.add(resultData.get("talentInfo"));
					linkedHashData.add(resultData.get("fanInfo"));
					break;
				case "1":
					linkedHashData.add(resultData.get("contentForm"));
					linkedHashData.add(resultData.get("starRecommendation"));
					linkedHashData.add(resultData.get("talentInfo"));
					linkedHashData.add(resultData.get("talentIndex"));
					linkedHashData.add(resultData.get("fanInfo"));
					linkedHashData.add(resultData.get("contentPerformance"));
					linkedHashData.add(resultData.get("goodsPerformance"));
					break;
				// Type "4" is the live-stream list. It has no content form or goods sections but
				// does show talentIndex and contentPerformance.
				case "4":
					//快手直播,移除内容形式
					linkedHashData.add(resultData.get("starRecommendation"));
					linkedHashData.add(resultData.get("talentInfo"));
					linkedHashData.add(resultData.get("talentIndex"));
					linkedHashData.add(resultData.get("fanInfo"));
					linkedHashData.add(resultData.get("contentPerformance"));
					break;
				case "2":
					linkedHashData.add(resultData.get("starRecommendation"));
					linkedHashData.add(resultData.get("talentInfo"));
					linkedHashData.add(resultData.get("fanInfo"));
					break;
				case "3":
					linkedHashData.add(resultData.get("starRecommendation"));
					linkedHashData.add(resultData.get("talentInfo"));
					linkedHashData.add(resultData.get("fanInfo"));
					break;
				default:
					// Any type outside "0" to "4" throws here. A null type never reaches this
					// line, because a switch on a null String throws NullPointerException.
					throw new ELSBootException("type类型不能为空");
			}
		}
		return linkedHashData;
	}

	/**
	 * Fills a single-document section: title from the document's name, the given sort and field
	 * name, and one child per directory_json entry. A child is RMultipleChoice when it has sub
	 * tags and RButton otherwise. With an empty or missing directory_json nothing is registered,
	 * and groupMap then adds null for that key.
	 */
	private void getContentData(Map t, Map<String, KuaiShouTopManCategory> resultData, String type, KuaiShouTopManCategory kuaiShouTopManCategory, int sort) {
		kuaiShouTopManCategory.setTitle(String.valueOf(t.get("name")));
		kuaiShouTopManCategory.setSort(sort);
		kuaiShouTopManCategory.setFieldName(type);
		List<KuaiShouTopManCategory.ContentCategory> categoryList = new LinkedList<>();
		List<Map<String, Object>> map = (List<Map<String, Object>>) t.get("directory_json");
		if (map != null && map.size() > 0) {
			for (Map param : map) {
				KuaiShouTopManCategory.ContentCategory aa = new KuaiShouTopManCategory.ContentCategory();
				aa.setStarTagName((String) param.get("starTagName"));
				aa.setStarTagId((String) param.get("starTagId"));
				List<KuaiShouTopManCategory.SubTags> subTags = getSubTags((List<Map<String, Object>>) param.get("subTags"));
				if (subTags != null && subTags.size() > 0) {
					aa.setComponent("RMultipleChoice");
					aa.setSubTags(subTags);
				} else {
					aa.setComponent("RButton");
				}
				categoryList.add(aa);
			}
			kuaiShouTopManCategory.setChildren(categoryList);
			resultData.put(type, kuaiShouTopManCategory);
		}
	}

	/**
	 * 获取子Tags
	 *
	 * @param map map
	 * @return java.util.List<com.selbelor.modules.topman.vo.KuaiShouTopManCategory.SubTags>
	 * @description 获取子Tags
	 */
	public List<KuaiShouTopManCategory.SubTags> getSubTags(List<Map<String, Object>> map) {
		// Maps each raw sub-tag map to an RButton SubTags holding starTagName and starTagId. A
		// null or empty input gives an empty list, which getContentData reads as "no sub tags".
		List<KuaiShouTopManCategory.SubTags> subTags = new ArrayList<>();
		if (map != null && map.size() > 0) {
			for (Map param : map) {
				KuaiShouTopManCategory.SubTags aa = new KuaiShouTopManCategory.SubTags();
				aa.setStarTagName((String) param.get("starTagName"));
				aa.setStarTagId((String) param.get("starTagId"));
				aa.setComponent("RButton");
				subTags.add(aa);
			}
		}
		return subTags;
	}

	/**
	 * 获取子Param Data
	 *
	 * @param commonList
	 * @param map
	 * @param postStr
	 * @param type
	 * @return void
	 * @description 获取子Param Data
	 */
	private void getParamData(List<KuaiShouTopManCategory.SubTags> commonList,
							  List<KuaiShouTopManCategory.Fans> map, String postStr, String type) {
		// Turns min/max buckets into option labels and tag values, sorted ascending by min with
		// null as zero. The value string is "min-max", or "min-" when there is no upper bound.
		// handleMinMax parses this same format when the filter comes back. For fans 100000-500000
		// the name is "10w-50w" and the value is "100000-500000".
		map.stream().sorted((a, b) -> getDefault(a.getMin()).compareTo(getDefault(b.getMin()))).forEach(a -> {
			KuaiShouTopManCategory.SubTags common = new KuaiShouTopManCategory.SubTags();
			// With no upper bound the label reads "…以上" (or "…以上居多" for fan age). Quotation values
			// are divided by 1000 and rounded to a whole number for display only.
			if (a.getMax() == null) {
				String min = getTenThousandOfNumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc()) ? a.getMin().divide(d1000, 0, RoundingMode.HALF_UP) : a.getMin());
				if (TopManCategoryEnum.FAN_AGE.getDesc().equals(type)) {
					common.setStarTagName(min + postStr + "以上居多");
				} else if (TopManCategoryEnum.PENCENT.getDesc().equals(type)) {
					common.setStarTagName(getHundredOfNumber(min) + postStr + "以上");
				} else {
					common.setStarTagName(min + postStr + "以上");
				}
				// The value keeps full precision: scale 3, trailing zeros stripped. The trailing
				// "-" matters because "1000-".split("-") gives ["1000"], which handleMinMax reads
				// as a lower bound only.
				common.setStarTagValue(a.getMin().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "-");
			}
			// A bucket without a min is labelled "其他" and valued "其他" whatever the type.
			if (a.getMin() == null) {
				getTenThousandOfNumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc()) ? a.getMax().divide(d1000, 0, RoundingMode.HALF_UP) : a.getMax());
				if (TopManCategoryEnum.FAN_AGE.getDesc().equals(type)) {
					common.setStarTagName("其他");
				} else if (TopManCategoryEnum.PENCENT.getDesc().equals(type)) {
					common.setStarTagName("其他");
				} else {
					common.setStarTagName("其他");
				}
				common.setStarTagValue("其他");
			}
			// Two-sided bucket. For the percentage type each already-formatted bound goes through
			// getHundredOfNumber, so 0.05-0.1 is shown as "5%-10%".
			if (a.getMin() != null && a.getMax() != null) {
				String min = getTenThousandOfNumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc()) ? a.getMin().divide(d1000, 0, RoundingMode.HALF_UP) : a.getMin());
				String max = getTenThousandOfNumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc()) ? a.getMax().divide(d1000, 0, RoundingMode.HALF_UP) : a.getMax());
				if (TopManCategoryEnum.FAN_AGE.getDesc().equals(type)) {
					common.setStarTagName(min + postStr + "-" + max + postStr + "居多");
				} else if (TopManCategoryEnum.PENCENT.getDesc().equals(type)) {
					common.setStarTagName(getHundredOfNumber(min) + postStr + "-" + getHundredOfNumber(max) + postStr);
				} else {
					common.setStarTagName(min + postStr + "-" + max + postStr);
				}
				common.setStarTagValue(a.getMin().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "-" + a.getMax().setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
			}
			commonList.add(common);
		});
	}

	/**
	 * 获取Default
	 *
	 * @param bigDecimal bigDecimal
	 * @return java.math.BigDecimal
	 * @description 获取Default
	 */
	private BigDecimal getDefault(BigDecimal bigDecimal) {
		// Treats null as zero so the bucket sorts can compare missing bounds.
		BigDecimal defaultNum = BigDecimal.ZERO;
		return bigDecimal == null ? defaultNum : bigDecimal;
	}

	/**
	 * 获取Hundred Of Number
	 *
	 * @param str str
	 * @return java.lang.String
	 * @description 获取Hundred Of Number
	 */
	private String getHundredOfNumber(String str) {
		// Parses a decimal string and multiplies by 100, trimming zeros. For example "0.125" gives
		// "12.5".
		return new BigDecimal(str).multiply(d100).stripTrailingZeros().toPlainString();
	}

	/**
	 * 获取万为单位的数字
	 *
	 * @param num 数字
	 * @return java.lang.String
	 * @description 获取万为单位的数字
	 */
	private static String getTenThousandOfNumber(BigDecimal num) {
		// Values below 10000, negatives included, are rounded to 3 decimals with trailing zeros
		// stripped, so 1234.5678 gives "1234.568". Larger values are divided by 10000 to 2
		// decimals and suffixed with "w", so 125000 gives "12.5w" and 12345 gives "1.23w".
		BigDecimal d10000 = new BigDecimal(10000);
		if (num.compareTo(d10000) < 0) {
			return num.setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
		}
		// HALF_UP at scale 2 means 12355 → 1.2355 → "1.24w".
		String numStr = num.divide(d10000, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
		return numStr + "w";
	}

	/**
	 * 清除缓存
	 *
	 * @description 清除缓存
	 */
	@Override
	public void cleanCache() {
		//获取当前语言类型
		String language = I18nUtil.getCurrentLanguage();
		// Deletes the cached category trees of types "1", "2", "3", "4" and "0", using the same
		// key layout as getCategoryData. Only the current tenant and current language are covered,
		// so entries for other languages remain until their TTL expires.
		if (StrUtil.isBlank(language)) {
			language = "zh";
		}
		StringBuilder redisKeyVideo = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append("1")
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);

		StringBuilder redisKeyAll = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append("2")
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);

		StringBuilder redisKeyMy = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append("3")
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);

		StringBuilder redisKeyLive = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append("4")
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);

		StringBuilder redisKeyCollect = new StringBuilder(KuaiShouTopManServiceImpl.CATALOGUE)
				//租户id
				.append(TenantContext.getTenant())
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//栏目类型
				.append("0")
				//冒号
				.append(KuaiShouTopManServiceImpl.COLON)
				//语言
				.append(language);
		// All five keys are removed in one del call.
		String[] arr = {redisKeyVideo.toString(), redisKeyAll.toString(), redisKeyMy.toString(), redisKeyLive.toString(), redisKeyCollect.toString()};
		redisUtil.del(arr);
	}

	/**
	 * 达人列表查询接口
	 */
	@Override
	public IPage<KuaiShouTopManVO> queryTopManList(SimplePostRequestParam<KuaiShouTopManDTO> topManDto) throws Exception {
		// Page number and size are converted with intValue, so both must be non-null.
		IPage<KuaiShouTopManVO> page = new Page<>(topManDto.getPageNo().intValue(), topManDto.getPageSize().intValue());
		KuaiShouTopManDTO filterInfo = topManDto.getFilterInfo();
		String taskType = filterInfo.getTaskType();
		// 任务类型1和4走爬虫接口
		if ("1".equals(taskType) || "4".equals(taskType)) {
			//接口请求参数
			Map<?, ?> map = apiGetList(topManDto);
			// The spider call takes the map built by apiGetList. Its total becomes the page total,
			// and handleResult converts its rows and attaches collect flags.
			KuaiShouIndexListPage data = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_INDEX_LIST, map, KuaiShouIndexListPage.class);
			page.setTotal(data.getTotal());
			page.setRecords(handleResult(data, filterInfo.getPlatformType(), taskType));
		} else {
			// 其余查询数据库中的收藏达人
			QueryWrapper<KuaiShouTopManEntity> queryWrapper = getQueryWrapper(topManDto);
			// Other task types query collected talents through the mapper, combining the filter
			// wrapper with the login user. The mapper's page replaces the one built above.
			page = kuaiShouTopManInformationMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser());
		}
		return page;
	}

	/**
	 * Converts spider rows to VOs, rescales money and rates, and sets the current user's
	 * collected/added flags. A null or empty star list returns an empty list without querying
	 * flags.
	 */
	private List<KuaiShouTopManVO> handleResult(KuaiShouIndexListPage data, String platform, String taskType) {
		List<KuaiShouTopManInfo> starList = data.getStarList();
		if (starList == null || starList.size() == 0) {
			return new ArrayList<>(0);
		}
		Map<String, KuaiShouTopManVO> map = new HashMap<>(starList.size());
		List<KuaiShouTopManVO> resultEntityList = new ArrayList<>(starList.size());
		for (KuaiShouTopManInfo kuaiShouTopManInfo : starList) {
			KuaiShouTopManVO kuaiShouTopManVo = new KuaiShouTopManVO();
			// Properties are copied by matching names. Fields needing conversion are then
			// overwritten below, so the copied values must be non-null where they are divided or
			// multiplied.
			BeanUtils.copyProperties(kuaiShouTopManInfo, kuaiShouTopManVo);
			kuaiShouTopManVo.setStarType(taskType);

			KuaiShouTopManInfo.LiveQuotedInfo liveQuotedInfo = kuaiShouTopManInfo.getLiveQuotedInfo();
			// Every row must carry liveQuotedInfo, otherwise getPerHour throws.
			kuaiShouTopManVo.setLiveQuotedPricePerHour(liveQuotedInfo.getPerHour());
			String region = formatRegion(kuaiShouTopManInfo.getProvinceCode(), kuaiShouTopManInfo.getCityCode());
			kuaiShouTopManVo.setRegion(region);

			// Money is divided by 1000 to 2 decimals, so 123456 becomes 123.46. Rates are
			// multiplied by 100, so 0.0123 becomes 1.2300.
			kuaiShouTopManVo.setThreeDaysOrderBid(kuaiShouTopManVo.getThreeDaysOrderBid().divide(d1000, 2, RoundingMode.HALF_UP));
			kuaiShouTopManVo.setLiveQuotedPricePerHour(kuaiShouTopManVo.getLiveQuotedPricePerHour().divide(d1000, 2, RoundingMode.HALF_UP));
			kuaiShouTopManVo.setFansIncreaseRate(kuaiShouTopManVo.getFansIncreaseRate().multiply(d100));

			kuaiShouTopManVo.setPhotoCompletePlayRate(kuaiShouTopManVo.getPhotoCompletePlayRate().multiply(d100));
			kuaiShouTopManVo.setPhotoInteractionRate(kuaiShouTopManVo.getPhotoInteractionRate().multiply(d100));

			resultEntityList.add(kuaiShouTopManVo);
			// Keyed by the string form of userId. Rows sharing a userId all stay in the list, but
			// only the last one is in the map and gets flags.
			map.put(String.valueOf(kuaiShouTopManVo.getUserId()), kuaiShouTopManVo);
		}

		AddedAndCollect addedAndCollect = new AddedAndCollect();
		addedAndCollect.setTopManIds(map.keySet());
		addedAndCollect.setPlatform(platform);
		addedAndCollect.setLoginUser(SysUtil.getLoginUser());
		// The sub-account organisation code limits the flag lookup together with platform and
		// login user.
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		addedAndCollect.setCompany(company);

		//批量查询达人收藏信息
		List<AddedAndCollect> addedAndCollects = kuaiShouTopManInformationMapper.checkAddedAndCollect(addedAndCollect);
		addedAndCollects.forEach(a -> {
			String topManId = a.getTopManId();
			KuaiShouTopManVO kuaiShouTopManVo1 = map.get(topManId);
			if (kuaiShouTopManVo1 != null) {
				kuaiShouTopManVo1.setIsCollection(a.getIsCollect());
				kuaiShouTopManVo1.setIsAdded(a.getIsAdded());
			}
		});
		return resultEntityList;
	}

	/**
	 * Builds the relational query for collected talents. screenItem must be non-null. Tag filters
	 * use IN on name columns, star recommendations use LIKE, talent info is limited to three
	 * titles, and a keyword searches name or id. Sorting goes through QueryGenerator.
	 */
	private QueryWrapper<KuaiShouTopManEntity> getQueryWrapper(SimplePostRequestParam<KuaiShouTopManDTO> topManDto) {
		KuaiShouTopManDTO filterInfo = topManDto.getFilterInfo();
		QueryWrapper<KuaiShouTopManEntity> query = new QueryWrapper<>();
		KuaiShouTopManDTO.ScreenItem screenItem = filterInfo.getScreenItem();
		//内容分类
		handleInTitle(screenItem.getContentType(), query, KuaiShouTopManEntity::getContentTypeName);
		//所属行业
		handleInTitle(screenItem.getIndustry(), query, KuaiShouTopManEntity::getIndustryName);
		//内容形式
		handleInTitle(screenItem.getContentForm(), query, KuaiShouTopManEntity::getContentFormName);
		//明星推荐
		List<KuaiShouTopManDTO.ScreenItemField> starRecommendation = screenItem.getStarRecommendation();
		if (starRecommendation != null && starRecommendation.size() > 0) {
			// The starTagIds column is a comma-joined list, as written by getSpiderMarkEntity.
			// Each selected tag becomes a LIKE inside one nested group joined by OR, and the group
			// is ANDed with the other filters.
			query.and(wrapper -> {
				for (KuaiShouTopManDTO.ScreenItemField screenItemField : starRecommendation) {
					wrapper.lambda().like(KuaiShouTopManEntity::getStarTagIds, screenItemField.getStarTagId()).or();
				}
			});
		}
		//达人信息
		List<KuaiShouTopManDTO.ScreenItemField> talentInfos = screenItem.getTalentInfo();
		for (int i = 0; talentInfos != null && i < talentInfos.size(); i++) {
			KuaiShouTopManDTO.ScreenItemField screenItemField = talentInfos.get(i);
			String value = screenItemField.getValue();
			// Only fan count, gender and region are accepted here. Any other talent-info title,
			// including ones the spider path accepts such as quotation, throws.
			switch (screenItemField.getTitle()) {
				//粉丝数量
				case "粉丝数量":
					handleMinMax(value, query, KuaiShouTopManEntity::getFansNum);
					break;
				//达人性别
				case "达人性别":
					query.lambda().eq(KuaiShouTopManEntity::getTopmanSex, value);
					break;
				//达人地域
				case "达人地域":
					// The value is a JSON array ["provinceCode","cityCode"]. Both entries must be
					// present and numeric.
					List<String> strings = JSON.parseArray(value, String.class);
					query.lambda().eq(KuaiShouTopManEntity::getProvinceCode, Integer.parseInt(strings.get(0))).eq(KuaiShouTopManEntity::getCityCode, Integer.parseInt(strings.get(1)));
					break;
				default:
					throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
			}
		}
		// 关键词
		String keyWord = topManDto.getKeyWord();
		if (keyWord != null && keyWord.trim().length() > 0) {
			// Keyword matches either a LIKE on the talent name or an exact talent id, grouped so
			// it combines with other filters by AND.
			query.and(q -> {
				q.lambda().like(KuaiShouTopManEntity::getTopmanName, keyWord).or(a -> {
					a.eq(KuaiShouTopManEntity::getTopmanId, keyWord);
				});
			});
		}
		// 排序
		String column = topManDto.getColumn();
		// column and order are comma lists paired by index, for example "fansNum,createTime" with
		// "desc,asc". With no order a null-filled array of the same length is passed.
		if (column != null && !"default".equals(column)) {
			String[] columns = column.split(",");
			if (columns.length > 0) {
				String order = topManDto.getOrder();
				// An anonymous HashMap subclass with an instance initializer. It captures order
				// and columns, which is why both must be effectively final.
				Map<String, String[]> orderMap = new HashMap<String, String[]>(2) {
					{
						put("order", (order == null ? new String[columns.length] : order.split(",")));
						put("column", columns);
					}
				};
				QueryGenerator.doMultiFieldsOrder(query, orderMap, new KuaiShouTopManEntity());
			}
		}
		return query;
	}

	/**
	 * Adds an IN condition on the given column using each selected item's title. An empty or null
	 * selection adds nothing.
	 */
	private void handleInTitle(List<KuaiShouTopManDTO.ScreenItemField> list, QueryWrapper<KuaiShouTopManEntity> query, SFunction<KuaiShouTopManEntity, ?> field) {
		if (list == null || list.size() == 0) {
			return;
		}
		List<String> collect = list.stream().map(KuaiShouTopManDTO.ScreenItemField::getTitle).collect(Collectors.toList());
		query.lambda().in(field, collect);
	}

	/**
	 * Parses "min-max" into query conditions. Java's split drops trailing empty strings: "100-500"
	 * gives between 100 and 500, "100-" gives ["100"] and so >= 100, "-500" gives ["","500"] and
	 * so <= 500, and "-" gives [] and adds nothing.
	 */
	private void handleMinMax(String value, QueryWrapper<KuaiShouTopManEntity> query, SFunction<KuaiShouTopManEntity, ?> field) {
		if (value == null) {
			return;
		}
		String[] split = value.split("-");
		switch (split.length) {
			case 0:
				break;
			// With one part, a value starting with "-" is read as an upper bound, otherwise as a
			// lower bound.
			case 1:
				// 只有一边设置了，根据正负判断大于或小于
				if (value.startsWith("-")) {
					query.lambda().le(field, new BigDecimal(split[0]));
				} else {
					query.lambda().ge(field, new BigDecimal(split[0]));
				}
				break;
			// A blank left side means only an upper limit. Otherwise both bounds are required and
			// become BETWEEN, which is inclusive.
			case 2:
				if (StrUtil.isBlank(split[0])) {
					query.lambda().le(field, new BigDecimal(split[1]));
				} else {
					query.lambda().between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
				}
				break;
			// Three or more parts, such as "1-2-3", raise ParamFormatError. A negative number
			// therefore cannot be expressed.
			default:
				throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
		}
	}

	/**
	 * 收藏达人信息
	 *
	 * @param kuaiShouTopManCollectDTO kuaiShouTopManCollectDTO
	 */
	@Override
	@Transactional
	public void collect(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
		//收藏时新增达人爬虫数据
		if (MarkYn.check(kuaiShouTopManCollectDTO.getCollect())) {
			// Collect first records the spider mark, in Mongo and through the spider service, and
			// then writes the collect row. Uncollect skips straight to deleting the row.
			addMarkToSpider(kuaiShouTopManCollectDTO);
		}
		collectHandle(kuaiShouTopManCollectDTO);
	}

	/**
	 * Collect saves a row tying the talent id (as a string), the platform and the user's els and
	 * sub accounts. Uncollect deletes every row matching those four values.
	 */
	private void collectHandle(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
		// 获取登录用户信息
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		String subAccount = loginUser.getSubAccount();
		String collect = kuaiShouTopManCollectDTO.getCollect();
		KuaiShouTopManVO entity = kuaiShouTopManCollectDTO.getEntity();
		if (MarkYn.check(collect)) {
			// 构建收藏信息参数
			TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
			topManCollectEntity.setTopmanId(String.valueOf(entity.getUserId()));
			topManCollectEntity.setPlatform(kuaiShouTopManCollectDTO.getPlatform());
			topManCollectEntity.setElsAccount(elsAccount);
			topManCollectEntity.setSubAccount(subAccount);
			topManCollectService.save(topManCollectEntity);
		} else {
			QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
			queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
			queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
			queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, kuaiShouTopManCollectDTO.getPlatform());
			queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getUserId());
			topManCollectService.remove(queryWrapper);
		}
	}

	/**
	 * The Mongo mark is written before the spider entity is saved.
	 */
	@Override
	public void addMarkToSpider(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
		addMarkToMongo(kuaiShouTopManCollectDTO);
		KuaiShouTopManEntity spiderMarkEntity = getSpiderMarkEntity(kuaiShouTopManCollectDTO);
		kuaiShouSpiderTopManService.saveKsSpiderTopMan(spiderMarkEntity);
	}

	/**
	 * Keeps one mark document per talent id. The first collect inserts count 1 with the task type,
	 * and each later collect sets count to the stored count plus one.
	 */
	private void addMarkToMongo(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
		KuaiShouTopManVO entity = kuaiShouTopManCollectDTO.getEntity();
		String userId = String.valueOf(entity.getUserId());
		MongoCollectionType collectMark = MongoCollectionType.TB_KS_ELS_TOP_MAN;
		HashMap<String, String> param = new HashMap<>(1);
		param.put("topManId", String.valueOf(userId));
		// The lookup result is read by userId, so an existing mark is found only when its topManId
		// equals the string form of the VO's userId.
		Map<String, TopManSpiderMark> data = mongoHandleService.handleMongo(collectMark, param, TopManSpiderMark.class);
		TopManSpiderMark topManSpiderMark = data.get(userId);
		if (topManSpiderMark == null) {
			topManSpiderMark = new TopManSpiderMark();
			topManSpiderMark.setTopManId(userId);
			topManSpiderMark.setTaskType(kuaiShouTopManCollectDTO.getTaskType());
			topManSpiderMark.setCount(1);
			mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
		} else {
			// Matches by topManId and sets count. Because it is an upsert, a document is created
			// if none matches at write time.
			Query query = new Query(Criteria.where("topManId").is(String.valueOf(userId)));
			Update update = new Update().set("count", topManSpiderMark.getCount() + 1);
			mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());
		}
	}

	/**
	 * @param kuaiShouTopManCollectDTO kuaiShouTopManCollectDTO
	 * @return com.selbelor.modules.topman.entity.KuaiShouTopManEntity
	 */
	private KuaiShouTopManEntity getSpiderMarkEntity(KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
		// Copies a listed talent VO into the spider entity. If the VO came from handleResult its
		// quotes are already divided by 1000 and its rates multiplied by 100, and they are stored
		// in those units. The source is "1", the creator is "els-sub" and deleted is 0.
		KuaiShouTopManVO entity = kuaiShouTopManCollectDTO.getEntity();
		KuaiShouTopManEntity kuaiShouTopManEntity = new KuaiShouTopManEntity();
		kuaiShouTopManEntity.setStarType(entity.getStarType());
		kuaiShouTopManEntity.setProfileId(entity.getProfileId());
		kuaiShouTopManEntity.setTopmanId(String.valueOf(entity.getUserId()));
		kuaiShouTopManEntity.setTopmanName(entity.getName());
		kuaiShouTopManEntity.setKwaiid(entity.getKwaiId());
		kuaiShouTopManEntity.setStarId(String.valueOf(entity.getStarId()));
		kuaiShouTopManEntity.setPlatform(kuaiShouTopManCollectDTO.getPlatform());
		kuaiShouTopManEntity.setTopmanAvatar(entity.getHeadUrl());
		kuaiShouTopManEntity.setTopmanSource("1");
		kuaiShouTopManEntity.setLiveStatus(String.valueOf(entity.getLiveStatus()));
		kuaiShouTopManEntity.setRegion(entity.getRegion());
		kuaiShouTopManEntity.setProvinceCode(entity.getProvinceCode());
		kuaiShouTopManEntity.setCityCode(entity.getCityCode());
		kuaiShouTopManEntity.setContentTypeName(entity.getStarTagStr());
		kuaiShouTopManEntity.setContentFormName(entity.getMmuStarTagStr());
		kuaiShouTopManEntity.setIndustryName(entity.getIndustryTagStr());
		// Star tag ids are joined with commas, so [12, 34] becomes "12,34". getQueryWrapper
		// matches this column with LIKE.
		if (entity.getStarTagIds() != null && entity.getStarTagIds().length > 0) {
			String starTagIds = Arrays.stream(entity.getStarTagIds()).map(String::valueOf).collect(Collectors.joining(","));
			kuaiShouTopManEntity.setStarTagIds(starTagIds);
		}
		kuaiShouTopManEntity.setFansNum(entity.getFansNum());
		kuaiShouTopManEntity.setFansIncreaseNum(entity.getFansIncreaseNum());
		kuaiShouTopManEntity.setFansIncreaseRate(entity.getFansIncreaseRate());
		kuaiShouTopManEntity.setLiveExpectCpm(entity.getLiveExpectCpm());
		kuaiShouTopManEntity.setLiveExpectViewer(entity.getLiveExpectViewer());
		kuaiShouTopManEntity.setLiveMaxViewer(entity.getLiveMaxViewer());
		kuaiShouTopManEntity.setPhotoExpectClick(entity.getPhotoExpectClick());
		kuaiShouTopManEntity.setPhotoCompletePlayRate(entity.getPhotoCompletePlayRate());
		kuaiShouTopManEntity.setPhotoExpectCpm(entity.getPhotoExpectCpm());
		kuaiShouTopManEntity.setPhotoInteractionRate(entity.getPhotoInteractionRate());
		kuaiShouTopManEntity.setQuoteOfLive(entity.getLiveQuotedPricePerHour());
		kuaiShouTopManEntity.setQuoteOfVideo(entity.getThreeDaysOrderBid());
		kuaiShouTopManEntity.setTopmanSex(entity.getGender());
		kuaiShouTopManEntity.setCreateTime(new Date());
		LoginUser loginUser = SysUtil.getLoginUser();
		kuaiShouTopManEntity.setCreateBy(loginUser.getElsAccount() + "-" + loginUser.getSubAccount());
		kuaiShouTopManEntity.setDeleted(0);
		return kuaiShouTopManEntity;
	}

	/**
	 * 根据名字查达人（搜索用，单个）
	 *
	 * @param userId
	 * @return
	 */
	@Override
	public KuaiShouTopManVO getByUserId(String userId) {
		// Searches the spider list by the given string as userName with page size 1, sort tag 3
		// and task type 1, then takes the first hit. An empty star list throws on get(0).
		Map<String, Object> map = Maps.newHashMap();
		map.put("userName", userId);
		map.put("pageSize", 1);
		map.put("currentPage", 1);
		map.put("starOrderTag", 3);
		map.put("taskType", 1);

		KuaiShouIndexListPage data = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_INDEX_LIST, map, KuaiShouIndexListPage.class);
		// Copies with Hutool BeanUtil instead of Spring BeanUtils, and applies none of
		// handleResult's unit conversions.
		KuaiShouTopManInfo info = data.getStarList().get(0);
		KuaiShouTopManVO kuaiShouTopManVO = new KuaiShouTopManVO();
		BeanUtil.copyProperties(info, kuaiShouTopManVO);
		kuaiShouTopManVO.setRegion(formatRegion(kuaiShouTopManVO.getProvinceCode(), kuaiShouTopManVO.getCityCode()));
		return kuaiShouTopManVO;
	}

	/**
	 * Marked deprecated. It merges three spider calls (profile, core data, video analysis) into
	 * one header VO cached per userId, starId and starType. The collect/added flags are looked up
	 * on every call and set after the cache write.
	 */
	@Override
	@Deprecated
	public KuaiShouTopManDetailHeadVO getDetailHead(KuaiShouTopManDetailDTO param) {
		KuaiShouTopManDetailHeadVO result = null;
		// The key includes userId, starId and starType, so changing any of them misses the cache.
		String redisKey = "KsTopManDetailHead_" + param.getUserId() + "_" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadVO) redisUtil.get(redisKey);
		}

		Map<String, Object> apiParam = new HashMap<>(3);
		apiParam.put("starType", param.getStarType());
		apiParam.put("starId", param.getStarId());
		apiParam.put("userID", param.getUserId());
		// Profile must be non-null for setCoreData. videoAnalysisConverter writes into the
		// VideoResponse already on the profile result.
		if (result == null) {
			result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_STAR_PROFILE, apiParam, KuaiShouTopManDetailHeadVO.class);
			KuaiShouTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CORE_DATA, apiParam, KuaiShouTopManDetailHeadVO.CoreData.class);
			result.setCoreData(coreData);
			// HEAD还合入了video作品星数据
			KuaiShouTopManDetailVideoAnalysisEntity videoAnalysis = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_ANALYSIS, apiParam, KuaiShouTopManDetailVideoAnalysisEntity.class);
			videoAnalysisConverter(videoAnalysis, result);
			redisUtil.set(redisKey, result, 14400);
		} else {
			// On a cache hit the cached value is returned at once. When checkCache reports the
			// spider cache is no longer current, the same method reruns in the background.
			boolean check = spiderApiUtil.checkCache(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_STAR_PROFILE, apiParam);
			if (!check) {
				// The background run sets clearCache to "1" on the shared param object, skips the
				// Redis read and overwrites the key.
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailHead(param);
				});
			}
		}
		//更新加入机会池和达人收藏状态
		AddedAndCollect addedAndCollect = new AddedAndCollect();
		// Flags are looked up for this one talent and the current login user. The first returned
		// row supplies them.
		addedAndCollect.setPlatform(param.getPlatform());
		addedAndCollect.setLoginUser(SysUtil.getLoginUser());
		addedAndCollect.setTopManIds(Collections.singletonList(param.getUserId()));
		//批量查询达人收藏信息
		List<AddedAndCollect> addedAndCollects = kuaiShouTopManInformationMapper.checkAddedAndCollect(addedAndCollect);
		if (addedAndCollects != null && addedAndCollects.size() > 0) {
			AddedAndCollect a = addedAndCollects.get(0);
			result.setIsAdded(a.getIsAdded());
			result.setIsCollection(a.getIsCollect());
		}
		return result;
	}

	/**
	 * 视频分析数据转换
	 */
	@Deprecated
	private void videoAnalysisConverter(KuaiShouTopManDetailVideoAnalysisEntity videoAnalysis, KuaiShouTopManDetailHeadVO result) {
		// Reads the entries keyed "30" from the photo-count and play-median maps. An empty map
		// gives zero. The result must already carry a VideoResponse.
		if (videoAnalysis == null || videoAnalysis.getStarWorkReport() == null) {
			return;
		}
		KuaiShouTopManDetailVideoAnalysisEntity.StarWorkReport starWorkReport = videoAnalysis.getStarWorkReport();
		KuaiShouTopManDetailHeadVO.VideoResponse videoResponse = result.getVideoResponse();
		videoResponse.setVideoCount(CollectionUtil.isNotEmpty(starWorkReport.getPphotoCntData()) ? BigDecimal.valueOf(starWorkReport.getPphotoCntData().get("30")) : BigDecimal.ZERO);
		videoResponse.setVideoPlayCntMedian(CollectionUtil.isNotEmpty(starWorkReport.getPplayMedianData()) ? BigDecimal.valueOf(starWorkReport.getPplayMedianData().get("30")) : BigDecimal.ZERO);
	}

	/**
	 * 获取星图达人主页头信息
	 */
	@Override
	public KuaiShouTopManDetailHeadVO getDetailHeadNew(KuaiShouTopManDetailDTO param) {
		// Header for the detail page keyed only by starId and starType. One profile call is
		// post-processed by detailHeadNewConverter before caching. As in getDetailHead, the flags
		// are looked up on every call.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_STAR_PROFILE;
		KuaiShouTopManDetailHeadVO result = null;
		String redisKey = "KsTopManDetailHeadNew_" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadVO) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("starId", param.getStarId());
		apiParam.put("starType", param.getStarType());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailHeadVO.class);
			detailHeadNewConverter(result);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailHeadNew(param);
				});
			}
		}
		//更新加入机会池和达人收藏状态
		AddedAndCollect addedAndCollect = new AddedAndCollect();
		addedAndCollect.setPlatform(param.getPlatform());
		addedAndCollect.setLoginUser(SysUtil.getLoginUser());
		addedAndCollect.setTopManIds(Collections.singletonList(param.getUserId()));
		//批量查询达人收藏信息
		List<AddedAndCollect> addedAndCollects = kuaiShouTopManInformationMapper.checkAddedAndCollect(addedAndCollect);
		if (addedAndCollects != null && addedAndCollects.size() > 0) {
			AddedAndCollect a = addedAndCollects.get(0);
			result.setIsAdded(a.getIsAdded());
			result.setIsCollection(a.getIsCollect());
		}
		return result;
	}

	/**
	 * 数据转换
	 */
	private void detailHeadNewConverter(KuaiShouTopManDetailHeadVO result) {
		// Adds a profile home URL built from profileId, a two-name tag string, and rescaled
		// prices. Without a profile dict nothing is changed.
		if (result == null || result.getStarProfileDict() == null) {
			return;
		}
		KuaiShouTopManDetailHeadVO.StarProfileDict profile = result.getStarProfileDict();
		profile.setHomeUrl(StrUtil.format("https://www.kuaishou.com/profile/{}", profile.getProfileId()));

		// Joins the first polaris tag name and the first content-form tag name with "、". Either
		// may be missing, which leaves one name or an empty string.
		List<String> starTagStrs = new ArrayList<>(2);
		KuaiShouTopManDetailHeadVO.PolarisTag polarisTag = profile.getPolarisTag();
		if (polarisTag != null) {
			starTagStrs.add(polarisTag.getFirstTagName());
		}
		List<KuaiShouTopManDetailHeadVO.ContentFormTag> contentFormTag = profile.getContentFormTag();
		if (CollectionUtil.isNotEmpty(contentFormTag)) {
			starTagStrs.add(contentFormTag.get(0).getFirstTagName());
		}
		profile.setStarTagStr(StringUtils.join(starTagStrs, "、"));

		// 报价除以1000
		List<KuaiShouTopManDetailHeadVO.PriceShow> priceShows = profile.getPriceShowInfo();
		// priceShowInfo must be non-null. Each price string is parsed as a Double and, when
		// positive, divided by 1000. "250000" becomes "250.0", and "0" stays zero but is rewritten
		// as "0.0".
		for (KuaiShouTopManDetailHeadVO.PriceShow show : priceShows) {
			String price = show.getPrice();
			Double dprice = Double.valueOf(price);
			//非0才需要除1000
			if (dprice > 0) {
				dprice = dprice / 1000.0;
			}
			show.setPrice(dprice + "");
		}
		profile.setPriceShowInfo(priceShows);
		// The same list is set on both the profile and the top-level result.
		result.setPriceShowInfo(priceShows);
	}

	/**
	 * 粉丝价值模块
	 */
	@Override
	public KuaiShouTopManDetailHeadVO getDetailHeadPower(KuaiShouTopManDetailDTO param) {
		// Power value and video stats for the header. On a miss it calls the power-info endpoint
		// by userId and the video-analysis endpoint by starId, and fills a fresh VO through the
		// two converters. The refresh check uses the power-info parameters.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_POWER_INFO;
		KuaiShouTopManDetailHeadVO result = null;
		String redisKey = "KsTopManDetailHeadPower_" + param.getUserId() + "_" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadVO) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("userId", param.getUserId());
		apiParam.put("starType", param.getStarType());
		if (result == null) {
			result = new KuaiShouTopManDetailHeadVO();
			KuaiShouTopManDetailHeadPowerEntity powerEntity = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailHeadPowerEntity.class);
			headPowerConverter(powerEntity, result);
			Map<String, Object> apiParam2 = new HashMap<>(2);
			apiParam2.put("starId", param.getStarId());
			apiParam2.put("starType", param.getStarType());
			KuaiShouTopManDetailVideoAnalysisEntity videoAnalysis = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_ANALYSIS, apiParam2, KuaiShouTopManDetailVideoAnalysisEntity.class);
			videoAnalysisConverterNew(videoAnalysis, result);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailHeadPower(param);
				});
			}
		}
		return result;
	}

	/**
	 * 数据转换
	 */
	private void headPowerConverter(KuaiShouTopManDetailHeadPowerEntity powerEntity, KuaiShouTopManDetailHeadVO result) {
		// Rounds the video star index power value to a whole number, HALF_UP, so 87.5 becomes 88.
		// A null power value becomes zero.
		KuaiShouTopManDetailHeadPowerEntity.StarIndexPowerModel starIndexPowerModel;
		KuaiShouTopManDetailHeadPowerEntity.VideoStarIndex videoStarIndex;
		// Each assignment in the condition runs only after the previous level was non-null. A null
		// at any level leaves baseData unset.
		if (powerEntity == null || (starIndexPowerModel = powerEntity.getStarIndexPowerModel()) == null || (videoStarIndex = starIndexPowerModel.getVideoStarIndex()) == null) {
			return;
		}
		KuaiShouTopManDetailHeadVO.BaseData baseData = new KuaiShouTopManDetailHeadVO.BaseData();
		baseData.setPowerValue(videoStarIndex.getPowerValue() != null ? videoStarIndex.getPowerValue().setScale(0, RoundingMode.HALF_UP) : BigDecimal.ZERO);
		result.setBaseData(baseData);
	}

	/**
	 * 数据转换
	 */
	private void videoAnalysisConverterNew(KuaiShouTopManDetailVideoAnalysisEntity videoAnalysis, KuaiShouTopManDetailHeadVO result) {
		// Reads the entries keyed "30" like the deprecated converter, but creates its own
		// VideoResponse instead of writing into an existing one.
		KuaiShouTopManDetailVideoAnalysisEntity.StarWorkReport starWorkReport;
		if (videoAnalysis == null || (starWorkReport = videoAnalysis.getStarWorkReport()) == null) {
			return;
		}
		KuaiShouTopManDetailHeadVO.VideoResponse videoResponse = new KuaiShouTopManDetailHeadVO.VideoResponse();
		videoResponse.setVideoCount(CollectionUtil.isNotEmpty(starWorkReport.getPphotoCntData()) ? BigDecimal.valueOf(starWorkReport.getPphotoCntData().get("30")) : BigDecimal.ZERO);
		videoResponse.setVideoPlayCntMedian(CollectionUtil.isNotEmpty(starWorkReport.getPplayMedianData()) ? BigDecimal.valueOf(starWorkReport.getPplayMedianData().get("30")) : BigDecimal.ZERO);
		result.setVideoResponse(videoResponse);
	}

	/**
	 * 作者基础信息模块
	 */
	@Override
	public KuaiShouTopManDetailHeadVO getDetailBase(KuaiShouTopManDetailDTO param) {
		// Author base text keyed by profileId. The spider's BaseData is wrapped in a new header VO
		// before caching.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_USER_TEXT;
		KuaiShouTopManDetailHeadVO result = null;
		String redisKey = "KsTopManDetailBase_" + param.getProfileId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadVO) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(1);
		apiParam.put("profileId", param.getProfileId());
		if (result == null) {
			result = new KuaiShouTopManDetailHeadVO();
			KuaiShouTopManDetailHeadVO.BaseData baseData = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailHeadVO.BaseData.class);
			result.setBaseData(baseData);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBase(param);
				});
			}
		}
		return result;
	}

	/**
	 * 作者核心数据模块
	 */
	@Override
	public KuaiShouTopManDetailHeadVO getDetailCore(KuaiShouTopManDetailDTO param) {
		// Core promotion data keyed by userId and starType. The request type is derived from
		// starType.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_PROMOTE_INFO;
		KuaiShouTopManDetailHeadVO result = null;
		String redisKey = "KsTopManDetailCore_" + param.getUserId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadVO) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(1);
		apiParam.put("userID", param.getUserId());
		// starType 1 sends type 2, and any other value sends type 1. starType must be non-null
		// because it is unboxed for the comparison.
		apiParam.put("type", param.getStarType() == 1 ? 2 : 1);
		if (result == null) {
			result = new KuaiShouTopManDetailHeadVO();
			KuaiShouTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailHeadVO.CoreData.class);
			result.setCoreData(coreData);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailCore(param);
				});
			}
		}
		return result;
	}

	/**
	 * 作者联系方式模块
	 */
	@Override
	public KuaiShouTopManDetailHeadContacrVO getDetailHeadContacr(KuaiShouTopManDetailDTO param) {
		// Contact info keyed only by userId. A cached result is therefore returned whatever phone
		// number is passed.
		KuaiShouTopManDetailHeadContacrVO result = null;
		String redisKey = "KsTopManDetailHeadContacr_" + param.getUserId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailHeadContacrVO) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		// The phone gets a "(+86)" prefix. The userId is sent under the starId parameter name.
		apiParam.put("advertiserPhone", "(+86)" + param.getContacrPhone());
		apiParam.put("starId", param.getUserId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CONTACR, apiParam, KuaiShouTopManDetailHeadContacrVO.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CONTACR, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailHeadContacr(param);
				});
			}
		}
		return result;
	}

	/**
	 * 基础信息
	 */
	@Override
	public KuaiShouTopManDetailBaseEntity getDetailBodyBase(KuaiShouTopManDetailDTO param) {
		// Base info merged with core data, both requested by userID, then adjusted by
		// getDetailBodyBaseTranslation before caching.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_BASE;
		KuaiShouTopManDetailBaseEntity result = null;
		String redisKey = "KsTopManDetailBodyBase_" + param.getUserId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailBaseEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(1);
		apiParam.put("userID", param.getUserId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailBaseEntity.class);
			KuaiShouTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CORE_DATA, apiParam, KuaiShouTopManDetailHeadVO.CoreData.class);
			getDetailBodyBaseTranslation(coreData, result);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyBase(param);
				});
			}
		}
		return result;
	}

	/**
	 * The commission rate is divided by 10 to 2 decimals, so 150 becomes 15.00. This happens
	 * before the core-data check and applies even when core data is missing. Hot-sale channels and
	 * brands are copied by property name into commerceCapacity, which must be non-null when either
	 * list has entries.
	 */
	private void getDetailBodyBaseTranslation(KuaiShouTopManDetailHeadVO.CoreData coreData, KuaiShouTopManDetailBaseEntity result) {
		KuaiShouTopManDetailBaseEntity.CommerceRequirement commerceRequirement = result.getCommerceRequirement();
		// 佣金比例除以10
		if (commerceRequirement != null && commerceRequirement.getInviteCommissionRate() != null) {
			commerceRequirement.setInviteCommissionRate(commerceRequirement.getInviteCommissionRate().divide(new BigDecimal(10), 2, RoundingMode.HALF_UP));
		}
		if (coreData == null) {
			return;
		}
		KuaiShouTopManDetailBaseEntity.CommerceCapacity commerceCapacity = result.getCommerceCapacity();
		List<KuaiShouTopManDetailHeadVO.HotSaleChannelInfo> hotSaleChannelList = coreData.getHotSaleChannelInfo();
		List<KuaiShouTopManDetailHeadVO.HotSaleBrandInfo> hotSaleBrandList = coreData.getHotSaleBrandInfo();
		if (CollectionUtil.isNotEmpty(hotSaleChannelList)) {
			List<KuaiShouTopManDetailBaseEntity.HotSaleChannelInfo> hotSaleChannelInfos = new ArrayList<>(hotSaleChannelList.size());
			hotSaleChannelList.forEach(h -> {
				KuaiShouTopManDetailBaseEntity.HotSaleChannelInfo hotSaleChannelInfo = new KuaiShouTopManDetailBaseEntity.HotSaleChannelInfo();
				BeanUtils.copyProperties(h, hotSaleChannelInfo);
				hotSaleChannelInfos.add(hotSaleChannelInfo);
			});
			commerceCapacity.setHotSaleChannelInfo(hotSaleChannelInfos);
		}
		if (CollectionUtil.isNotEmpty(hotSaleBrandList)) {
			List<KuaiShouTopManDetailBaseEntity.HotSaleBrandInfo> hotSaleBrandInfos = new ArrayList<>(hotSaleBrandList.size());
			hotSaleBrandList.forEach(h -> {
				KuaiShouTopManDetailBaseEntity.HotSaleBrandInfo hotSaleBrandInfo = new KuaiShouTopManDetailBaseEntity.HotSaleBrandInfo();
				BeanUtils.copyProperties(h, hotSaleBrandInfo);
				hotSaleBrandInfos.add(hotSaleBrandInfo);
			});
			commerceCapacity.setHotSaleBrandInfo(hotSaleBrandInfos);
		}
	}

	/**
	 * 直播数据
	 */
	@Override
	public KuaiShouTopManDetailLiveAnalysisEntity getDetailBodyLiveNew(KuaiShouTopManDetailDTO param) {
		// Live analysis keyed by userId and time range, requested with type 1. The sale-count
		// endpoint's promoted item count is copied into staticDataInfoView, which must then be
		// non-null.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_ANALYSIS;
		KuaiShouTopManDetailLiveAnalysisEntity result = null;
		String redisKey = "KsTopManDetailBodyLiveAnalysis_" + param.getUserId() + "_" + param.getTimeRangeType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailLiveAnalysisEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(3);
		apiParam.put("userID", param.getUserId());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		apiParam.put("type", 1);
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailLiveAnalysisEntity.class);
			KuaiShouTopManDetailLiveEntity tCount = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_SALE_COUNT, apiParam, KuaiShouTopManDetailLiveEntity.class);
			if (tCount != null) {
				KuaiShouTopManDetailLiveAnalysisEntity.StaticDataInfoView staticDataInfoView = result.getStaticDataInfoView();
				staticDataInfoView.setPromoteItemCount(tCount.getPromoteItemCount());
				result.setStaticDataInfoView(staticDataInfoView);
			}
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyLiveNew(param);
				});
			}
		}
		return result;
	}

	/**
	 * Live session list, not cached. The offset is (page - 1) × pageSize, so page 3 of size 20
	 * starts at 40.
	 */
	@Override
	public KuaiShouTopManDetailLiveEntity getDetailBodyLive(KuaiShouTopManDetailDTO param) {
		Map<String, Object> apiParam = new HashMap<>(9);
		// 请求参数
		apiParam.put("promoterId", param.getUserId());
		// Page and page size must be non-null, since both are unboxed for the arithmetic.
		apiParam.put("offset", (param.getPage() - 1) * param.getPageSize());
		apiParam.put("limit", param.getPageSize());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		apiParam.put("type", 1);
		apiParam.put("orderType", param.getOrderType() == null ? 0 : param.getOrderType());
		//售卖价格最小值(分)
		apiParam.put("minPrice", param.getMinPrice() == null ? 0 : param.getMinPrice().multiply(d100));
		//售卖价格最大值(分)
		apiParam.put("maxPrice", param.getMaxPrice() == null ? 10000000 : param.getMaxPrice().multiply(d100));
		// Prices go to the spider in fen, price × 100. The defaults are 0 and 10000000. Missing
		// channel ids are sent as an empty list.
		apiParam.put("channelIdList", param.getChannelIdList() == null ? Collections.EMPTY_LIST : param.getChannelIdList());
		KuaiShouTopManDetailLiveEntity result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_LIST, apiParam, KuaiShouTopManDetailLiveEntity.class);
		// Average price is converted back from fen to yuan as a whole number, HALF_UP, so 12345
		// becomes 123. resultList and each average price must be non-null.
		result.getResultList().forEach(a -> a.setPromoteAvgPrice(a.getPromoteAvgPrice().divide(d100, 0, RoundingMode.HALF_UP)));
		return result;
	}

	/**
	 * Goods for one live stream, paged by offset like getDetailBodyLive and not cached. The item
	 * count is derived afterwards from the sale range.
	 */
	@Override
	public KuaiShouTopManDetailLiveDataEntity getDetailBodyLiveData(KuaiShouTopManDetailDTO param) {
		Map<String, Object> apiParam = new HashMap<>(8);
		// 请求参数
		apiParam.put("orderType", param.getOrderType() == null ? 0 : param.getOrderType());
		apiParam.put("type", 1);
		// 作者id
		apiParam.put("promoterId", param.getUserId());
		// 直播流Id
		apiParam.put("liveStreamId", param.getLiveStreamId());
		// Same offset rule: (page - 1) × pageSize.
		apiParam.put("offset", (param.getPage() - 1) * param.getPageSize());
		apiParam.put("limit", param.getPageSize());
		apiParam.put("channelIdList", param.getChannelIdList() == null ? Collections.EMPTY_LIST : param.getChannelIdList());
		apiParam.put("brandIdList", param.getBrandIdList() == null ? Collections.EMPTY_LIST : param.getBrandIdList());
		KuaiShouTopManDetailLiveDataEntity result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_DATA, apiParam, KuaiShouTopManDetailLiveDataEntity.class);
		detailBodyLiveDataConverter(result);
		return result;
	}

	/**
	 * For each row whose itemSale ends in "万", estimates item count as the sale amount divided by
	 * item price. Rows without "万" keep no itemNum.
	 */
	private void detailBodyLiveDataConverter(KuaiShouTopManDetailLiveDataEntity result) {
		if (result == null || CollectionUtil.isEmpty(result.getResultList())) {
			return;
		}
		result.getResultList().forEach(h -> {
			String itemSale = h.getItemSale();
			// Skips blank sale strings and ones without "万".
			if (!StringUtils.isNotBlank(itemSale) || !itemSale.contains("万")) {
				return;
			}
			// Drops the last character and splits on "-". With "1-2万" and price 50 this gives
			// 10000/50 = 200 and 20000/50 = 400, so "200-400".
			String[] splits = itemSale.substring(0, itemSale.length() - 1).split("-");
			List<String> list = new ArrayList<>(2);
			for (String str : splits) {
				if ("0".equals(str) || h.getItemPrice().compareTo(BigDecimal.ZERO) == 0) {
					list.add(str);
				} else {
					// Parts must be whole numbers for Integer.valueOf. The × 10000 is int
					// arithmetic, so parts above 214748 exceed int range. A "0" part or a zero
					// price copies the part unchanged.
					BigDecimal divide = new BigDecimal(Integer.valueOf(str) * 10000).divide(h.getItemPrice(), 0, RoundingMode.HALF_UP);
					list.add(divide.toPlainString());
				}
			}
			h.setItemNum(StrUtil.join("-", list));
		});
	}

	/**
	 * 数据概览
	 */
	@Override
	public KuaiShouTopManDetailVideoAnalysisEntity getDetailBodyVideoNew(KuaiShouTopManDetailDTO param) {
		// Video overview keyed by starId and starType. The spider result is cached as returned.
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_ANALYSIS;
		KuaiShouTopManDetailVideoAnalysisEntity result = null;
		String redisKey = "KsTopManDetailBodyVideoAnalysis_" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailVideoAnalysisEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("starId", param.getStarId());
		apiParam.put("starType", param.getStarType());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailVideoAnalysisEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyVideoNew(param);
				});
			}
		}
		return result;
	}

	/**
	 * Video commerce info keyed by starId. Only a non-null spider result is converted and cached,
	 * so a null result is fetched again on the next call.
	 */
	@Override
	public KuaiShouTopManDetailVideoInfoEntity getDetailBodyVideoInfo(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_INFO;
		KuaiShouTopManDetailVideoInfoEntity result = null;
		String redisKey = "KsTopManDetailBodyVideoInfo_" + param.getStarId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailVideoInfoEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(1);
		apiParam.put("starId", param.getStarId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailVideoInfoEntity.class);
			if (result != null) {
				detailBodyVideoInfoConverter(result);
				redisUtil.set(redisKey, result, 14400);
			}
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyVideoInfo(param);
				});
			}

		}
		return result;
	}

	/**
	 * 近30天带货金额类字段除以1000
	 */
	private void detailBodyVideoInfoConverter(KuaiShouTopManDetailVideoInfoEntity result) {
		// A missing 30-day commerce block is replaced with an empty one. GMV, average unit price
		// and GPM are divided by 1000 to 2 decimals, so 1234567 becomes 1234.57. Null values
		// become zero.
		KuaiShouTopManDetailVideoInfoEntity.StarCommerceInfo info = result.getStarCommerceInfo30();
		if (info == null) {
			result.setStarCommerceInfo30(new KuaiShouTopManDetailVideoInfoEntity.StarCommerceInfo());
			return;
		}
		info.setVideoGmv(info.getVideoGmv() != null ? info.getVideoGmv().divide(d1000, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
		info.setVideoAvgUnitPrice(info.getVideoAvgUnitPrice() != null ? info.getVideoAvgUnitPrice().divide(d1000, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
		info.setVideoGpm(info.getVideoGpm() != null ? info.getVideoGpm().divide(d1000, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
		result.setStarCommerceInfo30(info);
	}

	/**
	 * Video works keyed by starId and cached as returned.
	 */
	@Override
	public KuaiShouTopManDetailVideoEntity getDetailBodyVideo(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO;
		KuaiShouTopManDetailVideoEntity result = null;
		String redisKey = "KsTopManDetailBodyVideo_" + param.getStarId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailVideoEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(1);
		apiParam.put("starId", param.getStarId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailVideoEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyVideo(param);
				});
			}
		}
		return result;
	}

	/**
	 * Video list per page. The key covers userId, order type, page and time range, so each page
	 * and sort is cached separately.
	 */
	@Override
	public KuaiShouTopManDetailVideoListEntity getDetailBodyVideoList(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_LIST;
		KuaiShouTopManDetailVideoListEntity result = null;
		String redisKey = "KsTopManDetailBodyVideoList_" + param.getUserId() + "_" + param.getOrderType() + "_" + param.getPage() + "_" + param.getTimeRangeType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailVideoListEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(4);
		apiParam.put("userID", param.getUserId());
		apiParam.put("orderType", param.getOrderType());
		apiParam.put("page", param.getPage());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailVideoListEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyVideoList(param);
				});
			}
		}
		return result;
	}

	/**
	 * Fan portrait keyed by userId, starId and starType. It is formatted, then merged with growth
	 * and trend data from the profile endpoint before caching.
	 */
	@Override
	public KuaiShouTopManDetailFansEntity getDetailBodyFans(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_FANS;
		KuaiShouTopManDetailFansEntity result = null;
		String redisKey = "KsTopManDetailBodyFans_" + param.getUserId() + "_" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailFansEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(3);
		// A null starType is sent as 1. The Redis key still uses the raw value, which prints as
		// "null".
		apiParam.put("starType", param.getStarType() != null ? param.getStarType() : 1);
		apiParam.put("starId", param.getStarId());
		apiParam.put("userID", param.getUserId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailFansEntity.class);

			// Percentages are formatted before the merge. The profile call reuses the same request
			// map.
			formatFansAnalysisData(result);

			KuaiShouTopManDetailHeadVO fansDataOther = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_STAR_PROFILE, apiParam, KuaiShouTopManDetailHeadVO.class);
			fansTrendTranslation(fansDataOther, result);

			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyFans(param);
				});
			}
		}
		return result;
	}

	/**
	 * 处理模块【人群画像】中的一些字段
	 *
	 * @param result
	 */
	private void formatFansAnalysisData(KuaiShouTopManDetailFansEntity result) {
		// Turns each fan distribution into percentages and records its largest entry. The lists
		// must be non-null. City tier codes become Chinese tier names, and an unknown code becomes
		// null.
		if (result == null) {
			return;
		}
		Map<String, String> cityLine = new HashMap<>(6);
		cityLine.put("firstline", "一线");
		cityLine.put("newfirstline", "新一线");
		cityLine.put("secondline", "二线");
		cityLine.put("thirdline", "三线");
		cityLine.put("fourthline", "四线");
		cityLine.put("fifthline", "五线");
		// 各项占比转为百分数，并记录占比最高的一项
		BigDecimal check = new BigDecimal(0);
		// Each value is multiplied by 100 to 2 decimals, so 0.3, 0.5, 0.2 become 30.00, 50.00,
		// 20.00 and the optimum is the 50.00 entry. The comparison uses the raw value, and ties
		// keep the first entry.
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getCityPercentage()) {
			viewData.setLabel(cityLine.get(viewData.getLabel()));
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			// check starts at zero and only a strictly larger value replaces it, so a list of all
			// zeros leaves the optimum unset.
			if (check.compareTo(value) < 0) {
				check = value;
				result.setCityPercentageOptimum(viewData);
			}
		}

		BigDecimal check1 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getSexPercentage()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check1.compareTo(value) < 0) {
				check1 = value;
				result.setSexPercentageOptimum(viewData);
			}
		}

		BigDecimal check2 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getAgePercentage()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check2.compareTo(value) < 0) {
				check2 = value;
				result.setAgePercentageOptimum(viewData);
			}
		}

		BigDecimal check3 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getMobileBrandPercentage()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check3.compareTo(value) < 0) {
				check3 = value;
				result.setMobileBrandPercentageOptimum(viewData);
			}
		}

		BigDecimal check4 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getMobilePricePercentage()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check4.compareTo(value) < 0) {
				check4 = value;
				result.setMobilePricePercentageOptimum(viewData);
			}
		}

		BigDecimal check5 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getAreaTopWithRadio()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check5.compareTo(value) < 0) {
				check5 = value;
				result.setAreaTopWithRadioOptimum(viewData);
			}
		}

		BigDecimal check6 = new BigDecimal(0);
		for (KuaiShouTopManDetailFansEntity.ViewData viewData : result.getAreaTopWithPermeation()) {
			BigDecimal value = viewData.getValue();
			viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
			if (check6.compareTo(value) < 0) {
				check6 = value;
				result.setAreaTopWithPermeationOptimum(viewData);
			}
		}
	}

	/**
	 * 合并粉丝数据及近90天粉丝趋势
	 *
	 * @param fansDataOther
	 * @param result
	 */
	private void fansTrendTranslation(KuaiShouTopManDetailHeadVO fansDataOther, KuaiShouTopManDetailFansEntity result) {
		// Copies growth rates, interest, city detail and active-fan data from the profile
		// response. Only the trend series keyed "90" is copied, field by field into fan ViewData.
		// getStarProfileDict must be non-null.
		if (fansDataOther == null) {
			return;
		}
		if (fansDataOther.getFansData() != null) {
			KuaiShouTopManDetailHeadVO.FansData fansData = fansDataOther.getFansData();
			result.setFansIncreaseRateIn30(fansData.getFansIncreaseRateIn30());
			result.setFansIncreaseRateIn90(fansData.getFansIncreaseRateIn90());
			result.setFansInterestPercentage(fansData.getFansInterestPercentage());
			result.setCityDetailPercentage(fansData.getCityDetailPercentage());
			result.setStarActiveFansRateDtoList(fansData.getStarActiveFansRateDtoList());
		}
		Map<String, List<KuaiShouTopManDetailHeadVO.ViewData>> trendDataMap = fansDataOther.getStarProfileDict().getTrendData();
		Map<String, List<KuaiShouTopManDetailHeadVO.ViewData>> trendDiffDataMap = fansDataOther.getStarProfileDict().getTrendDiffData();
		String day = "90";
		if (trendDataMap != null) {
			// Scanning the key set for "90" has the same effect as looking up that one key.
			for (String key : trendDataMap.keySet()) {
				if (!day.equals(key)) {
					continue;
				}
				List<KuaiShouTopManDetailHeadVO.ViewData> trendDatas = trendDataMap.get(key);
				if (CollectionUtil.isNotEmpty(trendDatas)) {
					List<KuaiShouTopManDetailFansEntity.ViewData> trend = new ArrayList<>(trendDatas.size());
					trendDatas.forEach(h -> {
						KuaiShouTopManDetailFansEntity.ViewData data = new KuaiShouTopManDetailFansEntity.ViewData();
						BeanUtils.copyProperties(h, data);
						trend.add(data);
					});
					result.setTrend(trend);
				}
			}
		}
		if (trendDiffDataMap != null) {
			for (String key : trendDiffDataMap.keySet()) {
				if (!day.equals(key)) {
					continue;
				}
				List<KuaiShouTopManDetailHeadVO.ViewData> trendDiffDatas = trendDiffDataMap.get(key);
				if (CollectionUtil.isNotEmpty(trendDiffDatas)) {
					List<KuaiShouTopManDetailFansEntity.ViewData> trendDiff = new ArrayList<>(trendDiffDatas.size());
					trendDiffDatas.forEach(h -> {
						KuaiShouTopManDetailFansEntity.ViewData data = new KuaiShouTopManDetailFansEntity.ViewData();
						BeanUtils.copyProperties(h, data);
						trendDiff.add(data);
					});
					result.setTrendDiff(trendDiff);
				}
			}
		}
	}

	/**
	 * Goods channel list. Its Redis key has no talent or user part, so all callers share one
	 * cached list.
	 */
	@Override
	public KuaiShouTopManDetailGoodsEntity getDetailBodyGoodsCategory(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_CHANNEL_LIST;
		KuaiShouTopManDetailGoodsEntity result = null;
		String redisKey = "KsTopManDetailBodyGoodsCategory_";
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailGoodsEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(0);
		if (result == null) {
			// Fetched with GET and an empty parameter map, then the home-page channel is removed
			// before caching.
			result = spiderApiUtil.getForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailGoodsEntity.class);
			channelListConverter(result);
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyGoodsCategory(param);
				});
			}
		}
		return result;
	}

	/**
	 * 将【"首页"】过滤掉
	 *
	 * @param result
	 */
	private void channelListConverter(KuaiShouTopManDetailGoodsEntity result) {
		// A null result or an empty channel list is left unchanged.
		if (result == null || CollectionUtil.isEmpty(result.getChannelList())) {
			return;
		}
		// Drops channels named "首页" (home page) and replaces the list with a new one.
		result.setChannelList(result.getChannelList().stream().filter(h -> !"首页".equals(h.getChannelName())).collect(Collectors.toList()));
	}

	/**
	 * Goods overview keyed by userId and time range, cached as returned.
	 */
	@Override
	public KuaiShouTopManDetailGoodsEntity getDetailBodyGoods(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_GOODS;
		KuaiShouTopManDetailGoodsEntity result = null;
		String redisKey = "KsTopManDetailBodyGoods_" + param.getUserId() + "_" + param.getTimeRangeType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailGoodsEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("userID", param.getUserId());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailGoodsEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyGoods(param);
				});
			}
		}
		return result;
	}

	/**
	 * Goods item list. Pagination and the id lists are part of the key through their string form,
	 * for example "[1, 2]". Channel and brand names are sent to the spider but not keyed.
	 */
	@Override
	public KuaiShouTopManDetailGoodsItemEntity getDetailBodyGoodsItem(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_GOODS_ITEM;
		KuaiShouTopManDetailGoodsItemEntity result = null;
		// A null id list appears in the key as "null".
		String redisKey = "KsTopManDetailBodyGoodsItem_" + param.getUserId() + "_" + param.getTimeRangeType() + "_" + param.getPage() + "_" + param.getPageSize() + "_" + param.getChannelIdList() + "_" + param.getBrandIdList();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailGoodsItemEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(8);
		apiParam.put("promoterId", param.getUserId());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		apiParam.put("pageNum", param.getPage());
		apiParam.put("pageSize", param.getPageSize());
		apiParam.put("channelIdList", param.getChannelIdList());
		apiParam.put("channelNameList", param.getChannelNameList());
		apiParam.put("brandIdList", param.getBrandIdList());
		apiParam.put("brandNameList", param.getBrandNameList());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailGoodsItemEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean include = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!include) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyGoodsItem(param);
				});
			}
		}
		return result;
	}

	/**
	 * Goods store list, cached per userId, time range, page, page size and channel id list.
	 */
	@Override
	public KuaiShouTopManDetailGoodsStoreEntity getDetailBodyGoodsStore(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_GOODS_STORE;
		KuaiShouTopManDetailGoodsStoreEntity result = null;
		String redisKey = "KsTopManDetailBodyGoodsStore_" + param.getUserId() + "_" + param.getTimeRangeType() + "_" + param.getPage() + "_" + param.getPageSize() + "_" + param.getChannelIdList();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailGoodsStoreEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(6);
		apiParam.put("promoterId", param.getUserId());
		apiParam.put("timeRangeType", param.getTimeRangeType());
		apiParam.put("pageNum", param.getPage());
		apiParam.put("pageSize", param.getPageSize());
		apiParam.put("channelIdList", param.getChannelIdList());
		apiParam.put("channelNameList", param.getChannelNameList());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailGoodsStoreEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			if (!spiderApiUtil.checkCache(spiderMethodType, apiParam)) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailBodyGoodsStore(param);
				});
			}
		}
		return result;
	}

	/**
	 * 获取列表请求参数
	 *
	 * @param topManDto
	 * @return java.util.Map
	 * @description 获取列表请求参数
	 */
	@Override
	public Map<?, ?> apiGetList(SimplePostRequestParam<KuaiShouTopManDTO> topManDto) throws Exception {
		// Converts the list request into the spider's parameter map. A VO is filled and serialised
		// with fastjson, which leaves null fields out, so unset filters are not sent.
		String column = topManDto.getColumn();
		String order = topManDto.getOrder();
		KuaiShouTopManDTO filterInfo = topManDto.getFilterInfo();
		// With no order the "default" tag 3 is used whatever the column. Otherwise the column is
		// looked up in orderTag, and an unknown column throws.
		Integer orderTabId = orderTag.get(order == null ? "default" : column);
		if (orderTabId == null) {
			throw new RuntimeException(I18nUtil.translate("", "该字段无法排序"));
		}
		KuaiShouSpiderApiIndexListVO kuaiShouSpiderApiIndexListVo = new KuaiShouSpiderApiIndexListVO(topManDto.getPageNo().intValue(), topManDto.getPageSize().intValue());

		String keyWord = topManDto.getKeyWord();
		if (keyWord != null && !"".equals(keyWord)) {
			kuaiShouSpiderApiIndexListVo.setUserName(keyWord);
		}
		kuaiShouSpiderApiIndexListVo.setStarOrderTag(orderTabId);
		// Tag 3 sends no direction. Other tags send 2 for "desc" and 1 for anything else.
		if (!orderTabId.equals(3)) {
			kuaiShouSpiderApiIndexListVo.setStarOrderType("desc".equals(order) ? 2 : 1);
		}
		// taskType must be an integer string.
		kuaiShouSpiderApiIndexListVo.setTaskType(Integer.parseInt(filterInfo.getTaskType()));
		KuaiShouTopManDTO.ScreenItem screenItem = filterInfo.getScreenItem();
		if (screenItem != null) {
			// 内容分类
			List<KuaiShouTopManDTO.ScreenItemField> contentType = screenItem.getContentType();
			kuaiShouSpiderApiIndexListVo.setContentTagIdList(handleTagList(contentType, "内容分类"));
			//所属行业
			List<KuaiShouTopManDTO.ScreenItemField> industry = screenItem.getIndustry();
			kuaiShouSpiderApiIndexListVo.setIndustryTagIdList(handleTagList(industry, "所属行业"));
			//内容形式
			List<KuaiShouTopManDTO.ScreenItemField> contentForm = screenItem.getContentForm();
			kuaiShouSpiderApiIndexListVo.setContentFormTagId(handleStringList(contentForm));
			//明星推荐
			List<KuaiShouTopManDTO.ScreenItemField> starRecommendation = screenItem.getStarRecommendation();

			// A null list from handleStringList leaves starTagIds null, so it is not sent.
			List<String> stringStartTag = handleStringList(starRecommendation);
			List<String> intStartTag = null;
			// 明星推荐id转为整数形式的字符串
			if (stringStartTag != null) {
				intStartTag = new ArrayList<>();
				for (String str : stringStartTag) {
					// Ids may arrive as decimal strings. "12.0" goes through Double and intValue
					// to "12".
					intStartTag.add(Double.valueOf(str).intValue() + "");
				}
			}
			kuaiShouSpiderApiIndexListVo.setStarTagIds(intStartTag);
			//达人信息
			List<KuaiShouTopManDTO.ScreenItemField> talentInfos = screenItem.getTalentInfo();
			initScreenItemField(talentInfos, kuaiShouSpiderApiIndexListVo);
			//达人指数
			List<KuaiShouTopManDTO.ScreenItemField> talentIndex = screenItem.getTalentIndex();
			initScreenItemField(talentIndex, kuaiShouSpiderApiIndexListVo);
			//粉丝信息
			List<KuaiShouTopManDTO.ScreenItemField> fanInfo = screenItem.getFanInfo();
			initScreenItemField(fanInfo, kuaiShouSpiderApiIndexListVo);
			//内容效果
			List<KuaiShouTopManDTO.ScreenItemField> contentPerformance = screenItem.getContentPerformance();
			initScreenItemField(contentPerformance, kuaiShouSpiderApiIndexListVo);
			//带货效果
			List<KuaiShouTopManDTO.ScreenItemField> goodsPerformance = screenItem.getGoodsPerformance();
			initScreenItemField(goodsPerformance, kuaiShouSpiderApiIndexListVo);
		}
		// JSON round-trip turns the VO into a Map whose keys are the VO's serialised property
		// names.
		String json = JSON.toJSONString(kuaiShouSpiderApiIndexListVo);
		return JSON.parseObject(json, Map.class);
	}

	/**
	 * Builds tag objects with sub-ids for content type and industry. An empty selection gives null
	 * so the field is omitted. The name argument is not used in the mapping.
	 */
	private List<KuaiShouSpiderApiIndexListVO.Tag> handleTagList(List<KuaiShouTopManDTO.ScreenItemField> screenItemFields, String name) {
		if (screenItemFields == null || screenItemFields.size() == 0) {
			return null;
		}
		// Items without a starTagId are dropped.
		return screenItemFields.stream().filter(a -> a.getStarTagId() != null).map(a -> {
			KuaiShouSpiderApiIndexListVO.Tag tag = new KuaiShouSpiderApiIndexListVO.Tag();
			tag.setId(a.getStarTagId());
			List<String> subCategory = new ArrayList<>();
			String value = a.getValue();
			// A null or "true" value means no sub-categories. Otherwise the value is a JSON array
			// of objects, and '[{"starTagId":5}]' gives subIds ["5"].
			if (value != null && !"true".equals(value)) {
				List<Map> subCates = JSON.parseArray(value, Map.class);
				if (subCates != null && subCates.size() > 0) {
					for (Map subCate : subCates) {
						subCategory.add(subCate.get("starTagId") + "");
					}
				}
			}
			tag.setSubIds(subCategory);
			return tag;
		}).collect(Collectors.toList());
	}

	/**
	 * 获取List<String>
	 *
	 * @param screenItemFields
	 * @return java.util.List<java.lang.String>
	 * @description 获取List<String>
	 */
	private List<String> handleStringList(List<KuaiShouTopManDTO.ScreenItemField> screenItemFields) {
		// Returns each selected starTagId, or null for an empty selection so the field stays unset
		// in the VO.
		if (screenItemFields != null && screenItemFields.size() > 0) {
			return screenItemFields.stream().map(KuaiShouTopManDTO.ScreenItemField::getStarTagId).collect(Collectors.toList());
		}
		return null;
	}

	/**
	 * init ScreenItemField
	 *
	 * @param screenItemFields         screenItemFields
	 * @param kuaiShouSpiderApiIndexListVo kuaiShouSpiderApiIndexListVo
	 * @description init ScreenItemField
	 */
	private void initScreenItemField(List<KuaiShouTopManDTO.ScreenItemField> screenItemFields, KuaiShouSpiderApiIndexListVO kuaiShouSpiderApiIndexListVo) throws Exception {
		// Routes each filter to a VO field by its title. An unknown title throws, so a new filter
		// needs a case here that matches the label built in getCategoryData exactly.
		if (screenItemFields == null || screenItemFields.size() == 0) {
			return;
		}
		for (KuaiShouTopManDTO.ScreenItemField screenItemField : screenItemFields) {
			String value = screenItemField.getValue();
			switch (screenItemField.getTitle()) {
				case "粉丝数量":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setFansMinNum, kuaiShouSpiderApiIndexListVo::setFansMaxNum);
					break;
				case "达人报价":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setStarMinPrice, kuaiShouSpiderApiIndexListVo::setStarMaxPrice);
					break;
				case "达人性别":
					kuaiShouSpiderApiIndexListVo.setGender(value);
					break;
				case "达人地域":
					// The value is the JSON pair [provinceCode, cityCode]. Both must parse as
					// integers.
					List<String> strings = JSON.parseArray(value, String.class);
					kuaiShouSpiderApiIndexListVo.setProvinceCode(Integer.parseInt(strings.get(0)));
					kuaiShouSpiderApiIndexListVo.setCityCode(Integer.parseInt(strings.get(1)));
					break;
				case "达人人设":
					// Persona values are a JSON array added to any tags already set, so several
					// persona items accumulate.
					List<String> stringValues = JSON.parseArray(value, String.class);
					List<String> ide = kuaiShouSpiderApiIndexListVo.getIdentifyTags();
					if (ide == null) {
						ide = new ArrayList<>();
					}
					ide.addAll(stringValues);
					kuaiShouSpiderApiIndexListVo.setIdentifyTags(ide);
					break;
				case "出镜风格":
					List<String> sty = kuaiShouSpiderApiIndexListVo.getStyleDetailTags();
					if (sty == null) {
						sty = new ArrayList<>();
					}
					// Presentation style appends the raw value string.
					sty.add(value);
					kuaiShouSpiderApiIndexListVo.setStyleDetailTags(sty);
					break;
				// The index filters use Scope objects parsed from "min-max" strings such as "60-".
				case "综合指数":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setStarIndex);
					break;
				case "涨粉指数":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setAddFansIndex);
					break;
				case "创作指数":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setCreateIndex);
					break;
				case "性价比":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setPerformancePriceIndex);
					break;
				case "商业活跃度":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setBizActIndex);
					break;
				case "合作指数":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setCoopIndex);
					break;
				// Fan age and city line become one-element Ratio lists. Fan gender and device
				// become a single Ratio.
				case "粉丝年龄":
					handleRatioList(value, kuaiShouSpiderApiIndexListVo::setFansAgeList);
					break;
				case "粉丝性别":
					handleRatio(value, kuaiShouSpiderApiIndexListVo::setFansGender);
					break;
				case "粉丝城市线":
					handleRatioList(value, kuaiShouSpiderApiIndexListVo::setFansCityList);
					break;
				case "粉丝设备":
					handleRatio(value, kuaiShouSpiderApiIndexListVo::setFansMobile);
					break;
				case "预期CPM":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setExpectCpmMinNum, kuaiShouSpiderApiIndexListVo::setExpectCpmMaxNum);
					break;
				case "CPE":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setExpectedCpe);
					break;
				case "预期播放量":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setPhotoExpectPlayMinNum, kuaiShouSpiderApiIndexListVo::setPhotoExpectPlayMaxNum);
					break;
				case "预期观看人数":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setLiveAvgPeopleMinNum, kuaiShouSpiderApiIndexListVo::setLiveAvgPeopleMaxNum);
					break;
				case "最高在线人数":
					handleMinMax(value, kuaiShouSpiderApiIndexListVo::setLiveMaxViewerMinNum, kuaiShouSpiderApiIndexListVo::setLiveMaxViewerMaxNum);
					break;
				case "互动率":
					handleScopePercentage(value, kuaiShouSpiderApiIndexListVo::setPhotoInteractionRate);
					break;
				case "完播率":
					handleScopePercentage(value, kuaiShouSpiderApiIndexListVo::setPhotoCompletePlayRate);
					break;
				case "带货视频新发布数":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoCnt);
					break;
				case "带货视频销售订单量":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoOrderCnt);
					break;
				case "带货视频销售金额":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoGmv);
					break;
				case "带货视频均单价":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoAvgUnitPrice);
					break;
				case "带货视频商品曝光量":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoItemImpressionCnt);
					break;
				case "带货视频商品访问量":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoItemVisitCnt);
					break;
				case "带货视频商品访问-支付转化率":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoCvr);
					break;
				case "GPM":
					handleScope(value, kuaiShouSpiderApiIndexListVo::setVideoGpm);
					break;
				// Any title not listed above stops the whole conversion.
				default:
					throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
			}
		}
	}

	/**
	 * Always passes a Scope to the setter. A null or unparseable-to-nothing value such as "-"
	 * still sets a Scope with both bounds null.
	 */
	private void handleScope(String value, VoidFunc1<KuaiShouSpiderApiIndexListVO.Scope> field) throws Exception {
		KuaiShouSpiderApiIndexListVO.Scope scope = new KuaiShouSpiderApiIndexListVO.Scope();
		handleMinMax(value, scope::setMin, scope::setMax);
		field.call(scope);
	}

	/**
	 * Callback form of the "min-max" parser. Each side is optional: "100-500" sets both, "100-"
	 * sets min, "-500" sets only max, and "-" sets nothing.
	 */
	private void handleMinMax(String value, VoidFunc1<BigDecimal> minField, VoidFunc1<BigDecimal> maxField) throws Exception {
		if (value == null) {
			return;
		}
		// Java's split drops trailing empty strings, so an open upper bound produces a single
		// part.
		String[] split = value.split("-");
		switch (split.length) {
			case 0:
				break;
			case 1:
				// 只有一边设置了，根据正负判断大于或小于
				if (value.startsWith("-")) {
					maxField.call(new BigDecimal(split[0]));
				} else {
					minField.call(new BigDecimal(split[0]));
				}
				break;
			// A blank left side skips min and a blank right side skips max.
			case 2:
				String min = split[0];
				if (min != null && !"".equals(min)) {
					minField.call(new BigDecimal(split[0]));
				}
				String max = split[1];
				if (max != null && !"".equals(max)) {
					maxField.call(new BigDecimal(split[1]));
				}
				break;
			default:
				throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
		}
	}

	/**
	 * Like handleScope, but bounds are parsed as percentages.
	 */
	private void handleScopePercentage(String value, VoidFunc1<KuaiShouSpiderApiIndexListVO.Scope> field) throws Exception {
		KuaiShouSpiderApiIndexListVO.Scope scope = new KuaiShouSpiderApiIndexListVO.Scope();
		handleMinMaxPercentage(value, scope::setMin, scope::setMax);
		field.call(scope);
	}

	/**
	 * 百分比分值转换
	 *
	 * @param value value
	 * @param minField minField
	 * @param maxField maxField
	 * @return void
	 * @description 百分比分值转换
	 */
	private void handleMinMaxPercentage(String value, VoidFunc1<BigDecimal> minField, VoidFunc1<BigDecimal> maxField) throws Exception {
		// Converts percent inputs to fractions. In the two-part case each side is divided by 100
		// to 2 decimals, so "5-20" gives min 0.05 and max 0.20.
		if (value == null) {
			return;
		}
		String[] split = value.split("-");
		switch (split.length) {
			case 0:
				break;
			case 1:
				// 只有一边设置了，根据正负判断大于或小于
				if (value.startsWith("-")) {
					maxField.call(new BigDecimal(split[0]));
				} else {
					minField.call(new BigDecimal(split[0]));
				}
				break;
			// HALF_UP at scale 2 means "0.5-1" becomes 0.01 and 0.01.
			case 2:
				String min = split[0];
				if (min != null && !"".equals(min)) {
					BigDecimal minPercentage = new BigDecimal(split[0]).divide(d100, 2, RoundingMode.HALF_UP);
					minField.call(minPercentage);
				}
				String max = split[1];
				if (max != null && !"".equals(max)) {
					BigDecimal maxPercentage = new BigDecimal(split[1]).divide(d100, 2, RoundingMode.HALF_UP);
					maxField.call(maxPercentage);
				}
				break;
			default:
				throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
		}
	}

	/**
	 * An empty or null value sets nothing. Otherwise a Ratio is built from the raw string.
	 */
	private void handleRatio(String value, VoidFunc1<KuaiShouSpiderApiIndexListVO.Ratio> field) throws Exception {
		if (value == null || "".equals(value)) {
			return;
		}
		field.call(new KuaiShouSpiderApiIndexListVO.Ratio(value));
	}

	/**
	 * Wraps one Ratio in an immutable single-element list.
	 */
	private void handleRatioList(String value, VoidFunc1<List<KuaiShouSpiderApiIndexListVO.Ratio>> field) throws Exception {
		if (value == null || "".equals(value)) {
			return;
		}
		field.call(Collections.singletonList(new KuaiShouSpiderApiIndexListVO.Ratio(value)));
	}

	@Override
	public String formatRegion(Integer provinceCode, Integer cityCode) {
		HashMap<String, String> param = new HashMap<>(2);
		param.put("name", "达人信息");
		param.put("sec_name", "达人地域");
		// The tree is read by province code as a string, so provinceCode 11 is looked up as "11".
		Map<String, KsRegionEntity> region = cacheMongo(MongoCollectionType.TB_KS_CATEGORY, KsRegionEntity.class, param);
		if (CollectionUtil.isEmpty(region) || region.get(String.valueOf(provinceCode)) == null) {
			return null;
		}
		KsRegionEntity province = region.get(String.valueOf(provinceCode));
		List<KsRegionEntity.KsCityEntity> cityList = province.getCitys();
		String regionString = province.getProvinceName();
		// City codes are compared as strings. A null cityCode becomes "null", matches nothing, and
		// leaves only the province name.
		for (KsRegionEntity.KsCityEntity city : cityList) {
			if (city.getCityCode().equals(String.valueOf(cityCode))) {
				regionString += "-" + city.getCityName();
				break;
			}
		}
		return regionString;
	}

	/**
	 * Caches a Mongo lookup in Redis for the collection type's cache time. A null bean class or a
	 * collection type without a key prefix returns null.
	 */
	private <T extends MongoEntityService> Map<String, T> cacheMongo(MongoCollectionType collectionType, Class<T> beanClass, Map<String, String> param) {
		if (beanClass == null || collectionType.getRedisKeyPre() == null) {
			return null;
		}
		// The key is the prefix plus "_" and each parameter value, in the HashMap's iteration
		// order.
		StringBuilder redisKey = new StringBuilder(collectionType.getRedisKeyPre());
		for (String value : param.values()) {
			redisKey.append("_").append(value);
		}
		Map<String, T> result = (Map<String, T>) redisUtil.get(redisKey.toString());
		// Whatever handleMongo returns is cached, including an empty map.
		if (result == null) {
			result = mongoHandleService.handleMongo(collectionType, param, beanClass);
			redisUtil.set(redisKey.toString(), result, collectionType.getCacheTime());
		}
		return result;
	}

	/**
	 * Both the request and the result rows of checkAddedAndCollect. The request fills loginUser,
	 * platform, topManIds and company, and each result row carries topManId, isAdded and isCollect
	 * as strings.
	 */
	@Data
	public static class AddedAndCollect {
		private LoginUser loginUser;
		private String platform;
		private Collection<String> topManIds;
		private String topManId;
		private String company;
		private String isAdded;
		private String isCollect;
	}

	/**
	 * Video play stats keyed by starId and starType. The key prefix has no separator before the
	 * star id.
	 */
	@Override
	public KuaiShouTopManDetailVideoPlayEntity getDetailVideoPlay(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_PLAY;
		KuaiShouTopManDetailVideoPlayEntity result = null;
		String redisKey = "getDetailVideoPlay" + param.getStarId() + "_" + param.getStarType();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailVideoPlayEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("starId", param.getStarId());
		apiParam.put("starType", param.getStarType());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailVideoPlayEntity.class);
			redisUtil.set(redisKey, result, 14400);
		} else {
			boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
			if (!check) {
				SpiderApiUtil.taskExecutor.execute(() -> {
					param.setClearCache("1");
					getDetailVideoPlay(param);
				});
			}
		}
		return result;
	}

	/**
	 * Fan profile keyed by userId. It is fetched and cached on a miss, and a cached value is
	 * returned without the background refresh check the other sections run.
	 */
	@Override
	public KuaiShouTopManDetailFansProfileEntity getDetailFansProfile(KuaiShouTopManDetailDTO param) {
		SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_FANS_PROFILE;
		KuaiShouTopManDetailFansProfileEntity result = null;
		String redisKey = "getDetailFansProfile" + param.getUserId();
		if (!"1".equals(param.getClearCache())) {
			result = (KuaiShouTopManDetailFansProfileEntity) redisUtil.get(redisKey);
		}
		Map<String, Object> apiParam = new HashMap<>(2);
		apiParam.put("userID", param.getUserId());
		if (result == null) {
			result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KuaiShouTopManDetailFansProfileEntity.class);
			redisUtil.set(redisKey, result, 14400);
		}
		return result;
	}
}

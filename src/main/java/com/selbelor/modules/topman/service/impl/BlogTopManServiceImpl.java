package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.entity.BlogTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManMicroAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManTopDetailsEntity;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.utils.HttpRequestUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.BlogTopManCollectDTO;
import com.selbelor.modules.topman.entity.BlogTopManEntity;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.mapper.BlogTopManMapper;
import com.selbelor.modules.topman.service.BlogTopManService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.vo.BlogRequestParamVO;
import com.selbelor.modules.topman.vo.BlogTopManInformationVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 微博博主服务实现
 */
@Service
public class BlogTopManServiceImpl implements BlogTopManService {

    private static final Logger log = LoggerFactory.getLogger(BlogTopManServiceImpl.class);

    private static final String COLON = ":";

    private static final String BLOG = "blog";

    private static final int SMS_VERIFY_CODE_LENGTH = 6;

    @Autowired
    private SpiderBaseProperties spiderBaseProperties;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private BlogTopManMapper baseMapper;
    @Autowired
    private TopManCollectService topManCollectService;
    @Resource
    private MongoTemplate mongoTemplate;
	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * 获取下拉框选项
     * @param type
     * @return Object
     */
    @Override
    public Object getOptions(String type) {
        // Both option types call the same category endpoint. Any other type throws.
        List<Object> categoryList = new ArrayList<>();
        switch (type) {
            case "allTopMan":
                String urlCategory = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/category";
                // An empty body is posted, and the result is taken from the "data" array.
                JSONObject allJsonObject = HttpRequestUtils.doPost(urlCategory, "");
                JSONArray allData = allJsonObject.getJSONArray("data");
                categoryList = allData.toJavaList(Object.class);
                break;
            case "collectTopMan":
                String collectCategory = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/category";
                JSONObject collectJsonObject = HttpRequestUtils.doPost(collectCategory, "");
                JSONArray collectData = collectJsonObject.getJSONArray("data");
                categoryList = collectData.toJavaList(Object.class);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("","未找到该请求类型"));
        }
        return categoryList;
    }

    /**
     * 查询博主列表信息
     * @param topManDto
     * @return IPage<BlogTopManEntity>
     */
    @Override
    public IPage<BlogTopManEntity> queryTopManList(SimplePostRequestParam<BlogTopManInformationVO> topManDto) throws Exception {

        IPage<BlogTopManEntity> page;
        BlogTopManInformationVO blogTopManInformationVo = topManDto.getFilterInfo();
        String type = blogTopManInformationVo.getTaskType();
        BlogTopManEntity blogTopManInformation = new BlogTopManEntity();
        QueryWrapper<BlogTopManEntity> queryWrapper = new QueryWrapper<>();
        // Cache keys are built as "blog:<tenant>:list:", then the filter segments added by
        // apiGetList, then "<type>:<pageNo>:<pageSize>". For example, keyword "abc" on page 2 of
        // 20 gives "blog:<tenant>:list:abc:allTopMan:2:20".
        StringBuilder redisKey = new StringBuilder("blog").append(COLON).append(TenantContext.getTenant()).append(COLON).append("list").append(COLON);
        // apiGetList must run before the type and page segments are appended, because it adds the
        // filter segments to the same builder. It also fills queryWrapper and
        // blogTopManInformation, which the collectTopMan branch uses.
        String param = apiGetList(type, topManDto, blogTopManInformation, queryWrapper, redisKey);
        redisKey.append(type).append(COLON).append(topManDto.getPageNo()).append(COLON).append(topManDto.getPageSize());
        switch (type) {
            case "allTopMan":
                // Only allTopMan results are cached. collectTopMan always reads the database,
                // because collect status changes per user.
                page = (IPage<BlogTopManEntity>) redisUtil.get(redisKey.toString());
                if (page == null) {
                    page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                    String urlVideo = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/list";
                    JSONObject jsonObjectVideo = HttpRequestUtils.doPost(urlVideo, param);
                    // A null or empty response returns an empty page of the requested size, and
                    // nothing is cached.
                    if (jsonObjectVideo == null || jsonObjectVideo.size() == 0) {
                        return page;
                    }
                    JSONArray dataVideo = jsonObjectVideo.getJSONArray("data");
                    List<BlogTopManEntity> blogTopManEntityList = dataVideo.toJavaList(BlogTopManEntity.class);
                    page.setTotal(jsonObjectVideo.getInteger("total"));
                    page.setRecords(blogTopManEntityList);
                    // Empty result lists are never cached, so the next request asks the remote
                    // service again.
                    if (CollectionUtils.isNotEmpty(blogTopManEntityList)) {
                        redisUtil.set(redisKey.toString(),page,9000L);
                    }
                }
                // Collect and added flags are merged in after caching, for the current user on
                // every request.
                handleResult(page.getRecords(),blogTopManInformationVo.getPlatformType());
                break;
            case "collectTopMan":
                page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                page= baseMapper.selectCollectTopMan(page,queryWrapper,SysUtil.getLoginUser(),blogTopManInformation);
                break;
            default:
                throw new ELSBootException("该请求不合法");
        }
        return page;
    }

    /**
     * 博主详情
     * @param topmanId
     * @return BlogTopManTopDetailsEntity
     */
    @Override
    public BlogTopManTopDetailsEntity blogTopManDetails(String topmanId) {
        Map<String, String> param = new HashMap<>(2);
        param.put("c", "Kol.info");
        param.put("kol_uid", topmanId);
        String jsonString = JSON.toJSONString(param);
        String urlVideo = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/top/core/details";
        JSONObject jsonObjectVideo = HttpRequestUtils.doPost(urlVideo, jsonString);

        // TopManInfo and TopManCoreData are both read from the same top-level response object,
        // each taking the fields it maps.
        BlogTopManTopDetailsEntity.TopManInfo topManInfo = jsonObjectVideo.toJavaObject(BlogTopManTopDetailsEntity.TopManInfo.class);
        BlogTopManTopDetailsEntity.TopManCoreData topManCoreData = jsonObjectVideo.toJavaObject( BlogTopManTopDetailsEntity.TopManCoreData.class);
        BlogTopManTopDetailsEntity blogTopManInformationDetails = new BlogTopManTopDetailsEntity();
        // The home URL is built from the id in the response, not from the topmanId argument.
        topManInfo.setHomeUrl("https://weibo.com/u/"+ topManInfo.getTopmanId());
        blogTopManInformationDetails.setTopManInfo(topManInfo);
        blogTopManInformationDetails.setTopManCoreData(topManCoreData);
        List<String> ids = Collections.singletonList(topManInfo.getTopmanId());
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		// Only the first row returned supplies the isAdded and isCollection flags. When no row is
		// found both stay unset.
		List<BlogTopManEntity> blogTopManEntityList = baseMapper.checkAddedAndCollect(ids,SysUtil.getLoginUser(), "5", company);
        if (CollectionUtils.isNotEmpty(blogTopManEntityList)) {
            blogTopManInformationDetails.setIsAdded(blogTopManEntityList.get(0).getIsAdded());
            blogTopManInformationDetails.setIsCollection(blogTopManEntityList.get(0).getIsCollection());
        }
        return blogTopManInformationDetails;
    }

    /**
     * 基础分析
     * @param topmanId
     * @return BlogTopManBasicAnalysisEntity
     */
    @Override
    public BlogTopManBasicAnalysisEntity blogTopManBasicAnalysisChartEntity(String topmanId) {
        Map<String, String> param = new HashMap<>(1);
        param.put("kol_uid", topmanId);
        String jsonString = JSON.toJSONString(param);
        String urlDetails = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/base/analysis";
        JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, jsonString);

        JSONObject jsonComment = jsonObject.getJSONObject("comment");
        JSONArray commentPost = jsonComment.getJSONArray("post");
        List<BlogTopManBasicAnalysisEntity.Chart> chartCommenPostList = commentPost.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);
        JSONArray commentForward = jsonComment.getJSONArray("forward");
        List<BlogTopManBasicAnalysisEntity.Chart> chartCommenForwardList = commentForward.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);

        JSONObject jsonLike = jsonObject.getJSONObject("like");
        JSONArray likePost = jsonLike.getJSONArray("post");
        List<BlogTopManBasicAnalysisEntity.Chart> chartLikePostList = likePost.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);
        JSONArray likeForward = jsonLike.getJSONArray("forward");
        List<BlogTopManBasicAnalysisEntity.Chart> chartLikeForwardList = likeForward.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);

        JSONObject jsonRepost = jsonObject.getJSONObject("repost");
        JSONArray repostPost = jsonRepost.getJSONArray("post");
        List<BlogTopManBasicAnalysisEntity.Chart> chartRepostPostList = repostPost.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);
        JSONArray repostForward = jsonRepost.getJSONArray("forward");
        List<BlogTopManBasicAnalysisEntity.Chart> chartRepostForwardList = repostForward.toJavaList(BlogTopManBasicAnalysisEntity.Chart.class);

        BlogTopManBasicAnalysisEntity basicAnalysis = new BlogTopManBasicAnalysisEntity();
        basicAnalysis.setCommentPost(chartCommenPostList);
        basicAnalysis.setCommentForward(chartCommenForwardList);
        basicAnalysis.setLikePost(chartLikePostList);
        basicAnalysis.setLikeForward(chartLikeForwardList);
        basicAnalysis.setRepostPost(chartRepostPostList);
        basicAnalysis.setRepostForward(chartRepostForwardList);
        return basicAnalysis;
    }

    /**
     * 粉丝分析
     * @param topmanId
     * @return BlogTopManFanAnalysisEntity
     */
    @Override
    public BlogTopManFanAnalysisEntity blogTopManFanAnalysisDetails(String topmanId) {
        Map<String, String> param = new HashMap<>(1);
        param.put("kol_uid", topmanId);
        String jsonString = JSON.toJSONString(param);
        String urlDetails = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/fan/portrait";
        JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, jsonString);
        List<String> fanOverview = new ArrayList<>();
        BlogTopManFanAnalysisEntity.Gender gender = jsonObject.getObject("active_fans_gender", BlogTopManFanAnalysisEntity.Gender.class);
        // Only results of exactly 1, 0 or -1 add a gender line. Any other comparison result adds
        // nothing.
        int i = gender.getMale().compareTo(gender.getFemale());
        switch (i) {
            case 1:
                fanOverview.add("男性 居多");
                break;
            case 0:
                fanOverview.add("男女性 比例相等");
                break;
            case -1:
                fanOverview.add("女性 居多");
                break;
            default:
                break;
        }
        JSONArray fanAge = jsonObject.getJSONArray("active_fans_age");
        List<BlogTopManFanAnalysisEntity.Fan> fanAgeList = fanAge.toJavaList(BlogTopManFanAnalysisEntity.Fan.class);
        // get() requires a non-empty age array; an empty one throws NoSuchElementException. When
        // values tie, max keeps one of the tied entries.
        BlogTopManFanAnalysisEntity.Fan fanAgeMany = fanAgeList.stream().max(Comparator.comparing(BlogTopManFanAnalysisEntity.Fan::getValue)).get();
        fanOverview.add(fanAgeMany.getName() + " 岁居多");
        JSONArray fanRegion = jsonObject.getJSONArray("active_fans_area");
        List<BlogTopManFanAnalysisEntity.Fan> fanRegionList = fanRegion.toJavaList(BlogTopManFanAnalysisEntity.Fan.class);
        // Sorting produces a new list, so the list stored in the result keeps the response order.
        List<BlogTopManFanAnalysisEntity.Fan> fanRegionMany = fanRegionList.stream().sorted(Comparator.comparing(BlogTopManFanAnalysisEntity.Fan::getValue).reversed()).collect(Collectors.toList());
        // Takes the top three by value, or all of them when there are fewer than three. With an
        // empty list, an empty name string is joined.
        List<BlogTopManFanAnalysisEntity.Fan> fanRegionTopThree = fanRegionMany.subList(0, Math.min(3, fanRegionMany.size()));
        String nameString = fanRegionTopThree.stream().map(BlogTopManFanAnalysisEntity.Fan::getName).collect(Collectors.joining(" "));
        fanOverview.add(nameString + " 省份居多");
        JSONArray fanInterest = jsonObject.getJSONArray("interest");
        List<BlogTopManFanAnalysisEntity.Fan> fanInterestList = fanInterest.toJavaList(BlogTopManFanAnalysisEntity.Fan.class);
        List<BlogTopManFanAnalysisEntity.Fan> fanInterestMany = fanInterestList.stream().sorted(Comparator.comparing(BlogTopManFanAnalysisEntity.Fan::getValue).reversed()).collect(Collectors.toList());
        List<BlogTopManFanAnalysisEntity.Fan> fanInterestTopThree = fanInterestMany.subList(0, Math.min(3, fanInterestMany.size()));
        String region = fanInterestTopThree.stream().map(BlogTopManFanAnalysisEntity.Fan::getName).collect(Collectors.joining(" "));
        fanOverview.add(region + " 类型偏好居多");

        BlogTopManFanAnalysisEntity blogTopManInformationFanAnalysis = new BlogTopManFanAnalysisEntity();
        blogTopManInformationFanAnalysis.setFanAge(fanAgeList);
        blogTopManInformationFanAnalysis.setFansRegoin(fanRegionList);
        blogTopManInformationFanAnalysis.setFanInterest(fanInterestList);
        blogTopManInformationFanAnalysis.setGender(gender);
        blogTopManInformationFanAnalysis.setFanOverview(fanOverview);
        return blogTopManInformationFanAnalysis;
    }

    /**
     * 粉丝趋势
     * @param topmanId
     * @return BlogTopManFanTrendEntity
     */
    @Override
    public BlogTopManFanTrendEntity blogTopManInformationFanTrend(String topmanId) {
        Map<String, String> param = new HashMap<>(1);
        param.put("kol_uid", topmanId);
        String jsonString = JSON.toJSONString(param);
        String urlDetails = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/fan/portrait/chart";
        JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, jsonString);
        JSONArray totalList = jsonObject.getJSONArray("total");
        List<BlogTopManFanTrendEntity.Chart> chartTotal = totalList.toJavaList(BlogTopManFanTrendEntity.Chart.class);
        JSONArray incrementList = jsonObject.getJSONArray("increment");
        List<BlogTopManFanTrendEntity.Chart> chartIncrement = incrementList.toJavaList(BlogTopManFanTrendEntity.Chart.class);

        BlogTopManFanTrendEntity blogTopManInformationFanTrend = new BlogTopManFanTrendEntity();
        blogTopManInformationFanTrend.setTotal(chartTotal);
        blogTopManInformationFanTrend.setIncrement(chartIncrement);
        return blogTopManInformationFanTrend;
    }

    /**
     * 热门/原创内容表格
     * @param topmanId
     * @param pageNo 页
     * @param type 入参类型
     * @return List<BlogTopManMicroAnalysisEntity>
     */
    @Override
    public List<BlogTopManMicroAnalysisEntity> blogTopManMicroOriginalAndHot(String topmanId, String pageNo, String type) {
        Map<String, String> param = new HashMap<>(3);
        // page and uid are always sent. feature is added only for types "0", "1" and "2", where
        // "0" and "1" use the original-content endpoint and "2" uses the hot-content endpoint.
        param.put("page", pageNo);
        param.put("uid", topmanId);
        String url = null;
        switch (type) {
            case "0":
                param.put("feature", "0");
                url = "/micro/blog/task/api/original/analysis";
                break;
            case "1":
                param.put("feature", "1");
                url = "/micro/blog/task/api/original/analysis";
                break;
            case "2":
                param.put("feature", "2");
                url = "/micro/blog/task/api/hot/analysis";
                break;
            default:
                break;
        }
        String jsonString = JSON.toJSONString(param);
        String urlDetails = spiderBaseProperties.getTopManUrl() + url;
        JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, jsonString);
        JSONArray data = jsonObject.getJSONArray("data");

        return data.toJavaList(BlogTopManMicroAnalysisEntity.class);
    }

    /**
     * 推广分析
     * @param topmanId
     * @return BlogTopManPromotionAnalysisEntity
     */
    @Override
    public BlogTopManPromotionAnalysisEntity blogTopManInformationPromotionAnalysis(String topmanId) {
        Map<String, String> param = new HashMap<>(2);
        param.put("c", "Kol.info");
        param.put("kol_uid", topmanId);
        String jsonString = JSON.toJSONString(param);
        String urlDetails = spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/promotion/analysis";
        JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, jsonString);
        JSONArray data = jsonObject.getJSONArray("price");
        List<BlogTopManPromotionAnalysisEntity.Promotion> promotions = data.toJavaList(BlogTopManPromotionAnalysisEntity.Promotion.class);
        JSONArray putInfo = jsonObject.getJSONArray("putInfo");
        List<String> strings = putInfo.toJavaList(String.class);
        BlogTopManPromotionAnalysisEntity blogTopManInformationPromotionAnalysis = new BlogTopManPromotionAnalysisEntity();
        blogTopManInformationPromotionAnalysis.setPrice(promotions);
        blogTopManInformationPromotionAnalysis.setPutInfo(strings);
        return blogTopManInformationPromotionAnalysis;
    }

    /**
     * 收藏
     * @param dto
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collect(BlogTopManCollectDTO dto) {
        //修改蜘蛛库收藏状态
        BlogTopManEntity entity = dto.getEntity();
        // The spider-side row is only inserted or updated when collecting. Un-collecting leaves it
        // in place and only removes this user's collect record.
        if (MarkYn.check(dto.getCollect())) {
            QueryWrapper<BlogTopManEntity> query = new QueryWrapper<>();
            query.lambda().eq(BlogTopManEntity::getTopmanId, entity.getTopmanId());
            BlogTopManEntity blogTopManInformation = baseMapper.selectOne(query);
            if (blogTopManInformation == null) {
                entity.setPlatform("5");
                // The incoming id is cleared before insert. On update the id of the existing row
                // is copied in, so updateById targets that row.
                entity.setId("");
                baseMapper.insert(entity);
            } else {
                entity.setId(blogTopManInformation.getId());
                baseMapper.updateById(entity);
            }
        }
        //修改自身收藏状态
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(entity.getTopmanId());
            topManCollectEntity.setPlatform("5");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            topManCollectService.save(topManCollectEntity);
        } else {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "5");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getTopmanId());
            // Removal matches on account, subaccount, platform and topmanId together, so only the
            // current user's record for this blogger is deleted.
            topManCollectService.remove(queryWrapper);
        }
        //删除redis
		redisUtil.dels(BLOG + COLON + TenantContext.getTenant() + COLON + "list" );
    }

    /**
     * 添加标记到 蜘蛛库
     * @param dto
     */
    @Override
    public void addMarkToSpider(BlogTopManCollectDTO dto) {
        BlogTopManEntity entity = dto.getEntity();
        QueryWrapper<BlogTopManEntity> query = new QueryWrapper<>();
        query.lambda().eq(BlogTopManEntity::getTopmanId, entity.getTopmanId());
        BlogTopManEntity blogTopManInformation = baseMapper.selectOne(query);
        if (blogTopManInformation == null) {
            entity.setPlatform("5");
            entity.setId("");
            baseMapper.insert(entity);
        } else {
            entity.setId(blogTopManInformation.getId());
            baseMapper.updateById(entity);
        }
		// The list cache is cleared after the upsert, the same as in collect.
		redisUtil.dels(BLOG + COLON + TenantContext.getTenant() + COLON + "list" );
	}

    /**
     * 清除缓存
     * @param cacheKey
     */
    @Override
    public void cleanCache(String cacheKey) {
        // The key is passed through unchanged.
        redisUtil.dels(cacheKey);
    }

    /**
     * 微博获取验证码
     * @param httpServletRequest
     */
    @Override
    public void getSms(HttpServletRequest httpServletRequest) {
        String content = httpServletRequest.getParameter("content");
        // Blank or missing content fails here with IllegalArgumentException before any parsing
        // happens.
        Assert.hasText(content, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232","短信内容为空"));
        // Matches exactly six digits that have no digit on either side. In "code 123456, ref
        // 9876543" only "123456" matches. If several match, the last one wins, and no match leaves
        // an empty code.
        Pattern pattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher matcher = pattern.matcher(content);
        String smsVerifyCode = "";
        while (matcher.find()) {
            smsVerifyCode = matcher.group();
        }
        // The code is masked in the log; only whether one was found shows.
        log.info("验证码:" + (smsVerifyCode.isEmpty() ? "" : "******"));
        // Eleven digits that start with 1 and then one of 3, 5, 7, 8 or 9. This pattern has no
        // digit boundaries, and the last match wins.
        String regex = "1[35789]\\d{9}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        String phone = "";
        while (m.find()) {
            phone = m.group();
        }
        log.info("手机号码:" + phone);
        List<Criteria> criteriaList = new ArrayList<>();
        criteriaList.add(Criteria.where("status").is("1"));
        criteriaList.add(Criteria.where("web_server").is("1"));
        criteriaList.add(Criteria.where("type").in("微博官网", "微任务"));
        Query query = new Query(new Criteria().andOperator(criteriaList.toArray(new Criteria[0])));
        // updateMulti writes the phone, code and current time into every document matching all
        // three conditions, not just the first one.
        Update update = Update.update("user", phone).set("verify_num",smsVerifyCode).set("timestamp",System.currentTimeMillis());
        String tbDyLoginUser = "tb_dy_login_user";
        mongoTemplate.updateMulti(query, update, Map.class, tbDyLoginUser);
    }

	/**
	 * 处理返回的列表
	 * @param data 返回列表
	 * @param platform 平台
	 */
	private void handleResult(List<BlogTopManEntity> data, String platform) {
		List<String> topmanId = data.stream().map(BlogTopManEntity::getTopmanId).distinct().collect(Collectors.toList());
		// 子账号对应的公司
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		// 包含用户对这个达人的新增收藏
		List<BlogTopManEntity> addedAndCollects = baseMapper.checkAddedAndCollect(topmanId, SysUtil.getLoginUser(), platform, company);
		Map<String, BlogTopManEntity> map = new HashMap<>();
		if (CollectionUtil.isNotEmpty(addedAndCollects)) {
			// If the same topmanId appears twice, the first entry is kept and the duplicate does
			// not throw.
			map = addedAndCollects.stream().collect(Collectors.toMap(BlogTopManEntity::getTopmanId, h -> h, (k1, k2) -> k1));
		}
		for(BlogTopManEntity topManInfo : data){
			// Bloggers with no match keep whatever flag values came back from the remote list.
			if(map.containsKey(topManInfo.getTopmanId())){
				BlogTopManEntity info = map.get(topManInfo.getTopmanId());
				topManInfo.setIsCollection(info.getIsCollection());
				topManInfo.setIsAdded(info.getIsAdded());
			}
		}
	}

    /**
     * 微博-获取列表 请求参数处理
     * @param type 任务类型
     * @param topManDto 请求参数对象
     * @param blogTopManInformation 收藏列表查询实体
     * @param queryWrapper 获取数据条件
     * @param cacheKey redis缓存标识key
     * @return 请求参数json
     */
    private static String apiGetList(String type, SimplePostRequestParam<BlogTopManInformationVO> topManDto, BlogTopManEntity blogTopManInformation, QueryWrapper<BlogTopManEntity> queryWrapper, StringBuilder cacheKey) throws Exception {
        BlogTopManInformationVO blogTopManInformationVo = topManDto.getFilterInfo();
        BlogRequestParamVO blogRequestParamVO = new BlogRequestParamVO();
        blogRequestParamVO.setList_type("weibo");
        blogRequestParamVO.setPage(topManDto.getPageNo());
        blogRequestParamVO.setLimit(topManDto.getPageSize());
        String keyWord = topManDto.getKeyWord();
        if (StringUtils.isNotEmpty(keyWord)) {
            blogRequestParamVO.setNick(keyWord.trim());
            // Locally the keyword must match the name exactly, while remotely it is sent as nick.
            // Both use the trimmed keyword.
            queryWrapper.lambda().eq(BlogTopManEntity::getTopmanName,keyWord.trim());
            cacheKey.append(keyWord.trim()).append(COLON);
        }
        BlogTopManInformationVO.ScreenItem screenItem = blogTopManInformationVo.getScreenItem();
        if (screenItem != null) {
            List<BlogTopManInformationVO.ScreenItemField> talentType = screenItem.getTalentType();
            if (CollectionUtils.isNotEmpty(talentType)) {
                // Only the first selected talent type is used, both for the remote account_type
                // and for the local type filter.
                String value = talentType.get(0).getId().toString();
                blogRequestParamVO.setAccount_type(value);
                blogTopManInformation.setTopmanType(talentType.get(0).getTitle().trim());
                cacheKey.append("talentType").append(COLON).append(value).append(COLON);
            }
            List<BlogTopManInformationVO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
            if (CollectionUtils.isNotEmpty(talentInfo)) {
                // An unrecognised title throws, and that aborts the whole list request.
                talentInfo.forEach(field -> {
                    String title = field.getTitle();
                    switch (title) {
                        case "粉丝总数":
                            getFanParam(field.getValue().toString(), blogRequestParamVO, queryWrapper, cacheKey);
                            break;
                        case "微博影响力":
                            String blogInfluence = field.getValue().toString();
                            blogRequestParamVO.setInfluence(blogInfluence);
                            queryWrapper.lambda().eq(BlogTopManEntity::getBlogInfluence, blogInfluence);
                            cacheKey.append("talentInfo").append(COLON).append(blogInfluence).append(COLON);
                            break;
                        case "微博认证":
                            String blogAuthentication = field.getValue().toString();
                            blogRequestParamVO.setAccount_vertify(field.getValue().toString());
                            queryWrapper.lambda().eq(BlogTopManEntity::getBlogAuthentication, blogAuthentication);
                            cacheKey.append("talentInfo").append(COLON).append(blogAuthentication).append(COLON);
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }
            List<BlogTopManInformationVO.ScreenItemField> putInfo = screenItem.getPutInfo();
            if (CollectionUtils.isNotEmpty(putInfo)) {
                putInfo.forEach(field -> {
                    String title = field.getTitle();
                    switch (title) {
                        case "原发报价":
                            getPutParam(field.getValue().toString(), title, blogRequestParamVO, queryWrapper, cacheKey);
                            // send_type is set after the range is applied. If both price fields
                            // are present, the one later in the list sets send_type.
                            blogRequestParamVO.setSend_type("1");
                            break;
                        case "转发报价":
                            getPutParam(field.getValue().toString(), title, blogRequestParamVO, queryWrapper, cacheKey);
                            blogRequestParamVO.setSend_type("2");
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }
        }
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        // sort() runs after this block and writes the same two order fields again, so the value
        // sent to the remote API comes from sort(). This block still decides the cache key
        // segment, where any order other than "asc" counts as "desc".
        if ("fanTotal".equals(column)) {
            if (!"asc".equals(order)) {
                blogRequestParamVO.setFans_count_order("desc");
                cacheKey.append(column).append(COLON).append("desc").append(COLON);
            } else {
                blogRequestParamVO.setFans_count_order("asc");
                cacheKey.append(column).append(COLON).append("asc").append(COLON);
            }
        } else if ("microTaskIndex".equals(column)) {
            if (!"asc".equals(order)) {
                blogRequestParamVO.setWrw_index_order("desc");
                cacheKey.append(column).append(COLON).append("desc").append(COLON);
            } else {
                blogRequestParamVO.setWrw_index_order("asc");
                cacheKey.append(column).append(COLON).append("asc").append(COLON);
            }
        }
        // When column is empty or "default", sort() orders the local query by collect_update_time
        // descending and leaves the remote order fields untouched.
        sort(topManDto, blogRequestParamVO, queryWrapper);
        String json = JSON.toJSONString(blogRequestParamVO);
        log.info("微博入参aaaaaaaaaaaaaa=" + json);
        return json;
    }

    /**
     * 微博-粉丝总数
     * @param param 入参
     * @param blogRequestParamVO 组装入参
     * @param queryWrapper 获取数据条件
     * @param cacheKey redis缓存标识key
     */
    public static void getFanParam(Object param, BlogRequestParamVO blogRequestParamVO, QueryWrapper<BlogTopManEntity> queryWrapper, StringBuilder cacheKey) {
        String value = param.toString();
        // A value must contain a dash. "-500" means an upper bound only: it is sent as "0-500" and
        // filtered with fanTotal < 500. "100-" means a lower bound only: it is sent as "100-0" and
        // filtered with fanTotal > 100. "100-500" is sent unchanged and filtered with between,
        // which includes both ends.
        if (value.startsWith("-")) {
            String[] split = value.split("-");
            blogRequestParamVO.setFans_count("0-" + split[1]);
            queryWrapper.lambda().lt(BlogTopManEntity::getFanTotal, split[1]);
            cacheKey.append("talentInfo").append(COLON).append(split[1]).append(COLON);
        } else if (value.endsWith("-")) {
            String[] split = value.split("-");
            blogRequestParamVO.setFans_count(split[0] + "-0");
            queryWrapper.lambda().gt(BlogTopManEntity::getFanTotal, split[0]);
            cacheKey.append("talentInfo").append(COLON).append(split[0]).append(COLON);
        } else {
            // A value with no dash leaves split with a single element, so split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = value.split("-");
            blogRequestParamVO.setFans_count(value);
            queryWrapper.lambda().between(BlogTopManEntity::getFanTotal, split[0], split[1]);
            cacheKey.append("talentInfo").append(COLON).append(split[0]).append(COLON).append(split[1]).append(COLON);
        }
    }

    /**
     * 微博-原发/转发
     * @param param 入参
     * @param type 原发/转发 类型
     * @param blogRequestParamVO 组装入参
     * @param queryWrapper 获取数据条件
     * @param cacheKey redis缓存标识key
     */
    public static void getPutParam(Object param, String type, BlogRequestParamVO blogRequestParamVO, QueryWrapper<BlogTopManEntity> queryWrapper, StringBuilder cacheKey) {
        String value = param.toString();
        // This follows the same range format as getFanParam: "-N" is an upper bound, "N-" a lower
        // bound and "A-B" an inclusive range. The local column is primary_price for the
        // original-post price and forward_price for every other title.
        if (value.startsWith("-")) {
            String[] split = value.split("-");
            blogRequestParamVO.setSend_price("0-" + split[1]);
            queryWrapper.lt(type.equals("原发报价") ? "primary_price" : "forward_price", split[1]);
            cacheKey.append("putInfo").append(COLON).append(split[1]).append(COLON);
        } else if (value.endsWith("-")) {
            String[] split = value.split("-");
            blogRequestParamVO.setSend_price(split[0] + "-0");
            queryWrapper.gt(type.equals("原发报价") ? "primary_price" : "forward_price", split[0]);
            cacheKey.append("putInfo").append(COLON).append(split[0]).append(COLON);
        } else {
            String[] split = value.split("-");
            blogRequestParamVO.setSend_price(value);
            queryWrapper.between(type.equals("原发报价") ? "primary_price" : "forward_price", split[0], split[1]);
            cacheKey.append("putInfo").append(COLON).append(split[0]).append(COLON).append(split[1]).append(COLON);
        }
    }

    /**
     * 排序
     *
     * @param blogRequestParamVO 组装入参
     * @param queryWrapper       获取数据条件
     */
    public static void sort(SimplePostRequestParam<BlogTopManInformationVO> topManDto, BlogRequestParamVO blogRequestParamVO, QueryWrapper<BlogTopManEntity> queryWrapper) {
        boolean order = false;
        if (StringUtils.isNotEmpty(topManDto.getColumn()) && !"default".equals(topManDto.getColumn())){
            String column = topManDto.getColumn();
            // Only an explicit "asc" gives ascending. A missing order or any other value gives
            // descending.
            if(StringUtils.isNotEmpty(topManDto.getOrder()) && "asc".equals(topManDto.getOrder())) {
                order=true;
            }
            switch (column) {
                case "microTaskIndex":
                    blogRequestParamVO.setWrw_index_order(order ? "asc" : "desc");
                    queryWrapper.orderBy(true, order, camelToUnderline(column));
                    break;
                case "fanTotal":
                    blogRequestParamVO.setFans_count_order(order ? "asc" : "desc");
                    queryWrapper.orderBy(true, order, camelToUnderline(column));
                    break;
                default:
                    // Any other column name reaches orderBy as a raw column name only if it is a
                    // single identifier-like token.
                    if (isColumnName(column)) {
                        queryWrapper.orderBy(true, order, camelToUnderline(column));
                    }
                    break;
            }
        }else {
            queryWrapper.orderBy(true, order, "collect_update_time");
        }
    }

    /**
     * 判断是否为字段名(字母开头, 仅含字母、数字、下划线)
     * @param column 字段名
     * @return 是否为字段名
     */
    private static boolean isColumnName(String column) {
        // matches() tests the whole string, so names such as "a b" or "a;b" fail and are not used
        // for ordering.
        return column.matches("[A-Za-z][A-Za-z0-9_]*");
    }

    /**
     * 驼峰转下划线
     * @param para 驼峰
     * @return 下划线
     */
    public static String camelToUnderline(String para){
        // Underscores are only inserted from index 2 onward, so the first two characters never get
        // one. "fanTotal" becomes "fan_total", "microTaskIndex" becomes "micro_task_index" and
        // "aBc" becomes "abc". Strings shorter than 3 are only lowercased.
        if(para.length()<3){
            return para.toLowerCase();
        }
        StringBuilder sb=new StringBuilder(para);
        int temp=0;
        for(int i=2;i<para.length();i++){
            if(Character.isUpperCase(para.charAt(i))){
                // Each inserted underscore shifts later characters right by one, so temp adds the
                // count already inserted to map the position in para to the position in sb.
                sb.insert(i+temp, "_");
                temp+=1;
            }
        }
        return sb.toString().toLowerCase();
    }

}

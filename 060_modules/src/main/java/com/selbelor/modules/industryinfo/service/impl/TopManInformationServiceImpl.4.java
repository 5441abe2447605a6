/*
 * Builds the option groups for the top-man search screens, records per-user collect and uncollect
 * actions, and fetches similar-talent and live-analysis data over HTTP. A collect call first
 * resolves the top man's id and writes or refreshes its head record through
 * DyTopManInformationHeadService, then bumps a per-id counter document in a MongoDB collection,
 * and only then saves or removes the user's TopManCollectBean row. The login user from SysUtil
 * supplies both the collect keys and the createBy stamp. The two HTTP lookups build URLs on the
 * configured ipAddress and return an empty result when the response is null.
 */
package com.selbelor.modules.industryinfo.service.impl;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationBaseSimilarTalentEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyContacr;
import com.selbelor.modules.industryinfo.entity.TopManSpiderMark;
import com.selbelor.modules.industryinfo.enumerate.MarkYn;
import com.selbelor.modules.industryinfo.enumerate.MongoCollectionType;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.DyTopManInformationHeadService;
import com.selbelor.modules.industryinfo.service.MongoHandleService;
import com.selbelor.modules.industryinfo.service.TopManCollectService;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.HttpRequestUtils;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManIndexListPage;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManInfoEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.DyTopManAddPopupVO;
import com.selbelor.modules.industryinfo.vo.DyTopManCollectVo;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Used only by addToMySql, to post a keyword search and read back the matching index-list
     * page.
     */
    @Resource
    private SpiderApiUtil spiderApiUtil;

    @Resource
    private TopManCollectService topManCollectService;

    @Resource
    private DyTopManInformationHeadService dyTopManInformationHeadService;

    @Resource
    private MongoTemplate mongoTemplate;

    @Resource
    private MongoHandleService mongoHandleService;

    /**
     * Base address for the two HTTP lookups; the path and query string are appended to it as-is.
     */
    @Value("${bs.ipAddress}")
    private String ipAddress;

    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        // Receives four groups when type is "0" and six otherwise, so the initial capacity of ten
        // is never exceeded.
        List<TopManOptionsEntity> result = new ArrayList<>(10);

        // 1、达人类目
        TopManOptionsEntity vo = DyOptionType.category.getTopManOptionsEntity();
        // Category choices come from the option source and are rendered as RButton components; the
        // content-type group below is built the same way.
        vo.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.category, OptionComponentType.RButton));
        result.add(vo);

        // 2、内容形式
        TopManOptionsEntity vo1 = DyOptionType.contentType.getTopManOptionsEntity();
        vo1.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.contentType, OptionComponentType.RButton));
        result.add(vo1);

        // 3、达人信息
        result.add(handleTopManInfoVo(type));

        // 4、销售数据
        result.add(handleSaleDataVo(type));

        // The comparison is written on the literal, so a null type does not throw and is treated
        // like any value other than "0", adding the fan and price groups.
        if (!"0".equals(type)) {
            // 5、粉丝数据
            result.add(handleFansDataVo());

            // 6、报价能力
            result.add(handlePriceQuoterVo(type));
        }
        return result;
    }

    /**
     * Deprecated collect path keyed by uid: the head record is refreshed from the spider search
     * first, the Mongo mark is counted second, and the collect row is written last with the
     * caller's platform value.
     */
    @Override
    @Transactional
    @Deprecated
    public void collect(String yn, String platform, String uid) {
        // The account and sub-account of the current login are the owner keys for the collect row.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();

        // The id is returned even when the spider search finds nothing, so the mark and collect
        // row can be written for an id with no refreshed head record.
        String topManId = addToMySql(uid);
        addMarkToMongo(new DyTopManCollectVo("11", topManId));

        // A set flag inserts a new row without checking for an existing one, so repeating it adds
        // another row; the remove branch deletes every row matching all four keys, duplicates
        // included.
        if (MarkYn.check(yn)) {
            TopManCollectBean topManCollectBean = new TopManCollectBean();
            topManCollectBean.setTopmanId(topManId);
            topManCollectBean.setPlatform(platform);
            topManCollectBean.setElsAccount(elsAccount);
            topManCollectBean.setSubAccount(subAccount);
            topManCollectService.save(topManCollectBean);
        } else {
            QueryWrapper<TopManCollectBean> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getPlatform, platform);
            queryWrapper.lambda().eq(TopManCollectBean::getTopmanId, topManId);
            topManCollectService.remove(queryWrapper);
        }

    }

    /**
     * Same flow as collect, but the head record is built from the entity carried in the DTO and
     * the platform is fixed to "1" for both saving and removing.
     */
    @Override
    @Transactional
    public void collectNew(DouYinTopManCollectDTO dto) {

        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();

        // The id comes from the identity lookup in seleteTopManId, not from the DTO's uid.
        String topManId = addToMySqlNew(dto);
        addMarkToMongo(new DyTopManCollectVo("11", topManId));

        // 收藏或取消收藏
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectBean topManCollectBean = new TopManCollectBean();
            topManCollectBean.setTopmanId(topManId);
            topManCollectBean.setPlatform("1");
            topManCollectBean.setElsAccount(elsAccount);
            topManCollectBean.setSubAccount(subAccount);
            topManCollectService.save(topManCollectBean);
        } else {
            QueryWrapper<TopManCollectBean> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getPlatform, "1");
            queryWrapper.lambda().eq(TopManCollectBean::getTopmanId, topManId);
            topManCollectService.remove(queryWrapper);
        }
    }

    /**
     * Keeps one counter document per top-man id in the collection named by TB_DY_ELS_TOP_MAN; each
     * collect or uncollect call raises it by one.
     */
    private void addMarkToMongo(DyTopManCollectVo dyTopManCollectVo) {
        MongoCollectionType collectMark = MongoCollectionType.TB_DY_ELS_TOP_MAN;
        // String.valueOf turns a null id into the text "null", which then becomes the lookup key.
        String userId = String.valueOf(dyTopManCollectVo.getTopManId());

        HashMap<String, String> param = new HashMap<>(2);
        param.put("topManId", String.valueOf(userId));

        // The query parameter and the key read back from the returned map are the same id string.
        Map<String, TopManSpiderMark> data = mongoHandleService.handleMongo(collectMark, param, TopManSpiderMark.class);

        TopManSpiderMark topManSpiderMark = data.get(userId);

        if (topManSpiderMark != null) {
            Query query = new Query(Criteria.where("topManId").is(String.valueOf(userId)));
            // The new count is computed from the value just read rather than incremented in the
            // database, e.g. a stored count of 3 is written as 4.
            Update update = new Update()
                    .set("count", topManSpiderMark.getCount() + 1);
            // Upsert matches on topManId in the named collection and changes only the count field.
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());

        } else {
            // First mark for this id: the document starts at count 1 and keeps the task type from
            // the passed VO.
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTaskType(dyTopManCollectVo.getTaskType());
            topManSpiderMark.setCount(1);
            topManSpiderMark.setTopManId(userId);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
        }

    }

    /**
     * Resolves the top man's id from a uid through getTopmanScore, then searches the spider index
     * list with that id as keyword, task type "1" and platform type "1", and copies the first hit
     * into the head record.
     */
    @Override
    @Deprecated
    public String addToMySql(String uid) {
        DouYinTopManDetailDTO param = new DouYinTopManDetailDTO();
        param.setUid(uid);
        TopManDetailHeadVO baseInfo = getTopmanScore(param);
        String topManId = baseInfo.getTopManBaseData().getTopManId();

        SimplePostRequestParam<RequestOptionVO> topManRequest = new SimplePostRequestParam<>();
        RequestOptionVO requestOptionVO = new RequestOptionVO();
        requestOptionVO.setTaskType("1");
        requestOptionVO.setPlatformType("1");
        topManRequest.setKeyWord(topManId);
        topManRequest.setFilterInfo(requestOptionVO);

        Map<String, Object> apiParam = getApiParam(topManRequest);
        DyTopManIndexListPage apiResult =
                spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_INDEX_LIST, apiParam, DyTopManIndexListPage.class);

        // An empty or null result skips all writes and just returns the id.
        if (apiResult != null && apiResult.getList().size() > 0) {

            QueryWrapper<DyTopManInformationHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanId, topManId);
            DyTopManInformationHead dyTopManInformationHead =
                    dyTopManInformationHeadService.getOne(queryWrapper);

            // No stored head for this id yet, so a fresh one is filled and later saved instead of
            // updated.
            if (dyTopManInformationHead == null) {
                dyTopManInformationHead = new DyTopManInformationHead();
            }

            LoginUser loginUser = SysUtil.getLoginUser();
            String elsAccount = loginUser.getElsAccount();
            String subAccount = loginUser.getSubAccount();

            // Only the first search hit is used; any further hits are ignored.
            DyTopManInfoEntity dyTopManInfoEntity = apiResult.getList().get(0);
            transferBean(dyTopManInfoEntity, dyTopManInformationHead);
            // These stamps are reset on every refresh, so an existing row gets a new createTime
            // and a createBy such as "100-2" for account 100 and sub-account 2.
            dyTopManInformationHead.setDeleted(0);
            dyTopManInformationHead.setCreateBy(elsAccount + "-" + subAccount);
            dyTopManInformationHead.setCreateTime(new Date());
            // Set after transferBean so the stored id is the resolved one, not anything taken from
            // the hit.
            dyTopManInformationHead.setTopmanId(topManId);
            dyTopManInformationHead.setPlatform("1");

            // A row loaded from the store carries its id and is updated; a freshly created one has
            // none and is inserted.
            if (dyTopManInformationHead.getId() != null) {
                dyTopManInformationHeadService.updateById(dyTopManInformationHead);

            } else {
                dyTopManInformationHeadService.save(dyTopManInformationHead);
            }

        }
        return topManId;
    }

    /**
     * Resolves the id through seleteTopManId, loads the head for it or starts a new one, copies
     * same-named properties from the entity, then sets by hand the fields whose names differ, and
     * saves with saveOrUpdate.
     */
    @Override
    public String addToMySqlNew(DouYinTopManCollectDTO dto) {
        DyTopManVO entity = dto.getEntity();
        String topManId = seleteTopManId(entity);
        QueryWrapper<DyTopManInformationHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanId, topManId);
        DyTopManInformationHead dyTopManInformationHead = dyTopManInformationHeadService.getOne(queryWrapper);
        if (dyTopManInformationHead == null) {
            dyTopManInformationHead = new DyTopManInformationHead();
        }
        // Copies only properties whose names and types match on both sides, which is why the
        // gender, level, region, watching and play fields follow explicitly.
        BeanUtils.copyProperties(entity, dyTopManInformationHead);
        // Set after the copy so the resolved id wins over any copied value.
        dyTopManInformationHead.setTopmanId(topManId);

        //去除头像中的-sign
        if (StringUtils.isNotBlank(entity.getAvatar()) && entity.getAvatar().contains("-sign")) {
            String newAvatar = entity.getAvatar().replace("-sign", "");
            dyTopManInformationHead.setTopmanAvatar(newAvatar);
        } else {
            dyTopManInformationHead.setTopmanAvatar(entity.getAvatar());
        }
        dyTopManInformationHead.setTopmanSex(entity.getTopmanGenderId());
        dyTopManInformationHead.setTopmanLevel(entity.getTopmanLevelId());
        dyTopManInformationHead.setRegion(entity.getTopmanRegion());
        dyTopManInformationHead.setLiveWatchingNumber(entity.getWatchingNumber());
        dyTopManInformationHead.setVideoPlayMedian(entity.getPlayMedian());
        // MyBatis-Plus picks insert or update from whether the head already has an id.
        dyTopManInformationHeadService.saveOrUpdate(dyTopManInformationHead);
        return topManId;
    }

    /**
     * Builds a lookup from avatar, name, region and uid, the uid going into the topManId slot, and
     * returns the uniqueId from getDouYinIdNew as the top man's id.
     */
    private String seleteTopManId(DyTopManVO entity) {
        DouYinTopManDetailDTO param = new DouYinTopManDetailDTO();
        param.setAvatar(entity.getAvatar());
        param.setTopManName(entity.getTopmanName());
        param.setTopmanRegion(entity.getTopmanRegion());
        param.setTopManId(entity.getUid());
        TopManDetailDouYinMcnVO vo = getDouYinIdNew(param);
        return vo.getUniqueId();
    }

    /**
     * Calls queryDetailContacr twice on the same param, first with contact type "1" for the phone
     * and then "2" for the WeChat value; the caller's param is changed and stays at check type "1"
     * and contact type "2".
     */
    @Override
    public DyTopManAddPopupVO addPopupInfo(DouYinTopManDetailDTO param) {
        DyTopManAddPopupVO popupVO = new DyTopManAddPopupVO();
        param.setCheckType("1");
        //获取电话
        param.setContactType("1");
        // The result is cast to TopManResultDetailBodyContacr, so queryDetailContacr must return
        // that type for both contact types.
        TopManResultDetailBodyContacr detailBody1 = (TopManResultDetailBodyContacr) queryDetailContacr(param);

        param.setContactType("2");
        //获取微信
        TopManResultDetailBodyContacr detailBody2 = (TopManResultDetailBodyContacr) queryDetailContacr(param);

        // The contact person is the name already in the request, not something returned by either
        // lookup.
        popupVO.setContactPerson(param.getTopManName());
        popupVO.setContactPhone(detailBody1.getContactValue());
        popupVO.setWechat(detailBody2.getContactValue());

        return popupVO;
    }

    /**
     * Flattens the nested tag, base, config, live, video and sale blocks of a spider hit into the
     * head record; it reads each block directly, so the source must carry all of them.
     */
    @Override
    public void transferBean(DyTopManInfoEntity source, DyTopManInformationHead target) {
        DyTopManInfoEntity.AuthorTag authorTag = source.getAuthorTag();
        // List tags are stored comma-joined, e.g. ["a","b"] becomes "a,b"; StringUtils.join gives
        // null for a null list.
        target.setCategory(StringUtils.join(authorTag.getMainCate(), ","));
        target.setContentType(StringUtils.join(authorTag.getWorkCate(), ","));

        target.setContactIcon(authorTag.getContactIcon());
        target.setDarkHorse(authorTag.getDarkHorse());
        target.setHighCooperation(authorTag.getHighCooperation());
        target.setHighReply(authorTag.getHighReply());
        // String.valueOf stores these as text, so a null boxed value would become "null".
        target.setInvitationStatus(String.valueOf(authorTag.getInvitationStatus()));
        target.setInviteStatus(String.valueOf(authorTag.getInviteStatus()));
        // toPlainString writes the number without exponent form, so a value such as 1E+3 is stored
        // as 1000.
        target.setSatisfyRequirement(authorTag.getSatisfyRequirement().toPlainString());

        DyTopManInfoEntity.AuthorBase authorBase = source.getAuthorBase();

        target.setFansNum(authorBase.getFansNum());
        target.setTopmanName(authorBase.getNickname());
        target.setTopmanSex(String.valueOf(authorBase.getGender()));
        target.setRegion(authorBase.getCity());
        target.setTopmanAvatar(authorBase.getAvatar());
        target.setTopmanLevel(String.valueOf(authorBase.getAuthorLevel()));
        target.setUid(authorBase.getUid());

        DyTopManInfoEntity.AuthorConf authorConf = source.getAuthorConf();

        DyTopManInfoEntity.AuthorConf.SaleRequirement saleRequirement = authorConf.getSaleRequirement();
        // The two price-type columns come from two different fields of the sale requirement.
        target.setPriceType(String.valueOf(saleRequirement.getPriceType()));
        target.setPriceType2(String.valueOf(saleRequirement.getType()));

        DyTopManInfoEntity.AuthorLive authorLive = source.getAuthorLive();
        target.setLiveGpmHigh(authorLive.getGpmHigh());
        target.setLiveGpmLow(authorLive.getGpmLow());
        target.setLiveSaleHigh(authorLive.getSaleHigh());
        target.setLiveSaleLow(authorLive.getSaleLow());
        target.setLiveWatchingNumber(authorLive.getWatchingNumber());

        DyTopManInfoEntity.AuthorVideo authorVideo = source.getAuthorVideo();
        target.setVideoGpmHigh(authorVideo.getGpmHigh());
        target.setVideoGpmLow(authorVideo.getGpmLow());
        target.setVideoSaleHigh(authorVideo.getVideoSaleHigh());
        target.setVideoSaleLow(authorVideo.getVideoSaleLow());
        target.setVideoPlayMedian(authorVideo.getPlayMedian());

        DyTopManInfoEntity.AuthorSale authorSale = source.getAuthorSale();
        target.setMainSaleType(authorSale.getMainSaleType());
        target.setSaleD30High(authorSale.getSaleD30High());
        target.setSaleD30Low(authorSale.getSaleD30Low());

    }

    /**
     * Fetches similar talents with a GET to the configured address; a null response yields an
     * empty list, otherwise the "data" array is mapped element by element.
     */
    @Override
    public List<DouYinTopManInformationBaseSimilarTalentEntity> douYinTopManInformationBaseSimilarTalent(String fromUid,
                                                                                                        String product) throws IOException {
        // The parameters are appended into the query string as given.
        String url = ipAddress + "/doudian/similar/talent?fromUid=" + fromUid + "&product=" + product;
        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        if (jsonObject == null) {
            return new ArrayList<>();
        }
        JSONArray data = jsonObject.getJSONArray("data");
        List<DouYinTopManInformationBaseSimilarTalentEntity> douYinTopManInformationBaseSimilarTalentEntities = data.toJavaList(DouYinTopManInformationBaseSimilarTalentEntity.class);
        return douYinTopManInformationBaseSimilarTalentEntities;
    }

    /**
     * Fetches live-detail analysis for a uid, product and day span; a null response yields an
     * empty entity.
     */
    @Override
    public DouYinTopManInformationLiveDetailsAnalysisEntity douYinTopManInformationLiveDetailsAnalysis(String uid, String product, String days) throws IOException {
        String url = ipAddress + "/doudian/live/details/analysis?uid=" + uid + "&product=" + product + "&days=" + days;
        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        if (jsonObject == null) {
            return new DouYinTopManInformationLiveDetailsAnalysisEntity();
        }
        // The top-level JSON object itself is mapped to LiveDetails, while each chart series is
        // read from its own named key; fastjson returns null for a key that is absent.
        DouYinTopManInformationLiveDetailsAnalysisEntity.LiveDetails liveDetails = jsonObject.toJavaObject(DouYinTopManInformationLiveDetailsAnalysisEntity.LiveDetails.class);
        DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends watching = jsonObject.getObject("watching", DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends likes = jsonObject.getObject("likes", DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends comments = jsonObject.getObject("comments", DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends shares = jsonObject.getObject("shares", DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends peaks = jsonObject.getObject("peaks", DouYinTopManInformationLiveDetailsAnalysisEntity.ChartDataTrends.class);
        // The result combines the details with the watching, likes, comments, shares and peaks
        // series.
        DouYinTopManInformationLiveDetailsAnalysisEntity liveDetailsAnalysis = new DouYinTopManInformationLiveDetailsAnalysisEntity();
        liveDetailsAnalysis.setLiveDetails(liveDetails);
        liveDetailsAnalysis.setWatching(watching);
        liveDetailsAnalysis.setLikes(likes);
        liveDetailsAnalysis.setComments(comments);
        liveDetailsAnalysis.setShares(shares);
        liveDetailsAnalysis.setPeaks(peaks);
        return liveDetailsAnalysis;
    }
}

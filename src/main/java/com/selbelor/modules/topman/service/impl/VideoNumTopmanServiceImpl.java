/*
 * Serves list, filter-option, detail and analysis data for video-channel talents by combining
 * three sources: JSON posts to a spider service whose base URL comes from SpiderBaseProperties,
 * category documents in MongoDB, and the talent and collection tables reached through
 * MyBatis-Plus. Most read methods share one pattern: build a Redis key, return the cached object
 * if present, otherwise post to the spider, map its "data" node to a view object and cache it for
 * 14400 seconds. queryTopManList must run apiGetList first, because that call fills the request
 * body and the key; it then reads either the spider (videoTopMan) or the database and decorates
 * rows with tag names from MongoDB and per-user added and collected flags. collect and
 * addMarkToSpider write the talent row keyed by appid and the per-user collection row, both under
 * platform code "7", which the flag lookups in handleResult and bStationTopManDetails also pass.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadLiveEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadVidioEntity;
import com.selbelor.modules.common.spider.entity.VideoNumTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.VideoNumTopManDetailsBasicDataEntity;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.utils.HttpRequestUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.VideoNumTopManCollectDTO;
import com.selbelor.modules.topman.dto.VideoNumTopManDetailDTO;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.TopManSpiderMark;
import com.selbelor.modules.topman.entity.VideoNumTopManEntity;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.mapper.VideoNumTopManMapper;
import com.selbelor.modules.topman.service.MongoEntityService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.service.VideoNumTopmanService;
import com.selbelor.modules.topman.vo.BilibiliRequestParamVO;
import com.selbelor.modules.topman.vo.VideoNumRequestParamVO;
import com.selbelor.modules.topman.vo.VideoNumTopManChannelsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.VideoNumTopManListVo;
import com.selbelor.modules.topman.vo.VideoNumTopManTopCasesVo;
import com.selbelor.modules.topman.vo.VideoNumTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManTopSimilarVO;
import com.selbelor.modules.topman.vo.VideoNumTopManVO;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * Spring service for the talent table. It inherits baseMapper, the VideoNumTopManMapper used for
 * selectOne, insert, updateById, the enterprise and collect list queries and checkAddedAndCollect.
 */
@Service
public class VideoNumTopmanServiceImpl extends BaseServiceImpl<VideoNumTopManMapper, VideoNumTopManEntity> implements VideoNumTopmanService {

    private static final Logger log = LoggerFactory.getLogger(VideoNumTopmanServiceImpl.class);

    /**
     * Segment placed after the "video:<tenant>:list:" prefix in the header-details cache key, so
     * detail entries sit under the same prefix as list pages but never equal a list key.
     */
    private static final String TALENT_DETAILS = "bstation:talent:details:cache";
    /**
     * Separator written between every segment of the Redis keys built in this class, including
     * after the keyword and selection segments appended by the helper methods.
     */
    private static final String COLON = ":";
    /**
     * First segment of the tenant-scoped keys for list pages, header details, fan analysis, the
     * analysis category and content similarity; the per-talent keys for cases, similar, basic data
     * and fan analysis use their own fixed prefixes instead.
     */
    private static final String VIDEONUM="video";


    /**
     * Stores the per-user collection rows that collectHandle saves on collect and removes on
     * uncollect.
     */
    @Autowired
    private TopManCollectService topManCollectService;

    /**
     * Used to read the tb_videonum_category documents that feed filter options and tag names, and
     * the mark collection read and written in addMarkToMongo.
     */
    @Resource
    private MongoTemplate mongoTemplate;

    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Supplies the spider base URL that is prefixed to every endpoint path posted to in this
     * class.
     */
    @Autowired
    private SpiderBaseProperties spiderBaseProperties;

    /**
     * Posts typed requests selected by SpiderMethodType and, through checkCache, reports whether
     * the spider side holds a result for the given parameters; its taskExecutor runs the
     * background refreshes.
     */
    @Autowired
    private SpiderApiUtil spiderApiUtil;

    /**
     * Cache for list pages, details and analysis results; every method treats a null from get as a
     * miss and then fetches from the spider.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Provides the company resource scope passed to the enterprise and my-talent database queries.
     */
    @Autowired
    private PermissionDataRpcService permissionDataRpcService;

    /**
     * Provides the organization code of the current sub-account, passed into the database list
     * queries and into every added and collected flag lookup.
     */
    @Autowired
    private SubaccountOrgRpcService  subaccountOrgRpcService;

    /**
     * Maps a UI sort column to the spider's order_by and sort fields and to a database ORDER BY.
     * Ascending is used only when the order is exactly "asc". Columns not listed here affect only
     * the spider request, and only for liveTopMan.
     */
    public static  void sort(SimplePostRequestParam<VideoNumTopManVO> topManDto, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo, QueryWrapper<VideoNumTopManEntity> queryWrapper) {
        // order is the ascending flag for the QueryWrapper. It stays false, so descending, for a
        // null, empty or "desc" order, and also for "ASC", because the comparison is
        // case-sensitive.
        boolean order=false;
        if (StringUtils.isNotEmpty(topManDto.getColumn())) {
            String column = topManDto.getColumn();
            if (StringUtils.isNotEmpty(topManDto.getOrder()) && "asc".equals(topManDto.getOrder())) {
                order = true;
            }
            // The spider receives the raw order text through setSort while the database uses the
            // boolean, so an order of "ASC" reaches the spider unchanged but sorts the database
            // descending.
            switch(column){
                case "fanTotal":
                    ksSpiderApiIndexListVo.setOrder_by("fans_num");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    queryWrapper.orderBy(true, order, "fan_total");
                    break;
                case "avgPlay":
                    ksSpiderApiIndexListVo.setOrder_by("last5_avg_play");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    queryWrapper.orderBy(true, order, "avg_play");
                    break;
                case "interactionRate":
                    ksSpiderApiIndexListVo.setOrder_by("last5_interaction_rate");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    queryWrapper.orderBy(true, order, "interaction_rate");
                    break;
                case "topmanName":
                    queryWrapper.orderBy(true, order, "topman_name");
                    break;
                case "topmanRegion":
                    queryWrapper.orderBy(true, order, "topman_region");
                    break;
                case "topmanLevel":
                    queryWrapper.orderBy(true, order, "topman_level");
                    break;
                case "commercialOrderType":
                    queryWrapper.orderBy(true, order, "commercial_drder_type");
                    break;
                case "liveLabel":
                    queryWrapper.orderBy(true, order, "livelabel");
                    break;
                case "liveCategory":
                    queryWrapper.orderBy(true, order, "live_category");
                    break;
                // The four price columns also reach this default branch, so for liveTopMan the
                // spider order is first set to fans_num here and then overwritten with price by
                // the block below.
                default:
                    VideoNumTopManVO filterInfo = topManDto.getFilterInfo();
                    // getFilterInfo and getTaskType must not be null here, or a
                    // NullPointerException is thrown.
                    if(filterInfo.getTaskType().equals("liveTopMan")){
                        ksSpiderApiIndexListVo.setOrder_by("fans_num");
                        ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    }
                    break;

            }
            // The four price columns all sort the spider by "price"; only the database column
            // differs between them.
            if(column.equals("customVideoPrice") || column.equals("implantVideoPrice") || column.equals("directDynamicPrice") || column.equals("forwardDynamicPrice")){
                ksSpiderApiIndexListVo.setOrder_by("price");
                ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                switch(column){
                        case "customVideoPrice":
                            //定制视频报价
                            queryWrapper.orderBy(true, order, "custom_video_price");
                            break;
                        case "implantVideoPrice":
                            queryWrapper.orderBy(true, order, "implant_video_price");
                            break;
                        case "directDynamicPrice":
                            queryWrapper.orderBy(true, order, "direct_dynamic_price");
                            break;
                        case "forwardDynamicPrice":
                            queryWrapper.orderBy(true, order, "forwarddynamic_price");
                            break;
                }
            }
        }else{
            // With no column the database sorts by collect_update_time descending, because order
            // is still false, and the spider request keeps whatever order it already had.
            queryWrapper.orderBy(true, order, "collect_update_time");
        }
    }

    /**
     * Inserts '_' before each uppercase letter from index 2 onward; temp makes up for the
     * characters already inserted. For example, "fanTotal" becomes "fan_total", and "aBc" becomes
     * "abc" because index 1 is never checked.
     */
    public static String camelToUnderline(String para) {
        // Strings shorter than 3 characters are only lowercased.
        if (para.length() < 3) {
            return para.toLowerCase();
        }
        StringBuilder sb = new StringBuilder(para);
        int temp = 0;
        // Characters are read from the original string but inserted into sb, and temp shifts each
        // insert right by the underscores already added: for "avgPlayRate", 'P' at 3 inserts at 3
        // and 'R' at 7 inserts at 8, giving "avg_play_rate".
        for (int i = 2; i < para.length(); i++) {
            if (Character.isUpperCase(para.charAt(i))) {
                sb.insert(i + temp, "_");
                temp += 1;
            }
        }
        // Lowercasing is done once at the end, so letters at index 0 and 1 are lowercased even
        // though they never get an underscore.
        return sb.toString().toLowerCase();
    }

    /**
     * 接口请求
     *
     * @param topManDto
     * @param queryWrapper
     * @throws Exception
     */
    private static String apiGetList(String taskType,SimplePostRequestParam<VideoNumRequestParamVO> topManDto, QueryWrapper<VideoNumTopManEntity> queryWrapper, StringBuilder cacheKey)
            throws Exception {
        // The filter object from topManDto is changed in place; the JSON returned and sent to the
        // spider is this object after the keyword, page and sort have been written into it.
        VideoNumRequestParamVO  filterInfoVideoNumTopManVO = topManDto.getFilterInfo();
        String keyWord =topManDto.getKeyWord();
        // A keyword of only spaces passes this check and trims to "", which is still set as the
        // spider keyword, used as an equality filter and appended to the key as an empty segment.
        if (keyWord != null && !"".equals(keyWord)) {
            filterInfoVideoNumTopManVO.setKeyword(keyWord.trim());
            // The database side filters on an exact nickname match, while the spider receives the
            // same trimmed text as its keyword field and applies its own matching.
            queryWrapper.lambda().eq(VideoNumTopManEntity::getNickname,keyWord.trim());
            cacheKey.append(keyWord.trim()).append(COLON);
        }
        // Page number and size go into the request body so the spider returns only that page; the
        // database task types page through the Page objects built in queryTopManList instead.
        filterInfoVideoNumTopManVO.setNo(topManDto.getPageNo());
        filterInfoVideoNumTopManVO.setSize(topManDto.getPageSize());
        VideoNumRequestParamVO.Sort sort=new VideoNumRequestParamVO.Sort();
        sort.setField(topManDto.getColumn());
        // setAsc receives true when the order is "desc". The spider's sort flag is set from this
        // comparison, so changing it reverses every sort sent from here.
        sort.setAsc("desc".equals(topManDto.getOrder()));
        // A sort is sent only when a column is given; otherwise the spider's default order
        // applies.
        if(topManDto.getColumn()!=null){
            filterInfoVideoNumTopManVO.setSort(sort);
        }
        // This JSON is both the spider request body and a segment of the Redis key in
        // queryTopManList, so any field change, including page or sort, yields a different cache
        // key.
        String json = JSON.toJSONString(filterInfoVideoNumTopManVO);
        System.out.println("bbbbbbbbbbbbbbb="+json);
        return json;
    }

    /**
     * 收集查询参数
     *
     * @param liveType
     * @param cacheKey
     * @return
     */
    public static Map<String, String> getQueryParam(List<VideoNumTopManVO.ScreenItemField> liveType, StringBuilder cacheKey) {
        // Joins option values with ',' and labels with '|'; for example, values 1 and 2 labelled A
        // and B give "1,2" and "A|B". Only the joined values are added to cacheKey.
        StringBuilder sbValue = new StringBuilder();
        StringBuilder sbLabel = new StringBuilder();
        // Each field's value is round-tripped through JSON into a list of maps, so it must
        // serialize as a JSON array of objects; a missing value or label key appends the text
        // "null" instead of failing.
        liveType.forEach(field -> {
            Object value = field.getValue();
            String string = JSON.toJSONString(value);
            List<Map> maps = JSON.parseArray(string, Map.class);
            maps.forEach(option-> {
                sbValue.append(option.get("value")).append(",");
                sbLabel.append(option.get("label")).append("|");
            });
        });
        // Removes the trailing separator. An empty selection gives a length of 0, and delete(-1,
        // 0) throws StringIndexOutOfBoundsException.
        String strCount = sbValue.delete(sbValue.length() - 1, sbValue.length()).toString();
        String strName = sbLabel.delete(sbLabel.length() - 1, sbLabel.length()).toString();
        Map<String,String> param=new HashMap<>(2);
        param.put("value",strCount);
        param.put("label",strName);
        cacheKey.append(strCount).append(COLON);
        return param;
    }

    /**
     * 构建合作类型
     *
     * @param value
     */
    public static String  getCooperationType(String value) {
        // Maps the codes "1" to "4" to cooperation type names. Any other code throws
        // ELSBootException, and a null value throws NullPointerException from the string switch.
        String str="";
        switch(value){
            case "1":
                str = "植入视频";
                break;
            case "2":
                str = "定制视频";
                break;
            case "3":
                str = "直发动态";
                break;
            case "4":
                str = "转发动态";
                break;
            default:
                throw new ELSBootException("没有找到该选项");
        }
        return str;
    }

    /**
     * 构建达人信息
     *
     * @param value
     * @param cacheKey
     */
    public static Map<String,String> getTelentInfoParam(Object value, StringBuilder cacheKey) {
            // Unlike getQueryParam, value here is one option list rather than a list of fields, so
            // its entries are read directly; the result has the same "value" and "label" keys and
            // the same key segment.
            StringBuilder sbValue = new StringBuilder();
            StringBuilder sbLabel = new StringBuilder();
            String string = JSON.toJSONString(value);
            List<Map> maps = JSON.parseArray(string, Map.class);
            maps.forEach(option -> {
                sbValue.append(option.get("value")).append(",");
                sbLabel.append(option.get("label")).append("|");
            });
            // An empty option list throws here, just as in getQueryParam.
            String strCount = sbValue.delete(sbValue.length() - 1, sbValue.length()).toString();
            String strName = sbLabel.delete(sbLabel.length() - 1, sbLabel.length()).toString();
            Map<String,String> param=new HashMap<>(2);
            param.put("value",strCount);
            param.put("label",strName);
            cacheKey.append(strCount).append(COLON);
        return param;
    }

    /**
     * Copies a first- and second-level region choice into the spider request and the cache key.
     * The first entry's value becomes region_id and a key segment; a non-empty second entry sets
     * second_region_id and appends the first label, '|', the second value, so entries {value 1,
     * label A} and {value 12} add "1:" and then "A|12:".
     */
    public static void getRegion(Object str, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo, VideoNumTopManEntity bStationTopManInformation, StringBuilder cacheKey) {
        String string = JSON.toJSONString(str);
        List<Map> maps = JSON.parseArray(string, Map.class);
        // At least two entries are required: maps.get(1) is read without a size check, and the
        // second region is set only when that entry is non-empty.
        ksSpiderApiIndexListVo.setRegion_id(maps.get(0).get("value").toString());
        cacheKey.append(maps.get(0).get("value").toString()).append(COLON);
        if(maps.get(1).size()>0){
            ksSpiderApiIndexListVo.setSecond_region_id(maps.get(1).get("value").toString());
            cacheKey.append(maps.get(0).get("label").toString()+"|"+maps.get(1).get("value").toString()).append(COLON);
        }
    }

    /**
     * 收藏或取消收藏
     * @param dto
     */
    @Override
    public void collect(VideoNumTopManCollectDTO dto) {
        // Collecting first saves or updates the talent record and then records the collection;
        // uncollecting only removes the collection row.
        if (MarkYn.check(dto.getCollect())) {
            addMarkToSpider(dto);
        }
        // collectHandle runs on both collect and uncollect. On collect it comes after
        // addMarkToSpider, so the talent row for the appid already exists when the collection row
        // naming that appid is saved; the "bs:" key is then deleted a second time below.
        collectHandle(dto);
        // Deletes the cached list under the "bs:" prefix. The video list cache keys begin with
        // "video:", so they are not cleared here and can serve old flags for up to four hours.
        redisUtil.dels(new StringBuilder().append("bs:").append(TenantContext.getTenant()).append(COLON).append("list").toString());
    }

    /**
     * 收藏
     *
     * @param dto
     */
    private void collectHandle(VideoNumTopManCollectDTO dto) {
        // getLoginUser is read before the branch, so both saving and removing act on the current
        // user's accounts.
        LoginUser loginUser = SysUtil.getLoginUser();
        // The collection row is owned by the logged-in main account and sub-account, so removing
        // it deletes only this user's row.
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        VideoNumTopManEntity entity = dto.getEntity();
        // On collect a new collection row holds the appid as topmanId with platform "7"; save is
        // called every time, without looking for an existing row.
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(entity.getAppid());
            topManCollectEntity.setPlatform("7");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            topManCollectService.save(topManCollectEntity);
        } else {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            // All four conditions must match, so rows saved under another sub-account, another
            // platform or another talent are left in place.
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "7");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getAppid());
            topManCollectService.remove(queryWrapper);
        }
    }

    /**
     * 标记
     *
     * @param dto
     */
    @Override
    public void addMarkToSpider(VideoNumTopManCollectDTO dto) {
        //达人入库
        saveRedBookSpiderTopMan(dto.getEntity());
        // The upsert runs first and this deletes the "bs:<tenant>:list" key afterwards, the same
        // key that collect deletes after the collection change.
        redisUtil.dels(new StringBuilder().append("bs:").append(TenantContext.getTenant()).append(COLON).append("list").toString());
    }

    /**
     * Counts how often a talent has been marked, in the collection named by TB_REDBOOK_ELS_TOPMAN.
     * It loads existing marks for the talent's topmanId through handleMongo, inserts a mark with
     * count 1 when none is found, and otherwise sets count to the stored count plus one, so 3
     * becomes 4.
     */
    private void addMarkToMongo(VideoNumTopManCollectDTO dto) {
        VideoNumTopManEntity entity = dto.getEntity();
        String topManId = String.valueOf(entity.getTopmanId());

        MongoCollectionType collectMark = MongoCollectionType.TB_REDBOOK_ELS_TOPMAN;

        HashMap<String, String> param = new HashMap<>(1);
        param.put("topManId", topManId);
        Map<String, TopManSpiderMark> data = handleMongo(collectMark, param, TopManSpiderMark.class);

        // handleMongo keys results by getKeyId, so this lookup works only if that key equals
        // topManId.
        TopManSpiderMark topManSpiderMark = data.get(topManId);
        if (topManSpiderMark == null) {
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTopManId(topManId);
            topManSpiderMark.setTaskType(dto.getTaskType());
            topManSpiderMark.setCount(1);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
        } else {
            Query query = new Query(Criteria.where("topManId").is(topManId));
            // The count is read and then written in two separate steps, so two concurrent marks
            // can both write the same value.
            Update update = new Update().set("count", topManSpiderMark.getCount() + 1);
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());
        }

    }

    /**
     * 处理数据库操作，将数据封装到集合对象中。
     *
     * @param collectionType 集合类型
     * @param param          查询参数
     * @param beanClass      实体类的字节码对象
     * @param <T>            实体类
     * @return  返回将所有的数据封装好之后的集合对象。
     */
    private <T extends MongoEntityService> Map<String, T> handleMongo(MongoCollectionType collectionType, HashMap<String, String> param, Class<T> beanClass) {
        // Each param entry becomes one equality condition in the filter document, so an empty map
        // matches every document in the collection.
        Document inquireDoc = new Document();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            inquireDoc.append(entry.getKey(), entry.getValue());
        }

        // The cursor is opened with no timeout and closed by the try-with-resources block. The
        // cursors in getOptions, handleTags, handleResult and getTags are not closed.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(collectionType.getCollectName())
                .find(inquireDoc)
                .noCursorTimeout(true)
                .cursor();) {
            HashMap<String, T> map = new HashMap<>(20);
            while (cursor.hasNext()) {
                Document coreData = cursor.next();
                String subKey = collectionType.getSubKey();
                // When the collection type has a subKey, each document expands into its embedded
                // list; entries with the same key id overwrite earlier ones.
                if (subKey != null) {
                    // Document.getList returns null when a document has no subKey field, and the
                    // loop below then throws NullPointerException.
                    List<Document> keyData = coreData.getList(subKey, Document.class);
                    for (Document keyDatum : keyData) {
                        String s = keyDatum.toJson();
                        T t = JSON.parseObject(s, beanClass);
                        map.put(t.getKeyId(), t);
                    }
                } else {
                    // Without a subKey the whole document is parsed into one bean, and the bean's
                    // key id decides its place in the map.
                    String s = coreData.toJson();
                    T t = JSON.parseObject(s, beanClass);
                    map.put(t.getKeyId(), t);
                }
            }
            return map;
        }
    }

    /**
     * Upserts by appid. A new row gets an empty id so the mapper can assign one; an existing row
     * keeps its id, and tenant and time are recorded as the updater.
     */
    private void saveRedBookSpiderTopMan(VideoNumTopManEntity information) {
        QueryWrapper<VideoNumTopManEntity> query = new QueryWrapper<>();
        query.lambda().eq(VideoNumTopManEntity::getAppid, information.getAppid());
        // selectOne expects at most one row per appid; MyBatis fails when several rows match.
        VideoNumTopManEntity existingEntity = baseMapper.selectOne(query);

        if (existingEntity == null) {
            // Platform "7" is set on both paths, the same code collectHandle stores and the flag
            // lookups pass.
            information.setPlatform("7");
            information.setDeleted(0);
            information.setId("");
            this.baseMapper.insert(information);
        } else {
            information.setPlatform("7");
            information.setId(existingEntity.getId());
            information.setUpdateBy(TenantContext.getTenant());
            information.setUpdateTime(new Date());
            // updateById writes the incoming entity onto the existing id, so the spider's field
            // values replace the stored ones for that appid.
            this.baseMapper.updateById(information);
        }
    }

    private void getAge(Document ages) {
    }

    /**
     * Builds two filter groups from the tags category list, an industry group (fieldName tags,
     * sort 2) and a content group (fieldName cons, sort 3), each with single-button options; both
     * groups are appended to options even when no entry matched them.
     */
    private void setTag(List<Map<String, Object>> directoryJson, List<TopManOptionsEntity> options) {
        TopManOptionsEntity result = new TopManOptionsEntity();
        result.setSort(2);
        result.setTitle("行业分类");
        result.setFieldName("tags");
        List<TopManOptionsEntity.Tag> children = new ArrayList<>();
        TopManOptionsEntity result1 = new TopManOptionsEntity();
        result1.setSort(3);
        result1.setTitle("内容类型");
        result1.setFieldName("cons");
        List<TopManOptionsEntity.Tag> children1 = new ArrayList<>();
        for (Map tag : directoryJson) {
            TopManOptionsEntity.Tag childrenTag = new TopManOptionsEntity.Tag();
            childrenTag.setComponentType(OptionComponentType.RButton);
            // String concatenation turns a missing id or name into the text "null" rather than
            // throwing, so such entries still appear as options.
            childrenTag.setStarTagId(tag.get("id") + "");
            childrenTag.setStarTagName(tag.get("name") + "");
            childrenTag.setStarTagValue(tag.get("id") + "");
            String type = tag.get("type") + "";
            // Category type "3" fills the industry group, type "5" fills the content group, and
            // all other types are dropped.
            if ("3".equals(type)) {
                children.add(childrenTag);
            } else if ("5".equals(type)) {
                children1.add(childrenTag);
            }
        }
        result.setChildren(children);
        result1.setChildren(children1);
        options.add(result);
        options.add(result1);
    }

    /**
     * Adds the talent-category group (fieldName labels, sort 1) as a two-level tree: top-level
     * labels become tags and their direct children from labelSub become subTags. labelSub gives
     * its children no subTags of their own, so labels nested deeper than two levels do not appear.
     */
    private void setLabels(List<Map<String, Object>> directoryJson, List<TopManOptionsEntity> options) {
        TopManOptionsEntity option = new TopManOptionsEntity();
        option.setSort(1);
        option.setFieldName("labels");
        option.setTitle("达人分类");
        // Labels whose parent_lableid is "0" are top-level; their children are found by matching
        // parent_lableid. A label with no children becomes a single button instead of a multiple
        // choice.
        List<Map<String, Object>> parentLab = directoryJson.stream().filter((v) -> "0".equals(v.get("parent_lableid") + "")).collect(Collectors.toList());
        List<TopManOptionsEntity.Tag> children = new ArrayList<>();
        for (Map<String, Object> label : parentLab) {
            TopManOptionsEntity.Tag childrenTag = new TopManOptionsEntity.Tag();
            childrenTag.setComponentType(OptionComponentType.RMultipleChoice);
            childrenTag.setStarTagId(label.get("lable_id") + "");
            childrenTag.setStarTagName(label.get("lable_text") + "");
            childrenTag.setStarTagValue(label.get("lable_id") + "");
            // Each parent scans the whole list again through labelSub, so the work grows with the
            // number of parents times the number of labels.
            List<Object> subLabel = labelSub(directoryJson, label.get("lable_id") + "");
            if (subLabel == null || subLabel.size() <= 0) {
                childrenTag.setComponentType(OptionComponentType.RButton);
            }
            childrenTag.setSubTags(subLabel);
            children.add(childrenTag);
        }
        option.setChildren(children);
        options.add(option);
    }

    /**
     * Returns single-button tags for every label whose parent_lableid, as text, equals parent, in
     * list order; when none match it returns an empty list, not null.
     */
    private List<Object> labelSub(List<Map<String, Object>> directoryJson, String parent) {
        List<Object> children = new ArrayList<>();
        List<Map<String, Object>> sort = directoryJson.stream().filter((v) -> (v.get("parent_lableid") + "").equals(parent)).collect(Collectors.toList());
        for (Map label : sort) {
            TopManOptionsEntity.Tag childrenTag = new TopManOptionsEntity.Tag();
            childrenTag.setComponentType(OptionComponentType.RButton);
            childrenTag.setStarTagId(label.get("lable_id") + "");
            childrenTag.setStarTagName(label.get("lable_text") + "");
            childrenTag.setStarTagValue(label.get("lable_id") + "");
            children.add(childrenTag);
        }
        return children;
    }

    /**
     * Turns a value and label list into tags whose id and name are the label and whose value is
     * the value, so {label: "A", value: "1"} gives id A, name A and value 1; no component type is
     * set here, and callers set it on the parent tag.
     */
    private List<Object> getCommonLab(List<Map<String, Object>> directoryJson) {
        List<Object> commSelectLab = new ArrayList<>();
        for (Map json : directoryJson) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId(json.get("label") + "");
            tag.setStarTagName(json.get("label") + "");
            tag.setStarTagValue(json.get("value") + "");
            commSelectLab.add(tag);
        }
        return commSelectLab;
    }

    /**
     * Like getCommonLab but for area trees: an entry's key becomes the id and name, and its title
     * becomes the value.
     */
    private List<Object> getCommonArea(List<Map<String, Object>> directoryJson) {
        List<Object> commSelectArea = new ArrayList<>();
        for (Map json : directoryJson) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId(json.get("key") + "");
            tag.setStarTagName(json.get("key") + "");
            tag.setStarTagValue(json.get("title") + "");
            // Builds nested areas recursively as deep as the "children" lists go.
            List<Map<String, Object>> children = (List<Map<String, Object>>) json.get("children");
            if (children != null && children.size() > 0) {
                tag.setSubTags(getCommonArea(children));
            }
            commSelectArea.add(tag);
        }
        return commSelectArea;
    }

    /**
     * Builds the filter panel for one list type from every document in tb_videonum_category,
     * dispatching on each document's name to fill the tag, label, talent, fan and spread groups,
     * then choosing which of the last three to return by type.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        List<TopManOptionsEntity> result = new ArrayList<>();
        Document document = new Document();
        String collection = "tb_videonum_category";
        // An empty filter document selects every category document, and the loop handles them in
        // the order the collection returns them.
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(collection).find(document).noCursorTimeout(true).cursor();
        TopManOptionsEntity topman = new TopManOptionsEntity();
        topman.setChildren(new ArrayList<>());
        topman.setSort(4);
        topman.setFieldName("topman");
        topman.setTitle("达人信息");
        TopManOptionsEntity fnas = new TopManOptionsEntity();
        fnas.setChildren(new ArrayList<>());
        fnas.setSort(5);
        fnas.setFieldName("fnas");
        fnas.setTitle("粉丝画像");
        TopManOptionsEntity play = new TopManOptionsEntity();
        play.setChildren(new ArrayList<>());
        // The sort values set here (4, 5, 65) only order these groups relative to the tag and
        // label groups (sort 1 to 3).
        play.setSort(65);
        play.setFieldName("play");
        play.setTitle("传播表现");
        while (attractCursor.hasNext()) {
            Document attract = attractCursor.next();
            // getString returns null for a document without a name field, and the string switch
            // then throws NullPointerException.
            String name = attract.getString("name");
            switch (name) {
                case "tags":
                    this.setTag((List<Map<String, Object>>) attract.get("directory_json"), result);
                    break;
                case "labels":
                    this.setLabels((List<Map<String, Object>>) attract.get("directory_json"), result);
                    break;
                // This category name produces no filter option.
                case "fans_num_growth_rate":
                    break;
                // The age list becomes a multiple-choice tag with value fans_age in the fan group.
                case "age":
                    TopManOptionsEntity.Tag ageTag = new TopManOptionsEntity.Tag();
                    ageTag.setComponentType(OptionComponentType.RMultipleChoice);
                    ageTag.setStarTagId("2");
                    ageTag.setStarTagValue("fans_age");
                    ageTag.setLevel(1);
                    ageTag.setStarTagName("粉丝年龄");
                    List<Object> ageComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    ageTag.setSubTags(ageComlab);
                    fnas.getChildren().add(ageTag);
                    break;case "area_list":
                    TopManOptionsEntity.Tag fansArea = new TopManOptionsEntity.Tag();
                    // One area tree feeds two cascader tags: fans_area in the fan group and
                    // city_label in the talent group.
                    fansArea.setStarTagId("3");
                    fansArea.setStarTagValue("fans_area");
                    fansArea.setLevel(1);
                    fansArea.setStarTagName("粉丝地域");
                    List<Object> areaComlab = this.getCommonArea((List<Map<String, Object>>) attract.get("directory_json"));
                    fansArea.setComponentType(OptionComponentType.RCascader);
                    fansArea.setSubTags(areaComlab);
                    fnas.getChildren().add(fansArea);
                    TopManOptionsEntity.Tag cityArea = new TopManOptionsEntity.Tag();
                    cityArea.setComponentType(OptionComponentType.RCascader);
                    cityArea.setStarTagValue("city_label");
                    cityArea.setLevel(2);
                    cityArea.setStarTagName("达人地域");
                    // The fan-region and talent-region filters share the same subTags list, so
                    // changing one changes the other.
                    cityArea.setSubTags(areaComlab);
                    topman.getChildren().add(cityArea);
                    break;
                // interaction_rate, device, expected_cpm and gender become single-select tags and
                // fans_num and price become multiple-choice ones; every one takes its options from
                // getCommonLab and differs only in its id, value, level, name and group.
                case "interaction_rate":
                    TopManOptionsEntity.Tag rateTag = new TopManOptionsEntity.Tag();
                    rateTag.setComponentType(OptionComponentType.RSelect);
                    rateTag.setStarTagId("2");
                    rateTag.setStarTagValue("interaction_rate");
                    rateTag.setLevel(2);
                    rateTag.setStarTagName("互动率");
                    List<Object> rateComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    rateTag.setSubTags(rateComlab);
                    play.getChildren().add(rateTag);
                    break;
                case "device":
                    TopManOptionsEntity.Tag device  = new TopManOptionsEntity.Tag();
                    device.setComponentType(OptionComponentType.RSelect);
                    device.setStarTagId("4");
                    device.setStarTagValue("device");
                    device.setLevel(4);
                    device.setStarTagName("粉丝设备");
                    List<Object> deviceComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    device.setSubTags(deviceComlab);
                    fnas.getChildren().add(device);
                    break;
                case "expected_cpm":
                    TopManOptionsEntity.Tag cpmTag = new TopManOptionsEntity.Tag();
                    cpmTag.setComponentType(OptionComponentType.RSelect);
                    cpmTag.setStarTagId("1");
                    cpmTag.setStarTagValue("expected_cpm");
                    cpmTag.setLevel(1);
                    cpmTag.setStarTagName("预期CPM");
                    List<Object> cpmComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    cpmTag.setSubTags(cpmComlab);
                    play.getChildren().add(cpmTag);
                    break;
                case "fans_num":
                    TopManOptionsEntity.Tag fnsTag  = new TopManOptionsEntity.Tag();
                    fnsTag.setComponentType(OptionComponentType.RMultipleChoice);
                    fnsTag.setStarTagId("1");
                    fnsTag.setStarTagValue("fans_num");
                    fnsTag.setLevel(1);
                    fnsTag.setStarTagName("粉丝数");
                    List<Object> fnsComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    fnsTag.setSubTags(fnsComlab);
                    topman.getChildren().add(fnsTag);
                    break;
                case "price":
                    TopManOptionsEntity.Tag priceTag = new TopManOptionsEntity.Tag();
                    priceTag.setComponentType(OptionComponentType.RMultipleChoice);
                    priceTag.setStarTagId("3");
                    priceTag.setStarTagValue("price");
                    priceTag.setLevel(3);
                    priceTag.setStarTagName("投放报价");
                    List<Object> priceComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    priceTag.setSubTags(priceComlab);
                    topman.getChildren().add(priceTag);
                    break;
                case "gender":
                    TopManOptionsEntity.Tag gender = new TopManOptionsEntity.Tag();
                    gender.setComponentType(OptionComponentType.RSelect);
                    gender.setStarTagId("1");
                    gender.setStarTagValue("gender");
                    gender.setLevel(2);
                    gender.setStarTagName("粉丝性别");
                    List<Object> genderComlab = this.getCommonLab((List<Map<String, Object>>) attract.get("directory_json"));
                    gender.setSubTags(genderComlab);
                    fnas.getChildren().add(gender);
                    break;
                // Category names not listed above add nothing, the same as fans_num_growth_rate.
                default:
                    break;
            }
        }
        // Tag and label groups are added to result while the cursor is read, so every type,
        // including liveTopMan, returns them; this switch only adds the talent, fan and spread
        // groups.
        switch (type) {
            case "videoTopMan":
                result.add(topman);
                result.add(fnas);
                result.add(play);
                break;
            case "enterpriseTopMan":
                result.add(topman);
                result.add(play);
                break;
            case "liveTopMan":
                break;
            case "myTopMan":
                result.add(topman);
                result.add(play);
                break;
            case "collectTopMan":
                result.add(topman);
                result.add(play);
                break;
            // An unknown type throws only after the whole cursor has been read and the tag and
            // label groups have been built.
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        return result;
    }

    /**
     * Dispatches on taskType. videoTopMan pages through the spider with a Redis cache;
     * enterpriseTopMan, myTopMan and collectTopMan page through database queries that share the
     * QueryWrapper from apiGetList and the ranges parsed by handleFilterInfo.
     */
    @Override
    public IPage<?> queryTopManList(SimplePostRequestParam<VideoNumRequestParamVO> topManDto) throws Exception {
        VideoNumRequestParamVO filterInfo = topManDto.getFilterInfo();
        // A null taskType makes the switch below throw NullPointerException, after apiGetList has
        // already run and changed filterInfo.
        String taskType = filterInfo.getTaskType();
        QueryWrapper<VideoNumTopManEntity> queryWrapper = new QueryWrapper<>();
        // The cache key is built from type "video", then tenant, "list", the trimmed keyword if
        // present, the serialized request JSON, the task type, the page number and the page size.
        // Changing any of these creates a separate cache entry.
        StringBuilder redisKey = new StringBuilder(VIDEONUM).append(COLON).append(TenantContext.getTenant()).append(COLON).append("list").append(COLON);
        // This writes the keyword, page and sort into filterInfo and serializes it, so it must run
        // before param is appended to the key and sent to the spider.
        String param = apiGetList(taskType, topManDto , queryWrapper, redisKey);//附带把分页等参数写入查询参数重赋值给查询条件、同时把拼接上所有查询参数作为缓存key
        redisKey.append(param);
        redisKey.append(taskType).append(COLON).append(topManDto.getPageNo()).append(COLON).append(topManDto.getPageSize());

        switch (taskType) {
            case "videoTopMan":
                // Only the videoTopMan list is cached. The other task types always query the
                // database, because their results depend on the current user and organization.
                IPage<VideoNumTopManListVo> page = (IPage<VideoNumTopManListVo>) redisUtil.get(redisKey.toString());
                List<VideoNumTopManListVo> bStationManInformationVOVideo = new ArrayList<>();
                // A cached Page is reused as is, including its total; on a miss a new Page is
                // built with the requested page number and size.
                if (page == null ) {
                    page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                    String urlVideo = spiderBaseProperties.getTopManUrl() + "/weixin/index_list";
                    JSONObject jsonObjectVideo = HttpRequestUtils.doPostNew(urlVideo, param);
                    // A null response, a missing data node or an empty item array each return the
                    // empty Page without caching, so the next request calls the spider again.
                    if (jsonObjectVideo == null) {
                        return page;
                    }
                    JSONObject dataVideo = jsonObjectVideo.getJSONObject("data");
                    if (dataVideo == null) {
                        return page;
                    }
                    JSONArray dataItem = dataVideo.getJSONArray("item");
                    if (dataItem == null || dataItem.size() == 0) {
                        return page;
                    }
                    bStationManInformationVOVideo = dataItem.toJavaList(VideoNumTopManListVo.class);
                    // getInteger returns null when total_num is absent, and unboxing it for
                    // setTotal then throws NullPointerException.
                    page.setTotal(dataVideo.getInteger("total_num"));
                    page.setRecords(bStationManInformationVOVideo);
                    //放缓存
                    if (CollectionUtils.isNotEmpty(bStationManInformationVOVideo)) {
                        // The entry is written for 14400 seconds (3600 * 4) before handleResult
                        // adds labels and flags to the same record objects.
                        redisUtil.set(redisKey.toString(), page, 3600 * 4);
                    }
                } else {
                    bStationManInformationVOVideo = page.getRecords();
                }
                // Tag labels and the added and collected flags are recomputed even for cached
                // pages, so the flags reflect the current user rather than the user who filled the
                // cache.
                if (bStationManInformationVOVideo != null && bStationManInformationVOVideo.size() > 0) {
                    handleResult(bStationManInformationVOVideo);
                }
                return page;
            case "enterpriseTopMan":
               IPage<VideoNumTopManListVo> enterpriseResult = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                // handleFilterInfo turns the text ranges into Tag objects and builds the merged
                // allTag list that the mapper query receives next to the QueryWrapper.
                filterInfo = handleFilterInfo(filterInfo);
                // The mapper receives the page, the wrapper, the current user, the company
                // resource scope and the sub-account organization code; the wrapper still holds
                // the nickname condition set by apiGetList.
                enterpriseResult = baseMapper.selectEnterpriseTopMan(enterpriseResult, queryWrapper, SysUtil.getLoginUser(), filterInfo,permissionDataRpcService.getCompany("companyResource"),subaccountOrgRpcService.getSubaccountOrgCode());
                // Database rows carry tags as one comma-separated string in queryTags, so
                // handleTags is used here rather than handleResult, and no added or collected
                // flags are looked up.
                handleTags(enterpriseResult.getRecords());
                return enterpriseResult;
            case "myTopMan":
               LoginUser loginUser = SysUtil.getLoginUser();
                // Restricts the list to records led by the current sub-account, newest first.
                queryWrapper.eq("leader", loginUser.getSubAccount());
                queryWrapper.orderByDesc("addTime");

                IPage<VideoNumTopManListVo> myResult = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());

                filterInfo = handleFilterInfo(filterInfo);
                myResult = baseMapper.selectEnterpriseTopMan(myResult, queryWrapper, SysUtil.getLoginUser(), filterInfo,permissionDataRpcService.getCompany("companyResource"),subaccountOrgRpcService.getSubaccountOrgCode());
                handleTags(myResult.getRecords());
                return myResult;
            // collectTopMan uses its own mapper query, which takes the user and organization code
            // but no company resource scope.
            case "collectTopMan":
                IPage<VideoNumTopManListVo> result = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                filterInfo = handleFilterInfo(filterInfo);
                result = baseMapper.selectCollectTopMan(result, queryWrapper, SysUtil.getLoginUser(), filterInfo,subaccountOrgRpcService.getSubaccountOrgCode());
                handleTags(result.getRecords());

                return result;
            default:
                // Reached for any taskType other than the four handled above.
                throw new ELSBootException("该请求不合法");

        }
           }

    /**
     * Merges ability, account and industry tags into allTag (empty when none are given). It also
     * turns "min-max" strings into Tag ranges, so "10-50" becomes min 10 and max 50, and "10-" has
     * only one part after split and sets no CPM or rate range. A non-numeric part throws
     * NumberFormatException.
     */
    private VideoNumRequestParamVO handleFilterInfo(VideoNumRequestParamVO filterInfo) {
        //获取所有的标签信息
        List<Integer> allTag = new ArrayList<>();

        // Tag ids from the three lists are concatenated in order without removing duplicates, so
        // [1,2], [2] and [] give [1,2,2].
        if(filterInfo.getAbility_tag() != null && filterInfo.getAbility_tag().size()>0){
            allTag.addAll(filterInfo.getAbility_tag());
        }
        if(filterInfo.getAccount_tag() != null && filterInfo.getAccount_tag().size()>0){
            allTag.addAll(filterInfo.getAccount_tag());
        }
        if(filterInfo.getIndustry_tag() != null && filterInfo.getIndustry_tag().size()>0){
            allTag.addAll(filterInfo.getIndustry_tag());
        }
        List<String> prices = filterInfo.getPrice();
        String cpm = filterInfo.getExpected_cpm();
        if(cpm != null && !"".equals(cpm)){
            String[] cpmArray = cpm.split("-");
            if(cpmArray.length>1){
                String min = cpmArray[0];
                VideoNumRequestParamVO.Tag tag = new VideoNumRequestParamVO.Tag();
                // An empty lower part, as in "-50", leaves min unset and sets only max 50, because
                // split gives ["", "50"].
                if(min!= null && !"".equals(min)){
                    tag.setMin(Integer.parseInt(min));
                }
                String max = cpmArray[1];
                if(max != null && !"".equals(max)){
                    tag.setMax(Integer.parseInt(max));
                }
                filterInfo.setCpmTag(tag);
            }
        }
        String rate = filterInfo.getInteraction_rate();
        if(rate != null && !"".equals(rate)){
            String[] rateArray = rate.split("-");
            if(rateArray.length>1){
                String min = rateArray[0];
                VideoNumRequestParamVO.Tag tag = new VideoNumRequestParamVO.Tag();
                if(min!= null && !"".equals(min)){
                    tag.setMin(Integer.parseInt(min));
                }
                String max = rateArray[1];
                if(max != null && !"".equals(max)){
                    tag.setMax(Integer.parseInt(max));
                }
                filterInfo.setRateTag(tag);
            }
        }
        // Unlike CPM and rate, every price entry yields a Tag, with Integer.MAX_VALUE as the open
        // upper bound; ["0-100", "500-"] gives 0 to 100 and 500 to 2147483647.
        if(prices != null && prices.size()>0){
            List<VideoNumRequestParamVO.Tag> pricesTags = new ArrayList<>();
            for(String price : prices){
                // "100-" splits into a single part: it has no upper bound.
                String[] priceArray = price.split("-");
                VideoNumRequestParamVO.Tag tag = new VideoNumRequestParamVO.Tag();
                String min = priceArray[0];
                if(min!= null && !"".equals(min)){
                    tag.setMin(Integer.parseInt(min));
                }
                String max = priceArray.length > 1 ? priceArray[1] : null;
                if(max != null && !"".equals(max)){
                    tag.setMax(Integer.parseInt(max));
                }else{
                    tag.setMax(Integer.MAX_VALUE);
                }
                pricesTags.add(tag);

            }
            filterInfo.setPriceTag(pricesTags);
        }
        // allTag is set even when empty, so it is non-null after this method.
        filterInfo.setAllTag(allTag);
        return  filterInfo;
    }

    /**
     * Decorates database rows with readable names. It loads tag id to name pairs from the tags
     * documents and label id to text pairs from the labels documents, then sets each row's two
     * category-level labels and a comma-joined tag label.
     */
    private void handleTags(List<VideoNumTopManListVo> bStationManInformationVOVideo) {
        String collection = "tb_videonum_category";
        Document document = new Document();
        document.append("name","tags");
        Map<String, String> tagKey = new HashMap<>();
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(collection).find(document).noCursorTimeout(true).cursor();
        while (attractCursor.hasNext()){
            Document attract = attractCursor.next();
            List<Map<String, Object>> json = (List<Map<String, Object>>) attract.get("directory_json");
            for (Map tag : json) {
                // Keys are the id as text; a repeated id in a later entry or document replaces the
                // earlier name.
                tagKey.put(tag.get("id")+"",tag.get("name")+"");
            }
        }
        Document documentLabels = new Document();
        documentLabels.append("name","labels");
        // The same cursor variable is reassigned to a second query that reads only the labels
        // documents.
        attractCursor = mongoTemplate.getCollection(collection).find(documentLabels).noCursorTimeout(true).cursor();
        Map<String, String> labelsKey = new HashMap<>();
        while (attractCursor.hasNext()){
            Document attract = attractCursor.next();
            List<Map<String, Object>> json = (List<Map<String, Object>>) attract.get("directory_json");
            for (Map tag : json) {
                labelsKey.put(tag.get("lable_id")+"",tag.get("lable_text")+"");
            }
        }
        for (VideoNumTopManListVo vo : bStationManInformationVOVideo) {
            // labelsKey.get returns null for an unknown or null category id, which leaves that
            // label null.
            vo.setCategoryLevel1Label(labelsKey.get(vo.getCategoryLevel1()));
            vo.setCategoryLevel2Label(labelsKey.get(vo.getCategoryLevel2()));
            int cnt = 0;
            String tagLabel = "";
                    // getQueryTags must be non-null; split never returns null or an empty array,
                    // so the check below always passes.
                    String [] tags = vo.getQueryTags().split(",");
                    if(tags != null && tags.length>0){
                        // For queryTags "3,9,4" where 3 and 4 name A and B and 9 has no name,
                        // tagLabel becomes "A", stays "A", then becomes "A,B".
                        for(String tag : tags){
                            String tagName = tagKey.get(tag);
                            if(tagName != null && !"".equals(tagName)){
                                if (cnt > 0) {
                                    tagLabel += "," + tagName;
                                } else {
                                    tagLabel = tagName;
                                    cnt++;
                                }
                            }
                            // The label is set inside the loop, so the last value written is the
                            // complete comma-joined list of known tag names; tag ids with no name
                            // are skipped.
                            vo.setTagslabel(tagLabel);
                        }
                    }
        }
    }

    /**
     * Names spider rows the same way handleTags names database rows, but reads tags from the
     * getTags list; it then overlays added and collected state from the database for the current
     * user and organization.
     */
    private void handleResult(List<VideoNumTopManListVo> bStationManInformationVOVideo) {
        String collection = "tb_videonum_category";
        Document document = new Document();
        document.append("name","tags");
        Map<String, String> tagKey = new HashMap<>();
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(collection).find(document).noCursorTimeout(true).cursor();
        while (attractCursor.hasNext()){
            Document attract = attractCursor.next();
            List<Map<String, Object>> json = (List<Map<String, Object>>) attract.get("directory_json");
            for (Map tag : json) {
                tagKey.put(tag.get("id")+"",tag.get("name")+"");
            }
        }
        Document documentLabels = new Document();
        documentLabels.append("name","labels");
        attractCursor = mongoTemplate.getCollection(collection).find(documentLabels).noCursorTimeout(true).cursor();
        Map<String, String> labelsKey = new HashMap<>();
        while (attractCursor.hasNext()){
            Document attract = attractCursor.next();
            List<Map<String, Object>> json = (List<Map<String, Object>>) attract.get("directory_json");
            for (Map tag : json) {
                labelsKey.put(tag.get("lable_id")+"",tag.get("lable_text")+"");
            }
        }
        for (VideoNumTopManListVo vo : bStationManInformationVOVideo) {
            vo.setCategoryLevel1Label(labelsKey.get(vo.getCategoryLevel1()));
            vo.setCategoryLevel2Label(labelsKey.get(vo.getCategoryLevel2()));
            int cnt = 0;
            String tagLabel = "";
                // A null getTags list throws NullPointerException; an empty list leaves tagslabel
                // unset, because setTagslabel is called only inside the loop.
                for (String tag : vo.getTags()) {
                    String tagName = tagKey.get(tag);
                    if (tagName != null && !"".equals(tagName)) {
                        if (cnt > 0) {
                            tagLabel += "," + tagName;
                        } else {
                            tagLabel = tagName;
                            cnt++;
                        }
                    }
                    vo.setTagslabel(tagLabel);
                }
        }
        // The appids are de-duplicated before the single batch lookup of added and collected
        // state; if two rows share an appid, the first one is used.
        List<String> bStationId = bStationManInformationVOVideo.stream().map(VideoNumTopManListVo::getAppid).distinct().collect(Collectors.toList());
        //查询达人的添加和收藏状态
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<VideoNumTopManEntity> addedAndCollects = this.baseMapper.checkAddedAndCollect(bStationId, SysUtil.getLoginUser(),"7",company);
        Map<String, VideoNumTopManEntity> map = new HashMap<>();
        if (CollectionUtil.isNotEmpty(addedAndCollects)) {
            map = addedAndCollects.stream().collect(Collectors.toMap(VideoNumTopManEntity::getAppid, h -> h, (k1, k2) -> k1));
        }
        // Rows not returned by the lookup keep whatever flags the spider returned.
        for (VideoNumTopManListVo topManInfo : bStationManInformationVOVideo) {
            if (map.containsKey(topManInfo.getAppid())) {
                VideoNumTopManEntity info = map.get(topManInfo.getAppid());
                // The flags are turned into text with + "", so a null flag becomes the string
                // "null".
                topManInfo.setIsCollection(info.getIsCollection() + "");
                topManInfo.setIsAdded(info.getIsAdded() + "");
            }
        }
    }


    /**
     * 达人详情=>头部
     *
     * @param appid
     * @return
     */
    @Override
    public VideoNumTopManTopDetailsVO bStationTopManDetails(String appid) {
        // The key ends with the appid after the details segment, so every talent has its own entry
        // within the tenant.
        StringBuilder redisKey = new StringBuilder(VIDEONUM).append(COLON).append(TenantContext.getTenant()).append(COLON).append("list").append(COLON).append(TALENT_DETAILS).append(COLON).append(appid);
        VideoNumTopManTopDetailsVO bStationTopManInformationDetails = (VideoNumTopManTopDetailsVO) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationDetails == null) {
            log.info("无达人头部详情缓存的时候调用这里！");
            Map<String, Object> param = new HashMap<>(2);
            param.put("appid", appid);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/weixin/detail/porfile";
            JSONObject jsonObject = HttpRequestUtils.doPostNew(urlDetails, string);
            // Only a null or empty response returns a blank VO, and that VO is not cached.
            if (jsonObject == null || jsonObject.size() == 0) {
                return new VideoNumTopManTopDetailsVO();
            }
            // A non-empty response without "data" leaves data null, and the next line throws.
            JSONObject data = jsonObject.getJSONObject("data");
            bStationTopManInformationDetails = data.toJavaObject(VideoNumTopManTopDetailsVO.class);
            // A null user profile makes this line throw, and a null age list makes the sort throw.
            List<VideoNumTopManTopDetailsVO.UserProfile.Label> ages = bStationTopManInformationDetails.getUser_profile().getAge();
            // Ages are ordered by the first two characters left after removing '<' and '>', so
            // "<18" sorts as 18 and "18-24" also sorts as 18; a label whose first two characters
            // are not digits throws NumberFormatException.
            Collections.sort(ages, new Comparator<VideoNumTopManTopDetailsVO.UserProfile.Label>() {
                @Override
                public int compare(VideoNumTopManTopDetailsVO.UserProfile.Label label1, VideoNumTopManTopDetailsVO.UserProfile.Label label2) {
                    int age1 = Integer.parseInt(getAge(label1.getLabel()));
                    int age2 = Integer.parseInt(getAge(label2.getLabel()));
                    if (age1 < age2) {
                        return -1;
                    } else if (age1 == age2) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            // getTags reads MongoDB for tag names, so tags ["3","4"] become "A,B" when those ids
            // name A and B.
            bStationTopManInformationDetails.getItem().setTagsLabel(getTags(bStationTopManInformationDetails.getItem().getTags()));
            // Only a fully built result is cached for four hours (3600 * 4 = 14400 seconds), so
            // the age sort and tag labels are computed once per cache period.
            redisUtil.set(redisKey.toString(), bStationTopManInformationDetails, 3600 * 4);
        }
        // The appid is taken from the cached or fetched details, not from the argument, so the
        // added and collected flags match the record actually returned; these flags are looked up
        // on every call and are never cached.
        List<String> ids = Collections.singletonList(bStationTopManInformationDetails.getItem().getAppid());

        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // Platform code "7" must match the value written by collectHandle and
        // saveRedBookSpiderTopMan, or the added and collected flags will not be found.
        List<VideoNumTopManEntity> bStationTopManInformationEntities = this.baseMapper.checkAddedAndCollect(ids, SysUtil.getLoginUser(),"7",company);//这串代码核心是校验这个达人是否被添加和收藏了
        if (CollectionUtils.isNotEmpty(bStationTopManInformationEntities)) {
            // Only the first returned row sets the flags; when no row comes back, the flags keep
            // the values from the spider or the cache.
            bStationTopManInformationDetails.setIsAdded(bStationTopManInformationEntities.get(0).getIsAdded());
            bStationTopManInformationDetails.setIsCollection(bStationTopManInformationEntities.get(0).getIsCollection());
        }
        return bStationTopManInformationDetails;
    }

    /**
     * Removes '<' and '>' and keeps the first two characters, so ">50" gives "50" and "25-34"
     * gives "25".
     */
    private String getAge(String ageLabe) {
        String ageLabeObj = ageLabe;
        ageLabeObj = ageLabeObj.replace("<","");
        ageLabeObj = ageLabeObj.replace(">","");
        // A label shorter than two characters after stripping throws
        // StringIndexOutOfBoundsException.
        return ageLabeObj.substring(0,2);
    }

    /**
     * Fetches a talent's case list by appid from the spider's cases endpoint and caches it for
     * four hours; a null or empty response returns a blank VO that is not cached.
     */
    @Override
    public VideoNumTopManTopCasesVo topManDetailsCases(VideoNumTopManDetailDTO dto) {
        VideoNumTopManTopCasesVo result = null;
        // The key includes only the appid, so entries are shared across tenants.
        String redisKey = "TopManDetailsCases_" + dto.getAppid();
        // A clearCache of "1" skips reading the cache and refetches, then overwrites the entry.
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManTopCasesVo) redisUtil.get(redisKey);
        }
        // apiParam is built even on a cache hit but is sent only on a miss.
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("appid", dto.getAppid());
        if (result == null) {
            String string = JSON.toJSONString(apiParam);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/weixin/detail/cases";
            JSONObject jsonObject = HttpRequestUtils.doPostNew(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new VideoNumTopManTopCasesVo();
            }
            // A non-empty response without data makes data null, and the next line then throws
            // NullPointerException.
            JSONObject data = jsonObject.getJSONObject("data");
            result = data.toJavaObject(VideoNumTopManTopCasesVo.class);
            if (result != null) {
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        }
        return result;
    }

    /**
     * Same fetch-and-cache flow as topManDetailsCases, against the similar endpoint, with the page
     * number added to both the request body and the key.
     */
    @Override
    public VideoNumTopManTopSimilarVO topManDetailsSimilar(VideoNumTopManDetailDTO dto) {
        VideoNumTopManTopSimilarVO result = null;
        // The key includes the page, so each page number is cached separately.
        String redisKey = "topManDetailsSimilar_" + dto.getAppid() + "_" + dto.getPage();
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManTopSimilarVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("appid", dto.getAppid());
        apiParam.put("page", dto.getPage());
        if (result == null) {
            String string = JSON.toJSONString(apiParam);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/weixin/detail/similar";
            JSONObject jsonObject = HttpRequestUtils.doPostNew(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new VideoNumTopManTopSimilarVO();
            }
            JSONObject data = jsonObject.getJSONObject("data");
            result = data.toJavaObject(VideoNumTopManTopSimilarVO.class);
            if (result != null) {
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        }
        return result;
    }

    private void topManDetailsLiveConverter(BiliBiliTopManDetailsHeadLiveEntity entity, VideoNumTopManTopDetailsVO result) {
    }

    /**
     * 天花板基础数据-带货与引流
     *
     * @param dto
     * @return
     */
    @Override
    public VideoNumTopManDetailsBasicDataEntity topManBasicData(VideoNumTopManDetailDTO dto) {

        // Unlike the detail methods above, this call goes through spiderApiUtil by method type,
        // which also lets a cache hit ask whether the spider side still holds the data.
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_ARCHIVE_HIGHLIGHTS;
        VideoNumTopManDetailsBasicDataEntity result = null;
        // The key combines videoId and dayRange, so each range is cached separately; videoId 42
        // with dayRange 7 ends the key with _42_7.
        String redisKey = "BiliBiliTopManDetailBasicData_" + dto.getVideoId() + "_" + dto.getDayRange();
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManDetailsBasicDataEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getVideoId());
        apiParam.put("day_range", dto.getDayRange());
        if (result == null) {
            // A null result is neither cached nor replaced, so the caller gets null.
            result = spiderApiUtil.postForEntity(methodType, apiParam, VideoNumTopManDetailsBasicDataEntity.class);
            if (result != null) {
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        } else {
            // On a cache hit, if the spider layer has no cache for these parameters, a background
            // task reruns this method with clearCache set to "1" to refresh the entry; the caller
            // still gets the cached value at once.
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                //当前参数未缓存
                SpiderApiUtil.taskExecutor.execute(() -> {
                    // The task changes the caller's dto. Because it runs asynchronously, the
                    // caller can see clearCache change after this method returns.
                    dto.setClearCache("1");
                    // The nested call sees clearCache "1", so it skips the cache read, fetches and
                    // overwrites the entry, and does not enter this background branch again.
                    this.topManBasicData(dto);
                });
            }
        }
        return result;
    }

    /**
     * 受众重合的分析列表
     *
     * @param bStationId
     * @param fanCode
     * @param pageNO
     * @return
     */
    @Override
    public IPage<VideoNumTopManBasicAnalysisEntity> bStationTopManFanBasicAnalysisList(String bStationId, String fanCode, int pageNO) {
        // Pages talents with overlapping audiences through the similar-fan list endpoint, posting
        // with doPost rather than doPostNew, and caches each tenant, id, fan range and page
        // combination separately.
        StringBuilder redisKey = new StringBuilder(VIDEONUM).append(COLON).append(TenantContext.getTenant()).append(COLON).append("fan").append(COLON).append(bStationId).append(COLON).append(fanCode).append(COLON).append(pageNO);
        IPage<VideoNumTopManBasicAnalysisEntity> page = (IPage<VideoNumTopManBasicAnalysisEntity>) redisUtil.get(redisKey.toString());
        if (page == null) {
            Map<String, Object> param = new HashMap<>(3);
            param.put("upper_mid", bStationId);
            if (StringUtils.isNotEmpty(fanCode)) {
                // fans_range is sent only when fanCode is non-empty, but the key always contains
                // fanCode, so null and "" give different keys for the same request.
                param.put("fans_range", fanCode);
            }
            param.put("page", pageNO);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/fan/telent/list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new Page();
            }
            // getJSONArray returns null when data is missing, and toJavaList then throws
            // NullPointerException.
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            List<VideoNumTopManBasicAnalysisEntity> bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(VideoNumTopManBasicAnalysisEntity.class);
            // A missing page or total comes back as null and is unboxed for the Page constructor,
            // which then throws NullPointerException.
            Integer current = jsonObject.getInteger("page");
            Integer total = jsonObject.getInteger("total");
            // The page size is fixed at 9; the current page and total come from the response, not
            // from the request.
            page = new Page<>(current, 9, total);
            page.setRecords(bStationTopManInformationBasicAnalysisEntities);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), page, 3600 * 4);
            }
        }
        return page;
    }

    /**
     * 受众重合分析
     *
     * @return
     */
    @Override
    public List<VideoNumTopManBasicAnalysisEntity.Screen> bStationTopManFanBasicAnalysisCategory() {
        // Loads the screen categories for the audience-overlap list and caches them per tenant; an
        // empty list from the spider is returned but not cached.
        StringBuilder redisKey = new StringBuilder(VIDEONUM).append(COLON).append(TenantContext.getTenant()).append(COLON).append("category").append(COLON).append("screen");
        List<VideoNumTopManBasicAnalysisEntity.Screen> bStationTopManInformationBasicAnalysisEntities = (List<VideoNumTopManBasicAnalysisEntity.Screen>) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationBasicAnalysisEntities == null) {
            // The empty map serializes to {}, which is the whole request body for this endpoint.
            Map param = new HashMap<>();
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/fan/telent/category";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(VideoNumTopManBasicAnalysisEntity.Screen.class);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), bStationTopManInformationBasicAnalysisEntities, 3600 * 4);
            }
        }
        return bStationTopManInformationBasicAnalysisEntities;
    }

    /**
     * 内容相似列表
     *
     * @param bStationId
     * @return
     */
    @Override
    public List<VideoNumTopManBasicAnalysisEntity> bStationTopManContentBasicAnalysisList(String bStationId) {
        // Fetches content-similar talents for one id and caches the list per tenant and id under
        // the Similarfansoverlap segment; a null, empty or itemless response is returned without
        // caching.
        StringBuilder redisKey = new StringBuilder(VIDEONUM).append(COLON).append(TenantContext.getTenant()).append(COLON).append("Similarfansoverlap").append(COLON).append(bStationId);
        List<VideoNumTopManBasicAnalysisEntity> bStationTopManInformationBasicAnalysisEntities = (List<VideoNumTopManBasicAnalysisEntity>) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationBasicAnalysisEntities == null) {
            Map<String, String> param = new HashMap<>(1);
            param.put("upper_mid", bStationId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/content/telent/list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(VideoNumTopManBasicAnalysisEntity.class);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), bStationTopManInformationBasicAnalysisEntities, 3600 * 4);
            }
        }
        return bStationTopManInformationBasicAnalysisEntities;
    }

    /**
     * 粉丝分析-粉丝趋势
     *
     * @param dto
     * @return
     */
    @Override
    public VideoNumTopManFanAnalysisVO topManFanAnalysisFanTrend(VideoNumTopManDetailDTO dto) {

        // Builds the fan trend from two spider calls that differ only in query_type: the type 1
        // series fills fanTotalTrends and the type 2 series fills fanIncrementTrends.
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_FANS_TREND;
        VideoNumTopManFanAnalysisVO result = null;
        String redisKey = "BiliBiliTopManFanAnalysisFanTrend_" + dto.getVideoId();
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManFanAnalysisVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getVideoId());
        apiParam.put("query_type", 1);
        Map<String, Object> apiParam2 = new HashMap<>(2);
        apiParam2.put("upper_mid", dto.getVideoId());
        apiParam2.put("query_type", 2);
        if (result == null) {
            // On a miss result is a new VO even if a call fails, so the caller gets an empty
            // object rather than null.
            result = new VideoNumTopManFanAnalysisVO();
            BiliBiliTopManDetailsFanTrendEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsFanTrendEntity.class);
            BiliBiliTopManDetailsFanTrendEntity entity2 = spiderApiUtil.postForEntity(methodType, apiParam2, BiliBiliTopManDetailsFanTrendEntity.class);
            // Nothing is cached unless both trend series are returned; otherwise an empty result
            // is returned and the next call fetches again.
            if (entity != null && entity2 != null) {
                topManFanAnalysisFanTrendConverter(entity, entity2, result);
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        } else {
            // Only the query_type 1 parameters are checked; the query_type 2 request is not looked
            // at when deciding whether to refresh.
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                //当前参数未缓存
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.topManFanAnalysisFanTrend(dto);
                });
            }
        }
        return result;
    }

    /**
     * Copies count and date from each daily statistic into FanTrend items; a null or empty series
     * leaves the matching field of result unset.
     */
    private void topManFanAnalysisFanTrendConverter(BiliBiliTopManDetailsFanTrendEntity entity, BiliBiliTopManDetailsFanTrendEntity entity2, VideoNumTopManFanAnalysisVO result) {
        List<BiliBiliTopManDetailsFanTrendEntity.DataStatistics> fanTotalTrends = entity.getDataStatisticsByDayVos();
        if (CollectionUtil.isNotEmpty(fanTotalTrends)) {
            List<VideoNumTopManFanAnalysisVO.FanTrend> tags = new ArrayList<>(fanTotalTrends.size());
            fanTotalTrends.forEach(h -> {
                VideoNumTopManFanAnalysisVO.FanTrend tag = new VideoNumTopManFanAnalysisVO.FanTrend();
                tag.setCount(h.getCount());
                tag.setDate(h.getDate());
                tags.add(tag);
            });
            result.setFanTotalTrends(tags);
        }

        List<BiliBiliTopManDetailsFanTrendEntity.DataStatistics> fanIncrementTrends = entity2.getDataStatisticsByDayVos();
        if (CollectionUtil.isNotEmpty(fanIncrementTrends)) {
            List<VideoNumTopManFanAnalysisVO.FanTrend> tags = new ArrayList<>(fanIncrementTrends.size());
            fanIncrementTrends.forEach(h -> {
                VideoNumTopManFanAnalysisVO.FanTrend tag = new VideoNumTopManFanAnalysisVO.FanTrend();
                tag.setCount(h.getCount());
                tag.setDate(h.getDate());
                tags.add(tag);
            });
            result.setFanIncrementTrends(tags);
        }

    }

    /**
     * 粉丝分析-粉丝画像
     *
     * @param dto
     * @return
     */
    @Override
    public VideoNumTopManFanAnalysisVO topManFanAnalysisFanDetails(VideoNumTopManDetailDTO dto) {
        // Fetches one profile by upper_mid and mcn_id; fansType is not sent to the spider and only
        // chooses, in the converter, between the fan and audience variants.
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_PROFILE_DETAILS;
        VideoNumTopManFanAnalysisVO result = null;
        // The key holds videoId, topmanId and fansType, so the fan and audience views are cached
        // as separate entries even though they come from the same request.
        String redisKey = "BiliBiliTopManFanAnalysisFanDetails_" + dto.getVideoId() + "_" + dto.getTopmanId() + "_" + dto.getFansType();
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManFanAnalysisVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getVideoId());
        apiParam.put("mcn_id", dto.getTopmanId());
        if (result == null) {
            result = new VideoNumTopManFanAnalysisVO();
            BiliBiliTopManDetailsHeadVidioEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsHeadVidioEntity.class);
            if (entity != null) {
                topManFanAnalysisFanDetailsConverter(entity, result, dto.getFansType());
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        } else {
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                //当前参数未缓存
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    // The background refresh always forces fansType 1, but the cache key includes
                    // fansType. So a refresh from a fansType 2 request writes the fansType 1
                    // entry, not the one that was read.
                    dto.setFansType(1);
                    this.topManFanAnalysisFanDetails(dto);
                });
            }
        }
        return result;
    }

    /**
     * Maps one profile entity into the VO. Each section (gender, age, device, region, interest,
     * categories) picks its fan or audience variant by fansType and copies count and sectionDesc
     * into its own item type; a null or empty section leaves that field unset.
     */
    private void topManFanAnalysisFanDetailsConverter(BiliBiliTopManDetailsHeadVidioEntity entity, VideoNumTopManFanAnalysisVO result, Integer fansType) {
        //标签
        List<String> featureTags = entity.getAttentionUserFeatureTags();
        List<String> distributedTags = entity.getAttentionUserDistributedTags();
        if (CollectionUtil.isNotEmpty(featureTags) || CollectionUtil.isNotEmpty(distributedTags)) {
            // Only one of the lists has to be non-empty; a null list is skipped.
            List<String> tags = new ArrayList<>();
            if (featureTags != null) {
                tags.addAll(featureTags);
            }
            if (distributedTags != null) {
                tags.addAll(distributedTags);
            }
            // The merged feature and distributed tags are stored in genderMost, feature tags
            // first.
            result.setGenderMost(tags);
        }
        //性别比例
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> saxList;
        // A fansType of 1 selects the fan distributions and any other value selects the audience
        // distributions; a null fansType throws on unboxing.
        saxList = fansType.intValue() == 1 ? entity.getSaxDistributions() : entity.getSaxDistributionsAudience();
        if (CollectionUtil.isNotEmpty(saxList)) {
            List<VideoNumTopManFanAnalysisVO.GenderDistribution> tags = new ArrayList<>(saxList.size());
            saxList.forEach(h -> {
                VideoNumTopManFanAnalysisVO.GenderDistribution tag = new VideoNumTopManFanAnalysisVO.GenderDistribution();
                tag.setCount(h.getCount());
                // sectionDesc becomes the gender text here; the same field supplies the age,
                // device, region and interest text in the sections below.
                tag.setGender(h.getSectionDesc());
                tags.add(tag);
            });
            result.setGenderDistributions(tags);
        }

        //年龄比例
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> ageList;

        ageList = fansType.intValue() == 1 ? entity.getAgeDistributions() : entity.getAgeDistributionsAudience();
        if (CollectionUtil.isNotEmpty(ageList)) {
            List<VideoNumTopManFanAnalysisVO.AgeDistribution> tags = new ArrayList<>(ageList.size());
            ageList.forEach(h -> {
                VideoNumTopManFanAnalysisVO.AgeDistribution tag = new VideoNumTopManFanAnalysisVO.AgeDistribution();
                tag.setCount(h.getCount());
                tag.setAge(h.getSectionDesc());
                tags.add(tag);
            });
            result.setAgeDistributions(tags);
        }
        //设备比例
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> deviceList;
        deviceList = fansType.intValue() == 1 ? entity.getDeviceDistributions() : entity.getDeviceDistributionsAudience();
        if (CollectionUtil.isNotEmpty(deviceList)) {
            List<VideoNumTopManFanAnalysisVO.EquipmentDistribution> tags = new ArrayList<>(deviceList.size());
            deviceList.forEach(h -> {
                VideoNumTopManFanAnalysisVO.EquipmentDistribution tag = new VideoNumTopManFanAnalysisVO.EquipmentDistribution();
                tag.setCount(h.getCount());
                tag.setMobile(h.getSectionDesc());
                tags.add(tag);
            });
            result.setEquipmentDistributions(tags);
        }

        //地域比例
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> topRegionList;
        topRegionList = fansType.intValue() == 1 ? entity.getTopRegionDistributions() : entity.getTopRegionDistributionsAudience();
        if (CollectionUtil.isNotEmpty(topRegionList)) {
            List<VideoNumTopManFanAnalysisVO.RegionDistribution> tags = new ArrayList<>(topRegionList.size());
            topRegionList.forEach(h -> {
                VideoNumTopManFanAnalysisVO.RegionDistribution tag = new VideoNumTopManFanAnalysisVO.RegionDistribution();
                tag.setCount(h.getCount());
                tag.setRegion(h.getSectionDesc());
                tags.add(tag);
            });
            result.setRegionDistributions(tags);
        }
        //兴趣比例
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> tagProfileList;
        tagProfileList = fansType.intValue() == 1 ? entity.getTagProfile() : entity.getTagProfileAudience();
        if (CollectionUtil.isNotEmpty(tagProfileList)) {
            List<VideoNumTopManFanAnalysisVO.Distributions> tags = new ArrayList<>(tagProfileList.size());
            tagProfileList.forEach(h -> {
                VideoNumTopManFanAnalysisVO.Distributions tag = new VideoNumTopManFanAnalysisVO.Distributions();
                tag.setCount(h.getCount());
                tag.setSectionDesc(h.getSectionDesc());
                tags.add(tag);
            });
            result.setTagProfile(tags);
        }
        //种类关注
        List<String> firstCategories;
        firstCategories = fansType.intValue() == 1 ? entity.getFirstCategoriesProfile() : entity.getFirstCategoriesProfileAudience();
        List<String> secondCategories;
        secondCategories = fansType.intValue() == 1 ? entity.getSecondCategoriesProfile() : entity.getSecondCategoriesProfileAudience();
        // The lists are paired by index, with the first list setting the length; if the second
        // list is shorter, IndexOutOfBoundsException is thrown.
        if (CollectionUtil.isNotEmpty(firstCategories) && CollectionUtil.isNotEmpty(secondCategories)) {
            List<VideoNumTopManFanAnalysisVO.CategoriesProfile> tags = new ArrayList<>(firstCategories.size());
            for (int i = 0; i < firstCategories.size(); i++) {
                VideoNumTopManFanAnalysisVO.CategoriesProfile tag = new VideoNumTopManFanAnalysisVO.CategoriesProfile();
                tag.setFirstCategories(firstCategories.get(i));
                tag.setSecondCategories(secondCategories.get(i));
                tags.add(tag);
            }
            result.setCategoriesProfile(tags);
        }
    }

    @Override
    public List<TopManOptionsEntity> getEnterpriseOptions(String type, String clearCache) {
        return null;
    }

    /**
     * Resolves tag ids to names from the tags documents in tb_videonum_category, joining found
     * names with commas in input order, so ["4","3"] with 3 naming A and 4 naming B gives "B,A";
     * ids with no name are dropped.
     */
    @Override
    public String getTags(List<String> tags) {
        String collection = "tb_videonum_category";
        Document document = new Document();
        document.append("name","tags");
        // Returns "" when there are no category documents or no tag matches.
        String reslut = "";
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(collection).find(document).noCursorTimeout(true).cursor();
        while (attractCursor.hasNext()){
            Document attract = attractCursor.next();
            List<Map<String, Object>> json = (List<Map<String, Object>>) attract.get("directory_json");
            // The id map is rebuilt for each document, so names from one document are not used
            // when another document's string is built.
            Map<String, String> tagKey = new HashMap<>();
            for (Map tag : json) {
                tagKey.put(tag.get("id")+"",tag.get("name")+"");
            }
            int cnt = 0;
            // The tag string is rebuilt for each matching category document, so only the last
            // document's result is returned.
            for(String tag : tags){
                String tagName = tagKey.get(tag);
                if(tagName != null && !"".equals(tagName)){
                    if(cnt>0){
                        reslut += "," +tagName;
                    }else{
                        reslut = tagName;
                        cnt++;
                    }
                }
            }
        }
        return reslut;
    }

    @Override
    public void cleanCache(String cacheKey){
    }

    /**
     * 根据视频号id查询案例视频信息
     * @param dto
     * @return
     */
    @Override
    public VideoNumTopManChannelsVO topManDetailsCasesChannels(VideoNumTopManDetailDTO dto) {
        VideoNumTopManChannelsVO result = null;
        // The key uses the appid, but the request uses the channels id, so two requests with the
        // same appid share one cached entry.
        String redisKey = "VideoNumTopManChannelsVO_" + dto.getAppid();
        if (!"1".equals(dto.getClearCache())) {
            result = (VideoNumTopManChannelsVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("channels_id", dto.getChannelsId());
        if (result == null) {
            String string = JSON.toJSONString(apiParam);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/weixin/detail/cases/get_finder_video_info";
            JSONObject jsonObject = HttpRequestUtils.doPostNew(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new VideoNumTopManChannelsVO();
            }
            // A non-empty response without data makes data null, and the next line then throws
            // NullPointerException.
            JSONObject data = jsonObject.getJSONObject("data");
            result = data.toJavaObject(VideoNumTopManChannelsVO.class);
            if (result != null) {
                redisUtil.set(redisKey, result, 3600 * 4);
            }
        }
        return result;
    }
}

/*
 * Serves influencer rank lists for six platforms. getOptions builds category filter options from
 * Mongo category documents, through OptionFactory or, for zhiHu, by reading the collection
 * directly. queryPageList turns a filter DTO into a MyBatis-Plus query on the rank table and maps
 * the rows to view objects. getQueryWrapper picks a rank-date string for each platform and date
 * type, plus a category value matched against fbk1. For douYin star lists (rank types 4 and 5)
 * that category comes from the tab configuration fetched live through listTab. Platform codes 1 to
 * 6 follow the order in categoryConverterSub, and dateType 1, 2 and 3 line up with star-list
 * periods of 1, 7 and 30 days.
 */
package com.selbelor.modules.ranklist.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.common.spider.entity.TopManStarsListTabEntity;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.ranklist.dto.ExistDateDTO;
import com.selbelor.modules.ranklist.dto.TopManRanklistDTO;
import com.selbelor.modules.ranklist.entity.TopManRanklist;
import com.selbelor.modules.ranklist.enumerate.TopManRanklistOptionsType;
import com.selbelor.modules.ranklist.enumerate.TopManRanklistOptionsTypeGroup;
import com.selbelor.modules.ranklist.mapper.TopManRanklistMapper;
import com.selbelor.modules.ranklist.service.TopManRanklistService;
import com.selbelor.modules.ranklist.vo.TopManRanklistVO;
import com.mongodb.client.MongoCursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.bson.Document;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class TopManRanklistServiceImpl extends BaseServiceImpl<TopManRanklistMapper, TopManRanklist>
        implements TopManRanklistService {

    @Resource
    private SpiderApiUtil spiderApiUtil;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Same mapper type as baseMapper, which queryPageList uses; this field is used only by
     * queryExistDate.
     */
    @Autowired
    private TopManRanklistMapper topmanRankListMapper;

    @Override
    public List<TopManOptionsEntity> getOptions(String type, String listType, String clearCache, String rankDate) {
        OptionFactory.OptionHandler<TopManRanklistOptionsTypeGroup, TopManRanklistOptionsType> init = OptionFactory.init(TopManRanklistOptionsTypeGroup.class, TopManRanklistOptionsType.class);
        init.setCollection("tb_topman_ranklist_category");
        switch (type){
            case "douYin":
                // listType 4 and 5 are the douYin star rank lists, which use a separate category
                // set (douYinCategory2), as getQueryWrapper also does for rank types 4 and 5.
                if("4".equals(listType) || "5".equals(listType)){
                    init.when(TopManRanklistOptionsType.douYinCategory2, (doc, param)-> topmanCategoryConverter(doc));
                }else{
                    init.when(TopManRanklistOptionsType.douYinCategory, (doc, param)-> topmanCategoryConverter(doc));
                }
                break;
            case "kuaiShou":
                init.when(TopManRanklistOptionsType.kuaiShouCategory, (doc, param)-> topmanCategoryConverter(doc));
                break;
            case "redBook":
                init.when(TopManRanklistOptionsType.redBookCategory, (doc, param)-> topmanCategoryConverter(doc));
                break;
            case "biliBili":
                init.when(TopManRanklistOptionsType.biliBiliCategory, (doc, param)-> topmanCategoryConverter(doc));
                break;
            case "weiBo":
                init.when(TopManRanklistOptionsType.weiBoCategory, (doc, param)-> topmanCategoryConverter(doc));
                break;
            case "zhiHu":
                // zhiHu skips OptionFactory entirely, so clearCache and listType are ignored, and
                // the result is always a single-element list chosen by rankDate.
                List<TopManOptionsEntity> result = new ArrayList<>();
                result.add(getZhiHuCategory("tb_zhihu_ranklist_category", rankDate));
                return result;
            default:throw new ELSBootException("未找到该请求类型");
        }
        // The key combines type and listType, so douYin list types 4 and 5 get separate keys from
        // the others; clearCache "1" passes true and any other value, including null, passes
        // false.
        return init.getResult(type + "_" + listType, "1".equals(clearCache));
    }

    /**
     * Maps each entry of the document's directory_json to a top-level tag and attaches up to two
     * nested levels from getParam. toString is called on id, label, value and componentType, so an
     * entry missing any of them throws NullPointerException.
     */
    private List<TopManOptionsEntity.Tag> topmanCategoryConverter(Document doc) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream().map(item -> {
            TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
            tag.setId(item.get("id").toString());
            tag.setLabel(item.get("label").toString());
            tag.setValue(item.get("value").toString());
            tag.setComponentType(item.get("componentType").toString());
            tag.setChildren(getParam(item));
            return tag;
        }).collect(Collectors.toList());
    }

    /**
     * Returns the month that is mon months from now as yyyy-MM; for example, -2 gives the month
     * two before the current one.
     */
    private String getDate(int mon) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        calendar.add(Calendar.MONTH, mon);
        return sdf.format(calendar.getTime());
    }

    private TopManOptionsEntity getZhiHuCategory(String collection, String rankDate) {
        // With no rankDate the default is two months back, and "-01" is appended in both cases
        // because rank_date is matched as the first day of that month.
        if(rankDate == null|| "".equals(rankDate)) {
            rankDate = getDate(-2);
        }
        rankDate = rankDate + "-01";
        TopManOptionsEntity result = new TopManOptionsEntity();
        Query query = new Query(Criteria.where("rank_date").is(rankDate));
        result.setTitle("领域分类");
        result.setFieldName("zhiHuCategory");
        result.setSort(1);
        List<TopManOptionsEntity.Tag> children = new ArrayList<>();
        result.setChildren(children);
        List<Document> directoryJson = null;
        // If several documents share the rank_date, the loop keeps overwriting directoryJson, so
        // the last one returned by the cursor wins.
        try (MongoCursor<Document> document = mongoTemplate.getCollection(collection).find(query.getQueryObject())
                .noCursorTimeout(true).cursor();) {
            while (document.hasNext()) {
                Document next = document.next();
                directoryJson = (List<Document>) next.get("directory_json");
            }
        }
        // No matching document yields the titled option with an empty children list rather than
        // null.
        if (directoryJson == null) {
            return result;
        }
        // Each starTagName becomes id, value and label at once, so a null name gives a tag with
        // all three null.
        for (Document doc : directoryJson) {
            TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
            String tagValue = doc.getString("starTagName");
            tag.setComponentType("RButton");
            tag.setId(tagValue);
            tag.setValue(tagValue);
            tag.setLabel(tagValue);
            children.add(tag);
        }
        return result;
    }

    /**
     * Converts a category's children into tags, and their own children into leaf tags; deeper
     * levels are dropped. A child with no children gets null, not an empty list, and a missing
     * children field yields an empty result.
     */
    private List<Object> getParam(Document document) {
        List<Object> tagCopyList = new ArrayList<>();
        List<Map> children = document.getList("children", Map.class);
        if (CollectionUtil.isNotEmpty(children)){

            children.forEach( child -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(child.get("id").toString());
                tagCopy.setLabel(child.get("label").toString());
                tagCopy.setValue(child.get("value").toString());
                List<Map> children11 = (List) child.get("children");
                if(CollectionUtil.isEmpty(children11)){
                    tagCopy.setChildren(null);
                }else{
                    List<Object> sonTagCopyList = new ArrayList<>();
                    children11.forEach( grandChild -> {
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        // Only the grandchild id may be absent; its label is required and is also
                        // used as the value.
                        sonTagCopy.setId(grandChild.get("id") == null? null : grandChild.get("id").toString());
                        sonTagCopy.setLabel(grandChild.get("label").toString());
                        sonTagCopy.setValue(grandChild.get("label").toString());
                        sonTagCopy.setChildren(null);
                        sonTagCopyList.add(sonTagCopy);
                    });
                    tagCopy.setChildren(sonTagCopyList);
                }
                tagCopyList.add(tagCopy);
            });
        }
        return tagCopyList;
    }

    @Override
    public IPage<TopManRanklistVO> queryPageList(SimplePostRequestParam<TopManRanklistDTO> param) {
        // Paging starts from pageNo and pageSize; getQueryWrapper supplies every filter and the
        // ordering.
        IPage<TopManRanklist> page = new Page(param.getPageNo(), param.getPageSize());
        QueryWrapper<TopManRanklist> queryWrapper = getQueryWrapper(param);
        IPage<TopManRanklist> pageList = baseMapper.queryPageList(page, queryWrapper);

        IPage<TopManRanklistVO> newPage = new Page<>();
        // Copies the paging metadata (total, size, current and so on) from the entity page; the
        // records are replaced on the next line with converted view objects.
        BeanUtils.copyProperties(pageList, newPage);
        newPage.setRecords(ranklistResultConverter(pageList.getRecords(), param.getFilterInfo()));
        return newPage;
    }

    /**
     * dto is the same filter that built the query, so the branches here assume the rows share its
     * platform and rank type. dto.getPlatform() is unboxed in each comparison, so a null platform
     * throws.
     */
    private List<TopManRanklistVO> ranklistResultConverter(List<TopManRanklist> list, TopManRanklistDTO dto) {
        return list.stream().map(item -> {
            TopManRanklistVO vo = new TopManRanklistVO();
            BeanUtils.copyProperties(item, vo);
            vo.setAvatar(item.getTopmanAvatar());
            // 角标规则：由oldRank和newRank的差值所得
            if (dto.getPlatform() == 1 && (dto.getRankType() == 4 || dto.getRankType() == 5)) {
                // rankDiff is old minus new with a missing old rank taken as 0; for example old 5,
                // new 2 gives 3, and no old rank with new 2 gives -2. A null newRank throws on
                // unboxing.
                vo.setRankDiff((vo.getOldRank()!=null?vo.getOldRank():0) - vo.getNewRank());
            }
            //角标规则，其他平台由oldRank和newRank进行比较大小所得
            if (dto.getPlatform() == 2) {
                vo.setRankDiff((vo.getOldRank()!=null?vo.getOldRank():0) - vo.getNewRank());
            }
            if (dto.getPlatform() == 2) {
                // Rank types 1 and 2 get starType "4", and types 5, 7 and 9 get "1"; other
                // kuaiShou rank types leave starType as copied from the row.
                if (dto.getRankType() == 1 || dto.getRankType() == 2) {
                    vo.setStarType("4");
                }else if (dto.getRankType() == 5 || dto.getRankType() == 7 || dto.getRankType() == 9) {
                    vo.setStarType("1");
                }
                vo.setUserId(item.getTopmanId());
                vo.setStarId(item.getStarId());
            }
            if (dto.getPlatform() == 6) {
                vo.setUid(item.getTopmanId());
            }
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * Always filters on platform, rank type and deleted = 0. The date filter uses LIKE with a date
     * prefix, so "yyyy-MM" matches any day of that month. platform and rankType must be non-null
     * because they are compared with int literals.
     */
    private QueryWrapper<TopManRanklist> getQueryWrapper(SimplePostRequestParam<TopManRanklistDTO> param) {
        TopManRanklistDTO dto = param.getFilterInfo();
        QueryWrapper<TopManRanklist> query = new QueryWrapper<>();
        query.lambda().eq(TopManRanklist::getPlatform, dto.getPlatform());
        query.lambda().eq(TopManRanklist::getRankType, dto.getRankType());
        query.lambda().eq(BaseEntity::getDeleted, 0);
        // douYin applies a date filter only when dateType is given. For other platforms except
        // kuaiShou it needs both dateType and rankDate, so without them every date is returned.
        if (dto.getPlatform() == 1 && dto.getDateType() != null) {
            query.lambda().eq(TopManRanklist::getDateType, dto.getDateType());
            String rankDate = getRankDate(dto.getRankType(), dto.getDateType(), dto.getRankDate());
            query.lambda().like(TopManRanklist::getRankDate, rankDate);
        } else if (dto.getPlatform() == 2) {
            String rankDate = getAllRankDate(dto.getRankType(), dto.getDateType(), dto.getRankDate());
            query.lambda().like(TopManRanklist::getRankDate, rankDate);
        } else {
            if (dto.getDateType() != null && dto.getRankDate() != null) {
                String rankDate = getRankDate(dto.getRankType(), dto.getDateType(), dto.getRankDate());
                query.lambda().like(TopManRanklist::getRankDate, rankDate);
            }
        }
        // 抖音星推榜单（4、5）的分类取自星推榜单标签
        if (dto.getPlatform() == 1 && (dto.getRankType() == 4 || dto.getRankType() == 5)) {
            categoryStarsConverter(dto, query);
        } else {
            categoryConverter(dto, query);
        }
        String keyWord = param.getKeyWord();
        if (keyWord != null && keyWord.trim().length() > 0) {
            // Wrapping the LIKE in and(...) puts it in its own parenthesised group, joined to the
            // filters above with AND.
            query.and(group -> {
                LambdaQueryWrapper wrapper = group.lambda().like(TopManRanklist::getTopmanName, keyWord);
            });
        }
        // Sorts by the new_rank column ascending so rank 1 comes first.
        QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {
            {
                put("order", new String[]{"asc"});
                put("column", new String[]{"new_rank"});
            }
        }, new TopManRanklist());
        return query;
    }

    /**
     * Returns the date prefix used in the LIKE filter. With a rankDate: daily formats that day;
     * weekly goes back 6 days, so a Sunday gives the Monday before it; otherwise the month.
     * dateType is unboxed, so null throws NullPointerException.
     */
    private String getRankDate(Integer rankType, Integer dateType, Date rankDate) {
        Calendar calendar = new GregorianCalendar();
        if (rankDate != null) {
            if (dateType == 1) {
                return new SimpleDateFormat("yyyy-MM-dd").format(rankDate);
            } else if (dateType == 2) {
                calendar.setTime(rankDate);
                calendar.add(Calendar.DATE, -6);
                return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            } else {
                return new SimpleDateFormat("yyyy-MM").format(rankDate);
            }
        }
        calendar.setTime(new Date());
        if (dateType == 1) {
            // Star lists (rank types 4 and 5) default to today, other daily lists to two days ago.
            if (rankType == 4 || rankType == 5) {
                return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            }
            calendar.add(Calendar.DATE, -2);
            return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } else if (dateType == 2) {
            // Moves back one week and then sets the weekday to Monday within that week, using the
            // default Calendar's week definition.
            calendar.add(Calendar.WEEK_OF_YEAR,-1);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } else {
            // Star lists default to the current month, other monthly lists to the previous month.
            if (rankType == 4 || rankType == 5) {
                return new SimpleDateFormat("yyyy-MM").format(new Date());
            }
            calendar.add(Calendar.MONTH, -1);
            return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        }
    }

    /**
     * Gives the day filter for kuaiShou; rankType and dateType are not used. With a rankDate, at
     * 16:00 or later that day is used as is, and before 16:00 the day before. Without one, it is
     * two days back at or after 16:00 and three days back before it.
     */
    private String getAllRankDate(Integer rankType, Integer dateType, Date rankDate) {
        Calendar calendar = new GregorianCalendar();
        if (rankDate != null) {
            if(nowDateIsBeform16()){
                return new SimpleDateFormat("yyyy-MM-dd").format(rankDate);
            }
            calendar.setTime(rankDate);
            calendar.add(Calendar.DATE, -1);
            return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        }
        calendar.setTime(new Date());
        if (nowDateIsBeform16()) {
            calendar.add(Calendar.DATE, -2);
        } else {
            calendar.add(Calendar.DATE, -3);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    // 当前时间是否已到16点
    private boolean nowDateIsBeform16() {
        // Returns true when the local hour is 16 or later, and false from 0 up to 15.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 16) {
            return false;
        }
        return true;
    }

    /**
     * Derives the douYin star-list category from the live tab configuration, fetched with one
     * spider call per query. When the configuration or its hot lists are missing, it filters fbk1
     * on the empty string.
     */
    private void categoryStarsConverter(TopManRanklistDTO dto, QueryWrapper<TopManRanklist> query) {
        String category = "";
        TopManStarsListTabEntity tabEntity = listTab();
        if(tabEntity == null){
            query.lambda().eq(TopManRanklist::getFbk1, category);
            return;
        }
        List<TopManStarsListTabEntity.HotLists> hotLists = tabEntity.getHotLists();
        if(CollectionUtil.isEmpty(hotLists)){
            query.lambda().eq(TopManRanklist::getFbk1, category);
            return;
        }
        // The loop does not stop at a match, so if several hot lists share the title, the last one
        // decides. A rank type other than 4 or 5 leaves the category empty.
        for(TopManStarsListTabEntity.HotLists h : hotLists){
            if(dto.getRankType() == 4 && "涨粉黑马榜".equals(h.getTitle())){
                category = categoryStarsDateType(dto.getDateType(), h.getConfs(), dto.getScreenItem());
            }else if(dto.getRankType() == 5 && "超值星选榜".equals(h.getTitle())){
                category = categoryStarsDateType(dto.getDateType(), h.getConfs(), dto.getScreenItem());
            }
        }
        query.lambda().eq(TopManRanklist::getFbk1, category);
    }

    private String categoryStarsDateType(Integer dateType, List<TopManStarsListTabEntity.Confs> list,
                                         TopManRanklistDTO.ScreenItem screenItem) {
        // dateType 1, 2 and 3 pick the configuration whose period is "1", "7" or "30"; the first
        // match wins, and no match, no list or a null dateType gives "".
        if(CollectionUtil.isEmpty(list) || dateType == null){
            return "";
        }
        for(TopManStarsListTabEntity.Confs confs : list){
            if(dateType == 1 && "1".equals(confs.getPeriod())){
                return categoryStarsConverterSub(confs, screenItem);
            }else if(dateType == 2 && "7".equals(confs.getPeriod())){
                return categoryStarsConverterSub(confs, screenItem);
            }else if(dateType == 3  && "30".equals(confs.getPeriod())){
                return categoryStarsConverterSub(confs, screenItem);
            }
        }
        return "";
    }

    /**
     * Maps the chosen category title to its tag value, using the tag whose label is "全部" when no
     * douYin category is selected. Only the first selected category counts, and a title with no
     * tag gives null.
     */
    private String categoryStarsConverterSub(TopManStarsListTabEntity.Confs confs,
                                             TopManRanklistDTO.ScreenItem screenItem) {
        List<TopManStarsListTabEntity.Tags> tags = confs.getTags();
        if(CollectionUtil.isEmpty(tags)){
            return "";
        }
        // Collectors.toMap throws IllegalStateException if two tags share a label.
        Map<String, String> tagsMap = tags.stream().collect(
                Collectors.toMap(TopManStarsListTabEntity.Tags::getLabel,
                        TopManStarsListTabEntity.Tags::getValue));
        if(screenItem == null){
            return tagsMap.get("全部");
        }
        List<TopManRanklistDTO.ScreenItemField> categorys = screenItem.getDouYinCategory();
        if(CollectionUtil.isEmpty(categorys)){
            return tagsMap.get("全部");
        }
        TopManRanklistDTO.ScreenItemField field = categorys.get(0);
        System.out.println(field.getTitle());
        System.out.println(tagsMap.get(field.getTitle()));
        return tagsMap.get(field.getTitle());
    }

    /**
     * Sets the fbk1 category filter for lists other than the douYin star lists. With no selection,
     * platforms 3 and 6 default to "1" and all others to "0"; otherwise only the first selected
     * category is used.
     */
    private void categoryConverter(TopManRanklistDTO dto, QueryWrapper<TopManRanklist> query) {
        TopManRanklistDTO.ScreenItem screenItem = dto.getScreenItem();
        if (screenItem == null) {
            if (dto.getPlatform() == 3 || dto.getPlatform() == 6) {
                query.lambda().eq(TopManRanklist::getFbk1, "1");
            } else {
                query.lambda().eq(TopManRanklist::getFbk1, "0");
            }
        } else {
            // Reads the selection list that belongs to the request's platform; an unknown platform
            // code gives an empty list and so the default value.
            List<TopManRanklistDTO.ScreenItemField> categorys = categoryConverterSub(dto.getPlatform(), screenItem);
            // 取一级
            if (CollectionUtil.isEmpty(categorys)) {
                if (dto.getPlatform() == 3 || dto.getPlatform() == 6) {
                    query.lambda().eq(TopManRanklist::getFbk1, "1");
                } else {
                    query.lambda().eq(TopManRanklist::getFbk1, "0");
                }
            } else {
                TopManRanklistDTO.ScreenItemField screenItemField = categorys.get(0);
                String categoryId = handleCategory(screenItemField, query, dto.getPlatform());
                query.lambda().eq(TopManRanklist::getFbk1, categoryId);
            }
        }
    }

    private List<TopManRanklistDTO.ScreenItemField> categoryConverterSub(Integer platform,
                                                                         TopManRanklistDTO.ScreenItem screenItem) {
        switch (platform) {
            case 1:
                return screenItem.getDouYinCategory();
            case 2:
                return screenItem.getKuaiShouCategory();
            case 3:
                return screenItem.getRedBookCategory();
            case 4:
                return screenItem.getBiliBiliCategory();
            case 5:
                return screenItem.getWeiBoCategory();
            case 6:
                return screenItem.getZhiHuCategory();
            default:
                return new ArrayList<>(0);
        }
    }

    /**
     * Non-douYin platforms, and douYin categories titled with one of the four fixed names, use the
     * field's own starTagId. For other douYin categories, value is parsed as a JSON array, and if
     * it holds exactly one element, that element's starTagId is used instead.
     */
    private String handleCategory(TopManRanklistDTO.ScreenItemField screenItemField,
                                  QueryWrapper<TopManRanklist> query, Integer platform) {
        String starTagId = screenItemField.getStarTagId();
        if (platform != 1) {
            return starTagId;
        } else {
            String[] starTagNames = new String[]{"礼品文创", "二手闲置", "本地生活", "农资种植"};
            if (Arrays.asList(starTagNames).contains(screenItemField.getTitle())) {
                return starTagId;
            } else {
                // A value that is not a JSON array makes the parse throw. For example, a value
                // with one object whose starTagId is "12" returns "12", while an empty array or
                // one of two or more elements falls back to starTagId.
                JSONArray jsonArray = JSONUtil.parseArray(screenItemField.getValue());
                if(CollectionUtil.isEmpty(jsonArray)){
                    return starTagId;
                }
                if (jsonArray.size() > 1) {
                    return starTagId;
                } else {
                    JSONObject jsonObject = JSONUtil.parseObj(jsonArray.get(0));
                    // A single element without starTagId throws NullPointerException on toString.
                    return jsonObject.get("starTagId").toString();
                }
            }
        }
    }

    @Override
    public TopManStarsListTabEntity listTab() {
        // Fetches the douYin star-list tab configuration through the spider API with no
        // parameters. categoryStarsConverter uses it to map titles and periods to tag values.
        return spiderApiUtil.getForEntity(
                SpiderMethodType.DOU_YIN_JLXT_LIST_TAB, new HashMap<>(0), TopManStarsListTabEntity.class);
    }

    @Override
    public void cleanCache(String cacheKey) {
        // Deletes the given Redis key through RedisUtil.
        redisUtil.dels(cacheKey);
    }

    @Override
    public void addCategory() {

    }

    @Override
    public List<ExistDateDTO> queryExistDate(String platform) {
        // Returns whatever the mapper's queryExistDate yields for the platform string, unchanged.
        return topmanRankListMapper.queryExistDate(platform);
    }
}

/*
 * Lists, filters, collects and shows details for shops, drawing on two sources: an external spider
 * API reached through SpiderApiUtil, and the local Shop table reached through ShopMapper. The
 * "all" list and every detail query call the API, while other list types query the table. Filter
 * options are read from a Mongo collection through OptionFactory, and addCategory refreshes a
 * category tree in Mongo from the API. The static orderTag map turns a sort column into the API's
 * numeric sort id. Three detail methods share one Redis cache-then-refresh pattern, and collect
 * upserts the shop before recording or removing the user's ShopCollect row.
 */
package com.selbelor.modules.store.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.func.VoidFunc1;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.dto.ShopApiDTO;
import com.selbelor.modules.common.spider.dto.ShopGoodsApiDTO;
import com.selbelor.modules.common.spider.dto.ShopTopManApiDTO;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.ShopApiPage;
import com.selbelor.modules.common.spider.vo.ShopApiVO;
import com.selbelor.modules.common.spider.vo.ShopDetailVO;
import com.selbelor.modules.common.utils.NumberConverterUtil;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.store.dto.ShopCollectDTO;
import com.selbelor.modules.store.dto.ShopDTO;
import com.selbelor.modules.store.dto.ShopDetailDTO;
import com.selbelor.modules.store.entity.Shop;
import com.selbelor.modules.store.entity.ShopCollect;
import com.selbelor.modules.store.enumerate.ShopOptionsType;
import com.selbelor.modules.store.enumerate.ShopOptionsTypeGroup;
import com.selbelor.modules.store.mapper.ShopMapper;
import com.selbelor.modules.store.service.ShopCollectService;
import com.selbelor.modules.store.service.ShopService;
import com.selbelor.modules.store.vo.ShopVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商铺
 */
@Service
public class ShopServiceImpl extends BaseServiceImpl<ShopMapper, Shop> implements ShopService {

    /**
     * Writes and deletes the per-user ShopCollect rows in collectHandle.
     */
    @Autowired
    private ShopCollectService shopCollectService;

    /**
     * Every remote call goes through this; its checkCache result and its shared taskExecutor drive
     * the background refresh in the cached detail methods.
     */
    @Autowired
    private SpiderApiUtil spiderApiUtil;

    /**
     * Holds ShopDetailVO results for the cached detail methods, keyed by a method prefix plus shop
     * id and date range.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Used only by addCategory, to upsert the category tree.
     */
    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Supplies the org code that handleResult passes to getAddsShopId when it marks shops as
     * already added.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Maps a ShopVO field name to the API's numeric sort id. It is written only during class
     * initialization and afterwards only read, by handleBody.
     */
    private final static Map<String, Integer> orderTag = new HashMap<>(10);

    static {
        // getDeclaredFields returns only fields declared on ShopVO itself, so an annotated field
        // inherited from a superclass gets no entry. For example, a field annotated with value 3
        // puts its name mapped to 3.
        Class<ShopVO> entityClass = ShopVO.class;
        Field[] declaredFields = entityClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
            if (annotation != null) {
                orderTag.put(declaredField.getName(), annotation.value());
            }
        }
    }

    /**
     * The request type picks which option types get a converter. "all" registers category and
     * filter, and "collect" registers category and filter2. Any other type throws before anything
     * is read, and a null type throws NullPointerException from the String switch. Each registered
     * converter turns the stored document into a tag tree through optionsConverter.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {

        OptionFactory.OptionHandler<ShopOptionsTypeGroup, ShopOptionsType> init = OptionFactory.init(ShopOptionsTypeGroup.class, ShopOptionsType.class);
        init.setCollection("tb_shop_category");

        switch (type) {
            case "all":
                // 类目
                init.when(ShopOptionsType.category, (doc, param) -> optionsConverter(doc));
                init.when(ShopOptionsType.filter, (doc, param) -> optionsConverter(doc));
                break;
            case "collect":
                init.when(ShopOptionsType.category, (doc, param) -> optionsConverter(doc));
                init.when(ShopOptionsType.filter2, (doc, param) -> optionsConverter(doc));
                break;
            default:
                throw new ELSBootException("未找到该请求类型");
        }

        // Only the exact string "1" forces a refresh. Null or any other value passes false, and
        // the constant-first equals cannot throw on null.
        return init.getResult(type, "1".equals(clearCache));
    }

    /**
     * Expects the document to hold a directory_json array. Each entry must carry id, label, value
     * and componentType, because toString is called on each one. Children are built by
     * getChildren, so the stored tree has the same shape that childrenConverter and getParam write
     * in addCategory.
     */
    private List<TopManOptionsEntity.Tag> optionsConverter(Document doc) {
        List<Document> docList = doc.getList("directory_json", Document.class);

        return docList.stream().map(h -> {
            TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
            tag.setId(h.get("id").toString());
            tag.setLabel(h.get("label").toString());
            tag.setValue(h.get("value").toString());
            tag.setComponentType(h.get("componentType").toString());
            tag.setChildren(getChildren(h));
            return tag;
        }).collect(Collectors.toList());

    }

    /**
     * Builds exactly two levels below a top-level tag. A second-level node with no children gets
     * null rather than an empty list, and third-level nodes always get null children, so any
     * deeper nesting in the document is dropped. A third-level id may be absent and becomes null,
     * but label and value must be present at both levels. When there are no children, the method
     * returns an empty list, not null.
     */
    private List<Object> getChildren(Document document) {
        List<Map> children = document.getList("children", Map.class);
        // Sizes the list from children and falls back to 0 so that a missing children key is
        // handled.
        List<Object> tagCopyList = new ArrayList<>(children == null ? 0 : children.size());
        if(CollectionUtil.isNotEmpty(children)){
            children.forEach(a->{
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(a.get("id").toString());
                tagCopy.setLabel(a.get("label").toString());
                tagCopy.setValue(a.get("value").toString());
                // Nested children come back from BSON as plain maps, so a raw cast is used here.
                List<Map> children1 = (List)a.get("children");
                if(CollectionUtil.isEmpty(children1)){
                    tagCopy.setChildren(null);
                }else{
                    List<Object> sonTagCopyList = new ArrayList<>(children1.size());
                    children1.forEach(b->{
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        sonTagCopy.setId(b.get("id") == null ? null :b.get("id").toString());
                        sonTagCopy.setLabel(b.get("label").toString());
                        sonTagCopy.setValue(b.get("value").toString());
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

    /**
     * Chooses the data source from the filter's taskType. The "all" task calls the spider API
     * twice and merges the results. Every other task queries the local Shop table for the login
     * user and abbreviates the sales figures. The param object is changed along the way: on the
     * API path it ends with page size 20 and the page number doubled.
     */
    @Override
    public IPage<ShopVO> queryPageList(SimplePostRequestParam<ShopDTO> param) {
        // The page is built before param is changed, so the returned page keeps the caller's own
        // page number and size.
        IPage<ShopVO> page = new Page<>(param.getPageNo(), param.getPageSize());

        ShopDTO dto = param.getFilterInfo();
        String taskType = dto.getTaskType();

        if(ShopOptionsTypeGroup.all.getName().equals(taskType)){
            SpiderMethodType methodType = SpiderMethodType.SHOPS_LIST;

            // 将api返回的数据更多
            param.setPageSize(20);
            // 将每页的数据发送两次
            int pageNo = param.getPageNo();
            // Each UI page maps to two consecutive API pages of 20. For example, pageNo 3 requests
            // API pages 5 and 6, so up to 40 records are shown.
            param.setPageNo(pageNo * 2 -1);
            // handleBody serializes param as it stands at that moment, so the page number must be
            // set before each of the two calls.
            Map<?, ?> map = handleBody(param);
            param.setPageNo(pageNo * 2);
            Map<?, ?> map2 = handleBody(param);
            ShopApiPage data = spiderApiUtil.postForEntity(methodType, map, ShopApiPage.class);
            ShopApiPage data2 = spiderApiUtil.postForEntity(methodType, map2, ShopApiPage.class);

            List<ShopApiVO> shopDatas = data.getShopDatas();
            // The second response is appended to the first response's list in place, so
            // getShopDatas must return a modifiable list.
            shopDatas.addAll(data2.getShopDatas());

            data.setShopDatas(shopDatas);

            // The total comes only from the first response and is narrowed with intValue.
            page.setTotal(data.getTotal().intValue());
            page.setRecords(handleResult(data, dto.getPlatform()));
        }else{
            QueryWrapper<Shop> queryWrapper = getQueryWrapper(param);
            page = baseMapper.queryPageList(page, queryWrapper, SysUtil.getLoginUser());
            page.setRecords(handleData(page.getRecords()));
        }
        return page;
    }

    /**
     * Builds the API request body from keyword, sort, category and filter selections. The
     * ShopApiDTO is then round-tripped through fastjson into a Map, so the body uses the DTO's
     * JSON property names, and fastjson leaves out null fields by default.
     */
    private Map<?, ?> handleBody(SimplePostRequestParam<ShopDTO> param){
        ShopApiDTO spiderApiDTO = new ShopApiDTO(param);
        String keyWord = param.getKeyWord();
        if (StringUtils.isNotBlank(keyWord)) {
            spiderApiDTO.setKeyword(keyWord);
        }
        String column = param.getColumn();
        if (column != null) {
            // A column with no @OrderTagId entry leaves the sort unset, so the API's default order
            // applies.
            Integer orderTabId = orderTag.get(column);
            if (orderTabId != null) {
                spiderApiDTO.setSort(orderTabId);
            }
        }

        ShopDTO.ScreenItem screenItem = param.getFilterInfo().getScreenItem();
        if (screenItem != null) {
            List<ShopDTO.ScreenItemField> category = screenItem.getCategory();
            if (CollectionUtil.isNotEmpty(category)) {
                // Only the first category selection is used; its star tag id becomes the top-level
                // category.
                ShopDTO.ScreenItemField screenItemField = category.get(0);
                spiderApiDTO.setCate0(screenItemField.getStarTagId());
                Object value = screenItemField.getValue();
                if (value != null) {
                    // The value must be a JSON string array. The countdown loop sets cate1 through
                    // cate3 from positions 0 through 2. For ["x","y","z"], size 3 sets cate3=z,
                    // size 2 sets cate2=y and size 1 sets cate1=x. For a list of two, only cate2
                    // and cate1 are set, and elements past the third are ignored.
                    List<String> maps = JSON.parseArray((String) screenItemField.getValue(), String.class);
                    for (int size = maps.size(); size > 0; size--) {
                        if (size == 1) {
                            spiderApiDTO.setCate1(maps.get(0));
                        } else if (size == 2) {
                            spiderApiDTO.setCate2(maps.get(1));
                        } else if (size == 3) {
                            spiderApiDTO.setCate3(maps.get(2));
                        }
                    }
                }
            }
            List<ShopDTO.ScreenItemField> filter = screenItem.getFilter();
            initScreenItemField(filter, spiderApiDTO);
        }
        String json = JSON.toJSONString(spiderApiDTO);
        return JSON.parseObject(json, Map.class);
    }

    /**
     * Maps each filter, by its Chinese title, onto API fields: shop experience score, total goods,
     * linked videos, linked lives, sales volume, sales amount, has live selling and has video
     * selling. An unknown title throws here, whereas getQueryWrapper ignores one. Values are cast
     * to String, so any other value type throws ClassCastException.
     */
    private void initScreenItemField(List<ShopDTO.ScreenItemField> screenItemFields, ShopApiDTO spiderApiDTO) {
        if (CollectionUtil.isEmpty(screenItemFields)) {
            return;
        }
        for (ShopDTO.ScreenItemField screenItemField : screenItemFields) {
            Object value = screenItemField.getValue();
            switch (screenItemField.getTitle()) {
                case "店铺体验分":
                    spiderApiDTO.setShopScore((String) value);
                    break;
                case "商品总数":
                    spiderApiDTO.setPromotionRange((String) value);
                    break;
                case "关联视频数":
                    spiderApiDTO.setAwemeRange((String) value);
                    break;
                case "关联直播数":
                    spiderApiDTO.setLiveRange((String) value);
                    break;
                case "销量":
                    handleMinMax((String) value, spiderApiDTO::setSaleCount_yday_gt, spiderApiDTO::setSaleCount_yday_lt);
                    break;
                case "销售额":
                    handleMinMax((String) value, spiderApiDTO::setSales_yday_gt, spiderApiDTO::setSales_yday_lt);
                    break;
                case "有直播带货":
                    // The two selling-mode filters write the same two fields, so if both are
                    // chosen the later one in the list wins.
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
     * 解析 "min-max" 形式的范围，"-max" 只设上限，"min" 只设下限
     */
    @SneakyThrows
    private void handleMinMax(String value, VoidFunc1<Integer> minField, VoidFunc1<Integer> maxField) {
        // @SneakyThrows lets the checked Exception declared by VoidFunc1.call pass through
        // undeclared. Since "-" is the separator, a negative number cannot be expressed. For
        // example, "-5-10" splits into three parts and throws.
        if(value == null){
            return;
        }
        // String.split drops trailing empty strings. "100-500" gives [100, 500] and sets both
        // bounds. "-500" gives ["", "500"], which skips the minimum and sets the maximum to 500.
        // "500-" gives [500], which sets only the minimum. "-" alone gives an empty array and
        // returns with nothing set.
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                if (value.startsWith("-")) {
                    maxField.call(Integer.valueOf(split[0]));
                } else {
                    minField.call(Integer.valueOf(split[0]));
                }
                break;
            case 2:
                String min = split[0];
                if(min!=null && !"".equals(min)){
                    minField.call(Integer.valueOf(split[0]));
                }
                String max = split[1];
                if(max!=null && !"".equals(max)){
                    maxField.call(Integer.valueOf(split[1]));
                }
                break;
            default:
                throw new ELSBootException("数据配置有误");
        }
    }

    /**
     * Converts API records into ShopVO rows. It looks up the login user's collect status for the
     * distinct shop ids, and it looks up which ids are already added for the platform (defaulting
     * to 1), tenant and org code. If there are no records, it returns an empty list before any
     * database lookup.
     */
    private List<ShopVO> handleResult(ShopApiPage data, Integer platform) {
        List<ShopApiVO> shopDatas = data.getShopDatas();
        if (CollectionUtil.isEmpty(shopDatas)) {
            return new ArrayList<>(0);
        }
        List<String> shopIds = shopDatas.stream().map(ShopApiVO::getShopId).distinct().collect(Collectors.toList());
        List<ShopVO> collects = baseMapper.checkCollect(shopIds, SysUtil.getLoginUser(), platform);
        Map<String, ShopVO> map = new HashMap<>(collects.size());
        if (CollectionUtil.isNotEmpty(collects)) {
            // The merge function keeps the first row when a shop id repeats. Without it, toMap
            // would throw IllegalStateException on a duplicate key.
            map = collects.stream().collect(Collectors.toMap(ShopVO::getShopId, h -> h, (k1, k2) -> k1));
        }
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<String> addsShopIds = baseMapper.getAddsShopId(shopIds,
                Optional.ofNullable(platform).orElse(1),
                TenantContext.getTenant(), company);
        List<ShopVO> list = new ArrayList<>(shopDatas.size());
        for (ShopApiVO vo : shopDatas) {
            ShopVO shop = new ShopVO();
            // copyProperties fills only the properties with matching names and types. The API's
            // 30-day counters have different names, so they are mapped by hand below.
            BeanUtils.copyProperties(vo, shop);

            shop.setPlatform(1);
            shop.setSalesNum(vo.getTotalOrderAccount30Day());
            shop.setSalesAmount(vo.getTotalPrices30Day());
            shop.setGoodsNum(vo.getProductCount());
            shop.setVideosNum(vo.getAwemes30Day());
            shop.setLivesNum(vo.getLives30Day());
            List<String> cateNames = vo.getCateNames();
            // Category names are joined with commas, and an empty string is used when there are
            // none.
            shop.setShopCategory(CollectionUtil.isNotEmpty(cateNames) ? StringUtils.join(cateNames, ",") : "");
            // Shops with no collect row default to 0.
            shop.setIsCollection(map.get(vo.getShopId()) != null ? map.get(vo.getShopId()).getIsCollection() : 0);
            shop.setIsAdd(addsShopIds.contains(shop.getShopId()));
            list.add(shop);
        }
        return list;
    }

    /**
     * Returns everything after the first "dyurl=" marker; 6 is the length of that marker. For
     * example, "a?dyurl=xyz" gives "xyz". shopLogo must not be null.
     */
    private String shopLogoConverter(String shopLogo) {
        if (shopLogo.contains("dyurl=")) {
            return shopLogo.substring(shopLogo.indexOf("dyurl=") + 6);
        }
        return shopLogo;
    }

    /**
     * String.replace changes every occurrence of "heic" anywhere in the string, so "x.heic"
     * becomes "x.jpeg". The input must not be null.
     */
    private String shopLogoReplace(String shopLogo) {
        if (shopLogo.contains("heic")) {
            return shopLogo.replace("heic", "jpeg");
        }
        return shopLogo;
    }

    /**
     * Builds the Shop-table filter for non-"all" lists. The category title becomes a LIKE
     * condition, and numeric filters become range conditions or conditions greater than 0. The
     * keyword matches the name by LIKE or the id exactly, and the sort is fixed. Unlike
     * handleBody, this method dereferences screenItem without a null check. Unknown titles,
     * including shop experience score, are skipped without error.
     */
    private QueryWrapper<Shop> getQueryWrapper(SimplePostRequestParam<ShopDTO> param) {
        ShopDTO dto = param.getFilterInfo();
        ShopDTO.ScreenItem screenItem = dto.getScreenItem();
        QueryWrapper<Shop> query = new QueryWrapper<>();
        List<ShopDTO.ScreenItemField> categorys = screenItem.getCategory();
        if (CollectionUtil.isNotEmpty(categorys)) {
            // The first category's title is matched, not its value.
            String title = categorys.get(0).getTitle();
            handlelikeString(title, query, Shop::getShopCategory);
        }
        List<ShopDTO.ScreenItemField> filters = screenItem.getFilter();
        if (CollectionUtil.isNotEmpty(filters)) {

            for (ShopDTO.ScreenItemField screenItemField : filters) {
                Object value = screenItemField.getValue();
                switch (screenItemField.getTitle()) {
                    case "商品总数":
                        handleMinMax((String)value, query,Shop::getGoodsNum);
                        break;
                    case "关联视频数":
                        handleMinMax((String)value, query, Shop::getVideosNum);
                        break;
                    case "关联直播数":
                        handleMinMax((String)value, query, Shop::getLivesNum);
                        break;
                    case "销量":
                        handleMinMax((String)value, query, Shop::getSalesNum);
                        break;
                    case "销售额":
                        handleMinMax((String)value, query, Shop::getSalesAmount);
                        break;
                    case "有直播带货":
                        query.lambda().gt(Shop::getLivesNum, 0);
                        break;
                    case "有视频带货":
                        query.lambda().gt(Shop::getVideosNum, 0);
                        break;
                    default:
                        break;
                }
            }
        }

        String keyWord = param.getKeyWord();
        if (keyWord != null && keyWord.trim().length() > 0) {
            // Wrapping the OR in and(...) keeps it in parentheses: ... AND (shop_name LIKE %kw% OR
            // shop_id = kw). This stops the OR from loosening the filters added above.
            query.and(q -> q.lambda()
                    .like(Shop::getShopName, keyWord).or(a -> a.eq(Shop::getShopId, keyWord)));
        }

        // 排序字段
        param.setColumn("update_time");
        param.setOrder("desc");
        // Because update_time was just set, this column is never null or "default", so the
        // ordering below always runs as update_time descending.
        String column = param.getColumn();
        String[] columns;
        if (column != null && !"default".equals(column) && (columns = column.split(",")).length > 0) {
            String order = param.getOrder();
            // Order entries pair with columns by position. A null order is replaced by an array of
            // nulls of the same length.
            QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {{
                put("order", order == null ? new String[columns.length] : order.split(","));
                put("column", columns);
            }}, new Shop());
        }


        return query;
    }

    /**
     * Skips blank titles and the two catch-all labels meaning "all" and "no limit". MyBatis-Plus
     * like wraps the value as %value%.
     */
    private void handlelikeString(String value, QueryWrapper<Shop> query, SFunction<Shop, ?> field) {
        if (!StringUtils.isBlank(value) && !"全部".equals(value) && !"不限".equals(value)) {
            query.lambda().like(field, value);
        }
    }

    /**
     * Two parts become an inclusive BETWEEN, and a single part such as "100-" becomes >= 100. An
     * empty first part, as in "-500", becomes <= 500.
     */
    private void handleMinMax(String value, QueryWrapper<Shop> query, SFunction<Shop, ?> field) {
        if(value == null){
            return;
        }
        // Worked case for the single-part branch: "100-" splits to ["100"], so it adds >= 100.
        // Three or more parts, such as "1-2-3", throw. The maximum is parsed before the
        // empty-minimum check, so a non-numeric maximum throws even when the minimum is empty.
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                int min2 = Integer.valueOf(split[0]);
                if (value.startsWith("-")) {
                    query.lambda().le(field, min2);
                } else {
                    query.lambda().ge(field, min2);
                }
                break;
            case 2:
                int max = Integer.valueOf(split[1]);
                if (split[0].isEmpty()) {
                    query.lambda().le(field, max);
                    break;
                }
                int min = Integer.valueOf(split[0]);
                query.lambda().between(field, min, max);
                break;
            default:
                throw new ELSBootException("数据配置有误");
        }
    }

    /**
     * Shortens salesNum and salesAmount into abbreviated display form in place. saveEntity
     * converts them back with abbrToNumConverter before storing. A null or empty list gives a new
     * empty list.
     */
    private List<ShopVO> handleData(List<ShopVO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>(0);
        }
        return list.stream().peek(h -> {
            h.setSalesNum(NumberConverterUtil.numToAbbrConverter(h.getSalesNum()));
            h.setSalesAmount(NumberConverterUtil.numToAbbrConverter(h.getSalesAmount()));
        }).collect(Collectors.toList());
    }

    /**
     * Rolls back on RuntimeException. When collecting, the shop upsert and the collect row share
     * one transaction, so a failed collect insert also undoes the shop write. A collect value
     * other than 1 takes the removal path.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void collect(ShopCollectDTO dto) {
        if (dto.getCollect() == 1) {
            addMarkToSpider(dto);
        }
        collectHandle(dto);
    }

    /**
     * A value of 1 inserts a ShopCollect row for the login user's account and subaccount on
     * platform 1; nothing here checks for an existing row first. Any other value deletes rows
     * matching account, subaccount, platform 1 and shop id.
     */
    private void collectHandle(ShopCollectDTO dto) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        ShopVO entity = dto.getEntity();
        if (dto.getCollect() == 1) {
            ShopCollect collect = new ShopCollect();
            collect.setShopId(entity.getShopId());
            collect.setPlatform(1);
            collect.setElsAccount(elsAccount);
            collect.setSubAccount(subAccount);
            shopCollectService.save(collect);
        } else {
            QueryWrapper<ShopCollect> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(ShopCollect::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(ShopCollect::getSubAccount, subAccount);
            queryWrapper.lambda().eq(ShopCollect::getPlatform, 1);
            queryWrapper.lambda().eq(ShopCollect::getShopId, entity.getShopId());
            shopCollectService.remove(queryWrapper);
        }
    }

    /**
     * Only delegates to saveEntity, so a collected shop also exists in the local Shop table that
     * the non-"all" lists query.
     */
    public void addMarkToSpider(ShopCollectDTO dto) {
        // 处理店铺
        saveEntity(dto.getEntity());
    }


    /**
     * Copies the VO into a Shop and converts abbreviated sales back to numbers. It then looks the
     * shop up by shopId. An existing row keeps its id, so saveOrUpdate updates that row, and a new
     * row is tagged platform 1. selectOne throws if more than one row shares the shopId.
     */
    private void saveEntity(ShopVO vo) {
        Shop entity = new Shop();
        BeanUtils.copyProperties(vo, entity);
        entity.setSalesNum(NumberConverterUtil.abbrToNumConverter(vo.getSalesNum()));
        entity.setSalesAmount(NumberConverterUtil.abbrToNumConverter(vo.getSalesAmount()));

        QueryWrapper<Shop> query = new QueryWrapper<>();
        query.lambda().eq(Shop::getShopId, entity.getShopId());
        Shop info = this.baseMapper.selectOne(query);
        if (info == null) {
            entity.setPlatform(1);
            entity.setId("");
        } else {
            entity.setId(info.getId());
        }
        this.saveOrUpdate(entity);
    }

    /**
     * On a cache miss, or when clearCache is 1, this fetches the head from the API. If that
     * succeeds, it adds the blogger count from a second stats call (0 when that call returns
     * nothing) and caches the result for 14400 seconds (4 hours). If the head call returns null,
     * an empty VO is returned and nothing is cached. On a cache hit, a false checkCache schedules
     * a background rerun with clearCache 1, which refetches and rewrites Redis. The rerun mutates
     * the same dto and takes the miss branch, so it does not schedule again.
     */
    @Override
    public ShopDetailVO queryDetailHead(ShopDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.SHOPS_DETAIL_INFO;
        ShopDetailVO result = null;
        // The key includes the date range, so each shop and date window pair is cached separately.
        String redisKey = "ShopDetailHead_" + dto.getShopId() + "_" + dto.getMinDateCode() + "_" + dto.getMaxDateCode();
        // Redis is skipped when clearCache is 1. Any other value reads it first.
        if (dto.getClearCache() != 1) {
            result = (ShopDetailVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("shopid", dto.getShopId());
        apiParam.put("DetailUrl", dto.getDetailUrl());
        if (result == null) {
            result = new ShopDetailVO();
            ShopDetailVO.DetailHead detailHead = spiderApiUtil.postForEntity(methodType, apiParam, ShopDetailVO.DetailHead.class);
            if (detailHead != null) {
                Map<String, Object> apiParam2 = new HashMap<>(3);
                apiParam2.put("shopid", dto.getShopId());
                apiParam2.put("minDateCode", dto.getMinDateCode());
                apiParam2.put("maxDateCode", dto.getMaxDateCode());
                ShopDetailVO.PromotionalData data = spiderApiUtil.postForEntity(SpiderMethodType.SHOPS_HOT_ANALYSISP_DYNAMIC_STAT, apiParam2, ShopDetailVO.PromotionalData.class);
                detailHead.setBloggerCount(data != null ? data.getBloggerCount() : 0);
                result.setDetailHead(detailHead);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }
        } else {
            boolean check = spiderApiUtil.checkCache(methodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache(1);
                    this.queryDetailHead(dto);
                });
            }
        }
        // The collect flag is applied after caching on each call, so it reflects the current user
        // rather than whoever filled the cache.
        List<String> ids = Collections.singletonList(dto.getShopId());
        List<ShopVO> checkCollects = baseMapper.checkCollect(ids, SysUtil.getLoginUser(), dto.getPlatform());
        if (CollectionUtil.isNotEmpty(checkCollects)) {
            result.setIsCollection(checkCollects.get(0).getIsCollection());
        }
        return result;
    }

    /**
     * This follows the same cache pattern as queryDetailHead: Redis is skipped when clearCache
     * is 1, entries last 4 hours, and a refresh runs in the background.
     */
    @Override
    public ShopDetailVO queryDetailTopManCategory(ShopDetailDTO dto) {
        SpiderMethodType spiderMethodType = SpiderMethodType.SHOPS_BLOGGER_ANALYSIS_SEARCH_ITEMS;
        ShopDetailVO result = null;
        String redisKey = "ShopDetailTopManCategory_" + dto.getShopId() + "_" + dto.getMinDateCode() + "_" + dto.getMaxDateCode();
        if (dto.getClearCache() != 1) {
            result = (ShopDetailVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(3);
        apiParam.put("shopid", dto.getShopId());
        apiParam.put("minDateCode", dto.getMinDateCode());
        apiParam.put("maxDateCode", dto.getMaxDateCode());
        if (result == null) {
            result = new ShopDetailVO();
            // A null API result returns an empty ShopDetailVO, and nothing is cached, so the next
            // call tries the API again.
            ShopDetailVO.TopManCategory topManCategory = spiderApiUtil.postForEntity(spiderMethodType, apiParam, ShopDetailVO.TopManCategory.class);
            if (topManCategory != null) {
                result.setTopManCategory(topManCategory);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache(1);
                    this.queryDetailTopManCategory(dto);
                });
            }
        }
        return result;
    }

    @Override
    public ShopDetailVO queryDetailTopManList(ShopDetailDTO dto) {
        ShopDetailVO result = new ShopDetailVO();
        Map<?, ?> map = handleTopManBody(dto);
        ShopDetailVO.TopManList topManList = spiderApiUtil.postForEntity(SpiderMethodType.SHOPS_BLOGGER_ANALYSIS_DATA, map, ShopDetailVO.TopManList.class);
        if (topManList != null) {
            topManList.getBloggers().forEach(h->h.setAvatar(shopLogoReplace(h.getAvatar())));
            result.setTopManList(topManList);
        }
        return result;
    }

    /**
     * Renames the detail filters to the API's field names: blogger tag, three category levels,
     * blogger type and a fans range where From becomes Gt and To becomes Lt. The fastjson
     * round-trip then drops the unset ones.
     */
    private Map<?, ?> handleTopManBody(ShopDetailDTO dto) {
        ShopTopManApiDTO apiDTO = new ShopTopManApiDTO(dto.getPage(), dto.getPageSize());
        apiDTO.setShopid(dto.getShopId());
        apiDTO.setSort(dto.getSort());
        apiDTO.setMinDateCode(dto.getMinDateCode());
        apiDTO.setMaxDateCode(dto.getMaxDateCode());
        apiDTO.setKeyword(dto.getKeyword());
        apiDTO.setBlogTagId(dto.getBlogTagValue());
        apiDTO.setDyCate0(dto.getCatgeorysId());
        apiDTO.setDyCate1(dto.getCatgeorysIdI());
        apiDTO.setDyCate2(dto.getCatgeorysIdII());
        apiDTO.setBloggerType(dto.getBloggerLevelsValue());
        apiDTO.setBloggerFansGt(dto.getFansCountsFrom());
        apiDTO.setBloggerFansLt(dto.getFansCountsTo());
        String json = JSON.toJSONString(apiDTO);
        return JSON.parseObject(json, Map.class);
    }

    @Override
    public ShopDetailVO queryDetailGoodsCategory(ShopDetailDTO dto) {
        SpiderMethodType spiderMethodType = SpiderMethodType.SHOPS_PROMOTION_ANALYSIS_SEARCH_ITEMS;
        ShopDetailVO result = null;
        String redisKey = "ShopDetailGoodsCategory_" + dto.getShopId() + "_" + dto.getMinDateCode() + "_" + dto.getMaxDateCode();
        if (dto.getClearCache() != 1) {
            result = (ShopDetailVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(3);
        apiParam.put("shopid", dto.getShopId());
        apiParam.put("minDateCode", dto.getMinDateCode());
        apiParam.put("maxDateCode", dto.getMaxDateCode());
        if (result == null) {
            result = new ShopDetailVO();
            ShopDetailVO.GoodsCategory goodsCategory = spiderApiUtil.postForEntity(spiderMethodType, apiParam, ShopDetailVO.GoodsCategory.class);
            if (goodsCategory != null) {
                result.setGoodsCategory(goodsCategory);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache(1);
                    this.queryDetailGoodsCategory(dto);
                });
            }
        }
        return result;
    }

    @Override
    public ShopDetailVO queryDetailGoodsList(ShopDetailDTO dto) {
        ShopDetailVO result = new ShopDetailVO();
        Map<?, ?> map = handleGoodsBody(dto);
        ShopDetailVO.GoodsList goodsList = spiderApiUtil.postForEntity(SpiderMethodType.SHOPS_PROMOTION_ANALYSIS_DATA, map, ShopDetailVO.GoodsList.class);
        if (goodsList != null) {
            result.setGoodsList(goodsList);
        }
        return result;
    }

    /**
     * Maps category, brand, sales type, and price and CosRatio ranges onto the goods API fields,
     * with From becoming Gt and To becoming Lt.
     */
    private Map<?, ?> handleGoodsBody(ShopDetailDTO dto) {
        ShopGoodsApiDTO apiDTO = new ShopGoodsApiDTO(dto.getPage(), dto.getPageSize());
        apiDTO.setShopid(dto.getShopId());
        apiDTO.setSort(dto.getSort());
        apiDTO.setMinDateCode(dto.getMinDateCode());
        apiDTO.setMaxDateCode(dto.getMaxDateCode());
        apiDTO.setKeyword(dto.getKeyword());
        apiDTO.setCateId(dto.getCatgeorysId());
        apiDTO.setCate1Id(dto.getCatgeorysIdI());
        apiDTO.setCate2Id(dto.getCatgeorysIdII());
        apiDTO.setBrandId(dto.getBrandsValue());
        apiDTO.setSalesType(dto.getSalesTypeValue());
        apiDTO.setPriceGt(dto.getPriceFilterFrom());
        apiDTO.setPriceLt(dto.getPriceFilterTo());
        apiDTO.setCosRatioGt(dto.getCosRatioFilterFrom());
        apiDTO.setCosRatioLt(dto.getCosRatioFilterTo());
        String json = JSON.toJSONString(apiDTO);
        return JSON.parseObject(json, Map.class);
    }

    @Override
    public void addCategory() {
        String id = "5YaF5a655YiG57G7Mw==";
        Query query = new Query(Criteria.where("id").is(id));
        ShopDetailVO.ShopsCategory shopsCategory = spiderApiUtil.getForEntity(SpiderMethodType.SHOPS_ITEMS, new HashMap<>(), ShopDetailVO.ShopsCategory.class);
        List<ShopDetailVO.Categorys> categorys = shopsCategory.getCategorys();
        if (CollectionUtil.isEmpty(categorys)) {
            return;
        }
        List<Category> categoryList = childrenConverter(categorys);
        Update update = new Update().set("directory_json", categoryList);
        // The upsert creates the document if no match exists and otherwise replaces only
        // directory_json.
        mongoTemplate.upsert(query, update, Category.class, "tb_shop_category_copy1");
    }

    /**
     * Top-level nodes get componentType RMultipleChoice, with both id and value taken from the API
     * value and label from its text. This is the shape that optionsConverter reads back.
     */
    private List<Category> childrenConverter(List<ShopDetailVO.Categorys> categorys) {
        return categorys.stream().map(h -> {
            Category category = new Category();
            category.setComponentType("RMultipleChoice");
            category.setId(h.getValue());
            category.setValue(h.getValue());
            category.setLabel(h.getText());
            category.setChildren(getParam(h));
            return category;
        }).collect(Collectors.toList());
    }

    /**
     * Mirrors getChildren: two levels below the top. A second level with no children gets null,
     * and third-level nodes always get null children. An absent list gives an empty list.
     */
    private List<Category> getParam(ShopDetailVO.Categorys categorys) {
        List<Category> cateList = new ArrayList<>();
        List<ShopDetailVO.TwoItem> children = categorys.getSearchTwoLevelItemList();
        if(CollectionUtil.isNotEmpty(children)){
            children.forEach(a->{
                Category category = new Category();
                category.setId(a.getValue());
                category.setValue(a.getValue());
                category.setLabel(a.getText());
                List<ShopDetailVO.ThreeItem> children1 = a.getSearchThreeLevelItemList();
                if(CollectionUtil.isEmpty(children1)){
                    category.setChildren(null);
                }else{
                    List<Category> sonCateList = new ArrayList<>();
                    children1.forEach(b->{
                        Category category1 = new Category();
                        category1.setId(b.getValue());
                        category1.setValue(b.getValue());
                        category1.setLabel(b.getText());
                        category1.setChildren(null);
                        sonCateList.add(category1);
                    });
                    category.setChildren(sonCateList);
                }
                cateList.add(category);
            });
        }
        return cateList;
    }

    @Data
    private class Category {
        private String componentType;
        private String id;
        private String value;
        private String label;
        private List<Category> children;
    }
}

/*
 * Builds the filter panels for two organ lists as ordered lists of PurchaserOrganCategoryData
 * groups, each holding child filters. Both lists put a category group at sort 1 and a data-filter
 * group at sort 2. The xhs categories come from a MyBatis mapper and the ks categories from a
 * MongoDB collection. getResultData assembles the data-filter group: it looks up dictionary items
 * for a semicolon-separated code string under the current tenant, then turns each code into a
 * child through getCategoryDataByDict, which takes its label and component from the getString
 * table.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.organ.mapper.PurchaserOrganIndustryReleaseItemMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganCategoryData;
import com.selbelor.modules.organ.service.PurchaserOrganHeadCategoryService;
import com.selbelor.modules.system.service.DictExtendService;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganHeadCategoryServiceImpl implements PurchaserOrganHeadCategoryService {

    @Autowired
    PurchaserOrganIndustryReleaseItemMapper industryReleaseItemMapper;

    @Autowired
    private DictExtendService dictService;

    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * getCategoryData reads the documents in this collection, leaving out the 首页 category, and
     * turns them into ks category buttons.
     */
    private final String MCN_CATGORY_DETAIL_COLLECTION_NAME = "tb_kuaifenxiao_invite_category";

    @Override
    public List<PurchaserOrganCategoryData> getXhsCategory() {
        // Index 0 holds the category group and index 1 the data-filter group, which matches their
        // sort values.
        List<PurchaserOrganCategoryData> resultData = new LinkedList<>();
        // 分类类目
        PurchaserOrganCategoryData contentCategory = new PurchaserOrganCategoryData();
        contentCategory.setTitle("机构分类");
        contentCategory.setSort(1);
        contentCategory.setFieldName("contentType");
        List<PurchaserOrganCategoryData.Children> xhsCategoryByPlatform = industryReleaseItemMapper.getXhsCategoryByPlatform();
        contentCategory.setChildren(xhsCategoryByPlatform);
        resultData.add(contentCategory);
        // The order of these four codes, not the dictionary's order, sets the order of the
        // children. None of them is level or linkInformation, so every child renders as
        // RCustomSelect.
        String code = "signerNum;noteNum;liveNum;fanNum";
        // The xhs data group is keyed dataFiltering, while the ks one uses conditional.
        resultData.add(
                getResultData(code,2,"数据筛选","dataFiltering")
        );
        return resultData;
    }

    @Override
    public List<PurchaserOrganCategoryData> getKsCategory() {
        // getCategoryData must append first so that the category group comes before the data
        // group.
        List<PurchaserOrganCategoryData> resultData = new LinkedList<>();
        // 带货分类
        getCategoryData(resultData);

        // 带货数据
        String code = "promotionGmv;activityNum;commissionAvg;promotionPromoterCount;promotionItemCount;singleQuantityAvg;level;linkInformation";
        // These eight codes are in display order. level becomes an RSelect, linkInformation an
        // RCheckbox and the rest RCustomSelect, each only if the dictionary returns an entry for
        // it.
        resultData.add(
                getResultData(code,2,"数据筛选","conditional")
        );
        return resultData;
    }

    /**
     * Returns one group for the given codes. When the lookup yields nothing, the object comes back
     * bare, with no sort, title, field name or children, and both callers still add it.
     */
    private PurchaserOrganCategoryData getResultData(String code, int sort, String title, String fieldName) {

        List<Map<String, List<DictModel>>> maps =
                dictService.queryDictItemsByCodeList(code, TenantContext.getTenant());

        PurchaserOrganCategoryData ksPurchaserOrganCategoryData = new PurchaserOrganCategoryData();
        if (CollectionUtils.isNotEmpty(maps)) {
            ksPurchaserOrganCategoryData.setSort(sort);
            ksPurchaserOrganCategoryData.setTitle(title);
            ksPurchaserOrganCategoryData.setFieldName(fieldName);

            List<PurchaserOrganCategoryData.Children> paramList = new ArrayList<>();
            // Only the first map of the lookup result is searched; each code is matched against
            // its keys.
            Map<String, List<DictModel>> map = maps.get(0);

            // 按字典编码顺序组装筛选项
            String[] split = code.split(";");
            for (String codeItem : split) {
                getCategoryDataByDict(paramList, codeItem, map);
            }
            ksPurchaserOrganCategoryData.setChildren(paramList);
            return ksPurchaserOrganCategoryData;
        }
        return ksPurchaserOrganCategoryData;
    }


    /**
     * 从招商类目集合读取带货分类（排除首页）
     */
    public void getCategoryData(List<PurchaserOrganCategoryData> resultData) {
        PurchaserOrganCategoryData ksPurchaserOrganCategoryData = new PurchaserOrganCategoryData();
        ksPurchaserOrganCategoryData.setSort(1);
        ksPurchaserOrganCategoryData.setTitle("带货分类");
        ksPurchaserOrganCategoryData.setFieldName("contentType");
        List<PurchaserOrganCategoryData.Children> ksCategory = new ArrayList<>();
        // The whole collection is read with no filter or sort, so the buttons follow the order the
        // server returns. noCursorTimeout stops the server from closing an idle cursor partway
        // through the loop.
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(MCN_CATGORY_DETAIL_COLLECTION_NAME).find()
                .noCursorTimeout(true).cursor();
        Document attract = null;
        while (attractCursor.hasNext()) {
            try {
                attract = attractCursor.next();
                if("首页".equals(attract.getString("category"))){
                    continue;
                }
                PurchaserOrganCategoryData.Children purchaserOrganCategoryData = new PurchaserOrganCategoryData.Children();
                // category_id is read as an integer and sent as a string. A missing id becomes the
                // text "null".
                purchaserOrganCategoryData.setStarTagId(String.valueOf(attract.getInteger("category_id")));
                purchaserOrganCategoryData.setComponent("RButton");
                purchaserOrganCategoryData.setStarTagValue("category");
                purchaserOrganCategoryData.setStarTagName(attract.getString("category"));
                ksCategory.add(purchaserOrganCategoryData);
            } catch (Exception e) {
                new ELSBootException(e);
            }
        }
        ksPurchaserOrganCategoryData.setChildren(ksCategory);
        resultData.add(ksPurchaserOrganCategoryData);
    }

    /**
     * Adds one child to paramList for the map key that equals name, if there is one. Keys are
     * unique, so the loop acts as a direct lookup.
     */
    private void getCategoryDataByDict(
            List<PurchaserOrganCategoryData.Children> paramList,
            String name,
            Map<String, List<DictModel>> map){
        for (String key : map.keySet()) {
            if (name.equals(key)) {
                PurchaserOrganCategoryData.Children ksPurchaserOrganCategoryData = new PurchaserOrganCategoryData.Children();

                 // RCustomSelect is the default. Only the level and linkInformation codes switch
                 // it, through the value getString maps them to.
                 String value = "RCustomSelect";
                if ("linkInformation".equals(getString(name).get("value"))){
                    value = "RCheckbox";

                }
                if ("level".equals(getString(name).get("value"))){
                    value = "RSelect";
                }

                ksPurchaserOrganCategoryData.setComponent(value);
                // For a code that getString does not list, its map is empty, so name and value
                // stay null and the component keeps its default.
                ksPurchaserOrganCategoryData.setStarTagName(getString(name).get("name"));
                ksPurchaserOrganCategoryData.setStarTagValue(getString(name).get("value"));
                List<PurchaserOrganCategoryData.SubTags> subTagsList = new ArrayList<>();
                List<DictModel> dictModels = map.get(key);
                // Each dictionary item becomes a sub-tag, with its text as the label and its value
                // as the submitted value, in list order.
                dictModels.forEach(a->{
                    PurchaserOrganCategoryData.SubTags subTags = new PurchaserOrganCategoryData.SubTags();
                    subTags.setStarTagName(a.getText());
                    subTags.setStarTagValue(a.getValue());
                    subTagsList.add(subTags);
                });
                ksPurchaserOrganCategoryData.setSubTags(subTagsList);
                paramList.add(ksPurchaserOrganCategoryData);
            }
        }
    }

    // 字典编码对应的显示名称和取值
    private Map<String, String> getString(String text) {
        Map<String, String> map = new HashMap<>();

        String displayName = null;
        String value = null;

        switch (text) {
            case "promotionGmv":
                displayName = "30日销售额";
                value = "promotionGmv";
                break;
            case "activityNum":
                displayName = "招商活动数";
                value = "activityNum";
                break;
            case "promotionPromoterCount":
                displayName = "出单达人数";
                value = "promotionPromoterCount";
                break;
            case "promotionItemCount":
                displayName = "推广商品数";
                value = "promotionItemCount";
                break;
            case "commissionAvg":
                displayName = "佣金率";
                value = "commissionAvg";
                break;
            case "signerNum":
                displayName = "签约达人数";
                value = "signerNum";
                break;
            case "noteNum":
                displayName = "笔记达人数";
                value = "noteNum";
                break;
            case "liveNum":
                displayName = "直播达人数";
                value = "liveNum";
                break;
            case "fanNum":
                displayName = "达人粉丝总数";
                value = "fanNum";
                break;
            case "level":
                displayName = "团长等级";
                value = "level";
                break;
            case "linkInformation":
                displayName = "有联系方式";
                value = "linkInformation";
                break;
            case "singleQuantityAvg":
                displayName = "单品出单量";
                value = "singleQuantityAvg";
                break;
            case "customerPrice":
                displayName = "客单价";
                value = "customerPrice";
                break;
            case "singleStoreNum":
                displayName = "出单商家数";
                value = "singleStoreNum";
                break;
            case "singleGoodsNum":
                displayName = "出单商品数";
                value = "singleGoodsNum";
                break;
            default:
                // An unknown code returns the empty map, so the callers' get calls return null.
                return map;
        }
        map.put("name", displayName);
        map.put("value", value);
        return map;
    }
}

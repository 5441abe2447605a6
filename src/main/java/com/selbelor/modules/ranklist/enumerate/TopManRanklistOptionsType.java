/*
 * Filter options for the influencer rank list. Each constant pairs a front-end field name, title,
 * sort and component type with the Mongo field name that group lookups match against. getResult
 * copies the constant's fixed data into a TopManOptionsEntity and hands the stored option document
 * to the caller's DocHandler, which turns it into child tags. douYinCategory and douYinCategory2
 * share field name and title and differ only in Mongo field name, so both render under the same
 * front-end field.
 */
package com.selbelor.modules.ranklist.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import org.bson.Document;

/**
 * @description: 达人榜单筛选项目
 */
public enum TopManRanklistOptionsType implements OptionTypeInterface {
    // 抖音 行业
    douYinCategory("douYinCategory", "行业", 1, "行业", OptionComponentType.RButton),
    // 抖音 行业(巨量星图)
    douYinCategory2("douYinCategory","行业", 1,"行业(巨量星图)", OptionComponentType.RButton),
    // 快手 内容分类
    kuaiShouCategory("kuaiShouCategory", "内容分类", 1, "内容分类", OptionComponentType.RButton),
    // 小红书 内容分类
    redBookCategory("redBookCategory", "内容分类", 1, "内容分类(小红书)", OptionComponentType.RButton),
    // B站 分区
    biliBiliCategory("biliBiliCategory", "分区", 1, "分区", OptionComponentType.RButton),
    // 微博
    weiBoCategory("weiBoCategory", "达人分类", 1, "达人分类", OptionComponentType.RButton),
    // 知乎
    zhiHuCategory("zhiHuCategory", "领域分类", 1, "领域分类", OptionComponentType.RButton),


    /**
     * The semicolon ends the constant list; constants added above it need all five constructor
     * arguments.
     */
    ;

    private final String fieldName;
    private final String title;
    /**
     * Every current constant passes 1, so ordering among these options cannot come from this value
     * alone.
     */
    private final Integer sort;
    /**
     * The key that TopManRanklistOptionsTypeGroup.getType compares with equals; the first constant
     * with a matching value wins, so values should stay distinct.
     */
    private final String mongoFieldName;
    private final OptionComponentType componentType;

    TopManRanklistOptionsType (String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
        this.fieldName = fieldName;
        this.title = title;
        this.sort = sort;
        this.mongoFieldName = mongoFieldName;
        this.componentType = componentType;
    }

    public OptionComponentType getComponentType() {
        return componentType;
    }

    public String getMongoFieldName() {
        return mongoFieldName;
    }

    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {
        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(title);

        // Only the component type's enum name is set, for example "RButton", which the handler
        // receives as a string.
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));

        return topManOptionsEntity;
    }

}

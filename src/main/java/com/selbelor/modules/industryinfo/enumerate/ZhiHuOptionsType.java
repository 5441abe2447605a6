/*
 * Defines the filter categories of an option panel, each with a field name, display title, sort
 * position, lookup key and UI component type. getResult turns one category plus a source Document
 * into a TopManOptionsEntity, copying the category's own fields and taking its children from the
 * supplied DocHandler.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

public enum ZhiHuOptionsType implements OptionTypeInterface {
    /**
     * Sort values do not follow declaration order: talentInfo, declared last among the button
     * groups, has sort 2, so anything ordering by sort places it second.
     */
    domainType("domainType", "领域分类", 1, "领域分类", OptionComponentType.RButton),
    contentType("contentType", "内容分类", 3, "内容分类", OptionComponentType.RButton),
    videoTime("videoTime", "视频时长", 4, "视频时长", OptionComponentType.RButton),
    specialTab("specialTab", "特色标签", 5, "特色标签", OptionComponentType.RButton),
    talentInfo("talentInfo", "达人信息", 2, "达人信息", OptionComponentType.RButton),

    /**
     * other and other2 share fieldName, title and sort and differ only in the lookup key, so
     * getType lookups by mongoFieldName can tell them apart while the entities they produce carry
     * the same header fields.
     */
    other("other", "其他筛选", 6, "其他筛选", OptionComponentType.RCheckbox),
    other2("other", "其他筛选", 6, "其他筛选(回答文章)", OptionComponentType.RCheckbox),


    ;

    private final String fieldName;

    private final String title;

    private final Integer sort;

    /**
     * Lookup key matched by ZhiHuOptionsTypeGroup.getType; it equals title for every constant
     * except other2.
     */
    private final String mongoFieldName;

    private final OptionComponentType componentType;

    public OptionComponentType getComponentType() {
        return componentType;
    }

    ZhiHuOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
        this.fieldName = fieldName;
        this.title = title;
        this.sort = sort;
        this.mongoFieldName = mongoFieldName;
        this.componentType = componentType;
    }

    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {
        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(title);
        DocHandler.Param param = new DocHandler.Param();
        // The handler is given only the component's enum constant name, for example "RButton" for
        // domainType or "RCheckbox" for other.
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }

    public String getMongoFieldName() {
        return mongoFieldName;
    }
}

/*
 * Defines the filter options of the works ranking list, each constant holding a client-facing
 * field name, a display title, a sort value, the key the group enum's getType matches, and a
 * component type. getResult turns a BSON document into a TopManOptionsEntity: it copies the field
 * name, sort and title, then hands the document and the component type to the given DocHandler,
 * whose docToTag output becomes the entity's children.
 */
package com.selbelor.modules.ranklist.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import org.bson.Document;

/**
 * @description: 作品榜单筛选项目
 */
public enum WorksRanklistOptionsType implements OptionTypeInterface {
    // 抖音 行业
    douYinIndustry("douYinIndustry", "行业", 1, "行业", OptionComponentType.RButton),
    // 抖音 垂类
    douYinCategory("douYinCategory", "垂类", 1, "垂类", OptionComponentType.RButton),
    // 抖音 排序
    douYinOrder("douYinOrder", "排序", 1, "排序", OptionComponentType.RButton),

    // 知乎 领域分类
    zhiHuCategory("zhiHuCategory", "领域分类", 1, "领域分类", OptionComponentType.RButton),


    ;

    /**
     * Key returned to the client, which can differ from mongoFieldName, as with douYinIndustry and
     * "行业".
     */
    private final String fieldName;
    private final String title;
    /**
     * Every constant here uses 1, so this value does not order them among themselves.
     */
    private final Integer sort;
    private final String mongoFieldName;
    private final OptionComponentType componentType;

    /**
     * mongoFieldName is the value getType compares against, so it must be unique across constants.
     */
    WorksRanklistOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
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

        DocHandler.Param param = new DocHandler.Param();
        // The enum constant's name is passed, which is "RButton" for each constant here.
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));

        return topManOptionsEntity;
    }

}

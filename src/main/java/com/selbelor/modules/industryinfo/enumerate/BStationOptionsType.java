/*
 * Defines the Bilibili filter option groups, each with a field name, display title, sort position,
 * lookup key and front-end component type. getResult turns one constant plus a document into an
 * option entity and delegates the document's contents to the supplied DocHandler.
 * BStationOptionsTypeGroup finds a constant by its lookup key.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

/**
 * @Description: B站选词类型定义
 */
public enum BStationOptionsType implements OptionTypeInterface {

    /**
     * The fourth argument is the key that BStationOptionsTypeGroup.getType matches against. Here
     * it equals the title in every constant, and sort runs from 1 to 6 without gaps.
     */
    commercialOrderType("commercialOrderType", "商单类型", 1, "商单类型", OptionComponentType.RButton),
    liveType("liveType", "直播分类", 2, "直播分类", OptionComponentType.RButton),
    talentInfo("talentInfo", "达人信息", 3, "达人信息", OptionComponentType.RMultipleChoice),
    fansPortrait("fansPortrait", "粉丝画像", 4, "粉丝画像", OptionComponentType.RSelect),
    putInfo("putInfo", "投放信息", 5, "投放信息", OptionComponentType.RCustomSelect),
    otherFilter("otherFilter", "其他筛选", 6, "其他筛选", OptionComponentType.RButton);

    private final String fieldName;

    private final String title;

    private final Integer sort;

    private final String mongoFieldName;

    private final OptionComponentType componentType;

    public OptionComponentType getComponentType() {
        return componentType;
    }

    public String getMongoFieldName() {
        return mongoFieldName;
    }

    BStationOptionsType(String fieldName, String title, Integer sort, String mongoFieldName,
                        OptionComponentType componentType) {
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
        // The handler receives only the component type's constant name, such as "RButton" for
        // commercialOrderType. The tags it returns become the entity's children.
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }

}

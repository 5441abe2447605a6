/*
 * Enumerates the BStation filter option groups. Each constant carries a field name, display title,
 * sort order, lookup key and UI component type. getResult turns a BSON Document into a
 * TopManOptionsEntity whose children come from the supplied DocHandler. BStationOptionsTypeGroup
 * finds constants by comparing getMongoFieldName with a key.
 */
package com.selbelor.modules.topman.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

public enum BStationOptionsType implements OptionTypeInterface {
    /**
     * 商单类型
     */
    commercialOrderType("commercialOrderType", "商单类型", 1, "商单类型", OptionComponentType.RButton),
    liveType("liveType", "直播分类", 2, "直播分类", OptionComponentType.RButton),
    talentInfo("talentInfo", "达人信息", 3, "达人信息", OptionComponentType.RMultipleChoice),
    fansPortrait("fansPortrait", "粉丝画像", 4, "粉丝画像", OptionComponentType.RSelect),
    putInfo("putInfo", "投放信息", 5, "投放信息", OptionComponentType.RCustomSelect),
    otherFilter("otherFilter", "其他筛选", 6, "其他筛选", OptionComponentType.RButton),
    ;

    private final String fieldName;
    private final String title;
    private final Integer sort;
    /**
     * This is the key BStationOptionsTypeGroup.getType compares against. Each constant passes the
     * same string here as its title, so a lookup has to use the title text.
     */
    private final String mongoFieldName;
    private final OptionComponentType componentType;

    public OptionComponentType getComponentType() {
        return componentType;
    }

    public String getMongoFieldName() {
        return mongoFieldName;
    }

    /**
     * Sort values run 1 to 6 in declaration order and are copied unchanged into each
     * TopManOptionsEntity.
     */
    BStationOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
        this.fieldName = fieldName;
        this.title = title;
        this.sort = sort;
        this.mongoFieldName = mongoFieldName;
        this.componentType = componentType;
    }

    /**
     * Builds a new entity on each call from this constant's fixed metadata. Only the children
     * depend on doc, which docHandler converts using the component type's enum name (for example
     * "RButton") as a hint.
     */
    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {

        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(title);
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }
}

/*
 * Defines the RedBook talent filter groups as constants, each with a field name, title, sort
 * position, lookup key and front-end component type. For a given constant, getResult builds one
 * option entity from a document and hands the document to the supplied DocHandler for its
 * children. RedBookOptionsTypeGroup locates constants by lookup key.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

/**
 * @Description: 小红书遴选词
 */
public enum RedBookOptionsType implements OptionTypeInterface {

    contentType("contentType", "达人分类", 1,"达人分类", OptionComponentType.RButton),
    /**
     * Sort values repeat: contentType and goodsType share 1, and both talent entries share 2, so
     * ordering by sort alone leaves ties.
     */
    goodsType("goodsType", "带货品类", 1,"带货品类", OptionComponentType.RButton),
    talentInfo("talentInfo", "达人信息", 2,"达人信息", OptionComponentType.RMultipleChoice),
    /**
     * Shares its field name and title with talentInfo. Only the lookup key "达人信息(直播达人)" tells the
     * two apart, so a lookup by field name would be ambiguous.
     */
    talentInfo2("talentInfo", "达人信息", 2,"达人信息(直播达人)", OptionComponentType.RMultipleChoice),
    contentFeature("contentFeature", "内容特征", 3,"内容特征", OptionComponentType.RMultipleChoice),
    putInfo("putInfo", "投放信息", 4,"投放信息", OptionComponentType.RCustomSelect),
    fansPortrait("fansPortrait", "粉丝画像",5, "粉丝画像", OptionComponentType.RSelect),
    other("other", "其他", 6, "其他", OptionComponentType.RButton);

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

    RedBookOptionsType(String fieldName, String title, Integer sort, String mongoFieldName,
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
        // The handler sees just the component type's name, such as "RMultipleChoice" for
        // contentFeature.
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }

}

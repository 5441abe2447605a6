package com.selbelor.modules.topman.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

/**
 * The filter option groups of the Bilibili talent pages, found by the name of their document in the
 * option collection: those of the talent library pages (other filters "其他筛选") and those of the
 * enterprise resource pages (other filters "其他筛选(企业资源)", otherFilter2).
 */
public enum BilibiliOptionsType implements OptionTypeInterface {

    /**
     * Arguments: field name for the page, title, sort, name of the document in the option
     * collection, component type.
     */
    commercialOrderType("commercialOrderType", "商单类型", 1, "商单类型", OptionComponentType.RButton),
    liveType("liveType", "直播分类", 2, "直播分类", OptionComponentType.RButton),
    talentInfo("talentInfo", "达人信息", 3, "达人信息", OptionComponentType.RMultipleChoice),
    fansPortrait("fansPortrait", "粉丝画像", 4, "粉丝画像", OptionComponentType.RSelect),
    putInfo("putInfo", "投放信息", 5, "投放信息", OptionComponentType.RCustomSelect),
    otherFilter("otherFilter", "其他筛选", 6, "其他筛选", OptionComponentType.RButton),
    /**
     * Shares fieldName and title with otherFilter and differs only in sort and document name.
     * Lookups must go by the document name, since fieldName alone cannot tell the two apart.
     */
    otherFilter2("otherFilter", "其他筛选", 7, "其他筛选(企业资源)", OptionComponentType.RButton);

    private final String fieldName;

    private final String title;

    private final Integer sort;

    private final String mongoFieldName;

    private final OptionComponentType componentType;

    BilibiliOptionsType(String fieldName, String title, Integer sort, String mongoFieldName,
                        OptionComponentType componentType) {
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

    /**
     * One option group per document. Its children come from the handler, which is told which
     * component the tags are for.
     */
    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {
        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(title);
        DocHandler.Param param = new DocHandler.Param();
        // Passes the enum constant name, so renaming an OptionComponentType constant changes what
        // the handler receives.
        param.setComponentTypeName(componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }
}

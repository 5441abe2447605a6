/*
 * Defines the fixed option groups, each carrying a field name, display title, sort position,
 * document field name and UI component type, and turns a document into a TopManOptionsVo for one
 * group. getResult copies the group's own name, title and sort into the view object and hands
 * building its children to the supplied DocHandler, telling it which component type the group
 * uses.
 */
package com.selbelor.modules.industryinfo.weboption;

import com.selbelor.modules.industryinfo.enumerate.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import lombok.Getter;

import org.bson.Document;

public enum RbOptionsType implements OptionTypeInterface {
    category("category", "达人分类", 1, "内容分类", OptionComponentType.RButton),
    bloggerDesign("bloggerDesign", "达人信息", 2, "博主人设", OptionComponentType.RMultipleChoice),
    contentCharacteristics("contentCharacteristics", "内容特征", 3, "内容特征", OptionComponentType.RMultipleChoice),
    bloggerInfo("bloggerInfo", "博主信息", 4, "博主信息", OptionComponentType.RCascader);

    private final String fieldName;
    private final String title;
    private final Integer sort;
    /**
     * Not read by getResult; exposed only through its getter.
     */
    @Getter
    private final String mongoFieldName;


    @Getter
    private final OptionComponentType componentType;

    RbOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
        this.fieldName = fieldName;
        this.title = title;
        this.sort = sort;
        this.mongoFieldName = mongoFieldName;
        this.componentType = componentType;
    }

    @Override
    public TopManOptionsVo getResult(Document doc, DocHandler docHandler) {
        TopManOptionsVo topManOptionsVo = new TopManOptionsVo();
        topManOptionsVo.setFieldName(fieldName);
        topManOptionsVo.setSort(sort);
        topManOptionsVo.setTitle(title);
        // The handler receives only the component type's constant name, e.g. "RButton" for
        // category.
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(this.componentType.name());
        topManOptionsVo.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsVo;
    }
}

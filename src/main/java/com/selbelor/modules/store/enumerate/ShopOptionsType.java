/*
 * Defines the top-level shop option categories, each with a field name, display title, sort order,
 * a lookup key and a UI component type. getResult turns a Mongo document into one option tree
 * node. The node's header comes from the constant, and its children come from the supplied
 * DocHandler. ShopOptionsTypeGroup finds a constant by matching getMongoFieldName against a key.
 */
package com.selbelor.modules.store.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import org.bson.Document;

/**
 * 有关店铺的选项顶尖分类
 *
 */
public enum ShopOptionsType implements OptionTypeInterface {
    category("category", "主营类目", 1,"主营类目", OptionComponentType.RButton),
    filter("filter", "条件筛选", 2,"条件筛选", OptionComponentType.RButton),
    /**
     * filter2 repeats filter's field name and title and differs only in sort 3 and its Mongo key.
     * Lookups by key can tell the two apart, but the entities they build carry the same field name
     * "filter".
     */
    filter2("filter", "条件筛选", 3,"条件筛选2", OptionComponentType.RButton);
    private final String fieldName;
    private final String title;
    private final Integer sort;
    private final String mongoFieldName;
    private final OptionComponentType componentType;

    ShopOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
        this.fieldName = fieldName;
        this.title = title;
        this.sort = sort;
        this.mongoFieldName = mongoFieldName;
        this.componentType = componentType;
    }

    public OptionComponentType getComponentType() {
        return componentType;
    }

    /**
     * 返回的是Mongo中的字段名称
     *
     * @return string
     */
    public String getMongoFieldName() {
        return mongoFieldName;
    }

    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {
        // The node's field name, sort and title come from this constant; only the children depend
        // on the document, via docHandler.docToTag.
        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(this.fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(this.title);
        DocHandler.Param param = new DocHandler.Param();
        // The handler receives the component type's enum constant name as text, such as "RButton",
        // not the enum value itself.
        param.setComponentTypeName(this.componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }
}

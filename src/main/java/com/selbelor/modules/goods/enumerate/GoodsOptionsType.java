package com.selbelor.modules.goods.enumerate;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.OptionTypeInterface;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

/**
 * 有关商品的选项顶尖分类: the option blocks of the goods search (category, goods information and
 * promotion data) and of the followed goods (goods information 2 and promotion data); each block
 * is built from the document of tb_goods_category whose name is its mongoFieldName.
 */
public enum GoodsOptionsType implements OptionTypeInterface {
    /**
     * Each constant is (fieldName, title, sort, mongoFieldName, componentType). fieldName and sort
     * may repeat, as goodsInfo2 shows, but mongoFieldName must stay unique, because
     * GoodsOptionsTypeGroup.getType finds a constant by it and returns the first match.
     */
    category("category", "商品类目", 1, "商品类目", OptionComponentType.RButton),
    goodsInfo("goodsInfo", "商品信息", 2, "商品信息", OptionComponentType.RButton),
    promotional("promotional", "带货数据", 3, "带货数据", OptionComponentType.RButton),
    /**
     * The goods information block of the followed goods: same field and title as goodsInfo, its own
     * document.
     */
    goodsInfo2("goodsInfo", "商品信息", 2, "商品信息2", OptionComponentType.RButton);

    private final String fieldName;
    private final String title;
    private final Integer sort;
    private final String mongoFieldName;
    private final OptionComponentType componentType;

    GoodsOptionsType(String fieldName, String title, Integer sort, String mongoFieldName, OptionComponentType componentType) {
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
     */
    public String getMongoFieldName() {
        return mongoFieldName;
    }

    /**
     * Builds one block from doc. Field name, title and sort come from this constant. The children
     * come from docHandler.docToTag, which is given the component's enum name, such as "RButton".
     */
    @Override
    public TopManOptionsEntity getResult(Document doc, DocHandler docHandler) {
        TopManOptionsEntity topManOptionsEntity = new TopManOptionsEntity();
        topManOptionsEntity.setFieldName(this.fieldName);
        topManOptionsEntity.setSort(sort);
        topManOptionsEntity.setTitle(this.title);
        DocHandler.Param param = new DocHandler.Param();
        param.setComponentTypeName(this.componentType.name());
        topManOptionsEntity.setChildren(docHandler.docToTag(doc, param));
        return topManOptionsEntity;
    }
}

package com.selbelor.modules.goods.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * 商品类型的分类组: the goods search ("list") and the followed goods ("collect").
 */
public enum GoodsOptionsTypeGroup implements TypeGroupInterface<GoodsOptionsTypeGroup, GoodsOptionsType> {
    /**
     * Both groups hold all four types, so getType resolves a document name the same way in either
     * group.
     */
    list("list", GoodsOptionsType.values()),
    collect("collect", GoodsOptionsType.values());

    private final String typeCode;
    private final GoodsOptionsType[] optionsTypes;

    GoodsOptionsTypeGroup(String typeCode, GoodsOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public GoodsOptionsTypeGroup getTypeGroup(String typeCode) {
        // This is a case-sensitive substring match, so any code containing "list" matches this
        // group. A null typeCode throws here.
        if (typeCode.contains(this.typeCode)) {
            return this;
        }
        return null;
    }

    @Override
    public GoodsOptionsType getType(String typeKey) {
        for (GoodsOptionsType optionsType : this.optionsTypes) {
            // Matched by document name, so "商品信息2" gives goodsInfo2 and "商品信息" gives goodsInfo.
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

/*
 * Groups ShopOptionsType constants under a type code; both groups hold every constant. A caller
 * picks a group with getTypeGroup and then resolves one option type by its Mongo field name with
 * getType.
 */
package com.selbelor.modules.store.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * 店铺类型的分类组
 *
 */
public enum ShopOptionsTypeGroup implements TypeGroupInterface<ShopOptionsTypeGroup, ShopOptionsType> {
    all("all", ShopOptionsType.values()),
    collect("collect", ShopOptionsType.values());
    private final String typeCode;
    private final ShopOptionsType[] optionsTypes;

    ShopOptionsTypeGroup(String typeCode, ShopOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public ShopOptionsTypeGroup getTypeGroup(String typeCode) {
        // This is a substring test, not equality: a code such as "shop_collect" selects collect,
        // and any code containing "all" selects all. No match returns null, and a null typeCode
        // throws.
        if (typeCode.contains(this.typeCode)) {
            return this;
        }
        return null;
    }

    @Override
    public ShopOptionsType getType(String typeKey) {
        // Linear scan in declaration order; the first constant whose Mongo field name equals
        // typeKey is returned, or null if none does. The three keys differ, so filter and filter2
        // resolve separately.
        for (ShopOptionsType optionsType : this.optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

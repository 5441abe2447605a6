/*
 * Groups the Bilibili option types under a code; allTopMan, publicTopMan and myTopMan each hold
 * every BilibiliOptionsType constant.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * @Description: B站类型分组
 */
public enum BilibiliOptionsTypeGroup implements TypeGroupInterface<BilibiliOptionsTypeGroup, BilibiliOptionsType> {

    allTopMan("allTopMan", BilibiliOptionsType.values()),
    publicTopMan("publicTopMan", BilibiliOptionsType.values()),
    myTopMan("myTopMan",BilibiliOptionsType.values());

    private final String typeCode;

    private final BilibiliOptionsType[] optionsTypes;

    BilibiliOptionsTypeGroup(String typeCode, BilibiliOptionsType...optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public BilibiliOptionsTypeGroup getTypeGroup(String typeCode) {
        if(this.typeCode.equals(typeCode)) {
            return this;
        }
        return  null;
    }

    @Override
    public BilibiliOptionsType getType(String typeKey) {
        // Matches on the lookup key, not the field name: "其他筛选(企业资源)" gives otherFilter, while an
        // unknown or null key gives null.
        for (BilibiliOptionsType optionsType : optionsTypes) {
            if(optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

/*
 * Groups influencer rank-list option types by platform code. Each of the six groups holds every
 * TopManRanklistOptionsType constant, so getType returns the same result whichever group is asked.
 * getTypeGroup tests whether a given code contains this group's code and returns this group or
 * null. getType then maps a Mongo field name to its option type.
 */
package com.selbelor.modules.ranklist.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

public enum TopManRanklistOptionsTypeGroup implements TypeGroupInterface<TopManRanklistOptionsTypeGroup, TopManRanklistOptionsType> {
    douYin("douYin", TopManRanklistOptionsType.values()),
    kuaiShou("kuaiShou", TopManRanklistOptionsType.values()),
    redBook("redBook", TopManRanklistOptionsType.values()),
    biliBili("biliBili", TopManRanklistOptionsType.values()),
    weiBo("weiBo", TopManRanklistOptionsType.values()),
    zhiHu("zhiHu", TopManRanklistOptionsType.values()),

    ;

    private final String typeCode;
    private final TopManRanklistOptionsType[] optionsTypes;

    TopManRanklistOptionsTypeGroup(String typeCode, TopManRanklistOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public TopManRanklistOptionsTypeGroup getTypeGroup(String typeCode) {
        // A substring test, so "douYinXyz" matches douYin; a null typeCode throws
        // NullPointerException.
        if (typeCode.contains(this.typeCode)) {
            return this;
        }
        return null;
    }

    @Override
    public TopManRanklistOptionsType getType(String typeKey) {
        // Linear scan that returns the first constant whose Mongo field name equals typeKey. Every
        // constant has a non-null literal name, so a null or unknown key returns null.
        for (TopManRanklistOptionsType optionsType : optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }

}

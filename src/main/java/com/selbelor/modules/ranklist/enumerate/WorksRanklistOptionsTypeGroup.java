/*
 * Groups works rank-list option types by platform code. Each of the six groups is built from
 * WorksRanklistOptionsType.values(), so all groups share the same candidates. getTypeGroup returns
 * this group when the given code contains its code, and null otherwise. getType looks up an option
 * type by its Mongo field name.
 */
package com.selbelor.modules.ranklist.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

public enum WorksRanklistOptionsTypeGroup implements TypeGroupInterface<WorksRanklistOptionsTypeGroup, WorksRanklistOptionsType> {
    douYin("douYin", WorksRanklistOptionsType.values()),
    kuaiShou("kuaiShou", WorksRanklistOptionsType.values()),
    redBook("redBook", WorksRanklistOptionsType.values()),
    biliBili("biliBili", WorksRanklistOptionsType.values()),
    weiBo("weiBo", WorksRanklistOptionsType.values()),
    zhiHu("zhiHu", WorksRanklistOptionsType.values()),

    ;

    private final String typeCode;
    private final WorksRanklistOptionsType[] optionsTypes;

    WorksRanklistOptionsTypeGroup(String typeCode, WorksRanklistOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public WorksRanklistOptionsTypeGroup getTypeGroup(String typeCode) {
        // Containment rather than equality, so any code that includes "weiBo" resolves to weiBo; a
        // null typeCode throws NullPointerException.
        if (typeCode.contains(this.typeCode)) {
            return this;
        }
        return null;
    }

    @Override
    public WorksRanklistOptionsType getType(String typeKey) {
        // Returns the first option whose getMongoFieldName equals typeKey, in declaration order,
        // or null when none matches.
        for (WorksRanklistOptionsType optionsType : optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }

}

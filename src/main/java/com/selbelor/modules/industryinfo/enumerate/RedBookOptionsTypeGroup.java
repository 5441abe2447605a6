/*
 * Groups the RedBook option types under seven codes; every group holds all RedBookOptionsType
 * constants, so each group returns the same lookups.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * @Description: 小红书遴选词分组
 */
public enum RedBookOptionsTypeGroup implements TypeGroupInterface<RedBookOptionsTypeGroup, RedBookOptionsType> {

    noteTopMan("noteTopMan", RedBookOptionsType.values()),
    liveTopMan("liveTopMan", RedBookOptionsType.values()),
    starAccount("starAccount",RedBookOptionsType.values()),
    collectTopMan("collectTopMan",RedBookOptionsType.values()),
    allTopMan("allTopMan", RedBookOptionsType.values()),
    publicTopMan("publicTopMan", RedBookOptionsType.values()),
    myTopMan("myTopMan",RedBookOptionsType.values());

    private final String typeCode;

    private final RedBookOptionsType[] optionsTypes;

    RedBookOptionsTypeGroup(String typeCode, RedBookOptionsType...optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public RedBookOptionsTypeGroup getTypeGroup(String typeCode) {
        if(this.typeCode.equals(typeCode)) {
            return this;
        }
        return  null;
    }

    @Override
    public RedBookOptionsType getType(String typeKey) {
        // Scans in declaration order by lookup key: "达人信息" gives talentInfo and "达人信息(直播达人)" gives
        // talentInfo2. An unknown or null key gives null.
        for (RedBookOptionsType optionsType : optionsTypes) {
            if(optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

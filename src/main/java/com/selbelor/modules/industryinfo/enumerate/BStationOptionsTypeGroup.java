/*
 * Groups the Bilibili option types under a code; all three groups hold every BStationOptionsType
 * constant, so they differ only by code.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * @Description: B站类型分组
 */
public enum BStationOptionsTypeGroup implements TypeGroupInterface<BStationOptionsTypeGroup, BStationOptionsType> {

    videoTopMan("videoTopMan", BStationOptionsType.values()),
    liveTopMan("liveTopMan", BStationOptionsType.values()),
    collectTopMan("collectTopMan",BStationOptionsType.values());

    private final String typeCode;

    private final BStationOptionsType[] optionsTypes;

    BStationOptionsTypeGroup(String typeCode, BStationOptionsType...optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public BStationOptionsTypeGroup getTypeGroup(String typeCode) {
        if(this.typeCode.equals(typeCode)) {
            return this;
        }
        return  null;
    }

    @Override
    public BStationOptionsType getType(String typeKey) {
        // A key such as "粉丝画像" yields fansPortrait, and an unmatched or null key gives null.
        for (BStationOptionsType optionsType : optionsTypes) {
            if(optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }

}

/*
 * Groups BStationOptionsType constants per list page. Each of the three groups is built from
 * BStationOptionsType.values(), so they hold the same option types and differ only by typeCode.
 */
package com.selbelor.modules.topman.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

public enum BStationOptionsTypeGroup implements TypeGroupInterface<BStationOptionsTypeGroup, BStationOptionsType> {
    /**
     * 视频达人榜
     */
    videoTopMan("videoTopMan", BStationOptionsType.values()),
    /**
     * 直播达人榜
     */
    liveTopMan("liveTopMan", BStationOptionsType.values()),
    /**
     * 采集达人
     */
    collectTopMan("collectTopMan", BStationOptionsType.values()),
    ;

    private final String typeCode;
    private final BStationOptionsType[] optionsTypes;

    BStationOptionsTypeGroup(String typeCode, BStationOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    /**
     * Checks only this constant, not the other groups, and returns null on any mismatch, including
     * a null code.
     */
    @Override
    public BStationOptionsTypeGroup getTypeGroup(String typeCode) {
        if (this.typeCode.equals(typeCode)) {
            return this;
        }
        return null;
    }

    /**
     * Searches linearly by getMongoFieldName and returns null when nothing matches. A null typeKey
     * also yields null, because equals is called on the stored name.
     */
    @Override
    public BStationOptionsType getType(String typeKey) {
        for (BStationOptionsType optionsType : optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

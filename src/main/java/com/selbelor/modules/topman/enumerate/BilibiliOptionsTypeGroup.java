package com.selbelor.modules.topman.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

/**
 * The Bilibili pages whose filter options are built: the video, live and collected talent pages of the
 * talent library and the all, public and my talent pages of the enterprise resources. Each page takes
 * every option type; which of them it shows is decided by the handlers its service registers.
 */
public enum BilibiliOptionsTypeGroup implements TypeGroupInterface<BilibiliOptionsTypeGroup, BilibiliOptionsType> {
    /**
     * Every page takes all option types; which ones a page shows is decided by its service's
     * handlers.
     */
    videoTopMan("videoTopMan", BilibiliOptionsType.values()),
    liveTopMan("liveTopMan", BilibiliOptionsType.values()),
    collectTopMan("collectTopMan", BilibiliOptionsType.values()),
    allTopMan("allTopMan", BilibiliOptionsType.values()),
    publicTopMan("publicTopMan", BilibiliOptionsType.values()),
    myTopMan("myTopMan", BilibiliOptionsType.values());

    private final String typeCode;

    private final BilibiliOptionsType[] optionsTypes;

    BilibiliOptionsTypeGroup(String typeCode, BilibiliOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    /**
     * Matches only this constant and returns null otherwise, including for a null code, so callers
     * must try each group.
     */
    @Override
    public BilibiliOptionsTypeGroup getTypeGroup(String typeCode) {
        if (this.typeCode.equals(typeCode)) {
            return this;
        }
        return null;
    }

    /**
     * Matches by document name, not fieldName, so "其他筛选(企业资源)" finds otherFilter2. An unknown or
     * null key gives null.
     */
    @Override
    public BilibiliOptionsType getType(String typeKey) {
        for (BilibiliOptionsType optionsType : optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

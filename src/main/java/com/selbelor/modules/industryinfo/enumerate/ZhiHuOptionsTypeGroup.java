/*
 * Maps request type codes to sets of option categories; every group here holds all
 * ZhiHuOptionsType constants, so the groups differ only by their code. A caller finds a group by
 * asking constants whether they match a code, then resolves a category within that group by its
 * lookup key.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.TypeGroupInterface;

public enum ZhiHuOptionsTypeGroup implements TypeGroupInterface<ZhiHuOptionsTypeGroup, ZhiHuOptionsType> {

    zhiHuTopMan("zhiHuTopMan", ZhiHuOptionsType.values()),
    collectTopMan("collectTopMan", ZhiHuOptionsType.values()),
    allTopMan("allTopMan", ZhiHuOptionsType.values()),
    publicTopMan("publicTopMan", ZhiHuOptionsType.values()),
    myTopMan("myTopMan", ZhiHuOptionsType.values()),

    all("all", ZhiHuOptionsType.values()),
    article("article", ZhiHuOptionsType.values()),
    video("video", ZhiHuOptionsType.values()),

    all_zhiHuTopMan("all_zhiHuTopMan", ZhiHuOptionsType.values()),
    article_zhiHuTopMan("article_zhiHuTopMan", ZhiHuOptionsType.values()),
    video_zhiHuTopMan("video_zhiHuTopMan", ZhiHuOptionsType.values()),
    all_collectTopMan("all_collectTopMan", ZhiHuOptionsType.values()),
    article_collectTopMan("article_collectTopMan", ZhiHuOptionsType.values()),
    video_collectTopMan("video_collectTopMan", ZhiHuOptionsType.values()),

    ;

    private final String typeCode;
    /**
     * values() returns a fresh array on each call, so each group owns a separate array holding all
     * constants in declaration order.
     */
    private final ZhiHuOptionsType[] optionsTypes;

    ZhiHuOptionsTypeGroup(String typeCode, ZhiHuOptionsType... optionsTypes) {
        this.typeCode = typeCode;
        this.optionsTypes = optionsTypes;
    }

    public String getName() {
        return typeCode;
    }

    @Override
    public ZhiHuOptionsTypeGroup getTypeGroup(String typeCode) {
        return this.typeCode.equals(typeCode) ? this : null;
    }

    @Override
    public ZhiHuOptionsType getType(String typeKey) {
        for (ZhiHuOptionsType optionsType : optionsTypes) {
            if (optionsType.getMongoFieldName().equals(typeKey)) {
                return optionsType;
            }
        }
        return null;
    }
}

/*
 * Works out which incoming dictionary entries are new for a given dictionary and account by
 * comparing their ids with the third-party ids of items already stored.
 */
package com.selbelor.modules.third.xc.vo;

import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CheckExistDto {
    private String dictId;
    private String elsAccount;
    private List<DictDto> dictDtos;
    private DictItemMapper dictItemMapper;
    private Set<String> dbIds;
    private Set<String> updateIds;
    private Map<String, DictDto> updateMap;

    public CheckExistDto(String dictId, String elsAccount, List<DictDto> dictDtos, DictItemMapper dictItemMapper) {
        this.dictId = dictId;
        this.elsAccount = elsAccount;
        this.dictDtos = dictDtos;
        this.dictItemMapper = dictItemMapper;
    }

    public Set<String> getDbIds() {
        return dbIds;
    }

    public Set<String> getUpdateIds() {
        return updateIds;
    }

    public Map<String, DictDto> getUpdateMap() {
        return updateMap;
    }

    /**
     * Must run before the getters, which return null until then. Example: stored third-party ids
     * {A, B} and incoming ids {B, C} leave updateIds = {C}, while updateMap still holds B and C.
     * Two incoming entries with the same id make toMap throw IllegalStateException.
     */
    public CheckExistDto invoke() {
        Set<DictItem> items = new HashSet<>(dictItemMapper.findDictIdByMainId(dictId, this.elsAccount));
        dbIds = items.stream().map(DictItem::getThirdPartyId).collect(Collectors.toSet());
        updateIds = dictDtos.stream().map(DictDto::getId).collect(Collectors.toSet());
        updateMap = dictDtos.stream().collect(Collectors.toMap(DictDto::getId, Function.identity()));
        if (null != dbIds && 0 != dbIds.size()) {
            updateIds.removeAll(dbIds);
        }
        return this;
    }
}

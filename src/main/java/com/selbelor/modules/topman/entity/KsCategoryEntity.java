/*
 * A tag tree node with an ID, a name and nested child nodes of the same type. It meets the two
 * service interfaces through its key and child-ID accessors.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.topman.service.KsTagEntityService;
import com.selbelor.modules.topman.service.MongoEntityService;
import lombok.Data;

import java.util.List;
import java.util.stream.Collectors;

@Data
public class KsCategoryEntity implements KsTagEntityService, MongoEntityService {
    private static final long serialVersionUID = 113234363834313L;

    /**
     * 标签ID
     */
    private String starTagId;

    /**
     * 标签名
     */
    private String starTagName;

    /**
     * 子标签
     */
    private List<KsCategoryEntity> subTags;

    @Override
    public String getKeyId() {
        return starTagId;
    }

    /**
     * Lists only the direct children's IDs, not those of grandchildren, and returns null rather
     * than an empty list when subTags is unset.
     */
    @Override
    public List<String> getSubTagsString() {
        return subTags == null ? null : subTags.stream().map(KsCategoryEntity::getStarTagId).collect(Collectors.toList());
    }
}

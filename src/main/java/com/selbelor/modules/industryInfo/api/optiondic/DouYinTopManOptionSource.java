package com.selbelor.modules.industryInfo.api.optiondic;

import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The option dictionaries of the Douyin talent screens (those of the built
 * industryinfo.entity.DouYinTopManOptionSource, inherited) and their conversion into the screen
 * tags: each entry becomes a tag whose id and value are the entry's key and whose name is its text.
 */
public class DouYinTopManOptionSource extends com.selbelor.modules.industryinfo.entity.DouYinTopManOptionSource {

    /**
     * The entries of a dictionary as the sub tags of a screen item.
     */
    public static List<Object> toSubTag(Map<?, String> source) {
        // Tags follow the map's iteration order, so an ordered map keeps the dictionary order on
        // screen.
        List<Object> subTags = new ArrayList<>(source.size());
        for (Map.Entry<?, String> entry : source.entrySet()) {
            // These tags get no component type.
            subTags.add(toTag(entry));
        }
        return subTags;
    }

    /**
     * The entries of a dictionary as the screen items of an option group, each shown as the given
     * component.
     */
    public static List<TopManOptionsEntity.Tag> toChildren(Map<?, String> source, OptionComponentType componentType) {
        List<TopManOptionsEntity.Tag> children = new ArrayList<>(source.size());
        for (Map.Entry<?, String> entry : source.entrySet()) {
            TopManOptionsEntity.Tag tag = toTag(entry);
            // Every item of the group gets the same component type.
            tag.setComponentType(componentType);
            children.add(tag);
        }
        return children;
    }

    /**
     * The goods categories as the screen items of the category group (the first-level categories;
     * the dictionary holds no second level).
     */
    public static List<TopManOptionsEntity.Tag> cataTypeToChildren(Map<?, String> source, OptionComponentType componentType) {
        // The dictionary is flat, so this is the same as toChildren.
        return toChildren(source, componentType);
    }

    private static TopManOptionsEntity.Tag toTag(Map.Entry<?, String> entry) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        // The key becomes both the id and the value. A null key becomes the string "null".
        tag.setStarTagId(String.valueOf(entry.getKey()));
        tag.setStarTagName(entry.getValue());
        tag.setStarTagValue(String.valueOf(entry.getKey()));
        return tag;
    }
}

/*
 * Builds a one-entry category tree for an option dictionary: integer key 2 maps to a node with a
 * label and an ordered list of child nodes, each pairing a numeric value with a label. The node
 * maps and the child list are anonymous LinkedHashMap and ArrayList subclasses filled in instance
 * initialiser blocks, so the whole tree exists once the constructor returns.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 达人类型
 */
class TopManTypes extends LinkedHashMap<Integer, Map> {
    /**
     * Maps an integer category id to a node with a "label" and a list of "children", each child
     * holding a numeric "value" and a "label".
     */
    TopManTypes(int initialCapacity) {
        // The raw Map value type lets one node hold both a String label and a List of children;
        // readers must cast each value.
        super(initialCapacity);
        // The key 2 is this node's id; its children carry their own ids such as 20025, so lookups
        // by child use "value", not this key.
        put(2, new LinkedHashMap<String, Object>() {{
            put("label", "玩具乐器");
            // Children keep insertion order, so the "其他" entry stays last in the list.
            put("children", new ArrayList<Map<String, Object>>() {{
                add(new LinkedHashMap<String, Object>() {{
                    // Stored as an Integer via autoboxing, so a reader matching a selected value
                    // must compare Integers, not strings.
                    put("value", 20025);
                    put("label", "玩具");
                }});
                add(new LinkedHashMap<String, Object>() {{
                    put("value", 20020);
                    put("label", "乐器");
                }});
                add(new LinkedHashMap<String, Object>() {{
                    put("value", 20019);
                    put("label", "其他");
                }});
            }});
        }});
    }
}

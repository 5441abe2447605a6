package com.selbelor.modules.industryInfo.api.weboption;

import lombok.Data;

/**
 * One chosen tag of a multiple choice screen, as the talent screens send it in a JSON array: its
 * key (the tag id) and its name (the text shown, e.g. "1w-10w").
 */
@Data
public class MultipleOptionTag {

    private String key;

    private String name;
}

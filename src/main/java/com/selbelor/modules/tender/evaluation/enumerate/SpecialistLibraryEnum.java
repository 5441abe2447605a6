package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Expert library a jury draws from (dictionary srmSpecialistLibrary): 0 platform, 1 enterprise, 2 owner.
 */
public enum SpecialistLibraryEnum {
    /**
     * The values must match the srmSpecialistLibrary dictionary codes; desc is only the label.
     */
    PLATFORM_EXPERT_LIBRARY("0", "平台专家库"),
    ENTERPRISE_EXPERT_LIBRARY("1", "企业专家库"),
    OWNER_EXPERT_LIBRARY("2", "业主专家库");

    private final String value;
    private final String desc;

    SpecialistLibraryEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}

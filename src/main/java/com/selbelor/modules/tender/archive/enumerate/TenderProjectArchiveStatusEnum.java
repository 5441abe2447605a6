package com.selbelor.modules.tender.archive.enumerate;

/**
 * Status of a tender project's archive: 0 handed over, 1 archived.
 */
public enum TenderProjectArchiveStatusEnum {
    /**
     * Stored and compared by value, "0" or "1", not by name or ordinal.
     */
    TRANSFER("0", "移交"),
    ARCHIVE("1", "归档");

    private final String value;
    private final String desc;

    TenderProjectArchiveStatusEnum(String value, String desc) {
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

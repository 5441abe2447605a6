/*
 * Holds the string codes for a mass-production approval document's head status and for an item's
 * verification type and its finer subdivisions. Only the code is readable, through value().
 */
package com.selbelor.modules.massProduction.enums;

public enum MassProdEnum {

    HEAD_DOC_STATUS_NEW("0", "量产批准-单据状态新建"),
    HEAD_DOC_STATUS_WAIT_UPLOAD_FILE("1", "量产批准-单据状态待上传资料"),
    HEAD_DOC_STATUS_WAIT_CONFIRM("2", "量产批准-单据状态待确认"),
    HEAD_DOC_STATUS_HAS_CONFIRM("3", "量产批准-单据状态已确认"),


    /**
     * Codes repeat across groups, so "0" is both HEAD_DOC_STATUS_NEW and
     * ITEM_VERIFY_TYPE_SAMPLE_TYPE. A code means something only next to the field it is compared
     * with, and a lookup by value alone would be ambiguous.
     */
    ITEM_VERIFY_TYPE_SAMPLE_TYPE("0", "量产批准-验证类别样品检测"),
    ITEM_VERIFY_TYPE_BATCH_TRIAL_PROD("1", "量产批准-验证类别批量试制"),

    ITEM_VERIFY_TYPE_DETAIL_EXTERIOR_CHECK("0", "量产批准-验证类别细分外观检测"),
    ITEM_VERIFY_TYPE_DETAIL_FUNC_TEST("1", "量产批准-验证类别细分功能检测"),
    ITEM_VERIFY_TYPE_DETAIL_ADAPT_CHECK("2", "量产批准-验证类别细分适配验证"),

    /**
     * The subdivision codes continue at 3 and 4 after 0 to 2 above, so each subdivision has its
     * own code.
     */
    ITEM_VERIFY_TYPE_DETAIL_SAMLL_BATCH_TRIAL_PROD("3", "量产批准-验证类别细分小批量试制"),
    ITEM_VERIFY_TYPE_DETAIL_BIG_BATCH_TRIAL_PROD("4", "量产批准-验证类别细分大批量试制"),

    ;
    private final String value;
    private final String desc;

    MassProdEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String value() {
        return value;
    }
}

/*
 * Maps each file category to a string code and a Chinese label, read through getValue and getDesc.
 * The enum has no lookup from a code back to a constant, so callers must scan values() to do that.
 */
package com.selbelor.modules.newbidding.enumerate;

/**
 * 招标文件类型
 */
public enum BiddingFileTypeEnum {

    FILE_TYPE_0("0", "其他文件"),
    FILE_TYPE_1("1", "保证金"),
    FILE_TYPE_2("2", "技术标"),
    FILE_TYPE_3("3", "商务标"),
    FILE_TYPE_4("4", "标书工本费"),
    FILE_TYPE_5("5", "合同模板"),
    FILE_TYPE_6("6", "参数要求"),
    FILE_TYPE_7("7", "验收标准"),
    FILE_TYPE_8("8", "罚款标准"),
    FILE_TYPE_9("9", "资质文件"),
    FILE_TYPE_10("10","设备清单"),
    FILE_TYPE_11("11","成本分析明细表"),
    /**
     * Code 99 leaves a gap after 11, so the codes do not form a continuous numeric range.
     */
    FILE_TYPE_99("99", "公告附件");

    private final String value;

    private final String desc;

    BiddingFileTypeEnum(String value, String desc) {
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

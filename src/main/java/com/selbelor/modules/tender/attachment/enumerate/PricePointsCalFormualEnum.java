/*
 * Names the price-score calculation formulas, each by a string key and a description of its rule,
 * and resolves a key back to its constant.
 */
package com.selbelor.modules.tender.attachment.enumerate;

public enum PricePointsCalFormualEnum {
    OPERATION_MIN_PRICE_POSITIVE_DEVIATION_STRATEGY("operationMinPricePositiveDeviationStrategy", "最低价最高(正偏离) 适用于基准价为最低有效投标价的场景，基准价得满分。报价每高于基准价1%扣x分，最低扣至z分"),
    /**
     * Per its description, score = base price / bid price × total; for example, base 80, bid 100
     * and total 30 give 24.
     */
    OPERATION_MIN_PRICE_STRATEGY("operationMinPriceStrategy", "最低价最高(等比计算) 适用于基准价为最低有效投标价的场景。基准价得满分得满分，得分=基准价价/投标价*总分"),
    /**
     * Per its description, score = (1 − (bid − base) / base) × total; for example, base 80, bid
     * 100 and total 30 give (1 − 0.25) × 30 = 22.5.
     */
    OPERATION_MIN_RATE_PRICE_STRATEGY("operationMinRatePriceStrategy", "最低价最高（偏离计算） 适用于基准价为最低有效投标价的场景。基准价得满分得满分，得分=(1-(报价-基准价)/基准价) * 总分"),
    OPERATION_STANDARD_PRICE_STRATEGY("operationStandardPriceStrategy", "基准价最高(正负偏离) 基准价得满分，报价每高于基准价1%扣X分，每低于基准价1%扣Y分，最低扣至Z分"),
    OPERATION_PRICE_COMPARISON_STRATEGY("operationPriceComparisonStrategy", "按报价进行价格排名");

    public String value;
    public String desc;

    PricePointsCalFormualEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the constant whose value equals the key, or null when none matches, including for a
     * null key, so callers must handle null.
     */
    public static PricePointsCalFormualEnum getPurchaseTenderShortlistedRulesEnum(String value) {
        for (PricePointsCalFormualEnum statusEnum : PricePointsCalFormualEnum.values()) {
            if (statusEnum.getValue().equals(value)) {
                return statusEnum;
            }
        }
        return null;
    }
}

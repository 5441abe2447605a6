package com.selbelor.modules.searchSourceConfig.enums;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.searchSourceConfig.utils.BigDecimalUtil;
import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountDataVo;
import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountValidVo;

import java.math.BigDecimal;

/**
 * How an amount threshold of the sourcing configuration is counted (its statistical type): "1" by
 * material category (the amounts of the lines of that category), "2" over the whole document
 * (its total). A sourcing method with a threshold is used only for amounts that reach it.
 */
public enum AmountThresholdValidEnum {
    /**
     * Sums every line whose category equals the configured one. A null amount counts as 0.
     * Example: lines of the category with 300 and null against a threshold of 500 give 300, which
     * fails.
     */
    BY_CATEGORY("1") {
        @Override
        public void amountThreshValid(MaterialAmountValidVo vo) {
            BigDecimal amount = BigDecimal.ZERO;
            boolean found = false;
            for (MaterialAmountDataVo data : vo.getMaterialDataVos()) {
                // A null configured category matches no line, so nothing is checked.
                if (vo.getCateCode() != null && vo.getCateCode().equals(data.getCateCode())) {
                    amount = BigDecimalUtil.add(amount, data.getAmount() == null ? BigDecimal.ZERO : data.getAmount());
                    found = true;
                }
            }
            // Skipped when no line has the category, so a document without it always passes.
            // toPlainString keeps the amount out of exponent form, such as 1E+3, in both the
            // comparison and the message.
            if (found && BigDecimalUtil.bigThan(vo.getAmountThreshold(), amount.toPlainString())) {
                throw new ELSBootException("物料分类[" + vo.getCateCode() + "]金额" + amount.toPlainString() + "未达到寻源金额门槛" + vo.getAmountThreshold());
            }
        }
    },
    /**
     * Checks the document total only. A missing total is checked as 0.
     */
    TOTAL("2") {
        @Override
        public void amountThreshValid(MaterialAmountValidVo vo) {
            BigDecimal total = vo.getTotalAmount() == null ? BigDecimal.ZERO : vo.getTotalAmount();
            if (BigDecimalUtil.bigThan(vo.getAmountThreshold(), total.toPlainString())) {
                throw new ELSBootException("总金额" + total.toPlainString() + "未达到寻源金额门槛" + vo.getAmountThreshold());
            }
        }
    };

    private final String value;

    AmountThresholdValidEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public abstract void amountThreshValid(MaterialAmountValidVo vo);

    /**
     * The counting of the given statistical type; an unknown type counts over the whole document.
     */
    public static AmountThresholdValidEnum of(String statisticalType) {
        // A null or unknown type falls through to TOTAL, because equals on the "1" literal is
        // never true for it.
        return BY_CATEGORY.value.equals(statisticalType) ? BY_CATEGORY : TOTAL;
    }
}

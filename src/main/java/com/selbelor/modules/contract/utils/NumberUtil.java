package com.selbelor.modules.contract.utils;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.convert.NumberChineseFormatter;

import java.math.BigDecimal;

/**
 * 合同文本中的中文数字：金额大写与条款序号。
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /**
     * 金额转人民币大写，如 1234.5 → 壹仟贰佰叁拾肆元伍角
     */
    public static String number2CNMontrayUnit(BigDecimal amount) {
        return Convert.digitToChinese(amount);
    }

    /**
     * 序号转中文小写数字，如 12 → 十二
     */
    public static String number2Chinese(int number) {
        // false gives ordinary lowercase numerals; true would give the financial uppercase form.
        return NumberChineseFormatter.format(number, false);
    }
}

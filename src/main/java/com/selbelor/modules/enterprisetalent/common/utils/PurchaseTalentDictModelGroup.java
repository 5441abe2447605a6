package com.selbelor.modules.enterprisetalent.common.utils;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.enterprisetalent.exception.PurchaserTalentException;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One screen item of the talent list as the page sends it: a dictionary entry (value, text) with the
 * kind of condition it stands for. Each kind adds its condition on the column of the field it is
 * sent in.
 *
 * @param <T> the entity that is screened
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class PurchaseTalentDictModelGroup<T> extends DictModel {

    /**
     * Boxed; only Boolean.TRUE turns a KeywordDic condition on, so null counts as off.
     */
    private Boolean active;

    private String start;

    private String end;

    private String title;

    private List<DictModel> option;

    /**
     * A ScopeDic entry with this text builds its range from start and end instead of its value.
     */
    private static final String isCustomize = "自定义";

    /**
     * A condition of its own, not bound to the column of the field.
     */
    @FunctionalInterface
    public interface InitMethod<T> {
        /**
         * Receives the whole wrapper and decides its own column.
         */
        void initQueryWrapper(QueryWrapper<T> queryWrapper);
    }

    /**
     * Each subclass overrides only the method that fits its kind. Calling any other method fails
     * with UsingWrongMethod, not silently.
     */
    public void initQueryWrapper(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
        throw new PurchaserTalentException.TransferParamException.UsingWrongMethod("使用错误的方法进行格式转换");
    }

    public List<Object> initQueryWrapperForCheckBox(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
        throw new PurchaserTalentException.TransferParamException.UsingWrongMethod("使用错误的方法进行格式转换");
    }

    /**
     * Runs the given condition and ignores this entry's value and text.
     */
    public void initQueryWrapperOfDiv(InitMethod<T> initMethod, QueryWrapper<T> queryWrapper) {
        initMethod.initQueryWrapper(queryWrapper);
    }

    /**
     * A drop-down choice adds no condition.
     */
    public static class PullDownDic<T> extends PurchaseTalentDictModelGroup<T> {
        @Override
        public void initQueryWrapper(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
        }
    }

    /**
     * Check boxes: the column is one of the checked values; the list given back takes the values
     * of the other boxes of the same field.
     */
    public static class CheckBoxDic<T> extends PurchaseTalentDictModelGroup<T> {
        @Override
        public List<Object> initQueryWrapperForCheckBox(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
            // The list starts with only this entry's value and is handed back to the caller.
            ArrayList<Object> objects = new ArrayList<>(10);
            objects.add(getValue());
            queryWrapper.lambda().in(sFunction, objects);
            return objects;
        }
    }

    /**
     * A range "start-end" (either side may be empty); the custom entry takes start and end.
     */
    public static class ScopeDic<T> extends PurchaseTalentDictModelGroup<T> {
        @Override
        public void initQueryWrapper(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
            // Examples: "0-9" gives between 0 and 9, "-9" gives at most 9, "10-" gives at least
            // 10, and "-" adds nothing. A custom entry with start "5" and an empty end becomes
            // "5-", which gives at least 5.
            String value = this.getValue();
            final String splitMark = "-";
            if (isCustomize.equals(this.getText())) {
                value = "";
                // Whitespace-only start or end counts as empty.
                if (getStart() != null && getStart().trim().length() > 0) {
                    value += getStart();
                }
                value += splitMark;
                if (getEnd() != null && getEnd().trim().length() > 0) {
                    value += getEnd();
                }
            }
            if (splitMark.equals(value)) {
                return;
            }
            if (value.startsWith(splitMark)) {
                queryWrapper.lambda().le(sFunction, value.substring(1));
                return;
            }
            if (value.endsWith(splitMark)) {
                queryWrapper.lambda().ge(sFunction, value.substring(0, value.length() - 1));
                return;
            }
            // Any other form, such as "1-2-3" or "abc", throws ParamFormatError.
            String[] split = value.split(splitMark);
            if (split.length != 2) {
                throw new PurchaserTalentException.TransferParamException.ParamFormatError("配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-");
            }
            // Both ends are included.
            queryWrapper.lambda().between(sFunction, split[0], split[1]);
        }
    }

    /**
     * A comparison (">=", "<=", ">", "<" or equal) that counts only when active.
     */
    public static class KeywordDic<T> extends PurchaseTalentDictModelGroup<T> {
        @Override
        public void initQueryWrapper(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
            // Inactive entries add no condition.
            if (Boolean.TRUE.equals(getActive())) {
                LambdaQueryWrapper<T> lambda = queryWrapper.lambda();
                // Two-character operators must be checked before ">" and "<". Otherwise ">=10"
                // would become greater than "=10".
                if (this.getValue().startsWith(">=")) {
                    lambda.ge(sFunction, this.getValue().substring(2));
                } else if (this.getValue().startsWith("<=")) {
                    lambda.le(sFunction, this.getValue().substring(2));
                } else if (this.getValue().startsWith(">")) {
                    lambda.gt(sFunction, this.getValue().substring(1));
                } else if (this.getValue().startsWith("<")) {
                    lambda.lt(sFunction, this.getValue().substring(1));
                } else {
                    lambda.eq(sFunction, this.getValue());
                }
            }
        }
    }

    /**
     * The other screens: each title names a condition of its own (PurchaseTalentFieldMark.DiversificationMethod),
     * added before; nothing is added on the column.
     */
    public static class DiversificationDic<T> extends PurchaseTalentDictModelGroup<T> {
        /**
         * Its condition is added through initQueryWrapperOfDiv, so nothing is added on the column
         * here.
         */
        @Override
        public void initQueryWrapper(QueryWrapper<T> queryWrapper, SFunction<T, ?> sFunction) {
        }
    }
}

/*
 * Adds an active flag, start and end bounds and an option list to DictModel, and each nested
 * subclass turns one selected entry into a condition on a MyBatis-Plus QueryWrapper over
 * TopManBean, for the column that the SFunction names. Both base methods throw UsingWrongMethod,
 * so callers must use the method that each subclass overrides: initQueryWrapper for the pull-down,
 * scope and keyword entries, and initQueryWrapperForCheckBox for check-box entries.
 */
package com.selbelor.modules.industryinfo.dto;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.industryinfo.entity.TopManBean;
import com.selbelor.modules.industryinfo.exception.TopManException;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public abstract class DictModelGroup extends DictModel {

    /**
     * 配置这个字典是否启用；
     */
    private Boolean active;
    /**
     * 如果被选中的是数值类型，范围类型的开始值；
     */
    private String start;

    /**
     * 如果被选中的是数值类型，范围类型的结束值；
     */
    private String end;
    /**
     * 如果有多个字典；
     */
    private List<DictModel> option;

    /**
     * When the entry's text equals this marker, the scope range is built from start and end
     * instead of from value.
     */
    private static final String isCustomize = "自定义";

    public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {
        throw new TopManException.TransferParamException.UsingWrongMethod("使用错误的方法进行格式转换");
    }

    public List<Object> initQueryWrapperForCheckBox(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {
        throw new TopManException.TransferParamException.UsingWrongMethod("使用错误的方法进行格式转换");
    }


    /**
     * Overrides initQueryWrapper with an empty body, so selecting a pull-down entry adds no
     * condition and never throws.
     */
    public static class PullDownDic extends DictModelGroup {

        @Override
        public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {

        }
    }

    public static class CheckBoxDic extends DictModelGroup {

        @Override
        public List<Object> initQueryWrapperForCheckBox(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {
            // The list holds only this entry's value, so the IN condition has one element, and the
            // same list goes back to the caller.
            ArrayList<Object> objects = new ArrayList<>(10);
            objects.add(getValue());
            queryWrapper.lambda().in(sFunction, objects);

            return objects;
        }
    }

    public static class ScopeDic extends DictModelGroup {
        /**
         * 范围值格式为“开始-结束”，某一边留空表示该边不限制
         */
        @Override
        public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {

            // For example, "10-20" gives between 10 and 20, "-20" gives <= 20, "10-" gives >= 10,
            // and "-" alone adds nothing.
            String value = this.getValue();
            final String splitMark = "-";
            // For a custom entry, a blank start or end leaves that side empty, so start "5" with
            // no end becomes "5-" and then >= 5.
            if (isCustomize.equals(this.getText())) {
                value = "";
                if (super.getStart() != null && super.getStart().trim().length() > 0) {
                    value += super.getStart();
                }

                value += splitMark;
                if (super.getEnd() != null && super.getEnd().trim().length() > 0) {
                    value += super.getEnd();
                }

            }
            // Both sides are empty, so no bound applies to this column.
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

            // Any value that still does not split into exactly two parts, such as "1-2-3", fails
            // with ParamFormatError.
            String[] split = value.split(splitMark);
            if (split.length != 2) {
                throw new TopManException.TransferParamException.ParamFormatError("{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-");
            }

            queryWrapper.lambda().between(sFunction, split[0], split[1]);
        }
    }

    public static class KeywordDic extends DictModelGroup {
        /**
         * 初始化字典参数
         *
         * @param queryWrapper
         * @param sFunction
         */
        @Override
        public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper, SFunction<TopManBean, ?> sFunction) {
            // A null or false active flag adds no condition.
            if (Boolean.TRUE.equals(super.getActive())) {
                LambdaQueryWrapper<TopManBean> lambda = queryWrapper.lambda();
                // The two-character operators are tested first, so ">=5" is read as >= "5" and not
                // as > "=5". A value with no operator, such as "abc", becomes an equality test.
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

}

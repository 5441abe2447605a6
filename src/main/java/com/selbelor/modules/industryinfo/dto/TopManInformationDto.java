/*
 * Builds MyBatis-Plus query conditions on TopManBean from a request filter made of a platform type
 * and a ScreenItem of dictionary selections. initQueryWrapper adds the platform equality first,
 * then hands the wrapper to ScreenItem, which reflects over its own fields. Each field marked with
 * TopManFieldMark picks, through its enum constant, the TopManBean getter that names the column,
 * and passes it with the wrapper to each entry of its list. A static map from dictionary codes to
 * reflective field readers of TopManBean is filled once when the class loads.
 */
package com.selbelor.modules.industryinfo.dto;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.industryinfo.entity.TopManBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class TopManInformationDto implements Serializable {
    private static final long serialVersionUID = 2165413145L;

    private String platformType;
    private ScreenItem screenItem;

    /**
     * 字典编码与 TopManBean 字段取值函数的映射关系
     */
    public static Map<String, SFunction<TopManBean, ?>> sFunctionMap = new HashMap<>(10);

    static {
        // Fills the map from each TopManBean field carrying Dict, keyed by its dicCode. When two
        // fields share a code, the one visited later replaces the earlier, and getDeclaredFields
        // gives no fixed order.
        Class<TopManBean> topManBeanClass = TopManBean.class;
        Field[] declaredFields = topManBeanClass.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Dict annotation = field.getAnnotation(Dict.class);
            if (annotation != null) {
                // Each reader reads the captured Field reflectively and rethrows
                // IllegalAccessException as RuntimeException. The intersection cast makes the
                // lambda serializable.
                sFunctionMap.put(annotation.dicCode(), (SFunction<TopManBean, ?> & Serializable) topManBean -> {
                    try {
                        return field.get(topManBean);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }

    public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper) throws IllegalAccessException {
        // A null, empty or whitespace-only platformType adds no condition, so every platform
        // matches; otherwise the untrimmed value is compared.
        if (platformType != null && platformType.trim().length() > 0) {
            queryWrapper.lambda().eq(TopManBean::getPlatform, this.platformType);
        }
        // A null screenItem adds no further conditions.
        if (screenItem != null) {
            screenItem.initQueryWrapper(queryWrapper);
        }
    }

    @Data
    public static class ScreenItem {
        @TopManFieldMark(TopManFieldMark.TopManField.cooperation_mode)
        @ApiModelProperty(value = "合作模式")
        private List<DictModelGroup.KeywordDic> cooperationMode;
        @TopManFieldMark(TopManFieldMark.TopManField.trade_dist)
        @ApiModelProperty(value = "行业分布")
        private List<DictModelGroup.CheckBoxDic> hyfb;
        @TopManFieldMark(TopManFieldMark.TopManField.goods_category)
        @ApiModelProperty(value = "带货品类")
        private List<DictModelGroup.CheckBoxDic> dhpl;
        @TopManFieldMark(TopManFieldMark.TopManField.fans_num)
        @ApiModelProperty(value = "粉丝量")
        private List<DictModelGroup.ScopeDic> fsl;
        @TopManFieldMark(TopManFieldMark.TopManField.quote)
        @ApiModelProperty(value = "达人报价")
        private List<DictModelGroup.ScopeDic> drbj;
        @TopManFieldMark(TopManFieldMark.TopManField.sale_num_avg)
        @ApiModelProperty(value = "平均销售额")
        private List<DictModelGroup.ScopeDic> pjxse;
        
        @TopManFieldMark(TopManFieldMark.TopManField.goods_price)
        @ApiModelProperty(value = "带货商品价格")
        private List<DictModelGroup.ScopeDic> dhspjg;
        
        /**
         * The JSON key "GMV" binds to this list.
         */
        @TopManFieldMark(TopManFieldMark.TopManField.gmv)
        @ApiModelProperty(value = "GMV")
        @JsonProperty("GMV")
        private List<DictModelGroup.ScopeDic> gmv;

        @TopManFieldMark(TopManFieldMark.TopManField.goods_wom)
        @ApiModelProperty(value = "带货口碑")
        private List<DictModelGroup.KeywordDic> dhkb;

        private List<DictModelGroup.PullDownDic> qtsx;

        private List<DictModelGroup.PullDownDic> TestPullDown;

        public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper) throws IllegalAccessException {
            Class<? extends ScreenItem> screenItemClass = getClass();
            // Only fields with TopManFieldMark take part, so qtsx and TestPullDown never add
            // conditions. A null list is skipped and an empty list adds nothing.
            for (Field field : screenItemClass.getDeclaredFields()) {
                TopManFieldMark annotation = field.getAnnotation(TopManFieldMark.class);
                if (annotation != null) {
                    Object fieldValue = field.get(this);
                    if (fieldValue != null) {
                        field.setAccessible(true);
                        TopManFieldMark.TopManField annotationValue = annotation.value();
                        SFunction<TopManBean, ?> topManBeanSFunction = annotationValue.getsFunction();
                        // The cast is unchecked; every marked field is declared as a list of
                        // DictModelGroup subtypes.
                        List<DictModelGroup> dictModelGroups = (List<DictModelGroup>) fieldValue;
                        // checkBoxBean restarts as null for each field, so check box values from
                        // different fields never share a list.
                        List<Object> checkBoxBean = null;
                        for (DictModelGroup bean : dictModelGroups) {
                            if (bean instanceof DictModelGroup.CheckBoxDic) {
                                if (checkBoxBean == null) {
                                    // The first check box entry of a field calls
                                    // initQueryWrapperForCheckBox and keeps the list it returns;
                                    // each later check box entry of that field only appends its
                                    // value to that list. For hyfb with entries A, B and C, A
                                    // makes the call, then B's and C's values are added to A's
                                    // list.
                                    checkBoxBean = bean.initQueryWrapperForCheckBox(queryWrapper, topManBeanSFunction);
                                } else {
                                    checkBoxBean.add(bean.getValue());
                                }
                            } else {
                                // Keyword and scope entries each add their own condition through
                                // initQueryWrapper, using the same getter as the column.
                                bean.initQueryWrapper(queryWrapper, topManBeanSFunction);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * RUNTIME retention is what lets getAnnotation find the mark when the query is built.
     */
    @Target({ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface TopManFieldMark {
        /**
         * 枚举类型，对应topManBean中的的属性
         *
         * @see TopManField
         */
        TopManField value();

        enum TopManField {
            /**
             * 合作模式
             */
            cooperation_mode(TopManBean::getCooperationMode),
            /**
             * 行业分布
             */
            trade_dist(TopManBean::getTradeDist),
            /**
             * 带货品类
             */
            goods_category(TopManBean::getGoodsCategory),
            /**
             * 粉丝量
             */
            fans_num(TopManBean::getFansNum),
            /**
             * 达人报价
             */
            quote(TopManBean::getQuote),
            /**
             * 平均销售额
             */
            sale_num_avg(TopManBean::getSaleNumAvg),
            /**
             * 带货商品价格
             */
            goods_price(TopManBean::getGoodsPrice),
            /**
             * GMV
             */
            gmv(TopManBean::getGmv),
            /**
             * 带货口碑
             */
            goods_wom(TopManBean::getGoodsWom);
            /**
             * Getter method reference that MyBatis-Plus lambda conditions resolve to a TopManBean
             * column; each constant supplies its own.
             */
            private final SFunction<TopManBean, ?> sFunction;

            TopManField(SFunction<TopManBean, ?> sFunction) {
                this.sFunction = sFunction;
            }

            public SFunction<TopManBean, ?> getsFunction() {
                return sFunction;
            }
        }
    }


}

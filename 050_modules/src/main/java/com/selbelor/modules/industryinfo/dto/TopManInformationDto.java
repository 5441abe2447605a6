/*
 * Carries search filters for talent records and turns them into MyBatis-Plus conditions on
 * TopManBean. initQueryWrapper adds a platform equality when a platform is given, then hands the
 * same QueryWrapper to ScreenItem, which walks its own fields by reflection. Each field marked
 * with TopManFieldMark names, through the TopManField enum, the TopManBean getter to filter on.
 * Each list element, a TopManDictModelGroup variant, then writes its own condition.
 * DiversificationMethod maps the titles of the other-options group to fixed not-null checks, and a
 * static map filled once at class load offers reflective getters keyed by Dict code.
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
import java.util.Objects;

@Data
@Deprecated
public class TopManInformationDto implements Serializable {

    private static final long serialVersionUID = 2165413145L;

    /** 平台筛选项*/
    private String platformType;
    /**带货能力数据 主要是筛选参数部分*/
    private ScreenItem screenItem;


    /**
     * Mutable public static map from a Dict dicCode to a getter for the TopManBean field carrying
     * that code; it is filled only by the static block below.
     */
    public static Map<String, SFunction<TopManBean,?>> sFunctionMap = new HashMap<>(10);

    static {
        // 为 TopManBean 中带 @Dict 的字段按 dicCode 建立反射取值函数
        Class<TopManBean> topManBeanClass = TopManBean.class;
        // If two fields share a dicCode, the field reached later in the unspecified
        // getDeclaredFields order replaces the earlier getter.
        Field[] declaredFields = topManBeanClass.getDeclaredFields();
        for (Field field : declaredFields) {
            // Done once here so the captured Field can be read later by the lambda without
            // repeating the access override.
            field.setAccessible(true);
            Dict annotation = field.getAnnotation(Dict.class);
            if (annotation != null) {
                SFunction<TopManBean, ?> sFunction = (bean) -> {
                    try {
                        // The checked IllegalAccessException is wrapped because SFunction's apply
                        // cannot declare it.
                        return field.get((TopManBean) bean);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                };
                sFunctionMap.put(annotation.dicCode(), sFunction);
            }
        }
    }

    public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper) throws IllegalAccessException {
        // A blank value adds no condition: for example "  " trims to length 0, so every platform
        // stays in the result.
        if (Objects. nonNull(platformType) && platformType.trim().length() > 0) {
            // Uses a method reference, as lambda-based column resolution in MyBatis-Plus expects
            // one, so changes here need care.
            queryWrapper.lambda().eq(TopManBean::getPlatform, this.platformType);
        }
        // A null screenItem leaves the wrapper with at most the platform condition.
        if (Objects.nonNull(screenItem)) {
            screenItem.initQueryWrapper(queryWrapper);
        }
    }

    @Data
    public static class ScreenItem {

        /** 合作模式*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.cooperation_mode)
        @ApiModelProperty("合作模式")
        private List<TopManDictModelGroup.KeywordDic<TopManBean>> cooperationMode;

        /** 行业分布*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.trade_dist)
        @ApiModelProperty("行业分布")
        private List<TopManDictModelGroup.CheckBoxDic<TopManBean>> hyfb;

        /** 带货品类 多选*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.goods_category)
        @ApiModelProperty("带货品类")
        private List<TopManDictModelGroup.CheckBoxDic<TopManBean>> dhpl;

        /** 粉丝量 范围*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.fans_num)
        @ApiModelProperty("粉丝量")
        private List<TopManDictModelGroup.ScopeDic<TopManBean>> fsl;

        /** 达人报价 范围*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.quote)
        @ApiModelProperty("达人报价")
        private List<TopManDictModelGroup.ScopeDic<TopManBean>> drbj;

        /** 平均销售额*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.sale_num_avg)
        @ApiModelProperty("平均销售额")
        private List<TopManDictModelGroup.ScopeDic<TopManBean>> pjxse;

        /** 带货商品价格*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.goods_price)
        @ApiModelProperty("带货商品价格")
        private List<TopManDictModelGroup.ScopeDic<TopManBean>> dhspjg;

        /** GMV*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.gmv)
        @ApiModelProperty("GMV")
        @JsonProperty("GMV")
        private List<TopManDictModelGroup.ScopeDic<TopManBean>> gmv;

        /** 带货口碑 关键词*/
        @TopManFieldMark(field = TopManFieldMark.TopManField.goods_wom)
        @ApiModelProperty("带货口碑")
        private List<TopManDictModelGroup.KeywordDic<TopManBean>> dhkb;

        /** 其他筛选项*/
        @TopManFieldMark
        private List<TopManDictModelGroup.DiversificationDic<TopManBean>> qtsx;

        private List<TopManDictModelGroup.PullDownDic<TopManBean>> TestPullDown;


        /**
         * Fields without TopManFieldMark, such as TestPullDown, and fields left null by the
         * request are skipped, so only filters the client sent add conditions.
         */
        public void initQueryWrapper(QueryWrapper<TopManBean> queryWrapper) throws IllegalAccessException {
            Class<? extends ScreenItem> aClass = this.getClass();
            Field[] declaredFields = aClass.getDeclaredFields();
            for (Field field : declaredFields) {

                TopManFieldMark annotation = field.getAnnotation(TopManFieldMark.class);
                Object o;
                // The assignment sits after the short-circuiting null check, so field.get runs
                // only for marked fields, and o holds the list used below.
                if (Objects.isNull(annotation) || Objects.isNull(o = field.get(this))) {
                    continue;
                }
                field.setAccessible(true);
                TopManFieldMark.TopManField annotationValue = annotation.field();
                // For qtsx the marker keeps its default empty, so this getter is null and only the
                // title-based conditions apply to that field.
                SFunction<TopManBean, ?> topManBeanSFunction = annotationValue.getsFunction();

                // Unchecked cast: every marked field is declared as a List of some
                // TopManDictModelGroup subtype.
                List<TopManDictModelGroup<TopManBean>> groups = (List<TopManDictModelGroup<TopManBean>>) o;
                // Declared inside the field loop, so check-box values never carry over from one
                // field to the next.
                List<Object> checkBoxBean = null;
                for (TopManDictModelGroup<TopManBean> topManDictModelGroup : groups) {
                    if (topManDictModelGroup instanceof TopManDictModelGroup.CheckBoxDic) {
                        if (Objects.isNull(checkBoxBean)) {
                            // The first check box of a field builds the condition and returns a
                            // list; for example, with three boxes the first call runs once and the
                            // other two values are appended to that list.
                            checkBoxBean = topManDictModelGroup.initQueryWrapperForCheckBox(queryWrapper, topManBeanSFunction);
                        } else {
                            checkBoxBean.add(topManDictModelGroup.getValue());
                        }
                        // Check boxes skip the general initQueryWrapper below, so they produce no
                        // separate condition per box.
                        continue;
                    }else if (topManDictModelGroup instanceof TopManDictModelGroup.DiversificationDic) {
                        // A title with no matching enum constant adds no not-null check, but the
                        // element still reaches initQueryWrapper below.
                        TopManFieldMark.DiversificationMethod method = TopManFieldMark.DiversificationMethod.getMethod(topManDictModelGroup.getTitle());
                        if (method != null) {
                            topManDictModelGroup.initQueryWrapperOfDiv(method.getInitMethod(),queryWrapper);
                        }
                    }
                    // Diversification elements also reach this call, because only the check-box
                    // branch continues.
                    topManDictModelGroup.initQueryWrapper(queryWrapper, topManBeanSFunction);
                }

            }

        }
    }

    /**
     * Runtime retention is required because ScreenItem reads the marker with getAnnotation while
     * building the query.
     */
    @Target(value = {ElementType.METHOD, ElementType.FIELD})
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface TopManFieldMark {
        // Defaults to empty, whose getter is null.
        TopManField field() default TopManField.empty;
        enum TopManField {
            /**
             * Each constant holds a getter method reference on TopManBean, the column that a
             * marked ScreenItem field filters.
             */
            cooperation_mode($->$.getCooperationMode()),
            trade_dist($->$.getTradeDist()),
            goods_category($->$.getGoodsCategory()),
            fans_num($->$.getFansNum()),
            quote($->$.getQuote()),
            sale_num_avg($->$.getSaleNumAvg()),
            goods_price($->$.getGoodsPrice()),
            gmv($->$.getGmv()),
            goods_wom($->$.getGoodsWom()),
            empty(null);

            private final SFunction<TopManBean,?> sFunction;

            TopManField(SFunction<TopManBean,?> sFunction) {
                this.sFunction = sFunction;
            }

            public SFunction<TopManBean,?> getsFunction() {
                return sFunction;
            }
        }

        // 此枚举类中的变量对应创建时使用的title的值
        enum DiversificationMethod {
            /**
             * Each constant pairs the exact title sent with an option and a function that adds a
             * single isNotNull condition.
             */
            mobile("有联系方式",queryWrapper -> queryWrapper.lambda().isNotNull(TopManBean::getMobile)),
            goodsShopWindow("已开通商品橱窗",queryWrapper -> queryWrapper.lambda().isNotNull(TopManBean::getGoodsShopWindow)),
            signMcn("已签约MCN机构",queryWrapper -> queryWrapper.lambda().isNotNull(TopManBean::getTopManName)),
            commissionCooperative("纯佣合作",queryWrapper -> queryWrapper.lambda().isNotNull(TopManBean::getCommissionCooperative));

            private final TopManDictModelGroup.InitMethod<TopManBean> initMethod;

            private final String title;

            DiversificationMethod(String title, TopManDictModelGroup.InitMethod<TopManBean> initMethod) {
                this.title = title;
                this.initMethod = initMethod;
            }


            public TopManDictModelGroup.InitMethod<TopManBean> getInitMethod() {
                return initMethod;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Linear search over all constants by exact, case-sensitive match; a null title
             * matches none because equals is called on the stored title.
             */
            public static DiversificationMethod getMethod(String title) {
                for (DiversificationMethod value : values()) {
                    if (value.getTitle().equals(title)) {
                        return value;
                    }
                }
                // Callers must handle null, as ScreenItem does before applying the method.
                return null;
            }
        }
    }

}

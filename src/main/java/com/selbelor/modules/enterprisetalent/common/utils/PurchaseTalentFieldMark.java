package com.selbelor.modules.enterprisetalent.common.utils;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen item field with the talent column that its entries screen.
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PurchaseTalentFieldMark {

    // Unmarked fields default to empty, which has no column.
    PurchaseTalentField field() default PurchaseTalentField.empty;

    enum PurchaseTalentField {
        /**
         * Each constant's name matches its column, and the reference gives the lambda wrapper that
         * column.
         */
        goods_category(PurchaseTalentHead::getGoodsCategory),
        fans_num(PurchaseTalentHead::getFansNum),
        quote_of_video(PurchaseTalentHead::getQuoteOfVideo),
        quote_of_live(PurchaseTalentHead::getQuoteOfLive),
        goods_price_avg(PurchaseTalentHead::getGoodsPriceAvg),
        goods_wom(PurchaseTalentHead::getGoodsWom),
        /**
         * Its sFunction is null, so callers must skip it before building a condition.
         */
        empty(null);

        private final SFunction<PurchaseTalentHead, ?> sFunction;

        PurchaseTalentField(SFunction<PurchaseTalentHead, ?> sFunction) {
            this.sFunction = sFunction;
        }

        public SFunction<PurchaseTalentHead, ?> getsFunction() {
            return sFunction;
        }
    }

    /**
     * The other screens (by their titles).
     */
    enum DiversificationMethod {
        /**
         * The title must equal the screen entry's title exactly.
         */
        mobile("有联系方式", queryWrapper -> queryWrapper.lambda().isNotNull(PurchaseTalentHead::getMobile)),
        goodsShopWindow("已开通商品橱窗", queryWrapper -> queryWrapper.lambda().isNotNull(PurchaseTalentHead::getGoodsShopWindow));

        private final PurchaseTalentDictModelGroup.InitMethod<PurchaseTalentHead> initMethod;

        private final String title;

        DiversificationMethod(String title, PurchaseTalentDictModelGroup.InitMethod<PurchaseTalentHead> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public PurchaseTalentDictModelGroup.InitMethod<PurchaseTalentHead> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns null for an unknown or null title, so callers must check before calling
         * getInitMethod.
         */
        public static DiversificationMethod getMethod(String title) {
            for (DiversificationMethod value : values()) {
                if (value.getTitle().equals(title)) {
                    return value;
                }
            }
            return null;
        }
    }
}

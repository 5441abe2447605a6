/*
 * Gathers a shop's detail page into one serializable object. It holds the shop category tree,
 * header scores, a promotion count, blogger filters and list, and goods filters and list. Each
 * section is its own nested type whose fields use @JsonProperty to match the capitalized keys in
 * the incoming JSON. Every section has a nested Response that extends SpiderResponse with that
 * section as its type argument, so each section can be bound from its own response and then set on
 * the outer object. Sections left unset stay null, and isCollection starts at 0.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopDetailVO implements Serializable {

    /**
     * Fixed explicitly so Java serialization stays compatible across recompiles; changing it makes
     * earlier serialized instances fail to load with InvalidClassException, and each nested class
     * pins its own value for the same reason.
     */
    private static final long serialVersionUID = 5272276858637549159L;

    private ShopsCategory shopsCategory;
    private DetailHead detailHead;
    private PromotionalData promotionalData;
    private TopManCategory topManCategory;
    private TopManList topManList;
    private GoodsCategory goodsCategory;
    private GoodsList goodsList;
    private Integer isCollection = 0;

    /**
     * Root of a three-level tree: each Categorys holds TwoItem children and each TwoItem holds
     * ThreeItem leaves, all with the same Number, Text and Value keys.
     */
    @Data
    public static class ShopsCategory implements Serializable {

        private static final long serialVersionUID = -2880245723468745017L;
        /**
         * Jackson matches keys by exact case by default, so without this mapping it would look for
         * "categorys" and this list would stay null.
         */
        @JsonProperty("Categorys")
        private List<Categorys> categorys;

        /**
         * Subclassing with a concrete type argument records ShopsCategory in the class signature,
         * so reflection-based binders given Response.class can recover it as SpiderResponse's type
         * argument. callSuper = false makes equals and hashCode ignore inherited fields.
         */
        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<ShopsCategory> implements Serializable {

            private static final long serialVersionUID = -622929587872386991L;
        }

    }

    @Data
    public static class Categorys implements Serializable {
        private static final long serialVersionUID = -513308822114189100L;
        @JsonProperty("Number")
        private Integer number;
        /**
         * Stays null, not empty, when the JSON omits the key, so code walking the tree must check
         * before iterating.
         */
        @JsonProperty("SearchTwoLevelItemList")
        private List<TwoItem> searchTwoLevelItemList;
        @JsonProperty("Text")
        private String text;
        @JsonProperty("Value")
        private String value;
    }

    @Data
    public static class TwoItem implements Serializable {
        private static final long serialVersionUID = -5305210034458612939L;
        @JsonProperty("Number")
        private Integer number;
        @JsonProperty("SearchThreeLevelItemList")
        private List<ThreeItem> searchThreeLevelItemList;
        @JsonProperty("Text")
        private String text;
        @JsonProperty("Value")
        private String value;
    }

    @Data
    public static class ThreeItem implements Serializable {
        private static final long serialVersionUID = 6528988684515390286L;
        @JsonProperty("Number")
        private Integer number;
        @JsonProperty("Text")
        private String text;
        @JsonProperty("Value")
        private String value;
    }

    @Data
    public static class DetailHead implements Serializable {
        private static final long serialVersionUID = -6113288111394836225L;
        /**
         * Ids, scores and score levels are kept as the strings received; nothing here parses them,
         * so numeric comparison or sorting needs conversion first.
         */
        @JsonProperty("ShopId")
        private String shopId;
        @JsonProperty("ShopLogo")
        private String shopLogo;
        @JsonProperty("ShopName")
        private String shopName;
        @JsonProperty("AvgScore")
        private String avgScore;
        @JsonProperty("ProductScore")
        private String productScore;
        @JsonProperty("ProductScoreLevel")
        private String productScoreLevel;
        @JsonProperty("ShopScore")
        private String shopScore;
        @JsonProperty("ShopScoreLevel")
        private String shopScoreLevel;
        @JsonProperty("LogisticsScore")
        private String logisticsScore;
        @JsonProperty("LogisticsScoreLevel")
        private String logisticsScoreLevel;
        @JsonProperty("CateNames")
        private List<String> cateNames;
        /**
         * The same key also appears in PromotionalData; each copy is bound independently from its
         * own response, and nothing keeps the two in step.
         */
        @JsonProperty("BloggerCount")
        private Integer bloggerCount;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<DetailHead> implements Serializable {

            private static final long serialVersionUID = 3458443976028824189L;
        }
    }

    @Data
    public static class PromotionalData implements Serializable {
        private static final long serialVersionUID = -1412049734199459857L;
        @JsonProperty("BloggerCount")
        private Integer bloggerCount;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<PromotionalData> implements Serializable {

            private static final long serialVersionUID = -3442193078921662985L;
        }
    }

    @Data
    public static class TopManCategory implements Serializable {
        private static final long serialVersionUID = 5327380693818319236L;
        /**
         * These lists are typed as Object, so Jackson binds each element to LinkedHashMap for JSON
         * objects, ArrayList for arrays, or String, Integer or Boolean for scalars; consumers must
         * cast.
         */
        @JsonProperty("BlogTags")
        private List<Object> blogTags;
        /**
         * Must equal the JSON key letter for letter; any change to the string here stops the list
         * from binding.
         */
        @JsonProperty("Catgeorys")
        private List<Object> catgeorys;
        @JsonProperty("BloggerLevels")
        private List<Object> bloggerLevels;
        @JsonProperty("FansCounts")
        private List<Object> fansCounts;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<TopManCategory> implements Serializable {

            private static final long serialVersionUID = -4794616268474943725L;
        }
    }

    @Data
    public static class TopManList implements Serializable {
        private static final long serialVersionUID = 5859835825069272690L;
        @JsonProperty("Bloggers")
        private List<TopMans> bloggers;
        /**
         * Held apart from the Bloggers list and not derived from its size.
         */
        @JsonProperty("TotalCount")
        private Integer totalCount;

        /**
         * One row of the blogger list; nested inside TopManList, so it is referenced as
         * TopManList.TopMans.
         */
        @Data
        public static class TopMans implements Serializable {
            private static final long serialVersionUID = 216617509295300854L;
            @JsonProperty("Uid")
            private String uid;
            @JsonProperty("Url")
            private String url;
            /**
             * Bound as Long, so a BloggerId that is not numeric in the JSON fails deserialization
             * instead of being kept as text.
             */
            @JsonProperty("BloggerId")
            private Long bloggerId;
            @JsonProperty("Avatar")
            private String avatar;
            @JsonProperty("BloggerName")
            private String bloggerName;
            @JsonProperty("Gender")
            private String gender;
            /**
             * The key mixes case and an underscore, so only this annotation links it to the field.
             */
            @JsonProperty("MPlatform_Fans")
            private String mPlatformFans;
            @JsonProperty("Tags")
            private String tags;
            /**
             * Counts, sales and order amounts are strings, so a value such as "1.2w" binds without
             * error and any arithmetic needs parsing by the caller.
             */
            @JsonProperty("ProductCount")
            private String productCount;
            @JsonProperty("OrderAccount")
            private String orderAccount;
            @JsonProperty("Sales")
            private String sales;
            @JsonProperty("LivesCount")
            private String livesCount;
            @JsonProperty("AwemesCount")
            private String awemesCount;
        }

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<TopManList> implements Serializable {

            private static final long serialVersionUID = -3503898351062049606L;
        }
    }

    @Data
    public static class GoodsCategory implements Serializable {
        private static final long serialVersionUID = 2234229830856467280L;
        /**
         * Same untyped-element binding as the blogger filter lists above.
         */
        @JsonProperty("Catgeorys")
        private List<Object> catgeorys;
        @JsonProperty("Brands")
        private List<Object> brands;
        @JsonProperty("Salestypes")
        private List<Object> salestypes;
        @JsonProperty("PriceFilter")
        private List<Object> priceFilter;
        @JsonProperty("CosRatioFilter")
        private List<Object> cosRatioFilter;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<GoodsCategory> implements Serializable {

            private static final long serialVersionUID = -8813608458425153301L;
        }
    }

    @Data
    public static class GoodsList implements Serializable {
        private static final long serialVersionUID = 4956315306051746360L;
        /**
         * Each Promotions entry binds to a Goods row; TotalCount beside it is bound separately and
         * not checked against the list length.
         */
        @JsonProperty("Promotions")
        private List<Goods> promotions;
        @JsonProperty("TotalCount")
        private Integer totalCount;

        @Data
        public static class Goods implements Serializable {
            private static final long serialVersionUID = -5763365999493946715L;
            @JsonProperty("PromotionId")
            private String promotionId;
            @JsonProperty("PromotionGid")
            private String promotionGid;
            @JsonProperty("Url")
            private String url;
            @JsonProperty("PromotionImgUrl")
            private String promotionImgUrl;
            @JsonProperty("PromotionTitle")
            private String promotionTitle;
            /**
             * Price and commission ratio stay strings, so formatting from the JSON, such as a
             * currency sign or percent, is kept as received.
             */
            @JsonProperty("PromotionPrice")
            private String promotionPrice;
            @JsonProperty("CosRatio")
            private String cosRatio;
            @JsonProperty("OrderAccount")
            private String orderAccount;
            @JsonProperty("Sales")
            private String sales;
            @JsonProperty("BloggerCount")
            private String bloggerCount;//达人数
            @JsonProperty("BloggerUrl")
            private String bloggerUrl;
            @JsonProperty("LivesCount")
            private String livesCount;//直播数
            @JsonProperty("LiveUrl")
            private String liveUrl;
            @JsonProperty("AwemesCount")
            private String awemesCount;//短视频数
            @JsonProperty("AwemeUrl")
            private String awemeUrl;
        }

        /**
         * Same pattern as the other Response classes: fixes GoodsList as SpiderResponse's type
         * argument, and equality ignores inherited fields.
         */
        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class Response extends SpiderResponse<GoodsList> implements Serializable {

            private static final long serialVersionUID = 8196042759088565656L;
        }
    }
}

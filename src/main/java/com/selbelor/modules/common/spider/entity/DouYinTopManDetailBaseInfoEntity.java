/*
 * Plain serializable beans that Jackson fills from the JSON of spider replies about a Douyin
 * creator: the base profile, related live sessions, related videos and a traffic series. Each
 * nested Response subclass binds SpiderResponse's type parameter to one of these payload classes,
 * so a whole reply can be read into a typed object in one step. Lombok @Data generates the
 * accessors plus equals, hashCode and toString. Fields with @JsonProperty map snake_case keys onto
 * camelCase names, and the rest are matched by their own names. The classes share no state and
 * need no call order.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@Data
public class DouYinTopManDetailBaseInfoEntity implements Serializable {

    /**
     * Fixes the Java serialization version; changing it makes previously serialized instances of
     * this class unreadable.
     */
    private static final long serialVersionUID = 1231231244441111L;

    @JsonProperty("account_douyin")
    private String accountDouyin;
    @JsonProperty("agency")
    private String agency;
    @JsonProperty("avatar")
    private String avatar;
    /**
     * Money-like and score values use BigDecimal so Jackson keeps the JSON number's exact decimal
     * digits instead of rounding through double.
     */
    @JsonProperty("bargaining")
    private BigDecimal bargaining;
    @JsonProperty("bind_lark_status")
    private Boolean bindLarkStatus;
    @JsonProperty("city")
    private String city;
    @JsonProperty("commission_ratio")
    private String commissionRatio;
    @JsonProperty("cooperate_mode")
    private String cooperateMode;
    @JsonProperty("credit_score")
    private BigDecimal creditScore;
    @JsonProperty("dark_horses")
    private List<String> darkHorses;
    @JsonProperty("duration")
    private BigDecimal duration;
    @JsonProperty("error_msg")
    private String errorMsg;
    @JsonProperty("fans_sum")
    private String fansSum;
    @JsonProperty("gender")
    private Integer gender;
    @JsonProperty("high_cooperation")
    private Boolean highCooperation;
    @JsonProperty("high_invitation_reply_rate")
    private Boolean highInvitationReplyRate;
    @JsonProperty("high_online_reply_rate")
    private Boolean highOnlineReplyRate;
    @JsonProperty("in_business")
    private Integer inBusiness;
    /**
     * The annotation value must match the key exactly as the spider sends it, spelling included;
     * the Java field can be renamed freely as long as the annotation stays.
     */
    @JsonProperty("insitution_id")
    private String insitutionId;
    @JsonProperty("intention_catgory")
    private List<String> intentionCatgory;
    @JsonProperty("introduction")
    private String introduction;
    @JsonProperty("is_star")
    private Boolean isStar;
    @JsonProperty("join_price")
    private BigDecimal joinPrice;
    @JsonProperty("level")
    private Integer level;
    @JsonProperty("nickname")
    private String nickname;
    /**
     * The same main-type data can arrive in two shapes, a key-to-value map here and a list of
     * name/val pairs below; each is bound separately and either may be null if its key is absent.
     */
    @JsonProperty("product_main_type")
    private Map<String,String> productMainType;
    @JsonProperty("product_main_type_array")
    private List<MainType> productMainTypeArray;
    @JsonProperty("rec_reason")
    private List<String> recReason;
    /**
     * Recommendation reasons reuse the Tag shape, so any Tag property missing from an entry is
     * left null.
     */
    @JsonProperty("recommend_reasons")
    private List<Tag> recommendReasons;
    @JsonProperty("reputation_level")
    private Integer reputationLevel;
    @JsonProperty("sale_type")
    private String saleType;
    @JsonProperty("score")
    private String score;
    @JsonProperty("sell_requirement")
    private SellRequirement sellRequirement;
    @JsonProperty("share_url_douyin")
    private String shareUrlDouyin;
    @JsonProperty("special_price")
    private BigDecimal specialPrice;
    @JsonProperty("tags")
    private List<Tag> tags;
    @JsonProperty("web_homepage_url")
    private String webHomepageUrl;
    @JsonProperty("works_type")
    private List<String> worksType;
    @JsonProperty("sales_score")
    private String salesScore;

    @Data
    public static class MainType implements Serializable {

        private static final long serialVersionUID = 1231255344441113L;

        @JsonProperty("name")
        private String name;
        @JsonProperty("val")
        private String val;

    }

    /**
     * Shared by tags and recommendReasons. The type code is read as a plain Integer, with no
     * mapping to meanings in this class.
     */
    @Data
    public static class Tag implements Serializable {

        private static final long serialVersionUID = 1231079441115L;

        @JsonProperty("content")
        private String content;
        @JsonProperty("extra")
        private String extra;
        @JsonProperty("tip")
        private String tip;
        @JsonProperty("reason")
        private String reason;
        @JsonProperty("type")
        private Integer type;

    }

    @Data
    public static class SellRequirement implements Serializable {

        private static final long serialVersionUID = 123190234441114L;

        @JsonProperty("charge_standard")
        private DarenPlazaRecReason chargeStandard;
        @JsonProperty("requirement")
        private Integer requirement;

    }

    @Data
    public static class DarenPlazaRecReason implements Serializable {

        private static final long serialVersionUID = 12312975344441113L;

        @JsonProperty("tag")
        private String tag;
        @JsonProperty("value")
        private String value;

    }
    /**
     * Typed wrapper for the base-info request; deserializing into this class yields SpiderResponse
     * carrying a DouYinTopManDetailBaseInfoEntity payload.
     */
    @Data
    public static class Response extends SpiderResponse<DouYinTopManDetailBaseInfoEntity> implements Serializable {

        private static final long serialVersionUID = 12312344125441112L;

    }

    /**
     * Field names here are already the JSON keys, so no annotations are needed. All metrics are
     * Strings, so numbers arrive as text and must be parsed by callers.
     */
    @Data
    public static class RelatedLive implements Serializable {
        private static final long serialVersionUID = 3483317505760519384L;
        private List<Live> items;


        @Data
        public static class Live implements Serializable {
            private static final long serialVersionUID = 966046861260183011L;
            private String average_online_number;
            private String average_watching_time;
            private String comment_sum;
            private String content_url;
            private String convert_rate;
            private String date_create;
            private List<String> date_section;
            private String engagement_sum;
            private String goods_main_cate;
            private String like_sum;
            private String live_sale_high;
            private String live_sale_low;
            private String live_sale_status;
            private String main_price_high;
            private String main_price_low;
            private String preview_pic;
            private String promotion_sum;
            private String reshare_sum;
            private String roomId;
            private String title;
            private String viewer;
            private String viewer_peak;
            private String with_product;
        }


        @Data
    public static class Response extends SpiderResponse<RelatedLive> implements Serializable {
        private static final long serialVersionUID = 12312344125421233L;
    }

    }

    @Data
    public static class RelatedVideo implements Serializable {
        private static final long serialVersionUID = 3483317505760519384L;
        private List<Video> items;


        @Data
        public static class Video implements Serializable {
            private static final long serialVersionUID = 966046861260183011L;
            /**
             * Without this annotation Jackson would derive the property name from the Lombok
             * getter getGPM and lowercase the leading capitals to "gpm", so the "GPM" key would
             * not bind; the same applies to the three GPM fields below.
             */
            @JsonProperty("GPM")
            private String GPM;
            @JsonProperty("GPM_high")
            private String GPM_high;
            @JsonProperty("GPM_low")
            private String GPM_low;
            @JsonProperty("GPM_status")
            private String GPM_status;
            private String can_visit;
            private String comment_sum;
            private String content_url;
            private String date_create;
            private String interact_rate;
            private String like_sum;
            private String live_sale;
            private String play_times;
            private String preview_pic;
            private String promotion_sum;
            private String recommend_num;
            private String recommend_rate;
            private String reshare_sum;
            private String sale_high;
            private String sale_low;
            private String sale_status;
            private String title;
            private String videoId;
            /**
             * Unlike the String with_product in Live, this is a primitive boolean, so a missing
             * key leaves false rather than null.
             */
            private boolean with_product;
        }


        /**
         * Typed wrapper whose payload is a RelatedVideo with its list of videos.
         */
        @Data
        public static class Response extends SpiderResponse<RelatedVideo> implements Serializable {
            private static final long serialVersionUID = 12312344125421233L;
        }

    }

    /**
     * Traffic data is kept as separate lists, x as String labels and y as Integer values; any
     * pairing by position is left to the caller.
     */
    @Data
    public static class Traffic implements Serializable {
        private static final long serialVersionUID = 3483317505760519384L;
        private List<String> x;
        private List<Integer> y;
        private List<String> summary;


        /**
         * Typed wrapper whose payload is a Traffic series.
         */
        @Data
        public static class Response extends SpiderResponse<Traffic> implements Serializable {
            private static final long serialVersionUID = 12312344125441133L;
        }


    }
}

/*
 * Holds a creator detail page as one serializable object. It extends TopManContrastVO and adds a
 * field for each page section, plus two flags, isCollection and isAdded, that start at 0. Each
 * nested section class is paired with a Response subclass of SpiderResponse bound to that
 * section's type, so a reply for one section is read into a typed object, and its payload can then
 * go into the matching head field. Lombok @Data generates the accessors, equals, hashCode and
 * toString for every class here. LivesTrend, DetailSimilar, OverView, DistributorTag, Analysis and
 * LivesVideo have Response types but no field on the head.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.selbelor.modules.topman.vo.TopManContrastVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * callSuper = true makes equals and hashCode include the TopManContrastVO fields, so two heads
 * with equal local fields but different inherited data are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RedBookTopManDetailHeadVO extends TopManContrastVO implements Serializable {
	/**
	 * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
	 * Changing it breaks deserialization of stored copies.
	 */
	private static final long serialVersionUID = 5272276858637549159L;

	/**
     * 博主信息(openid、昵称、城市、地区、性别、IP归属地、头像)
     */
    private DetailHead detailHead;
    /**
	 * 基础数据
	 * (博主合作: 总商品报价、总直播带货商品数、直播带货合作品牌数、报备周期、电商合作备注)
	 * (内容数据: 总点赞数、总评论数、总收藏数、总点赞收藏数、总笔记数、总图文笔记数、总视频笔记数)
	 * (带货直播: 总互动量、总场次、单场次平均互动量)
	 * (粉丝数据: 粉丝总量、粉丝年龄分布、粉丝性别分布)
	 */
    private BaseData baseData;
    /**
	 * 核心数据
	 * (博主合作: 直播带货云听数、合作报价中位数、直播带货中位数、直播带货长尾数、直播带货尖刀数)
	 * (内容数据: 笔记点赞数中位数、长尾数、爆款数、笔记评论数中位数、长尾数、爆款数、笔记收藏数中位数、长尾数、爆款数; 合作笔记点赞中位数、合作笔记点赞长尾数、合作笔记点赞爆款数、合作笔记评论长尾数、合作笔记评论爆款数、合作笔记收藏长尾数、合作笔记收藏爆款数)
	 */
	private CoreData coreData;
	/**
	 * 内容数据
	 * 内容数据、增长互动分析
	 */
	private NotesData notesData;
	/**
	 * 直播带货
	 * 直播带货、增长互动分析
	 */
	private LivesData livesData;
	
	/**
	 * 是否收藏（1收藏0未收藏）
	 */
	private Integer isCollection = 0;
	
	/**
	 * 是否已添加到对标组过（1：已添加，0：未添加）
	 */
	private Integer isAdded = 0;
	
	
	// ==============粉丝分析================
	/**
	 * 粉丝概要
	 */
	private FansSummary fansSummary;
	/**
	 * 粉丝总体情况
	 */
	private FansOverall fansOverall;
	/**
	 * 粉丝画像
	 */
	private FansProfile fansProfile;
	/**
	 * 粉丝用户数据
	 */
	private FansData fansData;
	
	// ===============笔记分析================
	/**
	 * 笔记总体数据
	 */
	private NotesRate notesRate;
	/**
	 * 笔记数据
	 */
	private NotesDetail notesDetail;
	
	// ===============带货分析================
	/**
	 * 带货总体数据
	 */
	private Promotion promotion;
	/**
	 * 历次直播数据
	 */
	private Lives lives;

	// ===============带货流水======================
	/**
	 * 商品
	 */
	private Sales sales;

	// ================直播报价=======================
	/**
	 * 直播报价
	 */
	private LivesPrices livesPrices;

	// =============分页百分比===================
	private Percent pagePercentVo;
    
	/**
     * 直播报价
     */
	@Data
    public static class LivesPrices implements Serializable {
    	private static final long serialVersionUID = 1658332127234237319L;
    	// 报价商品列表
    	public List<Products> products;

    	/**
    	 * 报价
    	 */
		@Data
		public static class Products implements Serializable {
			/**
			 * The Integer and BigDecimal fields are null when no value was set, which keeps
			 * "absent" apart from 0. Unboxing a null categoryId, priceMethod or stock into an int
			 * throws NullPointerException. price is a BigDecimal, so amounts keep exact decimal
			 * digits: 0.1 plus 0.2 gives exactly 0.3, not the double result 0.30000000000000004.
			 */
			private static final long serialVersionUID = -6930997680241814895L;
			// 商品品类ID
			private Integer categoryId;
			/**
			 * Kept as a String, so IDs that are not numeric or exceed the int range pass through
			 * unchanged.
			 */
			private String kolUserId;
			// 报价
			private BigDecimal price;
			// 报价方式
			private Integer priceMethod;
			/**
			 * A String like kolUserId, so no numeric parsing or range check is applied to the ID.
			 */
			private String productId;
			// 库存
			private Integer stock;
			
		}

		/**
		 * Typed wrapper for the spider reply. It binds SpiderResponse's generic payload to
		 * LivesPrices so deserialization knows the concrete type of the data field.
		 */
		@Data
		public static class Response extends SpiderResponse<LivesPrices> implements Serializable {
			/**
			 * Under Java serialization the payload inherited from SpiderResponse is written only
			 * if SpiderResponse itself implements Serializable. Declaring Serializable here covers
			 * only this subclass's own state, and it has none.
			 */
			private static final long serialVersionUID = 6417383370136405702L;
		}

    }
    
    /**
	 * 上播场次趋势
     */
	@Data
    public static class LivesTrend implements Serializable {
    	/**
    	 * The four lists are separate series of date and value points, and nothing here keeps
    	 * their lengths or dates aligned. Pairing them by index assumes the data is aligned, while
    	 * matching on date_key does not. The snake_case field names give Lombok accessors such as
    	 * getLive_comment_num, so renaming a field also renames its property.
    	 */
    	private static final long serialVersionUID = 423262840704011165L;
    	
    	// 评论量趋势
    	private List<Trend> live_comment_num;
    	// 获赞量
    	private List<Trend> live_like_num;
    	// 平均在线人数
    	private List<Trend> live_viewer_num;
    	// 最高在线人数
    	private List<Trend> max_viewer_num;

    	/**
    	 * 趋势数据点
    	 */
		@Data
		public static class Trend implements Serializable {
			/**
			 * Both fields are Strings, so dates and values arrive unparsed, and callers must
			 * convert them before sorting or doing arithmetic.
			 */
			private static final long serialVersionUID = 651126334982436696L;

			// 日期
			private String date_key;
			// 值
			private String value;
			
		}
		
		/**
		 * Binds SpiderResponse to LivesTrend. It differs from LivesPrices.Response only in the
		 * payload type, and the two are kept as separate nested classes so each endpoint has its
		 * own concrete type.
		 */
		@Data
		public static class Response extends SpiderResponse<LivesTrend> implements Serializable {
			/**
			 * Like the other Response types, this class declares no fields, so its serialized and
			 * compared state is whatever SpiderResponse contributes.
			 */
			private static final long serialVersionUID = 6417383370136304212L;
		}

    }

    // Parts of the detail as the spider answers them, each with its typed answer.

    /**
     * 博主信息
     */
    @Data
    public static class DetailHead implements Serializable {
        /**
         * 1L is an explicit id, so the JVM does not derive one from the class shape. Adding a
         * field to DetailHead therefore does not by itself make older serialized copies
         * unreadable; the new field simply reads back as null.
         */
        private static final long serialVersionUID = 1L;
        /** 头像 */
        private String headPhoto;
        /** 昵称 */
        private String name;
        /** 签约机构 */
        private NoteSign noteSign;
        /** 签约机构名称 */
        private String mcnName;
        /** 报价（图文/视频） */
        private String promotionPrice;
        /** 阅读单价（图文/视频） */
        private String pictureReadPrice;

        /**
         * 签约机构
         */
        @Data
        public static class NoteSign implements Serializable {
            /**
             * NoteSign.name and the mcnName string both hold a signing organisation name and are
             * set independently. One can be null while the other is set, and nothing here copies
             * one into the other.
             */
            private static final long serialVersionUID = 1L;
            /** 机构名称 */
            private String name;
        }

        /** 个人标签 */
        private List<String> personalTags;
        /** 特质标签 */
        private List<String> featureTags;
        /** 内容标签 */
        private List<ContentTags> contentTags;
        /** 总笔记数 */
        private Integer totalNoteCount;
        /** 赞藏总数 */
        private String likeCollectCountInfo;
        /** 商单笔记数 */
        private String businessNoteCount;
        /** 图文报价 */
        private BigDecimal picturePrice;
        /** 视频报价 */
        private BigDecimal videoPrice;

        /**
         * 内容标签
         */
        @Data
        public static class ContentTags implements Serializable {
            /**
             * Unlike personalTags and featureTags, contentTags holds objects rather than plain
             * strings, so the tag text is read through getTaxonomy1Tag on each element.
             */
            private static final long serialVersionUID = 1L;
            /** 一级分类 */
            private String taxonomy1Tag;
        }

        /**
         * callSuper = true makes equals and hashCode compare the fields inherited from
         * SpiderResponse. This Response declares none of its own, so without it any two
         * DetailHead.Response objects would compare equal whatever their payloads.
         */
        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<DetailHead> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 基础数据
     */
    @Data
    public static class BaseData implements Serializable {
        /**
         * BaseData holds a single field, homeUrl, as text, so a BaseData payload carries nothing
         * beyond that link.
         */
        private static final long serialVersionUID = 1L;

        /** 主页链接 */
        private String homeUrl;

        /**
         * callSuper = true is set for the same reason as on DetailHead.Response: all the state
         * that can differ lives in the inherited fields.
         */
        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<BaseData> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 核心数据
     */
    @Data
    public static class CoreData implements Serializable {
        /**
         * totalNoteCount and likeCollectCountInfo also appear in DetailHead and NotesData. Each
         * copy is set from its own reply and nothing keeps them in step, so the three can disagree
         * after separate fetches.
         */
        private static final long serialVersionUID = 1L;

        /** 总笔记数 */
        private Integer totalNoteCount;
        /** 赞藏总数 */
        private String likeCollectCountInfo;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<CoreData> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 内容数据
     */
    @Data
    public static class NotesData implements Serializable {
        /**
         * totalNoteCount is an Integer, while likeCollectCountInfo and businessNoteCount are
         * Strings. Only the Integer can be added up directly; the strings must be parsed first,
         * and non-numeric text makes Integer.parseInt throw NumberFormatException.
         */
        private static final long serialVersionUID = 1L;
        /** 总笔记数 */
        private Integer totalNoteCount;
        /** 赞藏总数 */
        private String likeCollectCountInfo;
        /** 头像 */
        private String headPhoto;
        /** 昵称 */
        private String name;

        /** 商单笔记数 */
        private String businessNoteCount;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<NotesData> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 直播带货
     */
    @Data
    public static class LivesData implements Serializable {
        /**
         * liveTimeAvg, viewsAvg and engagementRate stay as text. OverView holds similar figures
         * but types its rate, engage_fans_rate, as a BigDecimal, so the two rates need different
         * handling.
         */
        private static final long serialVersionUID = 1L;
        /** 头像 */
        private String headPhoto;
        /** 昵称 */
        private String name;
        /** 场均直播时长 */
        private String liveTimeAvg;
        /** 场均观看人数 */
        private String viewsAvg;
        /** 互动率 */
        private String engagementRate;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<LivesData> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 粉丝概要
     */
    @Data
    public static class FansSummary implements Serializable {
        /**
         * FansSummary declares no fields, so an instance carries no data, and the generated equals
         * treats any two instances as equal. The same holds for FansProfile, NotesDetail,
         * DetailSimilar, Analysis and LivesVideo.
         */
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<FansSummary> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 粉丝总体情况
     */
    @Data
    public static class FansOverall implements Serializable {
        /**
         * list is null until set. Each Overall covers one day, and nothing here sorts the list or
         * removes repeated dates.
         */
        private static final long serialVersionUID = 1L;

        /** 每日数据 */
        private List<Overall> list;

        /**
         * 一日的数据
         */
        @Data
        public static class Overall implements Serializable {
            /**
             * dateKey as yyyy-MM-dd text sorts correctly as a plain string because each part is
             * zero-padded and ordered from year to day. num is a Long, so counts above
             * Integer.MAX_VALUE (2147483647) still fit.
             */
            private static final long serialVersionUID = 1L;
            /** 日期 yyyy-MM-dd */
            private String dateKey;
            /** 数量 */
            private Long num;
        }

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<FansOverall> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 粉丝画像
     */
    @Data
    public static class FansProfile implements Serializable {
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<FansProfile> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 粉丝用户数据
     */
    @Data
    public static class FansData implements Serializable {
        /**
         * headPhoto and name repeat the same fields in DetailHead, LivesData and Sales. Each is a
         * separate copy filled from its own reply.
         */
        private static final long serialVersionUID = 1L;
        /** 头像 */
        private String headPhoto;
        /** 昵称 */
        private String name;

        /** 粉丝数与增粉数（按日） */
        private List<FansNumList> fansNumList;

        /**
         * 一日的粉丝数与增粉数
         */
        @Data
        public static class FansNumList implements Serializable {
            /**
             * date has no year, so as a string "01/.." sorts before "12/.." even when the January
             * belongs to the later year; detailDate orders correctly across years. fansNum and
             * fansIncreaseNum are Integer and top out at 2147483647, unlike the Long in
             * FansOverall.Overall.num.
             */
            private static final long serialVersionUID = 1L;
            /** 日期 MM/dd */
            private String date;
            /** 日期 yyyy-MM-dd */
            private String detailDate;
            /** 粉丝数 */
            private Integer fansNum;
            /** 增粉数 */
            private Integer fansIncreaseNum;
        }

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<FansData> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 笔记总体数据
     */
    @Data
    public static class NotesRate implements Serializable {
        /**
         * pagePercentVo has the same Percent type as the head's own pagePercentVo. The two are
         * separate fields, so setting one leaves the other unchanged.
         */
        private static final long serialVersionUID = 1L;

        /** 分页百分比 */
        private Percent pagePercentVo;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<NotesRate> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 笔记数据
     */
    @Data
    public static class NotesDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<NotesDetail> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 带货总体数据
     */
    @Data
    public static class Promotion implements Serializable {
        /**
         * The generated equals compares these BigDecimal fields with BigDecimal.equals, which also
         * checks scale. So Promotions with 1.0 and 1.00 as picturePrice are not equal, although
         * compareTo on those two values returns 0.
         */
        private static final long serialVersionUID = 1L;
        /** 图文阅读单价 */
        private BigDecimal pictureReadCost;
        /** 视频阅读单价 */
        private BigDecimal videoReadCost;

        /** 图文报价 */
        private BigDecimal picturePrice;
        /** 视频报价 */
        private BigDecimal videoPrice;
        /** 拼场报价 */
        private BigDecimal matchPrice;
        /** 专场报价 */
        private BigDecimal specialPrice;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<Promotion> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 历次直播数据
     */
    @Data
    public static class Lives implements Serializable {
        /**
         * matchPrice and specialPrice share their names with the fields in Promotion, but Lives
         * keeps its own copies, so the head can hold two different values for each.
         */
        private static final long serialVersionUID = 1L;

        /** 拼场报价 */
        private BigDecimal matchPrice;
        /** 专场报价 */
        private BigDecimal specialPrice;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<Lives> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 商品
     */
    @Data
    public static class Sales implements Serializable {
        /**
         * rgmvCategory is a list of Category objects, while categories is a single string. Nothing
         * here derives one from the other, so the two can disagree.
         */
        private static final long serialVersionUID = 1L;
        /** 带货品类（按销售额） */
        private List<Category> rgmvCategory;
        /** 带货品类名称 */
        private String categories;
        /** 头像 */
        private String headPhoto;
        /** 昵称 */
        private String name;

        /**
         * 带货品类
         */
        @Data
        public static class Category implements Serializable {
            private static final long serialVersionUID = 1L;
            /** 品类名称 */
            private String categoryName;
        }

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<Sales> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 类似达人
     */
    @Data
    public static class DetailSimilar implements Serializable {
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<DetailSimilar> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 电商达人详情头部
     */
    @Data
    public static class OverView implements Serializable {
        /**
         * avg_live_duration and live_viewer_num are text, but engage_fans_rate is an exact
         * BigDecimal. The snake_case names carry into the Lombok accessors, for example
         * getEngage_fans_rate.
         */
        private static final long serialVersionUID = 1L;
        /** 场均直播时长 */
        private String avg_live_duration;
        /** 场均观看人数 */
        private String live_viewer_num;
        /** 粉丝互动率 */
        private BigDecimal engage_fans_rate;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<OverView> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 标签
     */
    @Data
    public static class DistributorTag implements Serializable {
        /**
         * distribution_category nests second-level names under each first-level entry. Either
         * level can be null or empty, so walking the tree needs a check at both levels.
         */
        private static final long serialVersionUID = 1L;

        /** 带货类目 */
        private List<DistributionCategory> distribution_category;

        /**
         * 一级类目及其二级类目
         */
        @Data
        public static class DistributionCategory implements Serializable {
            /**
             * second_category holds plain names with no link back to their parent. The link to
             * first_category comes only from being in the same DistributionCategory.
             */
            private static final long serialVersionUID = 1L;
            /** 一级类目 */
            private String first_category;
            /** 二级类目 */
            private List<String> second_category;
        }

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<DistributorTag> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 分析数据
     */
    @Data
    public static class Analysis implements Serializable {
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<Analysis> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 视频数据
     */
    @Data
    public static class LivesVideo implements Serializable {
        private static final long serialVersionUID = 1L;

        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Response extends SpiderResponse<LivesVideo> implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }

    /**
     * 分页百分比
     */
    @Data
    public static class Percent implements Serializable {
        /**
         * Percent has no fields, so Java serialization writes only its class descriptor, and both
         * pagePercentVo references carry no figures.
         */
        private static final long serialVersionUID = 1L;
    }
}

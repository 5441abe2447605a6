package com.selbelor.modules.topman.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Field names are snake_case, so with Lombok the getters and setters follow those names, and any
 * serializer binding by property name sees them exactly as written.
 */
@Data
public class BilibiliRequestParamVO implements Serializable {

	private static final long serialVersionUID = 1L;


	/**
	 * Filter fields for live listings, carrying parent area, area, live tag and live status;
	 * Content inherits them all, so one Content object holds both sets.
	 */
	@Data
	public static class Live{
		private String parent_area_id; // 0   父分区 ID
		private String area_id; // 0    分区 ID， 0 为全部， 仅指定父分区时有效
		private String live_parent_tag; // 41    直播标签 id (答疑 395 大胃王 424)
		private String is_live; // 2    直播状态, 仅此值时为正在直播
	}

	@Data
	public static class Content extends Live{
		private String order_by; // execution_count    排序，值域（price cpm play like inc_fans pv）
		private String sort; // desc    排序方式，值域（desc：降序，max;asc：升序，min）
		private String only_potential_upper; // 0    是否仅能力评估返回达人，是否进入候选达人池（是 1，否 0）
		private String fans_age_tag; // ""    粉丝年龄段 id, (值域（18 岁以下 30~39 岁 50 岁以上 20~29 岁 40~49 岁 其他）
		private String fans_gender_tag; // 1    粉丝性别值域(1：男 2：女)
		private String fans_region_tag; // ""    粉丝地域
		private String gender; // 1    值域(0：TA 的， 1：他的 2：她的)
		private String occupation_tag_id; //     职业标签筛选
		private String character_tag_id;//   性格基因标签筛选
		private String max_fans_num; //     可选粉丝数范围
		private String min_fans_num;//     可选粉丝数范围
		private String min_task_price;//     可选报价范围
		private String max_task_price;//     可选报价范围
		private String nickname_or_mid;//     博主昵称或ID，模糊匹配
		private String provider_id;//    单价浮动类型(target：目标单价，spark：花火价)
		private String region_id; //    一级分区 id
		private String second_region_id;//    二级分区 id
		private String spark_tag; //    花火标签(share_promotion_limit：仅限推广服务商)
		private String commercial_tag_id;//    商单标签
		private String upper_mid; //    up uid
		private String only_contract; // 0    值域(0：全部（默认）,1：仅签约达人几乎不用)
		private String goods_permission;//    商单类型(0：所有,1：普通电商/虚拟商品,2：限制类电商，暂无数据，默认0)
		private String cooperation_types; //    合作类型(0：商规单（默认） 2：花火直播単)
		private String use_dynamic_score; // 0    是否使用动态权重(默认 0 使用文档中的权重，1 为不使用)
		private String last_7_days_set_price;//    上周商单报价
		private String last_14_days_set_price;//    上两周商单报价
		private String last_30_days_set_price;//    近 30 天商单报价
		/**
		 * Boxed types, so an unset page or size stays null instead of defaulting to zero.
		 */
		private Integer page;
		private Integer size;
		/**
		 * Every filter value is a String, so numeric ranges such as fans and price are passed
		 * through as text and never parsed here.
		 */
		private String request_id; // 1721225841_6680921b1302119ad6fdc328    uuid(每次需要生成一个新的)
		private String has_condition; // True

		}

}

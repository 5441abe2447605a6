/*
 * Holds one author record as a tree of plain mutable objects: an _id string plus eight nested
 * parts (base, conf, contact, live, sale, score, tag, video), each a static nested Serializable
 * class with its own fields. Jackson binds snake_case JSON keys to the camelCase fields through
 * @JsonProperty on each renamed field and its setter, while fields without the annotation bind
 * under their own names. Every class has value-based equals, hashCode and toString over all its
 * fields, and the outer class calls down into the nested ones, so two records are equal only when
 * every nested value matches. No method validates or copies input; setters store the reference
 * they receive, and any part or field may be null.
 */
package com.selbelor.modules.common.spider.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: MongoDB的达人信息
 */
public class DouYinTopManInfoEntity implements Serializable {

	/**
	 * Java serialization compares this number with the one recorded in a stream when reading it
	 * back, and a mismatch fails with InvalidClassException, so changing it stops earlier streams
	 * from being read. Each nested class carries its own number because each implements
	 * Serializable on its own; being static, they hold no reference to an outer instance.
	 */
	private static final long serialVersionUID = 121212311412352L;
	
	/**
	 * 主键ID
	 */
	private String _id;

	/**
	 * 达人基础信息
	 */
	@JsonProperty("author_base")
	private AuthorBase authorBase;

	/**
	 * 达人选品报告各颗粒度的利润率作业配置
	 */
	@JsonProperty("author_conf")
	private AuthorConf authorConf;

	/**
	 * 达人联系信息
	 */
	@JsonProperty("author_contact")
	private AuthorContact authorContact;

	/**
	 * Holds the AuthorLive figures: high, low and status values for GPM and sale, plus a watching
	 * number. When the source has no author_live key the field stays null; the outer equals counts
	 * two nulls as equal and hashCode adds 43 in its place.
	 */
	@JsonProperty("author_live")
	private AuthorLive authorLive;

	/**
	 * 销售信息 包括主要销售方式，30天销售额
	 */
	@JsonProperty("author_sale")
	private AuthorSale authorSale;

	/**
	 * 达人的4大评分数据
	 */
	@JsonProperty("author_score")
	private AuthorScore authorScore;

	/**
	 * 达人标签信息 包含合作机构、合作状态、达人基础标签
	 */
	@JsonProperty("author_tag")
	private AuthorTag authorTag;

	/**
	 * 短视频信息: 播放中位数、GPM、销售额
	 */
	@JsonProperty("author_video")
	private AuthorVideo authorVideo;

	/**
	 * 达人标签信息 包含合作机构、合作状态、达人基础标签
	 */
	public static class AuthorTag  implements Serializable {

		/**
		 * Separate from the outer class's number: each nested Serializable class is checked
		 * against its own value when a stream is read, so changing this one affects only streams
		 * that contain an AuthorTag.
		 */
		private static final long serialVersionUID = 121212634832152L;

		public static class RecReason  implements Serializable {

			/**
			 * A negative serialVersionUID is as valid as a positive one; only equality with the
			 * value stored in the stream matters.
			 */
			private static final long serialVersionUID = -7347922769575233347L;

			private String extra;

			private String reason;

			/**
			 * Boxed Integer, so a missing or null type stays null rather than 0, and equals,
			 * hashCode and toString all carry that null through.
			 */
			private Integer type;

			public String getExtra() {
				return this.extra;
			}

			public String getReason() {
				return this.reason;
			}

			public Integer getType() {
				return this.type;
			}

			public void setExtra(final String extra) {
				this.extra = extra;
			}

			public void setReason(final String reason) {
				this.reason = reason;
			}

			public void setType(final Integer type) {
				this.type = type;
			}

			/**
			 * Compares field by field after three gates: the same reference returns true at once,
			 * anything that is not a RecReason returns false, and the other side's canEqual can
			 * refuse. Fields are checked in the order type, extra, reason, which differs from
			 * declaration order but only decides which mismatch returns first; the result is the
			 * same.
			 */
			public boolean equals(final Object o) {
				if (o == this) return true;
				if (!(o instanceof DouYinTopManInfoEntity.AuthorTag.RecReason)) return false;
				final DouYinTopManInfoEntity.AuthorTag.RecReason other = (DouYinTopManInfoEntity.AuthorTag.RecReason) o;
				// Asking the other object, not this one, keeps equals symmetric: a subclass that
				// overrides canEqual to accept only its own type makes both a.equals(b) and
				// b.equals(a) false instead of only one of them.
				if (!other.canEqual((Object) this)) return false;
				Object this$type = this.getType();
				Object other$type = other.getType();
				// Null-safe comparison: two nulls count as equal, a null against a value is
				// unequal, and otherwise Integer.equals compares the numbers, so two separate
				// boxed 1 values are equal.
				if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
				Object this$extra = this.getExtra();
				Object other$extra = other.getExtra();
				if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) return false;
				Object this$reason = this.getReason();
				Object other$reason = other.getReason();
				if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
				return true;
			}

			/**
			 * Returns true for RecReason and any subclass; a subclass that adds fields would
			 * override this to narrow the check, which is the hook the equals gate above relies
			 * on.
			 */
			protected boolean canEqual(final Object other) {
				return other instanceof DouYinTopManInfoEntity.AuthorTag.RecReason;
			}

			/**
			 * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and
			 * adds the field's hash, or 43 for null, so equal objects get equal hashes. All fields
			 * null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642. With type=1 and both strings
			 * null: 1*59+1=60, 60*59+43=3583, 3583*59+43=211440. The arithmetic is int and wraps
			 * on overflow without error.
			 */
			public int hashCode() {
				final int PRIME = 59;
				int result = 1;
				Object $type = this.getType();
				result = result * PRIME + ($type == null ? 43 : $type.hashCode());
				Object $extra = this.getExtra();
				result = result * PRIME + ($extra == null ? 43 : $extra.hashCode());
				Object $reason = this.getReason();
				result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
				return result;
			}

			/**
			 * Prints fields in declaration order (extra, reason, type), not in the equals order; a
			 * null field prints as the text null.
			 */
			public String toString() {
				return "DouYinTopManInfoEntity.AuthorTag.RecReason(extra=" + this.getExtra() + ", reason="
				        + this.getReason() + ", type=" + this.getType() + ")";
			}
		}

		/**
		 * 是否合作过: 0-未合作 1-已合作
		 */
		@JsonProperty("already_cooperated")
		private boolean alreadyCooperated;

		/**
		 * 寻源类型：-1-无 1-专属联系人 2-渠道对接人
		 */
		@JsonProperty("contact_icon")
		private String contactIcon;

		/**
		 * 是否黑马潜力达人: [0: 不是;1: 是]
		 */
		@JsonProperty("dark_horse")
		private String darkHorse;

		/**
		 * 是否高响应: [0:不是;1:是]
		 */
		@JsonProperty("high_reply")
		private String highReply;

		/**
		 * 是否高配合: [0:不是;1:是]
		 */
		@JsonProperty("high_cooperation")
		private String highCooperation;

		/**
		 * 邀约申请 1 邀约中 2 已邀约
		 */
		@JsonProperty("invitation_status")
		private Integer invitationStatus;

		/**
		 * 邀约状态  状态（0是不可邀约   1是可邀约）
		 */
		@JsonProperty("invite_status")
		private Integer inviteStatus;

		/**
		 * 是否精选达人：0-否 1-是
		 */
		@JsonProperty("is_star")
		private Boolean isStar;

		/**
		 * Stored as given, with no copy. List equality below goes element by element in order, so
		 * the same categories in a different order make two tags unequal.
		 */
		@JsonProperty("main_cate")
		private List<String> mainCate;

		/**
		 * A BigDecimal, so equals below is scale-sensitive: 0.5 and 0.50 are unequal and hash
		 * differently, even though compareTo would rank them the same.
		 */
		@JsonProperty("satisfy_requirement")
		private BigDecimal satisfyRequirement;

		/**
		 * Jackson uses the List<RecReason> generic type on this field and its setter to build a
		 * RecReason per array element; comparing and hashing the list delegate to RecReason.equals
		 * and RecReason.hashCode in list order.
		 */
		@JsonProperty("rec_reason")
		private List<RecReason> recReason;

		/**
		 * 达人工作类目
		 */
		@JsonProperty("work_cate")
		private List<String> workCate;

		/**
		 * A primitive boolean getter with the is prefix, from which Jackson derives the property
		 * name alreadyCooperated, matching the field, so the already_cooperated key covers both
		 * reading and writing. The field defaults to false, so a record without the key reads as
		 * false and cannot be told apart from an explicit false, unlike the boxed isStar.
		 */
		public boolean isAlreadyCooperated() {
			return this.alreadyCooperated;
		}

		public String getContactIcon() {
			return this.contactIcon;
		}

		public String getDarkHorse() {
			return this.darkHorse;
		}

		public String getHighReply() {
			return this.highReply;
		}

		public String getHighCooperation() {
			return this.highCooperation;
		}

		public Integer getInvitationStatus() {
			return this.invitationStatus;
		}

		public Integer getInviteStatus() {
			return this.inviteStatus;
		}

		/**
		 * The boxed Boolean uses a get prefix, so the derived property name is isStar, the same as
		 * the field. A missing is_star key leaves null, which equals and hashCode treat as a third
		 * state next to true and false.
		 */
		public Boolean getIsStar() {
			return this.isStar;
		}

		/**
		 * Returns the stored list itself; changes made through it alter this object's equals and
		 * hashCode results, so a tag already held as a key in a hash-based set or map can no
		 * longer be found after such a change.
		 */
		public List<String> getMainCate() {
			return this.mainCate;
		}

		public BigDecimal getSatisfyRequirement() {
			return this.satisfyRequirement;
		}

		public List<RecReason> getRecReason() {
			return this.recReason;
		}

		public List<String> getWorkCate() {
			return this.workCate;
		}

		@JsonProperty("already_cooperated")
		public void setAlreadyCooperated(final boolean alreadyCooperated) {
			this.alreadyCooperated = alreadyCooperated;
		}

		/**
		 * Stored as text, so the coded values in the field notes compare as strings here: "1" and
		 * "01" are different values for equals and hashCode.
		 */
		@JsonProperty("contact_icon")
		public void setContactIcon(final String contactIcon) {
			this.contactIcon = contactIcon;
		}

		@JsonProperty("dark_horse")
		public void setDarkHorse(final String darkHorse) {
			this.darkHorse = darkHorse;
		}

		@JsonProperty("high_reply")
		public void setHighReply(final String highReply) {
			this.highReply = highReply;
		}

		@JsonProperty("high_cooperation")
		public void setHighCooperation(final String highCooperation) {
			this.highCooperation = highCooperation;
		}

		/**
		 * Boxed Integer: a missing key stays null rather than 0, so code comparing against a
		 * status number has to handle null first.
		 */
		@JsonProperty("invitation_status")
		public void setInvitationStatus(final Integer invitationStatus) {
			this.invitationStatus = invitationStatus;
		}

		@JsonProperty("invite_status")
		public void setInviteStatus(final Integer inviteStatus) {
			this.inviteStatus = inviteStatus;
		}

		@JsonProperty("is_star")
		public void setIsStar(final Boolean isStar) {
			this.isStar = isStar;
		}

		/**
		 * Keeps the caller's list reference; later changes to that list show up through
		 * getMainCate and in equals and hashCode.
		 */
		@JsonProperty("main_cate")
		public void setMainCate(final List<String> mainCate) {
			this.mainCate = mainCate;
		}

		@JsonProperty("satisfy_requirement")
		public void setSatisfyRequirement(final BigDecimal satisfyRequirement) {
			this.satisfyRequirement = satisfyRequirement;
		}

		/**
		 * Jackson builds this list from the rec_reason array; an empty array gives an empty list
		 * while a missing key leaves null, and equals treats those two cases as different.
		 */
		@JsonProperty("rec_reason")
		public void setRecReason(final List<RecReason> recReason) {
			this.recReason = recReason;
		}

		@JsonProperty("work_cate")
		public void setWorkCate(final List<String> workCate) {
			this.workCate = workCate;
		}

		/**
		 * Checks the primitive alreadyCooperated first with a plain !=, then the two status
		 * Integers and isStar, then the four strings, then mainCate, satisfyRequirement, recReason
		 * and workCate; the order only affects which difference returns first.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorTag)) return false;
			final DouYinTopManInfoEntity.AuthorTag other = (DouYinTopManInfoEntity.AuthorTag) o;
			// Lets a subclass of AuthorTag refuse equality with a plain AuthorTag from either side
			// of the comparison.
			if (!other.canEqual((Object) this)) return false;
			if (this.isAlreadyCooperated() != other.isAlreadyCooperated()) return false;
			Object this$invitationStatus = this.getInvitationStatus();
			Object other$invitationStatus = other.getInvitationStatus();
			if (this$invitationStatus == null ? other$invitationStatus != null
			        : !this$invitationStatus.equals(other$invitationStatus)) return false;
			Object this$inviteStatus = this.getInviteStatus();
			Object other$inviteStatus = other.getInviteStatus();
			if (this$inviteStatus == null ? other$inviteStatus != null
			        : !this$inviteStatus.equals(other$inviteStatus)) return false;
			Object this$isStar = this.getIsStar();
			Object other$isStar = other.getIsStar();
			if (this$isStar == null ? other$isStar != null : !this$isStar.equals(other$isStar)) return false;
			Object this$contactIcon = this.getContactIcon();
			Object other$contactIcon = other.getContactIcon();
			if (this$contactIcon == null ? other$contactIcon != null : !this$contactIcon.equals(other$contactIcon))
				return false;
			Object this$darkHorse = this.getDarkHorse();
			Object other$darkHorse = other.getDarkHorse();
			if (this$darkHorse == null ? other$darkHorse != null : !this$darkHorse.equals(other$darkHorse))
				return false;
			Object this$highReply = this.getHighReply();
			Object other$highReply = other.getHighReply();
			if (this$highReply == null ? other$highReply != null : !this$highReply.equals(other$highReply))
				return false;
			Object this$highCooperation = this.getHighCooperation();
			Object other$highCooperation = other.getHighCooperation();
			if (this$highCooperation == null ? other$highCooperation != null
			        : !this$highCooperation.equals(other$highCooperation)) return false;
			Object this$mainCate = this.getMainCate();
			Object other$mainCate = other.getMainCate();
			// List.equals requires the same size and equal elements at each index, so [a, b] and
			// [b, a] differ; a null list and an empty list also differ.
			if (this$mainCate == null ? other$mainCate != null : !this$mainCate.equals(other$mainCate)) return false;
			Object this$satisfyRequirement = this.getSatisfyRequirement();
			Object other$satisfyRequirement = other.getSatisfyRequirement();
			// BigDecimal.equals compares value and scale, so 1.0 and 1.00 are unequal here; the
			// same number written with a different count of decimals produces unequal tags.
			if (this$satisfyRequirement == null ? other$satisfyRequirement != null
			        : !this$satisfyRequirement.equals(other$satisfyRequirement)) return false;
			Object this$recReason = this.getRecReason();
			Object other$recReason = other.getRecReason();
			if (this$recReason == null ? other$recReason != null : !this$recReason.equals(other$recReason))
				return false;
			Object this$workCate = this.getWorkCate();
			Object other$workCate = other.getWorkCate();
			if (this$workCate == null ? other$workCate != null : !this$workCate.equals(other$workCate)) return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorTag;
		}

		/**
		 * Same 59-multiplier fold as the other classes, over the fields in the order equals checks
		 * them. The primitive boolean has no null case, so it adds 79 for true and 97 for false:
		 * the first step gives 1*59+79=138 or 1*59+97=156, before the eleven remaining fields are
		 * folded in.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + (this.isAlreadyCooperated() ? 79 : 97);
			Object $invitationStatus = this.getInvitationStatus();
			result = result * PRIME + ($invitationStatus == null ? 43 : $invitationStatus.hashCode());
			Object $inviteStatus = this.getInviteStatus();
			result = result * PRIME + ($inviteStatus == null ? 43 : $inviteStatus.hashCode());
			Object $isStar = this.getIsStar();
			result = result * PRIME + ($isStar == null ? 43 : $isStar.hashCode());
			Object $contactIcon = this.getContactIcon();
			result = result * PRIME + ($contactIcon == null ? 43 : $contactIcon.hashCode());
			Object $darkHorse = this.getDarkHorse();
			result = result * PRIME + ($darkHorse == null ? 43 : $darkHorse.hashCode());
			Object $highReply = this.getHighReply();
			result = result * PRIME + ($highReply == null ? 43 : $highReply.hashCode());
			Object $highCooperation = this.getHighCooperation();
			result = result * PRIME + ($highCooperation == null ? 43 : $highCooperation.hashCode());
			Object $mainCate = this.getMainCate();
			// A List's hashCode is built from its elements in order, so reordering mainCate
			// changes this hash just as it changes equals.
			result = result * PRIME + ($mainCate == null ? 43 : $mainCate.hashCode());
			Object $satisfyRequirement = this.getSatisfyRequirement();
			result = result * PRIME + ($satisfyRequirement == null ? 43 : $satisfyRequirement.hashCode());
			Object $recReason = this.getRecReason();
			result = result * PRIME + ($recReason == null ? 43 : $recReason.hashCode());
			Object $workCate = this.getWorkCate();
			result = result * PRIME + ($workCate == null ? 43 : $workCate.hashCode());
			return result;
		}

		/**
		 * The recReason list prints through List.toString as bracketed, comma-separated RecReason
		 * texts; a null list prints as null and an empty one as [].
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorTag(alreadyCooperated=" + this.isAlreadyCooperated()
			        + ", contactIcon=" + this.getContactIcon() + ", darkHorse=" + this.getDarkHorse()
			        + ", highReply=" + this.getHighReply() + ", highCooperation=" + this.getHighCooperation()
			        + ", invitationStatus=" + this.getInvitationStatus() + ", inviteStatus=" + this.getInviteStatus()
			        + ", isStar=" + this.getIsStar() + ", mainCate=" + this.getMainCate() + ", satisfyRequirement="
			        + this.getSatisfyRequirement() + ", recReason=" + this.getRecReason() + ", workCate="
			        + this.getWorkCate() + ")";
		}
	}

	/**
	 * 达人的4大评分数据
	 */
	public static class AuthorScore  implements Serializable {

		private static final long serialVersionUID = 121784343252363472L;

		public static class Score  implements Serializable {

			private static final long serialVersionUID = 1211263473472L;

			/**
			 * Kept as text and compared with String.equals, so any difference in case or spacing
			 * makes two scores unequal.
			 */
			private String level;

			/**
			 * 本品评分的百分比
			 */
			private BigDecimal percentage;

			/**
			 * 选品报告的达人基本评分
			 */
			private BigDecimal score;

			public String getLevel() {
				return this.level;
			}

			public BigDecimal getPercentage() {
				return this.percentage;
			}

			public BigDecimal getScore() {
				return this.score;
			}

			/**
			 * Unannotated setters derive the names level, percentage and score, which match the
			 * fields, so no rename is involved.
			 */
			public void setLevel(final String level) {
				this.level = level;
			}

			public void setPercentage(final BigDecimal percentage) {
				this.percentage = percentage;
			}

			public void setScore(final BigDecimal score) {
				this.score = score;
			}

			/**
			 * Same gated comparison as RecReason. The two BigDecimal fields make equality
			 * scale-sensitive, so a percentage of 12.5 and one of 12.50 are unequal.
			 */
			public boolean equals(final Object o) {
				if (o == this) return true;
				if (!(o instanceof DouYinTopManInfoEntity.AuthorScore.Score)) return false;
				final DouYinTopManInfoEntity.AuthorScore.Score other = (DouYinTopManInfoEntity.AuthorScore.Score) o;
				if (!other.canEqual((Object) this)) return false;
				Object this$level = this.getLevel();
				Object other$level = other.getLevel();
				if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
				Object this$percentage = this.getPercentage();
				Object other$percentage = other.getPercentage();
				if (this$percentage == null ? other$percentage != null
				        : !this$percentage.equals(other$percentage)) return false;
				Object this$score = this.getScore();
				Object other$score = other.getScore();
				if (this$score == null ? other$score != null : !this$score.equals(other$score)) return false;
				return true;
			}

			protected boolean canEqual(final Object other) {
				return other instanceof DouYinTopManInfoEntity.AuthorScore.Score;
			}

			/**
			 * Hash over level, percentage and score in that order. With all three null it is
			 * 357642, the same as RecReason with all nulls; equals still tells the two apart by
			 * type.
			 */
			public int hashCode() {
				final int PRIME = 59;
				int result = 1;
				Object $level = this.getLevel();
				result = result * PRIME + ($level == null ? 43 : $level.hashCode());
				Object $percentage = this.getPercentage();
				result = result * PRIME + ($percentage == null ? 43 : $percentage.hashCode());
				Object $score = this.getScore();
				result = result * PRIME + ($score == null ? 43 : $score.hashCode());
				return result;
			}

			public String toString() {
				return "DouYinTopManInfoEntity.AuthorScore.Score(level=" + this.getLevel() + ", percentage="
				        + this.getPercentage() + ", score=" + this.getScore() + ")";
			}
		}

		/**
		 * The four slots are independent Score references; any may be null when its key is absent.
		 * Setters store the given instance, so one Score set into two slots is shared and a change
		 * made through one shows in both.
		 */
		@JsonProperty("expr_score")
		private Score exprScore;

		@JsonProperty("logistics_score")
		private Score logisticsScore;

		@JsonProperty("product_score")
		private Score productScore;

		@JsonProperty("service_score")
		private Score serviceScore;

		public Score getExprScore() {
			return this.exprScore;
		}

		public Score getLogisticsScore() {
			return this.logisticsScore;
		}

		public Score getProductScore() {
			return this.productScore;
		}

		public Score getServiceScore() {
			return this.serviceScore;
		}

		@JsonProperty("expr_score")
		public void setExprScore(final Score exprScore) {
			this.exprScore = exprScore;
		}

		@JsonProperty("logistics_score")
		public void setLogisticsScore(final Score logisticsScore) {
			this.logisticsScore = logisticsScore;
		}

		@JsonProperty("product_score")
		public void setProductScore(final Score productScore) {
			this.productScore = productScore;
		}

		@JsonProperty("service_score")
		public void setServiceScore(final Score serviceScore) {
			this.serviceScore = serviceScore;
		}

		/**
		 * Delegates each slot to Score.equals, so equality is deep: two AuthorScore objects match
		 * only when each of the four slots is null on both sides or holds equal level, percentage
		 * and score.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorScore)) return false;
			final DouYinTopManInfoEntity.AuthorScore other = (DouYinTopManInfoEntity.AuthorScore) o;
			if (!other.canEqual((Object) this)) return false;
			Object this$exprScore = this.getExprScore();
			Object other$exprScore = other.getExprScore();
			if (this$exprScore == null ? other$exprScore != null : !this$exprScore.equals(other$exprScore))
				return false;
			Object this$logisticsScore = this.getLogisticsScore();
			Object other$logisticsScore = other.getLogisticsScore();
			if (this$logisticsScore == null ? other$logisticsScore != null
			        : !this$logisticsScore.equals(other$logisticsScore)) return false;
			Object this$productScore = this.getProductScore();
			Object other$productScore = other.getProductScore();
			if (this$productScore == null ? other$productScore != null
			        : !this$productScore.equals(other$productScore)) return false;
			Object this$serviceScore = this.getServiceScore();
			Object other$serviceScore = other.getServiceScore();
			if (this$serviceScore == null ? other$serviceScore != null
			        : !this$serviceScore.equals(other$serviceScore)) return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorScore;
		}

		/**
		 * Each non-null slot contributes Score.hashCode, itself a 59-based fold, so one fold nests
		 * inside another; int overflow just wraps.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			Object $exprScore = this.getExprScore();
			result = result * PRIME + ($exprScore == null ? 43 : $exprScore.hashCode());
			Object $logisticsScore = this.getLogisticsScore();
			result = result * PRIME + ($logisticsScore == null ? 43 : $logisticsScore.hashCode());
			Object $productScore = this.getProductScore();
			result = result * PRIME + ($productScore == null ? 43 : $productScore.hashCode());
			Object $serviceScore = this.getServiceScore();
			result = result * PRIME + ($serviceScore == null ? 43 : $serviceScore.hashCode());
			return result;
		}

		/**
		 * Embeds each slot's own toString, so the output nests Score texts inside the AuthorScore
		 * text, and a null slot prints as null.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorScore(exprScore=" + this.getExprScore() + ", logisticsScore="
			        + this.getLogisticsScore() + ", productScore=" + this.getProductScore() + ", serviceScore="
			        + this.getServiceScore() + ")";
		}
	}

	/**
	 * 销售信息 包括主要销售方式，30天销售额
	 */
	public static class AuthorSale  implements Serializable {

		private static final long serialVersionUID = 1211213152363472L;

		/**
		 * The only String field of AuthorSale; the other three are BigDecimal and compare by value
		 * and scale.
		 */
		@JsonProperty("main_sale_type")
		private String mainSaleType;

		/**
		 * Nothing in this class relates the high value to the low one; each is stored, compared
		 * and hashed on its own.
		 */
		@JsonProperty("sale_d30_high")
		private BigDecimal saleD30High;

		@JsonProperty("sale_d30_low")
		private BigDecimal saleD30Low;

		/**
		 * A BigDecimal even though it holds a status, so a value read as 1 and one read as 1.0 are
		 * unequal in equals below.
		 */
		@JsonProperty("sale_status")
		private BigDecimal saleStatus;

		public String getMainSaleType() {
			return this.mainSaleType;
		}

		public BigDecimal getSaleD30High() {
			return this.saleD30High;
		}

		public BigDecimal getSaleD30Low() {
			return this.saleD30Low;
		}

		public BigDecimal getSaleStatus() {
			return this.saleStatus;
		}

		/**
		 * Setter annotations match the field keys, so main_sale_type, sale_d30_high, sale_d30_low
		 * and sale_status are used for both reading and writing.
		 */
		@JsonProperty("main_sale_type")
		public void setMainSaleType(final String mainSaleType) {
			this.mainSaleType = mainSaleType;
		}

		@JsonProperty("sale_d30_high")
		public void setSaleD30High(final BigDecimal saleD30High) {
			this.saleD30High = saleD30High;
		}

		@JsonProperty("sale_d30_low")
		public void setSaleD30Low(final BigDecimal saleD30Low) {
			this.saleD30Low = saleD30Low;
		}

		@JsonProperty("sale_status")
		public void setSaleStatus(final BigDecimal saleStatus) {
			this.saleStatus = saleStatus;
		}

		/**
		 * Compares mainSaleType as a string and the three BigDecimal fields with equals, so 100
		 * and 100.00 count as different sale figures.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorSale)) return false;
			final DouYinTopManInfoEntity.AuthorSale other = (DouYinTopManInfoEntity.AuthorSale) o;
			if (!other.canEqual((Object) this)) return false;
			Object this$mainSaleType = this.getMainSaleType();
			Object other$mainSaleType = other.getMainSaleType();
			if (this$mainSaleType == null ? other$mainSaleType != null
			        : !this$mainSaleType.equals(other$mainSaleType)) return false;
			Object this$saleD30High = this.getSaleD30High();
			Object other$saleD30High = other.getSaleD30High();
			if (this$saleD30High == null ? other$saleD30High != null
			        : !this$saleD30High.equals(other$saleD30High)) return false;
			Object this$saleD30Low = this.getSaleD30Low();
			Object other$saleD30Low = other.getSaleD30Low();
			if (this$saleD30Low == null ? other$saleD30Low != null : !this$saleD30Low.equals(other$saleD30Low))
				return false;
			Object this$saleStatus = this.getSaleStatus();
			Object other$saleStatus = other.getSaleStatus();
			if (this$saleStatus == null ? other$saleStatus != null : !this$saleStatus.equals(other$saleStatus))
				return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorSale;
		}

		/**
		 * Four-field fold in equals order. All null gives 102, 6061, 357642 and finally
		 * 357642*59+43=21100921.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			Object $mainSaleType = this.getMainSaleType();
			result = result * PRIME + ($mainSaleType == null ? 43 : $mainSaleType.hashCode());
			Object $saleD30High = this.getSaleD30High();
			result = result * PRIME + ($saleD30High == null ? 43 : $saleD30High.hashCode());
			Object $saleD30Low = this.getSaleD30Low();
			result = result * PRIME + ($saleD30Low == null ? 43 : $saleD30Low.hashCode());
			Object $saleStatus = this.getSaleStatus();
			result = result * PRIME + ($saleStatus == null ? 43 : $saleStatus.hashCode());
			return result;
		}

		/**
		 * Prints the four fields in declaration order; BigDecimal values print through their own
		 * toString, so a scaled value such as 100.00 keeps its trailing zeros.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorSale(mainSaleType=" + this.getMainSaleType() + ", saleD30High="
			        + this.getSaleD30High() + ", saleD30Low=" + this.getSaleD30Low() + ", saleStatus="
			        + this.getSaleStatus() + ")";
		}
	}

	/**
	 * Every figure here is a BigDecimal, so amounts keep the exact decimal form they were read
	 * with, and equality depends on scale as well as value.
	 */
	public static class AuthorLive  implements Serializable {

		private static final long serialVersionUID = 121231231212152L;

		/**
		 * Jackson matches JSON keys case-sensitively by default, so this binds only to GPM_high in
		 * that exact case; a key spelled gpm_high would not reach this field.
		 */
		@JsonProperty("GPM_high")
		private BigDecimal gpmHigh;

		@JsonProperty("GPM_low")
		private BigDecimal gpmLow;

		@JsonProperty("GPM_status")
		private BigDecimal gpmStatus;

		@JsonProperty("sale_high")
		private BigDecimal saleHigh;

		@JsonProperty("sale_low")
		private BigDecimal saleLow;

		/**
		 * Uses the same sale_status key as AuthorSale.saleStatus, but the two sit in different
		 * objects read from different parents, author_live and author_sale.
		 */
		@JsonProperty("sale_status")
		private BigDecimal saleStatus;
		
		/**
		 * Declared after the other fields and folded in last by equals, hashCode and toString; its
		 * getter and setter come after the sale accessors.
		 */
		@JsonProperty("watching_number")
        private BigDecimal watchingNumber;

		public BigDecimal getGpmHigh() {
			return this.gpmHigh;
		}

		public BigDecimal getGpmLow() {
			return this.gpmLow;
		}

		public BigDecimal getGpmStatus() {
			return this.gpmStatus;
		}

		public BigDecimal getSaleHigh() {
			return this.saleHigh;
		}

		public BigDecimal getSaleLow() {
			return this.saleLow;
		}

		public BigDecimal getSaleStatus() {
			return this.saleStatus;
		}

		@JsonProperty("GPM_high")
		public void setGpmHigh(final BigDecimal gpmHigh) {
			this.gpmHigh = gpmHigh;
		}

		@JsonProperty("GPM_low")
		public void setGpmLow(final BigDecimal gpmLow) {
			this.gpmLow = gpmLow;
		}

		@JsonProperty("GPM_status")
		public void setGpmStatus(final BigDecimal gpmStatus) {
			this.gpmStatus = gpmStatus;
		}

		@JsonProperty("sale_high")
		public void setSaleHigh(final BigDecimal saleHigh) {
			this.saleHigh = saleHigh;
		}

		@JsonProperty("sale_low")
		public void setSaleLow(final BigDecimal saleLow) {
			this.saleLow = saleLow;
		}

		@JsonProperty("sale_status")
		public void setSaleStatus(final BigDecimal saleStatus) {
			this.saleStatus = saleStatus;
		}
		
		/**
		 * The derived property name watchingNumber matches the field, so the watching_number key
		 * applies when writing as well as reading.
		 */
		public BigDecimal getWatchingNumber() {
            return this.watchingNumber;
        }
		
		@JsonProperty("watching_number")
        public void setWatchingNumber(final BigDecimal watchingNumber) {
            this.watchingNumber = watchingNumber;
        }

        /**
         * Seven null-safe field checks in declaration order, ending with watchingNumber; since
         * every field is BigDecimal, a scale difference such as 3 against 3.0 makes two live parts
         * unequal.
         */
        public boolean equals(final Object o) {
		    if (o == this) return true;
		    if (!(o instanceof DouYinTopManInfoEntity.AuthorLive)) return false;
		    final DouYinTopManInfoEntity.AuthorLive other = (DouYinTopManInfoEntity.AuthorLive) o;
		    if (!other.canEqual((Object) this)) return false;
		    Object this$gpmHigh = this.getGpmHigh();
		    Object other$gpmHigh = other.getGpmHigh();
		    if (this$gpmHigh == null ? other$gpmHigh != null : !this$gpmHigh.equals(other$gpmHigh)) return false;
		    Object this$gpmLow = this.getGpmLow();
		    Object other$gpmLow = other.getGpmLow();
		    if (this$gpmLow == null ? other$gpmLow != null : !this$gpmLow.equals(other$gpmLow)) return false;
		    Object this$gpmStatus = this.getGpmStatus();
		    Object other$gpmStatus = other.getGpmStatus();
		    if (this$gpmStatus == null ? other$gpmStatus != null : !this$gpmStatus.equals(other$gpmStatus))
		        return false;
		    Object this$saleHigh = this.getSaleHigh();
		    Object other$saleHigh = other.getSaleHigh();
		    if (this$saleHigh == null ? other$saleHigh != null : !this$saleHigh.equals(other$saleHigh)) return false;
		    Object this$saleLow = this.getSaleLow();
		    Object other$saleLow = other.getSaleLow();
		    if (this$saleLow == null ? other$saleLow != null : !this$saleLow.equals(other$saleLow)) return false;
		    Object this$saleStatus = this.getSaleStatus();
		    Object other$saleStatus = other.getSaleStatus();
		    if (this$saleStatus == null ? other$saleStatus != null : !this$saleStatus.equals(other$saleStatus))
		        return false;
		    Object this$watchingNumber = this.getWatchingNumber();
            Object other$watchingNumber = other.getWatchingNumber();
            if (this$watchingNumber == null ? other$watchingNumber != null : !this$watchingNumber.equals(other$watchingNumber)) return false;
		    return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorLive;
		}

		/**
		 * Seven-field fold. With everything null the steps run 102, 6061, 357642, 21100921,
		 * 1244954382, and the sixth multiplication overflows int and wraps, which is allowed for a
		 * hash.
		 */
		public int hashCode() {
		    final int PRIME = 59;
		    int result = 1;
		    Object $gpmHigh = this.getGpmHigh();
		    result = result * PRIME + ($gpmHigh == null ? 43 : $gpmHigh.hashCode());
		    Object $gpmLow = this.getGpmLow();
		    result = result * PRIME + ($gpmLow == null ? 43 : $gpmLow.hashCode());
		    Object $gpmStatus = this.getGpmStatus();
		    result = result * PRIME + ($gpmStatus == null ? 43 : $gpmStatus.hashCode());
		    Object $saleHigh = this.getSaleHigh();
		    result = result * PRIME + ($saleHigh == null ? 43 : $saleHigh.hashCode());
		    Object $saleLow = this.getSaleLow();
		    result = result * PRIME + ($saleLow == null ? 43 : $saleLow.hashCode());
		    Object $saleStatus = this.getSaleStatus();
		    result = result * PRIME + ($saleStatus == null ? 43 : $saleStatus.hashCode());
		    Object $watchingNumber = this.getWatchingNumber();
            result = result * PRIME + ($watchingNumber == null ? 43 : $watchingNumber.hashCode());
		    return result;
		}

		/**
		 * Prints all seven fields in declaration order, watchingNumber last; null fields print as
		 * null.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorLive(gpmHigh=" + this.getGpmHigh() + ", gpmLow=" + this.getGpmLow()
			        + ", gpmStatus=" + this.getGpmStatus() + ", saleHigh=" + this.getSaleHigh() + ", saleLow="
			        + this.getSaleLow() + ", saleStatus=" + this.getSaleStatus() + ", watchingNumber=" + this.getWatchingNumber() + ")";
		}
	}

	/**
	 * 达人联系信息
	 */
	public static class AuthorContact  implements Serializable {

		private static final long serialVersionUID = 121231111141232152L;

		private String douyin;

		private String lark;

		private String phone;

		private String wechat;

		public String getDouyin() {
			return this.douyin;
		}

		public String getLark() {
			return this.lark;
		}

		public String getPhone() {
			return this.phone;
		}

		public String getWechat() {
			return this.wechat;
		}

		/**
		 * Unannotated setters derive the same four names as the fields, so getter, setter and
		 * field share one key each.
		 */
		public void setDouyin(final String douyin) {
			this.douyin = douyin;
		}

		public void setLark(final String lark) {
			this.lark = lark;
		}

		public void setPhone(final String phone) {
			this.phone = phone;
		}

		public void setWechat(final String wechat) {
			this.wechat = wechat;
		}

		/**
		 * Compares the four strings with String.equals, which is case-sensitive and does no
		 * trimming, so the same handle with an extra space counts as a different contact.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorContact)) return false;
			final DouYinTopManInfoEntity.AuthorContact other = (DouYinTopManInfoEntity.AuthorContact) o;
			if (!other.canEqual((Object) this)) return false;
			Object this$douyin = this.getDouyin();
			Object other$douyin = other.getDouyin();
			if (this$douyin == null ? other$douyin != null : !this$douyin.equals(other$douyin)) return false;
			Object this$lark = this.getLark();
			Object other$lark = other.getLark();
			if (this$lark == null ? other$lark != null : !this$lark.equals(other$lark)) return false;
			Object this$phone = this.getPhone();
			Object other$phone = other.getPhone();
			if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
			Object this$wechat = this.getWechat();
			Object other$wechat = other.getWechat();
			if (this$wechat == null ? other$wechat != null : !this$wechat.equals(other$wechat)) return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorContact;
		}

		/**
		 * Four-field fold with the same steps as AuthorSale: all null ends at 21100921, and each
		 * non-null string adds its String.hashCode at its step.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			Object $douyin = this.getDouyin();
			result = result * PRIME + ($douyin == null ? 43 : $douyin.hashCode());
			Object $lark = this.getLark();
			result = result * PRIME + ($lark == null ? 43 : $lark.hashCode());
			Object $phone = this.getPhone();
			result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
			Object $wechat = this.getWechat();
			result = result * PRIME + ($wechat == null ? 43 : $wechat.hashCode());
			return result;
		}

		/**
		 * Prints every contact string in full; the outer toString embeds this text, so printing a
		 * whole record prints these values too.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorContact(douyin=" + this.getDouyin() + ", lark=" + this.getLark()
			        + ", phone=" + this.getPhone() + ", wechat=" + this.getWechat() + ")";
		}
	}

	/**
	 * 达人选品报告各颗粒度的利润率作业配置
	 */
	public static class AuthorConf  implements Serializable {

		private static final long serialVersionUID = 12121111141232152L;

		/**
		 * Holds how a sale requirement is applied. Only priceType is renamed, from price_type;
		 * type and value bind under their own names.
		 */
		public static class SaleRequirement  implements Serializable {

			private static final long serialVersionUID = 12121122141232152L;

			/**
			 * 1： 价格  2： 服务费
			 */
			@JsonProperty("price_type")
			private Integer priceType;

			/**
			 * 1:乘法  2:加法
			 */
			private Integer type;

			/**
			 * 带有规则的字符对应type的 情况  1 乘法 0.1、1、10（ GPM值*利润率）
			 */
			private String value;

			public Integer getPriceType() {
				return this.priceType;
			}

			public Integer getType() {
				return this.type;
			}

			public String getValue() {
				return this.value;
			}

			/**
			 * Annotated like the field, so price_type is the key on both read and write; setType
			 * and setValue below need no annotation because their names already match the keys.
			 */
			@JsonProperty("price_type")
			public void setPriceType(final Integer priceType) {
				this.priceType = priceType;
			}

			public void setType(final Integer type) {
				this.type = type;
			}

			/**
			 * value is kept as raw text; it is neither parsed nor checked against type in this
			 * class, so any arithmetic use has to parse it first and deal with text that is not a
			 * number.
			 */
			public void setValue(final String value) {
				this.value = value;
			}

			/**
			 * Null-safe comparison of priceType, type and value in declaration order; value
			 * compares as text, so "0.1" and ".1" are different.
			 */
			public boolean equals(final Object o) {
				if (o == this) return true;
				if (!(o instanceof DouYinTopManInfoEntity.AuthorConf.SaleRequirement)) return false;
				final DouYinTopManInfoEntity.AuthorConf.SaleRequirement other = (DouYinTopManInfoEntity.AuthorConf.SaleRequirement) o;
				if (!other.canEqual((Object) this)) return false;
				Object this$priceType = this.getPriceType();
				Object other$priceType = other.getPriceType();
				if (this$priceType == null ? other$priceType != null : !this$priceType.equals(other$priceType))
					return false;
				Object this$type = this.getType();
				Object other$type = other.getType();
				if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
				Object this$value = this.getValue();
				Object other$value = other.getValue();
				if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
				return true;
			}

			protected boolean canEqual(final Object other) {
				return other instanceof DouYinTopManInfoEntity.AuthorConf.SaleRequirement;
			}

			/**
			 * Three-field fold. With priceType=1, type=2 and value null: 1*59+1=60, 60*59+2=3542,
			 * 3542*59+43=209021.
			 */
			public int hashCode() {
				final int PRIME = 59;
				int result = 1;
				Object $priceType = this.getPriceType();
				result = result * PRIME + ($priceType == null ? 43 : $priceType.hashCode());
				Object $type = this.getType();
				result = result * PRIME + ($type == null ? 43 : $type.hashCode());
				Object $value = this.getValue();
				result = result * PRIME + ($value == null ? 43 : $value.hashCode());
				return result;
			}

			public String toString() {
				return "DouYinTopManInfoEntity.AuthorConf.SaleRequirement(priceType=" + this.getPriceType()
				        + ", type=" + this.getType() + ", value=" + this.getValue() + ")";
			}
		}

		/**
		 * The only field of AuthorConf. An author_conf object with no sale_requirement key still
		 * yields an AuthorConf, with this field null.
		 */
		@JsonProperty("sale_requirement")
		private SaleRequirement saleRequirement;

		public SaleRequirement getSaleRequirement() {
			return this.saleRequirement;
		}

		@JsonProperty("sale_requirement")
		public void setSaleRequirement(final SaleRequirement saleRequirement) {
			this.saleRequirement = saleRequirement;
		}

		/**
		 * Equality reduces to SaleRequirement.equals on the single field, with two nulls counting
		 * as equal.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorConf)) return false;
			final DouYinTopManInfoEntity.AuthorConf other = (DouYinTopManInfoEntity.AuthorConf) o;
			if (!other.canEqual((Object) this)) return false;
			Object this$saleRequirement = this.getSaleRequirement();
			Object other$saleRequirement = other.getSaleRequirement();
			if (this$saleRequirement == null ? other$saleRequirement != null
			        : !this$saleRequirement.equals(other$saleRequirement)) return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorConf;
		}

		/**
		 * One-field fold: a null requirement gives 1*59+43=102, otherwise 59 plus the
		 * SaleRequirement hash.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			Object $saleRequirement = this.getSaleRequirement();
			result = result * PRIME + ($saleRequirement == null ? 43 : $saleRequirement.hashCode());
			return result;
		}

		/**
		 * Delegates to SaleRequirement.toString, so the output is the nested text inside one set
		 * of parentheses.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorConf(saleRequirement=" + this.getSaleRequirement() + ")";
		}
	}

	/**
	 * 达人基础信息
	 */
	public static class AuthorBase  implements Serializable {

		private static final long serialVersionUID = 12121231141232152L;

		/**
		 * 等级
		 */
		@JsonProperty("author_level")
		private Integer authorLevel;

		private String avatar;

		@JsonProperty("avatar_big")
		private String avatarBig;

		private String city;

		/**
		 * A BigDecimal rather than an int or long, so large counts are held without overflow, and
		 * equals compares scale as well as value.
		 */
		@JsonProperty("fans_num")
		private BigDecimal fansNum;

		/**
		 * Boxed Integer with no code mapping in this class; a missing gender stays null.
		 */
		private Integer gender;

		private String nickname;

		/**
		 * Separate from the outer _id; the outer equals compares both _id and this part, so two
		 * records with the same uid but different _id are unequal.
		 */
		private String uid;

		public Integer getAuthorLevel() {
			return this.authorLevel;
		}

		public String getAvatar() {
			return this.avatar;
		}

		public String getAvatarBig() {
			return this.avatarBig;
		}

		public String getCity() {
			return this.city;
		}

		public BigDecimal getFansNum() {
			return this.fansNum;
		}

		public Integer getGender() {
			return this.gender;
		}

		public String getNickname() {
			return this.nickname;
		}

		public String getUid() {
			return this.uid;
		}

		/**
		 * authorLevel, avatarBig and fansNum setters repeat their field keys; the other five
		 * setters bind by name alone.
		 */
		@JsonProperty("author_level")
		public void setAuthorLevel(final Integer authorLevel) {
			this.authorLevel = authorLevel;
		}

		public void setAvatar(final String avatar) {
			this.avatar = avatar;
		}

		@JsonProperty("avatar_big")
		public void setAvatarBig(final String avatarBig) {
			this.avatarBig = avatarBig;
		}

		public void setCity(final String city) {
			this.city = city;
		}

		@JsonProperty("fans_num")
		public void setFansNum(final BigDecimal fansNum) {
			this.fansNum = fansNum;
		}

		public void setGender(final Integer gender) {
			this.gender = gender;
		}

		public void setNickname(final String nickname) {
			this.nickname = nickname;
		}

		public void setUid(final String uid) {
			this.uid = uid;
		}

		/**
		 * Checks the two Integer fields first, then avatar, avatarBig, city, fansNum, nickname and
		 * uid; every field must match, so a changed avatar string alone makes two base parts
		 * unequal.
		 */
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof DouYinTopManInfoEntity.AuthorBase)) return false;
			final DouYinTopManInfoEntity.AuthorBase other = (DouYinTopManInfoEntity.AuthorBase) o;
			if (!other.canEqual((Object) this)) return false;
			Object this$authorLevel = this.getAuthorLevel();
			Object other$authorLevel = other.getAuthorLevel();
			if (this$authorLevel == null ? other$authorLevel != null : !this$authorLevel.equals(other$authorLevel))
				return false;
			Object this$gender = this.getGender();
			Object other$gender = other.getGender();
			if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
			Object this$avatar = this.getAvatar();
			Object other$avatar = other.getAvatar();
			if (this$avatar == null ? other$avatar != null : !this$avatar.equals(other$avatar)) return false;
			Object this$avatarBig = this.getAvatarBig();
			Object other$avatarBig = other.getAvatarBig();
			if (this$avatarBig == null ? other$avatarBig != null : !this$avatarBig.equals(other$avatarBig))
				return false;
			Object this$city = this.getCity();
			Object other$city = other.getCity();
			if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
			Object this$fansNum = this.getFansNum();
			Object other$fansNum = other.getFansNum();
			if (this$fansNum == null ? other$fansNum != null : !this$fansNum.equals(other$fansNum)) return false;
			Object this$nickname = this.getNickname();
			Object other$nickname = other.getNickname();
			if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) return false;
			Object this$uid = this.getUid();
			Object other$uid = other.getUid();
			if (this$uid == null ? other$uid != null : !this$uid.equals(other$uid)) return false;
			return true;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof DouYinTopManInfoEntity.AuthorBase;
		}

		/**
		 * Eight-field fold in the same order as equals; a change to any field, nickname included,
		 * changes the hash, so an AuthorBase held in a HashSet or as a map key must not be changed
		 * while there.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			Object $authorLevel = this.getAuthorLevel();
			result = result * PRIME + ($authorLevel == null ? 43 : $authorLevel.hashCode());
			Object $gender = this.getGender();
			result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
			Object $avatar = this.getAvatar();
			result = result * PRIME + ($avatar == null ? 43 : $avatar.hashCode());
			Object $avatarBig = this.getAvatarBig();
			result = result * PRIME + ($avatarBig == null ? 43 : $avatarBig.hashCode());
			Object $city = this.getCity();
			result = result * PRIME + ($city == null ? 43 : $city.hashCode());
			Object $fansNum = this.getFansNum();
			result = result * PRIME + ($fansNum == null ? 43 : $fansNum.hashCode());
			Object $nickname = this.getNickname();
			result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
			Object $uid = this.getUid();
			result = result * PRIME + ($uid == null ? 43 : $uid.hashCode());
			return result;
		}

		/**
		 * Prints the eight fields in declaration order rather than the equals order; nulls print
		 * as null.
		 */
		public String toString() {
			return "DouYinTopManInfoEntity.AuthorBase(authorLevel=" + this.getAuthorLevel() + ", avatar="
			        + this.getAvatar() + ", avatarBig=" + this.getAvatarBig() + ", city=" + this.getCity()
			        + ", fansNum=" + this.getFansNum() + ", gender=" + this.getGender() + ", nickname="
			        + this.getNickname() + ", uid=" + this.getUid() + ")";
		}
	}

	/**
	 * The get_ prefix gives Jackson the property name _id, matching the field, so the key _id
	 * applies without any annotation.
	 */
	public String get_id() {
		return this._id;
	}

	public AuthorBase getAuthorBase() {
		return this.authorBase;
	}

	public AuthorConf getAuthorConf() {
		return this.authorConf;
	}

	public AuthorContact getAuthorContact() {
		return this.authorContact;
	}

	public AuthorLive getAuthorLive() {
		return authorLive;
	}

	public AuthorSale getAuthorSale() {
		return this.authorSale;
	}

	public AuthorScore getAuthorScore() {
		return this.authorScore;
	}

	public AuthorTag getAuthorTag() {
		return this.authorTag;
	}

	public AuthorVideo getAuthorVideo() {
		return authorVideo;
	}

	/**
	 * Unannotated, because the derived name _id already matches the key; the part setters below
	 * instead repeat their field's snake_case key.
	 */
	public void set_id(final String _id) {
		this._id = _id;
	}

	/**
	 * Each part setter stores the given object as is; nothing is copied or validated, and passing
	 * null clears the part.
	 */
	@JsonProperty("author_base")
	public void setAuthorBase(final AuthorBase authorBase) {
		this.authorBase = authorBase;
	}

	@JsonProperty("author_conf")
	public void setAuthorConf(final AuthorConf authorConf) {
		this.authorConf = authorConf;
	}

	@JsonProperty("author_contact")
	public void setAuthorContact(final AuthorContact authorContact) {
		this.authorContact = authorContact;
	}

	@JsonProperty("author_live")
	public void setAuthorLive(final AuthorLive authorLive) {
		this.authorLive = authorLive;
	}

	@JsonProperty("author_sale")
	public void setAuthorSale(final AuthorSale authorSale) {
		this.authorSale = authorSale;
	}

	@JsonProperty("author_score")
	public void setAuthorScore(final AuthorScore authorScore) {
		this.authorScore = authorScore;
	}

	@JsonProperty("author_tag")
	public void setAuthorTag(final AuthorTag authorTag) {
		this.authorTag = authorTag;
	}

	@JsonProperty("author_video")
	public void setAuthorVideo(final AuthorVideo authorVideo) {
		this.authorVideo = authorVideo;
	}

	/**
	 * Compares _id first, then the eight parts in declaration order, each through its own equals,
	 * so one differing nested value, even a BigDecimal scale, makes two records unequal.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DouYinTopManInfoEntity)) return false;
		final DouYinTopManInfoEntity other = (DouYinTopManInfoEntity) o;
		// Lets a subclass of the record refuse equality with a plain DouYinTopManInfoEntity from
		// either side.
		if (!other.canEqual((Object) this)) return false;
		Object this$_id = this.get_id();
		Object other$_id = other.get_id();
		if (this$_id == null ? other$_id != null : !this$_id.equals(other$_id)) return false;
		Object this$authorBase = this.getAuthorBase();
		Object other$authorBase = other.getAuthorBase();
		if (this$authorBase == null ? other$authorBase != null : !this$authorBase.equals(other$authorBase))
			return false;
		Object this$authorConf = this.getAuthorConf();
		Object other$authorConf = other.getAuthorConf();
		if (this$authorConf == null ? other$authorConf != null : !this$authorConf.equals(other$authorConf))
			return false;
		Object this$authorContact = this.getAuthorContact();
		Object other$authorContact = other.getAuthorContact();
		if (this$authorContact == null ? other$authorContact != null
		        : !this$authorContact.equals(other$authorContact)) return false;
		Object this$authorLive = this.getAuthorLive();
        Object other$authorLive = other.getAuthorLive();
        if (this$authorLive == null ? other$authorLive != null : !this$authorLive.equals(other$authorLive)) return false;
		Object this$authorSale = this.getAuthorSale();
		Object other$authorSale = other.getAuthorSale();
		if (this$authorSale == null ? other$authorSale != null : !this$authorSale.equals(other$authorSale))
			return false;
		Object this$authorScore = this.getAuthorScore();
		Object other$authorScore = other.getAuthorScore();
		if (this$authorScore == null ? other$authorScore != null : !this$authorScore.equals(other$authorScore))
			return false;
		Object this$authorTag = this.getAuthorTag();
		Object other$authorTag = other.getAuthorTag();
		if (this$authorTag == null ? other$authorTag != null : !this$authorTag.equals(other$authorTag)) return false;
		Object this$authorVideo = this.getAuthorVideo();
        Object other$authorVideo = other.getAuthorVideo();
        if (this$authorVideo == null ? other$authorVideo != null : !this$authorVideo.equals(other$authorVideo)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DouYinTopManInfoEntity;
	}

	/**
	 * Nine-field fold over _id and the eight parts. With all null the steps run 102, 6061, 357642,
	 * 21100921, 1244954382, and from the sixth multiplication the int overflows and wraps. Each
	 * non-null part adds its own nested hash, so the work grows with the lists inside AuthorTag.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $_id = this.get_id();
		result = result * PRIME + ($_id == null ? 43 : $_id.hashCode());
		Object $authorBase = this.getAuthorBase();
		result = result * PRIME + ($authorBase == null ? 43 : $authorBase.hashCode());
		Object $authorConf = this.getAuthorConf();
		result = result * PRIME + ($authorConf == null ? 43 : $authorConf.hashCode());
		Object $authorContact = this.getAuthorContact();
		result = result * PRIME + ($authorContact == null ? 43 : $authorContact.hashCode());
		Object $authorLive = this.getAuthorLive();
        result = result * PRIME + ($authorLive == null ? 43 : $authorLive.hashCode());
		Object $authorSale = this.getAuthorSale();
		result = result * PRIME + ($authorSale == null ? 43 : $authorSale.hashCode());
		Object $authorScore = this.getAuthorScore();
		result = result * PRIME + ($authorScore == null ? 43 : $authorScore.hashCode());
		Object $authorTag = this.getAuthorTag();
		result = result * PRIME + ($authorTag == null ? 43 : $authorTag.hashCode());
		Object $authorVideo = this.getAuthorVideo();
		result = result * PRIME + ($authorVideo == null ? 43 : $authorVideo.hashCode());
		return result;
	}

	/**
	 * Builds one long string by nesting every part's toString, lists included; a null part prints
	 * as null.
	 */
	public String toString() {
		return "DouYinTopManInfoEntity(_id=" + this.get_id() + ", authorBase=" + this.getAuthorBase()
		        + ", authorConf=" + this.getAuthorConf() + ", authorContact=" + this.getAuthorContact() + ", authorLive=" + this.getAuthorLive()
		        + ", authorSale=" + this.getAuthorSale() + ", authorScore=" + this.getAuthorScore() + ", authorTag="
		        + this.getAuthorTag() + ", authorVideo=" + this.getAuthorVideo() + ")";
	}
	
	/**
     * 短视频信息: 播放中位数、GPM、销售额
     */
	public static class AuthorVideo  implements Serializable {

        /**
         * AuthorVideo is declared after the outer methods, which makes no difference to a static
         * nested class; it has its own serial number like the other parts.
         */
        private static final long serialVersionUID = 121233474582152L;
        
        /**
         * Same GPM_high, GPM_low and GPM_status keys as AuthorLive, but read from under
         * author_video, so the two sets of GPM values are held apart.
         */
        @JsonProperty("GPM_high")
        private BigDecimal gpmHigh;

        @JsonProperty("GPM_low")
        private BigDecimal gpmLow;

        @JsonProperty("GPM_status")
        private BigDecimal gpmStatus;

        /**
         * The video sale keys carry a video_ prefix, unlike AuthorLive's plain sale_high and
         * sale_low.
         */
        @JsonProperty("video_sale_high")
        private BigDecimal videoSaleHigh;

        @JsonProperty("video_sale_low")
        private BigDecimal videoSaleLow;

        @JsonProperty("video_sale_status")
        private BigDecimal videoSaleStatus;

        /**
         * A single figure with no high or low partner; it stays null when play_median is missing.
         */
        @JsonProperty("play_median")
        private BigDecimal playMedian;

        
        public BigDecimal getGpmHigh() {
            return this.gpmHigh;
        }

        public BigDecimal getGpmLow() {
            return this.gpmLow;
        }

        public BigDecimal getGpmStatus() {
            return this.gpmStatus;
        }

        public BigDecimal getVideoSaleHigh() {
            return this.videoSaleHigh;
        }

        public BigDecimal getVideoSaleLow() {
            return this.videoSaleLow;
        }

        public BigDecimal getVideoSaleStatus() {
            return this.videoSaleStatus;
        }

        public BigDecimal getPlayMedian() {
            return this.playMedian;
        }

        /**
         * Setter keys match the field keys, including the upper-case GPM_ spelling, which must
         * match exactly.
         */
        @JsonProperty("GPM_high")
        public void setGpmHigh(final BigDecimal gpmHigh) {
            this.gpmHigh = gpmHigh;
        }

        @JsonProperty("GPM_low")
        public void setGpmLow(final BigDecimal gpmLow) {
            this.gpmLow = gpmLow;
        }

        @JsonProperty("GPM_status")
        public void setGpmStatus(final BigDecimal gpmStatus) {
            this.gpmStatus = gpmStatus;
        }

        @JsonProperty("video_sale_high")
        public void setVideoSaleHigh(final BigDecimal videoSaleHigh) {
            this.videoSaleHigh = videoSaleHigh;
        }

        @JsonProperty("video_sale_low")
        public void setVideoSaleLow(final BigDecimal videoSaleLow) {
            this.videoSaleLow = videoSaleLow;
        }

        @JsonProperty("video_sale_status")
        public void setVideoSaleStatus(final BigDecimal videoSaleStatus) {
            this.videoSaleStatus = videoSaleStatus;
        }

        @JsonProperty("play_median")
        public void setPlayMedian(final BigDecimal playMedian) {
            this.playMedian = playMedian;
        }
        
        /**
         * Seven null-safe checks in declaration order, ending with playMedian; as with AuthorLive,
         * every field is BigDecimal and equality is scale-sensitive.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DouYinTopManInfoEntity.AuthorVideo)) return false;
            final DouYinTopManInfoEntity.AuthorVideo other = (DouYinTopManInfoEntity.AuthorVideo) o;
            if (!other.canEqual((Object) this)) return false;
            Object this$gpmHigh = this.getGpmHigh();
            Object other$gpmHigh = other.getGpmHigh();
            if (this$gpmHigh == null ? other$gpmHigh != null : !this$gpmHigh.equals(other$gpmHigh)) return false;
            Object this$gpmLow = this.getGpmLow();
            Object other$gpmLow = other.getGpmLow();
            if (this$gpmLow == null ? other$gpmLow != null : !this$gpmLow.equals(other$gpmLow)) return false;
            
            Object this$gpmStatus = this.getGpmStatus();
            Object other$gpmStatus = other.getGpmStatus();
            if (this$gpmStatus == null ? other$gpmStatus != null : !this$gpmStatus.equals(other$gpmStatus))
                return false;
            Object this$videoSaleHigh = this.getVideoSaleHigh();
            Object other$videoSaleHigh = other.getVideoSaleHigh();
            if (this$videoSaleHigh == null ? other$videoSaleHigh != null : !this$videoSaleHigh.equals(other$videoSaleHigh)) return false;
            Object this$videoSaleLow = this.getVideoSaleLow();
            Object other$videoSaleLow = other.getVideoSaleLow();
            if (this$videoSaleLow == null ? other$videoSaleLow != null : !this$videoSaleLow.equals(other$videoSaleLow)) return false;
            Object this$videoSaleStatus = this.getVideoSaleStatus();
            Object other$videoSaleStatus = other.getVideoSaleStatus();
            if (this$videoSaleStatus == null ? other$videoSaleStatus != null : !this$videoSaleStatus.equals(other$videoSaleStatus))
                return false;
            Object this$playMedian = this.getPlayMedian();
            Object other$playMedian = other.getPlayMedian();
            if (this$playMedian == null ? other$playMedian != null : !this$playMedian.equals(other$playMedian)) return false;
            return true;
        }
        
        protected boolean canEqual(final Object other) {
            return other instanceof DouYinTopManInfoEntity.AuthorVideo;
        }

        /**
         * Same seven-step fold as AuthorLive, so an AuthorVideo and an AuthorLive holding equal
         * values in the same positions get the same hash; equals still tells them apart by type.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $gpmHigh = this.getGpmHigh();
            result = result * PRIME + ($gpmHigh == null ? 43 : $gpmHigh.hashCode());
            Object $gpmLow = this.getGpmLow();
            result = result * PRIME + ($gpmLow == null ? 43 : $gpmLow.hashCode());
            Object $gpmStatus = this.getGpmStatus();
            result = result * PRIME + ($gpmStatus == null ? 43 : $gpmStatus.hashCode());
            Object $videoSaleHigh = this.getVideoSaleHigh();
            result = result * PRIME + ($videoSaleHigh == null ? 43 : $videoSaleHigh.hashCode());
            Object $videoSaleLow = this.getVideoSaleLow();
            result = result * PRIME + ($videoSaleLow == null ? 43 : $videoSaleLow.hashCode());
            Object $videoSaleStatus = this.getVideoSaleStatus();
            result = result * PRIME + ($videoSaleStatus == null ? 43 : $videoSaleStatus.hashCode());
            Object $playMedian = this.getPlayMedian();
            result = result * PRIME + ($playMedian == null ? 43 : $playMedian.hashCode());
            return result;
        }

        /**
         * Prints the seven fields in declaration order, playMedian last; nulls print as null.
         */
        public String toString() {
            return "DouYinTopManInfoEntity.AuthorVideo(gpmHigh=" + this.getGpmHigh() + ", gpmLow=" + this.getGpmLow()
                    + ", gpmStatus=" + this.getGpmStatus() + ", videoSaleHigh=" + this.getVideoSaleHigh() + ", videoSaleLow="
                    + this.getVideoSaleLow() + ", videoSaleStatus=" + this.getVideoSaleStatus() + ", playMedian=" + this.getPlayMedian() + ")";
        }
    }
	

}

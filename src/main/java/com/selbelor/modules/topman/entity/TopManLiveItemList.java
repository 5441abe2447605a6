/*
 * Holds one row of the mcn_topMan_live_item_list table: 20 mutable fields describing a live
 * session and its metrics. MyBatis-Plus annotations tie each field to a column, @Excel sets export
 * headers and widths, and Swagger annotations document the API model. Setters return this so
 * several can be chained on one instance. equals, hashCode and toString all read the same 20
 * fields through their getters, in declaration order. None of them calls the BaseEntity versions,
 * so inherited state never affects comparison, hashing or the string form.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 直播列表数据
 */
@TableName("mcn_topMan_live_item_list")
@ApiModel(value="mcn_topMan_live_item_list对象", description="直播列表数据")
public class TopManLiveItemList extends BaseEntity  {

	/**
	 * Fixed at 1 so serialized instances stay readable as long as this value is unchanged;
	 * changing it makes Java serialization reject instances written under the old value with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**subAccount*/
	@Excel(name = "subAccount", width = 15)
    @ApiModelProperty(value = "subAccount", position = 2)
    @TableField("sub_account")
	private String subAccount;
	/**headId*/
    @ApiModelProperty(value = "headId", position = 3)
    @TableField("head_id")
	private String headId;
	/**main表的ID*/
	@Excel(name = "main表的ID", width = 15)
    @ApiModelProperty(value = "main表的ID", position = 4)
    @TableField("main_id")
	private String mainId;
	/**直播ID*/
	@Excel(name = "直播ID", width = 15)
    @ApiModelProperty(value = "直播ID", position = 5)
    @TableField("live_id")
	private String liveId;
	/**直播信息*/
	@Excel(name = "直播信息", width = 15)
    @ApiModelProperty(value = "直播信息", position = 6)
    @TableField("live_info")
	private String liveInfo;
	/**开播时间*/
	@Excel(name = "开播时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开播时间", position = 7)
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("live_time")
	private Date liveTime;
	/**开播时长*/
	@Excel(name = "开播时长", width = 20)
    @ApiModelProperty(value = "开播时长", position = 7)
    @TableField("live_duration")
	private BigDecimal liveDuration;
	/**观看量*/
	@Excel(name = "观看量", width = 15)
    @ApiModelProperty(value = "观看量", position = 8)
    @TableField("watch_quantity")
	private BigDecimal watchQuantity;
	/**平均观看时长*/
	@Excel(name = "平均观看时长", width = 15)
    @ApiModelProperty(value = "平均观看时长", position = 9)
    @TableField("watch_duration_avg")
	private BigDecimal watchDurationAvg;
	/**单场销售额-最低*/
	@Excel(name = "单场销售额-最低", width = 15)
    @ApiModelProperty(value = "单场销售额-最低", position = 10)
    @TableField("sales_amount_low")
	private BigDecimal salesAmountLow;
	/**单场销售额-最高*/
	@Excel(name = "单场销售额-最高", width = 15)
    @ApiModelProperty(value = "单场销售额-最高", position = 10)
    @TableField("sales_amount_high")
	private BigDecimal salesAmountHigh;
	/**直播GPM-最低*/
	@Excel(name = "直播GPM-最低", width = 15)
    @ApiModelProperty(value = "直播GPM-最低", position = 11)
    @TableField("gpm_low")
	private BigDecimal gpmLow;
	/**直播GPM-最高*/
	@Excel(name = "直播GPM-最高", width = 15)
    @ApiModelProperty(value = "直播GPM-最高", position = 11)
    @TableField("gpm_high")
	private BigDecimal gpmHigh;
	/**带货商品数*/
	@Excel(name = "带货商品数", width = 15)
    @ApiModelProperty(value = "带货商品数", position = 12)
    @TableField("goods_quantity")
	private BigDecimal goodsQuantity;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 13)
    @TableField("remark")
	private Object remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 14)
    @TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 15)
    @TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 16)
    @TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 17)
    @TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 18)
    @TableField("fbk5")
	private String fbk5;

	/**
	 * @Title: Getter获取
	 * @Description: subAccount
	 */
	public String getSubAccount() {
		// subAccount is the first field checked in equals and the first folded into hashCode, so a
		// mismatch here ends equals before any other field is read.
		return subAccount;
    }

	/**
	 * @Title: Getter获取
	 * @Description: headId
	 */
	public String getHeadId() {
		// headId is mapped to a column and documented for the API but has no @Excel annotation, so
		// unlike the other fields it is left out of spreadsheet exports.
		return headId;
    }

	/**
	 * @Title: Getter获取
	 * @Description: main表的ID
	 */
	public String getMainId() {
		return mainId;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 直播ID
	 */
	public String getLiveId() {
		return liveId;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 直播信息
	 */
	public String getLiveInfo() {
		return liveInfo;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 开播时间
	 */
	public Date getLiveTime() {
		// Returns the stored Date itself, not a copy; because Date is mutable, a caller calling
		// setTime on the result changes this entity and therefore its equals and hashCode results.
		return liveTime;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 开播时长
	 */
	public BigDecimal getLiveDuration() {
		// Like every BigDecimal field here, the value keeps the scale it was given; equals and
		// hashCode depend on that scale, not just on the numeric value.
		return liveDuration;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 观看量
	 */
	public BigDecimal getWatchQuantity() {
		return watchQuantity;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 平均观看时长
	 */
	public BigDecimal getWatchDurationAvg() {
		return watchDurationAvg;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 单场销售额-最低
	 */
	public BigDecimal getSalesAmountLow() {
		// The low and high sales figures are stored independently; no setter checks that low is at
		// most high, and either may be null.
		return salesAmountLow;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 单场销售额-最高
	 */
	public BigDecimal getSalesAmountHigh() {
		return salesAmountHigh;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 直播GPM-最低
	 */
	public BigDecimal getGpmLow() {
		return gpmLow;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 直播GPM-最高
	 */
	public BigDecimal getGpmHigh() {
		return gpmHigh;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 带货商品数
	 */
	public BigDecimal getGoodsQuantity() {
		return goodsQuantity;
    }

	/**
	 * @Title: Getter获取
	 * @Description: 备注
	 */
	public Object getRemark() {
		// remark is typed Object, so equals and hashCode rely on whatever equals and hashCode the
		// stored object's own class provides.
		return remark;
    }

	/**
	 * @Title: Getter获取
	 * @Description: fbk1
	 */
	public String getFbk1() {
		return fbk1;
    }

	/**
	 * @Title: Getter获取
	 * @Description: fbk2
	 */
	public String getFbk2() {
		return fbk2;
    }

	/**
	 * @Title: Getter获取
	 * @Description: fbk3
	 */
	public String getFbk3() {
		return fbk3;
    }

	/**
	 * @Title: Getter获取
	 * @Description: fbk4
	 */
	public String getFbk4() {
		return fbk4;
    }

	/**
	 * @Title: Getter获取
	 * @Description: fbk5
	 */
	public String getFbk5() {
		return fbk5;
    }

	/**
	 * @Title: Setter设置
	 * @Description: subAccount
	 */
	public TopManLiveItemList setSubAccount(String subAccount) {
		this.subAccount = subAccount;
		// Returning this allows chained calls such as new
		// TopManLiveItemList().setMainId(m).setLiveId(l); every setter in this class follows the
		// same pattern and accepts null.
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: headId
	 */
	public TopManLiveItemList setHeadId(String headId) {
		this.headId = headId;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: main表的ID
	 */
	public TopManLiveItemList setMainId(String mainId) {
		this.mainId = mainId;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 直播ID
	 */
	public TopManLiveItemList setLiveId(String liveId) {
		this.liveId = liveId;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 直播信息
	 */
	public TopManLiveItemList setLiveInfo(String liveInfo) {
		this.liveInfo = liveInfo;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 开播时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public TopManLiveItemList setLiveTime(Date liveTime) {
		// The field keeps the caller's Date reference, so later changes the caller makes to that
		// Date also show up in this entity. The pattern above reads and writes JSON as a GMT+8
		// wall-clock time, so a JSON value of 08:00:00 is the instant 00:00:00 UTC on the same
		// day.
		this.liveTime = liveTime;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 开播时长
	 */
	public TopManLiveItemList setLiveDuration(BigDecimal liveDuration) {
		this.liveDuration = liveDuration;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 观看量
	 */
	public TopManLiveItemList setWatchQuantity(BigDecimal watchQuantity) {
		this.watchQuantity = watchQuantity;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 平均观看时长
	 */
	public TopManLiveItemList setWatchDurationAvg(BigDecimal watchDurationAvg) {
		this.watchDurationAvg = watchDurationAvg;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 单场销售额-最低
	 */
	public TopManLiveItemList setSalesAmountLow(BigDecimal salesAmountLow) {
		this.salesAmountLow = salesAmountLow;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 单场销售额-最高
	 */
	public TopManLiveItemList setSalesAmountHigh(BigDecimal salesAmountHigh) {
		this.salesAmountHigh = salesAmountHigh;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 直播GPM-最低
	 */
	public TopManLiveItemList setGpmLow(BigDecimal gpmLow) {
		this.gpmLow = gpmLow;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 直播GPM-最高
	 */
	public TopManLiveItemList setGpmHigh(BigDecimal gpmHigh) {
		this.gpmHigh = gpmHigh;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 带货商品数
	 */
	public TopManLiveItemList setGoodsQuantity(BigDecimal goodsQuantity) {
		// goodsQuantity is a BigDecimal even though it is a count, so a fractional or scaled value
		// such as 3.0 is accepted and stays distinct from 3 in equals.
		this.goodsQuantity = goodsQuantity;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: 备注
	 */
	public TopManLiveItemList setRemark(Object remark) {
		this.remark = remark;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: fbk1
	 */
	public TopManLiveItemList setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: fbk2
	 */
	public TopManLiveItemList setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: fbk3
	 */
	public TopManLiveItemList setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: fbk4
	 */
	public TopManLiveItemList setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
     }

	/**
	 * @Title: Setter设置
	 * @Description: fbk5
	 */
	public TopManLiveItemList setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
     }

	@Override
	public String toString() {
		// Builds the string by plain concatenation, so null fields print as "null". liveTime is
		// printed through Date.toString in the JVM default time zone, not in the GMT+8 JSON
		// pattern.
		return "TopManLiveItemList(subAccount=" + this.getSubAccount() + ", headId=" + this.getHeadId() +
				", mainId=" + this.getMainId() + ", liveId=" + this.getLiveId() + ", liveInfo=" + this.getLiveInfo() +
				", liveTime=" + this.getLiveTime() + ", liveDuration=" + this.getLiveDuration() +
				", watchQuantity=" + this.getWatchQuantity() + ", watchDurationAvg=" + this.getWatchDurationAvg() +
				", salesAmountLow=" + this.getSalesAmountLow() + ", salesAmountHigh=" + this.getSalesAmountHigh() +
				", gpmLow=" + this.getGpmLow() + ", gpmHigh=" + this.getGpmHigh() +
				", goodsQuantity=" + this.getGoodsQuantity() + ", remark=" + this.getRemark() +
				", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() +
				", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		// Identity shortcut: an instance always equals itself, so none of the field comparisons
		// run.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without reaching the
		// casts or field reads below.
		if (!(o instanceof TopManLiveItemList)) return false;
		final TopManLiveItemList other = (TopManLiveItemList) o;
		// Asking the other object whether it accepts this one keeps equals symmetric. If a
		// subclass overrides canEqual to require its own type, a base instance and a subclass
		// instance compare unequal in both directions.
		if (!other.canEqual(this)) {
			return false;
		} else {
			// Each field uses the same null-safe test: both null counts as a match, exactly one
			// null is a mismatch, and otherwise the value's own equals decides; the first mismatch
			// returns false at once.
			Object this$subAccount = this.getSubAccount();
			Object other$subAccount = other.getSubAccount();
			if (this$subAccount == null) {
				if (other$subAccount != null) {
					return false;
				}
			} else if (!this$subAccount.equals(other$subAccount)) {
				return false;
			}

			Object this$headId = this.getHeadId();
			Object other$headId = other.getHeadId();
			if (this$headId == null) {
				if (other$headId != null) {
					return false;
				}
			} else if (!this$headId.equals(other$headId)) {
				return false;
			}

			Object this$mainId = this.getMainId();
			Object other$mainId = other.getMainId();
			if (this$mainId == null) {
				if (other$mainId != null) {
					return false;
				}
			} else if (!this$mainId.equals(other$mainId)) {
				return false;
			}

			Object this$liveId = this.getLiveId();
			Object other$liveId = other.getLiveId();
			if (this$liveId == null) {
				if (other$liveId != null) {
					return false;
				}
			} else if (!this$liveId.equals(other$liveId)) {
				return false;
			}

			Object this$liveInfo = this.getLiveInfo();
			Object other$liveInfo = other.getLiveInfo();
			if (this$liveInfo == null) {
				if (other$liveInfo != null) {
					return false;
				}
			} else if (!this$liveInfo.equals(other$liveInfo)) {
				return false;
			}

			// Date.equals compares the millisecond instant, so two Dates built separately for the
			// same moment match here.
			Object this$liveTime = this.getLiveTime();
			Object other$liveTime = other.getLiveTime();
			if (this$liveTime == null) {
				if (other$liveTime != null) {
					return false;
				}
			} else if (!this$liveTime.equals(other$liveTime)) {
				return false;
			}

			// BigDecimal.equals also compares scale, so a liveDuration of 2.5 on one instance and
			// 2.50 on another makes the two entities unequal even though the amounts are
			// numerically the same.
			Object this$liveDuration = this.getLiveDuration();
			Object other$liveDuration = other.getLiveDuration();
			if (this$liveDuration == null) {
				if (other$liveDuration != null) {
					return false;
				}
			} else if (!this$liveDuration.equals(other$liveDuration)) {
				return false;
			}

			Object this$watchQuantity = this.getWatchQuantity();
			Object other$watchQuantity = other.getWatchQuantity();
			if (this$watchQuantity == null) {
				if (other$watchQuantity != null) {
					return false;
				}
			} else if (!this$watchQuantity.equals(other$watchQuantity)) {
				return false;
			}

			Object this$watchDurationAvg = this.getWatchDurationAvg();
			Object other$watchDurationAvg = other.getWatchDurationAvg();
			if (this$watchDurationAvg == null) {
				if (other$watchDurationAvg != null) {
					return false;
				}
			} else if (!this$watchDurationAvg.equals(other$watchDurationAvg)) {
				return false;
			}

			Object this$salesAmountLow = this.getSalesAmountLow();
			Object other$salesAmountLow = other.getSalesAmountLow();
			if (this$salesAmountLow == null) {
				if (other$salesAmountLow != null) {
					return false;
				}
			} else if (!this$salesAmountLow.equals(other$salesAmountLow)) {
				return false;
			}

			Object this$salesAmountHigh = this.getSalesAmountHigh();
			Object other$salesAmountHigh = other.getSalesAmountHigh();
			if (this$salesAmountHigh == null) {
				if (other$salesAmountHigh != null) {
					return false;
				}
			} else if (!this$salesAmountHigh.equals(other$salesAmountHigh)) {
				return false;
			}

			Object this$gpmLow = this.getGpmLow();
			Object other$gpmLow = other.getGpmLow();
			if (this$gpmLow == null) {
				if (other$gpmLow != null) {
					return false;
				}
			} else if (!this$gpmLow.equals(other$gpmLow)) {
				return false;
			}

			Object this$gpmHigh = this.getGpmHigh();
			Object other$gpmHigh = other.getGpmHigh();
			if (this$gpmHigh == null) {
				if (other$gpmHigh != null) {
					return false;
				}
			} else if (!this$gpmHigh.equals(other$gpmHigh)) {
				return false;
			}

			Object this$goodsQuantity = this.getGoodsQuantity();
			Object other$goodsQuantity = other.getGoodsQuantity();
			if (this$goodsQuantity == null) {
				if (other$goodsQuantity != null) {
					return false;
				}
			} else if (!this$goodsQuantity.equals(other$goodsQuantity)) {
				return false;
			}

			// Decided by the runtime class of remark; two different object types holding the same
			// content match only if that class's equals says so.
			Object this$remark = this.getRemark();
			Object other$remark = other.getRemark();
			if (this$remark == null) {
				if (other$remark != null) {
					return false;
				}
			} else if (!this$remark.equals(other$remark)) {
				return false;
			}

			Object this$fbk1 = this.getFbk1();
			Object other$fbk1 = other.getFbk1();
			if (this$fbk1 == null) {
				if (other$fbk1 != null) {
					return false;
				}
			} else if (!this$fbk1.equals(other$fbk1)) {
				return false;
			}

			Object this$fbk2 = this.getFbk2();
			Object other$fbk2 = other.getFbk2();
			if (this$fbk2 == null) {
				if (other$fbk2 != null) {
					return false;
				}
			} else if (!this$fbk2.equals(other$fbk2)) {
				return false;
			}

			Object this$fbk3 = this.getFbk3();
			Object other$fbk3 = other.getFbk3();
			if (this$fbk3 == null) {
				if (other$fbk3 != null) {
					return false;
				}
			} else if (!this$fbk3.equals(other$fbk3)) {
				return false;
			}

			Object this$fbk4 = this.getFbk4();
			Object other$fbk4 = other.getFbk4();
			if (this$fbk4 == null) {
				if (other$fbk4 != null) {
					return false;
				}
			} else if (!this$fbk4.equals(other$fbk4)) {
				return false;
			}

			Object this$fbk5 = this.getFbk5();
			Object other$fbk5 = other.getFbk5();
			if (this$fbk5 == null) {
				if (other$fbk5 != null) {
					return false;
				}
			} else if (!this$fbk5.equals(other$fbk5)) {
				return false;
			}

			// Reached only when all 20 declared fields matched; whatever BaseEntity holds is not
			// consulted, so two rows that differ only in inherited fields are treated as equal.
			return true;
		}
	}

	/**
	 * Overridable hook used by equals above. A subclass that adds fields to its comparison can
	 * override it to accept only its own type, so that its instances never equal plain instances
	 * of this class.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof TopManLiveItemList;
	}

	@Override
	public int hashCode() {
		// The hash starts at 1, and for each field in declaration order it is multiplied by 59 and
		// then increased by the field's hash, or by 43 when the field is null. For two null
		// leading fields that gives 1*59+43=102, then 102*59+43=6061.
		int PRIME = 59;
		int result = 1;
		Object $subAccount = this.getSubAccount();
		// int arithmetic wraps silently on overflow, which is expected across 20 steps; the result
		// depends on field order, so moving a value from one field to another usually changes the
		// hash.
		result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
		Object $headId = this.getHeadId();
		result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
		Object $mainId = this.getMainId();
		result = result * 59 + ($mainId == null ? 43 : $mainId.hashCode());
		Object $liveId = this.getLiveId();
		result = result * 59 + ($liveId == null ? 43 : $liveId.hashCode());
		Object $liveInfo = this.getLiveInfo();
		result = result * 59 + ($liveInfo == null ? 43 : $liveInfo.hashCode());
		Object $liveTime = this.getLiveTime();
		result = result * 59 + ($liveTime == null ? 43 : $liveTime.hashCode());
		Object $liveDuration = this.getLiveDuration();
		// BigDecimal.hashCode reflects scale just as its equals does, so 2.5 and 2.50 usually hash
		// differently, which keeps hashCode consistent with equals.
		result = result * 59 + ($liveDuration == null ? 43 : $liveDuration.hashCode());
		Object $watchQuantity = this.getWatchQuantity();
		result = result * 59 + ($watchQuantity == null ? 43 : $watchQuantity.hashCode());
		Object $watchDurationAvg = this.getWatchDurationAvg();
		result = result * 59 + ($watchDurationAvg == null ? 43 : $watchDurationAvg.hashCode());
		Object $salesAmountLow = this.getSalesAmountLow();
		result = result * 59 + ($salesAmountLow == null ? 43 : $salesAmountLow.hashCode());
		Object $salesAmountHigh = this.getSalesAmountHigh();
		result = result * 59 + ($salesAmountHigh == null ? 43 : $salesAmountHigh.hashCode());
		Object $gpmLow = this.getGpmLow();
		result = result * 59 + ($gpmLow == null ? 43 : $gpmLow.hashCode());
		Object $gpmHigh = this.getGpmHigh();
		result = result * 59 + ($gpmHigh == null ? 43 : $gpmHigh.hashCode());
		Object $goodsQuantity = this.getGoodsQuantity();
		result = result * 59 + ($goodsQuantity == null ? 43 : $goodsQuantity.hashCode());
		Object $remark = this.getRemark();
		result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
		Object $fbk1 = this.getFbk1();
		result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
		Object $fbk2 = this.getFbk2();
		result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
		Object $fbk3 = this.getFbk3();
		result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
		Object $fbk4 = this.getFbk4();
		result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
		Object $fbk5 = this.getFbk5();
		result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
		// Objects equal under equals always produce this same value, because both methods read
		// exactly the same fields with matching null handling. Mutating any field while the entity
		// sits in a HashSet or is a HashMap key changes this value, and a lookup that uses the new
		// hash may then fail to find it.
		return result;
	}
}

/*
 * Holds one row of the works-monitor table for MyBatis-Plus. The class is bound to its table by
 * @TableName, and each persisted field is bound to a column by @TableField. Callers fill it
 * through setters that return the same instance, so calls can be chained, and read it back through
 * plain getters. Two string fields carry project @Dict codes, and one field has an explicit JSON
 * name on both the field and its setter. Value equality, hashing and the string form cover every
 * field declared here but none inherited from BaseEntity.
 */
package com.selbelor.modules.monitor.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * The table name is fixed here, so renaming the class does not move the data. The ApiModel text
 * only describes the model for Swagger documentation and has no effect on persistence.
 */
@TableName("mcn_works_monitor_head")
@ApiModel(
        value = "mcn_works_monitor对象",
        description = "作品监控信息"
)
public class WorksMonitorEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable by
     * this class.
     */
    private static final long serialVersionUID = 1L;
    @TableField("aweme_id")
    private String awemeId;
    @TableField("work_url")
    private String workUrl;
    @TableField("account")
    private String account;
    @TableField("logo")
    private String logo;
    /**
     * The counter fields are boxed Integer, so a column with no value reads back as null rather
     * than zero. Code doing arithmetic on them must check for null before unboxing, or it throws
     * NullPointerException.
     */
    @TableField("work_times")
    private Integer workTimes;
    @TableField("residue_times")
    private Integer residueTimes;
    @TableField("total_times")
    private Integer totalTimes;
    /**
     * Stored as an Integer rather than a Date, so it is compared and hashed as a plain number; any
     * conversion to a point in time is left to the callers.
     */
    @TableField("release_time")
    private Integer releaseTime;
    @TableField("title")
    private String title;
    @TableField("nike_name")
    private String nikeName;
    @TableField("topman_url")
    private String topmanUrl;
    @TableField("platform")
    private String platform;
    @TableField("business_id")
    private String businessId;
    @TableField("likes")
    private Integer likes;
    @TableField("comments")
    private Integer comments;
    @TableField("shares")
    private Integer shares;
    @TableField("collects")
    private Integer collects;
    @TableField("downloads")
    private Integer downloads;
    /**
     * The JSON name repeats the field name, and the same annotation sits on the setter. Serialized
     * output and deserialized input therefore both use "duration", even if the Java field is later
     * renamed.
     */
    @JsonProperty("duration")
    @TableField("duration")
    private Integer duration;
    /**
     * The two Date fields are independent: nothing in this class checks their order, or that
     * either one is set.
     */
    @TableField("monitor_start_date")
    private Date monitorStartDate;
    @TableField("monitor_end_date")
    private Date monitorEndDate;
    @TableField("times")
    private Integer times;
    @TableField("monitor_rate")
    private Integer monitorRate;
    @TableField("monitor_other")
    @Dict(
            dicCode = "montiorOther"
    )
    private String monitorOther;
    /**
     * Same pattern as the field above, with its own dictionary code. The stored value is still a
     * plain string, so nothing in this class limits it to that dictionary's entries.
     */
    @TableField("status")
    @Dict(
            dicCode = "worksMontiorStatus"
    )
    private String status;
    /**
     * Integer counter like the others. It takes part in equals and hashCode, so updating it
     * changes the object's hash.
     */
    @TableField("depletion_times")
    private Integer depletionTimes;
    private String env;

    /**
     * Getters return the stored value unchanged, including null, with no defaulting.
     */
    public String getAwemeId() {
        return this.awemeId;
    }

    public String getWorkUrl() {
        return this.workUrl;
    }

    public String getAccount() {
        return this.account;
    }

    public String getLogo() {
        return this.logo;
    }

    public Integer getWorkTimes() {
        return this.workTimes;
    }

    public Integer getResidueTimes() {
        return this.residueTimes;
    }

    public Integer getTotalTimes() {
        return this.totalTimes;
    }

    public Integer getReleaseTime() {
        return this.releaseTime;
    }

    public String getTitle() {
        return this.title;
    }

    public String getNikeName() {
        return this.nikeName;
    }

    public String getTopmanUrl() {
        return this.topmanUrl;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public Integer getLikes() {
        return this.likes;
    }

    public Integer getComments() {
        return this.comments;
    }

    public Integer getShares() {
        return this.shares;
    }

    public Integer getCollects() {
        return this.collects;
    }

    public Integer getDownloads() {
        return this.downloads;
    }

    public Integer getDuration() {
        return this.duration;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * entity, its equality and its hash.
     */
    public Date getMonitorStartDate() {
        return this.monitorStartDate;
    }

    public Date getMonitorEndDate() {
        return this.monitorEndDate;
    }

    public Integer getTimes() {
        return this.times;
    }

    public Integer getMonitorRate() {
        return this.monitorRate;
    }

    public String getMonitorOther() {
        return this.monitorOther;
    }

    public String getStatus() {
        return this.status;
    }

    public Integer getDepletionTimes() {
        return this.depletionTimes;
    }

    public String getEnv() {
        return this.env;
    }

    /**
     * Each setter assigns the value as given, with no validation or null check, and returns this
     * so calls chain. For example, new WorksMonitorEntity().setAwemeId(id).setStatus(s) yields one
     * instance with both fields set.
     */
    public WorksMonitorEntity setAwemeId(final String awemeId) {
        this.awemeId = awemeId;
        return this;
    }

    public WorksMonitorEntity setWorkUrl(final String workUrl) {
        this.workUrl = workUrl;
        return this;
    }

    public WorksMonitorEntity setAccount(final String account) {
        this.account = account;
        return this;
    }

    public WorksMonitorEntity setLogo(final String logo) {
        this.logo = logo;
        return this;
    }

    public WorksMonitorEntity setWorkTimes(final Integer workTimes) {
        this.workTimes = workTimes;
        return this;
    }

    public WorksMonitorEntity setResidueTimes(final Integer residueTimes) {
        this.residueTimes = residueTimes;
        return this;
    }

    public WorksMonitorEntity setTotalTimes(final Integer totalTimes) {
        this.totalTimes = totalTimes;
        return this;
    }

    public WorksMonitorEntity setReleaseTime(final Integer releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public WorksMonitorEntity setTitle(final String title) {
        this.title = title;
        return this;
    }

    public WorksMonitorEntity setNikeName(final String nikeName) {
        this.nikeName = nikeName;
        return this;
    }

    public WorksMonitorEntity setTopmanUrl(final String topmanUrl) {
        this.topmanUrl = topmanUrl;
        return this;
    }

    public WorksMonitorEntity setPlatform(final String platform) {
        this.platform = platform;
        return this;
    }

    public WorksMonitorEntity setBusinessId(final String businessId) {
        this.businessId = businessId;
        return this;
    }

    public WorksMonitorEntity setLikes(final Integer likes) {
        this.likes = likes;
        return this;
    }

    public WorksMonitorEntity setComments(final Integer comments) {
        this.comments = comments;
        return this;
    }

    public WorksMonitorEntity setShares(final Integer shares) {
        this.shares = shares;
        return this;
    }

    public WorksMonitorEntity setCollects(final Integer collects) {
        this.collects = collects;
        return this;
    }

    public WorksMonitorEntity setDownloads(final Integer downloads) {
        this.downloads = downloads;
        return this;
    }

    /**
     * The annotation on the setter mirrors the one on the field, keeping the JSON name used when
     * reading input the same as the one used when writing output.
     */
    @JsonProperty("duration")
    public WorksMonitorEntity setDuration(final Integer duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Keeps the caller's Date reference directly, so later changes the caller makes to that Date
     * show up in this entity.
     */
    public WorksMonitorEntity setMonitorStartDate(final Date monitorStartDate) {
        this.monitorStartDate = monitorStartDate;
        return this;
    }

    public WorksMonitorEntity setMonitorEndDate(final Date monitorEndDate) {
        this.monitorEndDate = monitorEndDate;
        return this;
    }

    public WorksMonitorEntity setTimes(final Integer times) {
        this.times = times;
        return this;
    }

    public WorksMonitorEntity setMonitorRate(final Integer monitorRate) {
        this.monitorRate = monitorRate;
        return this;
    }

    public WorksMonitorEntity setMonitorOther(final String monitorOther) {
        this.monitorOther = monitorOther;
        return this;
    }

    public WorksMonitorEntity setStatus(final String status) {
        this.status = status;
        return this;
    }

    public WorksMonitorEntity setDepletionTimes(final Integer depletionTimes) {
        this.depletionTimes = depletionTimes;
        return this;
    }

    public WorksMonitorEntity setEnv(final String env) {
        this.env = env;
        return this;
    }

    /**
     * Builds the text by reading each field through its getter in declaration order. Null fields
     * appear as the word null, and inherited BaseEntity fields are not included.
     */
    @Override
    public String toString() {
        return "WorksMonitorEntity(awemeId=" + this.getAwemeId() + ", workUrl=" + this.getWorkUrl() + ", account=" + this.getAccount() + ", logo=" + this.getLogo() + ", workTimes=" + this.getWorkTimes() + ", residueTimes=" + this.getResidueTimes() + ", totalTimes=" + this.getTotalTimes() + ", releaseTime=" + this.getReleaseTime() + ", title=" + this.getTitle() + ", nikeName=" + this.getNikeName() + ", topmanUrl=" + this.getTopmanUrl() + ", platform=" + this.getPlatform() + ", businessId=" + this.getBusinessId() + ", likes=" + this.getLikes() + ", comments=" + this.getComments() + ", shares=" + this.getShares() + ", collects=" + this.getCollects() + ", downloads=" + this.getDownloads() + ", duration=" + this.getDuration() + ", monitorStartDate=" + this.getMonitorStartDate() + ", monitorEndDate=" + this.getMonitorEndDate() + ", times=" + this.getTimes() + ", monitorRate=" + this.getMonitorRate() + ", monitorOther=" + this.getMonitorOther() + ", status=" + this.getStatus() + ", depletionTimes=" + this.getDepletionTimes() + ", env=" + this.getEnv() + ")";
    }

    /**
     * Equality depends only on the fields declared in this class, compared one by one. Fields
     * inherited from BaseEntity are not consulted, so two objects with identical values here are
     * equal whatever their inherited state holds.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself without comparing any fields.
        if (o == this) {
            return true;
        }
        // Rejects null and any object that is neither this type nor a subclass, since instanceof
        // is false for null.
        if (!(o instanceof WorksMonitorEntity)) {
            return false;
        }
        WorksMonitorEntity other = (WorksMonitorEntity) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality.
        // That keeps a.equals(b) and b.equals(a) giving the same answer.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field is compared null-safely: both null counts as equal, exactly one null as
        // different, and otherwise the value's own equals decides. The first difference returns
        // false at once, and the numeric fields are checked before the string and date fields.
        Object this$workTimes = this.getWorkTimes();
        Object other$workTimes = other.getWorkTimes();
        if (this$workTimes == null ? other$workTimes != null : !this$workTimes.equals(other$workTimes)) {
            return false;
        }
        Object this$residueTimes = this.getResidueTimes();
        Object other$residueTimes = other.getResidueTimes();
        if (this$residueTimes == null ? other$residueTimes != null : !this$residueTimes.equals(other$residueTimes)) {
            return false;
        }
        Object this$totalTimes = this.getTotalTimes();
        Object other$totalTimes = other.getTotalTimes();
        if (this$totalTimes == null ? other$totalTimes != null : !this$totalTimes.equals(other$totalTimes)) {
            return false;
        }
        Object this$releaseTime = this.getReleaseTime();
        Object other$releaseTime = other.getReleaseTime();
        if (this$releaseTime == null ? other$releaseTime != null : !this$releaseTime.equals(other$releaseTime)) {
            return false;
        }
        Object this$likes = this.getLikes();
        Object other$likes = other.getLikes();
        if (this$likes == null ? other$likes != null : !this$likes.equals(other$likes)) {
            return false;
        }
        Object this$comments = this.getComments();
        Object other$comments = other.getComments();
        if (this$comments == null ? other$comments != null : !this$comments.equals(other$comments)) {
            return false;
        }
        Object this$shares = this.getShares();
        Object other$shares = other.getShares();
        if (this$shares == null ? other$shares != null : !this$shares.equals(other$shares)) {
            return false;
        }
        Object this$collects = this.getCollects();
        Object other$collects = other.getCollects();
        if (this$collects == null ? other$collects != null : !this$collects.equals(other$collects)) {
            return false;
        }
        Object this$downloads = this.getDownloads();
        Object other$downloads = other.getDownloads();
        if (this$downloads == null ? other$downloads != null : !this$downloads.equals(other$downloads)) {
            return false;
        }
        Object this$duration = this.getDuration();
        Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) {
            return false;
        }
        Object this$times = this.getTimes();
        Object other$times = other.getTimes();
        if (this$times == null ? other$times != null : !this$times.equals(other$times)) {
            return false;
        }
        Object this$monitorRate = this.getMonitorRate();
        Object other$monitorRate = other.getMonitorRate();
        if (this$monitorRate == null ? other$monitorRate != null : !this$monitorRate.equals(other$monitorRate)) {
            return false;
        }
        Object this$depletionTimes = this.getDepletionTimes();
        Object other$depletionTimes = other.getDepletionTimes();
        if (this$depletionTimes == null ? other$depletionTimes != null : !this$depletionTimes.equals(other$depletionTimes)) {
            return false;
        }
        // String fields compare by exact content, so values that differ only in letter case or
        // surrounding spaces are not equal.
        Object this$awemeId = this.getAwemeId();
        Object other$awemeId = other.getAwemeId();
        if (this$awemeId == null ? other$awemeId != null : !this$awemeId.equals(other$awemeId)) {
            return false;
        }
        Object this$workUrl = this.getWorkUrl();
        Object other$workUrl = other.getWorkUrl();
        if (this$workUrl == null ? other$workUrl != null : !this$workUrl.equals(other$workUrl)) {
            return false;
        }
        Object this$account = this.getAccount();
        Object other$account = other.getAccount();
        if (this$account == null ? other$account != null : !this$account.equals(other$account)) {
            return false;
        }
        Object this$logo = this.getLogo();
        Object other$logo = other.getLogo();
        if (this$logo == null ? other$logo != null : !this$logo.equals(other$logo)) {
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        Object this$nikeName = this.getNikeName();
        Object other$nikeName = other.getNikeName();
        if (this$nikeName == null ? other$nikeName != null : !this$nikeName.equals(other$nikeName)) {
            return false;
        }
        Object this$topmanUrl = this.getTopmanUrl();
        Object other$topmanUrl = other.getTopmanUrl();
        if (this$topmanUrl == null ? other$topmanUrl != null : !this$topmanUrl.equals(other$topmanUrl)) {
            return false;
        }
        Object this$platform = this.getPlatform();
        Object other$platform = other.getPlatform();
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) {
            return false;
        }
        Object this$businessId = this.getBusinessId();
        Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId)) {
            return false;
        }
        // Dates compare by their millisecond time, so two dates that print the same can still
        // differ if their milliseconds do.
        Object this$monitorStartDate = this.getMonitorStartDate();
        Object other$monitorStartDate = other.getMonitorStartDate();
        if (this$monitorStartDate == null ? other$monitorStartDate != null : !this$monitorStartDate.equals(other$monitorStartDate)) {
            return false;
        }
        Object this$monitorEndDate = this.getMonitorEndDate();
        Object other$monitorEndDate = other.getMonitorEndDate();
        if (this$monitorEndDate == null ? other$monitorEndDate != null : !this$monitorEndDate.equals(other$monitorEndDate)) {
            return false;
        }
        Object this$monitorOther = this.getMonitorOther();
        Object other$monitorOther = other.getMonitorOther();
        if (this$monitorOther == null ? other$monitorOther != null : !this$monitorOther.equals(other$monitorOther)) {
            return false;
        }
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        Object this$env = this.getEnv();
        Object other$env = other.getEnv();
        if (this$env == null ? other$env != null : !this$env.equals(other$env)) {
            return false;
        }
        // Reached only when every declared field has matched.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass. A subclass that adds its own
     * fields should override it, so that plain instances are not treated as equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof WorksMonitorEntity;
    }

    /**
     * Hashes the same fields in the same order that equals compares them, so equal objects always
     * get equal hashes. Changing a field after the object has been placed in a hash-based
     * collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
        // field is null. For example, workTimes 5 gives 1*59+5 = 64, and then residueTimes null
        // gives 64*59+43 = 3819. Overflow wraps silently in int arithmetic, which does not matter
        // for a hash.
        Object $workTimes = this.getWorkTimes();
        result = result * 59 + ($workTimes == null ? 43 : $workTimes.hashCode());
        Object $residueTimes = this.getResidueTimes();
        result = result * 59 + ($residueTimes == null ? 43 : $residueTimes.hashCode());
        Object $totalTimes = this.getTotalTimes();
        result = result * 59 + ($totalTimes == null ? 43 : $totalTimes.hashCode());
        Object $releaseTime = this.getReleaseTime();
        result = result * 59 + ($releaseTime == null ? 43 : $releaseTime.hashCode());
        Object $likes = this.getLikes();
        result = result * 59 + ($likes == null ? 43 : $likes.hashCode());
        Object $comments = this.getComments();
        result = result * 59 + ($comments == null ? 43 : $comments.hashCode());
        Object $shares = this.getShares();
        result = result * 59 + ($shares == null ? 43 : $shares.hashCode());
        Object $collects = this.getCollects();
        result = result * 59 + ($collects == null ? 43 : $collects.hashCode());
        Object $downloads = this.getDownloads();
        result = result * 59 + ($downloads == null ? 43 : $downloads.hashCode());
        Object $duration = this.getDuration();
        result = result * 59 + ($duration == null ? 43 : $duration.hashCode());
        Object $times = this.getTimes();
        result = result * 59 + ($times == null ? 43 : $times.hashCode());
        Object $monitorRate = this.getMonitorRate();
        result = result * 59 + ($monitorRate == null ? 43 : $monitorRate.hashCode());
        Object $depletionTimes = this.getDepletionTimes();
        result = result * 59 + ($depletionTimes == null ? 43 : $depletionTimes.hashCode());
        Object $awemeId = this.getAwemeId();
        result = result * 59 + ($awemeId == null ? 43 : $awemeId.hashCode());
        Object $workUrl = this.getWorkUrl();
        result = result * 59 + ($workUrl == null ? 43 : $workUrl.hashCode());
        Object $account = this.getAccount();
        result = result * 59 + ($account == null ? 43 : $account.hashCode());
        Object $logo = this.getLogo();
        result = result * 59 + ($logo == null ? 43 : $logo.hashCode());
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $nikeName = this.getNikeName();
        result = result * 59 + ($nikeName == null ? 43 : $nikeName.hashCode());
        Object $topmanUrl = this.getTopmanUrl();
        result = result * 59 + ($topmanUrl == null ? 43 : $topmanUrl.hashCode());
        Object $platform = this.getPlatform();
        result = result * 59 + ($platform == null ? 43 : $platform.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * 59 + ($businessId == null ? 43 : $businessId.hashCode());
        Object $monitorStartDate = this.getMonitorStartDate();
        result = result * 59 + ($monitorStartDate == null ? 43 : $monitorStartDate.hashCode());
        Object $monitorEndDate = this.getMonitorEndDate();
        result = result * 59 + ($monitorEndDate == null ? 43 : $monitorEndDate.hashCode());
        Object $monitorOther = this.getMonitorOther();
        result = result * 59 + ($monitorOther == null ? 43 : $monitorOther.hashCode());
        Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        // env is mixed in last, matching its final place in equals.
        Object $env = this.getEnv();
        result = result * 59 + ($env == null ? 43 : $env.hashCode());
        return result;
    }
}

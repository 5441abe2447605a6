/*
 * Carries a filter request: a platform type, a task type, an ids array and a ScreenItem.
 * ScreenItem groups eight category lists, and each list holds ScreenItemField tags made of a
 * value, a title and a tag ID. The three classes are plain mutable beans meant to be filled from
 * JSON by Jackson. One JSON key is renamed: "Industry" maps to the industry list. Equality nests
 * downward: the outer equals calls ScreenItem.equals, which compares its lists, and those lists
 * compare ScreenItemField.equals element by element. The ids array is compared by content, not by
 * reference.
 */
package com.selbelor.modules.industryinfo.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 达人信息
 */
public class KsTopManInformationDTO implements Serializable {
    /**
     * The explicit ID keeps this class's serialized form stable across recompiles as long as the
     * value is not changed.
     */
    private static final long serialVersionUID = 21589665413145L;

    /**
     * 平台编码
     */
    private String platformType;

    private String taskType;

    private ScreenItem screenItem;

    /**
     * Kept as a raw array reference; equals, hashCode and toString use the Arrays deep helpers so
     * its contents, not its identity, decide the results.
     */
    private String[] ids;

    public String getPlatformType() {
        return platformType;
    }

    public String getTaskType() {
        return taskType;
    }

    public ScreenItem getScreenItem() {
        return screenItem;
    }

    /**
     * Returns the stored array itself, so writing into its elements changes this object's equals
     * and hashCode.
     */
    public String[] getIds() {
        return ids;
    }

    public void setPlatformType(final String platformType) {
        this.platformType = platformType;
    }

    public void setTaskType(final String taskType) {
        this.taskType = taskType;
    }

    public void setScreenItem(final ScreenItem screenItem) {
        this.screenItem = screenItem;
    }

    /**
     * Stores the caller's array without copying; later writes by the caller are visible here.
     */
    public void setIds(final String[] ids) {
        this.ids = ids;
    }

    /**
     * Compares platformType, taskType, screenItem and ids in that order and stops at the first
     * difference. Null fields match only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KsTopManInformationDTO)) return false;
        final KsTopManInformationDTO other = (KsTopManInformationDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$platformType = this.getPlatformType();
        final Object other$platformType = other.getPlatformType();
        if (this$platformType == null ? other$platformType != null : !this$platformType.equals(other$platformType))
            return false;
        final Object this$taskType = this.getTaskType();
        final Object other$taskType = other.getTaskType();
        if (this$taskType == null ? other$taskType != null : !this$taskType.equals(other$taskType)) return false;
        final Object this$screenItem = this.getScreenItem();
        final Object other$screenItem = other.getScreenItem();
        // Delegates to ScreenItem.equals, which in turn compares all eight tag lists, so two
        // requests match only when every tag in every category matches in order.
        if (this$screenItem == null ? other$screenItem != null : !this$screenItem.equals(other$screenItem))
            return false;
        // Content comparison: two separate arrays {"a","b"} are equal, {"b","a"} is not, and two
        // null arrays are equal. Using the array's own equals would compare references and make
        // two identical requests unequal.
        if (!Arrays.deepEquals(this.getIds(), other.getIds())) return false;
        return true;
    }

    /**
     * Lets a subclass reject equality with this type, so equality stays symmetric across the
     * hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KsTopManInformationDTO;
    }

    /**
     * Uses the same four fields as equals, with multiplier 59 and 43 standing in for a null object
     * field.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $platformType = this.getPlatformType();
        result = result * PRIME + ($platformType == null ? 43 : $platformType.hashCode());
        final Object $taskType = this.getTaskType();
        result = result * PRIME + ($taskType == null ? 43 : $taskType.hashCode());
        final Object $screenItem = this.getScreenItem();
        result = result * PRIME + ($screenItem == null ? 43 : $screenItem.hashCode());
        // Arrays.deepHashCode hashes elements in order and returns 0 for a null array. A null ids
        // therefore adds 0 rather than the 43 used for the other null fields.
        result = result * PRIME + Arrays.deepHashCode(this.getIds());
        return result;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the elements, such as [a, b], or null; plain concatenation
        // would print only the array's type and identity hash.
        return "KsTopManInformationDTO(platformType=" + this.getPlatformType() + ", taskType=" + this.getTaskType() + ", screenItem=" + this.getScreenItem() + ", ids=" + Arrays.deepToString(this.getIds()) + ")";
    }

    /**
     * Groups eight tag categories for screening. Each category is an independent list of
     * ScreenItemField, and any of them may be null or empty, with no rule tying them together.
     */
    public static class ScreenItem {
        /**
         * 内容类型
         */
        private List<ScreenItemField> contentType;

        /**
         * 行业
         */
        @JsonProperty("Industry")
        private List<ScreenItemField> industry;

        /**
         * 内容形式
         */
        private List<ScreenItemField> contentForm;

        /**
         * 星图推荐
         */
        private List<ScreenItemField> starRecommendation;

        /**
         * 达人信息
         */
        private List<ScreenItemField> talentInfo;

        /**
         * 达人指数
         */
        private List<ScreenItemField> talentIndex;

        /**
         * 粉丝信息
         */
        private List<ScreenItemField> fanInfo;

        /**
         * 内容表现
         */
        private List<ScreenItemField> contentPerformance;

        public List<ScreenItemField> getContentType() {
            return contentType;
        }

        /**
         * Reads the list bound to the JSON key "Industry" with a capital I, unlike the other
         * lists, which use their field names as keys.
         */
        public List<ScreenItemField> getIndustry() {
            return industry;
        }

        public List<ScreenItemField> getContentForm() {
            return contentForm;
        }

        public List<ScreenItemField> getStarRecommendation() {
            return starRecommendation;
        }

        public List<ScreenItemField> getTalentInfo() {
            return talentInfo;
        }

        public List<ScreenItemField> getTalentIndex() {
            return talentIndex;
        }

        public List<ScreenItemField> getFanInfo() {
            return fanInfo;
        }

        public List<ScreenItemField> getContentPerformance() {
            return contentPerformance;
        }

        public void setContentType(final List<ScreenItemField> contentType) {
            this.contentType = contentType;
        }

        /**
         * Annotated like the field so the capitalised JSON key "Industry" binds to this setter
         * during deserialization. A key spelled "industry" is not this property's name.
         */
        @JsonProperty("Industry")
        public void setIndustry(final List<ScreenItemField> industry) {
            this.industry = industry;
        }

        public void setContentForm(final List<ScreenItemField> contentForm) {
            this.contentForm = contentForm;
        }

        public void setStarRecommendation(final List<ScreenItemField> starRecommendation) {
            this.starRecommendation = starRecommendation;
        }

        public void setTalentInfo(final List<ScreenItemField> talentInfo) {
            this.talentInfo = talentInfo;
        }

        public void setTalentIndex(final List<ScreenItemField> talentIndex) {
            this.talentIndex = talentIndex;
        }

        public void setFanInfo(final List<ScreenItemField> fanInfo) {
            this.fanInfo = fanInfo;
        }

        public void setContentPerformance(final List<ScreenItemField> contentPerformance) {
            this.contentPerformance = contentPerformance;
        }

        /**
         * Compares all eight lists in field order. List.equals checks size and then each
         * ScreenItemField pairwise, so the same tags in a different order are unequal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ScreenItem)) return false;
            final ScreenItem other = (ScreenItem) o;
            // Keeps equality symmetric if a subclass narrows what it accepts as equal.
            if (!other.canEqual((Object) this)) return false;
            final Object this$contentType = this.getContentType();
            final Object other$contentType = other.getContentType();
            if (this$contentType == null ? other$contentType != null : !this$contentType.equals(other$contentType))
                return false;
            final Object this$industry = this.getIndustry();
            final Object other$industry = other.getIndustry();
            if (this$industry == null ? other$industry != null : !this$industry.equals(other$industry)) return false;
            final Object this$contentForm = this.getContentForm();
            final Object other$contentForm = other.getContentForm();
            if (this$contentForm == null ? other$contentForm != null : !this$contentForm.equals(other$contentForm))
                return false;
            final Object this$starRecommendation = this.getStarRecommendation();
            final Object other$starRecommendation = other.getStarRecommendation();
            if (this$starRecommendation == null ? other$starRecommendation != null : !this$starRecommendation.equals(other$starRecommendation))
                return false;
            final Object this$talentInfo = this.getTalentInfo();
            final Object other$talentInfo = other.getTalentInfo();
            if (this$talentInfo == null ? other$talentInfo != null : !this$talentInfo.equals(other$talentInfo))
                return false;
            final Object this$talentIndex = this.getTalentIndex();
            final Object other$talentIndex = other.getTalentIndex();
            if (this$talentIndex == null ? other$talentIndex != null : !this$talentIndex.equals(other$talentIndex))
                return false;
            final Object this$fanInfo = this.getFanInfo();
            final Object other$fanInfo = other.getFanInfo();
            if (this$fanInfo == null ? other$fanInfo != null : !this$fanInfo.equals(other$fanInfo)) return false;
            final Object this$contentPerformance = this.getContentPerformance();
            final Object other$contentPerformance = other.getContentPerformance();
            if (this$contentPerformance == null ? other$contentPerformance != null : !this$contentPerformance.equals(other$contentPerformance))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ScreenItem;
        }

        /**
         * Combines all eight lists the same way equals does. Each list hash already mixes its
         * elements' hashes in order, and here it is folded in with multiplier 59, with 43 for a
         * null list.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $contentType = this.getContentType();
            result = result * PRIME + ($contentType == null ? 43 : $contentType.hashCode());
            final Object $industry = this.getIndustry();
            result = result * PRIME + ($industry == null ? 43 : $industry.hashCode());
            final Object $contentForm = this.getContentForm();
            result = result * PRIME + ($contentForm == null ? 43 : $contentForm.hashCode());
            final Object $starRecommendation = this.getStarRecommendation();
            result = result * PRIME + ($starRecommendation == null ? 43 : $starRecommendation.hashCode());
            final Object $talentInfo = this.getTalentInfo();
            result = result * PRIME + ($talentInfo == null ? 43 : $talentInfo.hashCode());
            final Object $talentIndex = this.getTalentIndex();
            result = result * PRIME + ($talentIndex == null ? 43 : $talentIndex.hashCode());
            final Object $fanInfo = this.getFanInfo();
            result = result * PRIME + ($fanInfo == null ? 43 : $fanInfo.hashCode());
            final Object $contentPerformance = this.getContentPerformance();
            result = result * PRIME + ($contentPerformance == null ? 43 : $contentPerformance.hashCode());
            return result;
        }

        /**
         * Prints each list through List.toString, which calls ScreenItemField.toString for every
         * tag, giving a full nested dump.
         */
        @Override
        public String toString() {
            return "KsTopManInformationDTO.ScreenItem(contentType=" + this.getContentType() + ", industry=" + this.getIndustry() + ", contentForm=" + this.getContentForm() + ", starRecommendation=" + this.getStarRecommendation() + ", talentInfo=" + this.getTalentInfo() + ", talentIndex=" + this.getTalentIndex() + ", fanInfo=" + this.getFanInfo() + ", contentPerformance=" + this.getContentPerformance() + ")";
        }
    }

    /**
     * One screening tag; equality and hashing use all three strings, so two tags with the same
     * value but different titles are distinct.
     */
    public static class ScreenItemField {
        /**
         * 标签值
         */
        private String value;

        /**
         * 标签标题
         */
        private String title;

        /**
         * 标签ID
         */
        private String starTagId;

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }

        public String getStarTagId() {
            return starTagId;
        }

        public void setValue(final String value) {
            this.value = value;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setStarTagId(final String starTagId) {
            this.starTagId = starTagId;
        }

        /**
         * All three strings must match, each null-safe. For example, tags with equal value and
         * starTagId but titles "A" and "B" are unequal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ScreenItemField)) return false;
            final ScreenItemField other = (ScreenItemField) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$value = this.getValue();
            final Object other$value = other.getValue();
            if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            final Object this$starTagId = this.getStarTagId();
            final Object other$starTagId = other.getStarTagId();
            if (this$starTagId == null ? other$starTagId != null : !this$starTagId.equals(other$starTagId))
                return false;
            return true;
        }

        /**
         * Returns true for this type and subclasses; overriding it lets a subclass refuse equality
         * with plain instances.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ScreenItemField;
        }

        /**
         * Worked case with all three fields null: 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 =
         * 357642. Any all-null tag therefore hashes to 357642, consistent with such tags being
         * equal.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $value = this.getValue();
            result = result * PRIME + ($value == null ? 43 : $value.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $starTagId = this.getStarTagId();
            result = result * PRIME + ($starTagId == null ? 43 : $starTagId.hashCode());
            return result;
        }

        /**
         * Null fields print as the text null, and each tag prints in the form used inside
         * ScreenItem's list output.
         */
        @Override
        public String toString() {
            return "KsTopManInformationDTO.ScreenItemField(value=" + this.getValue() + ", title=" + this.getTitle() + ", starTagId=" + this.getStarTagId() + ")";
        }
    }
}

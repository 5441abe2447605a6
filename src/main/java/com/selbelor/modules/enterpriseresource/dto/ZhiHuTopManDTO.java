/*
 * Carries a search request made of a platform type, a task type, a selection of filter options and
 * an array of ids, with equals, hashCode and toString that compare field values rather than
 * identity. Equality and hashing cascade: the outer class compares its ScreenItem through
 * ScreenItem.equals. That method compares each option list through List.equals, which calls
 * ScreenItemField.equals on each pair of elements. Every class pairs equals with a canEqual check,
 * and all setters store references as given. Changing an object through those references after it
 * is used as a map key or set member changes its hash.
 */
package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Same shape as the RedBook request, but with its own filter groups and option type. It is
 * separately serialisable under its own serialVersionUID.
 */
public class ZhiHuTopManDTO implements Serializable {
    /**
     * Java serialization checks this value when reading a stream; a stream written under a
     * different value fails with InvalidClassException, so changing it makes earlier serialized
     * requests unreadable.
     */
    private static final long serialVersionUID = 21589665413148L;

    private String platformType;

    private String taskType;

    /**
     * Compared through ScreenItem.equals and hashed through ScreenItem.hashCode, so two requests
     * holding distinct ScreenItem objects with equal option lists are equal.
     */
    private ZhiHuTopManDTO.ScreenItem screenItem;

    /**
     * The array is stored and returned by reference. Mutating it after the object is hashed
     * changes its hash and equality.
     */
    private String[] ids;

    /**
     * Every field starts null; such an instance equals any other all-null instance and hashes to
     * 21100878 (1 → 102 → 6061 → 357642, then 357642*59 + 0 for the null ids).
     */
    public ZhiHuTopManDTO() {
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public String getTaskType() {
        return this.taskType;
    }

    public ZhiHuTopManDTO.ScreenItem getScreenItem() {
        return this.screenItem;
    }

    public String[] getIds() {
        return this.ids;
    }

    public void setPlatformType(final String platformType) {
        this.platformType = platformType;
    }

    public void setTaskType(final String taskType) {
        this.taskType = taskType;
    }

    /**
     * Stores the reference, so later edits to the ScreenItem's lists show through in this
     * request's equals, hashCode and toString.
     */
    public void setScreenItem(final ZhiHuTopManDTO.ScreenItem screenItem) {
        this.screenItem = screenItem;
    }

    public void setIds(final String[] ids) {
        this.ids = ids;
    }

    /**
     * Null-safe comparison of each field, in declaration order, stopping at the first mismatch.
     */
    public boolean equals(final Object o) {
        // Identity shortcut that skips every field comparison when both references are the same
        // object.
        if (o == this) {
            return true;
        } else if (!(o instanceof ZhiHuTopManDTO)) {
            return false;
        } else {
            ZhiHuTopManDTO other = (ZhiHuTopManDTO)o;
            // Checked on the other object so equality stays symmetric with subclasses that
            // override canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each field block follows one rule: both null is a match, one null is a mismatch,
                // otherwise the field's own equals decides; String fields like this one compare by
                // content.
                Object this$platformType = this.getPlatformType();
                Object other$platformType = other.getPlatformType();
                if (this$platformType == null) {
                    if (other$platformType != null) {
                        return false;
                    }
                } else if (!this$platformType.equals(other$platformType)) {
                    return false;
                }

                Object this$taskType = this.getTaskType();
                Object other$taskType = other.getTaskType();
                if (this$taskType == null) {
                    if (other$taskType != null) {
                        return false;
                    }
                } else if (!this$taskType.equals(other$taskType)) {
                    return false;
                }

                // Delegates to ScreenItem.equals, which walks all six option lists in turn.
                Object this$screenItem = this.getScreenItem();
                Object other$screenItem = other.getScreenItem();
                if (this$screenItem == null) {
                    if (other$screenItem != null) {
                        return false;
                    }
                } else if (!this$screenItem.equals(other$screenItem)) {
                    return false;
                }

                // Compares id contents, not array identity. Null equals null, but null does not
                // equal an empty array.
                if (!Arrays.deepEquals(this.getIds(), other.getIds())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Accepts any ZhiHuTopManDTO; a subclass that adds fields can override this to reject plain
     * instances, and equals asks the other object so either side can refuse.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ZhiHuTopManDTO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $platformType = this.getPlatformType();
        // Each step multiplies the running result by 59 and adds the field's hash, with 43 used
        // for null; a null platformType turns the starting 1 into 1*59 + 43 = 102. Field order
        // therefore matters, and int overflow wraps silently.
        result = result * 59 + ($platformType == null ? 43 : $platformType.hashCode());
        Object $taskType = this.getTaskType();
        result = result * 59 + ($taskType == null ? 43 : $taskType.hashCode());
        Object $screenItem = this.getScreenItem();
        // Uses ScreenItem.hashCode, which follows the same fields as ScreenItem.equals, keeping
        // this hash consistent with the equals above.
        result = result * 59 + ($screenItem == null ? 43 : $screenItem.hashCode());
        // A null ids array contributes 0 here, unlike the 43 used for other null fields.
        result = result * 59 + Arrays.deepHashCode(this.getIds());
        return result;
    }

    public String toString() {
        // Arrays.deepToString prints the ids' contents, such as [a, b], rather than an identity
        // hash; the nested objects print through their own toString, so the whole option tree
        // appears.
        return "ZhiHuTopManDTO(platformType=" + this.getPlatformType() + ", taskType=" + this.getTaskType() + ", screenItem=" + this.getScreenItem() + ", ids=" + Arrays.deepToString(this.getIds()) + ")";
    }

    /**
     * Filter groups, each an ordered list of options. Null, empty and reordered lists each compare
     * unequal to one another.
     */
    public static class ScreenItem implements Serializable {
        /**
         * The nested classes declare no serialVersionUID, so the JVM derives one from their
         * structure, and changing their members breaks reading streams written before the change.
         */
        private List<ZhiHuTopManDTO.ScreenItemField> fieldType;
        private List<ZhiHuTopManDTO.ScreenItemField> contentType;
        private List<ZhiHuTopManDTO.ScreenItemField> videoTime;
        private List<ZhiHuTopManDTO.ScreenItemField> featuredTag;
        private List<ZhiHuTopManDTO.ScreenItemField> talentInfo;
        private List<ZhiHuTopManDTO.ScreenItemField> otherFilter;

        public ScreenItem() {
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getFieldType() {
            return this.fieldType;
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getContentType() {
            return this.contentType;
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getVideoTime() {
            return this.videoTime;
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getFeaturedTag() {
            return this.featuredTag;
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getTalentInfo() {
            return this.talentInfo;
        }

        public List<ZhiHuTopManDTO.ScreenItemField> getOtherFilter() {
            return this.otherFilter;
        }

        public void setFieldType(final List<ZhiHuTopManDTO.ScreenItemField> fieldType) {
            this.fieldType = fieldType;
        }

        public void setContentType(final List<ZhiHuTopManDTO.ScreenItemField> contentType) {
            this.contentType = contentType;
        }

        public void setVideoTime(final List<ZhiHuTopManDTO.ScreenItemField> videoTime) {
            this.videoTime = videoTime;
        }

        public void setFeaturedTag(final List<ZhiHuTopManDTO.ScreenItemField> featuredTag) {
            this.featuredTag = featuredTag;
        }

        public void setTalentInfo(final List<ZhiHuTopManDTO.ScreenItemField> talentInfo) {
            this.talentInfo = talentInfo;
        }

        public void setOtherFilter(final List<ZhiHuTopManDTO.ScreenItemField> otherFilter) {
            this.otherFilter = otherFilter;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof ZhiHuTopManDTO.ScreenItem)) {
                return false;
            } else {
                ZhiHuTopManDTO.ScreenItem other = (ZhiHuTopManDTO.ScreenItem)o;
                // For two plain ScreenItems this check passes and the six lists below are compared
                // in declaration order, stopping at the first mismatch.
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    // List.equals compares size and then elements pairwise in order with
                    // ScreenItemField.equals. It holds across list implementations, so an
                    // ArrayList and a LinkedList with equal elements match.
                    Object this$fieldType = this.getFieldType();
                    Object other$fieldType = other.getFieldType();
                    if (this$fieldType == null) {
                        if (other$fieldType != null) {
                            return false;
                        }
                    } else if (!this$fieldType.equals(other$fieldType)) {
                        return false;
                    }

                    Object this$contentType = this.getContentType();
                    Object other$contentType = other.getContentType();
                    if (this$contentType == null) {
                        if (other$contentType != null) {
                            return false;
                        }
                    } else if (!this$contentType.equals(other$contentType)) {
                        return false;
                    }

                    Object this$videoTime = this.getVideoTime();
                    Object other$videoTime = other.getVideoTime();
                    if (this$videoTime == null) {
                        if (other$videoTime != null) {
                            return false;
                        }
                    } else if (!this$videoTime.equals(other$videoTime)) {
                        return false;
                    }

                    Object this$featuredTag = this.getFeaturedTag();
                    Object other$featuredTag = other.getFeaturedTag();
                    if (this$featuredTag == null) {
                        if (other$featuredTag != null) {
                            return false;
                        }
                    } else if (!this$featuredTag.equals(other$featuredTag)) {
                        return false;
                    }

                    Object this$talentInfo = this.getTalentInfo();
                    Object other$talentInfo = other.getTalentInfo();
                    if (this$talentInfo == null) {
                        if (other$talentInfo != null) {
                            return false;
                        }
                    } else if (!this$talentInfo.equals(other$talentInfo)) {
                        return false;
                    }

                    Object this$otherFilter = this.getOtherFilter();
                    Object other$otherFilter = other.getOtherFilter();
                    if (this$otherFilter == null) {
                        if (other$otherFilter != null) {
                            return false;
                        }
                    } else if (!this$otherFilter.equals(other$otherFilter)) {
                        return false;
                    }

                    // Reached only when all six groups matched, with matching nulls counted as
                    // equal.
                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ZhiHuTopManDTO.ScreenItem;
        }

        /**
         * Six null groups would reach 1244954382 after five steps and then wrap past int range on
         * the sixth. The overflow is silent and still consistent with equals.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $fieldType = this.getFieldType();
            // List.hashCode combines element hashes in order, so it agrees with List.equals; an
            // empty list hashes to 1 while a null list contributes 43.
            result = result * 59 + ($fieldType == null ? 43 : $fieldType.hashCode());
            Object $contentType = this.getContentType();
            result = result * 59 + ($contentType == null ? 43 : $contentType.hashCode());
            Object $videoTime = this.getVideoTime();
            result = result * 59 + ($videoTime == null ? 43 : $videoTime.hashCode());
            Object $featuredTag = this.getFeaturedTag();
            result = result * 59 + ($featuredTag == null ? 43 : $featuredTag.hashCode());
            Object $talentInfo = this.getTalentInfo();
            result = result * 59 + ($talentInfo == null ? 43 : $talentInfo.hashCode());
            Object $otherFilter = this.getOtherFilter();
            result = result * 59 + ($otherFilter == null ? 43 : $otherFilter.hashCode());
            return result;
        }

        /**
         * Groups print in declaration order, and a null group prints as the text null.
         */
        public String toString() {
            return "ZhiHuTopManDTO.ScreenItem(fieldType=" + this.getFieldType() + ", contentType=" + this.getContentType() + ", videoTime=" + this.getVideoTime() + ", featuredTag=" + this.getFeaturedTag() + ", talentInfo=" + this.getTalentInfo() + ", otherFilter=" + this.getOtherFilter() + ")";
        }
    }

    /**
     * An option whose value is untyped, so its runtime type decides equality. An Integer 1 and a
     * String "1" are not equal.
     */
    public static class ScreenItemField implements Serializable {
        /**
         * Holds any object; serializing the request fails with NotSerializableException if the
         * value's runtime type is not Serializable.
         */
        private Object value;
        private String title;
        /**
         * Compared last, so two options with equal value and title but different ids are unequal.
         */
        private String id;

        public ScreenItemField() {
        }

        public Object getValue() {
            return this.value;
        }

        public String getTitle() {
            return this.title;
        }

        public String getId() {
            return this.id;
        }

        /**
         * Stored without conversion, so Integer 1 and Long 1L set here compare unequal, since
         * Integer.equals rejects a Long.
         */
        public void setValue(final Object value) {
            this.value = value;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof ZhiHuTopManDTO.ScreenItemField)) {
                return false;
            } else {
                ZhiHuTopManDTO.ScreenItemField other = (ZhiHuTopManDTO.ScreenItemField)o;
                // Same canEqual handshake as the outer class, so an option compares field by field
                // only with another option instance.
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    // Uses the value's own equals. A value that does not override equals is
                    // compared by identity, so equal-looking content can still differ.
                    Object this$value = this.getValue();
                    Object other$value = other.getValue();
                    if (this$value == null) {
                        if (other$value != null) {
                            return false;
                        }
                    } else if (!this$value.equals(other$value)) {
                        return false;
                    }

                    // Titles compare by String content, with null matching only null.
                    Object this$title = this.getTitle();
                    Object other$title = other.getTitle();
                    if (this$title == null) {
                        if (other$title != null) {
                            return false;
                        }
                    } else if (!this$title.equals(other$title)) {
                        return false;
                    }

                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id != null) {
                            return false;
                        }
                    } else if (!this$id.equals(other$id)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ZhiHuTopManDTO.ScreenItemField;
        }

        /**
         * The value's own hashCode is used, so it must agree with its equals for this hash to stay
         * consistent. With all fields null the result is 357642.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $value = this.getValue();
            // Example: value Integer 1 contributes its hash 1, giving 1*59 + 1 = 60 before title
            // and id are folded in.
            result = result * 59 + ($value == null ? 43 : $value.hashCode());
            Object $title = this.getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            Object $id = this.getId();
            result = result * 59 + ($id == null ? 43 : $id.hashCode());
            return result;
        }

        /**
         * The value is joined through string conversion, so a null value prints as null rather
         * than throwing.
         */
        public String toString() {
            return "ZhiHuTopManDTO.ScreenItemField(value=" + this.getValue() + ", title=" + this.getTitle() + ", id=" + this.getId() + ")";
        }
    }
}

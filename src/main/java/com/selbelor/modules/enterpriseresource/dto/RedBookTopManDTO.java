/*
 * Carries a creator search request: platform and task type strings, a ScreenItem of grouped filter
 * choices, and an array of ids. ScreenItem holds six lists of ScreenItemField, each a triple of
 * value, title and tag id. Equality and hashing cascade from the outer object through those lists
 * down to each triple. The ids array is compared, hashed and printed by its contents through the
 * Arrays deep helpers rather than by reference.
 */
package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class RedBookTopManDTO implements Serializable {
    /**
     * Fixed stream version; changing it breaks deserialization of instances written with the old
     * value.
     */
    private static final long serialVersionUID = 21589665413145L;

    private String platformType;

    private String taskType;

    /**
     * May be null; equals then requires the other object's screenItem to be null too, and hashCode
     * adds 43 for it.
     */
    private RedBookTopManDTO.ScreenItem screenItem;

    /**
     * The getter and setter pass the same array object in and out with no copy. Editing its
     * elements after the object is placed in a hash-based collection changes deepHashCode and can
     * leave the entry unreachable.
     */
    private String[] ids;

    public RedBookTopManDTO() {
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public String getTaskType() {
        return this.taskType;
    }

    public RedBookTopManDTO.ScreenItem getScreenItem() {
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

    public void setScreenItem(final RedBookTopManDTO.ScreenItem screenItem) {
        this.screenItem = screenItem;
    }

    public void setIds(final String[] ids) {
        this.ids = ids;
    }

    /**
     * Compares platformType, taskType and screenItem with null-aware equals, then the ids array by
     * content; the first mismatch returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof RedBookTopManDTO)) {
            return false;
        } else {
            RedBookTopManDTO other = (RedBookTopManDTO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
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

                Object this$screenItem = this.getScreenItem();
                Object other$screenItem = other.getScreenItem();
                if (this$screenItem == null) {
                    if (other$screenItem != null) {
                        return false;
                    }
                } else if (!this$screenItem.equals(other$screenItem)) {
                    return false;
                }

                // Arrays.deepEquals matches length and elements in order and treats two null
                // arrays as equal. A null array never equals an empty one, whereas plain equals on
                // arrays would only match the same array object.
                if (!Arrays.deepEquals(this.getIds(), other.getIds())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Hook for equals; a subclass with extra fields should override it to accept only its own
     * type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RedBookTopManDTO;
    }

    /**
     * Same multiply-by-59 fold as the string fields, except the array term: Arrays.deepHashCode
     * gives 0 for a null array and 1 for an empty one. With every field null the result runs 102,
     * 6061, 357642, then 357642*59+0 = 21100878; an empty ids array gives 21100879 instead.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $platformType = this.getPlatformType();
        result = result * 59 + ($platformType == null ? 43 : $platformType.hashCode());
        Object $taskType = this.getTaskType();
        result = result * 59 + ($taskType == null ? 43 : $taskType.hashCode());
        Object $screenItem = this.getScreenItem();
        result = result * 59 + ($screenItem == null ? 43 : $screenItem.hashCode());
        result = result * 59 + Arrays.deepHashCode(this.getIds());
        return result;
    }

    public String toString() {
        // Arrays.deepToString prints the elements, so ids {"a","b"} appears as [a, b] and a null
        // array as null.
        return "RedBookTopManDTO(platformType=" + this.getPlatformType() + ", taskType=" + this.getTaskType() + ", screenItem=" + this.getScreenItem() + ", ids=" + Arrays.deepToString(this.getIds()) + ")";
    }

    /**
     * Groups filter choices into six categories, each a list of ScreenItemField. Any list may be
     * null or empty, and the two cases are kept distinct by equals and hashCode.
     */
    public static class ScreenItem {
        private List<ScreenItemField> contentType;
        private List<ScreenItemField> talentInfo;
        private List<ScreenItemField> contentFeature;
        private List<ScreenItemField> putInfo;
        private List<ScreenItemField> fansPortrait;
        private List<ScreenItemField> other;

        public ScreenItem() {
        }

        public List<RedBookTopManDTO.ScreenItemField> getContentType() {
            return this.contentType;
        }

        public List<RedBookTopManDTO.ScreenItemField> getTalentInfo() {
            return this.talentInfo;
        }

        public List<RedBookTopManDTO.ScreenItemField> getContentFeature() {
            return this.contentFeature;
        }

        public List<RedBookTopManDTO.ScreenItemField> getPutInfo() {
            return this.putInfo;
        }

        public List<RedBookTopManDTO.ScreenItemField> getFansPortrait() {
            return this.fansPortrait;
        }

        public List<RedBookTopManDTO.ScreenItemField> getOther() {
            return this.other;
        }

        public void setContentType(final List<RedBookTopManDTO.ScreenItemField> contentType) {
            this.contentType = contentType;
        }

        public void setTalentInfo(final List<RedBookTopManDTO.ScreenItemField> talentInfo) {
            this.talentInfo = talentInfo;
        }

        public void setContentFeature(final List<RedBookTopManDTO.ScreenItemField> contentFeature) {
            this.contentFeature = contentFeature;
        }

        public void setPutInfo(final List<RedBookTopManDTO.ScreenItemField> putInfo) {
            this.putInfo = putInfo;
        }

        public void setFansPortrait(final List<RedBookTopManDTO.ScreenItemField> fansPortrait) {
            this.fansPortrait = fansPortrait;
        }

        public void setOther(final List<RedBookTopManDTO.ScreenItemField> other) {
            this.other = other;
        }

        /**
         * Compares the six lists in declaration order. List.equals matches elements pairwise in
         * order using ScreenItemField.equals, so the same choices in a different order are not
         * equal, nor is an empty list equal to null.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof RedBookTopManDTO.ScreenItem)) {
                return false;
            } else {
                RedBookTopManDTO.ScreenItem other = (RedBookTopManDTO.ScreenItem)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$contentType = this.getContentType();
                    Object other$contentType = other.getContentType();
                    if (this$contentType == null) {
                        if (other$contentType != null) {
                            return false;
                        }
                    } else if (!this$contentType.equals(other$contentType)) {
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

                    Object this$contentFeature = this.getContentFeature();
                    Object other$contentFeature = other.getContentFeature();
                    if (this$contentFeature == null) {
                        if (other$contentFeature != null) {
                            return false;
                        }
                    } else if (!this$contentFeature.equals(other$contentFeature)) {
                        return false;
                    }

                    Object this$putInfo = this.getPutInfo();
                    Object other$putInfo = other.getPutInfo();
                    if (this$putInfo == null) {
                        if (other$putInfo != null) {
                            return false;
                        }
                    } else if (!this$putInfo.equals(other$putInfo)) {
                        return false;
                    }

                    Object this$fansPortrait = this.getFansPortrait();
                    Object other$fansPortrait = other.getFansPortrait();
                    if (this$fansPortrait == null) {
                        if (other$fansPortrait != null) {
                            return false;
                        }
                    } else if (!this$fansPortrait.equals(other$fansPortrait)) {
                        return false;
                    }

                    Object this$other = this.getOther();
                    Object other$other = other.getOther();
                    if (this$other == null) {
                        if (other$other != null) {
                            return false;
                        }
                    } else if (!this$other.equals(other$other)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Hook for equals; subclasses with extra state should override it to accept only their own
         * type.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof RedBookTopManDTO.ScreenItem;
        }

        /**
         * Each list's hash already folds in every element's ScreenItemField hash, so editing an
         * entry changes this value. With all six lists null the fold reaches 1244954382 after five
         * steps. The sixth multiplication by 59 overflows int and wraps, ending at 437864549.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $contentType = this.getContentType();
            result = result * 59 + ($contentType == null ? 43 : $contentType.hashCode());
            Object $talentInfo = this.getTalentInfo();
            result = result * 59 + ($talentInfo == null ? 43 : $talentInfo.hashCode());
            Object $contentFeature = this.getContentFeature();
            result = result * 59 + ($contentFeature == null ? 43 : $contentFeature.hashCode());
            Object $putInfo = this.getPutInfo();
            result = result * 59 + ($putInfo == null ? 43 : $putInfo.hashCode());
            Object $fansPortrait = this.getFansPortrait();
            result = result * 59 + ($fansPortrait == null ? 43 : $fansPortrait.hashCode());
            Object $other = this.getOther();
            result = result * 59 + ($other == null ? 43 : $other.hashCode());
            return result;
        }

        /**
         * List.toString prints each element through ScreenItemField.toString, so nested entries
         * appear in full.
         */
        public String toString() {
            return "RedBookTopManDTO.ScreenItem(contentType=" + this.getContentType() + ", talentInfo=" + this.getTalentInfo() + ", contentFeature=" + this.getContentFeature() + ", putInfo=" + this.getPutInfo() + ", fansPortrait=" + this.getFansPortrait() + ", other=" + this.getOther() + ")";
        }
    }

    /**
     * One selectable filter entry: value, display title and tag id, all optional strings with no
     * checks in the setters.
     */
    public static class ScreenItemField {
        private String value;
        private String title;
        private String starTagId;

        public ScreenItemField() {
        }

        public String getValue() {
            return this.value;
        }

        public String getTitle() {
            return this.title;
        }

        public String getStarTagId() {
            return this.starTagId;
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
         * All three strings take part, so two entries with the same value but different titles or
         * tag ids are not equal.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof RedBookTopManDTO.ScreenItemField)) {
                return false;
            } else {
                RedBookTopManDTO.ScreenItemField other = (RedBookTopManDTO.ScreenItemField)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$value = this.getValue();
                    Object other$value = other.getValue();
                    if (this$value == null) {
                        if (other$value != null) {
                            return false;
                        }
                    } else if (!this$value.equals(other$value)) {
                        return false;
                    }

                    Object this$title = this.getTitle();
                    Object other$title = other.getTitle();
                    if (this$title == null) {
                        if (other$title != null) {
                            return false;
                        }
                    } else if (!this$title.equals(other$title)) {
                        return false;
                    }

                    Object this$starTagId = this.getStarTagId();
                    Object other$starTagId = other.getStarTagId();
                    if (this$starTagId == null) {
                        if (other$starTagId != null) {
                            return false;
                        }
                    } else if (!this$starTagId.equals(other$starTagId)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof RedBookTopManDTO.ScreenItemField;
        }

        /**
         * Same 59-and-43 fold over the three strings; with all three null it gives 102, then 6061,
         * then 357642.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $value = this.getValue();
            result = result * 59 + ($value == null ? 43 : $value.hashCode());
            Object $title = this.getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            Object $starTagId = this.getStarTagId();
            result = result * 59 + ($starTagId == null ? 43 : $starTagId.hashCode());
            return result;
        }

        /**
         * Null fields print as the text null.
         */
        public String toString() {
            return "RedBookTopManDTO.ScreenItemField(value=" + this.getValue() + ", title=" + this.getTitle() + ", starTagId=" + this.getStarTagId() + ")";
        }
    }
}

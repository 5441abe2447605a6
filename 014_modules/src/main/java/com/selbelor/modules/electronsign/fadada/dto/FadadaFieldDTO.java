/*
 * Describes one form field placed on a document for electronic signing: its identity, type, page
 * position and per-type display settings. The constructor fills only the identity, type and
 * position from a FadadaFieldObjectVO, and Lombok supplies accessors for setting the rest
 * afterwards.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import java.util.Objects;

import lombok.Data;

@Data
public class FadadaFieldDTO {

    private String fieldId;

    private String fieldName;

    private String fieldKey;

    private FieldPosition position;

    private String moveable;

    private String fieldType;

    /**
     * Each per-type holder from here on shares the FieldCommonVO shape, and the constructor leaves
     * all of them null.
     */
    private FieldCommonVO fieldPersonSign;

    private FieldCommonVO fieldCorpSeal;

    private FieldCommonVO fieldRemarkSign;

    private FieldCommonVO fieldTextSingleLine;

    private FieldCommonVO fieldTextMultiLine;

    private FieldCommonVO fieldNumber;

    private FieldCommonVO fieldIdCard;

    private FieldCommonVO fieldFillDate;

    private FieldCommonVO fieldMultiRadio;

    private FieldCommonVO fieldMultiCheckbox;

    private FieldCommonVO fieldPicture;

    private FieldCommonVO fieldSelectBox;

    private FieldCommonVO fieldTable;

    /**
     * fieldKey and moveable are not copied here, so they stay null until set.
     */
    public FadadaFieldDTO(FadadaFieldObjectVO fieldObjectVO) {
        this.fieldId = fieldObjectVO.getFieldId();
        this.fieldName = fieldObjectVO.getFieldName();
        this.fieldType = fieldObjectVO.getFieldType();
        this.position = new FieldPosition(fieldObjectVO);
    }

    @Data
    class FieldPosition {
        //通过坐标定位
        private String positionMode;

        /**
         * Stays 1 unless the VO supplies a page number, so a null page yields page 1.
         */
        private int positionPageNo = 1;

        private String positionX;

        private String positionY;
        //通过关键字定位
        private String positionKeyword;

        // 暂时没使用
        private String keywordOffsetX;

        private String keywordOffsetY;

        /**
         * Keyword offsets are never filled here, so they stay null.
         */
        public FieldPosition(FadadaFieldObjectVO fieldObjectVO) {
            this.positionMode = fieldObjectVO.getPositionMode();
            if (Objects.nonNull(fieldObjectVO.getPositionPageNo())) {
                this.positionPageNo = fieldObjectVO.getPositionPageNo();
            }
            this.positionKeyword = fieldObjectVO.getPositionKeyword();
            this.positionX = fieldObjectVO.getPositionX();
            this.positionY = fieldObjectVO.getPositionY();
        }
    }

    @Data
    class FieldCommonVO {

        /**
         * Unless changed, fields start not editable and required.
         */
        private boolean editable = false;

        private boolean required = true;

        private String defaultValue;

        private String tips;

        private int width;

        private int height;

        private String fontType;

        private int fontSize;

        private String alignment;

        /* Date专用 */
        private String dateFormat;

        /* SelectBox(多选框)、MultiRadio(单选框)、MultiCheckbox(多选框)专用 */
        private String option;

        /* Table、Page用 开始 */
        private String[] header;

        private int requiredCount;

        private String headerPosition;

        private int rows;

        private int cols;

        private int rowHeight;

        private int[] widths;

        private boolean dynamicFilling;

        private boolean hideHeader;
        /* Table、Page用 结束 */
    }


}

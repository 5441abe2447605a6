/*
 * Holds one signing field's data for the electronic-signature module, built from a
 * FadadaFieldObjectVO. The only constructor copies the field's id, name and type, then builds a
 * FieldPosition from the same VO. Lombok's @Data supplies the accessors, so fieldKey, moveable and
 * every per-type FieldCommonVO stay null until a setter fills them. FieldCommonVO is one shared
 * settings shape for all field types, and each type reads only the options that apply to it.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import lombok.Data;

@Data
public class FadadaFieldDTO {

    /**
     * 签署控件id
     */
    private String fieldId;

    /**
     * 签署控件的名字，终端展示时使用
     */
    private String fieldName;

    /**
     * 唯一标示一个签署控件
     */
    private String fieldKey;

    /**
     * 定位参数
     */
    private FadadaFieldDTO.FieldPosition position;

    /**
     * 签署控件是否允许删除或移动  0：不允许在Web管理平台上对此控件做删除或移动的操作 1：允许在Web
     * 管理平台上对此控件做删除或移动的操作
     */
    private String moveable;

    /**
     * 签署控件类型
     */
    private String fieldType;

    /**
     * 个人签名
     */
    private FadadaFieldDTO.FieldCommonVO fieldPersonSign;

    /**
     * 企业印章
     */
    private FadadaFieldDTO.FieldCommonVO fieldCorpSeal;

    /**
     * 备注签章。
     */
    private FadadaFieldDTO.FieldCommonVO fieldRemarkSign;

    /**
     * 单行文本
     */
    private FadadaFieldDTO.FieldCommonVO fieldTextSingleLine;

    /**
     * 多行文本
     */
    private FadadaFieldDTO.FieldCommonVO fieldTextMultiLine;

    /**
     * 数字
     */
    private FadadaFieldDTO.FieldCommonVO fieldNumber;

    /**
     * 身份证
     */
    private FadadaFieldDTO.FieldCommonVO fieldIdCard;

    /**
     * 填写日期
     */
    private FadadaFieldDTO.FieldCommonVO fieldFillDate;

    /**
     * 多选单选框
     */
    private FadadaFieldDTO.FieldCommonVO fieldMultiRadio;

    /**
     * 多选复选框
     */
    private FadadaFieldDTO.FieldCommonVO fieldMultiCheckbox;

    /**
     * 图片控件
     */
    private FadadaFieldDTO.FieldCommonVO fieldPicture;

    /**
     * 下拉选择框
     */
    private FadadaFieldDTO.FieldCommonVO fieldSelectBox;

    /**
     * 表格控件 。
     */
    private FadadaFieldDTO.FieldCommonVO fieldTable;

    /**
     * A null VO throws NullPointerException on the first getter call, and no DTO is built.
     */
    public FadadaFieldDTO(FadadaFieldObjectVO fieldObjectVO){
        this.fieldId = fieldObjectVO.getFieldId();
        this.fieldName = fieldObjectVO.getFieldName();
        this.fieldType = fieldObjectVO.getFieldType();
        // FieldPosition is a non-static inner class, so this call binds the new position to this
        // DTO as its enclosing instance.
        position = new FieldPosition(fieldObjectVO);
    }

    /**
     * The inner-class instance keeps a reference to its enclosing DTO. keywordOffsetX and
     * keywordOffsetY are never filled by the constructor and stay null unless set.
     */
    @Data
    class FieldPosition {

        /**
         * 定位方式
         */
        private String positionMode;

        /**
         * 签署控件在哪一页插入PDF（起始页从1开始）
         */
        private int positionPageNo = 1;

        /**
         * 签署控件的X轴偏移量
         */
        private String positionX;

        /**
         * 签署控件的Y轴偏移量
         */
        private String positionY;

        /**
         * 关键字定位
         */
        private String positionKeyword;

        /**
         * 左右关键字偏移量
         */
        private String keywordOffsetX;

        /**
         * 上下关键字偏移量
         */
        private String keywordOffsetY;

        /**
         * Copies the VO's positioning values as given and leaves keyword offsets untouched.
         */
        public FieldPosition(FadadaFieldObjectVO fieldObjectVO){
            this.positionMode = fieldObjectVO.getPositionMode();
            // 未指定页码时保留默认第1页
            if(fieldObjectVO.getPositionPageNo() != null){
                // The VO getter returns a nullable wrapper that is unboxed here, which is why the
                // null check comes first; a null page keeps 1 and a value of 3 gives page 3.
                this.positionPageNo = fieldObjectVO.getPositionPageNo();
            }

            // The keyword and X/Y values are copied whatever positionMode says, so unused ones
            // carry whatever the VO held, often null.
            this.positionKeyword = fieldObjectVO.getPositionKeyword();
            this.positionX = fieldObjectVO.getPositionX();
            this.positionY = fieldObjectVO.getPositionY();
        }
    }

    /**
     * Defaults: editable false, required true, numeric settings 0, arrays and strings null. An
     * instance needs an enclosing DTO, for example dto.new FieldCommonVO().
     */
    @Data
    class FieldCommonVO {
        /**
         * 默认可编辑性为不可编辑
         */
        private boolean editable = false;

        /**
         * 是否必填 默认true
         */
        private boolean required = true;

        /**
         * 默认值
         */
        private String defaultValue;

        /**
         * 控件名后面括号内说明
         */
        private String tips;

        /**
         * 宽度
         */
        private int width;

        /**
         * 高度
         */
        private int height;

        /**
         * 字体
         */
        private String fontType;

        /**
         * 字体大小
         */
        private int fontSize;

        /**
         * 对齐方式 left：左对齐 right：右对齐 center：居中
         */
        private String alignment;

        /**
         * 日期格式
         */
        private String dateFormat;

        /**
         * 选项(多选单选框，选择框)
         */
        private String option;

        /**
         * 表格表体部分的列标题
         */
        private String[] header;

        /**
         * 签署方在签署时，表格内需要填写的列数
         */
        private int requiredCount;

        /**
         * 表头位置
         */
        private String headerPosition;

        /**
         * 行数
         */
        private int rows;

        /**
         * 列数
         */
        private int cols;

        /**
         * 行高
         */
        private int rowHeight;

        /**
         * 列宽
         */
        private int[] widths;

        /**
         * 是否动态填充表格
         */
        private boolean dynamicFilling;

        /**
         * 是否隐藏表头
         */
        private boolean hideHeader;

    }

}

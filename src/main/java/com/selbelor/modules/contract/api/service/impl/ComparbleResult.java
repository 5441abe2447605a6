/*
 * Holds one field-level change: the field name, its current contract content, its new content and
 * an operation type. It is a plain mutable bean with an empty constructor, for filling through
 * setters, and an all-fields constructor.
 */
package com.selbelor.modules.contract.api.service.impl;

public class ComparbleResult {

    private static final long serialVersionUID = 1L;

    /**
     *变更字段名
     */
    private String fieldName;

    /**
     *合同变更字段内容
     */
    private Object fieldContent;

    /**
     * 变更后字段内容
     */
    private Object newFieldContent;

    /**
     * 操作类型
     */
    private String handerType;

    public ComparbleResult() {
    }

    /**
     * The arguments are stored as given, with no checks. The Object contents keep the same
     * references the caller passed in.
     */
    public ComparbleResult(String fieldName, Object fieldContent, Object newFieldContent,String handerType) {
        this.fieldName = fieldName;
        this.fieldContent = fieldContent;
        this.newFieldContent = newFieldContent;
        this.handerType = handerType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Object getFieldContent() {
        return fieldContent;
    }

    public void setFieldContent(Object fieldContent) {
        this.fieldContent = fieldContent;
    }

    public Object getNewFieldContent() {
        return newFieldContent;
    }

    public void setNewFieldContent(Object newFieldContent) {
        this.newFieldContent = newFieldContent;
    }

    public String getHanderType() {
        return handerType;
    }

    public void setHanderType(String handerType) {
        this.handerType = handerType;
    }
}

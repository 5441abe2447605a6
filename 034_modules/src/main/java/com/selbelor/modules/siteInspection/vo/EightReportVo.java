/*
 * Serializable holder for an 8D report's number, status, closing condition and deleted flag,
 * filled either through the Lombok setters or all at once through the four-argument constructor.
 */
package com.selbelor.modules.siteInspection.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 8d报告 闭环条件
 */
@Getter
@Setter
@ToString(callSuper = true)
public class EightReportVo implements Serializable{

    /**
     * 8D报告编号
     */
    private String eightDisciplinesNumber;

    /**
     * 8D报告状态
     */
    private String eightDisciplinesStatus;

    /**
     * 关闭的8D报告闭环条件
     */
    private String closedCondition;
    /**
     * 是否删除
     */
    private int deleted;


    /**
     * Because another constructor is declared, Java adds no implicit default, so this one is the
     * only way to build an empty instance.
     */
    public EightReportVo() {
    }

    public EightReportVo(String eightDisciplinesNumber, String eightDisciplinesStatus,
                         String closedCondition,int deleted) {
        this.eightDisciplinesNumber = eightDisciplinesNumber;
        this.eightDisciplinesStatus = eightDisciplinesStatus;
        this.closedCondition = closedCondition;
        this.deleted =deleted;
    }}

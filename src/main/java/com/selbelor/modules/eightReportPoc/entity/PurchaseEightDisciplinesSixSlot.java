/*
 * Holds three free-text fields for the prevention step; Lombok generates accessors, equals and
 * toString, and each setter returns this so calls chain.
 */
package com.selbelor.modules.eightReportPoc.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 第六小结：预防再发生
 */
@Data
@Accessors(chain = true)
public class PurchaseEightDisciplinesSixSlot implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = 1L;
    /*
     * FBK14:策划，在适当的时候必须进行横向展开。建议和责任人，相关的系统化活动。
     */
    private String fbk14;
    /*
     * FBK13:工艺：建议和责任人，操作说明，防错措施点检查表，维护，计划等。
     */
    private String fbk13;
    /*
     * Fbk12:文档更新的建议和责任人：发表，比如控制计划，操作说明，防错措施，点检查表，维护，计划等。
     */
    private String fbk12;
}

/*
 * Holds three free-text fields for the containment step; Lombok generates accessors, and chained
 * setters return this.
 */
package com.selbelor.modules.eightReportPoc.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 第三小结：采取围堵措施
 */
@Data
@Accessors(chain = true)
public class PurchaseEightDisciplinesThreeSlot implements Serializable {
    /**
     * The explicit serial version stays constant across recompiles, unlike a computed default.
     */
    private static final long serialVersionUID = 1L;
    /*
     * FBK17:应该确认临时措施的效果。
     */
    private String fbk17;
    /*
     * FBK16:客诉围堵措施的责任人，及得到支持。
     */
    private String fbk16;
    /*
     * FBK15:失效模式产生的选定-责任人，解决方案。
     */
    private String fbk15;
}

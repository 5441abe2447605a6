/*
 * Main-table values for the OA pricing approval: the submitter, the people responsible for each
 * role, type and allocation fields, and the PC and mobile links. Every field is a String with no
 * checks, so any field left unset stays null.
 */
package com.selbelor.modules.oa.api.dto;

import lombok.Data;

@Data
public class OaEnquiryMainDataDTO {
    /**
     * 提交人id
     */
    private String tjr;
    /**
     * 商务定员负责人
     */
    private String swdyfzr;
    /**
     * 意愿类型
     */
    private String yylx;
    /**
     * 具结担当归属
     */
    private String jjddagly;
    /**
     * 技术定员负责人
     */
    private String jsdyfzr;
    /**
     * 财务BBP
     */
    private String cwbbp;
    /**
     * 法务BBP
     */
    private String fwbbp;
    /**
     * 业务无中心负责人
     */
    private String ywwzxfzr;
    /**
     * 非封装指标就非封装主任
     */
    private String ffzcgjffzc;
    /**
     * 指标分摊
     */
    private String zbfs;
    /**
     * 发布人员
     */
    private String fbry;
    /**
     * PC端链接
     */
    private String pcurl;
    /**
     * 移动端
     */
    private String mburl;
}

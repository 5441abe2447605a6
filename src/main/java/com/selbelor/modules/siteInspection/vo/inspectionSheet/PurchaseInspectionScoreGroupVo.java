/*
 * Holds one scoring group on a purchase-side inspection sheet: its role, the reviewers' account
 * IDs and names, the result classification, a remark capped at 1000 characters, numbered string
 * fields and an extension field.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.Data;

@Data
public class PurchaseInspectionScoreGroupVo implements Serializable {

    /**
     * 组名
     */
    private String groupRole;
    /**
     * 参与评审人ID(可多个)
     */
    private String elsSubAccount;
    /**
     * 参与评审人
     */
    private String userName;
    /**
     * 检验结果项目分类
     */
    private String inspectionClassify;
    /**
     * 备注
     */
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**
     * The numbered fbk fields are plain strings with no validation, so nothing here limits their
     * content or length.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /**
     * 扩展字段
     */
   	private String extendField;

}

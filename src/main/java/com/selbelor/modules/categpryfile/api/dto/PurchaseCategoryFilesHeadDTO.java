/*
 * Carries one purchase category file head record as plain fields, with Lombok generating
 * accessors, equals, hashCode and toString, and no logic of its own.
 */
package com.selbelor.modules.categpryfile.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseCategoryFilesHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String description;

    private String code;

    private String name;

    private String catClass;

    private String state;

    private String catIcon;

    private String orderSort;

    private String rootCode;

    private String parentCode;

    private String companyCode;

    private String createById;

    private String updateById;

    private String remark;

    /**
     * Typed as Object, so any value fits; the generated equals and toString delegate to whatever
     * runtime type is stored.
     */
    private Object extendFields;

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

    /**
     * 返回结果
     */
    private String returnState;

    /**
     * 错误信息
     */
    private String interfaceMsg;

    /**
     * 专业评分标准
     */
    private String professionScoreStandard;

    /**
     * 附件列表
     */
    private String fileList;

    /**
     * 质量管理体系文件类型
     */
    private String qualityManagementSystemFileType;

    /**
     * 财务状况文件类型
     */
    private String financialSituationFileType;

    /**
     * HSE文件类型
     */
    private String hseFileType;

    /**
     * 检查检测能力文件类型
     */
    private String inspectionFileType;

    /**
     * 替代审计评分
     */
    private String alternativeAuditScore;

    /**
     * 面谈评优
     */
    private String interviewEvaluation;

    /**
     * Ⅰ类外包承活服务供应商准入评审
     */
    private String categoryIContractorAccessReview;

    /**
     * 外包承/活服务采购推荐表
     */
    private String outsourcingRecommendInfo;


}

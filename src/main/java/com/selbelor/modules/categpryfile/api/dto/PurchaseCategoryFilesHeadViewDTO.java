package com.selbelor.modules.categpryfile.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 品类档案表头 view
 */
@Data
@Accessors(chain = true)
public class PurchaseCategoryFilesHeadViewDTO extends BaseDTO {

    /**
     * 一级品类编码
     */
    private String firstCode;

    /**
     * 一级品类名称
     */
    private String firstName;

    /**
     * 一级品类描述
     */
    private String firstDescription;

    /**
     * 一级品类ID
     */
    private String firstId;

    /**
     * 一级品类上级编码
     */
    private String firstParentCode;

    /**
     * 二级品类编码
     */
    private String secondCode;

    /**
     * 二级品类ID
     */
    private String secondId;

    /**
     * 二级品类上级编码
     */
    private String secondParentCode;

    /**
     * 二级品类名称
     */
    private String secondName;

    /**
     * 二级品类描述
     */
    private String secondDescription;

    /**
     * 三级品类编码
     */
    private String thirdCode;

    /**
     * 三级品类ID
     */
    private String thirdId;

    /**
     * 三级品类上级编码
     */
    private String thirdParentCode;

    /**
     * 三级品类名称
     */
    private String thirdName;

    /**
     * 状态
     */
    private String state;

    /**
     * 三级品类描述
     */
    private String thirdDescription;

    /**
     * 上级编码
     */
    private String parentCode;

    /**
     * 接口报文
     */
    private String interfaceMsg;

    /**
     * 返回状态
     */
    private String returnState;

    /**
     * 专业评分标准
     */
    private String professionScoreStandard;

    /**
     * 文件列表
     */
    private String fileList;

    /**
     * 质量管理体系文件
     */
    private String qualityManagementSystemFileType;

    /**
     * 财务状况文件
     */
    private String financialSituationFileType;

    /**
     * HSE文件
     */
    private String hseFileType;

    /**
     * 检查文件
     */
    private String inspectionFileType;

    /**
     * 备选供应商审核评分
     */
    private String alternativeAuditScore;

    /**
     * 面试评价
     */
    private String interviewEvaluation;

    /**
     * I类承包商准入审查
     */
    private String categoryIContractorAccessReview;

    /**
     * 外包推荐信息
     */
    private String outsourcingRecommendInfo;
}

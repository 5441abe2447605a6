package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**
 * 请求实体类
 */
@Data
public class SealsRq {
    /**
     * 机构账号id
     */
    private String orgId;
    /**
     * 印章归属账号，和orgId同级；当为用户印章的时候，该字段有值，并且该账号d必须是当前机构下的有效id；非必填字段。
     */
    private String psnId;
    /**
     * 印章图片file key。印章图片，需要先调用上传印章图片接口，即可获取链接
     */
    private String sealImageFileKey;
    /**
     * 印章名称
     */
    private String sealName;
    /**
     * 印章宽度，单位：公分
     */
    private String sealWidth;
    /**
     * 印章高度，单位：公分
     */
    private String sealHeight;
    /**
     * 印章颜色，红色=RED，蓝色=BLUE
     */
    private String sealColor;
    /**
     * 印章用途，公章=Default、合同专用章=Contract、财务专用章=Finance、发票专用章=Invoice、法定名称印=Official、报关专用章=Customs，非必填字段。
     */
    private String sealBizType;
    /**
     * 是否为人工审核印章，true=人工审核，false=自动审核。只支持合同专用章、发票专用章、财务专用章。当印章用途为法定名称印的时候，不支持人工审核。
     */
    private boolean manualAudit;
    /**
     * 印章备案材料file key。印章备案材料，需要先调用上传印章备案材料接口，即可获取链接。如果人工审核建议传入，否则可能导致申请失败。
     */
    private List<String> sealFilingMaterials;

}

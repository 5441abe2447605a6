package com.selbelor.modules.materialDevelop.constant;

/**
 * @Description: 业务模块编码
 */
public interface MaterialDevelopBusinessModuleConstant {

    /**
     * 物料开发
     */
    String MATERIAL_DEVELOP = "materialDevelop";
    /**
     * 物料申请
     */
    String MATERIAL_REQUEST = "materialRequest";
    /**
     * 物料认定
     */
    String MATERIAL_APPROVAL = "materialApproval";
}

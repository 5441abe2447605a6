/*
 * Flattens a three-level label hierarchy into one row: for each of the first, second and third
 * levels it holds the code, name, id, parent code, enabled state and description, alongside the
 * common head fields inherited from BaseHeadEntity.
 */
package com.selbelor.modules.files.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import lombok.Data;

/**
 * The code and name of every level are marked KeyWord, and each level's enabled state is tagged
 * with the yn dictionary code, the same way on all three levels.
 */
@Data
public class PurchaseCategoryFilesHeadView extends BaseHeadEntity  {

    /**一级标签Code*/
    @KeyWord
    private String firstCode;
    /**一级标签名称*/
    @KeyWord
    private String firstName;
    /**是否启用*/
    @Dict(dicCode = "yn")
    private String firstState;
    /**一级标签描述*/
    private String firstDescription;
    /**一级标签主键Id*/
    private String firstId;
    /**一级标签父级Code*/
    private String firstParentCode;
    /**二级标签Code*/
    @KeyWord
    private String secondCode;
    /**二级标签id*/
    private String secondId;
    /**二级标签父级Code*/
    private String secondParentCode;
    /**二级标签名称*/
    @KeyWord
    private String secondName;
    /**是否启用*/
    @Dict(dicCode = "yn")
    private String secondState;
    /**二级标签描述*/
    private String secondDescription;
    /**三级标签Code*/
    @KeyWord
    private String thirdCode;
    /**三级标签id*/
    private String thirdId;
    /**三级标签父级Code*/
    private String thirdParentCode;
    /**三级标签名称*/
    @KeyWord
    private String thirdName;
    /**是否启用*/
    @Dict(dicCode = "yn")
    private String thirdState;
    /**三级标签描述*/
    private String thirdDescription;
    /**可以选择的结点*/
    private String parentCode;
    
}

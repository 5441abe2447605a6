/*
 * Extends a sub-account record with the business-permission lines assigned to it, a list of
 * further sub-accounts and a business type, so all of these travel as one object. Only the
 * permission lines are validated in depth: @Valid makes bean validation descend into each
 * PermissionData element, while subAccountList carries no such annotation.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 业务权限VO
 */
public class PermissionDataVO extends ElsSubAccount {
    private static final long serialVersionUID = 1L;

    /**
     * 权限配置行
     */
    @SrmObjGroupMsg(templateGroupCode = "permissionDataList", templateGroupName = "权限配置行", templateGroupI18Key = "i18n_title_permissionConfigLine")
    @Valid
    private List<PermissionData> permissionDataList;
    private List<ElsSubAccount> subAccountList;
    @ApiModelProperty(value = "业务类型", position = 3)
    @Dict(dicCode = "permissionScope")
    @SrmLength(max = 100, scopeTitle ="业务类型", scopeI18key = "i18n_field_busType")
    private String businessType;


    public List<PermissionData> getPermissionDataList() {
        return permissionDataList;
    }

    public List<ElsSubAccount> getSubAccountList() {
        return subAccountList;
    }

    public String getBusinessType() {
        return businessType;
    }


    public void setPermissionDataList(List<PermissionData> permissionDataList) {
        this.permissionDataList = permissionDataList;
    }

    public void setSubAccountList(List<ElsSubAccount> subAccountList) {
        this.subAccountList = subAccountList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}

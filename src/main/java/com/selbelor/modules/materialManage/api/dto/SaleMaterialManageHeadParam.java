/*
 * Request object that carries the header fields inherited from SaleMaterialManageHeadDTO together
 * with the header's list of line items.
 */
package com.selbelor.modules.materialManage.api.dto;

import java.util.List;

public class SaleMaterialManageHeadParam extends SaleMaterialManageHeadDTO {
    private List<SaleMaterialManageItemDTO> materialManageItemList;

    public void setMaterialManageItemList(List<SaleMaterialManageItemDTO> materialManageItemList){
        this.materialManageItemList = materialManageItemList;
    }

    public List<SaleMaterialManageItemDTO> getMaterialManageItemList() {
        return materialManageItemList;
    }

    public SaleMaterialManageHeadParam(){
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through this
     * object.
     */
    public SaleMaterialManageHeadParam(List<SaleMaterialManageItemDTO> materialManageItemList) {
        this.materialManageItemList = materialManageItemList;
    }


}

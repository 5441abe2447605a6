package com.selbelor.modules.extend.material.dto;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

/**
 * @Description: 定点物料采购源
 */
public class PurchaseMaterialSourceExtendDTO extends PurchaseMaterialSourceDTO {



    /**
     * 信息记录编码
     */
    private String infoRecordNumber;

}

package com.selbelor.modules.supplier.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.KeyWord;

import lombok.Data;

/**
*  银行网点信息
 */

@Data
public class PurchaseYhBranchBankVO extends BaseDTO {
    /**
     * 省份代码
     */
    @KeyWord
    private String provinceCode;
    /**
     * 省份名
     */
    @KeyWord
    private String provinceName;
    /**
     * 城市代码
     */
    @KeyWord
    private String cityCode;
    /**
     * 城市名
     */
    @KeyWord
    private String cityName;
    /**
     * 银行代码
     */
    @KeyWord
    private String bankCode;
    /**
     * 银行名
     */
    @KeyWord
    private String bankName;
    /**
     * 网点代码
     */
    @KeyWord
    private String branchCode;
    /**
     * 网点名
     */
    @KeyWord
    private String branchName;

}

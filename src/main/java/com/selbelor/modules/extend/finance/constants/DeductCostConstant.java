package com.selbelor.modules.extend.finance.constants;

/**
 * @desc 扣款明细常量
 */
public interface DeductCostConstant {

    /**
     * srm发起
     */
    String SRM = "0";

    /**
     * 供应商整改
     */
    String SUPPLIER_RECTIFICATION = "1";

    //供应商整改扣款来源类型
    String ITEM_SUPPLIER_RECTIFICATION = "supplierRectification";

    /**
     * 特采
     */
    String SPECIAL_MINING = "2";

    //特采扣款来源类型
    String ITEM_SPECIAL_MINING = "specialMining";


}

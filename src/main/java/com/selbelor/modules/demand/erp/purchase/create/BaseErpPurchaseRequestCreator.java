package com.selbelor.modules.demand.erp.purchase.create;

/**
 * 采购申请开单-基础类
 */
public  abstract class BaseErpPurchaseRequestCreator implements IErpPurchaseRequestCreator {

}

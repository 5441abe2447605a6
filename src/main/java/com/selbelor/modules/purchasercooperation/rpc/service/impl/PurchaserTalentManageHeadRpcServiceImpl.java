/*
 * Declares an empty public class with no fields, methods or annotations.
 */
package com.selbelor.modules.purchasercooperation.rpc.service.impl;

public class PurchaserTalentManageHeadRpcServiceImpl {
}

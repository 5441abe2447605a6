/*
 * Names K3 interface codes, form ids, field keys and query defaults, plus codes for a K3 user
 * token and MES quality details. Every value is a string, matching K3CommonParamVO, whose formId,
 * topRowCount and limit fields are all String. FormId and K3_MATERIAL_CODE_FORMID hold the same
 * material form id.
 */
package com.selbelor.modules.extend.k3;

/**
 * @description: k3调用接口类型常量类
 */
public class InterfaceCodeConstants {

  /** 获取k3登录cookie */
  public static final String GET_K3_LOGIN_COOKIE = "getK3LoginCookie";
  /** 获取k3数据集合 */
  public static final String GET_K3_LIST_DATA = "getK3ListData";
  /** 获取k3-json数据集合 */
  public static final String GET_K3_JSON_LIST_DATA = "getK3JsonListData";
  /** 获取k3-物料信息接口编码 */
  public static final String GET_K3_MATERIAL_CODE_DATA = "getK3MaterialCodeData";
  /** 获取k3-物料信息formId */
  public static final String K3_MATERIAL_CODE_FORMID = "BD_MATERIAL";
  /** 获取k3-物料分组字段 */
  public static final String K3_MATERIAL_CODE_GFK = "FMaterialGroup";
  /** 获取k3物料formId */
  public static final String FormId = "BD_MATERIAL";
  /** 获取K3相关参数常量 */
  public static final String TopRowCount = "0";
  /**
   * Row limit kept as text, like TopRowCount.
   */
  public static final String Limit = "1000";
  /**
   * Form id for purchase orders, to be set as formId.
   */
  public static final String K3_ORDER_FORMID = "PUR_PurchaseOrder";

  //委外
  /**
   * 委外用料清单formId
   */
  public static final String OUTSOURCING_MATERIAL_LIST = "SUB_PPBOM";
  /** 获取k3用户token */
  public static final String GET_K3_USER_TOKEN = "getK3UserToken";

  /** 获取MES质量明细 */
  public static final String GET_MES_QUALITY_DETAIL_TO_SRM = "getQualityDetailMesToSrm";
}

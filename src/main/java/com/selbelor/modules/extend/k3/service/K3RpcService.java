package com.selbelor.modules.extend.k3.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.extend.k3.vo.K3CommonParamVO;
import com.selbelor.modules.extend.k3.vo.K3MaterialCodeVO;

import java.util.List;

/**
 * Both list queries take the same K3CommonParamVO; one returns rows as string arrays, the other as
 * a JSON array.
 */
public interface K3RpcService {

  /**
   * 获取K3登录cookie
   *
   * @return cookie
   */
  String getK3Cookie();

  /**
   * 根据K3的参数获取集合
   *
   * @param vo 查询参数
   * @return 数据集合
   */
  List<String[]> getK3CommonListDataByParam(K3CommonParamVO vo);

  /**
   * 获取所有物料编码数据
   * @return 物料编码集合
   */
  List<K3MaterialCodeVO> getK3MaterialCodeAllList();

  /**
   * 根据K3的参数获取集合
   *
   * @param vo 查询参数
   * @return json数据集合
   */
  JSONArray getK3CommonJsonListDataByParam(K3CommonParamVO vo);

  /**
   * 获取k3用户token
   * @return token
   */
  String getK3UserToken();

}

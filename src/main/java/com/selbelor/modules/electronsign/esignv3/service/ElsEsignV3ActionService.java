package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;

import java.util.List;

/**
 * Action records of a signing flow, built on the MyBatis-Plus service base. Records are read by
 * flow information ID. This interface declares only add and edit, with no delete.
 */
public interface ElsEsignV3ActionService extends IService<ElsEsignV3Action> {

	/**
	 * 添加
	 *
	 * @param supplierEsignV3Action 行为表对象
	 */
	void add(ElsEsignV3Action supplierEsignV3Action);

	/**
	 * 编辑
	 *
	 * @param supplierEsignV3Action 行为表对象
	 */
	void edit(ElsEsignV3Action supplierEsignV3Action);

	/**
	 * 根据 ID 获取行为列表
	 *
	 * @param flowInfoId 流程信息 ID
	 * @return 行为列表
	 */
	List<ElsEsignV3Action> getByFlowId(String flowInfoId);
}

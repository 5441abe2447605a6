/*
 * Service for BpSystemDeployApply records, whose save and update take a BpSystemDeployApplyVO
 * rather than the entity, while calculate, downServe, handleFinish and handleReturn each act on a
 * single entity.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.vo.BpSystemDeployApplyVO;

import java.util.List;

public interface BpSystemDeployApplyService extends IService<BpSystemDeployApply> {

	/**
	 * 添加
	 */
	public void saveBpSystemDeployApply(BpSystemDeployApplyVO vo);
	
	/**
	 * 修改
	 */
	public void updateBpSystemDeployApply(BpSystemDeployApplyVO vo);
	
	/**
	 * 删除
	 */
	public void delBpSystemDeployApply (String id);
	
	/**
	 * 批量删除 
	 */
	public void delBatchBpSystemDeployApply (List<String> idList);

	void calculate(BpSystemDeployApply deployApply);

    void downServe(BpSystemDeployApply deployApply);

    void handleFinish(BpSystemDeployApply deployApply);

	/**
	 * Returns BpSystemDeployApply records, the same return type as the init methods on
	 * ProjectBaseInfoMapper and ProjectBaseInfoService.
	 */
	List<BpSystemDeployApply> init();

	void handleReturn(BpSystemDeployApply deployApply);
}

/*
 * Service for ProjectBaseInfo records that takes a record together with its ProjectCost,
 * ProjectReceivables and ProjectEnclosure lists in one call to save or update, and deletes records
 * singly or by id list. It also offers a query by project id and receivable name that returns a
 * fastjson JSONArray, refresh and transport operations on one record, a parameterless collection
 * update that returns an int, and an init lookup of BpSystemDeployApply records.
 */
package com.selbelor.modules.project.service;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectCost;
import com.selbelor.modules.project.entity.ProjectEnclosure;
import com.selbelor.modules.project.entity.ProjectReceivables;

import java.util.List;

public interface ProjectBaseInfoService extends IService<ProjectBaseInfo> {

	/**
	 * 添加一对多
	 * @param mainVirtualTree
	 */
	public void saveMain(ProjectBaseInfo mainVirtualTree,List<ProjectCost> inventoryCostList,List<ProjectReceivables> inventoryReceivablesList,List<ProjectEnclosure> inventoryEnclosureList) ;
	
	/**
	 * 修改一对多
	 * @param mainVirtualTree
	 */
	public void updateMain(ProjectBaseInfo mainVirtualTree,List<ProjectCost> inventoryCostList,List<ProjectReceivables> inventoryReceivablesList,List<ProjectEnclosure> inventoryEnclosureList);
	
	/**
	 * 删除一对多
	 */
	public void deleteMain (String id);
	
	/**
	 * 批量删除一对多 
	 */
	public void deleteBatchMain (List<String> idList);

    /**
     * 已绑定合同以及未绑定合同
     * @param projectId
     * @param receivablaName
     */
    public JSONArray findProjectByType(String projectId, String receivablaName);

    void refreshData(ProjectBaseInfo baseInfo);

    /**
     * Takes no input, so the int it returns is the only result the caller gets.
     */
    int updateCollectionInfo();

    List<ProjectEnclosure> updateProjectEnclosure();

	void transport(ProjectBaseInfo baseInfo, List<ProjectEnclosure> enclosureList);

    List<BpSystemDeployApply> init();
}

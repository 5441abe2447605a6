package com.selbelor.modules.employ.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;

import java.util.List;

/**
 * @Description: 员工信息历史版本记录
 */
public interface PurchaseEmployeInfoHisService extends IService<PurchaseEmployeInfoHis> {


    /**
     * 添加
     * @param purchaseEmployeInfoHis
     */
	void add(PurchaseEmployeInfoHis purchaseEmployeInfoHis);
	
	/**
     * 修改
     * @param purchaseEmployeInfoHis
     */
	void edit(PurchaseEmployeInfoHis purchaseEmployeInfoHis);
	
	/**
     * 删除
     * @param id
     */
	void delete(String id);
	
	/**
     * 批量删除
     * @param idList
     */
	void deleteBatch(List<String> idList);
	
	/**
	 * 通过主表id查询子表
	 * @param mainId
	 * @return
	 */
	public List<PurchaseEmployeInfoHis> selectByMainId(String mainId);

    /**
     * 查看员工信息的版本对比记录
     * @param employInfoHisId
     * @return
     */
	JSONObject queryEmployHis(String employInfoHisId);
}

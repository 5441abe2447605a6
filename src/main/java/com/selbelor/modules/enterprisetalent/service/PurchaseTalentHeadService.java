/*
 * Service contract for hiring heads and their child items, adding paged querying, saving, updating
 * and deleting with child rows, and head-id status updates to the inherited IService CRUD.
 */
package com.selbelor.modules.enterprisetalent.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.enterprisetalent.dto.PurchaseTalentHeadQueryDto;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;

/**
 * @Description: 采购人才聘用头
 */
public interface PurchaseTalentHeadService extends IService<PurchaseTalentHead> {

    /**
     * Declares the checked IllegalAccessException, so callers such as the export must catch or
     * declare it.
     */
    IPage<PurchaseTalentHead> queryPageList(SimplePostRequestParam<PurchaseTalentHeadQueryDto> qo) throws IllegalAccessException;

	/**
	 * 添加
	 * @param purchaseTalentHead
	 */
	void saveMain(PurchaseTalentHead purchaseTalentHead);
	
	/**
	 * 修改
	 * @param purchaseTalentHead
	 */
	public void updateMain(PurchaseTalentHead purchaseTalentHead);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);

    /**
     * 根据主键查询，并包含子表信息
     * @param id
     */
    public Result<?> queryById(String id);
    /**
     * Returns the PurchaseTalentHead for the given id and contant value.
     */
    PurchaseTalentHead clickAddTalent(String id,String contant);

    /**
     * 修改聘用的人才对象
     * @param purchaseTalentHead
     */
	void updateTalent(PurchaseTalentHead purchaseTalentHead);

	/**
	 * 生成需求单
	 * @param purchaseTalentHead
	 */
    void createDocument(PurchaseTalentHead purchaseTalentHead);

	/**
	 * 根据 聘用头id 修改聘用头 从表的状态
	 * @param id
	 */
	void updateHeadItameStatus(String id);
}

package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;

import java.util.List;

/**
 * Signer records of a signing flow, built on the MyBatis-Plus service base, with CRUD operations
 * and a lookup of all signers by main record ID.
 */
public interface ElsEsignV3SignersService extends IService<ElsEsignV3Signers> {
	/**
	 * 添加
	 *
	 * @param supplierEsignV3Signers 印章信息表对象
	 */
	void add(ElsEsignV3Signers supplierEsignV3Signers);

	/**
	 * 编辑
	 *
	 * @param supplierEsignV3Signers 印章信息表对象
	 */
	void edit(ElsEsignV3Signers supplierEsignV3Signers);

	/**
	 * 通过主键删除
	 *
	 * @param id 主键
	 */
	void delete(String id);

	/**
	 * 通过主键批量删除
	 *
	 * @param idList 主键列表
	 */
	void deleteBatch(List<String> idList);

    /**
     * 根据主表ID获取签署信息
     * @param headId v3主表ID
     * @return 签署信息
     */
    List<ElsEsignV3Signers> getByHeadId(String headId);
}

package com.selbelor.modules.minerals.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;

import java.util.List;

/**
 * @Description: 销售矿产汇总计划表
 */
public interface SaleMineralsCollectService extends IService<SaleMineralsCollect> {

	/**
	 * 添加
	 *
	 * @param saleMineralsCollect
	 * @param saleMineralsMetalList
	 * @param saleMineralsDetailList
	 * @param attachmentList 附件列表
	 */
	void saveMain(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList,List<SaleMineralsDetail> saleMineralsDetailList,
				  List<SaleAttachmentDTO> attachmentList);

	/**
	 * 修改
	 *
	 * @param saleMineralsCollect
	 * @param saleMineralsMetalList
	 * @param saleMineralsDetailList
	 * @param attachmentList 附件列表
	 */
	void updateMain(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList,List<SaleMineralsDetail> saleMineralsDetailList,
					List<SaleAttachmentDTO> attachmentList);


	/**
	 * 删除
	 *
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 提交
	 * @param saleMineralsCollect
	 * @param saleMineralsMetalList
	 * @param saleMineralsDetailList
	 * @param attachmentList
	 */
	void submit(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList,List<SaleMineralsDetail> saleMineralsDetailList,
				List<SaleAttachmentDTO> attachmentList);
}

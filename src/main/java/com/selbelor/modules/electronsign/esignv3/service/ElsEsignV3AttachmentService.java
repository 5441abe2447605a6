package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;

import java.util.List;

/**
 * File records of a signing flow, built on the MyBatis-Plus service base. Despite its name,
 * getByHeadId takes the flow information ID, so callers pass that ID rather than any other head
 * key.
 */
public interface ElsEsignV3AttachmentService extends IService<ElsEsignV3Attachment> {

	/**
	 * 添加
	 *
	 * @param supplierEsignV3Attachment 文件表对象
	 */
	void add(ElsEsignV3Attachment supplierEsignV3Attachment);

	/**
	 * 编辑
	 *
	 * @param supplierEsignV3Attachment 文件表对象
	 */
	void edit(ElsEsignV3Attachment supplierEsignV3Attachment);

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
	 * 根据 ID 获取文件列表
	 *
	 * @param flowInfoId 流程信息 ID
	 * @return 文件列表
	 */
	List<ElsEsignV3Attachment> getByHeadId(String flowInfoId);
}

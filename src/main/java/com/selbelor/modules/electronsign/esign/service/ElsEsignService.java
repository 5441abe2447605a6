package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;

import java.util.List;

/**
 * @Description: ElsEsign
 */
public interface ElsEsignService extends IService<ElsEsign> {

	/**
	 * 添加一对多
	 *
	 * @param esign
	 * @param selectedCompSignersList
	 * @param supplierSignersList
	 */
	void saveMain(ElsEsign esign, List<ElsSigners> selectedCompSignersList, List<ElsSigners> supplierSignersList);

	/**
	 * 修改一对多
	 *
	 * @param esign
	 * @param selectedCompSignersList
	 * @param supplierSignersList
     * @param elsSaleAttachmentList
	 */
	void updateMain(ElsEsign esign, List<ElsSigners> selectedCompSignersList, List<ElsSigners> supplierSignersList,List<SaleAttachmentDTO> elsSaleAttachmentList);

	/**
	 * 删除主表
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除主表
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 发送门户
	 * @param id
	 */
	Result<?> sendBack(String id);

	/**
	 * 撤销签署任务
	 *
	 * @param id
	 */
	Result<?> backout(String id, String reason);
	/**
	 * 签署文件下载
	 *
	 * @param id
	 */
	Result<?> signFileDownload(String id);

	/**
	 * Returns the signing file for viewing, as opposed to signFileDownload, which downloads it.
	 */
	Result<?> viewEsignFile(String id);

	/**
	 * 业务附件下载
	 * @param busId
	 * @param busType
	 */
	Result<?> busSignFileDownload(String busId, String busType);

	/**
	 * 查询签署流程状态
	 */
	Result<?> flowQuery(String id);

	/**
	 * @param:  id
	 * @return: JSONObject
	 */
	JSONObject getDataById(String id);
}

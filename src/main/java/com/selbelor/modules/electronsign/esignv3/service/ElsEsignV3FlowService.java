package com.selbelor.modules.electronsign.esignv3.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.FileDownloadRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRp;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3VO;
import com.selbelor.modules.electronsign.esignv3.vo.KeyWordVo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

/**
 * Main service for a signing flow, built on the MyBatis-Plus service base. It covers saving and
 * editing the main record, upload, send, start, query, revoke, archive, callback and download. The
 * multi-stage methods pass the flow between purchase and sale: save, send, sale edit-and-send,
 * reject, return, confirm, and send back to sale. In keyWordToAera the file ID comes before the
 * signature key string, even though the Javadoc lists them the other way, so positional callers
 * must follow the signature. flowQuery returns the status as a string. signFileDownload looks up
 * by head ID, while signFileDownloadByRelationId looks up by relation ID.
 */
public interface ElsEsignV3FlowService extends IService<ElsEsignV3Flow> {

	/**
	 * 添加
	 *
	 * @param supplierEsignV3Flow 流程信息表对象
	 */
	void add(ElsEsignV3Flow supplierEsignV3Flow);

	/**
	 * 编辑
	 *
	 * @param supplierEsignV3Flow 流程信息表对象
	 */
	void edit(ElsEsignV3Flow supplierEsignV3Flow);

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
	 *  添加法大大主表信息
	 *
	 * @param supplierEsignV3VO V3主表VO
	 * @param flowId            流程ID
	 */
	void saveMain(ElsEsignV3VO supplierEsignV3VO, String flowId);

	/**
	 * 上传文件
	 *
	 * @param supplierEsignV3VO V3VO
	 * @param request           请求
	 * @param response          响应
	 */
	void uploadFile(ElsEsignV3VO supplierEsignV3VO, HttpServletRequest request, HttpServletResponse response);

	/**
	 * 编辑法大大主表信息
	 *
	 * @param supplierEsignV3VO V3 主表 VO
	 */
	void editMain(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 通信主键获取主表信息
	 *
	 * @param headId 主表 ID
	 * @return V3 主表 VO
	 */
	ElsEsignV3VO getMainById(String headId);

	/**
	 * 一步创建签署流程
	 *
	 * @param supplierEsignV3VO V3VO
	 */
	void createFlowOneStep(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 发送
	 *
	 * @param supplierEsignV3VO 法大大VO
	 */
	void send(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 销售发送
	 *
	 * @param supplierEsignV3VO V3VO类
	 */
	void saleSend(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 发送修改签发
	 *
	 * @param headId 主表 ID
	 */
	void sendBack(String headId);

	/**
	 * 签章关键字转位置 PDF
	 *
	 * @param charKey 签章字符串
	 * @param fileId  文件 ID
	 * @param flowId  流程 ID
	 * @return 关键字
	 */
	List<KeyWordVo> keyWordToAera(String fileId, String charKey, String flowId);

	/**
	 * 查看法大大文件
	 *
	 * @param headId 主表关联外键
	 * @return FileQueryRp
	 */
	FileQueryRp viewEsignFile(String headId);

	/**
	 * 回调
	 *
	 * @param jsonObject JSON对象
	 */
	void callback(JSONObject jsonObject);

	/**
	 * 获取文件
	 *
	 * @param signFlowId 签署流程唯一编号
	 * @return 数据
	 */
	FileDownloadRp getFile(String signFlowId);


	/**
	 * 手动查询流程状态
	 *
	 * @param headId 主表 ID
	 * @return 流程状态（回调返回）
	 */
	String flowQuery(String headId);

	/**
	 * 撤销签署流程
	 *
	 * @param headId 主表 ID
	 * @param reason 撤销原因
	 */
	void revoke(String headId, String reason);

	/**
	 * 启动签署流程
	 *
	 * @param headId 主表id
	 */
	void startFlow(String headId);

	/**
	 * 归档签署流程
	 *
	 * @param headId 主表id
	 */
	void archiveFlow(String headId);

	/**
	 * 多段签章保存
	 *
	 * @param supplierEsignV3VO v3vo
	 * @return 保存后的 v3vo
	 */
	ElsEsignV3VO multipleSave(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 签章文件下载
	 *
	 * @param headId 主表id
	 * @return FileDownloadRp
	 */
	FileDownloadRp signFileDownload(String headId);

	/**
	 * 根据 ID 获取文件下载 RP
	 *
	 * @param relationId 采购单号
	 * @return 文件下载 RP
	 */
	FileDownloadRp signFileDownloadByRelationId(String relationId);

	/**
	 * 多段签章发送
	 *
	 * @param supplierEsignV3VO v3vo
	 */
	void multipleSend(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 销售发起多段签章重新编辑并发送
	 *
	 * @param supplierEsignV3VO v3vo
	 */
	void saleSignEditAndSend(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 多段驳回到采购方
	 *
	 * @param supplierEsignV3VO v3vo
	 */
	void reject(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 多段退回到采购方重新编辑
	 *
	 * @param supplierEsignV3VO v3vo
	 */
	void returnSaleSend(ElsEsignV3VO supplierEsignV3VO);


	/**
	 * 采购确认
	 *
	 * @param supplierEsignV3VO v3vo
	 */
	void confirm(ElsEsignV3VO supplierEsignV3VO);

	/**
	 * 多段退回销售方
	 *
	 * @param headId 主表id
	 * @param message 签署流程描述
	 */
	void sendBackToSale(String headId, String message);

	/**
	 * 编辑法大大单签（线下）主表信息
	 *
	 * @param vo V3 主表 VO
	 */
    void offLineEditMain(ElsEsignV3VO vo);
}

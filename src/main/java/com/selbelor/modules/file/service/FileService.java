package com.selbelor.modules.file.service;

import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.demand.erp.purchase.create.ErpPurchaseRequestAttachment;

import java.util.List;

/**
 * @TypeName FileService
 * @Description 文件下载接口
 **/
public interface FileService {

	/**
	 * 上传文件
	 * @param fileUrl 文件地址：文件路径
	 * @param fileName 文件名称
	 * @return 存储后的文件信息，失败时为null
	 */
	StorageFileInfo upload(String fileUrl, String fileName);

	/**
	 * 调用K3接口获取ERP附件信息
	 * @param attachment 附件查询参数
	 * @return 附件列表，失败时为null
	 */
	List<ErpPurchaseRequestAttachment> callK3GetERPFileInfo(ErpPurchaseRequestAttachment attachment);

}

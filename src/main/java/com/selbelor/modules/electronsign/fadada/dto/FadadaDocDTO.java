/*
 * Builds one signing-document entry from an attachment record and the actors who sign it. The
 * document ID and file ID both take the attachment's fileId, and the name is the file name cut at
 * its first dot. Signing-area fields are gathered from every actor's JSON field definitions into
 * one flat list.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaFieldObjectVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发起文件签署任务接口请求Param-docs节点
 */
@Data
public class FadadaDocDTO {

	/**
	 * 签署文档ID(取值：附件fileId)
	 */
	private String docId;
	/**
	 * 	签署文档名称(取值：附件名称，去掉扩展名)
	 */
	private String docName;
	/**
	 * 	文件fileId(取值：附件fileId)
	 */
	private String docFileId;
	/**
	 * 文档模板ID（docFileId和docTemplateId必须有一个有效值）
	 */
	private String docTemplateId;

	/**
	 * 签署区域字段信息(取值: 动态表单数据)
	 */
	private List<FadadaFieldDTO> docFields;


	public FadadaDocDTO(FadadaSignAttachmenPurchase attachmenPurchase,List<FadadaTaskActorPurchase> actorPurchases){
		this.docId = attachmenPurchase.getFileId();
		String fileName = attachmenPurchase.getFileName();
		// The cut is at the first dot, so "report.v2.pdf" gives "report", and a name without a dot
		// is kept whole. fileName must be non-null.
		int dotIndex = fileName.indexOf(".");
		this.docName = dotIndex >= 0 ? fileName.substring(0,dotIndex) : fileName;
		this.docFileId = attachmenPurchase.getFileId() ;

		if(!CollectionUtils.isEmpty(actorPurchases)){
			List<FadadaFieldDTO> docFields = new ArrayList<>();
			for(FadadaTaskActorPurchase entity: actorPurchases){
				// Actors with a blank fieldObject add no fields. A non-blank value must parse as a
				// JSON array.
				if(StringUtils.isNotBlank(entity.getFieldObject())){
					JSONArray fieldArray = JSONArray.parseArray(entity.getFieldObject());
					for (Object object : fieldArray){
						// Each array element is turned back into text and parsed as a JSON object.
						// Its properties are then copied into a field VO, which the field DTO is
						// built from.
						FadadaFieldObjectVO fieldObjectVO = SysUtil.copyProperties(JSONObject.parseObject(object.toString()),FadadaFieldObjectVO.class);
						FadadaFieldDTO docField = new FadadaFieldDTO(fieldObjectVO);
						docFields.add(docField);
					}
				}
			}

			// When no actor contributes any field, docFields stays null rather than becoming an
			// empty list.
			if(docFields.size()>0){
				this.docFields = docFields;
			}
		}
	}

}

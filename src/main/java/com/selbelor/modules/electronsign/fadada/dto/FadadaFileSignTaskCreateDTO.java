/*
 * Builds the request body for starting a file signing task. The constructor sets the initiator, an
 * optional business scene, the task's subject, document type, signing order and expiry from the
 * task record, and any extra attachments. docs and actors are not filled by the constructor and
 * must be set afterwards through the Lombok setters. autoStart, autoFinish and autoFillFinalize
 * default to true.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发起文件签署任务接口请求Param
 */
@Data
public class FadadaFileSignTaskCreateDTO {

	/**
	 * Identifies who starts the task, built from the idType and openId passed to the constructor.
	 */
	private OpenId initiator;

	/**
	 * 签署任务主题(取值:签署任务设置里填写的主题)
	 */
	private String signTaskSubject;

	/**
	 * 签署文件类型(取值:签署任务请求签署文件的类型)
	 */
	private String signDocType;

	/**
	 * 签署任务有效期时间截，单位毫秒(取值:签署任务设置里填写的有效日期,转成时间戳的整数并转成字符串类型)
	 */
	private String expiresTime;

	/**
	 * 自动启动任务(默认为true)
	 */
	private boolean autoStart = true;

	/**
	 * 自动完成任务（默认为true）
	 */
	private boolean autoFinish = true;

	/**
	 * 业务类型ID
	 */
	private String businessTypeId ;

	/**
	 * 目录id
	 */
	private String catalogId;

	/**
	 * 是否需要自动检查最终用印方（默认为true）
	 */
	private boolean autoFillFinalize = true;

	/**
	 * 是否顺序签署(默认false)
	 */
	private boolean signInOrder = false;

	/**
	 *证书CA机构
	 */
	private String certCAOrg;

	/**
	 * 业务场景信息
	 */
	private BusinessScene businessScene;

	/**
	 * 签署文档列表(docFileId和docTemplateId必须有一个有效值)
	 */
	private List<FadadaDocDTO> docs;

	/**
	 * 签署任务额外附件(选填)
	 */
	private List<Attach> attachs;

	/**
	 * 签署参与人信息
	 */
	private List<FadadaSignTaskActorDTO> actors;

	public FadadaFileSignTaskCreateDTO(String idType,String openId,
									   String businessId,FadadaSignTaskPurchase fadadaSignTaskPurchase,List<FadadaSignAttachmenPurchase> attachsAttachment ){

		initiator = new OpenId(idType,openId);
		//设定签章任务顶层的业务场景信息
		if(StringUtils.isNotBlank(businessId)){
			// When businessId is blank, businessScene stays null.
			businessScene = new BusinessScene(businessId);
		}

		//筛选出主任务表相关字段
		this.signTaskSubject = fadadaSignTaskPurchase.getSignTaskSubject();
		this.signDocType = fadadaSignTaskPurchase.getSignDocType();
		this.signInOrder = Boolean.valueOf(fadadaSignTaskPurchase.getSignInOrder());
		// The expiry Date becomes its epoch-millisecond value as a decimal string, so a time of
		// 1700000000000 ms gives "1700000000000". getExpiresTime() must be non-null.
		this.expiresTime = ""+ fadadaSignTaskPurchase.getExpiresTime().getTime();

		//筛选出签章任务额外附件 默认为空
		if(!CollectionUtils.isEmpty(attachsAttachment)){

			// Each attachment record becomes one Attach, in input order. With null or empty input,
			// attachs stays null.
			List<Attach> attachs = new ArrayList<>();
			for(FadadaSignAttachmenPurchase entity :attachsAttachment){
				Attach attach = new Attach(entity);
				attachs.add(attach);
			}
			this.attachs = attachs;
		}
	}

	@Data
	class OpenId{
		private String idType = "corp";
		private String openId;

		public OpenId(String idType,String openId){
			this.idType = idType;
			this.openId = openId;
		}
	}




	@Data
	class BusinessScene{

		private String businessId;

		/**
		 * The constructor does not set this field, so it stays null unless set later.
		 */
		private String transReferenceId;

		public BusinessScene(String businessId){
			this.businessId = businessId;
		}

	}

	@Data
	class Attach{

		private String attachId;
		private String attachName;
		private String attachFileId;

		/**
		 * attachId takes the record's own id, not its fileId. attachName keeps the full file name
		 * with its extension, unlike docName in FadadaDocDTO.
		 */
		public Attach(FadadaSignAttachmenPurchase attachmenPurchase){
			this.attachId = attachmenPurchase.getId();
			this.attachName = attachmenPurchase.getFileName();
			this.attachFileId = attachmenPurchase.getFileId();
		}

	}
}

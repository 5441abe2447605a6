/*
 * Builds the request body for creating an e-sign task over several internal files, from a purchase
 * sign-task record and its attachment records. The constructor fills the initiator, the optional
 * business scene, the subject, the document type, the order flag, the expiry and the attachment
 * list. Lombok's @Data generates setters, through which docs, actors and the other fields the
 * constructor leaves unset can be filled afterwards.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * 发起签署任务信息 api请求PO
 * 多个企业内部文件合同
 *
 * @Description: 发起签署任务信息
 */
@Data
public class FadadaFileSignTaskCreateDTO {

    /**
     * 开放平台标识信息
     */
    private OpenId initiator;

    /**
     * 签署任务主题
     */
    private String signTaskSubject;

    /**
     * 文件签署资源类型
     */
    private String signDocType;

    /**
     * 签署任务过期时间
     */
    private String expiresTime;

    /**
     * 是否自动发起签署 默认值TRUE
     */
    private boolean autoStart = true;

    /**
     * 是否自动结束签署 默认值TRUE
     */
    private boolean autoFinish = true;

    /**
     * 业务分类id 有则传入
     */
    private String businessTypeId;

    /**
     * 目录 ID。 有则传入
     */
    private String catalogId;

    /**
     * 是否自动补全合同要素。 默认值TRUE
     */
    private boolean autoFillFinalize = true;

    /**
     * 是否顺序签署。 默认值FALSE
     */
    private boolean signInOrder = false;

    /**
     * 单位证书的所属机构
     */
    private String certCAOrg;

    /**
     * 签署任务业务唯一标识信息 无则不传
     */
    private BusinessScene businessScene;

    /**
     * 发起方上传文件
     */
    private List<FadadaDocDTO> docs;

    /**
     * 任务附件
     */
    private List<Attach> attachs;

    /**
     * 合同签署方 List
     */
    private List<FadadaSignTaskActorDTO> actors;

    /**
     * Requires a non-null fadadaSignTaskPurchase with a non-null expiry, since both are
     * dereferenced. autoStart, autoFinish and autoFillFinalize keep their true defaults.
     */
    public FadadaFileSignTaskCreateDTO(String idType, String openId, String businessId,
                                       FadadaSignTaskPurchase fadadaSignTaskPurchase,
                                       List<FadadaSignAttachmenPurchase> attachsAttachment) {
        // idType is passed through unchanged, so the "corp" initializer in OpenId is replaced,
        // even by null.
        this.initiator = new OpenId(idType,openId);
        // A null, empty or whitespace-only businessId leaves businessScene null, so no business
        // scene is set.
        if (StrUtil.isNotBlank(businessId)) {
            this.businessScene = new BusinessScene(businessId);
        }
        this.signTaskSubject = fadadaSignTaskPurchase.getSignTaskSubject();
        this.signDocType = fadadaSignTaskPurchase.getSignDocType();
        // The result replaces the false default declared on signInOrder.
        this.signInOrder = Boolean.valueOf(fadadaSignTaskPurchase.getSignInOrder());
        // Expiry is sent as the decimal text of getTime(); for example, 1700000000000 becomes
        // "1700000000000".
        this.expiresTime = fadadaSignTaskPurchase.getExpiresTime().getTime() + "";
        // A null or empty attachment list leaves attachs null rather than an empty list.
        // Otherwise, each entity becomes one Attach, in the same order.
        if (!CollectionUtils.isEmpty(attachsAttachment)) {
            List<Attach> attachs = new ArrayList<>();
            for (FadadaSignAttachmenPurchase entity : attachsAttachment) {
                Attach attach = new Attach(entity);
                attachs.add(attach);
            }
            this.attachs = attachs;
        }
    }

    /**
     * 开放平台标识信息
     */
    @Data
    @ToString
    class OpenId {
        /**
         * 标识类型 默认企业
         */
        private String idType = "corp";
        /**
         * 开放平台标识
         */
        private String openId;

        /**
         * Because this is the only constructor, the field's "corp" initializer is always
         * overwritten by the argument.
         */
        public OpenId(String idType, String openId) {
            this.idType = idType;
            this.openId = openId;
        }
    }

    /**
     * 签署任务业务唯一标识信息
     */
    @Data
    @ToString
    class BusinessScene{
        /**
         * 业务id
         */
        private String businessId;
        private String transReferenceId;

        /**
         * Only businessId is set here; transReferenceId stays null unless it is set through its
         * setter.
         */
        public BusinessScene(String businessId) {
            this.businessId = businessId;
        }
    }

    /**
     * 附件
     */
    @Data
    @ToString
    class Attach {
        /**
         * 附件唯一标识
         */
        private String attachId;
        /**
         * 附件名称
         */
        private String attachName;
        /**
         * 任务附件文件文件id
         */
        private String  attachFileId;

        /**
         * Maps the attachment record's id, file name and file id one-to-one onto attachId,
         * attachName and attachFileId.
         */
        public Attach(FadadaSignAttachmenPurchase attachmenPurchase) {
            this.attachId = attachmenPurchase.getId();
            this.attachName = attachmenPurchase.getFileName();
            this.attachFileId = attachmenPurchase.getFileId();
        }
    }
}

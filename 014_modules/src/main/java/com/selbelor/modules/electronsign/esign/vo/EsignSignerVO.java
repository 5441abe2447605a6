/*
 * Builds the signer payload for an e-signature flow from one of three signer entity types. Each
 * constructor copies the signer's account id, sign order and auto-sign flag, then adds sign-field
 * entries to the list. When the sign type is not "0", the signer's sign area is split on
 * underscores into a page, X and Y position. An actor identity type of "2" also attaches the seal
 * and makes the organisation the authorised account. The nested SignerAccount and Signfields
 * classes hold the account pair and the per-file field data.
 */
package com.selbelor.modules.electronsign.esign.vo;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description: 会签人视图对象
 */
@Data
public class EsignSignerVO {
    /**
     * Becomes true only when the entity's auto-sign value is "1", and then drives autoExecute on
     * every field built.
     */
    private boolean platformSign = false;
    private long signOrder;
    private EsignSignerVO.SignerAccount signerAccount;
    private List<EsignSignerVO.Signfields> signfields;

    public EsignSignerVO() {
    }

    /**
     * Builds exactly one sign field, pointing at the signer entity's own file id.
     */
    public EsignSignerVO(ElsContractAcceptanceSigners signers, long signOrder) {
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new EsignSignerVO.SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();

        Signfields e = new EsignSignerVO.Signfields(signers.getActorIndentityType());
        // Sign area must read "page_x_y": for example "3_120.5_400" gives posPage "3", posX 120.5
        // and posY 400.0. An area with fewer than three parts makes the indexing throw.
        if (!"0".equals(signers.getSignType())) {
            e = new EsignSignerVO.Signfields(signers.getSignArea().split("_")[0], Float.parseFloat(signers.getSignArea().split("_")[1]), Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        // The field executes automatically when the signer signs automatically or the auto-archive
        // value is "1".
        e.autoExecute = this.platformSign || StrUtil.equals("1", signers.getAutoArchive());
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        //处理机构签章
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }

    /**
     * Same mapping as the acceptance-signer constructor, applied to ElsSigners.
     */
    public EsignSignerVO(ElsSigners signers, long signOrder) {
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new EsignSignerVO.SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();

        Signfields e = new EsignSignerVO.Signfields(signers.getActorIndentityType());
        if (!"0".equals(signers.getSignType())) {
            e = new EsignSignerVO.Signfields(signers.getSignArea().split("_")[0], Float.parseFloat(signers.getSignArea().split("_")[1]), Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        e.autoExecute = this.platformSign || StrUtil.equals("1", signers.getAutoArchive());
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        //处理机构签章
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }

    /**
     * Unlike the other single-field constructors, auto-archive is ignored here, so autoExecute
     * follows platformSign alone.
     */
    public EsignSignerVO(PurchaseEsignSigners signers, long signOrder) {
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new EsignSignerVO.SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();

        Signfields e = new EsignSignerVO.Signfields(signers.getActorIndentityType());
        if (!"0".equals(signers.getSignType())) {
            e = new EsignSignerVO.Signfields(signers.getSignArea().split("_")[0], Float.parseFloat(signers.getSignArea().split("_")[1]), Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        e.autoExecute = this.platformSign;
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        //处理机构签章
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }


    /**
     * Adds one field per document, each taking that document's file id instead of the signer's. An
     * empty docs list leaves signfields empty.
     */
    public EsignSignerVO(PurchaseEsignSigners signers, List<EsignDocsVO> docs, long signOrder) {
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new EsignSignerVO.SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();
        for (EsignDocsVO esignDocsVO : docs) {
            Signfields e = new EsignSignerVO.Signfields(signers.getActorIndentityType());
            if (!"0".equals(signers.getSignType())) {
                e = new EsignSignerVO.Signfields(signers.getSignArea().split("_")[0], Float.parseFloat(signers.getSignArea().split("_")[1]), Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
            }
            e.autoExecute = this.platformSign;
            e.signType = Integer.parseInt(signers.getSignType());
            e.fileId = esignDocsVO.getFileId();
            // The seal id is set on every field here, whatever the identity type.
            e.sealId = signers.getSealIds();
            //处理机构签章
            if ("2".equals(e.actorIndentityType)) {
                this.signerAccount.authorizedAccountId = signers.getOrgId();
            } else {
                // Fields for non-organisation signers have their identity type cleared to null
                // rather than keeping the value.
                e.actorIndentityType = null;
            }
            this.signfields.add(e);
        }
    }

    @Data
    class SignerAccount {
        private String signerAccountId;
        private String authorizedAccountId;
    }

    @Data
    class Signfields {
        /**
         * Defaults to true even when no position bean is built because the sign type is "0".
         */
        private boolean assignedPosbean = true;
        private boolean autoExecute = false;
        /**
         * Constructors override this default only with a non-blank value other than "2", so a
         * blank input keeps "2".
         */
        private String actorIndentityType = "2";
        private String fileId;
        private String sealId;
        /**
         * The outer constructors always overwrite this default with the parsed sign type, so a
         * non-numeric type throws.
         */
        private Integer signType = 1;
        private EsignSignerVO.Signfields.PosBean posBean;

        public Signfields() {
        }

        public Signfields(String posPage, float posX, float posY, String actorIndentityType) {
            this.posBean = new EsignSignerVO.Signfields.PosBean();
            this.posBean.posPage = posPage;
            this.posBean.posX = posX;
            this.posBean.posY = posY;
            if (StrUtil.isNotBlank(actorIndentityType) && !"2".equals(actorIndentityType)) {
                this.actorIndentityType = actorIndentityType;
            }
        }

        public Signfields(String actorIndentityType) {
            if (StrUtil.isNotBlank(actorIndentityType) && !"2".equals(actorIndentityType)) {
                this.actorIndentityType = actorIndentityType;
            }
        }

        @Data
        class PosBean {
            /**
             * The page is kept as the raw text split from the sign area, not parsed as a number.
             */
            private String posPage;
            private float posX;
            private float posY;

        }
    }
}

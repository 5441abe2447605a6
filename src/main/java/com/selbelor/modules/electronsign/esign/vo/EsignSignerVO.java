/*
 * Builds the signer part of a signing-flow request from one of three signer entity types. Each
 * constructor sets the signer's account, sign order and platform-sign flag, then adds one
 * Signfields entry per file. A signType other than "0" means signArea is parsed as "page_x_y" into
 * a PosBean. The nested classes give the request its shape: SignerAccount for the account, and
 * Signfields with PosBean for the files and positions.
 */
package com.selbelor.modules.electronsign.esign.vo;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/**
 * 发起流程签署人信息
 * 以"返回的文档ID"为一个签署项，当包含多个签署项的时候一起组装到signfields中
 */
@Data
public class EsignSignerVO {
    /**
     * @Description 启用平台签署
     **/
    private boolean platformSign = false;
    /**
     * @Description 签署顺序
     **/
    private long signOrder;
    /**
     * @Description 签署账号信息
     **/
    private SignerAccount signerAccount;
    /**
     * @Description 签署文档列表（一次流程中所有需要签署文档，参与此次流程的所有文件列表）
     **/
    private List<Signfields> signfields;

    /**
     * Leaves signerAccount and signfields null, platformSign false and signOrder 0, so a caller
     * must fill them before use.
     */
    public EsignSignerVO(){

    }

    /**
     * signArea 格式为 "页码_X坐标_Y坐标"
     */
    public EsignSignerVO(ElsContractAcceptanceSigners signers, long signOrder){
        // Only the exact string "1" enables platform signing; null or any other value keeps it
        // false.
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();
        // This default entry has no posBean and is kept only when signType is "0". Otherwise it is
        // replaced: signArea "3_120.5_400" gives page "3", posX 120.5f and posY 400f. A null
        // signArea, or one with fewer than three parts, throws here.
        Signfields e = new Signfields(signers.getActorIndentityType());
        if (!"0".equals(signers.getSignType())) {
            e = new Signfields(signers.getSignArea().split("_")[0],
                    Float.parseFloat(signers.getSignArea().split("_")[1]),
                    Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        // Auto-execution turns on when the platform signs or autoArchive is "1", so either flag
        // alone is enough.
        e.autoExecute = this.platformSign || StrUtil.equals("1", signers.getAutoArchive());
        // The string check against "0" above runs before this parse, so a null or non-numeric
        // signType fails here with NumberFormatException.
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        // The Signfields constructors leave a blank entity type as the default "2". A blank type
        // therefore also gets the seal IDs and the organisation as authorized account.
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }


    /**
     * Follows the same steps as the acceptance-signer constructor, reading the same fields from
     * ElsSigners.
     */
    public EsignSignerVO(ElsSigners signers, long signOrder){
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();
        Signfields e = new Signfields(signers.getActorIndentityType());
        if (!"0".equals(signers.getSignType())) {
            e = new Signfields(signers.getSignArea().split("_")[0],
                    Float.parseFloat(signers.getSignArea().split("_")[1]),
                    Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        e.autoExecute = this.platformSign || StrUtil.equals("1", signers.getAutoArchive());
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }

    /**
     * Same steps as the other single-file constructors, except that autoArchive is not read.
     */
    public EsignSignerVO(PurchaseEsignSigners signers, long signOrder){
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();
        Signfields e = new Signfields(signers.getActorIndentityType());
        if (!"0".equals(signers.getSignType())) {
            e = new Signfields(signers.getSignArea().split("_")[0],
                    Float.parseFloat(signers.getSignArea().split("_")[1]),
                    Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
        }
        // Here only platform signing decides auto-execution.
        e.autoExecute = this.platformSign;
        e.signType = Integer.parseInt(signers.getSignType());
        e.fileId = signers.getFilesId();
        if ("2".equals(e.actorIndentityType)) {
            e.sealId = signers.getSealIds();
            this.signerAccount.authorizedAccountId = signers.getOrgId();
        }
        this.signfields.add(e);
    }

    /**
     * 每个签署文档生成一个签署项
     */
    public EsignSignerVO(PurchaseEsignSigners signers, List<EsignDocsVO> docs, long signOrder){
        // Every document gets its own Signfields with the same position and seal. An empty docs
        // list leaves signfields empty and authorizedAccountId null.
        if ("1".equals(signers.getAutoSign())) {
            this.platformSign = true;
        }
        this.signOrder = signOrder;
        this.signerAccount = new SignerAccount();
        this.signerAccount.signerAccountId = signers.getAccountId();
        this.signfields = new ArrayList<>();
        // 以文档为单位
        for (EsignDocsVO esignDocsVO : docs){
            Signfields e = new Signfields(signers.getActorIndentityType());
            if (!"0".equals(signers.getSignType())) {
                e = new Signfields(signers.getSignArea().split("_")[0],
                        Float.parseFloat(signers.getSignArea().split("_")[1]),
                        Float.parseFloat(signers.getSignArea().split("_")[2]), signers.getActorIndentityType());
            }
            e.autoExecute = this.platformSign;
            e.signType = Integer.parseInt(signers.getSignType());
            e.fileId = esignDocsVO.getFileId();
            // The seal is set for every signer type, unlike the single-file constructors, which
            // set it only for "2".
            e.sealId = signers.getSealIds();
            // 机构签署时才设置授权账号ID
            if ("2".equals(e.actorIndentityType)) {
                // Runs once per document but always writes the same organisation ID.
                this.signerAccount.authorizedAccountId = signers.getOrgId();
            } else {
                // 非机构签署时这个值置空
                e.actorIndentityType = null;
            }
            this.signfields.add(e);
        }
    }
    /**
     * Holds the signer's own account and, for organisation signing, the account the signer acts
     * for.
     */
    @Data
    @ToString
    class SignerAccount{
        /**签署人账号*/
        private String signerAccountId;
        /**授权账号（签署人账号所属企业Id）*/
        private String authorizedAccountId;
    }

    /**
     * 一个待签署的文件对应一个Signfields
     */
    @Data
    @ToString
    class Signfields{
        /**是否指定签章的位置*/
        private boolean assignedPosbean = true;
        /**是否自动签署*/
        private boolean autoExecute = false;
        /***签署类型：1-个人，2-机构(默认)*/
        private String actorIndentityType = "2";
        /**
         * @Description 指定签署文件ID
         **/
        private String fileId;
        /**
         * @Description 签署印章ID
         **/
        private String sealId;
        /**
         * 签署方式
         */
        private Integer signType = 1;
        /**
         * @Description 签章位置
         **/
        private PosBean posBean;
        /**
         * The page stays a string exactly as split from signArea, and the coordinates are floats
         * parsed from it.
         */
        @Data
        @ToString
        class PosBean{
            /**页码*/
            private String posPage;
            /**页面位置最左侧的坐标*/
            private float posX;
            /**页面位置最上侧的坐标*/
            private float posY;
        }

        /**
         * Leaves posBean null and keeps the defaults: type "2", signType 1, assignedPosbean true.
         */
        public Signfields(){

        }

        /**
         * Only a non-blank value other than "2" overrides the default. For example, "1" is stored,
         * while null, "" or "2" leave "2".
         */
        public Signfields(String posPage, float posX, float posY, String actorIndentityType){
            this.posBean = new PosBean();
            this.posBean.posPage = posPage;
            this.posBean.posX = posX;
            this.posBean.posY = posY;
            if (StringUtils.isNotBlank(actorIndentityType) && !"2".equals(actorIndentityType)) {
                this.actorIndentityType = actorIndentityType;
            }
        }


        /**
         * Applies the same override rule as the positioned constructor but creates no posBean.
         */
        public Signfields(String actorIndentityType){
            if (StringUtils.isNotBlank(actorIndentityType) && !"2".equals(actorIndentityType)) {
                this.actorIndentityType = actorIndentityType;
            }
        }
    }
}

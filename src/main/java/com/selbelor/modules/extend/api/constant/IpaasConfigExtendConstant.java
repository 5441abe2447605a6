/*
 * Holds hyphenated lowercase operation keys for ESIGN_V3 authorization-address, organization-admin
 * and seal-creation lookups, plus a file upload status query.
 */
package com.selbelor.modules.extend.api.constant;

public interface IpaasConfigExtendConstant {

    /**
     * 获取个人授权地址
     */

    String ESIGN_V3_GET_PSN_AUTH_ADDRESS = "get-v3-psn-auth-address";

    /**
     * Organization counterpart of the personal authorization address key above.
     */
    String ESIGN_V3_GET_ORG_AUTH_ADDRESS = "get-v3-org-auth-address";

    String ESIGN_V3_GET_ORG_ADMINS = "get-v3-org-admins";

    /**
     * 申请个人印章
     */
    String ESIGN_V3_GET_PSN_CREATE_SEAL_ADDRESS = "get-v3-psn-create-seal-address";
    //申请企业印章
    String ESIGN_V3_GET_ORG_CREATE_SEAL_ADDRESS = "get-v3-org-create-seal-address";
    /**
     * 获取企业印章授权地址
     */
    String ESIGN_V3_GET_ORG_SEAL_EXTERNAL_AUTH_ADDRESS = "get-v3-org-seal-external-auth-address";

    String GET_FILE_UPLOAD_STATUS = "get-file-upload-status";

}

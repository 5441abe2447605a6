/*
 * Values for els.im.deployType; record lookups test only for merge.
 */
package com.selbelor.modules.im.single.constant;

public interface ImConstant {

    /**
     * els-im的部署方式：独立部署
     */
    String DEPLOY_TYPE_SELF = "self";

    /**
     * els-im的部署方式：合并部署
     */
    String DEPLOY_TYPE_MERGE = "merge";
}

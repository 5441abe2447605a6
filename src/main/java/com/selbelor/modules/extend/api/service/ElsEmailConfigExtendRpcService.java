/*
 * Declares one call that sends a license alert from a template code and a key.
 */
package com.selbelor.modules.extend.api.service;

public interface ElsEmailConfigExtendRpcService {
    void sendLicenseAlert(String templateCode, String key);
}

/*
 * Declares launching an e-sign flow from a DTO and fetching the printable File for the same kind
 * of DTO.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.EsignExtendDTO;

import java.io.File;

public interface EsignExtendService {
    void launchEsign(EsignExtendDTO esign);

    File getPrintFile(EsignExtendDTO esign);

}

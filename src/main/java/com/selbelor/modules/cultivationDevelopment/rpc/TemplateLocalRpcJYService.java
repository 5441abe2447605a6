/*
 * Declares the template lookups this module uses: dictionary and default-value maps for a
 * template's head and items, template lists by account and business type or default by type,
 * configuration heads by parent id, and single templates by id or by account, number and version.
 * getColumnByNumber alone takes the version as an int.
 */
package com.selbelor.modules.cultivationDevelopment.rpc;

import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

public interface TemplateLocalRpcJYService {
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion);

    List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType);

    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    List<TemplateConfigHeadDTO> selectByMainId(String id);

    TemplateHeadDTO getById(String id);

    List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion);

    TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion);
}

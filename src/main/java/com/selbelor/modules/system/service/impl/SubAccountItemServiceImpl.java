/*
 * Serves sub-account item lookups over RPC. One method looks up a display name by OA id, and the
 * other lists item records as DTOs, optionally narrowed by a factory code. The factory code is
 * resolved through the lazily injected purchase-organization service. A factory-based search that
 * finds nothing falls back to the same paged query used when no factory is given.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.dto.PurchaseOrganizationDTO;
import com.selbelor.modules.extend.api.dto.SubAccountItemDTO;
import com.selbelor.modules.extend.api.mainData.PurchaseOrganizationRpcService;
import com.selbelor.modules.extend.api.system.SubAccountItemRpcService;
import com.selbelor.modules.system.entity.ElsSubAccountItem;
import com.selbelor.modules.system.service.ElsSubAccountItemService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SubAccountItemServiceImpl implements SubAccountItemRpcService {

    private final static Logger log = LoggerFactory.getLogger(SubAccountItemServiceImpl.class);

    @Resource
    private ElsSubAccountItemService elsSubAccountItemService;
    @Resource
    @Lazy
    private PurchaseOrganizationRpcService organizationRpcService;


    @Override
    public String getByNameByOaId(String oaId) {
        // "limit 1" makes duplicate OA ids return a single row instead of failing.
        ElsSubAccountItem one =
                elsSubAccountItemService.
                        getOne(new LambdaQueryWrapper<ElsSubAccountItem>().eq(ElsSubAccountItem::getOaId, oaId)
                        .last("limit 1"));

        // A missing row and a row with a blank name are treated alike, and both throw
        // ELSBootException.
        if (one != null && !StringUtils.isBlank(one.getSubName())) {
            return one.getSubName();
        }

        throw new ELSBootException("未查到相关用户信息,oaId:" + oaId);
    }

    @Override
    public List<SubAccountItemDTO> getAccountItemRecords(String person, String sysInfo, Integer fromIndex, Integer pageSize, String accountType, String factory) {

        List<PurchaseOrganizationDTO> orgList = new ArrayList<>();
        // A null or empty factory skips the organization lookup, which leaves orgList empty and
        // sends the call to the paged branch.
        if (!StringUtils.isEmpty(factory)) {
            //查询工厂信息
            orgList = organizationRpcService.getByCodeAndOrgCategoryCode(factory, "factory");
        }
        List<SubAccountItemDTO> results = new ArrayList<>();
        if (CollectionUtils.isEmpty(orgList)) {
            IPage<ElsSubAccountItem> pageList = elsSubAccountItemService.queryByElsSubAccountAndRealName(person, sysInfo, fromIndex, pageSize, accountType);
            List<ElsSubAccountItem> lis = pageList.getRecords();
            if (lis != null && lis.size() > 0) {
                for (ElsSubAccountItem i : lis) {
                    SubAccountItemDTO dto = new SubAccountItemDTO();
                    // Properties are copied by matching name and type, so DTO fields with no
                    // counterpart on the entity stay unset.
                    BeanUtils.copyProperties(i, dto);
                    results.add(dto);
                }
            }
        } else {
            //根据编码和工厂信息查询用户
            String factoryName = orgList.get(0).getOrgName();
            // This factory query is not paged, and it ignores fromIndex, pageSize and accountType.
            List<ElsSubAccountItem> itemList = elsSubAccountItemService.queryItemListByParams(person, sysInfo, factoryName);
            log.info("itemList={}", JSONUtil.toJsonStr(itemList));
            // An empty factory match falls back to the paged query, so the caller still gets
            // results filtered by person and sysInfo.
            if (CollectionUtils.isEmpty(itemList)) {
                IPage<ElsSubAccountItem> pageList = elsSubAccountItemService.queryByElsSubAccountAndRealName(person, sysInfo, fromIndex, pageSize, accountType);
                List<ElsSubAccountItem> lis = pageList.getRecords();
                if (lis != null && lis.size() > 0) {
                    for (ElsSubAccountItem i : lis) {
                        SubAccountItemDTO dto = new SubAccountItemDTO();
                        BeanUtils.copyProperties(i, dto);
                        results.add(dto);
                    }
                }
            } else {
                for (ElsSubAccountItem i : itemList) {
                    SubAccountItemDTO dto = new SubAccountItemDTO();
                    BeanUtils.copyProperties(i, dto);
                    results.add(dto);
                }
            }
        }
        // The log records the full result list on every call, whichever branch produced it.
        log.info("results={}", JSONUtil.toJsonStr(results));
        return results;
    }
}

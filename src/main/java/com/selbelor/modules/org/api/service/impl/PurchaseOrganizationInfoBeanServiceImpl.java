/*
 * Serves purchase organization records to remote callers, usually by delegating to the
 * organization service or by building MyBatis-Plus query wrappers, then copying the entities into
 * DTOs. Reads are scoped by account and narrowed by category, code, name, status or nature as each
 * method needs. One write path copies DTOs back into entities and updates them in a batch. The
 * department tree method loads flat nodes through the mapper, maps them to BiOrganizationDTO, and
 * nests them by matching parent ids. Beyond the two injected collaborators, the methods share no
 * state.
 */
package com.selbelor.modules.org.api.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;
import com.selbelor.modules.org.mapper.PurchaseOrganizationInfoMapper;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService
public class PurchaseOrganizationInfoBeanServiceImpl implements PurchaseOrganizationInfoRpcService {

    /**
     * Handles most lookups, including generic list, page and lambdaQuery calls.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * Used only for the two custom queries: the type-and-code lookup and the organization node
     * selection for the department tree.
     */
    @Resource
    private PurchaseOrganizationInfoMapper purchaseOrganizationInfoMapper;

    @Override
    public Map<String, String> getOrganizationByCode(String elsAccount, String orgCode) {
        return purchaseOrganizationInfoService.getOrganizationByCode(elsAccount, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        PurchaseOrganizationInfo info = purchaseOrganizationInfoService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
        return SysUtil.copyProperties(info, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        PurchaseOrganizationInfo info = purchaseOrganizationInfoService.getById(id);
        return SysUtil.copyProperties(info, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByCategoryCode(String elsAccount, String orgCategoryCode) {
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.getCurrentAccountOrgList(elsAccount, orgCategoryCode);
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode) {
        // Id, account and category are all applied as equality conditions, so the result holds at
        // most the rows that match all three.
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getId, id)
                .eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode,orgCategoryCode));
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] ids, String orgCategoryCode) {
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        // The category condition is added only when it is not blank, so a blank category returns
        // every matching id regardless of category.
        queryWrapper.in(PurchaseOrganizationInfo::getId,ids);
        if (StrUtil.isNotBlank(orgCategoryCode)){
            queryWrapper.eq(PurchaseOrganizationInfo::getOrgCategoryCode,orgCategoryCode);
        }
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(queryWrapper);
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> getOrgForCalendar(String elsAccount, String orgCode) {
        List<PurchaseOrganizationInfo> orgForCalendar = purchaseOrganizationInfoService.getOrgForCalendar(elsAccount, orgCode);
        return SysUtil.copyProperties(orgForCalendar, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String orgCategoryCode) {
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode,orgCategoryCode));
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        return purchaseOrganizationInfoService.listDeptOrganization(ids);
    }

    /**
     * 通过类型和编码列表获取组织信息列表
     * @param typeCodeList 组织类型与编码列表
     * @return 组织信息列表
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> typeCodeList) {
        // A null or empty input returns a new empty list without calling the mapper. The tenant is
        // read from TenantContext and passed to the query explicitly.
        if (CollectionUtils.isEmpty(typeCodeList)) {
            return Lists.newArrayList();
        }
        return purchaseOrganizationInfoMapper.listOrganizationInfoByTypeAndCode(typeCodeList, TenantContext.getTenant());
    }

    @Override
    public boolean checkOrgCode(String orgCode) {
        return purchaseOrganizationInfoService.checkOrgCode(orgCode);
    }

    @Override
    public Map<String, String> getDeptOrganization(String elsAccount) {
        return purchaseOrganizationInfoService.getDeptOrganization(elsAccount);
    }

    @Override
    public SrmPageDTO<PurchaseOrganizationInfoDTO> getOrganizationPage(int pageSize, int currentPage, String elsAccount,String deptName,String deptCode,String nature) {
        // Only active rows of the given account are paged, because status 1 is always required.
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper =new QueryWrapper<>();
        // The Page constructor takes the current page first and the size second, so the argument
        // order here is swapped from the method signature.
        Page<PurchaseOrganizationInfo> page = new Page<>(currentPage, pageSize);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getStatus, 1);
        if (StrUtil.isNotBlank(nature)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgNature, nature);
        }
        if (StrUtil.isNotBlank(deptName)) {
            // The name filter is a substring match, while the code and nature filters need an
            // exact value.
            queryWrapper.lambda().like(PurchaseOrganizationInfo::getOrgName, deptName);
        }

        if (StrUtil.isNotBlank(deptCode)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode, deptCode);
        }

        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page, queryWrapper);
        List<PurchaseOrganizationInfoDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), PurchaseOrganizationInfoDTO.class);
        // The result is built from the total row count, the page count and the converted records
        // of the current page only.
        return new SrmPageDTO<>(pageList.getTotal(), pageList.getPages(), recordList);
    }

    @Override
    public PurchaseOrganizationInfoDTO queryOrganizationInfoByOrgCode(String elsAccount, String orgCode) {
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper =new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getStatus, 1);
        // Only rows with status 1 and nature "0" qualify, along with the exact account and code.
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgNature, "0");
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode, orgCode);
        List<PurchaseOrganizationInfo> organizationInfos = purchaseOrganizationInfoService.list(queryWrapper);
        // When several rows match, the first one in list order is copied and returned; null is
        // returned when none match.
        if (!organizationInfos.isEmpty()) {
            PurchaseOrganizationInfoDTO  purchaseOrganizationInfoDTO = new PurchaseOrganizationInfoDTO();
            SysUtil.copyProperties(organizationInfos.get(0),purchaseOrganizationInfoDTO);
            return purchaseOrganizationInfoDTO;
        }
        return null;
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIds(List<String> ids) {
        List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = purchaseOrganizationInfoService.listByIds(ids);
        // Hutool's Convert turns each entity into a DTO by matching property names.
        return Convert.toList(PurchaseOrganizationInfoDTO.class, purchaseOrganizationInfoList);
    }

    @Override
    public boolean updateBatchById(List<PurchaseOrganizationInfoDTO> list) {
        // The DTOs are copied into entities so the service can update each row by its id; the
        // service's boolean is returned as is.
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = SysUtil.copyProperties(list, PurchaseOrganizationInfo.class);
        return purchaseOrganizationInfoService.updateBatchById(purchaseOrganizationInfos);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList) {
        // An empty or null code list returns early, so no query with an empty IN list is ever
        // built.
        if (CollectionUtils.isEmpty(orgCodeList)) {
            return Collections.emptyList();
        }

        LambdaQueryWrapper<PurchaseOrganizationInfo> purchaseOrganizationInfoQueryWrapper = new LambdaQueryWrapper<>();
        purchaseOrganizationInfoQueryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        purchaseOrganizationInfoQueryWrapper.in(PurchaseOrganizationInfo::getOrgCode, orgCodeList);
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(purchaseOrganizationInfoQueryWrapper);
        // An empty query result also returns the shared immutable empty list, not a converted one.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        return Convert.toList(PurchaseOrganizationInfoDTO.class, list);
    }

    @Override
    public List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount) {
        // Only nodes of type "dept" are loaded for the account, and they arrive as a flat list.
        List<TreeOrgNode> list = purchaseOrganizationInfoMapper.selectOrganization(elsAccount, "dept");
        List<BiOrganizationDTO> result = list.stream().map(node -> {
            BiOrganizationDTO dto = new BiOrganizationDTO();
            dto.setId(node.getId());
            dto.setParentId(node.getSuperExecutiveId());
            dto.setOrgCode(node.getOrgCode());
            // The node title fills both the short name and the full name.
            dto.setName(node.getTitle());
            dto.setFullName(node.getTitle());
            return dto;
        }).collect(Collectors.toList());
        return buildTree(result, "");
    }

    /**
     * Every node gets its full child list attached. A node becomes a root when its parent id is
     * empty or points outside the loaded ids, and it is skipped as a root when its id equals its
     * own parent id. For example, with A (parent ""), B (parent A) and C (parent X, not loaded),
     * the roots are A and C, and B is nested under A.
     */
    private List<BiOrganizationDTO> buildTree(List<BiOrganizationDTO> all, String rootId) {
        List<BiOrganizationDTO> parent = Lists.newArrayList();
        // Blank ids are dropped, so a parent id that matches only a blank id does not count as
        // present.
        List<String> ids = all.stream().map(BiOrganizationDTO::getId).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        for (BiOrganizationDTO commentNode : all) {
            commentNode.setSubOrganizations(getChildren(commentNode, all));
            // A node whose parent is in the loaded set is reached through that parent's children,
            // so it is not added again at top level.
            if(!CharSequenceUtil.isEmpty(commentNode.getParentId()) && ids.contains(commentNode.getParentId())){
                continue;
            }
            if(commentNode.getId().equals(commentNode.getParentId())){
                continue;
            }
            parent.add(commentNode);
        }
        return parent;
    }

    /**
     * Scans the whole list for nodes whose parent id equals this node's id and fills each child's
     * own children recursively before adding it. The cost grows with tree depth times list size.
     * buildTree calls this for every node, so each subtree is rebuilt, and the attached lists are
     * overwritten with equal contents.
     */
    private List<BiOrganizationDTO> getChildren(BiOrganizationDTO commentNode, List<BiOrganizationDTO> all) {
        List<BiOrganizationDTO> childList = new ArrayList<>(8);
        for (BiOrganizationDTO child : all) {
            // A node that names itself as parent collects no children, which keeps it from adding
            // itself and recursing on itself.
            if (commentNode.getId().equals(child.getParentId()) && !commentNode.getId().equals(commentNode.getParentId())) {
                child.setSubOrganizations(getChildren(child, all));
                childList.add(child);
            }
        }
        return childList;
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> getCurrentAccountOrgList(String elsAccount, String orgCategoryCode) {
        return SysUtil.copyProperties(purchaseOrganizationInfoService
                .getCurrentAccountOrgList(elsAccount, orgCategoryCode), PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> getOrgList(String parentId,String orgCode,String orgName,String elsAccount,String orgClass) {
        // Account and category are always applied. Parent id, code and name are added only when
        // not empty, and name is a substring match. Ordering by id gives callers a stable order.
        List<PurchaseOrganizationInfo> orgInfoList = purchaseOrganizationInfoService
                .lambdaQuery()
                .eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(StrUtil.isNotEmpty(parentId),PurchaseOrganizationInfo::getSuperExecutiveId, parentId)
                .eq(StrUtil.isNotEmpty(orgCode),PurchaseOrganizationInfo::getOrgCode, orgCode)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgClass)
                .like(StrUtil.isNotEmpty(orgName),PurchaseOrganizationInfo::getOrgName, orgName).orderByAsc(PurchaseOrganizationInfo::getId).list();
        return SrmUtil.copyProperties(orgInfoList,PurchaseOrganizationInfoDTO.class);
    }

}

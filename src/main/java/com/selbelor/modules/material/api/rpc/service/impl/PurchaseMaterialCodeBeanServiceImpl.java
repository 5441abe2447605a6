/*
 * Exposes material-code, cost-center and material-unit lookups over RPC. Each method hands its
 * arguments to one injected service and copies the resulting entities or view objects into DTOs
 * with SysUtil.copyProperties. Some methods scope their query by the logged-in user's account, one
 * by the tenant in TenantContext, and one by an account the caller passes in. The class keeps no
 * state of its own beyond the three injected services.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.material.api.dto.CostCenterManageDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.material.api.dto.TreeMaterialCodeNodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;
import com.selbelor.modules.thirddata.entity.CostCenterManage;
import com.selbelor.modules.thirddata.service.CostCenterManageService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService
public class PurchaseMaterialCodeBeanServiceImpl implements PurchaseMaterialCodeRpcService {

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Autowired
    private PurchaseMaterialUnitService materialUnitService;
    @Autowired
    private CostCenterManageService costCenterManageService;

    @Override
    public PurchaseMaterialCodeDTO selectById(String id) {
        PurchaseMaterialCode code = purchaseMaterialCodeService.getById(id);
        return SysUtil.copyProperties(code , PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> cateCodeList) {
        //当前登录用户
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // The account comes from the login user, so a call made without a logged-in user fails at
        // getElsAccount with a NullPointerException.
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByCodeList(cateCodeList , loginUser.getElsAccount());
        return SysUtil.copyProperties(purchaseMaterialCodeList , PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> listByIds(String ids) {
        // The ids string is split on commas only, so "a,b" gives two ids; spaces are kept as part
        // of an id, and a null ids string throws here.
        List<String> idList = Arrays.asList(ids.split(","));
        // Ids are passed exactly as split, with no trimming and no account filter.
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByIds(idList);
        return SysUtil.copyProperties(purchaseMaterialCodeList , PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialCodeDTO> listByElsAccount() {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Scoped to the logged-in user's account, the same way as
        // selectMaterialCateListByCodeList.
        List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.listByElsAccount(loginUser.getElsAccount());
        return SysUtil.copyProperties(purchaseMaterialCodeList, PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<CostCenterManageDTO> listCostCenterByElsAccount() {
        // Unlike the material-code methods, this filters by the tenant held in TenantContext
        // rather than by the login user's account.
        List<CostCenterManage> costCenterList = costCenterManageService.lambdaQuery()
                .eq(CostCenterManage::getElsAccount, TenantContext.getTenant()).list();
        return SysUtil.copyProperties(costCenterList, CostCenterManageDTO.class);
    }

    @Override
    public boolean updateBatchById(List<PurchaseMaterialCodeDTO> list) {
        // Only DTO fields that copy onto the entity are written; each row is matched by its id.
        List<PurchaseMaterialCode> purchaseMaterialCodes = SysUtil.copyProperties(list, PurchaseMaterialCode.class);
        // The boolean is whatever the service's batch update reports.
        return purchaseMaterialCodeService.updateBatchById(purchaseMaterialCodes);
    }

    @Override
    public List<TreeMaterialCodeNodeDTO> list(List<String> idList) {
        QueryWrapper<PurchaseMaterialCode> queryWrapper = new QueryWrapper<>();
        // An empty or null idList adds no condition, so the tree is built from every material code
        // rather than none.
        if (!CollectionUtils.isEmpty(idList)){
            // "id" is a raw column name, so it has to match the table column rather than an entity
            // property.
            queryWrapper.in("id", idList);
        }
        // The service turns the matching rows into tree nodes before they are copied into DTOs.
        List<TreeMaterialCodeNode> materialCodeTree = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
        return SysUtil.copyProperties(materialCodeTree, TreeMaterialCodeNodeDTO.class);
    }


    @Override
    public List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> codes, String elsAccount) {
        // The account is supplied by the caller instead of being read from the login user, so the
        // query is not tied to whoever is logged in.
        List<PurchaseMaterialCode> list = purchaseMaterialCodeService.listMaterialCodeBySale(codes,elsAccount);
        return  SysUtil.copyProperties(list, PurchaseMaterialCodeDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber) {
        // Looks up the units for a single material number and copies each unit view object into a
        // PurchaseMaterialUnitNewDTO.
        List<PurchaseMaterialUnitVO> unitVOS = materialUnitService.getByMaterialNumber(materialNumber);
        return SysUtil.copyProperties(unitVOS, PurchaseMaterialUnitNewDTO.class);
    }
}
